/*
 * Immutable protobuf message describing one place: a name, a detail address, an identifier and a
 * PoiPlaceType, all optional. The Builder collects fields, and build() accepts any combination,
 * including all null. The nested adapter writes non-null fields in tag order and then the
 * preserved unknown bytes. Its decode reads tags in any order back into a Builder, keeping
 * unrecognized tags and out-of-range enum numbers as unknown bytes. equals and hashCode cover the
 * unknown bytes as well as the four fields.
 */
package com.obririx.api.business.protobuf;

import okio.ByteString;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class MapAddressItem extends Message<MapAddressItem, MapAddressItem.Builder> {
    public static final ProtoAdapter<MapAddressItem> ADAPTER = new ProtoAdapter_MapAddressItem();

    private static final long serialVersionUID = 0L;

    /**
     * Absent fields decode to null; nothing here falls back to these defaults.
     */
    public static final PoiPlaceType DEFAULT_PLACETYPE = PoiPlaceType.PLACE_TYPE_ALL;

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_DETAILADDRESS = "";

    public static final String DEFAULT_PLACEID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String detailAddress;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String placeId;

    @WireField(
            tag = 4,
            adapter = "com.obririx.api.business.protobuf.PoiPlaceType#ADAPTER"
    )
    public final PoiPlaceType placeType;

    public MapAddressItem(String name, String detailAddress, String placeId, PoiPlaceType placeType) {
        this(name, detailAddress, placeId, placeType, ByteString.EMPTY);
    }

    public MapAddressItem(String name, String detailAddress, String placeId, PoiPlaceType placeType, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.detailAddress = detailAddress;
        this.placeId = placeId;
        this.placeType = placeType;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = name;
        builder.detailAddress = detailAddress;
        builder.placeId = placeId;
        builder.placeType = placeType;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MapAddressItem)) return false;
        MapAddressItem o = (MapAddressItem) other;
        // Internal.equals treats two nulls as equal, so unset fields match; differing unknown
        // bytes make the messages unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(name, o.name)
                && Internal.equals(detailAddress, o.detailAddress)
                && Internal.equals(placeId, o.placeId)
                && Internal.equals(placeType, o.placeType);
    }

    @Override
    public int hashCode() {
        // Computed once into the cache inherited from Message, with 0 meaning not yet computed;
        // each field is added after multiplying by 37, and null counts as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (detailAddress != null ? detailAddress.hashCode() : 0);
            result = result * 37 + (placeId != null ? placeId.hashCode() : 0);
            result = result * 37 + (placeType != null ? placeType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (name != null) builder.append(", name=").append(name);
        if (detailAddress != null) builder.append(", detailAddress=").append(detailAddress);
        if (placeId != null) builder.append(", placeId=").append(placeId);
        if (placeType != null) builder.append(", placeType=").append(placeType);
        // When every field is null the builder is empty and replace clips its end to the length,
        // giving "MapAddressItem{}"; otherwise the leading ", " of the first field is what gets
        // replaced.
        return builder.replace(0, 2, "MapAddressItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MapAddressItem, Builder> {
        public String name;

        public String detailAddress;

        public String placeId;

        public PoiPlaceType placeType;

        public Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder detailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
            return this;
        }

        public Builder placeId(String placeId) {
            this.placeId = placeId;
            return this;
        }

        public Builder placeType(PoiPlaceType placeType) {
            this.placeType = placeType;
            return this;
        }

        @Override
        public MapAddressItem build() {
            // There are no required fields, so build never throws; unknown bytes gathered by
            // addUnknownField or copied by newBuilder are attached here.
            return new MapAddressItem(name, detailAddress, placeId, placeType, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MapAddressItem extends ProtoAdapter<MapAddressItem> {
        ProtoAdapter_MapAddressItem() {
            super(FieldEncoding.LENGTH_DELIMITED, MapAddressItem.class);
        }

        @Override
        public int encodedSize(MapAddressItem value) {
            // Must match encode() field for field, as the size serves as the length prefix when
            // the message is nested. Example: name "abc" counts 1 key byte, 1 length byte and 3
            // data bytes, 5 in all; a null name counts 0.
            int size = 0;
            if (value.name != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name);
            if (value.detailAddress != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.detailAddress);
            if (value.placeId != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.placeId);
            if (value.placeType != null) size += PoiPlaceType.ADAPTER.encodedSizeWithTag(4, value.placeType);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, MapAddressItem value) throws IOException {
            if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
            if (value.detailAddress != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detailAddress);
            if (value.placeId != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.placeId);
            if (value.placeType != null) PoiPlaceType.ADAPTER.encodeWithTag(writer, 4, value.placeType);
            // Unknown bytes go after the known fields regardless of where they appeared in the
            // input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MapAddressItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tags are handled as they arrive, so their order on the wire does not matter; a
            // repeated tag overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.detailAddress(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.placeId(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: {
                        // An unrecognized placeType number is kept as an unknown VARINT field
                        // under tag 4 and placeType stays null, so encode re-emits the original
                        // number from the unknown bytes.
                        try {
                            builder.placeType(PoiPlaceType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    default: {
                        // Any other tag is read raw by its wire type and stored, so it survives a
                        // decode-encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the nested bounds opened by beginMessage; the token ties the two calls
            // together.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MapAddressItem redact(MapAddressItem value) {
            // Keeps all four declared fields and drops only the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Immutable protobuf request holding a keyword, a page token, a 64-bit city id and a PoiPlaceType,
 * every field optional. Values are set through the Builder and frozen by build(), which never
 * throws; newBuilder() copies a message back into a Builder for changes. The nested adapter sizes
 * and writes non-null fields in tag order, followed by preserved unknown bytes. Its decode
 * rebuilds a message from tags in any order, keeping unknown tags and unrecognized enum numbers as
 * unknown bytes.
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

public final class MapAddressListRequest extends Message<MapAddressListRequest, MapAddressListRequest.Builder> {
    public static final ProtoAdapter<MapAddressListRequest> ADAPTER = new ProtoAdapter_MapAddressListRequest();

    private static final long serialVersionUID = 0L;

    /**
     * A missing cityId decodes to null, not 0; these defaults are not applied by this class's
     * code.
     */
    public static final Long DEFAULT_CITYID = 0L;

    public static final PoiPlaceType DEFAULT_PLACETYPE = PoiPlaceType.PLACE_TYPE_ALL;

    public static final String DEFAULT_KEYWORD = "";

    public static final String DEFAULT_NEXTPAGETOKEN = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String keyWord;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String nextPageToken;

    /**
     * Carried as a boxed Long so that unset (null) differs from 0; only non-null values are
     * encoded.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long cityId;

    @WireField(
            tag = 4,
            adapter = "com.obririx.api.business.protobuf.PoiPlaceType#ADAPTER"
    )
    public final PoiPlaceType placeType;

    public MapAddressListRequest(String keyWord, String nextPageToken, Long cityId, PoiPlaceType placeType) {
        this(keyWord, nextPageToken, cityId, placeType, ByteString.EMPTY);
    }

    public MapAddressListRequest(String keyWord, String nextPageToken, Long cityId, PoiPlaceType placeType, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.keyWord = keyWord;
        this.nextPageToken = nextPageToken;
        this.cityId = cityId;
        this.placeType = placeType;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.keyWord = keyWord;
        builder.nextPageToken = nextPageToken;
        builder.cityId = cityId;
        builder.placeType = placeType;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MapAddressListRequest)) return false;
        MapAddressListRequest o = (MapAddressListRequest) other;
        // cityId is compared by Long value through Internal.equals, so two separately boxed equal
        // ids still match; null only matches null.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(keyWord, o.keyWord)
                && Internal.equals(nextPageToken, o.nextPageToken)
                && Internal.equals(cityId, o.cityId)
                && Internal.equals(placeType, o.placeType);
    }

    @Override
    public int hashCode() {
        // Cached in the field inherited from Message; since 0 marks not computed, a true hash of 0
        // is recomputed on each call. Null fields add 0 after multiplying by 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (keyWord != null ? keyWord.hashCode() : 0);
            result = result * 37 + (nextPageToken != null ? nextPageToken.hashCode() : 0);
            result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
            result = result * 37 + (placeType != null ? placeType.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (keyWord != null) builder.append(", keyWord=").append(keyWord);
        if (nextPageToken != null) builder.append(", nextPageToken=").append(nextPageToken);
        if (cityId != null) builder.append(", cityId=").append(cityId);
        if (placeType != null) builder.append(", placeType=").append(placeType);
        // The first appended ", " is replaced by the class prefix; with no fields set, the result
        // is "MapAddressListRequest{}".
        return builder.replace(0, 2, "MapAddressListRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MapAddressListRequest, Builder> {
        public String keyWord;

        public String nextPageToken;

        public Long cityId;

        public PoiPlaceType placeType;

        public Builder() {
        }

        public Builder keyWord(String keyWord) {
            this.keyWord = keyWord;
            return this;
        }

        public Builder nextPageToken(String nextPageToken) {
            this.nextPageToken = nextPageToken;
            return this;
        }

        public Builder cityId(Long cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder placeType(PoiPlaceType placeType) {
            this.placeType = placeType;
            return this;
        }

        @Override
        public MapAddressListRequest build() {
            // Every field may be null, so build() does not throw.
            return new MapAddressListRequest(keyWord, nextPageToken, cityId, placeType, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MapAddressListRequest extends ProtoAdapter<MapAddressListRequest> {
        ProtoAdapter_MapAddressListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, MapAddressListRequest.class);
        }

        @Override
        public int encodedSize(MapAddressListRequest value) {
            // Must mirror encode()'s null checks because the size serves as the length prefix when
            // nested. Example: cityId 300 costs 3 bytes, 1 key byte for tag 3 and 2 varint bytes,
            // since 300 needs 9 bits and each varint byte holds 7; a negative id takes 10 varint
            // bytes.
            int size = 0;
            if (value.keyWord != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.keyWord);
            if (value.nextPageToken != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nextPageToken);
            if (value.cityId != null) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.cityId);
            if (value.placeType != null) size += PoiPlaceType.ADAPTER.encodedSizeWithTag(4, value.placeType);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, MapAddressListRequest value) throws IOException {
            if (value.keyWord != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.keyWord);
            if (value.nextPageToken != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nextPageToken);
            if (value.cityId != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.cityId);
            if (value.placeType != null) PoiPlaceType.ADAPTER.encodeWithTag(writer, 4, value.placeType);
            // Unknown bytes follow the known fields, so their original position is not preserved.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MapAddressListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reading stops when nextTag() reports -1 at the message end; a repeated tag keeps the
            // last value read.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.keyWord(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.nextPageToken(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.cityId(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: {
                        // A placeType number outside PoiPlaceType's constants becomes an unknown
                        // VARINT field under tag 4, leaving placeType null while encode still
                        // re-emits the number.
                        try {
                            builder.placeType(PoiPlaceType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    default: {
                        // Unrecognized tags are decoded raw by wire type and kept, so they are
                        // written back on encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MapAddressListRequest redact(MapAddressListRequest value) {
            // Drops only the unknown bytes; all four declared fields are copied as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

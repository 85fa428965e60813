/*
 * Carries one page of address results as an immutable Wire protobuf message, with an optional
 * string token in field 1 and a repeated list of MapAddressItem in field 2. Instances come from
 * the constructors, from Builder.build(), or from the nested adapter's decode, which fills a
 * Builder tag by tag and then builds it. The ADAPTER instance is handed to every message through
 * the super call and computes size, encodes, decodes and redacts. newBuilder() copies a message
 * back into a Builder for editing. Unrecognised tags survive a decode then encode round trip as
 * unknown fields.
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
import java.util.List;

public final class MapAddressListResponse extends Message<MapAddressListResponse, MapAddressListResponse.Builder> {
    /**
     * Single codec shared by all instances; it is created during class initialisation and passed
     * to the superclass by the constructor.
     */
    public static final ProtoAdapter<MapAddressListResponse> ADAPTER = new ProtoAdapter_MapAddressListResponse();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_NEXTPAGETOKEN = "";

    /**
     * Stays null when tag 1 is absent; every method here checks for null before using it, so null
     * means not set.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String nextPageToken;

    /**
     * Never null after construction and unmodifiable; an empty list encodes to zero bytes and is
     * left out of toString.
     */
    @WireField(
            tag = 2,
            adapter = "com.obririx.api.business.protobuf.MapAddressItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<MapAddressItem> addressList;

    public MapAddressListResponse(String nextPageToken, List<MapAddressItem> addressList) {
        this(nextPageToken, addressList, ByteString.EMPTY);
    }

    public MapAddressListResponse(String nextPageToken, List<MapAddressItem> addressList, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.nextPageToken = nextPageToken;
        // Stores an immutable copy, so later changes to the caller's list, such as a Builder's, do
        // not alter this message.
        this.addressList = Internal.immutableCopyOf("addressList", addressList);
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.nextPageToken = nextPageToken;
        // Gives the builder a mutable copy, so edits to the builder leave this message's immutable
        // list untouched.
        builder.addressList = Internal.copyOf("addressList", addressList);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MapAddressListResponse)) return false;
        MapAddressListResponse o = (MapAddressListResponse) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(nextPageToken, o.nextPageToken)
                && addressList.equals(o.addressList);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash
        // that really is 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (nextPageToken != null ? nextPageToken.hashCode() : 0);
            result = result * 37 + addressList.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (nextPageToken != null) builder.append(", nextPageToken=").append(nextPageToken);
        if (!addressList.isEmpty()) builder.append(", addressList=").append(addressList);
        // Each appended part starts with ", ", so replacing the first two characters swaps that
        // separator for the class name. With no fields set the builder is empty, end index 2 is
        // clamped to 0, and the result is MapAddressListResponse{}.
        return builder.replace(0, 2, "MapAddressListResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_MapAddressListResponse extends ProtoAdapter<MapAddressListResponse> {
        ProtoAdapter_MapAddressListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, MapAddressListResponse.class);
        }

        @Override
        public final int encodedSize(MapAddressListResponse value) {
            // Must match the bytes encode writes. Example: token "ab" takes 1 key byte + 1 length
            // byte + 2 data bytes = 4, an empty list adds 0, and unknown fields add their raw
            // length.
            return (value.nextPageToken != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.nextPageToken) : 0)
                    + MapAddressItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.addressList)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, MapAddressListResponse value) throws IOException {
            if (value.nextPageToken != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.nextPageToken);
            // Each item becomes its own tag-2 record, written in list order.
            MapAddressItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.addressList);
            // Unknown fields go after the known ones, as the raw bytes kept from decoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final MapAddressListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes, which ends the loop.
            for (long value = -1L; (value = reader.nextTag()) != -1; ) {
                switch ((int) value) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last one wins.
                        builder.nextPageToken(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 record appends one item, so items build up in wire order.
                        builder.addressList.add(MapAddressItem.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read with the raw adapter for their wire encoding
                        // and kept, so re-encoding preserves them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField((int) value, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Closes the scope opened by beginMessage; the token pairs the two calls and must be
            // passed back before building.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final MapAddressListResponse redact(MapAddressListResponse value) {
            Builder builder = value.newBuilder();
            // Redacts each item with its own adapter and drops unknown fields; nextPageToken is
            // kept as it is.
            Internal.redactElements(builder.addressList, MapAddressItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MapAddressListResponse, Builder> {
        public String nextPageToken;

        public List<MapAddressItem> addressList;

        public Builder() {
            // Starts with an empty mutable list so decode can add to it directly.
            addressList = Internal.newMutableList();
        }

        public final Builder nextPageToken(String nextPageToken) {
            this.nextPageToken = nextPageToken;
            return this;
        }

        public final Builder addressList(List<MapAddressItem> addressList) {
            // Keeps the caller's list itself, not a copy, after checking it has no null elements;
            // build() makes the immutable copy.
            Internal.checkElementsNotNull(addressList);
            this.addressList = addressList;
            return this;
        }

        @Override
        public final MapAddressListResponse build() {
            // No field is required, so build never throws for missing values; unknown fields
            // gathered on the builder are packed into one ByteString.
            return new MapAddressListResponse(nextPageToken, addressList, super.buildUnknownFields());
        }
    }
}

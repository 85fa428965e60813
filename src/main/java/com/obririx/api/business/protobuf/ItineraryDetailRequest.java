/*
 * Immutable protobuf request message, built on the Wire library, carrying one optional string
 * orderNo under tag 1. Callers either fill the nested Builder and call build, or decode bytes
 * through ADAPTER. encode writes orderNo only when it is non-null, then appends any unknown bytes
 * kept from an earlier decode.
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

public final class ItineraryDetailRequest extends Message<ItineraryDetailRequest, ItineraryDetailRequest.Builder> {
    public static final ProtoAdapter<ItineraryDetailRequest> ADAPTER = new ProtoAdapter_ItineraryDetailRequest();

    /**
     * Schema default; an unset orderNo stays null here rather than taking this value.
     */
    public static final String DEFAULT_ORDERNO = "";

    private static final long serialVersionUID = 0L;

    /**
     * Null means tag 1 is not sent; an empty string is still sent.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String orderNo;

    public ItineraryDetailRequest(String orderNo) {
        this(orderNo, ByteString.EMPTY);
    }

    /**
     * Used by build and by decode, which pass in any unrecognised tags they collected.
     */
    public ItineraryDetailRequest(String orderNo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.orderNo = orderNo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ItineraryDetailRequest)) return false;
        ItineraryDetailRequest o = (ItineraryDetailRequest) other;
        // Null-safe on orderNo, and unknown bytes must match as well.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(orderNo, o.orderNo);
    }

    @Override
    public final int hashCode() {
        // Computed once and cached; with unknownFields hash 5 and orderNo hash 7, the result is
        // 5*37+7 = 192. A hash that truly comes out 0 is recomputed each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (orderNo != null ? orderNo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (orderNo != null) builder.append(", orderNo=").append(orderNo);
        // orderNo "X1" gives ", orderNo=X1", then "ItineraryDetailRequest{orderNo=X1}"; with
        // orderNo null, the result is "ItineraryDetailRequest{}".
        return builder.replace(0, 2, "ItineraryDetailRequest{").append('}').toString();

    }

    public static final class Builder extends Message.Builder<ItineraryDetailRequest, Builder> {

        public String orderNo;

        public Builder() {
        }

        public final Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        @Override
        public final ItineraryDetailRequest build() {
            // No field is checked, so a request with a null orderNo can be built and encodes to
            // just its unknown bytes.
            return new ItineraryDetailRequest(this.orderNo, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ItineraryDetailRequest extends ProtoAdapter<ItineraryDetailRequest> {
        ProtoAdapter_ItineraryDetailRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ItineraryDetailRequest.class);
        }

        @Override
        public final int encodedSize(ItineraryDetailRequest value) {
            // For example, orderNo "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in
            // all; a null orderNo costs 0, leaving only the unknown bytes.
            return (value.orderNo != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ItineraryDetailRequest value) throws IOException {
            if (value.orderNo != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final ItineraryDetailRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag returns -1; a second tag 1 overwrites the first.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.orderNo(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags other than 1 are read as raw values of their wire type and stored,
                        // so encode writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final ItineraryDetailRequest redact(ItineraryDetailRequest o) {
            // orderNo is not marked for redaction and is kept; only unknown bytes are cleared.
            Builder builder = o.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

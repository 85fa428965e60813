/*
 * Defines a one-field protobuf message carrying an order number, built on the Wire runtime.
 * Instances are immutable and are made directly, through Builder, or by ADAPTER decoding bytes;
 * ADAPTER also measures, writes and redacts them. Tags the decoder does not recognise are kept as
 * raw unknown-field bytes on the message, so a decode followed by an encode writes them back after
 * field 1.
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

public final class OrderDetailRequest extends Message<OrderDetailRequest, OrderDetailRequest.Builder> {
    /**
     * Shared by the message, its Builder and Wire itself; size, encode, decode and redact all go
     * through this single instance.
     */
    public static final ProtoAdapter<OrderDetailRequest> ADAPTER = new ProtoAdapter_OrderDetailRequest();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ORDERNO = "";

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String orderNo;

    public OrderDetailRequest(String orderNo) {
        // Messages built without existing bytes start with no unknown fields.
        this(orderNo, ByteString.EMPTY);
    }

    public OrderDetailRequest(String orderNo, ByteString unknownFields) {
        // Used by Builder.build, so unknown-field bytes captured while parsing are attached here.
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.orderNo = orderNo;
        // Unknown fields carry over, so a message rebuilt from this builder re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OrderDetailRequest)) return false;
        OrderDetailRequest o = (OrderDetailRequest) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(orderNo, o.orderNo);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with zero meaning not yet computed;
        // a message whose hash really is zero is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (orderNo != null ? orderNo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (orderNo != null) builder.append(", orderNo=").append(orderNo);
        // The first two characters are the leading ", " of the first appended field; orderNo "A1"
        // turns ", orderNo=A1" into "OrderDetailRequest{orderNo=A1}", and with a null orderNo
        // replace clamps to the empty buffer and gives "OrderDetailRequest{}".
        return builder.replace(0, 2, "OrderDetailRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<OrderDetailRequest, Builder> {
        public String orderNo;

        public Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        @Override
        public OrderDetailRequest build() {
            return new OrderDetailRequest(orderNo, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_OrderDetailRequest extends ProtoAdapter<OrderDetailRequest> {
        ProtoAdapter_OrderDetailRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderDetailRequest.class);
        }

        @Override
        public int encodedSize(OrderDetailRequest value) {
            // A null orderNo adds nothing; for "A1" the size is one key byte, one length byte and
            // two UTF-8 bytes, so 4, plus the unknown-field bytes.
            return (value.orderNo != null ? STRING.encodedSizeWithTag(1, value.orderNo) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OrderDetailRequest value)
                throws IOException {
            if (value.orderNo != null) STRING.encodeWithTag(writer, 1, value.orderNo);
            // Unknown fields go last, after the known field, exactly as they were captured.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OrderDetailRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 when this message's bytes run out; if tag 1 appears twice the
            // later value replaces the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.orderNo(STRING.decode(reader)); break;
                    // Any other tag is read with the raw adapter for its wire type and stored on
                    // the builder, so it is not dropped.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the scope opened by beginMessage; the token must be the one returned for this
            // message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public OrderDetailRequest redact(OrderDetailRequest value) {
            Builder builder = value.newBuilder();
            // orderNo carries no redaction mark, so only unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

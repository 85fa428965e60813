/*
 * Holds one optional order number as a protobuf message built on the Wire library. The Builder
 * collects the value, build() turns it into an immutable instance, and the nested adapter converts
 * between instances and the wire form, where the number is tag 1. Fields the adapter does not
 * recognise are kept as raw bytes through decode, newBuilder and encode, so a round trip keeps
 * them, and equals and hashCode include them.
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

public final class OrderShareInfoDetailRequest extends Message<OrderShareInfoDetailRequest, OrderShareInfoDetailRequest.Builder> {
    /**
     * Nothing here applies this value: when tag 1 is absent, decode leaves orderNo null rather
     * than setting it to this empty string.
     */
    public static final String DEFAULT_ORDERNO = "";
    private static final long serialVersionUID = 0;
    /**
     * The one codec for this type; it is handed to the Message superclass, so encoding and
     * decoding follow the nested adapter class.
     */
    public static final ProtoAdapter<OrderShareInfoDetailRequest> ADAPTER = new ProtoAdapter_OrderShareInfoDetailRequest();
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String orderNo;

    public OrderShareInfoDetailRequest(String orderNo) {
        this(orderNo, ByteString.EMPTY);
    }

    /**
     * Keeps the unknown-field bytes as given; the one-argument form passes ByteString.EMPTY, so a
     * new request encodes nothing beyond tag 1.
     */
    public OrderShareInfoDetailRequest(String orderNo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
    }

    public OrderShareInfoDetailRequest.Builder newBuilder() {
        OrderShareInfoDetailRequest.Builder builder = new OrderShareInfoDetailRequest.Builder();
        builder.orderNo = this.orderNo;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OrderShareInfoDetailRequest)) {
            return false;
        } else {
            OrderShareInfoDetailRequest o = (OrderShareInfoDetailRequest)other;
            // Unknown bytes are compared too, so two requests with the same order number but
            // different unrecognised fields are not equal; Internal.equals treats two nulls as
            // equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.orderNo, o.orderNo);
        }
    }

    public int hashCode() {
        // The hash is cached in the superclass field, and zero means not yet computed, so a hash
        // that really is 0 is computed again on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.orderNo != null ? this.orderNo.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.orderNo != null) {
            builder.append(", orderNo=");
            builder.append(this.orderNo);
        }

        // Each field adds a leading ", " and the replace swaps those two characters for the class
        // name, e.g. orderNo "A1" gives OrderShareInfoDetailRequest{orderNo=A1}; with orderNo null
        // the buffer is empty, replace limits the end to the length and the result is
        // OrderShareInfoDetailRequest{}.
        return builder.replace(0, 2, "OrderShareInfoDetailRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<OrderShareInfoDetailRequest, OrderShareInfoDetailRequest.Builder> {
        public String orderNo;

        public Builder() {
        }

        public OrderShareInfoDetailRequest.Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public OrderShareInfoDetailRequest build() {
            return new OrderShareInfoDetailRequest(this.orderNo, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_OrderShareInfoDetailRequest extends ProtoAdapter<OrderShareInfoDetailRequest> {
        ProtoAdapter_OrderShareInfoDetailRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderShareInfoDetailRequest.class);
        }

        public int encodedSize(OrderShareInfoDetailRequest value) {
            // Must equal the byte count encode writes: orderNo "A1" takes one tag byte, one length
            // byte and two UTF-8 bytes, so 4, plus the raw unknown bytes.
            return (value.orderNo != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, OrderShareInfoDetailRequest value) throws IOException {
            if (value.orderNo != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
            }

            writer.writeBytes(value.unknownFields());
        }

        public OrderShareInfoDetailRequest decode(ProtoReader reader) throws IOException {
            OrderShareInfoDetailRequest.Builder builder = new OrderShareInfoDetailRequest.Builder();
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag;
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop; if tag 1 appears twice, the later value replaces the earlier one in
                    // the builder.
                    if ((tag = reader.nextTag()) != -1) {
                        switch(tag) {
                            case 1:
                                builder.orderNo(ProtoAdapter.STRING.decode(reader));
                                break;
                            default:
                                // Any other tag is read by its own wire type and stored so that
                                // encode can write it back unchanged.
                                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                                builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    } else {
                        reader.endMessage(token);
                        return builder.build();
                    }
                }
            }
        }

        public OrderShareInfoDetailRequest redact(OrderShareInfoDetailRequest value) {
            // Keeps orderNo as it is and drops only the unknown bytes.
            OrderShareInfoDetailRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

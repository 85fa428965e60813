/*
 * Immutable Wire protobuf message holding a required order number (tag 1) and a required float
 * total price (tag 2). Instances come from the constructors, from Builder.build(), which rejects a
 * missing field, or from the nested adapter's decode, which reads tags into a Builder and then
 * calls build(). Encoding writes both fields and then the kept unknown-field bytes. newBuilder()
 * copies everything back into a Builder so that a changed copy can be built.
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

public final class ChangeTotalPriceRequest extends Message<ChangeTotalPriceRequest, ChangeTotalPriceRequest.Builder> {
    /**
     * The adapter passed to the Message superclass; it drives encoding, decoding and redaction of
     * this type.
     */
    public static final ProtoAdapter<ChangeTotalPriceRequest> ADAPTER = new ProtoAdapter_ChangeTotalPriceRequest();
    public static final Float DEFAULT_TOTALPRICE = 0.0F;
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_ORDERNO = "";
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String orderNo;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.REQUIRED, tag = 2)
    public final Float totalPrice;

    public ChangeTotalPriceRequest(String orderNo, Float totalPrice) {
        this(orderNo, totalPrice, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of tags this class does not declare, so they survive a
     * decode-then-encode round trip; the two-argument constructor passes an empty value.
     */
    public ChangeTotalPriceRequest(String orderNo, Float totalPrice, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
        this.totalPrice = totalPrice;
    }

    @Override
    public final ChangeTotalPriceRequest.Builder newBuilder() {
        ChangeTotalPriceRequest.Builder builder = new ChangeTotalPriceRequest.Builder();
        builder.orderNo = this.orderNo;
        builder.totalPrice = this.totalPrice;
        // Copying the unknown fields keeps them in any message built from this builder.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChangeTotalPriceRequest)) {
            return false;
        }
        ChangeTotalPriceRequest o = (ChangeTotalPriceRequest) other;
        // Unknown fields take part in equality, so two requests with the same order number and
        // price but different unread tags are unequal. The required fields are compared with
        // equals() directly, so both must be non-null, as build() ensures.
        return this.unknownFields().equals(o.unknownFields()) && this.orderNo.equals(o.orderNo) && this.totalPrice.equals(o.totalPrice);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the superclass field, and 0 means "not computed", so a hash that
        // happens to be 0 is recomputed on every call. Each step multiplies by 37 and adds the
        // next field's hash.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.orderNo.hashCode();
            result = result * 37 + this.totalPrice.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", orderNo=").append(this.orderNo);
        builder.append(", totalPrice=").append(this.totalPrice);
        // Every segment starts with ", ", so replacing the first two characters with the class
        // name turns order "A1" and price 9.5 into "ChangeTotalPriceRequest{orderNo=A1,
        // totalPrice=9.5}".
        return builder.replace(0, 2, "ChangeTotalPriceRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ChangeTotalPriceRequest, ChangeTotalPriceRequest.Builder> {
        public String orderNo;
        public Float totalPrice;

        public final ChangeTotalPriceRequest.Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public final ChangeTotalPriceRequest.Builder totalPrice(Float totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        @Override
        public final ChangeTotalPriceRequest build() {
            // Both fields are required, and the exception names whichever ones are null. Decoding
            // bytes that lack tag 1 or tag 2 therefore fails here too.
            if (this.orderNo == null || this.totalPrice == null) {
                throw Internal.missingRequiredFields(this.orderNo, "orderNo", this.totalPrice, "totalPrice");
            }
            return new ChangeTotalPriceRequest(this.orderNo, this.totalPrice, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ChangeTotalPriceRequest extends ProtoAdapter<ChangeTotalPriceRequest> {
        ProtoAdapter_ChangeTotalPriceRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ChangeTotalPriceRequest.class);
        }

        @Override
        public final int encodedSize(ChangeTotalPriceRequest value) {
            // Must agree with encode(): the tagged size of each field plus the raw unknown bytes,
            // which are written last.
            return STRING.encodedSizeWithTag(1, value.orderNo) + FLOAT.encodedSizeWithTag(2, value.totalPrice) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ChangeTotalPriceRequest value) throws IOException {
            STRING.encodeWithTag(writer, 1, value.orderNo);
            FLOAT.encodeWithTag(writer, 2, value.totalPrice);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final ChangeTotalPriceRequest decode(ProtoReader reader) throws IOException {
            ChangeTotalPriceRequest.Builder builder = new ChangeTotalPriceRequest.Builder();
            long token = reader.beginMessage();
            int tag;
            // nextTag() returns -1 at the end of this message's bytes; beginMessage and endMessage
            // bracket the loop so the reader knows where the message stops.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.orderNo(STRING.decode(reader));
                        break;
                    case 2:
                        builder.totalPrice(FLOAT.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognized tag is read with the raw adapter for its wire encoding
                        // and stored, so encode() writes it back.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final ChangeTotalPriceRequest redact(ChangeTotalPriceRequest value) {
            // Redaction here only drops unknown fields; both known fields are kept unchanged.
            ChangeTotalPriceRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

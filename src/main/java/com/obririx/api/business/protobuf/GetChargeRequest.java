/*
 * Carries a charge request made of a required order number, a required ChargeType and a repeated
 * list of CouponRequest entries, serialized through the Wire runtime. The nested adapter's decode
 * fills a Builder tag by tag, and build rejects the result if either required field is unset.
 * encode writes tags 1 to 3 in order, then the kept unknown bytes, and encodedSize counts the same
 * bytes. newBuilder copies a message into a mutable Builder, which redact uses to redact each
 * coupon and drop unknown fields.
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

public final class GetChargeRequest extends Message<GetChargeRequest, GetChargeRequest.Builder> {
    public static final ProtoAdapter<GetChargeRequest> ADAPTER = new ProtoAdapter_GetChargeRequest();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ORDERNO = "";

    public static final ChargeType DEFAULT_CHARGETYPE = ChargeType.WX;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String orderNo;

    /**
     * Required enum at tag 2. Wire numbers with no ChargeType constant are handled specially in
     * decode rather than failing the whole message.
     */
    @WireField(
            tag = 2,
            adapter = "com.obririx.api.business.protobuf.ChargeType#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final ChargeType chargeType;

    /**
     * Repeated tag 3: each occurrence adds one CouponRequest in arrival order, and an empty list
     * writes nothing.
     */
    @WireField(
            tag = 3,
            adapter = "com.obririx.api.business.protobuf.CouponRequest#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<CouponRequest> couponRequest;

    public GetChargeRequest(String orderNo, ChargeType chargeType, List<CouponRequest> couponRequest) {
        this(orderNo, chargeType, couponRequest, ByteString.EMPTY);
    }

    public GetChargeRequest(String orderNo, ChargeType chargeType, List<CouponRequest> couponRequest, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
        this.chargeType = chargeType;
        // The coupon list is stored as an immutable copy, so later changes to the caller's list or
        // a Builder cannot reach the message.
        this.couponRequest = Internal.immutableCopyOf("couponRequest", couponRequest);
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.orderNo = this.orderNo;
        builder.chargeType = this.chargeType;
        // The builder gets a mutable copy because decode and redact add to or rewrite its list
        // directly.
        builder.couponRequest = Internal.copyOf("couponRequest", this.couponRequest);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetChargeRequest)) {
            return false;
        }
        GetChargeRequest o = (GetChargeRequest) other;
        // Equality covers unknown fields as well as all three declared fields, and the coupon
        // lists must match element by element and in order.
        return unknownFields().equals(o.unknownFields())
                && orderNo.equals(o.orderNo)
                && chargeType.equals(o.chargeType)
                && couponRequest.equals(o.couponRequest);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // This is the same cached 37-multiplier scheme used for equality: unknown fields
            // first, then orderNo, chargeType and couponRequest in declaration order.
            result = unknownFields().hashCode();
            result = result * 37 + this.orderNo.hashCode();
            result = result * 37 + this.chargeType.hashCode();
            result = result * 37 + this.couponRequest.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", orderNo=");
        builder.append(this.orderNo);
        builder.append(", chargeType=");
        builder.append(this.chargeType);
        // The coupon part is left out when the list is empty, so a request with none prints only
        // orderNo and chargeType inside GetChargeRequest{...}.
        if (!this.couponRequest.isEmpty()) {
            builder.append(", couponRequest=");
            builder.append(this.couponRequest);
        }
        return builder.replace(0, 2, "GetChargeRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetChargeRequest, Builder> {
        public String orderNo;

        public ChargeType chargeType;

        public List<CouponRequest> couponRequest;

        public Builder() {
            this.couponRequest = Internal.newMutableList();
        }

        public final Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public final Builder chargeType(ChargeType chargeType) {
            this.chargeType = chargeType;
            return this;
        }

        public final Builder couponRequest(List<CouponRequest> couponRequest) {
            // Null elements are rejected here, but the list itself is kept by reference until
            // build copies it, so edits made before build still count.
            Internal.checkElementsNotNull(couponRequest);
            this.couponRequest = couponRequest;
            return this;
        }

        @Override
        public final GetChargeRequest build() {
            if (orderNo == null || chargeType == null) {
                // Both required fields are passed to missingRequiredFields so the exception names
                // whichever of them is missing.
                throw Internal.missingRequiredFields(orderNo, "orderNo", chargeType, "chargeType");
            }
            return new GetChargeRequest(this.orderNo, this.chargeType, this.couponRequest, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetChargeRequest extends ProtoAdapter<GetChargeRequest> {
        ProtoAdapter_GetChargeRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetChargeRequest.class);
        }

        @Override
        public final int encodedSize(GetChargeRequest value) {
            // This must equal the byte count encode produces: orderNo and chargeType each with a
            // tag, each coupon as a tagged length-prefixed body, plus the raw unknown bytes.
            return ((ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo))
                    + (ChargeType.ADAPTER.encodedSizeWithTag(2, value.chargeType))
                    + (CouponRequest.ADAPTER.asRepeated().encodedSizeWithTag(3, value.couponRequest))
                    + value.unknownFields().size());
        }

        @Override
        public final void encode(ProtoWriter writer, GetChargeRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
            ChargeType.ADAPTER.encodeWithTag(writer, 2, value.chargeType);
            CouponRequest.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.couponRequest);
            // Unknown fields go last, after all declared tags, in the same order encodedSize
            // counts them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final GetChargeRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        // build runs after the last tag, so input missing orderNo or chargeType
                        // throws here.
                        return builder.build();
                    case 1:
                        builder.orderNo(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // An enum number that ChargeType does not know is kept as a raw varint
                        // unknown field. chargeType then stays unset unless an earlier tag 2 gave
                        // it a value, so in that case build throws for the missing required field.
                        try {
                            builder.chargeType(ChargeType.ADAPTER.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 3:
                        // Each tag 3 decodes one nested CouponRequest and appends it, keeping wire
                        // order.
                        builder.couponRequest.add(CouponRequest.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Undeclared tags are read raw by their encoding and stored so re-encoding
                        // keeps them.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public final GetChargeRequest redact(GetChargeRequest value) {
            Builder builder = value.newBuilder();
            // Each coupon is replaced by its redacted form, and orderNo and chargeType are carried
            // over unchanged.
            Internal.redactElements(builder.couponRequest, CouponRequest.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

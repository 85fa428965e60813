/*
 * Holds a charge-description reply with an optional text and a required flag, as an immutable Wire
 * protobuf message. Messages come either from the Builder, whose build() rejects a missing
 * couponFullPay, or from ADAPTER.decode. ADAPTER.decode reads tags into a Builder and then calls
 * build(), so input without tag 2 fails to decode. ADAPTER.encode writes tag 1 only when
 * chargeInfo is set, always writes tag 2, and then appends any unknown fields kept from decoding;
 * encodedSize must count exactly those same bytes.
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

public final class GetChargeResponse extends Message<GetChargeResponse, GetChargeResponse.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * 收费说明
     */
    public static final String DEFAULT_CHARGEINFO = "";

    /**
     * 是否可用优惠券全额抵付
     */
    public static final Boolean DEFAULT_COUPONFULLPAY = false;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String chargeInfo;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean couponFullPay;

    public GetChargeResponse(String chargeInfo, Boolean couponFullPay) {
        this(chargeInfo, couponFullPay, ByteString.EMPTY);
    }

    public GetChargeResponse(String chargeInfo, Boolean couponFullPay, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.chargeInfo = chargeInfo;
        this.couponFullPay = couponFullPay;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.chargeInfo = chargeInfo;
        builder.couponFullPay = couponFullPay;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetChargeResponse)) return false;
        GetChargeResponse o = (GetChargeResponse) other;
        // Unknown fields take part in equality, so two messages with the same known values still
        // differ if one kept extra decoded bytes. chargeInfo goes through the null-tolerant
        // Internal.equals, while couponFullPay is compared with its own equals.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(chargeInfo, o.chargeInfo)
                && couponFullPay.equals(o.couponFullPay);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash really is 0 recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (chargeInfo != null ? chargeInfo.hashCode() : 0);
            result = result * 37 + couponFullPay.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (chargeInfo != null) builder.append(", chargeInfo=").append(chargeInfo);
        builder.append(", couponFullPay=").append(couponFullPay);
        // Each field is appended with a leading ", ", and replacing the first two characters turns
        // that into the header: chargeInfo "abc" with true gives GetChargeResponse{chargeInfo=abc,
        // couponFullPay=true}.
        return builder.replace(0, 2, "GetChargeResponse{").append('}').toString();
    }

    public static final ProtoAdapter<GetChargeResponse> ADAPTER = new ProtoAdapter<GetChargeResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GetChargeResponse.class
    ) {
        @Override
        public int encodedSize(GetChargeResponse value) {
            // A string under tag 1 costs one key byte, one length byte and its text, so "abc"
            // counts 5. The bool under tag 2 costs one key byte (16) and one value byte, 2 in all.
            return (value.chargeInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.chargeInfo) : 0)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.couponFullPay)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetChargeResponse value) throws IOException {
            if (value.chargeInfo != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.chargeInfo);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.couponFullPay);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetChargeResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the bounds set by beginMessage. A repeated tag
            // overwrites the earlier value in the Builder, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.chargeInfo(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.couponFullPay(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Fields this class does not know are read with their own wire encoding
                        // and kept, so re-encoding writes them back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetChargeResponse redact(GetChargeResponse value) {
            // No field is marked redacted, so the copy keeps both known values and drops only
            // unknown fields; build() still requires couponFullPay.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    };

    public static final class Builder extends Message.Builder<GetChargeResponse, Builder> {
        public String chargeInfo;

        public Boolean couponFullPay;

        public Builder() {
        }

        public final Builder chargeInfo(String chargeInfo) {
            this.chargeInfo = chargeInfo;
            return this;
        }

        public final Builder couponFullPay(Boolean couponFullPay) {
            this.couponFullPay = couponFullPay;
            return this;
        }

        @Override
        public final GetChargeResponse build() {
            // A missing required field makes build() throw the exception returned by
            // Internal.missingRequiredFields, naming couponFullPay.
            if (couponFullPay == null) {
                throw Internal.missingRequiredFields(couponFullPay, "couponFullPay");
            }
            return new GetChargeResponse(chargeInfo, couponFullPay, super.buildUnknownFields());
        }
    }
}

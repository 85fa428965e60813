/*
 * Immutable Wire protobuf message with two required floats, total price and deposit, and two
 * optional strings, imTips and channelFeeStr. An optional field stays null when absent and is then
 * left out of encoding, size, equality, hashing and toString; the required ones are checked only
 * in Builder.build(). The nested adapter decodes by feeding tags into a Builder and calling
 * build(). It encodes tags 1, 2, 3 and 5 in that order and then the kept unknown bytes. No tag 4
 * is declared, so a tag 4 field read from the wire is kept as an unknown field.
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

public final class ChangeTotalPriceResponse extends Message<ChangeTotalPriceResponse, ChangeTotalPriceResponse.Builder> {
    public static final ProtoAdapter<ChangeTotalPriceResponse> ADAPTER = new ProtoAdapter_ChangeTotalPriceResponse();
    /**
     * The DEFAULT_ constants are not applied by build(); an optional string that was never set
     * stays null rather than becoming "".
     */
    public static final Float DEFAULT_TOTALPRICE = 0.0F;
    public static final Float DEFAULT_DEPOSIT = 0.0F;
    public static final String DEFAULT_IMTIPS = "";
    public static final String DEFAULT_CHANNELFEESTR = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.REQUIRED, tag = 1)
    public final Float totalPrice;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", label = WireField.Label.REQUIRED, tag = 2)
    public final Float deposit;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String imTips;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String channelFeeStr;

    public ChangeTotalPriceResponse(Float totalPrice, Float deposit, String imTips, String channelFeeStr) {
        this(totalPrice, deposit, imTips, channelFeeStr, ByteString.EMPTY);
    }

    /**
     * unknownFields carries the raw bytes of tags this class does not declare, tag 4 among them,
     * so encode() writes them out again.
     */
    public ChangeTotalPriceResponse(Float totalPrice, Float deposit, String imTips, String channelFeeStr, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.totalPrice = totalPrice;
        this.deposit = deposit;
        this.imTips = imTips;
        this.channelFeeStr = channelFeeStr;
    }

    @Override
    public final ChangeTotalPriceResponse.Builder newBuilder() {
        ChangeTotalPriceResponse.Builder builder = new ChangeTotalPriceResponse.Builder();
        builder.totalPrice = this.totalPrice;
        builder.deposit = this.deposit;
        builder.imTips = this.imTips;
        builder.channelFeeStr = this.channelFeeStr;
        // Copying the unknown fields keeps them in any message built from this builder.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChangeTotalPriceResponse)) {
            return false;
        }
        ChangeTotalPriceResponse o = (ChangeTotalPriceResponse) other;
        // The required floats use equals() directly and must be non-null. Float.equals compares
        // bit patterns, so 0.0 and -0.0 are unequal while NaN equals NaN. The optional strings go
        // through Internal.equals, where null on both sides counts as equal.
        return this.unknownFields().equals(o.unknownFields()) && this.totalPrice.equals(o.totalPrice) && this.deposit.equals(o.deposit) && Internal.equals(this.imTips, o.imTips) && Internal.equals(this.channelFeeStr, o.channelFeeStr);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means "not computed". A null optional string contributes 0 after the
        // multiply by 37.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.totalPrice.hashCode();
            result = result * 37 + this.deposit.hashCode();
            result = result * 37 + (this.imTips != null ? this.imTips.hashCode() : 0);
            result = result * 37 + (this.channelFeeStr != null ? this.channelFeeStr.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", totalPrice=").append(this.totalPrice);
        builder.append(", deposit=").append(this.deposit);
        if (this.imTips != null) builder.append(", imTips=").append(this.imTips);
        if (this.channelFeeStr != null) builder.append(", channelFeeStr=").append(this.channelFeeStr);
        // With price 10.0, deposit 2.0 and only imTips "x" set, the result is
        // "ChangeTotalPriceResponse{totalPrice=10.0, deposit=2.0, imTips=x}"; the null channel fee
        // is skipped.
        return builder.replace(0, 2, "ChangeTotalPriceResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ChangeTotalPriceResponse, ChangeTotalPriceResponse.Builder> {
        public Float totalPrice;
        public Float deposit;
        public String imTips;
        public String channelFeeStr;

        public final ChangeTotalPriceResponse.Builder totalPrice(Float totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        public final ChangeTotalPriceResponse.Builder deposit(Float deposit) {
            this.deposit = deposit;
            return this;
        }

        public final ChangeTotalPriceResponse.Builder imTips(String imTips) {
            this.imTips = imTips;
            return this;
        }

        public final ChangeTotalPriceResponse.Builder channelFeeStr(String channelFeeStr) {
            this.channelFeeStr = channelFeeStr;
            return this;
        }

        @Override
        public final ChangeTotalPriceResponse build() {
            // Only the two floats are required; imTips and channelFeeStr may remain null.
            if (this.totalPrice == null || this.deposit == null) {
                throw Internal.missingRequiredFields(this.totalPrice, "totalPrice", this.deposit, "deposit");
            }
            return new ChangeTotalPriceResponse(this.totalPrice, this.deposit, this.imTips, this.channelFeeStr, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ChangeTotalPriceResponse extends ProtoAdapter<ChangeTotalPriceResponse> {
        ProtoAdapter_ChangeTotalPriceResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, ChangeTotalPriceResponse.class);
        }

        @Override
        public final int encodedSize(ChangeTotalPriceResponse value) {
            // A null optional adds no bytes, which matches encode() skipping it; the unknown bytes
            // are counted last, in the same order they are written.
            return FLOAT.encodedSizeWithTag(1, value.totalPrice) + FLOAT.encodedSizeWithTag(2, value.deposit) + (value.imTips != null ? STRING.encodedSizeWithTag(3, value.imTips) : 0) + (value.channelFeeStr != null ? STRING.encodedSizeWithTag(5, value.channelFeeStr) : 0) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ChangeTotalPriceResponse value) throws IOException {
            FLOAT.encodeWithTag(writer, 1, value.totalPrice);
            FLOAT.encodeWithTag(writer, 2, value.deposit);
            if (value.imTips != null) STRING.encodeWithTag(writer, 3, value.imTips);
            if (value.channelFeeStr != null) STRING.encodeWithTag(writer, 5, value.channelFeeStr);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final ChangeTotalPriceResponse decode(ProtoReader reader) throws IOException {
            ChangeTotalPriceResponse.Builder builder = new ChangeTotalPriceResponse.Builder();
            long token = reader.beginMessage();
            int tag;
            // nextTag() returns -1 once this message's bytes are used up. If a tag appears twice,
            // the later value overwrites the earlier one in the builder.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.totalPrice(FLOAT.decode(reader));
                        break;
                    case 2:
                        builder.deposit(FLOAT.decode(reader));
                        break;
                    case 3:
                        builder.imTips(STRING.decode(reader));
                        break;
                    // Case 5 directly follows case 3 because no tag 4 is declared; a tag 4 falls
                    // through to the default branch.
                    case 5:
                        builder.channelFeeStr(STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An undeclared tag is read with the raw adapter for its wire encoding and
                        // stored, so encode() writes it back.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final ChangeTotalPriceResponse redact(ChangeTotalPriceResponse value) {
            // Redaction only clears unknown fields; all four declared fields are kept.
            ChangeTotalPriceResponse.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

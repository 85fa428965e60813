/*
 * Carries two optional strings, bizNo at tag 1 and merchantId at tag 2, as an immutable message
 * and converts it to and from protocol buffer bytes. Instances come from Builder or the
 * constructors, and the nested adapter handles sizing, writing, reading and redaction. decode
 * collects fields into a Builder and calls build() at the end of the message. Null means absent,
 * so such a field is left out of the encoding, the size and toString. Tags other than 1 and 2 are
 * held as unknown fields and written out again.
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

public final class GuideCertificationResponse extends Message<GuideCertificationResponse, GuideCertificationResponse.Builder> {
    public static final ProtoAdapter<GuideCertificationResponse> ADAPTER = new ProtoAdapter_GuideCertificationResponse();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_BIZNO = "";
    public static final String DEFAULT_MERCHANTID = "";
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String bizNo;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String merchantId;

    public GuideCertificationResponse(String bizNo, String merchantId) {
        this(bizNo, merchantId, ByteString.EMPTY);
    }

    public GuideCertificationResponse(String bizNo, String merchantId, ByteString unknownFields) {
        // Every path to an instance, including Builder.build(), ends here with the unknown-field
        // bytes attached.
        super(ADAPTER, unknownFields);
        this.bizNo = bizNo;
        this.merchantId = merchantId;
    }

    @Override
    public final GuideCertificationResponse.Builder newBuilder() {
        GuideCertificationResponse.Builder builder = new GuideCertificationResponse.Builder();
        builder.bizNo = this.bizNo;
        builder.merchantId = this.merchantId;
        // Because the unknown fields are carried over, a builder made from a decoded message
        // re-encodes them too.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GuideCertificationResponse)) {
            return false;
        } else {
            GuideCertificationResponse o = (GuideCertificationResponse)other;
            // Messages equal in bizNo and merchantId but differing in unknown fields are unequal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.bizNo, o.bizNo) && Internal.equals(this.merchantId, o.merchantId);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Folds each field in by multiplying the running value by 37, with a null field adding
            // 0. The result is stored, so later calls skip the work.
            result = result * 37 + (this.bizNo != null ? this.bizNo.hashCode() : 0);
            result = result * 37 + (this.merchantId != null ? this.merchantId.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.bizNo != null) {
            builder.append(", bizNo=").append(this.bizNo);
        }

        if (this.merchantId != null) {
            builder.append(", merchantId=").append(this.merchantId);
        }

        // The first field's leading ", " is replaced by the prefix, so bizNo "B1" and merchantId
        // "M2" print as "GuideCertificationResponse{bizNo=B1, merchantId=M2}".
        return builder.replace(0, 2, "GuideCertificationResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_GuideCertificationResponse extends ProtoAdapter<GuideCertificationResponse> {
        ProtoAdapter_GuideCertificationResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideCertificationResponse.class);
        }

        public final int encodedSize(GuideCertificationResponse value) {
            // A present field adds its key, its length prefix and its UTF-8 bytes: merchantId "m1"
            // alone gives 1 + 1 + 2 = 4, plus any unknown-field bytes.
            return (value.bizNo != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.bizNo) : 0) + (value.merchantId != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchantId) : 0) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, GuideCertificationResponse value) throws IOException {
            if (value.bizNo != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.bizNo);
            }

            if (value.merchantId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchantId);
            }

            // Unknown-field bytes are written last, after the two known tags.
            writer.writeBytes(value.unknownFields());
        }

        public final GuideCertificationResponse decode(ProtoReader reader) throws IOException {
            GuideCertificationResponse.Builder builder = new GuideCertificationResponse.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // -1 marks the end of this message's bytes, and endMessage must get the token from
                // beginMessage before the builder is built.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.bizNo(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // A second tag 2 replaces the first value.
                        builder.merchantId(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // peekFieldEncoding reports the wire type of the current tag so its value
                        // can be read and kept as an unknown field.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public final GuideCertificationResponse redact(GuideCertificationResponse value) {
            // Redaction here removes only unknown fields; bizNo and merchantId pass through
            // unchanged.
            GuideCertificationResponse.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuideCertificationResponse, GuideCertificationResponse.Builder> {
        public String bizNo;
        public String merchantId;

        public final GuideCertificationResponse.Builder bizNo(String bizNo) {
            this.bizNo = bizNo;
            return this;
        }

        public final GuideCertificationResponse.Builder merchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public final GuideCertificationResponse build() {
            // Neither field is required, so build never rejects null values.
            return new GuideCertificationResponse(this.bizNo, this.merchantId, super.buildUnknownFields());
        }
    }
}

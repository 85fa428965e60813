/*
 * Holds a mobile string and a captcha string as an immutable Wire protobuf message, in fields 1
 * and 2, both optional and null when unset. The nested adapter writes only the non-null fields,
 * followed by any unknown fields. Its decode feeds each tag into a Builder before calling build().
 * newBuilder() copies a message back into a Builder, and equals, hashCode and toString all treat
 * null fields as absent. Unrecognised tags are kept, so a decode followed by an encode writes them
 * back.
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

public final class MobileVerificationRequest extends Message<MobileVerificationRequest, MobileVerificationRequest.Builder> {
    /**
     * One codec for all instances, handed to the superclass by the constructor.
     */
    public static final ProtoAdapter<MobileVerificationRequest> ADAPTER = new ProtoAdapter_MobileVerificationRequest();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_MOBILE = "";

    public static final String DEFAULT_CAPTCHA = "";

    /**
     * Null when tag 1 was not decoded or set; no method here substitutes DEFAULT_MOBILE for it.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String mobile;

    /**
     * Null when unset, like mobile; encode then skips tag 2 entirely.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String captcha;

    public MobileVerificationRequest(String mobile, String captcha) {
        this(mobile, captcha, ByteString.EMPTY);
    }

    public MobileVerificationRequest(String mobile, String captcha, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mobile = mobile;
        this.captcha = captcha;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.mobile = mobile;
        builder.captcha = captcha;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MobileVerificationRequest)) return false;
        MobileVerificationRequest o = (MobileVerificationRequest) other;
        // Internal.equals compares null-safely, so two messages with both fields null and equal
        // unknown fields are equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(mobile, o.mobile)
                && Internal.equals(captcha, o.captcha);
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed; a true hash of 0
        // is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (mobile != null ? mobile.hashCode() : 0);
            result = result * 37 + (captcha != null ? captcha.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (mobile != null) builder.append(", mobile=").append(mobile);
        if (captcha != null) builder.append(", captcha=").append(captcha);
        // Drops the leading ", " of the first appended part; with both fields null the builder is
        // empty and the result is MobileVerificationRequest{}.
        return builder.replace(0, 2, "MobileVerificationRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_MobileVerificationRequest extends ProtoAdapter<MobileVerificationRequest> {
        ProtoAdapter_MobileVerificationRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, MobileVerificationRequest.class);
        }

        @Override
        public final int encodedSize(MobileVerificationRequest value) {
            // Example: mobile "abc" costs 1 key byte + 1 length byte + 3 bytes = 5, and a null
            // captcha adds 0; this total must agree with what encode writes.
            return (value.mobile != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.mobile) : 0)
                    + (value.captcha != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.captcha) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, MobileVerificationRequest value) throws IOException {
            // Fields go on the wire in the order 1, 2, then the unknown bytes; null fields are
            // skipped entirely.
            if (value.mobile != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mobile);
            if (value.captcha != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.captcha);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final MobileVerificationRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1 at the end of this message.
            for (long value = -1L; (value = reader.nextTag()) != -1; ) {
                switch ((int) value) {
                    case 1:
                        // A second tag 1 replaces the first, so the last value wins.
                        builder.mobile(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.captcha(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Other tags are read with the raw adapter for their encoding and stored,
                        // so they survive re-encoding.
                        builder.addUnknownField((int) value, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Must pair with beginMessage using its token before the builder is built.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final MobileVerificationRequest redact(MobileVerificationRequest value) {
            // Only unknown fields are dropped; mobile and captcha come through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<MobileVerificationRequest, Builder> {
        public String mobile;

        public String captcha;

        public Builder() {
        }

        public final Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public final Builder captcha(String captcha) {
            this.captcha = captcha;
            return this;
        }

        @Override
        public final MobileVerificationRequest build() {
            // Neither field is required, so any combination, including both null, builds.
            return new MobileVerificationRequest(mobile, captcha, super.buildUnknownFields());
        }
    }
}

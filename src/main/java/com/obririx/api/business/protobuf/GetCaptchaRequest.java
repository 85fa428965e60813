/*
 * Carries a request with one required mobile string and serializes it through the Wire runtime.
 * The nested adapter's decode gathers tag 1 and any unknown tags into a Builder, and build refuses
 * to finish without mobile. encode writes mobile followed by the kept unknown bytes. newBuilder
 * turns a message back into an editable Builder, which redact uses to drop unknown fields.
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

public final class GetCaptchaRequest extends Message<GetCaptchaRequest, GetCaptchaRequest.Builder> {
    public static final ProtoAdapter<GetCaptchaRequest> ADAPTER = new ProtoAdapter_GetCaptchaRequest();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_MOBILE = "";

    /**
     * Required: because of the null check in Builder.build, decoding bytes that lack tag 1 throws
     * instead of returning a message.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String mobile;

    public GetCaptchaRequest(String mobile) {
        this(mobile, ByteString.EMPTY);
    }

    public GetCaptchaRequest(String mobile, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.mobile = mobile;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.mobile = this.mobile;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetCaptchaRequest)) {
            return false;
        }
        GetCaptchaRequest o = (GetCaptchaRequest) other;
        // Unknown fields take part in equality, so two requests with the same mobile but different
        // extra bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && mobile.equals(o.mobile);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The result is cached in the inherited hashCode field, and unknown fields are folded
            // in just as equals compares them.
            result = result * 37 + this.mobile.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", mobile=");
        builder.append(this.mobile);
        // Example: mobile "123" gives ", mobile=123", and replacing the first two characters
        // yields GetCaptchaRequest{mobile=123}.
        return builder.replace(0, 2, "GetCaptchaRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetCaptchaRequest, Builder> {
        public String mobile;

        public Builder() {
        }

        public final Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        @Override
        public final GetCaptchaRequest build() {
            if (this.mobile == null) {
                // Internal.missingRequiredFields only builds the exception, which names the
                // missing field; the throw happens here.
                throw Internal.missingRequiredFields(this.mobile, "mobile");
            }
            return new GetCaptchaRequest(this.mobile, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetCaptchaRequest extends ProtoAdapter<GetCaptchaRequest> {
        ProtoAdapter_GetCaptchaRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetCaptchaRequest.class);
        }

        @Override
        public final int encodedSize(GetCaptchaRequest value) {
            return (ProtoAdapter.STRING.encodedSizeWithTag(1, value.mobile)) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, GetCaptchaRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mobile);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final GetCaptchaRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        // build enforces the required field at this point, after every tag has
                        // been read.
                        return builder.build();
                    case 1:
                        // If tag 1 appears more than once, each call overwrites the last, so the
                        // final value wins.
                        builder.mobile(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Undeclared tags are kept raw with their wire encoding so encode can
                        // write them out again.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public final GetCaptchaRequest redact(GetCaptchaRequest value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are dropped; mobile is carried through as it is.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

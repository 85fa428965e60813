/*
 * Protobuf response envelope built on the Wire runtime, with a required int32 code (tag 1), an
 * optional string message (tag 2) and an optional bytes payload (tag 3), plus unknown fields kept
 * as raw bytes. The Builder gathers values, and build rejects a missing code. Decode also reaches
 * that check when tag 1 never arrives. encode, encodedSize, equals and hashCode all take
 * returnCode as non-null. newBuilder copies a message back into a Builder, both for edits and for
 * redact.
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

public final class BaseHttpResponse extends Message<BaseHttpResponse, BaseHttpResponse.Builder> {
    /**
     * Single adapter for all encoding and decoding of this type, handed to the superclass
     * constructor.
     */
    public static final ProtoAdapter<BaseHttpResponse> ADAPTER = new ProtoAdapter_BaseHttpResponse();
    /**
     * Proto defaults; nothing here substitutes them, so a missing returnMsg or data stays null.
     */
    public static final Integer DEFAULT_RETURNCODE = 0;
    public static final String DEFAULT_RETURNMSG = "";
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    /**
     * The only required field, and the only one Builder.build checks.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 1)
    public final Integer returnCode;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String returnMsg;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 3)
    public final ByteString data;

    public BaseHttpResponse(Integer returnCode, String returnMsg, ByteString data) {
        this(returnCode, returnMsg, data, ByteString.EMPTY);
    }

    /**
     * Does not check returnCode itself; that check lives in Builder.build.
     */
    public BaseHttpResponse(Integer returnCode, String returnMsg, ByteString data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.returnCode = returnCode;
        this.returnMsg = returnMsg;
        this.data = data;
    }

    /**
     * Copies all three fields and the unknown bytes, so build() on the result gives an equal
     * message; redact depends on this.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.returnCode = this.returnCode;
        builder.returnMsg = this.returnMsg;
        builder.data = this.data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * returnCode is compared with its own equals because it is taken as non-null; the two optional
     * fields use the null-tolerant Internal.equals.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BaseHttpResponse)) {
            return false;
        }
        BaseHttpResponse o = (BaseHttpResponse) other;
        return unknownFields().equals(o.unknownFields()) && this.returnCode.equals(o.returnCode) && Internal.equals(this.returnMsg, o.returnMsg) && Internal.equals(this.data, o.data);
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not yet computed. Folds h = h*37 +
     * fieldHash in tag order, with null adding 0. For example, with code 5, the other fields null
     * and unknown-field hash u, the result is ((u*37 + 5)*37)*37 = u*50653 + 6845.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i = 0;
        int hashCode = (((((unknownFields().hashCode() * 37) + this.returnCode.hashCode()) * 37) + (this.returnMsg != null ? this.returnMsg.hashCode() : 0)) * 37) + (this.data != null ? this.data.hashCode() : i);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * returnCode is always appended, so the text always begins with ", " for the replace to cut.
     * For example, code 0 alone gives "BaseHttpResponse{returnCode=0}".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", returnCode=");
        sb.append(this.returnCode);
        if (this.returnMsg != null) {
            sb.append(", returnMsg=");
            sb.append(this.returnMsg);
        }
        if (this.data != null) {
            sb.append(", data=");
            sb.append(this.data);
        }
        StringBuilder replace = sb.replace(0, 2, "BaseHttpResponse{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_BaseHttpResponse extends ProtoAdapter<BaseHttpResponse> {
        ProtoAdapter_BaseHttpResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, BaseHttpResponse.class);
        }

        /**
         * Counts tag 1 unconditionally and the other two only when non-null, matching encode byte
         * for byte.
         */
        public int encodedSize(BaseHttpResponse value) {
            int i = 0;
            int encodedSizeWithTag = ProtoAdapter.INT32.encodedSizeWithTag(1, value.returnCode) + (value.returnMsg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.returnMsg) : 0);
            if (value.data != null) {
                i = ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data);
            }
            return encodedSizeWithTag + i + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, BaseHttpResponse value) throws IOException {
            // The required code is written even when it is 0, unlike the optional fields, which
            // are skipped when null.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.returnCode);
            if (value.returnMsg != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.returnMsg);
            }
            if (value.data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data);
            }
            writer.writeBytes(value.unknownFields());
        }

        public BaseHttpResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage closes this message's scope in endMessage; nextTag
            // returns -1 at the end of the message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            // Unrecognized tags are read with the raw adapter for their wire
                            // encoding and kept, so encode writes them back out.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        } else {
                            builder.data(ProtoAdapter.BYTES.decode(reader));
                        }
                    } else {
                        builder.returnMsg(ProtoAdapter.STRING.decode(reader));
                    }
                } else {
                    builder.returnCode(ProtoAdapter.INT32.decode(reader));
                }
            }
        }

        /**
         * Removes only the unknown fields; code, message and data are kept.
         */
        public BaseHttpResponse redact(BaseHttpResponse value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable, chainable holder whose fields are public and may also be set directly.
     */
    public static final class Builder extends Message.Builder<BaseHttpResponse, Builder> {
        public ByteString data;
        public Integer returnCode;
        public String returnMsg;

        public Builder returnCode(Integer returnCode) {
            this.returnCode = returnCode;
            return this;
        }

        public Builder returnMsg(String returnMsg) {
            this.returnMsg = returnMsg;
            return this;
        }

        public Builder data(ByteString data) {
            this.data = data;
            return this;
        }

        /**
         * Fails with the exception from Internal.missingRequiredFields when no code was set. For
         * example, decoding bytes that hold only tag 2 throws here instead of returning a message
         * with a null code.
         */
        public BaseHttpResponse build() {
            if (this.returnCode != null) {
                return new BaseHttpResponse(this.returnCode, this.returnMsg, this.data, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(this.returnCode, "returnCode");
        }
    }
}

/*
 * VersionCheckReq is a Wire protobuf message carrying a version string (tag 1) and an integer
 * channel (tag 2), and both are required. Builder enforces that both are set before build()
 * creates the immutable message. Because of that check, equals, hashCode, toString and the
 * adapter's encode all read both fields without null checks. ADAPTER decodes tags into a Builder,
 * so a byte stream missing either tag fails at build() rather than producing a partial message.
 * Unrecognised tags are kept as unknown bytes and written back out on encode.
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

//版本更新请求
public final class VersionCheckReq extends Message<VersionCheckReq, VersionCheckReq.Builder> {
    public static final ProtoAdapter<VersionCheckReq> ADAPTER = new ProtoAdapter_VersionCheckReq();
    /**
     * These defaults are not used by build or decode. A missing field causes an exception instead
     * of falling back to "" or 0.
     */
    public static final String DEFAULT_VERSIONNUMBER = "";
    public static final Integer DEFAULT_CHANNEL = 0;
    private static final long serialVersionUID = 0;
    //版本号
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String versionNumber;
    //渠道
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer channel;

    /**
     * Shorthand for messages with no unknown fields. Unlike build(), neither constructor checks
     * for null arguments.
     */
    public VersionCheckReq(String versionNumber, Integer channel) {
        this(versionNumber, channel, ByteString.EMPTY);
    }

    public VersionCheckReq(String versionNumber, Integer channel, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.versionNumber = versionNumber;
        this.channel = channel;
    }

    /**
     * Copies both fields and the unknown bytes, so building it unchanged gives an equal message.
     */
    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.versionNumber = this.versionNumber;
        builder.channel = this.channel;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof VersionCheckReq)) {
            return false;
        } else {
            VersionCheckReq o = (VersionCheckReq) other;
            // Calls equals directly on both fields, which relies on them being non-null. Messages
            // from build() or decode always satisfy that.
            return this.unknownFields().equals(o.unknownFields()) && this.versionNumber.equals(o.versionNumber) && this.channel.equals(o.channel);
        }
    }

    @Override
    public final int hashCode() {
        // The hash is cached with 0 meaning not yet computed, and combines the fields in the same
        // order equals compares them.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.versionNumber.hashCode();
            result = result * 37 + this.channel.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Both fields are always printed. For version "1.2" and channel 3, the leading ", " is
        // then replaced, giving "VersionCheckReq{versionNumber=1.2, channel=3}".
        builder.append(", versionNumber=").append(this.versionNumber);
        builder.append(", channel=").append(this.channel);
        return builder.replace(0, 2, "VersionCheckReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<VersionCheckReq, Builder> {
        public String versionNumber;
        public Integer channel;

        public Builder() {
        }

        public final Builder versionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
            return this;
        }

        public final Builder channel(Integer channel) {
            this.channel = channel;
            return this;
        }

        @Override
        public final VersionCheckReq build() {
            // Both required fields must be non-null. Otherwise Internal.missingRequiredFields
            // builds an exception naming each missing field, and that exception is thrown.
            if (this.versionNumber != null && this.channel != null) {
                return new VersionCheckReq(this.versionNumber, this.channel, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.versionNumber, "versionNumber", this.channel, "channel");
            }
        }
    }

    private static final class ProtoAdapter_VersionCheckReq extends ProtoAdapter<VersionCheckReq> {
        ProtoAdapter_VersionCheckReq() {
            super(FieldEncoding.LENGTH_DELIMITED, VersionCheckReq.class);
        }

        @Override
        public final int encodedSize(VersionCheckReq value) {
            // Counts both fields unconditionally, matching encode, plus the raw length of the
            // unknown bytes.
            return STRING.encodedSizeWithTag(1, value.versionNumber) + INT32.encodedSizeWithTag(2, value.channel) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, VersionCheckReq value) throws IOException {
            // Required fields are written without a null check and in tag order, followed by any
            // unknown bytes.
            STRING.encodeWithTag(writer, 1, value.versionNumber);
            INT32.encodeWithTag(writer, 2, value.channel);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final VersionCheckReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Fields are collected in a Builder and endMessage closes the token from beginMessage.
            // If tag 1 or 2 never appears, build() throws and no message is returned.
            long token = reader.beginMessage();

            while (true) {
                int tag;
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            builder.versionNumber(STRING.decode(reader));
                            break;
                        case 2:
                            builder.channel(INT32.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // For unknown tags, the wire type is peeked so the raw adapter can
                            // consume exactly that field's bytes, which are kept as unknown
                            // fields.
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }

                reader.endMessage(token);
                return builder.build();
            }
        }

        @Override
        public final VersionCheckReq redact(VersionCheckReq value) {
            // Keeps both fields and drops the unknown bytes. build() repeats the required check,
            // which passes for any existing message made through build().
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

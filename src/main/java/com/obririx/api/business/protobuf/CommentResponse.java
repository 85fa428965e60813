/*
 * Defines a Wire protobuf message with one optional string, activityUrl, plus unrecognised wire
 * bytes. The Builder and the nested adapter create instances. Because no field is required,
 * build() accepts an empty builder and the message may hold a null activityUrl. decode() reads tag
 * 1 and keeps every other tag as unknown bytes, which encode() writes back after the field.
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

public final class CommentResponse extends Message<CommentResponse, CommentResponse.Builder> {
    public static final ProtoAdapter<CommentResponse> ADAPTER = new ProtoAdapter_CommentResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Proto default; an absent activityUrl stays null rather than taking this value.
     */
    public static final String DEFAULT_ACTIVITYURL = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String activityUrl;

    public CommentResponse(String activityUrl) {
        this(activityUrl, ByteString.EMPTY);
    }

    public CommentResponse(String activityUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.activityUrl = activityUrl;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.activityUrl = activityUrl;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommentResponse)) return false;
        CommentResponse o = (CommentResponse) other;
        // Uses Internal.equals because activityUrl may be null, so two messages with null URLs and
        // no unknown bytes are equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(activityUrl, o.activityUrl);
    }

    @Override
    public final int hashCode() {
        // Computed once and cached in the inherited field, with 0 meaning not yet computed; a null
        // URL contributes 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (activityUrl != null ? activityUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // With a null URL the builder is empty, and replace(0, 2, …) clamps the end to the length,
        // giving CommentResponse{}.
        if (activityUrl != null) builder.append(", activityUrl=").append(activityUrl);
        return builder.replace(0, 2, "CommentResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CommentResponse, Builder> {
        public String activityUrl;

        public final Builder activityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
            return this;
        }

        @Override
        public final CommentResponse build() {
            return new CommentResponse(activityUrl, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CommentResponse extends ProtoAdapter<CommentResponse> {
        ProtoAdapter_CommentResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, CommentResponse.class);
        }

        @Override
        public final int encodedSize(CommentResponse value) {
            // A null URL adds no bytes, so a message with no URL and no unknown bytes encodes to 0
            // bytes.
            return (value.activityUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.activityUrl) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, CommentResponse value) throws IOException {
            if (value.activityUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.activityUrl);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final CommentResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last one wins.
                        builder.activityUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final CommentResponse redact(CommentResponse value) {
            // Redaction keeps activityUrl and drops only the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

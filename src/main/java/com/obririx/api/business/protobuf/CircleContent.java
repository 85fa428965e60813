/*
 * Holds one typed piece of a circle post: a required CircleContentType and a required byte
 * payload, plus any unrecognized wire fields. The Builder collects both values, and build()
 * rejects a null in either one, so built and decoded instances carry both.
 * ProtoAdapter_CircleContent writes tag 1, then tag 2, then the saved unknown bytes. Its decoder
 * fills a fresh Builder tag by tag and then calls build(). Equality and the cached hash include
 * the unknown-field bytes, so messages that differ only in unrecognized data are not equal.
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

/**
 * 圈子动态内容
 */
public final class CircleContent extends Message<CircleContent, CircleContent.Builder> {
    /**
     * This adapter is passed to the Message superclass, and CircleInfoItem also uses it to read
     * and write its repeated tag 4 entries.
     */
    public static final ProtoAdapter<CircleContent> ADAPTER = new ProtoAdapter_CircleContent();

    private static final long serialVersionUID = 0L;

    public static final CircleContentType DEFAULT_CONTENTTYPE = CircleContentType.CONTENT_TYPE_TEXT;

    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    /**
     * 内容类型 必须
     */
    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.CircleContentType#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final CircleContentType contentType;

    /**
     * 内容 必须
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED
    )
    public final ByteString content;

    public CircleContent(CircleContentType contentType, ByteString content) {
        this(contentType, content, ByteString.EMPTY);
    }

    public CircleContent(CircleContentType contentType, ByteString content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.contentType = contentType;
        builder.content = content;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CircleContent)) return false;
        CircleContent o = (CircleContent) other;
        return unknownFields().equals(o.unknownFields())
                && contentType.equals(o.contentType)
                && this.content.equals(o.content);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message, where 0 means not yet computed, so a
        // result that happens to be 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + contentType.hashCode();
            result = result * 37 + content.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", contentType=").append(contentType);
        builder.append(", content=").append(content);
        // Each field is appended with a leading ", ", and replace swaps the first one for the
        // class name, giving "CircleContent{contentType=..., content=...}".
        return builder.replace(0, 2, "CircleContent{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CircleContent, Builder> {
        public CircleContentType contentType;

        public ByteString content;

        public Builder() {
        }

        /**
         * 内容类型 必须
         */
        public Builder contentType(CircleContentType contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * 内容 必须
         */
        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        @Override
        public CircleContent build() {
            // The thrown exception names whichever required fields are null, so a decode that
            // never saw tag 1 or tag 2 fails here instead of returning a partial message.
            if (contentType == null
                    || content == null) {
                throw Internal.missingRequiredFields(contentType, "contentType",
                        content, "content");
            }
            return new CircleContent(contentType, content, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CircleContent extends ProtoAdapter<CircleContent> {
        ProtoAdapter_CircleContent() {
            super(FieldEncoding.LENGTH_DELIMITED, CircleContent.class);
        }

        @Override
        public int encodedSize(CircleContent value) {
            // The size is key plus value for both fields, plus the raw length of the unknown
            // bytes. For CONTENT_TYPE_IMG with a 3-byte payload: 2 (key, varint 2) + 5 (key,
            // length 3, three bytes) = 7.
            return CircleContentType.ADAPTER.encodedSizeWithTag(1, value.contentType)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.content)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CircleContent value) throws IOException {
            CircleContentType.ADAPTER.encodeWithTag(writer, 1, value.contentType);
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.content);
            // Unknown fields are appended last as already-encoded bytes, so unrecognized data from
            // a decoded message survives being encoded again.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CircleContent decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bounds; if a tag appears twice, the
            // later value overwrites the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        try {
                            builder.contentType(CircleContentType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An enum number with no matching constant, such as 9, is kept as an
                            // unknown varint under tag 1. contentType stays null, so build() below
                            // throws unless a later tag 1 supplies a known type.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: builder.content(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // An unrecognized tag is read with the raw adapter for its wire encoding,
                        // which moves the reader past it and keeps the value so encode can write
                        // it out again.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public CircleContent redact(CircleContent value) {
            // Only the unknown fields are removed; both declared fields are kept unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

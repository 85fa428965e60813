/*
 * Describes one comment tag as four required fields: an integer id, the rating category it belongs
 * to, a TagType, and its text content. The nested adapter writes the fields in tag order, which
 * differs from declaration order, and then appends unknown fields. Decoding loops over the
 * incoming tags into a Builder whose build() rejects any missing field. Fields are final, so
 * newBuilder() copies them out for edits; CommentTagResponse carries a list of these messages.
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

public final class CommentTag extends Message<CommentTag, CommentTag.Builder> {
    public static final ProtoAdapter<CommentTag> ADAPTER = new ProtoAdapter_CommentTag();
    public static final String DEFAULT_CONTENT = "";
    public static final CommentStarsType DEFAULT_COMMENTTYPE = CommentStarsType.JOURNEY_IMPRESSED;
    /**
     * Neither build() nor decode() applies any of these DEFAULT_ values, so a missing field throws
     * instead.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final TagType DEFAULT_TAGTYPE = TagType.POSITIVE;
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED)
    public final Integer id;
    @WireField(tag = 2, adapter = "com.obririx.api.business.protobuf.CommentStarsType#ADAPTER", label = WireField.Label.REQUIRED)
    public final CommentStarsType commentType;
    /**
     * content is declared before tagType but carries tag 4, so it is written last.
     */
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String content;
    @WireField(tag = 3, adapter = "com.obririx.api.business.protobuf.TagType#ADAPTER", label = WireField.Label.REQUIRED)
    public final TagType tagType;

    public CommentTag(Integer id, CommentStarsType commentType, TagType tagType, String content) {
        this(id, commentType, tagType, content, ByteString.EMPTY);
    }

    /**
     * Arguments run id, commentType, tagType, content. Nothing here checks for null, yet equals()
     * and hashCode() dereference all four fields.
     */
    public CommentTag(Integer id, CommentStarsType commentType, TagType tagType, String content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.commentType = commentType;
        this.tagType = tagType;
        this.content = content;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.commentType = this.commentType;
        builder.tagType = this.tagType;
        builder.content = this.content;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CommentTag)) {
            return false;
        }
        CommentTag o = (CommentTag) other;
        // Unknown fields take part in the comparison, and content uses String.equals, so any
        // difference in case or whitespace makes the messages unequal.
        return unknownFields().equals(o.unknownFields()) && this.id.equals(o.id) && this.commentType.equals(o.commentType) && this.tagType.equals(o.tagType) && this.content.equals(o.content);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies by 37 before adding the next field's hash. The result is cached in
        // hashCode, where 0 means not yet computed.
        result = (((((((unknownFields().hashCode() * 37) + this.id.hashCode()) * 37) + this.commentType.hashCode()) * 37) + this.tagType.hashCode()) * 37) + this.content.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", commentType=");
        builder.append(this.commentType);
        builder.append(", tagType=");
        builder.append(this.tagType);
        builder.append(", content=");
        builder.append(this.content);
        // Output looks like "CommentTag{id=3, commentType=JOURNEY_IMPRESSED, tagType=POSITIVE,
        // content=ok}", with content appended unquoted.
        return builder.replace(0, 2, "CommentTag{").append('}').toString();
    }

    private static final class ProtoAdapter_CommentTag extends ProtoAdapter<CommentTag> {
        ProtoAdapter_CommentTag() {
            super(FieldEncoding.LENGTH_DELIMITED, CommentTag.class);
        }

        @Override
        public final int encodedSize(CommentTag value) {
            // The sum must equal the bytes encode() writes. Example: id 3 takes 2 bytes,
            // commentType 1 takes 2, a tagType number below 128 takes 2, and content "ok" takes 4
            // (tag, length byte, 2 UTF-8 bytes), for 10 bytes plus unknown fields.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) + CommentStarsType.ADAPTER.encodedSizeWithTag(2, value.commentType) + TagType.ADAPTER.encodedSizeWithTag(3, value.tagType) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.content) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, CommentTag value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            CommentStarsType.ADAPTER.encodeWithTag(writer, 2, value.commentType);
            TagType.ADAPTER.encodeWithTag(writer, 3, value.tagType);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.content);
            // Unknown fields are written verbatim after the four known ones, so a decode-encode
            // round trip keeps them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final CommentTag decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // Tags may arrive in any order, and a repeated known tag overwrites the earlier
                // value; -1 ends the loop.
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.id(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            try {
                                builder.commentType(CommentStarsType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 3:
                            try {
                                builder.tagType(TagType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 4:
                            builder.content(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unknown tags are decoded by their wire type and retained so that
                            // re-encoding reproduces them.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // The region opened by beginMessage() must be closed before build() runs its
                    // required-field check.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public final CommentTag redact(CommentTag value) {
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<CommentTag, Builder> {
        public CommentStarsType commentType;
        public String content;
        public Integer id;
        public TagType tagType;

        public final Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public final Builder commentType(CommentStarsType commentType) {
            this.commentType = commentType;
            return this;
        }

        public final Builder tagType(TagType tagType) {
            this.tagType = tagType;
            return this;
        }

        public final Builder content(String content) {
            this.content = content;
            return this;
        }

        @Override
        public final CommentTag build() {
            // Only null is rejected, so an empty content string passes.
            if (this.id == null || this.commentType == null || this.tagType == null || this.content == null) {
                throw Internal.missingRequiredFields(this.id, "id", this.commentType, "commentType", this.tagType, "tagType", this.content, "content");
            }
            return new CommentTag(this.id, this.commentType, this.tagType, this.content, super.buildUnknownFields());
        }
    }
}

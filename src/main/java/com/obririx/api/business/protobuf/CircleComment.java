/*
 * Immutable Wire protobuf message with four optional fields: an int id, a nested User message, a
 * creation time string and content text. Any field may be null, so build() never throws, and an
 * absent field is skipped by encoding, size, equality, hashing and toString. The nested adapter
 * decodes tags 1 to 4 into a Builder, hands tag 2 to User.ADAPTER, and keeps any other tag as
 * unknown bytes. Redaction also redacts the nested user through User.ADAPTER.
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

public final class CircleComment extends Message<CircleComment, CircleComment.Builder> {
    public static final ProtoAdapter<CircleComment> ADAPTER = new ProtoAdapter_CircleComment();
    public static final Integer DEFAULT_ID = 0;
    public static final String DEFAULT_CREATETIME = "";
    public static final String DEFAULT_CONTENT = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer id;
    /**
     * The nested user is sized, encoded, decoded and redacted by User's own adapter rather than by
     * this class.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.User#ADAPTER", tag = 2)
    public final User user;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String createTime;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String content;

    public CircleComment(Integer id, User user, String createTime, String content) {
        this(id, user, createTime, content, ByteString.EMPTY);
    }

    public CircleComment(Integer id, User user, String createTime, String content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.user = user;
        this.createTime = createTime;
        this.content = content;
    }

    @Override
    public final CircleComment.Builder newBuilder() {
        CircleComment.Builder builder = new CircleComment.Builder();
        builder.id = this.id;
        // The builder gets the same User reference, not a copy of it.
        builder.user = this.user;
        builder.createTime = this.createTime;
        builder.content = this.content;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CircleComment)) {
            return false;
        }
        CircleComment o = (CircleComment) other;
        // Every field goes through Internal.equals, so a field that is null on both sides counts
        // as equal; unknown fields also take part.
        return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.id, o.id) && Internal.equals(this.user, o.user) && Internal.equals(this.createTime, o.createTime) && Internal.equals(this.content, o.content);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means "not computed"; each null field contributes 0 after the
        // multiply by 37.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
            result = result * 37 + (this.user != null ? this.user.hashCode() : 0);
            result = result * 37 + (this.createTime != null ? this.createTime.hashCode() : 0);
            result = result * 37 + (this.content != null ? this.content.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.id != null) builder.append(", id=").append(this.id);
        if (this.user != null) builder.append(", user=").append(this.user);
        if (this.createTime != null) builder.append(", createTime=").append(this.createTime);
        if (this.content != null) builder.append(", content=").append(this.content);
        // With every field null nothing is appended, and StringBuilder.replace clamps its end
        // index to the empty length, giving "CircleComment{}". With only id 7 and content "hi"
        // set, the result is "CircleComment{id=7, content=hi}".
        return builder.replace(0, 2, "CircleComment{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CircleComment, CircleComment.Builder> {
        public Integer id;
        public User user;
        public String createTime;
        public String content;

        public final CircleComment.Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public final CircleComment.Builder user(User user) {
            this.user = user;
            return this;
        }

        public final CircleComment.Builder createTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public final CircleComment.Builder content(String content) {
            this.content = content;
            return this;
        }

        @Override
        public final CircleComment build() {
            // No field is required, so an empty builder yields a message whose fields are all
            // null.
            return new CircleComment(this.id, this.user, this.createTime, this.content, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CircleComment extends ProtoAdapter<CircleComment> {
        ProtoAdapter_CircleComment() {
            super(FieldEncoding.LENGTH_DELIMITED, CircleComment.class);
        }

        @Override
        public final int encodedSize(CircleComment value) {
            // A null field adds no bytes, which matches encode() skipping it. The nested user
            // counts its tag, length prefix and body through User.ADAPTER.
            return (value.id != null ? INT32.encodedSizeWithTag(1, value.id) : 0) + (value.user != null ? User.ADAPTER.encodedSizeWithTag(2, value.user) : 0) + (value.createTime != null ? STRING.encodedSizeWithTag(3, value.createTime) : 0) + (value.content != null ? STRING.encodedSizeWithTag(4, value.content) : 0) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, CircleComment value) throws IOException {
            if (value.id != null) INT32.encodeWithTag(writer, 1, value.id);
            if (value.user != null) User.ADAPTER.encodeWithTag(writer, 2, value.user);
            if (value.createTime != null) STRING.encodeWithTag(writer, 3, value.createTime);
            if (value.content != null) STRING.encodeWithTag(writer, 4, value.content);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final CircleComment decode(ProtoReader reader) throws IOException {
            CircleComment.Builder builder = new CircleComment.Builder();
            long token = reader.beginMessage();
            int tag;
            // nextTag() returns -1 once this message's bytes are used up; beginMessage and
            // endMessage bracket the loop.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.id(INT32.decode(reader));
                        break;
                    case 2:
                        // A repeated tag 2 replaces the earlier user rather than merging with it;
                        // the same holds for the other tags.
                        builder.user(User.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.createTime(STRING.decode(reader));
                        break;
                    case 4:
                        builder.content(STRING.decode(reader));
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
        public final CircleComment redact(CircleComment value) {
            CircleComment.Builder builder = value.newBuilder();
            // Only the nested user is redacted in depth; id, createTime and content are kept as
            // they are, and unknown fields are dropped.
            if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

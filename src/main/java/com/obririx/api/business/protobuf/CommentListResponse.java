/*
 * Defines the Wire protobuf message returned for a page of comments. It holds an ordered list of
 * Comment messages, a has-next flag and the page number, plus unrecognised wire bytes. The Builder
 * starts with an empty mutable list that the adapter's decode() appends to, once per occurrence of
 * tag 1. build() hands that list to the constructor, which stores an immutable copy. No field is
 * required, so build() never rejects, and encodedSize() and encode() cover the same fields in the
 * same order.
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
import java.util.List;

public final class CommentListResponse extends Message<CommentListResponse, CommentListResponse.Builder> {
    public static final ProtoAdapter<CommentListResponse> ADAPTER = new ProtoAdapter_CommentListResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Proto defaults; an absent hasNext or pageNo stays null rather than taking these values.
     */
    public static final Boolean DEFAULT_HASNEXT = false;

    public static final Integer DEFAULT_PAGENO = 0;

    /**
     * 评论列表
     */
    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.Comment#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<Comment> commentList;

    /**
     * 是否有下一页
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean hasNext;

    /**
     * 当前页索引
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer pageNo;

    public CommentListResponse(List<Comment> commentList, Boolean hasNext, Integer pageNo) {
        this(commentList, hasNext, pageNo, ByteString.EMPTY);
    }

    public CommentListResponse(List<Comment> commentList, Boolean hasNext, Integer pageNo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The message holds its own immutable copy of the list, so later changes to the list
        // passed in are not seen.
        this.commentList = Internal.immutableCopyOf("commentList", commentList);
        this.hasNext = hasNext;
        this.pageNo = pageNo;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        // Internal.copyOf gives the builder a mutable copy, because the message's own list cannot
        // be modified.
        builder.commentList = Internal.copyOf("commentList", commentList);
        builder.hasNext = hasNext;
        builder.pageNo = pageNo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommentListResponse)) return false;
        CommentListResponse o = (CommentListResponse) other;
        // commentList is compared element by element through List.equals, so order matters: [a, b]
        // and [b, a] differ.
        return unknownFields().equals(o.unknownFields())
                && commentList.equals(o.commentList)
                && Internal.equals(hasNext, o.hasNext)
                && Internal.equals(pageNo, o.pageNo);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Cached in the inherited field like the other messages, with 0 meaning not yet
            // computed. The list's hash is mixed in between the unknown bytes and the optional
            // fields.
            result = unknownFields().hashCode();
            result = result * 37 + commentList.hashCode();
            result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);
            result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is left out of the text, so a response with no comments, hasNext=false and
        // pageNo=0 prints as CommentListResponse{hasNext=false, pageNo=0}. With every part absent
        // the builder is empty and replace() yields CommentListResponse{}.
        if (!commentList.isEmpty()) builder.append(", commentList=").append(commentList);
        if (hasNext != null) builder.append(", hasNext=").append(hasNext);
        if (pageNo != null) builder.append(", pageNo=").append(pageNo);
        return builder.replace(0, 2, "CommentListResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CommentListResponse, Builder> {
        public List<Comment> commentList;

        public Boolean hasNext;

        public Integer pageNo;

        public Builder() {
            // Starts with a mutable list so decode() and callers can add elements without calling
            // the setter first.
            commentList = Internal.newMutableList();
        }

        /**
         * 评论列表
         */
        public final Builder commentList(List<Comment> commentList) {
            // Rejects lists that contain null elements. The list itself is stored, not copied, so
            // changes made to it before build() still reach the built message.
            Internal.checkElementsNotNull(commentList);
            this.commentList = commentList;
            return this;
        }

        /**
         * 是否有下一页
         */
        public final Builder hasNext(Boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        /**
         * 当前页索引
         */
        public final Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        @Override
        public final CommentListResponse build() {
            return new CommentListResponse(commentList, hasNext, pageNo, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CommentListResponse extends ProtoAdapter<CommentListResponse> {
        ProtoAdapter_CommentListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, CommentListResponse.class);
        }

        @Override
        public final int encodedSize(CommentListResponse value) {
            // asRepeated() sizes each Comment as its own tag-1 entry, so an empty list contributes
            // 0 bytes.
            return Comment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.commentList)
                    + (value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0)
                    + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, CommentListResponse value) throws IOException {
            Comment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.commentList);
            if (value.hasNext != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
            if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final CommentListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 occurrence decodes one Comment and appends it, so wire order
                        // becomes list order.
                        builder.commentList.add(Comment.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.hasNext(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.pageNo(ProtoAdapter.INT32.decode(reader));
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
        public final CommentListResponse redact(CommentListResponse value) {
            Builder builder = value.newBuilder();
            // Each Comment in the builder's copy is replaced by its redacted form through
            // Comment.ADAPTER, and then the unknown bytes are dropped.
            Internal.redactElements(builder.commentList, Comment.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

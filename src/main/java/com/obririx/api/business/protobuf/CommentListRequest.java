/*
 * Defines the Wire protobuf message that asks for one page of comments on a target. It is an
 * immutable value holding page number, page size, comment type, target string and query state,
 * plus any unrecognised wire bytes. Instances come from the Builder, whose build() rejects a
 * missing commentType or target, or from the nested adapter. The adapter's decode() fills a
 * Builder tag by tag and then calls that same build(). encodedSize() and encode() must agree field
 * for field, and newBuilder() copies every field and the unknown bytes back into a Builder so a
 * message can be edited and rebuilt.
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

public final class CommentListRequest extends Message<CommentListRequest, CommentListRequest.Builder> {
    /**
     * Created at class initialisation, before any instance exists, and passed to the superclass by
     * every constructor.
     */
    public static final ProtoAdapter<CommentListRequest> ADAPTER = new ProtoAdapter_CommentListRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Proto default values; neither the constructors nor the builder apply them, so an absent
     * field stays null in the message rather than taking these values.
     */
    public static final Integer DEFAULT_PAGENO = 0;

    public static final Integer DEFAULT_PAGESIZE = 0;

    public static final CommentType DEFAULT_COMMENTTYPE = CommentType.C_GUIDER;

    public static final String DEFAULT_TARGET = "";

    public static final CommentListQueryState DEFAULT_QUERYSTATE = CommentListQueryState.ALL;

    /**
     * 评论页数
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer pageNo;

    /**
     * 每页评论数量
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer pageSize;

    /**
     * 评论类型 (必填)
     */
    @WireField(
            tag = 3,
            adapter = "com.obririx.api.business.protobuf.CommentType#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final CommentType commentType;

    /**
     * 评论主体 (必填)
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String target;

    /**
     * 评论状态
     */
    @WireField(
            tag = 5,
            adapter = "com.obririx.api.business.protobuf.CommentListQueryState#ADAPTER"
    )
    public final CommentListQueryState queryState;

    public CommentListRequest(Integer pageNo, Integer pageSize, CommentType commentType, String target, CommentListQueryState queryState) {
        this(pageNo, pageSize, commentType, target, queryState, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given with no checks. Callers must pass non-null commentType and
     * target, because equals(), hashCode(), toString() and the adapter use those two fields
     * without null tests; only Builder.build() enforces this.
     */
    public CommentListRequest(Integer pageNo, Integer pageSize, CommentType commentType, String target, CommentListQueryState queryState, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.commentType = commentType;
        this.target = target;
        this.queryState = queryState;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.pageNo = pageNo;
        builder.pageSize = pageSize;
        builder.commentType = commentType;
        builder.target = target;
        builder.queryState = queryState;
        // Carries the unknown bytes over so that rebuilding keeps fields that were not recognised
        // while decoding.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommentListRequest)) return false;
        CommentListRequest o = (CommentListRequest) other;
        // Compares the unknown bytes first, then each field. The optional fields go through
        // Internal.equals because they may be null, while commentType and target are compared
        // directly.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(pageNo, o.pageNo)
                && Internal.equals(pageSize, o.pageSize)
                && commentType.equals(o.commentType)
                && target.equals(o.target)
                && Internal.equals(queryState, o.queryState);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose real hash is 0 recomputes on every call. Each step multiplies by 37 and
        // adds the next field's hash, with null counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            result = result * 37 + commentType.hashCode();
            result = result * 37 + target.hashCode();
            result = result * 37 + (queryState != null ? queryState.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", " so the first two characters can be swapped for the class
        // prefix. For example, pageNo=1, commentType=C_GUIDER, target="abc" prints as
        // CommentListRequest{pageNo=1, commentType=C_GUIDER, target=abc}.
        if (pageNo != null) builder.append(", pageNo=").append(pageNo);
        if (pageSize != null) builder.append(", pageSize=").append(pageSize);
        builder.append(", commentType=").append(commentType);
        builder.append(", target=").append(target);
        if (queryState != null) builder.append(", queryState=").append(queryState);
        return builder.replace(0, 2, "CommentListRequest{").append('}').toString();
    }

    /**
     * Mutable holder with no checks; each setter returns this for chaining, and only build()
     * validates.
     */
    public static final class Builder extends Message.Builder<CommentListRequest, Builder> {
        public Integer pageNo;

        public Integer pageSize;

        public CommentType commentType;

        public String target;

        public CommentListQueryState queryState;

        public final Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public final Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public final Builder commentType(CommentType commentType) {
            this.commentType = commentType;
            return this;
        }

        public final Builder target(String target) {
            this.target = target;
            return this;
        }

        public final Builder queryState(CommentListQueryState queryState) {
            this.queryState = queryState;
            return this;
        }

        @Override
        public final CommentListRequest build() {
            // Both required fields must be set. Internal.missingRequiredFields names every null
            // one in the thrown exception, so a builder with neither set reports both commentType
            // and target.
            if (commentType == null
                    || target == null) {
                throw Internal.missingRequiredFields(commentType, "commentType",
                        target, "target");
            }
            return new CommentListRequest(pageNo, pageSize, commentType, target, queryState, super.buildUnknownFields());
        }
    }

    /**
     * Length-delimited codec for the message. Because decode() builds through Builder, a payload
     * missing tag 3 or tag 4 fails the same required-field check.
     */
    private static final class ProtoAdapter_CommentListRequest extends ProtoAdapter<CommentListRequest> {
        ProtoAdapter_CommentListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, CommentListRequest.class);
        }

        @Override
        public final int encodedSize(CommentListRequest value) {
            // Null optional fields add 0 bytes, while the required fields and the unknown bytes
            // are always counted, matching exactly what encode() writes.
            return (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.pageNo) : 0)
                    + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageSize) : 0)
                    + CommentType.ADAPTER.encodedSizeWithTag(3, value.commentType)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.target)
                    + (value.queryState != null ? CommentListQueryState.ADAPTER.encodedSizeWithTag(5, value.queryState) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, CommentListRequest value) throws IOException {
            if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pageNo);
            if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageSize);
            // Written without a null check, since build() guarantees a value is present.
            CommentType.ADAPTER.encodeWithTag(writer, 3, value.commentType);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.target);
            if (value.queryState != null) CommentListQueryState.ADAPTER.encodeWithTag(writer, 5, value.queryState);
            // Unknown bytes are appended after the known fields so they survive a decode and
            // encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final CommentListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage() must be handed to endMessage() after the loop.
            // nextTag() returns -1 once the message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        builder.pageNo(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.pageSize(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        try {
                            builder.commentType(CommentType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 4:
                        builder.target(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        try {
                            builder.queryState(CommentListQueryState.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    default:
                        // Any other tag is read raw in its own wire encoding and kept as an
                        // unknown field.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final CommentListRequest redact(CommentListRequest value) {
            // Redaction keeps every declared field, including the required ones so build() still
            // succeeds, and drops only the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

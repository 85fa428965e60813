/*
 * Carries a like or unlike action: a required circle item id and a required flag, where true likes
 * and false unlikes. The Builder enforces both fields in build().
 * ProtoAdapter_CircleInfoLikeRequest writes tag 1, then tag 2, then any unknown bytes. It decodes
 * back through the same Builder, so an encoded request missing either field fails to decode.
 * newBuilder turns an instance back into a Builder, and redact relies on it to drop unknown
 * fields.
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
 * 点赞 / 取消点赞请求
 */
public final class CircleInfoLikeRequest extends Message<CircleInfoLikeRequest, CircleInfoLikeRequest.Builder> {
    public static final ProtoAdapter<CircleInfoLikeRequest> ADAPTER = new ProtoAdapter_CircleInfoLikeRequest();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by this class: an unset circleId or like makes build() throw
     * instead of falling back to 0 or false.
     */
    public static final Integer DEFAULT_CIRCLEID = 0;

    public static final Boolean DEFAULT_LIKE = false;

    /**
     * 具体的item id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer circleId;

    /**
     * 是否点赞 true 点赞 false 取消点赞
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.REQUIRED
    )
    public final Boolean like;

    public CircleInfoLikeRequest(Integer circleId, Boolean like) {
        this(circleId, like, ByteString.EMPTY);
    }

    public CircleInfoLikeRequest(Integer circleId, Boolean like, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.circleId = circleId;
        this.like = like;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.circleId = circleId;
        builder.like = like;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CircleInfoLikeRequest)) return false;
        CircleInfoLikeRequest o = (CircleInfoLikeRequest) other;
        // Both fields are dereferenced directly, relying on build() refusing nulls; equality also
        // requires identical unknown bytes.
        return unknownFields().equals(o.unknownFields())
                && circleId.equals(o.circleId)
                && like.equals(o.like);
    }

    @Override
    public int hashCode() {
        // The value is cached in Message's hashCode field and computed once, unless the result is
        // 0, in which case it is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + circleId.hashCode();
            result = result * 37 + like.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", circleId=").append(circleId);
        builder.append(", like=").append(like);
        // Produces output such as "CircleInfoLikeRequest{circleId=5, like=true}" after the leading
        // ", " is replaced.
        return builder.replace(0, 2, "CircleInfoLikeRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CircleInfoLikeRequest, Builder> {
        public Integer circleId;

        public Boolean like;

        public Builder() {
        }

        /**
         * 具体的item id
         */
        public Builder circleId(Integer circleId) {
            this.circleId = circleId;
            return this;
        }

        /**
         * 是否点赞 true 点赞 false 取消点赞
         */
        public Builder like(Boolean like) {
            this.like = like;
            return this;
        }

        @Override
        public CircleInfoLikeRequest build() {
            // A request without an item id or without the flag throws, naming each missing field.
            // A decoded request lacking tag 1 or tag 2 fails here the same way.
            if (circleId == null
                    || like == null) {
                throw Internal.missingRequiredFields(circleId, "circleId",
                        like, "like");
            }
            return new CircleInfoLikeRequest(circleId, like, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CircleInfoLikeRequest extends ProtoAdapter<CircleInfoLikeRequest> {
        ProtoAdapter_CircleInfoLikeRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, CircleInfoLikeRequest.class);
        }

        @Override
        public int encodedSize(CircleInfoLikeRequest value) {
            // Both fields are sized unconditionally because they are required. circleId=5 and
            // like=true give 2 + 2 = 4 bytes before unknown fields, while a negative id such as -1
            // takes 10 varint bytes, or 11 with its key.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.circleId)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.like)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CircleInfoLikeRequest value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.circleId);
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.like);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CircleInfoLikeRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop reads until nextTag returns -1. A second tag 1 or tag 2 overwrites the
            // first, and any other tag is preserved as an unknown field.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.circleId(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.like(ProtoAdapter.BOOL.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public CircleInfoLikeRequest redact(CircleInfoLikeRequest value) {
            Builder builder = value.newBuilder();
            // circleId and like are kept, and only the unknown fields are removed before
            // rebuilding.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

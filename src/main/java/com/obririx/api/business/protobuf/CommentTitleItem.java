/*
 * Pairs a required integer commentCount with an optional float commentStar and round-trips them
 * through protobuf with Wire. The constructor, equals, hashCode, toString and the adapter each
 * accept a null commentStar, and the encoder leaves a null star out of the bytes entirely. build()
 * insists only on the count. Unknown tags met while decoding are carried along and written back on
 * encode.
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

public final class CommentTitleItem extends Message<CommentTitleItem, CommentTitleItem.Builder> {
    public static final ProtoAdapter<CommentTitleItem> ADAPTER = new ProtoAdapter_CommentTitleItem();
    public static final Integer DEFAULT_COMMENTCOUNT = 0;
    /**
     * No code here substitutes DEFAULT_COMMENTSTAR for a null commentStar, so an unset star stays
     * null instead of becoming 0.0.
     */
    public static final Float DEFAULT_COMMENTSTAR = Float.valueOf(0.0f);
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED)
    public final Integer commentCount;
    /**
     * Without a REQUIRED label the field is optional and may be null.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#FLOAT")
    public final Float commentStar;

    public CommentTitleItem(Integer commentCount, Float commentStar) {
        this(commentCount, commentStar, ByteString.EMPTY);
    }

    public CommentTitleItem(Integer commentCount, Float commentStar, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.commentCount = commentCount;
        this.commentStar = commentStar;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.commentCount = this.commentCount;
        builder.commentStar = this.commentStar;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CommentTitleItem)) {
            return false;
        }
        CommentTitleItem o = (CommentTitleItem) other;
        // commentStar is compared null-safely, so two items that both lack a star are equal when
        // their counts and unknown fields match.
        return unknownFields().equals(o.unknownFields()) && this.commentCount.equals(o.commentCount) && Internal.equals(this.commentStar, o.commentStar);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // A null star adds 0 to the hash.
        result = (((unknownFields().hashCode() * 37) + this.commentCount.hashCode()) * 37) + (this.commentStar != null ? this.commentStar.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", commentCount=");
        builder.append(this.commentCount);
        // The star is left out of the output when null, e.g. "CommentTitleItem{commentCount=12}".
        if (this.commentStar != null) {
            builder.append(", commentStar=");
            builder.append(this.commentStar);
        }
        return builder.replace(0, 2, "CommentTitleItem{").append('}').toString();
    }

    private static final class ProtoAdapter_CommentTitleItem extends ProtoAdapter<CommentTitleItem> {
        ProtoAdapter_CommentTitleItem() {
            super(FieldEncoding.LENGTH_DELIMITED, CommentTitleItem.class);
        }

        @Override
        public final int encodedSize(CommentTitleItem value) {
            // FLOAT is a fixed 32-bit type, so a present star takes 5 bytes (1 tag byte plus 4).
            // Example: commentCount 12 with star 4.5 gives 2 + 5 = 7 bytes plus unknown fields; a
            // negative count takes 11 bytes for its own field.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.commentCount) + (value.commentStar != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.commentStar) : 0) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, CommentTitleItem value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.commentCount);
            // Skipping a null star leaves it absent on the wire, so a decoder sees it unset, not
            // 0.0.
            if (value.commentStar != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.commentStar);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final CommentTitleItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.commentCount(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            // If tag 2 appears more than once, the last value wins.
                            builder.commentStar(ProtoAdapter.FLOAT.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            // Unknown tags are read by wire type and kept for re-encoding.
                            builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    // After the message region closes, build() throws if tag 1 never appeared.
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public final CommentTitleItem redact(CommentTitleItem value) {
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<CommentTitleItem, Builder> {
        public Integer commentCount;
        public Float commentStar;

        public final Builder commentCount(Integer commentCount) {
            this.commentCount = commentCount;
            return this;
        }

        public final Builder commentStar(Float commentStar) {
            this.commentStar = commentStar;
            return this;
        }

        @Override
        public final CommentTitleItem build() {
            // Only commentCount is required; a missing star still builds and stays null.
            if (this.commentCount != null) {
                return new CommentTitleItem(this.commentCount, this.commentStar, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(this.commentCount, "commentCount");
        }
    }
}

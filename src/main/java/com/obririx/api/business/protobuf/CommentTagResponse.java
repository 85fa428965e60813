/*
 * Wraps a list of CommentTag messages, carried as repeated tag 1, for transfer in protobuf form.
 * Decoding appends one element for each tag-1 entry in arrival order. An empty or absent list is
 * valid, since build() checks nothing. Redaction recurses into every element through CommentTag's
 * adapter before it drops this message's unknown fields.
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

public final class CommentTagResponse extends Message<CommentTagResponse, CommentTagResponse.Builder> {
    public static final ProtoAdapter<CommentTagResponse> ADAPTER = new ProtoAdapter_CommentTagResponse();
    private static final long serialVersionUID = 0;
    @WireField(tag = 1, adapter = "com.obririx.api.business.protobuf.CommentTag#ADAPTER", label = WireField.Label.REPEATED)
    public final List<CommentTag> commentTag;

    public CommentTagResponse(List<CommentTag> commentTag) {
        this(commentTag, ByteString.EMPTY);
    }

    public CommentTagResponse(List<CommentTag> commentTag, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.commentTag = Internal.immutableCopyOf("commentTag", commentTag);
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.commentTag = Internal.copyOf("commentTag", this.commentTag);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CommentTagResponse)) {
            return false;
        }
        CommentTagResponse o = (CommentTagResponse) other;
        // List equality depends on order, so the same tags in a different order give unequal
        // messages.
        return unknownFields().equals(o.unknownFields()) && this.commentTag.equals(o.commentTag);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = (unknownFields().hashCode() * 37) + this.commentTag.hashCode();
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list appends nothing; replace(0, 2, ...) on the empty builder then clamps the
        // end to length 0 and yields "CommentTagResponse{}".
        if (!this.commentTag.isEmpty()) {
            builder.append(", commentTag=");
            builder.append(this.commentTag);
        }
        return builder.replace(0, 2, "CommentTagResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_CommentTagResponse extends ProtoAdapter<CommentTagResponse> {
        ProtoAdapter_CommentTagResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, CommentTagResponse.class);
        }

        @Override
        public final int encodedSize(CommentTagResponse value) {
            // Each element is written as its own length-prefixed tag-1 entry, so the size is the
            // sum over all elements plus the unknown bytes; an empty list adds 0.
            return CommentTag.ADAPTER.asRepeated().encodedSizeWithTag(1, value.commentTag) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, CommentTagResponse value) throws IOException {
            CommentTag.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.commentTag);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final CommentTagResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    // Each tag-1 entry holds one nested CommentTag. If that element lacks a
                    // required field, its build() throws and the exception ends this whole decode.
                    builder.commentTag.add(CommentTag.ADAPTER.decode(reader));
                }
            }
        }

        @Override
        public final CommentTagResponse redact(CommentTagResponse value) {
            Builder newBuilder = value.newBuilder();
            // Elements are redacted in the builder's list before the response is rebuilt.
            Internal.redactElements(newBuilder.commentTag, CommentTag.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<CommentTagResponse, Builder> {
        /**
         * Starts as an empty mutable list so that decode() can append to it directly.
         */
        public List<CommentTag> commentTag = Internal.newMutableList();

        /**
         * A list containing a null element is rejected; otherwise the caller's list object itself
         * is stored, not a copy.
         */
        public final Builder commentTag(List<CommentTag> commentTag) {
            Internal.checkElementsNotNull(commentTag);
            this.commentTag = commentTag;
            return this;
        }

        @Override
        public final CommentTagResponse build() {
            return new CommentTagResponse(this.commentTag, super.buildUnknownFields());
        }
    }
}

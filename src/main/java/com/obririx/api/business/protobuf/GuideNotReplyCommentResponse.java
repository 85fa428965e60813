/*
 * Holds a single required 32-bit count and converts it to and from protobuf bytes through the Wire
 * runtime. Instances come from the public constructors or from Builder.build(), which rejects a
 * missing count. The adapter in ADAPTER writes tag 1 and then any unknown-field bytes, and it
 * reads by looping over tags into a Builder before building. Unknown fields travel with each
 * instance, so they count toward equality, hashing, size and encoding, and newBuilder() copies
 * them so an edited copy keeps them.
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

public final class GuideNotReplyCommentResponse extends Message<GuideNotReplyCommentResponse, GuideNotReplyCommentResponse.Builder> {
    /**
     * Shared adapter passed to the Message superclass by every constructor; encoding, decoding and
     * redaction of instances go through it.
     */
    public static final ProtoAdapter<GuideNotReplyCommentResponse> ADAPTER = new ProtoAdapter_GuideNotReplyCommentResponse();
    /**
     * Protobuf default for count; decode does not substitute it, so a message without tag 1 makes
     * build() fail.
     */
    public static final Integer DEFAULT_COUNT = 0;
    private static final long serialVersionUID = 0L;
    /**
     * Required int32 at tag 1; this number must match the literal 1 used in the adapter's
     * encodedSize, encode and decode.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED)
    public final Integer count;

    public GuideNotReplyCommentResponse(Integer count) {
        this(count, ByteString.EMPTY);
    }

    /**
     * Keeps the raw bytes of fields this type does not know, so they survive a decode and
     * re-encode round trip.
     */
    public GuideNotReplyCommentResponse(Integer count, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.count = count;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.count = count;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GuideNotReplyCommentResponse)) {
            return false;
        }
        GuideNotReplyCommentResponse o = (GuideNotReplyCommentResponse) other;
        // Equal only when count and the kept unknown bytes both match; count is compared directly
        // because build() refuses a null one.
        return unknownFields().equals(o.unknownFields())
                && count.equals(o.count);
    }

    @Override
    public final int hashCode() {
        // The hashCode field inherited from Message caches the result, and 0 means not yet
        // computed, so a hash that really comes out as 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + count.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", count=").append(count);
        // The text starts with a separator, and replacing its first two characters turns ",
        // count=5" into "GuideNotReplyCommentResponse{count=5}" once the brace is appended.
        return builder.replace(0, 2, "GuideNotReplyCommentResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GuideNotReplyCommentResponse, Builder> {
        public Integer count;

        public final Builder count(Integer count) {
            this.count = count;
            return this;
        }

        @Override
        public final GuideNotReplyCommentResponse build() {
            // A missing required field stops the build with an exception naming it, which is also
            // what a decoded message lacking tag 1 runs into.
            if (count == null) {
                throw Internal.missingRequiredFields(count, "count");
            }
            return new GuideNotReplyCommentResponse(count, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GuideNotReplyCommentResponse extends ProtoAdapter<GuideNotReplyCommentResponse> {
        ProtoAdapter_GuideNotReplyCommentResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideNotReplyCommentResponse.class);
        }

        @Override
        public final int encodedSize(GuideNotReplyCommentResponse value) {
            // One tag byte plus the varint of count, so count 5 takes 2 bytes; a negative int32
            // takes a 10-byte varint.
            return INT32.encodedSizeWithTag(1, value.count)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, GuideNotReplyCommentResponse value) throws IOException {
            INT32.encodeWithTag(writer, 1, value.count);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final GuideNotReplyCommentResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of the message; a repeated tag 1 overwrites the
            // earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.count(INT32.decode(reader)); break;
                    default: {
                        // Unrecognized tags are read with their own wire encoding and kept on the
                        // builder instead of being dropped.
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
        public final GuideNotReplyCommentResponse redact(GuideNotReplyCommentResponse value) {
            Builder builder = value.newBuilder();
            // Redaction only drops unknown fields; count is kept because it is not marked as
            // redacted.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

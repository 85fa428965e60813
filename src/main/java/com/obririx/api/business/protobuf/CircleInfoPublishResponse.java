/*
 * Immutable protobuf message holding at most one CircleInfoItem under field tag 1. A nested Wire
 * ProtoAdapter sizes, writes, reads and redacts it, and a Builder gathers the field and any
 * unknown fields until build(). Decoding fills the Builder tag by tag and ends in build(), which
 * calls the two-argument constructor. newBuilder() goes the other way, copying the field and the
 * unknown bytes into a fresh Builder so an edited copy can be made. Tags the reader does not know
 * are kept as raw bytes and written back after tag 1, so re-encoding preserves them.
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

public final class CircleInfoPublishResponse extends Message<CircleInfoPublishResponse, CircleInfoPublishResponse.Builder> {
    /**
     * Shared, stateless adapter; both constructors hand it to Message, so the base type's encoding
     * goes through ProtoAdapter_CircleInfoPublishResponse.
     */
    public static final ProtoAdapter<CircleInfoPublishResponse> ADAPTER = new ProtoAdapter_CircleInfoPublishResponse();
    private static final long serialVersionUID = 0;
    /**
     * Optional field with no label, so null means absent: every method below checks for null and
     * then skips the field instead of writing, hashing or printing it.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.CircleInfoItem#ADAPTER", tag = 1)
    public final CircleInfoItem circleInfoItem;

    /**
     * With ByteString.EMPTY as the unknown fields, nothing extra is added to encodedSize or
     * encode.
     */
    public CircleInfoPublishResponse(CircleInfoItem circleInfoItem) {
        this(circleInfoItem, ByteString.EMPTY);
    }

    public CircleInfoPublishResponse(CircleInfoItem circleInfoItem, ByteString byteString) {
        super(ADAPTER, byteString);
        this.circleInfoItem = circleInfoItem;
    }

    /**
     * The Builder gets the same CircleInfoItem reference; setting a new item on it does not touch
     * this message.
     */
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.circleInfoItem = this.circleInfoItem;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CircleInfoPublishResponse)) {
            return false;
        }
        CircleInfoPublishResponse circleInfoPublishResponse = (CircleInfoPublishResponse) obj;
        // Equal only when both the unknown bytes and the item match; Internal.equals counts two
        // nulls as equal.
        if (!unknownFields().equals(circleInfoPublishResponse.unknownFields()) || !Internal.equals(this.circleInfoItem, circleInfoPublishResponse.circleInfoItem)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The cached hash lives in Message and 0 means not computed yet, so a message whose real
        // hash is 0 is recomputed on each call, with the same result.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.circleInfoItem != null ? this.circleInfoItem.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Each field is appended with a leading ", " that replace() below turns into the type
        // name; with a null item the builder is empty and the result is
        // CircleInfoPublishResponse{}.
        if (this.circleInfoItem != null) {
            sb.append(", circleInfoItem=");
            sb.append(this.circleInfoItem);
        }
        StringBuilder replace = sb.replace(0, 2, "CircleInfoPublishResponse{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_CircleInfoPublishResponse extends ProtoAdapter<CircleInfoPublishResponse> {
        ProtoAdapter_CircleInfoPublishResponse() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, CircleInfoPublishResponse.class);
        }

        /**
         * Must equal exactly what encode writes, because the writer uses this size as the length
         * prefix when the message is nested: the tag, length and body of the item if present, plus
         * the raw unknown bytes.
         */
        public final int encodedSize(CircleInfoPublishResponse circleInfoPublishResponse) {
            int i;
            if (circleInfoPublishResponse.circleInfoItem != null) {
                i = CircleInfoItem.ADAPTER.encodedSizeWithTag(1, circleInfoPublishResponse.circleInfoItem);
            } else {
                i = 0;
            }
            return i + circleInfoPublishResponse.unknownFields().size();
        }

        public final void encode(ProtoWriter protoWriter, CircleInfoPublishResponse circleInfoPublishResponse) throws IOException {
            if (circleInfoPublishResponse.circleInfoItem != null) {
                CircleInfoItem.ADAPTER.encodeWithTag(protoWriter, 1, circleInfoPublishResponse.circleInfoItem);
            }
            // Unknown fields are already-encoded tag and value bytes, so they are copied verbatim
            // after the known field.
            protoWriter.writeBytes(circleInfoPublishResponse.unknownFields());
        }

        public final CircleInfoPublishResponse decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message ends. nextTag returns -1 at that limit, and
            // endMessage must get the same token back to restore the outer reader.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    // The wire type of the unknown tag picks a raw adapter that reads the value
                    // without a schema, and the Builder keeps it for re-encoding.
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // If tag 1 appears more than once, the setter overwrites, so the last item
                    // read wins.
                    builder.circleInfoItem(CircleInfoItem.ADAPTER.decode(protoReader));
                }
            }
        }

        /**
         * Returns a copy with the nested item redacted by its own adapter and all unknown fields
         * dropped.
         */
        public final CircleInfoPublishResponse redact(CircleInfoPublishResponse circleInfoPublishResponse) {
            Builder newBuilder = circleInfoPublishResponse.newBuilder();
            if (newBuilder.circleInfoItem != null) {
                newBuilder.circleInfoItem = CircleInfoItem.ADAPTER.redact(newBuilder.circleInfoItem);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<CircleInfoPublishResponse, Builder> {
        /**
         * Decode and newBuilder write this public field directly, and build() passes whatever is
         * here, null included.
         */
        public CircleInfoItem circleInfoItem;

        public final Builder circleInfoItem(CircleInfoItem circleInfoItem) {
            this.circleInfoItem = circleInfoItem;
            return this;
        }

        public final CircleInfoPublishResponse build() {
            return new CircleInfoPublishResponse(this.circleInfoItem, super.buildUnknownFields());
        }
    }
}

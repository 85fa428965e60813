/*
 * Carries one optional int32 scheduling id and serializes it with Wire under tag 1. The nested
 * adapter writes tag 1 only when the id is non-null, then appends any unknown fields kept from an
 * earlier decode. Decode reads tags until the message ends and routes them into a Builder, whose
 * build creates the immutable message. newBuilder copies the id and unknown fields back into a
 * builder for edits, and hashCode is computed lazily and cached.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SchedulingRequest extends Message<SchedulingRequest, SchedulingRequest.Builder> {
    public static final ProtoAdapter<SchedulingRequest> ADAPTER = new ProtoAdapter_SchedulingRequest();

    private static final long serialVersionUID = 0L;

    /**
     * An absent tag 1 leaves schedulingId null after decode; neither the decoder nor the
     * constructor puts this zero value in its place.
     */
    public static final Integer DEFAULT_SCHEDULINGID = 0;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer schedulingId;

    public SchedulingRequest(Integer schedulingId) {
        this(schedulingId, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes of tags this class does not know; they are kept through
     * encoding and take part in equality.
     */
    public SchedulingRequest(Integer schedulingId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.schedulingId = schedulingId;
    }

    @Override
    public final SchedulingRequest.Builder newBuilder() {
        SchedulingRequest.Builder builder = new SchedulingRequest.Builder();
        builder.schedulingId = schedulingId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object cobj) {
        if (cobj == this) {
            return true;
        }

        if (!(cobj instanceof SchedulingRequest)) {
            return false;
        }

        SchedulingRequest restJSON = (SchedulingRequest) cobj;

        // Equal ids with different retained unknown bytes compare unequal, and two null ids
        // compare equal.
        return unknownFields().equals(restJSON.unknownFields()) &&
                Internal.equals(schedulingId, restJSON.schedulingId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means not yet computed. Example: with unknown-field hash u and schedulingId 5, the
        // result is u*37 + 5, since an Integer hashes to its own value.
        if (result == 0) {
            result = unknownFields().hashCode();
            int scaled = result * 37;
            Integer object = this.schedulingId;
            result = scaled + (object != null ? object.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        if (schedulingId != null) {
            builder.append(", schedulingId=").append(schedulingId);
        }

        // With schedulingId 5 this gives "SchedulingRequest{schedulingId=5}"; with a null id it
        // gives "SchedulingRequest{}".
        return builder.replace(0, 2, "SchedulingRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_SchedulingRequest extends ProtoAdapter<SchedulingRequest> {
        ProtoAdapter_SchedulingRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, SchedulingRequest.class);
        }

        @Override
        public final int encodedSize(SchedulingRequest response) {
            // Matches encode: a null id contributes 0 bytes, and unknown bytes count at their raw
            // size.
            return (response.schedulingId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, response.schedulingId) : 0) + response.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, SchedulingRequest response) throws IOException {
            if (response.schedulingId != null) {
                // int32 is written as a varint, so a negative id takes the full ten-byte form
                // while small positive ids take one byte.
                ProtoAdapter.INT32.encodeWithTag(writer, 1, response.schedulingId);
            }

            writer.writeBytes(response.unknownFields());
        }

        @Override
        public final SchedulingRequest decode(ProtoReader reader) throws IOException {
            SchedulingRequest.Builder builder = new SchedulingRequest.Builder();
            long token = reader.beginMessage();

            // If tag 1 occurs more than once, the last value wins because the setter overwrites.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.schedulingId(ProtoAdapter.INT32.decode(reader));
                        break;

                    default:
                        // An unknown tag is decoded raw by its wire encoding and kept on the
                        // builder, so re-encoding preserves it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }

            reader.endMessage(token);

            return builder.build();
        }

        @Override
        public final SchedulingRequest redact(SchedulingRequest response) {
            SchedulingRequest.Builder builder = response.newBuilder();

            // Only the unknown fields are removed; schedulingId is kept as is.
            builder.clearUnknownFields();

            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SchedulingRequest, SchedulingRequest.Builder> {
        public Integer schedulingId;

        public final SchedulingRequest.Builder schedulingId(Integer schedulingId) {
            this.schedulingId = schedulingId;

            return this;
        }

        @Override
        public final SchedulingRequest build() {
            // buildUnknownFields collects whatever was added through addUnknownField or
            // addUnknownFields.
            return new SchedulingRequest(schedulingId, super.buildUnknownFields());
        }
    }
}

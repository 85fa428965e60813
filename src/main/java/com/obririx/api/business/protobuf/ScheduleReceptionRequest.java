/*
 * Carries one optional 32-bit schedule id as a protobuf message. It has three parts: an immutable
 * value class, a Builder that assembles the value, and a ProtoAdapter that turns it into wire
 * bytes and back. Decoding fills a Builder and calls build, and newBuilder goes the other way so a
 * message can be copied and changed. Tags the adapter does not recognise are kept as unknown
 * fields and written back after the known field. Only redact drops them.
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

public final class ScheduleReceptionRequest extends Message<ScheduleReceptionRequest, ScheduleReceptionRequest.Builder> {
    /**
     * There is one adapter instance for the type, and every constructor passes it to the
     * superclass. Encoding, sizing and decoding all go through it.
     */
    public static final ProtoAdapter<ScheduleReceptionRequest> ADAPTER = new ProtoAdapter_ScheduleReceptionRequest();
    public static final Integer DEFAULT_SCHEDULEID = 0;
    private static final long serialVersionUID = 0;
    /**
     * A null scheduleId means the field was absent. It is then left out of encoding, size and
     * toString instead of being replaced by DEFAULT_SCHEDULEID.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer scheduleId;

    public ScheduleReceptionRequest(Integer scheduleId) {
        this(scheduleId, ByteString.EMPTY);
    }

    public ScheduleReceptionRequest(Integer scheduleId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.scheduleId = scheduleId;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.scheduleId = this.scheduleId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ScheduleReceptionRequest)) {
            return false;
        }
        ScheduleReceptionRequest o = (ScheduleReceptionRequest) other;
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.scheduleId, o.scheduleId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose hash works out to 0 is recomputed on every call. For scheduleId 5 the
        // result is unknownFields().hashCode() * 37 + 5.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = ((unknownFields().hashCode() * 37)
                + (this.scheduleId != null ? this.scheduleId.hashCode() : 0));
        this.hashCode = result2;
        return result2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.scheduleId != null) {
            builder.append(", scheduleId=").append(this.scheduleId);
        }
        // Each present field is prefixed with ", ", and replace swaps those first two characters
        // for the type name and brace, giving ScheduleReceptionRequest{scheduleId=5}. With no
        // field set the buffer is empty, replace clamps its end to the length, and the result is
        // ScheduleReceptionRequest{}.
        return builder.replace(0, 2, "ScheduleReceptionRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_ScheduleReceptionRequest extends ProtoAdapter<ScheduleReceptionRequest> {
        ProtoAdapter_ScheduleReceptionRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ScheduleReceptionRequest.class);
        }

        @Override
        public final int encodedSize(ScheduleReceptionRequest value) {
            // This must match what encode writes. For scheduleId 5 that is one key byte for tag 1
            // plus one varint byte, 2 in all, while a negative id such as -1 takes ten varint
            // bytes, 11 in all.
            return (value.scheduleId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.scheduleId) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ScheduleReceptionRequest value) throws IOException {
            if (value.scheduleId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.scheduleId);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final ScheduleReceptionRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must go back to endMessage, and nextTag returns -1 once
            // this message's bytes are used up. If tag 1 appears twice, the value read last wins.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.scheduleId(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with its raw encoding and stored, so
                        // re-encoding keeps it instead of losing it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final ScheduleReceptionRequest redact(ScheduleReceptionRequest value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are removed, and scheduleId is kept as it is.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ScheduleReceptionRequest, Builder> {
        public Integer scheduleId;

        public final Builder scheduleId(Integer scheduleId) {
            this.scheduleId = scheduleId;
            return this;
        }

        @Override
        public final ScheduleReceptionRequest build() {
            return new ScheduleReceptionRequest(this.scheduleId, super.buildUnknownFields());
        }
    }
}

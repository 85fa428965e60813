/*
 * Carries a request for one day's schedule as a protobuf message with two optional int32 fields, a
 * day number and an itinerary id, encoded with the Wire library. A Builder collects the values,
 * and build never rejects input, so either field may stay null. A null field is left out of
 * encoding, size and the string form, and hashes as 0. The nested adapter decodes tag by tag into
 * a Builder and encodes tags 1 and 2, followed by any unrecognised fields kept as raw bytes.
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

public final class DaySchedulingRequest extends Message<DaySchedulingRequest, DaySchedulingRequest.Builder> {
    public static final ProtoAdapter<DaySchedulingRequest> ADAPTER = new ProtoAdapter_DaySchedulingRequest();
    /**
     * Schema defaults; build does not apply them, so an unset field stays null rather than
     * becoming 0.
     */
    public static final Integer DEFAULT_DAYNO = 0;
    public static final Integer DEFAULT_ITINERARYID = 0;
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer dayNo;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer itineraryId;

    public DaySchedulingRequest(Integer dayNo, Integer itineraryId) {
        this(dayNo, itineraryId, ByteString.EMPTY);
    }

    public DaySchedulingRequest(Integer dayNo, Integer itineraryId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.dayNo = dayNo;
        this.itineraryId = itineraryId;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.dayNo = this.dayNo;
        builder.itineraryId = this.itineraryId;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof DaySchedulingRequest)) {
            return false;
        }
        DaySchedulingRequest request = (DaySchedulingRequest)other;
        // Internal.equals treats two nulls as equal, so a request with neither field set equals
        // another with neither set when their unknown bytes match.
        return this.unknownFields().equals(request.unknownFields()) && Internal.equals(this.dayNo, request.dayNo) && Internal.equals(this.itineraryId, request.itineraryId);
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited field; 0 marks not yet computed, so a true hash of 0 is
        // recomputed on each call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            int itineraryHash = 0;
            // Null fields hash as 0: with unknown-field hash u, dayNo 2 and no itinerary id, the
            // result is (u*37 + 2)*37 + 0.
            int partial = (this.dayNo == null ? 0 : this.dayNo.hashCode()) + result * 0x25;
            if(this.itineraryId != null) {
                itineraryHash = this.itineraryId.hashCode();
            }
            result = partial * 0x25 + itineraryHash;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Only set fields are printed; with both null the builder is empty, replace clamps its
        // range to the empty content, and the result is DaySchedulingRequest{}.
        if(this.dayNo != null) {
            builder.append(", dayNo=");
            builder.append(this.dayNo);
        }
        if(this.itineraryId != null) {
            builder.append(", itineraryId=");
            builder.append(this.itineraryId);
        }
        return builder.replace(0, 2, "DaySchedulingRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_DaySchedulingRequest extends ProtoAdapter<DaySchedulingRequest> {
        ProtoAdapter_DaySchedulingRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, DaySchedulingRequest.class);
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final int encodedSize(DaySchedulingRequest request) {
            int itinerarySize = 0;
            // Null fields cost no bytes, but a set value is counted even when it is 0; dayNo 0
            // takes one tag byte plus one varint byte.
            int daySize = request.dayNo == null ? 0 : ProtoAdapter.INT32.encodedSizeWithTag(1, request.dayNo);
            if(request.itineraryId != null) {
                itinerarySize = ProtoAdapter.INT32.encodedSizeWithTag(2, request.itineraryId);
            }
            return daySize + itinerarySize + request.unknownFields().size();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final DaySchedulingRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            // nextTag returns -1 at the end of this message, and the token from beginMessage must
            // be passed to endMessage afterward.
            while((tag = reader.nextTag()) != -1) {
                switch(tag) {
                    case 1: {
                        // If a tag repeats, the later value overwrites the earlier one.
                        builder.dayNo(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.itineraryId(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    // Unrecognised tags are kept on the builder with their wire encoding so
                    // re-encoding writes them back.
                    default: {
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        Object value = encoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, encoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final DaySchedulingRequest redact(DaySchedulingRequest request) {
            Builder builder = request.newBuilder();
            // Both fields are kept; redaction only drops unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final void encode(ProtoWriter writer, DaySchedulingRequest request) throws IOException {
            // The null check, not the default, decides omission: an explicit 0 is written and
            // decodes back as 0 instead of null.
            if(request.dayNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, request.dayNo);
            }
            if(request.itineraryId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, request.itineraryId);
            }
            // Unknown bytes follow the known fields and are the same bytes encodedSize counts.
            writer.writeBytes(request.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<DaySchedulingRequest, Builder> {
        public Integer dayNo;
        public Integer itineraryId;

        @Override
        public final DaySchedulingRequest build() {
            // No field is required, so build always succeeds and may produce a message with both
            // fields null.
            return new DaySchedulingRequest(this.dayNo, this.itineraryId, super.buildUnknownFields());
        }

        public final Builder dayNo(Integer dayNo) {
            this.dayNo = dayNo;
            return this;
        }

        public final Builder itineraryId(Integer itineraryId) {
            this.itineraryId = itineraryId;
            return this;
        }
    }

}

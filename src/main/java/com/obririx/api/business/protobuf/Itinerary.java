/*
 * Combines a required Journey with three lists into one protobuf message handled by the Wire
 * runtime: JourneyBasicInfo entries under tag 2 and JourneyExtraInfo entries under tags 3 and 4.
 * Tags 3 and 4 share the JourneyExtraInfo adapter and differ only by tag, so swapping them would
 * silently move entries between scheduling and notes. Decoding fills a Builder tag by tag and then
 * calls build, which throws when no journey was seen. Unknown tags are kept as raw bytes, and
 * redaction goes through each nested type's adapter before dropping unknown fields.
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

public final class Itinerary extends Message<Itinerary, Itinerary.Builder> {
    public static final ProtoAdapter<Itinerary> ADAPTER = new ProtoAdapter_Itinerary();

    private static final long serialVersionUID = 0L;

    /**
     * Marked REQUIRED; Builder.build rejects a missing value, while the public constructors store
     * whatever is passed.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.Journey#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final Journey journey;

    @WireField(adapter = "com.obririx.api.business.protobuf.JourneyBasicInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public final List<JourneyBasicInfo> basicInfo;

    @WireField(adapter = "com.obririx.api.business.protobuf.JourneyExtraInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 3)
    public final List<JourneyExtraInfo> scheduling;

    @WireField(adapter = "com.obririx.api.business.protobuf.JourneyExtraInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    public final List<JourneyExtraInfo> notes;

    public Itinerary(Journey journey, List<JourneyBasicInfo> basicInfo, List<JourneyExtraInfo> scheduling, List<JourneyExtraInfo> notes) {
        this(journey, basicInfo, scheduling, notes, ByteString.EMPTY);
    }

    public Itinerary(Journey journey, List<JourneyBasicInfo> basicInfo, List<JourneyExtraInfo> scheduling, List<JourneyExtraInfo> notes, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.journey = journey;
        // Each list becomes its own immutable copy, independent of the builder lists that supplied
        // it.
        this.basicInfo = Internal.immutableCopyOf("basicInfo", basicInfo);
        this.scheduling = Internal.immutableCopyOf("scheduling", scheduling);
        this.notes = Internal.immutableCopyOf("notes", notes);
    }

    
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.journey = journey;
        // Fresh mutable copies let a builder add or remove entries without touching this message;
        // the journey is passed by reference.
        builder.basicInfo = Internal.copyOf("basicInfo", basicInfo);
        builder.scheduling = Internal.copyOf("scheduling", scheduling);
        builder.notes = Internal.copyOf("notes", notes);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Itinerary)) return false;
        Itinerary o = (Itinerary) other;
        return unknownFields().equals(o.unknownFields())
                && journey.equals(o.journey)
                && basicInfo.equals(o.basicInfo)
                && scheduling.equals(o.scheduling)
                && notes.equals(o.notes);
    }

    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The order of the multiply-and-add steps fixes the hash. With unknown hash u and
            // field hashes j, b, s and n, the result is (((u*37+j)*37+b)*37+s)*37+n.
            result = result * 37 + journey.hashCode();
            result = result * 37 + basicInfo.hashCode();
            result = result * 37 + scheduling.hashCode();
            result = result * 37 + notes.hashCode();
            hashCode = result;
        }
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // journey is appended even when null, with no emptiness check; the lists appear only when
        // non-empty.
        builder.append(", journey=").append(journey);
        if (!basicInfo.isEmpty()) builder.append(", basicInfo=").append(basicInfo);
        if (!scheduling.isEmpty()) builder.append(", scheduling=").append(scheduling);
        if (!notes.isEmpty()) builder.append(", notes=").append(notes);
        return builder.replace(0, 2, "Itinerary{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Itinerary, Builder> {
        public Journey journey;

        public List<JourneyBasicInfo> basicInfo;

        public List<JourneyExtraInfo> scheduling;

        public List<JourneyExtraInfo> notes;

        /**
         * Lists start empty so that decode can append to them directly.
         */
        public Builder() {
            basicInfo = Internal.newMutableList();
            scheduling = Internal.newMutableList();
            notes = Internal.newMutableList();
        }

        public final Builder journey(Journey journey) {
            this.journey = journey;
            return this;
        }

        public final Builder basicInfo(List<JourneyBasicInfo> basicInfo) {
            Internal.checkElementsNotNull(basicInfo);
            this.basicInfo = basicInfo;
            return this;
        }

        public final Builder scheduling(List<JourneyExtraInfo> scheduling) {
            Internal.checkElementsNotNull(scheduling);
            this.scheduling = scheduling;
            return this;
        }

        public final Builder notes(List<JourneyExtraInfo> notes) {
            Internal.checkElementsNotNull(notes);
            this.notes = notes;
            return this;
        }

        @Override
        public final Itinerary build() {
            // Fails when tag 1 never appeared in the decoded input or journey was never set, so
            // build never returns an Itinerary with a null journey.
            if (journey == null) {
                throw Internal.missingRequiredFields(journey, "journey");
            }
            return new Itinerary(journey, basicInfo, scheduling, notes, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Itinerary extends ProtoAdapter<Itinerary> {
        ProtoAdapter_Itinerary() {
            super(FieldEncoding.LENGTH_DELIMITED, Itinerary.class);
        }

        @Override
        public final int encodedSize(Itinerary value) {
            // Must equal the byte count that encode produces; the five terms match the five writes
            // below, tag for tag.
            return Journey.ADAPTER.encodedSizeWithTag(1, value.journey)
                    + JourneyBasicInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.basicInfo)
                    + JourneyExtraInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.scheduling)
                    + JourneyExtraInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.notes)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, Itinerary value) throws IOException {
            // Fields are written in tag order 1 to 4, followed by any unknown bytes, so a
            // decode-encode round trip keeps unrecognised data at the end.
            Journey.ADAPTER.encodeWithTag(writer, 1, value.journey);
            JourneyBasicInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.basicInfo);
            JourneyExtraInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.scheduling);
            JourneyExtraInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.notes);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final Itinerary decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If tag 1 appears more than once, the last Journey decoded replaces the
                    // earlier ones.
                    case 1: builder.journey(Journey.ADAPTER.decode(reader)); break;
                    case 2: builder.basicInfo.add(JourneyBasicInfo.ADAPTER.decode(reader)); break;
                    case 3: builder.scheduling.add(JourneyExtraInfo.ADAPTER.decode(reader)); break;
                    // Entries for tags 3 and 4 are decoded by the same adapter; only the tag
                    // decides which list they join.
                    case 4: builder.notes.add(JourneyExtraInfo.ADAPTER.decode(reader)); break;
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
        public final Itinerary redact(Itinerary value) {
            Builder builder = value.newBuilder();
            // The journey is redacted through its own adapter and reassigned, and each list
            // element is replaced in place, before unknown fields are cleared. build then checks
            // again that a journey is set.
            builder.journey = Journey.ADAPTER.redact(builder.journey);
            Internal.redactElements(builder.basicInfo, JourneyBasicInfo.ADAPTER);
            Internal.redactElements(builder.scheduling, JourneyExtraInfo.ADAPTER);
            Internal.redactElements(builder.notes, JourneyExtraInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Represents one day of a schedule as a protobuf message with a required day number and two
 * repeated lists, encoded with the Wire library. Callers fill a Builder and call build, which
 * rejects a missing day number. The built message holds immutable lists, and newBuilder turns it
 * back into a Builder for edits. The nested adapter is the single encoder and decoder: decode
 * fills a Builder tag by tag, while encode and encodedSize walk tags 1 to 3 in the same order.
 * Fields with unrecognised tags travel as raw unknown bytes, so they survive a decode and
 * re-encode.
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

public final class DayScheduling extends Message<DayScheduling, DayScheduling.Builder> {
    public static final ProtoAdapter<DayScheduling> ADAPTER = new ProtoAdapter_DayScheduling();
    /**
     * Schema default for dayNo; nothing in this class applies it, so build still refuses a null
     * day number rather than substituting 0.
     */
    public static final Integer DEFAULT_DAYNO = 0;
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer dayNo;
    @WireField(
            adapter = "com.obririx.api.business.protobuf.Destination#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 2
    )
    public final List<Destination> destinations;
    @WireField(
            adapter = "com.obririx.api.business.protobuf.SchedulingItem#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 3
    )
    public final List<SchedulingItem> schedulingItems;

    public DayScheduling(Integer dayNo, List<Destination> destinations, List<SchedulingItem> schedulingItems) {
        this(dayNo, destinations, schedulingItems, ByteString.EMPTY);
    }

    public DayScheduling(Integer dayNo, List<Destination> destinations, List<SchedulingItem> schedulingItems, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.dayNo = dayNo;
        // Stored as immutable lists so a built message cannot be changed through them; changes go
        // through newBuilder.
        this.destinations = Internal.immutableCopyOf("destinations", destinations);
        this.schedulingItems = Internal.immutableCopyOf("schedulingItems", schedulingItems);
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.dayNo = this.dayNo;
        // copyOf gives the builder its own mutable lists, so adding to the builder's lists leaves
        // this message untouched.
        builder.destinations = Internal.copyOf("destinations", this.destinations);
        builder.schedulingItems = Internal.copyOf("schedulingItems", this.schedulingItems);
        // Carrying unknown fields over keeps unrecognised tags when a message is edited and
        // rebuilt.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof DayScheduling)) {
            return false;
        }
        DayScheduling scheduling = (DayScheduling)other;
        // Unknown fields take part in equality, so two messages with the same day and lists but
        // different unrecognised bytes are not equal.
        return this.unknownFields().equals(scheduling.unknownFields()) && this.dayNo.equals(scheduling.dayNo) && this.destinations.equals(scheduling.destinations) && this.schedulingItems.equals(scheduling.schedulingItems);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field, and 0 means not yet computed, so a message
        // whose hash really is 0 recomputes it on every call.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            // Combines with multiplier 37: with unknown-field hash u, day hash d and list hashes a
            // and b, the result is ((u*37 + d)*37 + a)*37 + b.
            result = (((result * 0x25 + this.dayNo.hashCode()) * 0x25 + this.destinations.hashCode()) * 0x25 + this.schedulingItems.hashCode());
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", " and the first two characters are later replaced by the class
        // name and brace, so dayNo 3 with empty lists gives DayScheduling{dayNo=3}.
        builder.append(", dayNo=");
        builder.append(this.dayNo);
        if(!this.destinations.isEmpty()) {
            builder.append(", destinations=");
            builder.append(this.destinations);
        }
        if(!this.schedulingItems.isEmpty()) {
            builder.append(", schedulingItems=");
            builder.append(this.schedulingItems);
        }
        return builder.replace(0, 2, "DayScheduling{").append('}').toString();
    }

    private static final class ProtoAdapter_DayScheduling extends ProtoAdapter<DayScheduling> {
        ProtoAdapter_DayScheduling() {
            super(FieldEncoding.LENGTH_DELIMITED, DayScheduling.class);
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final int encodedSize(DayScheduling scheduling) {
            // Must equal the byte count encode writes, because Wire uses it as the length prefix
            // when this message is nested; each list contributes one tagged entry per element, and
            // unknown bytes are counted as they are.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, scheduling.dayNo) + Destination.ADAPTER.asRepeated().encodedSizeWithTag(2, scheduling.destinations) + SchedulingItem.ADAPTER.asRepeated().encodedSizeWithTag(3, scheduling.schedulingItems) + scheduling.unknownFields().size();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final DayScheduling decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage after the loop; nextTag
            // returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            int tag = reader.nextTag();
            while(tag != -1) {
                switch(tag) {
                    case 1: {
                        // A repeated tag 1 overwrites the earlier value, so the last day number on
                        // the wire wins.
                        builder.dayNo(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 2: {
                        // Each occurrence of tag 2 appends one element, so three tag-2 entries
                        // decode to a three-element list in wire order.
                        builder.destinations.add(Destination.ADAPTER.decode(reader));
                        break;
                    }
                    case 3: {
                        builder.schedulingItems.add(SchedulingItem.ADAPTER.decode(reader));
                        break;
                    }
                    default: {
                        // Unrecognised tags are read by their wire encoding and kept on the
                        // builder so encode can write them back unchanged.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        Object value = encoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, encoding, value);
                    }
                }
                tag = reader.nextTag();
            }
            reader.endMessage(token);
            // build throws when tag 1 never appeared, so a payload without a day number fails to
            // decode.
            return builder.build();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final DayScheduling redact(DayScheduling scheduling) {
            Builder builder = scheduling.newBuilder();
            // Each nested element goes through its own adapter's redact; dayNo is kept, and
            // unknown fields are dropped just below.
            Internal.redactElements(builder.destinations, Destination.ADAPTER);
            Internal.redactElements(builder.schedulingItems, SchedulingItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final void encode(ProtoWriter writer, DayScheduling scheduling) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, scheduling.dayNo);
            Destination.ADAPTER.asRepeated().encodeWithTag(writer, 2, scheduling.destinations);
            SchedulingItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, scheduling.schedulingItems);
            // Unknown bytes go last, after tags 1 to 3, matching the size counted in encodedSize.
            writer.writeBytes(scheduling.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<DayScheduling, Builder> {
        public Integer dayNo;
        public List<Destination> destinations;
        public List<SchedulingItem> schedulingItems;

        public Builder() {
            // Builders start with empty mutable lists, so decode can append without a setter call
            // and an untouched list builds as empty.
            this.destinations = Internal.newMutableList();
            this.schedulingItems = Internal.newMutableList();
        }

        @Override
        public final DayScheduling build() {
            Integer day = this.dayNo;
            if(day == null) {
                // A missing required day number is reported as an exception naming dayNo instead
                // of producing a message.
                throw Internal.missingRequiredFields(day, "dayNo");
            }
            return new DayScheduling(this.dayNo, this.destinations, this.schedulingItems, super.buildUnknownFields());
        }

        public final Builder dayNo(Integer dayNo) {
            this.dayNo = dayNo;
            return this;
        }

        public final Builder destinations(List<Destination> destinations) {
            // The list is checked for null elements and then kept by reference until the
            // constructor turns it into an immutable list.
            Internal.checkElementsNotNull(destinations);
            this.destinations = destinations;
            return this;
        }

        public final Builder schedulingItems(List<SchedulingItem> schedulingItems) {
            Internal.checkElementsNotNull(schedulingItems);
            this.schedulingItems = schedulingItems;
            return this;
        }
    }

}

/*
 * Pairs a required order-number string in field 1 with a repeated list of JourneyExtraInfo in
 * field 2, as an immutable Wire protobuf message. Builder.build() throws when orderNo is null, so
 * messages made through it, decoded ones included, always have one. equals, hashCode, toString and
 * the adapter's size and encode methods use orderNo without null checks. The list is copied into
 * an immutable list on construction and into a mutable one by newBuilder(). Decode appends each
 * tag-2 record to the builder's list and keeps unknown tags for re-encoding.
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

public final class ModifyItineraryNotesRequest extends Message<ModifyItineraryNotesRequest, ModifyItineraryNotesRequest.Builder> {
    /**
     * Single codec for all instances, passed to the superclass by the constructor.
     */
    public static final ProtoAdapter<ModifyItineraryNotesRequest> ADAPTER = new ProtoAdapter_ModifyItineraryNotesRequest();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ORDERNO = "";

    /**
     * Callers of the public constructors must pass a non-null value, since equals, hashCode and
     * encode dereference it; Builder.build() checks this.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String orderNo;

    /**
     * Unmodifiable and never null after construction; an empty list adds nothing to the encoding
     * or to toString.
     */
    @WireField(
            tag = 2,
            adapter = "com.obririx.api.business.protobuf.JourneyExtraInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<JourneyExtraInfo> notes;

    public ModifyItineraryNotesRequest(String orderNo, List<JourneyExtraInfo> notes) {
        this(orderNo, notes, ByteString.EMPTY);
    }

    public ModifyItineraryNotesRequest(String orderNo, List<JourneyExtraInfo> notes, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
        // Stores an immutable copy, so later changes to the caller's list do not reach this
        // message.
        this.notes = Internal.immutableCopyOf("notes", notes);
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.orderNo = orderNo;
        // The builder gets a mutable copy, so adding notes to it leaves this message unchanged.
        builder.notes = Internal.copyOf("notes", notes);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ModifyItineraryNotesRequest)) return false;
        ModifyItineraryNotesRequest o = (ModifyItineraryNotesRequest) other;
        // orderNo.equals is called directly, relying on orderNo being non-null.
        return unknownFields().equals(o.unknownFields())
                && orderNo.equals(o.orderNo)
                && notes.equals(o.notes);
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed; a hash of
        // exactly 0 is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + orderNo.hashCode();
            result = result * 37 + notes.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", orderNo=").append(orderNo);
        if (!notes.isEmpty()) builder.append(", notes=").append(notes);
        // orderNo is always appended, so the leading ", " is always there for replace() to swap;
        // for example, orderNo "A1" with no notes gives ModifyItineraryNotesRequest{orderNo=A1}.
        return builder.replace(0, 2, "ModifyItineraryNotesRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_ModifyItineraryNotesRequest extends ProtoAdapter<ModifyItineraryNotesRequest> {
        ProtoAdapter_ModifyItineraryNotesRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ModifyItineraryNotesRequest.class);
        }

        @Override
        public final int encodedSize(ModifyItineraryNotesRequest value) {
            // Example: orderNo "A1" costs 1 key + 1 length + 2 data = 4 bytes, and each note adds
            // its own tagged, length-delimited size; the total must match encode.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo)
                    + JourneyExtraInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.notes)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ModifyItineraryNotesRequest value) throws IOException {
            // Tag 1 is always written, even when orderNo is empty, since no null or default check
            // guards it.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
            JourneyExtraInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.notes);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final ModifyItineraryNotesRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up, ending the loop.
            for (long value = -1L; (value = reader.nextTag()) != -1; ) {
                switch ((int) value) {
                    case 1:
                        builder.orderNo(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 record adds one note, so notes keep their wire order.
                        builder.notes.add(JourneyExtraInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are read with the raw adapter for their encoding and
                        // kept, so encode writes them back.
                        builder.addUnknownField((int) value, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // build() throws when the input carried no tag 1.
            return builder.build();
        }

        @Override
        public final ModifyItineraryNotesRequest redact(ModifyItineraryNotesRequest value) {
            Builder builder = value.newBuilder();
            // Redacts each note with its own adapter and drops unknown fields; orderNo is kept as
            // it is.
            Internal.redactElements(builder.notes, JourneyExtraInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ModifyItineraryNotesRequest, Builder> {
        public String orderNo;

        public List<JourneyExtraInfo> notes;

        public Builder() {
            // Starts with an empty mutable list so decode can add to it directly.
            notes = Internal.newMutableList();
        }

        public final Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public final Builder notes(List<JourneyExtraInfo> notes) {
            // Keeps the caller's list itself, not a copy, once its elements are checked for null;
            // the immutable copy is made in build().
            Internal.checkElementsNotNull(notes);
            this.notes = notes;
            return this;
        }

        @Override
        public final ModifyItineraryNotesRequest build() {
            // Internal.missingRequiredFields builds the exception naming the field, which is
            // thrown here instead of returning a message without orderNo.
            if (orderNo == null) throw Internal.missingRequiredFields(orderNo, "orderNo");
            return new ModifyItineraryNotesRequest(orderNo, notes, super.buildUnknownFields());
        }
    }
}

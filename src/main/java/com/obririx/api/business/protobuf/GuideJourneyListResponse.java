/*
 * Holds one page of GuideJourney entries, a hasNext flag and the page number, and converts them to
 * and from the protobuf wire format with the Wire runtime. Instances are immutable: newBuilder()
 * copies the fields into a mutable Builder, and build() copies them back into a new message. The
 * nested adapter writes fields in tag order 1 to 3, decodes by filling a Builder, and keeps
 * unrecognised tags as raw bytes so they survive a decode and re-encode.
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

public final class GuideJourneyListResponse extends Message<GuideJourneyListResponse, GuideJourneyListResponse.Builder> {
    /**
     * Single codec instance, passed to the superclass in the constructor; encoding, decoding and
     * redaction of this type all go through it.
     */
    public static final ProtoAdapter<GuideJourneyListResponse> ADAPTER = new ProtoAdapter_GuideJourneyListResponse();

    /**
     * Default for hasNext; the constructor does not substitute it, so an unset field stays null
     * and is left out of the encoding.
     */
    public static final Boolean DEFAULT_HASNEXT = false;

    public static final Integer DEFAULT_PAGENO = 0;

    private static final long serialVersionUID = 0L;

    /**
     * Repeated field: each element becomes its own tag-1 record, and after construction the list
     * is never null, only possibly empty.
     */
    @WireField(
            adapter = "com.obririx.api.business.protobuf.GuideJourney#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<GuideJourney> guideJourneyList;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 2
    )
    public final Boolean hasNext;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer pageNo;

    public GuideJourneyListResponse(List<GuideJourney> guideJourneyList, Boolean hasNext, Integer pageNo) {
        this(guideJourneyList, hasNext, pageNo, ByteString.EMPTY);
    }

    /**
     * Full constructor used by build(); unknownFields holds the bytes of unrecognised tags so they
     * can be written back unchanged.
     */
    public GuideJourneyListResponse(List<GuideJourney> guideJourneyList, Boolean hasNext, Integer pageNo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Takes an immutable copy, so later edits to the builder's or the caller's list do not
        // reach this message.
        this.guideJourneyList = Internal.immutableCopyOf("guideJourneyList", guideJourneyList);
        this.hasNext = hasNext;
        this.pageNo = pageNo;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        // Mutable copy, so adding to the builder's list leaves this message unchanged.
        builder.guideJourneyList = Internal.copyOf("guideJourneyList", guideJourneyList);
        builder.hasNext = hasNext;
        builder.pageNo = pageNo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GuideJourneyListResponse)) return false;
        GuideJourneyListResponse o = (GuideJourneyListResponse) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognised bytes are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && guideJourneyList.equals(o.guideJourneyList)
                && Internal.equals(hasNext, o.hasNext)
                && Internal.equals(pageNo, o.pageNo);
    }

    @Override
    public final int hashCode() {
        // hashCode is a cached field inherited from Message, where 0 means not yet computed; a
        // message whose hash really is 0 is recomputed on every call. The field order matches
        // equals, so equal messages hash alike.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + guideJourneyList.hashCode();
            result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);
            result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (!guideJourneyList.isEmpty()) builder.append(", guideJourneyList=").append(guideJourneyList);
        if (hasNext != null) builder.append(", hasNext=").append(hasNext);
        if (pageNo != null) builder.append(", pageNo=").append(pageNo);
        // Each present part begins with ", " and replace(0, 2, ...) swaps the first separator for
        // the class prefix. With nothing set the builder is empty, replace clamps its end to
        // length 0, and the result is "GuideJourneyListResponse{}".
        return builder.replace(0, 2, "GuideJourneyListResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GuideJourneyListResponse, Builder> {
        public List<GuideJourney> guideJourneyList;

        public Boolean hasNext;

        public Integer pageNo;

        public Builder() {
            // Starts with an empty mutable list so decode can append to it directly.
            guideJourneyList = Internal.newMutableList();
        }

        public final Builder guideJourneyList(List<GuideJourney> guideJourneyList) {
            // Rejects a list containing a null element; the list is kept by reference until
            // build() copies it.
            Internal.checkElementsNotNull(guideJourneyList);
            this.guideJourneyList = guideJourneyList;
            return this;
        }

        public final Builder hasNext(Boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        public final Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        @Override
        public final GuideJourneyListResponse build() {
            return new GuideJourneyListResponse(guideJourneyList, hasNext, pageNo, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GuideJourneyListResponse extends ProtoAdapter<GuideJourneyListResponse> {
        ProtoAdapter_GuideJourneyListResponse() {
            // LENGTH_DELIMITED: when nested in another message, this type is written as a length
            // prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, GuideJourneyListResponse.class);
        }

        @Override
        public final int encodedSize(GuideJourneyListResponse value) {
            // Must count exactly what encode writes, with the same null checks, or a parent's
            // length prefix will not match the bytes written; an empty list adds 0.
            int size = GuideJourney.ADAPTER.asRepeated().encodedSizeWithTag(1, value.guideJourneyList);
            size += value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0;
            size += value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0;
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public final void encode(ProtoWriter writer, GuideJourneyListResponse value) throws IOException {
            GuideJourney.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.guideJourneyList);
            if (value.hasNext != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
            if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
            // Unknown fields are appended after all known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final GuideJourneyListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of this message's bytes; tags may arrive in any
            // order and more than once.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 record appends one GuideJourney, so three entries arrive as
                        // three records; for tags 2 and 3 a repeated occurrence overwrites, so the
                        // last value wins.
                        builder.guideJourneyList.add(GuideJourney.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.hasNext(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.pageNo(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unrecognised tag: read its value raw by wire encoding and keep it, so
                        // re-encoding does not drop it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Closes the scope opened by beginMessage(); the token pairs the two calls.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final GuideJourneyListResponse redact(GuideJourneyListResponse value) {
            Builder builder = value.newBuilder();
            // Redacts each GuideJourney with its own adapter and drops unknown fields, whose
            // content cannot be inspected; hasNext and pageNo are kept.
            Internal.redactElements(builder.guideJourneyList, GuideJourney.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

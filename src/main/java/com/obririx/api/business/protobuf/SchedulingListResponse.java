/*
 * Holds one page of Scheduling entries with a page number and a flag for whether another page
 * follows, and converts it to and from protobuf bytes through Wire. The static ADAPTER does the
 * byte work. Encode writes one tag-1 record per list element, then tags 2 and 3 when they are set,
 * then any retained unknown bytes. Decode fills a Builder tag by tag, and build produces the
 * immutable message. newBuilder turns a message back into an editable builder, and hashCode is
 * computed once and then cached in the inherited hashCode field.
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
import java.util.List;

import okio.ByteString;

public final class SchedulingListResponse extends Message<SchedulingListResponse, SchedulingListResponse.Builder> {
    /**
     * Every constructor passes this adapter to the Message superclass, so serializing any instance
     * goes through it.
     */
    public static final ProtoAdapter<SchedulingListResponse> ADAPTER = new ProtoAdapter_SchedulingListResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Decode leaves pageNo null when tag 2 is absent, and the constructor does not put this value
     * in its place, so readers of pageNo must handle null.
     */
    public static final Integer DEFAULT_PAGENO = 0;

    public static final Boolean DEFAULT_HASNEXT = false;

    /**
     * Repeated field: decode appends one element per tag-1 record in arrival order, so three tag-1
     * records give a three-element list.
     */
    @WireField(
            adapter = "com.obririx.api.business.protobuf.Scheduling#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<Scheduling> scheduling;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer pageNo;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 3
    )
    public final Boolean hasNext;

    /**
     * Convenience form that keeps no unknown fields.
     */
    public SchedulingListResponse(List<Scheduling> scheduling, Integer pageNo, Boolean hasNext) {
        this(scheduling, pageNo, hasNext, ByteString.EMPTY);
    }

    public SchedulingListResponse(List<Scheduling> scheduling, Integer pageNo, Boolean hasNext,
                                  ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Internal.immutableCopyOf takes the field name for its error message and returns a list
        // that cannot be modified, which keeps the message immutable.
        this.scheduling = Internal.immutableCopyOf("scheduling", scheduling);
        this.pageNo = pageNo;
        this.hasNext = hasNext;
    }

    @Override
    public final SchedulingListResponse.Builder newBuilder() {
        SchedulingListResponse.Builder builder = new SchedulingListResponse.Builder();
        // Internal.copyOf gives the builder its own mutable list, so adding to builder.scheduling
        // leaves this message's list untouched.
        builder.scheduling = Internal.copyOf("scheduling", scheduling);
        builder.pageNo = pageNo;
        builder.hasNext = hasNext;
        // Carrying the unknown fields over lets a rebuilt message re-encode them unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object cobj) {
        if (cobj == this) {
            return true;
        }

        if (!(cobj instanceof SchedulingListResponse)) {
            return false;
        }

        SchedulingListResponse restJSON = (SchedulingListResponse) cobj;

        // Unknown fields take part, so two responses with equal known fields but different
        // retained unknown bytes are not equal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(restJSON.unknownFields()) &&
                scheduling.equals(restJSON.scheduling) && Internal.equals(pageNo,
                restJSON.pageNo) && Internal.equals(hasNext, restJSON.hasNext);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;

        // A value of 0 means not yet computed. Example with unknown-field hash u, list hash e,
        // pageNo 2 and hasNext null: ((u*37+e)*37+2)*37+0.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + scheduling.hashCode();
            result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
            result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);

            hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        // Each present field is appended with a leading ", ", and the replace at the end swaps the
        // first two characters for the class prefix.
        if (!scheduling.isEmpty()) {
            builder.append(", scheduling=").append(scheduling);
        }

        if (pageNo != null) {
            builder.append(", pageNo=").append(pageNo);
        }

        if (hasNext != null) {
            builder.append(", hasNext=").append(hasNext);
        }

        // Example: an empty list, pageNo 2 and hasNext true give "SchedulingListResponse{pageNo=2,
        // hasNext=true}". With nothing set, replace on the empty builder only inserts the prefix,
        // giving "SchedulingListResponse{}".
        return builder.replace(0, 2, "SchedulingListResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_SchedulingListResponse extends ProtoAdapter<SchedulingListResponse> {
        ProtoAdapter_SchedulingListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, SchedulingListResponse.class);
        }

        @Override
        public final int encodedSize(SchedulingListResponse response) {
            // Must agree with encode: null scalars add 0, the repeated adapter sums every element
            // with its tag-1 key, and retained unknown bytes count at their raw size.
            return (response.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, response.pageNo) : 0) + (response.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, response.hasNext) : 0) + Scheduling.ADAPTER.asRepeated().encodedSizeWithTag(1, response.scheduling) + response.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, SchedulingListResponse response) throws IOException {
            // An empty list writes nothing; each element is written as its own tag-1 record.
            Scheduling.ADAPTER.asRepeated().encodeWithTag(writer, 1, response.scheduling);

            if (response.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, response.pageNo);
            }

            if (response.hasNext != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, response.hasNext);
            }

            // Unknown fields go after the known ones, so tags this class does not recognise
            // survive a decode-encode round trip.
            writer.writeBytes(response.unknownFields());
        }

        @Override
        public final SchedulingListResponse decode(ProtoReader reader) throws IOException {
            SchedulingListResponse.Builder builder = new SchedulingListResponse.Builder();
            // The token from beginMessage must be handed back to endMessage after the loop to
            // close this message's bounds.
            long token = reader.beginMessage();

            // nextTag returns -1 at the end of the message. For tags 2 and 3 a later occurrence
            // overwrites an earlier one, because the setters just assign.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.scheduling.add(Scheduling.ADAPTER.decode(reader));
                        break;

                    case 2:
                        builder.pageNo(ProtoAdapter.INT32.decode(reader));
                        break;

                    case 3:
                        builder.hasNext(ProtoAdapter.BOOL.decode(reader));
                        break;

                    default:
                        // An unrecognised tag is read with the raw adapter for its wire encoding
                        // and kept on the builder, so it is neither lost nor treated as an error.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }

            reader.endMessage(token);

            return builder.build();
        }

        @Override
        public final SchedulingListResponse redact(SchedulingListResponse response) {
            SchedulingListResponse.Builder builder = response.newBuilder();

            // Each Scheduling element is replaced in place by its redacted form. pageNo and
            // hasNext are kept, and unknown fields are dropped.
            Internal.redactElements(builder.scheduling, Scheduling.ADAPTER);

            builder.clearUnknownFields();

            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SchedulingListResponse, SchedulingListResponse.Builder> {
        public List<Scheduling> scheduling;

        public Integer pageNo;

        public Boolean hasNext;

        public Builder() {
            // Starts with a mutable empty list so decode can add elements directly without calling
            // scheduling().
            this.scheduling = Internal.newMutableList();
        }

        public final SchedulingListResponse.Builder scheduling(List<Scheduling> scheduling) {
            // Null elements are rejected, but the list is stored as passed, so later changes by
            // the caller show up in the builder until build copies it.
            Internal.checkElementsNotNull(scheduling);

            this.scheduling = scheduling;

            return this;
        }

        public final SchedulingListResponse.Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;

            return this;
        }

        public final SchedulingListResponse.Builder hasNext(Boolean hasNext) {
            this.hasNext = hasNext;

            return this;
        }

        @Override
        public final SchedulingListResponse build() {
            // The constructor copies the list immutably, so the builder can be changed or reused
            // after build without affecting the result.
            return new SchedulingListResponse(scheduling, pageNo, hasNext, super.buildUnknownFields());
        }
    }
}

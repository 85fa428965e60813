/*
 * Defines an immutable protobuf message on the Wire library that holds one page of results: a
 * repeated OrderItinerary list under tag 1, an optional hasNext flag under tag 2 and an optional
 * pageNo under tag 3. The nested adapter writes and reads the wire form. Encode emits the list,
 * then each non-null scalar, then any unknown-field bytes kept from decoding. Decode fills a
 * Builder tag by tag, and build then creates the message. newBuilder turns a message back into a
 * Builder, and redact uses that round trip to produce a cleaned copy.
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

public final class ItineraryListResponse extends Message<ItineraryListResponse, ItineraryListResponse.Builder> {
    public static final ProtoAdapter<ItineraryListResponse> ADAPTER = new ProtoAdapter_ItineraryListResponse();
    /**
     * The code here never applies these defaults: a field whose tag is absent from decoded input
     * stays null, and toString, encode and encodedSize then skip it.
     */
    public static final Boolean DEFAULT_HASNEXT = false;
    public static final Integer DEFAULT_PAGENO = 0;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean hasNext;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer pageNo;
    /**
     * Repeated, so each tag-1 record in the input appends one element; an empty list writes no
     * bytes and is left out of toString.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.OrderItinerary#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<OrderItinerary> itineraryList;

    public ItineraryListResponse(List<OrderItinerary> itineraryList, Boolean hasNext, Integer pageNo) {
        this(itineraryList, hasNext, pageNo, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the bytes for tags this class does not model; encode writes them back
     * after the known fields, so they survive a decode/encode round trip.
     */
    public ItineraryListResponse(List<OrderItinerary> itineraryList, Boolean hasNext, Integer pageNo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.itineraryList = Internal.immutableCopyOf("itineraryList", itineraryList);
        this.hasNext = hasNext;
        this.pageNo = pageNo;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.itineraryList = Internal.copyOf("itineraryList", this.itineraryList);
        builder.hasNext = this.hasNext;
        builder.pageNo = this.pageNo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ItineraryListResponse)) {
            return false;
        }
        ItineraryListResponse o = (ItineraryListResponse) other;
        // Nullable scalars go through Internal.equals, so two nulls match; unknown fields count
        // too, so messages differing only in unmodelled tags are unequal.
        if (!unknownFields().equals(o.unknownFields()) || !this.itineraryList.equals(o.itineraryList) || !Internal.equals(this.hasNext, o.hasNext) || !Internal.equals(this.pageNo, o.pageNo)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed; a message whose
        // hash really is 0 is recomputed on each call, to the same value.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = (((((unknownFields().hashCode() * 37) + this.itineraryList.hashCode()) * 37) + (this.hasNext != null ? this.hasNext.hashCode() : 0)) * 37) + (this.pageNo != null ? this.pageNo.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.itineraryList.isEmpty()) {
            builder.append(", itineraryList=");
            builder.append(this.itineraryList);
        }
        if (this.hasNext != null) {
            builder.append(", hasNext=");
            builder.append(this.hasNext);
        }
        if (this.pageNo != null) {
            builder.append(", pageNo=");
            builder.append(this.pageNo);
        }
        // Each part starts with ", " and replace swaps those first two characters for the class
        // name and brace; with no parts the end index is clamped and the result is
        // ItineraryListResponse{}.
        return builder.replace(0, 2, "ItineraryListResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_ItineraryListResponse extends ProtoAdapter<ItineraryListResponse> {
        ProtoAdapter_ItineraryListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, ItineraryListResponse.class);
        }

        @Override
        public int encodedSize(ItineraryListResponse value) {
            // Must equal the byte count encode writes. For example, hasNext=true costs 2 bytes
            // (one key byte for tag 2, one value byte), pageNo=5 also costs 2, and each list
            // element adds a key, a length and its body.
            return OrderItinerary.ADAPTER.asRepeated().encodedSizeWithTag(1, value.itineraryList) + (value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0) + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ItineraryListResponse value) throws IOException {
            OrderItinerary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.itineraryList);
            if (value.hasNext != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
            }
            if (value.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ItineraryListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // -1 marks the end of this message's bytes; endMessage checks the reader against
                // the token from beginMessage before build runs.
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.itineraryList.add(OrderItinerary.ADAPTER.decode(reader));
                } else if (nextTag == 2) {
                    builder.hasNext(ProtoAdapter.BOOL.decode(reader));
                } else if (nextTag != 3) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.pageNo(ProtoAdapter.INT32.decode(reader));
                }
            }
        }

        @Override
        public ItineraryListResponse redact(ItineraryListResponse value) {
            Builder builder = value.newBuilder();
            // Redacts each itinerary through its own adapter and drops unknown fields; hasNext and
            // pageNo pass through unchanged.
            Internal.redactElements(builder.itineraryList, OrderItinerary.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ItineraryListResponse, Builder> {
        public Boolean hasNext;
        public List<OrderItinerary> itineraryList = Internal.newMutableList();
        public Integer pageNo;

        /**
         * Keeps the caller's list object itself after the element check, so changes the caller
         * makes to it before build still reach build.
         */
        public Builder itineraryList(List<OrderItinerary> itineraryList) {
            Internal.checkElementsNotNull(itineraryList);
            this.itineraryList = itineraryList;
            return this;
        }

        public Builder hasNext(Boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        public Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        @Override
        public ItineraryListResponse build() {
            return new ItineraryListResponse(this.itineraryList, this.hasNext, this.pageNo, super.buildUnknownFields());
        }
    }
}

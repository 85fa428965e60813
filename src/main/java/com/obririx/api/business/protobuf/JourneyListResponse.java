/*
 * Defines an immutable Wire protobuf message returning one page of journeys: the journey list,
 * whether a further page exists, the page number and optional destination info. The nested adapter
 * decodes tags 1 to 4 into a Builder and calls build(), and encodes them back in the same order
 * followed by any unknown bytes kept from decoding. Equality and hashing include those unknown
 * bytes, and the hash is cached in the inherited hashCode field after first use.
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

public final class JourneyListResponse extends Message<JourneyListResponse, JourneyListResponse.Builder> {
    public static final ProtoAdapter<JourneyListResponse> ADAPTER = new ProtoAdapter_JourneyListResponse();
    /**
     * The constructor and decode never substitute these constants, so a hasNext or pageNo absent
     * from the input stays null.
     */
    public static final Boolean DEFAULT_HASNEXT = false;
    public static final Integer DEFAULT_PAGENO = 0;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean hasNext;
    /**
     * Repeated field on tag 1: each journey is its own record on the wire, and decode appends one
     * element per record.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.Journey#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<Journey> journeyList;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer pageNo;
    @WireField(adapter = "com.obririx.api.business.protobuf.DestinationInfo#ADAPTER", tag = 4)
    public final DestinationInfo destinationInfo;

    public JourneyListResponse(List<Journey> journeyList2, Boolean hasNext2, Integer pageNo2, DestinationInfo destinationInfo2) {
        this(journeyList2, hasNext2, pageNo2, destinationInfo2, ByteString.EMPTY);
    }

    public JourneyListResponse(List<Journey> journeyList2, Boolean hasNext2, Integer pageNo2, DestinationInfo destinationInfo2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list goes through Wire's Internal helper under its field name instead of being
        // stored as given like the other fields.
        this.journeyList = Internal.immutableCopyOf("journeyList", journeyList2);
        this.hasNext = hasNext2;
        this.pageNo = pageNo2;
        this.destinationInfo = destinationInfo2;
    }

    /**
     * Seeds a Builder with all fields and the unknown bytes so a modified copy can be built while
     * this instance stays unchanged.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.journeyList = Internal.copyOf("journeyList", this.journeyList);
        builder.hasNext = this.hasNext;
        builder.pageNo = this.pageNo;
        builder.destinationInfo = this.destinationInfo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof JourneyListResponse)) {
            return false;
        }
        JourneyListResponse o = (JourneyListResponse) other;
        // Retained unknown bytes take part in equality, so responses that differ only in fields
        // unknown to this schema are not equal.
        if (unknownFields().equals(o.unknownFields()) && this.journeyList.equals(o.journeyList) && Internal.equals(this.hasNext, o.hasNext) && Internal.equals(this.pageNo, o.pageNo) && Internal.equals(this.destinationInfo, o.destinationInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Same 37-based fold as the request, with null scalars counting as 0; with u for the
        // unknown-fields hash, an empty list (hash 1 by the List contract), hasNext false (Boolean
        // hash 1237) and the rest null, the result is (((u*37+1)*37+1237)*37)*37.
        int result = (((((((unknownFields().hashCode() * 37) + this.journeyList.hashCode()) * 37) + (this.hasNext != null ? this.hasNext.hashCode() : 0)) * 37) + (this.pageNo != null ? this.pageNo.hashCode() : 0)) * 37) + (this.destinationInfo != null ? this.destinationInfo.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only a non-empty list is printed; each printed field is prefixed with ", ".
        if (!this.journeyList.isEmpty()) {
            builder.append(", journeyList=");
            builder.append(this.journeyList);
        }
        if (this.hasNext != null) {
            builder.append(", hasNext=");
            builder.append(this.hasNext);
        }
        if (this.pageNo != null) {
            builder.append(", pageNo=");
            builder.append(this.pageNo);
        }
        if (this.destinationInfo != null) {
            builder.append(", destinationInfo=");
            builder.append(this.destinationInfo);
        }
        // Removes the first ", " by replacing characters 0 to 2; when nothing is printed the end
        // index is clamped and the result is "JourneyListResponse{}".
        StringBuilder replace = builder.replace(0, 2, "JourneyListResponse{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_JourneyListResponse extends ProtoAdapter<JourneyListResponse> {
        ProtoAdapter_JourneyListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, (Class<?>) JourneyListResponse.class);
        }

        public int encodedSize(JourneyListResponse value) {
            // Counts every list element with its tag plus each non-null scalar or nested field,
            // matching what encode writes; for example hasNext true alone is one tag byte plus one
            // value byte, 2 bytes.
            int encodedSizeWithTag = Journey.ADAPTER.asRepeated().encodedSizeWithTag(1, value.journeyList) + (value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0) + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0) + (value.destinationInfo != null ? DestinationInfo.ADAPTER.encodedSizeWithTag(4, value.destinationInfo) : 0);
            return encodedSizeWithTag + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, JourneyListResponse value) throws IOException {
            // The repeated journeys are written first, as one tag-1 record each, keeping ascending
            // tag order; an empty list writes nothing.
            Journey.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.journeyList);
            if (value.hasNext != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
            }
            if (value.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
            }
            if (value.destinationInfo != null) {
                DestinationInfo.ADAPTER.encodeWithTag(writer, 4, value.destinationInfo);
            }
            writer.writeBytes(value.unknownFields());
        }

        public JourneyListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage goes to endMessage once nextTag returns -1, confirming
            // the nested length was fully consumed.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // Each tag-1 record appends one journey, so the list grows in wire
                            // order rather than being replaced.
                            builder.journeyList.add(Journey.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.hasNext(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            builder.pageNo(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 4:
                            builder.destinationInfo(DestinationInfo.ADAPTER.decode(reader));
                            break;
                        default:
                            // Tags other than 1 to 4 are read raw with their own wire encoding and
                            // kept as unknown fields so they can be re-encoded.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Returns a copy with every journey and the destination info redacted by their own
         * adapters and unknown fields cleared; hasNext and pageNo are copied through as they are.
         */
        public JourneyListResponse redact(JourneyListResponse value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.journeyList, Journey.ADAPTER);
            if (builder.destinationInfo != null) {
                builder.destinationInfo = DestinationInfo.ADAPTER.redact(builder.destinationInfo);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder; journeyList starts as an empty mutable list so decode can append to it, and
     * the other fields start null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<JourneyListResponse, Builder> {

        public DestinationInfo destinationInfo;
        public Boolean hasNext;
        public List<Journey> journeyList = Internal.newMutableList();
        public Integer pageNo;

        public Builder journeyList(List<Journey> journeyList2) {
            // Rejects a list with null elements; the caller's list object is then kept as is until
            // build().
            Internal.checkElementsNotNull(journeyList2);
            this.journeyList = journeyList2;
            return this;
        }

        public Builder hasNext(Boolean hasNext2) {
            this.hasNext = hasNext2;
            return this;
        }

        public Builder pageNo(Integer pageNo2) {
            this.pageNo = pageNo2;
            return this;
        }

        public Builder destinationInfo(DestinationInfo destinationInfo2) {
            this.destinationInfo = destinationInfo2;
            return this;
        }

        public JourneyListResponse build() {
            // Hands over the unknown bytes gathered by decode or newBuilder, so they are kept in
            // the built response.
            return new JourneyListResponse(this.journeyList, this.hasNext, this.pageNo, this.destinationInfo, super.buildUnknownFields());
        }
    }
}

/*
 * Defines an immutable Wire protobuf message carrying a paged, filtered query for journeys: topic
 * and destination scope, keyword, page number and size, guide, filter condition and items, sort
 * order and a flag for destination detail. Instances come either from the Builder or from the
 * nested adapter, which reads tagged fields from a ProtoReader into a Builder and then calls
 * build(). Encoding walks the same fields in tag order 1 to 11 and then appends any unknown bytes
 * kept from decoding, so fields from a newer schema pass through unchanged. Equality and hashing
 * cover every field plus those unknown bytes, and the hash is cached in the inherited hashCode
 * field after its first computation.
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

public final class JourneyListRequest extends Message<JourneyListRequest, JourneyListRequest.Builder> {
    /**
     * Single adapter instance handed to the Message superclass in the constructor and used by
     * callers to encode and decode; being the first static field, it is set before any instance
     * can be built.
     */
    public static final ProtoAdapter<JourneyListRequest> ADAPTER = new ProtoAdapter_JourneyListRequest();
    /**
     * Neither the constructor nor decode substitutes these constants, so a field absent from the
     * input stays null in the message.
     */
    public static final Long DEFAULT_TOPICID = 0L;
    public static final DestinationType DEFAULT_DESTINATIONTYPE = DestinationType.CONTINENT;
    public static final Long DEFAULT_DESTINATIONID = 0L;
    public static final String DEFAULT_KEYWORD = "";
    public static final Integer DEFAULT_PAGENO = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    public static final Integer DEFAULT_GUIDEID = 0;
    public static final Sort DEFAULT_SORT = Sort.COMPREHENSIVE;
    public static final Boolean DEFAULT_ISPULLDESTINATIONDETAIL = false;
    private static final long serialVersionUID = 0;
    /**
     * The tag number identifies the field on the wire and must match the tag used in encodedSize,
     * in encode and in the decode switch; the adapter string names the codec Wire uses for the
     * field.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long destinationId;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String keyword;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 5)
    public final Integer pageNo;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 6)
    public final Integer pageSize;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 7)
    public final Integer guideId;
    @WireField(adapter = "com.obririx.api.business.protobuf.FilterCondition#ADAPTER", tag = 8)
    public final FilterCondition filterCondition;
    @WireField(adapter = "com.obririx.api.business.protobuf.Sort#ADAPTER", tag = 9)
    public final Sort sort;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean isPullDestinationDetail;
    /**
     * Repeated field: each element travels as its own tag-11 record, and decode appends one
     * element per record it reads.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.FilterItem#ADAPTER", label = WireField.Label.REPEATED, tag = 11)
    public final List<FilterItem> filterItems;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long topicId;
    @WireField(adapter = "com.obririx.api.business.protobuf.DestinationType#ADAPTER", tag = 2)
    public final DestinationType destinationType;

    public JourneyListRequest(Long topicId2, DestinationType destinationType2, Long destinationId2, String keyword2, Integer pageNo2, Integer pageSize2, Integer guideId2, FilterCondition filterCondition2, Sort sort2, Boolean isPullDestinationDetail2, List<FilterItem> filterItems2) {
        // Convenience constructor for a message with no unknown fields; it passes an empty
        // ByteString.
        this(topicId2, destinationType2, destinationId2, keyword2, pageNo2, pageSize2, guideId2, filterCondition2, sort2, isPullDestinationDetail2, filterItems2, ByteString.EMPTY);
    }

    public JourneyListRequest(Long topicId2, DestinationType destinationType2, Long destinationId2, String keyword2, Integer pageNo2, Integer pageSize2, Integer guideId2, FilterCondition filterCondition2, Sort sort2, Boolean isPullDestinationDetail2, List<FilterItem> filterItems2, ByteString unknownFields) {
        // Message keeps the adapter and the unknown bytes, which later feed unknownFields(),
        // equals, hashCode and re-encoding.
        super(ADAPTER, unknownFields);
        this.topicId = topicId2;
        this.destinationType = destinationType2;
        this.destinationId = destinationId2;
        this.keyword = keyword2;
        this.pageNo = pageNo2;
        this.pageSize = pageSize2;
        this.guideId = guideId2;
        this.filterCondition = filterCondition2;
        this.sort = sort2;
        this.isPullDestinationDetail = isPullDestinationDetail2;
        // Unlike the scalar fields, the list is not stored as given but passed through Wire's
        // Internal helper under the field name.
        this.filterItems = Internal.immutableCopyOf("filterItems", filterItems2);
    }

    /**
     * Seeds a new Builder with every field and the retained unknown bytes, so a caller can change
     * a few fields and build a new message while this one, whose fields are final, stays as it is.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.topicId = this.topicId;
        builder.destinationType = this.destinationType;
        builder.destinationId = this.destinationId;
        builder.keyword = this.keyword;
        builder.pageNo = this.pageNo;
        builder.pageSize = this.pageSize;
        builder.guideId = this.guideId;
        builder.filterCondition = this.filterCondition;
        builder.sort = this.sort;
        builder.isPullDestinationDetail = this.isPullDestinationDetail;
        builder.filterItems = Internal.copyOf("filterItems", this.filterItems);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof JourneyListRequest)) {
            return false;
        }
        JourneyListRequest o = (JourneyListRequest) other;
        // Unknown fields count too: two requests with identical known fields but different
        // retained unknown bytes are not equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.topicId, o.topicId) && Internal.equals(this.destinationType, o.destinationType) && Internal.equals(this.destinationId, o.destinationId) && Internal.equals(this.keyword, o.keyword) && Internal.equals(this.pageNo, o.pageNo) && Internal.equals(this.pageSize, o.pageSize) && Internal.equals(this.guideId, o.guideId) && Internal.equals(this.filterCondition, o.filterCondition) && Internal.equals(this.sort, o.sort) && Internal.equals(this.isPullDestinationDetail, o.isPullDestinationDetail) && this.filterItems.equals(o.filterItems)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A stored value of 0 means not yet computed, so a message whose real hash happens to be 0
        // recomputes it on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds each field in by multiplying by 37 and adding its hash, with null counting as 0,
        // so field order affects the result; starting from an unknown-fields hash of 0 with
        // topicId 1 (Long hash 1), the second step gives 0*37+1 = 1, and each following null field
        // multiplies by 37.
        int result = (((((((((((((((((((((unknownFields().hashCode() * 37) + (this.topicId != null ? this.topicId.hashCode() : 0)) * 37) + (this.destinationType != null ? this.destinationType.hashCode() : 0)) * 37) + (this.destinationId != null ? this.destinationId.hashCode() : 0)) * 37) + (this.keyword != null ? this.keyword.hashCode() : 0)) * 37) + (this.pageNo != null ? this.pageNo.hashCode() : 0)) * 37) + (this.pageSize != null ? this.pageSize.hashCode() : 0)) * 37) + (this.guideId != null ? this.guideId.hashCode() : 0)) * 37) + (this.filterCondition != null ? this.filterCondition.hashCode() : 0)) * 37) + (this.sort != null ? this.sort.hashCode() : 0)) * 37) + (this.isPullDestinationDetail != null ? this.isPullDestinationDetail.hashCode() : 0)) * 37) + this.filterItems.hashCode();
        this.hashCode = result;
        return result;
    }

    public String toString() {
        // Each present field is appended with a leading ", " and the first two characters are
        // later replaced by the type name; the list appears only when non-empty.
        StringBuilder builder = new StringBuilder();
        if (this.topicId != null) {
            builder.append(", topicId=");
            builder.append(this.topicId);
        }
        if (this.destinationType != null) {
            builder.append(", destinationType=");
            builder.append(this.destinationType);
        }
        if (this.destinationId != null) {
            builder.append(", destinationId=");
            builder.append(this.destinationId);
        }
        if (this.keyword != null) {
            builder.append(", keyword=");
            builder.append(this.keyword);
        }
        if (this.pageNo != null) {
            builder.append(", pageNo=");
            builder.append(this.pageNo);
        }
        if (this.pageSize != null) {
            builder.append(", pageSize=");
            builder.append(this.pageSize);
        }
        if (this.guideId != null) {
            builder.append(", guideId=");
            builder.append(this.guideId);
        }
        if (this.filterCondition != null) {
            builder.append(", filterCondition=");
            builder.append(this.filterCondition);
        }
        if (this.sort != null) {
            builder.append(", sort=");
            builder.append(this.sort);
        }
        if (this.isPullDestinationDetail != null) {
            builder.append(", isPullDestinationDetail=");
            builder.append(this.isPullDestinationDetail);
        }
        if (!this.filterItems.isEmpty()) {
            builder.append(", filterItems=");
            builder.append(this.filterItems);
        }
        // Replacing characters 0 to 2 removes the first separator: with only topicId 5 set, ",
        // topicId=5" becomes "JourneyListRequest{topicId=5}". With nothing set the buffer is
        // empty, StringBuilder clamps the end index, and the result is "JourneyListRequest{}".
        StringBuilder replace = builder.replace(0, 2, "JourneyListRequest{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_JourneyListRequest extends ProtoAdapter<JourneyListRequest> {
        ProtoAdapter_JourneyListRequest() {
            // LENGTH_DELIMITED tells Wire that this message is written with a length prefix
            // whenever it is nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, (Class<?>) JourneyListRequest.class);
        }

        public int encodedSize(JourneyListRequest value) {
            // Sums tag plus value size for each non-null field and for every list element,
            // mirroring exactly what encode writes; for example topicId 5 alone costs one tag byte
            // (field 1, varint wire type) plus one varint byte, 2 bytes in total.
            int encodedSizeWithTag = (value.topicId != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.topicId) : 0) + (value.destinationType != null ? DestinationType.ADAPTER.encodedSizeWithTag(2, value.destinationType) : 0) + (value.destinationId != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.destinationId) : 0) + (value.keyword != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.keyword) : 0) + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.pageNo) : 0) + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.pageSize) : 0) + (value.guideId != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.guideId) : 0) + (value.filterCondition != null ? FilterCondition.ADAPTER.encodedSizeWithTag(8, value.filterCondition) : 0) + (value.sort != null ? Sort.ADAPTER.encodedSizeWithTag(9, value.sort) : 0) + (value.isPullDestinationDetail != null ? ProtoAdapter.BOOL.encodedSizeWithTag(10, value.isPullDestinationDetail) : 0) + FilterItem.ADAPTER.asRepeated().encodedSizeWithTag(11, value.filterItems);
            // Unknown bytes are written back verbatim by encode, so their raw length is added
            // unchanged.
            return encodedSizeWithTag + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, JourneyListRequest value) throws IOException {
            // Fields are written in ascending tag order, each only when non-null; a field set
            // explicitly to a default such as 0 is still written.
            if (value.topicId != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.topicId);
            }
            if (value.destinationType != null) {
                DestinationType.ADAPTER.encodeWithTag(writer, 2, value.destinationType);
            }
            if (value.destinationId != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.destinationId);
            }
            if (value.keyword != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.keyword);
            }
            if (value.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.pageNo);
            }
            if (value.pageSize != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.pageSize);
            }
            if (value.guideId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.guideId);
            }
            if (value.filterCondition != null) {
                FilterCondition.ADAPTER.encodeWithTag(writer, 8, value.filterCondition);
            }
            if (value.sort != null) {
                Sort.ADAPTER.encodeWithTag(writer, 9, value.sort);
            }
            if (value.isPullDestinationDetail != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.isPullDestinationDetail);
            }
            // Writes one tag-11 record per element; an empty list writes nothing.
            FilterItem.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.filterItems);
            // Unknown fields go last, after all known tags, just as encodedSize counts them.
            writer.writeBytes(value.unknownFields());
        }

        public JourneyListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage, which checks that the
            // message was read to its declared end.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // nextTag returns -1 once the message's bytes are exhausted, and that ends the
                // loop with endMessage and build.
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            builder.topicId(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 2:
                            try {
                                // An enum number this build does not know throws
                                // EnumConstantNotFoundException; the catch keeps the raw number as
                                // an unknown varint on tag 2 so re-encoding preserves it, while
                                // destinationType stays null.
                                builder.destinationType(DestinationType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 3:
                            builder.destinationId(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 4:
                            builder.keyword(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.pageNo(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 6:
                            builder.pageSize(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 7:
                            builder.guideId(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 8:
                            builder.filterCondition(FilterCondition.ADAPTER.decode(reader));
                            break;
                        case 9:
                            try {
                                builder.sort(Sort.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                                // Same handling as tag 2: an unrecognised sort number is kept as
                                // an unknown varint on tag 9 instead of failing the decode.
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e2.value);
                                break;
                            }
                        case 10:
                            builder.isPullDestinationDetail(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 11:
                            // Each tag-11 record adds one element, so repeated records accumulate,
                            // whereas a repeated scalar tag such as 1 leaves only its last value
                            // in the builder.
                            builder.filterItems.add(FilterItem.ADAPTER.decode(reader));
                            break;
                        default:
                            // Any other tag is read raw according to its own wire encoding and
                            // kept as an unknown field rather than dropped or rejected.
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
         * Returns a copy in which the nested filterCondition and every filter item are redacted by
         * their own adapters and all unknown fields are cleared; the scalar fields are copied
         * through as they are.
         */
        public JourneyListRequest redact(JourneyListRequest value) {
            Builder builder = value.newBuilder();
            if (builder.filterCondition != null) {
                builder.filterCondition = FilterCondition.ADAPTER.redact(builder.filterCondition);
            }
            Internal.redactElements(builder.filterItems, FilterItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the message: every field starts null except filterItems, which starts
     * as an empty mutable list so that decode can append to it directly. Setters return this for
     * chaining.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<JourneyListRequest, Builder> {

        public Long destinationId;
        public DestinationType destinationType;
        public FilterCondition filterCondition;
        public List<FilterItem> filterItems = Internal.newMutableList();
        public Integer guideId;
        public Boolean isPullDestinationDetail;
        public String keyword;
        public Integer pageNo;
        public Integer pageSize;
        public Sort sort;
        public Long topicId;

        public Builder topicId(Long topicId2) {
            this.topicId = topicId2;
            return this;
        }

        public Builder destinationType(DestinationType destinationType2) {
            this.destinationType = destinationType2;
            return this;
        }

        public Builder destinationId(Long destinationId2) {
            this.destinationId = destinationId2;
            return this;
        }

        public Builder keyword(String keyword2) {
            this.keyword = keyword2;
            return this;
        }

        public Builder pageNo(Integer pageNo2) {
            this.pageNo = pageNo2;
            return this;
        }

        public Builder pageSize(Integer pageSize2) {
            this.pageSize = pageSize2;
            return this;
        }

        public Builder guideId(Integer guideId2) {
            this.guideId = guideId2;
            return this;
        }

        public Builder filterCondition(FilterCondition filterCondition2) {
            this.filterCondition = filterCondition2;
            return this;
        }

        public Builder sort(Sort sort2) {
            this.sort = sort2;
            return this;
        }

        public Builder isPullDestinationDetail(Boolean isPullDestinationDetail2) {
            this.isPullDestinationDetail = isPullDestinationDetail2;
            return this;
        }

        public Builder filterItems(List<FilterItem> filterItems2) {
            // Rejects a list with null elements; the caller's list object itself is then kept, so
            // changes made to it before build() reach the built message.
            Internal.checkElementsNotNull(filterItems2);
            this.filterItems = filterItems2;
            return this;
        }

        public JourneyListRequest build() {
            // buildUnknownFields supplies the unknown bytes collected by decode or newBuilder, so
            // they survive into the new message.
            return new JourneyListRequest(this.topicId, this.destinationType, this.destinationId, this.keyword, this.pageNo, this.pageSize, this.guideId, this.filterCondition, this.sort, this.isPullDestinationDetail, this.filterItems, super.buildUnknownFields());
        }
    }
}

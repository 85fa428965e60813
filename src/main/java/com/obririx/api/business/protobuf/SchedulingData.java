/*
 * Holds a protobuf message that pairs two optional int32 identifiers with a repeated list of
 * ItineraryDataItem messages, using the Wire runtime. Values are made through the nested Builder,
 * whose build() passes its fields to the full constructor, and newBuilder() goes the other way so
 * a message can be copied, edited and rebuilt. The private adapter turns messages into bytes and
 * back: encodedSize and encode walk tags 1, 2 and 3 in order and then append unknown fields kept
 * from decoding, while decode fills a fresh Builder tag by tag. Unknown fields take part in
 * equals, hashCode and encoding, so bytes from a newer schema survive a decode and re-encode.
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

public final class SchedulingData extends Message<SchedulingData, SchedulingData.Builder> {
    /**
     * Every constructor hands this single adapter to Message, and the field adapters in other
     * messages reach it by name through the WireField annotation.
     */
    public static final ProtoAdapter<SchedulingData> ADAPTER = new ProtoAdapter_SchedulingData();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_TEMPLATEID = 0;

    public static final Integer DEFAULT_SCHEDULINGID = 0;

    /**
     * Tag 1, optional: null means absent and is left out of the encoded bytes, whereas an explicit
     * 0 is still written.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer templateId;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer schedulingId;

    /**
     * Tag 3, repeated: never null once constructed, and empty when no items were given or decoded;
     * each element is written as its own tag-3 entry.
     */
    @WireField(
            tag = 3,
            adapter = "com.obririx.api.business.protobuf.ItineraryDataItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<ItineraryDataItem> itineraryDataItems;

    public SchedulingData(Integer templateId, Integer schedulingId,
                          List<ItineraryDataItem> itineraryDataItems) {
        this(templateId, schedulingId, itineraryDataItems, ByteString.EMPTY);
    }

    public SchedulingData(Integer templateId, Integer schedulingId,
                          List<ItineraryDataItem> itineraryDataItems,
                          ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.templateId = templateId;
        this.schedulingId = schedulingId;
        // Stores an unmodifiable copy, so later changes to the caller's list or to a builder's
        // list do not alter this message.
        this.itineraryDataItems = Internal.immutableCopyOf("itineraryDataItems", itineraryDataItems);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.templateId = templateId;
        builder.schedulingId = schedulingId;
        // The builder gets its own mutable list, so callers can add to builder.itineraryDataItems
        // directly without touching this message's unmodifiable list.
        builder.itineraryDataItems = Internal.copyOf("itineraryDataItems", itineraryDataItems);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SchedulingData)) return false;
        SchedulingData o = (SchedulingData) other;
        // Unknown fields are compared too, so two messages with equal known fields but different
        // leftover decoded bytes are not equal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(templateId, o.templateId)
                && Internal.equals(schedulingId, o.schedulingId)
                && itineraryDataItems.equals(o.itineraryDataItems);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache field from Message where 0 means not yet computed; a hash that
        // really is 0 is simply recomputed on each call, and caching works because every field is
        // final and the list unmodifiable.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
            result = result * 37 + (schedulingId != null ? schedulingId.hashCode() : 0);
            result = result * 37 + itineraryDataItems.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (templateId != null) builder.append(", templateId=").append(templateId);
        if (schedulingId != null) builder.append(", schedulingId=").append(schedulingId);
        if (!itineraryDataItems.isEmpty()) builder.append(", itineraryDataItems=").append(itineraryDataItems);
        // Each part starts with ", ", so replacing the first two characters drops the leading
        // separator: templateId 5 alone gives "SchedulingData{templateId=5}", and with nothing set
        // the empty buffer becomes "SchedulingData{}".
        return builder.replace(0, 2, "SchedulingData{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SchedulingData, Builder> {
        public Integer templateId;

        public Integer schedulingId;

        public List<ItineraryDataItem> itineraryDataItems;

        public Builder() {
            // Starts non-null so decode can append each tag-3 item straight onto it.
            itineraryDataItems = Internal.newMutableList();
        }

        public Builder templateId(Integer templateId) {
            this.templateId = templateId;
            return this;
        }

        public Builder schedulingId(Integer schedulingId) {
            this.schedulingId = schedulingId;
            return this;
        }

        public Builder itineraryDataItems(List<ItineraryDataItem> itineraryDataItems) {
            // Rejects null elements up front but keeps the caller's list object itself; the copy
            // happens only in build(), so edits to that list before build() still show up.
            Internal.checkElementsNotNull(itineraryDataItems);
            this.itineraryDataItems = itineraryDataItems;
            return this;
        }

        @Override
        public SchedulingData build() {
            // Unknown fields gathered by addUnknownField during decode, or by newBuilder, are
            // packed into one ByteString here.
            return new SchedulingData(templateId, schedulingId, itineraryDataItems,
                    super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SchedulingData extends ProtoAdapter<SchedulingData> {
        ProtoAdapter_SchedulingData() {
            super(FieldEncoding.LENGTH_DELIMITED, SchedulingData.class);
        }

        @Override
        public int encodedSize(SchedulingData value) {
            // Must equal exactly what encode writes, since Wire uses this size for length
            // prefixes; for example templateId 5 costs one tag byte plus one varint byte, 2 in
            // all, while a negative int32 takes a 10-byte varint.
            return (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.templateId) : 0)
                    + (value.schedulingId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.schedulingId) : 0)
                    + ItineraryDataItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.itineraryDataItems)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SchedulingData value) throws IOException {
            if (value.templateId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.templateId);
            }
            if (value.schedulingId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.schedulingId);
            }
            // An empty list writes nothing; unknown fields always go last, after the known tags,
            // whatever position they had when read.
            ItineraryDataItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.itineraryDataItems);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SchedulingData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage after the loop; nextTag
            // returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag 1 or 2 overwrites the earlier value, so the last one wins,
                    // whereas each tag 3 appends one more item.
                    case 1: builder.templateId(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.schedulingId(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.itineraryDataItems.add(ItineraryDataItem.ADAPTER.decode(reader)); break;
                    default: {
                        // Any other tag is read raw by its wire type and kept, so re-encoding
                        // writes it back out.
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
        public SchedulingData redact(SchedulingData value) {
            Builder builder = value.newBuilder();
            // Redaction recurses into each item and drops unknown fields; the two ids carry no
            // redacted marker and pass through unchanged.
            Internal.redactElements(builder.itineraryDataItems, ItineraryDataItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

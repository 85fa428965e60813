/*
 * Immutable protobuf message, built on the Wire library, holding an optional int32 templateId
 * under tag 1 and an ordered repeated list of ItineraryDataItem entries under tag 2. Instances
 * come from the nested Builder, or from the adapter's decode, which fills a Builder field by field
 * and then calls build; newBuilder goes the other way so a copy can be edited. The adapter's
 * encodedSize and encode must agree byte for byte. Nested items are sized, written, read and
 * redacted through ItineraryDataItem.ADAPTER. Unrecognised tags survive a decode and encode round
 * trip as unknown bytes.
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

public final class ItineraryData extends Message<ItineraryData, ItineraryData.Builder> {
    /**
     * Codec handed to the Message base by each constructor; WireField annotations name adapters by
     * such static fields, as the list field below does for ItineraryDataItem.
     */
    public static final ProtoAdapter<ItineraryData> ADAPTER = new ProtoAdapter_ItineraryData();

    /**
     * Schema default for tag 1; neither the Builder nor decode applies it, so an absent templateId
     * reads as null.
     */
    public static final Integer DEFAULT_TEMPLATEID = 0;

    private static final long serialVersionUID = 0L;

    /**
     * Nullable: null means tag 1 is left off the wire, which encode and encodedSize both check.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer templateId;

    /**
     * Never null once constructed; an empty list encodes to zero bytes.
     */
    @WireField(
            adapter = "com.obririx.api.business.protobuf.ItineraryDataItem#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 2
    )
    public final List<ItineraryDataItem> itineraryDataItems;

    public ItineraryData(Integer templateId, List<ItineraryDataItem> itineraryDataItems) {
        this(templateId, itineraryDataItems, ByteString.EMPTY);
    }

    public ItineraryData(Integer templateId, List<ItineraryDataItem> itineraryDataItems,
                         ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.templateId = templateId;
        // Unmodifiable copy, so later edits to the Builder's list cannot change this message.
        this.itineraryDataItems = Internal.immutableCopyOf("itineraryDataItems", itineraryDataItems);
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.templateId = templateId;
        // Mutable copy, so builder edits, including in-place redaction, leave this message's list
        // untouched.
        builder.itineraryDataItems = Internal.copyOf("itineraryDataItems", itineraryDataItems);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ItineraryData)) return false;
        ItineraryData o = (ItineraryData) other;
        // Unknown bytes count toward equality, so two messages with equal known fields but
        // different extra bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(templateId, o.templateId)
                && itineraryDataItems.equals(o.itineraryDataItems);
    }

    @Override
    public final int hashCode() {
        // The base class caches the hash here; 0 means not yet computed, so a hash that really
        // comes out 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
            result = result * 37 + itineraryDataItems.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (templateId != null) builder.append(", templateId=").append(templateId);
        if (!itineraryDataItems.isEmpty()) builder.append(", itineraryDataItems=").append(itineraryDataItems);
        // Each present field was appended with a leading ", ", and replacing the first two
        // characters swaps that separator for the prefix: templateId 5 gives ", templateId=5",
        // then "ItineraryData{templateId=5}". With no fields set, the replace inserts into the
        // empty builder and yields "ItineraryData{}".
        return builder.replace(0, 2, "ItineraryData{").append('}').toString();

    }

    public static final class Builder extends Message.Builder<ItineraryData, Builder> {

        public Integer templateId;

        public List<ItineraryDataItem> itineraryDataItems;

        public Builder() {
            // Starts with a mutable list because decode appends items straight into this field.
            itineraryDataItems = Internal.newMutableList();
        }

        public final Builder templateId(Integer templateId) {
            this.templateId = templateId;
            return this;
        }

        public final Builder itineraryDataItems(List<ItineraryDataItem> itineraryDataItems) {
            // Rejects a list that holds null elements; the list is kept by reference, and build
            // makes the immutable copy.
            Internal.checkElementsNotNull(itineraryDataItems);
            this.itineraryDataItems = itineraryDataItems;
            return this;
        }

        @Override
        public final ItineraryData build() {
            return new ItineraryData(templateId, itineraryDataItems, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ItineraryData extends ProtoAdapter<ItineraryData> {
        ProtoAdapter_ItineraryData() {
            super(FieldEncoding.LENGTH_DELIMITED, ItineraryData.class);
        }

        @Override
        public final int encodedSize(ItineraryData value) {
            // Must equal what encode writes, because an enclosing message writes this length
            // before the bytes. For example, templateId 5 costs one tag byte plus one varint byte,
            // 2 bytes in all, and a negative int32 costs 11 because it becomes a ten-byte varint.
            return (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.templateId) : 0)
                    + ItineraryDataItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.itineraryDataItems)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ItineraryData value) throws IOException {
            if (value.templateId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.templateId);
            // Each item goes out as its own tag-2 length-delimited record, in list order.
            ItineraryDataItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.itineraryDataItems);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final ItineraryData decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token pairs with endMessage below to close this nesting level, so the two calls
            // must stay matched.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last one wins.
                        builder.templateId(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // Each occurrence of tag 2 appends one item, keeping the order seen on the
                        // wire.
                        builder.itineraryDataItems.add(ItineraryDataItem.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, so re-encoding writes it back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final ItineraryData redact(ItineraryData o) {
            Builder builder = o.newBuilder();
            // Redacts each nested item in the builder's copied list; templateId is kept as is.
            Internal.redactElements(builder.itineraryDataItems, ItineraryDataItem.ADAPTER);
            // Unknown bytes are dropped, so a redacted copy never carries them.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Holds an immutable message that pairs a required 32-bit templateId (tag 1) with a repeated list
 * of ItineraryDataItem entries (tag 2), and converts it to and from protocol buffer bytes. The
 * nested adapter hands each list element to ItineraryDataItem.ADAPTER for sizing, writing, reading
 * and redaction. Decoding appends elements to the builder's mutable list one tag at a time and
 * finishes with build(), which fails if templateId never arrived. Unrecognised tags are kept as
 * unknown fields.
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

public final class GuideInfo extends Message<GuideInfo, GuideInfo.Builder> {
    public static final ProtoAdapter<GuideInfo> ADAPTER = new ProtoAdapter_GuideInfo();
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_TEMPLATEID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer templateId;
    @WireField(
            adapter = "com.obririx.api.business.protobuf.ItineraryDataItem#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 2
    )
    public final List<ItineraryDataItem> dataItemList;

    public GuideInfo(Integer templateId, List<ItineraryDataItem> dataItemList) {
        this(templateId, dataItemList, ByteString.EMPTY);
    }

    public GuideInfo(Integer templateId, List<ItineraryDataItem> dataItemList, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.templateId = templateId;
        this.dataItemList = Internal.immutableCopyOf("dataItemList", dataItemList);
    }

    @Override
    public final GuideInfo.Builder newBuilder() {
        GuideInfo.Builder builder = new GuideInfo.Builder();
        builder.templateId = this.templateId;
        builder.dataItemList = Internal.copyOf("dataItemList", this.dataItemList);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GuideInfo)) {
            return false;
        } else {
            GuideInfo o = (GuideInfo)other;
            // templateId and the list are compared with equals directly; the list compares element
            // by element, in order.
            return this.unknownFields().equals(o.unknownFields()) && this.templateId.equals(o.templateId) && this.dataItemList.equals(o.dataItemList);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.templateId.hashCode();
            // The list's hash depends on element order, so the same items in a different order
            // give a different hash.
            result = result * 37 + this.dataItemList.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", templateId=").append(this.templateId);
        // An empty list is left out of the text, so templateId 7 with no items prints
        // "GuideInfo{templateId=7}".
        if (!this.dataItemList.isEmpty()) {
            builder.append(", dataItemList=").append(this.dataItemList);
        }

        return builder.replace(0, 2, "GuideInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_GuideInfo extends ProtoAdapter<GuideInfo> {
        ProtoAdapter_GuideInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideInfo.class);
        }

        public final int encodedSize(GuideInfo value) {
            // templateId 7 costs 1 key byte + 1 varint byte = 2. The repeated adapter adds a key
            // and a length prefix for each element, and nothing when the list is empty.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.templateId) + ItineraryDataItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.dataItemList) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, GuideInfo value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.templateId);
            // Each list element is written as its own tag-2 entry, in list order.
            ItineraryDataItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.dataItemList);
            writer.writeBytes(value.unknownFields());
        }

        public final GuideInfo decode(ProtoReader reader) throws IOException {
            GuideInfo.Builder builder = new GuideInfo.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // A repeated tag 1 overwrites templateId, so the last value wins.
                        builder.templateId(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        // Each tag-2 occurrence decodes one item and appends it, so the list order
                        // follows the order in the bytes.
                        builder.dataItemList.add(ItineraryDataItem.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public final GuideInfo redact(GuideInfo value) {
            GuideInfo.Builder builder = value.newBuilder();
            // Every element is redacted with ItineraryDataItem.ADAPTER before the unknown fields
            // are cleared; templateId is kept.
            Internal.redactElements(builder.dataItemList, ItineraryDataItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuideInfo, GuideInfo.Builder> {
        public Integer templateId;
        /**
         * Starts as an empty mutable list so decode can append to it without a setter call.
         */
        public List<ItineraryDataItem> dataItemList = Internal.newMutableList();

        public final GuideInfo.Builder templateId(Integer templateId) {
            this.templateId = templateId;
            return this;
        }

        public final GuideInfo.Builder dataItemList(List<ItineraryDataItem> dataItemList) {
            // Rejects lists with null elements before storing. The list itself is kept by
            // reference, so later changes to it reach the builder.
            Internal.checkElementsNotNull(dataItemList);
            this.dataItemList = dataItemList;
            return this;
        }

        public final GuideInfo build() {
            // Only templateId is checked; an empty dataItemList is valid.
            if (this.templateId == null) {
                throw Internal.missingRequiredFields(this.templateId, "templateId");
            } else {
                return new GuideInfo(this.templateId, this.dataItemList, super.buildUnknownFields());
            }
        }
    }
}

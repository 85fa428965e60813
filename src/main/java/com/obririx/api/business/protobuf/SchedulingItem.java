/*
 * Holds a protobuf message with two required fields: a SchedulingItemType telling what kind of
 * item this is, and an itemData ByteString whose layout this class does not interpret.
 * Builder.build() refuses to create a message unless both are set, so equals, hashCode and
 * toString use the fields without null checks. The adapter writes tag 1, then tag 2, then any
 * unknown fields, and decode fills a Builder tag by tag before calling build(). An enum number
 * this code does not recognise is kept as an unknown field instead of failing at that point.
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

public final class SchedulingItem extends Message<SchedulingItem, SchedulingItem.Builder> {
    public static final ProtoAdapter<SchedulingItem> ADAPTER = new ProtoAdapter_SchedulingItem();

    private static final long serialVersionUID = 0L;

    public static final SchedulingItemType DEFAULT_SCHEDULINGITEMTYPE = SchedulingItemType.SCHEDULING_ITEM_TYPE_PLACE;

    public static final ByteString DEFAULT_ITEMDATA = ByteString.EMPTY;

    /**
     * Tag 1, required; decoded numbers other than 1 and 2 map to no constant and are handled
     * separately in decode.
     */
    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.SchedulingItemType#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final SchedulingItemType schedulingItemType;

    /**
     * Tag 2, required: an empty ByteString is a valid value, and only null is rejected by build().
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED
    )
    public final ByteString itemData;

    public SchedulingItem(SchedulingItemType schedulingItemType, ByteString itemData) {
        this(schedulingItemType, itemData, ByteString.EMPTY);
    }

    public SchedulingItem(SchedulingItemType schedulingItemType, ByteString itemData,
                          ByteString unknownFields) {
        // No required-field check happens here; Builder.build() is where missing values are
        // rejected.
        super(ADAPTER, unknownFields);
        this.schedulingItemType = schedulingItemType;
        this.itemData = itemData;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.schedulingItemType = schedulingItemType;
        builder.itemData = itemData;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SchedulingItem)) return false;
        SchedulingItem o = (SchedulingItem) other;
        // Fields are dereferenced directly, relying on build() having refused null values.
        return unknownFields().equals(o.unknownFields())
                && schedulingItemType.equals(o.schedulingItemType)
                && itemData.equals(o.itemData);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Same lazy cache as in the other messages: 0 means not yet computed, so a real hash
            // of 0 is recomputed each time.
            result = unknownFields().hashCode();
            result = result * 37 + schedulingItemType.hashCode();
            result = result * 37 + itemData.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Both fields are always appended, so the replace below always strips a real ", " prefix;
        // itemData prints in ByteString's own summarised form, not as raw bytes.
        builder.append(", schedulingItemType=").append(schedulingItemType);
        builder.append(", itemData=").append(itemData);
        return builder.replace(0, 2, "SchedulingItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SchedulingItem, Builder> {
        public SchedulingItemType schedulingItemType;

        public ByteString itemData;

        public Builder() {
        }

        public Builder schedulingItemType(SchedulingItemType schedulingItemType) {
            this.schedulingItemType = schedulingItemType;
            return this;
        }

        public Builder itemData(ByteString itemData) {
            this.itemData = itemData;
            return this;
        }

        @Override
        public SchedulingItem build() {
            // A missing field fails the whole build, and the exception names just the absent ones,
            // for example only itemData when the type is set.
            if (schedulingItemType == null
                    || itemData == null) {
                throw Internal.missingRequiredFields(schedulingItemType, "schedulingItemType",
                        itemData, "itemData");
            }
            return new SchedulingItem(schedulingItemType, itemData, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SchedulingItem extends ProtoAdapter<SchedulingItem> {
        ProtoAdapter_SchedulingItem() {
            super(FieldEncoding.LENGTH_DELIMITED, SchedulingItem.class);
        }

        @Override
        public int encodedSize(SchedulingItem value) {
            // Both fields are always counted: PLACE (number 1) with a 3-byte itemData costs 2
            // bytes for tag 1 and 1 tag + 1 length + 3 data = 5 for tag 2, 7 in total before
            // unknown fields.
            return SchedulingItemType.ADAPTER.encodedSizeWithTag(1, value.schedulingItemType)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.itemData)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SchedulingItem value) throws IOException {
            SchedulingItemType.ADAPTER.encodeWithTag(writer, 1, value.schedulingItemType);
            ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.itemData);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SchedulingItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        // An unrecognised enum number such as 3 throws here; it is stored as a
                        // varint unknown field under tag 1 so re-encoding keeps it, but
                        // schedulingItemType stays unset and build() then throws unless a valid
                        // tag 1 also appears.
                        try {
                            builder.schedulingItemType(SchedulingItemType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    // A repeated tag 2 overwrites the earlier bytes, so the last value wins.
                    case 2: builder.itemData(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Any other tag is read raw by its wire type and kept for re-encoding.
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
        public SchedulingItem redact(SchedulingItem value) {
            // Only unknown fields are dropped; the type and itemData are kept because neither is
            // marked redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

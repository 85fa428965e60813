/*
 * Holds one priced line as an immutable message with an optional id and name, a required float
 * price and string unit, and a repeated list of PriceExtraInfo messages. Builder collects values,
 * and build rejects a missing price or unit. The message keeps an unmodifiable copy of the list,
 * while newBuilder hands back a mutable copy, so edits through a builder never reach an existing
 * message. The nested adapter appends one PriceExtraInfo per tag-5 entry when decoding. It keeps
 * unrecognised tags as unknown fields and writes them back on encode.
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

public final class JourneyPriceItem extends Message<JourneyPriceItem, JourneyPriceItem.Builder> {
    /**
     * Single adapter instance that every constructor passes to the superclass and that encode and
     * decode run through.
     */
    public static final ProtoAdapter<JourneyPriceItem> ADAPTER = new ProtoAdapter_JourneyPriceItem();

    private static final long serialVersionUID = 0L;

    /**
     * Zero and empty defaults. Absent fields remain null in the message instead of taking these
     * values.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final String DEFAULT_NAME = "";

    public static final Float DEFAULT_PRICE = 0F;

    public static final String DEFAULT_UNIT = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer id;

    /**
     * 费用项名
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            label = WireField.Label.REQUIRED
    )
    public final Float price;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String unit;

    /**
     * 本项的详细数据
     */
    @WireField(
            tag = 5,
            adapter = "com.obririx.api.business.protobuf.PriceExtraInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<PriceExtraInfo> priceExtraInfos;

    public JourneyPriceItem(Integer id, String name, Float price, String unit, List<PriceExtraInfo> priceExtraInfos) {
        this(id, name, price, unit, priceExtraInfos, ByteString.EMPTY);
    }

    /**
     * The list is copied into an immutable list, so later changes to the caller's list do not
     * alter this message.
     */
    public JourneyPriceItem(Integer id, String name, Float price, String unit, List<PriceExtraInfo> priceExtraInfos, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.price = price;
        this.unit = unit;
        this.priceExtraInfos = Internal.immutableCopyOf("priceExtraInfos", priceExtraInfos);
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.name = name;
        builder.price = price;
        builder.unit = unit;
        // A mutable copy lets the builder add or remove entries without touching this message's
        // list.
        builder.priceExtraInfos = Internal.copyOf("priceExtraInfos", priceExtraInfos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) return true;
        if(!(other instanceof JourneyPriceItem)) return false;
        JourneyPriceItem o = (JourneyPriceItem)other;
        // The lists are equal only if they hold equal elements in the same order. Price and unit
        // use their own equals, where Float.equals treats NaN as equal to itself.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(name, o.name)
                && price.equals(o.price)
                && unit.equals(o.unit)
                && priceExtraInfos.equals(o.priceExtraInfos);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. The
        // list contributes its List.hashCode, which depends on element order.
        int result = hashCode;
        if(result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + price.hashCode();
            result = result * 37 + unit.hashCode();
            result = result * 37 + priceExtraInfos.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        // An empty list is left out, so an item with only price 3.0 and unit "km" prints
        // JourneyPriceItem{price=3.0, unit=km}.
        StringBuilder builder = new StringBuilder();
        if(id != null) builder.append(", id=").append(id);
        if(name != null) builder.append(", name=").append(name);
        builder.append(", price=").append(price);
        builder.append(", unit=").append(unit);
        if(!priceExtraInfos.isEmpty()) builder.append(", priceExtraInfos=").append(priceExtraInfos);
        return builder.replace(0, 2, "JourneyPriceItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<JourneyPriceItem, Builder> {
        public Integer id;

        public String name;

        public Float price;

        public String unit;

        public List<PriceExtraInfo> priceExtraInfos;

        public Builder() {
            // Starts with an empty mutable list so that decode can append entries with add.
            priceExtraInfos = Internal.newMutableList();
        }

        public final Builder id(Integer id) {
            this.id = id;
            return this;
        }

        /**
         * 费用项名
         */
        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        public final Builder price(Float price) {
            this.price = price;
            return this;
        }

        public final Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        /**
         * 本项的详细数据
         */
        public final Builder priceExtraInfos(List<PriceExtraInfo> priceExtraInfos) {
            // Rejects a list holding null elements. The list itself is kept by reference until
            // build, where the constructor copies it.
            Internal.checkElementsNotNull(priceExtraInfos);
            this.priceExtraInfos = priceExtraInfos;
            return this;
        }

        @Override
        public final JourneyPriceItem build() {
            // Price and unit are required, so a null in either aborts the build with an exception
            // naming the missing field or fields.
            if(price == null || unit == null) {
                throw Internal.missingRequiredFields(price, "price", unit, "unit");
            }
            return new JourneyPriceItem(id, name, price, unit, priceExtraInfos, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_JourneyPriceItem extends ProtoAdapter<JourneyPriceItem> {
        ProtoAdapter_JourneyPriceItem() {
            super(FieldEncoding.LENGTH_DELIMITED, JourneyPriceItem.class);
        }

        @Override
        public final int encodedSize(JourneyPriceItem value) {
            // The repeated adapter tags each PriceExtraInfo separately, so every entry adds its
            // own tag and length prefix, and an empty list adds nothing.
            return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.price)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, value.unit)
                    + PriceExtraInfo.ADAPTER.asRepeated().encodedSizeWithTag(5, value.priceExtraInfos)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, JourneyPriceItem value) throws IOException {
            if(value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            if(value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            // Price and unit are written unconditionally, because they are required; the optional
            // id and name are skipped when null.
            ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.price);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.unit);
            PriceExtraInfo.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.priceExtraInfos);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final JourneyPriceItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for(int tag; (tag = reader.nextTag()) != -1;) {
                switch(tag) {
                    case 1: {
                        builder.id(ProtoAdapter.INT32.decode(reader)); break;
                    }
                    case 2: {
                        builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    }
                    case 3: {
                        builder.price(ProtoAdapter.FLOAT.decode(reader)); break;
                    }
                    case 4: {
                        builder.unit(ProtoAdapter.STRING.decode(reader)); break;
                    }
                    case 5: {
                        // Each tag-5 occurrence decodes one nested message and appends it, which
                        // preserves the input order.
                        builder.priceExtraInfos.add(PriceExtraInfo.ADAPTER.decode(reader)); break;
                    }
                    default: {
                        // Unknown tags are read by their wire encoding and kept in the builder, to
                        // be re-emitted by encode.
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
        public final JourneyPriceItem redact(JourneyPriceItem value) {
            Builder builder = value.newBuilder();
            // Each PriceExtraInfo is redacted by its own adapter before the unknown fields are
            // cleared; the other fields are kept as they are.
            Internal.redactElements(builder.priceExtraInfos, PriceExtraInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

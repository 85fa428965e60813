/*
 * Holds one price entry as an immutable protocol-buffers message with an optional integer id, a
 * required float price and string unit, and an optional name, description and template id.
 * Instances come from Builder, whose build rejects a missing price or unit, or from the public
 * constructors. newBuilder copies a message back into a Builder for edits. The nested adapter
 * turns a message into wire bytes and back: decode feeds each field into a Builder and then calls
 * build, so bytes lacking tag 2 or tag 3 fail to decode. Tags the adapter does not model are kept
 * as unknown fields and written out again on encode.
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

public final class JourneyPrice extends Message<JourneyPrice, JourneyPrice.Builder> {
    /**
     * Single adapter instance that every constructor hands to the superclass, so each message
     * encodes and decodes through it.
     */
    public static final ProtoAdapter<JourneyPrice> ADAPTER = new ProtoAdapter_JourneyPrice();

    private static final long serialVersionUID = 0L;

    /**
     * Zero and empty defaults for the fields. An absent field stays null in the message rather
     * than taking these values, so readers must substitute them themselves.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final Float DEFAULT_PRICE = 0F;

    public static final String DEFAULT_UNIT = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_DESCRIPTION = "";

    public static final Integer DEFAULT_TEMPLATEID = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            label = WireField.Label.REQUIRED
    )
    public final Float price;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String unit;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String description;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer templateId;

    public JourneyPrice(Integer id, Float price, String unit, String name, String description, Integer templateId) {
        this(id, price, unit, name, description, templateId, ByteString.EMPTY);
    }

    /**
     * Stores the values as given without checks, because only Builder.build enforces that price
     * and unit are present. unknownFields carries tags this class does not model, so they survive
     * a decode-then-encode round trip.
     */
    public JourneyPrice(Integer id, Float price, String unit, String name, String description, Integer templateId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.price = price;
        this.unit = unit;
        this.name = name;
        this.description = description;
        this.templateId = templateId;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.price = price;
        builder.unit = unit;
        builder.name = name;
        builder.description = description;
        builder.templateId = templateId;
        // Carrying the unknown fields into the builder keeps them in any message rebuilt from it.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) return true;
        if(!(other instanceof JourneyPrice)) return false;
        JourneyPrice o = (JourneyPrice)other;
        // The optional fields go through Internal.equals, which tolerates null, while price and
        // unit use their own equals. Float.equals treats NaN as equal to NaN and 0.0f as unequal
        // to -0.0f.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && price.equals(o.price)
                && unit.equals(o.unit)
                && Internal.equals(name, o.name)
                && Internal.equals(description, o.description)
                && Internal.equals(templateId, o.templateId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Fields combine in declaration order with multiplier 37, and a null optional field counts
        // as 0.
        int result = hashCode;
        if(result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + price.hashCode();
            result = result * 37 + unit.hashCode();
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        // Each part starts with ", " and null optional fields are skipped. The final replace swaps
        // the first two characters for the class name, so price 12.5 and unit "km" alone give
        // JourneyPrice{price=12.5, unit=km}.
        StringBuilder builder = new StringBuilder();
        if(id != null) builder.append(", id=").append(id);
        builder.append(", price=").append(price);
        builder.append(", unit=").append(unit);
        if(name != null) builder.append(", name=").append(name);
        if(description != null) builder.append(", description=").append(description);
        if(templateId != null) builder.append(", templateId=").append(templateId);
        return builder.replace(0, 2, "JourneyPrice{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<JourneyPrice, Builder> {
        /**
         * Public mutable fields that build reads directly; each setter below just assigns and
         * returns the builder for chaining.
         */
        public Integer id;

        public Float price;

        public String unit;

        public String name;

        public String description;

        public Integer templateId;

        public Builder() {
        }

        public final Builder id(Integer id) {
            this.id = id;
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

        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        public final Builder description(String description) {
            this.description = description;
            return this;
        }

        public final Builder templateId(Integer templateId) {
            this.templateId = templateId;
            return this;
        }

        @Override
        public final JourneyPrice build() {
            // Price and unit are the two required fields, so if either is null the build stops
            // with the exception from Internal.missingRequiredFields naming the null one or ones.
            if(price == null || unit == null) {
                throw Internal.missingRequiredFields(price, "price", unit, "unit");
            }
            return new JourneyPrice(id, price, unit, name, description, templateId, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_JourneyPrice extends ProtoAdapter<JourneyPrice> {
        ProtoAdapter_JourneyPrice() {
            super(FieldEncoding.LENGTH_DELIMITED, JourneyPrice.class);
        }

        @Override
        public final int encodedSize(JourneyPrice value) {
            // Sums the tagged size of each present field plus the raw unknown bytes. For example,
            // id 7 takes 2 bytes (tag plus a one-byte varint), price always takes 5 (tag plus a
            // fixed 4 bytes), and unit "km" takes 4 (tag, length, two bytes).
            return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
                    + ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.price)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.unit)
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) : 0)
                    + (value.description != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.description) : 0)
                    + (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.templateId) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, JourneyPrice value) throws IOException {
            // Writes fields in tag order and skips null optional fields. Price and unit are
            // written unconditionally, relying on them being non-null.
            if(value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.price);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.unit);
            if(value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
            if(value.description != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.description);
            if(value.templateId != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.templateId);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final JourneyPrice decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token marking this message's bounds. nextTag yields -1 at the
            // end, and endMessage must get the same token back.
            long token = reader.beginMessage();
            for(int tag; (tag = reader.nextTag()) != -1;) {
                switch(tag) {
                    case 1: {
                        // If a tag appears twice, the setter overwrites the earlier value, so the
                        // last occurrence wins.
                        builder.id(ProtoAdapter.INT32.decode(reader)); break;
                    }
                    case 2: {
                        builder.price(ProtoAdapter.FLOAT.decode(reader)); break;
                    }
                    case 3: {
                        builder.unit(ProtoAdapter.STRING.decode(reader)); break;
                    }
                    case 4: {
                        builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    }
                    case 5: {
                        builder.description(ProtoAdapter.STRING.decode(reader)); break;
                    }
                    case 6: {
                        builder.templateId(ProtoAdapter.INT32.decode(reader)); break;
                    }
                    default: {
                        // An unrecognised tag is read using its own wire encoding and stored in
                        // the builder, so encode can emit it again after the known fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build runs the required-field check, so input missing tag 2 or 3 fails here rather
            // than yielding a partial message.
            return builder.build();
        }

        @Override
        public final JourneyPrice redact(JourneyPrice value) {
            // No field here is marked for redaction, so redacting only drops the unknown fields
            // and keeps every declared value.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

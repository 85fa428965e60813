/*
 * Defines a protobuf message describing an itinerary tied to an order: scalar fields for identity,
 * text, template linkage, an edit flag and a guide id, plus a repeated list of ItineraryDetailItem
 * messages. The message is immutable; Builder gathers values and build hands them to the
 * constructor, which freezes the list. ADAPTER converts the message to and from wire bytes,
 * delegating each list element to ItineraryDetailItem.ADAPTER, and keeps unrecognised tags as
 * unknown-field bytes so they survive a decode and re-encode. A null scalar means absent and is
 * left out of size, encoding and toString.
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

public final class OrderItinerary extends Message<OrderItinerary, OrderItinerary.Builder> {
    public static final ProtoAdapter<OrderItinerary> ADAPTER = new ProtoAdapter_OrderItinerary();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_ID = 0;

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_ICON = "";

    public static final String DEFAULT_DESCRIPTION = "";

    public static final Integer DEFAULT_TEMPLATEID = 0;

    public static final Boolean DEFAULT_TEMPLATE = false;

    public static final Boolean DEFAULT_EDITABLE = false;

    public static final Long DEFAULT_GUIDEID = 0L;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String name;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String icon;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String description;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5
    )
    public final Integer templateId;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 6
    )
    public final Boolean template;

    /**
     * Message-typed repeated field: each element is written with its own tag 7 key and length
     * rather than packed, and the list in a built message cannot be changed.
     */
    @WireField(
            adapter = "com.obririx.api.business.protobuf.ItineraryDetailItem#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 7
    )
    public final List<ItineraryDetailItem> itineraryDetailItems;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 8
    )
    public final Boolean editable;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 9
    )
    public final Long guideId;

    public OrderItinerary(Integer id, String name, String icon, String description, Integer templateId, Boolean template, List<ItineraryDetailItem> itineraryDetailItems, Boolean editable, Long guideId) {
        // Convenience form for new messages, starting with no unknown fields.
        this(id, name, icon, description, templateId, template, itineraryDetailItems, editable, guideId, ByteString.EMPTY);
    }

    public OrderItinerary(Integer id, String name, String icon, String description, Integer templateId, Boolean template, List<ItineraryDetailItem> itineraryDetailItems, Boolean editable, Long guideId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.description = description;
        this.templateId = templateId;
        this.template = template;
        // The list is copied into an unmodifiable list, so later changes to the caller's or
        // builder's list do not reach the message; equals, hashCode and toString then use it
        // without a null check.
        this.itineraryDetailItems = Internal.immutableCopyOf("itineraryDetailItems", itineraryDetailItems);
        this.editable = editable;
        this.guideId = guideId;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.name = name;
        builder.icon = icon;
        builder.description = description;
        builder.templateId = templateId;
        builder.template = template;
        // A mutable copy, so adding to or redacting the builder's list leaves this message
        // unchanged.
        builder.itineraryDetailItems = Internal.copyOf("itineraryDetailItems", itineraryDetailItems);
        builder.editable = editable;
        builder.guideId = guideId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OrderItinerary)) return false;
        OrderItinerary o = (OrderItinerary) other;
        // Lists compare element by element in order, so the same items in another order make the
        // messages unequal; unknown fields must match byte for byte.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(name, o.name)
                && Internal.equals(icon, o.icon)
                && Internal.equals(description, o.description)
                && Internal.equals(templateId, o.templateId)
                && Internal.equals(template, o.template)
                && itineraryDetailItems.equals(o.itineraryDetailItems)
                && Internal.equals(editable, o.editable)
                && Internal.equals(guideId, o.guideId);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field where zero means not computed; each
        // step multiplies by 37 and int overflow simply wraps.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
            result = result * 37 + (template != null ? template.hashCode() : 0);
            result = result * 37 + itineraryDetailItems.hashCode();
            result = result * 37 + (editable != null ? editable.hashCode() : 0);
            result = result * 37 + (guideId != null ? guideId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (name != null) builder.append(", name=").append(name);
        if (icon != null) builder.append(", icon=").append(icon);
        if (description != null) builder.append(", description=").append(description);
        if (templateId != null) builder.append(", templateId=").append(templateId);
        if (template != null) builder.append(", template=").append(template);
        // The list is shown only when non-empty and null scalars are skipped, so a message with
        // nothing set prints "OrderItinerary{}".
        if (!itineraryDetailItems.isEmpty()) builder.append(", itineraryDetailItems=").append(itineraryDetailItems);
        if (editable != null) builder.append(", editable=").append(editable);
        if (guideId != null) builder.append(", guideId=").append(guideId);
        // replace swaps the leading ", " of the first printed field for the class name; id 3 with
        // name "Day" gives "OrderItinerary{id=3, name=Day}".
        return builder.replace(0, 2, "OrderItinerary{").append('}').toString();
    }

    /**
     * Fields may be set directly or through the chained setters; nothing is checked until build,
     * and unset scalars stay null.
     */
    public static final class Builder extends Message.Builder<OrderItinerary, Builder> {
        public Integer id;

        public String name;

        public String icon;

        public String description;

        public Integer templateId;

        public Boolean template;

        public List<ItineraryDetailItem> itineraryDetailItems;

        public Boolean editable;

        public Long guideId;

        public Builder() {
            // Starts with an empty mutable list so decode can append elements one at a time
            // without a setter call.
            this.itineraryDetailItems = Internal.newMutableList();
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder templateId(Integer templateId) {
            this.templateId = templateId;
            return this;
        }

        public Builder template(Boolean template) {
            this.template = template;
            return this;
        }

        public Builder itineraryDetailItems(List<ItineraryDetailItem> itineraryDetailItems) {
            // Rejects a list holding null elements; the list itself is stored as given and only
            // copied when build runs the constructor.
            Internal.checkElementsNotNull(itineraryDetailItems);
            this.itineraryDetailItems = itineraryDetailItems;
            return this;
        }

        public Builder editable(Boolean editable) {
            this.editable = editable;
            return this;
        }

        public Builder guideId(Long guideId) {
            this.guideId = guideId;
            return this;
        }

        @Override
        public OrderItinerary build() {
            // Unknown fields collected on the builder are joined into one ByteString here.
            return new OrderItinerary(id, name, icon, description, templateId, template, itineraryDetailItems, editable, guideId, super.buildUnknownFields());
        }
    }

    /**
     * Stateless codec registered as ADAPTER; the length-delimited encoding is how this message is
     * framed when nested inside another.
     */
    private static final class ProtoAdapter_OrderItinerary extends ProtoAdapter<OrderItinerary> {
        ProtoAdapter_OrderItinerary() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderItinerary.class);
        }

        @Override
        public int encodedSize(OrderItinerary value) {
            // Sums key plus value bytes for each present field: id 5, name "Trip" and template
            // true give 2 + 6 + 2 = 10, and an empty list adds 0. A negative int32 such as id -1
            // takes a ten-byte varint, so 11 bytes with its key.
            return (value.id != null ? INT32.encodedSizeWithTag(1, value.id) : 0)
                    + (value.name != null ? STRING.encodedSizeWithTag(2, value.name) : 0)
                    + (value.icon != null ? STRING.encodedSizeWithTag(3, value.icon) : 0)
                    + (value.description != null ? STRING.encodedSizeWithTag(4, value.description) : 0)
                    + (value.templateId != null ? INT32.encodedSizeWithTag(5, value.templateId) : 0)
                    + (value.template != null ? BOOL.encodedSizeWithTag(6, value.template) : 0)
                    + ItineraryDetailItem.ADAPTER.asRepeated().encodedSizeWithTag(7, value.itineraryDetailItems)
                    + (value.editable != null ? BOOL.encodedSizeWithTag(8, value.editable) : 0)
                    + (value.guideId != null ? INT64.encodedSizeWithTag(9, value.guideId) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OrderItinerary value)
                throws IOException {
            if (value.id != null) INT32.encodeWithTag(writer, 1, value.id);
            if (value.name != null) STRING.encodeWithTag(writer, 2, value.name);
            if (value.icon != null) STRING.encodeWithTag(writer, 3, value.icon);
            if (value.description != null) STRING.encodeWithTag(writer, 4, value.description);
            if (value.templateId != null) INT32.encodeWithTag(writer, 5, value.templateId);
            if (value.template != null) BOOL.encodeWithTag(writer, 6, value.template);
            // Writes every element, each preceded by its tag 7 key and length; an empty list
            // writes nothing.
            ItineraryDetailItem.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.itineraryDetailItems);
            if (value.editable != null) BOOL.encodeWithTag(writer, 8, value.editable);
            if (value.guideId != null) INT64.encodeWithTag(writer, 9, value.guideId);
            // Unknown fields are appended after all known fields, in the order they were captured.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OrderItinerary decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag reports -1 at the end of this message; a scalar tag seen twice
            // keeps the last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(INT32.decode(reader)); break;
                    case 2: builder.name(STRING.decode(reader)); break;
                    case 3: builder.icon(STRING.decode(reader)); break;
                    case 4: builder.description(STRING.decode(reader)); break;
                    case 5: builder.templateId(INT32.decode(reader)); break;
                    case 6: builder.template(BOOL.decode(reader)); break;
                    // Each tag 7 occurrence decodes one nested item and appends it, so items keep
                    // their wire order even when other tags sit between them.
                    case 7: builder.itineraryDetailItems.add(ItineraryDetailItem.ADAPTER.decode(reader)); break;
                    case 8: builder.editable(BOOL.decode(reader)); break;
                    case 9: builder.guideId(INT64.decode(reader)); break;
                    // Other tags are read with the raw adapter for their wire type and retained on
                    // the builder.
                    default: {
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
        public OrderItinerary redact(OrderItinerary value) {
            Builder builder = value.newBuilder();
            // Each nested item is replaced by its own redacted form inside the builder's copied
            // list; the scalar fields carry no redaction mark and are kept.
            Internal.redactElements(builder.itineraryDetailItems, ItineraryDetailItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

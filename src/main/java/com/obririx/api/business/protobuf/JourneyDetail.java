/*
 * Defines the journey detail message for the Wire protobuf runtime. It combines an immutable value
 * with thirteen numbered fields, a nested adapter that reads and writes it in protobuf wire
 * format, and a mutable Builder. Decoding fills a Builder tag by tag and ends in build(), which
 * rejects a message that lacks any of the five required fields: id, name, address, price and
 * guide. Encoding writes each present field with its tag, followed by any unknown fields kept from
 * decoding. newBuilder() loads a message's values back into a Builder so a changed copy can be
 * built, and redact() uses that same path.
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

public final class JourneyDetail extends Message<JourneyDetail, JourneyDetail.Builder> {
    /**
     * Shared adapter that every instance hands to the Message base class through the constructor,
     * so the base class knows how to encode it.
     */
    public static final ProtoAdapter<JourneyDetail> ADAPTER = new ProtoAdapter_JourneyDetail();

    /**
     * Schema defaults for the fields. Nothing in this class applies them, so build() leaves an
     * unset optional field null rather than filling in these values.
     */
    public static final Long DEFAULT_DESTINATIONID = 0L;

    public static final String DEFAULT_ADDRESS = "";

    public static final String DEFAULT_TYPENAME = "";

    public static final Long DEFAULT_ID = 0L;

    public static final JourneyType DEFAULT_JOURNEYTYPE = JourneyType.JOURNEY_TYPE_LONG;

    public static final Float DEFAULT_DEPOSITPERCENT = 0.0f;

    public static final String DEFAULT_PRICE = "";

    public static final Boolean DEFAULT_ISFAVORITE = false;

    public static final String DEFAULT_NAME = "";

    private static final long serialVersionUID = 0L;

    /**
     * In a message made by build(), the required fields (id, name, address, price, guide) are
     * never null. Optional scalars such as typeName may be null when absent. Repeated lists hold
     * one entry per occurrence on the wire.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REQUIRED
    )
    public final Long id;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String name;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> imgUrls;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String address;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED
    )
    public final String price;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String typeName;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    public final List<String> tags;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean isFavorite;

    /**
     * Nested message, encoded as a length-delimited sub-message under tag 9 and redacted through
     * its own adapter by redact().
     */
    @WireField(
        tag = 9,
        adapter = "com.obririx.api.business.protobuf.Guide#ADAPTER",
        label = WireField.Label.REQUIRED
    )
    public final Guide guide;

    @WireField(
        tag = 10,
        adapter = "com.obririx.api.business.protobuf.JourneyTab#ADAPTER",
        label = WireField.Label.REPEATED
    )
    public final List<JourneyTab> tabs;

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float depositPercent;

    /**
     * If the wire carries a number that JourneyType does not know, decode() does not store it here
     * but keeps it among the unknown fields.
     */
    @WireField(
        tag = 12,
        adapter = "com.obririx.api.business.protobuf.JourneyType#ADAPTER"
    )
    public final JourneyType journeyType;

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long destinationId;

    /**
     * Convenience form with no unknown fields, for messages built in code rather than decoded.
     */
    public JourneyDetail(Long id, String name, List<String> imgUrls, String address, String price, String typeName, List<String> tags, Boolean isFavorite, Guide guide, List<JourneyTab> tabs, Float depositPercent, JourneyType journeyType, Long destinationId) {
        this(id, name, imgUrls, address, price, typeName, tags, isFavorite, guide, tabs, depositPercent, journeyType, destinationId, ByteString.EMPTY);
    }

    /**
     * Main constructor, also used by build(). The three lists are stored through
     * Internal.immutableCopyOf, so the message holds unmodifiable lists. The other values are
     * stored as given, with no checks here.
     */
    public JourneyDetail(Long id, String name, List<String> imgUrls, String address, String price, String typeName, List<String> tags, Boolean isFavorite, Guide guide, List<JourneyTab> tabs, Float depositPercent, JourneyType journeyType, Long destinationId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.imgUrls = Internal.immutableCopyOf("imgUrls", imgUrls);
        this.address = address;
        this.price = price;
        this.typeName = typeName;
        this.tags = Internal.immutableCopyOf("tags", tags);
        this.isFavorite = isFavorite;
        this.guide = guide;
        this.tabs = Internal.immutableCopyOf("tabs", tabs);
        this.depositPercent = depositPercent;
        this.journeyType = journeyType;
        this.destinationId = destinationId;
    }

    /**
     * Loads every field, including the unknown fields, into a fresh Builder, so a caller can
     * change some values and build a new message while this one stays as it is.
     */
    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.name = name;
        builder.imgUrls = Internal.copyOf("imgUrls", imgUrls);
        builder.address = address;
        builder.price = price;
        builder.typeName = typeName;
        builder.tags = Internal.copyOf("tags", tags);
        builder.isFavorite = isFavorite;
        builder.guide = guide;
        builder.tabs = Internal.copyOf("tabs", tabs);
        builder.depositPercent = depositPercent;
        builder.journeyType = journeyType;
        builder.destinationId = destinationId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        // Unknown fields take part in equality, so two messages that differ only in fields this
        // class cannot read are unequal. Required fields are compared with equals() directly,
        // relying on build() having rejected null for them. Optional fields, which may be null, go
        // through Internal.equals instead.
        if (other == this) return true;
        if (!(other instanceof JourneyDetail)) return false;
        JourneyDetail o = (JourneyDetail) other;
        return unknownFields().equals(o.unknownFields())
        && id.equals(o.id)
        && name.equals(o.name)
        && imgUrls.equals(o.imgUrls)
        && address.equals(o.address)
        && price.equals(o.price)
        && Internal.equals(typeName, o.typeName)
        && tags.equals(o.tags)
        && Internal.equals(isFavorite, o.isFavorite)
        && guide.equals(o.guide)
        && tabs.equals(o.tabs)
        && Internal.equals(depositPercent, o.depositPercent)
        && Internal.equals(journeyType, o.journeyType)
        && Internal.equals(destinationId, o.destinationId);
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
        // so a message whose hash really is 0 is recomputed on each call. Each step multiplies by
        // 37 and adds the next field's hash, using 0 for an absent optional field. For example,
        // from unknown-field hash u it goes to u*37+hash(id), then that times 37 plus hash(name),
        // and so on in tag order.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + id.hashCode();
            result = result * 37 + name.hashCode();
            result = result * 37 + imgUrls.hashCode();
            result = result * 37 + address.hashCode();
            result = result * 37 + price.hashCode();
            result = result * 37 + (typeName != null ? typeName.hashCode() : 0);
            result = result * 37 + tags.hashCode();
            result = result * 37 + (isFavorite != null ? isFavorite.hashCode() : 0);
            result = result * 37 + guide.hashCode();
            result = result * 37 + tabs.hashCode();
            result = result * 37 + (depositPercent != null ? depositPercent.hashCode() : 0);
            result = result * 37 + (journeyType != null ? journeyType.hashCode() : 0);
            result = result * 37 + (destinationId != null ? destinationId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        // Each part is written with a leading ", " and id always comes first, so replace(0, 2,
        // ...) swaps that first separator for the class name. For example, id=7 and name=Lake give
        // ", id=7, name=Lake, ..." and then "JourneyDetail{id=7, name=Lake, ...}". Empty lists and
        // null optional fields are left out.
        StringBuilder builder = new StringBuilder();
        builder.append(", id=").append(id);
        builder.append(", name=").append(name);
        if (!imgUrls.isEmpty()) builder.append(", imgUrls=").append(imgUrls);
        builder.append(", address=").append(address);
        builder.append(", price=").append(price);
        if (typeName != null) builder.append(", typeName=").append(typeName);
        if (!tags.isEmpty()) builder.append(", tags=").append(tags);
        if (isFavorite != null) builder.append(", isFavorite=").append(isFavorite);
        builder.append(", guide=").append(guide);
        if (!tabs.isEmpty()) builder.append(", tabs=").append(tabs);
        if (depositPercent != null) builder.append(", depositPercent=").append(depositPercent);
        if (journeyType != null) builder.append(", journeyType=").append(journeyType);
        if (destinationId != null) builder.append(", destinationId=").append(destinationId);
        return builder.replace(0, 2, "JourneyDetail{").append('}').toString();
    }

    /**
     * Reads and writes JourneyDetail as a length-delimited protobuf message. encodedSize() and
     * encode() must walk the same fields with the same null checks, because the size frames the
     * bytes that encode() then writes.
     */
    private static final class ProtoAdapter_JourneyDetail extends ProtoAdapter<JourneyDetail> {
        ProtoAdapter_JourneyDetail() {
            super(FieldEncoding.LENGTH_DELIMITED, JourneyDetail.class);
        }

        @Override
        public final int encodedSize(JourneyDetail value) {
            // Sums each field's tag-plus-value size. An absent optional field adds 0, and a
            // repeated field adds one tagged entry per element, so an empty list adds nothing. The
            // raw unknown-field bytes are added as they are, matching writeBytes at the end of
            // encode().
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.imgUrls)
            + ProtoAdapter.STRING.encodedSizeWithTag(4, value.address)
            + ProtoAdapter.STRING.encodedSizeWithTag(5, value.price)
            + (value.typeName != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.typeName) : 0)
            + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.tags)
            + (value.isFavorite != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.isFavorite) : 0)
            + Guide.ADAPTER.encodedSizeWithTag(9, value.guide)
            + JourneyTab.ADAPTER.asRepeated().encodedSizeWithTag(10, value.tabs)
            + (value.depositPercent != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.depositPercent) : 0)
            + (value.journeyType != null ? JourneyType.ADAPTER.encodedSizeWithTag(12, value.journeyType) : 0)
            + (value.destinationId != null ? ProtoAdapter.INT64.encodedSizeWithTag(13, value.destinationId) : 0)
            + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, JourneyDetail value) throws IOException {
            // Fields are written in tag order. Required ones are written unconditionally, while
            // optional ones are skipped when null, so nothing is emitted for them.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.imgUrls);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.address);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.price);
            if (value.typeName != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.typeName);
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.tags);
            if (value.isFavorite != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.isFavorite);
            Guide.ADAPTER.encodeWithTag(writer, 9, value.guide);
            JourneyTab.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.tabs);
            if (value.depositPercent != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.depositPercent);
            if (value.journeyType != null) JourneyType.ADAPTER.encodeWithTag(writer, 12, value.journeyType);
            if (value.destinationId != null) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.destinationId);
            // Unknown fields kept from decoding are written back verbatim after the known fields,
            // so a message that passes through this class keeps fields it cannot read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final JourneyDetail decode(ProtoReader reader) throws IOException {
            // The Builder's lists start empty, so repeated tags 3, 7 and 10 append one element per
            // occurrence. A scalar tag that appears twice keeps the last value, because its setter
            // overwrites.
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 once the bytes between beginMessage and endMessage are used up,
            // which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.imgUrls.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.address(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.price(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.typeName(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.tags.add(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.isFavorite(ProtoAdapter.BOOL.decode(reader)); break;
                    case 9: builder.guide(Guide.ADAPTER.decode(reader)); break;
                    case 10: builder.tabs.add(JourneyTab.ADAPTER.decode(reader)); break;
                    case 11: builder.depositPercent(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 12: {
                        // A JourneyType number that the enum lacks throws
                        // EnumConstantNotFoundException. The raw number is then kept as an unknown
                        // varint field under tag 12, so encode() writes it back instead of
                        // dropping it.
                        try {
                            builder.journeyType(JourneyType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 13: builder.destinationId(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Tags this class does not know are read with the encoding the wire
                        // declares for them and kept as unknown fields rather than skipped, so
                        // re-encoding preserves them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // build() throws if any required field never appeared in the input.
            return builder.build();
        }

        @Override
        public final JourneyDetail redact(JourneyDetail value) {
            // Redaction works on a Builder loaded from the value. The nested guide and every tab
            // in the builder's list are passed through their own adapters' redact, and the unknown
            // fields are dropped. No field of this message is marked as redacted, so its other
            // values are kept.
            Builder builder = value.newBuilder();
            builder.guide = Guide.ADAPTER.redact(builder.guide);
            Internal.redactElements(builder.tabs, JourneyTab.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose public fields may also be set directly, as newBuilder() and redact()
     * do. Setters return the Builder for chaining, and build() checks the required fields once, at
     * the end.
     */
    public static final class Builder extends Message.Builder<JourneyDetail, Builder> {
        public Long id;

        public String name;

        public List<String> imgUrls;

        public String address;

        public String price;

        public String typeName;

        public List<String> tags;

        public Boolean isFavorite;

        public Guide guide;

        public List<JourneyTab> tabs;

        public Float depositPercent;

        public JourneyType journeyType;

        public Long destinationId;

        /**
         * The lists start empty and non-null so decode() can append to them without setting them
         * first.
         */
        public Builder() {
            imgUrls = Internal.newMutableList();
            tags = Internal.newMutableList();
            tabs = Internal.newMutableList();
        }

        public final Builder id(Long id) {
            this.id = id;
            return this;
        }

        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Rejects a list that contains a null element, then keeps the caller's list object itself,
         * so changes made to that list before build() reach the built message.
         */
        public final Builder imgUrls(List<String> imgUrls) {
            Internal.checkElementsNotNull(imgUrls);
            this.imgUrls = imgUrls;
            return this;
        }

        public final Builder address(String address) {
            this.address = address;
            return this;
        }

        public final Builder price(String price) {
            this.price = price;
            return this;
        }

        public final Builder typeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        /**
         * Same element check and same keeping of the caller's list as imgUrls().
         */
        public final Builder tags(List<String> tags) {
            Internal.checkElementsNotNull(tags);
            this.tags = tags;
            return this;
        }

        public final Builder isFavorite(Boolean isFavorite) {
            this.isFavorite = isFavorite;
            return this;
        }

        public final Builder guide(Guide guide) {
            this.guide = guide;
            return this;
        }

        /**
         * Same element check and same keeping of the caller's list as imgUrls().
         */
        public final Builder tabs(List<JourneyTab> tabs) {
            Internal.checkElementsNotNull(tabs);
            this.tabs = tabs;
            return this;
        }

        public final Builder depositPercent(Float depositPercent) {
            this.depositPercent = depositPercent;
            return this;
        }

        public final Builder journeyType(JourneyType journeyType) {
            this.journeyType = journeyType;
            return this;
        }

        public final Builder destinationId(Long destinationId) {
            this.destinationId = destinationId;
            return this;
        }

        @Override
        public final JourneyDetail build() {
            // Only the five required fields must be set; null optional fields and empty lists are
            // allowed. Internal.missingRequiredFields receives each value paired with its name and
            // builds the exception that is thrown.
            if (id == null
            || name == null
            || address == null
            || price == null
            || guide == null) {
              throw Internal.missingRequiredFields(id, "id",
              name, "name",
              address, "address",
              price, "price",
              guide, "guide");
            }
            // buildUnknownFields() turns the unknown fields collected on this Builder into the
            // bytes stored on the new message.
            return new JourneyDetail(id, name, imgUrls, address, price, typeName, tags, isFavorite, guide, tabs, depositPercent, journeyType, destinationId, buildUnknownFields());
        }
    }
}

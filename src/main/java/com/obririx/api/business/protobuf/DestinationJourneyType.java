/*
 * Holds a journey-type entry as an immutable protobuf message that the Wire library reads and
 * writes: an optional JourneyType, a name, a required imgUrl and an action URL. Builder collects
 * the values, and build() refuses a null imgUrl. ADAPTER encodes tags 1 to 4 in order, with a
 * matching size calculation, and decodes them back into a Builder. Unrecognized tags, and
 * JourneyType numbers with no constant, are kept as unknown-field bytes that newBuilder, equals,
 * hashCode and encode all carry along.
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

public final class DestinationJourneyType
        extends Message<DestinationJourneyType, DestinationJourneyType.Builder> {
    public static final ProtoAdapter<DestinationJourneyType> ADAPTER =
            new ProtoAdapter_DestinationJourneyType();

    private static final long serialVersionUID = 0L;

    /**
     * Defaults for callers only: decode and build leave an absent field null rather than filling
     * in these values.
     */
    public static final JourneyType DEFAULT_JOURNEYTYPE = JourneyType.JOURNEY_TYPE_LONG;

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_IMGURL = "";

    public static final String DEFAULT_ACTIONURL = "";

    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.JourneyType#ADAPTER"
    )
    public final JourneyType journeyType;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * The only required field. build() rejects null, and equals, hashCode, toString and the
     * adapter use it without a null check.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String imgUrl;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String actionUrl;

    public DestinationJourneyType(JourneyType journeyType, String name, String imgUrl, String actionUrl) {
        this(journeyType, name, imgUrl, actionUrl, ByteString.EMPTY);
    }

    /**
     * Stores the values as given; only Builder.build() enforces a non-null imgUrl, so a direct
     * caller must supply one.
     */
    public DestinationJourneyType(JourneyType journeyType, String name, String imgUrl, String actionUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.journeyType = journeyType;
        this.name = name;
        this.imgUrl = imgUrl;
        this.actionUrl = actionUrl;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.journeyType = journeyType;
        builder.name = name;
        builder.imgUrl = imgUrl;
        builder.actionUrl = actionUrl;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DestinationJourneyType)) return false;
        DestinationJourneyType o = (DestinationJourneyType) other;
        // Unknown fields take part in equality, so an extra unrecognized tag makes otherwise equal
        // messages differ; imgUrl uses plain equals because it is required.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(journeyType, o.journeyType)
                && Internal.equals(name, o.name)
                && imgUrl.equals(o.imgUrl)
                && Internal.equals(actionUrl, o.actionUrl);
    }

    @Override
    public int hashCode() {
        // Uses the hash cached by Message and recomputes it whenever the stored value is 0. Fields
        // fold in as result * 37 + fieldHash in tag order, with null counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (journeyType != null ? journeyType.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + imgUrl.hashCode();
            result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (journeyType != null) builder.append(", journeyType=").append(journeyType);
        if (name != null) builder.append(", name=").append(name);
        // imgUrl is appended unconditionally, so even with journeyType and name null the text
        // starts with ", " for the replace below to strip. For example, imgUrl "a" alone yields
        // "DestinationJourneyType{imgUrl=a}".
        builder.append(", imgUrl=").append(imgUrl);
        if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
        return builder.replace(0, 2, "DestinationJourneyType{").append('}').toString();
    }

    private static final class ProtoAdapter_DestinationJourneyType extends ProtoAdapter<DestinationJourneyType> {
        ProtoAdapter_DestinationJourneyType() {
            super(FieldEncoding.LENGTH_DELIMITED, DestinationJourneyType.class);
        }

        @Override
        public int encodedSize(DestinationJourneyType value) {
            // Uses the same order and null checks as encode, because a nested copy is prefixed
            // with this length; unknown-field bytes count at their stored size.
            return (value.journeyType != null ? JourneyType.ADAPTER.encodedSizeWithTag(1, value.journeyType) : 0)
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl)
                    + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DestinationJourneyType value) throws IOException {
            if (value.journeyType != null)
                JourneyType.ADAPTER.encodeWithTag(writer, 1, value.journeyType);
            if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
            if (value.actionUrl != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
            // Unknown fields are written as raw bytes after the four known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DestinationJourneyType decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // An enum number with no JourneyType constant is kept as a VARINT unknown
                        // field under tag 1. journeyType stays null, but the number is re-encoded
                        // later.
                        try {
                            builder.journeyType(JourneyType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.imgUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.actionUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read with the raw adapter for their wire type and
                        // stored so they survive a read-then-write round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // Throws when tag 3 was absent from the input; a repeated tag keeps its last value.
            return builder.build();
        }

        @Override
        public DestinationJourneyType redact(DestinationJourneyType value) {
            // Only unknown fields are removed; the four known fields are copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<DestinationJourneyType, Builder> {
        public JourneyType journeyType;

        public String name;

        public String imgUrl;

        public String actionUrl;

        public Builder() {
        }

        public Builder journeyType(JourneyType journeyType) {
            this.journeyType = journeyType;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder imgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        @Override
        public DestinationJourneyType build() {
            // missingRequiredFields builds the exception thrown here from the name-value pair.
            if (imgUrl == null) {
                throw Internal.missingRequiredFields(imgUrl, "imgUrl");
            }
            // buildUnknownFields merges every unknown field added during decode or newBuilder into
            // the ByteString stored on the message.
            return new DestinationJourneyType(journeyType, name, imgUrl, actionUrl, super.buildUnknownFields());
        }
    }
}

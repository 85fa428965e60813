/*
 * Holds one journey entry as an immutable protobuf message and converts it to and from the wire
 * format through the Wire library. Values enter either through the public constructors or through
 * Builder, whose build() rejects a missing id or imgUrl before calling the full constructor.
 * ADAPTER's encode and encodedSize walk the same twelve tags in the same order with the same null
 * checks. Its decode reads tags back into a Builder and keeps any tag it does not know as raw
 * unknown-field bytes. Those bytes travel through newBuilder, equals, hashCode and encoding, so a
 * message that is read and written again keeps them.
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

public final class DestinationJourney
        extends Message<DestinationJourney, DestinationJourney.Builder> {
    public static final ProtoAdapter<DestinationJourney> ADAPTER =
            new ProtoAdapter_DestinationJourney();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are for callers to fall back on: neither decode nor build fills them in, so a
     * field absent from the input stays null on the message.
     */
    public static final Long DEFAULT_ID = 0L;

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_IMGURL = "";

    public static final String DEFAULT_ACTIONURL = "";

    public static final String DEFAULT_DISPLAYPRICE = "";

    public static final JourneyType DEFAULT_TYPE = JourneyType.JOURNEY_TYPE_LONG;

    public static final String DEFAULT_TYPENAME = "";

    public static final String DEFAULT_ADDRESS = "";

    public static final String DEFAULT_COMMENTCOUNTSTR = "";

    public static final String DEFAULT_GUIDEAVATAR = "";

    public static final Long DEFAULT_GUIDEID = 0L;

    public static final Float DEFAULT_COMMENTSTAR = 0f;

    /**
     * Required tag 1. build() refuses a null id, and equals, hashCode, toString and the adapter
     * all use it without a null check.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long id;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * Required tag 3, handled the same way as id: checked by build() and dereferenced or written
     * unconditionally elsewhere.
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

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String displayPrice;

    @WireField(
            tag = 6,
            adapter = "com.obririx.api.business.protobuf.JourneyType#ADAPTER"
    )
    public final JourneyType type;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String typeName;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String address;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String commentCountStr;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String guideAvatar;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long guideId;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float commentStar;

    /**
     * Convenience form for a message with no unknown fields; it delegates with ByteString.EMPTY.
     */
    public DestinationJourney(Long id, String name, String imgUrl, String actionUrl, String displayPrice, JourneyType type, String typeName, String address, String commentCountStr, String guideAvatar, Long guideId, Float commentStar) {
        this(id, name, imgUrl, actionUrl, displayPrice, type, typeName, address, commentCountStr, guideAvatar, guideId, commentStar, ByteString.EMPTY);
    }

    /**
     * Stores the values as given with no checks of its own, so a direct caller must pass a
     * non-null id and imgUrl, because only Builder.build() verifies them.
     */
    public DestinationJourney(Long id, String name, String imgUrl, String actionUrl, String displayPrice, JourneyType type, String typeName, String address, String commentCountStr, String guideAvatar, Long guideId, Float commentStar, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.actionUrl = actionUrl;
        this.displayPrice = displayPrice;
        this.type = type;
        this.typeName = typeName;
        this.address = address;
        this.commentCountStr = commentCountStr;
        this.guideAvatar = guideAvatar;
        this.guideId = guideId;
        this.commentStar = commentStar;
    }

    /**
     * Copies every field and the unknown-field bytes into a fresh Builder, so edits on the builder
     * and a rebuild leave this instance untouched; redact depends on this copy.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.name = name;
        builder.imgUrl = imgUrl;
        builder.actionUrl = actionUrl;
        builder.displayPrice = displayPrice;
        builder.type = type;
        builder.typeName = typeName;
        builder.address = address;
        builder.commentCountStr = commentCountStr;
        builder.guideAvatar = guideAvatar;
        builder.guideId = guideId;
        builder.commentStar = commentStar;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DestinationJourney)) return false;
        DestinationJourney o = (DestinationJourney) other;
        // Unknown fields are compared first, so two messages with equal known fields still differ
        // if one carried an extra unrecognized tag. id and imgUrl use plain equals because they
        // are required to be non-null.
        return unknownFields().equals(o.unknownFields())
                && id.equals(o.id)
                && Internal.equals(name, o.name)
                && imgUrl.equals(o.imgUrl)
                && Internal.equals(actionUrl, o.actionUrl)
                && Internal.equals(displayPrice, o.displayPrice)
                && Internal.equals(type, o.type)
                && Internal.equals(typeName, o.typeName)
                && Internal.equals(address, o.address)
                && Internal.equals(commentCountStr, o.commentCountStr)
                && Internal.equals(guideAvatar, o.guideAvatar)
                && Internal.equals(guideId, o.guideId)
                && Internal.equals(commentStar, o.commentStar);
    }

    @Override
    public int hashCode() {
        // hashCode is the cached value held by the Message superclass, and 0 means "not yet
        // computed". A message whose combined hash really is 0 is therefore recomputed on every
        // call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field folds in as result * 37 + fieldHash in tag order, with null counting as
            // 0; reordering these lines changes every hash value.
            result = result * 37 + id.hashCode();
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + imgUrl.hashCode();
            result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
            result = result * 37 + (displayPrice != null ? displayPrice.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (typeName != null ? typeName.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            result = result * 37 + (commentCountStr != null ? commentCountStr.hashCode() : 0);
            result = result * 37 + (guideAvatar != null ? guideAvatar.hashCode() : 0);
            result = result * 37 + (guideId != null ? guideId.hashCode() : 0);
            result = result * 37 + (commentStar != null ? commentStar.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every piece begins with ", " so that the first two characters can be swapped for the
        // class prefix at the end.
        builder.append(", id=").append(id);
        if (name != null) builder.append(", name=").append(name);
        builder.append(", imgUrl=").append(imgUrl);
        if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
        if (displayPrice != null) builder.append(", displayPrice=").append(displayPrice);
        if (type != null) builder.append(", type=").append(type);
        if (typeName != null) builder.append(", typeName=").append(typeName);
        if (address != null) builder.append(", address=").append(address);
        if (commentCountStr != null) builder.append(", commentCountStr=").append(commentCountStr);
        if (guideAvatar != null) builder.append(", guideAvatar=").append(guideAvatar);
        if (guideId != null) builder.append(", guideId=").append(guideId);
        if (commentStar != null) builder.append(", commentStar=").append(commentStar);
        // For example, id 5 and imgUrl "a" with nothing else set give ", id=5, imgUrl=a", which
        // becomes "DestinationJourney{id=5, imgUrl=a}".
        return builder.replace(0, 2, "DestinationJourney{").append('}').toString();
    }

    private static final class ProtoAdapter_DestinationJourney extends ProtoAdapter<DestinationJourney> {
        ProtoAdapter_DestinationJourney() {
            // LENGTH_DELIMITED because the message is written as a length-prefixed byte run when
            // it is nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, DestinationJourney.class);
        }

        @Override
        public int encodedSize(DestinationJourney value) {
            // This must mirror encode field for field, with the same null checks, because a length
            // prefix taken from this size has to match the bytes encode writes. Unknown fields
            // count at their raw byte length because they are stored already tagged.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl)
                    + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
                    + (value.displayPrice != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.displayPrice) : 0)
                    + (value.type != null ? JourneyType.ADAPTER.encodedSizeWithTag(6, value.type) : 0)
                    + (value.typeName != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.typeName) : 0)
                    + (value.address != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.address) : 0)
                    + (value.commentCountStr != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.commentCountStr) : 0)
                    + (value.guideAvatar != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.guideAvatar) : 0)
                    + (value.guideId != null ? ProtoAdapter.INT64.encodedSizeWithTag(11, value.guideId) : 0)
                    + (value.commentStar != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.commentStar) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, DestinationJourney value) throws IOException {
            // Fields go out in ascending tag order. id and imgUrl are written unconditionally,
            // while each optional field is skipped when null rather than written as its default.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
            if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
            if (value.actionUrl != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
            if (value.displayPrice != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.displayPrice);
            if (value.type != null) JourneyType.ADAPTER.encodeWithTag(writer, 6, value.type);
            if (value.typeName != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.typeName);
            if (value.address != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.address);
            if (value.commentCountStr != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.commentCountStr);
            if (value.guideAvatar != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.guideAvatar);
            if (value.guideId != null) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.guideId);
            if (value.commentStar != null)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.commentStar);
            // Unknown fields are appended last as their stored raw bytes, after all known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public DestinationJourney decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage after the loop so the
            // reader closes this message's bounds.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up. A tag seen twice
            // overwrites the earlier value through its setter, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.INT64.decode(reader));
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
                    case 5:
                        builder.displayPrice(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        // A number with no JourneyType constant is not dropped. It is kept as a
                        // VARINT unknown field under tag 6 while type stays null, so encoding the
                        // message again still emits it.
                        try {
                            builder.type(JourneyType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 7:
                        builder.typeName(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.address(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.commentCountStr(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.guideAvatar(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.guideId(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 12:
                        builder.commentStar(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // as an unknown field, preserving it for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            // build() throws here if tag 1 or tag 3 never appeared in the input.
            return builder.build();
        }

        @Override
        public DestinationJourney redact(DestinationJourney value) {
            // Redaction only strips unknown fields; all twelve known fields are copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object with public fields and chaining setters that each return this;
     * nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<DestinationJourney, Builder> {
        public Long id;

        public String name;

        public String imgUrl;

        public String actionUrl;

        public String displayPrice;

        public JourneyType type;

        public String typeName;

        public String address;

        public String commentCountStr;

        public String guideAvatar;

        public Long guideId;

        public Float commentStar;

        public Builder() {
        }

        public Builder id(Long id) {
            this.id = id;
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

        public Builder displayPrice(String displayPrice) {
            this.displayPrice = displayPrice;
            return this;
        }

        public Builder type(JourneyType type) {
            this.type = type;
            return this;
        }

        public Builder typeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder commentCountStr(String commentCountStr) {
            this.commentCountStr = commentCountStr;
            return this;
        }

        public Builder guideAvatar(String guideAvatar) {
            this.guideAvatar = guideAvatar;
            return this;
        }

        public Builder guideId(Long guideId) {
            this.guideId = guideId;
            return this;
        }

        public Builder commentStar(Float commentStar) {
            this.commentStar = commentStar;
            return this;
        }

        @Override
        public DestinationJourney build() {
            // Only the two required fields are checked. Internal.missingRequiredFields builds the
            // exception thrown here from the name-value pairs it is given.
            if (id == null
                    || imgUrl == null) {
                throw Internal.missingRequiredFields(id, "id",
                        imgUrl, "imgUrl");
            }
            // buildUnknownFields gathers the bytes added through addUnknownField or
            // addUnknownFields into one ByteString for the new message.
            return new DestinationJourney(id, name, imgUrl, actionUrl, displayPrice, type, typeName, address, commentCountStr, guideAvatar, guideId, commentStar, super.buildUnknownFields());
        }
    }
}

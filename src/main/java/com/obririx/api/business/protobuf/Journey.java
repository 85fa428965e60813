/*
 * Defines Journey, an immutable protobuf message built on the Wire runtime, with sixteen fields,
 * four of them required (id, name, imgUrl, address). Values are gathered in the mutable Builder,
 * and build() rejects a message missing any required field. ProtoAdapter_Journey turns messages
 * into bytes and back, and its decode fills a Builder, so decoded input passes the same
 * required-field check. Unrecognised tags and unrecognised enum numbers are kept as unknown
 * fields, which count in equality and are written back out on encode. The hash code is computed
 * once and then cached.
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

public final class Journey extends Message<Journey, Journey.Builder> {
    /**
     * One shared adapter handles every Journey; each constructor hands it to the Message
     * superclass, which uses it for serialisation.
     */
    public static final ProtoAdapter<Journey> ADAPTER = new ProtoAdapter_Journey();

    /**
     * These defaults are not applied anywhere in this class: a field that was absent on the wire
     * stays null, so a caller wanting the default value must substitute it.
     */
    public static final String DEFAULT_ACTIONURL = "";
    public static final ActivityType DEFAULT_ACTIVITYTYPE = ActivityType.NORMAL;
    public static final String DEFAULT_ADDRESS = "";
    public static final Long DEFAULT_COMMENTCOUNT = 0L;
    public static final Float DEFAULT_COMMENTSTARS = 0.0f;
    public static final String DEFAULT_DISPLAYPRICE = "";
    public static final Long DEFAULT_ID = 0L;
    public static final String DEFAULT_IMGURL = "";
    public static final String DEFAULT_MARKICON = "";
    public static final String DEFAULT_NAME = "";
    public static final Float DEFAULT_PRICE = 0.0f;
    public static final Integer DEFAULT_PRICEID = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_TYPENAME = "";
    public static final String DEFAULT_UNSUBSCRIBEPOLICY = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag 120 is far above the other tags, so decode reaches it only at the end of its chain of
     * tag tests.
     */
    @WireField(
            tag = 120,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String actionUrl;
    /**
     * Enum numbers this ActivityType adapter does not know are not stored here; decode keeps them
     * as unknown fields instead.
     */
    @WireField(
            tag = 14,
            adapter = "com.obririx.api.business.protobuf.ActivityType#ADAPTER"
    )
    public final ActivityType activityType;
    /**
     * The four REQUIRED fields are never null in a built message, because Builder.build throws
     * first. equals and hashCode rely on this and call methods on them directly.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String address;
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long commentCount;
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float commentStars;
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String displayPrice;
    /**
     * Guide is a nested message with its own adapter, and it is the only field that redact
     * processes recursively.
     */
    @WireField(
            tag = 6,
            adapter = "com.obririx.api.business.protobuf.Guide#ADAPTER"
    )
    public final Guide guide;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long id;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String imgUrl;
    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String markIcon;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String name;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float price;
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer priceId;
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer type;
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String typeName;
    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String unsubscribePolicy;

    /**
     * Delegates with no unknown fields, for messages created in code rather than decoded.
     */
    public Journey(Long id, String name, String imgUrl, String address, Float price, Guide guide, Integer type, String typeName, Long commentCount, String unsubscribePolicy, String displayPrice, ActivityType activityType, String markIcon, Float commentStars, Integer priceId, String actionUrl) {
        this(id, name, imgUrl, address, price, guide, type, typeName, commentCount, unsubscribePolicy, displayPrice, activityType, markIcon, commentStars, priceId, actionUrl, ByteString.EMPTY);
    }

    /**
     * This constructor does not check the required fields itself. Callers must pass non-null id,
     * name, imgUrl and address, because equals and hashCode dereference them; Builder.build is
     * what enforces this.
     */
    public Journey(Long id, String name, String imgUrl, String address, Float price, Guide guide, Integer type, String typeName, Long commentCount, String unsubscribePolicy, String displayPrice, ActivityType activityType, String markIcon, Float commentStars, Integer priceId, String actionUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.address = address;
        this.price = price;
        this.guide = guide;
        this.type = type;
        this.typeName = typeName;
        this.commentCount = commentCount;
        this.unsubscribePolicy = unsubscribePolicy;
        this.displayPrice = displayPrice;
        this.activityType = activityType;
        this.markIcon = markIcon;
        this.commentStars = commentStars;
        this.priceId = priceId;
        this.actionUrl = actionUrl;
    }

    /**
     * The builder gets the same field references and unknown fields. Setting builder fields
     * afterwards never changes this message, because its fields are final.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.name = this.name;
        builder.imgUrl = this.imgUrl;
        builder.address = this.address;
        builder.price = this.price;
        builder.guide = this.guide;
        builder.type = this.type;
        builder.typeName = this.typeName;
        builder.commentCount = this.commentCount;
        builder.unsubscribePolicy = this.unsubscribePolicy;
        builder.displayPrice = this.displayPrice;
        builder.activityType = this.activityType;
        builder.markIcon = this.markIcon;
        builder.commentStars = this.commentStars;
        builder.priceId = this.priceId;
        builder.actionUrl = this.actionUrl;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields take part in the comparison, so two messages that differ only in unrecognised
     * bytes are not equal. Required fields use plain equals because they are non-null; optional
     * ones use the null-safe Internal.equals.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Journey)) {
            return false;
        }
        Journey o = (Journey) other;
        return unknownFields().equals(o.unknownFields()) && this.id.equals(o.id) && this.name.equals(o.name) && this.imgUrl.equals(o.imgUrl) && this.address.equals(o.address) && Internal.equals(this.price, o.price) && Internal.equals(this.guide, o.guide) && Internal.equals(this.type, o.type) && Internal.equals(this.typeName, o.typeName) && Internal.equals(this.commentCount, o.commentCount) && Internal.equals(this.unsubscribePolicy, o.unsubscribePolicy) && Internal.equals(this.displayPrice, o.displayPrice) && Internal.equals(this.activityType, o.activityType) && Internal.equals(this.markIcon, o.markIcon) && Internal.equals(this.commentStars, o.commentStars) && Internal.equals(this.priceId, o.priceId) && Internal.equals(this.actionUrl, o.actionUrl);
    }

    /**
     * The result is cached in the hashCode field inherited from Message, where 0 means not yet
     * computed. If the real hash happens to be 0, it is recomputed on every call.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Starting from the unknown-fields hash, each step multiplies the running total by 37 and
        // adds the next field's hash, with 0 for a null optional field. For example, if unknown
        // hashes to 1 and id to 2, the total after id is 1*37+2=39, then 39*37 plus the name hash.
        // int overflow simply wraps around.
        int result2 = (((((((((((((((((((((((((((((((unknownFields().hashCode() * 37) + this.id.hashCode()) * 37) + this.name.hashCode()) * 37) + this.imgUrl.hashCode()) * 37) + this.address.hashCode()) * 37) + (this.price != null ? this.price.hashCode() : 0)) * 37) + (this.guide != null ? this.guide.hashCode() : 0)) * 37) + (this.type != null ? this.type.hashCode() : 0)) * 37) + (this.typeName != null ? this.typeName.hashCode() : 0)) * 37) + (this.commentCount != null ? this.commentCount.hashCode() : 0)) * 37) + (this.unsubscribePolicy != null ? this.unsubscribePolicy.hashCode() : 0)) * 37) + (this.displayPrice != null ? this.displayPrice.hashCode() : 0)) * 37) + (this.activityType != null ? this.activityType.hashCode() : 0)) * 37) + (this.markIcon != null ? this.markIcon.hashCode() : 0)) * 37) + (this.commentStars != null ? this.commentStars.hashCode() : 0)) * 37) + (this.priceId != null ? this.priceId.hashCode() : 0)) * 37) + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    /**
     * Every part is appended with a leading ", " and optional fields are skipped when null. For id
     * 7, name "A", imgUrl "i" and address "b" with nothing else set, the buffer is ", id=7,
     * name=A, imgUrl=i, address=b", which becomes "Journey{id=7, name=A, imgUrl=i, address=b}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", imgUrl=");
        builder.append(this.imgUrl);
        builder.append(", address=");
        builder.append(this.address);
        if (this.price != null) {
            builder.append(", price=");
            builder.append(this.price);
        }
        if (this.guide != null) {
            builder.append(", guide=");
            builder.append(this.guide);
        }
        if (this.type != null) {
            builder.append(", type=");
            builder.append(this.type);
        }
        if (this.typeName != null) {
            builder.append(", typeName=");
            builder.append(this.typeName);
        }
        if (this.commentCount != null) {
            builder.append(", commentCount=");
            builder.append(this.commentCount);
        }
        if (this.unsubscribePolicy != null) {
            builder.append(", unsubscribePolicy=");
            builder.append(this.unsubscribePolicy);
        }
        if (this.displayPrice != null) {
            builder.append(", displayPrice=");
            builder.append(this.displayPrice);
        }
        if (this.activityType != null) {
            builder.append(", activityType=");
            builder.append(this.activityType);
        }
        if (this.markIcon != null) {
            builder.append(", markIcon=");
            builder.append(this.markIcon);
        }
        if (this.commentStars != null) {
            builder.append(", commentStars=");
            builder.append(this.commentStars);
        }
        if (this.priceId != null) {
            builder.append(", priceId=");
            builder.append(this.priceId);
        }
        if (this.actionUrl != null) {
            builder.append(", actionUrl=");
            builder.append(this.actionUrl);
        }
        // Replacing the first two characters works because id is appended unconditionally, so the
        // buffer always starts with ", ".
        StringBuilder replace = builder.replace(0, 2, "Journey{");
        replace.append('}');
        return replace.toString();
    }

    /**
     * The fields are public and mutable, and the setters only assign and return this for chaining.
     * Nothing is validated until build.
     */
    public static final class Builder extends Message.Builder<Journey, Builder> {
        public String actionUrl;
        public ActivityType activityType;
        public String address;
        public Long commentCount;
        public Float commentStars;
        public String displayPrice;
        public Guide guide;
        public Long id;
        public String imgUrl;
        public String markIcon;
        public String name;
        public Float price;
        public Integer priceId;
        public Integer type;
        public String typeName;
        public String unsubscribePolicy;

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

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder price(Float price) {
            this.price = price;
            return this;
        }

        public Builder guide(Guide guide) {
            this.guide = guide;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder typeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        public Builder commentCount(Long commentCount) {
            this.commentCount = commentCount;
            return this;
        }

        public Builder unsubscribePolicy(String unsubscribePolicy) {
            this.unsubscribePolicy = unsubscribePolicy;
            return this;
        }

        public Builder displayPrice(String displayPrice) {
            this.displayPrice = displayPrice;
            return this;
        }

        public Builder activityType(ActivityType activityType) {
            this.activityType = activityType;
            return this;
        }

        public Builder markIcon(String markIcon) {
            this.markIcon = markIcon;
            return this;
        }

        public Builder commentStars(Float commentStars) {
            this.commentStars = commentStars;
            return this;
        }

        public Builder priceId(Integer priceId) {
            this.priceId = priceId;
            return this;
        }

        public Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public Journey build() {
            // A null in any of the four required fields stops construction. This check covers both
            // code-built messages and decoded ones, since decode ends with build.
            if (this.id == null || this.name == null || this.imgUrl == null || this.address == null) {
                // Internal.missingRequiredFields builds the exception, naming whichever of the
                // listed fields are null, and this line throws it.
                throw Internal.missingRequiredFields(this.id, "id", this.name, "name", this.imgUrl, "imgUrl", this.address, "address");
            }
            return new Journey(this.id, this.name, this.imgUrl, this.address, this.price, this.guide, this.type, this.typeName, this.commentCount, this.unsubscribePolicy, this.displayPrice, this.activityType, this.markIcon, this.commentStars, this.priceId, this.actionUrl, super.buildUnknownFields());
        }
    }

    /**
     * Messages use LENGTH_DELIMITED encoding, so a Journey nested inside another message is
     * written as a length prefix followed by its bytes.
     */
    private static final class ProtoAdapter_Journey extends ProtoAdapter<Journey> {
        ProtoAdapter_Journey() {
            super(FieldEncoding.LENGTH_DELIMITED, Journey.class);
        }

        /**
         * Must agree byte for byte with encode: the same fields under the same conditions, with
         * the raw unknown bytes added at the end. Required fields are counted without null checks
         * because a built message always has them.
         */
        public int encodedSize(Journey value) {
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.address) + (value.price != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.price) : 0) + (value.guide != null ? Guide.ADAPTER.encodedSizeWithTag(6, value.guide) : 0) + (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.type) : 0) + (value.typeName != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.typeName) : 0) + (value.commentCount != null ? ProtoAdapter.INT64.encodedSizeWithTag(9, value.commentCount) : 0) + (value.unsubscribePolicy != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.unsubscribePolicy) : 0) + (value.displayPrice != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.displayPrice) : 0) + (value.activityType != null ? ActivityType.ADAPTER.encodedSizeWithTag(14, value.activityType) : 0) + (value.markIcon != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.markIcon) : 0) + (value.commentStars != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(16, value.commentStars) : 0) + (value.priceId != null ? ProtoAdapter.INT32.encodedSizeWithTag(17, value.priceId) : 0) + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(120, value.actionUrl) : 0) + value.unknownFields().size();
        }

        /**
         * Fields are written in ascending tag order: the required tags 1 to 4 always, the optional
         * ones only when non-null. The writer receives exactly the number of bytes encodedSize
         * reports.
         */
        public void encode(ProtoWriter writer, Journey value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.address);
            if (value.price != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.price);
            }
            if (value.guide != null) {
                Guide.ADAPTER.encodeWithTag(writer, 6, value.guide);
            }
            if (value.type != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.type);
            }
            if (value.typeName != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.typeName);
            }
            if (value.commentCount != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 9, value.commentCount);
            }
            if (value.unsubscribePolicy != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.unsubscribePolicy);
            }
            if (value.displayPrice != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.displayPrice);
            }
            if (value.activityType != null) {
                ActivityType.ADAPTER.encodeWithTag(writer, 14, value.activityType);
            }
            if (value.markIcon != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.markIcon);
            }
            if (value.commentStars != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 16, value.commentStars);
            }
            if (value.priceId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 17, value.priceId);
            }
            if (value.actionUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 120, value.actionUrl);
            }
            // Unknown fields are copied back verbatim after the known ones. This lets a message
            // decoded with tags this class lacks pass through and be re-encoded without losing
            // them.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag after tag until the end of this message and passes each value to the matching
         * Builder setter. If a tag repeats, the later value replaces the earlier one. Missing
         * required fields surface as the exception from build.
         */
        public Journey decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // A tag of -1 means this message's bytes are used up. endMessage must run before
                // build so that the reader leaves this message and its position is correct for any
                // enclosing message.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag == 1) {
                    builder.id(ProtoAdapter.INT64.decode(reader));
                } else if (tag == 2) {
                    builder.name(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 3) {
                    builder.imgUrl(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 4) {
                    builder.address(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 5) {
                    builder.price(ProtoAdapter.FLOAT.decode(reader));
                } else if (tag == 6) {
                    builder.guide(Guide.ADAPTER.decode(reader));
                } else if (tag == 7) {
                    builder.type(ProtoAdapter.INT32.decode(reader));
                } else if (tag == 8) {
                    builder.typeName(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 9) {
                    builder.commentCount(ProtoAdapter.INT64.decode(reader));
                } else if (tag == 10) {
                    builder.unsubscribePolicy(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 11) {
                    builder.displayPrice(ProtoAdapter.STRING.decode(reader));
                } else if (tag != 14) {
                    if (tag != 15) {
                        if (tag != 16) {
                            if (tag != 17) {
                                if (tag != 120) {
                                    // The peeked wire type selects a raw adapter that can consume
                                    // the value without knowing its meaning. Storing that encoding
                                    // with the value lets encode write it back in the same form.
                                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                                } else {
                                    builder.actionUrl(ProtoAdapter.STRING.decode(reader));
                                }
                            } else {
                                builder.priceId(ProtoAdapter.INT32.decode(reader));
                            }
                        } else {
                            builder.commentStars(ProtoAdapter.FLOAT.decode(reader));
                        }
                    } else {
                        builder.markIcon(ProtoAdapter.STRING.decode(reader));
                    }
                } else {
                    // An enum number outside ActivityType's constants throws
                    // EnumConstantNotFoundException. Catching it keeps the number, so decoding
                    // continues and the value survives re-encoding.
                    try {
                        builder.activityType(ActivityType.ADAPTER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // Keep enum values this client does not know as unknown fields
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            }
        }

        /**
         * Produces a copy with the nested guide redacted by Guide's own adapter and every unknown
         * field dropped; all other fields keep their values. build runs again, which succeeds
         * because the source message already has its required fields.
         */
        public Journey redact(Journey value) {
            Builder builder = value.newBuilder();
            if (builder.guide != null) {
                builder.guide = Guide.ADAPTER.redact(builder.guide);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

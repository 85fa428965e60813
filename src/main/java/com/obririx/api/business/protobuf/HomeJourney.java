/*
 * An immutable Wire protobuf message of thirteen fields, of which journeyId, name and imgUrl are
 * marked required and the rest optional. Instances are built through Builder, whose build() checks
 * the three required fields, and newBuilder() copies an instance back into a Builder along with
 * its unknown fields. ADAPTER turns instances to and from bytes: it sizes and writes tags 1 to 13
 * in ascending order and then any unknown fields, and it decodes by reading tags into a Builder.
 * equals, hashCode and toString use the required fields without null checks and skip or null-check
 * the optional ones, and hashCode caches its result in the inherited hashCode field.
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

public final class HomeJourney extends Message<HomeJourney, HomeJourney.Builder> {
    /**
     * Shared adapter that every constructor passes to the superclass; it is declared before the
     * other statics and is the entry point for encoding and decoding.
     */
    public static final ProtoAdapter<HomeJourney> ADAPTER = new ProtoAdapter_HomeJourney();
    /**
     * Per-field defaults. Nothing shown applies them: build() leaves any optional field that was
     * not set as null rather than substituting these values.
     */
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_COMMENTCOUNTSTR = "";
    public static final Float DEFAULT_COMMENTSTAR = Float.valueOf(0.0f);
    public static final String DEFAULT_CORNERMARKURL = "";
    public static final String DEFAULT_GUIDEAVATAR = "";
    public static final Long DEFAULT_GUIDEID = 0L;
    public static final String DEFAULT_IMGURL = "";
    public static final Long DEFAULT_JOURNEYID = 0L;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_PRICESTR = "";
    /**
     * The enum default is the JOURNEY_TYPE_LONG constant, not null, unlike the field itself when
     * tag 6 is absent.
     */
    public static final JourneyType DEFAULT_TYPE = JourneyType.JOURNEY_TYPE_LONG;
    public static final String DEFAULT_TYPENAME = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String actionUrl;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public final String address;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public final String commentCountStr;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 12)
    public final Float commentStar;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    public final String cornerMarkUrl;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
    public final String guideAvatar;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 11)
    public final Long guideId;
    /**
     * Tags 1, 2 and 3 are the required fields, which Builder.build() enforces by throwing when any
     * of them is null.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String imgUrl;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long journeyId;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String name;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String priceStr;
    /**
     * Decoded through JourneyType.ADAPTER; a number that maps to no constant leaves this field
     * null and is kept as an unknown field instead.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.JourneyType#ADAPTER", tag = 6)
    public final JourneyType type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String typeName;

    /**
     * Passes ByteString.EMPTY as the unknown-fields argument.
     */
    public HomeJourney(Long journeyId, String name, String imgUrl, String actionUrl, String priceStr, JourneyType type, String typeName, String address, String commentCountStr, String guideAvatar, Long guideId, Float commentStar, String cornerMarkUrl) {
        // Convenience form for callers with no unknown fields to carry over; it delegates with an
        // empty ByteString.
        this(journeyId, name, imgUrl, actionUrl, priceStr, type, typeName, address, commentCountStr, guideAvatar, guideId, commentStar, cornerMarkUrl, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given, with no null check. journeyId, name and imgUrl must be
     * non-null here, because equals, hashCode and the adapter's size and write paths use them
     * directly.
     */
    public HomeJourney(Long journeyId, String name, String imgUrl, String actionUrl, String priceStr, JourneyType type, String typeName, String address, String commentCountStr, String guideAvatar, Long guideId, Float commentStar, String cornerMarkUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.journeyId = journeyId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.actionUrl = actionUrl;
        this.priceStr = priceStr;
        this.type = type;
        this.typeName = typeName;
        this.address = address;
        this.commentCountStr = commentCountStr;
        this.guideAvatar = guideAvatar;
        this.guideId = guideId;
        this.commentStar = commentStar;
        this.cornerMarkUrl = cornerMarkUrl;
    }

    /**
     * Copies every field plus the unknown fields into a fresh Builder, so editing and rebuilding
     * keeps tags this class does not know; redact relies on this copy and then clears the unknown
     * fields.
     */
    public final Builder newBuilder() {
        Builder deprecatedBuilder = new Builder();
        deprecatedBuilder.journeyId = journeyId;
        deprecatedBuilder.name = name;
        deprecatedBuilder.imgUrl = imgUrl;
        deprecatedBuilder.actionUrl = actionUrl;
        deprecatedBuilder.priceStr = priceStr;
        deprecatedBuilder.type = type;
        deprecatedBuilder.typeName = typeName;
        deprecatedBuilder.address = address;
        deprecatedBuilder.commentCountStr = commentCountStr;
        deprecatedBuilder.guideAvatar = guideAvatar;
        deprecatedBuilder.guideId = guideId;
        deprecatedBuilder.commentStar = commentStar;
        deprecatedBuilder.cornerMarkUrl = cornerMarkUrl;
        deprecatedBuilder.addUnknownFields(unknownFields());
        return deprecatedBuilder;
    }

    /**
     * Two instances are equal only if their unknown fields and all thirteen fields match.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HomeJourney)) {
            return false;
        }
        HomeJourney o = (HomeJourney) other;
        // The required fields use plain equals because they are expected to be non-null, while
        // optional fields go through Internal.equals so that two nulls compare equal.
        return unknownFields().equals(o.unknownFields()) && journeyId.equals(o.journeyId) && name.equals(o.name) && imgUrl.equals(o.imgUrl) && Internal.equals(actionUrl, o.actionUrl) && Internal.equals(priceStr, o.priceStr) && Internal.equals(type, o.type) && Internal.equals(typeName, o.typeName) && Internal.equals(address, o.address) && Internal.equals(commentCountStr, o.commentCountStr) && Internal.equals(guideAvatar, o.guideAvatar) && Internal.equals(guideId, o.guideId) && Internal.equals(commentStar, o.commentStar) && Internal.equals(cornerMarkUrl, o.cornerMarkUrl);
    }

    /**
     * The inherited hashCode field acts as a cache, with 0 meaning not yet computed; a value whose
     * real hash is 0 is recomputed on every call.
     */
    public final int hashCode() {
        int result = hashCode;
        if (result != 0) {
            return result;
        }
        // Seeds the hash with unknown fields and the three required fields, folded as h*37 + next.
        int result2 = (((((unknownFields().hashCode() * 37) + journeyId.hashCode()) * 37) + name.hashCode()) * 37) + imgUrl.hashCode();
        if (actionUrl != null) {
            result = actionUrl.hashCode();
        } else {
            result = 0;
        }
        // From here the temporaries result and result2 take turns as the running total and the
        // current field's hash, with null counting as 0. Each optional field is added and then
        // multiplied by 37, so with every optional field null the hash is the seed times 37 to the
        // ninth, wrapping on int overflow.
        result = (result2 + result) * 37;
        if (priceStr != null) {
            result2 = priceStr.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (type != null) {
            result2 = type.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (typeName != null) {
            result2 = typeName.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (address != null) {
            result2 = address.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (commentCountStr != null) {
            result2 = commentCountStr.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (guideAvatar != null) {
            result2 = guideAvatar.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (guideId != null) {
            result2 = guideId.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (commentStar != null) {
            result2 = commentStar.hashCode();
        } else {
            result2 = 0;
        }
        result = (result + result2) * 37;
        if (cornerMarkUrl != null) {
            result2 = cornerMarkUrl.hashCode();
        } else {
            result2 = 0;
        }
        // The last field, cornerMarkUrl, is added without a further multiply, which ends the
        // polynomial.
        result = result2 + result;
        hashCode = result;
        return result;
    }

    /**
     * Every part is appended with a leading ", " and the first two characters are then replaced by
     * the class prefix, so the output reads like HomeJourney{journeyId=5, name=a, imgUrl=b}.
     * Optional fields that are null are left out entirely.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", journeyId=").append(journeyId);
        builder.append(", name=").append(this.name);
        builder.append(", imgUrl=").append(imgUrl);
        if (actionUrl != null) {
            builder.append(", actionUrl=").append(actionUrl);
        }
        if (priceStr != null) {
            builder.append(", priceStr=").append(priceStr);
        }
        if (type != null) {
            builder.append(", type=").append(type);
        }
        if (typeName != null) {
            builder.append(", typeName=").append(typeName);
        }
        if (address != null) {
            builder.append(", address=").append(address);
        }
        if (commentCountStr != null) {
            builder.append(", commentCountStr=").append(commentCountStr);
        }
        if (guideAvatar != null) {
            builder.append(", guideAvatar=").append(guideAvatar);
        }
        if (guideId != null) {
            builder.append(", guideId=").append(guideId);
        }
        if (commentStar != null) {
            builder.append(", commentStar=").append(commentStar);
        }
        if (cornerMarkUrl != null) {
            builder.append(", cornerMarkUrl=").append(cornerMarkUrl);
        }
        return builder.replace(0, 2, "HomeJourney{").append('}').toString();
    }

    /**
     * Messages are length-delimited on the wire, so when one is nested, its encodedSize sets the
     * length prefix written before its bytes.
     */
    private static final class ProtoAdapter_HomeJourney extends ProtoAdapter<HomeJourney> {
        ProtoAdapter_HomeJourney() {
            super(FieldEncoding.LENGTH_DELIMITED, HomeJourney.class);
        }

        /**
         * Must return exactly the number of bytes that encode writes: the same tags, the same null
         * skipping, and the unknown-field bytes.
         */
        public final int encodedSize(HomeJourney value) {
            int size;
            int i = 0;
            // The three required fields are always counted, because encode always writes them.
            int encodedSizeWithTag = (ProtoAdapter.INT64.encodedSizeWithTag(1, value.journeyId) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl);
            if (value.actionUrl != null) {
                size = ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl);
            } else {
                size = 0;
            }
            encodedSizeWithTag += size;
            if (value.priceStr != null) {
                size = ProtoAdapter.STRING.encodedSizeWithTag(5, value.priceStr);
            } else {
                size = 0;
            }
            // Folds in the priceStr size held in size and the tag-6 enum size. The locals size and
            // encodedSizeWithTag keep swapping roles between running total and current field size.
            size = (size + encodedSizeWithTag) + (value.type != null ? JourneyType.ADAPTER.encodedSizeWithTag(6, value.type) : 0);
            if (value.typeName != null) {
                encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(7, value.typeName);
            } else {
                encodedSizeWithTag = 0;
            }
            encodedSizeWithTag += size;
            if (value.address != null) {
                size = ProtoAdapter.STRING.encodedSizeWithTag(8, value.address);
            } else {
                size = 0;
            }
            size = (size + encodedSizeWithTag) + (value.commentCountStr != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.commentCountStr) : 0);
            if (value.guideAvatar != null) {
                encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(10, value.guideAvatar);
            } else {
                encodedSizeWithTag = 0;
            }
            size += encodedSizeWithTag;
            if (value.guideId != null) {
                encodedSizeWithTag = ProtoAdapter.INT64.encodedSizeWithTag(11, value.guideId);
            } else {
                encodedSizeWithTag = 0;
            }
            encodedSizeWithTag += size;
            if (value.commentStar != null) {
                size = ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.commentStar);
            } else {
                size = 0;
            }
            // i stays 0 when cornerMarkUrl is null, so a missing tag 13 adds nothing.
            if (value.cornerMarkUrl != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(13, value.cornerMarkUrl);
            }
            // The unknown fields add their raw byte count, since encode copies them through
            // unchanged.
            return i + (size + encodedSizeWithTag) + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 13 in order, with the required ones unconditionally and each optional
         * one only when non-null.
         */
        public final void encode(ProtoWriter writer, HomeJourney value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.journeyId);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
            if (value.actionUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
            }
            if (value.priceStr != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.priceStr);
            }
            if (value.type != null) {
                JourneyType.ADAPTER.encodeWithTag(writer, 6, value.type);
            }
            if (value.typeName != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.typeName);
            }
            if (value.address != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.address);
            }
            if (value.commentCountStr != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.commentCountStr);
            }
            if (value.guideAvatar != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.guideAvatar);
            }
            if (value.guideId != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.guideId);
            }
            if (value.commentStar != null) {
                ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.commentStar);
            }
            if (value.cornerMarkUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.cornerMarkUrl);
            }
            // Unknown fields are written last and verbatim, so data from tags this class does not
            // know survives a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tag by tag until nextTag returns -1 at the end of the message. If a tag appears
         * more than once, the later value overwrites the earlier one in the Builder, and build()
         * throws if a required field never arrived.
         */
        public final HomeJourney decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage once the loop ends, to
            // close this message's bounds in the reader.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.journeyId = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 2:
                        builder.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        builder.imgUrl = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 4:
                        builder.actionUrl = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 5:
                        builder.priceStr = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 6:
                        // An enum number with no matching JourneyType constant is stored as a
                        // VARINT unknown field under tag 6, so type stays null but the number is
                        // written back out on re-encoding.
                        try {
                            builder.type = JourneyType.ADAPTER.decode(reader);
                            break;
                        } catch (EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf((long) e.value));
                            break;
                        }
                    case 7:
                        builder.typeName = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 8:
                        builder.address = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 9:
                        builder.commentCountStr = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 10:
                        builder.guideAvatar = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 11:
                        builder.guideId = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 12:
                        builder.commentStar = ProtoAdapter.FLOAT.decode(reader);
                        break;
                    case 13:
                        builder.cornerMarkUrl = ProtoAdapter.STRING.decode(reader);
                        break;
                    // Any tag outside 1 to 13 is read using its wire encoding and kept as an
                    // unknown field rather than dropped.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Returns a copy with the unknown fields removed. None of the fields here is marked for
         * redaction, so all thirteen values are kept.
         */
        public final HomeJourney redact(HomeJourney value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable accumulator with public fields that decode writes directly and chainable setters
     * for other callers. Nothing is checked until build().
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<HomeJourney, Builder> {
        public String actionUrl;
        public String address;
        public String cornerMarkUrl;
        public String imgUrl;
        public Long journeyId;
        public String guideAvatar;
        public String typeName;
        public Float commentStar;
        public String commentCountStr;
        public String name;
        public String priceStr;
        public Long guideId;
        public JourneyType type;

        /**
         * Each setter stores its argument as given, null included, and returns this so calls can
         * be chained; setting a required field to null makes build() throw.
         */
        public final Builder journeyId(Long journeyId) {
            this.journeyId = journeyId;
            return this;
        }

        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        public final Builder imgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public final Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public final Builder priceStr(String priceStr) {
            this.priceStr = priceStr;
            return this;
        }

        public final Builder type(JourneyType type) {
            this.type = type;
            return this;
        }

        public final Builder typeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        public final Builder address(String address) {
            this.address = address;
            return this;
        }

        public final Builder commentCountStr(String commentCountStr) {
            this.commentCountStr = commentCountStr;
            return this;
        }

        public final Builder guideAvatar(String guideAvatar) {
            this.guideAvatar = guideAvatar;
            return this;
        }

        public final Builder guideId(Long guideId) {
            this.guideId = guideId;
            return this;
        }

        public final Builder commentStar(Float commentStar) {
            this.commentStar = commentStar;
            return this;
        }

        public final Builder cornerMarkUrl(String cornerMarkUrl) {
            this.cornerMarkUrl = cornerMarkUrl;
            return this;
        }

        /**
         * Succeeds only when journeyId, name and imgUrl are all non-null, and passes along any
         * unknown fields collected through addUnknownField or addUnknownFields.
         */
        public final HomeJourney build() {
            if (journeyId != null && name != null && imgUrl != null) {
                return new HomeJourney(journeyId, name, imgUrl, actionUrl, priceStr, type, typeName, address, commentCountStr, guideAvatar, guideId, commentStar, cornerMarkUrl, super.buildUnknownFields());
            }
            // Internal.missingRequiredFields builds the exception from the name and value pairs,
            // naming the required fields that are still null, and that exception is thrown here.
            throw Internal.missingRequiredFields(journeyId, "journeyId", name, "name", imgUrl, "imgUrl");
        }
    }
}

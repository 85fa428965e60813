/*
 * Holds one home screen destination as a protobuf message and converts it to and from the wire
 * format with Wire. destinationId (tag 1), name (tag 2) and imgUrl (tag 3) are required.
 * actionUrl, guideCountStr and hasDetail (tags 4 to 6) are optional and stay null when absent. The
 * nested adapter decodes into a Builder, whose build throws if any required field is still null,
 * so every message that comes out of decode or build has all three. encodedSize, encode, equals,
 * hashCode and toString all treat required fields as always present and check the optional ones
 * for null.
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

public final class HomeDestination extends Message<HomeDestination, HomeDestination.Builder> {
    public static final ProtoAdapter<HomeDestination> ADAPTER = new ProtoAdapter_HomeDestination();
    /**
     * Proto default values for each field; decode does not fill these in, so an optional field
     * that is absent from the input stays null.
     */
    public static final Long DEFAULT_DESTINATIONID = 0L;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_IMGURL = "";
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_GUIDECOUNTSTR = "";
    public static final Boolean DEFAULT_HASDETAIL = false;
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED
    )
    public final Long destinationId;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String name;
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
    public final String guideCountStr;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean hasDetail;

    public HomeDestination(Long destinationId, String name, String imgUrl, String actionUrl, String guideCountStr, Boolean hasDetail) {
        this(destinationId, name, imgUrl, actionUrl, guideCountStr, hasDetail, ByteString.EMPTY);
    }

    public HomeDestination(Long destinationId, String name, String imgUrl, String actionUrl, String guideCountStr, Boolean hasDetail, ByteString unknownFields) {
        // No null checks are made here; only Builder.build enforces the required fields, and the
        // null-free handling of them in the other methods depends on that.
        super(ADAPTER, unknownFields);
        this.destinationId = destinationId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.actionUrl = actionUrl;
        this.guideCountStr = guideCountStr;
        this.hasDetail = hasDetail;
    }

    public final HomeDestination.Builder newBuilder() {
        HomeDestination.Builder builder = new HomeDestination.Builder();
        builder.destinationId = this.destinationId;
        builder.name = this.name;
        builder.imgUrl = this.imgUrl;
        builder.actionUrl = this.actionUrl;
        builder.guideCountStr = this.guideCountStr;
        builder.hasDetail = this.hasDetail;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof HomeDestination)) {
            return false;
        } else {
            HomeDestination o = (HomeDestination)other;
            // Required fields are compared with plain equals, which assumes they are non-null;
            // optional fields use Internal.equals, which treats two nulls as equal.
            return this.unknownFields().equals(o.unknownFields()) && this.destinationId.equals(o.destinationId) && this.name.equals(o.name) && this.imgUrl.equals(o.imgUrl) && Internal.equals(this.actionUrl, o.actionUrl) && Internal.equals(this.guideCountStr, o.guideCountStr) && Internal.equals(this.hasDetail, o.hasDetail);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        // A result of 0 marks "not computed", so the hash is worked out once and cached in the
        // inherited field.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.destinationId.hashCode();
            result = result * 37 + this.name.hashCode();
            result = result * 37 + this.imgUrl.hashCode();
            result = result * 37 + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
            result = result * 37 + (this.guideCountStr != null ? this.guideCountStr.hashCode() : 0);
            // A null optional field adds 0, so a message without hasDetail and one with all other
            // fields equal differ only through this term.
            result = result * 37 + (this.hasDetail != null ? this.hasDetail.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Required fields are always printed and start the string, so replace removes the ", "
        // before destinationId; for example id 7, name a, imgUrl b gives
        // "HomeDestination{destinationId=7, name=a, imgUrl=b}".
        builder.append(", destinationId=");
        builder.append(this.destinationId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", imgUrl=");
        builder.append(this.imgUrl);
        if (this.actionUrl != null) {
            builder.append(", actionUrl=");
            builder.append(this.actionUrl);
        }

        if (this.guideCountStr != null) {
            builder.append(", guideCountStr=");
            builder.append(this.guideCountStr);
        }

        if (this.hasDetail != null) {
            builder.append(", hasDetail=");
            builder.append(this.hasDetail);
        }

        return builder.replace(0, 2, "HomeDestination{").append('}').toString();
    }

    private static final class ProtoAdapter_HomeDestination extends ProtoAdapter<HomeDestination> {
        ProtoAdapter_HomeDestination() {
            super(FieldEncoding.LENGTH_DELIMITED, HomeDestination.class);
        }

        public final int encodedSize(HomeDestination value) {
            // Must match encode field for field, since the enclosing message uses it as the length
            // prefix; destinationId 7 costs 2 bytes (key byte 0x08 plus one varint byte), while a
            // negative id takes 10 varint bytes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.destinationId) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl) + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0) + (value.guideCountStr != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.guideCountStr) : 0) + (value.hasDetail != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.hasDetail) : 0) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, HomeDestination value) throws IOException {
            // Required fields are written without a null check, relying on build having rejected
            // nulls.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.destinationId);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
            // Optional fields are left out entirely when null, so a reader cannot tell an unset
            // field from one that was never sent.
            if (value.actionUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
            }

            if (value.guideCountStr != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.guideCountStr);
            }

            if (value.hasDetail != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.hasDetail);
            }

            // Unknown fields kept from decode are written after the known tags.
            writer.writeBytes(value.unknownFields());
        }

        public final HomeDestination decode(ProtoReader reader) throws IOException {
            HomeDestination.Builder builder = new HomeDestination.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // -1 means the end of this message's bytes; build then runs, and it throws if tags
                // 1, 2 or 3 never appeared.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If a tag occurs more than once, each later value overwrites the earlier
                        // one, so the last one wins.
                        builder.destinationId(ProtoAdapter.INT64.decode(reader));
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
                        builder.guideCountStr(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.hasDetail(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Skips an unrecognized tag by its wire type and keeps the raw value so
                        // that re-encoding preserves it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public final HomeDestination redact(HomeDestination value) {
            // Only unknown fields are dropped; all six known fields are copied unchanged.
            HomeDestination.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<HomeDestination, HomeDestination.Builder> {
        /**
         * All fields start out null; the three required ones must be set before build or build
         * throws.
         */
        public Long destinationId;
        public String name;
        public String imgUrl;
        public String actionUrl;
        public String guideCountStr;
        public Boolean hasDetail;

        public final HomeDestination.Builder destinationId(Long destinationId) {
            this.destinationId = destinationId;
            return this;
        }

        public final HomeDestination.Builder name(String name) {
            this.name = name;
            return this;
        }

        public final HomeDestination.Builder imgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public final HomeDestination.Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public final HomeDestination.Builder guideCountStr(String guideCountStr) {
            this.guideCountStr = guideCountStr;
            return this;
        }

        public final HomeDestination.Builder hasDetail(Boolean hasDetail) {
            this.hasDetail = hasDetail;
            return this;
        }

        public final HomeDestination build() {
            // Any single missing required field makes the whole build fail; the thrown error names
            // each field that is null.
            if (this.destinationId != null && this.name != null && this.imgUrl != null) {
                return new HomeDestination(this.destinationId, this.name, this.imgUrl, this.actionUrl, this.guideCountStr, this.hasDetail, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.destinationId, "destinationId", this.name, "name", this.imgUrl, "imgUrl");
            }
        }
    }
}

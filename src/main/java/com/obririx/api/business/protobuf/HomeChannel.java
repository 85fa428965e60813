/*
 * Holds a record with a required int64 channelId and a required string imgUrl, plus an optional
 * string name and actionUrl, and converts it to and from protobuf bytes through the Wire runtime.
 * Builder.build() fails when either required field is missing. The adapter in ADAPTER always
 * writes tags 1 and 3, writes tags 2 and 4 only when they are set, and then appends the
 * unknown-field bytes; it decodes by feeding tags into a Builder. The split between required and
 * optional fields runs through every method: required values are used directly, while optional
 * ones are null-checked in encoding, sizing, printing, equality and hashing.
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

public final class HomeChannel extends Message<HomeChannel, HomeChannel.Builder> {
    public static final ProtoAdapter<HomeChannel> ADAPTER = new ProtoAdapter_HomeChannel();
    /**
     * Protobuf defaults for the fields; decode does not apply them, so absent optional fields stay
     * null and an absent required field makes build() fail.
     */
    public static final Long DEFAULT_CHANNELID = 0L;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_IMGURL = "";
    public static final String DEFAULT_ACTIONURL = "";
    private static final long serialVersionUID = 0L;
    /**
     * INT64 encodes as a varint of up to 10 bytes; the tag numbers here must match the literals 1
     * to 4 in the adapter.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long channelId;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String name;
    /**
     * imgUrl is required just like channelId, so the adapter writes it unconditionally and build()
     * rejects its absence.
     */
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String imgUrl;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String actionUrl;

    public HomeChannel(Long channelId, String name, String imgUrl, String actionUrl) {
        this(channelId, name, imgUrl, actionUrl, ByteString.EMPTY);
    }

    /**
     * The unknown bytes are kept as given, so fields this type does not know survive a decode and
     * re-encode round trip.
     */
    public HomeChannel(Long channelId, String name, String imgUrl, String actionUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.channelId = channelId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.actionUrl = actionUrl;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.channelId = channelId;
        builder.name = name;
        builder.imgUrl = imgUrl;
        builder.actionUrl = actionUrl;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HomeChannel)) {
            return false;
        }
        HomeChannel o = (HomeChannel) other;
        // The two required fields are compared with equals directly, and the optional ones with
        // the null-tolerant Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && channelId.equals(o.channelId)
                && Internal.equals(name, o.name)
                && imgUrl.equals(o.imgUrl)
                && Internal.equals(actionUrl, o.actionUrl);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Cached in the inherited hashCode field once it is nonzero; required fields are hashed
        // directly, and each null optional field contributes 0.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + channelId.hashCode();
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + imgUrl.hashCode();
            result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", channelId=").append(channelId);
        if (name != null) builder.append(", name=").append(name);
        // imgUrl is always printed because it is required, while null optional fields are skipped,
        // so channelId 9 with imgUrl "a.png" prints HomeChannel{channelId=9, imgUrl=a.png}.
        builder.append(", imgUrl=").append(imgUrl);
        if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
        return builder.replace(0, 2, "HomeChannel{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<HomeChannel, Builder> {
        public Long channelId;
        public String name;
        public String imgUrl;
        public String actionUrl;

        public final Builder channelId(Long channelId) {
            this.channelId = channelId;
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

        @Override
        public final HomeChannel build() {
            // Both required fields are checked together, and the exception reports whichever of
            // the pair is null, or both.
            if (channelId == null
                    || imgUrl == null) {
                throw Internal.missingRequiredFields(channelId, "channelId",
                        imgUrl, "imgUrl");
            }
            return new HomeChannel(channelId, name, imgUrl, actionUrl, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_HomeChannel extends ProtoAdapter<HomeChannel> {
        ProtoAdapter_HomeChannel() {
            super(FieldEncoding.LENGTH_DELIMITED, HomeChannel.class);
        }

        @Override
        public final int encodedSize(HomeChannel value) {
            // Counts the same fields that encode writes. For example, channelId 300 takes one tag
            // byte plus a 2-byte varint, which is 3 bytes.
            return INT64.encodedSizeWithTag(1, value.channelId)
                    + (value.name != null ? STRING.encodedSizeWithTag(2, value.name) : 0)
                    + STRING.encodedSizeWithTag(3, value.imgUrl)
                    + (value.actionUrl != null ? STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, HomeChannel value) throws IOException {
            INT64.encodeWithTag(writer, 1, value.channelId);
            if (value.name != null) STRING.encodeWithTag(writer, 2, value.name);
            STRING.encodeWithTag(writer, 3, value.imgUrl);
            if (value.actionUrl != null) STRING.encodeWithTag(writer, 4, value.actionUrl);
            // Unknown fields are appended after the known tags, in the bytes they were read as.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final HomeChannel decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 at the end of the message; a repeated tag overwrites its
            // earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.channelId(INT64.decode(reader)); break;
                    case 2: builder.name(STRING.decode(reader)); break;
                    case 3: builder.imgUrl(STRING.decode(reader)); break;
                    case 4: builder.actionUrl(STRING.decode(reader)); break;
                    default: {
                        // Tags outside 1 to 4 are read with their raw encoding and kept on the
                        // builder instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the nested message with the token from beginMessage, before build() checks
            // that channelId and imgUrl were both present.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final HomeChannel redact(HomeChannel value) {
            // Only the unknown fields are dropped; the four known fields are kept because none is
            // marked as redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

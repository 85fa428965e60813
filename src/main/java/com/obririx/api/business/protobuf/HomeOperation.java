/*
 * Immutable Wire protobuf message holding a required image URL (tag 1), an optional name and
 * action URL, and an optional nested Video message (tag 3). The nested Builder gathers fields, and
 * build() throws when imgUrl is null; newBuilder() turns an instance back into an editable
 * Builder. The adapter writes present fields in tag order, then the unknown bytes kept from
 * decoding, and hands the Video field to Video.ADAPTER in both directions. Redaction also runs the
 * nested Video through its own adapter.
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

public final class HomeOperation extends Message<HomeOperation, HomeOperation.Builder> {
    /**
     * Codec used by the Message superclass, and by any message that embeds this one, to size,
     * write and read it.
     */
    public static final ProtoAdapter<HomeOperation> ADAPTER = new ProtoAdapter_HomeOperation();

    /**
     * An absent field stays null rather than taking these values, so readers must fall back to
     * them on their own.
     */
    public static final String DEFAULT_IMGURL = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_ACTIONURL = "";

    private static final long serialVersionUID = 0L;

    /**
     * Required field: build() guarantees it is non-null, so the rest of the class dereferences it
     * without a check. The public constructors do not check it, however.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String imgUrl;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * Nested message encoded through Video.ADAPTER; null means tag 3 was absent.
     */
    @WireField(
            tag = 3,
            adapter = "com.obririx.api.business.protobuf.Video#ADAPTER"
    )
    public final Video video;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String actionUrl;

    /**
     * Builds a message with no unknown fields, as for one created in code rather than parsed.
     */
    public HomeOperation(String imgUrl, String name, Video video, String actionUrl) {
        this(imgUrl, name, video, actionUrl, ByteString.EMPTY);
    }

    /**
     * Keeps the references as given, with no required-field check.
     */
    public HomeOperation(String imgUrl, String name, Video video, String actionUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.imgUrl = imgUrl;
        this.name = name;
        this.video = video;
        this.actionUrl = actionUrl;
    }

    @Override
    public final Builder newBuilder() {
        // The copy is shallow: the builder shares the same Video instance and the same unknown
        // bytes.
        Builder builder = new Builder();
        builder.imgUrl = imgUrl;
        builder.name = name;
        builder.video = video;
        builder.actionUrl = actionUrl;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HomeOperation)) return false;
        HomeOperation o = (HomeOperation) other;
        // Unknown bytes take part in equality. The nested Video is compared with its own equals,
        // and Internal.equals allows null on the optional fields.
        return unknownFields().equals(o.unknownFields())
                && imgUrl.equals(o.imgUrl)
                && Internal.equals(name, o.name)
                && Internal.equals(video, o.video)
                && Internal.equals(actionUrl, o.actionUrl);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not computed. It folds unknown
        // bytes, imgUrl, name, video and actionUrl in that order with multiplier 37, and a null
        // field adds 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + imgUrl.hashCode();
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (video != null ? video.hashCode() : 0);
            result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", ", and the first such prefix is later swapped for the header.
        // For example, imgUrl "a" with name "b" prints "HomeOperation{imgUrl=a, name=b}".
        builder.append(", imgUrl=").append(imgUrl);
        if (name != null) builder.append(", name=").append(name);
        if (video != null) builder.append(", video=").append(video);
        if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
        return builder.replace(0, 2, "HomeOperation{").append('}').toString();
    }

    private static final class ProtoAdapter_HomeOperation extends ProtoAdapter<HomeOperation> {
        ProtoAdapter_HomeOperation() {
            // The message is length-delimited, so when embedded it is written as a length followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, HomeOperation.class);
        }

        @Override
        public final int encodedSize(HomeOperation value) {
            // The result must match encode byte for byte; the Video part includes its own tag and
            // length prefix, as computed by Video.ADAPTER.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.imgUrl)
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
                    + (value.video != null ? Video.ADAPTER.encodedSizeWithTag(3, value.video) : 0)
                    + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, HomeOperation value) throws IOException {
            // Written without a null check, since build() guarantees imgUrl is present.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imgUrl);
            if (value.name != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            // The nested message is written as a tagged, length-prefixed body by its adapter.
            if (value.video != null)
                Video.ADAPTER.encodeWithTag(writer, 3, value.video);
            if (value.actionUrl != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final HomeOperation decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token bounds this message, so reading of nested fields such as the Video stops
            // at its end.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.imgUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Video.ADAPTER reads the whole nested body; if tag 3 repeats, the later
                        // value replaces the earlier one.
                        builder.video(Video.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.actionUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    default: {
                        // An unknown tag is kept with its wire type, so re-encoding preserves it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if the input had no tag 1.
            return builder.build();
        }

        @Override
        public final HomeOperation redact(HomeOperation value) {
            Builder builder = value.newBuilder();
            // The nested Video is redacted through its own adapter before the copy is built, so
            // its sensitive or unknown parts are removed as well.
            if (builder.video != null) builder.video = Video.ADAPTER.redact(builder.video);
            // Unknown fields are dropped because their contents cannot be checked for data that
            // needs redacting.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable accumulator for decoding and editing; its fields are public and may be set without
     * the setters.
     */
    public static final class Builder extends Message.Builder<HomeOperation, Builder> {
        public String imgUrl;

        public String name;

        public Video video;

        public String actionUrl;

        public final Builder imgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        public final Builder video(Video video) {
            this.video = video;
            return this;
        }

        public final Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        @Override
        public final HomeOperation build() {
            // Only imgUrl is checked; name, video and actionUrl may remain null.
            if (imgUrl == null) {
                throw Internal.missingRequiredFields(imgUrl, "imgUrl");
            }
            // Unknown fields collected during decoding or copied by newBuilder become part of the
            // new message.
            return new HomeOperation(imgUrl, name, video, actionUrl, super.buildUnknownFields());
        }
    }
}

/*
 * Immutable Wire protobuf message with four fields: an int32 journey type and three strings. Only
 * imgUrl, tag 3, is required. Instances come from the nested Builder, whose build() throws when
 * imgUrl is null, and newBuilder() copies an instance back into a Builder for edits. The nested
 * adapter writes each non-null field with its tag, then any unknown fields kept from decoding, and
 * reads records by tag back into a Builder. As a result, a decoded message without tag 3 makes
 * build() throw.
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

public final class HomeJourneyType extends Message<HomeJourneyType, HomeJourneyType.Builder> {
    /**
     * Codec handed to the superclass in the constructor, so encoding through the Message base
     * class uses this adapter.
     */
    public static final ProtoAdapter<HomeJourneyType> ADAPTER = new ProtoAdapter_HomeJourneyType();

    /**
     * These defaults are not applied anywhere in this class: an absent field stays null, so
     * callers must substitute the default themselves.
     */
    public static final Integer DEFAULT_JOURNEYTYPE = Integer.valueOf(0);

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_IMGURL = "";

    public static final String DEFAULT_ACTIONURL = "";

    private static final long serialVersionUID = 0L;

    /**
     * Optional field; null means tag 1 was absent, and it is then skipped by the size, encode,
     * equals and toString code.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer journeyType;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;

    /**
     * Instances made by Builder.build() always have a non-null imgUrl, which is why equals,
     * hashCode and toString use it without a null check. The public constructors do not check it,
     * so a null passed there makes equals and hashCode throw later.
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

    /**
     * Convenience constructor for messages built in code rather than decoded, so no unknown fields
     * are kept.
     */
    public HomeJourneyType(Integer journeyType, String name, String imgUrl, String actionUrl) {
        this(journeyType, name, imgUrl, actionUrl, ByteString.EMPTY);
    }

    /**
     * Stores the references as given; unlike Builder.build(), it does no required-field check.
     */
    public HomeJourneyType(Integer journeyType, String name, String imgUrl, String actionUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.journeyType = journeyType;
        this.name = name;
        this.imgUrl = imgUrl;
        this.actionUrl = actionUrl;
    }

    @Override
    public final Builder newBuilder() {
        // Copies the field references and unknown bytes, so calling build() on an unmodified
        // builder yields an equal message.
        Builder builder = new Builder();
        builder.journeyType = journeyType;
        builder.name = name;
        builder.imgUrl = imgUrl;
        builder.actionUrl = actionUrl;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof HomeJourneyType)) return false;
        HomeJourneyType o = (HomeJourneyType) other;
        // Unknown fields take part in equality, so two messages with the same four fields but
        // different unknown bytes are unequal. Internal.equals tolerates null on the optional
        // fields.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(journeyType, o.journeyType)
                && Internal.equals(name, o.name)
                && imgUrl.equals(o.imgUrl)
                && Internal.equals(actionUrl, o.actionUrl);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose true hash is 0 is recomputed on every call. The result is
        // ((((u*37+j)*37+n)*37+i)*37+a), where u is the unknown-bytes hash and a null field counts
        // as 0.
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
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed by ", ". The replace then swaps the first two characters
        // for the header, so imgUrl "x" alone becomes "HomeJourneyType{imgUrl=x}".
        if (journeyType != null) builder.append(", journeyType=").append(journeyType);
        if (name != null) builder.append(", name=").append(name);
        builder.append(", imgUrl=").append(imgUrl);
        if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
        return builder.replace(0, 2, "HomeJourneyType{").append('}').toString();
    }

    private static final class ProtoAdapter_HomeJourneyType extends ProtoAdapter<HomeJourneyType> {
        ProtoAdapter_HomeJourneyType() {
            // The message is length-delimited, so when nested in another message its byte length
            // is written before its body.
            super(FieldEncoding.LENGTH_DELIMITED, HomeJourneyType.class);
        }

        @Override
        public final int encodedSize(HomeJourneyType value) {
            // The result must equal exactly what encode writes, with the same null checks plus the
            // raw unknown bytes, because a parent message writes this length ahead of the body.
            return (value.journeyType != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.journeyType) : 0)
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl)
                    + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, HomeJourneyType value) throws IOException {
            // Known tags go out in ascending order, then the unknown bytes verbatim, so fields
            // from a newer schema survive a decode/encode round trip.
            if (value.journeyType != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.journeyType);
            if (value.name != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
            if (value.actionUrl != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final HomeJourneyType decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's bounds: nextTag returns -1 at its end, and endMessage
            // closes it.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If a tag repeats in the input, the setter overwrites the earlier value,
                        // so the last occurrence wins.
                        builder.journeyType(ProtoAdapter.INT32.decode(reader));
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
                    default: {
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // stored, so encode writes it back out unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws here if tag 3 never appeared in the input.
            return builder.build();
        }

        @Override
        public final HomeJourneyType redact(HomeJourneyType value) {
            // No field is marked as redacted, so redaction only drops unknown fields; build()
            // still enforces imgUrl.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable staging object that is not shared with built messages; its public fields may also be
     * assigned directly, bypassing the fluent setters.
     */
    public static final class Builder extends Message.Builder<HomeJourneyType, Builder> {
        public Integer journeyType;

        public String name;

        public String imgUrl;

        public String actionUrl;

        public final Builder journeyType(Integer journeyType) {
            this.journeyType = journeyType;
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
        public final HomeJourneyType build() {
            // This is the only point where the required field is enforced; the other fields may
            // stay null.
            if (imgUrl == null) {
                throw Internal.missingRequiredFields(imgUrl, "imgUrl");
            }
            // The unknown fields gathered by addUnknownField during decoding, or copied by
            // newBuilder, are packed into the message here.
            return new HomeJourneyType(journeyType, name, imgUrl, actionUrl, super.buildUnknownFields());
        }
    }
}

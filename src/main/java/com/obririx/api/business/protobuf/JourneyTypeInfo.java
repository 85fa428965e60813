/*
 * Defines a Wire protobuf message with an int32 journeyType (tag 1), a name (tag 2), a required
 * imgUrl (tag 3) and an actionUrl (tag 4). Its builder collects the fields and refuses to build
 * without imgUrl. The adapter decodes into the builder, keeps unknown tags and writes known fields
 * in tag order. Because imgUrl is required, equals, hashCode, toString and the encoder use it
 * without a null check, while the optional fields are null-guarded throughout.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class JourneyTypeInfo extends Message<JourneyTypeInfo, JourneyTypeInfo.Builder> {
    public static final ProtoAdapter<JourneyTypeInfo> ADAPTER = new ProtoAdapter_JourneyTypeInfo();

    private static final long serialVersionUID = 0;

    /**
     * None of these DEFAULT_ constants is read by the code below: absent fields stay null.
     */
    public static final Integer DEFAULT_JOURNEYTYPE = 0;

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_IMGURL = "";

    public static final String DEFAULT_ACTIONURL = "";

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer journeyType;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String name;

    /**
     * The only required field: build() throws when it is null, and it is always encoded.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String imgUrl;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String actionUrl;

    public JourneyTypeInfo(Integer journeyType, String name, String imgUrl, String actionUrl) {
        this(journeyType, name, imgUrl, actionUrl, ByteString.EMPTY);
    }

    public JourneyTypeInfo(Integer journeyType, String name, String imgUrl, String actionUrl,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.journeyType = journeyType;
        this.name = name;
        this.imgUrl = imgUrl;
        this.actionUrl = actionUrl;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown fields, so calling build() on an unchanged builder
        // gives an equal message.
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
        if (!(other instanceof JourneyTypeInfo)) return false;
        JourneyTypeInfo o = (JourneyTypeInfo) other;
        // Optional fields are compared with Internal.equals, which allows null. imgUrl is compared
        // directly because build() guarantees it is set.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(journeyType, o.journeyType)
                && Internal.equals(name, o.name)
                && imgUrl.equals(o.imgUrl)
                && Internal.equals(actionUrl, o.actionUrl);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field folds into the hash as result*37 + fieldHash, where a null field adds 0.
            // The result is cached, and 0 means not yet computed.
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
        // imgUrl is always printed. With only imgUrl="x" set, the leading ", imgUrl=x" becomes
        // "JourneyTypeInfo{imgUrl=x}".
        builder.append(", imgUrl=").append(imgUrl);
        if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
        return builder.replace(0, 2, "JourneyTypeInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<JourneyTypeInfo, Builder> {
        /**
         * The builder fields are public and can be set directly. build() still checks imgUrl.
         */
        public Integer journeyType;

        public String name;

        public String imgUrl;

        public String actionUrl;

        public Builder() {
        }

        public Builder journeyType(Integer journeyType) {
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
        public JourneyTypeInfo build() {
            // The exception comes from Internal.missingRequiredFields and is thrown here. This
            // also rejects decoded input that lacks tag 3.
            if (imgUrl == null) {
                throw Internal.missingRequiredFields(imgUrl, "imgUrl");
            }
            return new JourneyTypeInfo(journeyType, name, imgUrl, actionUrl, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_JourneyTypeInfo extends ProtoAdapter<JourneyTypeInfo> {
        ProtoAdapter_JourneyTypeInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, JourneyTypeInfo.class);
        }

        @Override
        public int encodedSize(JourneyTypeInfo value) {
            // Sums each present field's tagged size plus the unknown bytes. For example,
            // journeyType=3 takes one tag byte and one varint byte (2 bytes), and imgUrl="x" takes
            // a tag byte, a length byte and one data byte (3 bytes), giving 5 in total. This must
            // equal what encode writes.
            return (value.journeyType != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.journeyType) : 0)
                    + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl)
                    + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, JourneyTypeInfo value) throws IOException {
            // Writes the fields in tag order 1 to 4, then the unknown fields, so known fields come
            // before preserved unknown ones.
            if (value.journeyType != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.journeyType);
            if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
            if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public JourneyTypeInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Repeated tags overwrite, so the last occurrence wins.
                    case 1: builder.journeyType(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Tags 5 and up, or any tag not listed, are decoded by their wire type and
                        // kept in the builder for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws here if no tag 3 was read, because build() requires imgUrl.
            return builder.build();
        }

        @Override
        public JourneyTypeInfo redact(JourneyTypeInfo value) {
            // Only unknown fields are removed, and all four declared fields are kept as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

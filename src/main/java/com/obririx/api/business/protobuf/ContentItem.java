/*
 * Represents one piece of content as an immutable Wire protobuf message: a required ContentType
 * plus optional text, image URL, and image width and height. Builder collects the fields and
 * refuses to build without a type, and newBuilder copies an instance back for edits. The nested
 * ADAPTER writes the fields in tag order followed by any unrecognised bytes. Decode feeds a
 * Builder tag by tag, so a payload lacking a usable type fails at the final build step.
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

public final class ContentItem extends Message<ContentItem, ContentItem.Builder> {
    public static final ProtoAdapter<ContentItem> ADAPTER = new ProtoAdapter_ContentItem();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied by build or decode; absent optional fields stay null and an
     * absent type makes build() throw.
     */
    public static final ContentType DEFAULT_TYPE = ContentType.PICTURE;

    public static final String DEFAULT_TEXT = "";

    public static final String DEFAULT_IMGURL = "";

    public static final Integer DEFAULT_IMGWIDTH = 0;

    public static final Integer DEFAULT_IMGHEIGHT = 0;

    /**
     * 内容类型
     */
    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.ContentType#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final ContentType type;

    /**
     * 文字
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String text;

    /**
     * 图片url
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String imgUrl;

    /**
     * 宽
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer imgWidth;

    /**
     * 高
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer imgHeight;

    public ContentItem(ContentType type, String text, String imgUrl, Integer imgWidth, Integer imgHeight) {
        this(type, text, imgUrl, imgWidth, imgHeight, ByteString.EMPTY);
    }

    /**
     * The required-type check lives in Builder.build(); this constructor stores whatever it is
     * given.
     */
    public ContentItem(ContentType type, String text, String imgUrl, Integer imgWidth, Integer imgHeight, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.type = type;
        this.text = text;
        this.imgUrl = imgUrl;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = type;
        builder.text = text;
        builder.imgUrl = imgUrl;
        builder.imgWidth = imgWidth;
        builder.imgHeight = imgHeight;
        // Unknown bytes travel with the copy so a rebuilt item still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ContentItem)) return false;
        ContentItem o = (ContentItem) other;
        // type is compared without a null guard, relying on the non-null type that Builder.build()
        // guarantees; the optional fields use the null-tolerant Internal.equals, and unknown bytes
        // also count.
        return unknownFields().equals(o.unknownFields())
                && type.equals(o.type)
                && Internal.equals(text, o.text)
                && Internal.equals(imgUrl, o.imgUrl)
                && Internal.equals(imgWidth, o.imgWidth)
                && Internal.equals(imgHeight, o.imgHeight);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed; each step
        // multiplies by 37 and adds the next field's hash, or 0 for a null optional field.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + type.hashCode();
            result = result * 37 + (text != null ? text.hashCode() : 0);
            result = result * 37 + (imgUrl != null ? imgUrl.hashCode() : 0);
            result = result * 37 + (imgWidth != null ? imgWidth.hashCode() : 0);
            result = result * 37 + (imgHeight != null ? imgHeight.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // type is always appended, so the leading ", " that replace strips is always present; for
        // type TEXT and text hi the output is ContentItem{type=TEXT, text=hi}.
        builder.append(", type=").append(type);
        if (text != null) builder.append(", text=").append(text);
        if (imgUrl != null) builder.append(", imgUrl=").append(imgUrl);
        if (imgWidth != null) builder.append(", imgWidth=").append(imgWidth);
        if (imgHeight != null) builder.append(", imgHeight=").append(imgHeight);
        return builder.replace(0, 2, "ContentItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ContentItem, Builder> {
        public ContentType type;

        public String text;

        public String imgUrl;

        public Integer imgWidth;

        public Integer imgHeight;

        public Builder() {
        }

        /**
         * 内容类型
         */
        public Builder type(ContentType type) {
            this.type = type;
            return this;
        }

        /**
         * 文字
         */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * 图片url
         */
        public Builder imgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        /**
         * 宽
         */
        public Builder imgWidth(Integer imgWidth) {
            this.imgWidth = imgWidth;
            return this;
        }

        /**
         * 高
         */
        public Builder imgHeight(Integer imgHeight) {
            this.imgHeight = imgHeight;
            return this;
        }

        @Override
        public ContentItem build() {
            // Enforces the REQUIRED label on tag 1; the exception comes from
            // Internal.missingRequiredFields and names the field type.
            if (type == null) {
                throw Internal.missingRequiredFields(type, "type");
            }
            // Optional fields may be null here and are then omitted from the encoding.
            return new ContentItem(type, text, imgUrl, imgWidth, imgHeight, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ContentItem extends ProtoAdapter<ContentItem> {
        ProtoAdapter_ContentItem() {
            super(FieldEncoding.LENGTH_DELIMITED, ContentItem.class);
        }

        @Override
        public int encodedSize(ContentItem value) {
            // The type size is added unconditionally because encode always writes tag 1, while
            // each null optional field adds 0. For example, type PICTURE and imgWidth 300 give 2
            // bytes for tag 1 and 3 for tag 4, since 300 needs a two-byte varint.
            return ContentType.ADAPTER.encodedSizeWithTag(1, value.type)
                    + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.text) : 0)
                    + (value.imgUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl) : 0)
                    + (value.imgWidth != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.imgWidth) : 0)
                    + (value.imgHeight != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.imgHeight) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ContentItem value) throws IOException {
            // Must stay consistent with encodedSize: the same fields, tags and null checks, then
            // the unknown bytes last.
            ContentType.ADAPTER.encodeWithTag(writer, 1, value.type);
            if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text);
            if (value.imgUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
            if (value.imgWidth != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.imgWidth);
            if (value.imgHeight != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.imgHeight);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ContentItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        // For a type number with no constant, such as 9, fromValue returns null
                        // and the enum adapter throws EnumConstantNotFoundException. The raw
                        // number is then kept as an unknown varint under tag 1. If no valid type
                        // arrives, build() below throws for the missing required field.
                        try {
                            builder.type(ContentType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    // Later occurrences of a tag replace earlier ones, since each setter
                    // overwrites.
                    case 2: builder.text(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.imgWidth(ProtoAdapter.INT32.decode(reader)); break;
                    case 5: builder.imgHeight(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded with the raw adapter of their wire type
                        // and stored so encode can emit them again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws here when tag 1 was absent or held only unmapped numbers.
            return builder.build();
        }

        @Override
        public ContentItem redact(ContentItem value) {
            Builder builder = value.newBuilder();
            // All five fields survive; only the unknown bytes are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

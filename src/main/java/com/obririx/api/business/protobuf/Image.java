/*
 * Represents an image as an optional URL string plus an optional 32-bit width and height, stored
 * in tags 2, 3 and 4, and converts it to and from protobuf bytes through the Wire runtime. Any
 * field may be null, and null fields are left out of encoding, sizing, toString and hashing.
 * Instances come from the constructors or from Builder.build, and the nested adapter decodes by
 * filling a Builder tag by tag. Tags the adapter does not match, including tag 1, are kept as
 * unknown-field bytes and written back after the known fields.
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

public final class Image extends Message<Image, Image.Builder> {
    public static final ProtoAdapter<Image> ADAPTER = new ProtoAdapter_Image();

    private static final long serialVersionUID = 0L;

    /**
     * A field missing from the wire stays null after decode; these constants are not substituted
     * for it anywhere in this class.
     */
    public static final String DEFAULT_URL = "";

    public static final Integer DEFAULT_WIDTH = 0;

    public static final Integer DEFAULT_HEIGHT = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String url;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer width;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer height;

    public Image(String url, Integer width, Integer height) {
        this(url, width, height, ByteString.EMPTY);
    }

    public Image(String url, Integer width, Integer height, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Values are stored as given with no null check, so any of the three can be null.
        this.url = url;
        this.width = width;
        this.height = height;
    }

    
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.url = url;
        builder.width = width;
        builder.height = height;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Image)) return false;
        Image o = (Image) other;
        // Internal.equals compares null-safely, so two images with the same fields left null are
        // equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(url, o.url)
                && Internal.equals(width, o.width)
                && Internal.equals(height, o.height);
    }

    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each null field adds 0 before the next multiply by 37. For example, with url null,
            // width 2 and height null the result is ((u*37+0)*37+2)*37+0, where u is the
            // unknown-fields hash.
            result = result * 37 + (url != null ? url.hashCode() : 0);
            result = result * 37 + (width != null ? width.hashCode() : 0);
            result = result * 37 + (height != null ? height.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (url != null) builder.append(", url=").append(url);
        if (width != null) builder.append(", width=").append(width);
        if (height != null) builder.append(", height=").append(height);
        // With only width 5 set, the builder holds ", width=5" and the replace yields
        // Image{width=5}.
        return builder.replace(0, 2, "Image{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Image, Builder> {
        public String url;

        public Integer width;

        public Integer height;

        public Builder() {
        }

        public final Builder url(String url) {
            this.url = url;
            return this;
        }

        public final Builder width(Integer width) {
            this.width = width;
            return this;
        }

        public final Builder height(Integer height) {
            this.height = height;
            return this;
        }

        @Override
        public final Image build() {
            return new Image(url, width, height, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Image extends ProtoAdapter<Image> {
        ProtoAdapter_Image() {
            super(FieldEncoding.LENGTH_DELIMITED, Image.class);
        }

        @Override
        public final int encodedSize(Image value) {
            // Must equal the number of bytes encode writes, so both use the same null checks and
            // tags.
            return (value.url != null ? STRING.encodedSizeWithTag(2, value.url) : 0)
                    + (value.width != null ? INT32.encodedSizeWithTag(3, value.width) : 0)
                    + (value.height != null ? INT32.encodedSizeWithTag(4, value.height) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, Image value) throws IOException {
            if (value.url != null) STRING.encodeWithTag(writer, 2, value.url);
            if (value.width != null) INT32.encodeWithTag(writer, 3, value.width);
            if (value.height != null) INT32.encodeWithTag(writer, 4, value.height);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final Image decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value through the setter, so the last
                    // occurrence wins.
                    case 2: builder.url(STRING.decode(reader)); break;
                    case 3: builder.width(INT32.decode(reader)); break;
                    case 4: builder.height(INT32.decode(reader)); break;
                    default: {
                      FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                      Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                      builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final Image redact(Image value) {
            Builder builder = value.newBuilder();
            // Redaction only strips unknown fields; url, width and height are copied unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

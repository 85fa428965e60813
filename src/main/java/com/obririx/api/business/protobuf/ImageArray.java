/*
 * Wraps a list of Image messages under tag 1 and converts it to and from protobuf bytes with the
 * Wire runtime, handing each element to Image.ADAPTER. Decode appends to the Builder's mutable
 * list, one element per tag-1 entry, and build freezes that list into the message. Unknown tags
 * are kept as raw bytes and written back after the images. Redaction also runs each element
 * through Image's own redaction.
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
import java.util.List;

public final class ImageArray extends Message<ImageArray, ImageArray.Builder> {
    public static final ProtoAdapter<ImageArray> ADAPTER = new ProtoAdapter_ImageArray();

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.obririx.api.business.protobuf.Image#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<Image> images;

    public ImageArray(List<Image> images) {
        this(images, ByteString.EMPTY);
    }

    public ImageArray(List<Image> images, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Immutable copy, so the builder's list can keep changing after build without affecting
        // this message.
        this.images = Internal.immutableCopyOf("images", images);
    }

    
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.images = Internal.copyOf("images", images);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ImageArray)) return false;
        ImageArray o = (ImageArray) other;
        return unknownFields().equals(o.unknownFields())
                && images.equals(o.images);
    }

    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // List.hashCode combines each Image's hash in list order, so the cached result depends
            // on element order.
            result = unknownFields().hashCode() * 37 + images.hashCode();
            hashCode = result;
        }
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list prints as ImageArray{}, because the replace on an empty builder has
        // nothing to remove.
        if (!images.isEmpty()) builder.append(", images=").append(images);
        return builder.replace(0, 2, "ImageArray{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ImageArray, Builder> {
        public List<Image> images;

        public Builder() {
            images = Internal.newMutableList();
        }

        public final Builder images(List<Image> images) {
            Internal.checkElementsNotNull(images);
            // Keeps a reference to the caller's list; build is where the copy is taken.
            this.images = images;
            return this;
        }

        @Override
        public final ImageArray build() {
            return new ImageArray(images, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ImageArray extends ProtoAdapter<ImageArray> {
        ProtoAdapter_ImageArray() {
            super(FieldEncoding.LENGTH_DELIMITED, ImageArray.class);
        }

        @Override
        public final int encodedSize(ImageArray value) {
            // Counts each embedded Image with its tag and length prefix, plus the raw unknown
            // bytes, matching what encode writes.
            return Image.ADAPTER.asRepeated().encodedSizeWithTag(1, value.images)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ImageArray value) throws IOException {
            Image.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.images);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final ImageArray decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each tag-1 entry holds one length-delimited Image, which is decoded by
                    // Image.ADAPTER and appended in stream order.
                    case 1: builder.images.add(Image.ADAPTER.decode(reader)); break;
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
        public final ImageArray redact(ImageArray value) {
            Builder builder = value.newBuilder();
            // Replaces each element in the builder's list with its redacted form before unknown
            // fields are cleared.
            Internal.redactElements(builder.images, Image.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

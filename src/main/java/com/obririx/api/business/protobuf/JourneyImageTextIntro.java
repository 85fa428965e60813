/*
 * Immutable protobuf message holding a required 64-bit journeyId plus an optional itemId, text and
 * nested JourneyImage, serialized through the Wire runtime. All wire work goes through the static
 * ADAPTER. Encode writes tags 1 to 4 in order and then any preserved unknown bytes, and decode
 * fills a Builder and finishes with build. Builder.build is the only check that journeyId is
 * present, and encode, equals and hashCode use that field without a null guard. newBuilder copies
 * every field and the unknown bytes back into a Builder, so a message is changed by rebuilding it.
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

public final class JourneyImageTextIntro extends Message<JourneyImageTextIntro, JourneyImageTextIntro.Builder> {
    public static final ProtoAdapter<JourneyImageTextIntro> ADAPTER = new ProtoAdapter_JourneyImageTextIntro();
    /**
     * These defaults are zero values; nothing in this class applies them, so absent optional
     * fields stay null.
     */
    public static final Long DEFAULT_JOURNEYID = 0L;
    public static final Integer DEFAULT_ITEMID = 0;
    public static final String DEFAULT_TEXT = "";
    private static final long serialVersionUID = 0L;
    /**
     * The tag numbers in these annotations must match the numbers used in encodedSize, encode and
     * decode.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.JourneyImage#ADAPTER", tag = 4)
    public final JourneyImage image;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer itemId;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long journeyId;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String text;

    private static final class ProtoAdapter_JourneyImageTextIntro extends ProtoAdapter<JourneyImageTextIntro> {
        ProtoAdapter_JourneyImageTextIntro() {
            // LENGTH_DELIMITED because, when nested, the message is written as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, JourneyImageTextIntro.class);
        }

        public final int encodedSize(JourneyImageTextIntro value) {
            // Sums tag-plus-value sizes of present fields plus the raw unknown bytes, and must
            // equal what encode writes, since it becomes the length prefix when nested. For
            // example, journeyId=5 alone gives 1 key byte + 1 varint byte = 2.
            return (value.image != null ? JourneyImage.ADAPTER.encodedSizeWithTag(4, value.image) : 0) + ((value.itemId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.itemId) : 0) + ProtoAdapter.INT64.encodedSizeWithTag(1, value.journeyId)) + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.text) : 0) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, JourneyImageTextIntro value) throws IOException {
            // Written without a null check because build refuses a null journeyId.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.journeyId);
            if (value.itemId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.itemId);
            }
            if (value.text != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text);
            }
            if (value.image != null) {
                JourneyImage.ADAPTER.encodeWithTag(writer, 4, value.image);
            }
            // Unknown fields captured by decode are written back after the known ones, so a
            // decode-encode round trip keeps them.
            writer.writeBytes(value.unknownFields());
        }

        public final JourneyImageTextIntro decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage, which bounds reading to
            // this message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once the message's bytes are used up.
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            // If a tag repeats, each setter call overwrites the earlier value, so
                            // the last occurrence wins.
                            builder.journeyId(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 2:
                            builder.itemId(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            builder.text(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.image(JourneyImage.ADAPTER.decode(reader));
                            break;
                        default:
                            // For an unrecognized tag, the wire encoding is peeked so the raw
                            // value can be read and kept as an unknown field.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    // Throws if tag 1 never appeared, so input without a journeyId fails to
                    // decode.
                    return builder.build();
                }
            }
        }

        /**
         * Keeps every scalar field, redacts the nested image through its own adapter, and drops
         * all unknown fields.
         */
        public final JourneyImageTextIntro redact(JourneyImageTextIntro value) {
            Builder builder = value.newBuilder();
            if (builder.image != null) {
                builder.image = JourneyImage.ADAPTER.redact(builder.image);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<JourneyImageTextIntro, Builder> {
        public JourneyImage image;
        public Integer itemId;
        public Long journeyId;
        public String text;

        public final Builder journeyId(Long journeyId) {
            this.journeyId = journeyId;
            return this;
        }

        public final Builder itemId(Integer itemId) {
            this.itemId = itemId;
            return this;
        }

        public final Builder text(String text) {
            this.text = text;
            return this;
        }

        public final Builder image(JourneyImage image) {
            this.image = image;
            return this;
        }

        public final JourneyImageTextIntro build() {
            // journeyId is the only field checked; itemId, text and image may all be null.
            if (this.journeyId != null) {
                return new JourneyImageTextIntro(this.journeyId, this.itemId, this.text, this.image, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(this.journeyId, "journeyId");
        }
    }

    public JourneyImageTextIntro(Long journeyId, Integer itemId, String text, JourneyImage image) {
        this(journeyId, itemId, text, image, ByteString.EMPTY);
    }

    public JourneyImageTextIntro(Long journeyId, Integer itemId, String text, JourneyImage image, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.journeyId = journeyId;
        this.itemId = itemId;
        this.text = text;
        this.image = image;
    }

    /**
     * Copies field references, not the nested image object, plus the unknown bytes.
     */
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.journeyId = this.journeyId;
        builder.itemId = this.itemId;
        builder.text = this.text;
        builder.image = this.image;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof JourneyImageTextIntro)) {
            return false;
        }
        JourneyImageTextIntro o = (JourneyImageTextIntro) other;
        // Unknown bytes take part in equality; journeyId is compared with equals directly, while
        // the optional fields use null-tolerant Internal.equals.
        if (unknownFields().equals(o.unknownFields()) && this.journeyId.equals(o.journeyId) && Internal.equals(this.itemId, o.itemId) && Internal.equals(this.text, o.text) && Internal.equals(this.image, o.image)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The value is cached in the inherited hashCode field, where 0 means not yet computed, so
        // a real hash of 0 is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i;
        int result2 = unknownFields().hashCode();
        // Folds with multiplier 37 as (((u*37 + journeyId)*37 + itemId)*37 + text)*37 + image,
        // with null fields adding 0.
        int result3 = (((((this.journeyId.hashCode() + (result2 * 37)) * 37) + (this.itemId != null ? this.itemId.hashCode() : 0)) * 37) + (this.text != null ? this.text.hashCode() : 0)) * 37;
        if (this.image != null) {
            i = this.image.hashCode();
        } else {
            i = 0;
        }
        result = result3 + i;
        this.hashCode = result;
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part starts with ", ", and the final replace swaps the first two characters for the
        // class name, so journeyId=5 alone prints JourneyImageTextIntro{journeyId=5}.
        builder.append(", journeyId=").append(this.journeyId);
        if (this.itemId != null) {
            builder.append(", itemId=").append(this.itemId);
        }
        if (this.text != null) {
            builder.append(", text=").append(this.text);
        }
        if (this.image != null) {
            builder.append(", image=").append(this.image);
        }
        return builder.replace(0, 2, "JourneyImageTextIntro{").append('}').toString();
    }
}

/*
 * Defines a Wire protobuf message holding one optional string, content, at field tag 1, with its
 * builder and its codec. The ProtoAdapter below reads fields into a Builder, and Builder.build()
 * creates the immutable message. Tags it does not know are kept as unknown fields, so they survive
 * a decode and re-encode. Equality, hashing, encoding and redaction all take those unknown fields
 * into account.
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

public final class JourneyTextItem extends Message<JourneyTextItem, JourneyTextItem.Builder> {
    /**
     * Every constructor passes this one codec to the superclass, so encoding and decoding any
     * JourneyTextItem always goes through ProtoAdapter_JourneyTextItem.
     */
    public static final ProtoAdapter<JourneyTextItem> ADAPTER = new ProtoAdapter_JourneyTextItem();

    /**
     * Nothing below reads this constant: when content is absent it stays null and is not replaced
     * by this default.
     */
    public static final String DEFAULT_CONTENT = "";
    private static final long serialVersionUID = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String content;

    public JourneyTextItem(String content) {
        this(content, ByteString.EMPTY);
    }

    public JourneyTextItem(String content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.content = content;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.content = content;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof JourneyTextItem)) return false;
        JourneyTextItem o = (JourneyTextItem) other;
        // Unknown fields are part of equality, so two items with the same content are unequal if
        // they carry different unknown tags.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(content, o.content);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the field inherited from Message, where 0 means not yet computed;
        // a hash that really works out to 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (content != null) builder.append(", content=").append(content);
        // The first two characters are the leading ", " of the first field, which this swaps for
        // the class name. With null content the builder is empty, so the result is
        // "JourneyTextItem{}".
        return builder.replace(0, 2, "JourneyTextItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<JourneyTextItem, Builder> {
        public String content;

        public Builder() {
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        @Override
        public JourneyTextItem build() {
            return new JourneyTextItem(content, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_JourneyTextItem extends ProtoAdapter<JourneyTextItem> {
        ProtoAdapter_JourneyTextItem() {
            super(FieldEncoding.LENGTH_DELIMITED, JourneyTextItem.class);
        }

        @Override
        public int encodedSize(JourneyTextItem value) {
            // This must count exactly the bytes that encode writes, because nested
            // length-delimited messages are prefixed with this size.
            return (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.content) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, JourneyTextItem value) throws IOException {
            if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public JourneyTextItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. A repeated tag 1 overwrites
            // the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.content(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Any tag other than 1 is decoded raw by its wire type and stored in the
                        // builder, so build() carries it into unknownFields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // The token from beginMessage must be handed back here to close the same nesting
            // level.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public JourneyTextItem redact(JourneyTextItem value) {
            // No field is marked redacted, so content is kept and only unknown fields are dropped.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

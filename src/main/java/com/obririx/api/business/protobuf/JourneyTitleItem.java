/*
 * Defines a Wire protobuf message holding one required string, title, at tag 1. The ProtoAdapter
 * decodes fields into a Builder, and Builder.build() refuses to create a message without a title.
 * Because of that, the equality, hash, string and encoding code touch title without a null check.
 * Unknown tags are kept through decode and re-encode, and only redaction drops them.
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

public final class JourneyTitleItem extends Message<JourneyTitleItem, JourneyTitleItem.Builder> {
    public static final ProtoAdapter<JourneyTitleItem> ADAPTER = new ProtoAdapter_JourneyTitleItem();

    public static final String DEFAULT_TITLE = "";
    private static final long serialVersionUID = 0;

    /**
     * REQUIRED means build() throws when title is unset, and the adapter always writes tag 1.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String title;

    public JourneyTitleItem(String title) {
        this(title, ByteString.EMPTY);
    }

    public JourneyTitleItem(String title, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = title;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof JourneyTitleItem)) return false;
        JourneyTitleItem o = (JourneyTitleItem) other;
        return unknownFields().equals(o.unknownFields())
                && title.equals(o.title);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The hash starts from the unknown fields' hash, multiplies by 37 and adds the title's
            // hash. It is cached like other Wire messages; a result of 0 is recomputed each time.
            result = result * 37 + title.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The title is always appended, so the smallest output is "JourneyTitleItem{title=...}".
        builder.append(", title=").append(title);
        return builder.replace(0, 2, "JourneyTitleItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<JourneyTitleItem, Builder> {
        public String title;

        public Builder() {
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public JourneyTitleItem build() {
            // Internal.missingRequiredFields builds the exception naming the missing field, and
            // this line throws it. This check is the only thing that keeps title non-null.
            if (title == null) {
                throw Internal.missingRequiredFields(title, "title");
            }
            return new JourneyTitleItem(title, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_JourneyTitleItem extends ProtoAdapter<JourneyTitleItem> {
        ProtoAdapter_JourneyTitleItem() {
            super(FieldEncoding.LENGTH_DELIMITED, JourneyTitleItem.class);
        }

        @Override
        public int encodedSize(JourneyTitleItem value) {
            // No null branch is needed because title is required. The size must match the bytes
            // encode writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, JourneyTitleItem value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public JourneyTitleItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A later tag 1 overwrites an earlier one, so the last value wins.
                    case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognized tags are decoded by their wire type and kept, so
                        // re-encoding keeps them.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // Throws if the input had no tag 1, because build() checks for the required title.
            return builder.build();
        }

        @Override
        public JourneyTitleItem redact(JourneyTitleItem value) {
            Builder builder = value.newBuilder();
            // The title is kept and only the unknown fields are cleared. build() checks the title
            // again, which cannot fail here because it came from a valid message.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

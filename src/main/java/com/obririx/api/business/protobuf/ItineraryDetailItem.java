/*
 * Immutable protobuf message, built on the Wire library, pairing an optional title under tag 1
 * with optional content under tag 2, both strings. A mutable Builder feeds the constructor. The
 * private adapter computes the size, writes the fields and reads them back, decoding into a
 * Builder before building. Null fields are left out of the wire form and out of toString, while
 * unrecognised tags are kept as unknown bytes so they survive re-encoding.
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

public final class ItineraryDetailItem extends Message<ItineraryDetailItem, ItineraryDetailItem.Builder> {
    public static final ProtoAdapter<ItineraryDetailItem> ADAPTER = new ProtoAdapter_ItineraryDetailItem();

    /**
     * Schema defaults; nothing here applies them, so an unset title or content stays null.
     */
    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_CONTENT = "";

    private static final long serialVersionUID = 0L;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String title;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String content;

    public ItineraryDetailItem(String title, String content) {
        this(title, content, ByteString.EMPTY);
    }

    /**
     * Full constructor used by build, which passes along the unknown bytes collected while
     * decoding.
     */
    public ItineraryDetailItem(String title, String content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.content = content;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = title;
        builder.content = content;
        // Copies unknown bytes too, so a round trip through the builder preserves them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ItineraryDetailItem)) return false;
        ItineraryDetailItem o = (ItineraryDetailItem) other;
        // Both fields are compared null-safely, and differing unknown bytes alone make two
        // messages unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(title, o.title)
                && Internal.equals(content, o.content);
    }

    @Override
    public final int hashCode() {
        // 0 marks the cached hash as not yet computed; for example, with unknownFields hash 1,
        // title hash 2 and content null, the result is (1*37+2)*37+0 = 1443.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (title != null) builder.append(", title=").append(title);
        if (content != null) builder.append(", content=").append(content);
        // Title "A" alone gives ", title=A", which becomes "ItineraryDetailItem{title=A}"; with
        // both fields null, the result is "ItineraryDetailItem{}".
        return builder.replace(0, 2, "ItineraryDetailItem{").append('}').toString();

    }

    public static final class Builder extends Message.Builder<ItineraryDetailItem, Builder> {

        public String title;

        public String content;

        public Builder() {
        }

        public final Builder title(String title) {
            this.title = title;
            return this;
        }

        public final Builder content(String content) {
            this.content = content;
            return this;
        }

        @Override
        public final ItineraryDetailItem build() {
            // Neither field is required, and the builder's own unknown bytes are attached here.
            return new ItineraryDetailItem(this.title, this.content, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ItineraryDetailItem extends ProtoAdapter<ItineraryDetailItem> {
        ProtoAdapter_ItineraryDetailItem() {
            super(FieldEncoding.LENGTH_DELIMITED, ItineraryDetailItem.class);
        }

        @Override
        public final int encodedSize(ItineraryDetailItem value) {
            // Has to match encode exactly, because a parent writes this length first. For example,
            // title "hi" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all, while a null
            // content adds nothing.
            return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
                    + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ItineraryDetailItem value) throws IOException {
            // An empty but non-null string is still written, as a tag plus a zero length.
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final ItineraryDetailItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Paired with endMessage below to mark where this message's bytes stop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag replaces the earlier value, so the last title read wins.
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.content(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and kept as
                        // an unknown field.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final ItineraryDetailItem redact(ItineraryDetailItem o) {
            // Both strings survive redaction because neither is marked for it; only unknown bytes
            // are removed.
            Builder builder = o.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

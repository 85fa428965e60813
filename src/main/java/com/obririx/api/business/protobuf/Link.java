/*
 * Defines a Wire protobuf message with three optional strings: icon (tag 1), title (tag 2) and
 * actionUlr (tag 3). The builder collects them, and build() accepts any mix of nulls. The adapter
 * decodes tags into the builder and writes only the non-null fields. Unknown tags are carried
 * along through decode and encode, count toward equality and hashing, and are dropped only by
 * redact.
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

public final class Link extends Message<Link, Link.Builder> {
    public static final ProtoAdapter<Link> ADAPTER = new ProtoAdapter_Link();

    public static final String DEFAULT_ICON = "";

    public static final String DEFAULT_TITLE = "";

    /**
     * The DEFAULT_ constants are not read by the code below: a missing field stays null.
     */
    public static final String DEFAULT_ACTIONULR = "";

    private static final long serialVersionUID = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String icon;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String title;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String actionUlr;

    public Link(String icon, String title, String actionUlr) {
        this(icon, title, actionUlr, ByteString.EMPTY);
    }

    /**
     * Stores the unknown fields with the message, so they are re-emitted whenever it is encoded.
     */
    public Link(String icon, String title, String actionUlr, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.icon = icon;
        this.title = title;
        this.actionUlr = actionUlr;
    }

    @Override
    public Builder newBuilder() {
        // Copies all three fields and the unknown fields, so the builder can change one field and
        // leave the rest as they were.
        Builder builder = new Builder();
        builder.icon = icon;
        builder.title = title;
        builder.actionUlr = actionUlr;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Link)) return false;
        Link o = (Link) other;
        // All three fields may be null, so each is compared with the null-allowing
        // Internal.equals. Unknown fields must also match.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(icon, o.icon)
                && Internal.equals(title, o.title)
                && Internal.equals(actionUlr, o.actionUlr);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Null fields add 0 at their step in the result*37 chain, so the order of fields
            // matters: icon set alone hashes differently from title set alone with the same
            // string. The result is cached, and 0 is recomputed.
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (actionUlr != null ? actionUlr.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (icon != null) builder.append(", icon=").append(icon);
        if (title != null) builder.append(", title=").append(title);
        if (actionUlr != null) builder.append(", actionUlr=").append(actionUlr);
        // The leading ", " of the first non-null field is replaced by "Link{". When all fields are
        // null, the empty builder still gives "Link{}".
        return builder.replace(0, 2, "Link{").append('}').toString();
    }

    /**
     * Each setter returns the builder so calls can be chained, and a later call replaces the value
     * set earlier.
     */
    public static final class Builder extends Message.Builder<Link, Builder> {
        public String icon;

        public String title;

        public String actionUlr;

        public Builder() {
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder actionUlr(String actionUlr) {
            this.actionUlr = actionUlr;
            return this;
        }

        @Override
        public Link build() {
            // No field is required, so this never throws, even when all fields are null.
            return new Link(icon, title, actionUlr, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Link extends ProtoAdapter<Link> {
        ProtoAdapter_Link() {
            super(FieldEncoding.LENGTH_DELIMITED, Link.class);
        }

        @Override
        public int encodedSize(Link value) {
            // Counts only the non-null fields plus the unknown bytes, matching what encode writes.
            // For example, title="ab" adds a tag byte, a length byte and two data bytes, 4 bytes
            // in all.
            return (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
                    + (value.actionUlr != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.actionUlr) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Link value) throws IOException {
            // Null fields are skipped entirely rather than written empty, so decoding gives them
            // back as null.
            if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon);
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            if (value.actionUlr != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.actionUlr);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Link decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1. A repeated tag overwrites the earlier value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.actionUlr(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Tags other than 1 to 3 are decoded raw by their wire type and kept, so a
                        // round trip keeps them.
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
        public Link redact(Link value) {
            // The three fields are kept and only unknown fields are cleared. Because build() has
            // no required checks, this cannot fail.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

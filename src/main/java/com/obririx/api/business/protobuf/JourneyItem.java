/*
 * Immutable protobuf message holding an optional title and a repeated list of ContentItem
 * messages, serialized by the Wire runtime through the static ADAPTER. Decode appends each tag-2
 * record to the Builder's list, and build wraps that list in the message. Encode writes the title,
 * then every element, then the preserved unknown bytes. The message keeps an immutable list, while
 * newBuilder gives the Builder a separate mutable copy, so edits through a builder, including
 * those of redact, leave the source message unchanged. No field is required, so build has no
 * missing-field check.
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

public final class JourneyItem extends Message<JourneyItem, JourneyItem.Builder> {
    public static final ProtoAdapter<JourneyItem> ADAPTER = new ProtoAdapter_JourneyItem();
    public static final String DEFAULT_TITLE = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.obririx.api.business.protobuf.ContentItem#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public final List<ContentItem> contentItems;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String title;

    private static final class ProtoAdapter_JourneyItem extends ProtoAdapter<JourneyItem> {
        ProtoAdapter_JourneyItem() {
            super(FieldEncoding.LENGTH_DELIMITED, JourneyItem.class);
        }

        public final int encodedSize(JourneyItem value) {
            // The repeated adapter sums tag-plus-size over every element and gives 0 for an empty
            // list; title "ab" alone gives 1 key byte + 1 length byte + 2 bytes = 4.
            return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0) + ContentItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.contentItems) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, JourneyItem value) throws IOException {
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            }
            // Each element is written as its own tag-2 record; an empty list writes nothing.
            ContentItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.contentItems);
            writer.writeBytes(value.unknownFields());
        }

        public final JourneyItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 1:
                            builder.title(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            // Each tag-2 record decodes one element and appends it, so elements
                            // keep wire order; this relies on the builder's list starting out
                            // mutable.
                            builder.contentItems.add(ContentItem.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public final JourneyItem redact(JourneyItem value) {
            Builder builder = value.newBuilder();
            // Redacts each element inside the builder's copy of the list and drops unknown fields;
            // the title is kept as is.
            Internal.redactElements(builder.contentItems, ContentItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<JourneyItem, Builder> {
        /**
         * Starts as an empty mutable list so decode can append to it without calling the setter.
         */
        public List<ContentItem> contentItems = Internal.newMutableList();
        public String title;

        public final Builder title(String title) {
            this.title = title;
            return this;
        }

        public final Builder contentItems(List<ContentItem> contentItems) {
            // Rejects null elements, then stores the given list itself; the copy is made only when
            // build runs the constructor.
            Internal.checkElementsNotNull(contentItems);
            this.contentItems = contentItems;
            return this;
        }

        public final JourneyItem build() {
            return new JourneyItem(this.title, this.contentItems, super.buildUnknownFields());
        }
    }

    public JourneyItem(String title, List<ContentItem> contentItems) {
        this(title, contentItems, ByteString.EMPTY);
    }

    public JourneyItem(String title, List<ContentItem> contentItems, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        // The message keeps the list returned by immutableCopyOf, not the caller's list, so it
        // cannot be changed afterwards.
        this.contentItems = Internal.immutableCopyOf("contentItems", contentItems);
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        // A fresh mutable copy, so adding to or redacting the builder's list does not touch this
        // message's list.
        builder.contentItems = Internal.copyOf("contentItems", this.contentItems);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof JourneyItem)) {
            return false;
        }
        JourneyItem o = (JourneyItem) other;
        // List equality compares elements pairwise in order; title uses null-tolerant
        // Internal.equals.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.title, o.title) && this.contentItems.equals(o.contentItems)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A cached 0 means not yet computed, so a real hash of 0 is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Computes (unknownFields*37 + title)*37 + list hash, with a null title adding 0.
        result = (((unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + this.contentItems.hashCode();
        this.hashCode = result;
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.title != null) {
            builder.append(", title=").append(this.title);
        }
        // An empty list is left out of the text, just as a null title is.
        if (!this.contentItems.isEmpty()) {
            builder.append(", contentItems=").append(this.contentItems);
        }
        // Also works when nothing was appended, because replace clamps an end index past the
        // length; a null title and no items give JourneyItem{}.
        return builder.replace(0, 2, "JourneyItem{").append('}').toString();
    }
}

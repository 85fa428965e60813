/*
 * Defines an immutable Wire protobuf message for a titled page of ItinerarySection entries, with a
 * tips string and an action URL. Title, sections, nextPageTips and actionUrl use tags 1 to 4.
 * Encode writes them in tag order, with the repeated sections between title and tips, and then
 * appends unknown bytes kept from decoding. Decode collects fields into a Builder and ends with
 * build. equals, hashCode and toString all treat the three strings as nullable and the section
 * list as present but possibly empty.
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

public final class ItineraryPage extends Message<ItineraryPage, ItineraryPage.Builder> {
    public static final ProtoAdapter<ItineraryPage> ADAPTER = new ProtoAdapter_ItineraryPage();
    /**
     * Not used by decode: an absent string tag leaves its field null, not "", and null strings are
     * skipped when encoding, so a null field and an empty string produce different bytes.
     */
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_NEXTPAGETIPS = "";
    public static final String DEFAULT_TITLE = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String actionUrl;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String nextPageTips;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String title;
    /**
     * Each tag-2 record adds one section in input order; encode writes the elements back in list
     * order.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.ItinerarySection#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public final List<ItinerarySection> itinerarySections;

    public ItineraryPage(String title, List<ItinerarySection> itinerarySections, String nextPageTips, String actionUrl) {
        this(title, itinerarySections, nextPageTips, actionUrl, ByteString.EMPTY);
    }

    /**
     * unknownFields carries tags this class does not model so they can be re-encoded unchanged;
     * the one-argument-shorter constructor passes ByteString.EMPTY.
     */
    public ItineraryPage(String title, List<ItinerarySection> itinerarySections, String nextPageTips, String actionUrl, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.itinerarySections = Internal.immutableCopyOf("itinerarySections", itinerarySections);
        this.nextPageTips = nextPageTips;
        this.actionUrl = actionUrl;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = this.title;
        // The builder gets its own list from Internal.copyOf, so redact and other builder edits
        // work on that list and not on this message's immutable field.
        builder.itinerarySections = Internal.copyOf("itinerarySections", this.itinerarySections);
        builder.nextPageTips = this.nextPageTips;
        builder.actionUrl = this.actionUrl;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ItineraryPage)) {
            return false;
        }
        ItineraryPage o = (ItineraryPage) other;
        // Nullable strings are compared with Internal.equals, so two nulls match. The section list
        // is compared element by element through its equals, and unknown fields take part.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.title, o.title) || !this.itinerarySections.equals(o.itinerarySections) || !Internal.equals(this.nextPageTips, o.nextPageTips) || !Internal.equals(this.actionUrl, o.actionUrl)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Chains unknown fields, title, sections, nextPageTips and actionUrl with multiplier 37,
        // adding 0 for a null string. The result is cached in the inherited field unless it comes
        // out as 0.
        int result2 = (((((((unknownFields().hashCode() * 37) + (this.title != null ? this.title.hashCode() : 0)) * 37) + this.itinerarySections.hashCode()) * 37) + (this.nextPageTips != null ? this.nextPageTips.hashCode() : 0)) * 37) + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.title != null) {
            builder.append(", title=");
            builder.append(this.title);
        }
        if (!this.itinerarySections.isEmpty()) {
            builder.append(", itinerarySections=");
            builder.append(this.itinerarySections);
        }
        if (this.nextPageTips != null) {
            builder.append(", nextPageTips=");
            builder.append(this.nextPageTips);
        }
        if (this.actionUrl != null) {
            builder.append(", actionUrl=");
            builder.append(this.actionUrl);
        }
        // Strips the leading ", " of the first part and wraps the rest. A page with only title
        // "Trip" prints ItineraryPage{title=Trip}.
        return builder.replace(0, 2, "ItineraryPage{").append('}').toString();
    }

    private static final class ProtoAdapter_ItineraryPage extends ProtoAdapter<ItineraryPage> {
        ProtoAdapter_ItineraryPage() {
            super(FieldEncoding.LENGTH_DELIMITED, ItineraryPage.class);
        }

        @Override
        public int encodedSize(ItineraryPage value) {
            // Must match encode byte for byte. For example, title "Trip" costs 6 bytes: one key
            // byte for tag 1, one length byte and four characters. Each section adds its own tag,
            // length and body, and unknown bytes are counted by size.
            return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0) + ItinerarySection.ADAPTER.asRepeated().encodedSizeWithTag(2, value.itinerarySections) + (value.nextPageTips != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.nextPageTips) : 0) + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ItineraryPage value) throws IOException {
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            }
            ItinerarySection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.itinerarySections);
            if (value.nextPageTips != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nextPageTips);
            }
            if (value.actionUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
            }
            // Unknown fields always go last, after every known tag, whatever position they held in
            // the decoded input.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ItineraryPage decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                // -1 means the reader has reached the end of this message's length-delimited
                // bytes.
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag == 1) {
                    builder.title(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag == 2) {
                    builder.itinerarySections.add(ItinerarySection.ADAPTER.decode(reader));
                } else if (nextTag == 3) {
                    builder.nextPageTips(ProtoAdapter.STRING.decode(reader));
                } else if (nextTag != 4) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.actionUrl(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override
        public ItineraryPage redact(ItineraryPage value) {
            Builder builder = value.newBuilder();
            // Each section is redacted by ItinerarySection's adapter and unknown fields are
            // cleared; the three strings are kept as they are.
            Internal.redactElements(builder.itinerarySections, ItinerarySection.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ItineraryPage, Builder> {
        public String actionUrl;
        public List<ItinerarySection> itinerarySections = Internal.newMutableList();
        public String nextPageTips;
        public String title;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * After the null-element check, the given list object itself is stored, so edits the
         * caller makes to it before build are seen by build.
         */
        public Builder itinerarySections(List<ItinerarySection> itinerarySections) {
            Internal.checkElementsNotNull(itinerarySections);
            this.itinerarySections = itinerarySections;
            return this;
        }

        public Builder nextPageTips(String nextPageTips) {
            this.nextPageTips = nextPageTips;
            return this;
        }

        public Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        @Override
        public ItineraryPage build() {
            // buildUnknownFields hands over whatever unknown fields decode or newBuilder added.
            return new ItineraryPage(this.title, this.itinerarySections, this.nextPageTips, this.actionUrl, super.buildUnknownFields());
        }
    }
}

/*
 * Immutable protobuf message carrying a repeated list of Destination under tag 1, with a Wire
 * adapter and a Builder. Decoding appends one Destination per tag-1 record to the Builder's
 * mutable list, and build() passes that list to the constructor, which keeps an immutable copy.
 * newBuilder() returns a mutable copy, so edits never reach an existing message. Unknown tags are
 * kept as raw bytes and written after the list.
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

public final class CityCache extends Message<CityCache, CityCache.Builder> {
    public static final ProtoAdapter<CityCache> ADAPTER = new ProtoAdapter_CityCache();
    private static final long serialVersionUID = 0;
    /**
     * Repeated message field: each Destination is its own tag-1 record, and a message with none
     * decodes to an empty list because the Builder starts with one.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.Destination#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<Destination> destinations;

    public CityCache(List<Destination> list) {
        this(list, ByteString.EMPTY);
    }

    public CityCache(List<Destination> list, ByteString byteString) {
        super(ADAPTER, byteString);
        // Because of the copy, later changes to the caller's or the Builder's list do not show up
        // in this message.
        this.destinations = Internal.immutableCopyOf("destinations", list);
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        // Mutable copy, so adding to or removing from the Builder's list leaves this instance's
        // list as it was.
        builder.destinations = Internal.copyOf("destinations", this.destinations);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CityCache)) {
            return false;
        }
        CityCache cityCache = (CityCache) obj;
        // List equality compares elements in order, so the same Destinations in a different order
        // are not equal.
        if (!unknownFields().equals(cityCache.unknownFields()) || !this.destinations.equals(cityCache.destinations)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (unknownFields().hashCode() * 37) + this.destinations.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list prints nothing, giving CityCache{} after the replace below.
        if (!this.destinations.isEmpty()) {
            sb.append(", destinations=");
            sb.append(this.destinations);
        }
        StringBuilder replace = sb.replace(0, 2, "CityCache{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_CityCache extends ProtoAdapter<CityCache> {
        ProtoAdapter_CityCache() {
            super(FieldEncoding.LENGTH_DELIMITED, CityCache.class);
        }

        public final int encodedSize(CityCache cityCache) {
            // asRepeated() sizes each element as its own tag, length and body; an empty list adds
            // 0.
            return Destination.ADAPTER.asRepeated().encodedSizeWithTag(1, cityCache.destinations) + cityCache.unknownFields().size();
        }

        public final void encode(ProtoWriter protoWriter, CityCache cityCache) throws IOException {
            // Elements are written in list order, one tag-1 record each, and decode reads them
            // back in that order.
            Destination.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, cityCache.destinations);
            protoWriter.writeBytes(cityCache.unknownFields());
        }

        public final CityCache decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // Each tag-1 record yields one element that is appended, so elements scattered
                    // among other tags still end up in one list in stream order.
                    builder.destinations.add(Destination.ADAPTER.decode(protoReader));
                }
            }
        }

        public final CityCache redact(CityCache cityCache) {
            Builder newBuilder = cityCache.newBuilder();
            // Redacts each element in place, but on the Builder's copy, so the original message
            // keeps its data.
            Internal.redactElements(newBuilder.destinations, Destination.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<CityCache, Builder> {
        public List<Destination> destinations = Internal.newMutableList();

        /**
         * Null elements are rejected here. The list is stored as given and only copied when
         * build() creates the message.
         */
        public final Builder destinations(List<Destination> list) {
            Internal.checkElementsNotNull(list);
            this.destinations = list;
            return this;
        }

        public final CityCache build() {
            return new CityCache(this.destinations, super.buildUnknownFields());
        }
    }
}

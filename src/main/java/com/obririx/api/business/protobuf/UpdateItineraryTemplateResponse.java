/*
 * Carries an optional version string plus a repeated list of ItineraryTemplate messages, encoded
 * and decoded with Wire through the nested adapter. Decoding fills a Builder in three ways: tag 1
 * sets version, each tag 2 record is decoded by ItineraryTemplate.ADAPTER and appended in arrival
 * order, and other tags are kept as unknown fields. build() hands the builder's list to the
 * constructor, which stores a read-only list. newBuilder() gives back a mutable copy for edits.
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
import java.util.List;

import okio.ByteString;

public final class UpdateItineraryTemplateResponse extends Message<UpdateItineraryTemplateResponse, UpdateItineraryTemplateResponse.Builder> {
    public static final ProtoAdapter<UpdateItineraryTemplateResponse> ADAPTER = new ProtoAdapter_UpdateItineraryTemplateResponse();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_VERSION = "";
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String version;
    /**
     * Repeated tag 2: each element is written as its own keyed, length-delimited record, and an
     * empty list writes nothing.
     */
    @WireField(
            adapter = "com.obririx.api.business.protobuf.ItineraryTemplate#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 2
    )
    public final List<ItineraryTemplate> itineraryTemplates;

    public UpdateItineraryTemplateResponse(final String version, final List<ItineraryTemplate> itineraryTemplates) {
        this(version, itineraryTemplates, ByteString.EMPTY);
    }

    public UpdateItineraryTemplateResponse(final String version, final List<ItineraryTemplate> itineraryTemplates, final ByteString unknownFields) {
        super(UpdateItineraryTemplateResponse.ADAPTER, unknownFields);
        this.version = version;
        // Internal.immutableCopyOf gives the message a read-only list. The "itineraryTemplates"
        // label names the field in the exception it raises for a null list.
        this.itineraryTemplates = Internal.immutableCopyOf("itineraryTemplates", itineraryTemplates);
    }

    public UpdateItineraryTemplateResponse.Builder newBuilder() {
        UpdateItineraryTemplateResponse.Builder builder = new UpdateItineraryTemplateResponse.Builder();
        builder.version = this.version;
        // A mutable copy, so adding to or removing from the builder's list leaves this message
        // unchanged.
        builder.itineraryTemplates = Internal.copyOf("itineraryTemplates", this.itineraryTemplates);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateItineraryTemplateResponse)) {
            return false;
        } else {
            UpdateItineraryTemplateResponse o = (UpdateItineraryTemplateResponse)other;
            // Lists compare element by element in order, so the same templates in a different
            // order make the messages unequal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.version, o.version) && this.itineraryTemplates.equals(o.itineraryTemplates);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
            // Unlike version, the list is hashed without a null check, relying on the list the
            // constructor stored.
            result = result * 37 + this.itineraryTemplates.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.version != null) {
            builder.append(", version=");
            builder.append(this.version);
        }

        // An empty list is left out of the text, just as a null version is.
        if (!this.itineraryTemplates.isEmpty()) {
            builder.append(", itineraryTemplates=");
            builder.append(this.itineraryTemplates);
        }

        return builder.replace(0, 2, "UpdateItineraryTemplateResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_UpdateItineraryTemplateResponse extends ProtoAdapter<UpdateItineraryTemplateResponse> {
        ProtoAdapter_UpdateItineraryTemplateResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateItineraryTemplateResponse.class);
        }

        public int encodedSize(final UpdateItineraryTemplateResponse value) {
            // The repeated adapter sums one keyed, length-prefixed record per template, so an
            // empty list adds 0. This total must match what encode writes.
            return (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.version) : 0) + ItineraryTemplate.ADAPTER.asRepeated().encodedSizeWithTag(2, value.itineraryTemplates) + value.unknownFields().size();
        }

        public void encode(final ProtoWriter writer, final UpdateItineraryTemplateResponse value) throws IOException {
            if (value.version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);
            }

            // No null check is needed here. An empty list emits no bytes, so the output then
            // matches a message that has only version.
            ItineraryTemplate.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.itineraryTemplates);
            writer.writeBytes(value.unknownFields());
        }

        public UpdateItineraryTemplateResponse decode(final ProtoReader reader) throws IOException {
            UpdateItineraryTemplateResponse.Builder builder = new UpdateItineraryTemplateResponse.Builder();
            long token = reader.beginMessage();

            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.version(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // A tag 2 seen again adds another element rather than replacing the
                        // earlier one, unlike tag 1, where the last value wins.
                        builder.itineraryTemplates.add(ItineraryTemplate.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }

            reader.endMessage(token);
            return builder.build();
        }

        public UpdateItineraryTemplateResponse redact(final UpdateItineraryTemplateResponse value) {
            UpdateItineraryTemplateResponse.Builder builder = value.newBuilder();
            // Each template in the builder's copied list is replaced by its
            // ItineraryTemplate.ADAPTER.redact result, so the original message keeps its own
            // elements.
            Internal.redactElements(builder.itineraryTemplates, ItineraryTemplate.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateItineraryTemplateResponse, UpdateItineraryTemplateResponse.Builder> {
        public String version;
        /**
         * Starts as an empty mutable list so decode can add to it directly.
         */
        public List<ItineraryTemplate> itineraryTemplates = Internal.newMutableList();

        public Builder() {
        }

        public UpdateItineraryTemplateResponse.Builder version(final String version) {
            this.version = version;
            return this;
        }

        public UpdateItineraryTemplateResponse.Builder itineraryTemplates(final List<ItineraryTemplate> itineraryTemplates) {
            // Rejects a list holding null elements, then keeps the caller's list itself rather
            // than a copy. Changes made to that list before build() show up in the built message.
            Internal.checkElementsNotNull(itineraryTemplates);
            this.itineraryTemplates = itineraryTemplates;
            return this;
        }

        public UpdateItineraryTemplateResponse build() {
            return new UpdateItineraryTemplateResponse(this.version, this.itineraryTemplates, this.buildUnknownFields());
        }
    }
}

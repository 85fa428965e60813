/*
 * Carries an optional version string and one optional nested ItineraryTemplate message, converted
 * to and from Wire protobuf form through the nested adapter. ItineraryTemplate.ADAPTER encodes and
 * decodes the template as a length-delimited sub-message under tag 2, so its size and format come
 * from that adapter. Decoding fills a Builder and keeps unrecognized tags as unknown fields.
 * build() turns the builder into the immutable message, and newBuilder() reverses that for edits.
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

public final class UpdateJourneyTemplateResponse extends Message<UpdateJourneyTemplateResponse, UpdateJourneyTemplateResponse.Builder> {
    public static final ProtoAdapter<UpdateJourneyTemplateResponse> ADAPTER = new ProtoAdapter_UpdateJourneyTemplateResponse();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_VERSION = "";
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String version;
    /**
     * Singular nested message: null means absent and is skipped by encode, encodedSize and
     * toString.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.ItineraryTemplate#ADAPTER", tag = 2)
    public final ItineraryTemplate template;

    public UpdateJourneyTemplateResponse(final String version, final ItineraryTemplate template) {
        this(version, template, ByteString.EMPTY);
    }

    public UpdateJourneyTemplateResponse(final String version, final ItineraryTemplate template, final ByteString unknownFields) {
        super(UpdateJourneyTemplateResponse.ADAPTER, unknownFields);
        this.version = version;
        this.template = template;
    }

    public UpdateJourneyTemplateResponse.Builder newBuilder() {
        UpdateJourneyTemplateResponse.Builder builder = new UpdateJourneyTemplateResponse.Builder();
        builder.version = this.version;
        // The builder refers to the same ItineraryTemplate instance; assigning a new template on
        // the builder does not touch this message.
        builder.template = this.template;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateJourneyTemplateResponse)) {
            return false;
        } else {
            UpdateJourneyTemplateResponse o = (UpdateJourneyTemplateResponse)other;
            // The nested template is compared with its own equals through Internal.equals, so a
            // null on both sides counts as equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.version, o.version) && Internal.equals(this.template, o.template);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
            // Delegates to the nested message's hashCode, and a null template adds 0.
            result = result * 37 + (this.template != null ? this.template.hashCode() : 0);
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

        if (this.template != null) {
            builder.append(", template=");
            // Embeds the nested message's own toString text inside this message's braces.
            builder.append(this.template);
        }

        return builder.replace(0, 2, "UpdateJourneyTemplateResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_UpdateJourneyTemplateResponse extends ProtoAdapter<UpdateJourneyTemplateResponse> {
        ProtoAdapter_UpdateJourneyTemplateResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateJourneyTemplateResponse.class);
        }

        public int encodedSize(final UpdateJourneyTemplateResponse value) {
            // ItineraryTemplate.ADAPTER.encodedSizeWithTag counts the key, the length prefix and
            // the sub-message bytes. encode writes those same pieces, so the two must stay in
            // step.
            return (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.version) : 0) + (value.template != null ? ItineraryTemplate.ADAPTER.encodedSizeWithTag(2, value.template) : 0) + value.unknownFields().size();
        }

        public void encode(final ProtoWriter writer, final UpdateJourneyTemplateResponse value) throws IOException {
            if (value.version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);
            }

            if (value.template != null) {
                ItineraryTemplate.ADAPTER.encodeWithTag(writer, 2, value.template);
            }

            writer.writeBytes(value.unknownFields());
        }

        public UpdateJourneyTemplateResponse decode(final ProtoReader reader) throws IOException {
            UpdateJourneyTemplateResponse.Builder builder = new UpdateJourneyTemplateResponse.Builder();
            long token = reader.beginMessage();

            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.version(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // Decodes the sub-message from its length-delimited bytes. If tag 2
                        // appears twice, the later template replaces the first rather than being
                        // merged with it.
                        builder.template(ItineraryTemplate.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read with their wire type's raw adapter and kept
                        // for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }

            reader.endMessage(token);
            return builder.build();
        }

        public UpdateJourneyTemplateResponse redact(final UpdateJourneyTemplateResponse value) {
            UpdateJourneyTemplateResponse.Builder builder = value.newBuilder();
            // Redaction reaches into the nested template through its adapter, then drops this
            // message's unknown fields; version is kept.
            if (builder.template != null) {
                builder.template = ItineraryTemplate.ADAPTER.redact(builder.template);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateJourneyTemplateResponse, UpdateJourneyTemplateResponse.Builder> {
        public String version;
        public ItineraryTemplate template;

        public Builder() {
        }

        public UpdateJourneyTemplateResponse.Builder version(final String version) {
            this.version = version;
            return this;
        }

        public UpdateJourneyTemplateResponse.Builder template(final ItineraryTemplate template) {
            this.template = template;
            return this;
        }

        public UpdateJourneyTemplateResponse build() {
            // Passes the builder's collected unknown fields, so a decoded message keeps the tags
            // it did not recognize.
            return new UpdateJourneyTemplateResponse(this.version, this.template, this.buildUnknownFields());
        }
    }
}

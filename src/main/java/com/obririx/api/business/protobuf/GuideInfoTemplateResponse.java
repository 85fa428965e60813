/*
 * Wraps an optional ItineraryTemplate as field 1 and an optional version string as field 2 in an
 * immutable Wire protocol buffer message. Size, bytes, decoding and redaction of the template are
 * all delegated to ItineraryTemplate.ADAPTER, while the version goes through the standard string
 * adapter. Null fields are left off the wire and decode back as null, and unknown fields seen
 * during decoding are kept and re-emitted after the known ones.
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

public final class GuideInfoTemplateResponse extends Message<GuideInfoTemplateResponse, GuideInfoTemplateResponse.Builder> {
    public static final ProtoAdapter<GuideInfoTemplateResponse> ADAPTER = new ProtoAdapter_GuideInfoTemplateResponse();
    /**
     * Default noted for callers; a null version is not replaced by it anywhere here.
     */
    public static final String DEFAULT_VERSION = "";
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.obririx.api.business.protobuf.ItineraryTemplate#ADAPTER",
            tag = 1
    )
    public final ItineraryTemplate template;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String version;

    public GuideInfoTemplateResponse(ItineraryTemplate template, String version) {
        this(template, version, ByteString.EMPTY);
    }

    /**
     * Stores the given template reference as is; unknownFields carries bytes of unrecognised
     * fields from a decode, ByteString.EMPTY when built from the shorter constructor.
     */
    public GuideInfoTemplateResponse(ItineraryTemplate template, String version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.template = template;
        this.version = version;
    }

    public final GuideInfoTemplateResponse.Builder newBuilder() {
        GuideInfoTemplateResponse.Builder builder = new GuideInfoTemplateResponse.Builder();
        builder.template = this.template;
        builder.version = this.version;
        builder.addUnknownFields(this.unknownFields());

        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GuideInfoTemplateResponse)) {
            return false;
        } else {
            GuideInfoTemplateResponse o = (GuideInfoTemplateResponse) other;
            // Template equality goes through ItineraryTemplate's own equals, null-safely via
            // Internal.equals, and unknown fields must match as well.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.template, o.template) && Internal.equals(this.version, o.version);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Cached in the base class hash field with 0 meaning not yet computed; a null field
            // contributes 0, so a response with only a version hashes as (u*37 + 0)*37 +
            // versionHash for unknown-field hash u.
            result = ((this.unknownFields().hashCode() * 37 + (this.template != null ? this.template.hashCode() : 0)) * 37 + (this.version != null ? this.version.hashCode() : 0));
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The template prints through its own toString; the leading comma and space of the first
        // printed part are replaced below by the class name and brace, giving
        // GuideInfoTemplateResponse{} when both fields are null.
        if (this.template != null) {
            builder.append(", template=").append(this.template);
        }

        if (this.version != null) {
            builder.append(", version=").append(this.version);
        }

        return builder.replace(0, 2, "GuideInfoTemplateResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_GuideInfoTemplateResponse extends ProtoAdapter<GuideInfoTemplateResponse> {
        ProtoAdapter_GuideInfoTemplateResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideInfoTemplateResponse.class);
        }

        public final int encodedSize(GuideInfoTemplateResponse value) {
            // The template's size with tag 1 comes from ItineraryTemplate.ADAPTER; version "2.0"
            // adds 5 bytes for tag, length and three characters, and a null field adds 0.
            return (value.template != null ? ItineraryTemplate.ADAPTER.encodedSizeWithTag(1, value.template) : 0) + (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.version) : 0) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, GuideInfoTemplateResponse value) throws IOException {
            if (value.template != null) {
                ItineraryTemplate.ADAPTER.encodeWithTag(writer, 1, value.template);
            }

            if (value.version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
            }

            // Unknown-field bytes are appended last, after whichever known fields were present.
            writer.writeBytes(value.unknownFields());
        }

        public final GuideInfoTemplateResponse decode(ProtoReader reader) throws IOException {
            GuideInfoTemplateResponse.Builder builder = new GuideInfoTemplateResponse.Builder();
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // The nested template is decoded by its own adapter; if tag 1 appears
                            // twice the later template replaces the earlier one instead of being
                            // combined with it.
                            builder.template(ItineraryTemplate.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.version(ProtoAdapter.STRING.decode(reader));
                            break;
                        // Any other tag is read with the raw adapter for its wire type and kept,
                        // so it is written back on the next encode.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        public final GuideInfoTemplateResponse redact(GuideInfoTemplateResponse value) {
            GuideInfoTemplateResponse.Builder builder = value.newBuilder();
            // The nested template is redacted by its own adapter so its redaction rules apply
            // inside this response; the version is kept and unknown fields are dropped.
            if (builder.template != null) {
                builder.template = ItineraryTemplate.ADAPTER.redact(builder.template);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuideInfoTemplateResponse, GuideInfoTemplateResponse.Builder> {
        public ItineraryTemplate template;
        public String version;

        public Builder() {
        }

        public final GuideInfoTemplateResponse.Builder template(ItineraryTemplate template) {
            this.template = template;
            return this;
        }

        public final GuideInfoTemplateResponse.Builder version(String version) {
            this.version = version;
            return this;
        }

        /**
         * Both fields are optional, so build accepts nulls and never throws for missing data.
         */
        public final GuideInfoTemplateResponse build() {
            return new GuideInfoTemplateResponse(this.template, this.version, super.buildUnknownFields());
        }
    }
}

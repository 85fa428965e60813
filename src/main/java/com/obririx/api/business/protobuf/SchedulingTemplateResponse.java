/*
 * Pairs an optional nested ItineraryTemplate with an optional version string and serializes them
 * with Wire as tags 1 and 2. The template is encoded and decoded by ItineraryTemplate.ADAPTER as a
 * length-delimited submessage, and the version uses the string adapter. Unknown tags read during
 * decode are kept and written back after the known fields. Messages are immutable and are edited
 * through newBuilder and Builder.build. redact passes the template through its own adapter's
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

public final class SchedulingTemplateResponse
        extends Message<SchedulingTemplateResponse, SchedulingTemplateResponse.Builder> {
    public static final ProtoAdapter<SchedulingTemplateResponse> ADAPTER = new ProtoAdapter_SchedulingTemplateResponse();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_VERSION = "";

    /**
     * Set only when tag 1 is present in the input; its equality, hash and text come from
     * ItineraryTemplate itself.
     */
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

    public SchedulingTemplateResponse(ItineraryTemplate template, String version) {
        this(template, version, ByteString.EMPTY);
    }

    /**
     * unknownFields holds bytes for tags this class does not know, kept so encode can write them
     * back.
     */
    public SchedulingTemplateResponse(ItineraryTemplate template, String version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.template = template;
        this.version = version;
    }

    @Override
    public final SchedulingTemplateResponse.Builder newBuilder() {
        SchedulingTemplateResponse.Builder builder = new SchedulingTemplateResponse.Builder();
        // The builder references the same template instance; nothing here copies it.
        builder.template = template;
        builder.version = version;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object cobj) {
        if (cobj == this) {
            return true;
        }

        if (!(cobj instanceof SchedulingTemplateResponse)) {
            return false;
        }

        SchedulingTemplateResponse restJSON = (SchedulingTemplateResponse) cobj;

        // The nested template is compared through its own equals, and differing retained unknown
        // bytes make otherwise equal responses unequal.
        return unknownFields().equals(restJSON.unknownFields()) &&
                Internal.equals(template, restJSON.template) && Internal.equals(version, restJSON.version);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means not yet computed. Example with unknown-field hash u, template hash t and a
        // null version: partial is u*37+t, and the result is (u*37+t)*37.
        if (result == 0) {
            result = unknownFields().hashCode();
            int scaled = result * 37;
            ItineraryTemplate itineraryTemplate = this.template;
            int partial = scaled + (itineraryTemplate != null ? itineraryTemplate.hashCode() : 0);
            String string = this.version;
            result = partial * 37 + (string != null ? string.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        // The template is appended through its own toString, so its fields appear nested inside
        // this message's braces.
        if (template != null) {
            builder.append(", template=").append(template);
        }

        if (version != null) {
            builder.append(", version=").append(version);
        }

        // Example: a null template and version "v1" give "SchedulingTemplateResponse{version=v1}".
        return builder.replace(0, 2, "SchedulingTemplateResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_SchedulingTemplateResponse
            extends ProtoAdapter<SchedulingTemplateResponse> {
        ProtoAdapter_SchedulingTemplateResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, SchedulingTemplateResponse.class);
        }

        @Override
        public final int encodedSize(SchedulingTemplateResponse response) {
            // The template's size from encodedSizeWithTag covers its tag-1 key, its length prefix
            // and its body. Null fields add 0, matching encode.
            return (response.template != null ? ItineraryTemplate.ADAPTER.encodedSizeWithTag(1, response.template) : 0) + (response.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, response.version) : 0) + response.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, SchedulingTemplateResponse response) throws IOException {
            if (response.template != null) {
                // Written as one tag-1 record: a length prefix followed by the template's own
                // encoded bytes.
                ItineraryTemplate.ADAPTER.encodeWithTag(writer, 1, response.template);
            }

            if (response.version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, response.version);
            }

            // Unknown bytes go after the known fields, so tags this class does not recognise
            // survive a round trip.
            writer.writeBytes(response.unknownFields());
        }

        @Override
        public final SchedulingTemplateResponse decode(ProtoReader reader) throws IOException {
            SchedulingTemplateResponse.Builder builder = new SchedulingTemplateResponse.Builder();
            long token = reader.beginMessage();

            // If tag 1 appears twice, the second template replaces the first, because the setter
            // assigns rather than merging.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.template(ItineraryTemplate.ADAPTER.decode(reader));
                        break;

                    case 2:
                        builder.version(ProtoAdapter.STRING.decode(reader));
                        break;

                    default:
                        // An unrecognised tag is decoded raw by its wire encoding and kept on the
                        // builder rather than rejected.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }

            reader.endMessage(token);

            return builder.build();
        }

        @Override
        public final SchedulingTemplateResponse redact(SchedulingTemplateResponse response) {
            SchedulingTemplateResponse.Builder builder = response.newBuilder();

            // A missing template stays null; a present one is replaced by its redacted copy.
            // version is kept unchanged.
            if (builder.template != null) {
                builder.template = ItineraryTemplate.ADAPTER.redact(builder.template);
            }

            // Clearing the unknown fields means a redacted response carries only the fields this
            // class knows.
            builder.clearUnknownFields();

            return builder.build();
        }
    }

    public static final class Builder
            extends Message.Builder<SchedulingTemplateResponse, SchedulingTemplateResponse.Builder> {
        public ItineraryTemplate template;

        public String version;

        public final SchedulingTemplateResponse.Builder template(ItineraryTemplate template) {
            this.template = template;

            return this;
        }

        public final SchedulingTemplateResponse.Builder version(String version) {
            this.version = version;

            return this;
        }

        @Override
        public final SchedulingTemplateResponse build() {
            // buildUnknownFields gathers the unknown fields added to this builder so the new
            // message re-encodes them.
            return new SchedulingTemplateResponse(template, version, super.buildUnknownFields());
        }
    }
}

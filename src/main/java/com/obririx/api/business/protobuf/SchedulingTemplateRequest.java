/*
 * Carries an optional int32 template id and an optional version string, encoded with Wire as tags
 * 1 and 2. Encoding writes each field only when it is non-null, then appends unknown bytes kept
 * from an earlier decode. Decoding fills a Builder tag by tag, and build produces the immutable
 * message. newBuilder reverses this for edits. Equality and the cached hashCode both include the
 * unknown fields, and redact drops only those unknown fields.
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

public final class SchedulingTemplateRequest
        extends Message<SchedulingTemplateRequest, SchedulingTemplateRequest.Builder> {
    public static final ProtoAdapter<SchedulingTemplateRequest> ADAPTER = new ProtoAdapter_SchedulingTemplateRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Neither default is applied: an absent tag 1 or tag 2 leaves that field null after decode.
     */
    public static final Integer DEFAULT_TEMPLATEID = 0;

    public static final String DEFAULT_VERSION = "";

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer templateId;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String version;

    /**
     * Convenience form that keeps no unknown fields.
     */
    public SchedulingTemplateRequest(Integer templateId, String version) {
        this(templateId, version, ByteString.EMPTY);
    }

    public SchedulingTemplateRequest(Integer templateId, String version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.templateId = templateId;
        this.version = version;
    }

    @Override
    public final SchedulingTemplateRequest.Builder newBuilder() {
        SchedulingTemplateRequest.Builder builder = new SchedulingTemplateRequest.Builder();
        builder.templateId = templateId;
        builder.version = version;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object cobj) {
        if (cobj == this) {
            return true;
        }

        if (!(cobj instanceof SchedulingTemplateRequest)) {
            return false;
        }

        SchedulingTemplateRequest restJSON = (SchedulingTemplateRequest) cobj;

        // Fields are compared with Internal.equals, so null matches null; differing retained
        // unknown bytes make otherwise equal requests unequal.
        return unknownFields().equals(restJSON.unknownFields()) &&
                Internal.equals(templateId, restJSON.templateId) && Internal.equals(version, restJSON.version);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Zero means not yet computed. Example with unknown-field hash u, templateId 3 and a null
        // version: partial is u*37+3, and the result is (u*37+3)*37.
        if (result == 0) {
            result = unknownFields().hashCode();
            int scaled = result * 37;
            Integer object = this.templateId;
            int partial = scaled + (object != null ? object.hashCode() : 0);
            String string = this.version;
            result = partial * 37 + (string != null ? string.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        if (templateId != null) {
            builder.append(", templateId=").append(templateId);
        }

        if (version != null) {
            builder.append(", version=").append(version);
        }

        // Example: templateId 3 and version "v2" give "SchedulingTemplateRequest{templateId=3,
        // version=v2}"; with both fields null the result is "SchedulingTemplateRequest{}".
        return builder.replace(0, 2, "SchedulingTemplateRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_SchedulingTemplateRequest
            extends ProtoAdapter<SchedulingTemplateRequest> {
        ProtoAdapter_SchedulingTemplateRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, SchedulingTemplateRequest.class);
        }

        @Override
        public final int encodedSize(SchedulingTemplateRequest response) {
            // Must match encode: a null field adds 0, and a non-null version adds its key, its
            // length prefix and its UTF-8 bytes.
            return (response.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, response.templateId) : 0) + (response.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, response.version) : 0) + response.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, SchedulingTemplateRequest response) throws IOException {
            if (response.templateId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, response.templateId);
            }

            if (response.version != null) {
                // An empty but non-null version is still written, as tag 2 with length 0, so it
                // decodes back as "" rather than null.
                ProtoAdapter.STRING.encodeWithTag(writer, 2, response.version);
            }

            writer.writeBytes(response.unknownFields());
        }

        @Override
        public final SchedulingTemplateRequest decode(ProtoReader reader) throws IOException {
            SchedulingTemplateRequest.Builder builder = new SchedulingTemplateRequest.Builder();
            // The token from beginMessage is passed to endMessage after the loop to close this
            // message's bounds.
            long token = reader.beginMessage();

            // Repeated occurrences of tag 1 or tag 2 overwrite earlier values, because the setters
            // just assign.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.templateId(ProtoAdapter.INT32.decode(reader));
                        break;

                    case 2:
                        builder.version(ProtoAdapter.STRING.decode(reader));
                        break;

                    default:
                        // An unrecognised tag is read raw by its wire encoding and stored on the
                        // builder, so it is written back on the next encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }

            reader.endMessage(token);

            return builder.build();
        }

        @Override
        public final SchedulingTemplateRequest redact(SchedulingTemplateRequest response) {
            SchedulingTemplateRequest.Builder builder = response.newBuilder();

            // templateId and version are left unchanged; only the unknown fields are cleared.
            builder.clearUnknownFields();

            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<SchedulingTemplateRequest, SchedulingTemplateRequest.Builder> {
        public Integer templateId;

        public String version;

        public final SchedulingTemplateRequest.Builder templateId(Integer templateId) {
            this.templateId = templateId;

            return this;
        }

        public final SchedulingTemplateRequest.Builder version(String version) {
            this.version = version;

            return this;
        }

        @Override
        public final SchedulingTemplateRequest build() {
            // buildUnknownFields gathers the unknown fields added to this builder so they travel
            // into the new message.
            return new SchedulingTemplateRequest(templateId, version, super.buildUnknownFields());
        }
    }
}

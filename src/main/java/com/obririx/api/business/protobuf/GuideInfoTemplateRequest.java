/*
 * Carries an optional integer template id and an optional version string as an immutable Wire
 * protocol buffer message, fields 1 and 2. A null field means absent: the adapter writes only
 * non-null fields and decode leaves missing ones null, so an absent template id reads back as null
 * rather than DEFAULT_TEMPLATEID. The Builder accepts any combination, including both null, and
 * unknown fields picked up during decode are kept and written back after the known ones.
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

public final class GuideInfoTemplateRequest extends Message<GuideInfoTemplateRequest, GuideInfoTemplateRequest.Builder> {
    public static final ProtoAdapter<GuideInfoTemplateRequest> ADAPTER = new ProtoAdapter_GuideInfoTemplateRequest();
    /**
     * Defaults stated for callers; nothing in this class substitutes them for null fields.
     */
    public static final Integer DEFAULT_TEMPLATEID = 0;
    public static final String DEFAULT_VERSION = "";
    private static final long serialVersionUID = 0;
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

    public GuideInfoTemplateRequest(Integer templateId, String version) {
        this(templateId, version, ByteString.EMPTY);
    }

    /**
     * unknownFields holds bytes of unrecognised fields from a decode; the two-argument constructor
     * passes ByteString.EMPTY.
     */
    public GuideInfoTemplateRequest(Integer templateId, String version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.templateId = templateId;
        this.version = version;
    }

    public final GuideInfoTemplateRequest.Builder newBuilder() {
        GuideInfoTemplateRequest.Builder builder = new GuideInfoTemplateRequest.Builder();
        builder.templateId = this.templateId;
        builder.version = this.version;
        builder.addUnknownFields(this.unknownFields());

        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GuideInfoTemplateRequest)) {
            return false;
        } else {
            GuideInfoTemplateRequest o = (GuideInfoTemplateRequest) other;
            // Internal.equals compares null-safely, so two requests both missing version match on
            // that field; unknown fields must also be equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.templateId, o.templateId) && Internal.equals(this.version, o.version);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null field adds 0 to the hash; the result is cached in the base class field, and a
            // computed 0 counts as not cached and is recomputed.
            result = ((this.unknownFields().hashCode() * 37 + (this.templateId != null ? this.templateId.hashCode() : 0)) * 37 + (this.version != null ? this.version.hashCode() : 0));
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed, each prefixed by a comma and space that the final
        // replace strips from the first one.
        if (this.templateId != null) {
            builder.append(", templateId=").append(this.templateId);
        }

        if (this.version != null) {
            builder.append(", version=").append(this.version);
        }

        // With both fields null the buffer is empty and replace clamps its end to the length,
        // giving GuideInfoTemplateRequest{}; with templateId 7 and version null the result is
        // GuideInfoTemplateRequest{templateId=7}.
        return builder.replace(0, 2, "GuideInfoTemplateRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_GuideInfoTemplateRequest extends ProtoAdapter<GuideInfoTemplateRequest> {
        ProtoAdapter_GuideInfoTemplateRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideInfoTemplateRequest.class);
        }

        public final int encodedSize(GuideInfoTemplateRequest value) {
            // Absent fields cost nothing; templateId 5 takes one tag byte and one varint byte and
            // version "1.0" takes a tag byte, a length byte and three data bytes, 7 bytes before
            // unknown fields, while a negative templateId takes a ten-byte varint under INT32.
            return (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.templateId) : 0) + (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.version) : 0) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, GuideInfoTemplateRequest value) throws IOException {
            if (value.templateId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.templateId);
            }

            if (value.version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
            }

            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops until nextTag returns -1; if a tag appears twice the later value overwrites the
         * earlier one, so the last occurrence wins.
         */
        public final GuideInfoTemplateRequest decode(ProtoReader reader) throws IOException {
            GuideInfoTemplateRequest.Builder builder = new GuideInfoTemplateRequest.Builder();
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
                            builder.templateId(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            builder.version(ProtoAdapter.STRING.decode(reader));
                            break;
                        // Unrecognised tags are decoded with the raw adapter of their wire type
                        // and stored on the builder for re-encoding.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        /**
         * Drops only unknown fields; templateId and version are kept unchanged.
         */
        public final GuideInfoTemplateRequest redact(GuideInfoTemplateRequest value) {
            GuideInfoTemplateRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuideInfoTemplateRequest, GuideInfoTemplateRequest.Builder> {
        public Integer templateId;
        public String version;

        public Builder() {
        }

        public final GuideInfoTemplateRequest.Builder templateId(Integer templateId) {
            this.templateId = templateId;
            return this;
        }

        public final GuideInfoTemplateRequest.Builder version(String version) {
            this.version = version;
            return this;
        }

        /**
         * No field is required, so build never fails on missing data.
         */
        public final GuideInfoTemplateRequest build() {
            return new GuideInfoTemplateRequest(this.templateId, this.version, super.buildUnknownFields());
        }
    }
}

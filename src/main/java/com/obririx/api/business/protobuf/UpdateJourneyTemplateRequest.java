/*
 * Carries an optional version string and an optional 32-bit template id, and converts them to and
 * from Wire protobuf form through the nested adapter. Both fields are boxed so null can mean not
 * set. encode, encodedSize, toString and hashCode each test for null and then skip the field or
 * count it as zero. Decoding fills a Builder, where the last value wins for each tag, and
 * unrecognized tags are kept as unknown fields that are written back after the known ones.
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

public final class UpdateJourneyTemplateRequest extends Message<UpdateJourneyTemplateRequest, UpdateJourneyTemplateRequest.Builder> {
    public static final ProtoAdapter<UpdateJourneyTemplateRequest> ADAPTER = new ProtoAdapter_UpdateJourneyTemplateRequest();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_VERSION = "";
    /**
     * Only a declared default: the constructor does not apply it, so an unset templateId stays
     * null.
     */
    public static final Integer DEFAULT_TEMPLATEID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String version;
    /**
     * Tag 2, written as an INT32 varint, so a negative id takes ten bytes on the wire.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer templateId;

    public UpdateJourneyTemplateRequest(final String version, final Integer templateId) {
        this(version, templateId, ByteString.EMPTY);
    }

    public UpdateJourneyTemplateRequest(final String version, final Integer templateId, final ByteString unknownFields) {
        super(UpdateJourneyTemplateRequest.ADAPTER, unknownFields);
        this.version = version;
        this.templateId = templateId;
    }

    public UpdateJourneyTemplateRequest.Builder newBuilder() {
        UpdateJourneyTemplateRequest.Builder builder = new UpdateJourneyTemplateRequest.Builder();
        builder.version = this.version;
        builder.templateId = this.templateId;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateJourneyTemplateRequest)) {
            return false;
        } else {
            UpdateJourneyTemplateRequest o = (UpdateJourneyTemplateRequest)other;
            // Internal.equals treats two nulls as equal, so two messages that both lack a
            // templateId match on that field.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.version, o.version) && Internal.equals(this.templateId, o.templateId);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
            // Each step multiplies by 37 before adding, so field order matters, and a null field
            // adds 0. With both fields null, for example, the result is unknownFields().hashCode()
            // times 1369.
            result = result * 37 + (this.templateId != null ? this.templateId.hashCode() : 0);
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

        if (this.templateId != null) {
            builder.append(", templateId=");
            builder.append(this.templateId);
        }

        // For example, version "v1" and templateId 5 build ", version=v1, templateId=5", which the
        // replace turns into UpdateJourneyTemplateRequest{version=v1, templateId=5}.
        return builder.replace(0, 2, "UpdateJourneyTemplateRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_UpdateJourneyTemplateRequest extends ProtoAdapter<UpdateJourneyTemplateRequest> {
        ProtoAdapter_UpdateJourneyTemplateRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateJourneyTemplateRequest.class);
        }

        public int encodedSize(final UpdateJourneyTemplateRequest value) {
            // For version "v1" and templateId 5, the string takes a key byte, a length byte and
            // two data bytes (4). The int takes a key byte and a one-byte varint (2). That makes 6
            // plus the unknown bytes, which must match encode.
            return (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.version) : 0) + (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.templateId) : 0) + value.unknownFields().size();
        }

        public void encode(final ProtoWriter writer, final UpdateJourneyTemplateRequest value) throws IOException {
            if (value.version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);
            }

            if (value.templateId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.templateId);
            }

            // Unknown fields go last, after the known fields, so re-encoding a decoded message
            // keeps any extra tags it held.
            writer.writeBytes(value.unknownFields());
        }

        public UpdateJourneyTemplateRequest decode(final ProtoReader reader) throws IOException {
            UpdateJourneyTemplateRequest.Builder builder = new UpdateJourneyTemplateRequest.Builder();
            long token = reader.beginMessage();

            int tag;
            // Loops until nextTag reports -1 at the end of this message. endMessage after the loop
            // closes it with the token from beginMessage.
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        builder.version(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        // If tag 2 appears more than once, each later value overwrites the earlier
                        // one, so the last one in the input wins.
                        builder.templateId(ProtoAdapter.INT32.decode(reader));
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

        public UpdateJourneyTemplateRequest redact(final UpdateJourneyTemplateRequest value) {
            UpdateJourneyTemplateRequest.Builder builder = value.newBuilder();
            // Only the unknown fields are cleared; version and templateId both survive redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateJourneyTemplateRequest, UpdateJourneyTemplateRequest.Builder> {
        public String version;
        public Integer templateId;

        public Builder() {
        }

        public UpdateJourneyTemplateRequest.Builder version(final String version) {
            this.version = version;
            return this;
        }

        public UpdateJourneyTemplateRequest.Builder templateId(final Integer templateId) {
            this.templateId = templateId;
            return this;
        }

        public UpdateJourneyTemplateRequest build() {
            return new UpdateJourneyTemplateRequest(this.version, this.templateId, this.buildUnknownFields());
        }
    }
}

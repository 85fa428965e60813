/*
 * Carries one optional version string as a Wire protobuf message and converts it to and from its
 * wire form through the nested adapter. The Builder collects a value and any unrecognized fields,
 * and build() makes the immutable message from them. newBuilder() goes the other way so a message
 * can be edited. The adapter decodes tag 1 into the builder and keeps every other tag as unknown
 * field bytes. It writes those bytes back after version, so they survive a decode and encode round
 * trip.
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

public final class UpdateItineraryTemplateRequest extends Message<UpdateItineraryTemplateRequest, UpdateItineraryTemplateRequest.Builder> {
    public static final ProtoAdapter<UpdateItineraryTemplateRequest> ADAPTER = new ProtoAdapter_UpdateItineraryTemplateRequest();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_VERSION = "";
    /**
     * Tag 1 string. Null means absent, so encode, encodedSize and toString all skip it; any
     * non-null value is written.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String version;

    public UpdateItineraryTemplateRequest(final String version) {
        this(version, ByteString.EMPTY);
    }

    public UpdateItineraryTemplateRequest(final String version, final ByteString unknownFields) {
        super(UpdateItineraryTemplateRequest.ADAPTER, unknownFields);
        this.version = version;
    }

    public UpdateItineraryTemplateRequest.Builder newBuilder() {
        UpdateItineraryTemplateRequest.Builder builder = new UpdateItineraryTemplateRequest.Builder();
        builder.version = this.version;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof UpdateItineraryTemplateRequest)) {
            return false;
        } else {
            final UpdateItineraryTemplateRequest o = (UpdateItineraryTemplateRequest)other;
            // Unknown fields take part in equality, so two messages with the same version but
            // different retained extra tags are not equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.version, o.version);
        }
    }

    public int hashCode() {
        // Message caches the hash in this.hashCode, and zero means not yet computed. A message
        // whose hash really is zero is therefore recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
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

        // Each field is appended with a leading ", ", and replacing the first two characters swaps
        // that separator for the class name and brace. For example, version "v1" gives
        // UpdateItineraryTemplateRequest{version=v1}. With version null the buffer is empty,
        // replace clamps to its length, and the result is UpdateItineraryTemplateRequest{}.
        return builder.replace(0, 2, "UpdateItineraryTemplateRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_UpdateItineraryTemplateRequest extends ProtoAdapter<UpdateItineraryTemplateRequest> {
        ProtoAdapter_UpdateItineraryTemplateRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UpdateItineraryTemplateRequest.class);
        }

        public int encodedSize(final UpdateItineraryTemplateRequest value) {
            // Must equal the byte count encode writes. For version "v1" that is one key byte, one
            // length byte and two data bytes, 4 in all, plus the raw unknown bytes.
            return (value.version != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.version) : 0) + value.unknownFields().size();
        }

        public void encode(final ProtoWriter writer, final UpdateItineraryTemplateRequest value) throws IOException {
            if (value.version != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version);
            }

            writer.writeBytes(value.unknownFields());
        }

        public UpdateItineraryTemplateRequest decode(final ProtoReader reader) throws IOException {
            UpdateItineraryTemplateRequest.Builder builder = new UpdateItineraryTemplateRequest.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up. endMessage then takes
                // the token from beginMessage to close this nesting level.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                if (tag != 1) {
                    // Any tag other than 1 is read with the raw adapter for its wire type and
                    // kept, so unrecognized fields are passed on rather than dropped.
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                } else {
                    builder.version(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        public UpdateItineraryTemplateRequest redact(final UpdateItineraryTemplateRequest value) {
            UpdateItineraryTemplateRequest.Builder builder = value.newBuilder();
            // Only the unknown fields are dropped; version is kept as is.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UpdateItineraryTemplateRequest, UpdateItineraryTemplateRequest.Builder> {
        public String version;

        public Builder() {
        }

        public UpdateItineraryTemplateRequest.Builder version(final String version) {
            this.version = version;
            return this;
        }

        public UpdateItineraryTemplateRequest build() {
            // buildUnknownFields() packs the tags added during decode, or copied in by newBuilder,
            // into the new message.
            return new UpdateItineraryTemplateRequest(this.version, this.buildUnknownFields());
        }
    }
}

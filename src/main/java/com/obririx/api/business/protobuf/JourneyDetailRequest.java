/*
 * Defines the request message that carries a single required journey id, as a Wire protobuf
 * message with its adapter and Builder. Decoding reads tag 1 into a Builder, keeps any other tags
 * as unknown fields, and ends in build(), which throws if no id arrived. Encoding writes the id
 * under tag 1, followed by those unknown fields.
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

public final class JourneyDetailRequest extends Message<JourneyDetailRequest, JourneyDetailRequest.Builder> {
    public static final ProtoAdapter<JourneyDetailRequest> ADAPTER = new ProtoAdapter_JourneyDetailRequest();

    public static final Long DEFAULT_ID = 0L;

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.REQUIRED
    )
    public final Long id;

    public JourneyDetailRequest(Long id) {
        this(id, ByteString.EMPTY);
    }

    /**
     * Stores the id as given; the null check happens in Builder.build(), not here.
     */
    public JourneyDetailRequest(Long id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof JourneyDetailRequest)) return false;
        JourneyDetailRequest o = (JourneyDetailRequest) other;
        // Unknown fields count toward equality. The id is compared with equals() directly, relying
        // on build() having rejected a null id.
        return unknownFields().equals(o.unknownFields())
        && id.equals(o.id);
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. For example,
        // for unknown-field hash u and id hash h, the result is u*37+h.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + id.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The leading ", " is replaced by the class name, giving for example
        // "JourneyDetailRequest{id=42}".
        builder.append(", id=").append(id);
        return builder.replace(0, 2, "JourneyDetailRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_JourneyDetailRequest extends ProtoAdapter<JourneyDetailRequest> {
        ProtoAdapter_JourneyDetailRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, JourneyDetailRequest.class);
        }

        @Override
        public final int encodedSize(JourneyDetailRequest value) {
            // Must count the same bytes that encode() writes: the tagged id plus the raw unknown
            // fields.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
            + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, JourneyDetailRequest value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final JourneyDetailRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag() returns -1. A repeated tag 1 overwrites the id, and any other
            // tag is kept as an unknown field with its wire encoding, so re-encoding preserves it.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final JourneyDetailRequest redact(JourneyDetailRequest value) {
            // No field is marked as redacted, so redaction keeps the id and drops only the unknown
            // fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<JourneyDetailRequest, Builder> {
        public Long id;

        public final Builder id(Long id) {
            this.id = id;
            return this;
        }

        @Override
        public final JourneyDetailRequest build() {
            // The id is the only required field, so a request decoded or built without it fails
            // here.
            if (id == null) {
              throw Internal.missingRequiredFields(id, "id");
            }
            return new JourneyDetailRequest(id, buildUnknownFields());
        }
    }
}

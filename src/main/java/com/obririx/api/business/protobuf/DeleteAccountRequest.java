/*
 * Carries an account id for a deletion as a protobuf message with one optional int32 field,
 * encoded with the Wire library. The Builder never rejects input, so id may be null. A null id is
 * left out of encoding and size, hashes as 0 and prints nothing, while a set id, even 0, is
 * written. The nested adapter decodes tag 1 into the builder and keeps other tags as raw bytes,
 * which encode writes back after the id.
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

public final class DeleteAccountRequest extends Message<DeleteAccountRequest, DeleteAccountRequest.Builder> {
    public static final ProtoAdapter<DeleteAccountRequest> ADAPTER = new ProtoAdapter_DeleteAccountRequest();
    /**
     * Schema default; build leaves an unset id as null rather than applying it.
     */
    public static final Integer DEFAULT_ID = 0;
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer id;

    public DeleteAccountRequest(Integer id) {
        this(id, ByteString.EMPTY);
    }

    public DeleteAccountRequest(Integer id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof DeleteAccountRequest)) {
            return false;
        }
        DeleteAccountRequest request = (DeleteAccountRequest)other;
        // Internal.equals treats two null ids as equal, so two empty requests with matching
        // unknown bytes compare equal.
        return this.unknownFields().equals(request.unknownFields()) && Internal.equals(this.id, request.id);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Cached with 0 meaning not computed; for unknown-field hash u and id 5 the result is
            // u*37 + 5, and a null id adds 0.
            result = this.unknownFields().hashCode() * 0x25 + (this.id == null ? 0 : this.id.hashCode());
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // With a null id nothing is appended, and replace on the empty builder yields
        // DeleteAccountRequest{}.
        if(this.id != null) {
            builder.append(", id=");
            builder.append(this.id);
        }
        return builder.replace(0, 2, "DeleteAccountRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_DeleteAccountRequest extends ProtoAdapter<DeleteAccountRequest> {
        ProtoAdapter_DeleteAccountRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, DeleteAccountRequest.class);
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final int encodedSize(DeleteAccountRequest request) {
            // Counts only what encode writes: zero bytes for a null id, or two for id 5 (a tag
            // byte plus one varint byte), plus the raw unknown bytes.
            return (request.id == null ? 0 : ProtoAdapter.INT32.encodedSizeWithTag(1, request.id)) + request.unknownFields().size();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final DeleteAccountRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            while((tag = reader.nextTag()) != -1) {
                // Any other tag is kept as an unknown field with its wire encoding; a repeated tag
                // 1 keeps the last value.
                if(tag != 1) {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object value = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, value);
                }
                else {
                    builder.id(ProtoAdapter.INT32.decode(reader));
                }
            }
            // Pairs with beginMessage after nextTag has returned -1 at the end of this message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final DeleteAccountRequest redact(DeleteAccountRequest request) {
            Builder builder = request.newBuilder();
            // Only unknown fields are dropped; the id is kept.
            builder.clearUnknownFields();
            return builder.build();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final void encode(ProtoWriter writer, DeleteAccountRequest request) throws IOException {
            // Omission depends on null, not on the default, so an explicit 0 is sent and decodes
            // as 0.
            if(request.id != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, request.id);
            }
            writer.writeBytes(request.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<DeleteAccountRequest, Builder> {
        public Integer id;

        @Override
        public final DeleteAccountRequest build() {
            // No field is required, so build always succeeds, possibly with a null id.
            return new DeleteAccountRequest(this.id, super.buildUnknownFields());
        }

        public final Builder id(Integer id) {
            this.id = id;
            return this;
        }
    }

}

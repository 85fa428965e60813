/*
 * Wraps a single required 64-bit id in an immutable message and converts it to and from protocol
 * buffer bytes. The nested adapter writes the id at tag 1, keeps unrecognised tags as unknown
 * fields, and builds through Builder, whose build() rejects a missing id. Because of that check,
 * decoding bytes that never contain tag 1 fails instead of returning a message.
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

public final class GuideDetailRequest extends Message<GuideDetailRequest, GuideDetailRequest.Builder> {
    public static final ProtoAdapter<GuideDetailRequest> ADAPTER = new ProtoAdapter_GuideDetailRequest();
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_ID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long id;

    public GuideDetailRequest(Long id) {
        this(id, ByteString.EMPTY);
    }

    public GuideDetailRequest(Long id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
    }

    @Override
    public final GuideDetailRequest.Builder newBuilder() {
        GuideDetailRequest.Builder builder = new GuideDetailRequest.Builder();
        builder.id = this.id;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GuideDetailRequest)) {
            return false;
        } else {
            GuideDetailRequest o = (GuideDetailRequest)other;
            // Both the unknown fields and id must match; id is compared by Long value, not by
            // reference.
            return this.unknownFields().equals(o.unknownFields()) && this.id.equals(o.id);
        }
    }

    public final int hashCode() {
        // Cached after the first call; 0 means not yet computed.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.id.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // id is printed even when null; for example, id 42 gives "GuideDetailRequest{id=42}" once
        // the leading ", " is replaced.
        builder.append(", id=").append(this.id);
        return builder.replace(0, 2, "GuideDetailRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_GuideDetailRequest extends ProtoAdapter<GuideDetailRequest> {
        ProtoAdapter_GuideDetailRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideDetailRequest.class);
        }

        public final int encodedSize(GuideDetailRequest value) {
            // id is always sized, as a varint after a one-byte key: 300 takes 1 + 2 = 3 bytes, and
            // a negative id takes 1 + 10 = 11.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, GuideDetailRequest value) throws IOException {
            // Written without a presence test because the field is required.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
            writer.writeBytes(value.unknownFields());
        }

        public final GuideDetailRequest decode(ProtoReader reader) throws IOException {
            GuideDetailRequest.Builder builder = new GuideDetailRequest.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // At the end of the message the builder is built, which throws if tag 1 never
                // appeared.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If tag 1 occurs more than once, the last value is kept.
                        builder.id(ProtoAdapter.INT64.decode(reader));
                        break;
                    default:
                        // Other tags are read by their wire type and stored as unknown fields.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public final GuideDetailRequest redact(GuideDetailRequest value) {
            // Keeps id and drops only the unknown fields.
            GuideDetailRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuideDetailRequest, GuideDetailRequest.Builder> {
        public Long id;

        public final GuideDetailRequest.Builder id(Long id) {
            this.id = id;
            return this;
        }

        public final GuideDetailRequest build() {
            // Internal.missingRequiredFields builds the exception naming "id" for the caller.
            if (this.id == null) {
                throw Internal.missingRequiredFields(this.id, "id");
            } else {
                return new GuideDetailRequest(this.id, super.buildUnknownFields());
            }
        }
    }
}

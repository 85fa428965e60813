/*
 * Carries a request with one required 32-bit id and serializes it through the Wire runtime. decode
 * collects tag 1 and any unknown tags into a Builder, whose build throws when id was never set.
 * encode writes id and then the kept unknown bytes, and encodedSize must count exactly the same
 * bytes. newBuilder copies a message into a Builder, which redact uses to remove unknown fields.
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

public final class GetCarRequest extends Message<GetCarRequest, GetCarRequest.Builder> {
    public static final ProtoAdapter<GetCarRequest> ADAPTER = new ProtoAdapter_GetCarRequest();

    public static final Integer DEFAULT_ID = 0;

    private static final long serialVersionUID = 0L;

    /**
     * The value is a boxed Integer, so an unset id is null and the Builder can tell it apart from
     * a real 0.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer id;

    public GetCarRequest(Integer id) {
        this(id, ByteString.EMPTY);
    }

    public GetCarRequest(Integer id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetCarRequest)) {
            return false;
        }
        GetCarRequest o = (GetCarRequest) other;
        // Unknown fields are compared first, then the id values by Integer.equals.
        return unknownFields().equals(o.unknownFields())
                && id.equals(o.id);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Integer.hashCode is the int value itself, so id adds its own number to 37 times the
            // unknown-field hash.
            result = result * 37 + this.id.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", id=");
        builder.append(this.id);
        // Example: id 7 gives ", id=7", and the leading ", " is replaced so the result is
        // GetCarRequest{id=7}.
        return builder.replace(0, 2, "GetCarRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetCarRequest, Builder> {
        public Integer id;

        public Builder() {
        }

        public final Builder id(Integer id) {
            this.id = id;
            return this;
        }

        @Override
        public final GetCarRequest build() {
            if (this.id == null) {
                // missingRequiredFields returns an exception naming id, and it is thrown here so
                // no message without id is built.
                throw Internal.missingRequiredFields(this.id, "id");
            }
            return new GetCarRequest(this.id, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetCarRequest extends ProtoAdapter<GetCarRequest> {
        ProtoAdapter_GetCarRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetCarRequest.class);
        }

        @Override
        public final int encodedSize(GetCarRequest value) {
            // Under protobuf's int32 rule, id 5 costs one tag byte plus one varint byte, which is
            // 2 bytes. A negative id is sign-extended to a ten-byte varint, which is 11 bytes with
            // the tag.
            return (ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, GetCarRequest value) throws IOException {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final GetCarRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        // Reaching the end with no tag 1 makes build throw, so truncated or empty
                        // input fails here.
                        return builder.build();
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last one on the
                        // wire wins.
                        builder.id(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are read raw by their encoding and stored so a later
                        // encode writes them back out.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public final GetCarRequest redact(GetCarRequest value) {
            Builder builder = value.newBuilder();
            // id has no redaction step here, so only the unknown fields are removed.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Holds one optional 32-bit destUserId as an immutable Wire protobuf message, together with any
 * unrecognised bytes read from the wire. Builder collects the field, and newBuilder copies an
 * instance back into a Builder for edits. The nested ADAPTER decodes by filling a Builder tag by
 * tag. It encodes tag 1 followed by the preserved unknown bytes, so unrecognised data survives a
 * decode and re-encode.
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

//查看此次我的订单的最后状体
public final class ConsultOrderDetailLastRequest extends Message<ConsultOrderDetailLastRequest, ConsultOrderDetailLastRequest.Builder> {
    public static final ProtoAdapter<ConsultOrderDetailLastRequest> ADAPTER = new ProtoAdapter_ConsultOrderDetailLastRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Not applied anywhere here: an unset destUserId stays null after build or decode rather than
     * becoming 0.
     */
    public static final Integer DEFAULT_DESTUSERID = 0;

    /**
     * 目标用户id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer destUserId;

    public ConsultOrderDetailLastRequest(Integer destUserId) {
        this(destUserId, ByteString.EMPTY);
    }

    public ConsultOrderDetailLastRequest(Integer destUserId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.destUserId = destUserId;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.destUserId = destUserId;
        // Carrying the unknown bytes over means build() on an untouched copy yields a message
        // equal to this one.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ConsultOrderDetailLastRequest)) return false;
        ConsultOrderDetailLastRequest o = (ConsultOrderDetailLastRequest) other;
        // Unknown bytes take part in equality, so two requests with the same destUserId but
        // different unrecognised fields are unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(destUserId, o.destUserId);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash
        // that truly comes out as 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (destUserId != null ? destUserId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (destUserId != null) builder.append(", destUserId=").append(destUserId);
        // Each field is prefixed with ", ", and replacing the first two characters swaps that
        // prefix for the class name. With destUserId 7 the result is
        // ConsultOrderDetailLastRequest{destUserId=7}; with null, the empty builder yields
        // ConsultOrderDetailLastRequest{}.
        return builder.replace(0, 2, "ConsultOrderDetailLastRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ConsultOrderDetailLastRequest, Builder> {
        public Integer destUserId;

        public Builder() {
        }

        /**
         * 目标用户id
         */
        public Builder destUserId(Integer destUserId) {
            this.destUserId = destUserId;
            return this;
        }

        @Override
        public ConsultOrderDetailLastRequest build() {
            return new ConsultOrderDetailLastRequest(destUserId, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ConsultOrderDetailLastRequest extends ProtoAdapter<ConsultOrderDetailLastRequest> {
        ProtoAdapter_ConsultOrderDetailLastRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ConsultOrderDetailLastRequest.class);
        }

        @Override
        public int encodedSize(ConsultOrderDetailLastRequest value) {
            // A null field costs nothing; for destUserId 5 the tag-1 key and the varint value take
            // one byte each, so 2 bytes plus the unknown bytes.
            return (value.destUserId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.destUserId) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConsultOrderDetailLastRequest value) throws IOException {
            if (value.destUserId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.destUserId);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConsultOrderDetailLastRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage, which closes this
            // nested message's bounds.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag 1 overwrites the earlier value, so the last occurrence wins.
                    case 1: builder.destUserId(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are read with the raw adapter for their wire type and
                        // kept in the builder, which is how encode can write them back.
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
        public ConsultOrderDetailLastRequest redact(ConsultOrderDetailLastRequest value) {
            Builder builder = value.newBuilder();
            // destUserId is kept; only the unknown bytes are dropped.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

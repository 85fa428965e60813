/*
 * Carries an optional integer id in an immutable Wire protobuf request for itinerary data.
 * ADAPTER.encode writes tag 1 as an int32 varint only when id is non-null, then the kept
 * unknown-field bytes, and encodedSize counts the same parts. ADAPTER.decode fills a Builder and
 * calls build(), which accepts any input since no field is required. newBuilder copies a message
 * into a Builder for making changed copies.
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

/**
 * 获取行程数据
 */
public final class GetItineraryDataRequest extends Message<GetItineraryDataRequest, GetItineraryDataRequest.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * id 的默认值
     */
    public static final Integer DEFAULT_ID = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer id;

    public GetItineraryDataRequest(Integer id) {
        this(id, ByteString.EMPTY);
    }

    public GetItineraryDataRequest(Integer id, ByteString unknownFields) {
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
        if (!(other instanceof GetItineraryDataRequest)) return false;
        GetItineraryDataRequest o = (GetItineraryDataRequest) other;
        // Unknown fields take part in equality, and id goes through the null-tolerant
        // Internal.equals.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // null id contributes 0 to the fold.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // id 7 prints as GetItineraryDataRequest{id=7}. A null id gives GetItineraryDataRequest{},
        // because replace clamps its end to the empty length.
        if (id != null) builder.append(", id=").append(id);
        return builder.replace(0, 2, "GetItineraryDataRequest{").append('}').toString();
    }

    public static final ProtoAdapter<GetItineraryDataRequest> ADAPTER = new ProtoAdapter<GetItineraryDataRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetItineraryDataRequest.class
    ) {
        @Override
        public int encodedSize(GetItineraryDataRequest value) {
            // id 5 costs 2 bytes: the key 8, from (1 << 3) | 0, and one varint byte. A negative
            // int32 is sign-extended to a 10-byte varint, making 11 bytes.
            return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetItineraryDataRequest value) throws IOException {
            if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetItineraryDataRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reading stops when nextTag returns -1 at the message end; a repeated tag 1 keeps the
            // last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unknown tags are kept raw with their wire encoding so that re-encoding
                        // writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetItineraryDataRequest redact(GetItineraryDataRequest value) {
            // Only unknown fields are dropped; id is kept because it is not marked redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    };

    public static final class Builder extends Message.Builder<GetItineraryDataRequest, Builder> {
        public Integer id;

        public Builder() {
        }

        public final Builder id(Integer id) {
            this.id = id;
            return this;
        }

        @Override
        public final GetItineraryDataRequest build() {
            return new GetItineraryDataRequest(id, super.buildUnknownFields());
        }
    }
}

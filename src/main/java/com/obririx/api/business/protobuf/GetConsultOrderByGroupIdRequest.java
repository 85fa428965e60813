/*
 * Wraps an optional group identifier in an immutable Wire protobuf request for looking up a
 * consult order. ADAPTER.encode writes tag 1 only when groupId is non-null and then the kept
 * unknown-field bytes, and encodedSize counts the same parts. ADAPTER.decode fills a Builder tag
 * by tag and calls build(), which never rejects input because no field is required. newBuilder
 * copies a message into a Builder so that a changed copy can be built.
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
 * 根据组编号获取咨询订单
 */
public final class GetConsultOrderByGroupIdRequest extends Message<GetConsultOrderByGroupIdRequest, GetConsultOrderByGroupIdRequest.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * 组编号
     */
    public static final String DEFAULT_GROUPID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String groupId;

    public GetConsultOrderByGroupIdRequest(String groupId) {
        this(groupId, ByteString.EMPTY);
    }

    public GetConsultOrderByGroupIdRequest(String groupId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.groupId = groupId;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.groupId = groupId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GetConsultOrderByGroupIdRequest)) return false;
        GetConsultOrderByGroupIdRequest o = (GetConsultOrderByGroupIdRequest) other;
        // Unknown fields take part in equality, so messages with identical groupId values still
        // differ if one kept extra decoded bytes.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(groupId, o.groupId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not computed. The
        // fold starts from the unknown-field hash, multiplies by 37, and adds the groupId hash, or
        // 0 when groupId is null.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (groupId != null) builder.append(", groupId=").append(groupId);
        // With groupId null nothing is appended, and replace clamps its end to the empty length,
        // giving GetConsultOrderByGroupIdRequest{}. With "g1" the result is
        // GetConsultOrderByGroupIdRequest{groupId=g1}.
        return builder.replace(0, 2, "GetConsultOrderByGroupIdRequest{").append('}').toString();
    }

    public static final ProtoAdapter<GetConsultOrderByGroupIdRequest> ADAPTER = new ProtoAdapter<GetConsultOrderByGroupIdRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetConsultOrderByGroupIdRequest.class
    ) {
        @Override
        public int encodedSize(GetConsultOrderByGroupIdRequest value) {
            // A null groupId adds nothing, so an empty request with no unknown fields encodes to 0
            // bytes. "abc" adds 5: one key byte, one length byte and three characters.
            return (value.groupId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.groupId) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetConsultOrderByGroupIdRequest value) throws IOException {
            if (value.groupId != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.groupId);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetConsultOrderByGroupIdRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reading stops when nextTag returns -1 at the end of the bounds from beginMessage. A
            // repeated tag 1 overwrites the earlier value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.groupId(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unknown tags are decoded raw with their own wire encoding and stored in
                        // the Builder so they survive re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public GetConsultOrderByGroupIdRequest redact(GetConsultOrderByGroupIdRequest value) {
            // Only unknown fields are dropped; groupId is kept because it is not marked redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    };

    public static final class Builder extends Message.Builder<GetConsultOrderByGroupIdRequest, Builder> {
        public String groupId;

        public Builder() {
        }

        public final Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        @Override
        public final GetConsultOrderByGroupIdRequest build() {
            return new GetConsultOrderByGroupIdRequest(groupId, super.buildUnknownFields());
        }
    }
}

/*
 * Carries a required group identifier in an immutable Wire protobuf request. Builder.build()
 * throws when groupId is null, and ADAPTER.decode ends in build(), so input lacking tag 1 fails to
 * decode. ADAPTER.encode writes tag 1 without a null test and then the kept unknown-field bytes,
 * with encodedSize counting the same parts. newBuilder copies a message back into a Builder for
 * edits.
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
 * 根据编号获取组信息
 */
public final class GetGroupInfoRequest extends Message<GetGroupInfoRequest, GetGroupInfoRequest.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * The decoder does not apply this value; a missing tag 1 fails in build() instead.
     */
    public static final String DEFAULT_GROUPID = "";

    /**
     * 组编号
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String groupId;

    public GetGroupInfoRequest(String groupId) {
        this(groupId, ByteString.EMPTY);
    }

    public GetGroupInfoRequest(String groupId, ByteString unknownFields) {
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
        if (!(other instanceof GetGroupInfoRequest)) return false;
        GetGroupInfoRequest o = (GetGroupInfoRequest) other;
        // groupId is compared with its own equals rather than Internal.equals, which relies on it
        // being set. Unknown fields also count toward equality.
        return unknownFields().equals(o.unknownFields())
                && groupId.equals(o.groupId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a true hash of 0 is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + groupId.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", groupId=").append(groupId);
        // The leading ", " is replaced by the header, so "g1" prints as
        // GetGroupInfoRequest{groupId=g1}.
        return builder.replace(0, 2, "GetGroupInfoRequest{").append('}').toString();
    }

    public static final ProtoAdapter<GetGroupInfoRequest> ADAPTER = new ProtoAdapter<GetGroupInfoRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            GetGroupInfoRequest.class
    ) {
        @Override
        public int encodedSize(GetGroupInfoRequest value) {
            // The size is counted unconditionally, matching encode. "abc" costs one key byte, one
            // length byte and three characters, 5 in all, plus any unknown bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.groupId)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GetGroupInfoRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.groupId);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GetGroupInfoRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop runs until nextTag returns -1 at the message end; if tag 1 appears more
            // than once, the last value seen wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.groupId(ProtoAdapter.STRING.decode(reader));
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
        public GetGroupInfoRequest redact(GetGroupInfoRequest value) {
            // Only unknown fields are dropped; because build() runs again, groupId must still be
            // set.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    };

    public static final class Builder extends Message.Builder<GetGroupInfoRequest, Builder> {
        public String groupId;

        public Builder() {
        }

        public final Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        @Override
        public final GetGroupInfoRequest build() {
            // The schema marks groupId required. encode and encodedSize write it with no null
            // test, so this check keeps Builder-made messages encodable.
            if (groupId == null) {
                throw Internal.missingRequiredFields(groupId, "groupId");
            }
            return new GetGroupInfoRequest(groupId, super.buildUnknownFields());
        }
    }
}

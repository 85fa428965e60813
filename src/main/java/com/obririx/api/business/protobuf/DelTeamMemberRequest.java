/*
 * Carries the id of a team member to delete as a protobuf message with one required int64 field,
 * encoded with the Wire library. Builder.build throws when the id is missing, and decode ends in
 * build, so a payload lacking tag 1 fails to decode rather than producing a message. Unrecognised
 * tags are kept as raw bytes and written back after the id on encode.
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

public final class DelTeamMemberRequest extends Message<DelTeamMemberRequest, DelTeamMemberRequest.Builder> {
    public static final ProtoAdapter<DelTeamMemberRequest> ADAPTER = new ProtoAdapter_DelTeamMemberRequest();
    /**
     * Schema default; build does not fall back to it when the id is unset.
     */
    public static final Long DEFAULT_TEAMMEMBERID = 0L;
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Long teamMemberId;

    public DelTeamMemberRequest(Long teamMemberId) {
        this(teamMemberId, ByteString.EMPTY);
    }

    public DelTeamMemberRequest(Long teamMemberId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.teamMemberId = teamMemberId;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.teamMemberId = this.teamMemberId;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof DelTeamMemberRequest)) {
            return false;
        }
        DelTeamMemberRequest request = (DelTeamMemberRequest)other;
        // Equality needs both the same id and the same unknown bytes.
        return this.unknownFields().equals(request.unknownFields()) && this.teamMemberId.equals(request.teamMemberId);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Cached in the inherited field, with 0 meaning not computed; for unknown-field hash u
            // and id 7 the result is u*37 + 7, since a small non-negative Long hashes to its own
            // value.
            result = this.unknownFields().hashCode() * 0x25 + this.teamMemberId.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The leading ", " is replaced by the class name, giving for example
        // DelTeamMemberRequest{teamMemberId=7}.
        builder.append(", teamMemberId=");
        builder.append(this.teamMemberId);
        return builder.replace(0, 2, "DelTeamMemberRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_DelTeamMemberRequest extends ProtoAdapter<DelTeamMemberRequest> {
        ProtoAdapter_DelTeamMemberRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, DelTeamMemberRequest.class);
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final int encodedSize(DelTeamMemberRequest request) {
            // Must match the bytes encode writes, as Wire uses it for the length prefix when this
            // message is nested; id 7 with tag 1 takes two bytes, while a negative id takes eleven
            // because an int64 varint of a negative value uses ten bytes.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, request.teamMemberId) + request.unknownFields().size();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final DelTeamMemberRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            int tag;
            while((tag = reader.nextTag()) != -1) {
                // Any tag other than 1 is read by its wire encoding and kept as an unknown field;
                // a repeated tag 1 keeps the last value.
                if(tag != 1) {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    Object value = encoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, encoding, value);
                }
                else {
                    builder.teamMemberId(ProtoAdapter.INT64.decode(reader));
                }
            }
            // The token from beginMessage closes this message's bytes once nextTag has returned
            // -1.
            reader.endMessage(token);
            return builder.build();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final DelTeamMemberRequest redact(DelTeamMemberRequest request) {
            Builder builder = request.newBuilder();
            // Only unknown fields are dropped; the id is kept.
            builder.clearUnknownFields();
            return builder.build();
        }

        @Override  // com.squareup.wire.ProtoAdapter
        public final void encode(ProtoWriter writer, DelTeamMemberRequest request) throws IOException {
            // Written unconditionally, since a message that went through build always holds an id.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, request.teamMemberId);
            writer.writeBytes(request.unknownFields());
        }
    }

    public static final class Builder extends Message.Builder<DelTeamMemberRequest, Builder> {
        public Long teamMemberId;

        @Override
        public final DelTeamMemberRequest build() {
            Long memberId = this.teamMemberId;
            if(memberId == null) {
                // Reports the missing required id by name as an exception instead of building.
                throw Internal.missingRequiredFields(memberId, "teamMemberId");
            }
            return new DelTeamMemberRequest(this.teamMemberId, super.buildUnknownFields());
        }

        public final Builder teamMemberId(Long teamMemberId) {
            this.teamMemberId = teamMemberId;
            return this;
        }
    }

}

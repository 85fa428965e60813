/*
 * Wraps one optional 64-bit member id as an immutable request message, with a Builder for assembly
 * and ADAPTER for reading and writing bytes. The id goes under tag 1 only when non-null; anything
 * else in the input is kept as unknown fields and written back after it.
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

/**
 * Asks for one member of the guide's team.
 */
public final class TeamMemberDetailRequest extends Message<TeamMemberDetailRequest, TeamMemberDetailRequest.Builder> {
  public static final ProtoAdapter<TeamMemberDetailRequest> ADAPTER = new ProtoAdapter_TeamMemberDetailRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied when decoding: a request without tag 1 keeps memberId null, so callers must tell
   * an absent id from 0 themselves.
   */
  public static final Long DEFAULT_MEMBERID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long memberId;

  public TeamMemberDetailRequest(Long memberId) {
    this(memberId, ByteString.EMPTY);
  }

  public TeamMemberDetailRequest(Long memberId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.memberId = memberId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.memberId = memberId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeamMemberDetailRequest)) return false;
    TeamMemberDetailRequest o = (TeamMemberDetailRequest) other;
    // Unknown fields count in equality, so two requests for the same member differ if one carries
    // extra unrecognised bytes.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(memberId, o.memberId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (memberId != null ? memberId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (memberId != null) builder.append(", memberId=").append(memberId);
    return builder.replace(0, 2, "TeamMemberDetailRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TeamMemberDetailRequest, Builder> {
    public Long memberId;

    public Builder() {
    }

    public Builder memberId(Long memberId) {
      this.memberId = memberId;
      return this;
    }

    @Override
    public TeamMemberDetailRequest build() {
      return new TeamMemberDetailRequest(memberId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TeamMemberDetailRequest extends ProtoAdapter<TeamMemberDetailRequest> {
    ProtoAdapter_TeamMemberDetailRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TeamMemberDetailRequest.class);
    }

    @Override
    public int encodedSize(TeamMemberDetailRequest value) {
      // With memberId 300 the total is 3 bytes: one tag byte and a two-byte varint, since 300
      // exceeds 127; a null id contributes nothing beyond the unknown bytes.
      return (value.memberId != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.memberId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TeamMemberDetailRequest value) throws IOException {
      if (value.memberId != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.memberId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TeamMemberDetailRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage after nextTag returns -1, the
      // marker that this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each occurrence overwrites the previous one, so the
          // last wins.
          case 1: builder.memberId(ProtoAdapter.INT64.decode(reader)); break;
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
    public TeamMemberDetailRequest redact(TeamMemberDetailRequest value) {
      // Keeps memberId and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

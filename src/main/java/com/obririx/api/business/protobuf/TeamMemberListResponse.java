/*
 * Holds a repeated list of Guide messages under tag 1 and converts it to and from protobuf bytes
 * with Wire. Decoding appends one Guide per tag-1 entry to a Builder's mutable list, and build
 * hands that list to the constructor, which stores an immutable copy. Encoding writes the list in
 * order, then any unknown fields kept from decoding. newBuilder and redact reopen a message as a
 * Builder so it can be changed or stripped and rebuilt.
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
import java.util.List;

public final class TeamMemberListResponse extends Message<TeamMemberListResponse, TeamMemberListResponse.Builder> {
  public static final ProtoAdapter<TeamMemberListResponse> ADAPTER = new ProtoAdapter_TeamMemberListResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.Guide#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
  )
  public final List<Guide> teamMembers;

  public TeamMemberListResponse(List<Guide> teamMembers) {
    this(teamMembers, ByteString.EMPTY);
  }

  public TeamMemberListResponse(List<Guide> teamMembers, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Storing an immutable copy means later edits to the list passed in, such as a Builder's, do
    // not change this message.
    this.teamMembers = Internal.immutableCopyOf("teamMembers", teamMembers);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.teamMembers = Internal.copyOf("teamMembers", teamMembers);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TeamMemberListResponse)) return false;
    TeamMemberListResponse o = (TeamMemberListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && teamMembers.equals(o.teamMembers);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + teamMembers.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!teamMembers.isEmpty()) builder.append(", teamMembers=").append(teamMembers);
    // Each field appends with a leading ", ", and replace swaps those first two characters for the
    // class prefix. With an empty list the buffer is empty, so replace just inserts the prefix and
    // the result is "TeamMemberListResponse{}".
    return builder.replace(0, 2, "TeamMemberListResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_TeamMemberListResponse extends ProtoAdapter<TeamMemberListResponse> {
    ProtoAdapter_TeamMemberListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, TeamMemberListResponse.class);
    }

    @Override
    public int encodedSize(TeamMemberListResponse value) {
      return Guide.ADAPTER.asRepeated().encodedSizeWithTag(1, value.teamMembers)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TeamMemberListResponse value) throws IOException {
      Guide.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.teamMembers);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TeamMemberListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag-1 entry appends one Guide, so the
      // list keeps the order the entries had on the wire.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.teamMembers.add(Guide.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and kept in the
            // builder, so encode can write it out again.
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
    public TeamMemberListResponse redact(TeamMemberListResponse value) {
      Builder builder = value.newBuilder();
      // Each Guide in the builder's list is replaced by its redacted form, and then unknown fields
      // are dropped.
      Internal.redactElements(builder.teamMembers, Guide.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<TeamMemberListResponse, Builder> {
    public List<Guide> teamMembers;

    public Builder() {
      teamMembers = Internal.newMutableList();
    }

    public Builder teamMembers(List<Guide> teamMembers) {
      // After the null-element check the caller's list is kept as is, not copied. The copy happens
      // in build, through the constructor.
      Internal.checkElementsNotNull(teamMembers);
      this.teamMembers = teamMembers;
      return this;
    }

    @Override
    public TeamMemberListResponse build() {
      return new TeamMemberListResponse(teamMembers, super.buildUnknownFields());
    }
  }
}

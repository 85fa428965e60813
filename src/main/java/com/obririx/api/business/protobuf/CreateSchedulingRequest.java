/*
 * Models a protobuf message whose only field, schedulingId, is optional and may be null, together
 * with its codec. Every method checks for null: sizing and encoding skip tag 1 when it is absent,
 * equals and hashCode accept null, and toString leaves it out. Decoding feeds tag 1 into the
 * Builder and keeps other tags as unknown bytes. build never rejects input, so an empty byte
 * stream decodes to an instance whose schedulingId is null.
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

public final class CreateSchedulingRequest extends Message<CreateSchedulingRequest, CreateSchedulingRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CreateSchedulingRequest> ADAPTER = new ProtoAdapter_CreateSchedulingRequest();

  /**
   * build leaves an absent schedulingId as null and does not substitute this value. Null and 0
   * therefore stay distinct, and 0 is still encoded.
   */
  public static final Integer DEFAULT_SCHEDULINGID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer schedulingId;

  public CreateSchedulingRequest(Integer schedulingId) {
    this(schedulingId, ByteString.EMPTY);
  }

  public CreateSchedulingRequest(Integer schedulingId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.schedulingId = schedulingId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.schedulingId = schedulingId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateSchedulingRequest)) return false;
    CreateSchedulingRequest o = (CreateSchedulingRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(schedulingId, o.schedulingId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Null contributes 0, the same as Integer 0's own hash. So null and 0 hash alike while
      // equals still separates them.
      result = result * 37 + (schedulingId != null ? schedulingId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (schedulingId != null) builder.append(", schedulingId=").append(schedulingId);
    // When schedulingId is null the StringBuilder is empty. replace clamps its end to the length,
    // which yields "CreateSchedulingRequest{}".
    return builder.replace(0, 2, "CreateSchedulingRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_CreateSchedulingRequest extends ProtoAdapter<CreateSchedulingRequest> {
    ProtoAdapter_CreateSchedulingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateSchedulingRequest.class);
    }

    @Override
    public int encodedSize(CreateSchedulingRequest value) {
      // For example, schedulingId 5 gives 1 key byte plus 1 value byte, 2 in all. A negative id is
      // sign-extended to 10 varint bytes, giving 11.
      return (value.schedulingId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.schedulingId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateSchedulingRequest value) throws IOException {
      // Null means absent, so no tag 1 is written at all.
      if (value.schedulingId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.schedulingId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateSchedulingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one wins.
          case 1: builder.schedulingId(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read by wire type and stored so encode appends them again.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Never fails for a missing field, since none is required.
      return builder.build();
    }

    @Override
    public CreateSchedulingRequest redact(CreateSchedulingRequest value) {
      Builder builder = value.newBuilder();
      // Keeps schedulingId, including null, and clears only the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CreateSchedulingRequest, Builder> {
    public Integer schedulingId;

    public Builder schedulingId(Integer schedulingId) {
      this.schedulingId = schedulingId;
      return this;
    }

    @Override
    public CreateSchedulingRequest build() {
      // No required-field check: a null schedulingId passes straight through.
      return new CreateSchedulingRequest(schedulingId, super.buildUnknownFields());
    }
  }
}

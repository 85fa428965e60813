/*
 * Models a protobuf message with two independent optional integers, schedulingId on tag 1 and
 * templateId on tag 2, together with its codec. Each field is handled separately, and null means
 * absent throughout: sizing and encoding skip it, equals and hashCode accept it, and toString
 * leaves it out. Decoding accepts the tags in any order, routing 1 and 2 into the Builder and
 * keeping others as unknown bytes, which encode appends after the known fields. build has no
 * required-field check, so any mix of present and absent fields is valid, including neither.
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

public final class CreateSchedulingResponse extends Message<CreateSchedulingResponse, CreateSchedulingResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CreateSchedulingResponse> ADAPTER = new ProtoAdapter_CreateSchedulingResponse();

  /**
   * Not applied by build: an absent schedulingId stays null, which is distinct from 0.
   */
  public static final Integer DEFAULT_SCHEDULINGID = 0;

  /**
   * Likewise not substituted: an absent templateId stays null.
   */
  public static final Integer DEFAULT_TEMPLATEID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer schedulingId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer templateId;

  public CreateSchedulingResponse(Integer schedulingId, Integer templateId) {
    this(schedulingId, templateId, ByteString.EMPTY);
  }

  public CreateSchedulingResponse(Integer schedulingId, Integer templateId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.schedulingId = schedulingId;
    this.templateId = templateId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.schedulingId = schedulingId;
    builder.templateId = templateId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateSchedulingResponse)) return false;
    CreateSchedulingResponse o = (CreateSchedulingResponse) other;
    // Each field is compared with the null-aware Internal.equals, and the unknown bytes must also
    // match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(schedulingId, o.schedulingId)
        && Internal.equals(templateId, o.templateId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (schedulingId != null ? schedulingId.hashCode() : 0);
      // Field order shapes the hash, so swapped values differ. With u as the unknown-field hash,
      // (1,2) gives (u*37+1)*37+2 while (2,1) gives (u*37+2)*37+1.
      result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (schedulingId != null) builder.append(", schedulingId=").append(schedulingId);
    if (templateId != null) builder.append(", templateId=").append(templateId);
    // Whichever field is appended first supplies the ", " that replace overwrites. With only
    // templateId 7 set, the result is "CreateSchedulingResponse{templateId=7}".
    return builder.replace(0, 2, "CreateSchedulingResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_CreateSchedulingResponse extends ProtoAdapter<CreateSchedulingResponse> {
    ProtoAdapter_CreateSchedulingResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateSchedulingResponse.class);
    }

    @Override
    public int encodedSize(CreateSchedulingResponse value) {
      // The size is the sum of independent parts. For example, schedulingId 3 with templateId null
      // gives 2 bytes plus the unknown bytes.
      return (value.schedulingId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.schedulingId) : 0)
          + (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.templateId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateSchedulingResponse value) throws IOException {
      if (value.schedulingId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.schedulingId);
      // Tag 2 is written after tag 1, but decode does not depend on that order.
      if (value.templateId != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.templateId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateSchedulingResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may arrive in any order. A repeated tag overwrites the earlier value, so the last one
      // wins per field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.schedulingId(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.templateId(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read by their wire type and kept verbatim for re-encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Cannot fail on missing fields, because both are optional.
      return builder.build();
    }

    @Override
    public CreateSchedulingResponse redact(CreateSchedulingResponse value) {
      Builder builder = value.newBuilder();
      // Keeps both ids, null or not, and drops only the unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CreateSchedulingResponse, Builder> {
    public Integer schedulingId;

    public Integer templateId;

    public Builder schedulingId(Integer schedulingId) {
      this.schedulingId = schedulingId;
      return this;
    }

    public Builder templateId(Integer templateId) {
      this.templateId = templateId;
      return this;
    }

    @Override
    public CreateSchedulingResponse build() {
      // Builds without validation, so either or both ids may be null.
      return new CreateSchedulingResponse(schedulingId, templateId, super.buildUnknownFields());
    }
  }
}

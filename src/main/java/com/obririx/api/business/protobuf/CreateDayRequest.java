/*
 * Wraps one required 64-bit journeyId as an immutable Wire protobuf message. It comes with a
 * Builder that refuses to build without the id and a nested adapter for the binary form. Decoding
 * fills a Builder, so bytes lacking tag 1 end in the same missing-field error. Unrecognised tags
 * are kept as unknownFields and written back after journeyId.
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

public final class CreateDayRequest extends Message<CreateDayRequest, CreateDayRequest.Builder> {
  public static final ProtoAdapter<CreateDayRequest> ADAPTER = new ProtoAdapter_CreateDayRequest();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_JOURNEYID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long journeyId;

  public CreateDayRequest(Long journeyId) {
    this(journeyId, ByteString.EMPTY);
  }

  public CreateDayRequest(Long journeyId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.journeyId = journeyId;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.journeyId = journeyId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateDayRequest)) return false;
    CreateDayRequest o = (CreateDayRequest) other;
    // Unknown bytes must match as well as journeyId, so two messages with the same id but
    // different pass-through fields are unequal.
    return unknownFields().equals(o.unknownFields())
        && journeyId.equals(o.journeyId);
  }

  @Override
  public final int hashCode() {
    // The result is cached in the inherited hashCode field, and 0 marks it as not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + journeyId.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", journeyId=").append(journeyId);
    // For journeyId 7 this yields CreateDayRequest{journeyId=7}, because the leading comma-space
    // is replaced by the type prefix.
    return builder.replace(0, 2, "CreateDayRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateDayRequest, Builder> {
    public Long journeyId;

    public Builder() {
    }

    public final Builder journeyId(Long journeyId) {
      this.journeyId = journeyId;
      return this;
    }

    @Override
    public final CreateDayRequest build() {
      // The only field is required, so an unset journeyId stops the build here.
      if (journeyId == null) {
        throw Internal.missingRequiredFields(journeyId, "journeyId");
      }
      return new CreateDayRequest(journeyId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateDayRequest extends ProtoAdapter<CreateDayRequest> {
    ProtoAdapter_CreateDayRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateDayRequest.class);
    }

    @Override
    public final int encodedSize(CreateDayRequest value) {
      // INT64 is written as a plain varint. A journeyId of 300 costs 1 tag byte plus 2 value
      // bytes, 3 in all, while any negative id takes 10 value bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.journeyId)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, CreateDayRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.journeyId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final CreateDayRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last journeyId in the input
          // wins.
          case 1: builder.journeyId(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // The journeyId check runs only after the whole message has been consumed and endMessage has
      // run.
      return builder.build();
    }

    @Override
    public final CreateDayRequest redact(CreateDayRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; journeyId is kept as is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

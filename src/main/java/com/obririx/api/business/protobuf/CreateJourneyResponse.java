/*
 * Models a protobuf message with a single required 64-bit journeyId, together with its wire codec.
 * Encoding writes tag 1 as a varint followed by any retained unknown-field bytes. Decoding routes
 * tag 1 into the Builder and keeps every other tag as an unknown field. Builder.build refuses to
 * create an instance without journeyId, so every decoded or built response has one. newBuilder and
 * redact both work by copying the current instance back into a Builder.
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

public final class CreateJourneyResponse extends Message<CreateJourneyResponse, CreateJourneyResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<CreateJourneyResponse> ADAPTER = new ProtoAdapter_CreateJourneyResponse();

  /**
   * build does not fall back to this value: an absent journeyId makes build throw.
   */
  public static final Long DEFAULT_JOURNEYID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long journeyId;

  public CreateJourneyResponse(Long journeyId) {
    this(journeyId, ByteString.EMPTY);
  }

  public CreateJourneyResponse(Long journeyId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.journeyId = journeyId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.journeyId = journeyId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateJourneyResponse)) return false;
    CreateJourneyResponse o = (CreateJourneyResponse) other;
    // Long.equals compares numeric values, not boxed identity, and the retained unknown bytes must
    // also match.
    return unknownFields().equals(o.unknownFields())
        && journeyId.equals(o.journeyId);
  }

  @Override
  public int hashCode() {
    // The cache lives in the inherited hashCode field, and 0 doubles as "not computed", so a real
    // hash of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + journeyId.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", journeyId=").append(journeyId);
    // Replaces the leading ", " with the class prefix, for example
    // "CreateJourneyResponse{journeyId=42}".
    return builder.replace(0, 2, "CreateJourneyResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_CreateJourneyResponse extends ProtoAdapter<CreateJourneyResponse> {
    ProtoAdapter_CreateJourneyResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateJourneyResponse.class);
    }

    @Override
    public int encodedSize(CreateJourneyResponse value) {
      // INT64 is a plain varint, so a journeyId of 0 costs 2 bytes (key plus one value byte). A
      // negative id costs 11, because it is sign-extended to 10 varint bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.journeyId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CreateJourneyResponse value) throws IOException {
      // Relies on journeyId being non-null, which build guarantees for the instances it creates.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.journeyId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CreateJourneyResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one wins.
          case 1: builder.journeyId(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read by its wire type and kept so encode can write it back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws when tag 1 never appeared in the input.
      return builder.build();
    }

    @Override
    public CreateJourneyResponse redact(CreateJourneyResponse value) {
      // Keeps journeyId and drops only the unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CreateJourneyResponse, Builder> {
    public Long journeyId;

    public Builder journeyId(Long journeyId) {
      this.journeyId = journeyId;
      return this;
    }

    @Override
    public CreateJourneyResponse build() {
      if (journeyId == null) {
        // The exception names journeyId as the missing required field.
        throw Internal.missingRequiredFields(journeyId, "journeyId");
      }
      return new CreateJourneyResponse(journeyId, super.buildUnknownFields());
    }
  }
}

/*
 * Carries a day id (32-bit) and a journey id (64-bit) as an immutable protobuf message, with a
 * Builder for construction and a private adapter for the wire format. Decoding reads tags into a
 * Builder and calls build, while newBuilder copies a message back into a Builder for edits; both
 * paths end in the constructor that takes unknown field bytes. Unrecognised tags are kept as
 * unknown field bytes, so a decode-then-encode round trip retains them, and they take part in
 * equality and hashing.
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

public final class DeleteJourneyScheduleDayRequest extends Message<DeleteJourneyScheduleDayRequest, DeleteJourneyScheduleDayRequest.Builder> {
  /**
   * Single codec instance handed to every message through super(ADAPTER, ...), so the base Message
   * encodes and decodes through it.
   */
  public static final ProtoAdapter<DeleteJourneyScheduleDayRequest> ADAPTER = new ProtoAdapter_DeleteJourneyScheduleDayRequest();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_DAYID = 0;

  public static final Long DEFAULT_JOURNEYID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer dayId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long journeyId;

  /**
   * A null id means that field is absent; encode then writes nothing for it, and decode leaves it
   * null when its tag is missing.
   */
  public DeleteJourneyScheduleDayRequest(Integer dayId, Long journeyId) {
    this(dayId, journeyId, ByteString.EMPTY);
  }

  public DeleteJourneyScheduleDayRequest(Integer dayId, Long journeyId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.dayId = dayId;
    this.journeyId = journeyId;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.dayId = dayId;
    builder.journeyId = journeyId;
    // Unknown bytes are carried over so a message rebuilt from this builder re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteJourneyScheduleDayRequest)) return false;
    DeleteJourneyScheduleDayRequest o = (DeleteJourneyScheduleDayRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(dayId, o.dayId)
        && Internal.equals(journeyId, o.journeyId);
  }

  @Override
  public final int hashCode() {
    // The hashCode field is a cache inherited from Message where 0 means not yet computed, so a
    // total that really is 0 is recomputed on each call. Example: with dayId 5 and journeyId null
    // the result is (u*37+5)*37, u being the unknown-fields hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (dayId != null ? dayId.hashCode() : 0);
      result = result * 37 + (journeyId != null ? journeyId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (dayId != null) builder.append(", dayId=").append(dayId);
    if (journeyId != null) builder.append(", journeyId=").append(journeyId);
    // Replaces the leading ", " of the first appended field with the class prefix; with both ids
    // null the buffer is empty, replace clamps its end to 0, and the result is
    // DeleteJourneyScheduleDayRequest{}.
    return builder.replace(0, 2, "DeleteJourneyScheduleDayRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_DeleteJourneyScheduleDayRequest extends ProtoAdapter<DeleteJourneyScheduleDayRequest> {
    ProtoAdapter_DeleteJourneyScheduleDayRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteJourneyScheduleDayRequest.class);
    }

    @Override
    public final int encodedSize(DeleteJourneyScheduleDayRequest value) {
      // Must agree with encode field by field, because the writer relies on this size for length
      // prefixes; a null field adds 0 bytes.
      return (value.dayId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.dayId) : 0)
          + (value.journeyId != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.journeyId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, DeleteJourneyScheduleDayRequest value) throws IOException {
      if (value.dayId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.dayId);
      if (value.journeyId != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.journeyId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final DeleteJourneyScheduleDayRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are consumed; a tag seen twice just overwrites
      // the earlier value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.dayId(ProtoAdapter.INT32.decode(reader));
            break;
          }
          case 2: {
            builder.journeyId(ProtoAdapter.INT64.decode(reader));
            break;
          }
          default: {
            // Any other tag is read by its wire type and stored as an unknown field rather than
            // dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage closes the scope opened by beginMessage and needs the token returned there.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final DeleteJourneyScheduleDayRequest redact(DeleteJourneyScheduleDayRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; both ids are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DeleteJourneyScheduleDayRequest, Builder> {
    public Integer dayId;

    public Long journeyId;

    public Builder() {
    }

    public final Builder dayId(Integer dayId) {
      this.dayId = dayId;
      return this;
    }

    public final Builder journeyId(Long journeyId) {
      this.journeyId = journeyId;
      return this;
    }

    @Override
    public final DeleteJourneyScheduleDayRequest build() {
      // buildUnknownFields gathers whatever decode or newBuilder added; null ids pass through
      // unchanged.
      return new DeleteJourneyScheduleDayRequest(dayId, journeyId, super.buildUnknownFields());
    }
  }
}

/*
 * Defines the immutable Wire protobuf reply to a journey-content save, which carries one optional
 * 64-bit journey ID plus any unknown tags read from the wire. Instances come from the Builder or
 * from the adapter's decode, which fills a fresh Builder; encode writes the ID under tag 1 only
 * when it is set, followed by the preserved unknown bytes.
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
 * 保存行程内容的响应
 */
public final class SaveJourneyContentResponse extends Message<SaveJourneyContentResponse, SaveJourneyContentResponse.Builder> {
  public static final ProtoAdapter<SaveJourneyContentResponse> ADAPTER = new ProtoAdapter_SaveJourneyContentResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Decode never writes this into the message: a missing tag 1 leaves journeyId null.
   */
  public static final Long DEFAULT_JOURNEYID = 0L;

  /**
   * 行程的ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long journeyId;

  public SaveJourneyContentResponse(Long journeyId) {
    this(journeyId, ByteString.EMPTY);
  }

  public SaveJourneyContentResponse(Long journeyId, ByteString unknownFields) {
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
    if (!(other instanceof SaveJourneyContentResponse)) return false;
    SaveJourneyContentResponse o = (SaveJourneyContentResponse) other;
    // Unknown fields count toward equality, so responses with the same ID but different extra wire
    // tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(journeyId, o.journeyId);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed; the result is the
    // unknown fields' hash times 37 plus the ID's hash, or plus 0 when the ID is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (journeyId != null ? journeyId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (journeyId != null) builder.append(", journeyId=").append(journeyId);
    // Drops the leading ", " of the first part: journeyId=5 gives
    // "SaveJourneyContentResponse{journeyId=5}", and a null ID gives
    // "SaveJourneyContentResponse{}".
    return builder.replace(0, 2, "SaveJourneyContentResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SaveJourneyContentResponse, Builder> {
    public Long journeyId;

    public Builder() {
    }

    /**
     * 行程的ID
     */
    public Builder journeyId(Long journeyId) {
      this.journeyId = journeyId;
      return this;
    }

    @Override
    public SaveJourneyContentResponse build() {
      return new SaveJourneyContentResponse(journeyId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SaveJourneyContentResponse extends ProtoAdapter<SaveJourneyContentResponse> {
    ProtoAdapter_SaveJourneyContentResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SaveJourneyContentResponse.class);
    }

    @Override
    public int encodedSize(SaveJourneyContentResponse value) {
      // Must match encode: tag 1 is counted only when the ID is set, and the unknown-field bytes
      // are added as they are.
      return (value.journeyId != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.journeyId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SaveJourneyContentResponse value) throws IOException {
      if (value.journeyId != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.journeyId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SaveJourneyContentResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until -1 marks the end of the message; a repeated tag 1 keeps the last value,
      // and other tags are kept as unknown fields so that re-encoding writes them back.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.journeyId(ProtoAdapter.INT64.decode(reader)); break;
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
    public SaveJourneyContentResponse redact(SaveJourneyContentResponse value) {
      // Redaction here only drops unknown fields; the journey ID is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

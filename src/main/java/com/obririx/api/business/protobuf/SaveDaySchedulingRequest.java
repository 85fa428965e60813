/*
 * Immutable Wire protobuf message that pairs a scheduling id with one DayScheduling, and keeps any
 * unrecognized wire fields. Callers fill a Builder, and build() refuses to produce a message
 * unless both fields are set. The nested adapter writes tag 1 and then tag 2, followed by the
 * preserved unknown bytes. Decoding reads tags into a fresh Builder and finishes with build(), so
 * input that lacks either field fails to decode. Equality, hashing and redaction all include the
 * unknown fields or deal with them explicitly.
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

public final class SaveDaySchedulingRequest extends Message<SaveDaySchedulingRequest, SaveDaySchedulingRequest.Builder> {
  public static final ProtoAdapter<SaveDaySchedulingRequest> ADAPTER = new ProtoAdapter_SaveDaySchedulingRequest();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SCHEDULINGID = 0;

  /**
   * Marked REQUIRED, so the adapter always writes it and Builder.build rejects a null value.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer schedulingId;

  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.DayScheduling#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final DayScheduling dayScheduling;

  /**
   * Convenience form for messages created in code, which carry no unrecognized wire data.
   */
  public SaveDaySchedulingRequest(Integer schedulingId, DayScheduling dayScheduling) {
    this(schedulingId, dayScheduling, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as given. The null checks for required fields happen only in
   * Builder.build.
   */
  public SaveDaySchedulingRequest(Integer schedulingId, DayScheduling dayScheduling, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.schedulingId = schedulingId;
    this.dayScheduling = dayScheduling;
  }

  /**
   * Seeds a builder with the current values and unknown fields, so that after edits it rebuilds an
   * otherwise identical message.
   */
  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.schedulingId = schedulingId;
    builder.dayScheduling = dayScheduling;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SaveDaySchedulingRequest)) return false;
    SaveDaySchedulingRequest o = (SaveDaySchedulingRequest) other;
    // Unknown fields take part in the comparison, so two messages with the same id and scheduling
    // but different extra wire data are not equal.
    return unknownFields().equals(o.unknownFields())
        && schedulingId.equals(o.schedulingId)
        && dayScheduling.equals(o.dayScheduling);
  }

  @Override
  public final int hashCode() {
    // hashCode is a cache inherited from Message, where 0 means not yet computed. If the computed
    // value is itself 0, it is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + schedulingId.hashCode();
      result = result * 37 + dayScheduling.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with ", ", and the final replace turns the first two characters into the
    // class prefix, giving "SaveDaySchedulingRequest{schedulingId=5, dayScheduling=...}".
    builder.append(", schedulingId=").append(schedulingId);
    builder.append(", dayScheduling=").append(dayScheduling);
    return builder.replace(0, 2, "SaveDaySchedulingRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SaveDaySchedulingRequest, Builder> {
    public Integer schedulingId;

    public DayScheduling dayScheduling;

    public Builder() {
    }

    public final Builder schedulingId(Integer schedulingId) {
      this.schedulingId = schedulingId;
      return this;
    }

    public final Builder dayScheduling(DayScheduling dayScheduling) {
      this.dayScheduling = dayScheduling;
      return this;
    }

    @Override
    public final SaveDaySchedulingRequest build() {
      // Both fields must be set. If either is missing, the library helper throws and names the
      // absent field or fields.
      if (schedulingId == null || dayScheduling == null) {
        throw Internal.missingRequiredFields(schedulingId, "schedulingId",
            dayScheduling, "dayScheduling");
      }
      return new SaveDaySchedulingRequest(schedulingId, dayScheduling, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SaveDaySchedulingRequest extends ProtoAdapter<SaveDaySchedulingRequest> {
    ProtoAdapter_SaveDaySchedulingRequest() {
      // The message is written as a length-prefixed blob when nested, which is what
      // LENGTH_DELIMITED declares.
      super(FieldEncoding.LENGTH_DELIMITED, SaveDaySchedulingRequest.class);
    }

    @Override
    public final int encodedSize(SaveDaySchedulingRequest value) {
      // Must match encode byte for byte: the two tagged fields plus the raw length of the
      // preserved unknown bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.schedulingId)
          + DayScheduling.ADAPTER.encodedSizeWithTag(2, value.dayScheduling)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, SaveDaySchedulingRequest value) throws IOException {
      // Fields are written in tag order, and unknown bytes are appended verbatim, so data from a
      // newer schema survives a decode and re-encode round trip.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.schedulingId);
      DayScheduling.ADAPTER.encodeWithTag(writer, 2, value.dayScheduling);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final SaveDaySchedulingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats in the input, each decode overwrites the builder field, so the last
          // occurrence wins.
          case 1: builder.schedulingId(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.dayScheduling(DayScheduling.ADAPTER.decode(reader)); break;
          // Tags this class does not know are kept as raw values with their wire encoding, so that
          // encode can write them out again.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      // Goes through build(), so input that lacks tag 1 or tag 2 fails here with the missing-field
      // error.
      return builder.build();
    }

    @Override
    public final SaveDaySchedulingRequest redact(SaveDaySchedulingRequest value) {
      // schedulingId is kept, the nested scheduling is redacted by its own adapter, and unknown
      // fields are dropped, because their contents cannot be inspected.
      Builder builder = value.newBuilder();
      builder.dayScheduling = DayScheduling.ADAPTER.redact(builder.dayScheduling);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

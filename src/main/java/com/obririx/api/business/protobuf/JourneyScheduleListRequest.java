/*
 * Request message with a required 64-bit journeyId (tag 1) and an optional 32-bit dayId (tag 2),
 * serialized with Wire. Construction goes through the Builder, whose build() refuses to make a
 * message without journeyId. The adapter's decode() feeds tags into that same Builder, so bytes
 * that lack tag 1 fail at the end of decoding. encode() always writes journeyId, writes dayId only
 * when it is non-null, and then appends any unknown fields kept from decoding.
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

public final class JourneyScheduleListRequest extends Message<JourneyScheduleListRequest, JourneyScheduleListRequest.Builder> {
  public static final ProtoAdapter<JourneyScheduleListRequest> ADAPTER = new ProtoAdapter_JourneyScheduleListRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default constant is read in this class; an absent dayId stays null rather than
   * becoming 0.
   */
  public static final Long DEFAULT_JOURNEYID = 0L;

  public static final Integer DEFAULT_DAYID = 0;

  /**
   * 行程id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long journeyId;

  /**
   * 天序号
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer dayId;

  public JourneyScheduleListRequest(Long journeyId, Integer dayId) {
    this(journeyId, dayId, ByteString.EMPTY);
  }

  public JourneyScheduleListRequest(Long journeyId, Integer dayId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.journeyId = journeyId;
    this.dayId = dayId;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.journeyId = journeyId;
    builder.dayId = dayId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyScheduleListRequest)) return false;
    JourneyScheduleListRequest o = (JourneyScheduleListRequest) other;
    // Two requests are equal only when both ids and the kept unknown bytes match. A null dayId
    // equals only another null dayId.
    return unknownFields().equals(o.unknownFields())
        && journeyId.equals(o.journeyId)
        && Internal.equals(dayId, o.dayId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + journeyId.hashCode();
      // A null dayId adds 0, and Integer 0 also hashes to 0. So dayId null and dayId 0 give the
      // same hash even though equals() tells them apart.
      result = result * 37 + (dayId != null ? dayId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", journeyId=").append(journeyId);
    // dayId is printed only when set. For example, journeyId 7 with no dayId gives
    // "JourneyScheduleListRequest{journeyId=7}".
    if (dayId != null) builder.append(", dayId=").append(dayId);
    return builder.replace(0, 2, "JourneyScheduleListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyScheduleListRequest, Builder> {
    public Long journeyId;

    public Integer dayId;

    public Builder() {
    }

    /**
     * 行程id
     */
    public final Builder journeyId(Long journeyId) {
      this.journeyId = journeyId;
      return this;
    }

    /**
     * 天序号
     */
    public final Builder dayId(Integer dayId) {
      this.dayId = dayId;
      return this;
    }

    @Override
    public final JourneyScheduleListRequest build() {
      // A Builder never given journeyId, or bytes decoded without tag 1, throw here; the error
      // names the missing field.
      if (journeyId == null) {
        throw Internal.missingRequiredFields(journeyId, "journeyId");
      }
      return new JourneyScheduleListRequest(journeyId, dayId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyScheduleListRequest extends ProtoAdapter<JourneyScheduleListRequest> {
    ProtoAdapter_JourneyScheduleListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyScheduleListRequest.class);
    }

    @Override
    public final int encodedSize(JourneyScheduleListRequest value) {
      // Worked size: journeyId 5 and dayId 3 each take one key byte plus one varint byte, 4 bytes
      // before unknown fields. A negative value of either type takes ten varint bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.journeyId)
          + (value.dayId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.dayId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, JourneyScheduleListRequest value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.journeyId);
      // Skipping a null dayId keeps it absent on the wire, so a decoded copy also has dayId null.
      if (value.dayId != null) ProtoAdapter.INT32.encodeWithTag(writer,2, value.dayId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final JourneyScheduleListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag goes through the setter and overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.journeyId(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.dayId(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Fields with unrecognised tags are read by their wire type and stored on the Builder,
            // so a later encode() re-emits them.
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
    public final JourneyScheduleListRequest redact(JourneyScheduleListRequest value) {
      Builder builder = value.newBuilder();
      // Neither id is redacted; only unknown fields are removed, and build() still requires
      // journeyId.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

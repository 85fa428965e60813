/*
 * Wraps a list of JourneySchedule messages as repeated field tag 1 and moves it between objects
 * and protobuf bytes through Wire. Decoding streams each tag-1 entry into a Builder's mutable
 * list, and build() then freezes a copy into the message. Encoding reverses this: every element is
 * written with tag 1, followed by the unknown-field bytes kept from decoding. newBuilder() and
 * redact() copy an existing message back into a Builder so it can be changed or stripped.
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

public final class JourneyScheduleListResponse extends Message<JourneyScheduleListResponse, JourneyScheduleListResponse.Builder> {
  /**
   * This instance is also handed to the base Message, which uses it to serialize every instance.
   */
  public static final ProtoAdapter<JourneyScheduleListResponse> ADAPTER = new ProtoAdapter_JourneyScheduleListResponse();

  private static final long serialVersionUID = 0L;

  /**
   * 列表
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.JourneySchedule#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<JourneySchedule> journeySchedules;

  public JourneyScheduleListResponse(List<JourneySchedule> journeySchedules) {
    this(journeySchedules, ByteString.EMPTY);
  }

  public JourneyScheduleListResponse(List<JourneySchedule> journeySchedules, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Takes an unmodifiable copy, so neither the Builder's list nor the caller's list can change
    // the message afterwards; a null list makes the helper throw.
    this.journeySchedules = Internal.immutableCopyOf("journeySchedules", journeySchedules);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    // A fresh mutable copy, so edits made through the Builder never reach this message.
    builder.journeySchedules = Internal.copyOf("journeySchedules", journeySchedules);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyScheduleListResponse)) return false;
    JourneyScheduleListResponse o = (JourneyScheduleListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && journeySchedules.equals(o.journeySchedules);
  }

  @Override
  public final int hashCode() {
    // Reads the hash cached in the inherited field; a stored 0 counts as unset, which triggers a
    // recomputation.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + journeySchedules.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // The leading ", " is replaced by the class name, so an empty list prints as
    // "JourneyScheduleListResponse{}".
    if (!journeySchedules.isEmpty()) builder.append(", journeySchedules=").append(journeySchedules);
    return builder.replace(0, 2, "JourneyScheduleListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyScheduleListResponse, Builder> {
    public List<JourneySchedule> journeySchedules;

    public Builder() {
      // The list must be mutable because decode() calls add() on it for every tag-1 entry.
      journeySchedules = Internal.newMutableList();
    }

    /**
     * 列表
     */
    public final Builder journeySchedules(List<JourneySchedule> journeySchedules) {
      // Null elements are rejected. The caller's list object itself becomes the Builder's list
      // until build() copies it.
      Internal.checkElementsNotNull(journeySchedules);
      this.journeySchedules = journeySchedules;
      return this;
    }

    @Override
    public final JourneyScheduleListResponse build() {
      return new JourneyScheduleListResponse(journeySchedules, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyScheduleListResponse extends ProtoAdapter<JourneyScheduleListResponse> {
    ProtoAdapter_JourneyScheduleListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyScheduleListResponse.class);
    }

    @Override
    public final int encodedSize(JourneyScheduleListResponse value) {
      // Sums each element's key, length prefix and body plus the unknown bytes. For example, an
      // empty list with no unknown fields has size 0.
      return JourneySchedule.ADAPTER.asRepeated().encodedSizeWithTag(1, value.journeySchedules)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, JourneyScheduleListResponse value) throws IOException {
      JourneySchedule.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.journeySchedules);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final JourneyScheduleListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() reports -1 at the message end. Each tag-1 record adds one
      // JourneySchedule in the order it appeared.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.journeySchedules.add(JourneySchedule.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded raw according to their wire type and kept, so
            // re-encoding preserves them.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage() using the same token, which closes this nested message before
      // the result is built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final JourneyScheduleListResponse redact(JourneyScheduleListResponse value) {
      Builder builder = value.newBuilder();
      // Each element is replaced by its redacted copy through JourneySchedule's adapter, and then
      // unknown fields are cleared.
      Internal.redactElements(builder.journeySchedules, JourneySchedule.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds a list of JourneyScheduleDay messages under field tag 1 and converts it to and from
 * protobuf bytes with the Wire runtime. The nested adapter drives the byte side. decode() fills a
 * Builder one element at a time, then build() turns the list into the immutable message. encode()
 * and encodedSize() walk the same list and add the unknown fields kept from decoding. newBuilder()
 * and the adapter's redact() go the other way, copying a message back into an editable Builder.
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

public final class JourneyScheduleDayListResponse extends Message<JourneyScheduleDayListResponse, JourneyScheduleDayListResponse.Builder> {
  /**
   * Passed to the base Message in the constructor, so encoding any instance goes through this
   * single adapter.
   */
  public static final ProtoAdapter<JourneyScheduleDayListResponse> ADAPTER = new ProtoAdapter_JourneyScheduleDayListResponse();

  private static final long serialVersionUID = 0L;

  /**
   * 列表
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.JourneyScheduleDay#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<JourneyScheduleDay> journeyScheduleDays;

  public JourneyScheduleDayListResponse(List<JourneyScheduleDay> journeyScheduleDays) {
    this(journeyScheduleDays, ByteString.EMPTY);
  }

  public JourneyScheduleDayListResponse(List<JourneyScheduleDay> journeyScheduleDays, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies the list into an unmodifiable one, so later edits to the caller's or a Builder's list
    // cannot change this message; the Wire helper rejects a null list here.
    this.journeyScheduleDays = Internal.immutableCopyOf("journeyScheduleDays", journeyScheduleDays);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the Builder a mutable copy, so adding or removing elements there leaves this message's
    // immutable list untouched.
    builder.journeyScheduleDays = Internal.copyOf("journeyScheduleDays", journeyScheduleDays);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyScheduleDayListResponse)) return false;
    JourneyScheduleDayListResponse o = (JourneyScheduleDayListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && journeyScheduleDays.equals(o.journeyScheduleDays);
  }

  @Override
  public final int hashCode() {
    // hashCode is the cache field inherited from Message. Zero means not yet computed, so a
    // message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + journeyScheduleDays.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part begins with ", " and replace(0, 2, ...) swaps the first separator for the class
    // name. With an empty list the builder is empty, replace clamps to length 0, and the result is
    // "JourneyScheduleDayListResponse{}".
    if (!journeyScheduleDays.isEmpty()) builder.append(", journeyScheduleDays=").append(journeyScheduleDays);
    return builder.replace(0, 2, "JourneyScheduleDayListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyScheduleDayListResponse, Builder> {
    public List<JourneyScheduleDay> journeyScheduleDays;

    public Builder() {
      // Starts with an empty mutable list because decode() appends to it directly instead of going
      // through the setter.
      journeyScheduleDays = Internal.newMutableList();
    }

    /**
     * 列表
     */
    public final Builder journeyScheduleDays(List<JourneyScheduleDay> journeyScheduleDays) {
      // Throws if any element is null. The list is kept by reference, so the caller's later edits
      // show up in it until build() copies it.
      Internal.checkElementsNotNull(journeyScheduleDays);
      this.journeyScheduleDays = journeyScheduleDays;
      return this;
    }

    @Override
    public final JourneyScheduleDayListResponse build() {
      return new JourneyScheduleDayListResponse(journeyScheduleDays, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyScheduleDayListResponse extends ProtoAdapter<JourneyScheduleDayListResponse> {
    ProtoAdapter_JourneyScheduleDayListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyScheduleDayListResponse.class);
    }

    @Override
    public final int encodedSize(JourneyScheduleDayListResponse value) {
      // Each element counts its tag key, its length prefix and its own bytes; the raw
      // unknown-field bytes are added on top. An empty list contributes 0.
      return JourneyScheduleDay.ADAPTER.asRepeated().encodedSizeWithTag(1, value.journeyScheduleDays)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, JourneyScheduleDayListResponse value) throws IOException {
      JourneyScheduleDay.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.journeyScheduleDays);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final JourneyScheduleDayListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of the bounds opened by beginMessage(). Each tag-1
      // occurrence appends one element, so list order follows wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.journeyScheduleDays.add(JourneyScheduleDay.ADAPTER.decode(reader)); break;
          default: {
            // Tags this class does not know are read raw by their wire type and kept, so encode()
            // writes them back unchanged.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened with this token; it must come before build().
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final JourneyScheduleDayListResponse redact(JourneyScheduleDayListResponse value) {
      Builder builder = value.newBuilder();
      // Replaces each element with its own redacted form, then drops unknown fields, so the result
      // carries only declared data.
      Internal.redactElements(builder.journeyScheduleDays, JourneyScheduleDay.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

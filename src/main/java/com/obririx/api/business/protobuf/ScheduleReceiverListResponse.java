/*
 * Wraps an ordered list of ScheduleReceiver messages as one protobuf message under tag 1, using
 * the same pattern of immutable message, builder and adapter as its elements. Decode appends one
 * receiver for each tag 1 it meets, and encode writes each receiver back under tag 1 in list
 * order. Redact hands every element to ScheduleReceiver's adapter. An empty list contributes no
 * bytes to the encoding.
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

public final class ScheduleReceiverListResponse extends Message<ScheduleReceiverListResponse, ScheduleReceiverListResponse.Builder> {
  public static final ProtoAdapter<ScheduleReceiverListResponse> ADAPTER = new ProtoAdapter_ScheduleReceiverListResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.ScheduleReceiver#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ScheduleReceiver> receiverList;

  public ScheduleReceiverListResponse(List<ScheduleReceiver> receiverList) {
    this(receiverList, ByteString.EMPTY);
  }

  public ScheduleReceiverListResponse(List<ScheduleReceiver> receiverList, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stored as an unmodifiable copy, so the list passed in can change without changing this
    // message.
    this.receiverList = Internal.immutableCopyOf("receiverList", receiverList);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so a builder can add receivers without touching this message.
    builder.receiverList = Internal.copyOf("receiverList", receiverList);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScheduleReceiverListResponse)) return false;
    ScheduleReceiverListResponse o = (ScheduleReceiverListResponse) other;
    // Two responses are equal only when both their unknown bytes and their receiver lists, element
    // by element in order, match.
    return unknownFields().equals(o.unknownFields())
        && receiverList.equals(o.receiverList);
  }

  @Override
  public final int hashCode() {
    // Cached in the inherited field; zero means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + receiverList.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, so the result is "ScheduleReceiverListResponse{}".
    if (!receiverList.isEmpty()) builder.append(", receiverList=").append(receiverList);
    return builder.replace(0, 2, "ScheduleReceiverListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScheduleReceiverListResponse, Builder> {
    public List<ScheduleReceiver> receiverList;

    public Builder() {
      // An empty mutable list lets decode append receivers directly.
      receiverList = Internal.newMutableList();
    }

    public final Builder receiverList(List<ScheduleReceiver> receiverList) {
      // Rejects a null list or a null element.
      Internal.checkElementsNotNull(receiverList);
      // Keeps the caller's list itself; build makes the unmodifiable copy.
      this.receiverList = receiverList;
      return this;
    }

    @Override
    public final ScheduleReceiverListResponse build() {
      return new ScheduleReceiverListResponse(receiverList, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ScheduleReceiverListResponse extends ProtoAdapter<ScheduleReceiverListResponse> {
    ProtoAdapter_ScheduleReceiverListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ScheduleReceiverListResponse.class);
    }

    @Override
    public final int encodedSize(ScheduleReceiverListResponse value) {
      // Sums each element's tag, length prefix and body; an empty list gives 0, leaving only the
      // unknown bytes.
      return ScheduleReceiver.ADAPTER.asRepeated().encodedSizeWithTag(1, value.receiverList)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, ScheduleReceiverListResponse value) throws IOException {
      // Each receiver is written as its own tag 1 entry, in list order.
      ScheduleReceiver.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.receiverList);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final ScheduleReceiverListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Each tag-1 occurrence is one receiver, appended in wire order.
            builder.receiverList.add(ScheduleReceiver.ADAPTER.decode(reader)); break;
          }
          default: {
            // Unrecognised tags are read by wire type and kept raw for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the span opened by beginMessage, using its token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final ScheduleReceiverListResponse redact(ScheduleReceiverListResponse value) {
      Builder builder = value.newBuilder();
      // Every receiver is replaced by its redacted form, and unknown fields are then dropped.
      Internal.redactElements(builder.receiverList, ScheduleReceiver.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

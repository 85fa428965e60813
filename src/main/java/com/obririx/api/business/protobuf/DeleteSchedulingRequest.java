/*
 * Wraps a single optional 32-bit itinerary id as an immutable protobuf message, paired with a
 * Builder and a private adapter that converts it to and from the wire format. decode collects tags
 * into a Builder and calls build; newBuilder copies a message back into a Builder; both end in the
 * constructor that takes unknown field bytes. Unrecognised tags survive a decode-then-encode round
 * trip and count toward equality and hashing.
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

public final class DeleteSchedulingRequest extends Message<DeleteSchedulingRequest, DeleteSchedulingRequest.Builder> {
  public static final ProtoAdapter<DeleteSchedulingRequest> ADAPTER = new ProtoAdapter_DeleteSchedulingRequest();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ITINERARYID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer itineraryId;

  /**
   * A null id leaves the field absent, so encoding writes no tag 1 bytes for it.
   */
  public DeleteSchedulingRequest(Integer itineraryId) {
    this(itineraryId, ByteString.EMPTY);
  }

  public DeleteSchedulingRequest(Integer itineraryId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.itineraryId = itineraryId;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.itineraryId = itineraryId;
    // Unknown bytes are copied along so the rebuilt message still carries them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteSchedulingRequest)) return false;
    DeleteSchedulingRequest o = (DeleteSchedulingRequest) other;
    // Two messages with the same id but different unknown bytes compare unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(itineraryId, o.itineraryId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: id 7 gives u*37+7, with u the unknown-fields hash; since 0 marks the cache as
      // empty, a total of 0 is recomputed on each call.
      result = result * 37 + (itineraryId != null ? itineraryId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (itineraryId != null) builder.append(", itineraryId=").append(itineraryId);
    // Strips the leading ", " of the field entry; with a null id the buffer is empty, replace
    // clamps to it, and the result is DeleteSchedulingRequest{}.
    return builder.replace(0, 2, "DeleteSchedulingRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_DeleteSchedulingRequest extends ProtoAdapter<DeleteSchedulingRequest> {
    ProtoAdapter_DeleteSchedulingRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteSchedulingRequest.class);
    }

    @Override
    public final int encodedSize(DeleteSchedulingRequest value) {
      // Has to match encode exactly, because the writer uses this size for length prefixes; a null
      // id contributes 0.
      return (value.itineraryId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.itineraryId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, DeleteSchedulingRequest value) throws IOException {
      if (value.itineraryId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.itineraryId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final DeleteSchedulingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the message end; a tag 1 seen twice leaves the last
      // value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.itineraryId(ProtoAdapter.INT32.decode(reader));
            break;
          }
          default: {
            // Other tags are decoded by their wire type and kept as unknown fields instead of
            // being lost.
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
    public final DeleteSchedulingRequest redact(DeleteSchedulingRequest value) {
      Builder builder = value.newBuilder();
      // Clears only unknown fields; the itinerary id is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DeleteSchedulingRequest, Builder> {
    public Integer itineraryId;

    public Builder() {
    }

    public final Builder itineraryId(Integer itineraryId) {
      this.itineraryId = itineraryId;
      return this;
    }

    @Override
    public final DeleteSchedulingRequest build() {
      return new DeleteSchedulingRequest(itineraryId, super.buildUnknownFields());
    }
  }
}

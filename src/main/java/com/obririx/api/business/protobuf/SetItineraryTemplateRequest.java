/*
 * Carries one required 32-bit itinerary template id in a protobuf message built on Wire. build
 * refuses a builder whose id is null, and decode finishes through build, so input without tag 1
 * throws instead of producing a message. encode writes the id and then any unknown fields
 * collected by decode, keeping them across a decode and re-encode.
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
 * 设置行程模板
 */
public final class SetItineraryTemplateRequest extends Message<SetItineraryTemplateRequest, SetItineraryTemplateRequest.Builder> {
  public static final ProtoAdapter<SetItineraryTemplateRequest> ADAPTER = new ProtoAdapter_SetItineraryTemplateRequest();

  private static final long serialVersionUID = 0L;

  /**
   * This default is applied nowhere here; a missing id is an error, not 0.
   */
  public static final Integer DEFAULT_ID = 0;

  /**
   * 行程id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer id;

  public SetItineraryTemplateRequest(Integer id) {
    this(id, ByteString.EMPTY);
  }

  public SetItineraryTemplateRequest(Integer id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SetItineraryTemplateRequest)) return false;
    SetItineraryTemplateRequest o = (SetItineraryTemplateRequest) other;
    // id is compared without a null check, relying on build's requirement.
    return unknownFields().equals(o.unknownFields())
        && id.equals(o.id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + id.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", id=").append(id);
    // The id is always appended, so replace always has a leading ", " to cut; id 7 prints
    // SetItineraryTemplateRequest{id=7}.
    return builder.replace(0, 2, "SetItineraryTemplateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SetItineraryTemplateRequest, Builder> {
    public Integer id;

    public Builder() {
    }

    /**
     * 行程id
     */
    public final Builder id(Integer id) {
      this.id = id;
      return this;
    }

    @Override
    public final SetItineraryTemplateRequest build() {
      // Internal.missingRequiredFields builds the exception that names id; the builder never
      // constructs a message without an id.
      if (id == null) {
        throw Internal.missingRequiredFields(id, "id");
      }
      return new SetItineraryTemplateRequest(id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SetItineraryTemplateRequest extends ProtoAdapter<SetItineraryTemplateRequest> {
    ProtoAdapter_SetItineraryTemplateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SetItineraryTemplateRequest.class);
    }

    @Override
    public final int encodedSize(SetItineraryTemplateRequest value) {
      // For id 300 this is one tag byte plus a two-byte varint, 3 bytes, plus the length of the
      // unknown fields.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, SetItineraryTemplateRequest value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final SetItineraryTemplateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, only the last value is kept.
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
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
    public final SetItineraryTemplateRequest redact(SetItineraryTemplateRequest value) {
      // The id is kept so build's check still passes; only unknown fields are removed.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Immutable protobuf message holding one required 32-bit id on tag 1. The Builder refuses to build
 * without id, and the nested adapter decodes through that Builder, so decoding bytes that lack tag
 * 1 throws instead of producing a message. Encode writes id unconditionally and then the preserved
 * unknown bytes.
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

public final class CancelItineraryTemplateRequest extends Message<CancelItineraryTemplateRequest, CancelItineraryTemplateRequest.Builder> {
  public static final ProtoAdapter<CancelItineraryTemplateRequest> ADAPTER = new ProtoAdapter_CancelItineraryTemplateRequest();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not used by decode or build: a missing id is an error, not set to 0.
   */
  public static final Integer DEFAULT_ID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer id;

  public CancelItineraryTemplateRequest(Integer id) {
    this(id, ByteString.EMPTY);
  }

  public CancelItineraryTemplateRequest(Integer id, ByteString unknownFields) {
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
    if (!(other instanceof CancelItineraryTemplateRequest)) return false;
    CancelItineraryTemplateRequest o = (CancelItineraryTemplateRequest) other;
    // Precondition: id is non-null, as build() guarantees. equals, hashCode, encodedSize and
    // encode all use it without a null check.
    return unknownFields().equals(o.unknownFields())
        && id.equals(o.id);
  }

  @Override
  public final int hashCode() {
    // The hash is cached with 0 meaning not yet computed, so it is worked out at most once unless
    // the result is 0.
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
    // With id=42, the buffer ", id=42" becomes CancelItineraryTemplateRequest{id=42}.
    return builder.replace(0, 2, "CancelItineraryTemplateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelItineraryTemplateRequest, Builder> {
    public Integer id;

    public Builder() {
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    @Override
    public CancelItineraryTemplateRequest build() {
      if (id == null) {
        // The exception built here names the absent field, and it is what makes decoding a stream
        // without tag 1 fail.
        throw Internal.missingRequiredFields(id, "id");
      }
      return new CancelItineraryTemplateRequest(id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelItineraryTemplateRequest extends ProtoAdapter<CancelItineraryTemplateRequest> {
    ProtoAdapter_CancelItineraryTemplateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelItineraryTemplateRequest.class);
    }

    @Override
    public int encodedSize(CancelItineraryTemplateRequest value) {
      // INT32 is a varint: id=42 encodes as one tag byte plus one value byte, while a negative id
      // is sign-extended and takes ten value bytes.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelItineraryTemplateRequest value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelItineraryTemplateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A later tag 1 overwrites an earlier one, so the last value in the stream wins.
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Any other tag is read with the raw adapter for its wire type and kept verbatim, so
            // re-encoding writes it back after id.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CancelItineraryTemplateRequest redact(CancelItineraryTemplateRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // build() runs again here, so redact still needs id set; only the unknown fields are
      // removed.
      return builder.build();
    }
  }
}

/*
 * Protobuf request message carrying one optional boolean, canConsumer, under tag 1, encoded and
 * decoded through Wire. Null means the field is absent: it is neither counted nor written. A
 * decoded message without tag 1 keeps canConsumer null rather than taking DEFAULT_CANCONSUMER.
 * With no required fields, build() never fails, and unknown tags are carried through unchanged.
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

public final class CouponQueryRequest extends Message<CouponQueryRequest, CouponQueryRequest.Builder> {
  public static final ProtoAdapter<CouponQueryRequest> ADAPTER = new ProtoAdapter_CouponQueryRequest();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied by this class; an absent field stays null.
   */
  public static final Boolean DEFAULT_CANCONSUMER = false;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 1
  )
  public final Boolean canConsumer;

  public CouponQueryRequest(Boolean canConsumer) {
    this(canConsumer, ByteString.EMPTY);
  }

  public CouponQueryRequest(Boolean canConsumer, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.canConsumer = canConsumer;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.canConsumer = canConsumer;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CouponQueryRequest)) return false;
    CouponQueryRequest o = (CouponQueryRequest) other;
    // The comparison is null-safe, so two requests whose canConsumer is null are equal when their
    // unknown bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(canConsumer, o.canConsumer);
  }

  @Override
  public int hashCode() {
    // The result is cached in Message's hashCode field and recomputed while it is 0. With
    // unknown-field hash h and canConsumer true, the result is h*37 + 1231, the hash of
    // Boolean.TRUE.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (canConsumer != null ? canConsumer.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (canConsumer != null) builder.append(", canConsumer=").append(canConsumer);
    // With canConsumer null the buffer is empty. StringBuilder.replace clamps the end index to the
    // length, so the result is "CouponQueryRequest{}".
    return builder.replace(0, 2, "CouponQueryRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_CouponQueryRequest extends ProtoAdapter<CouponQueryRequest> {
    ProtoAdapter_CouponQueryRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CouponQueryRequest.class);
    }

    @Override
    public int encodedSize(CouponQueryRequest value) {
      // A present value costs 2 bytes under tag 1, one tag byte and one value byte. A null value
      // contributes nothing, leaving only the unknown bytes.
      return (value.canConsumer != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.canConsumer) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CouponQueryRequest value) throws IOException {
      if (value.canConsumer != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canConsumer);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CouponQueryRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last one read wins.
          case 1: builder.canConsumer(ProtoAdapter.BOOL.decode(reader)); break;
          // An unknown tag is decoded raw by its wire type and kept on the builder, so encode
          // writes it out again.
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
    public CouponQueryRequest redact(CouponQueryRequest value) {
      // canConsumer is not marked for redaction, so only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CouponQueryRequest, Builder> {
    public Boolean canConsumer;

    public Builder() {
    }

    public Builder canConsumer(Boolean canConsumer) {
      this.canConsumer = canConsumer;
      return this;
    }

    @Override
    public CouponQueryRequest build() {
      return new CouponQueryRequest(canConsumer, super.buildUnknownFields());
    }
  }
}

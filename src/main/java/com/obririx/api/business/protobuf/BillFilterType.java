/*
 * Defines a protobuf message with no declared fields. Every tag found when decoding is therefore
 * kept as unknown bytes and written back unchanged on encode. Size, equality and hash depend on
 * those bytes alone.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * One choice of the bill list's filter.
 */
public final class BillFilterType extends Message<BillFilterType, BillFilterType.Builder> {
  public static final ProtoAdapter<BillFilterType> ADAPTER = new ProtoAdapter_BillFilterType();

  private static final long serialVersionUID = 0L;

  /**
   * With empty unknown bytes this instance encodes to zero bytes.
   */
  public BillFilterType() {
    this(ByteString.EMPTY);
  }

  public BillFilterType(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BillFilterType)) return false;
    BillFilterType o = (BillFilterType) other;
    // Only the kept unknown bytes are compared, so any two instances decoded from identical bytes
    // are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Caches the hash of the unknown bytes in Message's hashCode field; 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is always empty, and replace on an empty builder just inserts the name, so the
    // result is always BillFilterType{}.
    return builder.replace(0, 2, "BillFilterType{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BillFilterType, Builder> {
    public Builder() {
    }

    @Override
    public BillFilterType build() {
      return new BillFilterType(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BillFilterType extends ProtoAdapter<BillFilterType> {
    ProtoAdapter_BillFilterType() {
      super(FieldEncoding.LENGTH_DELIMITED, BillFilterType.class);
    }

    @Override
    public int encodedSize(BillFilterType value) {
      // The encoded size is exactly the number of kept unknown bytes.
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BillFilterType value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BillFilterType decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        // The switch has only a default branch, so every tag is read with the raw adapter for its
        // wire type and kept as an unknown field.
        switch (tag) {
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
    public BillFilterType redact(BillFilterType value) {
      // Clearing the unknown bytes leaves nothing, so redaction always yields an empty message.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

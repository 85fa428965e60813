/*
 * Holds a protobuf message with no declared fields, so everything it carries lives in the
 * unknown-field bytes kept by Wire's Message base class. The adapter decodes every incoming field
 * into those bytes through the Builder, and encodes by writing them back unchanged, so a decode
 * and encode round trip keeps whatever the sender put there. Equality, hashing and redaction work
 * only on those bytes.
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
 * A notice of the notice list.
 */
public final class Notice extends Message<Notice, Notice.Builder> {
  public static final ProtoAdapter<Notice> ADAPTER = new ProtoAdapter_Notice();

  private static final long serialVersionUID = 0L;

  public Notice() {
    this(ByteString.EMPTY);
  }

  public Notice(ByteString unknownFields) {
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
    if (!(other instanceof Notice)) return false;
    Notice o = (Notice) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, with 0 meaning not yet
    // computed; if the bytes really hash to 0, the value is simply recomputed on each call.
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
    // Nothing is ever appended, so replacing the first two characters of the empty buffer just
    // inserts the prefix and the result is always Notice{}.
    return builder.replace(0, 2, "Notice{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Notice, Builder> {
    public Builder() {
    }

    @Override
    public Notice build() {
      return new Notice(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Notice extends ProtoAdapter<Notice> {
    ProtoAdapter_Notice() {
      super(FieldEncoding.LENGTH_DELIMITED, Notice.class);
    }

    @Override
    public int encodedSize(Notice value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Notice value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Notice decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up; every tag falls to default and
      // is stored as an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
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
    public Notice redact(Notice value) {
      // Clearing the unknown bytes leaves nothing, so a redacted Notice equals new Notice().
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

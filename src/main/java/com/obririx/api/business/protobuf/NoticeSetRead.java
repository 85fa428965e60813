/*
 * Wraps one required int64 id, tag 1, as an immutable Wire protobuf message, with a Builder that
 * refuses to build without the id and a nested adapter, exposed as ADAPTER, that sizes, writes,
 * reads and redacts it. decode reads into a Builder and ends with build(), so input lacking tag 1
 * fails to decode instead of yielding a null id. Unknown tags are kept and written back after the
 * id.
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

public final class NoticeSetRead extends Message<NoticeSetRead, NoticeSetRead.Builder> {
  public static final ProtoAdapter<NoticeSetRead> ADAPTER = new ProtoAdapter_NoticeSetRead();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long id;

  public NoticeSetRead(Long id) {
    this(id, ByteString.EMPTY);
  }

  /**
   * The constructor does not check id; only Builder.build() enforces the required field.
   */
  public NoticeSetRead(Long id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
  }

  public final NoticeSetRead.Builder newBuilder() {
    NoticeSetRead.Builder builder = new NoticeSetRead.Builder();
    builder.id = this.id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public final boolean equals(Object other) {
    if(other == this) return true;
    if(!(other instanceof NoticeSetRead)) return false;
    NoticeSetRead o = (NoticeSetRead) other;
    // id is compared, hashed and printed without a null check, relying on the required field being
    // set.
    return unknownFields().equals(o.unknownFields())
        && this.id.equals(o.id);
  }

  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.id.hashCode();
      hashCode = result;
    }
    return result;
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // id is always printed; ", id=5" becomes "NoticeSetRead{id=5}" once the leading separator is
    // replaced.
    builder.append(", id=").append(this.id);
    return builder.replace(0, 2, "NoticeSetRead{").append('}').toString();
  }

  private final static class ProtoAdapter_NoticeSetRead extends ProtoAdapter<NoticeSetRead> {
    ProtoAdapter_NoticeSetRead() {
      super(FieldEncoding.LENGTH_DELIMITED, NoticeSetRead.class);
    }

    public final int encodedSize(NoticeSetRead object) {
      // The required id is always sized and written; as an int64 varint a negative id takes ten
      // bytes.
      int result=ProtoAdapter.INT64.encodedSizeWithTag(1, object.id);
      result+=object.unknownFields().size();
      return result;
    }

    public final void encode(ProtoWriter writer, NoticeSetRead object) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, object.id);
      writer.writeBytes(object.unknownFields());
    }

    public final NoticeSetRead decode(ProtoReader reader) throws IOException {
      NoticeSetRead.Builder builder = new NoticeSetRead.Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {switch (tag) {
          case 1:
              // A repeated tag 1 leaves the last value; if tag 1 never appears, build() below
              // throws and decoding fails.
              builder.id(ProtoAdapter.INT64.decode(reader));
          break;
          default:
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
          break;}
      }
      reader.endMessage(token);
      return builder.build();
    }

    public final NoticeSetRead redact(NoticeSetRead object) {
      NoticeSetRead.Builder builder = object.newBuilder();
      // Redaction only drops unknown fields; the id itself is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<NoticeSetRead, NoticeSetRead.Builder> {
    public Long id;

    public final NoticeSetRead.Builder id(Long id) {
      this.id = id;
      return this;
    }

    public final NoticeSetRead build() {
      // A Builder whose id was never set always fails here, with an exception naming "id".
      if (id == null) {
        throw Internal.missingRequiredFields(id, "id");
      }
      return new NoticeSetRead(id, super.buildUnknownFields());
    }
  }
}

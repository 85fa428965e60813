/*
 * Carries one optional title text as a protobuf message through Wire. Builder and newBuilder
 * convert between the immutable message and a settable form and keep unknown fields. ADAPTER
 * writes the title under tag 1 when it is non-null, then any unknown fields; decoding reads tag 1
 * into the title and keeps every other tag as unknown.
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
 * A divider in a journey's detail, with an optional title.
 */
public final class DividerItem extends Message<DividerItem, DividerItem.Builder> {
  public static final ProtoAdapter<DividerItem> ADAPTER = new ProtoAdapter_DividerItem();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not applied by the constructor. A null title stays null and is not encoded,
   * while an empty title is non-null and is written.
   */
  public static final String DEFAULT_TITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  public DividerItem(String title) {
    this(title, ByteString.EMPTY);
  }

  public DividerItem(String title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DividerItem)) return false;
    DividerItem o = (DividerItem) other;
    // A null title equals only another null title, and unknown fields must match too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null title adds 0. A computed total of 0 is not cached, because 0 marks the cache as
      // empty.
      result = result * 37 + (title != null ? title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    // A null title gives "DividerItem{}"; a title "Day 2" gives "DividerItem{title=Day 2}".
    return builder.replace(0, 2, "DividerItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DividerItem, Builder> {
    public String title;

    public Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public DividerItem build() {
      return new DividerItem(title, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DividerItem extends ProtoAdapter<DividerItem> {
    ProtoAdapter_DividerItem() {
      super(FieldEncoding.LENGTH_DELIMITED, DividerItem.class);
    }

    @Override
    public int encodedSize(DividerItem value) {
      // An empty title still costs 1 key byte plus a 0 length byte, 2 bytes in all, while a null
      // title costs 0.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DividerItem value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DividerItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 appears more than once, each read overwrites the title, so the last one wins.
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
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
    public DividerItem redact(DividerItem value) {
      Builder builder = value.newBuilder();
      // The title is kept and only unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds one option as an immutable message of a title string, a value string and a selected flag,
 * each of which may be null. Builder collects the three values and build() makes the message;
 * newBuilder() copies a message back together with its unknown fields. The nested adapter writes
 * only non-null fields under tags 1 to 3 and reads them back in any order. It keeps unrecognised
 * tags as unknown fields and writes them out again after the known ones.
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
 * A choice of a select or checkbox item.
 */
public final class ItineraryItemOption extends Message<ItineraryItemOption, ItineraryItemOption.Builder> {
  public static final ProtoAdapter<ItineraryItemOption> ADAPTER = new ProtoAdapter_ItineraryItemOption();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_VALUE = "";

  /**
   * Not applied by this class: a decoded option with no tag 3 has selected null rather than false,
   * so code reading it decides how null counts.
   */
  public static final Boolean DEFAULT_SELECTED = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean selected;

  public ItineraryItemOption(String title, String value, Boolean selected) {
    this(title, value, selected, ByteString.EMPTY);
  }

  public ItineraryItemOption(String title, String value, Boolean selected, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.value = value;
    this.selected = selected;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.value = value;
    builder.selected = selected;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItineraryItemOption)) return false;
    ItineraryItemOption o = (ItineraryItemOption) other;
    // Two options with equal title, value and selected still differ if their unknown bytes differ.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(value, o.value)
        && Internal.equals(selected, o.selected);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      // Boolean.hashCode gives 1231 for true and 1237 for false, while a null field adds 0.
      result = result * 37 + (selected != null ? selected.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (value != null) builder.append(", value=").append(value);
    if (selected != null) builder.append(", selected=").append(selected);
    // With only selected=true set this yields ItineraryItemOption{selected=true}; strings are
    // appended without quotes or escaping.
    return builder.replace(0, 2, "ItineraryItemOption{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItineraryItemOption, Builder> {
    public String title;

    public String value;

    public Boolean selected;

    public Builder() {
    }

    /**
     * Setters return the builder for chaining and accept null, which leaves that field out of the
     * encoding.
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder selected(Boolean selected) {
      this.selected = selected;
      return this;
    }

    @Override
    public ItineraryItemOption build() {
      return new ItineraryItemOption(title, value, selected, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItineraryItemOption extends ProtoAdapter<ItineraryItemOption> {
    ProtoAdapter_ItineraryItemOption() {
      super(FieldEncoding.LENGTH_DELIMITED, ItineraryItemOption.class);
    }

    @Override
    public int encodedSize(ItineraryItemOption value) {
      // Sizes match encode: title "a" costs 1 tag byte + 1 length byte + 1 data byte = 3, and
      // selected true costs 2, so together 5 bytes plus unknown fields.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) : 0)
          + (value.selected != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.selected) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItineraryItemOption value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      if (value.value != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      if (value.selected != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.selected);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItineraryItemOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order, and a repeated tag overwrites the earlier value because
      // each case calls the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.selected(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw by their wire encoding and stored, so encode can
            // write them back.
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
    public ItineraryItemOption redact(ItineraryItemOption value) {
      // No field here is marked redacted, so only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

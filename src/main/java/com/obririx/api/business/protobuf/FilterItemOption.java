/*
 * Holds a filter choice made of four optional scalars: a title, a min and a max value as strings,
 * and a selected flag. It converts them to and from protobuf bytes under tags 1 to 4. A null field
 * means absent, and encode, encodedSize, equals, hashCode and toString all skip it or treat it
 * that way. The nested adapter decodes through a Builder and keeps unrecognised tags as unknown
 * fields. newBuilder copies every field back, so a message can be changed and rebuilt.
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

public final class FilterItemOption extends Message<FilterItemOption, FilterItemOption.Builder> {
  public static final ProtoAdapter<FilterItemOption> ADAPTER = new ProtoAdapter_FilterItemOption();

  /**
   * A reader of an absent field can fall back to this value. The constructor does not apply it, so
   * absent fields stay null in the message.
   */
  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_MINVALUE = "";

  public static final String DEFAULT_MAXVALUE = "";

  public static final Boolean DEFAULT_SELECTED = false;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String minValue;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String maxValue;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean selected;

  public FilterItemOption(String title, String minValue, String maxValue, Boolean selected) {
    this(title, minValue, maxValue, selected, ByteString.EMPTY);
  }

  /**
   * No field is checked here. Any of the four may be null, which encodes as that field being
   * absent.
   */
  public FilterItemOption(String title, String minValue, String maxValue, Boolean selected, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.selected = selected;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.minValue = minValue;
    builder.maxValue = maxValue;
    builder.selected = selected;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FilterItemOption)) return false;
    FilterItemOption o = (FilterItemOption) other;
    // Internal.equals handles nulls, so two messages whose title is null on both sides are equal.
    // Unknown fields must also match byte for byte.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(minValue, o.minValue)
        && Internal.equals(maxValue, o.maxValue)
        && Internal.equals(selected, o.selected);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, so the same values in
      // different fields give different results. A null field adds 0.
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (minValue != null ? minValue.hashCode() : 0);
      result = result * 37 + (maxValue != null ? maxValue.hashCode() : 0);
      result = result * 37 + (selected != null ? selected.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (minValue != null) builder.append(", minValue=").append(minValue);
    if (maxValue != null) builder.append(", maxValue=").append(maxValue);
    if (selected != null) builder.append(", selected=").append(selected);
    // With every field null the builder is empty and this gives "FilterItemOption{}". Otherwise
    // the leading ", " is replaced, so a title "A" alone gives "FilterItemOption{title=A}".
    return builder.replace(0, 2, "FilterItemOption{").append('}').toString();
  }

  /**
   * All fields start null, so a field never set stays absent in the built message.
   */
  public static final class Builder extends Message.Builder<FilterItemOption, Builder> {
    public String title;

    public String minValue;

    public String maxValue;

    public Boolean selected;

    public Builder() {
    }

    public final Builder title(String title) {
      this.title = title;
      return this;
    }

    public final Builder minValue(String minValue) {
      this.minValue = minValue;
      return this;
    }

    public final Builder maxValue(String maxValue) {
      this.maxValue = maxValue;
      return this;
    }

    public final Builder selected(Boolean selected) {
      this.selected = selected;
      return this;
    }

    @Override
    public final FilterItemOption build() {
      // No field is required, so an empty builder builds a message with all four fields null.
      return new FilterItemOption(title, minValue, maxValue, selected, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FilterItemOption extends ProtoAdapter<FilterItemOption> {
    ProtoAdapter_FilterItemOption() {
      super(FieldEncoding.LENGTH_DELIMITED, FilterItemOption.class);
    }

    @Override
    public final int encodedSize(FilterItemOption value) {
      // Must match what encode writes. For title "ab", one key byte, one length byte and two bytes
      // of text give 4. selected, true or false, adds 2: one key byte and one varint byte.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + (value.minValue != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.minValue) : 0)
          + (value.maxValue != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.maxValue) : 0)
          + (value.selected != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.selected) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, FilterItemOption value) throws IOException {
      // Fields go out in tag order, each only when non-null, followed by the unknown bytes kept
      // from decoding.
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      if (value.minValue != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.minValue);
      if (value.maxValue != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.maxValue);
      if (value.selected != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.selected);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final FilterItemOption decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1 at the end of this message's bounds.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats on the wire, each later value replaces the earlier one through the
          // builder setter.
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.minValue(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.maxValue(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.selected(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read by wire type and stored, so they survive a decode and
            // re-encode round trip.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final FilterItemOption redact(FilterItemOption value) {
      Builder builder = value.newBuilder();
      // No field is redacted here, so only unknown fields are removed and the four values are
      // kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

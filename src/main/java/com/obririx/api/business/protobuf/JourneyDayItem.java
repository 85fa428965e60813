/*
 * Carries one optional day string under tag 1 as a Wire protobuf message. ADAPTER encodes and
 * decodes it, Builder collects the value, and newBuilder turns a message back into a builder that
 * build can make a message from again. A null day is neither written nor counted in the size, so
 * decoding gives null again and not DEFAULT_DAY.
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
 * The day heading in a journey's detail.
 */
public final class JourneyDayItem extends Message<JourneyDayItem, JourneyDayItem.Builder> {
  public static final ProtoAdapter<JourneyDayItem> ADAPTER = new ProtoAdapter_JourneyDayItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_DAY = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String day;

  public JourneyDayItem(String day) {
    this(day, ByteString.EMPTY);
  }

  public JourneyDayItem(String day, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The day is stored as given, and null is allowed and means absent.
    this.day = day;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.day = day;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyDayItem)) return false;
    JourneyDayItem o = (JourneyDayItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(day, o.day);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null day adds 0. For example, with unknown-field hash h and day "a", the result is h *
      // 37 + 97.
      result = result * 37 + (day != null ? day.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With a null day the builder stays empty, and the replace below yields just
    // "JourneyDayItem{}".
    if (day != null) builder.append(", day=").append(day);
    return builder.replace(0, 2, "JourneyDayItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyDayItem, Builder> {
    public String day;

    public Builder() {
    }

    public Builder day(String day) {
      this.day = day;
      return this;
    }

    @Override
    public JourneyDayItem build() {
      return new JourneyDayItem(day, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyDayItem extends ProtoAdapter<JourneyDayItem> {
    ProtoAdapter_JourneyDayItem() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyDayItem.class);
    }

    @Override
    public int encodedSize(JourneyDayItem value) {
      // For example, day "Day 1" costs one tag byte, one length byte and five UTF-8 bytes, 7 in
      // all, while a null day costs nothing.
      return (value.day != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.day) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JourneyDayItem value) throws IOException {
      if (value.day != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.day);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JourneyDayItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 occurs more than once, each call overwrites the last, so the final value on
          // the wire wins.
          case 1: builder.day(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // This closes the length-delimited span opened by beginMessage, and the token ties the two
      // calls together.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public JourneyDayItem redact(JourneyDayItem value) {
      Builder builder = value.newBuilder();
      // The day has no redaction of its own, so the only change is that unknown fields are
      // dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

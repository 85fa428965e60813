/*
 * Carries two independent optional strings, an icon under tag 1 and a title under tag 2, as a Wire
 * protobuf message. ADAPTER turns it into bytes and back, Builder collects the fields, and
 * newBuilder turns a message back into a builder. Either string may be null; a null string is
 * skipped on encode and stays null after decoding. Unknown tags are kept and written after the
 * known fields, so they survive a round trip.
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
 * A line with an icon and a title in a journey's detail.
 */
public final class JourneyIconTitleItem extends Message<JourneyIconTitleItem, JourneyIconTitleItem.Builder> {
  public static final ProtoAdapter<JourneyIconTitleItem> ADAPTER = new ProtoAdapter_JourneyIconTitleItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ICON = "";

  public static final String DEFAULT_TITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String icon;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  public JourneyIconTitleItem(String icon, String title) {
    this(icon, title, ByteString.EMPTY);
  }

  public JourneyIconTitleItem(String icon, String title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.icon = icon;
    // Both strings are stored as given, with no checks on their content.
    this.title = title;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.icon = icon;
    builder.title = title;
    // Unknown fields carry over to the builder, so a message rebuilt from it encodes the same
    // extra bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyIconTitleItem)) return false;
    JourneyIconTitleItem o = (JourneyIconTitleItem) other;
    // All three parts must match: unknown bytes, icon and title, where a null only equals a null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(icon, o.icon)
        && Internal.equals(title, o.title);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      // The icon is mixed in before the title, so icon "a" with title "b" hashes differently from
      // icon "b" with title "a".
      result = result * 37 + (title != null ? title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (icon != null) builder.append(", icon=").append(icon);
    if (title != null) builder.append(", title=").append(title);
    // For example, a null icon with title "Go" prints "JourneyIconTitleItem{title=Go}", with no
    // icon part.
    return builder.replace(0, 2, "JourneyIconTitleItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyIconTitleItem, Builder> {
    public String icon;

    public String title;

    public Builder() {
    }

    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public JourneyIconTitleItem build() {
      return new JourneyIconTitleItem(icon, title, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyIconTitleItem extends ProtoAdapter<JourneyIconTitleItem> {
    ProtoAdapter_JourneyIconTitleItem() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyIconTitleItem.class);
    }

    @Override
    public int encodedSize(JourneyIconTitleItem value) {
      // Each set string costs a tag byte, a length varint and its UTF-8 bytes. Icon "i" and title
      // "Go" give 3 + 4 = 7 bytes plus the unknown fields.
      return (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JourneyIconTitleItem value) throws IOException {
      // The fields are written in tag order, but decode accepts them in any order.
      if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JourneyIconTitleItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
          // As with tag 1, a second tag-2 field replaces the first.
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Unrecognised tags are stored with their wire type so that encode can copy them out
            // again unchanged.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public JourneyIconTitleItem redact(JourneyIconTitleItem value) {
      Builder builder = value.newBuilder();
      // Both strings are kept as they are, and only the unknown fields are cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

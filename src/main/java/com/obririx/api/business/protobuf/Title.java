/*
 * Holds an immutable protobuf message that pairs an optional Image icon (tag 1) with an optional
 * title string (tag 2), plus any unrecognized fields read from the wire. ADAPTER.decode fills a
 * Builder tag by tag and then builds it. encode and encodedSize walk the same fields in tag order
 * and append the retained unknown bytes, so those bytes survive a decode and re-encode round trip.
 * newBuilder copies a message back into a Builder; redact uses it to redact the nested icon and
 * drop the unknown fields.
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

public final class Title extends Message<Title, Title.Builder> {
  public static final ProtoAdapter<Title> ADAPTER = new ProtoAdapter_Title();

  private static final long serialVersionUID = 0L;

  /**
   * A title absent on the wire stays null and is not replaced by this value, so callers that want
   * the proto default must read the constant themselves.
   */
  public static final String DEFAULT_TITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.Image#ADAPTER"
  )
  public final Image icon;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  public Title(Image icon, String title) {
    this(icon, title, ByteString.EMPTY);
  }

  public Title(Image icon, String title, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.icon = icon;
    this.title = title;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.icon = icon;
    builder.title = title;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Title)) return false;
    Title o = (Title) other;
    // Unknown fields take part in equality, so two messages with equal icon and title but
    // different retained unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(icon, o.icon)
        && Internal.equals(title, o.title);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose hash happens to come out as 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (icon != null) builder.append(", icon=").append(icon);
    if (title != null) builder.append(", title=").append(title);
    // Each present field adds a ", " prefix, and the first prefix is replaced by "Title{". For
    // example, a null icon and title "A" give "Title{title=A}". With no fields set, the builder is
    // empty and the result is "Title{}".
    return builder.replace(0, 2, "Title{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Title, Builder> {
    public Image icon;

    public String title;

    public Builder() {
    }

    public final Builder icon(Image icon) {
      this.icon = icon;
      return this;
    }

    public final Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public final Title build() {
      return new Title(icon, title, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Title extends ProtoAdapter<Title> {
    ProtoAdapter_Title() {
      super(FieldEncoding.LENGTH_DELIMITED, Title.class);
    }

    @Override
    public final int encodedSize(Title value) {
      // For example, icon null and title "Hi" with no unknown fields cost 1 key byte + 1 length
      // byte + 2 bytes = 4. Null fields add nothing, matching encode.
      return (value.icon != null ? Image.ADAPTER.encodedSizeWithTag(1, value.icon) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Title value) throws IOException {
      if (value.icon != null) Image.ADAPTER.encodeWithTag(writer, 1, value.icon);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      // Retained unknown fields are written after the known ones, unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final Title decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. If a tag repeats, the later value
      // replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.icon(Image.ADAPTER.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognized tag is read with the raw adapter for its wire type and kept, so
            // encode can write it back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final Title redact(Title value) {
      Builder builder = value.newBuilder();
      // Only the nested icon is redacted; the title string is kept as is.
      if (builder.icon != null) builder.icon = Image.ADAPTER.redact(builder.icon);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

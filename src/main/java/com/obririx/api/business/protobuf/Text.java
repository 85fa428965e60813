/*
 * A message holding one optional string, content, at tag 1, with the adapter that turns it into
 * protobuf bytes and back. A null content means the field is absent: encode writes nothing for it,
 * decode leaves it null when tag 1 never appears, and toString omits it.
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

public final class Text extends Message<Text, Text.Builder> {
  public static final ProtoAdapter<Text> ADAPTER = new ProtoAdapter_Text();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONTENT = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String content;

  public Text(String content) {
    this(content, ByteString.EMPTY);
  }

  /**
   * content is stored as given, null included, since the field is optional.
   */
  public Text(String content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.content = content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.content = content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Text)) return false;
    Text o = (Text) other;
    // Internal.equals treats two null contents as equal, and kept unknown fields must match as
    // well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(content, o.content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With content null the buffer stays empty and the result is "Text{}"; with content "hi" it is
    // "Text{content=hi}".
    if (content != null) builder.append(", content=").append(content);
    return builder.replace(0, 2, "Text{").append('}').toString();
  }

  private static final class ProtoAdapter_Text extends ProtoAdapter<Text> {
    ProtoAdapter_Text() {
      super(FieldEncoding.LENGTH_DELIMITED, Text.class);
    }

    @Override
    public int encodedSize(Text value) {
      // For example, content "hi" costs 1 tag byte, 1 length byte and 2 bytes of UTF-8, so 4 in
      // all. An empty string still costs 2, while null costs 0.
      return (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Text value) throws IOException {
      // Skipping null means a Text with null content and no unknown fields encodes to zero bytes.
      // Decoding those zero bytes gives back a Text with null content.
      if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Text decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value, so the last content read wins.
          case 1: builder.content(ProtoAdapter.STRING.decode(reader)); break;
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
    public Text redact(Text value) {
      // Only unknown fields are dropped; content is kept because it is not marked for redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<Text, Builder> {
    public String content;

    public Builder() {
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public Text build() {
      return new Text(content, super.buildUnknownFields());
    }
  }
}

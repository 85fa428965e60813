/*
 * Carries an optional title and content string as protobuf fields 1 and 2, held in final fields on
 * each instance. Values come in through the constructors or the mutable Builder, and newBuilder
 * copies an instance back into a Builder for edits. The private adapter writes non-null fields in
 * tag order followed by the unknown-field bytes, and decodes by filling a Builder, keeping tags it
 * does not know so a round trip preserves them.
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
 * A titled note on a price.
 */
public final class PriceExtraInfo extends Message<PriceExtraInfo, PriceExtraInfo.Builder> {
  public static final ProtoAdapter<PriceExtraInfo> ADAPTER = new ProtoAdapter_PriceExtraInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructors or the Builder; an unset field
   * stays null and is left off the wire, and readers can fall back to these empty strings.
   */
  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_CONTENT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  public PriceExtraInfo(String title, String content) {
    this(title, content, ByteString.EMPTY);
  }

  /**
   * A null title or content marks that field as absent; the unknown bytes are handed to Message
   * and written out again by encode.
   */
  public PriceExtraInfo(String title, String content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.content = content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.content = content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PriceExtraInfo)) return false;
    PriceExtraInfo o = (PriceExtraInfo) other;
    // Unknown bytes count toward equality, so two notes with the same text differ if one was
    // decoded with extra fields; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(content, o.content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, so swapping title and
      // content gives a different result; a null field adds 0.
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (content != null) builder.append(", content=").append(content);
    // Each present field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // one for the prefix: title "A" alone gives PriceExtraInfo{title=A}, and no fields give
    // PriceExtraInfo{}.
    return builder.replace(0, 2, "PriceExtraInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PriceExtraInfo, Builder> {
    public String title;

    public String content;

    public Builder() {
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public PriceExtraInfo build() {
      return new PriceExtraInfo(title, content, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PriceExtraInfo extends ProtoAdapter<PriceExtraInfo> {
    ProtoAdapter_PriceExtraInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PriceExtraInfo.class);
    }

    @Override
    public int encodedSize(PriceExtraInfo value) {
      // Must match exactly what encode writes, because an enclosing message uses this as the
      // length prefix; title "abc" costs 1 tag byte, 1 length byte and 3 bytes of text, 5 in all.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PriceExtraInfo value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PriceExtraInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats in the input, the later value replaces the earlier one in the
          // Builder.
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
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
    public PriceExtraInfo redact(PriceExtraInfo value) {
      // Neither field is marked redacted, so only the unknown bytes are removed and title and
      // content stay as they were.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

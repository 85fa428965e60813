/*
 * Immutable protobuf message on the Wire runtime holding two optional strings, title (tag 1) and
 * url (tag 2). A field absent from the input stays null and is skipped when encoding. The Builder
 * and newBuilder convert between editable and frozen forms. The nested ADAPTER encodes and
 * decodes, keeping unrecognised tags as unknownFields so they are written back unchanged.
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
 * A guide's own story: a page shown in the browser under its title.
 */
public final class Article extends Message<Article, Article.Builder> {
  public static final ProtoAdapter<Article> ADAPTER = new ProtoAdapter_Article();

  private static final long serialVersionUID = 0L;

  /**
   * Exposed defaults only; nothing in this class substitutes them for a null title or url.
   */
  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  public Article(String title, String url) {
    this(title, url, ByteString.EMPTY);
  }

  public Article(String title, String url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.url = url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.url = url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Article)) return false;
    Article o = (Article) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && Internal.equals(url, o.url);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field; 0 means not yet computed, so a hash that really is 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (url != null) builder.append(", url=").append(url);
    // Example: title "Hi" and null url give ", title=Hi". replace(0, 2, ...) turns that into
    // "Article{title=Hi", and the closing brace is then appended.
    return builder.replace(0, 2, "Article{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Article, Builder> {
    public String title;

    public String url;

    public Builder() {
    }

    /**
     * Setters do no checks; null just marks the field absent.
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override
    public Article build() {
      return new Article(title, url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Article extends ProtoAdapter<Article> {
    ProtoAdapter_Article() {
      super(FieldEncoding.LENGTH_DELIMITED, Article.class);
    }

    @Override
    public int encodedSize(Article value) {
      // Each string costs one key byte, a length varint and its UTF-8 bytes. For example, title
      // "Hi" with a null url and no unknown fields gives 1 + 1 + 2 = 4.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Article value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Article decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the message end. A repeated tag overwrites the earlier value, so the
      // last title or url read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          // Unrecognised tags are read by their wire encoding and kept, so re-encoding preserves
          // them.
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
    public Article redact(Article value) {
      // Neither string is redacted, so redaction only strips the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

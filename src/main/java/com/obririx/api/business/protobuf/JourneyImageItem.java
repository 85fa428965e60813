/*
 * Describes an image by an optional URL (tag 1), optional int32 width and height (tags 2 and 3),
 * and an optional action URL string (tag 4), as a Wire protobuf message. ADAPTER encodes and
 * decodes it, Builder gathers the fields, and newBuilder and build move values between the message
 * and a builder. Every field may be null, meaning absent: it is skipped on encode and stays null
 * after decoding. Unrecognised tags are kept as unknown fields and re-emitted after the known
 * ones.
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
 * An image in a journey's detail with its size in pixels; actionUrl is set where a tap leads on.
 */
public final class JourneyImageItem extends Message<JourneyImageItem, JourneyImageItem.Builder> {
  public static final ProtoAdapter<JourneyImageItem> ADAPTER = new ProtoAdapter_JourneyImageItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_URL = "";

  public static final Integer DEFAULT_WIDTH = 0;

  public static final Integer DEFAULT_HEIGHT = 0;

  public static final String DEFAULT_ACTIONURL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer width;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer height;

  /**
   * A null action URL is simply absent on the wire; the other fields do not depend on it.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  public JourneyImageItem(String url, Integer width, Integer height, String actionUrl) {
    this(url, width, height, actionUrl, ByteString.EMPTY);
  }

  public JourneyImageItem(String url, Integer width, Integer height, String actionUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.width = width;
    this.height = height;
    // All four values are stored unchecked, so any combination of nulls and any int values are
    // accepted.
    this.actionUrl = actionUrl;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.width = width;
    builder.height = height;
    builder.actionUrl = actionUrl;
    builder.addUnknownFields(unknownFields());
    // The builder starts from this item's values and unknown fields, so changing one field and
    // calling build keeps the rest.
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyImageItem)) return false;
    JourneyImageItem o = (JourneyImageItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(url, o.url)
        && Internal.equals(width, o.width)
        && Internal.equals(height, o.height)
        && Internal.equals(actionUrl, o.actionUrl);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (height != null ? height.hashCode() : 0);
      // Each field is mixed in by multiplying by 37 and adding its hash, or 0 for null, in tag
      // order. The result is cached in the inherited hashCode field, where 0 means not yet
      // computed.
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (url != null) builder.append(", url=").append(url);
    if (width != null) builder.append(", width=").append(width);
    if (height != null) builder.append(", height=").append(height);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    // For example, url "u", null sizes and action URL "a" print "JourneyImageItem{url=u,
    // actionUrl=a}".
    return builder.replace(0, 2, "JourneyImageItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyImageItem, Builder> {
    public String url;

    public Integer width;

    public Integer height;

    public String actionUrl;

    public Builder() {
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public Builder height(Integer height) {
      this.height = height;
      return this;
    }

    /**
     * Like the other setters, it returns this builder so calls can be chained before build.
     */
    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    @Override
    public JourneyImageItem build() {
      return new JourneyImageItem(url, width, height, actionUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyImageItem extends ProtoAdapter<JourneyImageItem> {
    ProtoAdapter_JourneyImageItem() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyImageItem.class);
    }

    @Override
    public int encodedSize(JourneyImageItem value) {
      // This has to agree with encode. For example, url "u" (3 bytes), width 640 (3), height 480
      // (3) and action URL "ab" (4) add up to 13 bytes before any unknown fields.
      return (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) : 0)
          + (value.width != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.width) : 0)
          + (value.height != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.height) : 0)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JourneyImageItem value) throws IOException {
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      if (value.width != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      if (value.height != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.height);
      // Unknown fields are written last, after tag 4, whatever order they arrived in.
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JourneyImageItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.height(ProtoAdapter.INT32.decode(reader)); break;
          // As with the other singular fields, a repeated tag 4 overwrites the earlier action URL.
          case 4: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // The raw value is kept with its tag and wire type, so a later encode writes it back
            // unchanged.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public JourneyImageItem redact(JourneyImageItem value) {
      Builder builder = value.newBuilder();
      // None of the four fields is redacted, so the copy differs from the input only by having no
      // unknown fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

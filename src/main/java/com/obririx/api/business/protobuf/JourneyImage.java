/*
 * Describes an image by an optional URL string (tag 1) and optional width and height as protobuf
 * int32 values (tags 2 and 3), encoded and decoded by ADAPTER through the Wire library. Builder
 * gathers fields during decoding or edits, and newBuilder copies a message back into one. Sizes
 * are boxed Integers, so null means absent: a null field is skipped on encode and stays null after
 * decoding. Unknown tags are kept and written back after the known fields.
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
 * An image of a journey with its size in pixels.
 */
public final class JourneyImage extends Message<JourneyImage, JourneyImage.Builder> {
  public static final ProtoAdapter<JourneyImage> ADAPTER = new ProtoAdapter_JourneyImage();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_URL = "";

  public static final Integer DEFAULT_WIDTH = 0;

  public static final Integer DEFAULT_HEIGHT = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  /**
   * Because the field is boxed, null can mean absent; a width of 0 set on purpose is still
   * written, since only null is skipped.
   */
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

  public JourneyImage(String url, Integer width, Integer height) {
    this(url, width, height, ByteString.EMPTY);
  }

  public JourneyImage(String url, Integer width, Integer height, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.width = width;
    // The values are stored as given, with no range check, so zero or negative sizes are accepted.
    this.height = height;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.width = width;
    builder.height = height;
    // The builder starts with the same unknown fields, so a rebuilt image re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyImage)) return false;
    JourneyImage o = (JourneyImage) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(url, o.url)
        && Internal.equals(width, o.width)
        && Internal.equals(height, o.height);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      // The fields are mixed in the order url, width, height, and each null adds 0 before the next
      // multiply by 37.
      result = result * 37 + (height != null ? height.hashCode() : 0);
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
    // For example, url "u" with width 640 and a null height prints "JourneyImage{url=u,
    // width=640}".
    return builder.replace(0, 2, "JourneyImage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyImage, Builder> {
    public String url;

    public Integer width;

    public Integer height;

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

    @Override
    public JourneyImage build() {
      return new JourneyImage(url, width, height, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyImage extends ProtoAdapter<JourneyImage> {
    ProtoAdapter_JourneyImage() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyImage.class);
    }

    @Override
    public int encodedSize(JourneyImage value) {
      // An int32 is sent as a varint. Width 640 costs one tag byte plus two varint bytes, 3 in
      // all, while a negative int32 takes a 10-byte varint.
      return (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) : 0)
          + (value.width != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.width) : 0)
          + (value.height != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.height) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JourneyImage value) throws IOException {
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      // Only null is skipped, so explicit zeros are sent; decoding them gives 0 rather than null.
      if (value.width != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.width);
      if (value.height != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.height);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JourneyImage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          // A second occurrence of a tag replaces the earlier value, so the last one on the wire
          // wins.
          case 2: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.height(ProtoAdapter.INT32.decode(reader)); break;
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
    public JourneyImage redact(JourneyImage value) {
      Builder builder = value.newBuilder();
      // No field is redacted, so the URL and the sizes stay and only the unknown fields are
      // removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

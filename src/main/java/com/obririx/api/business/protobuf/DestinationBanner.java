/*
 * Holds a destination header as an immutable Wire protobuf message with an id, a name, intro text
 * and a list of image strings, none of them required. Builder gathers the values, and build()
 * wraps them together with any retained unknown fields. The private adapter writes the set fields
 * plus the unknown bytes, and decodes by filling a Builder tag by tag. Both newBuilder and redact
 * work from a copy of the message's values, so neither alters the original.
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
import java.util.List;

import okio.ByteString;

/**
 * 目的头部
 */

public final class DestinationBanner extends Message<DestinationBanner, DestinationBanner.Builder> {
  public static final ProtoAdapter<DestinationBanner> ADAPTER = new ProtoAdapter_DestinationBanner();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_DESTINATIONID = 0;

  public static final String DEFAULT_DESTINATIONNAME = "";

  public static final String DEFAULT_INTRO = "";

  /**
   * Encoded as INT32, so under the protobuf varint rule a negative id takes ten bytes on the wire.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer destinationId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String destinationName;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String intro;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> images;

  public DestinationBanner(Integer destinationId, String destinationName, String intro,
      List<String> images) {
    this(destinationId, destinationName, intro, images, ByteString.EMPTY);
  }

  public DestinationBanner(Integer destinationId, String destinationName, String intro,
      List<String> images, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.destinationId = destinationId;
    this.destinationName = destinationName;
    this.intro = intro;
    // Makes an immutable copy, so the message's images cannot change after construction.
    this.images = Internal.immutableCopyOf("images", images);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.destinationId = destinationId;
    builder.destinationName = destinationName;
    builder.intro = intro;
    builder.images = Internal.copyOf("images", images);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DestinationBanner)) return false;
    DestinationBanner o = (DestinationBanner) other;
    // Every scalar goes through Internal.equals because any of them may be null here; images never
    // is.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(destinationId, o.destinationId)
        && Internal.equals(destinationName, o.destinationName)
        && Internal.equals(intro, o.intro)
        && images.equals(o.images);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (destinationId != null ? destinationId.hashCode() : 0);
      result = result * 37 + (destinationName != null ? destinationName.hashCode() : 0);
      result = result * 37 + (intro != null ? intro.hashCode() : 0);
      result = result * 37 + images.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (destinationId != null) builder.append(", destinationId=").append(destinationId);
    if (destinationName != null) builder.append(", destinationName=").append(destinationName);
    if (intro != null) builder.append(", intro=").append(intro);
    if (!images.isEmpty()) builder.append(", images=").append(images);
    // With nothing set and no images the buffer is empty, and replace on the empty range still
    // gives "DestinationBanner{}".
    return builder.replace(0, 2, "DestinationBanner{").append('}').toString();
  }

  private static final class ProtoAdapter_DestinationBanner extends ProtoAdapter<DestinationBanner> {
    ProtoAdapter_DestinationBanner() {
      super(FieldEncoding.LENGTH_DELIMITED, DestinationBanner.class);
    }

    @Override
    public int encodedSize(DestinationBanner value) {
      // Must match encode byte for byte; null scalars contribute 0 and each image adds its own tag
      // key, length prefix and UTF-8 bytes.
      return (value.destinationId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.destinationId) : 0)
          + (value.destinationName != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.destinationName) : 0)
          + (value.intro != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.intro) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.images)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DestinationBanner value) throws IOException {
      if (value.destinationId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.destinationId);
      if (value.destinationName != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.destinationName);
      if (value.intro != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.intro);
      // Each image is written as its own tag-4 record, in list order.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.images);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DestinationBanner decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.destinationId(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.destinationName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.intro(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated strings arrive one per tag-4 record and are appended in the order read.
          case 4: builder.images.add(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read by its wire type and kept as an unknown field, which
            // encode writes after the known fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Never throws for missing fields, because this message has no required ones.
      return builder.build();
    }

    @Override
    public DestinationBanner redact(DestinationBanner value) {
      // No field is marked for redaction, so redact only drops unknown fields and keeps every
      // known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DestinationBanner, Builder> {
    public Integer destinationId;

    public String destinationName;

    public String intro;

    public List<String> images;

    public Builder() {
      // Starts images empty and mutable so decode can append without calling the setter.
      images = Internal.newMutableList();
    }

    public Builder destinationId(Integer destinationId) {
      this.destinationId = destinationId;
      return this;
    }

    public Builder destinationName(String destinationName) {
      this.destinationName = destinationName;
      return this;
    }

    public Builder intro(String intro) {
      this.intro = intro;
      return this;
    }

    public Builder images(List<String> images) {
      // Rejects null elements, then keeps the caller's list; build() makes the immutable copy.
      Internal.checkElementsNotNull(images);
      this.images = images;
      return this;
    }

    @Override
    public DestinationBanner build() {
      return new DestinationBanner(destinationId, destinationName, intro, images, super.buildUnknownFields());
    }
  }
}

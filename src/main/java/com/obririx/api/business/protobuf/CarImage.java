/*
 * Defines an immutable protobuf message for one car image: a required CarImageType plus an
 * optional url, width and height. The Builder enforces the required field in build(). Because
 * decode ends by calling build(), input without a usable imageType fails there. The adapter always
 * writes imageType first, then the non-null optional fields and the raw unknown-field bytes. Car
 * holds a list of these messages and delegates their encoding and redaction to ADAPTER.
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

public final class CarImage extends Message<CarImage, CarImage.Builder> {
  public static final ProtoAdapter<CarImage> ADAPTER = new ProtoAdapter_CarImage();

  private static final long serialVersionUID = 0L;

  public static final CarImageType DEFAULT_IMAGETYPE = CarImageType.INNER_IMG;

  public static final String DEFAULT_URL = "";

  public static final Integer DEFAULT_WIDTH = 0;

  public static final Integer DEFAULT_HEIGHT = 0;

  /**
   * build() throws if this field is null, and equals and hashCode call methods on it directly.
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.CarImageType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final CarImageType imageType;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer width;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer height;

  public CarImage(CarImageType imageType, String url, Integer width, Integer height) {
    this(imageType, url, width, height, ByteString.EMPTY);
  }

  public CarImage(CarImageType imageType, String url, Integer width, Integer height,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.imageType = imageType;
    this.url = url;
    this.width = width;
    this.height = height;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.imageType = imageType;
    builder.url = url;
    builder.width = width;
    builder.height = height;
    // Unknown fields are carried into the builder so that a rebuild keeps them. This includes an
    // unrecognised imageType number kept by decode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CarImage)) return false;
    CarImage o = (CarImage) other;
    // Unknown-field bytes are compared too. An image whose imageType number was unrecognised on
    // decode therefore differs from one without that entry.
    return unknownFields().equals(o.unknownFields())
        && imageType.equals(o.imageType)
        && Internal.equals(url, o.url)
        && Internal.equals(width, o.width)
        && Internal.equals(height, o.height);
  }

  @Override
  public final int hashCode() {
    // Uses the same lazy cache as Car: the inherited hashCode field holds 0 until the first call,
    // so a true hash of 0 is recomputed each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + imageType.hashCode();
      result = result * 37 + (url != null ? url.hashCode() : 0);
      result = result * 37 + (width != null ? width.hashCode() : 0);
      result = result * 37 + (height != null ? height.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // imageType is always appended, so replace(0, 2, ...) always removes a real leading ", ". For
    // example, OUTER_IMG with width 640 gives CarImage{imageType=OUTER_IMG, width=640}.
    builder.append(", imageType=").append(imageType);
    if (url != null) builder.append(", url=").append(url);
    if (width != null) builder.append(", width=").append(width);
    if (height != null) builder.append(", height=").append(height);
    return builder.replace(0, 2, "CarImage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CarImage, Builder> {
    public CarImageType imageType;

    public String url;

    public Integer width;

    public Integer height;

    public Builder() {
    }

    public final Builder imageType(CarImageType imageType) {
      this.imageType = imageType;
      return this;
    }

    public final Builder url(String url) {
      this.url = url;
      return this;
    }

    public final Builder width(Integer width) {
      this.width = width;
      return this;
    }

    public final Builder height(Integer height) {
      this.height = height;
      return this;
    }

    @Override
    public final CarImage build() {
      // An image decoded without a valid tag 1 value fails at this point.
      if (imageType == null) {
        throw Internal.missingRequiredFields(imageType, "imageType");
      }
      return new CarImage(imageType, url, width, height, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CarImage extends ProtoAdapter<CarImage> {
    ProtoAdapter_CarImage() {
      super(FieldEncoding.LENGTH_DELIMITED, CarImage.class);
    }

    @Override
    public final int encodedSize(CarImage value) {
      // imageType is counted unconditionally to match encode, which always writes it. The optional
      // fields are counted only when non-null, just as encode writes them.
      return CarImageType.ADAPTER.encodedSizeWithTag(1, value.imageType)
          + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.url) : 0)
          + (value.width != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.width) : 0)
          + (value.height != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.height) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, CarImage value) throws IOException {
      CarImageType.ADAPTER.encodeWithTag(writer, 1, value.imageType);
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
      if (value.width != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.width);
      if (value.height != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.height);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final CarImage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A number outside the enum throws EnumConstantNotFoundException. It is caught and
              // kept as an unknown VARINT field under tag 1, so 5 becomes unknown field (1, 5L).
              // imageType then stays unset unless another tag 1 entry held a known number, and
              // build() throws.
              builder.imageType(CarImageType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.width(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.height(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Other unrecognised tags are read with the raw adapter for their encoding and kept,
            // so re-encoding preserves them.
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
    public final CarImage redact(CarImage value) {
      // Redaction only drops unknown fields, which also removes any unrecognised imageType number.
      // The known fields are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

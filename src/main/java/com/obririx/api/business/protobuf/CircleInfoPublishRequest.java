/*
 * Models the request to publish an entry with an intro text, a list of Image entries, an address,
 * a journey id, a client type and a poi id. Instances are immutable and built through the Builder.
 * The private adapter writes each non-null field and every image under its own tag, then the
 * unknown bytes, and reads them back into a Builder. clientType is an enum field. A number that
 * ClientType does not know is kept as an unknown varint rather than failing the decode, so the
 * value still round-trips while clientType stays null.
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
import java.util.List;

/**
 * 发布一个圈子
 */
public final class CircleInfoPublishRequest
    extends Message<CircleInfoPublishRequest, CircleInfoPublishRequest.Builder> {
  public static final ProtoAdapter<CircleInfoPublishRequest> ADAPTER =
      new ProtoAdapter_CircleInfoPublishRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_INTRO = "";

  public static final String DEFAULT_ADDRESS = "";

  public static final Long DEFAULT_JOURNEYID = 0L;

  /**
   * Like the other DEFAULT_ constants, this is not applied on build or decode. An unset clientType
   * stays null and is not written, even though this default names IOS.
   */
  public static final ClientType DEFAULT_CLIENTTYPE = ClientType.IOS;

  public static final String DEFAULT_POIID = "";

  /**
   * 介绍
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String intro;

  /**
   * 多张图片
   */
  @WireField(
      adapter = "com.obririx.api.business.protobuf.Image#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 2
  )
  public final List<Image> images;

  /**
   * 地址
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String address;

  /**
   * 行程id
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 4
  )
  public final Long journeyId;

  /**
   * 客户端类型, 选填
   */
  @WireField(
      adapter = "com.obririx.api.business.protobuf.ClientType#ADAPTER",
      tag = 5
  )
  public final ClientType clientType;

  /**
   * poiID, 选填
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String poiId;

  public CircleInfoPublishRequest(String intro, List<Image> images, String address, Long journeyId, ClientType clientType, String poiId) {
    this(intro, images, address, journeyId, clientType, poiId, ByteString.EMPTY);
  }

  public CircleInfoPublishRequest(String intro, List<Image> images, String address, Long journeyId, ClientType clientType, String poiId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.intro = intro;
    // Only images passes through Internal.immutableCopyOf; the other fields keep the references
    // passed in.
    this.images = Internal.immutableCopyOf("images", images);
    this.address = address;
    this.journeyId = journeyId;
    this.clientType = clientType;
    this.poiId = poiId;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.intro = intro;
    // The builder gets its own modifiable copy of images, so edits there cannot reach this
    // message.
    builder.images = Internal.copyOf("images", images);
    builder.address = address;
    builder.journeyId = journeyId;
    builder.clientType = clientType;
    builder.poiId = poiId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CircleInfoPublishRequest)) return false;
    CircleInfoPublishRequest o = (CircleInfoPublishRequest) other;
    // images is compared with List.equals, so the same pictures in another order make two requests
    // unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(intro, o.intro)
        && images.equals(o.images)
        && Internal.equals(address, o.address)
        && Internal.equals(journeyId, o.journeyId)
        && Internal.equals(clientType, o.clientType)
        && Internal.equals(poiId, o.poiId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (intro != null ? intro.hashCode() : 0);
      result = result * 37 + images.hashCode();
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (journeyId != null ? journeyId.hashCode() : 0);
      result = result * 37 + (clientType != null ? clientType.hashCode() : 0);
      result = result * 37 + (poiId != null ? poiId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (intro != null) builder.append(", intro=").append(intro);
    // Fields are printed in tag order, and an empty images list is skipped like a null scalar.
    if (!images.isEmpty()) builder.append(", images=").append(images);
    if (address != null) builder.append(", address=").append(address);
    if (journeyId != null) builder.append(", journeyId=").append(journeyId);
    if (clientType != null) builder.append(", clientType=").append(clientType);
    if (poiId != null) builder.append(", poiId=").append(poiId);
    return builder.replace(0, 2, "CircleInfoPublishRequest{").append('}').toString();
  }

  public static final class Builder
      extends Message.Builder<CircleInfoPublishRequest, Builder> {
    public String intro;

    public List<Image> images;

    public String address;

    public Long journeyId;

    public ClientType clientType;

    public String poiId;

    public Builder() {
      // Decoding adds images straight into this list, so it must start non-null.
      images = Internal.newMutableList();
    }

    /**
     * 介绍
     */
    public final Builder intro(String intro) {
      this.intro = intro;
      return this;
    }

    /**
     * 多张图片
     */
    public final Builder images(List<Image> images) {
      // Null elements are rejected here, and the list is kept by reference until build.
      Internal.checkElementsNotNull(images);
      this.images = images;
      return this;
    }

    /**
     * 地址
     */
    public final Builder address(String address) {
      this.address = address;
      return this;
    }

    /**
     * 行程id
     */
    public final Builder journeyId(Long journeyId) {
      this.journeyId = journeyId;
      return this;
    }

    /**
     * 客户端类型, 选填
     */
    public final Builder clientType(ClientType clientType) {
      this.clientType = clientType;
      return this;
    }

    /**
     * poiID, 选填
     */
    public final Builder poiId(String poiId) {
      this.poiId = poiId;
      return this;
    }

    @Override
    public final CircleInfoPublishRequest build() {
      return new CircleInfoPublishRequest(intro, images, address, journeyId, clientType, poiId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CircleInfoPublishRequest extends ProtoAdapter<CircleInfoPublishRequest> {
    ProtoAdapter_CircleInfoPublishRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CircleInfoPublishRequest.class);
    }

    @Override
    public final int encodedSize(CircleInfoPublishRequest value) {
      // The sum must match what encode writes. Example: intro "hi" alone is 4 bytes: one tag key
      // byte, one length byte and two UTF-8 bytes.
      return (value.intro != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.intro) : 0)
          + Image.ADAPTER.asRepeated().encodedSizeWithTag(2, value.images)
          + (value.address != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.address) : 0)
          + (value.journeyId != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.journeyId) : 0)
          + (value.clientType != null ? ClientType.ADAPTER.encodedSizeWithTag(5, value.clientType) : 0)
          + (value.poiId != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.poiId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, CircleInfoPublishRequest value) throws IOException {
      if (value.intro != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.intro);
      // Writes nothing for an empty list; otherwise it writes one tag-2 entry per image, in list
      // order.
      Image.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.images);
      if (value.address != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.address);
      if (value.journeyId != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.journeyId);
      // ClientType.ADAPTER writes the enum's numeric value as a varint under tag 5.
      if (value.clientType != null) ClientType.ADAPTER.encodeWithTag(writer, 5, value.clientType);
      if (value.poiId != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.poiId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final CircleInfoPublishRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.intro(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 occurrence appends one Image, so images keep their wire order.
          case 2: builder.images.add(Image.ADAPTER.decode(reader)); break;
          case 3: builder.address(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.journeyId(ProtoAdapter.INT64.decode(reader)); break;
          case 5: {
            // ClientType.ADAPTER throws EnumConstantNotFoundException for a number that has no
            // constant, carrying the number it read. The catch stores that number as an unknown
            // tag-5 field, and decoding continues with clientType unset.
            try {
              builder.clientType(ClientType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The number is widened to long, the form used for varint unknown fields, so encode
              // writes it back under tag 5 unchanged.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: builder.poiId(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is kept raw and re-emitted after poiId when encoding.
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
    public final CircleInfoPublishRequest redact(CircleInfoPublishRequest value) {
      Builder builder = value.newBuilder();
      // Each image is replaced with its redacted form from Image.ADAPTER. The scalar fields,
      // including address and poiId, are kept, and only the unknown fields are dropped.
      Internal.redactElements(builder.images, Image.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

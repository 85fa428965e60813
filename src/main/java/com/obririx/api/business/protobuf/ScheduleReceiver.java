/*
 * Holds one receiver record, made of a 64-bit id, two text fields and an optional nested Image
 * message, and converts it to and from the protobuf wire format. Instances are immutable. To
 * change one, newBuilder copies every field into a Builder and build produces a new message. The
 * adapter's encodedSize and encode skip every null field. Decode fills a Builder tag by tag and
 * keeps tags it does not recognise as raw bytes, and redact passes the image to Image's own
 * adapter. An absent field stays null and does not take the DEFAULT_ constants.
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

public final class ScheduleReceiver extends Message<ScheduleReceiver, ScheduleReceiver.Builder> {
  public static final ProtoAdapter<ScheduleReceiver> ADAPTER = new ProtoAdapter_ScheduleReceiver();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_RECEIVERNAME = "";

  public static final String DEFAULT_PHONENUMBER = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  /**
   * 接收人
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String receiverName;

  /**
   * 手机号
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phoneNumber;

  /**
   * 图像
   */
  @WireField(
      tag = 4,
      adapter = "com.obririx.api.business.protobuf.Image#ADAPTER"
  )
  public final Image image;

  /**
   * Short form for a message with no unknown fields.
   */
  public ScheduleReceiver(Long id, String receiverName, String phoneNumber, Image image) {
    this(id, receiverName, phoneNumber, image, ByteString.EMPTY);
  }

  public ScheduleReceiver(Long id, String receiverName, String phoneNumber, Image image,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.receiverName = receiverName;
    this.phoneNumber = phoneNumber;
    // Nothing is copied or checked here; the Image reference is stored as given and shared with
    // the caller.
    this.image = image;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.receiverName = receiverName;
    builder.phoneNumber = phoneNumber;
    builder.image = image;
    // The unknown bytes are carried over so a rebuilt message still re-encodes them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ScheduleReceiver)) return false;
    ScheduleReceiver o = (ScheduleReceiver) other;
    // Unknown bytes count toward equality, and Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(receiverName, o.receiverName)
        && Internal.equals(phoneNumber, o.phoneNumber)
        && Internal.equals(image, o.image);
  }

  @Override
  public final int hashCode() {
    // Cached in the inherited hashCode field, where zero means not yet computed, so a real hash of
    // zero is recomputed each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (receiverName != null ? receiverName.hashCode() : 0);
      result = result * 37 + (phoneNumber != null ? phoneNumber.hashCode() : 0);
      // Each step multiplies the running value by 37 before adding the next field, so field order
      // affects the result.
      result = result * 37 + (image != null ? image.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (receiverName != null) builder.append(", receiverName=").append(receiverName);
    if (phoneNumber != null) builder.append(", phoneNumber=").append(phoneNumber);
    if (image != null) builder.append(", image=").append(image);
    // With id 7 and phoneNumber "123" set, this yields "ScheduleReceiver{id=7, phoneNumber=123}";
    // strings are printed unquoted and the image through its own toString.
    return builder.replace(0, 2, "ScheduleReceiver{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ScheduleReceiver, Builder> {
    public Long id;

    public String receiverName;

    public String phoneNumber;

    public Image image;

    /**
     * Every field starts null until set.
     */
    public Builder() {
    }

    public final Builder id(Long id) {
      this.id = id;
      return this;
    }

    /**
     * 接收人
     */
    public final Builder receiverName(String receiverName) {
      this.receiverName = receiverName;
      return this;
    }

    /**
     * 手机号
     */
    public final Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    /**
     * 图像
     */
    public final Builder image(Image image) {
      this.image = image;
      return this;
    }

    @Override
    public final ScheduleReceiver build() {
      return new ScheduleReceiver(id, receiverName, phoneNumber, image, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ScheduleReceiver extends ProtoAdapter<ScheduleReceiver> {
    ProtoAdapter_ScheduleReceiver() {
      super(FieldEncoding.LENGTH_DELIMITED, ScheduleReceiver.class);
    }

    @Override
    public final int encodedSize(ScheduleReceiver value) {
      // Must match encode byte for byte; for example, id 7 costs one tag byte plus one varint
      // byte, so 2.
      return (value.id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.receiverName != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.receiverName) : 0)
          + (value.phoneNumber != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.phoneNumber) : 0)
          + (value.image != null ? Image.ADAPTER.encodedSizeWithTag(4, value.image) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, ScheduleReceiver value) throws IOException {
      if (value.id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      if (value.receiverName != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.receiverName);
      if (value.phoneNumber != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phoneNumber);
      // The image is written under tag 4 as a length-prefixed embedded message.
      if (value.image != null) Image.ADAPTER.encodeWithTag(writer, 4, value.image);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final ScheduleReceiver decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.id(ProtoAdapter.INT64.decode(reader)); break;
          }
          case 2: {
            builder.receiverName(ProtoAdapter.STRING.decode(reader)); break;
          }
          case 3: {
            builder.phoneNumber(ProtoAdapter.STRING.decode(reader)); break;
          }
          case 4: {
            // A second tag 4 replaces the earlier image instead of merging with it.
            builder.image(Image.ADAPTER.decode(reader)); break;
          }
          default: {
            // Unrecognised tags are read by wire type and kept raw for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token from beginMessage and closes this message's span.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final ScheduleReceiver redact(ScheduleReceiver value) {
      Builder builder = value.newBuilder();
      // Only the nested image goes through redaction; id, receiverName and phoneNumber are copied
      // through unchanged.
      if (builder.image != null) builder.image = Image.ADAPTER.redact(builder.image);
      // Unknown fields are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

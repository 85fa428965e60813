/*
 * Defines a Wire protobuf message holding one required name/value pair of strings, with a nested
 * Builder and a private adapter that does the wire work. Decoding fills a Builder tag by tag and
 * then calls build(), which rejects the message if either string is absent. Encoding writes tag 1,
 * then tag 2, then any retained unknown bytes. Instances are immutable, so a changed copy comes
 * from newBuilder() followed by build().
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

/**
 * 行程属性
 */
public final class JourneyBasicInfo extends Message<JourneyBasicInfo, JourneyBasicInfo.Builder> {
  /**
   * The single adapter that every constructor hands to the superclass and that does all reads and
   * writes of this message.
   */
  public static final ProtoAdapter<JourneyBasicInfo> ADAPTER = new ProtoAdapter_JourneyBasicInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by build(); a missing field is rejected instead of being filled in.
   */
  public static final String DEFAULT_PROPERTYNAME = "";

  public static final String DEFAULT_PROPERTYVALUE = "";

  /**
   * 属性名称
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String propertyName;

  /**
   * 属性值
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String propertyValue;

  public JourneyBasicInfo(String propertyName, String propertyValue) {
    this(propertyName, propertyValue, ByteString.EMPTY);
  }

  public JourneyBasicInfo(String propertyName, String propertyValue, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.propertyName = propertyName;
    this.propertyValue = propertyValue;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.propertyName = propertyName;
    builder.propertyValue = propertyValue;
    // Unknown fields go into the builder as well, so a rebuilt copy re-encodes them unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyBasicInfo)) return false;
    JourneyBasicInfo o = (JourneyBasicInfo) other;
    // Plain equals is safe to call here because build() rejects null for both fields. Unknown
    // fields also take part, so two messages that differ only in unrecognised tags are not equal.
    return unknownFields().equals(o.unknownFields())
        && this.propertyName.equals(o.propertyName)
        && this.propertyValue.equals(o.propertyValue);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.propertyName.hashCode();
      result = result * 37 + this.propertyValue.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", propertyName=").append(propertyName);
    builder.append(", propertyValue=").append(propertyValue);
    // Each field is prefixed with ", ", and the first two characters are then swapped for the
    // class name, giving "JourneyBasicInfo{propertyName=a, propertyValue=b}".
    return builder.replace(0, 2, "JourneyBasicInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyBasicInfo, Builder> {
    public String propertyName;

    public String propertyValue;

    public Builder() {
    }

    
    /**
     * 属性名称
     */
    public Builder propertyName(String propertyName) {
      this.propertyName = propertyName;
      return this;
    }

    
    /**
     * 属性值
     */
    public Builder propertyValue(String propertyValue) {
      this.propertyValue = propertyValue;
      return this;
    }

    @Override
    public JourneyBasicInfo build() {
      // Both required fields are checked together, so the exception can report each one that is
      // null.
      if (propertyName == null
          || propertyValue == null) {
        throw Internal.missingRequiredFields(propertyName, "propertyName",
            propertyValue, "propertyValue");
      }
      return new JourneyBasicInfo(propertyName, propertyValue, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyBasicInfo extends ProtoAdapter<JourneyBasicInfo> {
    ProtoAdapter_JourneyBasicInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyBasicInfo.class);
    }

    @Override
    public int encodedSize(JourneyBasicInfo value) {
      // This must agree with encode field for field. Each string costs one key byte, a varint
      // length and its UTF-8 bytes, so a propertyName of "ab" adds 1+1+2 = 4 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.propertyName)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.propertyValue)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JourneyBasicInfo value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.propertyName);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.propertyValue);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JourneyBasicInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag that repeats overwrites the earlier
      // value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.propertyName(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.propertyValue(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and kept, so
            // re-encoding passes them through.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 or tag 2 never appeared in the input.
      return builder.build();
    }

    @Override
    public JourneyBasicInfo redact(JourneyBasicInfo value) {
      Builder builder = value.newBuilder();
      // Redaction here only drops unknown fields and leaves both strings as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

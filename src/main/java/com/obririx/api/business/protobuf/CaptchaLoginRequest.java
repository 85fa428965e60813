/*
 * Immutable protobuf message carrying two required strings, mobile on tag 1 and Captcha on tag 2.
 * The Builder checks both before building, and decode goes through that Builder, so bytes missing
 * either tag fail to decode. Encode always writes both, in tag order, and then the preserved
 * unknown bytes.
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

public final class CaptchaLoginRequest extends Message<CaptchaLoginRequest, CaptchaLoginRequest.Builder> {
  public static final ProtoAdapter<CaptchaLoginRequest> ADAPTER = new ProtoAdapter_CaptchaLoginRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The empty-string defaults are declared but not applied; build() reports a missing field as an
   * error.
   */
  public static final String DEFAULT_MOBILE = "";

  public static final String DEFAULT_CAPTCHA = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String mobile;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String Captcha;

  public CaptchaLoginRequest(String mobile, String Captcha) {
    this(mobile, Captcha, ByteString.EMPTY);
  }

  public CaptchaLoginRequest(String mobile, String Captcha, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.mobile = mobile;
    this.Captcha = Captcha;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.mobile = mobile;
    builder.Captcha = Captcha;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CaptchaLoginRequest)) return false;
    CaptchaLoginRequest o = (CaptchaLoginRequest) other;
    // Both strings are used without null checks, relying on build() having rejected nulls.
    return unknownFields().equals(o.unknownFields())
        && mobile.equals(o.mobile)
        && Captcha.equals(o.Captcha);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + mobile.hashCode();
      result = result * 37 + Captcha.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // Both values are printed as they are, so the text includes whatever mobile and Captcha hold.
    builder.append(", mobile=").append(mobile);
    builder.append(", Captcha=").append(Captcha);
    // With mobile "123" and Captcha "9", the result is CaptchaLoginRequest{mobile=123, Captcha=9}.
    return builder.replace(0, 2, "CaptchaLoginRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CaptchaLoginRequest, Builder> {
    public String mobile;

    public String Captcha;

    public Builder() {
    }

    public Builder mobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    public Builder Captcha(String Captcha) {
      this.Captcha = Captcha;
      return this;
    }

    @Override
    public CaptchaLoginRequest build() {
      // Both fields are checked in one condition, so a single exception covers either or both
      // being missing.
      if (mobile == null
          || Captcha == null) {
        throw Internal.missingRequiredFields(mobile, "mobile",
            Captcha, "Captcha");
      }
      return new CaptchaLoginRequest(mobile, Captcha, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CaptchaLoginRequest extends ProtoAdapter<CaptchaLoginRequest> {
    ProtoAdapter_CaptchaLoginRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CaptchaLoginRequest.class);
    }

    @Override
    public int encodedSize(CaptchaLoginRequest value) {
      // A STRING field costs a tag byte, a length varint and the UTF-8 bytes, so mobile "123"
      // costs 1 + 1 + 3 = 5 bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.mobile)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.Captcha)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CaptchaLoginRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mobile);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.Captcha);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CaptchaLoginRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order because each case only stores into the builder, and the
      // required checks wait until build().
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.mobile(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.Captcha(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            // Unrecognised tags are kept with their wire type, so encode can write them back after
            // tag 2.
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public CaptchaLoginRequest redact(CaptchaLoginRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      // Only the unknown fields are removed; mobile and Captcha are kept, and build() still
      // requires both.
      return builder.build();
    }
  }
}

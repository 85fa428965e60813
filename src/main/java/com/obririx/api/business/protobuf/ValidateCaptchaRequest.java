/*
 * Sends a mobile number under tag 1 and a captcha under tag 2 as a Wire message in which both
 * fields are required. build enforces that rule by refusing to create the message when either
 * value is null. Decode also goes through build, so input missing either tag fails to decode.
 * Because the fields are then assumed present, equals, hashCode, toString and the adapter use them
 * without null checks. Unknown tags are carried through decode and encode as raw bytes.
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

public final class ValidateCaptchaRequest extends
    Message<ValidateCaptchaRequest, ValidateCaptchaRequest.Builder> {
  public static final ProtoAdapter<ValidateCaptchaRequest> ADAPTER = new ProtoAdapter_ValidateCaptchaRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_MOBILE = "";

  public static final String DEFAULT_CAPTCHA = "";

  /**
   * 手机号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String mobile;

  /**
   * 验证码
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String captcha;

  public ValidateCaptchaRequest(String mobile, String captcha) {
    this(mobile, captcha, ByteString.EMPTY);
  }

  /**
   * No null check here; only build enforces the required fields, so code calling this constructor
   * directly must pass a non-null mobile and captcha for equals, hashCode and encode to work.
   */
  public ValidateCaptchaRequest(String mobile, String captcha, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.mobile = mobile;
    this.captcha = captcha;
  }

  @Override
  @SuppressWarnings("Override")
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.mobile = mobile;
    builder.captcha = captcha;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ValidateCaptchaRequest)) return false;
    ValidateCaptchaRequest o = (ValidateCaptchaRequest) other;
    return unknownFields().equals(o.unknownFields())
        && mobile.equals(o.mobile)
        && captcha.equals(o.captcha);
  }

  @Override
  @SuppressWarnings("Override")
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + mobile.hashCode();
      result = result * 37 + captcha.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  @SuppressWarnings("Override")
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // Both fields are always appended, so there is always a leading ", " for replace to remove,
    // e.g. "ValidateCaptchaRequest{mobile=123, captcha=456}".
    builder.append(", mobile=").append(mobile);
    builder.append(", captcha=").append(captcha);
    return builder.replace(0, 2, "ValidateCaptchaRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ValidateCaptchaRequest, Builder> {
    public String mobile;

    public String captcha;

    public Builder() {
    }

    /**
     * 手机号
     */
    public final Builder mobile(String mobile) {
      this.mobile = mobile;
      return this;
    }

    /**
     * 验证码
     */
    public final Builder captcha(String captcha) {
      this.captcha = captcha;
      return this;
    }

    @Override
    public final ValidateCaptchaRequest build() {
      // A missing mobile or captcha throws the exception from Internal.missingRequiredFields,
      // which receives both name-value pairs so it can name whichever ones are null.
      if (mobile == null
          || captcha == null) {
        throw Internal.missingRequiredFields(mobile, "mobile",
            captcha, "captcha");
      }
      return new ValidateCaptchaRequest(mobile, captcha, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ValidateCaptchaRequest extends
      ProtoAdapter<ValidateCaptchaRequest> {

    ProtoAdapter_ValidateCaptchaRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ValidateCaptchaRequest.class);
    }

    @Override
    public final int encodedSize(ValidateCaptchaRequest value) {
      // Fields are sized and written unconditionally, unlike the optional fields of the other
      // messages, because build has already ruled out null.
      return STRING.encodedSizeWithTag(1, value.mobile)
          + STRING.encodedSizeWithTag(2, value.captcha)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, ValidateCaptchaRequest value)
        throws IOException {
      STRING.encodeWithTag(writer, 1, value.mobile);
      STRING.encodeWithTag(writer, 2, value.captcha);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final ValidateCaptchaRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.mobile(STRING.decode(reader)); break;
          // A later duplicate tag replaces the earlier value; an empty string still counts as
          // present and passes build.
          case 2: builder.captcha(STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build runs after endMessage, so the whole message is consumed before a missing required
      // field is reported.
      return builder.build();
    }

    @Override
    public final ValidateCaptchaRequest redact(ValidateCaptchaRequest value) {
      Builder builder = value.newBuilder();
      // Redaction keeps mobile and captcha as they are; only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

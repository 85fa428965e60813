/*
 * Reports a state code from ValidWithdrawPwdStateCode under tag 1 and a text message under tag 2
 * as a Wire message; either field may be null. The nested adapter encodes the present fields in
 * tag order followed by the raw unknown fields, and decodes them back through the Builder. Decode
 * does not lose an enum number that ValidWithdrawPwdStateCode does not define. It keeps that
 * number as an unknown field, so re-encoding writes it out again.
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

public final class ValidWithdrawPwdResponse extends
    Message<ValidWithdrawPwdResponse, ValidWithdrawPwdResponse.Builder> {
  public static final ProtoAdapter<ValidWithdrawPwdResponse> ADAPTER = new ProtoAdapter_ValidWithdrawPwdResponse();

  private static final long serialVersionUID = 0L;

  /**
   * VALID_SUCCESS is only the declared default; decode leaves stateCode null when tag 1 is absent,
   * so null and VALID_SUCCESS remain different values for equals and encode.
   */
  public static final ValidWithdrawPwdStateCode DEFAULT_STATECODE = ValidWithdrawPwdStateCode.VALID_SUCCESS;

  public static final String DEFAULT_MESSAGE = "";

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.ValidWithdrawPwdStateCode#ADAPTER"
  )
  public final ValidWithdrawPwdStateCode stateCode;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  public ValidWithdrawPwdResponse(ValidWithdrawPwdStateCode stateCode, String message) {
    this(stateCode, message, ByteString.EMPTY);
  }

  public ValidWithdrawPwdResponse(ValidWithdrawPwdStateCode stateCode, String message,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.stateCode = stateCode;
    this.message = message;
  }

  @Override
  @SuppressWarnings("Override")
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.stateCode = stateCode;
    builder.message = message;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ValidWithdrawPwdResponse)) return false;
    ValidWithdrawPwdResponse o = (ValidWithdrawPwdResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(stateCode, o.stateCode)
        && Internal.equals(message, o.message);
  }

  @Override
  @SuppressWarnings("Override")
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Enum hashCode is identity-based, so this cached hash can differ between JVM runs even for
      // equal messages and is only meaningful within one process.
      result = result * 37 + (stateCode != null ? stateCode.hashCode() : 0);
      result = result * 37 + (message != null ? message.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  @SuppressWarnings("Override")
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (stateCode != null) builder.append(", stateCode=").append(stateCode);
    if (message != null) builder.append(", message=").append(message);
    return builder.replace(0, 2, "ValidWithdrawPwdResponse{").append('}').toString();
  }

  public static final class Builder extends
      Message.Builder<ValidWithdrawPwdResponse, Builder> {
    public ValidWithdrawPwdStateCode stateCode;

    public String message;

    public Builder() {
    }

    public final Builder stateCode(ValidWithdrawPwdStateCode stateCode) {
      this.stateCode = stateCode;
      return this;
    }

    public final Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public final ValidWithdrawPwdResponse build() {
      return new ValidWithdrawPwdResponse(stateCode, message, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ValidWithdrawPwdResponse extends
      ProtoAdapter<ValidWithdrawPwdResponse> {

    ProtoAdapter_ValidWithdrawPwdResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ValidWithdrawPwdResponse.class);
    }

    @Override
    public final int encodedSize(ValidWithdrawPwdResponse value) {
      // An absent stateCode adds 0 bytes; a present one costs one key byte plus the varint of
      // getValue, e.g. PASSWORD_ERROR with value 2 takes 2 bytes.
      return (value.stateCode != null ? ValidWithdrawPwdStateCode.ADAPTER.encodedSizeWithTag(1, value.stateCode) : 0)
          + (value.message != null ? STRING.encodedSizeWithTag(2, value.message) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, ValidWithdrawPwdResponse value)
        throws IOException {
      if (value.stateCode != null) {
        ValidWithdrawPwdStateCode.ADAPTER.encodeWithTag(writer, 1, value.stateCode);
      }
      if (value.message != null) STRING.encodeWithTag(writer, 2, value.message);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final ValidWithdrawPwdResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag 1 or 2 replaces the earlier value in the builder, so the last occurrence
      // wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // The enum adapter throws EnumConstantNotFoundException for a number outside 1 to 4;
            // catching it lets the rest of the message decode.
            try {
              builder.stateCode(ValidWithdrawPwdStateCode.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // The raw number is stored as a VARINT unknown field under tag 1, e.g. 7 leaves
              // stateCode null but encode later emits tag 1 with 7 again through the unknown-field
              // bytes.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.message(STRING.decode(reader)); break;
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
    public final ValidWithdrawPwdResponse redact(ValidWithdrawPwdResponse value) {
      Builder builder = value.newBuilder();
      // stateCode and message are both kept; only unknown fields are removed, including any
      // preserved unknown enum number.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

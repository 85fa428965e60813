/*
 * Describes a withdrawal as an immutable message of five optional fields: a float fee, an account
 * name and number, an AccountType and an integer channel id, with a Builder and an ADAPTER codec.
 * Decoding fills a Builder tag by tag and builds; encoding writes each non-null field under its
 * tag, then the unknown fields. An account type number that AccountType does not list is not an
 * error: it is kept among the unknown fields under tag 4, so re-encoding still carries it.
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
 * Asks to draw an amount from the wallet to an account.
 */
public final class WithdrawRequest extends Message<WithdrawRequest, WithdrawRequest.Builder> {
  public static final ProtoAdapter<WithdrawRequest> ADAPTER = new ProtoAdapter_WithdrawRequest();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied on decode; absent fields remain null, so a missing fee is
   * null rather than 0.0f, and a missing account type is null rather than DEFAULT_ACCOUNTTYPE.
   */
  public static final Float DEFAULT_FEE = 0.0f;

  public static final String DEFAULT_ACCOUNTNAME = "";

  public static final String DEFAULT_ACCOUNTNO = "";

  public static final AccountType DEFAULT_ACCOUNTTYPE = AccountType.ACCOUNT_TYPE_ALIPAY;

  public static final Integer DEFAULT_WITHDRAWCHANNELID = 0;

  /**
   * FLOAT is fixed 32-bit, so a present fee costs five bytes, one tag byte plus four, whatever its
   * value.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float fee;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String accountName;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String accountNo;

  /**
   * Written as the constant's number through AccountType.ADAPTER; the Java field can hold only
   * listed constants or null.
   */
  @WireField(
      tag = 4,
      adapter = "com.obririx.api.business.protobuf.AccountType#ADAPTER"
  )
  public final AccountType accountType;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer withdrawChannelId;

  public WithdrawRequest(Float fee, String accountName, String accountNo, AccountType accountType, Integer withdrawChannelId) {
    this(fee, accountName, accountNo, accountType, withdrawChannelId, ByteString.EMPTY);
  }

  public WithdrawRequest(Float fee, String accountName, String accountNo, AccountType accountType, Integer withdrawChannelId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.fee = fee;
    this.accountName = accountName;
    this.accountNo = accountNo;
    this.accountType = accountType;
    this.withdrawChannelId = withdrawChannelId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.fee = fee;
    builder.accountName = accountName;
    builder.accountNo = accountNo;
    builder.accountType = accountType;
    builder.withdrawChannelId = withdrawChannelId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WithdrawRequest)) return false;
    WithdrawRequest o = (WithdrawRequest) other;
    // All five fields and the unknown fields must match; an unlisted account type sits in the
    // unknown fields, so it still affects equality.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(fee, o.fee)
        && Internal.equals(accountName, o.accountName)
        && Internal.equals(accountNo, o.accountNo)
        && Internal.equals(accountType, o.accountType)
        && Internal.equals(withdrawChannelId, o.withdrawChannelId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (fee != null ? fee.hashCode() : 0);
      result = result * 37 + (accountName != null ? accountName.hashCode() : 0);
      result = result * 37 + (accountNo != null ? accountNo.hashCode() : 0);
      result = result * 37 + (accountType != null ? accountType.hashCode() : 0);
      result = result * 37 + (withdrawChannelId != null ? withdrawChannelId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Prints each non-null field in tag order, account name and number included.
    if (fee != null) builder.append(", fee=").append(fee);
    if (accountName != null) builder.append(", accountName=").append(accountName);
    if (accountNo != null) builder.append(", accountNo=").append(accountNo);
    if (accountType != null) builder.append(", accountType=").append(accountType);
    if (withdrawChannelId != null) builder.append(", withdrawChannelId=").append(withdrawChannelId);
    return builder.replace(0, 2, "WithdrawRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WithdrawRequest, Builder> {
    public Float fee;

    public String accountName;

    public String accountNo;

    public AccountType accountType;

    public Integer withdrawChannelId;

    public Builder() {
    }

    public Builder fee(Float fee) {
      this.fee = fee;
      return this;
    }

    public Builder accountName(String accountName) {
      this.accountName = accountName;
      return this;
    }

    public Builder accountNo(String accountNo) {
      this.accountNo = accountNo;
      return this;
    }

    public Builder accountType(AccountType accountType) {
      this.accountType = accountType;
      return this;
    }

    public Builder withdrawChannelId(Integer withdrawChannelId) {
      this.withdrawChannelId = withdrawChannelId;
      return this;
    }

    @Override
    public WithdrawRequest build() {
      return new WithdrawRequest(fee, accountName, accountNo, accountType, withdrawChannelId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WithdrawRequest extends ProtoAdapter<WithdrawRequest> {
    ProtoAdapter_WithdrawRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, WithdrawRequest.class);
    }

    @Override
    public int encodedSize(WithdrawRequest value) {
      // Sizes follow the same null checks as encode; a fee of 2.5 alone gives 5 bytes, and an
      // accountName of "ab" adds 4 more, 9 in all.
      return (value.fee != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.fee) : 0)
          + (value.accountName != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.accountName) : 0)
          + (value.accountNo != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.accountNo) : 0)
          + (value.accountType != null ? AccountType.ADAPTER.encodedSizeWithTag(4, value.accountType) : 0)
          + (value.withdrawChannelId != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.withdrawChannelId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WithdrawRequest value) throws IOException {
      if (value.fee != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.fee);
      if (value.accountName != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.accountName);
      if (value.accountNo != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.accountNo);
      // The enum adapter writes the constant's number as a varint.
      if (value.accountType != null) AccountType.ADAPTER.encodeWithTag(writer, 4, value.accountType);
      if (value.withdrawChannelId != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.withdrawChannelId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WithdrawRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeated tags overwrite, so the last fee read is kept.
          case 1: builder.fee(ProtoAdapter.FLOAT.decode(reader)); break;
          case 2: builder.accountName(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.accountNo(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            // AccountType.ADAPTER throws EnumConstantNotFoundException for a number with no
            // matching constant; the catch keeps that number under tag 4 instead of failing the
            // whole decode, and accountType keeps whatever it held before, null if no earlier tag
            // 4 was read.
            try {
              builder.accountType(AccountType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // e.value is the number read; widening it to long matches the raw VARINT form of
              // unknown fields.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.withdrawChannelId(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage takes the token from beginMessage and closes this message's scope once nextTag
      // has returned -1.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public WithdrawRequest redact(WithdrawRequest value) {
      Builder builder = value.newBuilder();
      // Drops unknown fields, including any unlisted account type caught in decode, and keeps the
      // five known fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

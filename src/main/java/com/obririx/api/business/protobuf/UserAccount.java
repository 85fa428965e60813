/*
 * Represents a user's payment account as an immutable protobuf message with five optional fields,
 * each left null when absent. ProtoAdapter_UserAccount converts instances to and from bytes. It
 * writes only non-null fields under tags 1 to 5 and carries unrecognised fields through as raw
 * bytes, so re-encoding keeps them. Builder collects values during decoding or editing, and
 * build() freezes them into a new instance. newBuilder() goes the other way, so a change is made
 * by copying, editing and rebuilding.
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

public final class UserAccount extends Message<UserAccount, UserAccount.Builder> {
  public static final ProtoAdapter<UserAccount> ADAPTER = new ProtoAdapter_UserAccount();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructors or Builder: a field that was never
   * set stays null, and readers must fall back to these values themselves.
   */
  public static final String DEFAULT_ACCOUNTNAME = "";

  public static final String DEFAULT_ACCOUNT = "";

  public static final AccountType DEFAULT_ACCOUNTTYPE = AccountType.ACCOUNT_TYPE_ALIPAY;

  public static final Integer DEFAULT_ID = 0;

  public static final Boolean DEFAULT_ISDEFAULT = false;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String accountName;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String account;

  @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.AccountType#ADAPTER"
  )
  public final AccountType accountType;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer id;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isDefault;

  /**
   * Starts with no unknown fields, for values built in code rather than decoded.
   */
  public UserAccount(String accountName, String account, AccountType accountType, Integer id,
      Boolean isDefault) {
    this(accountName, account, accountType, id, isDefault, ByteString.EMPTY);
  }

  public UserAccount(String accountName, String account, AccountType accountType, Integer id,
      Boolean isDefault, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.accountName = accountName;
    this.account = account;
    this.accountType = accountType;
    this.id = id;
    this.isDefault = isDefault;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.accountName = accountName;
    builder.account = account;
    builder.accountType = accountType;
    builder.id = id;
    builder.isDefault = isDefault;
    // Unknown fields are copied over so that a decode, edit and re-encode round trip does not lose
    // fields this class has no slot for.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserAccount)) return false;
    UserAccount o = (UserAccount) other;
    // Unknown fields take part in equality, so two messages with the same five values but
    // different unrecognised bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(accountName, o.accountName)
        && Internal.equals(account, o.account)
        && Internal.equals(accountType, o.accountType)
        && Internal.equals(id, o.id)
        && Internal.equals(isDefault, o.isDefault);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; this works
    // because every field is final. A hash that really is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (accountName != null ? accountName.hashCode() : 0);
      result = result * 37 + (account != null ? account.hashCode() : 0);
      result = result * 37 + (accountType != null ? accountType.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (isDefault != null ? isDefault.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (accountName != null) builder.append(", accountName=").append(accountName);
    if (account != null) builder.append(", account=").append(account);
    if (accountType != null) builder.append(", accountType=").append(accountType);
    if (id != null) builder.append(", id=").append(id);
    if (isDefault != null) builder.append(", isDefault=").append(isDefault);
    // Each present field adds a leading ", "; replace swaps the first two characters for the class
    // prefix, and on an empty buffer the end index is clamped, giving "UserAccount{}".
    return builder.replace(0, 2, "UserAccount{").append('}').toString();
  }

  private static final class ProtoAdapter_UserAccount extends ProtoAdapter<UserAccount> {
    ProtoAdapter_UserAccount() {
      super(FieldEncoding.LENGTH_DELIMITED, UserAccount.class);
    }

    @Override
    public int encodedSize(UserAccount value) {
      // Must mirror encode field by field, since writers use this size for length prefixes.
      // Example: accountName "ab", id 5 and isDefault true give 4 bytes (key, length, two chars) +
      // 2 + 2 = 8, plus any unknown bytes.
      return (value.accountName != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.accountName) : 0)
          + (value.account != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.account) : 0)
          + (value.accountType != null ? AccountType.ADAPTER.encodedSizeWithTag(3, value.accountType) : 0)
          + (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.id) : 0)
          + (value.isDefault != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isDefault) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserAccount value) throws IOException {
      // A null field writes nothing, while a field set to its default value, such as id 0, is
      // still written.
      if (value.accountName != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.accountName);
      if (value.account != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.account);
      if (value.accountType != null) AccountType.ADAPTER.encodeWithTag(writer, 3, value.accountType);
      if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.id);
      if (value.isDefault != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isDefault);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserAccount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; a tag seen twice overwrites the
      // earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.accountName(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.account(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.accountType(AccountType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.isDefault(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Any other tag is read with its own wire encoding and stored raw.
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
    public UserAccount redact(UserAccount value) {
      // Only unknown fields are dropped; all five declared fields are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart used by decode and newBuilder; its setters return this for chaining and do
   * no validation, so any field may be left null.
   */
  public static final class Builder extends Message.Builder<UserAccount, Builder> {
    public String accountName;

    public String account;

    public AccountType accountType;

    public Integer id;

    public Boolean isDefault;

    public Builder() {
    }

    public Builder accountName(String accountName) {
      this.accountName = accountName;
      return this;
    }

    public Builder account(String account) {
      this.account = account;
      return this;
    }

    public Builder accountType(AccountType accountType) {
      this.accountType = accountType;
      return this;
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder isDefault(Boolean isDefault) {
      this.isDefault = isDefault;
      return this;
    }

    @Override
    public UserAccount build() {
      // buildUnknownFields supplies the raw bytes gathered by addUnknownField during decoding.
      return new UserAccount(accountName, account, accountType, id, isDefault, super.buildUnknownFields());
    }
  }
}

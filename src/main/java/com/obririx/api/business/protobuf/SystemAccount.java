/*
 * Holds one system account as an immutable message of four optional fields (id, name, avatar and
 * action URL), with a Builder to assemble or edit it and ADAPTER to turn it into and out of bytes.
 * Decoding fills a fresh Builder tag by tag and then builds, while encoding writes each non-null
 * field under its tag followed by any unknown fields kept from an earlier decode. A null field
 * means absent, and encodedSize and encode must skip the same nulls so the computed size matches
 * the bytes written.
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
 * A system account shown at the top of the conversation list.
 */
public final class SystemAccount extends Message<SystemAccount, SystemAccount.Builder> {
  public static final ProtoAdapter<SystemAccount> ADAPTER = new ProtoAdapter_SystemAccount();

  private static final long serialVersionUID = 0L;

  /**
   * None of these DEFAULT_ values is applied by this class: a field missing from the input stays
   * null after decode rather than becoming 0 or "".
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_AVATAR = "";

  public static final String DEFAULT_ACTIONURL = "";

  /**
   * Tag 1 is written as an int64 varint, so an id of 1 takes two bytes (one tag byte, one value
   * byte), while any negative id takes ten value bytes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String avatar;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  public SystemAccount(Long id, String name, String avatar, String actionUrl) {
    this(id, name, avatar, actionUrl, ByteString.EMPTY);
  }

  public SystemAccount(Long id, String name, String avatar, String actionUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.avatar = avatar;
    this.actionUrl = actionUrl;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.avatar = avatar;
    builder.actionUrl = actionUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SystemAccount)) return false;
    SystemAccount o = (SystemAccount) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(avatar, o.avatar)
        && Internal.equals(actionUrl, o.actionUrl);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash works out to exactly 0 is simply recomputed on each call. Each step
    // multiplies by 37 and adds the next field's hash, or 0 for null, so equal messages hash
    // alike.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (avatar != null) builder.append(", avatar=").append(avatar);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    // Each present field was prefixed with ", ", and this replace swaps those first two characters
    // for the class name: id 7 alone gives "SystemAccount{id=7}", and with no fields set replace
    // clamps its end to the empty length and yields "SystemAccount{}".
    return builder.replace(0, 2, "SystemAccount{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SystemAccount, Builder> {
    public Long id;

    public String name;

    public String avatar;

    public String actionUrl;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    @Override
    public SystemAccount build() {
      return new SystemAccount(id, name, avatar, actionUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SystemAccount extends ProtoAdapter<SystemAccount> {
    ProtoAdapter_SystemAccount() {
      super(FieldEncoding.LENGTH_DELIMITED, SystemAccount.class);
    }

    @Override
    public int encodedSize(SystemAccount value) {
      // Each non-null field adds its tag plus value size, then the raw unknown bytes are added; a
      // name "abc" counts 5 bytes: one tag byte, one length byte and three UTF-8 bytes.
      return (value.id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.avatar != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar) : 0)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SystemAccount value) throws IOException {
      if (value.id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.avatar != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SystemAccount decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.avatar(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and stored, not
            // discarded, so encode writes them back after the known fields.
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
    public SystemAccount redact(SystemAccount value) {
      // Keeps all four fields and drops only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

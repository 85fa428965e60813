/*
 * Carries an old and a new password as a protobuf message with two required string fields, tags 1
 * and 2, serialized through Wire. Messages are immutable. newBuilder copies the fields and unknown
 * bytes into a Builder, and that Builder's build refuses to produce a message while either string
 * is null. The private adapter does the byte work. Decoding goes through the same Builder, so a
 * stream missing either tag raises the required-field error instead of yielding a partial message.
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
 * 用户修改密码
 */
public final class ModifyPasswordRequest extends Message<ModifyPasswordRequest, ModifyPasswordRequest.Builder> {
  /**
   * Singleton codec for this type; each constructor passes it to the superclass, which uses it for
   * encoding and redaction.
   */
  public static final ProtoAdapter<ModifyPasswordRequest> ADAPTER = new ProtoAdapter_ModifyPasswordRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_OLDPASSWORD = "";

  public static final String DEFAULT_NEWPASSWORD = "";

  /**
   * 老密码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String oldPassword;

  /**
   * 新密码
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String newPassword;

  public ModifyPasswordRequest(String oldPassword, String newPassword) {
    this(oldPassword, newPassword, ByteString.EMPTY);
  }

  /**
   * Unknown bytes given here are stored with the message and written back out after the two known
   * fields by encode.
   */
  public ModifyPasswordRequest(String oldPassword, String newPassword, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.oldPassword = oldPassword;
    this.newPassword = newPassword;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.oldPassword = oldPassword;
    builder.newPassword = newPassword;
    // Copies the unknown bytes too, so a message rebuilt from this builder keeps any fields this
    // class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ModifyPasswordRequest)) return false;
    ModifyPasswordRequest o = (ModifyPasswordRequest) other;
    // Equality compares unknown bytes first, then both strings; build never leaves either string
    // null.
    return unknownFields().equals(o.unknownFields())
        && oldPassword.equals(o.oldPassword)
        && newPassword.equals(o.newPassword);
  }

  @Override
  public int hashCode() {
    // A cached 0 means not yet computed, so the hash is built once per instance and reused
    // afterwards.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + oldPassword.hashCode();
      result = result * 37 + newPassword.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both fields are always appended; the replace swaps the leading ", " for
    // "ModifyPasswordRequest{" and the brace closes the text.
    builder.append(", oldPassword=").append(oldPassword);
    builder.append(", newPassword=").append(newPassword);
    return builder.replace(0, 2, "ModifyPasswordRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ModifyPasswordRequest, Builder> {
    public String oldPassword;

    public String newPassword;

    public Builder() {
    }

    /**
     * 老密码
     */
    public Builder oldPassword(String oldPassword) {
      this.oldPassword = oldPassword;
      return this;
    }

    /**
     * 新密码
     */
    public Builder newPassword(String newPassword) {
      this.newPassword = newPassword;
      return this;
    }

    @Override
    public ModifyPasswordRequest build() {
      // Both fields are required; Wire's missingRequiredFields names whichever ones are null, and
      // build throws the returned exception.
      if (oldPassword == null || newPassword == null) {
        throw Internal.missingRequiredFields(oldPassword, "oldPassword",
            newPassword, "newPassword");
      }
      return new ModifyPasswordRequest(oldPassword, newPassword, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ModifyPasswordRequest extends ProtoAdapter<ModifyPasswordRequest> {
    ProtoAdapter_ModifyPasswordRequest() {
      // Declared length-delimited so an enclosing message writes it with a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, ModifyPasswordRequest.class);
    }

    @Override
    public int encodedSize(ModifyPasswordRequest value) {
      // Size is the tag byte, varint length and UTF-8 bytes of each string, plus the raw unknown
      // bytes; an old password "ab" contributes 1 + 1 + 2 = 4.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.oldPassword)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.newPassword)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ModifyPasswordRequest value) throws IOException {
      // Fields are written in tag order, with the unknown bytes appended verbatim last.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.oldPassword);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.newPassword);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ModifyPasswordRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1 at the message end; a repeated tag keeps the last
      // value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.oldPassword(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.newPassword(ProtoAdapter.STRING.decode(reader)); break;
          // Other tags are decoded by the raw adapter for their wire type and stored as unknown
          // fields instead of being dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if either tag was absent from the input, since build enforces both required fields.
      return builder.build();
    }

    @Override
    public ModifyPasswordRequest redact(ModifyPasswordRequest value) {
      // The redacted copy keeps both known fields from newBuilder and drops only the unknown
      // bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

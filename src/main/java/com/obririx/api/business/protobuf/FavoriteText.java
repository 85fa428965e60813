/*
 * Immutable protobuf message that pairs a User with a piece of text, with a Builder and a private
 * Wire adapter. Both fields are required, and build() throws when either is missing. That check
 * also covers decoding, since decode ends in build(). equals, hashCode, toString and the adapter
 * then use both fields without null checks. Unknown tags seen while decoding are kept and written
 * back after the known fields.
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

public final class FavoriteText extends Message<FavoriteText, FavoriteText.Builder> {
  public static final ProtoAdapter<FavoriteText> ADAPTER = new ProtoAdapter_FavoriteText();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONTENT = "";

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.User#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final User user;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String content;

  public FavoriteText(User user, String content) {
    // no unknown fields
    this(user, content, ByteString.EMPTY);
  }

  /**
   * The required fields are checked for null in Builder.build(), not here.
   */
  public FavoriteText(User user, String content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user = user;
    this.content = content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user = user;
    builder.content = content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FavoriteText)) return false;
    FavoriteText o = (FavoriteText) other;
    // Both fields are compared with no null guard, since they are expected to be non-null.
    return unknownFields().equals(o.unknownFields())
        && user.equals(o.user)
        && content.equals(o.content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + user.hashCode();
      result = result * 37 + content.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Both fields are always printed, so the leading ", " is always there for the replace below,
    // giving for example "FavoriteText{user=..., content=hi}".
    builder.append(", user=").append(user);
    builder.append(", content=").append(content);
    return builder.replace(0, 2, "FavoriteText{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FavoriteText, Builder> {
    public User user;

    public String content;

    public Builder() {
    }

    public Builder user(User user) {
      this.user = user;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    @Override
    public FavoriteText build() {
      // Both values and names are passed to missingRequiredFields, so an error raised when both
      // are absent covers both fields.
      if (user == null
          || content == null) {
        throw Internal.missingRequiredFields(user, "user",
            content, "content");
      }
      return new FavoriteText(user, content, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FavoriteText extends ProtoAdapter<FavoriteText> {
    ProtoAdapter_FavoriteText() {
      super(FieldEncoding.LENGTH_DELIMITED, FavoriteText.class);
    }

    @Override
    public int encodedSize(FavoriteText value) {
      // last term is the byte size of the unknown fields
      return User.ADAPTER.encodedSizeWithTag(1, value.user)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FavoriteText value) throws IOException {
      User.ADAPTER.encodeWithTag(writer, 1, value.user);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FavoriteText decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If tag 2 never appears, content stays null and build() throws, so a payload missing a
      // required field cannot produce a message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.user(User.ADAPTER.decode(reader)); break;
          case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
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
    public FavoriteText redact(FavoriteText value) {
      Builder builder = value.newBuilder();
      // The nested user goes through User's own redaction rules, while content is kept as it is.
      builder.user = User.ADAPTER.redact(builder.user);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

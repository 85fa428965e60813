/*
 * Holds one tip for a user as a Wire protocol-buffer message: an optional text under tag 1 and an
 * optional link under tag 2, both strings that may be null. Instances are immutable. To change
 * one, call newBuilder, use the setters, then call build, which creates a new object.
 * ProtoAdapter_UserTips converts between the message and bytes, and UserTipsResponse uses it for
 * each item of its repeated list. Tags this code does not know are kept as unknown fields on
 * decode and written back unchanged on encode.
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

public final class UserTips extends Message<UserTips, UserTips.Builder> {
  public static final ProtoAdapter<UserTips> ADAPTER = new ProtoAdapter_UserTips();

  private static final long serialVersionUID = 0L;

  /**
   * Default for an absent field; decode leaves an absent content or actionUrl as null rather than
   * applying this value.
   */
  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_ACTIONURL = "";

  /**
   * 提示内容
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  /**
   * 跳转链接
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  public UserTips(String content, String actionUrl) {
    this(content, actionUrl, ByteString.EMPTY);
  }

  /**
   * Both the two-argument constructor and the builder's build end here; the first passes no
   * unknown fields, the second passes the ones it collected.
   */
  public UserTips(String content, String actionUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.content = content;
    this.actionUrl = actionUrl;
  }

  @Override
  @SuppressWarnings("Override")
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.content = content;
    builder.actionUrl = actionUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserTips)) return false;
    UserTips o = (UserTips) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(content, o.content)
        && Internal.equals(actionUrl, o.actionUrl);
  }

  @Override
  @SuppressWarnings("Override")
  public final int hashCode() {
    // hashCode is a cached field of the Message base where 0 means not yet computed; a message
    // whose real hash is 0 is recomputed on each call, which only costs time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  @SuppressWarnings("Override")
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (content != null) builder.append(", content=").append(content);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    // Each present field adds a leading ", " and replacing the first two characters swaps it for
    // the class name, e.g. only content "hi" gives "UserTips{content=hi}"; with both null the
    // builder is empty, replace clamps its end and the result is "UserTips{}".
    return builder.replace(0, 2, "UserTips{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserTips, Builder> {
    public String content;

    public String actionUrl;

    public Builder() {
    }

    /**
     * 提示内容
     */
    public final Builder content(String content) {
      this.content = content;
      return this;
    }

    /**
     * 跳转链接
     */
    public final Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    @Override
    public final UserTips build() {
      return new UserTips(content, actionUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserTips extends ProtoAdapter<UserTips> {
    ProtoAdapter_UserTips() {
      super(FieldEncoding.LENGTH_DELIMITED, UserTips.class);
    }

    @Override
    public final int encodedSize(UserTips value) {
      return (value.content != null ? STRING.encodedSizeWithTag(1, value.content) : 0)
          + (value.actionUrl != null ? STRING.encodedSizeWithTag(2, value.actionUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, UserTips value) throws IOException {
      if (value.content != null) STRING.encodeWithTag(writer, 1, value.content);
      if (value.actionUrl != null) STRING.encodeWithTag(writer, 2, value.actionUrl);
      // Unknown fields are written last as raw bytes that already hold their own tags, so a
      // decoded message re-encodes without losing them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final UserTips decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds opened by beginMessage; a repeated tag simply
      // overwrites the builder field, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.content(STRING.decode(reader)); break;
          case 2: builder.actionUrl(STRING.decode(reader)); break;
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
    public final UserTips redact(UserTips value) {
      Builder builder = value.newBuilder();
      // Neither field is marked for redaction, so only the unknown fields are dropped while
      // content and actionUrl are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

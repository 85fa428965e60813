/*
 * Holds one journal entry as an immutable message with a required image URL and an optional name
 * and action URL, and converts it to and from protobuf bytes. Builder.build() rejects a missing
 * image URL. The adapter decodes through a Builder, so bytes without tag 2 fail to decode. Tags it
 * does not recognise are kept as unknown fields: they are copied by newBuilder, compared in equals
 * and written back after the known fields.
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

public final class HomeJournal extends Message<HomeJournal, HomeJournal.Builder> {
  public static final ProtoAdapter<HomeJournal> ADAPTER = new ProtoAdapter_HomeJournal();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding does not apply these defaults; an absent name or actionUrl stays null.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_IMGURL = "";

  public static final String DEFAULT_ACTIONURL = "";

  /**
   * 日志名字
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * 图片url
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String imgUrl;

  /**
   * 外部跳转链接
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  /**
   * Neither constructor checks imgUrl, so a null here makes equals and hashCode throw
   * NullPointerException, whereas Builder.build() refuses it up front.
   */
  public HomeJournal(String name, String imgUrl, String actionUrl) {
    this(name, imgUrl, actionUrl, ByteString.EMPTY);
  }

  public HomeJournal(String name, String imgUrl, String actionUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.imgUrl = imgUrl;
    this.actionUrl = actionUrl;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.imgUrl = imgUrl;
    builder.actionUrl = actionUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * imgUrl is the only field compared directly, which relies on it being non-null; name and
   * actionUrl may be null and go through Internal.equals.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HomeJournal)) return false;
    HomeJournal o = (HomeJournal) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && imgUrl.equals(o.imgUrl)
        && Internal.equals(actionUrl, o.actionUrl);
  }

  /**
   * Cached in the inherited hashCode field after first use, with 0 meaning not yet computed; null
   * optional fields add 0 before the next multiply by 37.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + imgUrl.hashCode();
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * imgUrl is always printed, so there is always a leading ", " for the replace to remove. For
   * example, name null and imgUrl x give HomeJournal{imgUrl=x}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    builder.append(", imgUrl=").append(imgUrl);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    return builder.replace(0, 2, "HomeJournal{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<HomeJournal, Builder> {
    public String name;

    public String imgUrl;

    public String actionUrl;

    public Builder() {
    }

    /**
     * 日志名字
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 图片url
     */
    public Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    /**
     * 外部跳转链接
     */
    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    /**
     * Only imgUrl is checked, so a journal with no name is valid.
     */
    @Override
    public HomeJournal build() {
      if (imgUrl == null) {
        throw Internal.missingRequiredFields(imgUrl, "imgUrl");
      }
      return new HomeJournal(name, imgUrl, actionUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_HomeJournal extends ProtoAdapter<HomeJournal> {
    ProtoAdapter_HomeJournal() {
      super(FieldEncoding.LENGTH_DELIMITED, HomeJournal.class);
    }

    @Override
    public int encodedSize(HomeJournal value) {
      return (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) : 0)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.imgUrl)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.actionUrl) : 0)
          + value.unknownFields().size();
    }

    /**
     * Tags are written in the order 1, 2, 3, and only tag 2 is written unconditionally;
     * encodedSize skips the same nulls so that the length prefix matches the bytes written.
     */
    @Override
    public void encode(ProtoWriter writer, HomeJournal value) throws IOException {
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imgUrl);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.actionUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HomeJournal decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested message opened with this token; build() then throws if tag 2 never
      // appeared.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Removes the unknown fields only; the three known fields are kept, and build() checks imgUrl
     * again.
     */
    @Override
    public HomeJournal redact(HomeJournal value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

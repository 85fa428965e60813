/*
 * Describes a screen with an image URL, an optional action URL, a display time in seconds and a
 * skip flag. It converts these to and from protobuf bytes under tags 1 to 4. The image URL is
 * required: Builder.build throws when it is missing, so decoding bytes without tag 1 fails too.
 * The other fields may be null and are then left out. The nested adapter decodes into a Builder,
 * keeps unknown tags and builds; encode writes the fields in tag order, then the kept unknown
 * bytes.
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

public final class FlashScreen extends Message<FlashScreen, FlashScreen.Builder> {
  public static final ProtoAdapter<FlashScreen> ADAPTER = new ProtoAdapter_FlashScreen();

  public static final String DEFAULT_IMGURL = "";

  public static final String DEFAULT_ACTIONURL = "";

  /**
   * A listed default. The constructor does not fill it in, so an absent showSeconds stays null.
   */
  public static final Integer DEFAULT_SHOWSECONDS = 0;

  public static final Boolean DEFAULT_SKIP = false;

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String imgUrl;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer showSeconds;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip;

  public FlashScreen(String imgUrl, String actionUrl, Integer showSeconds, Boolean skip) {
    this(imgUrl, actionUrl, showSeconds, skip, ByteString.EMPTY);
  }

  /**
   * Unlike build, this constructor does not check imgUrl. equals, hashCode, toString and encode
   * use imgUrl without a null test, so callers must pass a non-null value.
   */
  public FlashScreen(String imgUrl, String actionUrl, Integer showSeconds, Boolean skip, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.imgUrl = imgUrl;
    this.actionUrl = actionUrl;
    this.showSeconds = showSeconds;
    this.skip = skip;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.imgUrl = imgUrl;
    builder.actionUrl = actionUrl;
    builder.showSeconds = showSeconds;
    builder.skip = skip;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FlashScreen)) return false;
    FlashScreen o = (FlashScreen) other;
    // imgUrl is compared directly since it is required, while the optional fields go through the
    // null-handling Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && imgUrl.equals(o.imgUrl)
        && Internal.equals(actionUrl, o.actionUrl)
        && Internal.equals(showSeconds, o.showSeconds)
        && Internal.equals(skip, o.skip);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // imgUrl adds its hash unconditionally, while a null optional field adds 0.
      result = result * 37 + imgUrl.hashCode();
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      result = result * 37 + (showSeconds != null ? showSeconds.hashCode() : 0);
      result = result * 37 + (skip != null ? skip.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // imgUrl is always appended, so its ", " prefix is what the replace below turns into
    // "FlashScreen{".
    builder.append(", imgUrl=").append(imgUrl);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    if (showSeconds != null) builder.append(", showSeconds=").append(showSeconds);
    if (skip != null) builder.append(", skip=").append(skip);
    return builder.replace(0, 2, "FlashScreen{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FlashScreen, Builder> {
    public String imgUrl;

    public String actionUrl;

    public Integer showSeconds;

    public Boolean skip;

    public Builder() {
    }

    public final Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    public final Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    public final Builder showSeconds(Integer showSeconds) {
      this.showSeconds = showSeconds;
      return this;
    }

    public final Builder skip(Boolean skip) {
      this.skip = skip;
      return this;
    }

    @Override
    public final FlashScreen build() {
      // Wire's missingRequiredFields builds an exception naming imgUrl, which is thrown here.
      // Every decode ends in build, so bytes lacking tag 1 fail at this point too.
      if (imgUrl == null) {
        throw Internal.missingRequiredFields(imgUrl, "imgUrl");
      }
      return new FlashScreen(imgUrl, actionUrl, showSeconds, skip, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FlashScreen extends ProtoAdapter<FlashScreen> {
    ProtoAdapter_FlashScreen() {
      super(FieldEncoding.LENGTH_DELIMITED, FlashScreen.class);
    }

    @Override
    public final int encodedSize(FlashScreen value) {
      // imgUrl is counted without a null test. INT32 values are varints: showSeconds 5 takes 2
      // bytes with its key, while a negative value is sign-extended to 10 bytes plus 1 key byte.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.imgUrl)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.actionUrl) : 0)
          + (value.showSeconds != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.showSeconds) : 0)
          + (value.skip != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.skip) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, FlashScreen value) throws IOException {
      // Written unconditionally, since build ensures imgUrl is set for any message that came
      // through a builder.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imgUrl);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.actionUrl);
      if (value.showSeconds != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.showSeconds);
      if (value.skip != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.skip);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final FlashScreen decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value through the setter, so the last one on the
          // wire wins.
          case 1: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.showSeconds(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.skip(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unknown tags are read by their wire type and kept, so a decode and re-encode round
            // trip keeps them.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final FlashScreen redact(FlashScreen value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed. imgUrl is kept, so the required check in build still
      // passes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

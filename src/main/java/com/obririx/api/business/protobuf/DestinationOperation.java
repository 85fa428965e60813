/*
 * Holds a destination entry with a required image URL, an optional name, an optional nested Video
 * and an optional action URL, and converts it to and from protobuf wire bytes. Instances are
 * immutable: edits go through newBuilder, which copies every field and unknown field into a
 * mutable Builder, and then through Builder.build, which enforces imgUrl. In the nested adapter,
 * encodedSize and encode must cover the same fields under the same tags. Decode fills a Builder
 * tag by tag so that unrecognized fields survive a decode-encode round trip.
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
 * 目的地操作
 */
public final class DestinationOperation extends Message<DestinationOperation, DestinationOperation.Builder> {
  public static final ProtoAdapter<DestinationOperation> ADAPTER = new ProtoAdapter_DestinationOperation();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied anywhere here: an unset name or actionUrl stays null rather
   * than becoming the empty string.
   */
  public static final String DEFAULT_IMGURL = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_ACTIONURL = "";

  /**
   * 图片地址
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String imgUrl;

  /**
   * 目的地名
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * 视频
   */
  @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.Video#ADAPTER"
  )
  public final Video video;

  /**
   * 跳转地址
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  public DestinationOperation(String imgUrl, String name, Video video, String actionUrl) {
    this(imgUrl, name, video, actionUrl, ByteString.EMPTY);
  }

  /**
   * Nothing is checked here, but equals and hashCode call imgUrl methods directly, so pass a
   * non-null imgUrl or go through Builder.build, which rejects a missing one.
   */
  public DestinationOperation(String imgUrl, String name, Video video, String actionUrl,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.imgUrl = imgUrl;
    this.name = name;
    this.video = video;
    this.actionUrl = actionUrl;
  }

  @Override
  public  Builder newBuilder() {
    Builder builder = new Builder();
    builder.imgUrl = imgUrl;
    builder.name = name;
    builder.video = video;
    builder.actionUrl = actionUrl;
    // Unknown fields are carried over as well, so a rebuilt copy still writes the bytes this class
    // could not interpret.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DestinationOperation)) return false;
    DestinationOperation o = (DestinationOperation) other;
    // Unknown fields take part in equality, so equal declared fields with different unrecognized
    // bytes compare unequal; the optional fields go through Internal.equals to allow null.
    return unknownFields().equals(o.unknownFields())
        && imgUrl.equals(o.imgUrl)
        && Internal.equals(name, o.name)
        && Internal.equals(video, o.video)
        && Internal.equals(actionUrl, o.actionUrl);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed, so a
    // hash that really is zero is recalculated on each call, with the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + imgUrl.hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (video != null ? video.hashCode() : 0);
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each part starts with a comma and space, and the replace below swaps the first two
    // characters for the class name, e.g. ", imgUrl=a, name=b" becomes
    // "DestinationOperation{imgUrl=a, name=b}".
    builder.append(", imgUrl=").append(imgUrl);
    if (name != null) builder.append(", name=").append(name);
    if (video != null) builder.append(", video=").append(video);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    return builder.replace(0, 2, "DestinationOperation{").append('}').toString();
  }

  private static final class ProtoAdapter_DestinationOperation extends ProtoAdapter<DestinationOperation> {
    ProtoAdapter_DestinationOperation() {
      super(FieldEncoding.LENGTH_DELIMITED, DestinationOperation.class);
    }

    @Override
    public int encodedSize(DestinationOperation value) {
      // Null optional fields add nothing here, just as encode skips them; a field counted here but
      // not written there would make the length a parent writes disagree with the bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.imgUrl)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.video != null ? Video.ADAPTER.encodedSizeWithTag(3, value.video) : 0)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DestinationOperation value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imgUrl);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.video != null) Video.ADAPTER.encodeWithTag(writer, 3, value.video);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DestinationOperation decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks this message's bounds, and endMessage must receive it after the loop so
      // that the reader resumes correctly.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.video(Video.ADAPTER.decode(reader)); break;
          case 4: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are read with the raw adapter for their wire type and stored
            // rather than skipped, so encode writes them back after the known fields.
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
    public DestinationOperation redact(DestinationOperation value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested video and drops unknown fields, keeping the string
      // fields as they are.
      if (builder.video != null) builder.video = Video.ADAPTER.redact(builder.video);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DestinationOperation, Builder> {
    public String imgUrl;

    public String name;

    public Video video;

    public String actionUrl;

    public Builder() {
    }

    /**
     * 图片地址
     */
    public Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    /**
     * 目的地名
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 视频
     */
    public Builder video(Video video) {
      this.video = video;
      return this;
    }

    /**
     * 跳转地址
     */
    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    @Override
    public DestinationOperation build() {
      // imgUrl is the only required field; a missing one throws the exception built by
      // Internal.missingRequiredFields, while the others may stay null.
      if (imgUrl == null) {
        throw Internal.missingRequiredFields(imgUrl, "imgUrl");
      }
      return new DestinationOperation(imgUrl, name, video, actionUrl, super.buildUnknownFields());
    }
  }
}

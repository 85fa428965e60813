/*
 * Describes a topic entry with a required numeric topicId and image URL plus an optional name and
 * action URL, and converts it to and from protobuf wire form. topicId is encoded as INT64 under
 * tag 1. encodedSize and encode skip only the two optional fields when they are null, while decode
 * fills a Builder tag by tag and keeps unrecognized tags as unknown fields. Builder.build checks
 * both required fields before creating the immutable message, and newBuilder copies everything
 * back into a Builder, unknown fields included.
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
 * 目的地Topic
 */
public final class DestinationTopic extends Message<DestinationTopic, DestinationTopic.Builder> {
  public static final ProtoAdapter<DestinationTopic> ADAPTER = new ProtoAdapter_DestinationTopic();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by build or decode: an absent optional field stays null, and an
   * absent required one makes build throw.
   */
  public static final Long DEFAULT_TOPICID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_IMGURL = "";

  public static final String DEFAULT_ACTIONURL = "";

  /**
   * topicId
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long topicId;

  /**
   * Topic名称
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * 图片地址
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String imgUrl;

  /**
   * 跳转地址
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  public DestinationTopic(Long topicId, String name, String imgUrl, String actionUrl) {
    this(topicId, name, imgUrl, actionUrl, ByteString.EMPTY);
  }

  /**
   * Nothing is checked here, but equals and hashCode call topicId and imgUrl directly, so both
   * must be non-null unless the instance comes from Builder.build.
   */
  public DestinationTopic(Long topicId, String name, String imgUrl, String actionUrl,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.topicId = topicId;
    this.name = name;
    this.imgUrl = imgUrl;
    this.actionUrl = actionUrl;
  }

  @Override
  public  Builder newBuilder() {
    Builder builder = new Builder();
    builder.topicId = topicId;
    builder.name = name;
    builder.imgUrl = imgUrl;
    builder.actionUrl = actionUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DestinationTopic)) return false;
    DestinationTopic o = (DestinationTopic) other;
    // topicId is compared with Long.equals, so it matches by value rather than by reference; name
    // and actionUrl use Internal.equals to allow null.
    return unknownFields().equals(o.unknownFields())
        && topicId.equals(o.topicId)
        && Internal.equals(name, o.name)
        && imgUrl.equals(o.imgUrl)
        && Internal.equals(actionUrl, o.actionUrl);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field with zero meaning not computed, so a
    // genuine zero hash is recalculated on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + topicId.hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + imgUrl.hashCode();
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Required fields are always printed and optional ones only when non-null, e.g. topicId 7 and
    // imgUrl "i" with no name give "DestinationTopic{topicId=7, imgUrl=i}".
    builder.append(", topicId=").append(topicId);
    if (name != null) builder.append(", name=").append(name);
    builder.append(", imgUrl=").append(imgUrl);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    return builder.replace(0, 2, "DestinationTopic{").append('}').toString();
  }

  private static final class ProtoAdapter_DestinationTopic extends ProtoAdapter<DestinationTopic> {
    ProtoAdapter_DestinationTopic() {
      super(FieldEncoding.LENGTH_DELIMITED, DestinationTopic.class);
    }

    @Override
    public int encodedSize(DestinationTopic value) {
      // This must match encode field for field: both count topicId and imgUrl unconditionally and
      // the optional fields only when non-null, then the stored unknown bytes.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.topicId)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DestinationTopic value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.topicId);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DestinationTopic decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1 at the end of this message; a repeated tag
      // overwrites the earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.topicId(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded by their wire type and stored instead of skipped, so
            // encode writes them back after the known fields.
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
    public DestinationTopic redact(DestinationTopic value) {
      Builder builder = value.newBuilder();
      // Redaction keeps all four fields and only strips unknown ones.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DestinationTopic, Builder> {
    public Long topicId;

    public String name;

    public String imgUrl;

    public String actionUrl;

    public Builder() {
    }

    /**
     * topicId
     */
    public Builder topicId(Long topicId) {
      this.topicId = topicId;
      return this;
    }

    /**
     * Topic名称
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 图片地址
     */
    public Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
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
    public DestinationTopic build() {
      // Both required fields are checked together and both pairs go to
      // Internal.missingRequiredFields, so a single exception can name each one that is missing.
      if (topicId == null
          || imgUrl == null) {
        throw Internal.missingRequiredFields(topicId, "topicId",
            imgUrl, "imgUrl");
      }
      return new DestinationTopic(topicId, name, imgUrl, actionUrl, super.buildUnknownFields());
    }
  }
}

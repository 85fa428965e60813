/*
 * Holds a request with a required string target id, an optional 64-bit read time and a required
 * 32-bit type, encoded with Wire. The Builder's build checks both required fields, and decode ends
 * in build. As a result, bytes lacking tag 1 or tag 3 fail to decode rather than yield a partial
 * message. encode always writes targetId and type and writes readTime only when set. The unknown
 * fields kept from decode follow them.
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
 * 清未读状态
 */
public final class ServiceReadChatRequest extends Message<ServiceReadChatRequest, ServiceReadChatRequest.Builder> {
  public static final ProtoAdapter<ServiceReadChatRequest> ADAPTER = new ProtoAdapter_ServiceReadChatRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The builder and decode apply none of these defaults; an absent readTime stays null.
   */
  public static final String DEFAULT_TARGETID = "";

  public static final Long DEFAULT_READTIME = 0L;

  public static final Integer DEFAULT_TYPE = 0;

  /**
   * 目标id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String targetId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long readTime;

  /**
   * 类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer type;

  public ServiceReadChatRequest(String targetId, Long readTime, Integer type) {
    this(targetId, readTime, type, ByteString.EMPTY);
  }

  public ServiceReadChatRequest(String targetId, Long readTime, Integer type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.targetId = targetId;
    this.readTime = readTime;
    this.type = type;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.targetId = targetId;
    builder.readTime = readTime;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServiceReadChatRequest)) return false;
    ServiceReadChatRequest o = (ServiceReadChatRequest) other;
    // targetId and type are compared and hashed without null checks, relying on their being set as
    // build requires; readTime may be null and goes through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && targetId.equals(o.targetId)
        && Internal.equals(readTime, o.readTime)
        && type.equals(o.type);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + targetId.hashCode();
      result = result * 37 + (readTime != null ? readTime.hashCode() : 0);
      result = result * 37 + type.hashCode();
      // The hash is cached in the inherited field, where 0 means not yet computed, so a hash that
      // really is 0 is recomputed on each call.
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // targetId and type are always printed, so this first append supplies the ", " that replace
    // later cuts.
    builder.append(", targetId=").append(targetId);
    if (readTime != null) builder.append(", readTime=").append(readTime);
    builder.append(", type=").append(type);
    return builder.replace(0, 2, "ServiceReadChatRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ServiceReadChatRequest, Builder> {
    public String targetId;

    public Long readTime;

    public Integer type;

    public Builder() {
    }

    /**
     * 目标id
     */
    public final Builder targetId(String targetId) {
      this.targetId = targetId;
      return this;
    }

    public final Builder readTime(Long readTime) {
      this.readTime = readTime;
      return this;
    }

    /**
     * 类型
     */
    public final Builder type(Integer type) {
      this.type = type;
      return this;
    }

    @Override
    public final ServiceReadChatRequest build() {
      // Both fields are checked in one place so a single exception names every missing field, for
      // example both targetId and type when neither was set.
      if (targetId == null
          || type == null) {
        throw Internal.missingRequiredFields(targetId, "targetId",
            type, "type");
      }
      return new ServiceReadChatRequest(targetId, readTime, type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ServiceReadChatRequest extends ProtoAdapter<ServiceReadChatRequest> {
    ProtoAdapter_ServiceReadChatRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ServiceReadChatRequest.class);
    }

    @Override
    public final int encodedSize(ServiceReadChatRequest value) {
      // The sizes of targetId and type are counted unconditionally because encode writes them
      // unconditionally; the two methods must stay in step.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.targetId)
          + (value.readTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.readTime) : 0)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.type)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, ServiceReadChatRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.targetId);
      if (value.readTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.readTime);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final ServiceReadChatRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order and may repeat; a later occurrence of a tag replaces the
      // earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.targetId(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.readTime(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.type(ProtoAdapter.INT32.decode(reader)); break;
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
    public final ServiceReadChatRequest redact(ServiceReadChatRequest value) {
      // The required fields are kept, so the rebuilt message still passes build; only unknown
      // fields are cleared.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

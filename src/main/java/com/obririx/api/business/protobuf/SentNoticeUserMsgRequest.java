/*
 * Carries one required user id as an immutable Wire protobuf request message. Builder.build(), and
 * so also the adapter's decode, will not produce a message without the id, while unknown tags met
 * during decode are kept and re-emitted after it. Since the field is required, equals, hashCode,
 * toString, encodedSize and encode use it directly without the null checks that optional fields
 * get.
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

public final class SentNoticeUserMsgRequest extends Message<SentNoticeUserMsgRequest, SentNoticeUserMsgRequest.Builder> {
  public static final ProtoAdapter<SentNoticeUserMsgRequest> ADAPTER = new ProtoAdapter_SentNoticeUserMsgRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by any path here; a missing userId is an error, not an empty string.
   */
  public static final String DEFAULT_USERID = "";

  /**
   * 用戶id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String userId;

  public SentNoticeUserMsgRequest(String userId) {
    this(userId, ByteString.EMPTY);
  }

  public SentNoticeUserMsgRequest(String userId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.userId = userId;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.userId = userId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SentNoticeUserMsgRequest)) return false;
    SentNoticeUserMsgRequest o = (SentNoticeUserMsgRequest) other;
    return unknownFields().equals(o.unknownFields())
        && userId.equals(o.userId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Cached like the other messages: u*37 + h, where u is the unknown-field hash and h the
      // userId hash, recomputed while the cache holds 0.
      result = result * 37 + userId.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // No presence check for a required field, so the result always has the form
    // "SentNoticeUserMsgRequest{userId=...}".
    builder.append(", userId=").append(userId);
    return builder.replace(0, 2, "SentNoticeUserMsgRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SentNoticeUserMsgRequest, Builder> {
    public String userId;

    public Builder() {
    }

    /**
     * 用戶id
     */
    public final Builder userId(String userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public final SentNoticeUserMsgRequest build() {
      // Enforces the required label: a null userId makes build() throw the exception returned by
      // Internal.missingRequiredFields.
      if (userId == null) {
        throw Internal.missingRequiredFields(userId, "userId");
      }
      return new SentNoticeUserMsgRequest(userId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SentNoticeUserMsgRequest extends ProtoAdapter<SentNoticeUserMsgRequest> {
    ProtoAdapter_SentNoticeUserMsgRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SentNoticeUserMsgRequest.class);
    }

    @Override
    public final int encodedSize(SentNoticeUserMsgRequest value) {
      // Always counts tag 1, matching encode, which writes it unconditionally before the unknown
      // bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, SentNoticeUserMsgRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final SentNoticeUserMsgRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.userId(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Other tags are read raw by their wire encoding and kept as unknown fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // If tag 1 never appeared, this build() call throws, so bytes lacking a user id fail to
      // decode.
      return builder.build();
    }

    @Override
    public final SentNoticeUserMsgRequest redact(SentNoticeUserMsgRequest value) {
      // Keeps userId and removes only unknown fields, so the rebuilt message still passes the
      // required check.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

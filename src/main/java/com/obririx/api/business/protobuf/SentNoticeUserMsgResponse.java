/*
 * Carries one required reminder text as an immutable Wire protobuf response message. Instances
 * come from the constructors, Builder.build(), or the adapter's decode, which fills a Builder and
 * then builds it, so a payload without tag 1 cannot be decoded. Unknown tags are preserved and
 * written after the tips field, and the required field is used directly in equals, hashCode,
 * toString and encoding.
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

public final class SentNoticeUserMsgResponse extends Message<SentNoticeUserMsgResponse, SentNoticeUserMsgResponse.Builder> {
  public static final ProtoAdapter<SentNoticeUserMsgResponse> ADAPTER = new ProtoAdapter_SentNoticeUserMsgResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Unused as a fallback; an unset tips value stays null and is rejected by build().
   */
  public static final String DEFAULT_TIPS = "";

  /**
   * 提醒内容
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String tips;

  public SentNoticeUserMsgResponse(String tips) {
    this(tips, ByteString.EMPTY);
  }

  public SentNoticeUserMsgResponse(String tips, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.tips = tips;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.tips = tips;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SentNoticeUserMsgResponse)) return false;
    SentNoticeUserMsgResponse o = (SentNoticeUserMsgResponse) other;
    // tips is compared without a null check, relying on it being set; unknown bytes must also
    // match.
    return unknownFields().equals(o.unknownFields())
        && tips.equals(o.tips);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Same scheme as the other messages: the unknown-field hash times 37 plus the tips hash,
      // cached until reset.
      result = result * 37 + tips.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // For tips "hi" this builds ", tips=hi" and then "SentNoticeUserMsgResponse{tips=hi}".
    builder.append(", tips=").append(tips);
    return builder.replace(0, 2, "SentNoticeUserMsgResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SentNoticeUserMsgResponse, Builder> {
    public String tips;

    public Builder() {
    }

    /**
     * 提醒内容
     */
    public final Builder tips(String tips) {
      this.tips = tips;
      return this;
    }

    @Override
    public final SentNoticeUserMsgResponse build() {
      // The required tips must be set; otherwise build() throws instead of returning a message.
      if (tips == null) {
        throw Internal.missingRequiredFields(tips, "tips");
      }
      return new SentNoticeUserMsgResponse(tips, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SentNoticeUserMsgResponse extends ProtoAdapter<SentNoticeUserMsgResponse> {
    ProtoAdapter_SentNoticeUserMsgResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SentNoticeUserMsgResponse.class);
    }

    @Override
    public final int encodedSize(SentNoticeUserMsgResponse value) {
      // Tag 1 is always counted because encode always writes it; the preserved unknown bytes add
      // their raw length.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.tips)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, SentNoticeUserMsgResponse value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tips);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final SentNoticeUserMsgResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // A second tag 1 replaces the first value.
            builder.tips(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Unlisted tags are decoded by their wire encoding and kept for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws here when no tag 1 was read, since build() requires tips.
      return builder.build();
    }

    @Override
    public final SentNoticeUserMsgResponse redact(SentNoticeUserMsgResponse value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; tips is kept as is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

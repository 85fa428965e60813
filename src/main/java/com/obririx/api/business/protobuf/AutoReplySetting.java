/*
 * Holds an optional on/off flag and reply text as an immutable protobuf message, and turns it into
 * wire bytes and back through the nested Wire ProtoAdapter. The Builder collects values and
 * build() freezes them. The adapter's decode fills a Builder tag by tag. Its encode writes each
 * non-null field and then any unknown bytes kept from an earlier decode, so a round trip keeps
 * tags this class does not read. A null field means absent: it is neither written nor counted in
 * encodedSize.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * Whether chat messages get an automatic reply, and its text.
 */
public final class AutoReplySetting extends Message<AutoReplySetting, AutoReplySetting.Builder> {
  /**
   * Single adapter that every instance hands to Message, and that callers and enclosing messages
   * use to encode and decode this type.
   */
  public static final ProtoAdapter<AutoReplySetting> ADAPTER = new ProtoAdapter_AutoReplySetting();

  private static final long serialVersionUID = 0L;

  /**
   * Fallback for a null autoReply. Nothing in this class applies it, so decoding bytes without tag
   * 1 leaves autoReply null rather than false.
   */
  public static final Boolean DEFAULT_AUTOREPLY = false;

  public static final String DEFAULT_AUTOREPLYMSG = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean autoReply;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String autoReplyMsg;

  public AutoReplySetting(Boolean autoReply, String autoReplyMsg) {
    this(autoReply, autoReplyMsg, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the bytes of tags this class does not read, so encode can write them
   * back unchanged.
   */
  public AutoReplySetting(Boolean autoReply, String autoReplyMsg, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.autoReply = autoReply;
    this.autoReplyMsg = autoReplyMsg;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.autoReply = autoReply;
    builder.autoReplyMsg = autoReplyMsg;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AutoReplySetting)) return false;
    AutoReplySetting o = (AutoReplySetting) other;
    // Unknown bytes take part in equality, so two settings with the same flag and text but
    // different unknown fields are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(autoReply, o.autoReply)
        && Internal.equals(autoReplyMsg, o.autoReplyMsg);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, where 0 means not yet computed; a hash
    // that truly comes out as 0 is recomputed on every call. Each field is folded in with a factor
    // of 37, and null counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (autoReply != null ? autoReply.hashCode() : 0);
      result = result * 37 + (autoReplyMsg != null ? autoReplyMsg.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (autoReply != null) builder.append(", autoReply=").append(autoReply);
    if (autoReplyMsg != null) builder.append(", autoReplyMsg=").append(autoReplyMsg);
    // Each present field was appended with a leading ", ", and replacing the first two chars swaps
    // that separator for the class name. For example, true and "hi" give
    // AutoReplySetting{autoReply=true, autoReplyMsg=hi}, and with no field set the empty builder
    // gives AutoReplySetting{}.
    return builder.replace(0, 2, "AutoReplySetting{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AutoReplySetting, Builder> {
    public Boolean autoReply;

    public String autoReplyMsg;

    public Builder() {
    }

    public Builder autoReply(Boolean autoReply) {
      this.autoReply = autoReply;
      return this;
    }

    public Builder autoReplyMsg(String autoReplyMsg) {
      this.autoReplyMsg = autoReplyMsg;
      return this;
    }

    @Override
    public AutoReplySetting build() {
      // buildUnknownFields packs the unknown fields added to this builder, such as those decode
      // met, into the bytes the message keeps.
      return new AutoReplySetting(autoReply, autoReplyMsg, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AutoReplySetting extends ProtoAdapter<AutoReplySetting> {
    ProtoAdapter_AutoReplySetting() {
      // LENGTH_DELIMITED: when nested in another message, this one is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, AutoReplySetting.class);
    }

    @Override
    public int encodedSize(AutoReplySetting value) {
      // Must agree byte for byte with encode. Example: autoReply true costs 2 bytes (tag, value)
      // and "hi" costs 4 (tag, length 2, two chars), so the size is 6 plus the unknown bytes.
      return (value.autoReply != null ? ProtoAdapter.BOOL.encodedSizeWithTag(1, value.autoReply) : 0)
          + (value.autoReplyMsg != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.autoReplyMsg) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AutoReplySetting value) throws IOException {
      if (value.autoReply != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.autoReply);
      if (value.autoReplyMsg != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.autoReplyMsg);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AutoReplySetting decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the span that beginMessage opened. A repeated tag
      // overwrites the earlier value through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.autoReply(ProtoAdapter.BOOL.decode(reader)); break;
          case 2: builder.autoReplyMsg(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and kept as an unknown
          // field, so the reader stays aligned and encode can write the field back.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage needs the token from beginMessage to close this message's span.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AutoReplySetting redact(AutoReplySetting value) {
      // No field here is marked for redaction, so redacting only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

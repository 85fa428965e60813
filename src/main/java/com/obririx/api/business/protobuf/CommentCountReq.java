/*
 * Immutable protobuf request carrying a comment type and a target string, both required, with an
 * adapter that sizes, writes, reads and redacts it and a Builder that assembles it. The decoder
 * fills a Builder and ends in build(), which throws unless both fields were set. Equals, hashCode,
 * toString and the adapter use both fields without null checks, so the public constructors must
 * also be given non-null values.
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

public final class CommentCountReq extends Message<CommentCountReq, CommentCountReq.Builder> {
  public static final ProtoAdapter<CommentCountReq> ADAPTER = new ProtoAdapter_CommentCountReq();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructor or the decoder; an absent commentType stays null and build()
   * then rejects it.
   */
  public static final CommentType DEFAULT_COMMENTTYPE = CommentType.C_GUIDER;

  public static final String DEFAULT_TARGET = "";

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.CommentType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final CommentType commentType;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String target;

  public CommentCountReq(CommentType commentType, String target) {
    this(commentType, target, ByteString.EMPTY);
  }

  public CommentCountReq(CommentType commentType, String target, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.commentType = commentType;
    this.target = target;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.commentType = commentType;
    builder.target = target;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentCountReq)) return false;
    CommentCountReq o = (CommentCountReq) other;
    // Both fields are dereferenced directly, relying on the non-null rule; unknown fields also
    // take part in equality.
    return unknownFields().equals(o.unknownFields())
        && commentType.equals(o.commentType)
        && target.equals(o.target);
  }

  @Override
  public final int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + commentType.hashCode();
      result = result * 37 + target.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", commentType=").append(commentType);
    builder.append(", target=").append(target);
    // Both parts are always present, so the leading ", " is always there to replace and the result
    // always starts with "CommentCountReq{commentType=".
    return builder.replace(0, 2, "CommentCountReq{").append('}').toString();
  }

  private static final class ProtoAdapter_CommentCountReq extends ProtoAdapter<CommentCountReq> {
    ProtoAdapter_CommentCountReq() {
      super(FieldEncoding.LENGTH_DELIMITED, CommentCountReq.class);
    }

    @Override
    public int encodedSize(CommentCountReq value) {
      // No null checks, since both fields are required; the sum must match what encode writes.
      return CommentType.ADAPTER.encodedSizeWithTag(1, value.commentType)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.target)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommentCountReq value) throws IOException {
      // Both required fields are always written, tag 1 before tag 2, followed by the unknown
      // fields verbatim.
      CommentType.ADAPTER.encodeWithTag(writer, 1, value.commentType);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommentCountReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.commentType(CommentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.target(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if either required field never arrived, for example a payload carrying only tag 2
      // fails on commentType.
      return builder.build();
    }

    @Override
    public CommentCountReq redact(CommentCountReq value) {
      // Both fields are kept as they are; only unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CommentCountReq, Builder> {
    public CommentType commentType;

    public String target;

    public Builder() {
    }

    public Builder commentType(CommentType commentType) {
      this.commentType = commentType;
      return this;
    }

    public Builder target(String target) {
      this.target = target;
      return this;
    }

    @Override
    public CommentCountReq build() {
      // Both required fields are checked together so the error names each one that is missing.
      if (commentType == null
          || target == null) {
        throw Internal.missingRequiredFields(commentType, "commentType",
            target, "target");
      }
      return new CommentCountReq(commentType, target, super.buildUnknownFields());
    }
  }
}

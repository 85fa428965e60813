/*
 * Immutable protobuf response carrying one required 64-bit comment count, with an adapter that
 * sizes, writes, reads and redacts it and a Builder whose build() throws when the count is unset.
 * Equals, hashCode, toString and the adapter read commentCount without a null check, so a non-null
 * count is a precondition for every instance.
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

public final class CommentCountResponse extends Message<CommentCountResponse, CommentCountResponse.Builder> {
  public static final ProtoAdapter<CommentCountResponse> ADAPTER = new ProtoAdapter_CommentCountResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Not substituted for a missing value: a payload without tag 1 leaves commentCount null and
   * build() throws.
   */
  public static final Long DEFAULT_COMMENTCOUNT = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long commentCount;

  public CommentCountResponse(Long commentCount) {
    this(commentCount, ByteString.EMPTY);
  }

  public CommentCountResponse(Long commentCount, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.commentCount = commentCount;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.commentCount = commentCount;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentCountResponse)) return false;
    CommentCountResponse o = (CommentCountResponse) other;
    // Unknown fields take part in equality alongside the count.
    return unknownFields().equals(o.unknownFields())
        && commentCount.equals(o.commentCount);
  }

  @Override
  public final int hashCode() {
    // Cached in the inherited hashCode field; 0 means not yet computed, so a true hash of 0 is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + commentCount.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", commentCount=").append(commentCount);
    // With a count of 12 the buffer ", commentCount=12" becomes
    // "CommentCountResponse{commentCount=12}".
    return builder.replace(0, 2, "CommentCountResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_CommentCountResponse extends ProtoAdapter<CommentCountResponse> {
    ProtoAdapter_CommentCountResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CommentCountResponse.class);
    }

    @Override
    public int encodedSize(CommentCountResponse value) {
      // The count is always sized and written, including 0, because the field is required rather
      // than optional.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.commentCount)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommentCountResponse value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.commentCount);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommentCountResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 repeats, the last value read wins.
          case 1: builder.commentCount(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws for a payload lacking tag 1.
      return builder.build();
    }

    @Override
    public CommentCountResponse redact(CommentCountResponse value) {
      // Only unknown fields are dropped; the count is kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CommentCountResponse, Builder> {
    public Long commentCount;

    public Builder() {
    }

    public Builder commentCount(Long commentCount) {
      this.commentCount = commentCount;
      return this;
    }

    @Override
    public CommentCountResponse build() {
      // Checked here rather than in the constructor, so only instances made through a Builder are
      // guaranteed a non-null count.
      if (commentCount == null) {
        throw Internal.missingRequiredFields(commentCount, "commentCount");
      }
      return new CommentCountResponse(commentCount, super.buildUnknownFields());
    }
  }
}

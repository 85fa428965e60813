/*
 * Models a paging request that carries a user id, a page number and a page size. Instances are
 * immutable, a mutable Builder assembles them, and a private adapter converts them to and from the
 * protobuf wire format. Decoding fills a Builder tag by tag and then calls build. Encoding writes
 * only the non-null fields and then any bytes the decoder did not recognize, so unknown data
 * survives a round trip. Equality, hashing and toString all treat a null field as absent.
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
 * 分页获取圈子信息列表
 */
public final class CircleInfoListRequest
    extends Message<CircleInfoListRequest, CircleInfoListRequest.Builder> {
  /**
   * Declared before the other statics so it is already set when any constructor passes it to the
   * superclass.
   */
  public static final ProtoAdapter<CircleInfoListRequest> ADAPTER =
      new ProtoAdapter_CircleInfoListRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructors, the Builder or decode; a field
   * that is never set stays null and is left out of the encoded bytes.
   */
  public static final Long DEFAULT_USERID = 0L;

  public static final Integer DEFAULT_PAGENO = 0;

  public static final Integer DEFAULT_PAGESIZE = 0;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 1
  )
  public final Long userId;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2
  )
  public final Integer pageNo;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer pageSize;

  public CircleInfoListRequest(Long userId, Integer pageNo, Integer pageSize) {
    this(userId, pageNo, pageSize, ByteString.EMPTY);
  }

  public CircleInfoListRequest(Long userId, Integer pageNo, Integer pageSize, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.userId = userId;
    this.pageNo = pageNo;
    this.pageSize = pageSize;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.userId = userId;
    builder.pageNo = pageNo;
    builder.pageSize = pageSize;
    // Carries over the unrecognized fields so a message rebuilt from this builder encodes to the
    // same bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CircleInfoListRequest)) return false;
    CircleInfoListRequest o = (CircleInfoListRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(userId, o.userId)
        && Internal.equals(pageNo, o.pageNo)
        && Internal.equals(pageSize, o.pageSize);
  }

  @Override
  public final int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. Example:
    // with userId 5 and the other two fields null, the result is the unknownFields hash times
    // 50653 plus 6845 (5 × 37 × 37).
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (userId != null ? userId.hashCode() : 0);
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (userId != null) builder.append(", userId=").append(userId);
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    if (pageSize != null) builder.append(", pageSize=").append(pageSize);
    // Each present field adds a leading ", ", and the replace swaps those first two characters for
    // the class prefix. With only userId 7 the output is CircleInfoListRequest{userId=7}, and with
    // no fields set it is CircleInfoListRequest{}.
    return builder.replace(0, 2, "CircleInfoListRequest{").append('}').toString();
  }

  public static final class Builder
      extends Message.Builder<CircleInfoListRequest, Builder> {
    public Long userId;

    public Integer pageNo;

    public Integer pageSize;

    public Builder() {
    }

    public final Builder userId(Long userId) {
      this.userId = userId;
      return this;
    }

    public final Builder pageNo(Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    public final Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    @Override
    public final CircleInfoListRequest build() {
      return new CircleInfoListRequest(userId, pageNo, pageSize, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CircleInfoListRequest extends ProtoAdapter<CircleInfoListRequest> {
    ProtoAdapter_CircleInfoListRequest() {
      // LENGTH_DELIMITED lets an instance be nested as a length-prefixed field inside another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, CircleInfoListRequest.class);
    }

    @Override
    public final int encodedSize(CircleInfoListRequest value) {
      // Must agree exactly with encode, because a caller that writes this message length-prefixed
      // uses this count. Example: userId 1 alone takes 2 bytes, one for the tag key and one for
      // the varint.
      return (value.userId != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.userId) : 0)
          + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageNo) : 0)
          + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageSize) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, CircleInfoListRequest value) throws IOException {
      if (value.userId != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.userId);
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageNo);
      if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageSize);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final CircleInfoListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag that appears twice keeps its last
      // value, because the builder setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.userId(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.pageSize(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire type and kept, so
            // encode writes it back after the known fields.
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
    public final CircleInfoListRequest redact(CircleInfoListRequest value) {
      Builder builder = value.newBuilder();
      // No field is marked for redaction, so only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

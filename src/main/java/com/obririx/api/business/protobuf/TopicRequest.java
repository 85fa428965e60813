/*
 * Holds an immutable protobuf paging request with two optional int32 fields, pageNo (tag 1) and
 * pageSize (tag 2), plus retained unknown fields. Neither field is required. build therefore
 * accepts an empty builder, and decode accepts empty input, yielding a message whose two fields
 * are null. encode writes only non-null fields in tag order and then the unknown bytes.
 * encodedSize sums those same parts.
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

public final class TopicRequest extends Message<TopicRequest, TopicRequest.Builder> {
  public static final ProtoAdapter<TopicRequest> ADAPTER = new ProtoAdapter_TopicRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Absent fields stay null and are not filled with these constants. An explicit 0 is encoded and
   * decodes as 0, while an absent field decodes as null.
   */
  public static final Integer DEFAULT_PAGENO = 0;

  public static final Integer DEFAULT_PAGESIZE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pageNo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pageSize;

  public TopicRequest(Integer pageNo, Integer pageSize) {
    this(pageNo, pageSize, ByteString.EMPTY);
  }

  public TopicRequest(Integer pageNo, Integer pageSize, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pageNo = pageNo;
    this.pageSize = pageSize;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.pageNo = pageNo;
    builder.pageSize = pageSize;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TopicRequest)) return false;
    TopicRequest o = (TopicRequest) other;
    // Unknown fields count toward equality, so requests with equal paging values but different
    // retained unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(pageNo, o.pageNo)
        && Internal.equals(pageSize, o.pageSize);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited field, where 0 means not yet computed. A hash that comes
    // out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    if (pageSize != null) builder.append(", pageSize=").append(pageSize);
    // The leading ", " is replaced by the class prefix. For example, pageNo 1 and pageSize 20 give
    // "TopicRequest{pageNo=1, pageSize=20}". With neither set, the builder is empty and the result
    // is "TopicRequest{}".
    return builder.replace(0, 2, "TopicRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TopicRequest, Builder> {
    public Integer pageNo;

    public Integer pageSize;

    public Builder() {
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
    public final TopicRequest build() {
      return new TopicRequest(pageNo, pageSize, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TopicRequest extends ProtoAdapter<TopicRequest> {
    ProtoAdapter_TopicRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, TopicRequest.class);
    }

    @Override
    public final int encodedSize(TopicRequest value) {
      // For example, pageNo 1 and pageSize 20 cost 2 bytes each (key plus one varint byte), 4 in
      // total. pageSize 300 would need a two-byte varint, making its field 3 bytes.
      return (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.pageNo) : 0)
          + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageSize) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, TopicRequest value) throws IOException {
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pageNo);
      if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageSize);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final TopicRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag repeats, the later value replaces the earlier one.
          case 1: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.pageSize(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognized tag is decoded with the raw adapter for its wire type and kept, so
            // encode writes it back after the known fields.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final TopicRequest redact(TopicRequest value) {
      Builder builder = value.newBuilder();
      // Neither paging field is redacted; only retained unknown fields are dropped before
      // rebuilding.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

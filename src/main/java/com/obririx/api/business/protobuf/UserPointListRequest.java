/*
 * Carries paging parameters for a point-list request as a Wire protobuf message, with pageNo at
 * tag 1 and pageSize at tag 2, both optional int32. A null field is left off the wire, skipped by
 * toString and counted as 0 in hashCode. The adapter keeps unrecognized tags as unknown fields so
 * that re-encoding writes them back. The Builder sets either field on its own, and build() accepts
 * any combination, including none.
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

public final class UserPointListRequest extends Message<UserPointListRequest, UserPointListRequest.Builder> {
  public static final ProtoAdapter<UserPointListRequest> ADAPTER = new ProtoAdapter_UserPointListRequest();

  private static final long serialVersionUID = 0L;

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

  public UserPointListRequest(Integer pageNo, Integer pageSize) {
    this(pageNo, pageSize, ByteString.EMPTY);
  }

  public UserPointListRequest(Integer pageNo, Integer pageSize, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pageNo = pageNo;
    this.pageSize = pageSize;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pageNo = pageNo;
    builder.pageSize = pageSize;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserPointListRequest)) return false;
    UserPointListRequest o = (UserPointListRequest) other;
    // Internal.equals compares nullable values, so two requests with both fields null and no
    // unknown fields are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(pageNo, o.pageNo)
        && Internal.equals(pageSize, o.pageSize);
  }

  @Override
  public int hashCode() {
    // The computed hash is cached in the inherited hashCode field, with 0 meaning not yet
    // computed.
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
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    if (pageSize != null) builder.append(", pageSize=").append(pageSize);
    // With only pageNo 2 set this gives "UserPointListRequest{pageNo=2}"; with neither field set
    // the empty buffer yields "UserPointListRequest{}".
    return builder.replace(0, 2, "UserPointListRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_UserPointListRequest extends ProtoAdapter<UserPointListRequest> {
    ProtoAdapter_UserPointListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UserPointListRequest.class);
    }

    @Override
    public int encodedSize(UserPointListRequest value) {
      int size = 0;
      // With pageNo 2 and pageSize 20, each field costs 1 key byte plus a 1-byte varint, 4 bytes
      // in all. A negative int32 is sign-extended to a 10-byte varint under protobuf rules, so it
      // costs 11.
      if (value.pageNo != null) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.pageNo);
      if (value.pageSize != null) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageSize);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, UserPointListRequest value) throws IOException {
      // This uses the same null checks as encodedSize, so the size reported always matches the
      // bytes written.
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pageNo);
      if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageSize);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserPointListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // An explicit 0 on the wire decodes to 0, not null, so a field that was sent stays
          // distinct from one that was left out; a repeated tag keeps the last value.
          case 1: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.pageSize(ProtoAdapter.INT32.decode(reader)); break;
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
    public UserPointListRequest redact(UserPointListRequest value) {
      Builder builder = value.newBuilder();
      // Both paging fields are kept; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserPointListRequest, Builder> {
    public Integer pageNo;

    public Integer pageSize;

    public Builder pageNo(Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    @Override
    public UserPointListRequest build() {
      // There are no required fields, so build() checks nothing and passes the values straight
      // through, null included.
      return new UserPointListRequest(pageNo, pageSize, super.buildUnknownFields());
    }
  }
}

/*
 * Carries the paging request for a list of guide articles as two optional int32 fields, pageNo at
 * tag 1 and pageSize at tag 2, with no required check anywhere. Messages are made through the
 * nested Builder or decoded by ADAPTER, which stores any tag other than 1 or 2 as an unknown field
 * so that it is written back out on encode. Each method treats a null field as absent: it is
 * skipped when sizing, encoding, printing and hashing, and compared with the null-tolerant
 * Internal.equals.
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
 * 引导人员发布的文章列表
 */
public final class GuideJournalListRequest extends Message<GuideJournalListRequest, GuideJournalListRequest.Builder> {
  public static final ProtoAdapter<GuideJournalListRequest> ADAPTER = new ProtoAdapter_GuideJournalListRequest();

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

  public GuideJournalListRequest(Integer pageNo, Integer pageSize) {
    // Passes ByteString.EMPTY, so no unknown fields are carried.
    this(pageNo, pageSize, ByteString.EMPTY);
  }

  public GuideJournalListRequest(Integer pageNo, Integer pageSize, ByteString unknownFields) {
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
    if (!(other instanceof GuideJournalListRequest)) return false;
    GuideJournalListRequest o = (GuideJournalListRequest) other;
    // Unknown fields count too, so a decoded request with extra tags is not equal to one built
    // from the same two numbers.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(pageNo, o.pageNo)
        && Internal.equals(pageSize, o.pageSize);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning unset. With unknown-field hash u,
    // pageNo=1 and pageSize=20, the result is (u*37 + 1)*37 + 20.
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
    // When both fields are null the builder is empty, and StringBuilder.replace clamps its end
    // index to the length, so the result is just "GuideJournalListRequest{}".
    return builder.replace(0, 2, "GuideJournalListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GuideJournalListRequest, Builder> {
    public Integer pageNo;

    public Integer pageSize;

    public Builder() {
    }

    public Builder pageNo(Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    @Override
    public GuideJournalListRequest build() {
      // No field is required, so this never rejects input. A request with neither field set
      // encodes to only its unknown bytes.
      return new GuideJournalListRequest(pageNo, pageSize, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GuideJournalListRequest extends ProtoAdapter<GuideJournalListRequest> {
    ProtoAdapter_GuideJournalListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GuideJournalListRequest.class);
    }

    @Override
    public int encodedSize(GuideJournalListRequest value) {
      // Each present field costs one key byte plus its varint, so pageSize=20 adds 2 bytes. A
      // negative int32 is sign-extended and takes 10 value bytes.
      return (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.pageNo) : 0)
          + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageSize) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GuideJournalListRequest value) throws IOException {
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pageNo);
      if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageSize);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GuideJournalListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the earlier value, so the last pageNo in the input wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public GuideJournalListRequest redact(GuideJournalListRequest value) {
      // Only unknown fields are removed; pageNo and pageSize are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds an immutable paging request of two nullable INT32 fields: page number under tag 1 and page
 * size under tag 2. Builder gathers values and build() creates the message; newBuilder() goes the
 * other way and keeps unknown fields. The nested adapter sizes, writes and reads the message,
 * carrying unrecognised tags as unknown fields that are written after the known ones.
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
 * Asks for one page of itineraries.
 */
public final class ItineraryListRequest extends Message<ItineraryListRequest, ItineraryListRequest.Builder> {
  public static final ProtoAdapter<ItineraryListRequest> ADAPTER = new ProtoAdapter_ItineraryListRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied here: a request decoded without tag 1 or 2 has null there rather than 0, and the
   * constructors keep nulls as given.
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

  public ItineraryListRequest(Integer pageNo, Integer pageSize) {
    this(pageNo, pageSize, ByteString.EMPTY);
  }

  public ItineraryListRequest(Integer pageNo, Integer pageSize, ByteString unknownFields) {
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
    if (!(other instanceof ItineraryListRequest)) return false;
    ItineraryListRequest o = (ItineraryListRequest) other;
    // Unknown bytes take part in equality, so a request decoded from bytes that held an extra tag
    // differs from one built with only the same pageNo and pageSize.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(pageNo, o.pageNo)
        && Internal.equals(pageSize, o.pageSize);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Combines with multiplier 37: with unknown-field hash h, pageNo 1 and pageSize 10 give (h *
      // 37 + 1) * 37 + 10.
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
    // Only non-null fields are listed, so new ItineraryListRequest(2, null) prints
    // ItineraryListRequest{pageNo=2}.
    return builder.replace(0, 2, "ItineraryListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItineraryListRequest, Builder> {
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
    public ItineraryListRequest build() {
      return new ItineraryListRequest(pageNo, pageSize, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItineraryListRequest extends ProtoAdapter<ItineraryListRequest> {
    ProtoAdapter_ItineraryListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ItineraryListRequest.class);
    }

    @Override
    public int encodedSize(ItineraryListRequest value) {
      // Must agree with encode field for field; pageNo 2 and pageSize 10 take 2 bytes each, 4 in
      // all before unknown fields.
      return (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.pageNo) : 0)
          + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageSize) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItineraryListRequest value) throws IOException {
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pageNo);
      if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageSize);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItineraryListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1 at this message's end; endMessage then needs the
      // token from beginMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.pageSize(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Other tags are kept raw with their wire encoding so encode can write them back
            // unchanged.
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
    public ItineraryListRequest redact(ItineraryListRequest value) {
      // Only unknown fields are removed; pageNo and pageSize pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

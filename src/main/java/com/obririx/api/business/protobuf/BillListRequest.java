/*
 * Holds the paging and filter values of a bill list query as an immutable protobuf message, and
 * converts it to and from the wire format through the nested adapter. Callers either fill the
 * mutable Builder and call build, or use a constructor directly; decode fills a fresh Builder tag
 * by tag and finishes with build. Every field is a boxed value that may be null, and null means
 * absent: the size, encode, equals, hashCode and toString steps all test for it. Data under tags
 * other than 1 to 6 is kept as unknown bytes, so reading and re-writing a message keeps it.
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

public final class BillListRequest extends Message<BillListRequest, BillListRequest.Builder> {
  /**
   * Defaults exposed to callers; neither the constructors nor the Builder apply them, so an unset
   * field stays null rather than becoming zero.
   */
  public static final Integer DEFAULT_PAGENO = 0;

  public static final Integer DEFAULT_PAGESIZE = 0;

  public static final Integer DEFAULT_BILLFILTERTYPE = 0;

  public static final Long DEFAULT_STARTDATE = 0L;

  public static final Long DEFAULT_ENDDATE = 0L;

  public static final Long DEFAULT_OFFSETTIME = 0L;

  /**
   * One shared adapter, handed to the superclass by every instance and used to encode or decode
   * this type.
   */
  public static final ProtoAdapter<BillListRequest> ADAPTER = new ProtoAdapter_BillListRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers in these annotations must match the literal tags in encodedSize, encode and
   * decode below; changing one without the others breaks round trips.
   */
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

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer billFilterType;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long startDate;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long endDate;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long offsetTime;

  public BillListRequest(Integer pageNo, Integer pageSize, Integer billFilterType, Long startDate, Long endDate, Long offsetTime) {
    this(pageNo, pageSize, billFilterType, startDate, endDate, offsetTime, ByteString.EMPTY);
  }

  public BillListRequest(Integer pageNo, Integer pageSize, Integer billFilterType, Long startDate, Long endDate, Long offsetTime, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pageNo = pageNo;
    this.pageSize = pageSize;
    this.billFilterType = billFilterType;
    this.startDate = startDate;
    this.endDate = endDate;
    this.offsetTime = offsetTime;
  }

  /**
   * Moves every field and the unknown bytes into a new Builder, so an altered message can be built
   * without changing this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pageNo = pageNo;
    builder.pageSize = pageSize;
    builder.billFilterType = billFilterType;
    builder.startDate = startDate;
    builder.endDate = endDate;
    builder.offsetTime = offsetTime;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown bytes are compared first, so two requests with identical fields but different
   * unrecognised data are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BillListRequest)) return false;
    BillListRequest o = (BillListRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(pageNo, o.pageNo)
        && Internal.equals(pageSize, o.pageSize)
        && Internal.equals(billFilterType, o.billFilterType)
        && Internal.equals(startDate, o.startDate)
        && Internal.equals(endDate, o.endDate)
        && Internal.equals(offsetTime, o.offsetTime);
  }

  /**
   * The result is cached in the inherited hashCode field, with zero meaning not yet computed, so a
   * hash that works out to zero is recomputed on every call. Each step multiplies by 37 and adds
   * the next field's hash, with null adding 0; with only pageNo set to 2 the result is
   * (u*37+2)*37^5, u being the unknown-fields hash, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      result = result * 37 + (billFilterType != null ? billFilterType.hashCode() : 0);
      result = result * 37 + (startDate != null ? startDate.hashCode() : 0);
      result = result * 37 + (endDate != null ? endDate.hashCode() : 0);
      result = result * 37 + (offsetTime != null ? offsetTime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each set field appends ", name=value", and replace(0, 2, ...) swaps the first ", " for the
   * class prefix: only pageSize 20 gives BillListRequest{pageSize=20}, and with nothing set the
   * empty buffer becomes BillListRequest{} because replace clamps the end to the length.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    if (pageSize != null) builder.append(", pageSize=").append(pageSize);
    if (billFilterType != null) builder.append(", billFilterType=").append(billFilterType);
    if (startDate != null) builder.append(", startDate=").append(startDate);
    if (endDate != null) builder.append(", endDate=").append(endDate);
    if (offsetTime != null) builder.append(", offsetTime=").append(offsetTime);
    return builder.replace(0, 2, "BillListRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_BillListRequest extends ProtoAdapter<BillListRequest> {
    public ProtoAdapter_BillListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, BillListRequest.class);
    }

    /**
     * Must agree exactly with encode, using the same null checks and tags plus the raw unknown
     * bytes, because a length-delimited message has its size written before its contents.
     */
    @Override
    public int encodedSize(BillListRequest value) {
      return (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.pageNo) : 0)
          + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageSize) : 0)
          + (value.billFilterType != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.billFilterType) : 0)
          + (value.startDate != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.startDate) : 0)
          + (value.endDate != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.endDate) : 0)
          + (value.offsetTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.offsetTime) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BillListRequest value) throws IOException {
      // Fields go out in tag order, each skipped when null, and the unknown bytes are appended
      // last exactly as received.
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pageNo);
      if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageSize);
      if (value.billFilterType != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.billFilterType);
      if (value.startDate != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.startDate);
      if (value.endDate != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.endDate);
      if (value.offsetTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.offsetTime);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BillListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is what endMessage needs to close this message's bounds;
      // nextTag yields -1 once they are reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears twice overwrites the earlier value, because the setters just
          // assign.
          case 1: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.pageSize(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.billFilterType(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.startDate(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.endDate(ProtoAdapter.INT64.decode(reader)); break;
          case 6: builder.offsetTime(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Unrecognised tags are read by their raw wire encoding and stored in the builder, so
            // re-encoding writes them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * No field here is marked for redaction, so all six values survive and only the unknown bytes
     * are dropped.
     */
    @Override
    public BillListRequest redact(BillListRequest value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging area: fields can be set directly or through the chaining setters, and build
   * captures them together with any unknown fields added earlier.
   */
  public static final class Builder extends Message.Builder<BillListRequest, Builder> {
    public Integer pageNo;

    public Integer pageSize;

    public Integer billFilterType;

    public Long startDate;

    public Long endDate;

    public Long offsetTime;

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

    public Builder billFilterType(Integer billFilterType) {
      this.billFilterType = billFilterType;
      return this;
    }

    public Builder startDate(Long startDate) {
      this.startDate = startDate;
      return this;
    }

    public Builder endDate(Long endDate) {
      this.endDate = endDate;
      return this;
    }

    public Builder offsetTime(Long offsetTime) {
      this.offsetTime = offsetTime;
      return this;
    }

    @Override
    public BillListRequest build() {
      // Values pass through as they are, so any field never set stays null in the built message.
      return new BillListRequest(pageNo, pageSize, billFilterType, startDate, endDate, offsetTime, super.buildUnknownFields());
    }
  }
}

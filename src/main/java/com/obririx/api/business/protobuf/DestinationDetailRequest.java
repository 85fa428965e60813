/*
 * Defines an immutable protobuf request with three optional fields, built on the Wire runtime: a
 * 64-bit destinationId (tag 1) and the 32-bit pageNo and pageSize (tags 2 and 3). Any field may be
 * null, and null means the field is absent. encode and encodedSize skip a null field, decode
 * leaves it null, and equals, hashCode and toString treat it as different from zero. Builder
 * collects values and its build() never rejects input. The nested ADAPTER converts between bytes
 * and instances and keeps unknown tags for re-encoding.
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

public final class DestinationDetailRequest extends Message<DestinationDetailRequest, DestinationDetailRequest.Builder> {
  public static final ProtoAdapter<DestinationDetailRequest> ADAPTER = new ProtoAdapter_DestinationDetailRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build nor decode fills in these defaults, so a caller reading an absent field gets
   * null and must substitute the default itself.
   */
  public static final Long DEFAULT_DESTINATIONID = 0L;

  public static final Integer DEFAULT_PAGENO = 0;

  public static final Integer DEFAULT_PAGESIZE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long destinationId;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pageNo;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pageSize;

  public DestinationDetailRequest(Long destinationId, Integer pageNo, Integer pageSize) {
    this(destinationId, pageNo, pageSize, ByteString.EMPTY);
  }

  /**
   * No checks are made here, so any of the three values may be null.
   */
  public DestinationDetailRequest(Long destinationId, Integer pageNo, Integer pageSize, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.destinationId = destinationId;
    this.pageNo = pageNo;
    this.pageSize = pageSize;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.destinationId = destinationId;
    builder.pageNo = pageNo;
    builder.pageSize = pageSize;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DestinationDetailRequest)) return false;
    DestinationDetailRequest o = (DestinationDetailRequest) other;
    // Internal.equals handles nulls: two requests that both lack pageNo are equal, while null and
    // 0 are not.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(destinationId, o.destinationId)
        && Internal.equals(pageNo, o.pageNo)
        && Internal.equals(pageSize, o.pageSize);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field adds 0 here, the same as a zero value, so the two hash alike in this position
      // but still compare unequal in equals.
      result = result * 37 + (destinationId != null ? destinationId.hashCode() : 0);
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (destinationId != null) builder.append(", destinationId=").append(destinationId);
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    if (pageSize != null) builder.append(", pageSize=").append(pageSize);
    // With all fields null the builder is empty, and replace clamps its end to the length, which
    // gives DestinationDetailRequest{}.
    return builder.replace(0, 2, "DestinationDetailRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DestinationDetailRequest, Builder> {
    public Long destinationId;

    public Integer pageNo;

    public Integer pageSize;

    public Builder() {
    }

    public Builder destinationId(Long destinationId) {
      this.destinationId = destinationId;
      return this;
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
    public DestinationDetailRequest build() {
      // No field is required, so an empty builder still builds a request.
      return new DestinationDetailRequest(destinationId, pageNo, pageSize, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DestinationDetailRequest extends ProtoAdapter<DestinationDetailRequest> {
    ProtoAdapter_DestinationDetailRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DestinationDetailRequest.class);
    }

    @Override
    public int encodedSize(DestinationDetailRequest value) {
      // Each present field costs one key byte plus its varint. A pageNo of 0 takes 2 bytes and a
      // destinationId of 300 takes 3. A negative pageNo such as -1 takes 11, because int32 values
      // are sign-extended to ten varint bytes.
      return (value.destinationId != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.destinationId) : 0)
          + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageNo) : 0)
          + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageSize) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DestinationDetailRequest value) throws IOException {
      // A zero that is not null is still written, so the receiver can tell 0 apart from absent.
      if (value.destinationId != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.destinationId);
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageNo);
      if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageSize);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DestinationDetailRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order. If a tag repeats, the later value overwrites the earlier
      // one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.destinationId(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.pageSize(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognised tag is decoded with the raw adapter for its wire type and kept, so
            // encode writes it back unchanged.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DestinationDetailRequest redact(DestinationDetailRequest value) {
      Builder builder = value.newBuilder();
      // None of the fields is marked for redaction, so redact only removes the unknown fields and
      // keeps all three values.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

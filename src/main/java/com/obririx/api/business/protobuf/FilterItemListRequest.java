/*
 * Immutable protobuf request that pairs a FilterConditionType under tag 1 with an int64
 * destination id under tag 2. Callers fill it through the constructors or the Builder, and the
 * nested adapter writes only the non-null fields, then appends any kept unknown bytes. On decode,
 * a condition-type number with no matching constant leaves type null and is kept as an unknown
 * varint, so a request passed on unchanged still carries it.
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
 * 获取对应的筛选条件
 */
public final class FilterItemListRequest extends Message<FilterItemListRequest, FilterItemListRequest.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FilterItemListRequest> ADAPTER = new ProtoAdapter_FilterItemListRequest();

  /**
   * These defaults are not applied here; a field that is unset or absent from the bytes stays
   * null.
   */
  public static final FilterConditionType DEFAULT_TYPE = FilterConditionType.FILTER_CONDITION_TYPE_JOURNEY;

  public static final Long DEFAULT_DESTINATIONID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.FilterConditionType#ADAPTER"
  )
  public final FilterConditionType type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long destinationId;

  public FilterItemListRequest(FilterConditionType type, Long destinationId) {
    this(type, destinationId, ByteString.EMPTY);
  }

  /**
   * Holds no list fields, so nothing is copied. unknownFields is whatever decode or a builder
   * collected, and the shorter constructor passes ByteString.EMPTY.
   */
  public FilterItemListRequest(FilterConditionType type, Long destinationId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.destinationId = destinationId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.destinationId = destinationId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Both known fields may be null, and unknown fields count too, so requests that differ only in
   * unread bytes are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FilterItemListRequest)) return false;
    FilterItemListRequest o = (FilterItemListRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(destinationId, o.destinationId);
  }

  /**
   * Cached like the other messages: starting from the unknown-field hash, each field adds as
   * result*37+h, with null as 0, and a cached 0 is recomputed.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (destinationId != null ? destinationId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * With only type set this prints "FilterItemListRequest{type=FILTER_CONDITION_TYPE_GUIDE}",
   * because the first ", " is swapped for the class name.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (destinationId != null) builder.append(", destinationId=").append(destinationId);
    return builder.replace(0, 2, "FilterItemListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FilterItemListRequest, Builder> {
    public FilterConditionType type;

    public Long destinationId;

    public Builder() {
    }

    public Builder type(FilterConditionType type) {
      this.type = type;
      return this;
    }

    public Builder destinationId(Long destinationId) {
      this.destinationId = destinationId;
      return this;
    }

    @Override
    public FilterItemListRequest build() {
      return new FilterItemListRequest(type, destinationId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FilterItemListRequest extends ProtoAdapter<FilterItemListRequest> {
    ProtoAdapter_FilterItemListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, FilterItemListRequest.class);
    }

    @Override
    public int encodedSize(FilterItemListRequest value) {
      // An INT64 field costs one tag byte plus a varint that grows with the value; for example,
      // destinationId 300 needs 9 bits, so 2 varint bytes, giving 3 in all, and a negative id
      // takes 10 varint bytes.
      return (value.type != null ? FilterConditionType.ADAPTER.encodedSizeWithTag(1, value.type) : 0)
          + (value.destinationId != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.destinationId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FilterItemListRequest value) throws IOException {
      if (value.type != null) FilterConditionType.ADAPTER.encodeWithTag(writer, 1, value.type);
      if (value.destinationId != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.destinationId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FilterItemListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // A number unknown to FilterConditionType throws, and the catch keeps it as an
              // unknown varint under tag 1 instead of failing the whole request.
              builder.type(FilterConditionType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If tag 2 appears more than once, each read overwrites the last, so the final value
          // wins.
          case 2: builder.destinationId(ProtoAdapter.INT64.decode(reader)); break;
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
    public FilterItemListRequest redact(FilterItemListRequest value) {
      // Neither field is marked redacted, so this only strips the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

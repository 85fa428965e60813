/*
 * Models one page of results: a repeated list of CircleInfoItem entries, a hasNext flag and the
 * page number. Instances are immutable, the Builder collects values, and the private adapter
 * encodes and decodes the wire format. Equality, hashing, toString and encoding call methods on
 * the list without a null check. The two scalar fields may be null, and a null one is omitted.
 * Decoding appends each item to the builder's list as it is read, and unknown tags are kept and
 * re-emitted at the end of the encoding.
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
import java.util.List;

/**
 * 圈子信息列表
 */
public final class CircleInfoListResponse
    extends Message<CircleInfoListResponse, CircleInfoListResponse.Builder> {
  public static final ProtoAdapter<CircleInfoListResponse> ADAPTER =
      new ProtoAdapter_CircleInfoListResponse();

  private static final long serialVersionUID = 0L;

  public static final Boolean DEFAULT_HASNEXT = false;

  public static final Integer DEFAULT_PAGENO = 0;

  /**
   * 圈子信息列表
   */
  @WireField(
      adapter = "com.obririx.api.business.protobuf.CircleInfoItem#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
  )
  public final List<CircleInfoItem> circleInfoItems;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 2
  )
  public final Boolean hasNext;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
  )
  public final Integer pageNo;

  public CircleInfoListResponse(List<CircleInfoItem> circleInfoItems, Boolean hasNext, Integer pageNo) {
    this(circleInfoItems, hasNext, pageNo, ByteString.EMPTY);
  }

  public CircleInfoListResponse(List<CircleInfoItem> circleInfoItems, Boolean hasNext, Integer pageNo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores the list through Internal.immutableCopyOf, so it cannot be changed through the
    // instance afterwards.
    this.circleInfoItems = Internal.immutableCopyOf("circleInfoItems", circleInfoItems);
    this.hasNext = hasNext;
    this.pageNo = pageNo;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    // Internal.copyOf gives the builder its own modifiable list, so adding items to the builder
    // leaves this message unchanged.
    builder.circleInfoItems = Internal.copyOf("circleInfoItems", circleInfoItems);
    builder.hasNext = hasNext;
    builder.pageNo = pageNo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CircleInfoListResponse)) return false;
    CircleInfoListResponse o = (CircleInfoListResponse) other;
    // The list comparison is element by element in order, so the same items in a different order
    // make two responses unequal.
    return unknownFields().equals(o.unknownFields())
        && circleInfoItems.equals(o.circleInfoItems)
        && Internal.equals(hasNext, o.hasNext)
        && Internal.equals(pageNo, o.pageNo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + circleInfoItems.hashCode();
      result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out. A response with only hasNext false prints as
    // CircleInfoListResponse{hasNext=false}.
    if (!circleInfoItems.isEmpty()) builder.append(", circleInfoItems=").append(circleInfoItems);
    if (hasNext != null) builder.append(", hasNext=").append(hasNext);
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    return builder.replace(0, 2, "CircleInfoListResponse{").append('}').toString();
  }

  public static final class Builder
      extends Message.Builder<CircleInfoListResponse, Builder> {
    public List<CircleInfoItem> circleInfoItems;

    public Boolean hasNext;

    public Integer pageNo;

    public Builder() {
      // Starts with an empty modifiable list because the decoder appends items to it directly
      // rather than through the setter.
      circleInfoItems = Internal.newMutableList();
    }

    /**
     * 圈子信息列表
     */
    public final Builder circleInfoItems(List<CircleInfoItem> circleInfoItems) {
      // Rejects null elements. The list itself is kept by reference until build passes it to the
      // constructor.
      Internal.checkElementsNotNull(circleInfoItems);
      this.circleInfoItems = circleInfoItems;
      return this;
    }

    public final Builder hasNext(Boolean hasNext) {
      this.hasNext = hasNext;
      return this;
    }

    public final Builder pageNo(Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    @Override
    public final CircleInfoListResponse build() {
      return new CircleInfoListResponse(circleInfoItems, hasNext, pageNo, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CircleInfoListResponse extends ProtoAdapter<CircleInfoListResponse> {
    ProtoAdapter_CircleInfoListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CircleInfoListResponse.class);
    }

    @Override
    public final int encodedSize(CircleInfoListResponse value) {
      // The repeated adapter counts one tag-1 entry per item, each length-prefixed and not packed,
      // so an empty list adds 0 bytes. This sum must match what encode writes.
      return CircleInfoItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.circleInfoItems)
          + (value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0)
          + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, CircleInfoListResponse value) throws IOException {
      CircleInfoItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.circleInfoItems);
      if (value.hasNext != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final CircleInfoListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 adds one item, so items keep their wire order and repeated
          // tags accumulate instead of overwriting.
          case 1: builder.circleInfoItems.add(CircleInfoItem.ADAPTER.decode(reader)); break;
          case 2: builder.hasNext(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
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
    public final CircleInfoListResponse redact(CircleInfoListResponse value) {
      Builder builder = value.newBuilder();
      // Replaces every item with the item adapter's redacted form before the unknown fields are
      // cleared. hasNext and pageNo are kept as they are.
      Internal.redactElements(builder.circleInfoItems, CircleInfoItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Protobuf message holding an ordered list of Coupon messages under tag 1, using Wire's
 * repeated-field support. Each coupon is written as its own tag-1 length-delimited record through
 * Coupon.ADAPTER. Decoding appends the coupons one by one, in input order, to the builder's list.
 * The message itself keeps an immutable list, while newBuilder and the Builder work on a mutable
 * one.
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

public final class CouponListResponse extends Message<CouponListResponse, CouponListResponse.Builder> {
  public static final ProtoAdapter<CouponListResponse> ADAPTER = new ProtoAdapter_CouponListResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.Coupon#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
  )
  public final List<Coupon> coupons;

  public CouponListResponse(List<Coupon> coupons) {
    this(coupons, ByteString.EMPTY);
  }

  public CouponListResponse(List<Coupon> coupons, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Internal.immutableCopyOf detaches the stored list from the caller's, so later changes to the
    // argument do not alter this message.
    this.coupons = Internal.immutableCopyOf("coupons", coupons);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so add calls and other edits on it do not reach this
    // message's list.
    builder.coupons = Internal.copyOf("coupons", coupons);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CouponListResponse)) return false;
    CouponListResponse o = (CouponListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && coupons.equals(o.coupons);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + coupons.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, and the replace on the empty buffer only inserts the prefix,
    // giving "CouponListResponse{}".
    if (!coupons.isEmpty()) builder.append(", coupons=").append(coupons);
    return builder.replace(0, 2, "CouponListResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_CouponListResponse extends ProtoAdapter<CouponListResponse> {
    ProtoAdapter_CouponListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CouponListResponse.class);
    }

    @Override
    public int encodedSize(CouponListResponse value) {
      // The repeated adapter sums one tagged record per element; an empty list contributes 0
      // bytes.
      return Coupon.ADAPTER.asRepeated().encodedSizeWithTag(1, value.coupons)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CouponListResponse value) throws IOException {
      Coupon.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.coupons);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CouponListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 is one coupon and is appended, so three records yield a
          // three-element list in the same order. A coupon missing a required field makes Coupon's
          // build throw, which fails the whole decode.
          case 1: builder.coupons.add(Coupon.ADAPTER.decode(reader)); break;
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
    public CouponListResponse redact(CouponListResponse value) {
      Builder builder = value.newBuilder();
      // Applies Coupon.ADAPTER's redact to each element, which drops that element's unknown
      // fields, before this message's own unknown fields are cleared.
      Internal.redactElements(builder.coupons, Coupon.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<CouponListResponse, Builder> {
    public List<Coupon> coupons;

    public Builder() {
      // Starts with a mutable empty list, so decode can add to it directly and build() works
      // without any coupons set.
      this.coupons = Internal.newMutableList();
    }

    public Builder coupons(List<Coupon> coupons) {
      // Rejects null elements, then keeps the caller's list itself rather than a copy, so changes
      // to that list before build() show up in the result.
      Internal.checkElementsNotNull(coupons);
      this.coupons = coupons;
      return this;
    }

    @Override
    public CouponListResponse build() {
      return new CouponListResponse(coupons, super.buildUnknownFields());
    }
  }
}

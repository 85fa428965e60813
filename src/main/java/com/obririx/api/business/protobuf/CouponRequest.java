/*
 * Holds a two-string protobuf message as an immutable object built on the Wire runtime, together
 * with a Builder and a binary codec. Callers fill a Builder and call build, which rejects a
 * missing cardId or couponCode. The static ADAPTER turns instances into bytes and back. Decoding
 * also goes through a Builder, so parsed input passes the same required-field check. Tags the
 * adapter does not recognise are kept as raw unknownFields, and encode writes them back out.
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

public final class CouponRequest extends Message<CouponRequest, CouponRequest.Builder> {
  public static final ProtoAdapter<CouponRequest> ADAPTER = new ProtoAdapter_CouponRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CARDID = "";

  public static final String DEFAULT_COUPONCODE = "";

  /**
   * 卡片Id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String cardId;

  /**
   * 优惠券唯一码
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String couponCode;

  public CouponRequest(String cardId, String couponCode) {
    this(cardId, couponCode, ByteString.EMPTY);
  }

  /**
   * Takes the raw bytes of unrecognised fields; the two-argument form passes ByteString.EMPTY. No
   * null check happens here, because in this file only Builder.build rejects missing values.
   */
  public CouponRequest(String cardId, String couponCode, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cardId = cardId;
    this.couponCode = couponCode;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.cardId = cardId;
    builder.couponCode = couponCode;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CouponRequest)) return false;
    CouponRequest o = (CouponRequest) other;
    return unknownFields().equals(o.unknownFields())
        && cardId.equals(o.cardId)
        && couponCode.equals(o.couponCode);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // combination that really hashes to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + cardId.hashCode();
      result = result * 37 + couponCode.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", cardId=").append(cardId);
    builder.append(", couponCode=").append(couponCode);
    // Each field adds a leading comma-space, and the first two characters are then swapped for the
    // type prefix; cardId a and couponCode b give CouponRequest{cardId=a, couponCode=b}.
    return builder.replace(0, 2, "CouponRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CouponRequest, Builder> {
    /**
     * 卡片Id
     */
    public String cardId;

    /**
     * 优惠券唯一码
     */
    public String couponCode;

    public Builder() {
    }

    /**
     * 卡片Id
     */
    public final Builder cardId(String cardId) {
      this.cardId = cardId;
      return this;
    }

    /**
     * 优惠券唯一码
     */
    public final Builder couponCode(String couponCode) {
      this.couponCode = couponCode;
      return this;
    }

    @Override
    public final CouponRequest build() {
      if (cardId == null
          || couponCode == null) {
        throw Internal.missingRequiredFields(cardId, "cardId",
            couponCode, "couponCode");
      }
      return new CouponRequest(cardId, couponCode, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CouponRequest extends ProtoAdapter<CouponRequest> {
    ProtoAdapter_CouponRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CouponRequest.class);
    }

    @Override
    public final int encodedSize(CouponRequest value) {
      // Must count exactly what encode writes. With cardId "abc" that is 1 tag byte, 1 length byte
      // and 3 data bytes, 5 in all, plus the same kind of sum for couponCode and the raw length of
      // the unknown fields.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.cardId)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.couponCode)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, CouponRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cardId);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.couponCode);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final CouponRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A repeated tag simply overwrites
      // the earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.cardId(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.couponCode(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Any other tag is read with the generic adapter for its wire type and kept, so a
            // decode followed by an encode carries it through.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build runs only after endMessage, so input lacking either tag is read fully and then fails
      // the required-field check.
      return builder.build();
    }

    @Override
    public final CouponRequest redact(CouponRequest value) {
      Builder builder = value.newBuilder();
      // Redaction here only drops unknown fields; both string fields are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

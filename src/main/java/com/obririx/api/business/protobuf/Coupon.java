/*
 * Immutable protobuf message for one coupon record, read and written through the Square Wire
 * library: four required fields (cardId, couponCode, reduceCost, leastCost) and five optional ones
 * that are null when absent. The Builder is the checked entry point, since its build() rejects a
 * null required field, while the constructors accept values as given. The nested adapter writes
 * the present fields in tag order followed by any preserved unknown bytes, and reads them back
 * into a fresh Builder. Tags the decoder does not recognise are kept so that re-encoding passes
 * them through. newBuilder copies everything back out, so an altered copy can be built from an
 * existing message.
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

public final class Coupon extends Message<Coupon, Coupon.Builder> {
  /**
   * This one shared adapter is passed to every instance through super(ADAPTER, …), drives encode
   * and decode, and is reused by CouponListResponse for its repeated coupons field.
   */
  public static final ProtoAdapter<Coupon> ADAPTER = new ProtoAdapter_Coupon();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never substituted in this class: an unset optional field stays null in the
   * message, and the size and encode paths skip it.
   */
  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_CARDID = "";

  public static final String DEFAULT_COUPONCODE = "";

  public static final Float DEFAULT_REDUCECOST = 0F;

  public static final Float DEFAULT_LEASTCOST = 0F;

  public static final String DEFAULT_STARTTIMESTR = "";

  public static final String DEFAULT_ENDTIMESTR = "";

  public static final Boolean DEFAULT_CANCONSUMER = false;

  public static final String DEFAULT_REMARK = "";

  /**
   * The tag numbers in these annotations must match the case labels in decode and the tags used in
   * encode and encodedSize; changing one without the others breaks round-tripping.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 1
  )
  public final Integer id;

  /**
   * Required: build() refuses null, and equals, hashCode, encode and encodedSize dereference this
   * field without a null check.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final String cardId;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 3
  )
  public final String couponCode;

  /**
   * equals uses Float.equals, which compares bit patterns, so NaN equals NaN while 0.0f and -0.0f
   * differ.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED,
      tag = 4
  )
  public final Float reduceCost;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      label = WireField.Label.REQUIRED,
      tag = 5
  )
  public final Float leastCost;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String startTimeStr;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String endTimeStr;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      tag = 8
  )
  public final Boolean canConsumer;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 9
  )
  public final String remark;

  /**
   * Convenience form with no unknown fields. Unlike build(), neither constructor checks the
   * required fields for null.
   */
  public Coupon(Integer id, String cardId, String couponCode, Float reduceCost, Float leastCost,
      String startTimeStr, String endTimeStr, Boolean canConsumer, String remark) {
    this(id, cardId, couponCode, reduceCost, leastCost, startTimeStr, endTimeStr, canConsumer, remark, ByteString.EMPTY);
  }

  public Coupon(Integer id, String cardId, String couponCode, Float reduceCost, Float leastCost,
      String startTimeStr, String endTimeStr, Boolean canConsumer, String remark,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.cardId = cardId;
    this.couponCode = couponCode;
    this.reduceCost = reduceCost;
    this.leastCost = leastCost;
    this.startTimeStr = startTimeStr;
    this.endTimeStr = endTimeStr;
    this.canConsumer = canConsumer;
    this.remark = remark;
  }

  /**
   * Copies every field and the unknown bytes into a new Builder, so a modified message can be
   * built without touching this immutable one; redact relies on this.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.cardId = cardId;
    builder.couponCode = couponCode;
    builder.reduceCost = reduceCost;
    builder.leastCost = leastCost;
    builder.startTimeStr = startTimeStr;
    builder.endTimeStr = endTimeStr;
    builder.canConsumer = canConsumer;
    builder.remark = remark;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Coupon)) return false;
    Coupon o = (Coupon) other;
    // Unknown bytes take part in equality, so two coupons with the same fields but different
    // preserved unknown tags are not equal. Optional fields go through the null-safe
    // Internal.equals, and the required ones are compared directly.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && cardId.equals(o.cardId)
        && couponCode.equals(o.couponCode)
        && reduceCost.equals(o.reduceCost)
        && leastCost.equals(o.leastCost)
        && Internal.equals(startTimeStr, o.startTimeStr)
        && Internal.equals(endTimeStr, o.endTimeStr)
        && Internal.equals(canConsumer, o.canConsumer)
        && Internal.equals(remark, o.remark);
  }

  @Override
  public int hashCode() {
    // The result is cached in the hashCode field inherited from Message. A value of 0 means "not
    // computed", so a hash that really comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, with unknown-field hash h and id 5, this step gives h*37 + 5
      // before cardId is folded in.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + cardId.hashCode();
      result = result * 37 + couponCode.hashCode();
      result = result * 37 + reduceCost.hashCode();
      result = result * 37 + leastCost.hashCode();
      result = result * 37 + (startTimeStr != null ? startTimeStr.hashCode() : 0);
      result = result * 37 + (endTimeStr != null ? endTimeStr.hashCode() : 0);
      result = result * 37 + (canConsumer != null ? canConsumer.hashCode() : 0);
      result = result * 37 + (remark != null ? remark.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Every part starts with ", ", and the final replace swaps those two leading characters for
    // "Coupon{". So id 5 and cardId "a" render as "Coupon{id=5, cardId=a, …}". Because cardId is
    // always appended, the buffer is never empty here.
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    builder.append(", cardId=").append(cardId);
    builder.append(", couponCode=").append(couponCode);
    builder.append(", reduceCost=").append(reduceCost);
    builder.append(", leastCost=").append(leastCost);
    if (startTimeStr != null) builder.append(", startTimeStr=").append(startTimeStr);
    if (endTimeStr != null) builder.append(", endTimeStr=").append(endTimeStr);
    if (canConsumer != null) builder.append(", canConsumer=").append(canConsumer);
    if (remark != null) builder.append(", remark=").append(remark);
    return builder.replace(0, 2, "Coupon{").append('}').toString();
  }

  private static final class ProtoAdapter_Coupon extends ProtoAdapter<Coupon> {
    ProtoAdapter_Coupon() {
      // The message is length-delimited when nested inside another message, as each element is in
      // CouponListResponse.
      super(FieldEncoding.LENGTH_DELIMITED, Coupon.class);
    }

    @Override
    public int encodedSize(Coupon value) {
      // This must total exactly what encode writes: the four required fields always count, the
      // optional ones only when non-null, plus the raw unknown bytes.
      return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.cardId)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.couponCode)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.reduceCost)
          + ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.leastCost)
          + (value.startTimeStr != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.startTimeStr) : 0)
          + (value.endTimeStr != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.endTimeStr) : 0)
          + (value.canConsumer != null ? ProtoAdapter.BOOL.encodedSizeWithTag(8, value.canConsumer) : 0)
          + (value.remark != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.remark) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Coupon value) throws IOException {
      // Fields are written in ascending tag order, then the preserved unknown bytes are appended
      // verbatim.
      if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cardId);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.couponCode);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.reduceCost);
      ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.leastCost);
      if (value.startTimeStr != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.startTimeStr);
      if (value.endTimeStr != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.endTimeStr);
      if (value.canConsumer != null) ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.canConsumer);
      if (value.remark != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.remark);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Coupon decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the read, and nextTag returns -1 once the message's
      // bytes are used up. A tag seen twice overwrites the earlier value through the builder
      // setter.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.cardId(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.couponCode(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.reduceCost(ProtoAdapter.FLOAT.decode(reader)); break;
          case 5: builder.leastCost(ProtoAdapter.FLOAT.decode(reader)); break;
          case 6: builder.startTimeStr(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.endTimeStr(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.canConsumer(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.remark(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised tag is read with the raw adapter for its wire type and stored on the
          // builder, so it survives a decode-encode round trip.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if any of the four required tags was absent from the input.
      return builder.build();
    }

    @Override
    public Coupon redact(Coupon value) {
      // No field is marked for redaction, so redacting only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging area for a Coupon. Fields are public and may be set directly or through the
   * chained setters, each of which returns this.
   */
  public static final class Builder extends Message.Builder<Coupon, Builder> {
    public Integer id;

    public String cardId;

    public String couponCode;

    public Float reduceCost;

    public Float leastCost;

    public String startTimeStr;

    public String endTimeStr;

    public Boolean canConsumer;

    public String remark;

    public Builder() {
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder cardId(String cardId) {
      this.cardId = cardId;
      return this;
    }

    public Builder couponCode(String couponCode) {
      this.couponCode = couponCode;
      return this;
    }

    public Builder reduceCost(Float reduceCost) {
      this.reduceCost = reduceCost;
      return this;
    }

    public Builder leastCost(Float leastCost) {
      this.leastCost = leastCost;
      return this;
    }

    public Builder startTimeStr(String startTimeStr) {
      this.startTimeStr = startTimeStr;
      return this;
    }

    public Builder endTimeStr(String endTimeStr) {
      this.endTimeStr = endTimeStr;
      return this;
    }

    public Builder canConsumer(Boolean canConsumer) {
      this.canConsumer = canConsumer;
      return this;
    }

    public Builder remark(String remark) {
      this.remark = remark;
      return this;
    }

    @Override
    public Coupon build() {
      // The exception from Internal.missingRequiredFields names whichever of the four required
      // fields are still null.
      if (cardId == null
          || couponCode == null
          || reduceCost == null
          || leastCost == null) {
        throw Internal.missingRequiredFields(cardId, "cardId",
            couponCode, "couponCode",
            reduceCost, "reduceCost",
            leastCost, "leastCost");
      }
      // super.buildUnknownFields turns the fields collected by addUnknownField and
      // addUnknownFields into the ByteString stored on the message.
      return new Coupon(id, cardId, couponCode, reduceCost, leastCost, startTimeStr, endTimeStr, canConsumer, remark, super.buildUnknownFields());
    }
  }
}

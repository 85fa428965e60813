/*
 * Immutable protobuf message holding search filters: a repeated int32 journey list, low and high
 * price bounds, and traffic, guide and sex enums under tags 1 to 6. Instances come from the
 * constructors or the Builder, go back into a Builder through newBuilder, and are read and written
 * by the nested adapter. That adapter's encodedSize and encode must visit the same fields in the
 * same way. Unset scalar and enum fields stay null and are left off the wire, and unrecognised
 * tags are kept as raw unknown-field bytes that are written back after the known fields.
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
 * 筛选条件
 */
public final class FilterCondition extends Message<FilterCondition, FilterCondition.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * Passed to the superclass by every constructor, so encoding and decoding any instance goes
   * through ProtoAdapter_FilterCondition.
   */
  public static final ProtoAdapter<FilterCondition> ADAPTER = new ProtoAdapter_FilterCondition();

  /**
   * The DEFAULT_ constants are not applied by the constructor, builder or decoder here, so a field
   * left unset stays null rather than taking these values.
   */
  public static final Integer DEFAULT_LOWPRICE = 0;

  public static final Integer DEFAULT_HIGHPRICE = 0;

  public static final TrafficType DEFAULT_TRAFFICTYPE = TrafficType.TRAFFICTYPE_ALL;

  public static final GuideType DEFAULT_GUIDETYPE = GuideType.COMMON_GUIDE;

  public static final SEX DEFAULT_SEX = SEX.SERECT;

  /**
   * 筛选条件-行程
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> journeyType;

  /**
   * 筛选条件-最低价格
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer lowPrice;

  /**
   * 筛选条件-最高价格
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer highPrice;

  /**
   * 筛选条件-交通工具
   */
  @WireField(
      tag = 4,
      adapter = "com.obririx.api.business.protobuf.TrafficType#ADAPTER"
  )
  public final TrafficType trafficType;

  /**
   * 筛选条件-导游类型
   */
  @WireField(
      tag = 5,
      adapter = "com.obririx.api.business.protobuf.GuideType#ADAPTER"
  )
  public final GuideType guideType;

  /**
   * 筛选条件-导游性别
   */
  @WireField(
      tag = 6,
      adapter = "com.obririx.api.business.protobuf.SEX#ADAPTER"
  )
  public final SEX sex;

  /**
   * Uses ByteString.EMPTY as the unknown fields; use the other constructor to keep fields read by decode.
   */
  public FilterCondition(List<Integer> journeyType, Integer lowPrice, Integer highPrice, TrafficType trafficType, GuideType guideType, SEX sex) {
    this(journeyType, lowPrice, highPrice, trafficType, guideType, sex, ByteString.EMPTY);
  }

  /**
   * The list is turned into an immutable copy, so later changes to the caller's or a builder's
   * list do not reach this message.
   */
  public FilterCondition(List<Integer> journeyType, Integer lowPrice, Integer highPrice, TrafficType trafficType, GuideType guideType, SEX sex, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.journeyType = Internal.immutableCopyOf("journeyType", journeyType);
    this.lowPrice = lowPrice;
    this.highPrice = highPrice;
    this.trafficType = trafficType;
    this.guideType = guideType;
    this.sex = sex;
  }

  /**
   * Internal.copyOf gives the builder its own mutable list, so builder edits cannot alter this
   * message; unknown fields are carried over so a rebuilt message still re-encodes them.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.journeyType = Internal.copyOf("journeyType", journeyType);
    builder.lowPrice = lowPrice;
    builder.highPrice = highPrice;
    builder.trafficType = trafficType;
    builder.guideType = guideType;
    builder.sex = sex;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields count toward equality, so two messages with the same known values but different
   * unread tag bytes are not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FilterCondition)) return false;
    FilterCondition o = (FilterCondition) other;
    return unknownFields().equals(o.unknownFields())
        && journeyType.equals(o.journeyType)
        && Internal.equals(lowPrice, o.lowPrice)
        && Internal.equals(highPrice, o.highPrice)
        && Internal.equals(trafficType, o.trafficType)
        && Internal.equals(guideType, o.guideType)
        && Internal.equals(sex, o.sex);
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * hash that truly comes to 0 is recomputed on each call. Each field folds in as result*37+h,
   * with null counted as 0; for example, a running value of 1 and a field hash of 5 give 1*37+5 =
   * 42.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + journeyType.hashCode();
      result = result * 37 + (lowPrice != null ? lowPrice.hashCode() : 0);
      result = result * 37 + (highPrice != null ? highPrice.hashCode() : 0);
      result = result * 37 + (trafficType != null ? trafficType.hashCode() : 0);
      result = result * 37 + (guideType != null ? guideType.hashCode() : 0);
      result = result * 37 + (sex != null ? sex.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each set field is appended after a leading ", ", and replace(0, 2, ...) swaps that first
   * separator for the class name, so ", lowPrice=5" becomes "FilterCondition{lowPrice=5}". With
   * nothing set, replace clamps to the empty length and yields "FilterCondition{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!journeyType.isEmpty()) builder.append(", journeyType=").append(journeyType);
    if (lowPrice != null) builder.append(", lowPrice=").append(lowPrice);
    if (highPrice != null) builder.append(", highPrice=").append(highPrice);
    if (trafficType != null) builder.append(", trafficType=").append(trafficType);
    if (guideType != null) builder.append(", guideType=").append(guideType);
    if (sex != null) builder.append(", sex=").append(sex);
    return builder.replace(0, 2, "FilterCondition{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FilterCondition, Builder> {
    public List<Integer> journeyType;

    public Integer lowPrice;

    public Integer highPrice;

    public TrafficType trafficType;

    public GuideType guideType;

    public SEX sex;

    public Builder() {
      // Starts with an empty mutable list, so decode can append journey entries one at a time.
      journeyType = Internal.newMutableList();
    }

    /**
     * 筛选条件-行程
     */
    public Builder journeyType(List<Integer> journeyType) {
      // Rejects a list with null elements; the list is stored as given and only copied when build
      // calls the constructor.
      Internal.checkElementsNotNull(journeyType);
      this.journeyType = journeyType;
      return this;
    }

    /**
     * 筛选条件-最低价格
     */
    public Builder lowPrice(Integer lowPrice) {
      this.lowPrice = lowPrice;
      return this;
    }

    /**
     * 筛选条件-最高价格
     */
    public Builder highPrice(Integer highPrice) {
      this.highPrice = highPrice;
      return this;
    }

    /**
     * 筛选条件-交通工具
     */
    public Builder trafficType(TrafficType trafficType) {
      this.trafficType = trafficType;
      return this;
    }

    /**
     * 筛选条件-导游类型
     */
    public Builder guideType(GuideType guideType) {
      this.guideType = guideType;
      return this;
    }

    /**
     * 筛选条件-导游性别
     */
    public Builder sex(SEX sex) {
      this.sex = sex;
      return this;
    }

    @Override
    public FilterCondition build() {
      // buildUnknownFields merges the unknown fields added by decode or newBuilder into one
      // ByteString.
      return new FilterCondition(journeyType, lowPrice, highPrice, trafficType, guideType, sex, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FilterCondition extends ProtoAdapter<FilterCondition> {
    ProtoAdapter_FilterCondition() {
      super(FieldEncoding.LENGTH_DELIMITED, FilterCondition.class);
    }

    @Override
    public int encodedSize(FilterCondition value) {
      // Must match encode byte for byte: an empty list adds 0, each null field adds 0, and the
      // unknown-field bytes are counted as they are.
      return ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(1, value.journeyType)
          + (value.lowPrice != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.lowPrice) : 0)
          + (value.highPrice != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.highPrice) : 0)
          + (value.trafficType != null ? TrafficType.ADAPTER.encodedSizeWithTag(4, value.trafficType) : 0)
          + (value.guideType != null ? GuideType.ADAPTER.encodedSizeWithTag(5, value.guideType) : 0)
          + (value.sex != null ? SEX.ADAPTER.encodedSizeWithTag(6, value.sex) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FilterCondition value) throws IOException {
      // Known fields are written in tag order, then the kept unknown bytes are appended unchanged,
      // so values this class cannot read survive a decode and re-encode.
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 1, value.journeyType);
      if (value.lowPrice != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.lowPrice);
      if (value.highPrice != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.highPrice);
      if (value.trafficType != null) TrafficType.ADAPTER.encodeWithTag(writer, 4, value.trafficType);
      if (value.guideType != null) GuideType.ADAPTER.encodeWithTag(writer, 5, value.guideType);
      if (value.sex != null) SEX.ADAPTER.encodeWithTag(writer, 6, value.sex);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FilterCondition decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the loop, and nextTag returns -1 once this message's
      // bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one value in wire order, while a repeated scalar tag
          // such as 2 or 3 overwrites, so the last value read wins.
          case 1: builder.journeyType.add(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.lowPrice(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.highPrice(ProtoAdapter.INT32.decode(reader)); break;
          case 4: {
            // An enum number with no matching constant makes the adapter throw, and the catch
            // keeps the raw number as an unknown varint under the same tag. For example, an
            // unrecognised 9 under tag 4 leaves trafficType null but re-encodes 9.
            try {
              builder.trafficType(TrafficType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: {
            try {
              builder.guideType(GuideType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: {
            try {
              builder.sex(SEX.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Tags this class does not define are read with the raw adapter for their wire
            // encoding and stored as unknown fields instead of failing the decode.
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
    public FilterCondition redact(FilterCondition value) {
      // No field here is marked redacted, so redaction only drops the unknown fields and keeps
      // every known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

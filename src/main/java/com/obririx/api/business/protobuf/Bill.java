/*
 * Carries one bill-list entry as an immutable protobuf message: an id, a BillType and nine text
 * fields, all optional. Values flow from the Builder's setters into the constructor through
 * build(). The nested adapter encodes the non-null fields in tag order 1 to 10 and then the kept
 * unknown bytes. Decode reads tags back into a Builder. An enum number that BillType cannot map,
 * and any unread tag, are kept as unknown fields instead of failing, so they survive a decode and
 * re-encode.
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
 * One entry of the wallet's bill list. amount is signed text such as "+100.00".
 */
public final class Bill extends Message<Bill, Bill.Builder> {
  /**
   * Adapter shared by all Bill instances; BillDetail-style enclosing messages and callers use it
   * to read and write this type.
   */
  public static final ProtoAdapter<Bill> ADAPTER = new ProtoAdapter_Bill();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ values are fallbacks a caller may apply when a field is null. Decode never fills
   * them in, so a tag absent from the bytes stays null.
   */
  public static final Long DEFAULT_ID = 0L;

  /**
   * Fallback type. An enum number BillType does not know decodes to null here, not to this value;
   * see decode.
   */
  public static final BillType DEFAULT_BILLTYPE = BillType.BILL_TYPE_ORDER;

  public static final String DEFAULT_ORDERNO = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_ICON = "";

  public static final String DEFAULT_AMOUNT = "";

  public static final String DEFAULT_REMAINAMOUNT = "";

  public static final String DEFAULT_CREATETIME = "";

  public static final String DEFAULT_ACTIONURL = "";

  /**
   * Encoded as a plain varint: id 300 takes 3 bytes with its tag, while any negative id takes 11
   * (one tag byte plus ten).
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  /**
   * Written through BillType's own adapter as its enum number.
   */
  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.BillType#ADAPTER"
  )
  public final BillType billType;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String orderNo;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String icon;

  /**
   * Amounts travel as text. Nothing in this class parses or checks their format, so arithmetic
   * must happen elsewhere.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String amount;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String remainAmount;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String createTime;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  public Bill(Long id, BillType billType, String orderNo, String name, String description, String icon, String amount, String remainAmount, String createTime, String actionUrl) {
    this(id, billType, orderNo, name, description, icon, amount, remainAmount, createTime, actionUrl, ByteString.EMPTY);
  }

  /**
   * Takes the fields as given without checks; any may be null. unknownFields is what encode
   * appends after the known tags.
   */
  public Bill(Long id, BillType billType, String orderNo, String name, String description, String icon, String amount, String remainAmount, String createTime, String actionUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.billType = billType;
    this.orderNo = orderNo;
    this.name = name;
    this.description = description;
    this.icon = icon;
    this.amount = amount;
    this.remainAmount = remainAmount;
    this.createTime = createTime;
    this.actionUrl = actionUrl;
  }

  @Override
  public Builder newBuilder() {
    // The builder gets every field and the unknown bytes, so newBuilder().build() equals this
    // message.
    Builder builder = new Builder();
    builder.id = id;
    builder.billType = billType;
    builder.orderNo = orderNo;
    builder.name = name;
    builder.description = description;
    builder.icon = icon;
    builder.amount = amount;
    builder.remainAmount = remainAmount;
    builder.createTime = createTime;
    builder.actionUrl = actionUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Bill)) return false;
    Bill o = (Bill) other;
    // Unknown bytes are compared first, so two bills that differ only in an unmapped billType
    // number, which lives there, are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(billType, o.billType)
        && Internal.equals(orderNo, o.orderNo)
        && Internal.equals(name, o.name)
        && Internal.equals(description, o.description)
        && Internal.equals(icon, o.icon)
        && Internal.equals(amount, o.amount)
        && Internal.equals(remainAmount, o.remainAmount)
        && Internal.equals(createTime, o.createTime)
        && Internal.equals(actionUrl, o.actionUrl);
  }

  @Override
  public int hashCode() {
    // Lazily fills the hashCode cache inherited from Message. 0 means not computed yet, so a hash
    // that really is 0 is recomputed each time. Null fields add 0 before the next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (billType != null ? billType.hashCode() : 0);
      result = result * 37 + (orderNo != null ? orderNo.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (remainAmount != null ? remainAmount.hashCode() : 0);
      result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (billType != null) builder.append(", billType=").append(billType);
    if (orderNo != null) builder.append(", orderNo=").append(orderNo);
    if (name != null) builder.append(", name=").append(name);
    if (description != null) builder.append(", description=").append(description);
    if (icon != null) builder.append(", icon=").append(icon);
    if (amount != null) builder.append(", amount=").append(amount);
    if (remainAmount != null) builder.append(", remainAmount=").append(remainAmount);
    if (createTime != null) builder.append(", createTime=").append(createTime);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    // Null fields are skipped. Replacing the first ", " with the class name gives, for an id of 7
    // alone, Bill{id=7}.
    return builder.replace(0, 2, "Bill{").append('}').toString();
  }

  /**
   * Public fields plus chainable setters. None checks its value, so any field may stay null and is
   * then left out of the encoded bytes.
   */
  public static final class Builder extends Message.Builder<Bill, Builder> {
    public Long id;

    public BillType billType;

    public String orderNo;

    public String name;

    public String description;

    public String icon;

    public String amount;

    public String remainAmount;

    public String createTime;

    public String actionUrl;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder billType(BillType billType) {
      this.billType = billType;
      return this;
    }

    public Builder orderNo(String orderNo) {
      this.orderNo = orderNo;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    public Builder amount(String amount) {
      this.amount = amount;
      return this;
    }

    public Builder remainAmount(String remainAmount) {
      this.remainAmount = remainAmount;
      return this;
    }

    public Builder createTime(String createTime) {
      this.createTime = createTime;
      return this;
    }

    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    @Override
    public Bill build() {
      // buildUnknownFields turns the unknown fields added during decode, including unmapped enum
      // numbers, into the bytes the message keeps.
      return new Bill(id, billType, orderNo, name, description, icon, amount, remainAmount, createTime, actionUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Bill extends ProtoAdapter<Bill> {
    ProtoAdapter_Bill() {
      // LENGTH_DELIMITED: when nested, a bill is written as a length prefix and its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Bill.class);
    }

    @Override
    public int encodedSize(Bill value) {
      // Must match encode exactly. Example: id 300 (3 bytes) plus name "Tea" (tag, length 3, three
      // chars = 5 bytes) gives 8, plus unknown bytes.
      return (value.id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.billType != null ? BillType.ADAPTER.encodedSizeWithTag(2, value.billType) : 0)
          + (value.orderNo != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.orderNo) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.name) : 0)
          + (value.description != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.description) : 0)
          + (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.icon) : 0)
          + (value.amount != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.amount) : 0)
          + (value.remainAmount != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.remainAmount) : 0)
          + (value.createTime != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.createTime) : 0)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.actionUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Bill value) throws IOException {
      // Known fields go out in ascending tag order and unknown bytes last, so a kept unmapped enum
      // number ends up after tag 10 on re-encode.
      if (value.id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      if (value.billType != null) BillType.ADAPTER.encodeWithTag(writer, 2, value.billType);
      if (value.orderNo != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orderNo);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name);
      if (value.description != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.description);
      if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.icon);
      if (value.amount != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.amount);
      if (value.remainAmount != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.remainAmount);
      if (value.createTime != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.createTime);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.actionUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Bill decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message's span. A repeated tag
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: {
            // BillType's adapter throws when the number has no constant.
            try {
              builder.billType(BillType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The raw number is stored as a varint unknown field under tag 2. billType stays
              // null, while re-encoding still emits the number.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.orderNo(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.amount(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.remainAmount(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.createTime(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          // Unread tags are decoded with the raw adapter for their wire type, which keeps the
          // reader aligned and preserves the field.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the span opened by beginMessage using its token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Bill redact(Bill value) {
      // No field is marked for redaction, so only the unknown bytes, including any unmapped
      // billType number, are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Defines an immutable Wire protobuf message describing a shared order, plus its Builder and the
 * codec that reads and writes it. Callers fill a Builder and call build(), which runs the
 * constructor. Decoding reads each tag into a fresh Builder. newBuilder() copies a message back
 * into a Builder for edits. Bytes under tags this class does not know are kept as unknown fields
 * through construction, equality, hashing and re-encoding.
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
 * 分享订单详情
 */
public final class OrderShareInfo extends Message<OrderShareInfo, OrderShareInfo.Builder> {
  /**
   * The constructor hands this adapter to the superclass, so every instance encodes and decodes
   * through the nested adapter below.
   */
  public static final ProtoAdapter<OrderShareInfo> ADAPTER = new ProtoAdapter_OrderShareInfo();

  private static final long serialVersionUID = 0L;

  /**
   * No code here substitutes these defaults. A field that was never set or never received stays
   * null and is left out when encoding.
   */
  public static final Float DEFAULT_UNITPRICE = 0F;

  public static final Integer DEFAULT_NUMBER = 0;

  public static final String DEFAULT_ASSEMBLETIME = "";

  public static final String DEFAULT_ASSEMBLEADDRESS = "";

  public static final OrderShareInfoState DEFAULT_ORDERSHAREINFOSTATE = OrderShareInfoState.ORDER_SHARE_CLOSE;

  public static final String DEFAULT_SHAREORDERNO = "";

  /**
   * Tag numbers are what appears on the wire, so renumbering one breaks reading data already
   * encoded with the old number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String shareOrderNo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float unitPrice;

  /**
   * 拼单人数
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer number;

  /**
   * 限制拼单时间
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String assembleTime;

  /**
   * 拼单提货地址
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String assembleAddress;

  /**
   * An enum number this build does not recognise never lands here; decode keeps it among the
   * unknown fields instead.
   */
  @WireField(
      tag = 6,
      adapter = "com.obririx.api.business.protobuf.OrderShareInfoState#ADAPTER"
  )
  public final OrderShareInfoState orderShareInfoState;

  /**
   * 当前已分享的用户
   */
  @WireField(
      tag = 7,
      adapter = "com.obririx.api.business.protobuf.User#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<User> linkManList;

  public OrderShareInfo(String shareOrderNo, Float unitPrice, Integer number, String assembleTime,
      String assembleAddress, OrderShareInfoState orderShareInfoState, List<User> linkManList) {
    // Starts with no unknown fields, for messages built in code rather than decoded.
    this(shareOrderNo, unitPrice, number, assembleTime, assembleAddress, orderShareInfoState, linkManList, ByteString.EMPTY);
  }

  public OrderShareInfo(String shareOrderNo, Float unitPrice, Integer number, String assembleTime,
      String assembleAddress, OrderShareInfoState orderShareInfoState, List<User> linkManList,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.shareOrderNo = shareOrderNo;
    this.unitPrice = unitPrice;
    this.number = number;
    this.assembleTime = assembleTime;
    this.assembleAddress = assembleAddress;
    this.orderShareInfoState = orderShareInfoState;
    // The list is stored as an immutable copy, so later edits to the caller's or Builder's list
    // cannot change this message.
    this.linkManList = Internal.immutableCopyOf("linkManList", linkManList);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.shareOrderNo = shareOrderNo;
    builder.unitPrice = unitPrice;
    builder.number = number;
    builder.assembleTime = assembleTime;
    builder.assembleAddress = assembleAddress;
    builder.orderShareInfoState = orderShareInfoState;
    // The Builder gets its own mutable copy, so adding to it leaves this message untouched.
    builder.linkManList = Internal.copyOf("linkManList", linkManList);
    // Carrying the unknown fields over lets a decoded, edited and rebuilt message still re-encode
    // the tags this class does not know.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof OrderShareInfo)) return false;
    OrderShareInfo o = (OrderShareInfo) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are unequal. linkManList needs no null check because the
    // constructor always stores a list.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(shareOrderNo, o.shareOrderNo)
        && Internal.equals(unitPrice, o.unitPrice)
        && Internal.equals(number, o.number)
        && Internal.equals(assembleTime, o.assembleTime)
        && Internal.equals(assembleAddress, o.assembleAddress)
        && Internal.equals(orderShareInfoState, o.orderShareInfoState)
        && linkManList.equals(o.linkManList);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose hash really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (shareOrderNo != null ? shareOrderNo.hashCode() : 0);
      result = result * 37 + (unitPrice != null ? unitPrice.hashCode() : 0);
      result = result * 37 + (number != null ? number.hashCode() : 0);
      result = result * 37 + (assembleTime != null ? assembleTime.hashCode() : 0);
      result = result * 37 + (assembleAddress != null ? assembleAddress.hashCode() : 0);
      result = result * 37 + (orderShareInfoState != null ? orderShareInfoState.hashCode() : 0);
      result = result * 37 + linkManList.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (shareOrderNo != null) builder.append(", shareOrderNo=").append(shareOrderNo);
    if (unitPrice != null) builder.append(", unitPrice=").append(unitPrice);
    if (number != null) builder.append(", number=").append(number);
    if (assembleTime != null) builder.append(", assembleTime=").append(assembleTime);
    if (assembleAddress != null) builder.append(", assembleAddress=").append(assembleAddress);
    if (orderShareInfoState != null) builder.append(", orderShareInfoState=").append(orderShareInfoState);
    // An empty list is omitted, the same way null scalar fields are.
    if (!linkManList.isEmpty()) builder.append(", linkManList=").append(linkManList);
    // Every part starts with ", ", and this swaps the first two characters for the class name.
    // With nothing set the buffer is empty, the replace clamps to its length, and the result is
    // "OrderShareInfo{}".
    return builder.replace(0, 2, "OrderShareInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<OrderShareInfo, Builder> {
    public String shareOrderNo;

    public Float unitPrice;

    public Integer number;

    public String assembleTime;

    public String assembleAddress;

    public OrderShareInfoState orderShareInfoState;

    public List<User> linkManList;

    public Builder() {
      // The list starts empty and non-null so decode can append to it directly.
      linkManList = Internal.newMutableList();
    }

    public Builder shareOrderNo(String shareOrderNo) {
      this.shareOrderNo = shareOrderNo;
      return this;
    }

    public Builder unitPrice(Float unitPrice) {
      this.unitPrice = unitPrice;
      return this;
    }

    /**
     * 拼单人数
     */
    public Builder number(Integer number) {
      this.number = number;
      return this;
    }

    /**
     * 限制拼单时间
     */
    public Builder assembleTime(String assembleTime) {
      this.assembleTime = assembleTime;
      return this;
    }

    /**
     * 拼单提货地址
     */
    public Builder assembleAddress(String assembleAddress) {
      this.assembleAddress = assembleAddress;
      return this;
    }

    public Builder orderShareInfoState(OrderShareInfoState orderShareInfoState) {
      this.orderShareInfoState = orderShareInfoState;
      return this;
    }

    /**
     * 当前已分享的用户
     */
    public Builder linkManList(List<User> linkManList) {
      // Null elements are rejected here. The caller's list itself is kept, not copied, so changes
      // made to it before build() still show up.
      Internal.checkElementsNotNull(linkManList);
      this.linkManList = linkManList;
      return this;
    }

    @Override
    public OrderShareInfo build() {
      // The constructor makes the immutable copy of linkManList, so one Builder can build several
      // independent messages.
      return new OrderShareInfo(shareOrderNo, unitPrice, number, assembleTime, assembleAddress, orderShareInfoState, linkManList, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_OrderShareInfo extends ProtoAdapter<OrderShareInfo> {
    ProtoAdapter_OrderShareInfo() {
      // Embedded messages are length-prefixed on the wire, hence LENGTH_DELIMITED.
      super(FieldEncoding.LENGTH_DELIMITED, OrderShareInfo.class);
    }

    @Override
    public int encodedSize(OrderShareInfo value) {
      // The size must match exactly what encode writes. A null field adds 0 here and is skipped
      // there, an empty repeated list adds nothing, and the unknown bytes are counted raw.
      return (value.shareOrderNo != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.shareOrderNo) : 0)
          + (value.unitPrice != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.unitPrice) : 0)
          + (value.number != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.number) : 0)
          + (value.assembleTime != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.assembleTime) : 0)
          + (value.assembleAddress != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.assembleAddress) : 0)
          + (value.orderShareInfoState != null ? OrderShareInfoState.ADAPTER.encodedSizeWithTag(6, value.orderShareInfoState) : 0)
          + User.ADAPTER.asRepeated().encodedSizeWithTag(7, value.linkManList)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, OrderShareInfo value) throws IOException {
      // Fields are written in tag order, and the preserved unknown bytes go last, unchanged.
      if (value.shareOrderNo != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.shareOrderNo);
      if (value.unitPrice != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.unitPrice);
      if (value.number != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.number);
      if (value.assembleTime != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.assembleTime);
      if (value.assembleAddress != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.assembleAddress);
      if (value.orderShareInfoState != null) OrderShareInfoState.ADAPTER.encodeWithTag(writer, 6, value.orderShareInfoState);
      User.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.linkManList);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public OrderShareInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage so the reader can check this
      // nested message was consumed to its length.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a scalar tag appears more than once, each setter call overwrites the previous one,
          // so the last value wins.
          case 1: builder.shareOrderNo(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.unitPrice(ProtoAdapter.FLOAT.decode(reader)); break;
          case 3: builder.number(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.assembleTime(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.assembleAddress(ProtoAdapter.STRING.decode(reader)); break;
          case 6: {
            try {
              builder.orderShareInfoState(OrderShareInfoState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognised enum number, say 9, is stored as a VARINT unknown field under tag
              // 6, so re-encoding still emits it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each occurrence of tag 7 appends one User, keeping the wire order.
          case 7: builder.linkManList.add(User.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read by their wire type and stored, not dropped, so they
            // survive a round trip.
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
    public OrderShareInfo redact(OrderShareInfo value) {
      // Redaction works on a Builder copy. Each User in the list is redacted by its own adapter,
      // while the scalar fields here pass through unchanged.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.linkManList, User.ADAPTER);
      // Unknown fields are dropped because their contents cannot be inspected for redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds one order record as an immutable Wire protocol-buffer message of 41 optional fields, with
 * a nested Builder for assembling instances and a nested adapter that converts between Order
 * objects and protobuf bytes. Values enter in two ways: through Builder setters followed by
 * build(), or through the adapter's decode, which fills a Builder tag by tag. Both paths end in
 * the full constructor. Every field is a nullable reference, and null means absent: encode,
 * encodedSize and toString skip null fields, while equals and hashCode still include them. Bytes
 * under tags the class does not declare, and enum numbers it cannot map, are kept as unknown
 * fields and written back on encode, so a decode-then-encode round trip keeps them.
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
 * Instances cannot change after construction, since every field is final and there are no setters.
 * To get a changed order, call newBuilder(), which copies the current values into a fresh Builder,
 * then edit that Builder and call build().
 */
public final class Order extends Message<Order, Order.Builder> {
  /**
   * This single shared adapter is what the full constructor hands to the superclass, so every
   * instance encodes and decodes through the same ProtoAdapter_Order.
   */
  public static final ProtoAdapter<Order> ADAPTER = new ProtoAdapter_Order();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class substitutes the DEFAULT_ constants for null. A field left unset on the
   * Builder, or absent from decoded bytes, stays null and does not take these values.
   */
  public static final String DEFAULT_ORDERNO = "";

  public static final OrderState DEFAULT_ORDERSTATE = OrderState.CONFIRMING;

  public static final Float DEFAULT_UNITPRICE = 0F;

  public static final Integer DEFAULT_NUMBER = 0;

  public static final Float DEFAULT_TOTALPRICE = 0F;

  public static final String DEFAULT_DEPARTURETIME = "";

  public static final String DEFAULT_LINKMAN = "";

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_USERNAME = "";

  public static final String DEFAULT_REMARK = "";

  public static final String DEFAULT_WECHATNO = "";

  public static final Float DEFAULT_DEPOSIT = 0F;

  public static final Long DEFAULT_CREATETIME = 0L;

  public static final Long DEFAULT_LEFTTIME = 0L;

  public static final String DEFAULT_RETURNTIME = "";

  public static final String DEFAULT_STANDBYPHONE = "";

  public static final String DEFAULT_QQ = "";

  public static final String DEFAULT_EMAIL = "";

  public static final Boolean DEFAULT_ISCOMMENT = false;

  public static final Float DEFAULT_REFUNDPRICE = 0F;

  public static final String DEFAULT_SELECTPRICE = "";

  public static final String DEFAULT_TRAVELTIME = "";

  public static final Float DEFAULT_COUPONPRICE = 0F;

  public static final String DEFAULT_TIPS = "";

  public static final Boolean DEFAULT_HASACTIVITY = false;

  public static final String DEFAULT_ACTIVITYURL = "";

  public static final String DEFAULT_STATEINFO = "";

  public static final String DEFAULT_URLPAIDBYOTHER = "";

  public static final String DEFAULT_GROUPID = "";

  public static final String DEFAULT_CHANNELFEESTR = "";

  public static final String DEFAULT_RECEIVER = "";

  public static final String DEFAULT_REASON = "";

  public static final OrderType DEFAULT_ORDERTYPE = OrderType.ORDER_TYPE_DEFAULT;

  public static final ItineraryState DEFAULT_ITINERARYSTATE = ItineraryState.NOT_NEED;

  public static final String DEFAULT_RECEIVERINFO = "";

  public static final String DEFAULT_TRIPARTITEAGREEMENTURL = "";

  public static final Boolean DEFAULT_HASPAIDORDER = false;

  /**
   * Each tag number is the field's identity in the encoded bytes. It must match in the annotation,
   * encodedSize, encode and decode, and it cannot be reused for a different field without breaking
   * bytes already written.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String orderNo;

  /**
   * Enum field. If decode meets a number OrderState has no constant for, it moves that number into
   * unknownFields, and this field keeps whatever earlier occurrence set it, or null.
   */
  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.OrderState#ADAPTER"
  )
  public final OrderState orderState;

  /**
   * FLOAT is a fixed 32-bit value on the wire, so a present unitPrice always costs 5 bytes: 1 key
   * byte for tag 3 plus 4 payload bytes.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float unitPrice;

  /**
   * INT32 is a varint, and a negative value is sign-extended to 10 bytes. With its key, number = 2
   * takes 2 bytes, while number = -1 takes 11.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer number;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float totalPrice;

  /**
   * Nested message, written length-delimited through Journey.ADAPTER. If decoded input holds tag 6
   * more than once, the later occurrence replaces the earlier one; the two are not merged.
   */
  @WireField(
      tag = 6,
      adapter = "com.obririx.api.business.protobuf.Journey#ADAPTER"
  )
  public final Journey journey;

  /**
   * Times such as this one are free-form strings, with no format checked in this class. createTime
   * and leftTime, by contrast, are INT64 numbers.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String departureTime;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String linkman;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String userName;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String remark;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wechatNo;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float deposit;

  /**
   * INT64 varint: values from 0 to 127 take 1 byte, each further 7 bits add a byte, and a negative
   * value takes 10. No unit or range is enforced here.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long createTime;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long leftTime;

  /**
   * From tag 16 on, the field key (tag << 3 | wire type) is at least 128 and needs two varint
   * bytes, one more than tags 1 to 15. For returnTime the key is 16 << 3 | 2 = 130.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String returnTime;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String standbyPhone;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qq;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String email;

  /**
   * The user field (tag 20) and the guider field (tag 27) both use User.ADAPTER, so they are told
   * apart only by tag. If both hold the same User instance, its bytes are still written twice.
   */
  @WireField(
      tag = 20,
      adapter = "com.obririx.api.business.protobuf.User#ADAPTER"
  )
  public final User user;

  /**
   * BOOL is a varint 0 or 1. A non-null false is still written, because presence in this message
   * depends on null, not on the value.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isComment;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float refundPrice;

  /**
   * The amount is held as text rather than FLOAT, so its encoded size follows its UTF-8 length.
   * "AB" gives a 2-byte payload, and two CJK characters give 6.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String selectPrice;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String travelTime;

  @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float couponPrice;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tips;

  @WireField(
      tag = 27,
      adapter = "com.obririx.api.business.protobuf.User#ADAPTER"
  )
  public final User guider;

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hasActivity;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String activityUrl;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String stateInfo;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String urlPaidByOther;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String groupId;

  @WireField(
      tag = 33,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String channelFeeStr;

  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String receiver;

  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reason;

  /**
   * Nested message. It is one of the four fields that redact() passes through another adapter's
   * redact.
   */
  @WireField(
      tag = 36,
      adapter = "com.obririx.api.business.protobuf.OrderShareInfo#ADAPTER"
  )
  public final OrderShareInfo orderShareInfo;

  /**
   * Enum field, decoded with the same unknown-number fallback as orderState.
   */
  @WireField(
      tag = 37,
      adapter = "com.obririx.api.business.protobuf.OrderType#ADAPTER"
  )
  public final OrderType orderType;

  @WireField(
      tag = 38,
      adapter = "com.obririx.api.business.protobuf.ItineraryState#ADAPTER"
  )
  public final ItineraryState itineraryState;

  @WireField(
      tag = 39,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String receiverInfo;

  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String tripartiteAgreementUrl;

  /**
   * The key for tag 41 is 41 << 3 | 0 = 328, which needs two varint bytes, so a present
   * hasPaidOrder costs 3 bytes in total.
   */
  @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hasPaidOrder;

  /**
   * Convenience constructor for callers that have no unknown-field bytes. It delegates so that all
   * field assignment happens in one place.
   */
  public Order(String orderNo, OrderState orderState, Float unitPrice, Integer number,
      Float totalPrice, Journey journey, String departureTime, String linkman, String phone,
      String userName, String remark, String wechatNo, Float deposit, Long createTime,
      Long leftTime, String returnTime, String standbyPhone, String qq, String email, User user,
      Boolean isComment, Float refundPrice, String selectPrice, String travelTime,
      Float couponPrice, String tips, User guider, Boolean hasActivity, String activityUrl,
      String stateInfo, String urlPaidByOther, String groupId, String channelFeeStr,
      String receiver, String reason, OrderShareInfo orderShareInfo, OrderType orderType,
      ItineraryState itineraryState, String receiverInfo, String tripartiteAgreementUrl,
      Boolean hasPaidOrder) {
    // This passes ByteString.EMPTY as the unknown-fields argument of the full constructor.
    this(orderNo, orderState, unitPrice, number, totalPrice, journey, departureTime, linkman,
        phone, userName, remark, wechatNo, deposit, createTime, leftTime, returnTime, standbyPhone,
        qq, email, user, isComment, refundPrice, selectPrice, travelTime, couponPrice, tips, guider,
        hasActivity, activityUrl, stateInfo, urlPaidByOther, groupId, channelFeeStr, receiver,
        reason, orderShareInfo, orderType, itineraryState, receiverInfo, tripartiteAgreementUrl,
        hasPaidOrder, ByteString.EMPTY);
  }

  /**
   * Full constructor, called by Builder.build(). It stores each argument as given, with no null
   * checks or validation, so null is legal for any field and means absent.
   */
  public Order(String orderNo, OrderState orderState, Float unitPrice, Integer number,
      Float totalPrice, Journey journey, String departureTime, String linkman, String phone,
      String userName, String remark, String wechatNo, Float deposit, Long createTime,
      Long leftTime, String returnTime, String standbyPhone, String qq, String email, User user,
      Boolean isComment, Float refundPrice, String selectPrice, String travelTime,
      Float couponPrice, String tips, User guider, Boolean hasActivity, String activityUrl,
      String stateInfo, String urlPaidByOther, String groupId, String channelFeeStr,
      String receiver, String reason, OrderShareInfo orderShareInfo, OrderType orderType,
      ItineraryState itineraryState, String receiverInfo, String tripartiteAgreementUrl,
      Boolean hasPaidOrder, ByteString unknownFields) {
    // Java requires the super call to run first. It hands the superclass ADAPTER and the
    // unknown-field bytes, which unknownFields() later returns for equals, hashCode and encode.
    super(ADAPTER, unknownFields);
    this.orderNo = orderNo;
    this.orderState = orderState;
    this.unitPrice = unitPrice;
    this.number = number;
    this.totalPrice = totalPrice;
    this.journey = journey;
    this.departureTime = departureTime;
    this.linkman = linkman;
    this.phone = phone;
    this.userName = userName;
    this.remark = remark;
    this.wechatNo = wechatNo;
    this.deposit = deposit;
    this.createTime = createTime;
    this.leftTime = leftTime;
    this.returnTime = returnTime;
    this.standbyPhone = standbyPhone;
    this.qq = qq;
    this.email = email;
    this.user = user;
    this.isComment = isComment;
    this.refundPrice = refundPrice;
    this.selectPrice = selectPrice;
    this.travelTime = travelTime;
    this.couponPrice = couponPrice;
    this.tips = tips;
    this.guider = guider;
    this.hasActivity = hasActivity;
    this.activityUrl = activityUrl;
    this.stateInfo = stateInfo;
    this.urlPaidByOther = urlPaidByOther;
    this.groupId = groupId;
    this.channelFeeStr = channelFeeStr;
    this.receiver = receiver;
    this.reason = reason;
    this.orderShareInfo = orderShareInfo;
    this.orderType = orderType;
    this.itineraryState = itineraryState;
    this.receiverInfo = receiverInfo;
    this.tripartiteAgreementUrl = tripartiteAgreementUrl;
    this.hasPaidOrder = hasPaidOrder;
  }

  /**
   * Copies each of the 41 field references and the unknown fields into a new Builder. Nested
   * Journey, User and OrderShareInfo objects are shared by reference, not cloned. Reassigning
   * Builder fields never affects this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.orderNo = orderNo;
    builder.orderState = orderState;
    builder.unitPrice = unitPrice;
    builder.number = number;
    builder.totalPrice = totalPrice;
    builder.journey = journey;
    builder.departureTime = departureTime;
    builder.linkman = linkman;
    builder.phone = phone;
    builder.userName = userName;
    builder.remark = remark;
    builder.wechatNo = wechatNo;
    builder.deposit = deposit;
    builder.createTime = createTime;
    builder.leftTime = leftTime;
    builder.returnTime = returnTime;
    builder.standbyPhone = standbyPhone;
    builder.qq = qq;
    builder.email = email;
    builder.user = user;
    builder.isComment = isComment;
    builder.refundPrice = refundPrice;
    builder.selectPrice = selectPrice;
    builder.travelTime = travelTime;
    builder.couponPrice = couponPrice;
    builder.tips = tips;
    builder.guider = guider;
    builder.hasActivity = hasActivity;
    builder.activityUrl = activityUrl;
    builder.stateInfo = stateInfo;
    builder.urlPaidByOther = urlPaidByOther;
    builder.groupId = groupId;
    builder.channelFeeStr = channelFeeStr;
    builder.receiver = receiver;
    builder.reason = reason;
    builder.orderShareInfo = orderShareInfo;
    builder.orderType = orderType;
    builder.itineraryState = itineraryState;
    builder.receiverInfo = receiverInfo;
    builder.tripartiteAgreementUrl = tripartiteAgreementUrl;
    builder.hasPaidOrder = hasPaidOrder;
    // Carries the preserved unknown bytes over, so an edited copy still re-encodes them. redact
    // depends on this copy being made and then clears the bytes on the Builder.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two orders are equal only when their unknown-field bytes match and all 41 field pairs match
   * under Internal.equals. The set of fields compared must stay in step with hashCode.
   */
  @Override
  public boolean equals(Object other) {
    // If it is the same reference, the method returns true without comparing any fields.
    if (other == this) return true;
    // instanceof is false for null, so equals(null) returns false rather than throwing.
    if (!(other instanceof Order)) return false;
    Order o = (Order) other;
    // Unknown fields are compared first, by ByteString content. Two orders that differ only in
    // preserved unknown data are therefore not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(orderNo, o.orderNo)
        && Internal.equals(orderState, o.orderState)
        && Internal.equals(unitPrice, o.unitPrice)
        && Internal.equals(number, o.number)
        && Internal.equals(totalPrice, o.totalPrice)
        && Internal.equals(journey, o.journey)
        && Internal.equals(departureTime, o.departureTime)
        && Internal.equals(linkman, o.linkman)
        && Internal.equals(phone, o.phone)
        && Internal.equals(userName, o.userName)
        && Internal.equals(remark, o.remark)
        && Internal.equals(wechatNo, o.wechatNo)
        && Internal.equals(deposit, o.deposit)
        && Internal.equals(createTime, o.createTime)
        && Internal.equals(leftTime, o.leftTime)
        && Internal.equals(returnTime, o.returnTime)
        && Internal.equals(standbyPhone, o.standbyPhone)
        && Internal.equals(qq, o.qq)
        && Internal.equals(email, o.email)
        && Internal.equals(user, o.user)
        && Internal.equals(isComment, o.isComment)
        && Internal.equals(refundPrice, o.refundPrice)
        && Internal.equals(selectPrice, o.selectPrice)
        && Internal.equals(travelTime, o.travelTime)
        && Internal.equals(couponPrice, o.couponPrice)
        && Internal.equals(tips, o.tips)
        && Internal.equals(guider, o.guider)
        && Internal.equals(hasActivity, o.hasActivity)
        && Internal.equals(activityUrl, o.activityUrl)
        && Internal.equals(stateInfo, o.stateInfo)
        && Internal.equals(urlPaidByOther, o.urlPaidByOther)
        && Internal.equals(groupId, o.groupId)
        && Internal.equals(channelFeeStr, o.channelFeeStr)
        && Internal.equals(receiver, o.receiver)
        && Internal.equals(reason, o.reason)
        && Internal.equals(orderShareInfo, o.orderShareInfo)
        && Internal.equals(orderType, o.orderType)
        && Internal.equals(itineraryState, o.itineraryState)
        && Internal.equals(receiverInfo, o.receiverInfo)
        && Internal.equals(tripartiteAgreementUrl, o.tripartiteAgreementUrl)
        && Internal.equals(hasPaidOrder, o.hasPaidOrder);
  }

  /**
   * Folds the unknown fields and then every field, in declaration order, as result * 37 +
   * fieldHash, using 0 for null. The result is cached in the inherited hashCode field, and because
   * the fields are final the cached value stays valid.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // 0 means "not yet computed". An order whose combined hash really is 0 is recomputed on every
    // call, but it gets the same answer each time.
    if (result == 0) {
      result = unknownFields().hashCode();
      // int arithmetic wraps silently on overflow. For example, with an unknown-fields hash of 1
      // and an orderNo hash of 5, result becomes 1 * 37 + 5 = 42 before orderState is folded in.
      result = result * 37 + (orderNo != null ? orderNo.hashCode() : 0);
      result = result * 37 + (orderState != null ? orderState.hashCode() : 0);
      result = result * 37 + (unitPrice != null ? unitPrice.hashCode() : 0);
      result = result * 37 + (number != null ? number.hashCode() : 0);
      result = result * 37 + (totalPrice != null ? totalPrice.hashCode() : 0);
      result = result * 37 + (journey != null ? journey.hashCode() : 0);
      result = result * 37 + (departureTime != null ? departureTime.hashCode() : 0);
      result = result * 37 + (linkman != null ? linkman.hashCode() : 0);
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      result = result * 37 + (userName != null ? userName.hashCode() : 0);
      result = result * 37 + (remark != null ? remark.hashCode() : 0);
      result = result * 37 + (wechatNo != null ? wechatNo.hashCode() : 0);
      result = result * 37 + (deposit != null ? deposit.hashCode() : 0);
      result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
      result = result * 37 + (leftTime != null ? leftTime.hashCode() : 0);
      result = result * 37 + (returnTime != null ? returnTime.hashCode() : 0);
      result = result * 37 + (standbyPhone != null ? standbyPhone.hashCode() : 0);
      result = result * 37 + (qq != null ? qq.hashCode() : 0);
      result = result * 37 + (email != null ? email.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (isComment != null ? isComment.hashCode() : 0);
      result = result * 37 + (refundPrice != null ? refundPrice.hashCode() : 0);
      result = result * 37 + (selectPrice != null ? selectPrice.hashCode() : 0);
      result = result * 37 + (travelTime != null ? travelTime.hashCode() : 0);
      result = result * 37 + (couponPrice != null ? couponPrice.hashCode() : 0);
      result = result * 37 + (tips != null ? tips.hashCode() : 0);
      result = result * 37 + (guider != null ? guider.hashCode() : 0);
      result = result * 37 + (hasActivity != null ? hasActivity.hashCode() : 0);
      result = result * 37 + (activityUrl != null ? activityUrl.hashCode() : 0);
      result = result * 37 + (stateInfo != null ? stateInfo.hashCode() : 0);
      result = result * 37 + (urlPaidByOther != null ? urlPaidByOther.hashCode() : 0);
      result = result * 37 + (groupId != null ? groupId.hashCode() : 0);
      result = result * 37 + (channelFeeStr != null ? channelFeeStr.hashCode() : 0);
      result = result * 37 + (receiver != null ? receiver.hashCode() : 0);
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (orderShareInfo != null ? orderShareInfo.hashCode() : 0);
      result = result * 37 + (orderType != null ? orderType.hashCode() : 0);
      result = result * 37 + (itineraryState != null ? itineraryState.hashCode() : 0);
      result = result * 37 + (receiverInfo != null ? receiverInfo.hashCode() : 0);
      result = result * 37 + (tripartiteAgreementUrl != null ? tripartiteAgreementUrl.hashCode() : 0);
      result = result * 37 + (hasPaidOrder != null ? hasPaidOrder.hashCode() : 0);
      // The cache is written once, only after every term is combined. Another thread can therefore
      // see 0 and recompute, but never a partly combined value.
      hashCode = result;
    }
    return result;
  }

  /**
   * Appends only the non-null fields, each as ", name=value". It then replaces the leading two
   * characters with "Order{" and closes the brace. For example, orderNo "A1" and number 2 give ",
   * orderNo=A1, number=2", which becomes "Order{orderNo=A1, number=2}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (orderNo != null) builder.append(", orderNo=").append(orderNo);
    if (orderState != null) builder.append(", orderState=").append(orderState);
    if (unitPrice != null) builder.append(", unitPrice=").append(unitPrice);
    if (number != null) builder.append(", number=").append(number);
    if (totalPrice != null) builder.append(", totalPrice=").append(totalPrice);
    if (journey != null) builder.append(", journey=").append(journey);
    if (departureTime != null) builder.append(", departureTime=").append(departureTime);
    if (linkman != null) builder.append(", linkman=").append(linkman);
    if (phone != null) builder.append(", phone=").append(phone);
    if (userName != null) builder.append(", userName=").append(userName);
    if (remark != null) builder.append(", remark=").append(remark);
    if (wechatNo != null) builder.append(", wechatNo=").append(wechatNo);
    if (deposit != null) builder.append(", deposit=").append(deposit);
    if (createTime != null) builder.append(", createTime=").append(createTime);
    if (leftTime != null) builder.append(", leftTime=").append(leftTime);
    if (returnTime != null) builder.append(", returnTime=").append(returnTime);
    if (standbyPhone != null) builder.append(", standbyPhone=").append(standbyPhone);
    if (qq != null) builder.append(", qq=").append(qq);
    if (email != null) builder.append(", email=").append(email);
    if (user != null) builder.append(", user=").append(user);
    if (isComment != null) builder.append(", isComment=").append(isComment);
    if (refundPrice != null) builder.append(", refundPrice=").append(refundPrice);
    if (selectPrice != null) builder.append(", selectPrice=").append(selectPrice);
    if (travelTime != null) builder.append(", travelTime=").append(travelTime);
    if (couponPrice != null) builder.append(", couponPrice=").append(couponPrice);
    if (tips != null) builder.append(", tips=").append(tips);
    if (guider != null) builder.append(", guider=").append(guider);
    if (hasActivity != null) builder.append(", hasActivity=").append(hasActivity);
    if (activityUrl != null) builder.append(", activityUrl=").append(activityUrl);
    if (stateInfo != null) builder.append(", stateInfo=").append(stateInfo);
    if (urlPaidByOther != null) builder.append(", urlPaidByOther=").append(urlPaidByOther);
    if (groupId != null) builder.append(", groupId=").append(groupId);
    if (channelFeeStr != null) builder.append(", channelFeeStr=").append(channelFeeStr);
    if (receiver != null) builder.append(", receiver=").append(receiver);
    if (reason != null) builder.append(", reason=").append(reason);
    if (orderShareInfo != null) builder.append(", orderShareInfo=").append(orderShareInfo);
    if (orderType != null) builder.append(", orderType=").append(orderType);
    if (itineraryState != null) builder.append(", itineraryState=").append(itineraryState);
    if (receiverInfo != null) builder.append(", receiverInfo=").append(receiverInfo);
    if (tripartiteAgreementUrl != null) builder.append(", tripartiteAgreementUrl=").append(tripartiteAgreementUrl);
    if (hasPaidOrder != null) builder.append(", hasPaidOrder=").append(hasPaidOrder);
    // When every field is null the builder is empty. StringBuilder.replace clamps the end index to
    // the length, so the result is "Order{}" and no exception is thrown.
    return builder.replace(0, 2, "Order{").append('}').toString();
  }

  /**
   * Converts Order to and from protobuf bytes. encodedSize and encode must agree field for field,
   * because the computed size is what prefixes an Order embedded in another message.
   */
  private static final class ProtoAdapter_Order extends ProtoAdapter<Order> {
    ProtoAdapter_Order() {
      // LENGTH_DELIMITED because an Order nested in another message is written as a length prefix
      // followed by its own bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Order.class);
    }

    @Override
    public int encodedSize(Order value) {
      // Adds up, for each non-null field, its key bytes plus payload bytes as reported by that
      // field's adapter, then adds the raw unknown-field length. For example, orderNo "AB" alone
      // costs 1 key + 1 length + 2 = 4 bytes, and setting unitPrice as well makes the total 4 + 5
      // = 9.
      return (value.orderNo != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo) : 0)
          + (value.orderState != null ? OrderState.ADAPTER.encodedSizeWithTag(2, value.orderState) : 0)
          + (value.unitPrice != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.unitPrice) : 0)
          + (value.number != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.number) : 0)
          + (value.totalPrice != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.totalPrice) : 0)
          + (value.journey != null ? Journey.ADAPTER.encodedSizeWithTag(6, value.journey) : 0)
          + (value.departureTime != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.departureTime) : 0)
          + (value.linkman != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.linkman) : 0)
          + (value.phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.phone) : 0)
          + (value.userName != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.userName) : 0)
          + (value.remark != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.remark) : 0)
          + (value.wechatNo != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.wechatNo) : 0)
          + (value.deposit != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.deposit) : 0)
          + (value.createTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(14, value.createTime) : 0)
          + (value.leftTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(15, value.leftTime) : 0)
          + (value.returnTime != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.returnTime) : 0)
          + (value.standbyPhone != null ? ProtoAdapter.STRING.encodedSizeWithTag(17, value.standbyPhone) : 0)
          + (value.qq != null ? ProtoAdapter.STRING.encodedSizeWithTag(18, value.qq) : 0)
          + (value.email != null ? ProtoAdapter.STRING.encodedSizeWithTag(19, value.email) : 0)
          + (value.user != null ? User.ADAPTER.encodedSizeWithTag(20, value.user) : 0)
          + (value.isComment != null ? ProtoAdapter.BOOL.encodedSizeWithTag(21, value.isComment) : 0)
          + (value.refundPrice != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(22, value.refundPrice) : 0)
          + (value.selectPrice != null ? ProtoAdapter.STRING.encodedSizeWithTag(23, value.selectPrice) : 0)
          + (value.travelTime != null ? ProtoAdapter.STRING.encodedSizeWithTag(24, value.travelTime) : 0)
          + (value.couponPrice != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(25, value.couponPrice) : 0)
          + (value.tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(26, value.tips) : 0)
          + (value.guider != null ? User.ADAPTER.encodedSizeWithTag(27, value.guider) : 0)
          + (value.hasActivity != null ? ProtoAdapter.BOOL.encodedSizeWithTag(28, value.hasActivity) : 0)
          + (value.activityUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(29, value.activityUrl) : 0)
          + (value.stateInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(30, value.stateInfo) : 0)
          + (value.urlPaidByOther != null ? ProtoAdapter.STRING.encodedSizeWithTag(31, value.urlPaidByOther) : 0)
          + (value.groupId != null ? ProtoAdapter.STRING.encodedSizeWithTag(32, value.groupId) : 0)
          + (value.channelFeeStr != null ? ProtoAdapter.STRING.encodedSizeWithTag(33, value.channelFeeStr) : 0)
          + (value.receiver != null ? ProtoAdapter.STRING.encodedSizeWithTag(34, value.receiver) : 0)
          + (value.reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(35, value.reason) : 0)
          + (value.orderShareInfo != null ? OrderShareInfo.ADAPTER.encodedSizeWithTag(36, value.orderShareInfo) : 0)
          + (value.orderType != null ? OrderType.ADAPTER.encodedSizeWithTag(37, value.orderType) : 0)
          + (value.itineraryState != null ? ItineraryState.ADAPTER.encodedSizeWithTag(38, value.itineraryState) : 0)
          + (value.receiverInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(39, value.receiverInfo) : 0)
          + (value.tripartiteAgreementUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(40, value.tripartiteAgreementUrl) : 0)
          + (value.hasPaidOrder != null ? ProtoAdapter.BOOL.encodedSizeWithTag(41, value.hasPaidOrder) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Order value) throws IOException {
      // Writes present fields in ascending tag order and the unknown bytes last. A field added
      // here must also be added to encodedSize with the same tag and adapter, or the length
      // written for an enclosing message will not match.
      if (value.orderNo != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
      if (value.orderState != null) OrderState.ADAPTER.encodeWithTag(writer, 2, value.orderState);
      if (value.unitPrice != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.unitPrice);
      if (value.number != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.number);
      if (value.totalPrice != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.totalPrice);
      if (value.journey != null) Journey.ADAPTER.encodeWithTag(writer, 6, value.journey);
      if (value.departureTime != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.departureTime);
      if (value.linkman != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.linkman);
      if (value.phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.phone);
      if (value.userName != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.userName);
      if (value.remark != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.remark);
      if (value.wechatNo != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.wechatNo);
      if (value.deposit != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.deposit);
      if (value.createTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.createTime);
      if (value.leftTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.leftTime);
      if (value.returnTime != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.returnTime);
      if (value.standbyPhone != null) ProtoAdapter.STRING.encodeWithTag(writer, 17, value.standbyPhone);
      if (value.qq != null) ProtoAdapter.STRING.encodeWithTag(writer, 18, value.qq);
      if (value.email != null) ProtoAdapter.STRING.encodeWithTag(writer, 19, value.email);
      if (value.user != null) User.ADAPTER.encodeWithTag(writer, 20, value.user);
      if (value.isComment != null) ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.isComment);
      if (value.refundPrice != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 22, value.refundPrice);
      if (value.selectPrice != null) ProtoAdapter.STRING.encodeWithTag(writer, 23, value.selectPrice);
      if (value.travelTime != null) ProtoAdapter.STRING.encodeWithTag(writer, 24, value.travelTime);
      if (value.couponPrice != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 25, value.couponPrice);
      if (value.tips != null) ProtoAdapter.STRING.encodeWithTag(writer, 26, value.tips);
      if (value.guider != null) User.ADAPTER.encodeWithTag(writer, 27, value.guider);
      if (value.hasActivity != null) ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.hasActivity);
      if (value.activityUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 29, value.activityUrl);
      if (value.stateInfo != null) ProtoAdapter.STRING.encodeWithTag(writer, 30, value.stateInfo);
      if (value.urlPaidByOther != null) ProtoAdapter.STRING.encodeWithTag(writer, 31, value.urlPaidByOther);
      if (value.groupId != null) ProtoAdapter.STRING.encodeWithTag(writer, 32, value.groupId);
      if (value.channelFeeStr != null) ProtoAdapter.STRING.encodeWithTag(writer, 33, value.channelFeeStr);
      if (value.receiver != null) ProtoAdapter.STRING.encodeWithTag(writer, 34, value.receiver);
      if (value.reason != null) ProtoAdapter.STRING.encodeWithTag(writer, 35, value.reason);
      if (value.orderShareInfo != null) OrderShareInfo.ADAPTER.encodeWithTag(writer, 36, value.orderShareInfo);
      if (value.orderType != null) OrderType.ADAPTER.encodeWithTag(writer, 37, value.orderType);
      if (value.itineraryState != null) ItineraryState.ADAPTER.encodeWithTag(writer, 38, value.itineraryState);
      if (value.receiverInfo != null) ProtoAdapter.STRING.encodeWithTag(writer, 39, value.receiverInfo);
      if (value.tripartiteAgreementUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 40, value.tripartiteAgreementUrl);
      if (value.hasPaidOrder != null) ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.hasPaidOrder);
      // Unknown bytes already contain their own keys, so they are written raw with no extra tag.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Order decode(ProtoReader reader) throws IOException {
      // Fills a fresh Builder while reading. A field absent from the input stays null, and a tag
      // seen twice keeps its last value because each setter overwrites.
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage after the loop. It marks where
      // this message's bytes end, which matters when Order is read nested inside another message.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.orderNo(ProtoAdapter.STRING.decode(reader)); break;
          // OrderState.ADAPTER throws EnumConstantNotFoundException for a number with no matching
          // constant. The catch stores that number as a VARINT unknown field under tag 2, so
          // encode writes it back while orderState keeps its earlier value.
          case 2: {
            try {
              builder.orderState(OrderState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.unitPrice(ProtoAdapter.FLOAT.decode(reader)); break;
          case 4: builder.number(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.totalPrice(ProtoAdapter.FLOAT.decode(reader)); break;
          case 6: builder.journey(Journey.ADAPTER.decode(reader)); break;
          case 7: builder.departureTime(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.linkman(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 10: builder.userName(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.remark(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.wechatNo(ProtoAdapter.STRING.decode(reader)); break;
          case 13: builder.deposit(ProtoAdapter.FLOAT.decode(reader)); break;
          case 14: builder.createTime(ProtoAdapter.INT64.decode(reader)); break;
          case 15: builder.leftTime(ProtoAdapter.INT64.decode(reader)); break;
          case 16: builder.returnTime(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.standbyPhone(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.qq(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.email(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.user(User.ADAPTER.decode(reader)); break;
          case 21: builder.isComment(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.refundPrice(ProtoAdapter.FLOAT.decode(reader)); break;
          case 23: builder.selectPrice(ProtoAdapter.STRING.decode(reader)); break;
          case 24: builder.travelTime(ProtoAdapter.STRING.decode(reader)); break;
          case 25: builder.couponPrice(ProtoAdapter.FLOAT.decode(reader)); break;
          case 26: builder.tips(ProtoAdapter.STRING.decode(reader)); break;
          case 27: builder.guider(User.ADAPTER.decode(reader)); break;
          case 28: builder.hasActivity(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.activityUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.stateInfo(ProtoAdapter.STRING.decode(reader)); break;
          case 31: builder.urlPaidByOther(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.groupId(ProtoAdapter.STRING.decode(reader)); break;
          case 33: builder.channelFeeStr(ProtoAdapter.STRING.decode(reader)); break;
          case 34: builder.receiver(ProtoAdapter.STRING.decode(reader)); break;
          case 35: builder.reason(ProtoAdapter.STRING.decode(reader)); break;
          case 36: builder.orderShareInfo(OrderShareInfo.ADAPTER.decode(reader)); break;
          // Same unknown-number fallback as tag 2, applied to OrderType under tag 37.
          case 37: {
            try {
              builder.orderType(OrderType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Same fallback again, applied to ItineraryState under tag 38.
          case 38: {
            try {
              builder.itineraryState(ItineraryState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 39: builder.receiverInfo(ProtoAdapter.STRING.decode(reader)); break;
          case 40: builder.tripartiteAgreementUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 41: builder.hasPaidOrder(ProtoAdapter.BOOL.decode(reader)); break;
          // Any tag not listed above is read using the wire type peeked from its key and stored as
          // an unknown field. Decoding then continues, and encode emits these bytes again.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      // build() packs the collected unknown fields into the returned Order together with the
      // decoded values.
      return builder.build();
    }

    /**
     * Returns a copy in which the four nested message fields (journey, user, guider,
     * orderShareInfo) have been passed through their own adapters' redact, and all unknown fields
     * are dropped. Order's own scalar and enum fields are copied unchanged, because none of its
     * field annotations request redaction.
     */
    @Override
    public Order redact(Order value) {
      Builder builder = value.newBuilder();
      if (builder.journey != null) builder.journey = Journey.ADAPTER.redact(builder.journey);
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      if (builder.guider != null) builder.guider = User.ADAPTER.redact(builder.guider);
      if (builder.orderShareInfo != null) builder.orderShareInfo = OrderShareInfo.ADAPTER.redact(builder.orderShareInfo);
      // The bytes are cleared on the copy's Builder, so the original value keeps its unknown
      // fields.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable counterpart of Order. Its fields are public so the adapter's redact can read and
   * replace them directly. build() may be called more than once, and each call makes a new Order
   * from the current values.
   */
  public static final class Builder extends Message.Builder<Order, Builder> {
    /**
     * Each field here mirrors the Order field of the same name and starts as null, meaning absent
     * until set.
     */
    public String orderNo;

    public OrderState orderState;

    public Float unitPrice;

    public Integer number;

    public Float totalPrice;

    public Journey journey;

    public String departureTime;

    public String linkman;

    public String phone;

    public String userName;

    public String remark;

    public String wechatNo;

    public Float deposit;

    public Long createTime;

    public Long leftTime;

    public String returnTime;

    public String standbyPhone;

    public String qq;

    public String email;

    public User user;

    public Boolean isComment;

    public Float refundPrice;

    public String selectPrice;

    public String travelTime;

    public Float couponPrice;

    public String tips;

    public User guider;

    public Boolean hasActivity;

    public String activityUrl;

    public String stateInfo;

    public String urlPaidByOther;

    public String groupId;

    public String channelFeeStr;

    public String receiver;

    public String reason;

    public OrderShareInfo orderShareInfo;

    public OrderType orderType;

    public ItineraryState itineraryState;

    public String receiverInfo;

    public String tripartiteAgreementUrl;

    public Boolean hasPaidOrder;

    /**
     * 订单号
     */
    public Builder orderNo(String orderNo) {
      this.orderNo = orderNo;
      return this;
    }

    /**
     * 订单状态
     */
    public Builder orderState(OrderState orderState) {
      // No state-transition rule is checked: any OrderState constant, or null, is accepted.
      this.orderState = orderState;
      return this;
    }

    /**
     * 单价
     */
    public Builder unitPrice(Float unitPrice) {
      this.unitPrice = unitPrice;
      return this;
    }

    /**
     * 人数
     */
    public Builder number(Integer number) {
      this.number = number;
      return this;
    }

    /**
     * 总金额
     */
    public Builder totalPrice(Float totalPrice) {
      this.totalPrice = totalPrice;
      return this;
    }

    /**
     * 行程信息
     */
    public Builder journey(Journey journey) {
      this.journey = journey;
      return this;
    }

    /**
     * 出发时间
     */
    public Builder departureTime(String departureTime) {
      this.departureTime = departureTime;
      return this;
    }

    /**
     * 联系人
     */
    public Builder linkman(String linkman) {
      this.linkman = linkman;
      return this;
    }

    /**
     * 手机号码
     */
    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    /**
     * 下单人
     */
    public Builder userName(String userName) {
      this.userName = userName;
      return this;
    }

    /**
     * Like every setter, this one replaces any previous value and returns this so calls can be
     * chained. Passing null makes the field absent again.
     */
    public Builder remark(String remark) {
      this.remark = remark;
      return this;
    }

    /**
     * 微信号
     */
    public Builder wechatNo(String wechatNo) {
      this.wechatNo = wechatNo;
      return this;
    }

    /**
     * 定金
     */
    public Builder deposit(Float deposit) {
      this.deposit = deposit;
      return this;
    }

    /**
     * 创建时间 
     */
    public Builder createTime(Long createTime) {
      // Stored as given, with no unit conversion or range check.
      this.createTime = createTime;
      return this;
    }

    /**
     * 剩余时间
     */
    public Builder leftTime(Long leftTime) {
      this.leftTime = leftTime;
      return this;
    }

    /**
     * 行程结束时间
     */
    public Builder returnTime(String returnTime) {
      this.returnTime = returnTime;
      return this;
    }

    /**
     * 备用手机号码 
     */
    public Builder standbyPhone(String standbyPhone) {
      this.standbyPhone = standbyPhone;
      return this;
    }

    /**
     * QQ
     */
    public Builder qq(String qq) {
      this.qq = qq;
      return this;
    }

    /**
     * email
     */
    public Builder email(String email) {
      this.email = email;
      return this;
    }

    /**
     * 用户信息
     */
    public Builder user(User user) {
      // Accepts the same instance that is passed to guider, if the caller chooses. The two fields
      // are still encoded independently.
      this.user = user;
      return this;
    }

    /**
     * 是否评论
     */
    public Builder isComment(Boolean isComment) {
      this.isComment = isComment;
      return this;
    }

    /**
     * 退款金额
     */
    public Builder refundPrice(Float refundPrice) {
      this.refundPrice = refundPrice;
      return this;
    }

    /**
     * 已选费用
     */
    public Builder selectPrice(String selectPrice) {
      this.selectPrice = selectPrice;
      return this;
    }

    /**
     * 出行时间
     */
    public Builder travelTime(String travelTime) {
      this.travelTime = travelTime;
      return this;
    }

    /**
     * 优惠券抵扣
     */
    public Builder couponPrice(Float couponPrice) {
      this.couponPrice = couponPrice;
      return this;
    }

    /**
     * Overwrites any earlier tips value. null leaves the field out of the encoded message.
     */
    public Builder tips(String tips) {
      this.tips = tips;
      return this;
    }

    /**
     * 领队
     */
    public Builder guider(User guider) {
      this.guider = guider;
      return this;
    }

    /**
     * 有无活动
     */
    public Builder hasActivity(Boolean hasActivity) {
      this.hasActivity = hasActivity;
      return this;
    }

    /**
     * 活动链接
     */
    public Builder activityUrl(String activityUrl) {
      this.activityUrl = activityUrl;
      return this;
    }

    /**
     * stateInfo is independent of orderState: setting one never updates the other.
     */
    public Builder stateInfo(String stateInfo) {
      this.stateInfo = stateInfo;
      return this;
    }

    /**
     * 代付链接
     */
    public Builder urlPaidByOther(String urlPaidByOther) {
      this.urlPaidByOther = urlPaidByOther;
      return this;
    }

    /**
     * groupId is plain text, with no format check or link to any other field here.
     */
    public Builder groupId(String groupId) {
      this.groupId = groupId;
      return this;
    }

    /**
     * 渠道费
     */
    public Builder channelFeeStr(String channelFeeStr) {
      this.channelFeeStr = channelFeeStr;
      return this;
    }

    /**
     * 收货人
     */
    public Builder receiver(String receiver) {
      this.receiver = receiver;
      return this;
    }

    /**
     * Overwrites any earlier reason. null drops it from encode and toString.
     */
    public Builder reason(String reason) {
      this.reason = reason;
      return this;
    }

    /**
     * 分享配置信息
     */
    public Builder orderShareInfo(OrderShareInfo orderShareInfo) {
      this.orderShareInfo = orderShareInfo;
      return this;
    }

    /**
     * 订单类型
     */
    public Builder orderType(OrderType orderType) {
      // No check ties orderType to orderState or to any other field.
      this.orderType = orderType;
      return this;
    }

    /**
     * 行程单状态
     */
    public Builder itineraryState(ItineraryState itineraryState) {
      this.itineraryState = itineraryState;
      return this;
    }

    /**
     * receiverInfo and receiver are separate fields with separate tags. Setting one leaves the
     * other untouched.
     */
    public Builder receiverInfo(String receiverInfo) {
      this.receiverInfo = receiverInfo;
      return this;
    }

    /**
     * 三方协议地址
     */
    public Builder tripartiteAgreementUrl(String tripartiteAgreementUrl) {
      this.tripartiteAgreementUrl = tripartiteAgreementUrl;
      return this;
    }

    /**
     * 是否是支付后的订单
     */
    public Builder hasPaidOrder(Boolean hasPaidOrder) {
      // hasPaidOrder is stored independently of orderState and the price fields; nothing keeps
      // them consistent.
      this.hasPaidOrder = hasPaidOrder;
      return this;
    }

    /**
     * Passes every field in the constructor's parameter order, plus the unknown fields collected
     * by addUnknownField and addUnknownFields. The arguments are positional and many share a type,
     * so a swapped pair of Strings would still compile while storing each value in the wrong
     * field.
     */
    @Override
    public Order build() {
      return new Order(orderNo, orderState, unitPrice, number, totalPrice, journey, departureTime, linkman, phone, userName, remark, wechatNo, deposit, createTime, leftTime, returnTime, standbyPhone, qq, email, user, isComment, refundPrice, selectPrice, travelTime, couponPrice, tips, guider, hasActivity, activityUrl, stateInfo, urlPaidByOther, groupId, channelFeeStr, receiver, reason, orderShareInfo, orderType, itineraryState, receiverInfo, tripartiteAgreementUrl, hasPaidOrder, super.buildUnknownFields());
    }
  }
}

/*
 * Defines an immutable protobuf message with twenty-one fields, a mutable Builder that assembles
 * it, and a private ProtoAdapter that converts it to and from the wire format. Decoding reads each
 * tag into a fresh Builder and finishes with build(), so every decoded or built instance passes
 * the same check that clientType, the only required field, is set. Tags this class does not know
 * are kept as unknown-field bytes; they travel through newBuilder and are written back out at the
 * end of encode. redact drops only those bytes. Size, encode, equals, hashCode and toString all
 * skip or tolerate a null optional field, but they use clientType with no null check.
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
 * Every field is final and set once in the full constructor. Any change therefore goes through
 * newBuilder(), the setters and build(), which returns a new instance rather than altering this
 * one.
 */
public final class CreateOrderRequest extends Message<CreateOrderRequest, CreateOrderRequest.Builder> {
    /**
     * This single codec is handed to the Message superclass by every constructor, so encoding,
     * decoding and size calculation for any instance all run through
     * ProtoAdapter_CreateOrderRequest below.
     */
    public static final ProtoAdapter<CreateOrderRequest> ADAPTER = new ProtoAdapter_CreateOrderRequest();

    private static final long serialVersionUID = 0L;
    /**
     * Nothing in this class substitutes these defaults for a missing value. A field left unset in
     * the Builder, or absent from decoded bytes, stays null on the message, so readers must handle
     * null themselves instead of expecting 0, "" or false.
     */
    public static final Integer DEFAULT_GUIDEID = 0;
    public static final Integer DEFAULT_JOURNEYID = 0;
    public static final ClientType DEFAULT_CLIENTTYPE = ClientType.IOS;
    public static final Integer DEFAULT_NUMBER = 0;
    public static final Long DEFAULT_DEPARTURETIME = 0L;
    public static final String DEFAULT_LINKMAN = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_WECHATNO = "";
    public static final String DEFAULT_REMARK = "";
    public static final Long DEFAULT_RETURNTIME = 0L;
    public static final String DEFAULT_STANDBYPHONE = "";
    public static final String DEFAULT_QQ = "";
    public static final String DEFAULT_EMAIL = "";
    public static final String DEFAULT_DEPARTURETIMESTR = "";
    public static final String DEFAULT_RETURNTIMESTR = "";
    public static final Integer DEFAULT_PRICEID = 0;
    public static final Float DEFAULT_PRICE = 0F;
    public static final Long DEFAULT_USERID = 0L;
    public static final Boolean DEFAULT_CREATEGROUP = false;
    public static final String DEFAULT_RECEIVER = "";
    public static final String DEFAULT_REASON = "";
    /**
     * The tag number, not the Java field name, identifies the field on the wire. Renumbering a tag
     * makes bytes from existing peers decode into a different field or land among the unknown
     * fields. With INT32, a negative value is sign-extended and takes ten bytes as a varint.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer guideId;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer journeyId;

    /**
     * The REQUIRED label is enforced by Builder.build(), which throws when this is null. equals,
     * hashCode and toString rely on that guarantee and dereference or print it directly.
     */
    @WireField(
            adapter = "com.obririx.api.business.protobuf.ClientType#ADAPTER",
            tag = 3,
            label = WireField.Label.REQUIRED
    )
    public final ClientType clientType;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4
    )
    public final Integer number;

    /**
     * INT64 is written as a plain varint, so small non-negative values are short, while any
     * negative value always takes ten bytes.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 5
    )
    public final Long departureTime;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String linkman;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String phone;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 8
    )
    public final String wechatNo;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 9
    )
    public final String remark;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 10
    )
    public final Long returnTime;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 11
    )
    public final String standbyPhone;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 12
    )
    public final String qq;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 13
    )
    public final String email;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 14
    )
    public final String departureTimeStr;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 15
    )
    public final String returnTimeStr;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 16
    )
    public final Integer priceId;

    /**
     * FLOAT is a fixed 32-bit encoding. The field therefore always costs four bytes plus its
     * one-byte tag, whatever the value, and it keeps only single-precision accuracy.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 17
    )
    public final Float price;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 18
    )
    public final Long userId;

    /**
     * BOOL is sent as a one-byte varint. Because the field is a nullable Boolean, three states can
     * be told apart: unset, false and true.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 19
    )
    public final Boolean createGroup;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 20
    )
    public final String receiver;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 21
    )
    public final String reason;

    /**
     * Convenience form for callers with no unknown fields. It delegates with ByteString.EMPTY, so
     * the message encodes only the twenty-one known tags.
     */
    public CreateOrderRequest(Integer guideId, Integer journeyId, ClientType clientType, Integer number,
                              Long departureTime, String linkman, String phone, String wechatNo, String remark,
                              Long returnTime, String standbyPhone, String qq, String email,
                              String departureTimeStr, String returnTimeStr, Integer priceId, Float price,
                              Long userId, Boolean createGroup, String receiver, String reason) {
        this(guideId, journeyId, clientType, number, departureTime, linkman, phone, wechatNo, remark, returnTime,
                standbyPhone, qq, email, departureTimeStr, returnTimeStr, priceId, price, userId, createGroup,
                receiver, reason, ByteString.EMPTY);
    }

    public CreateOrderRequest(Integer guideId, Integer journeyId, ClientType clientType, Integer number,
                              Long departureTime, String linkman, String phone, String wechatNo, String remark,
                              Long returnTime, String standbyPhone, String qq, String email,
                              String departureTimeStr, String returnTimeStr, Integer priceId, Float price,
                              Long userId, Boolean createGroup, String receiver, String reason, ByteString unknownFields) {
        // The ADAPTER and unknown bytes must reach the superclass before the fields are assigned.
        // The arguments are stored as given, with no null check, so a caller of this constructor
        // can bypass the clientType requirement that build() enforces.
        super(ADAPTER, unknownFields);
        this.guideId = guideId;
        this.journeyId = journeyId;
        this.clientType = clientType;
        this.number = number;
        this.departureTime = departureTime;
        this.linkman = linkman;
        this.phone = phone;
        this.wechatNo = wechatNo;
        this.remark = remark;
        this.returnTime = returnTime;
        this.standbyPhone = standbyPhone;
        this.qq = qq;
        this.email = email;
        this.departureTimeStr = departureTimeStr;
        this.returnTimeStr = returnTimeStr;
        this.priceId = priceId;
        this.price = price;
        this.userId = userId;
        this.createGroup = createGroup;
        this.receiver = receiver;
        this.reason = reason;
    }

    /**
     * Copies every field reference, plus the unknown bytes, into a new Builder. Sharing the
     * references is harmless because Integer, Long, Float, Boolean and String are immutable in
     * Java, and the Builder holds only these and a ClientType.
     */
    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.guideId = guideId;
        builder.journeyId = journeyId;
        builder.clientType = clientType;
        builder.number = number;
        builder.departureTime = departureTime;
        builder.linkman = linkman;
        builder.phone = phone;
        builder.wechatNo = wechatNo;
        builder.remark = remark;
        builder.returnTime = returnTime;
        builder.standbyPhone = standbyPhone;
        builder.qq = qq;
        builder.email = email;
        builder.departureTimeStr = departureTimeStr;
        builder.returnTimeStr = returnTimeStr;
        builder.priceId = priceId;
        builder.price = price;
        builder.userId = userId;
        builder.createGroup = createGroup;
        builder.receiver = receiver;
        builder.reason = reason;
        // Without this step, a round trip through toBuilder-style edits would silently lose any
        // tags this class does not know, and the rebuilt message would encode shorter than the
        // original.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CreateOrderRequest)) return false;
        CreateOrderRequest o = (CreateOrderRequest) other;
        // Unknown bytes are compared first, so two messages with identical known fields but
        // different unknown tags are unequal. Optional fields go through Internal.equals, which
        // treats two nulls as equal. For price this ends in Float.equals, under which NaN equals
        // NaN but 0.0f and -0.0f differ.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(guideId, o.guideId)
                && Internal.equals(journeyId, o.journeyId)
                && clientType.equals(o.clientType)
                && Internal.equals(number, o.number)
                && Internal.equals(departureTime, o.departureTime)
                && Internal.equals(linkman, o.linkman)
                && Internal.equals(phone, o.phone)
                && Internal.equals(wechatNo, o.wechatNo)
                && Internal.equals(remark, o.remark)
                && Internal.equals(returnTime, o.returnTime)
                && Internal.equals(standbyPhone, o.standbyPhone)
                && Internal.equals(qq, o.qq)
                && Internal.equals(email, o.email)
                && Internal.equals(departureTimeStr, o.departureTimeStr)
                && Internal.equals(returnTimeStr, o.returnTimeStr)
                && Internal.equals(priceId, o.priceId)
                && Internal.equals(price, o.price)
                && Internal.equals(userId, o.userId)
                && Internal.equals(createGroup, o.createGroup)
                && Internal.equals(receiver, o.receiver)
                && Internal.equals(reason, o.reason);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, and zero means not yet computed. A
        // message whose real hash happens to be zero is recomputed on every call, which is
        // correct, only slower.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running total by 37 and adds the next field's hash, with
            // null counting as 0. For example, if the unknown bytes hash to 1 and guideId is 5,
            // the total is 1*37+5 = 42. A null journeyId then gives 42*37+0 = 1554.
            result = result * 37 + (guideId != null ? guideId.hashCode() : 0);
            result = result * 37 + (journeyId != null ? journeyId.hashCode() : 0);
            // This adds clientType's hash without a null guard, on the assumption that build() has
            // already rejected a null value.
            result = result * 37 + clientType.hashCode();
            result = result * 37 + (number != null ? number.hashCode() : 0);
            result = result * 37 + (departureTime != null ? departureTime.hashCode() : 0);
            result = result * 37 + (linkman != null ? linkman.hashCode() : 0);
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (wechatNo != null ? wechatNo.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            result = result * 37 + (returnTime != null ? returnTime.hashCode() : 0);
            result = result * 37 + (standbyPhone != null ? standbyPhone.hashCode() : 0);
            result = result * 37 + (qq != null ? qq.hashCode() : 0);
            result = result * 37 + (email != null ? email.hashCode() : 0);
            result = result * 37 + (departureTimeStr != null ? departureTimeStr.hashCode() : 0);
            result = result * 37 + (returnTimeStr != null ? returnTimeStr.hashCode() : 0);
            result = result * 37 + (priceId != null ? priceId.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (userId != null ? userId.hashCode() : 0);
            result = result * 37 + (createGroup != null ? createGroup.hashCode() : 0);
            result = result * 37 + (receiver != null ? receiver.hashCode() : 0);
            result = result * 37 + (reason != null ? reason.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        // Each present field is appended as ", name=value", and null optional fields are left out
        // entirely. Values are printed as-is, so contact strings such as phone, email or qq appear
        // in full in logs.
        StringBuilder builder = new StringBuilder();
        if (guideId != null) builder.append(", guideId=").append(guideId);
        if (journeyId != null) builder.append(", journeyId=").append(journeyId);
        // clientType is appended unconditionally, so the buffer is never empty by the time the
        // leading two characters are replaced below.
        builder.append(", clientType=").append(clientType);
        if (number != null) builder.append(", number=").append(number);
        if (departureTime != null) builder.append(", departureTime=").append(departureTime);
        if (linkman != null) builder.append(", linkman=").append(linkman);
        if (phone != null) builder.append(", phone=").append(phone);
        if (wechatNo != null) builder.append(", wechatNo=").append(wechatNo);
        if (remark != null) builder.append(", remark=").append(remark);
        if (returnTime != null) builder.append(", returnTime=").append(returnTime);
        if (standbyPhone != null) builder.append(", standbyPhone=").append(standbyPhone);
        if (qq != null) builder.append(", qq=").append(qq);
        if (email != null) builder.append(", email=").append(email);
        if (departureTimeStr != null) builder.append(", departureTimeStr=").append(departureTimeStr);
        if (returnTimeStr != null) builder.append(", returnTimeStr=").append(returnTimeStr);
        if (priceId != null) builder.append(", priceId=").append(priceId);
        if (price != null) builder.append(", price=").append(price);
        if (userId != null) builder.append(", userId=").append(userId);
        if (createGroup != null) builder.append(", createGroup=").append(createGroup);
        if (receiver != null) builder.append(", receiver=").append(receiver);
        if (reason != null) builder.append(", reason=").append(reason);
        // Replaces the leading ", " with the class name and closes the brace. For example, ",
        // guideId=5, clientType=X" becomes "CreateOrderRequest{guideId=5, clientType=X}".
        return builder.replace(0, 2, "CreateOrderRequest{").append('}').toString();
    }

    /**
     * This is a mutable staging area. Its public fields and setters may be set in any order and to
     * null, and validation happens only in build(). decode fills one of these tag by tag, and
     * newBuilder fills one from an existing message.
     */
    public static final class Builder extends Message.Builder<CreateOrderRequest, Builder> {
        public Integer guideId;

        public Integer journeyId;

        public ClientType clientType;

        public Integer number;

        public Long departureTime;

        public String linkman;

        public String phone;

        public String wechatNo;

        public String remark;

        public Long returnTime;

        public String standbyPhone;

        public String qq;

        public String email;

        public String departureTimeStr;

        public String returnTimeStr;

        public Integer priceId;

        public Float price;

        public Long userId;

        public Boolean createGroup;

        public String receiver;

        public String reason;

        /**
         * 导游id
         */
        public final Builder guideId(Integer guideId) {
            // Each setter simply overwrites the field and returns the same Builder for chaining.
            // When decode meets the same tag twice, the later value therefore wins, and passing
            // null clears a field.
            this.guideId = guideId;
            return this;
        }

        /**
         * 行程id
         */
        public final Builder journeyId(Integer journeyId) {
            this.journeyId = journeyId;
            return this;
        }

        /**
         * 客户端类型
         */
        public final Builder clientType(ClientType clientType) {
            // Null is accepted here. It is rejected only when build() runs, which lets decode
            // leave this unset until the tag arrives or the stream ends.
            this.clientType = clientType;
            return this;
        }

        /**
         * 人数
         */
        public final Builder number(Integer number) {
            this.number = number;
            return this;
        }

        /**
         * 出发时间
         */
        public final Builder departureTime(Long departureTime) {
            this.departureTime = departureTime;
            return this;
        }

        /**
         * 联系人
         */
        public final Builder linkman(String linkman) {
            this.linkman = linkman;
            return this;
        }

        /**
         * 电话
         */
        public final Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * 微信号
         */
        public final Builder wechatNo(String wechatNo) {
            this.wechatNo = wechatNo;
            return this;
        }

        /**
         * 要求
         */
        public final Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        /**
         * 返回时间
         */
        public final Builder returnTime(Long returnTime) {
            this.returnTime = returnTime;
            return this;
        }

        /**
         * 备用电话
         */
        public final Builder standbyPhone(String standbyPhone) {
            this.standbyPhone = standbyPhone;
            return this;
        }

        /**
         * qq
         */
        public final Builder qq(String qq) {
            this.qq = qq;
            return this;
        }

        /**
         * 邮箱
         */
        public final Builder email(String email) {
            this.email = email;
            return this;
        }

        /**
         * 出发时间
         */
        public final Builder departureTimeStr(String departureTimeStr) {
            this.departureTimeStr = departureTimeStr;
            return this;
        }

        /**
         * 返回时间
         */
        public final Builder returnTimeStr(String returnTimeStr) {
            this.returnTimeStr = returnTimeStr;
            return this;
        }

        /**
         * 价格id
         */
        public final Builder priceId(Integer priceId) {
            this.priceId = priceId;
            return this;
        }

        /**
         * 价格
         */
        public final Builder price(Float price) {
            this.price = price;
            return this;
        }

        /**
         * 用户id
         */
        public final Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        /**
         * 是否成团
         */
        public final Builder createGroup(Boolean createGroup) {
            this.createGroup = createGroup;
            return this;
        }

        /**
         * 接待人
         */
        public final Builder receiver(String receiver) {
            this.receiver = receiver;
            return this;
        }

        /**
         * 原因
         */
        public final Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        @Override
        public final CreateOrderRequest build() {
            // clientType is the sole check. If the caller never set it, or decode met only
            // unrecognised enum numbers for tag 3, this throws instead of producing a message.
            // Every other field may stay null.
            if (clientType == null) {
                throw Internal.missingRequiredFields(clientType, "clientType");
            }
            // The unknown bytes collected by addUnknownField or addUnknownFields are folded in
            // last. A message rebuilt from a decoded or copied Builder therefore re-encodes those
            // tags too.
            return new CreateOrderRequest(guideId, journeyId, clientType, number, departureTime, linkman, phone, wechatNo, remark,
                    returnTime, standbyPhone, qq, email, departureTimeStr, returnTimeStr, priceId, price, userId, createGroup,
                    receiver, reason, super.buildUnknownFields());
        }
    }

    /**
     * Serialises and parses the message as a length-delimited protobuf value. encodedSize and
     * encode must cover exactly the same fields, in step with one another.
     */
    private static final class ProtoAdapter_CreateOrderRequest extends ProtoAdapter<CreateOrderRequest> {
        ProtoAdapter_CreateOrderRequest() {
            // LENGTH_DELIMITED is what makes this message embeddable as a field of another
            // message: it is written as a length prefix followed by the body.
            super(FieldEncoding.LENGTH_DELIMITED, CreateOrderRequest.class);
        }

        @Override
        public final int encodedSize(CreateOrderRequest value) {
            // The size is the sum of each present field's tag-plus-value size, plus the raw length
            // of the unknown bytes. When this message is nested, its length prefix comes from this
            // sum, so a field written by encode but left out here would produce a corrupt outer
            // stream.
            return (value.guideId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.guideId) : 0)
                    + (value.journeyId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.journeyId) : 0)
                    + ClientType.ADAPTER.encodedSizeWithTag(3, value.clientType)
                    + (value.number != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.number) : 0)
                    + (value.departureTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.departureTime) : 0)
                    + (value.linkman != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.linkman) : 0)
                    + (value.phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.phone) : 0)
                    + (value.wechatNo != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.wechatNo) : 0)
                    + (value.remark != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.remark) : 0)
                    + (value.returnTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(10, value.returnTime) : 0)
                    + (value.standbyPhone != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.standbyPhone) : 0)
                    + (value.qq != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.qq) : 0)
                    + (value.email != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.email) : 0)
                    + (value.departureTimeStr != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.departureTimeStr) : 0)
                    + (value.returnTimeStr != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.returnTimeStr) : 0)
                    + (value.priceId != null ? ProtoAdapter.INT32.encodedSizeWithTag(16, value.priceId) : 0)
                    + (value.price != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(17, value.price) : 0)
                    + (value.userId != null ? ProtoAdapter.INT64.encodedSizeWithTag(18, value.userId) : 0)
                    + (value.createGroup != null ? ProtoAdapter.BOOL.encodedSizeWithTag(19, value.createGroup) : 0)
                    + (value.receiver != null ? ProtoAdapter.STRING.encodedSizeWithTag(20, value.receiver) : 0)
                    + (value.reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(21, value.reason) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, CreateOrderRequest value) throws IOException {
            if (value.guideId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.guideId);
            if (value.journeyId != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.journeyId);
            // Unlike the optional fields, this is written with no null test, which matches the way
            // encodedSize counts it with no null test.
            ClientType.ADAPTER.encodeWithTag(writer, 3, value.clientType);
            if (value.number != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.number);
            if (value.departureTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.departureTime);
            if (value.linkman != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.linkman);
            if (value.phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.phone);
            if (value.wechatNo != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.wechatNo);
            if (value.remark != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.remark);
            if (value.returnTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.returnTime);
            if (value.standbyPhone != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.standbyPhone);
            if (value.qq != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.qq);
            if (value.email != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.email);
            if (value.departureTimeStr != null) ProtoAdapter.STRING.encodeWithTag(writer, 14, value.departureTimeStr);
            if (value.returnTimeStr != null) ProtoAdapter.STRING.encodeWithTag(writer, 15, value.returnTimeStr);
            if (value.priceId != null) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.priceId);
            if (value.price != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 17, value.price);
            if (value.userId != null) ProtoAdapter.INT64.encodeWithTag(writer, 18, value.userId);
            if (value.createGroup != null) ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.createGroup);
            if (value.receiver != null) ProtoAdapter.STRING.encodeWithTag(writer, 20, value.receiver);
            if (value.reason != null) ProtoAdapter.STRING.encodeWithTag(writer, 21, value.reason);
            // Unknown bytes are appended after all known tags. A decoded-then-re-encoded message
            // can therefore order its bytes differently from the input while carrying the same
            // fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final CreateOrderRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed back to endMessage. It marks where this
            // message's bytes stop, so a nested decode cannot read past its own length.
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes for this message are used up. Tags may arrive in
            // any order or repeat, and each one is simply routed to its setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.guideId(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.journeyId(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        // An enum number that ClientType does not recognise throws
                        // EnumConstantNotFoundException rather than failing the whole decode.
                        try {
                            builder.clientType(ClientType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // The raw number is kept as an unknown VARINT field under tag 3, and
                            // clientType stays null. Unless a valid tag 3 also appears, build()
                            // below then rejects the message. For example, a stream whose only tag
                            // 3 carries an undefined number ends in a missing-required-field
                            // error.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 4:
                        builder.number(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.departureTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.linkman(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.phone(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.wechatNo(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.remark(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.returnTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 11:
                        builder.standbyPhone(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.qq(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 13:
                        builder.email(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 14:
                        builder.departureTimeStr(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 15:
                        builder.returnTimeStr(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 16:
                        builder.priceId(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 17:
                        builder.price(ProtoAdapter.FLOAT.decode(reader));
                        break;
                    case 18:
                        builder.userId(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 19:
                        builder.createGroup(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 20:
                        builder.receiver(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 21:
                        builder.reason(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // For a tag with no case here, the reader reports its wire type, the
                        // matching raw adapter reads exactly that many bytes, and the result is
                        // stored so that encode can write it back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
            // This must run before build(), so that the reader is positioned after this message
            // even when build() then throws for a missing clientType.
            reader.endMessage(token);
            // Decoding thus goes through the same required-field check as hand-built messages.
            return builder.build();
        }

        @Override
        public final CreateOrderRequest redact(CreateOrderRequest value) {
            // Starts from a full copy, so every known field, including phone, email and the other
            // contact strings, is kept as it was.
            Builder builder = value.newBuilder();
            // Only the unknown bytes are removed. No field here is marked for redaction, so this
            // is the single change redact makes.
            builder.clearUnknownFields();
            // build() runs its clientType check again. That passes for any value that itself came
            // from build() or decode.
            return builder.build();
        }
    }
}

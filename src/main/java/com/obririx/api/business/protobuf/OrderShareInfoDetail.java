/*
 * Defines an immutable protocol-buffer message for an order share detail, built on the Wire
 * runtime, along with its mutable Builder and the ProtoAdapter that turns it into bytes and back.
 * Callers either construct it directly or fill a Builder, whose build() rejects the message unless
 * all seven REQUIRED fields are set. The adapter writes fields in tag order, reads them into a
 * fresh Builder, and keeps any unrecognised tags as unknown fields so they survive a decode and
 * re-encode. equals, hashCode, toString and the adapter all read the same seventeen fields, so a
 * field added to one place has to be added to every other.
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

public final class OrderShareInfoDetail extends Message<OrderShareInfoDetail, OrderShareInfoDetail.Builder> {
    /**
     * Shared adapter for this message type; the Wire runtime finds it by the name ADAPTER, as the
     * "#ADAPTER" adapter strings on the nested fields below do for the other message types.
     */
    public static final ProtoAdapter<OrderShareInfoDetail> ADAPTER = new ProtoAdapter_OrderShareInfoDetail();
    /**
     * Published defaults for each scalar field (empty string, zero); the fields themselves hold
     * null when unset and nothing in this class replaces null with these values, so readers must
     * check for null.
     */
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_ASSEMBLETIME = "";
    public static final String DEFAULT_ATTENTION = "";
    public static final String DEFAULT_IMGURL = "";
    public static final String DEFAULT_INVALIDTIPS = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_ORDERNO = "";
    public static final String DEFAULT_ORDERSHAREINFO = "";
    public static final String DEFAULT_PRICESTR = "";
    public static final String DEFAULT_SELECTPRICE = "";
    public static final Integer DEFAULT_REMAINNUMBER = 0;
    public static final Integer DEFAULT_TOTALNUMBER = 0;
    public static final Integer DEFAULT_JOURNEYID = 0;
    /**
     * Message is Serializable, and this fixed id keeps serialized forms compatible while the field
     * set stays the same.
     */
    private static final long serialVersionUID = 0;
    /**
     * Tag 1 is the field's number on the wire and must not change; REQUIRED here matches the null
     * check in Builder.build(), which is why encode and equals treat orderNo as non-null.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String orderNo;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String name;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String imgUrl;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String orderShareInfo;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String address;
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String assembleTime;
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String priceStr;
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer remainNumber;
    /**
     * REPEATED means each element is written as its own tag-9 record, and decode appends one
     * element per record it meets.
     */
    @WireField(
            tag = 9,
            adapter = "com.obririx.api.business.protobuf.OrderShareRow#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<OrderShareRow> orderShareRowList;
    /**
     * Nested required message; its own ADAPTER encodes it and redact() passes it through Guide's
     * redaction.
     */
    @WireField(
            tag = 10,
            adapter = "com.obririx.api.business.protobuf.Guide#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final Guide guider;
    @WireField(
            tag = 11,
            adapter = "com.obririx.api.business.protobuf.User#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<User> linkManList;
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String attention;
    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer totalNumber;
    @WireField(
            tag = 14,
            adapter = "com.obririx.api.business.protobuf.JourneyPrice#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final JourneyPrice unitPrice;
    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String selectPrice;
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer journeyId;
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String invalidTips;

    /**
     * Convenience constructor for messages with no unknown fields; it delegates with
     * ByteString.EMPTY.
     */
    public OrderShareInfoDetail(String orderNo, String name, String imgUrl, String orderShareInfo, String address, String assembleTime, String priceStr, Integer remainNumber, List<OrderShareRow> orderShareRowList, Guide guider, List<User> linkManList, String attention, Integer totalNumber, JourneyPrice unitPrice, String selectPrice, Integer journeyId, String invalidTips) {
        this(orderNo, name, imgUrl, orderShareInfo, address, assembleTime, priceStr, remainNumber, orderShareRowList, guider, linkManList, attention, totalNumber, unitPrice, selectPrice, journeyId, invalidTips, ByteString.EMPTY);
    }

    public OrderShareInfoDetail(String orderNo, String name, String imgUrl, String orderShareInfo, String address, String assembleTime, String priceStr, Integer remainNumber, List<OrderShareRow> orderShareRowList, Guide guider, List<User> linkManList, String attention, Integer totalNumber, JourneyPrice unitPrice, String selectPrice, Integer journeyId, String invalidTips, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown-field bytes, which unknownFields(),
        // equals and encode read later.
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
        this.name = name;
        this.imgUrl = imgUrl;
        this.orderShareInfo = orderShareInfo;
        this.address = address;
        this.assembleTime = assembleTime;
        this.priceStr = priceStr;
        this.remainNumber = remainNumber;
        // Stores an immutable copy, so later changes to the caller's list (for example a Builder's
        // list) don't reach this message; the field name is passed so any error it raises can name
        // the field.
        this.orderShareRowList = Internal.immutableCopyOf("orderShareRowList", orderShareRowList);
        this.guider = guider;
        this.linkManList = Internal.immutableCopyOf("linkManList", linkManList);
        this.attention = attention;
        this.totalNumber = totalNumber;
        this.unitPrice = unitPrice;
        this.selectPrice = selectPrice;
        this.journeyId = journeyId;
        this.invalidTips = invalidTips;
    }

    /**
     * Builds a Builder that holds this message's values, the starting point for a modified copy
     * and the one redact() uses.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.orderNo = this.orderNo;
        builder.name = this.name;
        builder.imgUrl = this.imgUrl;
        builder.orderShareInfo = this.orderShareInfo;
        builder.address = this.address;
        builder.assembleTime = this.assembleTime;
        builder.priceStr = this.priceStr;
        builder.remainNumber = this.remainNumber;
        // Internal.copyOf gives the builder its own mutable list, because the message's list is
        // immutable and the builder's decode and redact paths change lists in place.
        builder.orderShareRowList = Internal.copyOf("orderShareRowList", this.orderShareRowList);
        builder.guider = this.guider;
        builder.linkManList = Internal.copyOf("linkManList", this.linkManList);
        builder.attention = this.attention;
        builder.totalNumber = this.totalNumber;
        builder.unitPrice = this.unitPrice;
        builder.selectPrice = this.selectPrice;
        builder.journeyId = this.journeyId;
        builder.invalidTips = this.invalidTips;
        // Carries unknown fields across, so a message rebuilt from this builder still writes them
        // on encode.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OrderShareInfoDetail)) {
            return false;
        } else {
            OrderShareInfoDetail o = (OrderShareInfoDetail)other;
            // Unknown fields are part of equality, so two messages with the same known values but
            // different unrecognised tags are unequal. Required fields call equals directly
            // because build() ensures they are non-null; optional ones go through Internal.equals,
            // which accepts null on either side.
            return this.unknownFields().equals(o.unknownFields()) && this.orderNo.equals(o.orderNo) && Internal.equals(this.name, o.name) && this.imgUrl.equals(o.imgUrl) && Internal.equals(this.orderShareInfo, o.orderShareInfo) && Internal.equals(this.address, o.address) && Internal.equals(this.assembleTime, o.assembleTime) && Internal.equals(this.priceStr, o.priceStr) && Internal.equals(this.remainNumber, o.remainNumber) && this.orderShareRowList.equals(o.orderShareRowList) && this.guider.equals(o.guider) && this.linkManList.equals(o.linkManList) && Internal.equals(this.attention, o.attention) && this.totalNumber.equals(o.totalNumber) && this.unitPrice.equals(o.unitPrice) && this.selectPrice.equals(o.selectPrice) && this.journeyId.equals(o.journeyId) && Internal.equals(this.invalidTips, o.invalidTips);
        }
    }

    public int hashCode() {
        // The hashCode field, inherited from Message, caches the result; 0 means not yet computed,
        // so a hash that happens to come out as 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null optional fields adding 0; for example a running value of 5 followed by a field
            // hash of 2 gives 5 * 37 + 2 = 187. The field order here has to stay fixed for a given
            // message to hash the same way every time.
            result = result * 37 + this.orderNo.hashCode();
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + this.imgUrl.hashCode();
            result = result * 37 + (this.orderShareInfo != null ? this.orderShareInfo.hashCode() : 0);
            result = result * 37 + (this.address != null ? this.address.hashCode() : 0);
            result = result * 37 + (this.assembleTime != null ? this.assembleTime.hashCode() : 0);
            result = result * 37 + (this.priceStr != null ? this.priceStr.hashCode() : 0);
            result = result * 37 + (this.remainNumber != null ? this.remainNumber.hashCode() : 0);
            result = result * 37 + this.orderShareRowList.hashCode();
            result = result * 37 + this.guider.hashCode();
            result = result * 37 + this.linkManList.hashCode();
            result = result * 37 + (this.attention != null ? this.attention.hashCode() : 0);
            result = result * 37 + this.totalNumber.hashCode();
            result = result * 37 + this.unitPrice.hashCode();
            result = result * 37 + this.selectPrice.hashCode();
            result = result * 37 + this.journeyId.hashCode();
            result = result * 37 + (this.invalidTips != null ? this.invalidTips.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", "; the replace at the end swaps the leading ", " of the first
        // part for the class name and brace. orderNo is always appended first, so the buffer
        // always has those two characters to replace.
        builder.append(", orderNo=").append(this.orderNo);
        if (this.name != null) {
            builder.append(", name=").append(this.name);
        }

        builder.append(", imgUrl=").append(this.imgUrl);
        if (this.orderShareInfo != null) {
            builder.append(", orderShareInfo=").append(this.orderShareInfo);
        }

        if (this.address != null) {
            builder.append(", address=").append(this.address);
        }

        if (this.assembleTime != null) {
            builder.append(", assembleTime=").append(this.assembleTime);
        }

        if (this.priceStr != null) {
            builder.append(", priceStr=").append(this.priceStr);
        }

        if (this.remainNumber != null) {
            builder.append(", remainNumber=").append(this.remainNumber);
        }

        // Empty lists are left out the way null optional fields are, which keeps the text short;
        // required fields are always printed.
        if (!this.orderShareRowList.isEmpty()) {
            builder.append(", orderShareRowList=").append(this.orderShareRowList);
        }

        builder.append(", guider=").append(this.guider);
        if (!this.linkManList.isEmpty()) {
            builder.append(", linkManList=").append(this.linkManList);
        }

        if (this.attention != null) {
            builder.append(", attention=").append(this.attention);
        }

        builder.append(", totalNumber=").append(this.totalNumber);
        builder.append(", unitPrice=").append(this.unitPrice);
        builder.append(", selectPrice=").append(this.selectPrice);
        builder.append(", journeyId=").append(this.journeyId);
        if (this.invalidTips != null) {
            builder.append(", invalidTips=").append(this.invalidTips);
        }

        // For orderNo "A1" the buffer starts ", orderNo=A1", and replacing its first two
        // characters gives "OrderShareInfoDetail{orderNo=A1", which is then closed with '}'.
        return builder.replace(0, 2, "OrderShareInfoDetail{").append('}').toString();
    }

    /**
     * Mutable holder for field values, filled by callers or by the adapter's decode; it does no
     * checking until build(), apart from rejecting null list elements.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<OrderShareInfoDetail, Builder> {
        public String orderNo;
        public String name;
        public String imgUrl;
        public String orderShareInfo;
        public String address;
        public String assembleTime;
        public String priceStr;
        public Integer remainNumber;
        public Guide guider;
        public String attention;
        public Integer totalNumber;
        public JourneyPrice unitPrice;
        public String selectPrice;
        public Integer journeyId;
        public String invalidTips;
        /**
         * Lists start empty and mutable, so decode can add to them directly and a builder that
         * never sets them still produces empty lists rather than null.
         */
        public List<OrderShareRow> orderShareRowList = Internal.newMutableList();
        public List<User> linkManList = Internal.newMutableList();

        public Builder() {
        }

        public Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder imgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder orderShareInfo(String orderShareInfo) {
            this.orderShareInfo = orderShareInfo;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder assembleTime(String assembleTime) {
            this.assembleTime = assembleTime;
            return this;
        }

        public Builder priceStr(String priceStr) {
            this.priceStr = priceStr;
            return this;
        }

        public Builder remainNumber(Integer remainNumber) {
            this.remainNumber = remainNumber;
            return this;
        }

        /**
         * Null elements are rejected at once; the list itself is kept as given and is only copied
         * when build() calls the constructor.
         */
        public Builder orderShareRowList(List<OrderShareRow> orderShareRowList) {
            Internal.checkElementsNotNull(orderShareRowList);
            this.orderShareRowList = orderShareRowList;
            return this;
        }

        public Builder guider(Guide guider) {
            this.guider = guider;
            return this;
        }

        public Builder linkManList(List<User> linkManList) {
            Internal.checkElementsNotNull(linkManList);
            this.linkManList = linkManList;
            return this;
        }

        public Builder attention(String attention) {
            this.attention = attention;
            return this;
        }

        public Builder totalNumber(Integer totalNumber) {
            this.totalNumber = totalNumber;
            return this;
        }

        public Builder unitPrice(JourneyPrice unitPrice) {
            this.unitPrice = unitPrice;
            return this;
        }

        public Builder selectPrice(String selectPrice) {
            this.selectPrice = selectPrice;
            return this;
        }

        public Builder journeyId(Integer journeyId) {
            this.journeyId = journeyId;
            return this;
        }

        public Builder invalidTips(String invalidTips) {
            this.invalidTips = invalidTips;
            return this;
        }

        public OrderShareInfoDetail build() {
            // All seven REQUIRED fields must be non-null; the optional strings, remainNumber and
            // the two lists may stay unset.
            if (this.orderNo != null && this.imgUrl != null && this.guider != null && this.totalNumber != null && this.unitPrice != null && this.selectPrice != null && this.journeyId != null) {
                // buildUnknownFields() gathers the unknown fields added through addUnknownField or
                // addUnknownFields into the bytes the message keeps.
                return new OrderShareInfoDetail(this.orderNo, this.name, this.imgUrl, this.orderShareInfo, this.address, this.assembleTime, this.priceStr, this.remainNumber, this.orderShareRowList, this.guider, this.linkManList, this.attention, this.totalNumber, this.unitPrice, this.selectPrice, this.journeyId, this.invalidTips, super.buildUnknownFields());
            } else {
                // Each value is passed beside its field name, so the exception it creates can list
                // exactly the required fields that are still null.
                throw Internal.missingRequiredFields(orderNo, "orderNo", imgUrl, "imgUrl", guider, "guider", totalNumber, "totalNumber", unitPrice, "unitPrice", selectPrice, "selectPrice", journeyId, "journeyId");
            }
        }
    }

    /**
     * Turns OrderShareInfoDetail to and from protobuf bytes; encodedSize, encode and decode must
     * agree on tags, adapters and null handling.
     */
    private static final class ProtoAdapter_OrderShareInfoDetail extends ProtoAdapter<OrderShareInfoDetail> {
        ProtoAdapter_OrderShareInfoDetail() {
            // LENGTH_DELIMITED is how the whole message is framed when it sits inside another
            // message.
            super(FieldEncoding.LENGTH_DELIMITED, OrderShareInfoDetail.class);
        }

        public int encodedSize(OrderShareInfoDetail value) {
            // Must equal exactly the number of bytes encode writes: null optional fields add
            // nothing, required fields are always counted, repeated adapters count each element
            // with its tag, and the raw size of the unknown fields is added last.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo) + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl) + (value.orderShareInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.orderShareInfo) : 0) + (value.address != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.address) : 0) + (value.assembleTime != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.assembleTime) : 0) + (value.priceStr != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.priceStr) : 0) + (value.remainNumber != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.remainNumber) : 0) + OrderShareRow.ADAPTER.asRepeated().encodedSizeWithTag(9, value.orderShareRowList) + Guide.ADAPTER.encodedSizeWithTag(10, value.guider) + User.ADAPTER.asRepeated().encodedSizeWithTag(11, value.linkManList) + (value.attention != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.attention) : 0) + ProtoAdapter.INT32.encodedSizeWithTag(13, value.totalNumber) + JourneyPrice.ADAPTER.encodedSizeWithTag(14, value.unitPrice) + ProtoAdapter.STRING.encodedSizeWithTag(15, value.selectPrice) + ProtoAdapter.INT32.encodedSizeWithTag(16, value.journeyId) + (value.invalidTips != null ? ProtoAdapter.STRING.encodedSizeWithTag(17, value.invalidTips) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, OrderShareInfoDetail value) throws IOException {
            // Required fields are written unconditionally because build() guarantees them;
            // optional ones are skipped when null, so a null field and an absent field look the
            // same on the wire.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
            if (value.name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            }

            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
            if (value.orderShareInfo != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.orderShareInfo);
            }

            if (value.address != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.address);
            }

            if (value.assembleTime != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.assembleTime);
            }

            if (value.priceStr != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.priceStr);
            }

            if (value.remainNumber != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.remainNumber);
            }

            // asRepeated() writes one tag-9 record per element and nothing at all for an empty
            // list.
            OrderShareRow.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.orderShareRowList);
            Guide.ADAPTER.encodeWithTag(writer, 10, value.guider);
            User.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.linkManList);
            if (value.attention != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.attention);
            }

            ProtoAdapter.INT32.encodeWithTag(writer, 13, value.totalNumber);
            JourneyPrice.ADAPTER.encodeWithTag(writer, 14, value.unitPrice);
            ProtoAdapter.STRING.encodeWithTag(writer, 15, value.selectPrice);
            ProtoAdapter.INT32.encodeWithTag(writer, 16, value.journeyId);
            if (value.invalidTips != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.invalidTips);
            }

            // Unknown fields are appended as raw bytes after the known ones, so tags this class
            // doesn't recognise reach the output unchanged.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until the reader reports the end of this message, filling a Builder as it
         * goes; if a required field never appears, build() throws.
         */
        public OrderShareInfoDetail decode(ProtoReader reader) throws IOException {
            OrderShareInfoDetail.Builder builder = new OrderShareInfoDetail.Builder();
            // The token from beginMessage must be handed back to endMessage so the reader knows
            // where this nested message stops.
            long token = reader.beginMessage();

            // The outer loop never runs a second time, since its body ends in a return once the
            // inner tag loop ends.
            while (true) {
                int tag;
                FieldEncoding fieldEncoding;
                // nextTag() returns -1 once the message's bytes are used up, which ends the inner
                // loop.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            // If a scalar tag appears more than once, each setter call overwrites
                            // the previous one, so the last value read is kept.
                            builder.orderNo(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.name(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.imgUrl(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.orderShareInfo(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.address(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 6:
                            builder.assembleTime(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 7:
                            builder.priceStr(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 8:
                            builder.remainNumber(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 9:
                            // Repeated tags are appended in the order they are read, so their
                            // order on the wire becomes the list order.
                            builder.orderShareRowList.add(OrderShareRow.ADAPTER.decode(reader));
                            break;
                        case 10:
                            builder.guider(Guide.ADAPTER.decode(reader));
                            break;
                        case 11:
                            builder.linkManList.add(User.ADAPTER.decode(reader));
                            break;
                        case 12:
                            builder.attention(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 13:
                            builder.totalNumber(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 14:
                            builder.unitPrice(JourneyPrice.ADAPTER.decode(reader));
                            break;
                        case 15:
                            builder.selectPrice(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 16:
                            builder.journeyId(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 17:
                            builder.invalidTips(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Tags outside 1 to 17 are read with the raw adapter for their wire
                            // encoding and kept, so re-encoding the message does not drop them.
                            fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }

                // Closes the nested read before build(); a missing required field then raises the
                // exception from build() rather than from the reader.
                reader.endMessage(token);
                return builder.build();
            }
        }

        /**
         * Makes a copy for logging or display: nested messages and list elements go through their
         * own adapters' redact, and unknown fields are dropped. The string and integer fields are
         * copied unchanged.
         */
        public OrderShareInfoDetail redact(OrderShareInfoDetail value) {
            OrderShareInfoDetail.Builder builder = value.newBuilder();
            // redactElements works on the builder's list in place, which relies on newBuilder()
            // having given the builder its own mutable copy.
            Internal.redactElements(builder.orderShareRowList, OrderShareRow.ADAPTER);
            builder.guider = Guide.ADAPTER.redact(builder.guider);
            Internal.redactElements(builder.linkManList, User.ADAPTER);
            builder.unitPrice = JourneyPrice.ADAPTER.redact(builder.unitPrice);
            builder.clearUnknownFields();
            // build() checks the required fields again, so the nested redactions must leave guider
            // and unitPrice non-null or this call throws.
            return builder.build();
        }
    }
}

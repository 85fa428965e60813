/*
 * Describes one order-share entry as a protobuf message for the Wire library, with seven string
 * fields. orderNo (tag 1) and imgUrl (tag 3) are required; the other five may be null. Values are
 * gathered in the Builder, whose build() refuses to create an item when either required field is
 * missing, and the adapter decodes bytes into that builder, so incoming data is checked the same
 * way. Encoding writes the known fields in tag order and then any unrecognised fields kept from
 * decoding; equals, hashCode and toString treat the two required fields as present.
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

public final class OrderShareInfoItem extends Message<OrderShareInfoItem, OrderShareInfoItem.Builder> {
    /**
     * No code here applies these defaults: an optional tag that is absent stays null after decode.
     */
    public static final String DEFAULT_ORDERNO = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_IMGURL = "";
    public static final String DEFAULT_ORDERSHAREINFO = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_ASSEMBLETIME = "";
    public static final String DEFAULT_PRICESTR = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<OrderShareInfoItem> ADAPTER = new ProtoAdapter_OrderShareInfoItem();
    /**
     * Required: build() throws when it is null, and equals, hashCode, toString and the adapter use
     * it without a null check.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String orderNo;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String name;
    /**
     * Required on the same terms as orderNo.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String imgUrl;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String orderShareInfo;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String address;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String assembleTime;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String priceStr;

    public OrderShareInfoItem(String orderNo, String name, String imgUrl, String orderShareInfo, String address, String assembleTime, String priceStr) {
        this(orderNo, name, imgUrl, orderShareInfo, address, assembleTime, priceStr, ByteString.EMPTY);
    }

    /**
     * The constructors check nothing, so orderNo and imgUrl must be non-null here because equals,
     * hashCode, encodedSize and encode dereference them directly; only the Builder path checks
     * them.
     */
    public OrderShareInfoItem(String orderNo, String name, String imgUrl, String orderShareInfo, String address, String assembleTime, String priceStr, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
        this.name = name;
        this.imgUrl = imgUrl;
        this.orderShareInfo = orderShareInfo;
        this.address = address;
        this.assembleTime = assembleTime;
        this.priceStr = priceStr;
    }

    /**
     * Copies all seven values and the unknown bytes, so an edited copy still carries fields this
     * class cannot read.
     */
    public OrderShareInfoItem.Builder newBuilder() {
        OrderShareInfoItem.Builder builder = new OrderShareInfoItem.Builder();
        builder.orderNo = this.orderNo;
        builder.name = this.name;
        builder.imgUrl = this.imgUrl;
        builder.orderShareInfo = this.orderShareInfo;
        builder.address = this.address;
        builder.assembleTime = this.assembleTime;
        builder.priceStr = this.priceStr;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OrderShareInfoItem)) {
            return false;
        } else {
            OrderShareInfoItem o = (OrderShareInfoItem)other;
            // The required fields use plain equals because a built item always has them; the
            // optional ones go through Internal.equals so that two nulls match. Unknown bytes are
            // compared first, so items that differ only in unrecognised fields are not equal.
            return this.unknownFields().equals(o.unknownFields()) && this.orderNo.equals(o.orderNo) && Internal.equals(this.name, o.name) && this.imgUrl.equals(o.imgUrl) && Internal.equals(this.orderShareInfo, o.orderShareInfo) && Internal.equals(this.address, o.address) && Internal.equals(this.assembleTime, o.assembleTime) && Internal.equals(this.priceStr, o.priceStr);
        }
    }

    public int hashCode() {
        // Cached in the superclass field, where 0 means not computed. Each step multiplies by 37
        // and adds the next field's hash, and a null optional field adds 0, so the order of the
        // steps fixes the resulting value.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.orderNo.hashCode();
            result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
            result = result * 37 + this.imgUrl.hashCode();
            result = result * 37 + (this.orderShareInfo != null ? this.orderShareInfo.hashCode() : 0);
            result = result * 37 + (this.address != null ? this.address.hashCode() : 0);
            result = result * 37 + (this.assembleTime != null ? this.assembleTime.hashCode() : 0);
            result = result * 37 + (this.priceStr != null ? this.priceStr.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        // orderNo and imgUrl are printed every time, so the buffer always starts with ",
        // orderNo=", and the replace below turns that prefix into the class name, e.g.
        // OrderShareInfoItem{orderNo=A1, imgUrl=p}.
        builder.append(", orderNo=");
        builder.append(this.orderNo);
        if (this.name != null) {
            builder.append(", name=");
            builder.append(this.name);
        }

        builder.append(", imgUrl=");
        builder.append(this.imgUrl);
        if (this.orderShareInfo != null) {
            builder.append(", orderShareInfo=");
            builder.append(this.orderShareInfo);
        }

        if (this.address != null) {
            builder.append(", address=");
            builder.append(this.address);
        }

        if (this.assembleTime != null) {
            builder.append(", assembleTime=");
            builder.append(this.assembleTime);
        }

        if (this.priceStr != null) {
            builder.append(", priceStr=");
            builder.append(this.priceStr);
        }

        return builder.replace(0, 2, "OrderShareInfoItem{").append('}').toString();
    }

    private static final class ProtoAdapter_OrderShareInfoItem extends ProtoAdapter<OrderShareInfoItem> {
        ProtoAdapter_OrderShareInfoItem() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderShareInfoItem.class);
        }

        public int encodedSize(OrderShareInfoItem value) {
            // Must match encode byte for byte. The two required fields are always counted: orderNo
            // "A1" is 1 tag + 1 length + 2 = 4 bytes and imgUrl "p" is 3, so an item with only
            // those two set is 7 bytes plus its unknown bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo) + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl) + (value.orderShareInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.orderShareInfo) : 0) + (value.address != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.address) : 0) + (value.assembleTime != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.assembleTime) : 0) + (value.priceStr != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.priceStr) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, OrderShareInfoItem value) throws IOException {
            // Fields go out in tag order; tags 1 and 3 are always written, and the others only
            // when non-null.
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

            // The unknown fields follow the known ones as raw bytes that already contain their own
            // tags.
            writer.writeBytes(value.unknownFields());
        }

        public OrderShareInfoItem decode(ProtoReader reader) throws IOException {
            OrderShareInfoItem.Builder builder = new OrderShareInfoItem.Builder();
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag;
                    // Loops until nextTag reports -1 at the end of the message; a tag seen twice
                    // keeps its later value.
                    if ((tag = reader.nextTag()) != -1) {
                        switch(tag) {
                            case 1:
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
                            default:
                                // An unrecognised tag is read according to its wire type and
                                // stored, so that re-encoding keeps it.
                                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                                builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    } else {
                        reader.endMessage(token);
                        // build() throws here if tag 1 or tag 3 never appeared, so bytes without
                        // either one fail to decode and give no partial item.
                        return builder.build();
                    }
                }
            }
        }

        public OrderShareInfoItem redact(OrderShareInfoItem value) {
            // Keeps every declared field and clears only the unknown bytes; because newBuilder
            // copied those bytes in, they have to be removed before build.
            OrderShareInfoItem.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The fields are public and can be set directly, as newBuilder does, or through the chained
     * setters; nothing is checked until build().
     */
    public static final class Builder extends Message.Builder<OrderShareInfoItem, OrderShareInfoItem.Builder> {
        public String orderNo;
        public String name;
        public String imgUrl;
        public String orderShareInfo;
        public String address;
        public String assembleTime;
        public String priceStr;

        public Builder() {
        }

        public OrderShareInfoItem.Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public OrderShareInfoItem.Builder name(String name) {
            this.name = name;
            return this;
        }

        public OrderShareInfoItem.Builder imgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public OrderShareInfoItem.Builder orderShareInfo(String orderShareInfo) {
            this.orderShareInfo = orderShareInfo;
            return this;
        }

        public OrderShareInfoItem.Builder address(String address) {
            this.address = address;
            return this;
        }

        public OrderShareInfoItem.Builder assembleTime(String assembleTime) {
            this.assembleTime = assembleTime;
            return this;
        }

        public OrderShareInfoItem.Builder priceStr(String priceStr) {
            this.priceStr = priceStr;
            return this;
        }

        public OrderShareInfoItem build() {
            // Both required values must be non-null; otherwise Internal.missingRequiredFields gets
            // each value with its name and produces the exception that build throws, so a null
            // imgUrl alone reports imgUrl.
            if (this.orderNo != null && this.imgUrl != null) {
                return new OrderShareInfoItem(this.orderNo, this.name, this.imgUrl, this.orderShareInfo, this.address, this.assembleTime, this.priceStr, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.orderNo, "orderNo", this.imgUrl, "imgUrl");
            }
        }
    }
}

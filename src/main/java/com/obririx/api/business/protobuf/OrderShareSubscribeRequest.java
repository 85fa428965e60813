/*
 * Protobuf message, built on Wire, that carries a request against an order: the order number, a
 * count, an optional contact name and phone, the client type and an optional remark. Callers fill
 * a Builder, and its build() refuses to proceed unless orderNo, number and clientType are set. The
 * result is immutable. The shared ADAPTER turns an instance into bytes by tag number 1 to 6, then
 * appends any unknown bytes, and decode reverses this by feeding each tag into a fresh Builder.
 * newBuilder copies an instance back into a Builder, and hashCode caches its result in the
 * inherited hashCode field.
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

public final class OrderShareSubscribeRequest extends Message<OrderShareSubscribeRequest, OrderShareSubscribeRequest.Builder> {
    /**
     * One codec shared by all instances; the constructor hands it to Message, so the inherited
     * encoding goes through ProtoAdapter_OrderShareSubscribeRequest.
     */
    public static final ProtoAdapter<OrderShareSubscribeRequest> ADAPTER = new ProtoAdapter_OrderShareSubscribeRequest();
    /**
     * Schema defaults for each field; decode leaves a field that is absent from the input as null
     * instead of filling in these values.
     */
    public static final String DEFAULT_LINKMAN = "";
    public static final String DEFAULT_LINKPHONE = "";
    public static final String DEFAULT_ORDERNO = "";
    public static final String DEFAULT_REMARK = "";
    private static final long serialVersionUID = 0;
    public static final ClientType DEFAULT_CLIENTTYPE = ClientType.IOS;
    public static final Integer DEFAULT_NUMBER = 0;

    /**
     * Required, tag 5. The fields are declared out of tag order, but encode and encodedSize follow
     * tags 1 through 6.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.ClientType#ADAPTER", label = WireField.Label.REQUIRED, tag = 5)
    public final ClientType clientType;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String linkMan;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String linkPhone;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 2)
    public final Integer number;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String orderNo;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String remark;

    public OrderShareSubscribeRequest(String orderNo, Integer number2, String linkMan2, String linkPhone2, ClientType clientType2, String remark2) {
        this(orderNo, number2, linkMan2, linkPhone2, clientType2, remark2, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given, with no required-field check; only Builder.build enforces
     * that orderNo, number and clientType are set.
     */
    public OrderShareSubscribeRequest(String orderNo, Integer number2, String linkMan2, String linkPhone2, ClientType clientType2, String remark2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
        this.number = number2;
        this.linkMan = linkMan2;
        this.linkPhone = linkPhone2;
        this.clientType = clientType2;
        this.remark = remark2;
    }

    /**
     * Copies every field and the unknown bytes, so newBuilder().build() yields a message equal to
     * this one.
     */
    public final OrderShareSubscribeRequest.Builder newBuilder() {
        OrderShareSubscribeRequest.Builder builder = new OrderShareSubscribeRequest.Builder();
        builder.orderNo = this.orderNo;
        builder.number = this.number;
        builder.linkMan = this.linkMan;
        builder.linkPhone = this.linkPhone;
        builder.clientType = this.clientType;
        builder.remark = this.remark;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OrderShareSubscribeRequest)) {
            return false;
        }
        OrderShareSubscribeRequest o = (OrderShareSubscribeRequest) other;
        // Compares the unknown bytes first, then the required fields with plain equals, and the
        // optional ones through Internal.equals, which treats two nulls as equal.
        if (unknownFields().equals(o.unknownFields()) && this.orderNo.equals(o.orderNo) && this.number.equals(o.number) && Internal.equals(this.linkMan, o.linkMan) && Internal.equals(this.linkPhone, o.linkPhone) && this.clientType.equals(o.clientType) && Internal.equals(this.remark, o.remark)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A stored 0 means not yet computed, so a message whose hash really is 0 is recomputed on
        // every call. Each step multiplies the running value by 37 and adds the next field's hash,
        // using 0 for a null optional field. With an unknown-bytes hash u and an orderNo hash a,
        // the first step gives u*37+a and the next gives (u*37+a)*37 plus number's hash; int
        // overflow wraps.
        int result = this.hashCode;
        if (result == 0) {
            result = (((((((((((unknownFields().hashCode() * 37) + this.orderNo.hashCode()) * 37) + this.number.hashCode()) * 37) + (this.linkMan != null ? this.linkMan.hashCode() : 0)) * 37) + (this.linkPhone != null ? this.linkPhone.hashCode() : 0)) * 37) + this.clientType.hashCode()) * 37) + (this.remark != null ? this.remark.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is written with a leading ", ", and replace(0, 2, ...) swaps the
        // first one for the class name and brace, giving for example
        // OrderShareSubscribeRequest{orderNo=A1, number=2, clientType=...}; null optional fields
        // are left out.
        builder.append(", orderNo=");
        builder.append(this.orderNo);
        builder.append(", number=");
        builder.append(this.number);
        if (this.linkMan != null) {
            builder.append(", linkMan=");
            builder.append(this.linkMan);
        }
        if (this.linkPhone != null) {
            builder.append(", linkPhone=");
            builder.append(this.linkPhone);
        }
        builder.append(", clientType=");
        builder.append(this.clientType);
        if (this.remark != null) {
            builder.append(", remark=");
            builder.append(this.remark);
        }
        return builder.replace(0, 2, "OrderShareSubscribeRequest{").append('}').toString();
    }

    /**
     * Mutable holder whose public fields can be set directly or through the chained setters; it is
     * the only path shown that checks required fields.
     */
    public static final class Builder extends Message.Builder<OrderShareSubscribeRequest, OrderShareSubscribeRequest.Builder> {
        public ClientType clientType;
        public String linkMan;
        public String linkPhone;
        public Integer number;
        public String orderNo;
        public String remark;

        public final OrderShareSubscribeRequest.Builder orderNo(String orderNo2) {
            this.orderNo = orderNo2;
            return this;
        }

        public final OrderShareSubscribeRequest.Builder number(Integer number2) {
            this.number = number2;
            return this;
        }

        public final OrderShareSubscribeRequest.Builder linkMan(String linkMan2) {
            this.linkMan = linkMan2;
            return this;
        }

        public final OrderShareSubscribeRequest.Builder linkPhone(String linkPhone2) {
            this.linkPhone = linkPhone2;
            return this;
        }

        public final OrderShareSubscribeRequest.Builder clientType(ClientType clientType2) {
            this.clientType = clientType2;
            return this;
        }

        public final OrderShareSubscribeRequest.Builder remark(String remark2) {
            this.remark = remark2;
            return this;
        }

        public final OrderShareSubscribeRequest build() {
            // If any of the three required fields is null, build throws the exception from
            // Internal.missingRequiredFields, which names the missing ones; linkMan, linkPhone and
            // remark may stay null.
            if (this.orderNo == null || this.number == null || this.clientType == null) {
                throw Internal.missingRequiredFields(this.orderNo, "orderNo", this.number, "number", this.clientType, "clientType");
            }
            return new OrderShareSubscribeRequest(this.orderNo, this.number, this.linkMan, this.linkPhone, this.clientType, this.remark, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_OrderShareSubscribeRequest extends ProtoAdapter<OrderShareSubscribeRequest> {
        ProtoAdapter_OrderShareSubscribeRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderShareSubscribeRequest.class);
        }

        public final int encodedSize(OrderShareSubscribeRequest value) {
            // Must equal the byte count that encode writes: required fields are always counted,
            // optional ones only when non-null, plus the raw length of the unknown bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo) + ProtoAdapter.INT32.encodedSizeWithTag(2, value.number) + (value.linkMan != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.linkMan) : 0) + (value.linkPhone != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.linkPhone) : 0) + ClientType.ADAPTER.encodedSizeWithTag(5, value.clientType) + (value.remark != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.remark) : 0) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, OrderShareSubscribeRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.number);
            if (value.linkMan != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.linkMan);
            }
            if (value.linkPhone != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.linkPhone);
            }
            ClientType.ADAPTER.encodeWithTag(writer, 5, value.clientType);
            if (value.remark != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.remark);
            }
            // Unknown fields kept from decoding are written back unchanged after the known ones,
            // so tags this class does not know survive a round trip.
            writer.writeBytes(value.unknownFields());
        }

        public final OrderShareSubscribeRequest decode(ProtoReader reader) throws IOException {
            OrderShareSubscribeRequest.Builder builder = new OrderShareSubscribeRequest.Builder();
            // The token from beginMessage must be passed to endMessage once nextTag returns -1,
            // which marks the end of this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            builder.orderNo(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.number(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            builder.linkMan(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.linkPhone(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            // A clientType number that ClientType does not know is kept as an
                            // unknown varint field instead of failing decode. clientType then
                            // stays null unless another tag 5 supplies a known value, so build()
                            // throws for a missing clientType. A repeated tag overwrites the
                            // earlier one, so the last known value wins.
                            try {
                                builder.clientType(ClientType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 6:
                            builder.remark(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Any other tag is read with its own wire encoding and stored as an
                            // unknown field rather than skipped.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public final OrderShareSubscribeRequest redact(OrderShareSubscribeRequest value) {
            // Returns a copy with the unknown bytes dropped and every declared field kept; the
            // copy passes through build() again, so the required-field check applies.
            OrderShareSubscribeRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

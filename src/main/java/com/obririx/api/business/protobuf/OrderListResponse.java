/*
 * Carries one page of order results as a Wire protobuf message: a repeated list of embedded Order
 * messages, a has-next flag and the page number. The nested adapter encodes the order list first,
 * then the non-null singular fields, then any unknown bytes. Decoding rebuilds the message through
 * a Builder, appending one Order per tag-1 occurrence. Unlike the singular fields, the order list
 * takes part in redaction: each Order is run through its own adapter's redaction.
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

public final class OrderListResponse extends Message<OrderListResponse, OrderListResponse.Builder> {
    public static final ProtoAdapter<OrderListResponse> ADAPTER = new ProtoAdapter_OrderListResponse();
    /**
     * These are not substituted for null: a response with no hasNext or pageNo simply omits those
     * tags.
     */
    public static final Boolean DEFAULT_HASNEXT = false;
    public static final Integer DEFAULT_PAGENO = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.obririx.api.business.protobuf.Order#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<Order> orderList;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean hasNext;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer pageNo;

    public OrderListResponse(List<Order> orderList, Boolean hasNext, Integer pageNo) {
        this(orderList, hasNext, pageNo, ByteString.EMPTY);
    }

    public OrderListResponse(List<Order> orderList, Boolean hasNext, Integer pageNo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderList = Internal.immutableCopyOf("orderList", orderList);
        this.hasNext = hasNext;
        this.pageNo = pageNo;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder receives its list through Internal.copyOf, since decode and callers change
        // the builder's list directly.
        builder.orderList = Internal.copyOf("orderList", this.orderList);
        builder.hasNext = this.hasNext;
        builder.pageNo = this.pageNo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OrderListResponse)) {
            return false;
        }
        OrderListResponse o = (OrderListResponse) other;
        // Equality includes the unknown bytes and compares the order lists with List.equals, so
        // the order of elements within the list matters.
        if (unknownFields().equals(o.unknownFields()) && this.orderList.equals(o.orderList) && Internal.equals(this.hasNext, o.hasNext) && Internal.equals(this.pageNo, o.pageNo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Take an empty orderList (hash 1), hasNext true (Boolean hash 1231) and pageNo 2: the
        // result is ((u*37+1)*37+1231)*37+2, where u is the unknown-field hash.
        int result = (((((unknownFields().hashCode() * 37) + this.orderList.hashCode()) * 37) + (this.hasNext != null ? this.hasNext.hashCode() : 0)) * 37) + (this.pageNo != null ? this.pageNo.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.orderList.isEmpty()) {
            builder.append(", orderList=").append(this.orderList);
        }
        if (this.hasNext != null) {
            builder.append(", hasNext=").append(this.hasNext);
        }
        if (this.pageNo != null) {
            builder.append(", pageNo=").append(this.pageNo);
        }
        // The leading ", " of the first present field is replaced by the class name; with an empty
        // list and both other fields null the result is "OrderListResponse{}".
        return builder.replace(0, 2, "OrderListResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_OrderListResponse extends ProtoAdapter<OrderListResponse> {
        ProtoAdapter_OrderListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderListResponse.class);
        }

        public int encodedSize(OrderListResponse value) {
            // Sizes are computed in the order encode writes them: order list, hasNext, pageNo,
            // then the unknown bytes. fieldSize is reset to 0 between the optional fields so a
            // null field adds nothing.
            int encodedSizeWithTag = Order.ADAPTER.asRepeated().encodedSizeWithTag(1, value.orderList);
            int fieldSize = 0;
            if (value.hasNext != null) {
                fieldSize = ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext);
            }
            int size = encodedSizeWithTag + fieldSize;
            fieldSize = 0;
            if (value.pageNo != null) {
                fieldSize = ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo);
            }
            return size + fieldSize + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, OrderListResponse value) throws IOException {
            // Each Order is written under tag 1 by Order.ADAPTER, and an empty list writes
            // nothing.
            Order.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.orderList);
            if (value.hasNext != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
            }
            if (value.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
            }
            writer.writeBytes(value.unknownFields());
        }

        public OrderListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // Each tag-1 occurrence decodes one complete Order and appends it, so
                            // the list keeps wire order.
                            builder.orderList.add(Order.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.hasNext(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            builder.pageNo(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are kept as unknown fields with the encoding
                            // observed on the wire.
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

        public OrderListResponse redact(OrderListResponse value) {
            Builder builder = value.newBuilder();
            // Each Order is replaced by Order.ADAPTER's redacted form before unknown fields are
            // cleared; hasNext and pageNo are kept.
            Internal.redactElements(builder.orderList, Order.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<OrderListResponse, Builder> {
        public Boolean hasNext;
        /**
         * The default is an empty mutable list so decode can append without calling the setter.
         */
        public List<Order> orderList = Internal.newMutableList();
        public Integer pageNo;

        public Builder orderList(List<Order> orderList) {
            // Null elements are rejected, but the caller's list itself is stored rather than a
            // copy.
            Internal.checkElementsNotNull(orderList);
            this.orderList = orderList;
            return this;
        }

        public Builder hasNext(Boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        public Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public OrderListResponse build() {
            // Hands the list and any recorded unknown fields to the full constructor.
            return new OrderListResponse(this.orderList, this.hasNext, this.pageNo, super.buildUnknownFields());
        }
    }
}

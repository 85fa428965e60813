/*
 * Carries a paged order-list query as a Wire protobuf message: page number, page size, a request
 * type enum, a sort value and a repeated list of integer order states. Callers set fields on the
 * nested Builder and call build, or use the constructors directly. The nested adapter turns an
 * instance into protobuf bytes and back, writing only non-null singular fields and keeping tags it
 * does not know as unknown-field bytes. Decoding fills a fresh Builder tag by tag and builds once
 * the reader reports the end of the message, so unknown data survives a decode-then-encode round
 * trip.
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

public final class OrderListRequest extends Message<OrderListRequest, OrderListRequest.Builder> {
    public static final ProtoAdapter<OrderListRequest> ADAPTER = new ProtoAdapter_OrderListRequest();
    /**
     * The constructors and build never substitute these defaults: a field left null stays null and
     * is simply not encoded.
     */
    public static final Integer DEFAULT_PAGENO = Integer.valueOf(0);
    public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
    public static final OrderStateRequestType DEFAULT_REQUESTTYPE = OrderStateRequestType.ALL;
    public static final Integer DEFAULT_SORTTYPE = Integer.valueOf(0);
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer pageNo;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer pageSize;
    @WireField(adapter = "com.obririx.api.business.protobuf.OrderStateRequestType#ADAPTER", tag = 3)
    public final OrderStateRequestType requestType;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 4)
    public final Integer sortType;
    /**
     * This is a repeated field on tag 40; each occurrence of that tag on the wire appends one
     * element during decode.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REPEATED, tag = 40)
    public final List<Integer> orderState;

    public OrderListRequest(Integer pageNo, Integer pageSize, OrderStateRequestType requestType, Integer sortType, List<Integer> orderState) {
        this(pageNo, pageSize, requestType, sortType, orderState, ByteString.EMPTY);
    }

    public OrderListRequest(Integer pageNo, Integer pageSize, OrderStateRequestType requestType, Integer sortType, List<Integer> orderState, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.requestType = requestType;
        this.sortType = sortType;
        this.orderState = Internal.immutableCopyOf("orderState", orderState);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pageNo = this.pageNo;
        builder.pageSize = this.pageSize;
        builder.requestType = this.requestType;
        builder.sortType = this.sortType;
        // The builder gets its list from Internal.copyOf rather than this message's own list,
        // because the builder's list is appended to and replaced freely.
        builder.orderState = Internal.copyOf("orderState", this.orderState);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OrderListRequest)) {
            return false;
        }
        OrderListRequest o = (OrderListRequest) other;
        // Unknown fields count toward equality, so two requests with the same known fields but
        // different leftover bytes from decoding are not equal; Internal.equals handles the
        // nullable singular fields.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.pageNo, o.pageNo) && Internal.equals(this.pageSize, o.pageSize) && Internal.equals(this.requestType, o.requestType) && Internal.equals(this.sortType, o.sortType) && this.orderState.equals(o.orderState)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a message whose hash really is 0 recomputes it on every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Each step multiplies by 37 and adds the next field's hash, with a null field counting as
        // 0. With every singular field null and an empty orderState (list hash 1), the result is
        // unknownFields' hash times 37^5 plus 1, wrapping on int overflow.
        int result = (((((((((unknownFields().hashCode() * 37) + (this.pageNo != null ? this.pageNo.hashCode() : 0)) * 37) + (this.pageSize != null ? this.pageSize.hashCode() : 0)) * 37) + (this.requestType != null ? this.requestType.hashCode() : 0)) * 37) + (this.sortType != null ? this.sortType.hashCode() : 0)) * 37) + this.orderState.hashCode();
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.pageNo != null) {
            builder.append(", pageNo=").append(this.pageNo);
        }
        if (this.pageSize != null) {
            builder.append(", pageSize=").append(this.pageSize);
        }
        if (this.requestType != null) {
            builder.append(", requestType=").append(this.requestType);
        }
        if (this.sortType != null) {
            builder.append(", sortType=").append(this.sortType);
        }
        if (!this.orderState.isEmpty()) {
            builder.append(", orderState=").append(this.orderState);
        }
        // Every present field was added with a leading ", ", so replacing the first two characters
        // swaps that separator for the class name; ", pageNo=2" becomes
        // "OrderListRequest{pageNo=2}", and with nothing present the empty builder yields
        // "OrderListRequest{}".
        return builder.replace(0, 2, "OrderListRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_OrderListRequest extends ProtoAdapter<OrderListRequest> {
        ProtoAdapter_OrderListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderListRequest.class);
        }

        public int encodedSize(OrderListRequest value) {
            // This must agree with encode byte for byte: null singular fields contribute 0, while
            // the repeated list and the unknown bytes are always counted because encode always
            // writes them.
            return (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.pageNo) : 0) + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageSize) : 0) + (value.requestType != null ? OrderStateRequestType.ADAPTER.encodedSizeWithTag(3, value.requestType) : 0) + (value.sortType != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.sortType) : 0) + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(40, value.orderState) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, OrderListRequest value) throws IOException {
            if (value.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pageNo);
            }
            if (value.pageSize != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageSize);
            }
            if (value.requestType != null) {
                OrderStateRequestType.ADAPTER.encodeWithTag(writer, 3, value.requestType);
            }
            if (value.sortType != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.sortType);
            }
            ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 40, value.orderState);
            writer.writeBytes(value.unknownFields());
        }

        public OrderListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                // nextTag returns -1 once the message's end is reached; endMessage then closes the
                // scope opened by beginMessage.
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            builder.pageNo(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 2:
                            builder.pageSize(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 3:
                            try {
                                builder.requestType(OrderStateRequestType.ADAPTER.decode(reader));
                                break;
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 4:
                            builder.sortType(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 40:
                            builder.orderState.add(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // Any other tag is read using its own wire encoding and stored as an
                            // unknown field rather than dropped.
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

        public OrderListRequest redact(OrderListRequest value) {
            // Redaction here only strips unknown fields; every known field, including the order
            // states, passes through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<OrderListRequest, Builder> {
        public Integer pageNo;
        public Integer pageSize;
        /**
         * The list starts as an empty mutable list so decode can add to it directly without
         * calling the orderState setter.
         */
        public List<Integer> orderState = Internal.newMutableList();
        public OrderStateRequestType requestType;
        public Integer sortType;

        public Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder requestType(OrderStateRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder sortType(Integer sortType) {
            this.sortType = sortType;
            return this;
        }

        public Builder orderState(List<Integer> orderState) {
            // Null elements are rejected up front, but the list itself is kept by reference, so
            // changes the caller makes to it before build still show up.
            Internal.checkElementsNotNull(orderState);
            this.orderState = orderState;
            return this;
        }

        public OrderListRequest build() {
            // buildUnknownFields gathers whatever addUnknownField and addUnknownFields recorded on
            // this builder.
            return new OrderListRequest(this.pageNo, this.pageSize, this.requestType, this.sortType, this.orderState, super.buildUnknownFields());
        }
    }
}

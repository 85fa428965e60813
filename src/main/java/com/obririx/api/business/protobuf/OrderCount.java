/*
 * Defines an immutable Wire protobuf message holding two optional fields, an OrderStateRequestType
 * and an int32 count. Since neither field is required, build() accepts any input and either field
 * may be null. ADAPTER's decode fills a Builder tag by tag and keeps both unrecognised tags and
 * unrecognised enum numbers as unknown fields. encode writes only the non-null fields, followed by
 * those unknown bytes.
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

public final class OrderCount extends Message<OrderCount, OrderCount.Builder> {
    public static final ProtoAdapter<OrderCount> ADAPTER = new ProtoAdapter_OrderCount();
    /**
     * ALL is only a constant here; build() and decode leave a missing orderStateRequestType as
     * null instead of filling it in.
     */
    public static final OrderStateRequestType DEFAULT_ORDERSTATEREQUESTTYPE = OrderStateRequestType.ALL;
    public static final Integer DEFAULT_ORDERCOUNT = 0;
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.OrderStateRequestType#ADAPTER"
    )
    public final OrderStateRequestType orderStateRequestType;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer orderCount;

    public OrderCount(OrderStateRequestType orderStateRequestType, Integer orderCount) {
        this(orderStateRequestType, orderCount, ByteString.EMPTY);
    }

    public OrderCount(OrderStateRequestType orderStateRequestType, Integer orderCount, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderStateRequestType = orderStateRequestType;
        this.orderCount = orderCount;
    }

    public final OrderCount.Builder newBuilder() {
        OrderCount.Builder builder = new OrderCount.Builder();
        builder.orderStateRequestType = this.orderStateRequestType;
        builder.orderCount = this.orderCount;
        // Unknown fields are kept, including an enum number that failed to decode, so a copy built
        // from this builder re-encodes it.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OrderCount)) {
            return false;
        } else {
            OrderCount o = (OrderCount) other;
            // Both fields are optional, so both use the null-safe Internal.equals; two messages
            // whose fields are all null are equal only if their unknown bytes also match.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.orderStateRequestType, o.orderStateRequestType) && Internal.equals(this.orderCount, o.orderCount);
        }
    }

    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, and a stored value of 0 triggers
        // recomputation on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.orderStateRequestType != null ? this.orderStateRequestType.hashCode() : 0);
            result = result * 37 + (this.orderCount != null ? this.orderCount.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // With both fields null nothing is appended, and replace on the empty builder just inserts
        // the prefix, giving OrderCount{}.
        if (this.orderStateRequestType != null) {
            builder.append(", orderStateRequestType=");
            builder.append(this.orderStateRequestType);
        }

        if (this.orderCount != null) {
            builder.append(", orderCount=");
            builder.append(this.orderCount);
        }

        return builder.replace(0, 2, "OrderCount{").append('}').toString();
    }

    private static final class ProtoAdapter_OrderCount extends ProtoAdapter<OrderCount> {
        ProtoAdapter_OrderCount() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderCount.class);
        }

        public final int encodedSize(OrderCount value) {
            // Each optional field adds bytes only when set; for example, an orderCount of 10 costs
            // 2 bytes, one key byte and one varint byte.
            return (value.orderStateRequestType != null ? OrderStateRequestType.ADAPTER.encodedSizeWithTag(1, value.orderStateRequestType) : 0) + (value.orderCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.orderCount) : 0) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, OrderCount value) throws IOException {
            if (value.orderStateRequestType != null) {
                // The enum is written as the varint of its number under tag 1.
                OrderStateRequestType.ADAPTER.encodeWithTag(writer, 1, value.orderStateRequestType);
            }

            if (value.orderCount != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.orderCount);
            }

            writer.writeBytes(value.unknownFields());
        }

        public final OrderCount decode(ProtoReader reader) throws IOException {
            OrderCount.Builder builder = new OrderCount.Builder();
            // The token must be handed back to endMessage when nextTag returns -1.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        try {
                            // If the number on the wire matches no constant, the adapter throws
                            // EnumConstantNotFoundException. The catch stores that number as a
                            // VARINT unknown field under tag 1 and leaves orderStateRequestType as
                            // it was, so re-encoding still emits the number.
                            builder.orderStateRequestType(OrderStateRequestType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        builder.orderCount(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Other tags are read raw according to their peeked wire type and
                        // preserved.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public final OrderCount redact(OrderCount value) {
            // The redacted copy keeps both known fields and discards only the unknown bytes,
            // including any preserved unrecognised enum number.
            OrderCount.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<OrderCount, OrderCount.Builder> {
        public OrderStateRequestType orderStateRequestType;
        public Integer orderCount;

        public Builder() {
        }

        public final OrderCount.Builder orderStateRequestType(OrderStateRequestType orderStateRequestType) {
            this.orderStateRequestType = orderStateRequestType;
            return this;
        }

        public final OrderCount.Builder orderCount(Integer orderCount) {
            this.orderCount = orderCount;
            return this;
        }

        public final OrderCount build() {
            // There is no validation here: nulls pass straight through, and buildUnknownFields
            // turns the collected unknown fields into the bytes the message stores.
            return new OrderCount(this.orderStateRequestType, this.orderCount, this.buildUnknownFields());
        }
    }
}

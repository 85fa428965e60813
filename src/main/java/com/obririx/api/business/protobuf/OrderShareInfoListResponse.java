/*
 * Holds one page of order-share items as an immutable Wire protobuf message and converts it to and
 * from its wire form. The nested adapter sizes and writes the fields in tag order 1, 2, 3, then
 * any unknown bytes. It decodes by looping over tags into a Builder, whose build() calls the full
 * constructor. newBuilder() copies a message back into a Builder, and redact() uses that path to
 * scrub the nested items and drop unknown fields. The cached hashCode is the only value written
 * after construction.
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

public final class OrderShareInfoListResponse extends Message<OrderShareInfoListResponse, OrderShareInfoListResponse.Builder> {
    public static final ProtoAdapter<OrderShareInfoListResponse> ADAPTER;
    /**
     * The constructor and decoder do not apply these defaults, so a field missing from the input
     * stays null.
     */
    public static final Boolean DEFAULT_HASNEXT;
    public static final Integer DEFAULT_PAGENO;
    private static final long serialVersionUID = 0;
    /**
     * The tag fixes the field number on the wire. Encoding follows tag order in encode(), not the
     * declaration order here.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 2
    )
    public final Boolean hasNext;
    /**
     * Repeated: each element is written as its own tag-1 record, and decode() appends one element
     * for each tag-1 record it reads.
     */
    @WireField(
            adapter = "com.obririx.api.business.protobuf.OrderShareInfoItem#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<OrderShareInfoItem> orderShareInfoItemList;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer pageNo;

    public OrderShareInfoListResponse(List<OrderShareInfoItem> orderShareInfoItemList, Boolean hasNext, Integer pageNo) {
        // Delegates with no unknown fields, for messages built in code rather than decoded.
        this(orderShareInfoItemList, hasNext, pageNo, ByteString.EMPTY);
    }

    public OrderShareInfoListResponse(List<OrderShareInfoItem> orderShareInfoItemList, Boolean hasNext, Integer pageNo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stores an immutable copy, so later changes to the caller's or the Builder's list do not
        // reach this message.
        this.orderShareInfoItemList = Internal.immutableCopyOf("orderShareInfoItemList", orderShareInfoItemList);
        this.hasNext = hasNext;
        this.pageNo = pageNo;
    }

    static {
        ADAPTER = new ProtoAdapter_OrderShareInfoListResponse();
        DEFAULT_HASNEXT = false;
        DEFAULT_PAGENO = 0;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        // A mutable copy, so edits made through the Builder leave this message's immutable list
        // untouched.
        builder.orderShareInfoItemList = Internal.copyOf("orderShareInfoItemList", this.orderShareInfoItemList);
        builder.hasNext = this.hasNext;
        builder.pageNo = this.pageNo;
        // Carries the unknown fields over, so a message rebuilt from this Builder still encodes
        // them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OrderShareInfoListResponse)) {
            return false;
        } else {
            OrderShareInfoListResponse response = (OrderShareInfoListResponse) other;
            // Unknown bytes count, so two messages with equal known fields but different unknown
            // bytes are unequal. List order also matters.
            return this.unknownFields().equals(response.unknownFields()) && this.orderShareInfoItemList.equals(response.orderShareInfoItemList) && Internal.equals(this.hasNext, response.hasNext) && Internal.equals(this.pageNo, response.pageNo);
        }
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a hash that works out to 0 is recomputed on each call.
        // With unknown-field hash u, list hash L, hasNext null and pageNo 5, the result is
        // ((u*37+L)*37+0)*37+5 in wrapping int arithmetic.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.orderShareInfoItemList.hashCode();
            result = result * 37 + (this.hasNext != null ? this.hasNext.hashCode() : 0);
            result = result * 37 + (this.pageNo != null ? this.pageNo.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Every field that is present gets a leading ", ", and the first one is replaced at the
        // end. An empty list is skipped, like a null field.
        if (!this.orderShareInfoItemList.isEmpty()) {
            builder.append(", orderShareInfoItemList=");
            builder.append(this.orderShareInfoItemList);
        }

        if (this.hasNext != null) {
            builder.append(", hasNext=");
            builder.append(this.hasNext);
        }

        if (this.pageNo != null) {
            builder.append(", pageNo=");
            builder.append(this.pageNo);
        }

        // Swaps the first ", " for the type name, so hasNext true and pageNo 2 give
        // OrderShareInfoListResponse{hasNext=true, pageNo=2}. With nothing appended, replace
        // clamps to the empty buffer and yields OrderShareInfoListResponse{}.
        return builder.replace(0, 2, "OrderShareInfoListResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_OrderShareInfoListResponse extends ProtoAdapter<OrderShareInfoListResponse> {
        ProtoAdapter_OrderShareInfoListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderShareInfoListResponse.class);
        }

        @Override
        public final int encodedSize(OrderShareInfoListResponse response) {
            // Must match what encode() writes: the cost of the list, tags 2 and 3 only when
            // non-null, and the raw unknown bytes.
            return OrderShareInfoItem.ADAPTER.asRepeated().encodedSizeWithTag(1, response.orderShareInfoItemList) + (response.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, response.hasNext) : 0) + (response.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, response.pageNo) : 0) + response.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, OrderShareInfoListResponse response) throws IOException {
            OrderShareInfoItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, response.orderShareInfoItemList);
            if (response.hasNext != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, response.hasNext);
            }

            if (response.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, response.pageNo);
            }

            // Unknown fields captured during decoding are written back unchanged after the known
            // ones.
            writer.writeBytes(response.unknownFields());
        }

        @Override
        public final OrderShareInfoListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be passed to endMessage once nextTag returns -1, which marks the end
            // of this message's bytes.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // Appends rather than replaces, so repeated tag-1 records build up in the
                        // order they arrive.
                        builder.orderShareInfoItemList.add(OrderShareInfoItem.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // For tags 2 and 3, a later duplicate overwrites the earlier value, so the
                        // last one wins.
                        builder.hasNext(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.pageNo(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Keeps an unrecognised tag as an unknown field, read with the raw adapter
                        // for its encoding, so re-encoding preserves it.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        @Override
        public final OrderShareInfoListResponse redact(OrderShareInfoListResponse response) {
            Builder builder = response.newBuilder();
            // Redacts each nested item through that item's own adapter. hasNext and pageNo are
            // kept unchanged.
            Internal.redactElements(builder.orderShareInfoItemList, OrderShareInfoItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<OrderShareInfoListResponse, Builder> {
        public Boolean hasNext;
        /**
         * Starts as an empty mutable list so decode() can add to it directly.
         */
        public List<OrderShareInfoItem> orderShareInfoItemList = Internal.newMutableList();
        public Integer pageNo;

        public final Builder orderShareInfoItemList(List<OrderShareInfoItem> orderShareInfoItemList) {
            // Rejects a list with null elements. The list itself is stored by reference, and it is
            // copied only when build() runs the constructor.
            Internal.checkElementsNotNull(orderShareInfoItemList);
            this.orderShareInfoItemList = orderShareInfoItemList;
            return this;
        }

        public final Builder hasNext(Boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        public final Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        @Override
        public final OrderShareInfoListResponse build() {
            // Hands the collected unknown fields to the full constructor, which also takes the
            // immutable copy of the list.
            return new OrderShareInfoListResponse(this.orderShareInfoItemList, this.hasNext, this.pageNo, super.buildUnknownFields());
        }
    }
}

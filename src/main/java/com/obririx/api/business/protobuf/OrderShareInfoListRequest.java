/*
 * Carries a search keyword (tag 1) and the paging values pageNo and pageSize (tags 2 and 3, int32)
 * as a protobuf message on the Wire library. Every field is optional and can be null, and the
 * Builder's build() accepts any mix of them. The nested adapter writes only the non-null fields
 * and keeps unrecognised ones as raw bytes through decode, newBuilder and encode; equals and
 * hashCode compare those bytes as well.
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

public final class OrderShareInfoListRequest extends Message<OrderShareInfoListRequest, OrderShareInfoListRequest.Builder> {
    public static final String DEFAULT_KEYWORD = "";
    private static final long serialVersionUID = 0;
    public static final ProtoAdapter<OrderShareInfoListRequest> ADAPTER = new ProtoAdapter_OrderShareInfoListRequest();
    /**
     * Boxed defaults that nothing here applies: when pageNo or pageSize is absent, it decodes to
     * null, so callers must tell null apart from 0.
     */
    public static final Integer DEFAULT_PAGENO = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String keyword;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer pageNo;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer pageSize;

    public OrderShareInfoListRequest(String keyword, Integer pageNo, Integer pageSize) {
        this(keyword, pageNo, pageSize, ByteString.EMPTY);
    }

    /**
     * Accepts any values, including null or negative page numbers; nothing is checked here or in
     * build().
     */
    public OrderShareInfoListRequest(String keyword, Integer pageNo, Integer pageSize, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.keyword = keyword;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public OrderShareInfoListRequest.Builder newBuilder() {
        OrderShareInfoListRequest.Builder builder = new OrderShareInfoListRequest.Builder();
        builder.keyword = this.keyword;
        builder.pageNo = this.pageNo;
        builder.pageSize = this.pageSize;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OrderShareInfoListRequest)) {
            return false;
        } else {
            OrderShareInfoListRequest o = (OrderShareInfoListRequest)other;
            // Internal.equals handles nulls on either side, and the Integer fields are compared by
            // value, not by reference.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.keyword, o.keyword) && Internal.equals(this.pageNo, o.pageNo) && Internal.equals(this.pageSize, o.pageSize);
        }
    }

    public int hashCode() {
        // Cached in the superclass field with 0 meaning not computed. Each field's hash is folded
        // in with a multiplier of 37, and a null field adds 0.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.keyword != null ? this.keyword.hashCode() : 0);
            result = result * 37 + (this.pageNo != null ? this.pageNo.hashCode() : 0);
            result = result * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.keyword != null) {
            builder.append(", keyword=");
            builder.append(this.keyword);
        }

        if (this.pageNo != null) {
            builder.append(", pageNo=");
            builder.append(this.pageNo);
        }

        if (this.pageSize != null) {
            builder.append(", pageSize=");
            builder.append(this.pageSize);
        }

        // The replace turns the leading ", " of the first printed field into the class name, e.g.
        // keyword "x" and pageNo 2 give OrderShareInfoListRequest{keyword=x, pageNo=2}; with all
        // fields null the buffer is empty and the result is OrderShareInfoListRequest{}.
        return builder.replace(0, 2, "OrderShareInfoListRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_OrderShareInfoListRequest extends ProtoAdapter<OrderShareInfoListRequest> {
        ProtoAdapter_OrderShareInfoListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderShareInfoListRequest.class);
        }

        public int encodedSize(OrderShareInfoListRequest value) {
            // Sums only the non-null fields: keyword "abc" is 1 tag + 1 length + 3 = 5, pageNo 1
            // is 1 tag + 1 varint byte = 2, and pageSize 20 is 2, so 9 bytes plus the unknown
            // bytes. A negative int32 is sign-extended to a 10-byte varint, so -1 takes 11.
            return (value.keyword != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.keyword) : 0) + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageNo) : 0) + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageSize) : 0) + value.unknownFields().size();
        }

        /**
         * Writes in tag order and skips null fields, so an all-null request encodes only its
         * unknown bytes.
         */
        public void encode(ProtoWriter writer, OrderShareInfoListRequest value) throws IOException {
            if (value.keyword != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.keyword);
            }

            if (value.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageNo);
            }

            if (value.pageSize != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageSize);
            }

            writer.writeBytes(value.unknownFields());
        }

        public OrderShareInfoListRequest decode(ProtoReader reader) throws IOException {
            OrderShareInfoListRequest.Builder builder = new OrderShareInfoListRequest.Builder();
            long token = reader.beginMessage();

            while(true) {
                while(true) {
                    int tag;
                    // Reads until nextTag returns -1; tags 2 and 3 are read as varints, and a
                    // repeated tag keeps its later value.
                    if ((tag = reader.nextTag()) != -1) {
                        switch(tag) {
                            case 1:
                                builder.keyword(ProtoAdapter.STRING.decode(reader));
                                break;
                            case 2:
                                builder.pageNo(ProtoAdapter.INT32.decode(reader));
                                break;
                            case 3:
                                builder.pageSize(ProtoAdapter.INT32.decode(reader));
                                break;
                            default:
                                // Unrecognised tags are read by their wire type and kept, so that
                                // encode can write them back.
                                FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                                builder.addUnknownField(tag, fieldEncoding, value);
                        }
                    } else {
                        reader.endMessage(token);
                        // This build() has no required fields to check, so decoding ends with a
                        // request even when none of the three tags was present.
                        return builder.build();
                    }
                }
            }
        }

        public OrderShareInfoListRequest redact(OrderShareInfoListRequest value) {
            // Leaves keyword and the paging values as they are and only drops the unknown bytes
            // copied in by newBuilder.
            OrderShareInfoListRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The three public fields start as null and stay null unless they are set, either directly or
     * through the chained setters.
     */
    public static final class Builder extends Message.Builder<OrderShareInfoListRequest, OrderShareInfoListRequest.Builder> {
        public String keyword;
        public Integer pageNo;
        public Integer pageSize;

        public Builder() {
        }

        public OrderShareInfoListRequest.Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public OrderShareInfoListRequest.Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public OrderShareInfoListRequest.Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public OrderShareInfoListRequest build() {
            return new OrderShareInfoListRequest(this.keyword, this.pageNo, this.pageSize, super.buildUnknownFields());
        }
    }
}

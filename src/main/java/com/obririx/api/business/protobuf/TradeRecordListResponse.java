/*
 * Carries one page of trade records plus paging metadata. tradeRecordList is a repeated field of
 * nested TradeRecord messages, and hasNext and pageNo are optional. The encoder, decoder and
 * redactor hand each list element to TradeRecord.ADAPTER, so record-level rules apply per element.
 * During decoding, each tag 1 appends one record to the Builder's list, and a malformed record
 * makes the whole response fail. The message holds the list through Internal.immutableCopyOf,
 * while the Builder works on a mutable list.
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

public final class TradeRecordListResponse extends Message<TradeRecordListResponse, TradeRecordListResponse.Builder> {
    private static final long serialVersionUID = 0L;
    /**
     * Codec for this message; it relies on TradeRecord.ADAPTER for the list elements.
     */
    public static final ProtoAdapter<TradeRecordListResponse> ADAPTER = new ProtoAdapter_TradeRecordListResponse();
    public static final Boolean DEFAULT_HASNEXT = false;
    public static final Integer DEFAULT_PAGENO = 0;
    /**
     * Repeated: the list has no presence of its own, so an empty list and an absent field encode
     * identically and both decode to an empty list.
     */
    @WireField(
            adapter = "com.obririx.api.business.protobuf.TradeRecord#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<TradeRecord> tradeRecordList;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 2
    )
    public final Boolean hasNext;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 3
    )
    public final Integer pageNo;

    public TradeRecordListResponse(List<TradeRecord> tradeRecordList, Boolean hasNext, Integer pageNo) {
        this(tradeRecordList, hasNext, pageNo, ByteString.EMPTY);
    }

    public TradeRecordListResponse(List<TradeRecord> tradeRecordList, Boolean hasNext, Integer pageNo, ByteString  unknownFields) {
        super(ADAPTER, unknownFields);
        // The list is passed through Internal.immutableCopyOf, and the stored value is what
        // equals, hashCode and encoding see.
        this.tradeRecordList = Internal.immutableCopyOf("tradeRecordList", tradeRecordList);
        this.hasNext = hasNext;
        this.pageNo = pageNo;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets a separate mutable list, so redact can rewrite its elements without
        // touching this message.
        builder.tradeRecordList = Internal.copyOf("tradeRecordList", this.tradeRecordList);
        builder.hasNext = this.hasNext;
        builder.pageNo = this.pageNo;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof TradeRecordListResponse)) {
            return false;
        } else {
            TradeRecordListResponse o = (TradeRecordListResponse)other;
            // List equality is order-sensitive, so the same records in a different order make two
            // responses unequal.
            return this.unknownFields().equals(o.unknownFields()) && this.tradeRecordList.equals(o.tradeRecordList) && Internal.equals(this.hasNext, o.hasNext) && Internal.equals(this.pageNo, o.pageNo);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            result = ((this.unknownFields().hashCode() * 37 + this.tradeRecordList.hashCode()) * 37 + (this.hasNext != null?this.hasNext.hashCode():0)) * 37 + (this.pageNo != null?this.pageNo.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list is omitted entirely. A response with no records, hasNext false and pageNo
        // 2 prints "TradeRecordListResponse{hasNext=false, pageNo=2}".
        if(!this.tradeRecordList.isEmpty()) {
            builder.append(", tradeRecordList=").append(this.tradeRecordList);
        }

        if(this.hasNext != null) {
            builder.append(", hasNext=").append(this.hasNext);
        }

        if(this.pageNo != null) {
            builder.append(", pageNo=").append(this.pageNo);
        }

        return builder.replace(0, 2, "TradeRecordListResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_TradeRecordListResponse extends ProtoAdapter<TradeRecordListResponse> {
        ProtoAdapter_TradeRecordListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, TradeRecordListResponse.class);
        }

        @Override
        public final int encodedSize(TradeRecordListResponse value) {
            // Each record costs a tag byte, a length varint and that record's own encodedSize. An
            // empty list contributes 0 bytes.
            return TradeRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.tradeRecordList) + (value.hasNext != null?ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext):0) + (value.pageNo != null?ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo):0) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, TradeRecordListResponse value) throws IOException {
            // Each record is written as its own length-delimited tag 1 entry, in list order;
            // decode appends them back in the same order.
            TradeRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.tradeRecordList);
            if(value.hasNext != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
            }

            if(value.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
            }

            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final TradeRecordListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // This appends straight to the builder's list, which the Builder
                        // constructor initialised. Each record is decoded and built on its own, so
                        // a record missing a required field aborts the whole response.
                        builder.tradeRecordList.add(TradeRecord.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.hasNext(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.pageNo(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public final TradeRecordListResponse redact(TradeRecordListResponse value) {
            Builder builder = value.newBuilder();
            // Each nested record is replaced by its redacted form, which drops its unknown fields.
            // After that, this response's own unknown fields are cleared.
            Internal.redactElements(builder.tradeRecordList, TradeRecord.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TradeRecordListResponse, Builder> {
        public List<TradeRecord> tradeRecordList;
        public Boolean hasNext;
        public Integer pageNo;

        public Builder() {
            // Starting with an empty mutable list lets decode append without a null check, and
            // lets build succeed when no records were set.
            this.tradeRecordList = Internal.newMutableList();
        }

        public final Builder tradeRecordList(List<TradeRecord> tradeRecordList) {
            // Null elements are rejected here, but the caller's list object itself is stored, so
            // later changes the caller makes to it still show up until build takes its copy.
            Internal.checkElementsNotNull(tradeRecordList);
            this.tradeRecordList = tradeRecordList;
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
        public final TradeRecordListResponse build() {
            // hasNext and pageNo may be null. The list is copied at this point, so the same
            // builder can be reused without affecting earlier results.
            return new TradeRecordListResponse(this.tradeRecordList, this.hasNext, this.pageNo, super.buildUnknownFields());
        }
    }
}

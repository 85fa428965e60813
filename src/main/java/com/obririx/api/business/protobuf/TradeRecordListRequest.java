/*
 * Carries a paging request for trade records: a page number and a page size, both optional. It
 * follows the same immutable message, Builder and adapter pattern as TradeRecord. The adapter
 * writes only non-null fields and appends unknown fields. Decoding builds through Builder.build,
 * which accepts any combination of missing fields.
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

public final class TradeRecordListRequest extends Message<TradeRecordListRequest, TradeRecordListRequest.Builder> {
    private static final long serialVersionUID = 0L;
    /**
     * Codec used for every encode, decode and size computation of this message.
     */
    public static final ProtoAdapter<TradeRecordListRequest> ADAPTER = new ProtoAdapter_TradeRecordListRequest();
    /**
     * Neither the builder nor the decoder applies these constants, so an absent pageNo or pageSize
     * decodes as null, not 0.
     */
    public static final Integer DEFAULT_PAGENO = 0;
    public static final Integer DEFAULT_PAGESIZE = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer pageNo;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer pageSize;

    public TradeRecordListRequest(Integer pageNo, Integer pageSize) {
        this(pageNo, pageSize, ByteString.EMPTY);
    }

    /**
     * Both values may be null. unknownFields holds encoded bytes for tags 3 and above, which this
     * class keeps without interpreting.
     */
    public TradeRecordListRequest(Integer pageNo, Integer pageSize, ByteString  unknownFields) {
        super(ADAPTER, unknownFields);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.pageNo = this.pageNo;
        builder.pageSize = this.pageSize;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof TradeRecordListRequest)) {
            return false;
        } else {
            TradeRecordListRequest o = (TradeRecordListRequest)other;
            // Every comparison here is null-safe, since both fields are optional. Two requests
            // with the same values but different unknown fields are not equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.pageNo, o.pageNo) && Internal.equals(this.pageSize, o.pageSize);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            // Cached in the inherited hashCode field; a computed value of exactly 0 is
            // indistinguishable from not cached and is recalculated each time.
            result = ((this.unknownFields().hashCode() * 37 + (this.pageNo != null?this.pageNo.hashCode():0)) * 37 + (this.pageSize != null?this.pageSize.hashCode():0));
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.pageNo != null) {
            builder.append(", pageNo=").append(this.pageNo);
        }

        if(this.pageSize != null) {
            builder.append(", pageSize=").append(this.pageSize);
        }

        // When both fields are null the buffer is empty, replace(0, 2, ...) clamps to the empty
        // range, and the result is "TradeRecordListRequest{}".
        return builder.replace(0, 2, "TradeRecordListRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_TradeRecordListRequest extends ProtoAdapter<TradeRecordListRequest> {
        ProtoAdapter_TradeRecordListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, TradeRecordListRequest.class);
        }

        @Override
        public final int encodedSize(TradeRecordListRequest value) {
            // For example, pageNo 1 and pageSize 20 each take one tag byte plus one varint byte,
            // giving 4 bytes before unknown fields. Null fields add nothing.
            return (value.pageNo != null?ProtoAdapter.INT32.encodedSizeWithTag(1, value.pageNo):0) + (value.pageSize != null?ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageSize):0) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, TradeRecordListRequest value) throws IOException {
            if(value.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pageNo);
            }

            if(value.pageSize != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageSize);
            }

            // Unknown fields always come last in the output, after tags 1 and 2.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final TradeRecordListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // End of this message's bytes. Because no field is required, build cannot fail
                // here, even for an empty payload.
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        builder.pageNo(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.pageSize(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any tag other than 1 or 2 is read according to its wire type and stored
                        // as an unknown field on the builder.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public final TradeRecordListRequest redact(TradeRecordListRequest value) {
            // Only unknown fields are dropped; pageNo and pageSize pass through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TradeRecordListRequest, Builder> {
        public Integer pageNo;
        public Integer pageSize;

        public Builder() {
        }

        public final Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public final Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        @Override
        public final TradeRecordListRequest build() {
            // No validation: null, zero or negative paging values are all accepted as given.
            return new TradeRecordListRequest(this.pageNo, this.pageSize, super.buildUnknownFields());
        }
    }
}

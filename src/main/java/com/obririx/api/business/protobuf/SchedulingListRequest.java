/*
 * Holds a paging request as a protobuf message with two optional int32 fields, pageNo and
 * pageSize, and no other content. The nested Builder collects values, and build() hands them, plus
 * any unknown fields, to the full constructor, while newBuilder() copies a message back into a
 * Builder for editing. The private adapter writes only the fields that are set, then the unknown
 * fields, and its decode reads tags until the message ends, keeping unrecognised ones. No range
 * check is made anywhere here, so zero, negative or null values all pass through unchanged.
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

public final class SchedulingListRequest extends Message<SchedulingListRequest, SchedulingListRequest.Builder> {
    public static final ProtoAdapter<SchedulingListRequest> ADAPTER = new ProtoAdapter_SchedulingListRequest();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_PAGENO = 0;

    public static final Integer DEFAULT_PAGESIZE = 0;

    /**
     * Tag 1: null means absent and is not written, whereas 0 is encoded explicitly.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer pageNo;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer pageSize;

    public SchedulingListRequest(Integer pageNo, Integer pageSize) {
        this(pageNo, pageSize, ByteString.EMPTY);
    }

    public SchedulingListRequest(Integer pageNo, Integer pageSize, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.pageNo = pageNo;
        builder.pageSize = pageSize;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SchedulingListRequest)) return false;
        SchedulingListRequest o = (SchedulingListRequest) other;
        // Unknown fields count toward equality; Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(pageNo, o.pageNo)
                && Internal.equals(pageSize, o.pageSize);
    }

    @Override
    public int hashCode() {
        // Lazy cache from Message where 0 means not yet computed; a real hash of 0 is just
        // recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (pageNo != null) builder.append(", pageNo=").append(pageNo);
        if (pageSize != null) builder.append(", pageSize=").append(pageSize);
        // With neither field set the buffer is empty and the result is "SchedulingListRequest{}";
        // with pageNo 2 and pageSize 20 it is "SchedulingListRequest{pageNo=2, pageSize=20}".
        return builder.replace(0, 2, "SchedulingListRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SchedulingListRequest, Builder> {
        public Integer pageNo;

        public Integer pageSize;

        public Builder() {
        }

        public Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public Builder pageSize(Integer pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        @Override
        public SchedulingListRequest build() {
            // No field is required, so build() never fails for missing values.
            return new SchedulingListRequest(pageNo, pageSize, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_SchedulingListRequest extends ProtoAdapter<SchedulingListRequest> {
        ProtoAdapter_SchedulingListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, SchedulingListRequest.class);
        }

        @Override
        public int encodedSize(SchedulingListRequest value) {
            // Must match encode byte for byte: pageNo 2 and pageSize 300 give 1 tag + 1 varint
            // byte = 2 for tag 1 and 1 + 2 = 3 for tag 2, since 300 needs two varint bytes, 5 in
            // all.
            return (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.pageNo) : 0)
                    + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageSize) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SchedulingListRequest value) throws IOException {
            if (value.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pageNo);
            }
            if (value.pageSize != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageSize);
            }
            // Unknown fields are written after the known ones, whatever position they were read
            // from.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SchedulingListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage after the loop; nextTag
            // returns -1 once this message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value, so the last one wins.
                    case 1: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.pageSize(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Any other tag is read raw by its wire type and kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SchedulingListRequest redact(SchedulingListRequest value) {
            // Neither field is marked redacted, so redaction keeps pageNo and pageSize and only
            // drops unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

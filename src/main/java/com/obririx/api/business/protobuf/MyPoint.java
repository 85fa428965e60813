/*
 * Wraps one optional 32-bit total and turns it into protobuf bytes and back with Wire. The
 * immutable message is created through a constructor or a Builder, and newBuilder copies the value
 * and unknown fields back into a Builder for edits. The nested adapter writes field 1 only when it
 * is non-null, followed by any unknown-field bytes kept from decoding. Its decode loop fills a
 * Builder tag by tag.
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

/**
 * 我的积分
 */
public final class MyPoint extends Message<MyPoint, MyPoint.Builder> {

    /**
     * The codec instance passed to every MyPoint through the constructor's super call.
     */
    public static final ProtoAdapter<MyPoint> ADAPTER = new ProtoAdapter_MyPoint();

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_TOTALPOINT = 0;

    /**
     * 总积分
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer totalPoint;

    /**
     * Builds a message with no unknown fields, so it encodes only tag 1 or nothing.
     */
    public MyPoint(Integer totalPoint) {
        this(totalPoint, ByteString.EMPTY);
    }

    public MyPoint(Integer totalPoint, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.totalPoint = totalPoint;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.totalPoint = totalPoint;
        // Keeps unknown tags so a round trip through the builder preserves them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MyPoint)) return false;
        MyPoint o = (MyPoint) other;
        // A null totalPoint is not equal to 0, so an unset total and an explicit zero compare as
        // different.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(totalPoint, o.totalPoint);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited field, where 0 means not yet computed, and relies on
        // totalPoint being final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (totalPoint != null ? totalPoint.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (totalPoint != null) builder.append(", totalPoint=").append(totalPoint);
        // With totalPoint=12 the buffer ", totalPoint=12" becomes "MyPoint{totalPoint=12}"; with a
        // null total the empty buffer becomes "MyPoint{}".
        return builder.replace(0, 2, "MyPoint{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MyPoint, Builder> {
        public Integer totalPoint;

        public Builder() {
        }

        /**
         * 总积分
         */
        public Builder totalPoint(Integer totalPoint) {
            this.totalPoint = totalPoint;
            return this;
        }

        @Override
        public MyPoint build() {
            // Attaches the unknown fields gathered during decode or copied by newBuilder.
            return new MyPoint(totalPoint, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MyPoint extends ProtoAdapter<MyPoint> {
        ProtoAdapter_MyPoint() {
            // LENGTH_DELIMITED because the message is embedded as a length-prefixed byte run.
            super(FieldEncoding.LENGTH_DELIMITED, MyPoint.class);
        }

        @Override
        public int encodedSize(MyPoint value) {
            // Must agree with encode. For example, totalPoint=300 costs 3 bytes: one key byte plus
            // two varint bytes, since 300 needs more than 7 bits.
            return (value.totalPoint != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.totalPoint) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MyPoint value) throws IOException {
            if (value.totalPoint != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.totalPoint);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MyPoint decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bounds, set by beginMessage.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last one read is
                        // kept.
                        builder.totalPoint(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any other tag is decoded raw by its wire type and kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MyPoint redact(MyPoint value) {
            // Redaction only drops unknown fields; totalPoint is kept as it is.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Holds three optional 32-bit counters and a repeated list of OrderCount messages, and turns them
 * into protobuf bytes and back with the Wire library. Instances are immutable. To change one, call
 * newBuilder, which copies every field into a mutable Builder, then call build() to get a new
 * MyCounts. The nested adapter writes each non-null field under its tag and appends any unknown
 * fields kept from decoding. Decoding feeds each tag into a Builder, and integers that were never
 * set stay null rather than taking the DEFAULT values.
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

public final class MyCounts extends Message<MyCounts, MyCounts.Builder> {

    /**
     * The single codec instance that the constructor hands to every MyCounts through
     * super(ADAPTER, ...).
     */
    public static final ProtoAdapter<MyCounts> ADAPTER = new ProtoAdapter_MyCounts();

    private static final long serialVersionUID = 0L;

    /**
     * Default for tag 1; nothing in this class puts it in place of a null favoriteCount.
     */
    public static final Integer DEFAULT_FAVORITECOUNT = 0;

    public static final Integer DEFAULT_COUPONCOUNT = 0;

    public static final Integer DEFAULT_REJECTJOURNEYCOUNT = 0;

    /**
     * 收藏数
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer favoriteCount;

    /**
     * 优惠券数
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer couponCount;

    /**
     * 订单计数
     */
    @WireField(
            tag = 3,
            adapter = "com.obririx.api.business.protobuf.OrderCount#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<OrderCount> orderCount;

    /**
     * 被拒行程数
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer rejectJourneyCount;

    /**
     * For messages built in code: no unknown fields are carried, so encoding writes only the four
     * declared fields.
     */
    public MyCounts(Integer favoriteCount, Integer couponCount, List<OrderCount> orderCount, Integer rejectJourneyCount) {
        this(favoriteCount, couponCount, orderCount, rejectJourneyCount, ByteString.EMPTY);
    }

    public MyCounts(Integer favoriteCount, Integer couponCount, List<OrderCount> orderCount, Integer rejectJourneyCount, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.favoriteCount = favoriteCount;
        this.couponCount = couponCount;
        // Copies the list into an immutable one, so later edits to the caller's or a Builder's
        // list cannot change this message.
        this.orderCount = Internal.immutableCopyOf("orderCount", orderCount);
        this.rejectJourneyCount = rejectJourneyCount;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.favoriteCount = favoriteCount;
        builder.couponCount = couponCount;
        // Gives the builder a mutable copy, so edits made through it leave this message's
        // immutable list untouched.
        builder.orderCount = Internal.copyOf("orderCount", orderCount);
        builder.rejectJourneyCount = rejectJourneyCount;
        // Carrying unknown fields over lets a decode, modify, encode round trip keep tags this
        // class does not declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MyCounts)) return false;
        MyCounts o = (MyCounts) other;
        // Null and zero are different here: a message with couponCount null is not equal to one
        // with couponCount 0.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(favoriteCount, o.favoriteCount)
                && Internal.equals(couponCount, o.couponCount)
                && orderCount.equals(o.orderCount)
                && Internal.equals(rejectJourneyCount, o.rejectJourneyCount);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached field inherited from Message, and 0 means not yet computed. A
        // message whose hash really is 0 is therefore recomputed on every call. The cache stays
        // correct because every field is final.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (favoriteCount != null ? favoriteCount.hashCode() : 0);
            result = result * 37 + (couponCount != null ? couponCount.hashCode() : 0);
            result = result * 37 + orderCount.hashCode();
            result = result * 37 + (rejectJourneyCount != null ? rejectJourneyCount.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field adds ", name=value", and replace(0, 2, ...) swaps the first ", " for
        // the prefix. With only favoriteCount=3 this gives "MyCounts{favoriteCount=3}"; with
        // nothing set, the empty buffer becomes "MyCounts{}".
        StringBuilder builder = new StringBuilder();
        if (favoriteCount != null) builder.append(", favoriteCount=").append(favoriteCount);
        if (couponCount != null) builder.append(", couponCount=").append(couponCount);
        if (!orderCount.isEmpty()) builder.append(", orderCount=").append(orderCount);
        if (rejectJourneyCount != null)
            builder.append(", rejectJourneyCount=").append(rejectJourneyCount);
        return builder.replace(0, 2, "MyCounts{").append('}').toString();
    }

    /**
     * Mutable staging area with public fields. Decode writes into it directly, and build() freezes
     * it into a MyCounts.
     */
    public static final class Builder extends Message.Builder<MyCounts, Builder> {
        public Integer favoriteCount;

        public Integer couponCount;

        public List<OrderCount> orderCount;

        public Integer rejectJourneyCount;

        /**
         * Starts with an empty mutable list so decode can append through builder.orderCount.add
         * without calling the setter.
         */
        public Builder() {
            orderCount = Internal.newMutableList();
        }

        /**
         * 收藏数
         */
        public Builder favoriteCount(Integer favoriteCount) {
            this.favoriteCount = favoriteCount;
            return this;
        }

        /**
         * 优惠券数
         */
        public Builder couponCount(Integer couponCount) {
            this.couponCount = couponCount;
            return this;
        }

        /**
         * 订单计数
         */
        public Builder orderCount(List<OrderCount> orderCount) {
            // Rejects null elements at once. The list is kept by reference and is only copied when
            // build() runs the constructor.
            Internal.checkElementsNotNull(orderCount);
            this.orderCount = orderCount;
            return this;
        }

        /**
         * 被拒行程数
         */
        public Builder rejectJourneyCount(Integer rejectJourneyCount) {
            this.rejectJourneyCount = rejectJourneyCount;
            return this;
        }

        @Override
        public MyCounts build() {
            // Uses the unknown fields collected by addUnknownField or addUnknownFields.
            return new MyCounts(favoriteCount, couponCount, orderCount, rejectJourneyCount, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MyCounts extends ProtoAdapter<MyCounts> {
        ProtoAdapter_MyCounts() {
            // LENGTH_DELIMITED because a nested message is written as a length-prefixed run of
            // bytes.
            super(FieldEncoding.LENGTH_DELIMITED, MyCounts.class);
        }

        @Override
        public int encodedSize(MyCounts value) {
            // Must match encode byte for byte, with the same null checks, the same tags and the
            // same unknown-field bytes. For example, favoriteCount=5 alone costs 2 bytes: one key
            // byte (tag 1, varint) and one value byte.
            return (value.favoriteCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.favoriteCount) : 0)
                    + (value.couponCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.couponCount) : 0)
                    + OrderCount.ADAPTER.asRepeated().encodedSizeWithTag(3, value.orderCount)
                    + (value.rejectJourneyCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.rejectJourneyCount) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MyCounts value) throws IOException {
            if (value.favoriteCount != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.favoriteCount);
            if (value.couponCount != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.couponCount);
            // Each OrderCount is written as its own tag-3 entry, in list order. An empty list
            // writes nothing.
            OrderCount.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.orderCount);
            if (value.rejectJourneyCount != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rejectJourneyCount);
            // Unknown fields go last, as the raw bytes captured during decode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MyCounts decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage so the reader returns to
            // the enclosing message's bounds.
            long token = reader.beginMessage();
            // nextTag returns -1 once this message's bytes are used up.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // If tag 1 appears more than once, the later value wins because the setter
                        // overwrites the field.
                        builder.favoriteCount(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.couponCount(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        // Repeated tag-3 entries accumulate in the order they arrive.
                        builder.orderCount.add(OrderCount.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.rejectJourneyCount(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // stored, so encode can write it back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MyCounts redact(MyCounts value) {
            // The redacted copy drops unknown fields and replaces each nested OrderCount with its
            // own redacted form, but keeps the integer counters as they are.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.orderCount, OrderCount.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

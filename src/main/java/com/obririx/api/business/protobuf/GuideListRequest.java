/*
 * Holds the parameters of a paged guide list query (a destination id, a sort code, a list of
 * FilterItem entries, a page number and a page size) and converts them to and from the protobuf
 * wire format with the Wire runtime. Messages are immutable and change only through newBuilder()
 * and build(), which copy the filter list in each direction. The nested adapter writes fields in
 * tag order 1 to 5, rebuilds a message on decode by filling a Builder, and carries unrecognised
 * tags through as raw bytes.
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

public final class GuideListRequest extends Message<GuideListRequest, GuideListRequest.Builder> {
    /**
     * Codec shared by all instances and handed to the superclass, so the message can serialise
     * itself through it.
     */
    public static final ProtoAdapter<GuideListRequest> ADAPTER = new ProtoAdapter_GuideListRequest();

    /**
     * Defaults for the scalar fields; the constructor fills none of them in, so each unset field
     * stays null and is omitted when encoding.
     */
    public static final Long DEFAULT_DESTINATIONID = 0L;

    public static final Integer DEFAULT_SORT = 0;

    public static final Integer DEFAULT_PAGENO = 0;

    public static final Integer DEFAULT_PAGESIZE = 0;

    private static final long serialVersionUID = 0L;

    /**
     * INT64 is varint-encoded: small ids take few bytes, while a negative value always takes 10.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 1
    )
    public final Long destinationId;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer sort;

    /**
     * Repeated message field at tag 3; since encoding follows tag order, its records sit between
     * sort and pageNo on the wire.
     */
    @WireField(
            adapter = "com.obririx.api.business.protobuf.FilterItem#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 3
    )
    public final List<FilterItem> filterItems;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4
    )
    public final Integer pageNo;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5
    )
    public final Integer pageSize;

    public GuideListRequest(Long destinationId, Integer sort, List<FilterItem> filterItems, Integer pageNo, Integer pageSize) {
        this(destinationId, sort, filterItems, pageNo, pageSize, ByteString.EMPTY);
    }

    public GuideListRequest(Long destinationId, Integer sort, List<FilterItem> filterItems, Integer pageNo, Integer pageSize, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.destinationId = destinationId;
        this.sort = sort;
        // Immutable copy: a builder reused after build() cannot alter this message's filters.
        this.filterItems = Internal.immutableCopyOf("filterItems", filterItems);
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.destinationId = destinationId;
        builder.sort = sort;
        // Fresh mutable copy so the builder can add or remove filters without touching this
        // message.
        builder.filterItems = Internal.copyOf("filterItems", filterItems);
        builder.pageNo = pageNo;
        builder.pageSize = pageSize;
        // Keeps unknown fields, so a message edited through the builder still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GuideListRequest)) return false;
        GuideListRequest o = (GuideListRequest) other;
        // Compares unknown bytes as well as every known field; filterItems compares element by
        // element in order, so the same filters in a different order are unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(destinationId, o.destinationId)
                && Internal.equals(sort, o.sort)
                && filterItems.equals(o.filterItems)
                && Internal.equals(pageNo, o.pageNo)
                && Internal.equals(pageSize, o.pageSize);
    }

    @Override
    public final int hashCode() {
        // Computes once and stores the result in the inherited hashCode field, with 0 meaning not
        // yet computed; the fields are combined in the same order equals checks them.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (destinationId != null ? destinationId.hashCode() : 0);
            result = result * 37 + (sort != null ? sort.hashCode() : 0);
            result = result * 37 + filterItems.hashCode();
            result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
            result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (destinationId != null) builder.append(", destinationId=").append(destinationId);
        if (sort != null) builder.append(", sort=").append(sort);
        if (!filterItems.isEmpty()) builder.append(", filterItems=").append(filterItems);
        if (pageNo != null) builder.append(", pageNo=").append(pageNo);
        if (pageSize != null) builder.append(", pageSize=").append(pageSize);
        // Example: with only pageNo 2 and pageSize 20 set, the builder holds ", pageNo=2,
        // pageSize=20" and the result is "GuideListRequest{pageNo=2, pageSize=20}".
        return builder.replace(0, 2, "GuideListRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GuideListRequest, Builder> {
        public Long destinationId;

        public Integer sort;

        public List<FilterItem> filterItems;

        public Integer pageNo;

        public Integer pageSize;

        public Builder() {
            // Empty mutable list, so decode can append filters without a setter call and build()
            // never receives a null list.
            filterItems = Internal.newMutableList();
        }

        public final Builder destinationId(Long destinationId) {
            this.destinationId = destinationId;
            return this;
        }

        public final Builder sort(Integer sort) {
            this.sort = sort;
            return this;
        }

        public final Builder filterItems(List<FilterItem> filterItems) {
            // Throws if any element is null; the list itself is stored as given, not copied, until
            // build().
            Internal.checkElementsNotNull(filterItems);
            this.filterItems = filterItems;
            return this;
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
        public final GuideListRequest build() {
            // Unknown fields gathered by addUnknownField during decode become the message's
            // unknownFields here.
            return new GuideListRequest(destinationId, sort, filterItems, pageNo, pageSize, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GuideListRequest extends ProtoAdapter<GuideListRequest> {
        ProtoAdapter_GuideListRequest() {
            // LENGTH_DELIMITED: when nested, the message is written as a byte length followed by
            // its fields.
            super(FieldEncoding.LENGTH_DELIMITED, GuideListRequest.class);
        }

        @Override
        public final int encodedSize(GuideListRequest value) {
            // Must mirror encode field for field, with the same null checks. Example:
            // destinationId 5 costs 2 bytes, one for the tag-1 key and one for the varint.
            int size = value.destinationId != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.destinationId) : 0;
            size += value.sort != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.sort) : 0;
            // An empty filter list contributes 0 bytes; otherwise each item counts its tag, its
            // length prefix and its body.
            size += FilterItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.filterItems);
            size += value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.pageNo) : 0;
            size += value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.pageSize) : 0;
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public final void encode(ProtoWriter writer, GuideListRequest value) throws IOException {
            if (value.destinationId != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.destinationId);
            if (value.sort != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.sort);
            // Writes every FilterItem as a separate tag-3 record with its own length prefix; an
            // empty list writes nothing.
            FilterItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.filterItems);
            if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.pageNo);
            if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.pageSize);
            // Unknown fields are written unchanged after the known ones.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final GuideListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag() returns -1 at the message end; a scalar tag seen twice keeps
            // its last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.destinationId(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.sort(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 3:
                        // Appends straight to the builder's list, so each tag-3 record adds one
                        // filter in wire order.
                        builder.filterItems.add(FilterItem.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.pageNo(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 5:
                        builder.pageSize(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unknown tag: decode its value raw according to its wire encoding and
                        // keep it for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            // Must pair with the token from beginMessage() to close this message's scope in the
            // reader.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final GuideListRequest redact(GuideListRequest value) {
            Builder builder = value.newBuilder();
            // Redacts each filter through FilterItem's adapter and discards unknown bytes;
            // destinationId, sort, pageNo and pageSize pass through unchanged.
            Internal.redactElements(builder.filterItems, FilterItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

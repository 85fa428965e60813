/*
 * Holds one page of DestinationGuide results, a hasNext flag and the page number, and turns them
 * into protobuf bytes and back with the Wire runtime. The message is immutable, and edits go
 * through newBuilder(), which hands out a mutable copy of the guide list, and build(), which
 * freezes a copy again. The nested adapter sizes and writes fields in tag order 1 to 3, decodes by
 * accumulating into a Builder, and preserves unrecognised tags as raw bytes.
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

public final class GuideListResponse extends Message<GuideListResponse, GuideListResponse.Builder> {
    /**
     * Codec for this type, given to the superclass so encoding and decoding of any instance route
     * through it.
     */
    public static final ProtoAdapter<GuideListResponse> ADAPTER = new ProtoAdapter_GuideListResponse();

    /**
     * Defaults for the scalar fields; none is applied by the constructor, so a null field remains
     * null and is not encoded.
     */
    public static final Boolean DEFAULT_HASNEXT = false;

    public static final Integer DEFAULT_PAGENO = 0;

    private static final long serialVersionUID = 0L;

    /**
     * Repeated guides at tag 1, one record per DestinationGuide; the built list is never null,
     * only possibly empty.
     */
    @WireField(
            adapter = "com.obririx.api.business.protobuf.DestinationGuide#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<DestinationGuide> guides;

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

    public GuideListResponse(List<DestinationGuide> guides, Boolean hasNext, Integer pageNo) {
        this(guides, hasNext, pageNo, ByteString.EMPTY);
    }

    public GuideListResponse(List<DestinationGuide> guides, Boolean hasNext, Integer pageNo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Immutable copy, so the builder or the caller can keep changing its list without
        // affecting this message.
        this.guides = Internal.immutableCopyOf("guides", guides);
        this.hasNext = hasNext;
        this.pageNo = pageNo;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        // Mutable copy so the builder's list can be edited freely.
        builder.guides = Internal.copyOf("guides", guides);
        builder.hasNext = hasNext;
        builder.pageNo = pageNo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GuideListResponse)) return false;
        GuideListResponse o = (GuideListResponse) other;
        // Unknown bytes count toward equality; guides are compared element by element in order,
        // and the scalar fields through a null-safe check.
        return unknownFields().equals(o.unknownFields())
                && guides.equals(o.guides)
                && Internal.equals(hasNext, o.hasNext)
                && Internal.equals(pageNo, o.pageNo);
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited hashCode field, where 0 marks not yet computed, so a true hash
        // of 0 is recomputed each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + guides.hashCode();
            result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);
            result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (!guides.isEmpty()) builder.append(", guides=").append(guides);
        if (hasNext != null) builder.append(", hasNext=").append(hasNext);
        if (pageNo != null) builder.append(", pageNo=").append(pageNo);
        // Example: with only hasNext set to false, ", hasNext=false" becomes
        // "GuideListResponse{hasNext=false}".
        return builder.replace(0, 2, "GuideListResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GuideListResponse, Builder> {
        public List<DestinationGuide> guides;

        public Boolean hasNext;

        public Integer pageNo;

        public Builder() {
            // Starts empty so decode can append without a null check.
            guides = Internal.newMutableList();
        }

        public final Builder guides(List<DestinationGuide> guides) {
            // Throws on a null element; the list is held by reference until build() copies it.
            Internal.checkElementsNotNull(guides);
            this.guides = guides;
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
        public final GuideListResponse build() {
            return new GuideListResponse(guides, hasNext, pageNo, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GuideListResponse extends ProtoAdapter<GuideListResponse> {
        ProtoAdapter_GuideListResponse() {
            // LENGTH_DELIMITED: nested occurrences are written as a byte count followed by the
            // fields.
            super(FieldEncoding.LENGTH_DELIMITED, GuideListResponse.class);
        }

        @Override
        public final int encodedSize(GuideListResponse value) {
            // Must agree exactly with encode, including the null checks, or an enclosing length
            // prefix would be wrong; an empty guide list adds 0.
            int size = DestinationGuide.ADAPTER.asRepeated().encodedSizeWithTag(1, value.guides);
            size += value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0;
            size += value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0;
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public final void encode(ProtoWriter writer, GuideListResponse value) throws IOException {
            DestinationGuide.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.guides);
            if (value.hasNext != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
            if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
            // Unknown fields follow the known tags, byte for byte as received.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final GuideListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag() returns -1; repeated tags 2 or 3 overwrite earlier values, so
            // the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 record adds one DestinationGuide, in wire order.
                        builder.guides.add(DestinationGuide.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.hasNext(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 3:
                        builder.pageNo(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unrecognised tag: read it raw by its wire encoding and store it for
                        // later re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final GuideListResponse redact(GuideListResponse value) {
            Builder builder = value.newBuilder();
            // Redacts each DestinationGuide through its own adapter and clears unknown bytes;
            // hasNext and pageNo are kept.
            Internal.redactElements(builder.guides, DestinationGuide.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

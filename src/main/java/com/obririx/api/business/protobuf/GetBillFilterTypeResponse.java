/*
 * Holds a response carrying a repeated list of BillFilterType values and converts it to and from
 * protobuf bytes through the Wire runtime. The nested adapter's decode reads tags into a Builder,
 * and build turns that into an immutable message. encode and encodedSize walk the same field plus
 * any unknown fields kept from decoding. newBuilder copies a message back into a mutable Builder,
 * which redact reuses to strip unknown fields and redact each element.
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

public final class GetBillFilterTypeResponse extends Message<GetBillFilterTypeResponse, GetBillFilterTypeResponse.Builder> {
    public static final ProtoAdapter<GetBillFilterTypeResponse> ADAPTER = new ProtoAdapter_GetBillFilterTypeResponse();

    private static final long serialVersionUID = 0L;

    /**
     * Tag 1, repeated: each occurrence on the wire appends one element in arrival order, and an
     * empty list writes nothing.
     */
    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.BillFilterType#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<BillFilterType> billFilterTypes;

    public GetBillFilterTypeResponse(List<BillFilterType> billFilterTypes) {
        this(billFilterTypes, ByteString.EMPTY);
    }

    public GetBillFilterTypeResponse(List<BillFilterType> billFilterTypes, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stored as an immutable copy, so neither the caller's list nor a later Builder can change
        // the message.
        this.billFilterTypes = Internal.immutableCopyOf("billFilterTypes", billFilterTypes);
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        // The builder needs a mutable copy because decode and redact modify its list directly.
        builder.billFilterTypes = Internal.copyOf("billFilterTypes", this.billFilterTypes);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetBillFilterTypeResponse)) {
            return false;
        }
        GetBillFilterTypeResponse o = (GetBillFilterTypeResponse) other;
        return unknownFields().equals(o.unknownFields())
                && billFilterTypes.equals(o.billFilterTypes);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // hash that really comes out as 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + this.billFilterTypes.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.billFilterTypes.isEmpty()) {
            builder.append(", billFilterTypes=");
            builder.append(this.billFilterTypes);
        }
        // Each field part begins with ", ", and replace(0, 2, ...) swaps the first one for the
        // class prefix. With an empty list the builder is empty, the range is clipped to length 0,
        // and the result is GetBillFilterTypeResponse{}.
        return builder.replace(0, 2, "GetBillFilterTypeResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GetBillFilterTypeResponse, Builder> {
        public List<BillFilterType> billFilterTypes;

        public Builder() {
            this.billFilterTypes = Internal.newMutableList();
        }

        public final Builder billFilterTypes(List<BillFilterType> billFilterTypes) {
            Internal.checkElementsNotNull(billFilterTypes);
            // The list is kept by reference. The copy happens only when build passes it to the
            // constructor, so edits made to it before build are included.
            this.billFilterTypes = billFilterTypes;
            return this;
        }

        @Override
        public final GetBillFilterTypeResponse build() {
            return new GetBillFilterTypeResponse(this.billFilterTypes, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GetBillFilterTypeResponse extends ProtoAdapter<GetBillFilterTypeResponse> {
        ProtoAdapter_GetBillFilterTypeResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetBillFilterTypeResponse.class);
        }

        @Override
        public final int encodedSize(GetBillFilterTypeResponse value) {
            // This must match what encode writes: a tag and a length-prefixed body for each
            // element, plus the raw unknown-field bytes.
            return ((BillFilterType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.billFilterTypes)) + value.unknownFields().size());
        }

        @Override
        public final void encode(ProtoWriter writer, GetBillFilterTypeResponse value) throws IOException {
            BillFilterType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.billFilterTypes);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final GetBillFilterTypeResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    // nextTag returns -1 at the end of this message, and endMessage must then get
                    // the token from beginMessage before the result is built.
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        builder.billFilterTypes.add(BillFilterType.ADAPTER.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Tags not declared here are read raw by their wire encoding and kept, so
                        // re-encoding writes them back out.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        @Override
        public final GetBillFilterTypeResponse redact(GetBillFilterTypeResponse value) {
            Builder builder = value.newBuilder();
            // Each element is replaced by its redacted form. This works on the builder's own copy,
            // so the original message is untouched.
            Internal.redactElements(builder.billFilterTypes, BillFilterType.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

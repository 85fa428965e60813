/*
 * Defines an immutable Wire protobuf message that carries a single required string, orderNo, under
 * tag 1, plus any unknown fields read with it. Decode reads fields into a Builder, and build
 * refuses to produce a message without orderNo. encodedSize, encode, equals and hashCode then use
 * orderNo without null checks. Redact rebuilds the message through newBuilder with unknown fields
 * removed.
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

public final class ItineraryRequest extends Message<ItineraryRequest, ItineraryRequest.Builder> {
    public static final ProtoAdapter<ItineraryRequest> ADAPTER = new ProtoAdapter_ItineraryRequest();
    public static final String DEFAULT_ORDERNO = "";
    private static final long serialVersionUID = 0;
    /**
     * REQUIRED in the schema; only Builder.build checks it, while both constructors accept the
     * value as given.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String orderNo;

    public ItineraryRequest(String orderNo) {
        this(orderNo, ByteString.EMPTY);
    }

    public ItineraryRequest(String orderNo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.orderNo = this.orderNo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ItineraryRequest)) {
            return false;
        }
        ItineraryRequest o = (ItineraryRequest) other;
        // orderNo is dereferenced directly, which depends on it being non-null; unknown fields
        // must match as well.
        if (!unknownFields().equals(o.unknownFields()) || !this.orderNo.equals(o.orderNo)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash combines the unknown-field hash times 37 with the orderNo hash. It is cached in
        // the inherited field, where 0 means not yet computed.
        int result2 = (unknownFields().hashCode() * 37) + this.orderNo.hashCode();
        this.hashCode = result2;
        return result2;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", orderNo=");
        builder.append(this.orderNo);
        // There is always exactly one part, so replace just swaps its leading ", " for the class
        // name; orderNo "A123" prints ItineraryRequest{orderNo=A123}.
        return builder.replace(0, 2, "ItineraryRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_ItineraryRequest extends ProtoAdapter<ItineraryRequest> {
        ProtoAdapter_ItineraryRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ItineraryRequest.class);
        }

        @Override
        public int encodedSize(ItineraryRequest value) {
            // Always counts tag 1 because the field is required. orderNo "A123" costs 6 bytes: one
            // key byte, one length byte and four characters.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ItineraryRequest value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ItineraryRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                } else {
                    builder.orderNo(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override
        public ItineraryRequest redact(ItineraryRequest value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are removed; orderNo is kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ItineraryRequest, Builder> {
        public String orderNo;

        public Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        @Override
        public ItineraryRequest build() {
            // A null orderNo, for example from input with no tag-1 field, makes build throw the
            // exception from Internal.missingRequiredFields, so decode fails in that case too.
            if (this.orderNo != null) {
                return new ItineraryRequest(this.orderNo, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(this.orderNo, "orderNo");
        }
    }
}

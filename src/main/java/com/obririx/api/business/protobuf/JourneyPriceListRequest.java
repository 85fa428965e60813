/*
 * Holds two optional identifiers, a 64-bit journey id and a 32-bit template id, as an immutable
 * message. Its Builder has no required fields, so build always succeeds, and even zero input bytes
 * decode to a message with both fields null. The nested adapter encodes and decodes the two tags
 * and keeps any other tags as unknown fields, so they are written back on encode.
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

public final class JourneyPriceListRequest extends Message<JourneyPriceListRequest, JourneyPriceListRequest.Builder> {
    /**
     * Single adapter instance that both constructors pass to the superclass.
     */
    public static final ProtoAdapter<JourneyPriceListRequest> ADAPTER = new ProtoAdapter_JourneyPriceListRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Zero defaults. An absent field stays null rather than taking these values.
     */
    public static final Long DEFAULT_JOURNEYID = 0L;

    public static final Integer DEFAULT_TEMPLATEID = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long journeyId;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer templateId;

    public JourneyPriceListRequest(Long journeyId, Integer templateId) {
        this(journeyId, templateId, ByteString.EMPTY);
    }

    /**
     * Stores both values unchecked, since either may be null, and keeps unknownFields for
     * re-encoding.
     */
    public JourneyPriceListRequest(Long journeyId, Integer templateId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.journeyId = journeyId;
        this.templateId = templateId;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.journeyId = journeyId;
        builder.templateId = templateId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) return true;
        if(!(other instanceof JourneyPriceListRequest)) return false;
        JourneyPriceListRequest o = (JourneyPriceListRequest)other;
        // Both fields are nullable, so each is compared with the null-tolerant Internal.equals,
        // together with the unknown fields.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(journeyId, o.journeyId)
                && Internal.equals(templateId, o.templateId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // null field counts as 0, and the multiplier is 37.
        int result = hashCode;
        if(result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (journeyId != null ? journeyId.hashCode() : 0);
            result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        // If both fields are null, the buffer is empty and replace clamps its end to length 0,
        // giving JourneyPriceListRequest{}.
        StringBuilder builder = new StringBuilder();
        if(journeyId != null) builder.append(", journeyId=").append(journeyId);
        if(templateId != null) builder.append(", templateId=").append(templateId);
        return builder.replace(0, 2, "JourneyPriceListRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<JourneyPriceListRequest, Builder> {
        public Long journeyId;

        public Integer templateId;

        public Builder() {
        }

        public final Builder journeyId(Long journeyId) {
            this.journeyId = journeyId;
            return this;
        }

        public final Builder templateId(Integer templateId) {
            this.templateId = templateId;
            return this;
        }

        @Override
        public final JourneyPriceListRequest build() {
            // No checks are made, because neither field is required.
            return new JourneyPriceListRequest(journeyId, templateId, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_JourneyPriceListRequest extends ProtoAdapter<JourneyPriceListRequest> {
        ProtoAdapter_JourneyPriceListRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, JourneyPriceListRequest.class);
        }

        @Override
        public final int encodedSize(JourneyPriceListRequest value) {
            // Each present field costs a tag byte plus its varint. For example, journeyId 300
            // takes 3 bytes and templateId 5 takes 2, so the total is 5 bytes with no unknown
            // fields.
            return (value.journeyId != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.journeyId) : 0)
                    + (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.templateId) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, JourneyPriceListRequest value) throws IOException {
            if(value.journeyId != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.journeyId);
            if(value.templateId != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.templateId);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final JourneyPriceListRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for(int tag; (tag = reader.nextTag()) != -1;) {
                switch(tag) {
                    case 1: {
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        builder.journeyId(ProtoAdapter.INT64.decode(reader)); break;
                    }
                    case 2: {
                        builder.templateId(ProtoAdapter.INT32.decode(reader)); break;
                    }
                    default: {
                        // Unrecognised tags are read by their wire encoding and stored as unknown
                        // fields, so encode writes them back unchanged.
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
        public final JourneyPriceListRequest redact(JourneyPriceListRequest value) {
            // Redaction only clears the unknown fields, because neither declared field is marked
            // for redaction.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

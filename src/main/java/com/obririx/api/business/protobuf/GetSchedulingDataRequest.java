/*
 * Holds an immutable request carrying two optional 32-bit integers, templateId at tag 1 and
 * schedulingId at tag 2, and converts it to and from the protobuf wire format through the Wire
 * library. Callers fill a Builder and call build(), or use a constructor. The nested adapter
 * measures and writes instances in encodedSize and encode, and rebuilds them in decode by feeding
 * each field into a fresh Builder. Tags it does not recognise are kept as unknown-field bytes,
 * which newBuilder, equals, hashCode and encode all carry along. A null field means absent and is
 * skipped when writing.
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

public final class GetSchedulingDataRequest extends Message<GetSchedulingDataRequest, GetSchedulingDataRequest.Builder> {
    /**
     * Shared codec; the constructors hand it to Message so the base class can serialize the
     * instance.
     */
    public static final ProtoAdapter<GetSchedulingDataRequest> ADAPTER = new ProtoAdapter_GetSchedulingDataRequest();
    /**
     * Neither decode nor build applies these defaults: a field missing from the input stays null.
     */
    public static final Integer DEFAULT_SCHEDULINGID = 0;
    public static final Integer DEFAULT_TEMPLATEID = 0;
    private static final long serialVersionUID = 0;
    /**
     * Declared before templateId but carries tag 2; the constructors and encode take templateId
     * first.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 2)
    public final Integer schedulingId;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer templateId;

    public GetSchedulingDataRequest(Integer templateId, Integer schedulingId) {
        this(templateId, schedulingId, ByteString.EMPTY);
    }

    public GetSchedulingDataRequest(Integer templateId, Integer schedulingId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.templateId = templateId;
        this.schedulingId = schedulingId;
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.templateId = this.templateId;
        builder.schedulingId = this.schedulingId;
        // Copies the retained unknown fields so a message rebuilt from this builder still
        // re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetSchedulingDataRequest)) {
            return false;
        }
        GetSchedulingDataRequest getSchedulingDataRequest = (GetSchedulingDataRequest) obj;
        // Unknown fields count toward equality, so equal ids with different extra bytes are
        // unequal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(getSchedulingDataRequest.unknownFields()) && Internal.equals(this.templateId, getSchedulingDataRequest.templateId) && Internal.equals(this.schedulingId, getSchedulingDataRequest.schedulingId);
    }

    public final int hashCode() {
        // Cached in the inherited field, where 0 means not yet computed; a message whose hash
        // really is 0 is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int schedulingIdHash;
        int hashCode = unknownFields().hashCode() * 37;
        Integer templateId = this.templateId;
        // Folds in tag order as (u*37 + templateHash)*37 + schedulingHash, where u is the
        // unknown-fields hash and null counts as 0; templateId 2 and schedulingId 3 give (u*37 +
        // 2)*37 + 3.
        int withTemplateId = (hashCode + (templateId != null ? templateId.hashCode() : 0)) * 37;
        Integer schedulingId = this.schedulingId;
        if (schedulingId != null) {
            schedulingIdHash = schedulingId.hashCode();
        } else {
            schedulingIdHash = 0;
        }
        hashCode = withTemplateId + schedulingIdHash;
        this.hashCode = hashCode;
        return hashCode;
    }

    public final String toString() {
        // Each present field gets a leading ", " and replace(0, 2, ...) swaps the first one for
        // the prefix; with both fields null the builder is empty, the end index is clamped to 0
        // and the result is GetSchedulingDataRequest{}.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.templateId != null) {
            stringBuilder.append(", templateId=");
            stringBuilder.append(this.templateId);
        }
        if (this.schedulingId != null) {
            stringBuilder.append(", schedulingId=");
            stringBuilder.append(this.schedulingId);
        }
        StringBuilder replace = stringBuilder.replace(0, 2, "GetSchedulingDataRequest{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GetSchedulingDataRequest extends ProtoAdapter<GetSchedulingDataRequest> {
        ProtoAdapter_GetSchedulingDataRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetSchedulingDataRequest.class);
        }

        /**
         * Must agree with what encode writes. Each present int32 costs a tag byte plus its varint:
         * templateId 5 takes 2 bytes and schedulingId 300 takes 3, so the total is 5 plus the
         * unknown-field length.
         */
        public final int encodedSize(GetSchedulingDataRequest getSchedulingDataRequest) {
            int templateIdSize;
            int schedulingIdSize = 0;
            if (getSchedulingDataRequest.templateId != null) {
                templateIdSize = ProtoAdapter.INT32.encodedSizeWithTag(1, getSchedulingDataRequest.templateId);
            } else {
                templateIdSize = 0;
            }
            if (getSchedulingDataRequest.schedulingId != null) {
                schedulingIdSize = ProtoAdapter.INT32.encodedSizeWithTag(2, getSchedulingDataRequest.schedulingId);
            }
            return (templateIdSize + schedulingIdSize) + getSchedulingDataRequest.unknownFields().size();
        }

        public final void encode(ProtoWriter protoWriter, GetSchedulingDataRequest getSchedulingDataRequest) throws IOException {
            if (getSchedulingDataRequest.templateId != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, getSchedulingDataRequest.templateId);
            }
            if (getSchedulingDataRequest.schedulingId != null) {
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, getSchedulingDataRequest.schedulingId);
            }
            // Unknown fields go after the known ones as raw bytes that already include their own
            // tags.
            protoWriter.writeBytes(getSchedulingDataRequest.unknownFields());
        }

        public final GetSchedulingDataRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bound this message's bytes, so nextTag returns -1 at its
            // end instead of reading on.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // wins.
                            builder.templateId(ProtoAdapter.INT32.decode(protoReader));
                            break;
                        case 2:
                            builder.schedulingId(ProtoAdapter.INT32.decode(protoReader));
                            break;
                        default:
                            // An unrecognised tag is read with the raw adapter for its wire type
                            // and stored, so it reaches build() and any later encode.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                }
            }
        }

        public final GetSchedulingDataRequest redact(GetSchedulingDataRequest getSchedulingDataRequest) {
            // Redaction here only drops unknown fields; both ids are kept.
            Builder newBuilder = getSchedulingDataRequest.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetSchedulingDataRequest, Builder> {
        public Integer schedulingId;
        public Integer templateId;

        public final Builder templateId(Integer templateId) {
            this.templateId = templateId;
            return this;
        }

        public final Builder schedulingId(Integer schedulingId) {
            this.schedulingId = schedulingId;
            return this;
        }

        public final GetSchedulingDataRequest build() {
            // Accepts null for either id.
            return new GetSchedulingDataRequest(this.templateId, this.schedulingId, super.buildUnknownFields());
        }
    }
}

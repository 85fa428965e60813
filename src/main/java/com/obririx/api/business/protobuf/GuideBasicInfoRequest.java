/*
 * Wire protobuf request carrying a single required int64 id at tag 1. The Builder refuses to build
 * without an id, and ADAPTER.decode goes through that same build(), so a decoded message lacking
 * tag 1 fails. Encoding writes the id and then any unknown bytes preserved from decoding.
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

public final class GuideBasicInfoRequest extends Message<GuideBasicInfoRequest, GuideBasicInfoRequest.Builder> {
    public static final ProtoAdapter<GuideBasicInfoRequest> ADAPTER = new ProtoAdapter_GuideBasicInfoRequest();
    /**
     * Declared proto default; build() rejects a missing id instead of falling back to this 0.
     */
    public static final Long DEFAULT_ID = 0L;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long id;

    public GuideBasicInfoRequest(Long id) {
        this(id, ByteString.EMPTY);
    }

    public GuideBasicInfoRequest(Long id, ByteString byteString) {
        super(ADAPTER, byteString);
        this.id = id;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GuideBasicInfoRequest)) {
            return false;
        }
        GuideBasicInfoRequest guideBasicInfoRequest = (GuideBasicInfoRequest) obj;
        // id is compared directly because build() never lets a null id through.
        return unknownFields().equals(guideBasicInfoRequest.unknownFields()) && this.id.equals(guideBasicInfoRequest.id);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Cached in the inherited hashCode field; the value is the unknown-fields hash times 37
        // plus Long.hashCode(id), and a result of exactly 0 is recomputed on each call.
        int hashCode = (unknownFields().hashCode() * 37) + this.id.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The leading comma and space are replaced below, so id 42 prints as
        // GuideBasicInfoRequest{id=42}.
        sb.append(", id=");
        sb.append(this.id);
        StringBuilder replace = sb.replace(0, 2, "GuideBasicInfoRequest{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GuideBasicInfoRequest extends ProtoAdapter<GuideBasicInfoRequest> {
        ProtoAdapter_GuideBasicInfoRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideBasicInfoRequest.class);
        }

        public final int encodedSize(GuideBasicInfoRequest guideBasicInfoRequest) {
            // One key byte for tag 1 plus the id as a varint: id 5 takes 1 byte, for 2 in total;
            // id 300 takes 2, for 3; a negative id takes 10, for 11.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, guideBasicInfoRequest.id) + guideBasicInfoRequest.unknownFields().size();
        }

        public final void encode(ProtoWriter protoWriter, GuideBasicInfoRequest guideBasicInfoRequest) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, guideBasicInfoRequest.id);
            protoWriter.writeBytes(guideBasicInfoRequest.unknownFields());
        }

        public final GuideBasicInfoRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.id(ProtoAdapter.INT64.decode(protoReader));
                }
            }
        }

        public final GuideBasicInfoRequest redact(GuideBasicInfoRequest guideBasicInfoRequest) {
            // No field is marked for redaction, so redact keeps the id and only drops the unknown
            // fields.
            Builder newBuilder = guideBasicInfoRequest.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuideBasicInfoRequest, Builder> {
        public Long id;

        public final Builder id(Long id) {
            this.id = id;
            return this;
        }

        /**
         * Without an id, Internal.missingRequiredFields creates an exception naming id, and that
         * exception is thrown here.
         */
        public final GuideBasicInfoRequest build() {
            if (this.id != null) {
                return new GuideBasicInfoRequest(this.id, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(this.id, "id");
        }
    }
}

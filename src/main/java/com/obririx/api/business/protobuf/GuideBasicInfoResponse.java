/*
 * Wire protobuf response holding a repeated list of GuideBasicInfo messages at tag 1 and nothing
 * else. Decoding appends one GuideBasicInfo per tag 1 entry to the Builder's list, and build()
 * then freezes that list into an immutable copy; other tags are kept as unknown fields. Encoding
 * writes each element as its own length-delimited tag 1 entry, followed by any preserved unknown
 * bytes. redact cascades into every element through GuideBasicInfo's adapter.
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

public final class GuideBasicInfoResponse extends Message<GuideBasicInfoResponse, GuideBasicInfoResponse.Builder> {
    public static final ProtoAdapter<GuideBasicInfoResponse> ADAPTER = new ProtoAdapter_GuideBasicInfoResponse();
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.obririx.api.business.protobuf.GuideBasicInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<GuideBasicInfo> guideBasicInfos;

    public GuideBasicInfoResponse(List<GuideBasicInfo> list) {
        this(list, ByteString.EMPTY);
    }

    public GuideBasicInfoResponse(List<GuideBasicInfo> list, ByteString byteString) {
        super(ADAPTER, byteString);
        // The copy is immutable, so the Builder's list can keep changing without affecting this
        // message.
        this.guideBasicInfos = Internal.immutableCopyOf("guideBasicInfos", list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // A fresh mutable copy, so adding to the Builder's list leaves this message's list as it
        // was.
        builder.guideBasicInfos = Internal.copyOf("guideBasicInfos", this.guideBasicInfos);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GuideBasicInfoResponse)) {
            return false;
        }
        GuideBasicInfoResponse guideBasicInfoResponse = (GuideBasicInfoResponse) obj;
        // Unknown bytes take part, so two responses with the same list but different preserved
        // unknown fields are unequal.
        return unknownFields().equals(guideBasicInfoResponse.unknownFields()) && this.guideBasicInfos.equals(guideBasicInfoResponse.guideBasicInfos);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Computed only while the cached value is 0: the unknown-fields hash times 37 plus the
        // list hash, which depends on element order.
        int hashCode = (unknownFields().hashCode() * 37) + this.guideBasicInfos.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (!this.guideBasicInfos.isEmpty()) {
            sb.append(", guideBasicInfos=");
            sb.append(this.guideBasicInfos);
        }
        // With an empty list the buffer is empty; StringBuilder.replace clamps the end index,
        // giving GuideBasicInfoResponse{}.
        StringBuilder replace = sb.replace(0, 2, "GuideBasicInfoResponse{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GuideBasicInfoResponse extends ProtoAdapter<GuideBasicInfoResponse> {
        ProtoAdapter_GuideBasicInfoResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideBasicInfoResponse.class);
        }

        public final int encodedSize(GuideBasicInfoResponse guideBasicInfoResponse) {
            // Each element costs one key byte, a varint of its size and the size itself, so an
            // element of 10 bytes adds 12; an empty list adds 0, and the response then encodes to
            // its unknown bytes only.
            return GuideBasicInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, guideBasicInfoResponse.guideBasicInfos) + guideBasicInfoResponse.unknownFields().size();
        }

        public final void encode(ProtoWriter protoWriter, GuideBasicInfoResponse guideBasicInfoResponse) throws IOException {
            GuideBasicInfo.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, guideBasicInfoResponse.guideBasicInfos);
            protoWriter.writeBytes(guideBasicInfoResponse.unknownFields());
        }

        public final GuideBasicInfoResponse decode(ProtoReader protoReader) throws IOException {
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
                    // Each tag 1 occurrence decodes one nested message and appends it, keeping
                    // wire order.
                    builder.guideBasicInfos.add(GuideBasicInfo.ADAPTER.decode(protoReader));
                }
            }
        }

        public final GuideBasicInfoResponse redact(GuideBasicInfoResponse guideBasicInfoResponse) {
            Builder newBuilder = guideBasicInfoResponse.newBuilder();
            // Redacts each element in the Builder's own copy of the list, leaving the source
            // response unchanged.
            Internal.redactElements(newBuilder.guideBasicInfos, GuideBasicInfo.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuideBasicInfoResponse, Builder> {
        public List<GuideBasicInfo> guideBasicInfos = Internal.newMutableList();

        /**
         * Checks for null elements and keeps the caller's list itself; build() makes the immutable
         * copy.
         */
        public final Builder guideBasicInfos(List<GuideBasicInfo> list) {
            Internal.checkElementsNotNull(list);
            this.guideBasicInfos = list;
            return this;
        }

        public final GuideBasicInfoResponse build() {
            return new GuideBasicInfoResponse(this.guideBasicInfos, super.buildUnknownFields());
        }
    }
}

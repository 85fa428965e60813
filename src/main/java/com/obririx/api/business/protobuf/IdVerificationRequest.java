/*
 * Holds a list of strings under field tag 1 as an immutable protobuf message and converts it to
 * and from the wire format with the Wire runtime. Callers either construct it directly or fill a
 * Builder and call build. ADAPTER then sizes, encodes, decodes and redacts instances. Decoding
 * adds each tag-1 string to the builder's list and keeps any other tag as unknown-field bytes.
 * Encode writes those bytes back after the known field, so unrecognised data survives a round
 * trip.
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

public final class IdVerificationRequest extends Message<IdVerificationRequest, IdVerificationRequest.Builder> {
    public static final ProtoAdapter<IdVerificationRequest> ADAPTER = new ProtoAdapter_IdVerificationRequest();

    private static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 1)
    public final List<String> imgUrls;

    public IdVerificationRequest(List<String> imgUrls) {
        this(imgUrls, ByteString.EMPTY);
    }

    public IdVerificationRequest(List<String> imgUrls, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Takes an immutable copy, so later changes to a builder's list cannot alter a built
        // message.
        this.imgUrls = Internal.immutableCopyOf("imgUrls", imgUrls);
    }

    
    public final Builder newBuilder() {
        Builder builder = new Builder();
        // Gives the builder its own mutable copy, so edits made through the builder leave this
        // message unchanged.
        builder.imgUrls = Internal.copyOf("imgUrls", imgUrls);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof IdVerificationRequest)) return false;
        IdVerificationRequest o = (IdVerificationRequest) other;
        return unknownFields().equals(o.unknownFields())
                && imgUrls.equals(o.imgUrls);
    }

    public final int hashCode() {
        // hashCode is a cached field inherited from Message; zero means not yet computed, so a
        // real hash of zero is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() * 37 + imgUrls.hashCode();
            hashCode = result;
        }
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (!imgUrls.isEmpty()) builder.append(", imgUrls=").append(imgUrls);
        // Each present field is prefixed with ", ", and replacing the first two characters swaps
        // that separator for the class name. For example, a list holding a gives
        // IdVerificationRequest{imgUrls=[a]}, and an empty list gives IdVerificationRequest{}.
        return builder.replace(0, 2, "IdVerificationRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<IdVerificationRequest, Builder> {
        public List<String> imgUrls;

        public Builder() {
            imgUrls = Internal.newMutableList();
        }

        public final Builder imgUrls(List<String> imgUrls) {
            Internal.checkElementsNotNull(imgUrls);
            // Stores the caller's list itself rather than a copy; the copy is only taken in build.
            this.imgUrls = imgUrls;
            return this;
        }

        @Override
        public final IdVerificationRequest build() {
            return new IdVerificationRequest(imgUrls, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_IdVerificationRequest extends ProtoAdapter<IdVerificationRequest> {
        ProtoAdapter_IdVerificationRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, IdVerificationRequest.class);
        }

        @Override
        public final int encodedSize(IdVerificationRequest value) {
            return STRING.asRepeated().encodedSizeWithTag(1, value.imgUrls)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, IdVerificationRequest value) throws IOException {
            STRING.asRepeated().encodeWithTag(writer, 1, value.imgUrls);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final IdVerificationRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; a repeated field appears once per
            // element, so each tag-1 occurrence appends one string.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.imgUrls.add(STRING.decode(reader)); break;
                    default: {
                      FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                      // Unknown tags are read as raw values by their wire type and kept, so encode
                      // can write them back unchanged.
                      Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                      builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final IdVerificationRequest redact(IdVerificationRequest value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are dropped; the strings themselves are kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Holds an immutable request with one optional string, version, at tag 1, and converts it to and
 * from the protobuf wire format through the Wire library. The nested adapter writes the string
 * only when it is non-null and reads it back into a Builder. Any other tag is kept as
 * unknown-field bytes, which newBuilder, equals, hashCode and encode carry along.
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

public final class GetSettingRequest extends Message<GetSettingRequest, GetSettingRequest.Builder> {
    public static final ProtoAdapter<GetSettingRequest> ADAPTER = new ProtoAdapter_GetSettingRequest();
    /**
     * Not substituted by decode or build; a missing version stays null.
     */
    public static final String DEFAULT_VERSION = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String version;

    public GetSettingRequest(String version) {
        this(version, ByteString.EMPTY);
    }

    public GetSettingRequest(String version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.version = version;
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.version = this.version;
        // Copies unknown fields so a rebuilt message still writes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetSettingRequest)) {
            return false;
        }
        GetSettingRequest getSettingRequest = (GetSettingRequest) obj;
        // Unknown-field bytes must match as well; Internal.equals treats two null versions as
        // equal.
        return unknownFields().equals(getSettingRequest.unknownFields()) && Internal.equals(this.version, getSettingRequest.version);
    }

    public final int hashCode() {
        // Cached in the inherited field with 0 meaning unset, so a genuine hash of 0 is recomputed
        // each time.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int versionHash;
        // The hash is unknownHash*37 + versionHash, and a null version counts as 0.
        result = unknownFields().hashCode() * 37;
        String version = this.version;
        if (version != null) {
            versionHash = version.hashCode();
        } else {
            versionHash = 0;
        }
        result += versionHash;
        this.hashCode = result;
        return result;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.version != null) {
            stringBuilder.append(", version=");
            stringBuilder.append(this.version);
        }
        // The first ", " becomes the prefix; with no version the builder is empty and the output
        // is GetSettingRequest{}.
        StringBuilder replace = stringBuilder.replace(0, 2, "GetSettingRequest{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GetSettingRequest extends ProtoAdapter<GetSettingRequest> {
        ProtoAdapter_GetSettingRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetSettingRequest.class);
        }

        public final int encodedSize(GetSettingRequest getSettingRequest) {
            int versionSize;
            if (getSettingRequest.version != null) {
                // Tag byte, length varint, then UTF-8 bytes: version "1.2" costs 1 + 1 + 3 = 5
                // bytes.
                versionSize = ProtoAdapter.STRING.encodedSizeWithTag(1, getSettingRequest.version);
            } else {
                versionSize = 0;
            }
            return versionSize + getSettingRequest.unknownFields().size();
        }

        public final void encode(ProtoWriter protoWriter, GetSettingRequest getSettingRequest) throws IOException {
            if (getSettingRequest.version != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, getSettingRequest.version);
            }
            // Unknown fields follow the known one, written as stored.
            protoWriter.writeBytes(getSettingRequest.unknownFields());
        }

        public final GetSettingRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 marks the end of the span opened by beginMessage.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    // A repeated tag 1 overwrites, so the last version read wins.
                    builder.version(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }

        public final GetSettingRequest redact(GetSettingRequest getSettingRequest) {
            // Only unknown fields are removed; version is kept.
            Builder newBuilder = getSettingRequest.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetSettingRequest, Builder> {
        public String version;

        public final Builder version(String version) {
            this.version = version;
            return this;
        }

        public final GetSettingRequest build() {
            // A null version is accepted.
            return new GetSettingRequest(this.version, super.buildUnknownFields());
        }
    }
}

/*
 * Holds an immutable response with two optional strings, setting at tag 1 and version at tag 2,
 * and converts it to and from the protobuf wire format through the Wire library. Instances come
 * from build() or a constructor. The nested adapter writes each non-null string in tag order and
 * rebuilds instances in decode through a fresh Builder. Tags other than 1 and 2 are kept as
 * unknown-field bytes, which newBuilder, equals, hashCode and encode carry along, so a decode
 * followed by encode reproduces them.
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

public final class GetSettingResponse extends Message<GetSettingResponse, GetSettingResponse.Builder> {
    public static final ProtoAdapter<GetSettingResponse> ADAPTER = new ProtoAdapter_GetSettingResponse();
    /**
     * Neither decode nor build substitutes these; absent strings stay null.
     */
    public static final String DEFAULT_SETTING = "";
    public static final String DEFAULT_VERSION = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String setting;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String version;

    public GetSettingResponse(String setting, String version) {
        this(setting, version, ByteString.EMPTY);
    }

    public GetSettingResponse(String setting, String version, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.setting = setting;
        this.version = version;
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.setting = this.setting;
        builder.version = this.version;
        // Copies unknown fields so a message rebuilt from the builder still encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetSettingResponse)) {
            return false;
        }
        GetSettingResponse getSettingResponse = (GetSettingResponse) obj;
        // Unknown fields take part in equality; Internal.equals treats two nulls as equal.
        return unknownFields().equals(getSettingResponse.unknownFields()) && Internal.equals(this.setting, getSettingResponse.setting) && Internal.equals(this.version, getSettingResponse.version);
    }

    public final int hashCode() {
        // Cached in the inherited field where 0 means unset, so a true hash of 0 is recomputed on
        // each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int settingHash;
        result = unknownFields().hashCode() * 37;
        String value = this.setting;
        int versionHash = 0;
        if (value != null) {
            settingHash = value.hashCode();
        } else {
            settingHash = 0;
        }
        // Folds in tag order as (u*37 + settingHash)*37 + versionHash, where u is the
        // unknown-fields hash and null counts as 0. The names are reused as accumulators, so
        // versionHash ends up holding the whole result.
        settingHash += result;
        result = settingHash * 37;
        value = this.version;
        if (value != null) {
            versionHash = value.hashCode();
        }
        versionHash += result;
        this.hashCode = versionHash;
        return versionHash;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (this.setting != null) {
            stringBuilder.append(", setting=");
            stringBuilder.append(this.setting);
        }
        if (this.version != null) {
            stringBuilder.append(", version=");
            stringBuilder.append(this.version);
        }
        // The first ", " is replaced by the prefix; with both fields null the output is
        // GetSettingResponse{}.
        StringBuilder replace = stringBuilder.replace(0, 2, "GetSettingResponse{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GetSettingResponse extends ProtoAdapter<GetSettingResponse> {
        ProtoAdapter_GetSettingResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GetSettingResponse.class);
        }

        public final int encodedSize(GetSettingResponse getSettingResponse) {
            int settingSize;
            int versionSize = 0;
            if (getSettingResponse.setting != null) {
                // Each string costs a tag byte, a length varint and its UTF-8 bytes: setting "on"
                // takes 1 + 1 + 2 = 4 and version "2" takes 3, so the total is 7 plus the
                // unknown-field length.
                settingSize = ProtoAdapter.STRING.encodedSizeWithTag(1, getSettingResponse.setting);
            } else {
                settingSize = 0;
            }
            if (getSettingResponse.version != null) {
                versionSize = ProtoAdapter.STRING.encodedSizeWithTag(2, getSettingResponse.version);
            }
            return (settingSize + versionSize) + getSettingResponse.unknownFields().size();
        }

        public final void encode(ProtoWriter protoWriter, GetSettingResponse getSettingResponse) throws IOException {
            if (getSettingResponse.setting != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, getSettingResponse.setting);
            }
            if (getSettingResponse.version != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, getSettingResponse.version);
            }
            // Unknown fields are appended after the known fields.
            protoWriter.writeBytes(getSettingResponse.unknownFields());
        }

        public final GetSettingResponse decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // Bounds reading to this message; nextTag gives -1 at its end.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            builder.setting(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 2:
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // wins.
                            builder.version(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        default:
                            // Unrecognised tags are decoded raw for their wire type and kept for
                            // re-encoding.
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

        public final GetSettingResponse redact(GetSettingResponse getSettingResponse) {
            // Redaction only clears unknown fields; setting and version are kept.
            Builder newBuilder = getSettingResponse.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetSettingResponse, Builder> {
        public String setting;
        public String version;

        public final Builder setting(String setting) {
            this.setting = setting;
            return this;
        }

        public final Builder version(String version) {
            this.version = version;
            return this;
        }

        public final GetSettingResponse build() {
            // Either string may be null.
            return new GetSettingResponse(this.setting, this.version, super.buildUnknownFields());
        }
    }
}

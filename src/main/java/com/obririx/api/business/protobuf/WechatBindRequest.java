/*
 * Defines a Wire protobuf message carrying one optional string, wechatCode, at tag 1. The nested
 * adapter writes the string only when it is non-null, then appends any retained unknown fields.
 * Decoding collects fields into a Builder whose build() has no required fields and so never
 * rejects input. Unknown tags are preserved through newBuilder and encode, count in equals and
 * hashCode, and are removed by redact.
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

public final class WechatBindRequest extends Message<WechatBindRequest, WechatBindRequest.Builder> {
    public static final ProtoAdapter<WechatBindRequest> ADAPTER = new ProtoAdapter_WechatBindRequest();
    /**
     * This default is not applied on decode: a request without tag 1 decodes with wechatCode null,
     * not the empty string.
     */
    public static final String DEFAULT_WECHATCODE = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String wechatCode;

    public static final class Builder extends com.squareup.wire.Message.Builder<WechatBindRequest, Builder> {
        public String wechatCode;

        public final Builder wechatCode(String wechatCode) {
            this.wechatCode = wechatCode;
            return this;
        }

        @Override
        public final WechatBindRequest build() {
            // There is no validation: a null wechatCode is allowed and is simply omitted when
            // encoded.
            return new WechatBindRequest(this.wechatCode, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_WechatBindRequest extends ProtoAdapter<WechatBindRequest> {
        ProtoAdapter_WechatBindRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, WechatBindRequest.class);
        }

        @Override
        public final void encode(ProtoWriter protoWriter, WechatBindRequest wechatBindRequest) throws IOException {
            if (wechatBindRequest.wechatCode != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, wechatBindRequest.wechatCode);
            }
            protoWriter.writeBytes(wechatBindRequest.unknownFields());
        }

        @Override
        public final WechatBindRequest decode(ProtoReader protoReader) throws IOException {
            com.obririx.api.business.protobuf.WechatBindRequest.Builder builder = new com.obririx.api.business.protobuf.WechatBindRequest.Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // At the end of the message the reader is closed off with endMessage before
                // building, so decode returns from inside the loop instead of breaking out.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.wechatCode(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }

        @Override
        public final int encodedSize(WechatBindRequest wechatBindRequest) {
            // Example: wechatCode "abc" costs 1 tag byte, 1 length byte and 3 data bytes, so 5,
            // plus unknown-field bytes; null contributes 0.
            int size = (wechatBindRequest.wechatCode != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, wechatBindRequest.wechatCode) : 0) + wechatBindRequest.unknownFields().size();
            return size;
        }

        @Override
        public final WechatBindRequest redact(WechatBindRequest wechatBindRequest) {
            com.obririx.api.business.protobuf.WechatBindRequest.Builder newBuilder = wechatBindRequest.newBuilder();
            // Only unknown fields are removed; wechatCode is not marked redacted, so it is kept.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.wechatCode = this.wechatCode;
        // Carrying unknown fields over lets a modified copy still re-encode them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public WechatBindRequest(String wechatCode) {
        this(wechatCode, ByteString.EMPTY);
    }

    public WechatBindRequest(String wechatCode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.wechatCode = wechatCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WechatBindRequest)) {
            return false;
        }
        WechatBindRequest wechatBindRequest = (WechatBindRequest) obj;
        // Internal.equals is used because wechatCode may be null, and unknown fields must also
        // match.
        return unknownFields().equals(wechatBindRequest.unknownFields()) && Internal.equals(this.wechatCode, wechatBindRequest.wechatCode);
    }

    @Override
    public final int hashCode() {
        // The result is cached after the first computation. It is the unknownFields hash times 37
        // plus the code's hash, or plus 0 when the code is null, and a result of 0 is recomputed
        // on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode() * 37;
            int codeHash = this.wechatCode != null ? this.wechatCode.hashCode() : 0;
            result += codeHash;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // With wechatCode null the builder stays empty. replace(0, 2, ...) on an empty
        // StringBuilder clamps the end and just inserts the prefix, giving WechatBindRequest{}.
        if (this.wechatCode != null) {
            stringBuilder.append(", wechatCode=");
            stringBuilder.append(this.wechatCode);
        }
        return stringBuilder.replace(0, 2, "WechatBindRequest{").append('}').toString();
    }
}

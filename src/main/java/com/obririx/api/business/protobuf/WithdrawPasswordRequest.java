/*
 * Defines a Wire protobuf message with one required string, password, at tag 1. Builder.build()
 * throws when password is null, and decode goes through that builder, so bytes lacking tag 1 fail
 * to decode; the public constructors do no such check. The adapter writes tag 1 first, then any
 * retained unknown fields. Those unknown fields also take part in equals and hashCode and are
 * dropped by redact.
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

public final class WithdrawPasswordRequest extends Message<WithdrawPasswordRequest, WithdrawPasswordRequest.Builder> {
    public static final ProtoAdapter<WithdrawPasswordRequest> ADAPTER = new ProtoAdapter_WithdrawPasswordRequest();
    /**
     * This default is not applied on decode; a missing password makes build throw instead of
     * defaulting to the empty string.
     */
    public static final String DEFAULT_PASSWORD = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String password;

    public static final class Builder extends com.squareup.wire.Message.Builder<WithdrawPasswordRequest, Builder> {
        public String password;

        public final Builder password(String password) {
            this.password = password;
            return this;
        }

        @Override
        public final WithdrawPasswordRequest build() {
            // A non-null password is the only condition, so an empty string passes.
            if (this.password != null) {
                return new WithdrawPasswordRequest(this.password, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(this.password, "password");
        }
    }

    private static final class ProtoAdapter_WithdrawPasswordRequest extends ProtoAdapter<WithdrawPasswordRequest> {
        ProtoAdapter_WithdrawPasswordRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, WithdrawPasswordRequest.class);
        }

        @Override
        public final void encode(ProtoWriter protoWriter, WithdrawPasswordRequest withdrawPasswordRequest) throws IOException {
            // There is no null check here, because Builder.build guarantees password is set for
            // built instances.
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, withdrawPasswordRequest.password);
            protoWriter.writeBytes(withdrawPasswordRequest.unknownFields());
        }

        @Override
        public final WithdrawPasswordRequest decode(ProtoReader protoReader) throws IOException {
            com.obririx.api.business.protobuf.WithdrawPasswordRequest.Builder builder = new com.obririx.api.business.protobuf.WithdrawPasswordRequest.Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    // endMessage precedes build, and build throws if tag 1 never appeared, so the
                    // whole decode fails.
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                    builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                } else {
                    builder.password(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }

        @Override
        public final int encodedSize(WithdrawPasswordRequest withdrawPasswordRequest) {
            // Example: a password of 8 ASCII characters costs 1 tag byte, 1 length byte and 8 data
            // bytes, 10 in all, plus unknown-field bytes.
            int size = ProtoAdapter.STRING.encodedSizeWithTag(1, withdrawPasswordRequest.password) + withdrawPasswordRequest.unknownFields().size();
            return size;
        }

        @Override
        public final WithdrawPasswordRequest redact(WithdrawPasswordRequest withdrawPasswordRequest) {
            com.obririx.api.business.protobuf.WithdrawPasswordRequest.Builder newBuilder = withdrawPasswordRequest.newBuilder();
            // password is not marked redacted, so redact keeps its value and removes only unknown
            // fields.
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.password = this.password;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public WithdrawPasswordRequest(String password) {
        this(password, ByteString.EMPTY);
    }

    public WithdrawPasswordRequest(String password, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.password = password;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WithdrawPasswordRequest)) {
            return false;
        }
        WithdrawPasswordRequest withdrawPasswordRequest = (WithdrawPasswordRequest) obj;
        // password is compared with equals directly, which relies on this instance's password
        // being non-null, as build guarantees.
        return unknownFields().equals(withdrawPasswordRequest.unknownFields()) && this.password.equals(withdrawPasswordRequest.password);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // The hash is the unknownFields hash times 37 plus the password's hash, cached in the
            // inherited field; a result of 0 is recomputed on each call.
            result = (unknownFields().hashCode() * 37) + this.password.hashCode();
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        // This uses the same prefix trick as the other messages: the leading ", " is replaced by
        // "WithdrawPasswordRequest{" before the closing brace is added.
        return new StringBuilder().append(", password=").append(this.password).replace(0, 2, "WithdrawPasswordRequest{").append('}').toString();
    }
}

/*
 * Holds an immutable request carrying one required 64-bit id, uid, at tag 1, and converts it to
 * and from the protobuf wire format through the Wire library. build() refuses a missing uid, so
 * decoding input that lacks tag 1 ends in an exception. The adapter writes uid on every encode and
 * keeps other tags as unknown-field bytes. equals, hashCode, toString and encode read uid without
 * null checks and rely on it having been set.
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

public final class GetUserInfoRequest extends Message<GetUserInfoRequest, GetUserInfoRequest.Builder> {
    public static final ProtoAdapter<GetUserInfoRequest> ADAPTER = new ProtoAdapter_GetUserInfoRequest();
    /**
     * Not substituted for a missing uid; build() throws instead.
     */
    public static final Long DEFAULT_UID = Long.valueOf(0);
    private static final long serialVersionUID = 0;
    /**
     * The REQUIRED label matches the check in build().
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long uid;

    public GetUserInfoRequest(Long uid) {
        this(uid, ByteString.EMPTY);
    }

    /**
     * The constructors do not check uid; only build() enforces its presence.
     */
    public GetUserInfoRequest(Long uid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = this.uid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetUserInfoRequest)) {
            return false;
        }
        GetUserInfoRequest getUserInfoRequest = (GetUserInfoRequest) obj;
        // Unknown-field bytes are compared as well as uid.
        return unknownFields().equals(getUserInfoRequest.unknownFields()) && this.uid.equals(getUserInfoRequest.uid);
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The hash is unknownHash*37 + uid.hashCode(); uid 7 hashes to 7, giving u*37 + 7. It is
        // cached with 0 meaning unset.
        result = (unknownFields().hashCode() * 37) + this.uid.hashCode();
        this.hashCode = result;
        return result;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(", uid=");
        // uid is always printed; uid 42 yields GetUserInfoRequest{uid=42}.
        stringBuilder.append(this.uid);
        StringBuilder replace = stringBuilder.replace(0, 2, "GetUserInfoRequest{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GetUserInfoRequest extends ProtoAdapter<GetUserInfoRequest> {
        ProtoAdapter_GetUserInfoRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GetUserInfoRequest.class);
        }

        public final int encodedSize(GetUserInfoRequest getUserInfoRequest) {
            // Tag byte plus varint: uid 42 takes 2 bytes and uid 200 takes 3, before the
            // unknown-field length is added.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, getUserInfoRequest.uid) + getUserInfoRequest.unknownFields().size();
        }

        public final void encode(ProtoWriter protoWriter, GetUserInfoRequest getUserInfoRequest) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, getUserInfoRequest.uid);
            protoWriter.writeBytes(getUserInfoRequest.unknownFields());
        }

        public final GetUserInfoRequest decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag != -1) {
                    // Tags other than 1 are kept raw as unknown fields.
                    if (nextTag != 1) {
                        FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                        builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                    } else {
                        // A repeated tag 1 overwrites, so the last value wins.
                        builder.uid(ProtoAdapter.INT64.decode(protoReader));
                    }
                } else {
                    protoReader.endMessage(beginMessage);
                    // Throws here if tag 1 never appeared.
                    return builder.build();
                }
            }
        }

        public final GetUserInfoRequest redact(GetUserInfoRequest getUserInfoRequest) {
            // Only unknown fields are removed; uid is kept.
            Builder newBuilder = getUserInfoRequest.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetUserInfoRequest, Builder> {
        public Long uid;

        public final Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        public final GetUserInfoRequest build() {
            if (this.uid != null) {
                return new GetUserInfoRequest(this.uid, super.buildUnknownFields());
            }
            // Internal.missingRequiredFields builds an exception naming the absent field, which is
            // thrown instead of returning a message with a null uid.
            throw Internal.missingRequiredFields(this.uid, "uid");
        }
    }
}

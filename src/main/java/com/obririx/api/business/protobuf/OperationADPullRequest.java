/*
 * Defines an immutable Wire protobuf message whose only required field is the int32 lastId, with
 * an optional int64 lastPullTime and string extendedInfo. Values are made through the Builder,
 * whose build() rejects a null lastId, or decoded by ADAPTER, which collects tags into a Builder
 * and builds it at the end of the message. Encoding always writes lastId, writes the optional
 * fields only when set, and then appends any unknown fields held over from decoding.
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

public final class OperationADPullRequest extends Message<OperationADPullRequest, OperationADPullRequest.Builder> {
    /**
     * The adapter is passed to the superclass in the constructor, so serialization of every
     * instance goes through the nested adapter.
     */
    public static final ProtoAdapter<OperationADPullRequest> ADAPTER = new ProtoAdapter_OperationADPullRequest();
    public static final Integer DEFAULT_LASTID = 0;
    /**
     * build() and decode never apply these defaults, so a missing lastPullTime or extendedInfo
     * reads as null.
     */
    public static final Long DEFAULT_LASTPULLTIME = 0L;
    public static final String DEFAULT_EXTENDEDINFO = "";
    private static final long serialVersionUID = 0;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer lastId;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long lastPullTime;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String extendedInfo;

    public OperationADPullRequest(Integer lastId, Long lastPullTime, String extendedInfo) {
        this(lastId, lastPullTime, extendedInfo, ByteString.EMPTY);
    }

    public OperationADPullRequest(Integer lastId, Long lastPullTime, String extendedInfo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.lastId = lastId;
        this.lastPullTime = lastPullTime;
        this.extendedInfo = extendedInfo;
    }

    public final OperationADPullRequest.Builder newBuilder() {
        OperationADPullRequest.Builder builder = new OperationADPullRequest.Builder();
        builder.lastId = this.lastId;
        builder.lastPullTime = this.lastPullTime;
        builder.extendedInfo = this.extendedInfo;
        // Unknown-field bytes are carried into the builder, so a modified copy still re-encodes
        // them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OperationADPullRequest)) {
            return false;
        } else {
            OperationADPullRequest o = (OperationADPullRequest) other;
            // lastId is compared with plain equals because build() never lets it be null; the
            // optional fields go through the null-safe Internal.equals.
            return this.unknownFields().equals(o.unknownFields()) && this.lastId.equals(o.lastId) && Internal.equals(this.lastPullTime, o.lastPullTime) && Internal.equals(this.extendedInfo, o.extendedInfo);
        }
    }

    public final int hashCode() {
        // The cached value lives in the inherited hashCode field; a computed result of 0 cannot be
        // told apart from "not computed" and is simply recalculated.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.lastId.hashCode();
            // If the unknown fields hash to 0 and lastId is 3, the running value is 3 here, and a
            // null lastPullTime makes it 3*37+0 = 111.
            result = result * 37 + (this.lastPullTime != null ? this.lastPullTime.hashCode() : 0);
            result = result * 37 + (this.extendedInfo != null ? this.extendedInfo.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The leading ", " is later overwritten by the class prefix, so a lastId of 4 alone gives
        // OperationADPullRequest{lastId=4}.
        builder.append(", lastId=");
        builder.append(this.lastId);
        if (this.lastPullTime != null) {
            builder.append(", lastPullTime=");
            builder.append(this.lastPullTime);
        }

        if (this.extendedInfo != null) {
            builder.append(", extendedInfo=");
            builder.append(this.extendedInfo);
        }

        return builder.replace(0, 2, "OperationADPullRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_OperationADPullRequest extends ProtoAdapter<OperationADPullRequest> {
        ProtoAdapter_OperationADPullRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, OperationADPullRequest.class);
        }

        public final int encodedSize(OperationADPullRequest value) {
            // Mirrors encode; for example, lastId 4 and lastPullTime 1000 give 2 bytes plus 3
            // bytes (a key and a two-byte varint), plus the raw unknown-field length.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.lastId) + (value.lastPullTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.lastPullTime) : 0) + (value.extendedInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.extendedInfo) : 0) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, OperationADPullRequest value) throws IOException {
            // Under int32 encoding a negative lastId is written as a ten-byte varint, so sizes
            // grow sharply for negative values.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.lastId);
            if (value.lastPullTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 2, value.lastPullTime);
            }

            if (value.extendedInfo != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.extendedInfo);
            }

            // Unknown fields go last, after tags 1 to 3.
            writer.writeBytes(value.unknownFields());
        }

        public final OperationADPullRequest decode(ProtoReader reader) throws IOException {
            OperationADPullRequest.Builder builder = new OperationADPullRequest.Builder();
            // beginMessage returns a token that endMessage needs once nextTag signals the end of
            // this message with -1.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    // This throws if tag 1 never appeared, since build() requires lastId.
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.lastId(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.lastPullTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 3:
                        builder.extendedInfo(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire type and
                        // kept, so re-encoding reproduces it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public final OperationADPullRequest redact(OperationADPullRequest value) {
            // Only the unknown fields are dropped; the known values, including extendedInfo, are
            // kept as they were.
            OperationADPullRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<OperationADPullRequest, OperationADPullRequest.Builder> {
        public Integer lastId;
        public Long lastPullTime;
        public String extendedInfo;

        public Builder() {
        }

        public final OperationADPullRequest.Builder lastId(Integer lastId) {
            this.lastId = lastId;
            return this;
        }

        public final OperationADPullRequest.Builder lastPullTime(Long lastPullTime) {
            this.lastPullTime = lastPullTime;
            return this;
        }

        public final OperationADPullRequest.Builder extendedInfo(String extendedInfo) {
            this.extendedInfo = extendedInfo;
            return this;
        }

        public final OperationADPullRequest build() {
            // Only lastId is checked; the optional fields may be null and are passed through, with
            // null meaning absent on the wire.
            if (this.lastId != null) {
                return new OperationADPullRequest(this.lastId, this.lastPullTime, this.extendedInfo, this.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.lastId, "lastId");
            }
        }
    }
}

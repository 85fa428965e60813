/*
 * Holds the reply to a schedule reception: an optional nested ScheduleReceiver and an optional
 * remark string. Like its sibling request type it pairs an immutable value with a Builder and a
 * ProtoAdapter. The adapter hands the receiver field to ScheduleReceiver.ADAPTER for sizing,
 * encoding, decoding and redaction. Unknown tags are carried through decode and encode and cleared
 * by redact.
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

public final class ScheduleReceptionResponse extends Message<ScheduleReceptionResponse, ScheduleReceptionResponse.Builder> {
    public static final ProtoAdapter<ScheduleReceptionResponse> ADAPTER = new ProtoAdapter_ScheduleReceptionResponse();
    public static final String DEFAULT_REMARK = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag 1 is a nested message, written length-delimited through ScheduleReceiver's own adapter,
     * and it is null when absent.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.ScheduleReceiver#ADAPTER", tag = 1)
    public final ScheduleReceiver receiver;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String remark;

    public ScheduleReceptionResponse(ScheduleReceiver receiver, String remark) {
        this(receiver, remark, ByteString.EMPTY);
    }

    public ScheduleReceptionResponse(ScheduleReceiver receiver, String remark, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.receiver = receiver;
        this.remark = remark;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.receiver = this.receiver;
        builder.remark = this.remark;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ScheduleReceptionResponse)) {
            return false;
        }
        ScheduleReceptionResponse o = (ScheduleReceptionResponse) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(this.receiver, o.receiver)
                && Internal.equals(this.remark, o.remark);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // The fold starts from the unknown-field hash and does h = h * 37 + fieldHash for
        // receiver, then remark, with null counting as 0. That gives (u * 37 + receiverHash) * 37
        // + remarkHash. The result is cached the same way as in the request type, so a hash of 0
        // is recomputed each call.
        int result2 = (37 * (((unknownFields().hashCode() * 37) + (this.receiver != null ? this.receiver.hashCode() : 0))))
                + (this.remark != null ? this.remark.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.receiver != null) {
            builder.append(", receiver=").append(this.receiver);
        }
        if (this.remark != null) {
            builder.append(", remark=").append(this.remark);
        }
        // With only remark "ok" set the output is ScheduleReceptionResponse{remark=ok}. The
        // receiver part uses the nested message's own toString.
        return builder.replace(0, 2, "ScheduleReceptionResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_ScheduleReceptionResponse extends ProtoAdapter<ScheduleReceptionResponse> {
        ProtoAdapter_ScheduleReceptionResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, ScheduleReceptionResponse.class);
        }

        @Override
        public final int encodedSize(ScheduleReceptionResponse value) {
            // The receiver term covers its key, its length prefix and its nested size. The remark
            // "ok" adds one key byte, one length byte and two content bytes, 4 in all. Both terms
            // skip null exactly as encode does, so the size and the written bytes stay equal.
            return (value.receiver != null ? ScheduleReceiver.ADAPTER.encodedSizeWithTag(1, value.receiver) : 0)
                    + (value.remark != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.remark) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ScheduleReceptionResponse value) throws IOException {
            // Known fields go out in tag order 1 then 2, and the raw unknown bytes follow. A
            // decoded message that carried unknown tags therefore re-encodes with them at the end.
            if (value.receiver != null) {
                ScheduleReceiver.ADAPTER.encodeWithTag(writer, 1, value.receiver);
            }
            if (value.remark != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.remark);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final ScheduleReceptionResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // A repeated tag 1 replaces the earlier receiver in the builder; the two
                        // are not combined.
                        builder.receiver(ScheduleReceiver.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.remark(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are kept with their encoding so they survive a decode
                        // and re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final ScheduleReceptionResponse redact(ScheduleReceptionResponse value) {
            Builder builder = value.newBuilder();
            // Redaction reaches into the nested receiver so its own rules apply. The null check
            // skips that call when no receiver is set, and remark is kept unchanged.
            if (builder.receiver != null) {
                builder.receiver = ScheduleReceiver.ADAPTER.redact(builder.receiver);
            }
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ScheduleReceptionResponse, Builder> {
        public ScheduleReceiver receiver;
        public String remark;

        public final Builder receiver(ScheduleReceiver receiver) {
            this.receiver = receiver;
            return this;
        }

        public final Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        @Override
        public final ScheduleReceptionResponse build() {
            // Fields left unset stay null. No field is required, so build succeeds even on an
            // empty builder.
            return new ScheduleReceptionResponse(this.receiver, this.remark, super.buildUnknownFields());
        }
    }
}

/*
 * Holds an immutable message of two optional strings, realName at tag 1 and cardNo at tag 2, and
 * converts it to and from protocol buffer bytes. The nested adapter sizes, writes, reads and
 * redacts instances. When reading, it fills a fresh Builder field by field and ends with build().
 * A null field counts as absent and is skipped when encoding, sizing and printing. Unrecognised
 * tags are kept as unknown fields and written back after the known ones, so they survive a round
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

public final class GuideCertificationRequest extends Message<GuideCertificationRequest, GuideCertificationRequest.Builder> {
    public static final ProtoAdapter<GuideCertificationRequest> ADAPTER = new ProtoAdapter_GuideCertificationRequest();
    private static final long serialVersionUID = 0;
    public static final String DEFAULT_CARDNO = "";
    public static final String DEFAULT_REALNAME = "";
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String realName;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String cardNo;

    public GuideCertificationRequest(String realName, String cardNo) {
        this(realName, cardNo, ByteString.EMPTY);
    }

    public GuideCertificationRequest(String realName, String cardNo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.realName = realName;
        this.cardNo = cardNo;
    }

    @Override
    public final GuideCertificationRequest.Builder newBuilder() {
        // Copies both fields and the unknown fields, so building the untouched builder gives a
        // message equal to this one.
        GuideCertificationRequest.Builder builder = new GuideCertificationRequest.Builder();
        builder.realName = this.realName;
        builder.cardNo = this.cardNo;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GuideCertificationRequest)) {
            return false;
        } else {
            GuideCertificationRequest o = (GuideCertificationRequest)other;
            // Unknown fields count toward equality, so two messages with the same realName and
            // cardNo but different extra tags still compare unequal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.realName, o.realName) && Internal.equals(this.cardNo, o.cardNo);
        }
    }

    public final int hashCode() {
        // The hash is cached in the inherited field, with 0 meaning not yet computed; the fields
        // are final, so a cached value stays valid.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.realName != null ? this.realName.hashCode() : 0);
            result = result * 37 + (this.cardNo != null ? this.cardNo.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.realName != null) {
            builder.append(", realName=").append(this.realName);
        }

        if (this.cardNo != null) {
            builder.append(", cardNo=").append(this.cardNo);
        }

        // Each field is appended with a leading ", " and the first two characters are then swapped
        // for the prefix. With realName "A" and cardNo null, ", realName=A" becomes
        // "GuideCertificationRequest{realName=A}", and two nulls give
        // "GuideCertificationRequest{}".
        return builder.replace(0, 2, "GuideCertificationRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_GuideCertificationRequest extends ProtoAdapter<GuideCertificationRequest> {
        ProtoAdapter_GuideCertificationRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideCertificationRequest.class);
        }

        public final int encodedSize(GuideCertificationRequest value) {
            // Must match what encode writes; for realName "abc" alone it is 1 key byte + 1 length
            // byte + 3 bytes = 5.
            return (value.realName != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.realName) : 0) + (value.cardNo != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.cardNo) : 0) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, GuideCertificationRequest value) throws IOException {
            if (value.realName != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.realName);
            }

            if (value.cardNo != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cardNo);
            }

            writer.writeBytes(value.unknownFields());
        }

        public final GuideCertificationRequest decode(ProtoReader reader) throws IOException {
            GuideCertificationRequest.Builder builder = new GuideCertificationRequest.Builder();
            // endMessage needs the token from beginMessage to close this message's bounds, and
            // nextTag returns -1 once those bounds are reached.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        builder.realName(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.cardNo(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unknown tags are decoded by their wire type and kept on the builder so
                        // encode can write them back unchanged.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public final GuideCertificationRequest redact(GuideCertificationRequest value) {
            // Only unknown fields are dropped; both strings are kept.
            GuideCertificationRequest.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuideCertificationRequest, GuideCertificationRequest.Builder> {
        public String realName;
        public String cardNo;

        public final GuideCertificationRequest.Builder realName(String realName) {
            this.realName = realName;
            return this;
        }

        public final GuideCertificationRequest.Builder cardNo(String cardNo) {
            this.cardNo = cardNo;
            return this;
        }

        public final GuideCertificationRequest build() {
            // No field is required, so build accepts nulls.
            return new GuideCertificationRequest(this.realName, this.cardNo, super.buildUnknownFields());
        }
    }
}

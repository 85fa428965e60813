/*
 * Defines the reply to an order state change, which carries two optional strings: tips and imTips.
 * Neither field is required, so Builder.build() always succeeds, and a message with both fields
 * null is valid. Such a message encodes to nothing beyond any preserved unknown bytes. The nested
 * adapter writes each string only when it is non-null, reads tags 1 and 2 back into a Builder, and
 * keeps any other tags as unknown bytes for re-encoding. newBuilder() gives an editable copy of an
 * immutable instance.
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

/**
 * 变更订单状态返回
 */
public final class ChangeOrderStateResponse extends Message<ChangeOrderStateResponse, ChangeOrderStateResponse.Builder> {
    /**
     * One codec shared by every instance: each constructor passes it to the Message superclass,
     * which uses it for serialization.
     */
    public static final ProtoAdapter<ChangeOrderStateResponse> ADAPTER = new ProtoAdapter_ChangeOrderStateResponse();
    public static final String DEFAULT_TIPS = "";
    public static final String DEFAULT_IMTIPS = "";
    private static final long serialVersionUID = 0L;
    /**
     * Optional field: null means absent, which is distinct from an empty string in encoding,
     * equality and toString.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String tips;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String imTips;

    public ChangeOrderStateResponse(String tips, String imTips) {
        this(tips, imTips, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of unrecognised fields, so decoding and re-encoding a
     * reply keeps them intact.
     */
    public ChangeOrderStateResponse(String tips, String imTips, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.tips = tips;
        this.imTips = imTips;
    }

    @Override
    public final Builder newBuilder() {
        // Copies both strings and the unknown bytes, so a modified copy still carries any
        // unrecognised fields.
        Builder builder = new Builder();
        builder.tips = this.tips;
        builder.imTips = this.imTips;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ChangeOrderStateResponse)) {
            return false;
        } else {
            ChangeOrderStateResponse response = (ChangeOrderStateResponse) other;
            // Both fields may be null, so both go through Internal.equals, which counts two nulls
            // as equal. Unknown bytes also take part in equality.
            return this.unknownFields().equals(response.unknownFields()) && Internal.equals(this.tips, response.tips) && Internal.equals(this.imTips, response.imTips);
        }
    }

    @Override
    public final int hashCode() {
        // Cached in the superclass field, with 0 meaning not yet computed. A null field adds 0, so
        // a reply with both fields null and no unknown bytes folds to (0*37+0)*37+0 = 0 and is
        // recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = (result * 37 + (this.tips != null ? this.tips.hashCode() : 0)) * 37 + (this.imTips != null ? this.imTips.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part begins with ", " before the prefix replaces the first two characters. With
        // both fields null the builder is empty, and replace clamps its end to the length 0, so
        // the result is "ChangeOrderStateResponse{}".
        if (this.tips != null) {
            builder.append(", tips=").append(this.tips);
        }

        if (this.imTips != null) {
            builder.append(", imTips=").append(this.imTips);
        }

        return builder.replace(0, 2, "ChangeOrderStateResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_ChangeOrderStateResponse extends ProtoAdapter<ChangeOrderStateResponse> {
        ProtoAdapter_ChangeOrderStateResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, ChangeOrderStateResponse.class);
        }

        @Override
        public final int encodedSize(ChangeOrderStateResponse response) {
            // Must match encode(): each null field adds 0 bytes, and so a reply with nothing set
            // and no unknown bytes has size 0.
            return (response.tips != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, response.tips) : 0) + (response.imTips != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, response.imTips) : 0) + response.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ChangeOrderStateResponse response) throws IOException {
            if (response.tips != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, response.tips);
            }

            if (response.imTips != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, response.imTips);
            }

            // Unknown bytes are appended after the known fields, in the form they were read.
            writer.writeBytes(response.unknownFields());
        }

        @Override
        public final ChangeOrderStateResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage opens the scope. nextTag yields -1 once its bytes are consumed, and the
            // loop then ends through endMessage and build().
            long token = reader.beginMessage();

            while (true) {
                int tag;
                // One field is handled per pass. A repeated tag overwrites the earlier value,
                // because the setters simply assign.
                if ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            builder.tips(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.imTips(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognised tags are read raw using the encoding their key declares
                            // and kept as unknown fields.
                            FieldEncoding encoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public final ChangeOrderStateResponse redact(ChangeOrderStateResponse response) {
            // Nothing is marked redacted, so only the unknown bytes are dropped and both strings
            // survive.
            Builder builder = response.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The fields are public so newBuilder() can copy into them directly. The setters return this
     * for chaining.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ChangeOrderStateResponse, Builder> {
        public String tips;
        public String imTips;

        public Builder() {
        }

        public final Builder tips(String tips) {
            this.tips = tips;
            return this;
        }

        public final Builder imTips(String imTips) {
            this.imTips = imTips;
            return this;
        }

        @Override
        public final ChangeOrderStateResponse build() {
            // There is no required field, so this never throws, and unset fields simply stay null.
            return new ChangeOrderStateResponse(this.tips, this.imTips, super.buildUnknownFields());
        }
    }
}

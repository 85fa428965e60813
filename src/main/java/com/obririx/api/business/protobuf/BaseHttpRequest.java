/*
 * Protobuf request envelope built on the Wire runtime, with five optional fields (string tag 1,
 * bytes tag 2, int64 tag 3, strings tags 4 and 5) plus any unrecognized fields kept as raw bytes.
 * Instances are immutable. The nested Builder collects values, and build passes them, together
 * with the buffered unknown fields, to the full constructor. The private adapter encodes the
 * non-null fields in tag order followed by the unknown bytes, and decodes by looping over tags
 * into a fresh Builder. newBuilder copies a message back into a Builder, which redact uses to
 * strip the unknown fields.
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

public final class BaseHttpRequest extends Message<BaseHttpRequest, BaseHttpRequest.Builder> {
    /**
     * Single adapter for all encoding and decoding of this type; it is handed to the superclass
     * constructor so the inherited Message methods use it.
     */
    public static final ProtoAdapter<BaseHttpRequest> ADAPTER = new ProtoAdapter_BaseHttpRequest();
    /**
     * Proto defaults for each field; nothing in this class substitutes them for null, so a field
     * absent on the wire stays null.
     */
    public static final String DEFAULT_CLIENTINFO = "";
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_DISTINCTID = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String clientInfo;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 2)
    public final ByteString data;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long userId;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String token;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String distinctId;

    /**
     * Passes ByteString.EMPTY as the unknown-field bytes.
     */
    public BaseHttpRequest(String clientInfo, ByteString data, Long userId, String token, String distinctId) {
        this(clientInfo, data, userId, token, distinctId, ByteString.EMPTY);
    }

    /**
     * Stores each value as given, null included; a null field counts as absent and is skipped by
     * encode, encodedSize and toString.
     */
    public BaseHttpRequest(String clientInfo, ByteString data, Long userId, String token, String distinctId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.clientInfo = clientInfo;
        this.data = data;
        this.userId = userId;
        this.token = token;
        this.distinctId = distinctId;
    }

    /**
     * Copies every field and the unknown-field bytes, so calling build() on the result gives a
     * message equal to this one; redact depends on this copy.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.clientInfo = this.clientInfo;
        builder.data = this.data;
        builder.userId = this.userId;
        builder.token = this.token;
        builder.distinctId = this.distinctId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Equal only when the unknown-field bytes and all five fields match; Internal.equals treats
     * two nulls as equal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BaseHttpRequest)) {
            return false;
        }
        BaseHttpRequest o = (BaseHttpRequest) other;
        return unknownFields().equals(o.unknownFields()) && Internal.equals(this.clientInfo, o.clientInfo) && Internal.equals(this.data, o.data) && Internal.equals(this.userId, o.userId) && Internal.equals(this.token, o.token) && Internal.equals(this.distinctId, o.distinctId);
    }

    /**
     * Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a
     * message whose real hash is 0 is recomputed on each call with the same result. Folds the
     * unknown fields, then each field in tag order, as h = h*37 + fieldHash, with null adding 0.
     * For example, with all fields null the result is unknownFields().hashCode() * 37^5, with int
     * overflow wrapping.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i = 0;
        int hashCode = (((((((((unknownFields().hashCode() * 37) + (this.clientInfo != null ? this.clientInfo.hashCode() : 0)) * 37) + (this.data != null ? this.data.hashCode() : 0)) * 37) + (this.userId != null ? this.userId.hashCode() : 0)) * 37) + (this.token != null ? this.token.hashCode() : 0)) * 37) + (this.distinctId != null ? this.distinctId.hashCode() : i);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Each present field is appended with a leading ", ", and the replace swaps those first two
     * characters for the prefix. For example, ", clientInfo=a" becomes
     * "BaseHttpRequest{clientInfo=a}". If every field is null the builder is empty, replace simply
     * inserts the prefix, and the result is "BaseHttpRequest{}".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.clientInfo != null) {
            sb.append(", clientInfo=");
            sb.append(this.clientInfo);
        }
        if (this.data != null) {
            sb.append(", data=");
            sb.append(this.data);
        }
        if (this.userId != null) {
            sb.append(", userId=");
            sb.append(this.userId);
        }
        if (this.token != null) {
            sb.append(", token=");
            sb.append(this.token);
        }
        if (this.distinctId != null) {
            sb.append(", distinctId=");
            sb.append(this.distinctId);
        }
        StringBuilder replace = sb.replace(0, 2, "BaseHttpRequest{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_BaseHttpRequest extends ProtoAdapter<BaseHttpRequest> {
        ProtoAdapter_BaseHttpRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, BaseHttpRequest.class);
        }

        /**
         * Must total exactly what encode writes: the tagged size of each non-null field, under the
         * same null checks, plus the raw unknown bytes.
         */
        public int encodedSize(BaseHttpRequest value) {
            int i = 0;
            int encodedSizeWithTag = (value.clientInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.clientInfo) : 0) + (value.data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data) : 0) + (value.userId != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.userId) : 0) + (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.token) : 0);
            if (value.distinctId != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(5, value.distinctId);
            }
            return encodedSizeWithTag + i + value.unknownFields().size();
        }

        /**
         * Writes the non-null fields in tag order 1 to 5, then the unknown-field bytes unchanged,
         * so tags this class does not know survive a decode followed by an encode.
         */
        public void encode(ProtoWriter writer, BaseHttpRequest value) throws IOException {
            if (value.clientInfo != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.clientInfo);
            }
            if (value.data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data);
            }
            if (value.userId != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.userId);
            }
            if (value.token != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.token);
            }
            if (value.distinctId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.distinctId);
            }
            writer.writeBytes(value.unknownFields());
        }

        public BaseHttpRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is needed by endMessage to close this message's scope;
            // nextTag returns -1 once the message's bytes are used up.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                } else if (tag != 1) {
                    if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                if (tag != 5) {
                                    // Any other tag is read with the raw adapter for its wire
                                    // encoding and stored as an unknown field, which encode later
                                    // writes back out.
                                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                                    builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                                } else {
                                    builder.distinctId(ProtoAdapter.STRING.decode(reader));
                                }
                            } else {
                                builder.token(ProtoAdapter.STRING.decode(reader));
                            }
                        } else {
                            builder.userId(ProtoAdapter.INT64.decode(reader));
                        }
                    } else {
                        builder.data(ProtoAdapter.BYTES.decode(reader));
                    }
                } else {
                    builder.clientInfo(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        /**
         * Drops only the unknown fields; all five declared fields, token included, are kept
         * because none is annotated as redacted.
         */
        public BaseHttpRequest redact(BaseHttpRequest value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable, chainable holder whose public fields can also be set directly, as newBuilder does.
     * No field is required, so build never fails for missing values.
     */
    public static final class Builder extends Message.Builder<BaseHttpRequest, Builder> {
        public String clientInfo;
        public ByteString data;
        public String distinctId;
        public String token;
        public Long userId;

        public Builder clientInfo(String clientInfo) {
            this.clientInfo = clientInfo;
            return this;
        }

        public Builder data(ByteString data) {
            this.data = data;
            return this;
        }

        public Builder userId(Long userId) {
            this.userId = userId;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder distinctId(String distinctId) {
            this.distinctId = distinctId;
            return this;
        }

        /**
         * Passes the unknown fields gathered through addUnknownField and addUnknownFields along
         * with the current field values.
         */
        public BaseHttpRequest build() {
            return new BaseHttpRequest(this.clientInfo, this.data, this.userId, this.token, this.distinctId, super.buildUnknownFields());
        }
    }
}

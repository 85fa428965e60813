/*
 * Protobuf message, built on Wire, that returns an expiration time and three credential strings:
 * an access key id, an access key secret and a security token. Every field is optional, so
 * Builder.build never rejects input and any field may be null. The shared ADAPTER writes only the
 * non-null fields, in tag order 1 to 4, followed by unknown bytes, and decode fills a fresh
 * Builder tag by tag. newBuilder copies an instance for editing, and hashCode caches its result in
 * the inherited hashCode field.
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

public final class OssTokenResponse extends Message<OssTokenResponse, OssTokenResponse.Builder> {
    /**
     * Codec shared by all instances and handed to Message by the constructor.
     */
    public static final ProtoAdapter<OssTokenResponse> ADAPTER = new ProtoAdapter_OssTokenResponse();
    /**
     * Schema defaults; an absent field decodes as null, not as these values.
     */
    public static final String DEFAULT_ACCESSKEYID = "";
    public static final String DEFAULT_ACCESSKEYSECRET = "";
    public static final String DEFAULT_SECURITYTOKEN = "";
    private static final long serialVersionUID = 0;
    public static final Long DEFAULT_EXPIRATIONTIME = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String accessKeyId;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String accessKeySecret;

    /**
     * Tag 1, int64; declared after the strings but encoded first, because encode follows tag
     * order.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long expirationTime;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String securityToken;

    public OssTokenResponse(Long expirationTime2, String accessKeyId2, String accessKeySecret2, String securityToken2) {
        this(expirationTime2, accessKeyId2, accessKeySecret2, securityToken2, ByteString.EMPTY);
    }

    /**
     * Keeps the given unknown bytes so a decoded message can be re-encoded with them; no field is
     * checked.
     */
    public OssTokenResponse(Long expirationTime2, String accessKeyId2, String accessKeySecret2, String securityToken2, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.expirationTime = expirationTime2;
        this.accessKeyId = accessKeyId2;
        this.accessKeySecret = accessKeySecret2;
        this.securityToken = securityToken2;
    }

    /**
     * Copies all four fields and the unknown bytes, so newBuilder().build() gives an equal
     * message.
     */
    public final OssTokenResponse.Builder newBuilder() {
        OssTokenResponse.Builder builder = new OssTokenResponse.Builder();
        builder.expirationTime = this.expirationTime;
        builder.accessKeyId = this.accessKeyId;
        builder.accessKeySecret = this.accessKeySecret;
        builder.securityToken = this.securityToken;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OssTokenResponse)) {
            return false;
        }
        OssTokenResponse o = (OssTokenResponse) other;
        // All four fields go through Internal.equals, so a null matches only null; the unknown
        // bytes must match as well.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.expirationTime, o.expirationTime) && Internal.equals(this.accessKeyId, o.accessKeyId) && Internal.equals(this.accessKeySecret, o.accessKeySecret) && Internal.equals(this.securityToken, o.securityToken)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Same 37-based fold as OrderShareSubscribeRequest, using 0 for each null field. When
            // the unknown bytes hash to u and every field is null, the result is u*37*37*37*37
            // with int wraparound. A computed 0 is not cached and is recomputed on each call.
            result = (((((((unknownFields().hashCode() * 37) + (this.expirationTime != null ? this.expirationTime.hashCode() : 0)) * 37) + (this.accessKeyId != null ? this.accessKeyId.hashCode() : 0)) * 37) + (this.accessKeySecret != null ? this.accessKeySecret.hashCode() : 0)) * 37) + (this.securityToken != null ? this.securityToken.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields appear. With expirationTime 5 alone the result is
        // OssTokenResponse{expirationTime=5}, and with nothing set, replace(0, 2, ...) on the
        // empty builder still yields OssTokenResponse{}.
        if (this.expirationTime != null) {
            builder.append(", expirationTime=");
            builder.append(this.expirationTime);
        }
        if (this.accessKeyId != null) {
            builder.append(", accessKeyId=");
            builder.append(this.accessKeyId);
        }
        if (this.accessKeySecret != null) {
            builder.append(", accessKeySecret=");
            builder.append(this.accessKeySecret);
        }
        if (this.securityToken != null) {
            builder.append(", securityToken=");
            builder.append(this.securityToken);
        }
        return builder.replace(0, 2, "OssTokenResponse{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<OssTokenResponse, OssTokenResponse.Builder> {
        public String accessKeyId;
        public String accessKeySecret;
        public Long expirationTime;
        public String securityToken;

        public final OssTokenResponse.Builder expirationTime(Long expirationTime2) {
            this.expirationTime = expirationTime2;
            return this;
        }

        public final OssTokenResponse.Builder accessKeyId(String accessKeyId2) {
            this.accessKeyId = accessKeyId2;
            return this;
        }

        public final OssTokenResponse.Builder accessKeySecret(String accessKeySecret2) {
            this.accessKeySecret = accessKeySecret2;
            return this;
        }

        public final OssTokenResponse.Builder securityToken(String securityToken2) {
            this.securityToken = securityToken2;
            return this;
        }

        public final OssTokenResponse build() {
            // There are no required fields, so build always succeeds and passes null fields
            // through unchanged.
            return new OssTokenResponse(this.expirationTime, this.accessKeyId, this.accessKeySecret, this.securityToken, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_OssTokenResponse extends ProtoAdapter<OssTokenResponse> {
        ProtoAdapter_OssTokenResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, OssTokenResponse.class);
        }

        public final int encodedSize(OssTokenResponse value) {
            // Adds each non-null field's tagged size and the length of the unknown bytes. It must
            // match what encode writes, and an all-null message with no unknown bytes sizes to 0.
            return (value.expirationTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.expirationTime) : 0) + (value.accessKeyId != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.accessKeyId) : 0) + (value.accessKeySecret != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.accessKeySecret) : 0) + (value.securityToken != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.securityToken) : 0) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, OssTokenResponse value) throws IOException {
            if (value.expirationTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.expirationTime);
            }
            if (value.accessKeyId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.accessKeyId);
            }
            if (value.accessKeySecret != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.accessKeySecret);
            }
            if (value.securityToken != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.securityToken);
            }
            // Unknown bytes go last, after the known tags.
            writer.writeBytes(value.unknownFields());
        }

        public final OssTokenResponse decode(ProtoReader reader) throws IOException {
            OssTokenResponse.Builder builder = new OssTokenResponse.Builder();
            // The token from beginMessage is handed to endMessage when nextTag returns -1 at the
            // end of this message.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    // A repeated tag calls the setter again, so the last value read wins.
                    switch (tag) {
                        case 1:
                            builder.expirationTime(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 2:
                            builder.accessKeyId(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.accessKeySecret(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.securityToken(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are read by their wire encoding and stored as
                            // unknown fields, which encode later writes back.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public final OssTokenResponse redact(OssTokenResponse value) {
            // Copies the message without its unknown bytes; all four declared fields are kept as
            // they are.
            OssTokenResponse.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

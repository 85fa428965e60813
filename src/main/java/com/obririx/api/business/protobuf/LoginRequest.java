/*
 * Immutable protobuf login request: a required LoginType plus three optional strings, with a
 * Builder and a binary adapter. To change a message, copy it into a Builder with newBuilder(), set
 * fields and call build(), which throws when loginType is null. The nested adapter sizes and
 * writes fields 1 to 4 in tag order, followed by any preserved unknown bytes. Its decode reads
 * tags in any order into a Builder, so the same required check applies to decoded input. equals
 * and hashCode also cover the unknown bytes.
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

public final class LoginRequest extends Message<LoginRequest, LoginRequest.Builder> {
    public static final ProtoAdapter<LoginRequest> ADAPTER = new ProtoAdapter_LoginRequest();

    private static final long serialVersionUID = 0L;

    /**
     * Absent fields decode to null; nothing in this class falls back to these defaults.
     */
    public static final LoginType DEFAULT_LOGINTYPE = LoginType.WECHAT;

    public static final String DEFAULT_WECHATCODE = "";

    public static final String DEFAULT_LOGINNAME = "";

    public static final String DEFAULT_PASSWORD = "";

    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.LoginType#ADAPTER",
            label = WireField.Label.REQUIRED
    )
    public final LoginType loginType;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String wechatCode;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String loginName;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String password;

    public LoginRequest(LoginType loginType, String wechatCode, String loginName, String password) {
        this(loginType, wechatCode, loginName, password, ByteString.EMPTY);
    }

    public LoginRequest(LoginType loginType, String wechatCode, String loginName, String password, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginType = loginType;
        this.wechatCode = wechatCode;
        this.loginName = loginName;
        this.password = password;
    }

    @Override
    public Builder newBuilder() {
        // Copies all fields and the unknown bytes, so build() on an untouched builder yields an
        // equal message.
        Builder builder = new Builder();
        builder.loginType = loginType;
        builder.wechatCode = wechatCode;
        builder.loginName = loginName;
        builder.password = password;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginRequest)) return false;
        LoginRequest o = (LoginRequest) other;
        // loginType is compared with equals() directly, relying on the non-null value that build()
        // guarantees; differing unknown bytes make two messages unequal.
        return unknownFields().equals(o.unknownFields())
                && loginType.equals(o.loginType)
                && Internal.equals(wechatCode, o.wechatCode)
                && Internal.equals(loginName, o.loginName)
                && Internal.equals(password, o.password);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache inherited from Message, where 0 means not yet computed, so a true
        // hash of 0 is recomputed on each call; each field is added after multiplying by 37, with
        // null counting as 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + loginType.hashCode();
            result = result * 37 + (wechatCode != null ? wechatCode.hashCode() : 0);
            result = result * 37 + (loginName != null ? loginName.hashCode() : 0);
            result = result * 37 + (password != null ? password.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", loginType=").append(loginType);
        if (wechatCode != null) builder.append(", wechatCode=").append(wechatCode);
        if (loginName != null) builder.append(", loginName=").append(loginName);
        if (password != null) builder.append(", password=").append(password);
        // Each field was appended behind ", "; replacing the first two characters turns ",
        // loginType=QQ" into "LoginRequest{loginType=QQ}".
        return builder.replace(0, 2, "LoginRequest{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LoginRequest, Builder> {
        public LoginType loginType;

        public String wechatCode;

        public String loginName;

        public String password;

        public Builder() {
        }

        public Builder loginType(LoginType loginType) {
            this.loginType = loginType;
            return this;
        }

        public Builder wechatCode(String wechatCode) {
            this.wechatCode = wechatCode;
            return this;
        }

        public Builder loginName(String loginName) {
            this.loginName = loginName;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        @Override
        public LoginRequest build() {
            // Only loginType is required; the optional strings may stay null.
            if (loginType == null) {
                throw Internal.missingRequiredFields(loginType, "loginType");
            }
            return new LoginRequest(loginType, wechatCode, loginName, password, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_LoginRequest extends ProtoAdapter<LoginRequest> {
        ProtoAdapter_LoginRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, LoginRequest.class);
        }

        @Override
        public int encodedSize(LoginRequest value) {
            // Must add exactly the fields encode() writes, under the same null checks, because the
            // size serves as the length prefix when the message is nested. Example: wechatCode
            // "abc" adds 5 bytes: 1 key byte, 1 length byte and 3 data bytes.
            int size = 0;
            size += LoginType.ADAPTER.encodedSizeWithTag(1, value.loginType);
            if (value.wechatCode != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.wechatCode);
            if (value.loginName != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.loginName);
            if (value.password != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.password);
            size += value.unknownFields().size();
            return size;
        }

        @Override
        public void encode(ProtoWriter writer, LoginRequest value) throws IOException {
            LoginType.ADAPTER.encodeWithTag(writer, 1, value.loginType);
            if (value.wechatCode != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wechatCode);
            if (value.loginName != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.loginName);
            if (value.password != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.password);
            // Unknown bytes follow the known fields, so their original position among the tags is
            // not kept.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LoginRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() gives -1 at the end of the message; a repeated tag is set again, so the
            // last value read wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: {
                        // A number outside LoginType's constants is kept as an unknown VARINT
                        // field so re-encoding reproduces it, but loginType stays null and build()
                        // below throws unless another tag 1 carried a known value. Example: input
                        // whose only tag 1 holds 9 fails to decode.
                        try {
                            builder.loginType(LoginType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: builder.wechatCode(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.loginName(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.password(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Tags other than 1 to 4 are read raw by their wire type and kept, so they
                        // survive a decode-encode round trip.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public LoginRequest redact(LoginRequest value) {
            // Drops only the unknown bytes; every declared field is copied unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

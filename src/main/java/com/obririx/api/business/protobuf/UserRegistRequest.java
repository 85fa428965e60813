/*
 * Wire protobuf message carrying a registration request: a RegistType, a login name and a password
 * are required (tags 1 to 3), while captcha and nickname are optional (tags 4 and 5).
 * Builder.build() enforces the three required fields. ADAPTER.decode fills a Builder from the wire
 * and then calls build(), so decoding input that lacks any required field throws. The adapter
 * writes required fields unconditionally, writes optional ones only when non-null, and then
 * appends retained unknown-field bytes. newBuilder() copies every field and the unknown fields
 * back into a Builder for editing.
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

public final class UserRegistRequest extends Message<UserRegistRequest, UserRegistRequest.Builder> {
    public static final ProtoAdapter<UserRegistRequest> ADAPTER = new ProtoAdapter_UserRegistRequest();
    /**
     * Proto defaults; decode leaves fields missing from the input null rather than applying these
     * values, and for the three required fields a null makes build() throw.
     */
    public static final String DEFAULT_CAPTCHA = "";
    public static final RegistType DEFAULT_REGISTTYPE = RegistType.REGIST_TYPE_EMAIL;
    public static final String DEFAULT_LOGINNAME = "";
    public static final String DEFAULT_PASSWORD = "";
    public static final String DEFAULT_NICKNAME = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.obririx.api.business.protobuf.RegistType#ADAPTER", label = WireField.Label.REQUIRED, tag = 1)
    public final RegistType registType;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String loginName;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 3)
    public final String password;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String captcha;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String nickname;

    public UserRegistRequest(RegistType registType, String loginName, String password, String captcha, String nickname) {
        // Convenience form that starts the message with no unknown fields.
        this(registType, loginName, password, captcha, nickname, ByteString.EMPTY);
    }

    public UserRegistRequest(RegistType registType, String loginName, String password, String captcha, String nickname, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.registType = registType;
        this.loginName = loginName;
        this.password = password;
        this.captcha = captcha;
        this.nickname = nickname;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.registType = this.registType;
        builder.loginName = this.loginName;
        builder.password = this.password;
        builder.captcha = this.captcha;
        builder.nickname = this.nickname;
        // Unknown fields are carried over so that a message rebuilt from this builder re-encodes
        // them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserRegistRequest)) {
            return false;
        }
        UserRegistRequest o = (UserRegistRequest) other;
        // Required fields are compared with plain equals and optional ones with the null-tolerant
        // Internal.equals; retained unknown bytes also take part.
        return unknownFields().equals(o.unknownFields()) && this.registType.equals(o.registType) && this.loginName.equals(o.loginName) && this.password.equals(o.password) && Internal.equals(this.captcha, o.captcha) && Internal.equals(this.nickname, o.nickname);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Combines the unknown fields and the five fields in tag order with multiplier 37; a null
        // captcha or nickname contributes 0.
        int computed = (((((((((unknownFields().hashCode() * 37) + this.registType.hashCode()) * 37) + this.loginName.hashCode()) * 37) + this.password.hashCode()) * 37) + (this.captcha != null ? this.captcha.hashCode() : 0)) * 37) + (this.nickname != null ? this.nickname.hashCode() : 0);
        this.hashCode = computed;
        return computed;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The three required fields are always printed, each with a leading ", " that the replace
        // below trims for the first entry; captcha and nickname appear only when non-null.
        builder.append(", registType=");
        builder.append(this.registType);
        builder.append(", loginName=");
        builder.append(this.loginName);
        builder.append(", password=");
        builder.append(this.password);
        if (this.captcha != null) {
            builder.append(", captcha=");
            builder.append(this.captcha);
        }
        if (this.nickname != null) {
            builder.append(", nickname=");
            builder.append(this.nickname);
        }
        StringBuilder result = builder.replace(0, 2, "UserRegistRequest{");
        result.append('}');
        return result.toString();
    }

    private static final class ProtoAdapter_UserRegistRequest extends ProtoAdapter<UserRegistRequest> {
        ProtoAdapter_UserRegistRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, UserRegistRequest.class);
        }

        @Override
        public final int encodedSize(UserRegistRequest value) {
            // Required fields are sized unconditionally and optional ones only when present, the
            // same way encode decides what to write, so the computed length matches the bytes
            // written.
            return RegistType.ADAPTER.encodedSizeWithTag(1, value.registType) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.loginName) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.password) + (value.captcha != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.captcha) : 0) + (value.nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.nickname) : 0) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, UserRegistRequest value) throws IOException {
            // Fields go out in tag order 1 to 5, followed by the retained unknown bytes.
            RegistType.ADAPTER.encodeWithTag(writer, 1, value.registType);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.loginName);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.password);
            if (value.captcha != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.captcha);
            }
            if (value.nickname != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.nickname);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final UserRegistRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be passed to endMessage after nextTag returns -1, which marks the end
            // of this message.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int fieldTag = nextTag;
                if (nextTag != -1) {
                    switch (fieldTag) {
                        case 1:
                            // An enum number with no matching RegistType constant raises
                            // EnumConstantNotFoundException. Instead of failing, its raw value is
                            // kept as a tag-1 VARINT unknown field. registType then stays unset,
                            // so build() throws unless another tag-1 record supplies a known
                            // value.
                            try {
                                builder.registType(RegistType.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(fieldTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 2:
                            // For the string fields, a repeated tag overwrites the earlier value,
                            // so the last occurrence read wins.
                            builder.loginName(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            builder.password(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 4:
                            builder.captcha(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.nickname(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are read with the raw adapter for their wire
                            // encoding and kept as unknown fields for re-encoding.
                            FieldEncoding encoding = reader.peekFieldEncoding();
                            builder.addUnknownField(fieldTag, encoding, encoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public final UserRegistRequest redact(UserRegistRequest value) {
            // None of the fields is marked redacted in its WireField annotation, so redaction only
            // drops unknown fields and keeps every declared value.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserRegistRequest, Builder> {
        public String captcha;
        public String loginName;
        public String nickname;
        public String password;
        public RegistType registType;

        /**
         * The setters store the value as given, null included; the check for required fields
         * happens only in build().
         */
        public final Builder registType(RegistType registType) {
            this.registType = registType;
            return this;
        }

        public final Builder loginName(String loginName) {
            this.loginName = loginName;
            return this;
        }

        public final Builder password(String password) {
            this.password = password;
            return this;
        }

        public final Builder captcha(String captcha) {
            this.captcha = captcha;
            return this;
        }

        public final Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        @Override
        public final UserRegistRequest build() {
            // A null in any required field aborts the build; each value is passed to
            // Internal.missingRequiredFields paired with its name, so the exception can name the
            // fields that are missing.
            if (this.registType == null || this.loginName == null || this.password == null) {
                throw Internal.missingRequiredFields(this.registType, "registType", this.loginName, "loginName", this.password, "password");
            }
            // captcha and nickname may still be null here; buildUnknownFields gathers any unknown
            // fields added by decode or newBuilder.
            return new UserRegistRequest(this.registType, this.loginName, this.password, this.captcha, this.nickname, super.buildUnknownFields());
        }
    }
}

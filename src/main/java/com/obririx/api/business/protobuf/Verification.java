/*
 * Verification is a Wire protobuf message holding a user's verification record: four VerifyState
 * fields (identity, mobile, email and WeChat binding) and three strings (mobile number, email and
 * real name), each optional and null when unset. Instances are immutable. Builder collects values
 * and build() creates the message. ADAPTER turns messages into bytes and back, keeping fields it
 * does not recognise as unknown bytes, which travel with the message through newBuilder, equals,
 * hashCode and re-encoding. Wire tags are fixed numbers, so field order in the class does not
 * affect the bytes; encode writes tags 1 to 7 in numeric order.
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

//验证信息
public final class Verification extends Message<Verification, Verification.Builder> {
    /**
     * Single adapter shared by every instance. The constructors pass it to Message so
     * serialization of any Verification goes through ProtoAdapter_Verification.
     */
    public static final ProtoAdapter<Verification> ADAPTER = new ProtoAdapter_Verification();
    /**
     * The DEFAULT_ constants record the declared proto defaults, but build and decode never read
     * them. An unset field stays null rather than taking NOTYET or an empty string.
     */
    public static final VerifyState DEFAULT_IDVERIFYSTATE = VerifyState.NOTYET;
    public static final VerifyState DEFAULT_MOBILEVERIFYSTATE = VerifyState.NOTYET;
    public static final String DEFAULT_MOBILE = "";
    public static final VerifyState DEFAULT_EMAILVERIFYSTATE = VerifyState.NOTYET;
    public static final String DEFAULT_EMAIL = "";
    public static final VerifyState DEFAULT_WECHATBINDSTATE = VerifyState.NOTYET;
    public static final String DEFAULT_REALNAME = "";
    private static final long serialVersionUID = 0;
    //身份验证状态
    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.VerifyState#ADAPTER"
    )
    public final VerifyState idVerifyState;
    //手机验证状态
    @WireField(
            tag = 2,
            adapter = "com.obririx.api.business.protobuf.VerifyState#ADAPTER"
    )
    public final VerifyState mobileVerifyState;
    //验证的手机号
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String mobile;
    //邮箱验证状态
    @WireField(
            tag = 3,
            adapter = "com.obririx.api.business.protobuf.VerifyState#ADAPTER"
    )
    public final VerifyState emailVerifyState;
    //验证的邮箱
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String email;
    //真实姓名
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String realName;
    //微信绑定状态
    @WireField(
            tag = 7,
            adapter = "com.obririx.api.business.protobuf.VerifyState#ADAPTER"
    )
    public final VerifyState wechatBindState;

    /**
     * Convenience constructor for code that builds a message by hand; it records no unknown
     * fields.
     */
    public Verification(VerifyState idVerifyState, VerifyState mobileVerifyState, VerifyState emailVerifyState, String mobile, String email, String realName, VerifyState wechatBindState) {
        this(idVerifyState, mobileVerifyState, emailVerifyState, mobile, email, realName, wechatBindState, ByteString.EMPTY);
    }

    /**
     * Full constructor used by build(). unknownFields carries bytes for tags this class does not
     * know, so they survive a decode and re-encode round trip.
     */
    public Verification(VerifyState idVerifyState, VerifyState mobileVerifyState, VerifyState emailVerifyState, String mobile, String email, String realName, VerifyState wechatBindState, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.idVerifyState = idVerifyState;
        this.mobileVerifyState = mobileVerifyState;
        this.emailVerifyState = emailVerifyState;
        this.mobile = mobile;
        this.email = email;
        this.realName = realName;
        this.wechatBindState = wechatBindState;
    }

    /**
     * Copies every field plus the unknown bytes, so calling build() on an unchanged builder yields
     * a message equal to this one.
     */
    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.idVerifyState = this.idVerifyState;
        builder.mobileVerifyState = this.mobileVerifyState;
        builder.emailVerifyState = this.emailVerifyState;
        builder.mobile = this.mobile;
        builder.email = this.email;
        builder.realName = this.realName;
        builder.wechatBindState = this.wechatBindState;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof Verification)) {
            return false;
        } else {
            Verification o = (Verification) other;
            // Unknown bytes take part in equality, so two messages with the same known fields
            // differ if one carried an extra tag. Internal.equals tolerates nulls, which matches
            // hashCode treating a null field as 0.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.idVerifyState, o.idVerifyState) && Internal.equals(this.mobileVerifyState, o.mobileVerifyState) && Internal.equals(this.emailVerifyState, o.emailVerifyState) && Internal.equals(this.mobile, o.mobile) && Internal.equals(this.email, o.email) && Internal.equals(this.realName, o.realName) && Internal.equals(this.wechatBindState, o.wechatBindState);
        }
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash really is 0 is recomputed on every call, which is harmless because
        // the fields are final.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies the running value by 37 and adds the next field's hash. The
            // steps run in the same field order as equals, so equal messages always produce equal
            // hashes.
            result = result * 37 + (this.idVerifyState != null ? this.idVerifyState.hashCode() : 0);
            result = result * 37 + (this.mobileVerifyState != null ? this.mobileVerifyState.hashCode() : 0);
            result = result * 37 + (this.emailVerifyState != null ? this.emailVerifyState.hashCode() : 0);
            result = result * 37 + (this.mobile != null ? this.mobile.hashCode() : 0);
            result = result * 37 + (this.email != null ? this.email.hashCode() : 0);
            result = result * 37 + (this.realName != null ? this.realName.hashCode() : 0);
            result = result * 37 + (this.wechatBindState != null ? this.wechatBindState.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed, each with a leading ", " separator.
        if (this.idVerifyState != null) {
            builder.append(", idVerifyState=").append(this.idVerifyState);
        }

        if (this.mobileVerifyState != null) {
            builder.append(", mobileVerifyState=").append(this.mobileVerifyState);
        }

        if (this.emailVerifyState != null) {
            builder.append(", emailVerifyState=").append(this.emailVerifyState);
        }

        if (this.mobile != null) {
            builder.append(", mobile=").append(this.mobile);
        }

        if (this.email != null) {
            builder.append(", email=").append(this.email);
        }

        if (this.realName != null) {
            builder.append(", realName=").append(this.realName);
        }

        if (this.wechatBindState != null) {
            builder.append(", wechatBindState=").append(this.wechatBindState);
        }

        // Replaces the first separator with the class name. With only mobile set, the text ",
        // mobile=138" becomes "Verification{mobile=138}". With every field null the builder is
        // empty, and replace on range 0 to 2 just inserts the prefix, giving "Verification{}".
        return builder.replace(0, 2, "Verification{").append('}').toString();
    }

    /**
     * Mutable counterpart used by newBuilder and decode. Fields are public and every setter
     * returns this for chaining. No field is required, so build() never throws for missing values.
     */
    public static final class Builder extends Message.Builder<Verification, Builder> {
        public VerifyState idVerifyState;
        public VerifyState mobileVerifyState;
        public VerifyState emailVerifyState;
        public String mobile;
        public String email;
        public String realName;
        public VerifyState wechatBindState;

        public Builder() {
        }

        public final Builder idVerifyState(VerifyState idVerifyState) {
            this.idVerifyState = idVerifyState;
            return this;
        }

        public final Builder mobileVerifyState(VerifyState mobileVerifyState) {
            this.mobileVerifyState = mobileVerifyState;
            return this;
        }

        public final Builder emailVerifyState(VerifyState emailVerifyState) {
            this.emailVerifyState = emailVerifyState;
            return this;
        }

        public final Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public final Builder email(String email) {
            this.email = email;
            return this;
        }

        public final Builder realName(String realName) {
            this.realName = realName;
            return this;
        }

        public final Builder wechatBindState(VerifyState wechatBindState) {
            this.wechatBindState = wechatBindState;
            return this;
        }

        @Override
        public final Verification build() {
            // Passes the fields exactly as set, nulls included, together with any unknown fields
            // added through addUnknownField.
            return new Verification(this.idVerifyState, this.mobileVerifyState, this.emailVerifyState, this.mobile, this.email, this.realName, this.wechatBindState, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_Verification extends ProtoAdapter<Verification> {
        ProtoAdapter_Verification() {
            // LENGTH_DELIMITED because an embedded Verification is written as a length prefix
            // followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, Verification.class);
        }

        @Override
        public final int encodedSize(Verification value) {
            // Must equal the byte count that encode writes, because writers use it for length
            // prefixes. It skips null fields just as encode does, then adds the raw length of the
            // unknown bytes.
            return (value.idVerifyState != null ? VerifyState.ADAPTER.encodedSizeWithTag(1, value.idVerifyState) : 0) + (value.mobileVerifyState != null ? VerifyState.ADAPTER.encodedSizeWithTag(2, value.mobileVerifyState) : 0) + (value.emailVerifyState != null ? VerifyState.ADAPTER.encodedSizeWithTag(3, value.emailVerifyState) : 0) + (value.mobile != null ? STRING.encodedSizeWithTag(4, value.mobile) : 0) + (value.email != null ? STRING.encodedSizeWithTag(5, value.email) : 0) + (value.realName != null ? STRING.encodedSizeWithTag(6, value.realName) : 0) + (value.wechatBindState != null ? VerifyState.ADAPTER.encodedSizeWithTag(7, value.wechatBindState) : 0) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, Verification value) throws IOException {
            if (value.idVerifyState != null) {
                VerifyState.ADAPTER.encodeWithTag(writer, 1, value.idVerifyState);
            }

            if (value.mobileVerifyState != null) {
                VerifyState.ADAPTER.encodeWithTag(writer, 2, value.mobileVerifyState);
            }

            if (value.emailVerifyState != null) {
                VerifyState.ADAPTER.encodeWithTag(writer, 3, value.emailVerifyState);
            }

            if (value.mobile != null) {
                STRING.encodeWithTag(writer, 4, value.mobile);
            }

            if (value.email != null) {
                STRING.encodeWithTag(writer, 5, value.email);
            }

            if (value.realName != null) {
                STRING.encodeWithTag(writer, 6, value.realName);
            }

            if (value.wechatBindState != null) {
                VerifyState.ADAPTER.encodeWithTag(writer, 7, value.wechatBindState);
            }

            // Unknown bytes are appended after the known fields, so tags read but not understood
            // are sent on unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final Verification decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage. That pairing lets the
            // reader check it consumed exactly this message's bytes.
            long token = reader.beginMessage();

            while (true) {
                int tag;
                // nextTag returns -1 at the end of this message. A repeated tag calls its setter
                // again, so the last value read wins.
                while ((tag = reader.nextTag()) != -1) {
                    switch (tag) {
                        case 1:
                            try {
                                builder.idVerifyState(VerifyState.ADAPTER.decode(reader));
                                break;
                            } catch (EnumConstantNotFoundException e) {
                                // An enum number outside VerifyState is not dropped. For example,
                                // 5 under tag 1 leaves idVerifyState null and is stored as unknown
                                // varint 5 on tag 1, so encode writes it back out.
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (Long) ((long) e.value));
                            }
                            break;
                        case 2:
                            try {
                                builder.mobileVerifyState(VerifyState.ADAPTER.decode(reader));
                                break;
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (Long) ((long) e.value));
                            }
                            break;
                        case 3:
                            try {
                                builder.emailVerifyState(VerifyState.ADAPTER.decode(reader));
                                break;
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (Long) ((long) e.value));
                            }
                            break;
                        case 4:
                            // Tags 4 to 6 are plain strings and have no unknown-value path.
                            builder.mobile(STRING.decode(reader));
                            break;
                        case 5:
                            builder.email(STRING.decode(reader));
                            break;
                        case 6:
                            builder.realName(STRING.decode(reader));
                            break;
                        case 7:
                            try {
                                builder.wechatBindState(VerifyState.ADAPTER.decode(reader));
                                break;
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (Long) ((long) e.value));
                            }
                            break;
                        default:
                            // For any other tag, the wire type is peeked first so the matching raw
                            // adapter can read exactly that field's bytes. Those bytes are then
                            // kept as an unknown field.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }

                reader.endMessage(token);
                // Builds only after endMessage succeeds. Since nothing is required, a message with
                // no known tags decodes to all-null fields.
                return builder.build();
            }
        }

        @Override
        public final Verification redact(Verification value) {
            // Keeps every declared field and drops only the unknown bytes, because no field here
            // is marked for redaction.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

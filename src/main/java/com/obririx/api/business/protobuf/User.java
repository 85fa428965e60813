/*
 * Represents a user record as an immutable protocol buffer message on the Wire runtime, with an
 * adapter that converts it to and from wire bytes and a builder that assembles instances. Callers
 * fill a User.Builder and call build(), which rejects a record lacking id, nickname or sex. The
 * resulting User goes to ADAPTER to be sized, encoded or redacted. Decoding runs the other way:
 * ADAPTER reads tags into a fresh Builder and finishes with build(), so decoded bytes face the
 * same required-field check. Fields the adapter cannot read travel as raw unknown-field bytes, so
 * a decode followed by an encode keeps them.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class User extends Message<User, User.Builder> {
    /**
     * Single codec shared by every User. The Message base class receives it in the constructor,
     * and messages that embed a User use it to read and write this type as a length-delimited
     * field.
     */
    public static final ProtoAdapter<User> ADAPTER = new ProtoAdapter_User();
    /**
     * Schema defaults for each field. Nothing in this class reads them, so an optional field
     * absent from the input stays null on the decoded User rather than taking the value listed
     * here.
     */
    public static final String DEFAULT_AVATAR = "";
    public static final String DEFAULT_BGIMG = "";
    public static final Integer DEFAULT_SEX = Integer.valueOf(0);
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_LOGINNAME = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_MOBILE = "";
    public static final Integer DEFAULT_TOTALPOINT = Integer.valueOf(0);
    public static final String DEFAULT_REALNAME = "";
    public static final Long DEFAULT_ID = Long.valueOf(0);
    public static final String DEFAULT_TLSSIGN = "";
    public static final TeamRole DEFAULT_TEAMROLE = TeamRole.TEAM_ROLE_NONE;
    public static final UserSourceType DEFAULT_USERSOURCETYPE = UserSourceType.USER_SOURCE_TYPE_8PIG;
    public static final String DEFAULT_INTRODUCTION = "";
    public static final Long DEFAULT_LASTUPDATETIME = Long.valueOf(0);
    public static final Role DEFAULT_ROLE = Role.ROLE_TRAVELLER;
    private static final long serialVersionUID = 0;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String avatar;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String bgImg;
    /**
     * The three fields marked REQUIRED (id, nickname, sex) are the ones build() checks and the
     * ones encode writes unconditionally. Every other field is optional and may be null.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 3)
    public final Integer sex;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String token;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    public final String loginName;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String nickname;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 13)
    public final String mobile;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 16)
    public final Integer totalPoint;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 14)
    public final String realName;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long id;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 10)
    public final String tlsSign;
    @WireField(adapter = "com.obririx.api.business.protobuf.TeamRole#ADAPTER", tag = 17)
    public final TeamRole teamRole;
    @WireField(adapter = "com.obririx.api.business.protobuf.UserSourceType#ADAPTER", tag = 15)
    public final UserSourceType userSourceType;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 9)
    public final String introduction;
    /**
     * Tag 99 sits apart from the others, which run 1 to 17. Its key (99 shifted left three bits,
     * 792) needs a two-byte varint, as do tags 16 and 17 (keys 128 and 136), while tags 1 to 15
     * fit in one byte.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 99)
    public final Long lastUpdateTime;
    @WireField(adapter = "com.obririx.api.business.protobuf.Role#ADAPTER", tag = 7)
    public final Role role;
    @WireField(adapter = "com.obririx.api.business.protobuf.Verification#ADAPTER", tag = 11)
    public final Verification verification;
    @WireField(adapter = "com.obririx.api.business.protobuf.Address#ADAPTER", tag = 12)
    public final Address address;

    /**
     * Convenience form for callers with no unknown fields to carry. It passes an empty ByteString,
     * so the message encodes exactly the listed fields.
     */
    public User(Long id, String nickname, Integer sex, String avatar, String bgImg, String token, Role role, String loginName, String introduction, String tlsSign, Verification verification, Address address, String mobile, String realName, UserSourceType userSourceType, Integer totalPoint, TeamRole teamRole, Long lastUpdateTime) {
        this(id, nickname, sex, avatar, bgImg, token, role, loginName, introduction, tlsSign, verification, address, mobile, realName, userSourceType, totalPoint, teamRole, lastUpdateTime, ByteString.EMPTY);
    }

    /**
     * Parameters follow tag order (1 to 17, then 99), not the order the fields are declared in, so
     * a positional call must match this sequence. No null check happens here; the required-field
     * check lives only in Builder.build().
     */
    public User(Long id, String nickname, Integer sex, String avatar, String bgImg, String token, Role role, String loginName, String introduction, String tlsSign, Verification verification, Address address, String mobile, String realName, UserSourceType userSourceType, Integer totalPoint, TeamRole teamRole, Long lastUpdateTime, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.nickname = nickname;
        this.sex = sex;
        this.avatar = avatar;
        this.bgImg = bgImg;
        this.token = token;
        this.role = role;
        this.loginName = loginName;
        this.introduction = introduction;
        this.tlsSign = tlsSign;
        this.verification = verification;
        this.address = address;
        this.mobile = mobile;
        this.realName = realName;
        this.userSourceType = userSourceType;
        this.totalPoint = totalPoint;
        this.teamRole = teamRole;
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Copies every field into a new Builder, so a caller can change a few values and build again
     * without touching this instance. Values are assigned by reference, so nested Verification and
     * Address objects are shared with the copy.
     */
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = this.id;
        builder.nickname = this.nickname;
        builder.sex = this.sex;
        builder.avatar = this.avatar;
        builder.bgImg = this.bgImg;
        builder.token = this.token;
        builder.role = this.role;
        builder.loginName = this.loginName;
        builder.introduction = this.introduction;
        builder.tlsSign = this.tlsSign;
        builder.verification = this.verification;
        builder.address = this.address;
        builder.mobile = this.mobile;
        builder.realName = this.realName;
        builder.userSourceType = this.userSourceType;
        builder.totalPoint = this.totalPoint;
        builder.teamRole = this.teamRole;
        builder.lastUpdateTime = this.lastUpdateTime;
        // Carrying the unknown-field bytes across lets an edit-and-rebuild keep fields this class
        // cannot parse; without it they would vanish on build().
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Two Users are equal only when every field and the raw unknown-field bytes match. A message
     * decoded from bytes with an extra unknown tag therefore differs from one built with the same
     * known fields.
     */
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof User)) {
            return false;
        }
        User that = (User) other;
        // The three required fields are compared with a direct equals call, relying on build()
        // having made them non-null. Optional fields go through Internal.equals, which treats two
        // nulls as equal.
        return unknownFields().equals(that.unknownFields()) && this.id.equals(that.id) && this.nickname.equals(that.nickname) && this.sex.equals(that.sex) && Internal.equals(this.avatar, that.avatar) && Internal.equals(this.bgImg, that.bgImg) && Internal.equals(this.token, that.token) && Internal.equals(this.role, that.role) && Internal.equals(this.loginName, that.loginName) && Internal.equals(this.introduction, that.introduction) && Internal.equals(this.tlsSign, that.tlsSign) && Internal.equals(this.verification, that.verification) && Internal.equals(this.address, that.address) && Internal.equals(this.mobile, that.mobile) && Internal.equals(this.realName, that.realName) && Internal.equals(this.userSourceType, that.userSourceType) && Internal.equals(this.totalPoint, that.totalPoint) && Internal.equals(this.teamRole, that.teamRole) && Internal.equals(this.lastUpdateTime, that.lastUpdateTime);
    }

    /**
     * Computes the hash once and stores it in the hashCode field inherited from Message. This
     * works because every field is final, so the value cannot change after construction.
     */
    public final int hashCode() {
        int result = this.hashCode;
        // Zero marks a hash not yet computed. A message whose real hash happens to be zero is
        // therefore recomputed on every call, which gives the right result but costs more time.
        if (result != 0) {
            return result;
        }
        int result2;
        // Folds each field into a running total, starting from the unknown-field bytes and going
        // in tag order: multiply by 37, then add the field's hash, with a null optional field
        // adding 0. Int arithmetic wraps on overflow, which is harmless for a hash. For example,
        // if the unknown bytes hash to 1 and id hashes to 2, the first step gives 1 * 37 + 2 = 39.
        int partial = ((((((((((((((((unknownFields().hashCode() * 37 + this.id.hashCode()) * 37 + this.nickname.hashCode()) * 37 + this.sex.hashCode()) * 37 + (this.avatar != null ? this.avatar.hashCode() : 0)) * 37 + (this.bgImg != null ? this.bgImg.hashCode() : 0)) * 37 + (this.token != null ? this.token.hashCode() : 0)) * 37 + (this.role != null ? this.role.hashCode() : 0)) * 37 + (this.loginName != null ? this.loginName.hashCode() : 0)) * 37 + (this.introduction != null ? this.introduction.hashCode() : 0)) * 37 + (this.tlsSign != null ? this.tlsSign.hashCode() : 0)) * 37 + (this.verification != null ? this.verification.hashCode() : 0)) * 37 + (this.address != null ? this.address.hashCode() : 0)) * 37 + (this.mobile != null ? this.mobile.hashCode() : 0)) * 37 + (this.realName != null ? this.realName.hashCode() : 0)) * 37 + (this.userSourceType != null ? this.userSourceType.hashCode() : 0)) * 37 + (this.totalPoint != null ? this.totalPoint.hashCode() : 0)) * 37;
        if (this.teamRole != null) {
            result2 = this.teamRole.hashCode();
        } else {
            result2 = 0;
        }
        // Finishes the same fold: teamRole's hash, or 0, is added before one more multiply by 37,
        // then lastUpdateTime's hash, or 0, is added.
        result = ((partial + result2) * 37) + (this.lastUpdateTime != null ? this.lastUpdateTime.hashCode() : 0);
        // Two threads may both compute the hash at once, but both store the same int, so either
        // write leaves the correct value.
        this.hashCode = result;
        return result;
    }

    /**
     * Builds a readable form that always lists the required fields and lists an optional field
     * only when it is non-null.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each entry starts with a comma separator, so every append has the same shape. The
        // separator before the first entry is replaced at the end.
        builder.append(", id=").append(this.id);
        builder.append(", nickname=").append(this.nickname);
        builder.append(", sex=").append(this.sex);
        if (this.avatar != null) {
            builder.append(", avatar=").append(this.avatar);
        }
        if (this.bgImg != null) {
            builder.append(", bgImg=").append(this.bgImg);
        }
        if (this.token != null) {
            builder.append(", token=").append(this.token);
        }
        if (this.role != null) {
            builder.append(", role=").append(this.role);
        }
        if (this.loginName != null) {
            builder.append(", loginName=").append(this.loginName);
        }
        if (this.introduction != null) {
            builder.append(", introduction=").append(this.introduction);
        }
        if (this.tlsSign != null) {
            builder.append(", tlsSign=").append(this.tlsSign);
        }
        if (this.verification != null) {
            builder.append(", verification=").append(this.verification);
        }
        if (this.address != null) {
            builder.append(", address=").append(this.address);
        }
        if (this.mobile != null) {
            builder.append(", mobile=").append(this.mobile);
        }
        if (this.realName != null) {
            builder.append(", realName=").append(this.realName);
        }
        if (this.userSourceType != null) {
            builder.append(", userSourceType=").append(this.userSourceType);
        }
        if (this.totalPoint != null) {
            builder.append(", totalPoint=").append(this.totalPoint);
        }
        if (this.teamRole != null) {
            builder.append(", teamRole=").append(this.teamRole);
        }
        if (this.lastUpdateTime != null) {
            builder.append(", lastUpdateTime=").append(this.lastUpdateTime);
        }
        // Replaces the leading ", " with "User{" and closes with "}". With id 5, nickname "a", sex
        // 1 and nothing else set, the text becomes "User{id=5, nickname=a, sex=1}".
        return builder.replace(0, 2, "User{").append('}').toString();
    }

    /**
     * Codec for User that sizes, writes, reads and redacts instances. It is reachable only through
     * ADAPTER.
     */
    private static final class ProtoAdapter_User extends ProtoAdapter<User> {
        ProtoAdapter_User() {
            // LENGTH_DELIMITED tells an enclosing message to write a User as a byte-length prefix
            // followed by its fields.
            super(FieldEncoding.LENGTH_DELIMITED, User.class);
        }

        /**
         * Must count exactly the bytes encode() writes, field for field. A writer embedding a User
         * emits this number as the length prefix before calling encode(), so any mismatch would
         * misalign the surrounding message.
         */
        public final int encodedSize(User user) {
            // Required fields are always counted, and each optional field adds 0 when null,
            // matching the null checks in encode(). For example, id 5, nickname "ab" and sex 1
            // with nothing else take 2 + 4 + 2 = 8 bytes. Each number is a one-byte key plus a
            // one-byte varint; the string is a key, a one-byte length and two bytes of text.
            return ProtoAdapter.INT64.encodedSizeWithTag(1, user.id)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, user.nickname)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, user.sex)
                    + (user.avatar != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, user.avatar) : 0)
                    + (user.bgImg != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, user.bgImg) : 0)
                    + (user.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, user.token) : 0)
                    + (user.role != null ? Role.ADAPTER.encodedSizeWithTag(7, user.role) : 0)
                    + (user.loginName != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, user.loginName) : 0)
                    + (user.introduction != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, user.introduction) : 0)
                    + (user.tlsSign != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, user.tlsSign) : 0)
                    + (user.verification != null ? Verification.ADAPTER.encodedSizeWithTag(11, user.verification) : 0)
                    + (user.address != null ? Address.ADAPTER.encodedSizeWithTag(12, user.address) : 0)
                    + (user.mobile != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, user.mobile) : 0)
                    + (user.realName != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, user.realName) : 0)
                    + (user.userSourceType != null ? UserSourceType.ADAPTER.encodedSizeWithTag(15, user.userSourceType) : 0)
                    + (user.totalPoint != null ? ProtoAdapter.INT32.encodedSizeWithTag(16, user.totalPoint) : 0)
                    + (user.teamRole != null ? TeamRole.ADAPTER.encodedSizeWithTag(17, user.teamRole) : 0)
                    + (user.lastUpdateTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(99, user.lastUpdateTime) : 0)
                    + user.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order, then appends the unknown-field bytes. Required
         * fields are written without a null check, since build() guarantees them.
         */
        public final void encode(ProtoWriter writer, User user) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, user.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, user.nickname);
            // INT32 writes a negative sex or totalPoint as a ten-byte sign-extended varint, while
            // values 0 to 127 take a single byte.
            ProtoAdapter.INT32.encodeWithTag(writer, 3, user.sex);
            if (user.avatar != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, user.avatar);
            }
            if (user.bgImg != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, user.bgImg);
            }
            if (user.token != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, user.token);
            }
            if (user.role != null) {
                Role.ADAPTER.encodeWithTag(writer, 7, user.role);
            }
            if (user.loginName != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, user.loginName);
            }
            if (user.introduction != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 9, user.introduction);
            }
            if (user.tlsSign != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 10, user.tlsSign);
            }
            if (user.verification != null) {
                Verification.ADAPTER.encodeWithTag(writer, 11, user.verification);
            }
            if (user.address != null) {
                Address.ADAPTER.encodeWithTag(writer, 12, user.address);
            }
            if (user.mobile != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 13, user.mobile);
            }
            if (user.realName != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 14, user.realName);
            }
            if (user.userSourceType != null) {
                UserSourceType.ADAPTER.encodeWithTag(writer, 15, user.userSourceType);
            }
            if (user.totalPoint != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 16, user.totalPoint);
            }
            if (user.teamRole != null) {
                TeamRole.ADAPTER.encodeWithTag(writer, 17, user.teamRole);
            }
            if (user.lastUpdateTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 99, user.lastUpdateTime);
            }
            // Unknown fields are written last as the raw tag-and-value bytes captured at decode
            // time. Their position relative to known fields may differ from the input, but their
            // content is preserved.
            writer.writeBytes(user.unknownFields());
        }

        /**
         * Reads fields in whatever order they arrive. A tag that appears more than once overwrites
         * the earlier value through the builder setter, so the last occurrence wins, including for
         * the nested Verification and Address messages.
         */
        public final User decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is handed back to endMessage once nextTag reports -1,
            // which it does at the end of this message's bytes. This pairing lets a nested User
            // stop at its own boundary instead of reading into the enclosing message.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.nickname(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.sex(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.avatar(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.bgImg(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.token(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        // Enum tags 7, 15 and 17 are wrapped this way because a number the local
                        // enum does not define throws instead of returning. The builder field then
                        // stays null, and the number is still written back out on a later encode.
                        try {
                            builder.role(Role.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unknown enum values are kept as unknown varint fields.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 8:
                        builder.loginName(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 9:
                        builder.introduction(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 10:
                        builder.tlsSign(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 11:
                        builder.verification(Verification.ADAPTER.decode(reader));
                        break;
                    case 12:
                        builder.address(Address.ADAPTER.decode(reader));
                        break;
                    case 13:
                        builder.mobile(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 14:
                        builder.realName(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 15:
                        try {
                            builder.userSourceType(UserSourceType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 16:
                        builder.totalPoint(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 17:
                        try {
                            builder.teamRole(TeamRole.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 99:
                        builder.lastUpdateTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    // Any other tag is read raw, using the wire type found in its key, and stored
                    // as an unknown field so it survives a decode and encode round trip.
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // build() applies the required-field check, so input lacking tag 1, 2 or 3 makes
            // decode throw rather than return a partial User.
            return builder.build();
        }

        /**
         * Returns a copy whose nested Verification and Address have passed through their own
         * adapters' redact. None of User's own field annotations is marked redacted, so every
         * scalar field, required ones included, passes through unchanged, and build() succeeds
         * because id, nickname and sex are kept.
         */
        public final User redact(User user) {
            Builder builder = user.newBuilder();
            if (builder.verification != null) {
                builder.verification = Verification.ADAPTER.redact(builder.verification);
            }
            if (builder.address != null) {
                builder.address = Address.ADAPTER.redact(builder.address);
            }
            // Unknown fields are dropped, so the redacted copy carries only fields this class can
            // read.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder for assembling a User. Its fields are public, so they can be set directly, as
     * redact() does, or through the chaining setters. A builder can be reused, since build() reads
     * its current values into a new message each time.
     */
    public static final class Builder extends Message.Builder<User, Builder> {
        public Address address;
        public String avatar;
        public String bgImg;
        public Long id;
        public String introduction;
        public Long lastUpdateTime;
        public String loginName;
        public String mobile;
        public String nickname;
        public String realName;
        public Role role;
        public Integer sex;
        public TeamRole teamRole;
        public String tlsSign;
        public String token;
        public Integer totalPoint;
        public UserSourceType userSourceType;
        public Verification verification;

        /**
         * Each setter stores the value as given, null included, and returns this so calls can be
         * chained. No setter validates; the required-field check is left to build().
         */
        public final Builder id(Long id) {
            this.id = id;
            return this;
        }

        public final Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public final Builder sex(Integer sex) {
            this.sex = sex;
            return this;
        }

        public final Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public final Builder bgImg(String bgImg) {
            this.bgImg = bgImg;
            return this;
        }

        public final Builder token(String token) {
            this.token = token;
            return this;
        }

        public final Builder role(Role role) {
            this.role = role;
            return this;
        }

        public final Builder loginName(String loginName) {
            this.loginName = loginName;
            return this;
        }

        public final Builder introduction(String introduction) {
            this.introduction = introduction;
            return this;
        }

        public final Builder tlsSign(String tlsSign) {
            this.tlsSign = tlsSign;
            return this;
        }

        public final Builder verification(Verification verification) {
            this.verification = verification;
            return this;
        }

        public final Builder address(Address address) {
            this.address = address;
            return this;
        }

        public final Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public final Builder realName(String realName) {
            this.realName = realName;
            return this;
        }

        public final Builder userSourceType(UserSourceType userSourceType) {
            this.userSourceType = userSourceType;
            return this;
        }

        public final Builder totalPoint(Integer totalPoint) {
            this.totalPoint = totalPoint;
            return this;
        }

        public final Builder teamRole(TeamRole teamRole) {
            this.teamRole = teamRole;
            return this;
        }

        public final Builder lastUpdateTime(Long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
            return this;
        }

        /**
         * Checks the three required fields, then passes every field in tag order, plus the
         * unknown-field bytes gathered so far, to the full constructor.
         */
        public final User build() {
            // If any required field is null, missingRequiredFields names each missing one rather
            // than only the first, and that exception is thrown. For example, a builder with only
            // id set produces an error naming both nickname and sex.
            if (this.id == null || this.nickname == null || this.sex == null) {
                throw Internal.missingRequiredFields(this.id, "id", this.nickname, "nickname", this.sex, "sex");
            }
            return new User(this.id, this.nickname, this.sex, this.avatar, this.bgImg, this.token, this.role, this.loginName, this.introduction, this.tlsSign, this.verification, this.address, this.mobile, this.realName, this.userSourceType, this.totalPoint, this.teamRole, this.lastUpdateTime, super.buildUnknownFields());
        }
    }
}

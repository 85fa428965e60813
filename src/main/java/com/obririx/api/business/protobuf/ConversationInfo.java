/*
 * Defines a protobuf message that holds one conversation summary with thirteen tagged fields, of
 * which only type (tag 13) is marked REQUIRED. Instances are immutable and are made through
 * Builder, either by callers or by the nested adapter's decode, which reads tags into a Builder
 * and then calls build. The adapter's encode writes the non-null fields in tag order and then
 * appends any unknown fields kept from decoding, and encodedSize must report exactly the bytes
 * that encode writes. newBuilder copies an instance back into a Builder for edits, and hashCode is
 * cached in the inherited hashCode field after the first call.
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

public final class ConversationInfo extends Message<ConversationInfo, ConversationInfo.Builder> {
    /**
     * The single adapter that serializes this type; the constructor hands it to Message so that
     * the inherited encoding methods route through ProtoAdapter_ConversationInfo.
     */
    public static final ProtoAdapter<ConversationInfo> ADAPTER = new ProtoAdapter_ConversationInfo();
    /**
     * Default values per field; neither build nor decode substitutes them, so a field that is
     * absent on the wire stays null in the instance.
     */
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_AVAURL = "";
    public static final String DEFAULT_CHATID = "";
    public static final String DEFAULT_CITY = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final Long DEFAULT_INFOUPDATETIME = 0L;
    public static final String DEFAULT_LASTCONTENT = "";
    public static final Long DEFAULT_LASTSENDTIME = 0L;
    public static final String DEFAULT_OWNID = "";
    public static final Integer DEFAULT_ROLE = 0;
    public static final Integer DEFAULT_TIMEZONE = 0;
    public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_TYPE = 0;
    private static final long serialVersionUID = 0;
    /**
     * The tag, not the declaration order, fixes each field's identity and encoding position;
     * changing a tag makes previously encoded bytes decode into a different field.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String actionUrl;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    public final String avaUrl;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String chatId;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 11)
    public final String city;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 12)
    public final String country;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 10)
    public final Long infoUpdateTime;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String lastContent;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 3)
    public final Long lastSendTime;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String ownId;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 9)
    public final Integer role;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 8)
    public final Integer timeZone;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 6)
    public final String title;
    /**
     * The only required field: Builder.build rejects null here, and equals, hashCode, toString and
     * the adapter all use it without a null check.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 13)
    public final Integer type;

    /**
     * Used when there are no unrecognized fields to carry; it passes ByteString.EMPTY as the
     * unknown-field bytes.
     */
    public ConversationInfo(String ownId, String chatId, Long lastSendTime, String actionUrl, String lastContent, String title, String avaUrl, Integer timeZone, Integer role, Long infoUpdateTime, String city, String country, Integer type) {
        this(ownId, chatId, lastSendTime, actionUrl, lastContent, title, avaUrl, timeZone, role, infoUpdateTime, city, country, type, ByteString.EMPTY);
    }

    /**
     * Does not validate type itself, so a direct caller must pass a non-null value or later calls
     * to equals, hashCode or encode will throw NullPointerException.
     */
    public ConversationInfo(String ownId, String chatId, Long lastSendTime, String actionUrl, String lastContent, String title, String avaUrl, Integer timeZone, Integer role, Long infoUpdateTime, String city, String country, Integer type, ByteString unknownFields) {
        // Message keeps both the adapter and the raw unknown-field bytes; unknownFields() returns
        // the latter to equals, hashCode and the adapter.
        super(ADAPTER, unknownFields);
        this.ownId = ownId;
        this.chatId = chatId;
        this.lastSendTime = lastSendTime;
        this.actionUrl = actionUrl;
        this.lastContent = lastContent;
        this.title = title;
        this.avaUrl = avaUrl;
        this.timeZone = timeZone;
        this.role = role;
        this.infoUpdateTime = infoUpdateTime;
        this.city = city;
        this.country = country;
        this.type = type;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.ownId = this.ownId;
        builder.chatId = this.chatId;
        builder.lastSendTime = this.lastSendTime;
        builder.actionUrl = this.actionUrl;
        builder.lastContent = this.lastContent;
        builder.title = this.title;
        builder.avaUrl = this.avaUrl;
        builder.timeZone = this.timeZone;
        builder.role = this.role;
        builder.infoUpdateTime = this.infoUpdateTime;
        builder.city = this.city;
        builder.country = this.country;
        builder.type = this.type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ConversationInfo)) {
            return false;
        }
        ConversationInfo o = (ConversationInfo) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different extra tags are not equal; the optional fields use the null-safe
        // Internal.equals, while type is compared directly because it is never null after build.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.ownId, o.ownId) || !Internal.equals(this.chatId, o.chatId) || !Internal.equals(this.lastSendTime, o.lastSendTime) || !Internal.equals(this.actionUrl, o.actionUrl) || !Internal.equals(this.lastContent, o.lastContent) || !Internal.equals(this.title, o.title) || !Internal.equals(this.avaUrl, o.avaUrl) || !Internal.equals(this.timeZone, o.timeZone) || !Internal.equals(this.role, o.role) || !Internal.equals(this.infoUpdateTime, o.infoUpdateTime) || !Internal.equals(this.city, o.city) || !Internal.equals(this.country, o.country) || !this.type.equals(o.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means not yet computed; if the real hash happens to be 0 it is
        // simply recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; for
        // example, empty unknown fields with hash h and a null ownId give h*37 after the first
        // step.
        result = unknownFields().hashCode();
        result = result * 37 + (this.ownId != null ? this.ownId.hashCode() : 0);
        result = result * 37 + (this.chatId != null ? this.chatId.hashCode() : 0);
        result = result * 37 + (this.lastSendTime != null ? this.lastSendTime.hashCode() : 0);
        result = result * 37 + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
        result = result * 37 + (this.lastContent != null ? this.lastContent.hashCode() : 0);
        result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 37 + (this.avaUrl != null ? this.avaUrl.hashCode() : 0);
        result = result * 37 + (this.timeZone != null ? this.timeZone.hashCode() : 0);
        result = result * 37 + (this.role != null ? this.role.hashCode() : 0);
        result = result * 37 + (this.infoUpdateTime != null ? this.infoUpdateTime.hashCode() : 0);
        result = result * 37 + (this.city != null ? this.city.hashCode() : 0);
        result = result * 37 + (this.country != null ? this.country.hashCode() : 0);
        result = result * 37 + this.type.hashCode();
        // All fields are final, so the value stored here stays correct for the life of the
        // instance.
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", and the final replace swaps the
        // first two characters for the class prefix; for ownId "a" and type 1 the buffer ",
        // ownId=a, type=1" becomes "ConversationInfo{ownId=a, type=1}". Because type is always
        // appended, the buffer is never shorter than two characters.
        StringBuilder builder = new StringBuilder();
        if (this.ownId != null) {
            builder.append(", ownId=");
            builder.append(this.ownId);
        }
        if (this.chatId != null) {
            builder.append(", chatId=");
            builder.append(this.chatId);
        }
        if (this.lastSendTime != null) {
            builder.append(", lastSendTime=");
            builder.append(this.lastSendTime);
        }
        if (this.actionUrl != null) {
            builder.append(", actionUrl=");
            builder.append(this.actionUrl);
        }
        if (this.lastContent != null) {
            builder.append(", lastContent=");
            builder.append(this.lastContent);
        }
        if (this.title != null) {
            builder.append(", title=");
            builder.append(this.title);
        }
        if (this.avaUrl != null) {
            builder.append(", avaUrl=");
            builder.append(this.avaUrl);
        }
        if (this.timeZone != null) {
            builder.append(", timeZone=");
            builder.append(this.timeZone);
        }
        if (this.role != null) {
            builder.append(", role=");
            builder.append(this.role);
        }
        if (this.infoUpdateTime != null) {
            builder.append(", infoUpdateTime=");
            builder.append(this.infoUpdateTime);
        }
        if (this.city != null) {
            builder.append(", city=");
            builder.append(this.city);
        }
        if (this.country != null) {
            builder.append(", country=");
            builder.append(this.country);
        }
        builder.append(", type=");
        builder.append(this.type);
        return builder.replace(0, 2, "ConversationInfo{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED because a nested message is written as a length prefix followed by its
     * bytes.
     */
    private static final class ProtoAdapter_ConversationInfo extends ProtoAdapter<ConversationInfo> {
        ProtoAdapter_ConversationInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, ConversationInfo.class);
        }

        @Override
        public int encodedSize(ConversationInfo value) {
            // Sums, for every non-null field, its tag size plus its value size, then adds the raw
            // unknown bytes. For instance type 1 at tag 13 costs 2 bytes: one for the key (13
            // shifted left by 3 is 104, below 128) and one for the varint 1. A negative INT32
            // takes 10 bytes as a sign-extended varint. This total must match what encode writes,
            // because length prefixes are computed from it.
            return (value.ownId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.ownId) : 0)
                    + (value.chatId != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.chatId) : 0)
                    + (value.lastSendTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.lastSendTime) : 0)
                    + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
                    + (value.lastContent != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.lastContent) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.title) : 0)
                    + (value.avaUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.avaUrl) : 0)
                    + (value.timeZone != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.timeZone) : 0)
                    + (value.role != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.role) : 0)
                    + (value.infoUpdateTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(10, value.infoUpdateTime) : 0)
                    + (value.city != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.city) : 0)
                    + (value.country != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.country) : 0)
                    + ProtoAdapter.INT32.encodedSizeWithTag(13, value.type)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConversationInfo value) throws IOException {
            // Null fields are skipped entirely, so an absent value and a value never set look the
            // same to a reader.
            if (value.ownId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ownId);
            }
            if (value.chatId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.chatId);
            }
            if (value.lastSendTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.lastSendTime);
            }
            if (value.actionUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
            }
            if (value.lastContent != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lastContent);
            }
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.title);
            }
            if (value.avaUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.avaUrl);
            }
            if (value.timeZone != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.timeZone);
            }
            if (value.role != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.role);
            }
            if (value.infoUpdateTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 10, value.infoUpdateTime);
            }
            if (value.city != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.city);
            }
            if (value.country != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.country);
            }
            // Written without a null check because build guarantees type is set; it always
            // produces at least a key and one value byte.
            ProtoAdapter.INT32.encodeWithTag(writer, 13, value.type);
            // Unknown fields go last, verbatim, so tags that decode could not recognize survive a
            // decode and encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConversationInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token returned here must be passed to endMessage below; it bounds reading to
            // this message's length so that fields of an enclosing message are not consumed.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the bytes of this message are exhausted, which ends the
                // loop.
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    // The setters overwrite, so if a tag appears more than once the last
                    // occurrence wins, as protobuf expects for scalar fields.
                    case 1:
                        builder.ownId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.chatId(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.lastSendTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 4:
                        builder.actionUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.lastContent(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 6:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 7:
                        builder.avaUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 8:
                        builder.timeZone(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 9:
                        builder.role(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 10:
                        builder.infoUpdateTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 11:
                        builder.city(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 12:
                        builder.country(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 13:
                        builder.type(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Any tag other than 1 to 13 is read according to its wire type and kept,
                        // so newer senders' extra fields are retained rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // If tag 13 never appeared, build throws, so decoding bytes without a type fails
            // rather than yielding a partial message.
            return builder.build();
        }

        @Override
        public ConversationInfo redact(ConversationInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * A mutable collector for the fields; its public fields may be set directly or through the
     * chaining setters, and only build enforces the type requirement.
     */
    public static final class Builder extends Message.Builder<ConversationInfo, Builder> {
        public String actionUrl;
        public String avaUrl;
        public String chatId;
        public String city;
        public String country;
        public Long infoUpdateTime;
        public String lastContent;
        public Long lastSendTime;
        public String ownId;
        public Integer role;
        public Integer timeZone;
        public String title;
        public Integer type;

        public Builder ownId(String ownId) {
            this.ownId = ownId;
            return this;
        }

        public Builder chatId(String chatId) {
            this.chatId = chatId;
            return this;
        }

        public Builder lastSendTime(Long lastSendTime) {
            this.lastSendTime = lastSendTime;
            return this;
        }

        public Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public Builder lastContent(String lastContent) {
            this.lastContent = lastContent;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder avaUrl(String avaUrl) {
            this.avaUrl = avaUrl;
            return this;
        }

        public Builder timeZone(Integer timeZone) {
            this.timeZone = timeZone;
            return this;
        }

        public Builder role(Integer role) {
            this.role = role;
            return this;
        }

        public Builder infoUpdateTime(Long infoUpdateTime) {
            this.infoUpdateTime = infoUpdateTime;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        /**
         * Accepts null; the check on type happens only when build is called.
         */
        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        @Override
        public ConversationInfo build() {
            // The other twelve fields may be null; buildUnknownFields supplies any unknown fields
            // collected by decode or by newBuilder.
            if (this.type != null) {
                return new ConversationInfo(this.ownId, this.chatId, this.lastSendTime, this.actionUrl, this.lastContent, this.title, this.avaUrl, this.timeZone, this.role, this.infoUpdateTime, this.city, this.country, this.type, super.buildUnknownFields());
            }
            // Reached only when type is null; Internal.missingRequiredFields builds an exception
            // that names "type", and it is thrown here.
            throw Internal.missingRequiredFields(this.type, "type");
        }
    }
}

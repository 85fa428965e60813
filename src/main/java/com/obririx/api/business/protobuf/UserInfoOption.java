/*
 * Holds one choice for a user profile field as a Wire protobuf message with two required strings,
 * val and text. UserInfoItem keeps a repeated list of these under its tag 9. The Builder checks
 * that both strings are set before it builds, and ADAPTER writes them in tag order followed by any
 * unknown fields.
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
 * 用户资料字段的选择项
 */
public final class UserInfoOption extends Message<UserInfoOption, UserInfoOption.Builder> {
    public static final ProtoAdapter<UserInfoOption> ADAPTER = new ProtoAdapter_UserInfoOption();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are never applied. Both fields are required, so build() throws instead of
     * filling in an empty string.
     */
    public static final String DEFAULT_VAL = "";

    public static final String DEFAULT_TEXT = "";

    /**
     * 选项
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String val;

    /**
     * 显示值, 对应上面的val
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String text;

    public UserInfoOption(String val, String text) {
        this(val, text, ByteString.EMPTY);
    }

    public UserInfoOption(String val, String text, ByteString unknownFields) {
        // The constructor does not check for nulls. build() is the path that checks both strings,
        // and equals, hashCode, toString and encode all use val and text as if they were present.
        super(ADAPTER, unknownFields);
        this.val = val;
        this.text = text;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.val = val;
        builder.text = text;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfoOption)) return false;
        UserInfoOption o = (UserInfoOption) other;
        // Both strings are compared with a plain equals, together with the unknown fields.
        return unknownFields().equals(o.unknownFields())
                && val.equals(o.val)
                && text.equals(o.text);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Starting from the unknown fields' hash, each step multiplies by 37 and adds the next
        // string's hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + val.hashCode();
            result = result * 37 + text.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Both fields are always written. The leading ", " is then replaced by the class name, so
        // val "a" with text "b" prints UserInfoOption{val=a, text=b}.
        builder.append(", val=");
        builder.append(val);
        builder.append(", text=");
        builder.append(text);
        return builder.replace(0, 2, "UserInfoOption{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserInfoOption, Builder> {
        public String val;

        public String text;

        public Builder() {
        }

        /**
         * 选项
         */
        public Builder val(String val) {
            this.val = val;
            return this;
        }

        /**
         * 显示值, 对应上面的val
         */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        @Override
        public UserInfoOption build() {
            // Throws when either string is missing, and names every missing field in a single
            // exception.
            if (val == null
                    || text == null) {
                throw Internal.missingRequiredFields(val, "val", text, "text");
            }
            return new UserInfoOption(val, text, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserInfoOption extends ProtoAdapter<UserInfoOption> {
        ProtoAdapter_UserInfoOption() {
            super(FieldEncoding.LENGTH_DELIMITED, UserInfoOption.class);
        }

        @Override
        public int encodedSize(UserInfoOption value) {
            // Both strings are counted without a null check, matching encode, which writes both
            // unconditionally.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.val)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserInfoOption value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.val);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserInfoOption decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // If the bytes lack tag 1 or tag 2, build() throws. That exception passes up through
            // UserInfoItem's decode and fails the decode of the whole enclosing message.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.val(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.text(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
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
        public UserInfoOption redact(UserInfoOption value) {
            // Only the unknown fields are dropped. val and text are kept because neither is marked
            // for redaction.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Wire protobuf message for a value and name pair, both of them required strings (tags 1 and 2).
 * Builder.build() refuses to create an instance unless both are set. ADAPTER.decode goes through
 * the Builder, so input lacking either tag fails to decode. Encoding writes val, then name, then
 * any retained unknown bytes, and newBuilder() copies both fields and the unknown fields into a
 * fresh Builder.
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

public final class UserSelectItem extends Message<UserSelectItem, UserSelectItem.Builder> {
    public static final ProtoAdapter<UserSelectItem> ADAPTER = new ProtoAdapter_UserSelectItem();
    /**
     * Proto defaults; decode leaves an absent field null instead of using these values, which
     * makes build() throw.
     */
    public static final String DEFAULT_VAL = "";
    public static final String DEFAULT_NAME = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String val;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 2)
    public final String name;

    public UserSelectItem(String val, String name) {
        this(val, name, ByteString.EMPTY);
    }

    public UserSelectItem(String val, String name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.val = val;
        this.name = name;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.val = this.val;
        builder.name = this.name;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserSelectItem)) {
            return false;
        }
        UserSelectItem o = (UserSelectItem) other;
        // Both fields and the unknown bytes are compared with plain equals.
        return unknownFields().equals(o.unknownFields()) && this.val.equals(o.val) && this.name.equals(o.name);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // true hash of 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Combines the unknown fields, val and then name with multiplier 37.
        int computed = (((unknownFields().hashCode() * 37) + this.val.hashCode()) * 37) + this.name.hashCode();
        this.hashCode = computed;
        return computed;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The replace below turns the leading ", " of the first entry into the class prefix, so
        // val=1 and name=One print as UserSelectItem{val=1, name=One}.
        builder.append(", val=");
        builder.append(this.val);
        builder.append(", name=");
        builder.append(this.name);
        StringBuilder result = builder.replace(0, 2, "UserSelectItem{");
        result.append('}');
        return result.toString();
    }

    private static final class ProtoAdapter_UserSelectItem extends ProtoAdapter<UserSelectItem> {
        ProtoAdapter_UserSelectItem() {
            super(FieldEncoding.LENGTH_DELIMITED, UserSelectItem.class);
        }

        @Override
        public final int encodedSize(UserSelectItem value) {
            // Both required strings are always sized, so each one adds a tag and a length prefix
            // even when the string is empty.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.val) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, UserSelectItem value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.val);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final UserSelectItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token must be passed to endMessage once nextTag returns -1, which marks the end
            // of this message.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int fieldTag = nextTag;
                if (nextTag != -1) {
                    switch (fieldTag) {
                        case 1:
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // read wins.
                            builder.val(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.name(ProtoAdapter.STRING.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are kept as unknown fields, read with the raw
                            // adapter for their wire encoding.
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
        public final UserSelectItem redact(UserSelectItem value) {
            // Neither field is marked redacted, so redaction only drops unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserSelectItem, Builder> {
        public String name;
        public String val;

        public final Builder val(String val) {
            this.val = val;
            return this;
        }

        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public final UserSelectItem build() {
            // Rejects a missing val or name, passing each value with its name so the exception can
            // say which fields were missing.
            if (this.val == null || this.name == null) {
                throw Internal.missingRequiredFields(this.val, "val", this.name, "name");
            }
            return new UserSelectItem(this.val, this.name, super.buildUnknownFields());
        }
    }
}

/*
 * Holds one required string key and string value pair as an immutable Wire protocol buffer
 * message. The nested adapter writes key as field 1 and value as field 2, then appends any unknown
 * fields kept from decoding. Decode rebuilds the message through the Builder, whose build call
 * rejects a missing key or value, so bytes lacking either field fail to decode instead of yielding
 * a half-filled message.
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

public final class GuideInfoObject extends Message<GuideInfoObject, GuideInfoObject.Builder> {
    /**
     * Shared adapter handed to the base class by the constructors; encoding, decoding and
     * redaction of every instance go through it.
     */
    public static final ProtoAdapter<GuideInfoObject> ADAPTER = new ProtoAdapter_GuideInfoObject();
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String key;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final String value;

    public GuideInfoObject(String key, String value) {
        this(key, value, ByteString.EMPTY);
    }

    /**
     * Callers must pass non-null key and value, since equals, hashCode and the adapter dereference
     * both without checks; the Builder's build enforces this, and unknownFields carries bytes of
     * unrecognised fields from a decode.
     */
    public GuideInfoObject(String key, String value, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.key = key;
        this.value = value;
    }

    public final GuideInfoObject.Builder newBuilder() {
        GuideInfoObject.Builder builder = new GuideInfoObject.Builder();
        builder.key = this.key;
        builder.value = this.value;
        builder.addUnknownFields(this.unknownFields());

        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GuideInfoObject)) {
            return false;
        } else {
            GuideInfoObject o = (GuideInfoObject) other;
            // Unknown fields take part in equality, so two messages with the same key and value
            // but different carried-over bytes are not equal.
            return this.unknownFields().equals(o.unknownFields()) && this.key.equals(o.key) && this.value.equals(o.value);
        }
    }

    public final int hashCode() {
        // The hash is cached in the base class field with 0 meaning not yet computed, so a result
        // that is itself 0 is recomputed on each call; for unknown-field hash u, key hash k and
        // value hash v the result is (u*37 + k)*37 + v.
        int result = this.hashCode;
        if (result == 0) {
            result = ((this.unknownFields().hashCode() * 37 + this.key.hashCode()) * 37 + this.value.hashCode());
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", key=").append(this.key);
        builder.append(", value=").append(this.value);

        // Each part starts with a comma and space, and replace swaps the first two characters for
        // the class name and brace, so key "a" and value "b" print as GuideInfoObject{key=a,
        // value=b}.
        return builder.replace(0, 2, "GuideInfoObject{").append('}').toString();
    }

    private static final class ProtoAdapter_GuideInfoObject extends ProtoAdapter<GuideInfoObject> {
        ProtoAdapter_GuideInfoObject() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideInfoObject.class);
        }

        public final int encodedSize(GuideInfoObject value) {
            // Each string costs a tag byte, a length varint and its UTF-8 bytes; key "a" and value
            // "b" take 3 bytes each, 6 in all before the raw unknown-field bytes are added.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.key) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, GuideInfoObject value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
            // Unknown fields are written after the known ones, so the wire order is field 1, field
            // 2, then whatever was carried over.
            writer.writeBytes(value.unknownFields());
        }

        public final GuideInfoObject decode(ProtoReader reader) throws IOException {
            GuideInfoObject.Builder builder = new GuideInfoObject.Builder();
            // beginMessage returns a token that must be passed back to endMessage once nextTag
            // reports -1 at the end of this message's bytes.
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        // build throws here if the input lacked field 1 or field 2; a repeated tag
                        // simply overwrites the earlier value.
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            builder.key(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.value(ProtoAdapter.STRING.decode(reader));
                            break;
                        // Any other tag is read with the raw adapter for its wire type and kept on
                        // the builder, so fields this class does not know survive a decode and
                        // encode round trip.
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                            break;
                    }
                }
            }
        }

        /**
         * Keeps key and value as they are and only drops unknown fields.
         */
        public final GuideInfoObject redact(GuideInfoObject value) {
            GuideInfoObject.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuideInfoObject, GuideInfoObject.Builder> {
        public String key;
        public String value;

        public Builder() {
        }

        public final GuideInfoObject.Builder key(String key) {
            this.key = key;
            return this;
        }

        public final GuideInfoObject.Builder value(String value) {
            this.value = value;
            return this;
        }

        public final GuideInfoObject build() {
            // Both fields are required; missingRequiredFields builds an exception naming whichever
            // of key and value is still null, and build throws it.
            if (this.key != null && this.value != null) {
                return new GuideInfoObject(this.key, this.value, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.key, "key", this.value, "value");
            }
        }
    }
}

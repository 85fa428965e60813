/*
 * Immutable protobuf message, built on the Wire library, describing one entry: an int32 id, string
 * value and text, and a bool disabled flag under tags 1 to 4. Each field is nullable, and null
 * means the field is left off the wire entirely rather than written as its default. The nested
 * Builder collects values, and the private adapter sizes, writes and reads them, with decode going
 * through a Builder before build. ItineraryData carries a list of these and routes every nested
 * item through this ADAPTER.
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

public final class ItineraryDataItem extends Message<ItineraryDataItem, ItineraryDataItem.Builder> {
    public static final ProtoAdapter<ItineraryDataItem> ADAPTER = new ProtoAdapter_ItineraryDataItem();

    /**
     * Schema defaults for the four fields; neither the Builder nor decode applies them, so unset
     * fields read as null.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final String DEFAULT_VALUE = "";

    public static final String DEFAULT_TEXT = "";

    public static final Boolean DEFAULT_DISABLED = false;

    private static final long serialVersionUID = 0L;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer id;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String value;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String text;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 4
    )
    public final Boolean disabled;

    /**
     * Shorthand for a message with no unknown bytes.
     */
    public ItineraryDataItem(Integer id, String value, String text, Boolean disabled) {
        this(id, value, text, disabled, ByteString.EMPTY);
    }

    /**
     * Stores the values as given; nothing checks for null, so any field may be absent.
     */
    public ItineraryDataItem(Integer id, String value, String text, Boolean disabled,
                             ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.value = value;
        this.text = text;
        this.disabled = disabled;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.value = value;
        builder.text = text;
        builder.disabled = disabled;
        // Carries unknown bytes over so that building from this builder reproduces them unless
        // they are cleared.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ItineraryDataItem)) return false;
        ItineraryDataItem o = (ItineraryDataItem) other;
        // Null-safe comparison of every field plus the unknown bytes; a message decoded with extra
        // tags is not equal to one built without them.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(value, o.value)
                && Internal.equals(text, o.text)
                && Internal.equals(disabled, o.disabled);
    }

    @Override
    public final int hashCode() {
        // Cached in the base class; with unknownFields hash u and field hashes a, b, c and d, the
        // result is (((u*37+a)*37+b)*37+c)*37+d, with int overflow wrapping and a null field
        // adding 0.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (value != null ? value.hashCode() : 0);
            result = result * 37 + (text != null ? text.hashCode() : 0);
            result = result * 37 + (disabled != null ? disabled.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (value != null) builder.append(", value=").append(value);
        if (text != null) builder.append(", text=").append(text);
        if (disabled != null) builder.append(", disabled=").append(disabled);
        // Strips the leading ", " of the first present field. For example, id 3 and disabled true
        // give "ItineraryDataItem{id=3, disabled=true}"; value and text print raw and unquoted.
        return builder.replace(0, 2, "ItineraryDataItem{").append('}').toString();

    }

    public static final class Builder extends Message.Builder<ItineraryDataItem, Builder> {

        public Integer id;

        public String value;

        public String text;

        public Boolean disabled;

        public Builder() {
        }

        public final Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public final Builder value(String value) {
            this.value = value;
            return this;
        }

        public final Builder text(String text) {
            this.text = text;
            return this;
        }

        public final Builder disabled(Boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        @Override
        public final ItineraryDataItem build() {
            // No field is required, so building from an empty Builder yields a message with all
            // four fields null.
            return new ItineraryDataItem(this.id, this.value, this.text, this.disabled, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ItineraryDataItem extends ProtoAdapter<ItineraryDataItem> {
        ProtoAdapter_ItineraryDataItem() {
            super(FieldEncoding.LENGTH_DELIMITED, ItineraryDataItem.class);
        }

        @Override
        public final int encodedSize(ItineraryDataItem value) {
            // Counts only non-null fields. For example, value "ab" costs 1 tag byte, 1 length byte
            // and 2 data bytes, 4 in all; disabled costs 2 whether true or false, because false is
            // still sent when set.
            return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
                    + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) : 0)
                    + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.text) : 0)
                    + (value.disabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.disabled) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ItineraryDataItem value) throws IOException {
            // Fields go out in tag order; an empty string or a false disabled is still written,
            // because only null is skipped.
            if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            if (value.value != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
            if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text);
            if (value.disabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.disabled);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final ItineraryDataItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag reports -1; when a tag appears twice, the later value overwrites
            // the earlier one through the setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.value(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.text(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.disabled(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // Keeps tags outside 1 to 4 as raw bytes of their wire type, so they
                        // survive re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final ItineraryDataItem redact(ItineraryDataItem o) {
            // No field here carries a redaction mark, so the copy keeps all four values and only
            // loses unknown bytes; ItineraryData's redact applies this to every item in its list.
            Builder builder = o.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

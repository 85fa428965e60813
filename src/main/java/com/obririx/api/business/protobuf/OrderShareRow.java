/*
 * Holds one key/value row with an optional action URL as an immutable Wire protobuf message. Its
 * adapter sizes and writes the three strings in tag order key, value, actionUrl, each only when
 * non-null, followed by the unknown bytes. It decodes them through the Builder. newBuilder() and
 * redact() also go through the Builder, and redact() only drops unknown fields.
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

public final class OrderShareRow extends Message<OrderShareRow, OrderShareRow.Builder> {
    public static final ProtoAdapter<OrderShareRow> ADAPTER;
    /**
     * The constructor and decoder never apply these defaults, so a field missing from the input
     * stays null.
     */
    public static final String DEFAULT_ACTIONURL = "";
    public static final String DEFAULT_KEY = "";
    public static final String DEFAULT_VALUE = "";
    private static final long serialVersionUID = 0;
    /**
     * Field numbers are key 1, value 2 and actionUrl 3, whatever the declaration order here.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String actionUrl;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String key;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String value;

    public OrderShareRow(String key, String value, String actionUrl) {
        // Delegates with no unknown fields, for rows built in code.
        this(key, value, actionUrl, ByteString.EMPTY);
    }

    public OrderShareRow(String key, String value, String actionUrl, ByteString unknownFields) {
        // The strings are stored as given, with no null check.
        super(ADAPTER, unknownFields);
        this.key = key;
        this.value = value;
        this.actionUrl = actionUrl;
    }

    static {
        ADAPTER = new ProtoAdapter_OrderShareRow();
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.key = this.key;
        builder.value = this.value;
        builder.actionUrl = this.actionUrl;
        // Carries the unknown fields over, so a rebuilt row still encodes them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OrderShareRow)) {
            return false;
        } else {
            OrderShareRow row = (OrderShareRow) other;
            // Unknown bytes count towards equality along with all three strings, which are
            // compared so that null equals null.
            return this.unknownFields().equals(row.unknownFields()) && Internal.equals(this.key, row.key) && Internal.equals(this.value, row.value) && Internal.equals(this.actionUrl, row.actionUrl);
        }
    }

    @Override
    public final int hashCode() {
        // Zero marks a hash that is not yet computed. With unknown-field hash u and only key set,
        // with hash k, the result is ((u*37+k)*37+0)*37+0.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.key != null ? this.key.hashCode() : 0);
            result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
            result = result * 37 + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each non-null field gets a leading ", ", and the first one is replaced below.
        if (this.key != null) {
            builder.append(", key=");
            builder.append(this.key);
        }

        if (this.value != null) {
            builder.append(", value=");
            builder.append(this.value);
        }

        if (this.actionUrl != null) {
            builder.append(", actionUrl=");
            builder.append(this.actionUrl);
        }

        // With only key "a" set, the buffer holds ", key=a" and becomes OrderShareRow{key=a}. With
        // no fields set, it becomes OrderShareRow{}.
        return builder.replace(0, 2, "OrderShareRow{").append('}').toString();
    }

    private static final class ProtoAdapter_OrderShareRow extends ProtoAdapter<OrderShareRow> {
        ProtoAdapter_OrderShareRow() {
            super(FieldEncoding.LENGTH_DELIMITED, OrderShareRow.class);
        }

        @Override
        public final int encodedSize(OrderShareRow row) {
            // A null string costs nothing. This sum must equal the number of bytes encode()
            // writes.
            return (row.key != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, row.key) : 0) + (row.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, row.value) : 0) + (row.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, row.actionUrl) : 0) + row.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, OrderShareRow row) throws IOException {
            if (row.key != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, row.key);
            }

            if (row.value != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, row.value);
            }

            if (row.actionUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, row.actionUrl);
            }

            // Unknown fields from decoding are appended unchanged after the known ones.
            writer.writeBytes(row.unknownFields());
        }

        @Override
        public final OrderShareRow decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token is passed to endMessage once nextTag returns -1 at the end of this row's
            // bytes.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A repeated tag overwrites the previous value, so the last occurrence
                        // wins.
                        builder.key(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.value(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.actionUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Keeps an unrecognised tag as an unknown field so re-encoding preserves
                        // it.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        @Override
        public final OrderShareRow redact(OrderShareRow row) {
            Builder builder = row.newBuilder();
            // Only the unknown fields are removed. key, value and actionUrl all survive redaction.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<OrderShareRow, Builder> {
        public String actionUrl;
        public String key;
        public String value;

        public final Builder key(String key) {
            this.key = key;
            return this;
        }

        public final Builder value(String value) {
            this.value = value;
            return this;
        }

        public final Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        @Override
        public final OrderShareRow build() {
            // Combines the three strings with the collected unknown fields through the full
            // constructor.
            return new OrderShareRow(this.key, this.value, this.actionUrl, super.buildUnknownFields());
        }
    }
}

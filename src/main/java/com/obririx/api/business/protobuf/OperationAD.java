/*
 * Defines an immutable Wire protobuf message with a required int32 id and string imgUrl, plus
 * optional actionUrl, pullTime and extendedInfo. Instances come either from the Builder, whose
 * build() rejects a missing id or imgUrl, or from ADAPTER, whose decode fills a Builder tag by tag
 * and then calls build(). encode and encodedSize walk the same fields in tag order and both skip
 * null optional fields, so the reported size matches the bytes written. Tags the adapter does not
 * model are kept as unknown fields and written back after the known ones.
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

public final class OperationAD extends Message<OperationAD, OperationAD.Builder> {
    public static final ProtoAdapter<OperationAD> ADAPTER = new ProtoAdapter_OperationAD();
    /**
     * build() and decode pass field values through as they are, so an absent optional field stays
     * null rather than taking one of these default values.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final String DEFAULT_IMGURL = "";
    public static final String DEFAULT_ACTIONURL = "";
    public static final Long DEFAULT_PULLTIME = 0L;
    public static final String DEFAULT_EXTENDEDINFO = "";
    private static final long serialVersionUID = 0;
    /**
     * These tag numbers are the wire identifiers and must match the numbers used in the adapter's
     * encode, encodedSize and decode, or a round trip would put values into the wrong fields.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer id;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String imgUrl;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String actionUrl;
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long pullTime;
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String extendedInfo;

    public OperationAD(Integer id, String imgUrl, String actionUrl, Long pullTime, String extendedInfo) {
        this(id, imgUrl, actionUrl, pullTime, extendedInfo, ByteString.EMPTY);
    }

    public OperationAD(Integer id, String imgUrl, String actionUrl, Long pullTime, String extendedInfo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.imgUrl = imgUrl;
        this.actionUrl = actionUrl;
        this.pullTime = pullTime;
        this.extendedInfo = extendedInfo;
    }

    public final OperationAD.Builder newBuilder() {
        OperationAD.Builder builder = new OperationAD.Builder();
        builder.id = this.id;
        builder.imgUrl = this.imgUrl;
        builder.actionUrl = this.actionUrl;
        builder.pullTime = this.pullTime;
        builder.extendedInfo = this.extendedInfo;
        // The builder also receives the preserved unknown-field bytes, so a message rebuilt from
        // it re-encodes identically.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OperationAD)) {
            return false;
        } else {
            OperationAD o = (OperationAD) other;
            // Unknown fields are compared first. The two required fields then use plain equals,
            // relying on build() keeping them non-null, and the optional fields go through the
            // null-safe Internal.equals.
            return this.unknownFields().equals(o.unknownFields()) && this.id.equals(o.id) && this.imgUrl.equals(o.imgUrl) && Internal.equals(this.actionUrl, o.actionUrl) && Internal.equals(this.pullTime, o.pullTime) && Internal.equals(this.extendedInfo, o.extendedInfo);
        }
    }

    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // message whose real hash is 0 just recomputes it on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step folds in one field with multiplier 37, and a null optional field
            // contributes 0; for example, a running 5 and an id of 2 give 5*37+2 = 187.
            result = result * 37 + this.id.hashCode();
            result = result * 37 + this.imgUrl.hashCode();
            result = result * 37 + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
            result = result * 37 + (this.pullTime != null ? this.pullTime.hashCode() : 0);
            result = result * 37 + (this.extendedInfo != null ? this.extendedInfo.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", ", and the final replace swaps those first two characters for
        // the class prefix, so id 7 with imgUrl x yields OperationAD{id=7, imgUrl=x}.
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", imgUrl=");
        builder.append(this.imgUrl);
        if (this.actionUrl != null) {
            builder.append(", actionUrl=");
            builder.append(this.actionUrl);
        }

        if (this.pullTime != null) {
            builder.append(", pullTime=");
            builder.append(this.pullTime);
        }

        if (this.extendedInfo != null) {
            builder.append(", extendedInfo=");
            builder.append(this.extendedInfo);
        }

        return builder.replace(0, 2, "OperationAD{").append('}').toString();
    }

    private static final class ProtoAdapter_OperationAD extends ProtoAdapter<OperationAD> {
        ProtoAdapter_OperationAD() {
            super(FieldEncoding.LENGTH_DELIMITED, OperationAD.class);
        }

        public final int encodedSize(OperationAD value) {
            // Must agree with encode field by field; for example, id 5 costs 2 bytes (one key
            // byte, one varint byte) and imgUrl "abc" costs 5 (key, length, three bytes), plus the
            // raw unknown-field bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.imgUrl) + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.actionUrl) : 0) + (value.pullTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.pullTime) : 0) + (value.extendedInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.extendedInfo) : 0) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, OperationAD value) throws IOException {
            // Required fields are written unconditionally, while optional ones are written only
            // when non-null, so null means absent on the wire.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.imgUrl);
            if (value.actionUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.actionUrl);
            }

            if (value.pullTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.pullTime);
            }

            if (value.extendedInfo != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.extendedInfo);
            }

            // Unknown fields kept from decoding are appended after the known tags, preserving data
            // this class does not model.
            writer.writeBytes(value.unknownFields());
        }

        public final OperationAD decode(ProtoReader reader) throws IOException {
            OperationAD.Builder builder = new OperationAD.Builder();
            // The token from beginMessage must be handed to endMessage once nextTag reports the
            // end of this message with -1.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    reader.endMessage(token);
                    // build() throws here if the input lacked tag 1 or tag 2.
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A repeated tag overwrites the earlier value through the builder setter,
                        // so the last occurrence wins.
                        builder.id(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.imgUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.actionUrl(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.pullTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.extendedInfo(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // For any other tag the wire type is peeked, so the raw value can be read
                        // and stored under its original tag and encoding instead of being dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public final OperationAD redact(OperationAD value) {
            // Every modeled field is kept and only the unknown fields are stripped; the rebuild
            // still enforces the required fields.
            OperationAD.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<OperationAD, OperationAD.Builder> {
        public Integer id;
        public String imgUrl;
        public String actionUrl;
        public Long pullTime;
        public String extendedInfo;

        public Builder() {
        }

        public final OperationAD.Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public final OperationAD.Builder imgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public final OperationAD.Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        public final OperationAD.Builder pullTime(Long pullTime) {
            this.pullTime = pullTime;
            return this;
        }

        public final OperationAD.Builder extendedInfo(String extendedInfo) {
            this.extendedInfo = extendedInfo;
            return this;
        }

        public final OperationAD build() {
            // id and imgUrl are the two required fields. If either is null, missingRequiredFields
            // builds an exception naming the missing ones, so the builder never produces a message
            // with a null required field.
            if (this.id != null && this.imgUrl != null) {
                return new OperationAD(this.id, this.imgUrl, this.actionUrl, this.pullTime, this.extendedInfo, this.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.id, "id", this.imgUrl, "imgUrl");
            }
        }
    }
}

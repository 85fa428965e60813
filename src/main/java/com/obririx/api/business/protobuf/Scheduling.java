/*
 * Describes one scheduling entry as a protobuf message with six optional fields: two 32-bit ids, a
 * title, a day string, a 64-bit update time and a finished flag. The immutable class holds the
 * values, and its Builder sets them one at a time and builds the final object. The nested adapter
 * encodes the fields in tag order 1 to 6 and then any unknown bytes. Decoding reads tags in
 * whatever order they arrive into a Builder and keeps unrecognised ones, and redaction strips only
 * those unknown fields.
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

public final class Scheduling extends Message<Scheduling, Scheduling.Builder> {
    public static final ProtoAdapter<Scheduling> ADAPTER = new ProtoAdapter_Scheduling();
    /**
     * These constants hold the proto3 zero values for each field. A decoded message still leaves a
     * field null when its tag was absent, and encode skips nulls.
     */
    public static final Integer DEFAULT_TEMPLATEID = 0;
    public static final String DEFAULT_TITLE = "";
    public static final Integer DEFAULT_SCHEDULINGID = 0;
    public static final String DEFAULT_SCHEDULINGDAY = "";
    public static final Long DEFAULT_UPDATETIME = 0L;
    public static final Boolean DEFAULT_ISFINISHED = false;
    private static final long serialVersionUID = 0;
    /**
     * The tag numbers 1 to 6 fix how each field appears on the wire. Changing one makes bytes
     * already encoded decode into the wrong field or into unknown fields.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 1)
    public final Integer templateId;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String title;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer schedulingId;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String schedulingDay;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 5)
    public final Long updateTime;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean isFinished;

    public Scheduling(Integer templateId, String title, Integer schedulingId, String schedulingDay, Long updateTime, Boolean isFinished) {
        // This overload starts with no unknown fields; the decode path instead goes through build
        // with whatever unknown tags were collected.
        this(templateId, title, schedulingId, schedulingDay, updateTime, isFinished, ByteString.EMPTY);
    }

    public Scheduling(Integer templateId, String title, Integer schedulingId, String schedulingDay, Long updateTime, Boolean isFinished, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.templateId = templateId;
        this.title = title;
        this.schedulingId = schedulingId;
        this.schedulingDay = schedulingDay;
        this.updateTime = updateTime;
        this.isFinished = isFinished;
    }

    @Override
    public final Builder newBuilder() {
        // All six fields and the unknown fields are copied, so building again without changes
        // gives a message equal to this one.
        Builder builder = new Builder();
        builder.templateId = this.templateId;
        builder.title = this.title;
        builder.schedulingId = this.schedulingId;
        builder.schedulingDay = this.schedulingDay;
        builder.updateTime = this.updateTime;
        builder.isFinished = this.isFinished;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Scheduling)) {
            return false;
        }
        Scheduling o = (Scheduling) other;
        // Unknown fields are compared first. Two messages with the same six values but different
        // unknown bytes are therefore not equal, and their hashes usually differ too.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(this.templateId, o.templateId)
                && Internal.equals(this.title, o.title)
                && Internal.equals(this.schedulingId, o.schedulingId)
                && Internal.equals(this.schedulingDay, o.schedulingDay)
                && Internal.equals(this.updateTime, o.updateTime)
                && Internal.equals(this.isFinished, o.isFinished);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Starting from the unknown-field hash, each field in tag order does h = h * 37 +
        // fieldHash, with null counting as 0. Integer hashes to its value, Boolean true to 1231
        // and false to 1237, and Long to (int)(v ^ (v >>> 32)). The int arithmetic may overflow
        // and wrap, which only changes the hash value.
        int result2 = (37 * (37 * (37 * (37 * (37 * (((unknownFields().hashCode() * 37) + (this.templateId != null ? this.templateId.hashCode() : 0))) + (this.title != null ? this.title.hashCode() : 0)) + (this.schedulingId != null ? this.schedulingId.hashCode() : 0)) + (this.schedulingDay != null ? this.schedulingDay.hashCode() : 0)) + (this.updateTime != null ? this.updateTime.hashCode() : 0)))
                + (this.isFinished != null ? this.isFinished.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.templateId != null) {
            builder.append(", templateId=").append(this.templateId);
        }
        if (this.title != null) {
            builder.append(", title=").append(this.title);
        }
        if (this.schedulingId != null) {
            builder.append(", schedulingId=").append(this.schedulingId);
        }
        if (this.schedulingDay != null) {
            builder.append(", schedulingDay=").append(this.schedulingDay);
        }
        if (this.updateTime != null) {
            builder.append(", updateTime=").append(this.updateTime);
        }
        if (this.isFinished != null) {
            builder.append(", isFinished=").append(this.isFinished);
        }
        // With templateId 3 and isFinished true set, the output is Scheduling{templateId=3,
        // isFinished=true}. Any field left null is simply missing.
        return builder.replace(0, 2, "Scheduling{").append('}').toString();
    }

    private static final class ProtoAdapter_Scheduling extends ProtoAdapter<Scheduling> {
        ProtoAdapter_Scheduling() {
            super(FieldEncoding.LENGTH_DELIMITED, Scheduling.class);
        }

        @Override
        public final int encodedSize(Scheduling value) {
            // Each term mirrors one guarded write in encode. For templateId 3, title "ab" and
            // isFinished true, the total is 2 + 4 + 2 = 8 bytes plus the unknown-field size.
            return (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.templateId) : 0)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
                    + (value.schedulingId != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.schedulingId) : 0)
                    + (value.schedulingDay != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.schedulingDay) : 0)
                    + (value.updateTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.updateTime) : 0)
                    + (value.isFinished != null ? ProtoAdapter.BOOL.encodedSizeWithTag(6, value.isFinished) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, Scheduling value) throws IOException {
            // Fields are written in ascending tag order whatever order they were set or decoded
            // in. The raw unknown bytes come last, so a message decoded with unknown tags
            // re-encodes with those tags at the end.
            if (value.templateId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.templateId);
            }
            if (value.title != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            }
            if (value.schedulingId != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.schedulingId);
            }
            if (value.schedulingDay != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.schedulingDay);
            }
            if (value.updateTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 5, value.updateTime);
            }
            if (value.isFinished != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isFinished);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final Scheduling decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The loop accepts tags in any order and ends when nextTag returns -1. A tag seen
            // twice keeps its last value, and endMessage must receive the token returned here.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.templateId(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.title(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.schedulingId(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 4:
                        builder.schedulingDay(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.updateTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 6:
                        builder.isFinished(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        // The field's wire encoding is read before its value so the unknown bytes
                        // can be decoded raw and kept for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final Scheduling redact(Scheduling value) {
            Builder builder = value.newBuilder();
            // All six field values pass through unchanged, and only the unknown fields are
            // cleared.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields can be set directly or through the chained setters below, and nothing checks them.
     * build accepts any mix of nulls and values.
     */
    public static final class Builder extends Message.Builder<Scheduling, Builder> {
        public Boolean isFinished;
        public String schedulingDay;
        public Integer schedulingId;
        public Integer templateId;
        public String title;
        public Long updateTime;

        public final Builder templateId(Integer templateId) {
            this.templateId = templateId;
            return this;
        }

        public final Builder title(String title) {
            this.title = title;
            return this;
        }

        public final Builder schedulingId(Integer schedulingId) {
            this.schedulingId = schedulingId;
            return this;
        }

        public final Builder schedulingDay(String schedulingDay) {
            this.schedulingDay = schedulingDay;
            return this;
        }

        public final Builder updateTime(Long updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public final Builder isFinished(Boolean isFinished) {
            this.isFinished = isFinished;
            return this;
        }

        @Override
        public final Scheduling build() {
            // The constructor argument order must match the six fields in tag order, followed by
            // the unknown fields collected while decoding.
            return new Scheduling(this.templateId, this.title, this.schedulingId, this.schedulingDay, this.updateTime, this.isFinished, super.buildUnknownFields());
        }
    }
}

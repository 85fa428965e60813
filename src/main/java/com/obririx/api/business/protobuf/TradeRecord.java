/*
 * Defines one trade entry as a protobuf message and converts it to and from the wire format with
 * the Wire library. The message is immutable and built through the nested Builder. Builder.build
 * is where the required fields are checked. The private adapter writes fields in tag order and
 * then appends any unknown fields. Its decode fills a fresh Builder tag by tag and finishes with
 * build, so a payload missing a required field fails to decode. newBuilder and redact both start
 * from a copy of an existing record's values.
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

public final class TradeRecord extends Message<TradeRecord, TradeRecord.Builder> {
   
    private static final long serialVersionUID = 0L;
    /**
     * Shared codec for this type, used by the encode, decode and size methods.
     * TradeRecordListResponse also uses it for the records in its list.
     */
    public static final ProtoAdapter<TradeRecord> ADAPTER = new ProtoAdapter_TradeRecord();
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_CREATETIME = "";
    /**
     * Decoding and building never fill fields from these constants, so an absent optional field
     * stays null rather than taking its default.
     */
    public static final Float DEFAULT_AMOUNT = 0.0F;
    public static final Integer DEFAULT_TRADETYPE = 0;
    public static final Integer DEFAULT_ID = 0;
    public static final String DEFAULT_STATE = "";
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String name;
    /**
     * Tags 2 to 5 are REQUIRED. build refuses to produce a record while any of them is null, and
     * the adapter writes them unconditionally. Tags 1 and 6 are written only when non-null.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2,
            label = WireField.Label.REQUIRED
    )
    public final String createTime;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
            tag = 3,
            label = WireField.Label.REQUIRED
    )
    public final Float amount;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4,
            label = WireField.Label.REQUIRED
    )
    public final Integer tradeType;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 5,
            label = WireField.Label.REQUIRED
    )
    public final Integer id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String state;

    public TradeRecord(String name, String createTime, Float amount, Integer tradeType, Integer id, String state) {
        this(name, createTime, amount, tradeType, id, state, ByteString.EMPTY);
    }

    /**
     * unknownFields carries the encoded bytes of tags this class does not know, so re-encoding
     * reproduces them. This constructor checks nothing; the required-field check lives only in
     * Builder.build.
     */
    public TradeRecord(String name, String createTime, Float amount, Integer tradeType, Integer id, String state, ByteString  unknownFields) {
        super(ADAPTER, unknownFields);
        this.name = name;
        this.createTime = createTime;
        this.amount = amount;
        this.tradeType = tradeType;
        this.id = id;
        this.state = state;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.name = this.name;
        builder.createTime = this.createTime;
        builder.amount = this.amount;
        builder.tradeType = this.tradeType;
        builder.id = this.id;
        builder.state = this.state;
        // Unknown fields are carried into the builder as well, so toBuilder-then-build keeps them
        // unless they are cleared explicitly.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof TradeRecord)) {
            return false;
        } else {
            TradeRecord o = (TradeRecord)other;
            // Required fields are compared with plain equals, which assumes they are non-null as
            // build ensures. Optional name and state go through the null-safe Internal.equals.
            // Records with different unknown fields are never equal.
            return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.name, o.name) && this.createTime.equals(o.createTime) && this.amount.equals(o.amount) && this.tradeType.equals(o.tradeType) && this.id.equals(o.id) && Internal.equals(this.state, o.state);
        }
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // record whose hash genuinely comes out as 0 is recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            result = (((((this.unknownFields().hashCode() * 37 + (this.name != null?this.name.hashCode():0)) * 37 + this.createTime.hashCode()) * 37 + this.amount.hashCode()) * 37 + this.tradeType.hashCode()) * 37 + this.id.hashCode()) * 37 + (this.state != null?this.state.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.name != null) {
            builder.append(", name=").append(this.name);
        }

        builder.append(", createTime=").append(this.createTime);
        builder.append(", amount=").append(this.amount);
        builder.append(", tradeType=").append(this.tradeType);
        builder.append(", id=").append(this.id);
        if(this.state != null) {
            builder.append(", state=").append(this.state);
        }

        // Each part starts with ", " and the first two characters are swapped for the prefix. For
        // example, name null, createTime "t", amount 1.5, tradeType 2, id 7 and state null give
        // "TradeRecord{createTime=t, amount=1.5, tradeType=2, id=7}".
        return builder.replace(0, 2, "TradeRecord{").append('}').toString();
    }

    private static final class ProtoAdapter_TradeRecord extends ProtoAdapter<TradeRecord> {
        ProtoAdapter_TradeRecord() {
            super(FieldEncoding.LENGTH_DELIMITED, TradeRecord.class);
        }

        @Override
        public final int encodedSize(TradeRecord value) {
            // Each field costs its tag byte plus its payload. For example, name "abc" takes
            // 1+1+3=5 bytes, amount takes 1+4=5 as fixed32, and id 7 takes 1+1=2. A negative int32
            // takes 1+10 as a varint.
            return (value.name != null?ProtoAdapter.STRING.encodedSizeWithTag(1, value.name):0) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.createTime) + ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.amount) + ProtoAdapter.INT32.encodedSizeWithTag(4, value.tradeType) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.id) + (value.state != null?ProtoAdapter.STRING.encodedSizeWithTag(6, value.state):0) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, TradeRecord value) throws IOException {
            if(value.name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
            }

            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.createTime);
            ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.amount);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, value.tradeType);
            ProtoAdapter.INT32.encodeWithTag(writer, 5, value.id);
            if(value.state != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.state);
            }

            // Unknown fields are appended raw after the known ones, so their original position
            // among known tags is not preserved.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final TradeRecord decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks this message's extent; it must be handed back to endMessage once
            // nextTag reports the end.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // -1 means the end of this message's bytes. build then throws if any required tag
                // never appeared.
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                	case 1:
                		// Each scalar setter overwrites the previous value, so when a tag repeats,
                		// the last occurrence wins.
                		builder.name(ProtoAdapter.STRING.decode(reader));
                		break;
                	case 2:
                		builder.createTime(ProtoAdapter.STRING.decode(reader));
                		break;
                	case 3:
                		builder.amount(ProtoAdapter.FLOAT.decode(reader));
                		break;
                	case 4:
                		builder.tradeType(ProtoAdapter.INT32.decode(reader));
                		break;
                	case 5:
                		builder.id(ProtoAdapter.INT32.decode(reader));
                		break;
                	case 6:
                		builder.state(ProtoAdapter.STRING.decode(reader));
                		break;
                	default:
                		// Unrecognised tags are read with the raw adapter for their wire type and
                		// kept, rather than skipped, so they survive a decode-encode round trip.
                		FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                		Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                		builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        @Override
        public final TradeRecord redact(TradeRecord value) {
            // No field of this type is marked redacted, so redaction only drops unknown fields and
            // keeps every known value.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<TradeRecord, Builder > {
    	/**
    	 * Fields are public and mutable; decode and newBuilder assign them directly instead of
    	 * through the chaining setters.
    	 */
    	public String name;
        public String createTime;
        public Float amount;
        public Integer tradeType;
        public Integer id;
        public String state;

        public Builder() {
        }

        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        public final Builder createTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public final Builder amount(Float amount) {
            this.amount = amount;
            return this;
        }

        public final Builder tradeType(Integer tradeType) {
            this.tradeType = tradeType;
            return this;
        }

        public final Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public final Builder state(String state) {
            this.state = state;
            return this;
        }

        @Override
        public final TradeRecord build() {
            // All four required fields are tested together, and the exception names those that are
            // still null. name and state may stay null.
            if(this.createTime == null || this.amount == null || this.tradeType == null || this.id == null) {
                throw Internal.missingRequiredFields(this.createTime, "createTime", this.amount, "amount", this.tradeType, "tradeType", this.id, "id");
            } else {
                return new TradeRecord(this.name, this.createTime, this.amount, this.tradeType, this.id, this.state, super.buildUnknownFields());
            }
        }
    }
}

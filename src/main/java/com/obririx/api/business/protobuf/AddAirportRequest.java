/*
 * Holds a protobuf request with a city id under tag 1 and an airport name under tag 2, plus the
 * bytes of any unknown fields. The nested adapter encodes the set fields and decodes them back
 * through the Builder. newBuilder copies a message into a Builder so that it can be changed and
 * rebuilt. Either field may be null; a null field is left off the wire and out of toString.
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

public final class AddAirportRequest extends Message<AddAirportRequest, AddAirportRequest.Builder> {
    public static final String DEFAULT_AIRPORTNAME = "";
    public static final ProtoAdapter<AddAirportRequest> ADAPTER;
    /**
     * The defaults are not filled in by the constructors; a missing city id stays null here rather
     * than becoming 0.
     */
    public static final Long DEFAULT_CITYID;

    private static final long serialVersionUID = 0L;
    /**
     * The field's place in the source does not decide wire order; encode writes tag 1 before tag
     * 2.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String airportName;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long cityId;

    static {
        ADAPTER = new ProtoAdapter_AddAirportRequest();
        DEFAULT_CITYID = Long.valueOf(0);
    }

    public AddAirportRequest(Long cityId, String airportName) {
        this(cityId, airportName, ByteString.EMPTY);
    }

    public AddAirportRequest(Long cityId, String airportName, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cityId = cityId;
        this.airportName = airportName;
    }

    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.cityId = this.cityId;
        builder.airportName = this.airportName;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AddAirportRequest)) {
            return false;
        }
        AddAirportRequest o = (AddAirportRequest) other;
        // Internal.equals treats two nulls as equal, so two requests that both lack a name compare
        // equal when their other parts match.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.cityId, o.cityId) && Internal.equals(this.airportName, o.airportName)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Worked example with unknown-field hash u, cityId 5 and no name: u*37+5, then
        // (u*37+5)*37+0. The result is cached like the other messages' hashes.
        result = (unknownFields().hashCode() * 37) + (this.cityId != null ? this.cityId.hashCode() : 0);
        result = (result * 37) + (this.airportName != null ? this.airportName.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.cityId != null) {
            builder.append(", cityId=");
            builder.append(this.cityId);
        }
        if (this.airportName != null) {
            builder.append(", airportName=");
            builder.append(this.airportName);
        }
        return builder.replace(0, 2, "AddAirportRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_AddAirportRequest extends ProtoAdapter<AddAirportRequest> {
        ProtoAdapter_AddAirportRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, AddAirportRequest.class);
        }

        /**
         * Each present field adds its tagged size and each null field adds 0; fieldSize is reused
         * for the second field after its value has been saved in total.
         */
        public final int encodedSize(AddAirportRequest value) {
            int fieldSize;
            if (value.cityId != null) {
                fieldSize = ProtoAdapter.INT64.encodedSizeWithTag(1, value.cityId);
            } else {
                fieldSize = 0;
            }
            int total = fieldSize;
            if (value.airportName != null) {
                fieldSize = ProtoAdapter.STRING.encodedSizeWithTag(2, value.airportName);
            } else {
                fieldSize = 0;
            }
            return (total + fieldSize) + value.unknownFields().size();
        }

        /**
         * Writes only the non-null fields and then the unknown bytes, which is the same set of
         * bytes that encodedSize counts.
         */
        public final void encode(ProtoWriter writer, AddAirportRequest value) throws IOException {
            if (value.cityId != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.cityId);
            }
            if (value.airportName != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.airportName);
            }
            writer.writeBytes(value.unknownFields());
        }

        public final AddAirportRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        // If tag 1 appears more than once, the later value overwrites the earlier
                        // one in the Builder.
                        builder.cityId(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.airportName(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unknown tags are kept with their encoding so that they survive a decode
                        // and re-encode round trip.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        public final AddAirportRequest redact(AddAirportRequest value) {
            Builder builder = value.newBuilder();
            // No field is marked for redaction, so redacting only drops the unknown fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AddAirportRequest, Builder> {
        public String airportName;
        public Long cityId;

        /**
         * Setters do no null checks; passing null clears the field, and the field is then left out
         * when encoding.
         */
        public final Builder cityId(Long cityId) {
            this.cityId = cityId;
            return this;
        }

        public final Builder airportName(String airportName) {
            this.airportName = airportName;
            return this;
        }

        public final AddAirportRequest build() {
            return new AddAirportRequest(this.cityId, this.airportName, super.buildUnknownFields());
        }
    }
}

/*
 * Holds a protobuf request with a country id under tag 1, an English city name under tag 2 and a
 * Chinese city name under tag 3, plus unknown-field bytes. The nested adapter writes only the
 * fields that are set and rebuilds messages through the Builder when decoding. newBuilder copies a
 * message into a Builder so that it can be edited and rebuilt. All three fields are optional: null
 * means absent, on the wire and in toString.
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

public final class AddCityRequest extends Message<AddCityRequest, AddCityRequest.Builder> {
    public static final ProtoAdapter<AddCityRequest> ADAPTER;
    public static final String DEFAULT_CITYCNNAME = "";
    public static final String DEFAULT_CITYENNAME = "";
    /**
     * The constructors do not apply this default; a missing countryId stays null.
     */
    public static final Long DEFAULT_COUNTRYID;

    private static final long serialVersionUID = 0L;
    /**
     * Tags do not follow declaration order here: cityCnName is tag 3 and is written last by
     * encode.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String cityCnName;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String cityEnName;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 1)
    public final Long countryId;

    static {
        ADAPTER = new ProtoAdapter_AddCityRequest();
        DEFAULT_COUNTRYID = Long.valueOf(0);
    }

    public AddCityRequest(Long countryId, String cityEnName, String cityCnName) {
        this(countryId, cityEnName, cityCnName, ByteString.EMPTY);
    }

    /**
     * Values are stored as given, with no null checks or default substitution.
     */
    public AddCityRequest(Long countryId, String cityEnName, String cityCnName, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.countryId = countryId;
        this.cityEnName = cityEnName;
        this.cityCnName = cityCnName;
    }

    /**
     * Field values are shared with the Builder, which is fine because Long and String cannot be
     * changed.
     */
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.countryId = this.countryId;
        builder.cityEnName = this.cityEnName;
        builder.cityCnName = this.cityCnName;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AddCityRequest)) {
            return false;
        }
        AddCityRequest o = (AddCityRequest) other;
        // All three fields are compared with null-safe equality, and unknown fields must match
        // too, so two requests with the same known fields but different extra bytes are not equal.
        if (unknownFields().equals(o.unknownFields()) && Internal.equals(this.countryId, o.countryId) && Internal.equals(this.cityEnName, o.cityEnName) && Internal.equals(this.cityCnName, o.cityCnName)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Folds the fields in tag order, multiplying by 37 at each step and counting a null field
        // as 0; the result is cached in the inherited hashCode field.
        result = (unknownFields().hashCode() * 37) + (this.countryId != null ? this.countryId.hashCode() : 0);
        result = (result * 37) + (this.cityEnName != null ? this.cityEnName.hashCode() : 0);
        result = (result * 37) + (this.cityCnName != null ? this.cityCnName.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Only non-null fields are printed, each with a leading ", " that the prefix replacement
        // removes once.
        if (this.countryId != null) {
            builder.append(", countryId=");
            builder.append(this.countryId);
        }
        if (this.cityEnName != null) {
            builder.append(", cityEnName=");
            builder.append(this.cityEnName);
        }
        if (this.cityCnName != null) {
            builder.append(", cityCnName=");
            builder.append(this.cityCnName);
        }
        // For countryId 7 and only cityEnName "X": ", countryId=7, cityEnName=X" becomes
        // "AddCityRequest{countryId=7, cityEnName=X}".
        return builder.replace(0, 2, "AddCityRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_AddCityRequest extends ProtoAdapter<AddCityRequest> {
        ProtoAdapter_AddCityRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, AddCityRequest.class);
        }

        /**
         * Adds up the tagged size of each non-null field in tag order; fieldSize is reused for
         * fields 2 and 3, so field 2 is added into total before field 3 is measured.
         */
        public final int encodedSize(AddCityRequest value) {
            int total;
            int fieldSize;
            if (value.countryId != null) {
                total = ProtoAdapter.INT64.encodedSizeWithTag(1, value.countryId);
            } else {
                total = 0;
            }
            if (value.cityEnName != null) {
                fieldSize = ProtoAdapter.STRING.encodedSizeWithTag(2, value.cityEnName);
            } else {
                fieldSize = 0;
            }
            total += fieldSize;
            if (value.cityCnName != null) {
                fieldSize = ProtoAdapter.STRING.encodedSizeWithTag(3, value.cityCnName);
            } else {
                fieldSize = 0;
            }
            // The unknown-field bytes are counted because encode writes them after the known
            // fields.
            return (total + fieldSize) + value.unknownFields().size();
        }

        /**
         * Writing order 1, 2, 3, then unknown bytes, must stay in step with encodedSize so the
         * length prefix matches the body.
         */
        public final void encode(ProtoWriter writer, AddCityRequest value) throws IOException {
            if (value.countryId != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.countryId);
            }
            if (value.cityEnName != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cityEnName);
            }
            if (value.cityCnName != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.cityCnName);
            }
            writer.writeBytes(value.unknownFields());
        }

        public final AddCityRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tagged fields until nextTag returns -1, which marks the end of this message's
            // bytes.
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1:
                        builder.countryId(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 2:
                        builder.cityEnName(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // A repeated tag overwrites the earlier value, so the last occurrence of
                        // each field on the wire wins.
                        builder.cityCnName(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unknown tags are kept rather than skipped, so a newer sender's extra
                        // fields are written out again on re-encode.
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * None of the fields is redacted; only the unknown fields are removed.
         */
        public final AddCityRequest redact(AddCityRequest value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<AddCityRequest, Builder> {
        public String cityCnName;
        public String cityEnName;
        public Long countryId;

        /**
         * Setters return the Builder for chaining and accept null, which leaves the field absent.
         */
        public final Builder countryId(Long countryId) {
            this.countryId = countryId;
            return this;
        }

        public final Builder cityEnName(String cityEnName) {
            this.cityEnName = cityEnName;
            return this;
        }

        public final Builder cityCnName(String cityCnName) {
            this.cityCnName = cityCnName;
            return this;
        }

        /**
         * Unknown fields gathered during decode or copied by newBuilder are passed on into the new
         * message.
         */
        public final AddCityRequest build() {
            return new AddCityRequest(this.countryId, this.cityEnName, this.cityCnName, super.buildUnknownFields());
        }
    }
}

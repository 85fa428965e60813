/*
 * Holds an origin place id, a destination place id, a PoiTrafficType, and distance and time
 * strings as an immutable Wire protobuf message. A Builder assembles instances, and a nested
 * adapter converts them to and from the protobuf wire format. Decoding feeds each tagged field
 * into a Builder and finishes with build(). Encoding writes each non-null field in tag order, then
 * any unknown-field bytes kept from an earlier decode. newBuilder copies an instance back into a
 * Builder, and redact uses that copy to drop unknown fields.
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

public final class TrafficInfo extends Message<TrafficInfo, TrafficInfo.Builder> {
    /**
     * Every constructor passes this single adapter to the superclass, so all encoding of a
     * TrafficInfo goes through ProtoAdapter_TrafficInfo.
     */
    public static final ProtoAdapter<TrafficInfo> ADAPTER = new ProtoAdapter_TrafficInfo();
    /**
     * The Builder and decode never apply these DEFAULT_ constants, so a field that is unset or
     * absent on the wire stays null.
     */
    public static final String DEFAULT_DESTINATIONPLACEID = "";
    public static final String DEFAULT_DISTANCE = "";
    public static final String DEFAULT_ORIGINPLACEID = "";
    public static final PoiTrafficType DEFAULT_TRAFFICTYPE = PoiTrafficType.TYPE_DRIVING;
    public static final String DEFAULT_TIME = "";
    private static final long serialVersionUID = 0;
    /**
     * Tag numbers, not declaration order, fix the wire layout: originPlaceId 1, destinationPlaceId
     * 2, trafficType 3, distance 4, time 5. Changing a tag makes previously encoded bytes decode
     * into the wrong field.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String destinationPlaceId;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String distance;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String originPlaceId;
    @WireField(
            adapter = "com.obririx.api.business.protobuf.PoiTrafficType#ADAPTER",
            tag = 3
    )
    public final PoiTrafficType trafficType;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String time;

    /**
     * Shorthand for the full constructor, passing ByteString.EMPTY as the unknown fields.
     */
    public TrafficInfo(String originPlaceId, String destinationPlaceId, PoiTrafficType trafficType,
            String distance, String time) {
        this(originPlaceId, destinationPlaceId, trafficType, distance, time, ByteString.EMPTY);
    }

    /**
     * unknownFields carries the raw bytes of fields this class does not recognise, so a decoded
     * message can be re-encoded without losing them. Any field argument may be null, meaning
     * unset.
     */
    public TrafficInfo(String originPlaceId, String destinationPlaceId, PoiTrafficType trafficType,
            String distance, String time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.originPlaceId = originPlaceId;
        this.destinationPlaceId = destinationPlaceId;
        this.trafficType = trafficType;
        this.distance = distance;
        this.time = time;
    }

    public static final class Builder extends Message.Builder<TrafficInfo, Builder> {
        public String destinationPlaceId;
        public String distance;
        public String originPlaceId;
        public String time;
        public PoiTrafficType trafficType;

        public final Builder originPlaceId(String originPlaceId) {
            this.originPlaceId = originPlaceId;
            return this;
        }

        public final Builder destinationPlaceId(String destinationPlaceId) {
            this.destinationPlaceId = destinationPlaceId;
            return this;
        }

        public final Builder trafficType(PoiTrafficType trafficType) {
            this.trafficType = trafficType;
            return this;
        }

        public final Builder distance(String distance) {
            this.distance = distance;
            return this;
        }

        public final Builder time(String time) {
            this.time = time;
            return this;
        }

        @Override
        public final TrafficInfo build() {
            // buildUnknownFields returns whatever addUnknownField or addUnknownFields collected,
            // for example an unrecognised traffic type number met in decode.
            return new TrafficInfo(this.originPlaceId, this.destinationPlaceId, this.trafficType,
                    this.distance, this.time, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_TrafficInfo extends ProtoAdapter<TrafficInfo> {
        ProtoAdapter_TrafficInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, TrafficInfo.class);
        }

        /**
         * Must return exactly the byte count that encode writes, because an enclosing writer uses
         * it as the length prefix. For example, originPlaceId "ab" costs one key byte, one length
         * byte and two data bytes, 4 in all, while a null field costs 0.
         */
        @Override
        public final int encodedSize(TrafficInfo value) {
            int i;
            int i2 = 0;
            if (value.originPlaceId != null) {
                i = ProtoAdapter.STRING.encodedSizeWithTag(1, value.originPlaceId);
            } else {
                i = 0;
            }
            if (value.destinationPlaceId != null) {
                i += ProtoAdapter.STRING.encodedSizeWithTag(2, value.destinationPlaceId);
            }
            if (value.trafficType != null) {
                i += PoiTrafficType.ADAPTER.encodedSizeWithTag(3, value.trafficType);
            }
            if (value.distance != null) {
                i += ProtoAdapter.STRING.encodedSizeWithTag(4, value.distance);
            }
            if (value.time != null) {
                i2 = ProtoAdapter.STRING.encodedSizeWithTag(5, value.time);
            }
            // The size of time is held apart in i2 and joined only here; the total is still the
            // five field sizes plus the retained unknown bytes.
            return i2 + (i + value.unknownFields().size());
        }

        /**
         * Fields are written in ascending tag order and nulls are skipped entirely. The unknown
         * bytes go last, unchanged.
         */
        @Override
        public final void encode(ProtoWriter writer, TrafficInfo value) throws IOException {
            if (value.originPlaceId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.originPlaceId);
            }
            if (value.destinationPlaceId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.destinationPlaceId);
            }
            if (value.trafficType != null) {
                PoiTrafficType.ADAPTER.encodeWithTag(writer, 3, value.trafficType);
            }
            if (value.distance != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.distance);
            }
            if (value.time != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.time);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final TrafficInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is handed back to endMessage to close this message;
            // nextTag returns -1 once the message's fields are used up.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    // A tag that appears twice overwrites the earlier value, because each setter
                    // replaces the field.
                    switch (nextTag) {
                        case 1:
                            builder.originPlaceId(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 2:
                            builder.destinationPlaceId(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 3:
                            try {
                                builder.trafficType(PoiTrafficType.ADAPTER.decode(reader));
                                break;
                            } catch (EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 4:
                            builder.distance(ProtoAdapter.STRING.decode(reader));
                            break;
                        case 5:
                            builder.time(ProtoAdapter.STRING.decode(reader));
                            break;
                        // Any other tag is read with the adapter for its wire encoding and kept as
                        // raw unknown data, so input that carries extra fields still decodes.
                        default:
                            FieldEncoding peekFieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding,
                                    peekFieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        /**
         * Only the unknown fields are removed; every known field is copied unchanged.
         */
        @Override
        public final TrafficInfo redact(TrafficInfo value) {
            Builder newBuilder = value.newBuilder();
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.originPlaceId = this.originPlaceId;
        builder.destinationPlaceId = this.destinationPlaceId;
        builder.trafficType = this.trafficType;
        builder.distance = this.distance;
        builder.time = this.time;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields take part in the comparison, so two messages with equal known values but
     * different retained bytes are not equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TrafficInfo)) {
            return false;
        }
        TrafficInfo o = (TrafficInfo) other;
        if (!unknownFields().equals(o.unknownFields()) ||
                !Internal.equals(this.originPlaceId, o.originPlaceId) ||
                !Internal.equals(this.destinationPlaceId, o.destinationPlaceId) ||
                !Internal.equals(this.trafficType, o.trafficType) ||
                !Internal.equals(this.distance, o.distance) ||
                !Internal.equals(this.time, o.time)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the superclass field, where 0 means not yet computed, so a message
        // whose hash really is 0 recomputes it on every call. Each null field contributes 0, and
        // the running value is multiplied by 37 before the next field is added.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = ((((((((unknownFields().hashCode() * 37) +
                (this.originPlaceId != null ? this.originPlaceId.hashCode() : 0)) * 37) +
                (this.destinationPlaceId != null ? this.destinationPlaceId.hashCode() : 0)) * 37) +
                (this.trafficType != null ? this.trafficType.hashCode() : 0)) * 37) +
                (this.distance != null ? this.distance.hashCode() : 0)) * 37;
        result = this.time != null ? this.time.hashCode() : 0;
        result = hashCode + result;
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        // Each non-null field is appended with a leading ", ", and replace(0, 2, ...) swaps the
        // first separator for the header. With only time "5" the result is "TrafficInfo{time=5}";
        // with no fields, replace clamps to the empty length and gives "TrafficInfo{}".
        StringBuilder builder = new StringBuilder();
        if (this.originPlaceId != null) {
            builder.append(", originPlaceId=").append(this.originPlaceId);
        }
        if (this.destinationPlaceId != null) {
            builder.append(", destinationPlaceId=").append(this.destinationPlaceId);
        }
        if (this.trafficType != null) {
            builder.append(", trafficType=").append(this.trafficType);
        }
        if (this.distance != null) {
            builder.append(", distance=").append(this.distance);
        }
        if (this.time != null) {
            builder.append(", time=").append(this.time);
        }
        return builder.replace(0, 2, "TrafficInfo{").append('}').toString();
    }
}

/*
 * Holds an origin place id, a destination place id and a PoiTrafficType as an immutable Wire
 * protobuf message, using the same tags 1 to 3 as TrafficInfo. Because the tags match, these bytes
 * decode as a TrafficInfo whose distance and time are null. Bytes from a TrafficInfo decode here
 * with tags 4 and 5 kept as unknown fields. The Builder, the nested adapter and newBuilder work
 * together as in TrafficInfo: decode fills a Builder, encode writes the non-null fields and then
 * the retained unknown bytes.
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

public final class TrafficInfoRequest extends Message<TrafficInfoRequest, TrafficInfoRequest.Builder> {
    public static final ProtoAdapter<TrafficInfoRequest> ADAPTER = new ProtoAdapter_TrafficInfoRequest();
    /**
     * The defaults are never filled in by build or decode; a missing field is null.
     */
    public static final String DEFAULT_DESTINATIONPLACEID = "";
    public static final String DEFAULT_ORIGINPLACEID = "";
    public static final PoiTrafficType DEFAULT_TRAFFICTYPE = PoiTrafficType.TYPE_DRIVING;
    private static final long serialVersionUID = 0;
    /**
     * Tags must stay 1, 2 and 3 to stay byte-compatible with the matching fields of TrafficInfo.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String destinationPlaceId;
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

    /**
     * Shorthand for the full constructor, passing ByteString.EMPTY as the unknown fields.
     */
    public TrafficInfoRequest(String originPlaceId, String destinationPlaceId, PoiTrafficType trafficType) {
        this(originPlaceId, destinationPlaceId, trafficType, ByteString.EMPTY);
    }

    /**
     * unknownFields keeps bytes for tags this class does not read, such as tags 4 and 5 from a
     * TrafficInfo encoding, so they can be written back out.
     */
    public TrafficInfoRequest(String originPlaceId, String destinationPlaceId, PoiTrafficType trafficType,
            ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.originPlaceId = originPlaceId;
        this.destinationPlaceId = destinationPlaceId;
        this.trafficType = trafficType;
    }

    /**
     * Setters return the same Builder for chaining; each build() call creates a new immutable
     * request from the current values.
     */
    public static final class Builder extends Message.Builder<TrafficInfoRequest, Builder> {
        public String destinationPlaceId;
        public String originPlaceId;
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

        @Override
        public final TrafficInfoRequest build() {
            // The collected unknown bytes are attached here, so an unknown enum number recorded
            // during decode survives into the message.
            return new TrafficInfoRequest(this.originPlaceId, this.destinationPlaceId, this.trafficType,
                    super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_TrafficInfoRequest extends ProtoAdapter<TrafficInfoRequest> {
        ProtoAdapter_TrafficInfoRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, TrafficInfoRequest.class);
        }

        @Override
        public final int encodedSize(TrafficInfoRequest value) {
            int i;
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
            return i + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, TrafficInfoRequest value) throws IOException {
            if (value.originPlaceId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.originPlaceId);
            }
            if (value.destinationPlaceId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.destinationPlaceId);
            }
            if (value.trafficType != null) {
                PoiTrafficType.ADAPTER.encodeWithTag(writer, 3, value.trafficType);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final TrafficInfoRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // Fields may arrive in any order; the loop runs until nextTag reports -1, and
            // endMessage then closes the message with the token from beginMessage.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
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
                        // Tags 4 and 5 also land here and are read with the adapter for their
                        // peeked wire encoding, then kept as unknown data.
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
         * Only the unknown bytes are dropped, including any distance or time carried over from a
         * TrafficInfo encoding.
         */
        @Override
        public final TrafficInfoRequest redact(TrafficInfoRequest value) {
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
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TrafficInfoRequest)) {
            return false;
        }
        TrafficInfoRequest o = (TrafficInfoRequest) other;
        if (!unknownFields().equals(o.unknownFields()) ||
                !Internal.equals(this.originPlaceId, o.originPlaceId) ||
                !Internal.equals(this.destinationPlaceId, o.destinationPlaceId) ||
                !Internal.equals(this.trafficType, o.trafficType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 is treated as not yet computed. The last field, trafficType, is
        // added without a final multiply by 37.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = ((((unknownFields().hashCode() * 37) + (this.originPlaceId != null ? this.originPlaceId.hashCode() : 0)) * 37) +
                (this.destinationPlaceId != null ? this.destinationPlaceId.hashCode() : 0)) * 37;
        result = this.trafficType != null ? this.trafficType.hashCode() : 0;
        result = hashCode + result;
        this.hashCode = result;
        return result;
    }

    @Override
    public final String toString() {
        // Only non-null fields are listed. With just trafficType set, this gives
        // "TrafficInfoRequest{trafficType=...}", where the value is the enum constant's own
        // toString.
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
        return builder.replace(0, 2, "TrafficInfoRequest{").append('}').toString();
    }
}

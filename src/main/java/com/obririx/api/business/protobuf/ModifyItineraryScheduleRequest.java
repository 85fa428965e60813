/*
 * Pairs two required strings, orderNo in field 1 and scheduling in field 2, in an immutable Wire
 * protobuf message. Builder.build() throws unless both are set, so messages made through it,
 * decoded ones included, carry both. equals, hashCode, toString and the adapter's encodedSize and
 * encode use the two fields without null checks. Decode feeds tags into a Builder and keeps
 * unknown tags, which encode writes back after the known fields. Redact only drops those unknown
 * fields.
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

public final class ModifyItineraryScheduleRequest extends Message<ModifyItineraryScheduleRequest, ModifyItineraryScheduleRequest.Builder> {
    /**
     * Single codec shared by all instances and passed to the superclass by the constructor.
     */
    public static final ProtoAdapter<ModifyItineraryScheduleRequest> ADAPTER = new ProtoAdapter_ModifyItineraryScheduleRequest();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_ORDERNO = "";

    public static final String DEFAULT_SCHEDULING = "";

    /**
     * Callers of the public constructors must pass a non-null value, since equals, hashCode and
     * encode dereference it; Builder.build() enforces this.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String orderNo;

    /**
     * Same non-null rule as orderNo, also checked in Builder.build().
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED
    )
    public final String scheduling;

    public ModifyItineraryScheduleRequest(String orderNo, String scheduling) {
        this(orderNo, scheduling, ByteString.EMPTY);
    }

    public ModifyItineraryScheduleRequest(String orderNo, String scheduling, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
        this.scheduling = scheduling;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.orderNo = orderNo;
        builder.scheduling = scheduling;
        // Copies both strings and the unknown fields, so a caller can change one field and
        // rebuild.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ModifyItineraryScheduleRequest)) return false;
        ModifyItineraryScheduleRequest o = (ModifyItineraryScheduleRequest) other;
        // The direct equals calls rely on both fields being non-null.
        return unknownFields().equals(o.unknownFields())
                && orderNo.equals(o.orderNo)
                && scheduling.equals(o.scheduling);
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not yet computed; a hash that is
        // really 0 gets recomputed each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + orderNo.hashCode();
            result = result * 37 + scheduling.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", orderNo=").append(orderNo);
        builder.append(", scheduling=").append(scheduling);
        // Both fields are always appended, so the leading ", " is always present for replace();
        // for example, orderNo "A1" and scheduling "S" give
        // ModifyItineraryScheduleRequest{orderNo=A1, scheduling=S}.
        return builder.replace(0, 2, "ModifyItineraryScheduleRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_ModifyItineraryScheduleRequest extends ProtoAdapter<ModifyItineraryScheduleRequest> {
        ProtoAdapter_ModifyItineraryScheduleRequest() {
            super(FieldEncoding.LENGTH_DELIMITED, ModifyItineraryScheduleRequest.class);
        }

        @Override
        public final int encodedSize(ModifyItineraryScheduleRequest value) {
            // Example: orderNo "A1" and scheduling "S" take (1+1+2) + (1+1+1) = 7 bytes plus any
            // unknown fields; this must match what encode writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.scheduling)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ModifyItineraryScheduleRequest value) throws IOException {
            // Both tags are written unconditionally, in tag order, followed by the raw unknown
            // bytes.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scheduling);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final ModifyItineraryScheduleRequest decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop stops when nextTag returns -1 at the end of this message.
            for (long value = -1L; (value = reader.nextTag()) != -1; ) {
                switch ((int) value) {
                    case 1:
                        // A repeated tag overwrites the earlier value, so the last one wins; the
                        // same holds for tag 2.
                        builder.orderNo(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.scheduling(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are read with the raw adapter for their encoding and
                        // kept for re-encoding.
                        builder.addUnknownField((int) value, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            // Must pair with beginMessage using its token before building.
            reader.endMessage(token);
            // Throws if either required tag was missing from the input.
            return builder.build();
        }

        @Override
        public final ModifyItineraryScheduleRequest redact(ModifyItineraryScheduleRequest value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are dropped; both strings are kept as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ModifyItineraryScheduleRequest, Builder> {
        public String orderNo;

        public String scheduling;

        public Builder() {
        }

        public final Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public final Builder scheduling(String scheduling) {
            this.scheduling = scheduling;
            return this;
        }

        @Override
        public final ModifyItineraryScheduleRequest build() {
            // Both value and name pairs are passed together, letting
            // Internal.missingRequiredFields build one exception that covers the two fields.
            if (orderNo == null || scheduling == null) {
                throw Internal.missingRequiredFields(
                        orderNo, "orderNo",
                        scheduling, "scheduling"
                );
            }
            return new ModifyItineraryScheduleRequest(orderNo, scheduling, super.buildUnknownFields());
        }
    }
}

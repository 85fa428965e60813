/*
 * Immutable Wire protobuf message for one page of UserPoint entries: a repeated list under tag 1,
 * a hasNext flag under tag 2 and a page number under tag 3. Instances come from the constructors,
 * from Builder.build(), or from ADAPTER.decode, which fills a Builder field by field and then
 * builds. newBuilder() goes the other way, so a message can be copied and edited. The nested
 * adapter computes sizes and writes fields in tag order followed by any retained unknown bytes. On
 * decode it keeps unrecognized tags as unknown fields, so a re-encode carries them along.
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
import java.util.List;

public final class UserPointListResponse extends Message<UserPointListResponse, UserPointListResponse.Builder> {
    public static final ProtoAdapter<UserPointListResponse> ADAPTER = new ProtoAdapter_UserPointListResponse();
    /**
     * Proto default values for the optional fields; decode and build leave hasNext and pageNo null
     * when they are absent instead of substituting these.
     */
    public static final Boolean DEFAULT_HASNEXT = false;
    public static final Integer DEFAULT_PAGENO = 0;
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.obririx.api.business.protobuf.UserPoint#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<UserPoint> userPointList;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean hasNext;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", tag = 3)
    public final Integer pageNo;

    public UserPointListResponse(List<UserPoint> userPointList, Boolean hasNext, Integer pageNo) {
        this(userPointList, hasNext, pageNo, ByteString.EMPTY);
    }

    public UserPointListResponse(List<UserPoint> userPointList, Boolean hasNext, Integer pageNo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // The list is stored as an unmodifiable copy made by Internal.immutableCopyOf; the field
        // name is passed so that a rejected argument can be reported by name.
        this.userPointList = Internal.immutableCopyOf("userPointList", userPointList);
        this.hasNext = hasNext;
        this.pageNo = pageNo;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        // Internal.copyOf gives the builder its own mutable list, so adding to
        // builder.userPointList leaves this message's list untouched.
        builder.userPointList = Internal.copyOf("userPointList", this.userPointList);
        builder.hasNext = this.hasNext;
        builder.pageNo = this.pageNo;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserPointListResponse)) {
            return false;
        }
        UserPointListResponse o = (UserPointListResponse) other;
        // Unknown fields take part in equality, so two messages with the same known values but
        // different retained unknown bytes are unequal; the optional fields go through
        // Internal.equals, which accepts null on either side.
        return unknownFields().equals(o.unknownFields()) && this.userPointList.equals(o.userPointList) && Internal.equals(this.hasNext, o.hasNext) && Internal.equals(this.pageNo, o.pageNo);
    }

    @Override
    public final int hashCode() {
        // The inherited hashCode field caches the result and 0 means not yet computed, so a
        // message whose hash really is 0 recomputes it on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Polynomial combination with multiplier 37 over the unknown fields, the list, then
        // hasNext and pageNo, where a null field contributes 0.
        int computed = (((((unknownFields().hashCode() * 37) + this.userPointList.hashCode()) * 37) + (this.hasNext != null ? this.hasNext.hashCode() : 0)) * 37) + (this.pageNo != null ? this.pageNo.hashCode() : 0);
        this.hashCode = computed;
        return computed;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", " and the replace below swaps the first two
        // characters for the class name and brace. For example, an empty list with hasNext=true
        // and pageNo=2 yields UserPointListResponse{hasNext=true, pageNo=2}, and with nothing
        // present the empty builder becomes UserPointListResponse{}.
        if (!this.userPointList.isEmpty()) {
            builder.append(", userPointList=");
            builder.append(this.userPointList);
        }
        if (this.hasNext != null) {
            builder.append(", hasNext=");
            builder.append(this.hasNext);
        }
        if (this.pageNo != null) {
            builder.append(", pageNo=");
            builder.append(this.pageNo);
        }
        StringBuilder result = builder.replace(0, 2, "UserPointListResponse{");
        result.append('}');
        return result.toString();
    }

    private static final class ProtoAdapter_UserPointListResponse extends ProtoAdapter<UserPointListResponse> {
        ProtoAdapter_UserPointListResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, UserPointListResponse.class);
        }

        @Override
        public final int encodedSize(UserPointListResponse value) {
            // The repeated adapter sums a tagged size for each element, so an empty list
            // contributes 0; null optional fields add nothing, which matches what encode writes.
            return UserPoint.ADAPTER.asRepeated().encodedSizeWithTag(1, value.userPointList) + (value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0) + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0) + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, UserPointListResponse value) throws IOException {
            // Each list element is written as its own tag-1 record, in list order.
            UserPoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.userPointList);
            if (value.hasNext != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
            }
            if (value.pageNo != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final UserPointListResponse decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage once nextTag returns -1,
            // which marks the end of this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int nextTag = reader.nextTag();
                int fieldTag = nextTag;
                if (nextTag != -1) {
                    switch (fieldTag) {
                        case 1:
                            // Each tag-1 occurrence appends one decoded UserPoint, so repeated
                            // records accumulate in wire order.
                            builder.userPointList.add(UserPoint.ADAPTER.decode(reader));
                            break;
                        case 2:
                            builder.hasNext(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            // For tags 2 and 3, a repeated occurrence overwrites the earlier
                            // value, so the last one read wins.
                            builder.pageNo(ProtoAdapter.INT32.decode(reader));
                            break;
                        default:
                            // Unrecognized tags are read with the raw adapter for their wire
                            // encoding and kept as unknown fields, which encode writes back out.
                            FieldEncoding encoding = reader.peekFieldEncoding();
                            builder.addUnknownField(fieldTag, encoding, encoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        @Override
        public final UserPointListResponse redact(UserPointListResponse value) {
            Builder builder = value.newBuilder();
            // Each element is replaced by its UserPoint.ADAPTER redaction and unknown fields are
            // dropped; hasNext and pageNo are kept as they are.
            Internal.redactElements(builder.userPointList, UserPoint.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserPointListResponse, Builder> {
        public Boolean hasNext;
        public Integer pageNo;
        /**
         * Starts as an empty mutable list so that decode can append to it directly.
         */
        public List<UserPoint> userPointList = Internal.newMutableList();

        public final Builder userPointList(List<UserPoint> userPointList) {
            // Rejects a list that contains null elements, then keeps the caller's list itself; the
            // message gets its own copy only when build() passes it to the constructor.
            Internal.checkElementsNotNull(userPointList);
            this.userPointList = userPointList;
            return this;
        }

        public final Builder hasNext(Boolean hasNext) {
            this.hasNext = hasNext;
            return this;
        }

        public final Builder pageNo(Integer pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        @Override
        public final UserPointListResponse build() {
            // No field is checked for presence here, so unset hasNext and pageNo pass through as
            // null; buildUnknownFields supplies any unknown fields gathered by decode or
            // newBuilder.
            return new UserPointListResponse(this.userPointList, this.hasNext, this.pageNo, super.buildUnknownFields());
        }
    }
}

/*
 * Defines the message that asks for an order to move from one OrderState to another. It carries
 * four required values (the order number, the expected fromState, the target toState and the
 * ClientType) and three optional strings: remark, receiver and reason. A Builder collects the
 * values, and build() rejects the message if any of the four required values is missing. The
 * nested adapter writes the required fields as tags 1 to 4 on every encode. Tags 5 to 7 are
 * written only when non-null, and any preserved unknown bytes follow last. Decoding walks the tags
 * back into the same Builder. newBuilder() gives an editable copy of an immutable instance.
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

/**
 * 变更订单状态
 */
public final class ChangeOrderStateRequest extends Message<ChangeOrderStateRequest, ChangeOrderStateRequest.Builder> {
    /**
     * One codec shared by every instance: each constructor passes it to the Message superclass,
     * which uses it to serialize the instance.
     */
    public static final ProtoAdapter<ChangeOrderStateRequest> ADAPTER = new ProtoAdapter_ChangeOrderStateRequest();
    public static final OrderState DEFAULT_FROMSTATE = OrderState.CONFIRMING;
    public static final OrderState DEFAULT_TOSTATE = OrderState.CONFIRMING;
    public static final ClientType DEFAULT_CLIENTTYPE = ClientType.IOS;
    public static final String DEFAULT_ORDERNO = "";
    public static final String DEFAULT_REMARK = "";
    public static final String DEFAULT_RECEIVER = "";
    public static final String DEFAULT_REASON = "";
    private static final long serialVersionUID = 0L;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String orderNo;
    /**
     * fromState and toState share one enum adapter but are told apart only by tags 2 and 3, so
     * swapping those numbers would swap the two states on the wire.
     */
    @WireField(
            adapter = "com.obririx.api.business.protobuf.OrderState#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final OrderState fromState;
    @WireField(
            adapter = "com.obririx.api.business.protobuf.OrderState#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final OrderState toState;
    @WireField(
            adapter = "com.obririx.api.business.protobuf.ClientType#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final ClientType clientType;
    /**
     * Optional field: null means absent. Absence is kept distinct from an empty string, because
     * encode, equals, hashCode and toString all test for null rather than for emptiness.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String remark;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String receiver;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 7
    )
    public final String reason;

    /**
     * Builds a message without unknown fields, by passing ByteString.EMPTY.
     */
    public ChangeOrderStateRequest(String orderNo, OrderState fromState, OrderState toState, ClientType clientType, String remark, String receiver, String reason) {
        this(orderNo, fromState, toState, clientType, remark, receiver, reason, ByteString.EMPTY);
    }

    /**
     * unknownFields holds raw bytes of fields this class doesn't recognise, so they survive a
     * decode followed by an encode.
     */
    public ChangeOrderStateRequest(String orderNo, OrderState fromState, OrderState toState, ClientType clientType, String remark, String receiver, String reason, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.orderNo = orderNo;
        this.fromState = fromState;
        this.toState = toState;
        this.clientType = clientType;
        this.remark = remark;
        this.receiver = receiver;
        this.reason = reason;
    }

    @Override
    public final ChangeOrderStateRequest.Builder newBuilder() {
        // Copies all seven values and the unknown bytes, so a modified copy still re-encodes
        // whatever unrecognised fields the original carried.
        ChangeOrderStateRequest.Builder builder = new ChangeOrderStateRequest.Builder();
        builder.orderNo = this.orderNo;
        builder.fromState = this.fromState;
        builder.toState = this.toState;
        builder.clientType = this.clientType;
        builder.remark = this.remark;
        builder.receiver = this.receiver;
        builder.reason = this.reason;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ChangeOrderStateRequest)) {
            return false;
        } else {
            ChangeOrderStateRequest request = (ChangeOrderStateRequest) other;
            // Unknown bytes count toward equality. The four required fields are compared directly,
            // because build() ensures they are non-null. The optional strings go through
            // Internal.equals, which treats two nulls as equal.
            return this.unknownFields().equals(request.unknownFields()) && this.orderNo.equals(request.orderNo) && this.fromState.equals(request.fromState) && this.toState.equals(request.toState) && this.clientType.equals(request.clientType) && Internal.equals(this.remark, request.remark) && Internal.equals(this.receiver, request.receiver) && Internal.equals(this.reason, request.reason);
        }
    }

    @Override
    public final int hashCode() {
        // The result is cached in the superclass field, with 0 meaning not yet computed. The fold
        // multiplies by 37 before adding each field's hash, and a null optional adds 0. For
        // example, with every earlier part 0, a null remark and a receiver hash of 5, the step for
        // those two gives 0*37+0 = 0, then 0*37+5 = 5.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = (((((result * 37 + this.orderNo.hashCode()) * 37 + this.fromState.hashCode()) * 37 + this.toState.hashCode()) * 37 + this.clientType.hashCode()) * 37 + (this.remark != null ? this.remark.hashCode() : 0)) * 37 + (this.receiver != null ? this.receiver.hashCode() : 0);
            result = result * 37 + (this.reason != null ? this.reason.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        // Each part starts with ", " and the first two characters are replaced by the class
        // prefix. Null optionals are left out, so a request without remark, receiver or reason
        // lists just the four required values.
        StringBuilder builder = new StringBuilder();
        builder.append(", orderNo=").append(this.orderNo);
        builder.append(", fromState=").append(this.fromState);
        builder.append(", toState=").append(this.toState);
        builder.append(", clientType=").append(this.clientType);
        if (this.remark != null) {
            builder.append(", remark=").append(this.remark);
        }

        if (this.receiver != null) {
            builder.append(", receiver=").append(this.receiver);
        }

        if (this.reason != null) {
            builder.append(", reason=").append(this.reason);
        }

        return builder.replace(0, 2, "ChangeOrderStateRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_ChangeOrderStateRequest extends ProtoAdapter<ChangeOrderStateRequest> {
        ProtoAdapter_ChangeOrderStateRequest() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix and then
            // its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ChangeOrderStateRequest.class);
        }

        @Override
        public final int encodedSize(ChangeOrderStateRequest request) {
            // Must equal the bytes encode() writes, so a null optional adds 0, just as encode()
            // skips it. For example, remark "ok" costs 4 bytes: one key byte for tag 5 with the
            // length-delimited wire type, one length byte and two content bytes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, request.orderNo) + OrderState.ADAPTER.encodedSizeWithTag(2, request.fromState) + OrderState.ADAPTER.encodedSizeWithTag(3, request.toState) + ClientType.ADAPTER.encodedSizeWithTag(4, request.clientType) + (request.remark != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, request.remark) : 0) + (request.receiver != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, request.receiver) : 0) + (request.reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, request.reason) : 0) + request.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ChangeOrderStateRequest request) throws IOException {
            // The required fields are written unconditionally in tag order, since build()
            // guarantees their presence.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, request.orderNo);
            OrderState.ADAPTER.encodeWithTag(writer, 2, request.fromState);
            OrderState.ADAPTER.encodeWithTag(writer, 3, request.toState);
            ClientType.ADAPTER.encodeWithTag(writer, 4, request.clientType);
            // Optionals are emitted only when set, so a null field is absent on the wire rather
            // than encoded as an empty string.
            if (request.remark != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, request.remark);
            }

            if (request.receiver != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 6, request.receiver);
            }

            if (request.reason != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 7, request.reason);
            }

            // Preserved unknown bytes are appended last, exactly as they were read.
            writer.writeBytes(request.unknownFields());
        }

        @Override
        public final ChangeOrderStateRequest decode(ProtoReader reader) throws IOException {
            ChangeOrderStateRequest.Builder builder = new ChangeOrderStateRequest.Builder();
            // beginMessage opens the message scope. nextTag returns -1 once its bytes are
            // consumed, and endMessage(token) closes it.
            long token = reader.beginMessage();

            // All work happens in the inner loop, one field per pass, and the method leaves only
            // through the return at end of input. A repeated tag overwrites the earlier value.
            while (true) {
                while (true) {
                    int tag;
                    if ((tag = reader.nextTag()) != -1) {
                        switch (tag) {
                            case 1:
                                builder.orderNo(ProtoAdapter.STRING.decode(reader));
                                break;
                            case 2:
                                try {
                                    builder.fromState(OrderState.ADAPTER.decode(reader));
                                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                }
                                break;
                            case 3:
                                try {
                                    builder.toState(OrderState.ADAPTER.decode(reader));
                                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                }
                                break;
                            case 4:
                                try {
                                    builder.clientType(ClientType.ADAPTER.decode(reader));
                                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                }
                                break;
                            case 5:
                                builder.remark(ProtoAdapter.STRING.decode(reader));
                                break;
                            case 6:
                                builder.receiver(ProtoAdapter.STRING.decode(reader));
                                break;
                            case 7:
                                builder.reason(ProtoAdapter.STRING.decode(reader));
                                break;
                            default:
                                // Other tags are read raw in the encoding their key declares and
                                // kept as unknown fields, so fields from newer senders survive
                                // re-encoding.
                                FieldEncoding encoding = reader.peekFieldEncoding();
                                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                        }
                    } else {
                        reader.endMessage(token);
                        // build() applies the required-field check, so input lacking any of tags 1
                        // to 4 fails here.
                        return builder.build();
                    }
                }
            }
        }

        @Override
        public final ChangeOrderStateRequest redact(ChangeOrderStateRequest request) {
            // No field is marked redacted, so this keeps all seven values and drops only the
            // unknown bytes.
            ChangeOrderStateRequest.Builder builder = request.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The fields are public so newBuilder() can fill them directly, and each setter returns this
     * for chaining. Optional fields left untouched stay null and are treated as absent.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ChangeOrderStateRequest, ChangeOrderStateRequest.Builder> {
        public String orderNo;
        public OrderState fromState;
        public OrderState toState;
        public ClientType clientType;
        public String remark;
        public String receiver;
        public String reason;

        public Builder() {
        }

        public final ChangeOrderStateRequest.Builder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public final ChangeOrderStateRequest.Builder fromState(OrderState fromState) {
            this.fromState = fromState;
            return this;
        }

        public final ChangeOrderStateRequest.Builder toState(OrderState toState) {
            this.toState = toState;
            return this;
        }

        public final ChangeOrderStateRequest.Builder clientType(ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        public final ChangeOrderStateRequest.Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public final ChangeOrderStateRequest.Builder receiver(String receiver) {
            this.receiver = receiver;
            return this;
        }

        public final ChangeOrderStateRequest.Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        @Override
        public final ChangeOrderStateRequest build() {
            // Only the four required values are checked. remark, receiver and reason may stay
            // null.
            if (this.orderNo != null && this.fromState != null && this.toState != null && this.clientType != null) {
                return new ChangeOrderStateRequest(this.orderNo, this.fromState, this.toState, this.clientType, this.remark, this.receiver, this.reason, super.buildUnknownFields());
            } else {
                // The exception names each required field that is still null. For example, a
                // builder with only orderNo and clientType set reports fromState and toState.
                throw Internal.missingRequiredFields(this.orderNo, "orderNo", this.fromState, "fromState", this.toState, "toState", this.clientType, "clientType");
            }
        }
    }
}

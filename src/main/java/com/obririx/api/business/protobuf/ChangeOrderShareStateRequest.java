/*
 * Defines the message that asks for an order share to be moved to a new share state. It carries
 * the share order number, the target OrderShareInfoState and the ClientType, and all three are
 * required. Callers fill a Builder, and its build() refuses to create the message until all three
 * are set. The nested adapter writes the fields as tags 1 to 3, then appends any unknown bytes
 * kept from an earlier decode, and it reads them back through the same Builder. Instances are
 * immutable, so newBuilder() is the way to derive a changed copy, and that copy keeps the unknown
 * bytes.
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
 * 变更订单分享状态
 */
public final class ChangeOrderShareStateRequest extends Message<ChangeOrderShareStateRequest, ChangeOrderShareStateRequest.Builder> {
    /**
     * One codec shared by every instance: each constructor hands it to the Message superclass,
     * which uses it to serialize the instance.
     */
    public static final ProtoAdapter<ChangeOrderShareStateRequest> ADAPTER = new ProtoAdapter_ChangeOrderShareStateRequest();
    public static final OrderShareInfoState DEFAULT_TOSTATE = OrderShareInfoState.ORDER_SHARE_CLOSE;
    public static final ClientType DEFAULT_CLIENTTYPE = ClientType.IOS;
    public static final String DEFAULT_SHAREORDERNO = "";
    private static final long serialVersionUID = 0L;
    /**
     * The tag number is the field's identity on the wire, so renumbering makes old and new
     * encodings misread each other. REQUIRED here matches the null check in Builder.build().
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final String shareOrderNo;
    @WireField(
            adapter = "com.obririx.api.business.protobuf.OrderShareInfoState#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 2
    )
    public final OrderShareInfoState toState;
    @WireField(
            adapter = "com.obririx.api.business.protobuf.ClientType#ADAPTER",
            label = WireField.Label.REQUIRED,
            tag = 3
    )
    public final ClientType clientType;

    /**
     * Convenience form for building by hand: ByteString.EMPTY means there are no unknown fields to
     * carry.
     */
    public ChangeOrderShareStateRequest(String shareOrderNo, OrderShareInfoState toState, ClientType clientType) {
        this(shareOrderNo, toState, clientType, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw encoded bytes of fields this class doesn't recognise, so a
     * decode followed by an encode passes them through unchanged.
     */
    public ChangeOrderShareStateRequest(String shareOrderNo, OrderShareInfoState toState, ClientType clientType, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.shareOrderNo = shareOrderNo;
        this.toState = toState;
        this.clientType = clientType;
    }

    @Override
    public final ChangeOrderShareStateRequest.Builder newBuilder() {
        // Copies every value and the unknown bytes, so a message rebuilt from this builder differs
        // only in what the caller changes.
        ChangeOrderShareStateRequest.Builder builder = new ChangeOrderShareStateRequest.Builder();
        builder.shareOrderNo = this.shareOrderNo;
        builder.toState = this.toState;
        builder.clientType = this.clientType;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ChangeOrderShareStateRequest)) {
            return false;
        } else {
            ChangeOrderShareStateRequest request = (ChangeOrderShareStateRequest) other;
            // Unknown bytes take part in equality, so two requests with the same three values but
            // different unknown fields are unequal. The required fields are dereferenced directly,
            // because build() ensures they are non-null.
            return this.unknownFields().equals(request.unknownFields()) && this.shareOrderNo.equals(request.shareOrderNo) && this.toState.equals(request.toState) && this.clientType.equals(request.clientType);
        }
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the superclass field, where 0 means not yet computed; a message
        // whose real hash is 0 is recomputed on each call. Each step multiplies by 37 and adds the
        // next hash. For example, an unknown-field hash of 1 and field hashes 2, 3, 4 give
        // ((1*37+2)*37+3)*37+4 = 53506.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = (result * 37 + this.shareOrderNo.hashCode()) * 37 + this.toState.hashCode();
            result = result * 37 + this.clientType.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each part begins with ", " and the first two characters are then swapped for the class
        // prefix. For example, ", shareOrderNo=S1, toState=…" becomes
        // "ChangeOrderShareStateRequest{shareOrderNo=S1, toState=…}".
        builder.append(", shareOrderNo=").append(this.shareOrderNo);
        builder.append(", toState=").append(this.toState);
        builder.append(", clientType=").append(this.clientType);
        return builder.replace(0, 2, "ChangeOrderShareStateRequest{").append('}').toString();
    }

    private static final class ProtoAdapter_ChangeOrderShareStateRequest extends ProtoAdapter<ChangeOrderShareStateRequest> {
        ProtoAdapter_ChangeOrderShareStateRequest() {
            // LENGTH_DELIMITED because an embedded message is written as a length prefix followed
            // by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, ChangeOrderShareStateRequest.class);
        }

        @Override
        public final int encodedSize(ChangeOrderShareStateRequest request) {
            // Must equal exactly the number of bytes encode() writes, unknown bytes included,
            // because writers rely on it for length prefixes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, request.shareOrderNo) + OrderShareInfoState.ADAPTER.encodedSizeWithTag(2, request.toState) + ClientType.ADAPTER.encodedSizeWithTag(3, request.clientType) + request.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, ChangeOrderShareStateRequest request) throws IOException {
            // Fields are written in tag order, and the preserved unknown bytes are appended last,
            // in the form they were read.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, request.shareOrderNo);
            OrderShareInfoState.ADAPTER.encodeWithTag(writer, 2, request.toState);
            ClientType.ADAPTER.encodeWithTag(writer, 3, request.clientType);
            writer.writeBytes(request.unknownFields());
        }

        @Override
        public final ChangeOrderShareStateRequest decode(ProtoReader reader) throws IOException {
            ChangeOrderShareStateRequest.Builder builder = new ChangeOrderShareStateRequest.Builder();
            // beginMessage opens this message's scope. nextTag returns -1 once the scope's bytes
            // are used up, and endMessage(token) then closes it.
            long token = reader.beginMessage();

            // Only the inner loop does any work: it consumes one field per pass and leaves by
            // returning. If a tag appears twice, the later value wins, because the setters just
            // assign.
            while (true) {
                while (true) {
                    int tag;
                    if ((tag = reader.nextTag()) != -1) {
                        switch (tag) {
                            case 1:
                                builder.shareOrderNo(ProtoAdapter.STRING.decode(reader));
                                break;
                            case 2:
                                try {
                                    builder.toState(OrderShareInfoState.ADAPTER.decode(reader));
                                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                }
                                break;
                            case 3:
                                try {
                                    builder.clientType(ClientType.ADAPTER.decode(reader));
                                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                    builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                }
                                break;
                            default:
                                // Any other tag is read raw in the encoding its key declares and
                                // stored as an unknown field, so newer senders' fields are not
                                // lost.
                                FieldEncoding encoding = reader.peekFieldEncoding();
                                builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                        }
                    } else {
                        reader.endMessage(token);
                        // This is where a message lacking any required field fails to decode,
                        // through build()'s check.
                        return builder.build();
                    }
                }
            }
        }

        @Override
        public final ChangeOrderShareStateRequest redact(ChangeOrderShareStateRequest request) {
            // No field is marked redacted, so redaction only drops the unknown bytes and keeps all
            // three values.
            ChangeOrderShareStateRequest.Builder builder = request.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * The fields are public so newBuilder() can copy into them directly, and each setter returns
     * this so calls can be chained.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ChangeOrderShareStateRequest, ChangeOrderShareStateRequest.Builder> {
        public String shareOrderNo;
        public OrderShareInfoState toState;
        public ClientType clientType;

        public Builder() {
        }

        public final ChangeOrderShareStateRequest.Builder shareOrderNo(String shareOrderNo) {
            this.shareOrderNo = shareOrderNo;
            return this;
        }

        public final ChangeOrderShareStateRequest.Builder toState(OrderShareInfoState toState) {
            this.toState = toState;
            return this;
        }

        public final ChangeOrderShareStateRequest.Builder clientType(ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public final ChangeOrderShareStateRequest build() {
            // All three values must be non-null. Otherwise Internal.missingRequiredFields builds
            // an exception naming each field that is null; for example, setting only shareOrderNo
            // reports toState and clientType.
            if (this.shareOrderNo != null && this.toState != null && this.clientType != null) {
                return new ChangeOrderShareStateRequest(this.shareOrderNo, this.toState, this.clientType, super.buildUnknownFields());
            } else {
                throw Internal.missingRequiredFields(this.shareOrderNo, "shareOrderNo", this.toState, "toState", this.clientType, "clientType");
            }
        }
    }
}

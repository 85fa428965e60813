/*
 * Carries a list of GuideRegisterType entries, repeated field 1, as an immutable Wire protocol
 * buffer message. Each element is written as its own tag-1 entry and each tag-1 entry read during
 * decode is appended to the builder's list, so element order survives a round trip and an empty
 * list writes nothing. The Builder starts with a mutable empty list, newBuilder gives it a mutable
 * copy, and the constructor stores an immutable copy, so edits to a builder do not reach a built
 * message.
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

public final class GuideInfoTypeResponse extends Message<GuideInfoTypeResponse, GuideInfoTypeResponse.Builder> {
    public static final ProtoAdapter<GuideInfoTypeResponse> ADAPTER = new ProtoAdapter_GuideInfoTypeResponse();
    private static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.obririx.api.business.protobuf.GuideRegisterType#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<GuideRegisterType> guideTypeList;

    public GuideInfoTypeResponse(List<GuideRegisterType> guideTypeList) {
        this(guideTypeList, ByteString.EMPTY);
    }

    public GuideInfoTypeResponse(List<GuideRegisterType> guideTypeList, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // A null list is rejected by immutableCopyOf, so guideTypeList is never null and equals,
        // hashCode and the adapter use it without checks.
        this.guideTypeList = Internal.immutableCopyOf("guideTypeList", guideTypeList);
    }

    public final GuideInfoTypeResponse.Builder newBuilder() {
        GuideInfoTypeResponse.Builder builder = new GuideInfoTypeResponse.Builder();
        // copyOf gives the builder a mutable list of the same elements, so adding to or clearing
        // it leaves this message untouched.
        builder.guideTypeList = Internal.copyOf("guideTypeList", this.guideTypeList);
        builder.addUnknownFields(this.unknownFields());

        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof GuideInfoTypeResponse)) {
            return false;
        } else {
            GuideInfoTypeResponse o = (GuideInfoTypeResponse) other;
            // List equality is element by element in order, so the same entries in a different
            // order are not equal; unknown fields must also match.
            return this.unknownFields().equals(o.unknownFields()) && this.guideTypeList.equals(o.guideTypeList);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (this.unknownFields().hashCode() * 37 + this.guideTypeList.hashCode());
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // An empty list prints nothing, giving GuideInfoTypeResponse{}; otherwise the list prints
        // through its own toString after the class name.
        if (!this.guideTypeList.isEmpty()) {
            builder.append(", guideTypeList=").append(this.guideTypeList);
        }

        return builder.replace(0, 2, "GuideInfoTypeResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_GuideInfoTypeResponse extends ProtoAdapter<GuideInfoTypeResponse> {
        ProtoAdapter_GuideInfoTypeResponse() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideInfoTypeResponse.class);
        }

        public final int encodedSize(GuideInfoTypeResponse value) {
            // asRepeated sums the tagged size of every element; with no elements the field adds 0
            // bytes, leaving only the unknown fields.
            return GuideRegisterType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.guideTypeList) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, GuideInfoTypeResponse value) throws IOException {
            GuideRegisterType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.guideTypeList);
            writer.writeBytes(value.unknownFields());
        }

        public final GuideInfoTypeResponse decode(ProtoReader reader) throws IOException {
            GuideInfoTypeResponse.Builder builder = new GuideInfoTypeResponse.Builder();
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 1:
                            // Each tag-1 occurrence appends one element, so three occurrences
                            // yield a list of three in wire order; this relies on the Builder
                            // constructor having already created a mutable list.
                            builder.guideTypeList.add(GuideRegisterType.ADAPTER.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                            builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
        }

        public final GuideInfoTypeResponse redact(GuideInfoTypeResponse value) {
            GuideInfoTypeResponse.Builder builder = value.newBuilder();
            // Replaces each element of the builder's list with GuideRegisterType's redacted form
            // before unknown fields are dropped; this works on the builder's copy, so the original
            // message keeps its list.
            Internal.redactElements(builder.guideTypeList, GuideRegisterType.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuideInfoTypeResponse, GuideInfoTypeResponse.Builder> {
        public List<GuideRegisterType> guideTypeList;

        public Builder() {
            // Starts mutable and empty so decode can append elements without a setter call.
            this.guideTypeList = Internal.newMutableList();
        }

        public final GuideInfoTypeResponse.Builder guideTypeList(List<GuideRegisterType> guideTypeList) {
            // Rejects a list holding null elements; the list itself is kept rather than copied, so
            // changes the caller makes to it before build still show up in the built message.
            Internal.checkElementsNotNull(guideTypeList);
            this.guideTypeList = guideTypeList;
            return this;
        }

        public final GuideInfoTypeResponse build() {
            // The constructor takes its immutable copy here, so later edits to the builder's list
            // do not affect the returned message.
            return new GuideInfoTypeResponse(this.guideTypeList, super.buildUnknownFields());
        }
    }
}

/*
 * Wire protobuf message pairing an optional title string, the field titile at tag 1, with a
 * repeated list of GuideInfoObject messages at tag 2. Neither field is required, so the Builder's
 * build() always succeeds, and a message with no title, no elements and no unknown bytes encodes
 * to zero bytes. ADAPTER decodes by appending each tag 2 entry to the Builder's list and keeping
 * unrecognised tags as unknown fields. Its redact passes each list element through
 * GuideInfoObject's own adapter.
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

public final class GuideBasicInfo extends Message<GuideBasicInfo, GuideBasicInfo.Builder> {
    public static final ProtoAdapter<GuideBasicInfo> ADAPTER = new ProtoAdapter_GuideBasicInfo();
    /**
     * Declared default for titile; construction and decoding leave an absent title null rather
     * than using this value.
     */
    public static final String DEFAULT_TITILE = "";
    private static final long serialVersionUID = 0;
    @WireField(adapter = "com.obririx.api.business.protobuf.GuideInfoObject#ADAPTER", label = WireField.Label.REPEATED, tag = 2)
    public final List<GuideInfoObject> guideInfoObject;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String titile;

    public GuideBasicInfo(String titile, List<GuideInfoObject> list) {
        this(titile, list, ByteString.EMPTY);
    }

    public GuideBasicInfo(String titile, List<GuideInfoObject> list, ByteString byteString) {
        super(ADAPTER, byteString);
        this.titile = titile;
        // The immutable copy lets the Builder's list, which decode appends to, change afterwards
        // without altering this message.
        this.guideInfoObject = Internal.immutableCopyOf("guideInfoObject", list);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.titile = this.titile;
        builder.guideInfoObject = Internal.copyOf("guideInfoObject", this.guideInfoObject);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GuideBasicInfo)) {
            return false;
        }
        GuideBasicInfo guideBasicInfo = (GuideBasicInfo) obj;
        // The field order and null handling match hashCode; unknown fields take part, so matching
        // known fields alone do not make two messages equal.
        return unknownFields().equals(guideBasicInfo.unknownFields()) && Internal.equals(this.titile, guideBasicInfo.titile) && this.guideInfoObject.equals(guideBasicInfo.guideInfoObject);
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Computed only while the cached value is 0: the unknown-fields hash times 37, plus the
        // title hash (0 when null), all times 37, plus the list hash.
        int hashCode = (((unknownFields().hashCode() * 37) + (this.titile != null ? this.titile.hashCode() : 0)) * 37) + this.guideInfoObject.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.titile != null) {
            sb.append(", titile=");
            sb.append(this.titile);
        }
        if (!this.guideInfoObject.isEmpty()) {
            sb.append(", guideInfoObject=");
            sb.append(this.guideInfoObject);
        }
        // Each part leads with a comma and a space that this replace swaps for the prefix. With no
        // title and an empty list the buffer is empty, StringBuilder.replace clamps the end index,
        // and the result is GuideBasicInfo{}.
        StringBuilder replace = sb.replace(0, 2, "GuideBasicInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GuideBasicInfo extends ProtoAdapter<GuideBasicInfo> {
        ProtoAdapter_GuideBasicInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideBasicInfo.class);
        }

        public final int encodedSize(GuideBasicInfo guideBasicInfo) {
            // Adds the title bytes when present, then for each element a key byte, a length varint
            // and the element's own encoded size, then the unknown bytes; the total must match
            // what encode writes.
            return (guideBasicInfo.titile != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, guideBasicInfo.titile) : 0) + GuideInfoObject.ADAPTER.asRepeated().encodedSizeWithTag(2, guideBasicInfo.guideInfoObject) + guideBasicInfo.unknownFields().size();
        }

        public final void encode(ProtoWriter protoWriter, GuideBasicInfo guideBasicInfo) throws IOException {
            if (guideBasicInfo.titile != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, guideBasicInfo.titile);
            }
            GuideInfoObject.ADAPTER.asRepeated().encodeWithTag(protoWriter, 2, guideBasicInfo.guideInfoObject);
            protoWriter.writeBytes(guideBasicInfo.unknownFields());
        }

        public final GuideBasicInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.build();
                } else if (nextTag != 1) {
                    switch (nextTag) {
                        case 2:
                            builder.guideInfoObject.add(GuideInfoObject.ADAPTER.decode(protoReader));
                            break;
                        default:
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    builder.titile(ProtoAdapter.STRING.decode(protoReader));
                }
            }
        }

        public final GuideBasicInfo redact(GuideBasicInfo guideBasicInfo) {
            Builder newBuilder = guideBasicInfo.newBuilder();
            // newBuilder made a fresh mutable copy of the list, so redacting its elements in place
            // leaves the original message's list untouched.
            Internal.redactElements(newBuilder.guideInfoObject, GuideInfoObject.ADAPTER);
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    public static final class Builder extends Message.Builder<GuideBasicInfo, Builder> {
        public List<GuideInfoObject> guideInfoObject = Internal.newMutableList();
        public String titile;

        public final Builder titile(String titile) {
            this.titile = titile;
            return this;
        }

        /**
         * Checks the elements for null and keeps the caller's list as it is; the copy is made only
         * when build() constructs the message.
         */
        public final Builder guideInfoObject(List<GuideInfoObject> list) {
            Internal.checkElementsNotNull(list);
            this.guideInfoObject = list;
            return this;
        }

        public final GuideBasicInfo build() {
            return new GuideBasicInfo(this.titile, this.guideInfoObject, super.buildUnknownFields());
        }
    }
}

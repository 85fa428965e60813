/*
 * Carries one record made of a required int32 id plus optional name, detail and templateId, and
 * turns it into protobuf bytes and back with the Wire runtime. Instances come from the public
 * constructors or from Builder.build(), which fails only when id is missing. The adapter in
 * ADAPTER writes tags 1 to 4 and then the unknown-field bytes, and it decodes by feeding each tag
 * into a Builder. Optional fields stay null when absent, and each method that reads them checks
 * for null: encode and encodedSize skip them, toString leaves them out, and equals and hashCode
 * treat null as a value of its own.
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

public final class GuideRegisterType extends Message<GuideRegisterType, GuideRegisterType.Builder> {
    public static final ProtoAdapter<GuideRegisterType> ADAPTER = new ProtoAdapter_GuideRegisterType();
    /**
     * Protobuf defaults for the fields; decode does not apply them, so absent optional fields stay
     * null and an absent id makes build() fail.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_DETAIL = "";
    public static final Integer DEFAULT_TEMPLATEID = 0;
    private static final long serialVersionUID = 0L;
    /**
     * Tag numbers here must stay in step with the literals 1 to 4 in the adapter's encodedSize,
     * encode and decode.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED)
    public final Integer id;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String name;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String detail;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer templateId;

    public GuideRegisterType(Integer id, String name, String detail, Integer templateId) {
        this(id, name, detail, templateId, ByteString.EMPTY);
    }

    /**
     * The unknown bytes are kept as given so a decode followed by an encode keeps fields this type
     * does not know.
     */
    public GuideRegisterType(Integer id, String name, String detail, Integer templateId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.templateId = templateId;
    }

    @Override
    public final Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.name = name;
        builder.detail = detail;
        builder.templateId = templateId;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GuideRegisterType)) {
            return false;
        }
        GuideRegisterType o = (GuideRegisterType) other;
        // id is compared with equals directly because build() guarantees it, while the optional
        // fields use the null-tolerant Internal.equals, so two nulls match.
        return unknownFields().equals(o.unknownFields())
                && id.equals(o.id)
                && Internal.equals(name, o.name)
                && Internal.equals(detail, o.detail)
                && Internal.equals(templateId, o.templateId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Computed once and cached in the inherited hashCode field; each null optional field
        // contributes 0 before the next multiply by 37.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + id.hashCode();
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (detail != null ? detail.hashCode() : 0);
            result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", id=").append(id);
        // Null optional fields are left out, so id 3 with only name "x" prints as
        // GuideRegisterType{id=3, name=x}.
        if (name != null) builder.append(", name=").append(name);
        if (detail != null) builder.append(", detail=").append(detail);
        if (templateId != null) builder.append(", templateId=").append(templateId);
        return builder.replace(0, 2, "GuideRegisterType{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<GuideRegisterType, Builder> {
        public Integer id;
        public String name;
        public String detail;
        public Integer templateId;

        public final Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        public final Builder detail(String detail) {
            this.detail = detail;
            return this;
        }

        public final Builder templateId(Integer templateId) {
            this.templateId = templateId;
            return this;
        }

        @Override
        public final GuideRegisterType build() {
            // Only id is checked; name, detail and templateId may all be null in a built instance.
            if (id == null) {
                throw Internal.missingRequiredFields(id, "id");
            }
            return new GuideRegisterType(id, name, detail, templateId, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_GuideRegisterType extends ProtoAdapter<GuideRegisterType> {
        ProtoAdapter_GuideRegisterType() {
            super(FieldEncoding.LENGTH_DELIMITED, GuideRegisterType.class);
        }

        @Override
        public final int encodedSize(GuideRegisterType value) {
            // Counts only the fields that encode writes. For example, id 7 with name "ab" gives 2
            // bytes for tag 1 and 1 + 1 + 2 = 4 for tag 2, which is 6 plus any unknown bytes.
            return INT32.encodedSizeWithTag(1, value.id)
                    + (value.name != null ? STRING.encodedSizeWithTag(2, value.name) : 0)
                    + (value.detail != null ? STRING.encodedSizeWithTag(3, value.detail) : 0)
                    + (value.templateId != null ? INT32.encodedSizeWithTag(4, value.templateId) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public final void encode(ProtoWriter writer, GuideRegisterType value) throws IOException {
            INT32.encodeWithTag(writer, 1, value.id);
            if (value.name != null) STRING.encodeWithTag(writer, 2, value.name);
            if (value.detail != null) STRING.encodeWithTag(writer, 3, value.detail);
            if (value.templateId != null) INT32.encodeWithTag(writer, 4, value.templateId);
            // Unknown fields are written last, after the known tags, as the same bytes they were
            // read as.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public final GuideRegisterType decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 when the message ends; a tag seen twice keeps its last value
            // because each setter overwrites the one before.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(INT32.decode(reader)); break;
                    case 2: builder.name(STRING.decode(reader)); break;
                    case 3: builder.detail(STRING.decode(reader)); break;
                    case 4: builder.templateId(INT32.decode(reader)); break;
                    default: {
                        // Tags outside 1 to 4 are decoded with their raw encoding and stored on
                        // the builder so they can be written back later.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the nested message using the token from beginMessage, before build() checks
            // that id arrived.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public final GuideRegisterType redact(GuideRegisterType value) {
            // Only the unknown fields are cleared; id, name, detail and templateId are kept
            // because none is marked as redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

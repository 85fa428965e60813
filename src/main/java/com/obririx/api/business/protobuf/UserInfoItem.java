/*
 * Defines one user profile field as a Wire protobuf message: an id that must be present, optional
 * display and input properties, and a list of UserInfoOption choices. Values are built through the
 * mutable Builder, and build() turns it into an immutable message. ADAPTER converts between
 * messages and protobuf bytes: decode fills a Builder tag by tag and calls build(), while encode
 * and encodedSize write the same fields in the same tag order. Tags this class does not know are
 * kept in unknownFields, so a message read and written back keeps them. redact strips those
 * unknown bytes here and in every nested option.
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

/**
 * 用户资料项
 */
public final class UserInfoItem extends Message<UserInfoItem, UserInfoItem.Builder> {
    /**
     * The only codec instance for this message. Each constructor passes it to the Message
     * superclass, and UserInfoModifyReq names it in its field annotation and uses it to read and
     * write its items.
     */
    public static final ProtoAdapter<UserInfoItem> ADAPTER = new ProtoAdapter_UserInfoItem();

    private static final long serialVersionUID = 0L;

    /**
     * Neither the builder nor the decoder applies these defaults. A field that is absent from the
     * bytes stays null, so reading code has to fall back to the matching constant itself.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final UserInfoType DEFAULT_TYPE = UserInfoType.TEXT;

    public static final Boolean DEFAULT_NOTNULL = false;

    public static final Boolean DEFAULT_EDITABLE = false;

    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_VAL = "";

    public static final String DEFAULT_PLACEHOLDER = "";

    public static final String DEFAULT_ACTIONURL = "";

    public static final String DEFAULT_TEXT = "";

    /**
     * id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED
    )
    public final Integer id;

    /**
     * 字段名称
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    /**
     * 字段类型
     */
    @WireField(
            tag = 3,
            adapter = "com.obririx.api.business.protobuf.UserInfoType#ADAPTER"
    )
    public final UserInfoType type;

    /**
     * 是否非空
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean notNull;

    /**
     * 是否可编辑
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean editable;

    /**
     * 字段值
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String val;

    /**
     * 输入框为空时, 输入框提示语
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String placeholder;

    /**
     * InfoField跳转地址标志
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String actionUrl;

    /**
     * 选择项列表
     */
    @WireField(
            tag = 9,
            adapter = "com.obririx.api.business.protobuf.UserInfoOption#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<UserInfoOption> optionList;

    /**
     * InfoField说明
     */
    @WireField(
            tag = 99,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String text;

    /**
     * Builds a message directly from values with no unknown fields. build() and decode call the
     * other constructor instead, so they can pass on any unknown fields they collected.
     */
    public UserInfoItem(Integer id, String title, UserInfoType type, Boolean notNull, Boolean editable, String val,
            String placeholder, String actionUrl, List<UserInfoOption> optionList, String text) {
        this(id, title, type, notNull, editable, val, placeholder, actionUrl, optionList, text, ByteString.EMPTY);
    }

    public UserInfoItem(Integer id, String title, UserInfoType type, Boolean notNull, Boolean editable, String val,
            String placeholder, String actionUrl, List<UserInfoOption> optionList, String text, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.title = title;
        this.type = type;
        this.notNull = notNull;
        this.editable = editable;
        this.val = val;
        this.placeholder = placeholder;
        this.actionUrl = actionUrl;
        // equals, hashCode, toString and encode all use optionList without a null check, so this
        // field has to end up as a list and never null.
        this.optionList = Internal.immutableCopyOf("optionList", optionList);
        this.text = text;
    }

    /**
     * Loads a Builder with this message's current values. The option list goes into the builder as
     * a separate list, so adding to it or removing from it leaves this message unchanged. The
     * unknown fields are carried over, so calling build() straight away gives a message equal to
     * this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.title = title;
        builder.type = type;
        builder.notNull = notNull;
        builder.editable = editable;
        builder.val = val;
        builder.placeholder = placeholder;
        builder.actionUrl = actionUrl;
        builder.optionList = Internal.copyOf("optionList", optionList);
        builder.text = text;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields take part in equality, so two items with the same known values but different
     * unknown bytes are not equal. id is compared with a plain equals because build() refuses a
     * null id. The optional fields go through Internal.equals, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfoItem)) return false;
        UserInfoItem o = (UserInfoItem) other;
        return unknownFields().equals(o.unknownFields())
                && id.equals(o.id)
                && Internal.equals(title, o.title)
                && Internal.equals(type, o.type)
                && Internal.equals(notNull, o.notNull)
                && Internal.equals(editable, o.editable)
                && Internal.equals(val, o.val)
                && Internal.equals(placeholder, o.placeholder)
                && Internal.equals(actionUrl, o.actionUrl)
                && optionList.equals(o.optionList)
                && Internal.equals(text, o.text);
    }

    /**
     * The hash is computed once and stored in the hashCode field inherited from Message, with 0
     * meaning not yet computed. Each step multiplies the running value by 37 and adds the next
     * field's hash, and a null field adds 0. For example, a running value of 2 followed by a field
     * hash of 3 gives 2*37+3 = 77.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + id.hashCode();
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (notNull != null ? notNull.hashCode() : 0);
            result = result * 37 + (editable != null ? editable.hashCode() : 0);
            result = result * 37 + (val != null ? val.hashCode() : 0);
            result = result * 37 + (placeholder != null ? placeholder.hashCode() : 0);
            result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
            result = result * 37 + optionList.hashCode();
            result = result * 37 + (text != null ? text.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Every part starts with ", ". id is always written first, so the first two characters are
     * always that separator, and replace swaps them for the class name and an opening brace. For
     * example, id 5 with title "a" prints UserInfoItem{id=5, title=a}. Null fields and an empty
     * option list are left out.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", id=");
        builder.append(id);
        if (title != null) {
            builder.append(", title=");
            builder.append(title);
        }
        if (type != null) {
            builder.append(", type=");
            builder.append(type);
        }
        if (notNull != null) {
            builder.append(", notNull=");
            builder.append(notNull);
        }
        if (editable != null) {
            builder.append(", editable=");
            builder.append(editable);
        }
        if (val != null) {
            builder.append(", val=");
            builder.append(val);
        }
        if (placeholder != null) {
            builder.append(", placeholder=");
            builder.append(placeholder);
        }
        if (actionUrl != null) {
            builder.append(", actionUrl=");
            builder.append(actionUrl);
        }
        if (!optionList.isEmpty()) {
            builder.append(", optionList=");
            builder.append(optionList);
        }
        if (text != null) {
            builder.append(", text=");
            builder.append(text);
        }
        return builder.replace(0, 2, "UserInfoItem{").append('}').toString();
    }

    /**
     * A mutable staging area with public fields. Nothing is checked until build(), and only id is
     * required there.
     */
    public static final class Builder extends Message.Builder<UserInfoItem, Builder> {
        public Integer id;

        public String title;

        public UserInfoType type;

        public Boolean notNull;

        public Boolean editable;

        public String val;

        public String placeholder;

        public String actionUrl;

        public List<UserInfoOption> optionList;

        public String text;

        public Builder() {
            // The list starts empty and mutable because decode adds options to it one at a time,
            // once for each tag 9 it reads.
            optionList = Internal.newMutableList();
        }

        /**
         * id
         */
        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        /**
         * 字段名称
         */
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * 字段类型
         */
        public Builder type(UserInfoType type) {
            this.type = type;
            return this;
        }

        /**
         * 是否非空
         */
        public Builder notNull(Boolean notNull) {
            this.notNull = notNull;
            return this;
        }

        /**
         * 是否可编辑
         */
        public Builder editable(Boolean editable) {
            this.editable = editable;
            return this;
        }

        /**
         * 字段值
         */
        public Builder val(String val) {
            this.val = val;
            return this;
        }

        /**
         * 输入框为空时, 输入框提示语
         */
        public Builder placeholder(String placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        /**
         * InfoField跳转地址标志
         */
        public Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        /**
         * 选择项列表
         */
        public Builder optionList(List<UserInfoOption> optionList) {
            // Null elements are rejected, but the builder keeps the caller's own list object.
            // Changes the caller makes to that list before build() still show up in the result.
            Internal.checkElementsNotNull(optionList);
            this.optionList = optionList;
            return this;
        }

        /**
         * InfoField说明
         */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        @Override
        public UserInfoItem build() {
            // Throws when id was never set, whether by the caller or because the bytes had no tag
            // 1. Every other field may stay null.
            if (id == null) {
                throw Internal.missingRequiredFields(id, "id");
            }
            return new UserInfoItem(id, title, type, notNull, editable, val, placeholder, actionUrl, optionList, text, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserInfoItem extends ProtoAdapter<UserInfoItem> {
        ProtoAdapter_UserInfoItem() {
            // Registered as length-delimited, so when this message is nested inside another it is
            // written with a length prefix in front of its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserInfoItem.class);
        }

        @Override
        public int encodedSize(UserInfoItem value) {
            // Has to give exactly the number of bytes encode writes, because the length prefix of
            // an enclosing message is taken from it. A null field adds 0. The repeated adapter
            // adds one tag and body for each option, so an empty list adds 0. The unknown bytes
            // are counted at their raw size.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
                    + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
                    + (value.type != null ? UserInfoType.ADAPTER.encodedSizeWithTag(3, value.type) : 0)
                    + (value.notNull != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.notNull) : 0)
                    + (value.editable != null ? ProtoAdapter.BOOL.encodedSizeWithTag(5, value.editable) : 0)
                    + (value.val != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.val) : 0)
                    + (value.placeholder != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.placeholder) : 0)
                    + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.actionUrl) : 0)
                    + UserInfoOption.ADAPTER.asRepeated().encodedSizeWithTag(9, value.optionList)
                    + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(99, value.text) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserInfoItem value) throws IOException {
            // id is written without a null check because build() guarantees it.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
            if (value.type != null) UserInfoType.ADAPTER.encodeWithTag(writer, 3, value.type);
            if (value.notNull != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.notNull);
            if (value.editable != null) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.editable);
            if (value.val != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.val);
            if (value.placeholder != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.placeholder);
            if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.actionUrl);
            // Each option is written as its own tag-9 entry in list order, and an empty list
            // writes nothing.
            UserInfoOption.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.optionList);
            if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 99, value.text);
            // Unknown fields are appended after the known ones exactly as they were read, so data
            // this class cannot parse still survives a read and a write.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserInfoItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes. If a single-valued tag
            // appears twice, the later value wins because the setter overwrites the earlier one. A
            // repeated tag 9 adds another option each time.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: {
                        try {
                            // A number with no matching UserInfoType constant does not fail the
                            // decode. It is stored as an unknown varint field under tag 3, so it
                            // is written back unchanged, and type stays null.
                            builder.type(UserInfoType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 4: builder.notNull(ProtoAdapter.BOOL.decode(reader)); break;
                    case 5: builder.editable(ProtoAdapter.BOOL.decode(reader)); break;
                    case 6: builder.val(ProtoAdapter.STRING.decode(reader)); break;
                    case 7: builder.placeholder(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.optionList.add(UserInfoOption.ADAPTER.decode(reader)); break;
                    case 99: builder.text(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // A tag this class does not know is read with the raw adapter for its wire
                        // type and kept in the builder, so encode can write it out again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // endMessage must receive the token from the matching beginMessage. build() then
            // throws if the bytes never contained tag 1.
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Redacts each nested option and drops this message's unknown fields. None of this class's
         * own fields is marked for redaction, so every known value stays in the result.
         */
        @Override
        public UserInfoItem redact(UserInfoItem value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.optionList, UserInfoOption.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

/*
 * Carries a request to change a user's profile as a Wire protobuf message whose only field is a
 * repeated list of UserInfoItem entries. A Builder collects the items, and ADAPTER encodes and
 * decodes the message by passing each item to UserInfoItem.ADAPTER. Tags this class does not know
 * are kept as unknown fields and written back after the items.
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
 * 修改资料请求字段
 */
public final class UserInfoModifyReq extends Message<UserInfoModifyReq, UserInfoModifyReq.Builder> {
    public static final ProtoAdapter<UserInfoModifyReq> ADAPTER = new ProtoAdapter_UserInfoModifyReq();

    private static final long serialVersionUID = 0L;

    /**
     * 新资料项
     */
    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.UserInfoItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<UserInfoItem> itemList;

    public UserInfoModifyReq(List<UserInfoItem> itemList) {
        this(itemList, ByteString.EMPTY);
    }

    public UserInfoModifyReq(List<UserInfoItem> itemList, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // equals, hashCode and encode use itemList without a null check, so it has to end up as a
        // list and never null.
        this.itemList = Internal.immutableCopyOf("itemList", itemList);
    }

    @Override
    public Builder newBuilder() {
        // The item list goes into the builder as a separate list, so changes made through the
        // builder leave this message's list unchanged.
        Builder builder = new Builder();
        builder.itemList = Internal.copyOf("itemList", itemList);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfoModifyReq)) return false;
        UserInfoModifyReq o = (UserInfoModifyReq) other;
        return unknownFields().equals(o.unknownFields())
                && itemList.equals(o.itemList);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Only the unknown fields and the item list take part in it.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + itemList.hashCode();
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // With no items the StringBuilder is empty. replace clamps its end index to the current
        // length, so the call still works and gives "UserInfoModifyReq{}".
        if (!itemList.isEmpty()) {
            builder.append(", itemList=");
            builder.append(itemList);
        }
        return builder.replace(0, 2, "UserInfoModifyReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserInfoModifyReq, Builder> {
        public List<UserInfoItem> itemList;

        public Builder() {
            // The list starts empty and mutable because decode adds one item for each tag 1 it
            // reads.
            itemList = Internal.newMutableList();
        }

        /**
         * 新资料项
         */
        public Builder itemList(List<UserInfoItem> itemList) {
            // Null entries are rejected, but the caller's own list object is kept until build().
            Internal.checkElementsNotNull(itemList);
            this.itemList = itemList;
            return this;
        }

        @Override
        public UserInfoModifyReq build() {
            // No field is required, so an empty list builds successfully.
            return new UserInfoModifyReq(itemList, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserInfoModifyReq extends ProtoAdapter<UserInfoModifyReq> {
        ProtoAdapter_UserInfoModifyReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserInfoModifyReq.class);
        }

        @Override
        public int encodedSize(UserInfoModifyReq value) {
            return UserInfoItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.itemList)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserInfoModifyReq value) throws IOException {
            UserInfoItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.itemList);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserInfoModifyReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // Each tag-1 entry is decoded as a whole UserInfoItem. If one item lacks its
                    // id, that nested build throws and the whole request fails to decode.
                    case 1: builder.itemList.add(UserInfoItem.ADAPTER.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserInfoModifyReq redact(UserInfoModifyReq value) {
            // Redacts every item, which also strips the unknown fields of their options, and drops
            // this message's own unknown bytes.
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.itemList, UserInfoItem.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

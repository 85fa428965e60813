/*
 * Describes one circle post entry with nine optional fields: a nested User, a repeated list of
 * CircleContent, and plain scalars. The Builder starts with an empty mutable list and its setters
 * store values as given. The constructor freezes the list into an immutable copy, so a built
 * item's list cannot be changed. ProtoAdapter_CircleInfoItem skips null scalars when sizing and
 * encoding, writes each list element under tag 4, and its decoder appends every tag 4 record in
 * wire order. redact hands the nested User and each CircleContent to their own adapters.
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
 * 圈子动态条目
 */
public final class CircleInfoItem extends Message<CircleInfoItem, CircleInfoItem.Builder> {
    public static final ProtoAdapter<CircleInfoItem> ADAPTER = new ProtoAdapter_CircleInfoItem();

    private static final long serialVersionUID = 0L;

    /**
     * None of the DEFAULT_ constants is applied by this class; an unset field stays null rather
     * than taking these values.
     */
    public static final Integer DEFAULT_ID = 0;

    public static final Long DEFAULT_CREATETIME = 0L;

    public static final String DEFAULT_ADDRESS = "";

    public static final Integer DEFAULT_COMMENTCOUNT = 0;

    public static final Integer DEFAULT_LIKECOUNT = 0;

    public static final String DEFAULT_ACTIONURL = "";

    public static final Boolean DEFAULT_ISLIKE = false;

    /**
     * 条目 ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer id;

    /**
     * 用户信息
     */
    @WireField(
            tag = 2,
            adapter = "com.obririx.api.business.protobuf.User#ADAPTER"
    )
    public final User user;

    /**
     * 创建时间
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long createTime;

    /**
     * 内容
     */
    @WireField(
            tag = 4,
            adapter = "com.obririx.api.business.protobuf.CircleContent#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<CircleContent> circleContents;

    /**
     * 地址
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String address;

    /**
     * 评论数量
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer commentCount;

    /**
     * 点赞数量
     */
    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer likeCount;

    /**
     * 跳转地址
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String actionUrl;

    /**
     * 是否点赞
     */
    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean isLike;

    public CircleInfoItem(Integer id, User user, Long createTime, List<CircleContent> circleContents, String address, Integer commentCount, Integer likeCount, String actionUrl, Boolean isLike) {
        this(id, user, createTime, circleContents, address, commentCount, likeCount, actionUrl, isLike, ByteString.EMPTY);
    }

    public CircleInfoItem(Integer id, User user, Long createTime, List<CircleContent> circleContents, String address, Integer commentCount, Integer likeCount, String actionUrl, Boolean isLike, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        this.user = user;
        this.createTime = createTime;
        // The list is snapshotted here, so later changes to the Builder's list do not reach this
        // message.
        this.circleContents = Internal.immutableCopyOf("circleContents", circleContents);
        this.address = address;
        this.commentCount = commentCount;
        this.likeCount = likeCount;
        this.actionUrl = actionUrl;
        this.isLike = isLike;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.user = user;
        builder.createTime = createTime;
        // The builder gets its own mutable copy, so callers can add to or edit
        // builder.circleContents without touching this message's immutable list.
        builder.circleContents = Internal.copyOf("circleContents", circleContents);
        builder.address = address;
        builder.commentCount = commentCount;
        builder.likeCount = likeCount;
        builder.actionUrl = actionUrl;
        builder.isLike = isLike;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CircleInfoItem)) return false;
        CircleInfoItem o = (CircleInfoItem) other;
        // Internal.equals treats two nulls as equal. circleContents is compared directly because
        // it holds the copy made in the constructor.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(id, o.id)
                && Internal.equals(user, o.user)
                && Internal.equals(createTime, o.createTime)
                && circleContents.equals(o.circleContents)
                && Internal.equals(address, o.address)
                && Internal.equals(commentCount, o.commentCount)
                && Internal.equals(likeCount, o.likeCount)
                && Internal.equals(actionUrl, o.actionUrl)
                && Internal.equals(isLike, o.isLike);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null field contributes 0, and each step multiplies the running value by 37 before
            // adding the next field's hash.
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (user != null ? user.hashCode() : 0);
            result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
            result = result * 37 + circleContents.hashCode();
            result = result * 37 + (address != null ? address.hashCode() : 0);
            result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
            result = result * 37 + (likeCount != null ? likeCount.hashCode() : 0);
            result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
            result = result * 37 + (isLike != null ? isLike.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (id != null) builder.append(", id=").append(id);
        if (user != null) builder.append(", user=").append(user);
        if (createTime != null) builder.append(", createTime=").append(createTime);
        // An empty list is left out just like a null scalar. With every field unset the buffer
        // stays empty, and replace on an empty buffer yields "CircleInfoItem{}".
        if (!circleContents.isEmpty()) builder.append(", circleContents=").append(circleContents);
        if (address != null) builder.append(", address=").append(address);
        if (commentCount != null) builder.append(", commentCount=").append(commentCount);
        if (likeCount != null) builder.append(", likeCount=").append(likeCount);
        if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
        if (isLike != null) builder.append(", isLike=").append(isLike);
        return builder.replace(0, 2, "CircleInfoItem{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CircleInfoItem, Builder> {
        public Integer id;

        public User user;

        public Long createTime;

        public List<CircleContent> circleContents;

        public String address;

        public Integer commentCount;

        public Integer likeCount;

        public String actionUrl;

        public Boolean isLike;

        public Builder() {
            // Starting with an empty mutable list lets the decoder append tag 4 entries one at a
            // time, and means build() gets a list even if circleContents is never set.
            circleContents = Internal.newMutableList();
        }

        /**
         * 条目 ID
         */
        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        /**
         * 用户信息
         */
        public Builder user(User user) {
            this.user = user;
            return this;
        }

        /**
         * 创建时间
         */
        public Builder createTime(Long createTime) {
            this.createTime = createTime;
            return this;
        }

        /**
         * 内容
         */
        public Builder circleContents(List<CircleContent> circleContents) {
            // A list containing null elements is rejected here. The list itself is stored by
            // reference and is copied only when build() calls the constructor.
            Internal.checkElementsNotNull(circleContents);
            this.circleContents = circleContents;
            return this;
        }

        /**
         * 地址
         */
        public Builder address(String address) {
            this.address = address;
            return this;
        }

        /**
         * 评论数量
         */
        public Builder commentCount(Integer commentCount) {
            this.commentCount = commentCount;
            return this;
        }

        /**
         * 点赞数量
         */
        public Builder likeCount(Integer likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        /**
         * 跳转地址
         */
        public Builder actionUrl(String actionUrl) {
            this.actionUrl = actionUrl;
            return this;
        }

        /**
         * 是否点赞
         */
        public Builder isLike(Boolean isLike) {
            this.isLike = isLike;
            return this;
        }

        @Override
        public CircleInfoItem build() {
            // No field is required, so build() never throws for missing values; an empty Builder
            // yields an item whose only content is an empty list.
            return new CircleInfoItem(id, user, createTime, circleContents, address, commentCount, likeCount, actionUrl, isLike, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_CircleInfoItem extends ProtoAdapter<CircleInfoItem> {
        ProtoAdapter_CircleInfoItem() {
            super(FieldEncoding.LENGTH_DELIMITED, CircleInfoItem.class);
        }

        @Override
        public int encodedSize(CircleInfoItem value) {
            // Each present field adds its key plus its value length. For example, id=300 alone
            // costs 3 bytes: 1 key byte and 2 varint bytes. The repeated adapter adds a key and a
            // length-delimited body per element, and 0 for an empty list.
            return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
                    + (value.user != null ? User.ADAPTER.encodedSizeWithTag(2, value.user) : 0)
                    + (value.createTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.createTime) : 0)
                    + CircleContent.ADAPTER.asRepeated().encodedSizeWithTag(4, value.circleContents)
                    + (value.address != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.address) : 0)
                    + (value.commentCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.commentCount) : 0)
                    + (value.likeCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.likeCount) : 0)
                    + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.actionUrl) : 0)
                    + (value.isLike != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.isLike) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CircleInfoItem value) throws IOException {
            // Fields are written in tag order and nulls are skipped entirely, so an absent value
            // costs no bytes and decodes back as null.
            if (value.id != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
            }
            if (value.user != null) {
                User.ADAPTER.encodeWithTag(writer, 2, value.user);
            }
            if (value.createTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.createTime);
            }
            // Each CircleContent goes out as its own tag 4 record; nothing is written for an empty
            // list.
            CircleContent.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.circleContents);
            if (value.address != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.address);
            }
            if (value.commentCount != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 6, value.commentCount);
            }
            if (value.likeCount != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 7, value.likeCount);
            }
            if (value.actionUrl != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.actionUrl);
            }
            if (value.isLike != null) {
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.isLike);
            }
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CircleInfoItem decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.user(User.ADAPTER.decode(reader)); break;
                    case 3: builder.createTime(ProtoAdapter.INT64.decode(reader)); break;
                    // Each tag 4 record is decoded as a full CircleContent and appended, so wire
                    // order becomes list order. A record missing its type or payload makes
                    // CircleContent's build() throw, which aborts this whole decode.
                    case 4: builder.circleContents.add(CircleContent.ADAPTER.decode(reader)); break;
                    case 5: builder.address(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.commentCount(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.likeCount(ProtoAdapter.INT32.decode(reader)); break;
                    case 8: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.isLike(ProtoAdapter.BOOL.decode(reader)); break;
                    // Unrecognized tags are read with the raw adapter for their encoding and kept,
                    // so encode writes them back after the known fields.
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
        public CircleInfoItem redact(CircleInfoItem value) {
            Builder builder = value.newBuilder();
            // user goes through User's adapter and each content entry through CircleContent's,
            // whose redact drops its unknown fields. Replacing the list entries works because
            // newBuilder gave the builder a mutable copy.
            if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
            Internal.redactElements(builder.circleContents, CircleContent.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}

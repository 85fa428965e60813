/*
 * Immutable Wire protobuf message for a group record. It holds a required group id, an optional
 * name, avatar, nested Address and int64 update time, and a list of member ids. Instances come
 * from the Builder or from ADAPTER.decode, which fills a Builder field by field and then calls
 * build(), so both paths go through the same groupId check. ADAPTER's encodedSize and encode walk
 * the fields in the same order, tags 1 to 5 then 99, followed by any unknown-field bytes kept from
 * decoding. The two must agree so that a length prefix written for this message is correct.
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

public final class GroupInfo extends Message<GroupInfo, GroupInfo.Builder> {
    public static final ProtoAdapter<GroupInfo> ADAPTER = new ProtoAdapter_GroupInfo();
    /**
     * Proto defaults for the optional scalar fields; construction and decoding never fill them in,
     * so an absent name, avatar or updateTime stays null on the message.
     */
    public static final String DEFAULT_AVATAR = "";
    public static final String DEFAULT_GROUPID = "";
    public static final String DEFAULT_NAME = "";
    public static final Long DEFAULT_UPDATETIME = 0L;
    private static final long serialVersionUID = 0;
    /**
     * Tags fix the wire layout; tags 1 to 5 fit in a one-byte key, while updateTime's tag 99 needs
     * a two-byte key because 99 shifted left by 3 exceeds 127.
     */
    @WireField(adapter = "com.obririx.api.business.protobuf.Address#ADAPTER", tag = 4)
    public final Address address;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 5)
    public final String avatar;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED, tag = 1)
    public final String groupId;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 3)
    public final List<String> memberIds;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String name;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 99)
    public final Long updateTime;

    /**
     * Builds a message with no unknown fields; the list is copied, so later changes to the
     * caller's list do not reach this message.
     */
    public GroupInfo(String groupId, String name, List<String> list, Address address, String avatar, Long updateTime) {
        this(groupId, name, list, address, avatar, updateTime, ByteString.EMPTY);
    }

    public GroupInfo(String groupId, String name, List<String> list, Address address, String avatar, Long updateTime, ByteString byteString) {
        super(ADAPTER, byteString);
        this.groupId = groupId;
        this.name = name;
        // The immutable copy keeps the message fixed after construction even if the Builder's list
        // is later changed.
        this.memberIds = Internal.immutableCopyOf("memberIds", list);
        this.address = address;
        this.avatar = avatar;
        this.updateTime = updateTime;
    }

    /**
     * Seeds a Builder with every field and the unknown bytes; memberIds gets a fresh mutable copy,
     * so edits on the Builder cannot touch this message's list.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.groupId = this.groupId;
        builder.name = this.name;
        builder.memberIds = Internal.copyOf("memberIds", this.memberIds);
        builder.address = this.address;
        builder.avatar = this.avatar;
        builder.updateTime = this.updateTime;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupInfo)) {
            return false;
        }
        GroupInfo groupInfo = (GroupInfo) obj;
        // groupId is compared directly because build() never passes a null groupId; the nullable
        // fields go through Internal.equals; unknown fields take part, so messages that differ
        // only in preserved unknown bytes are unequal.
        return unknownFields().equals(groupInfo.unknownFields()) && this.groupId.equals(groupInfo.groupId) && Internal.equals(this.name, groupInfo.name) && this.memberIds.equals(groupInfo.memberIds) && Internal.equals(this.address, groupInfo.address) && Internal.equals(this.avatar, groupInfo.avatar) && Internal.equals(this.updateTime, groupInfo.updateTime);
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a message whose hash really is 0 recomputes it on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each step multiplies by 37 and adds the next field's hash, with a null field adding 0,
        // in the same field order that equals uses.
        int hashCode = (((((((((((unknownFields().hashCode() * 37) + this.groupId.hashCode()) * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37) + this.memberIds.hashCode()) * 37) + (this.address != null ? this.address.hashCode() : 0)) * 37) + (this.avatar != null ? this.avatar.hashCode() : 0)) * 37) + (this.updateTime != null ? this.updateTime.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Every part starts with a comma and a space. groupId is always written, so the replace
        // below turns those first two characters into the prefix, giving for example
        // GroupInfo{groupId=g1, name=Team}.
        sb.append(", groupId=");
        sb.append(this.groupId);
        if (this.name != null) {
            sb.append(", name=");
            sb.append(this.name);
        }
        if (!this.memberIds.isEmpty()) {
            sb.append(", memberIds=");
            sb.append(this.memberIds);
        }
        if (this.address != null) {
            sb.append(", address=");
            sb.append(this.address);
        }
        if (this.avatar != null) {
            sb.append(", avatar=");
            sb.append(this.avatar);
        }
        if (this.updateTime != null) {
            sb.append(", updateTime=");
            sb.append(this.updateTime);
        }
        StringBuilder replace = sb.replace(0, 2, "GroupInfo{");
        replace.append('}');
        return replace.toString();
    }

    private static final class ProtoAdapter_GroupInfo extends ProtoAdapter<GroupInfo> {
        ProtoAdapter_GroupInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GroupInfo.class);
        }

        public final int encodedSize(GroupInfo groupInfo) {
            int i;
            // Sums the tagged size of each present field; an empty memberIds list adds 0, and each
            // member id adds its own key byte, length varint and UTF-8 bytes, so member "ab" costs
            // 1+1+2 = 4 bytes.
            int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, groupInfo.groupId) + (groupInfo.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, groupInfo.name) : 0) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, groupInfo.memberIds) + (groupInfo.address != null ? Address.ADAPTER.encodedSizeWithTag(4, groupInfo.address) : 0) + (groupInfo.avatar != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, groupInfo.avatar) : 0);
            if (groupInfo.updateTime != null) {
                i = ProtoAdapter.INT64.encodedSizeWithTag(99, groupInfo.updateTime);
            } else {
                i = 0;
            }
            return encodedSizeWithTag + i + groupInfo.unknownFields().size();
        }

        /**
         * Writes the fields in the same order and with the same null checks as encodedSize; the
         * unknown bytes come last, so unrecognised fields survive a decode and encode round trip.
         */
        public final void encode(ProtoWriter protoWriter, GroupInfo groupInfo) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, groupInfo.groupId);
            if (groupInfo.name != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, groupInfo.name);
            }
            ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 3, groupInfo.memberIds);
            if (groupInfo.address != null) {
                Address.ADAPTER.encodeWithTag(protoWriter, 4, groupInfo.address);
            }
            if (groupInfo.avatar != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, groupInfo.avatar);
            }
            if (groupInfo.updateTime != null) {
                ProtoAdapter.INT64.encodeWithTag(protoWriter, 99, groupInfo.updateTime);
            }
            protoWriter.writeBytes(groupInfo.unknownFields());
        }

        public final GroupInfo decode(ProtoReader protoReader) throws IOException {
            Builder builder = new Builder();
            // beginMessage returns a token that endMessage needs once nextTag reports -1, the end
            // of this message's bytes.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    // build() throws when no tag 1 was read, so input without a group id fails at
                    // this point.
                    return builder.build();
                } else if (nextTag != 99) {
                    switch (nextTag) {
                        case 1:
                            builder.groupId(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 2:
                            builder.name(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 3:
                            builder.memberIds.add(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        case 4:
                            builder.address(Address.ADAPTER.decode(protoReader));
                            break;
                        case 5:
                            builder.avatar(ProtoAdapter.STRING.decode(protoReader));
                            break;
                        default:
                            // An unrecognised tag is read with its wire encoding's raw adapter and
                            // stored as an unknown field, so encode can write it back.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            break;
                    }
                } else {
                    builder.updateTime(ProtoAdapter.INT64.decode(protoReader));
                }
            }
        }

        /**
         * Copies the message, redacts the nested Address through its own adapter and drops the
         * unknown fields; all other fields carry through unchanged.
         */
        public final GroupInfo redact(GroupInfo groupInfo) {
            Builder newBuilder = groupInfo.newBuilder();
            if (newBuilder.address != null) {
                newBuilder.address = Address.ADAPTER.redact(newBuilder.address);
            }
            newBuilder.clearUnknownFields();
            return newBuilder.build();
        }
    }

    /**
     * Mutable staging object for GroupInfo; its fields are public and start null, except
     * memberIds, which starts as an empty mutable list that decode appends to.
     */
    public static final class Builder extends Message.Builder<GroupInfo, Builder> {
        public Address address;
        public String avatar;
        public String groupId;
        public String name;
        public Long updateTime;
        public List<String> memberIds = Internal.newMutableList();

        public final Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public final Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Rejects null elements but stores the given list itself rather than a copy; the
         * constructor makes the copy when build() runs.
         */
        public final Builder memberIds(List<String> list) {
            Internal.checkElementsNotNull(list);
            this.memberIds = list;
            return this;
        }

        public final Builder address(Address address) {
            this.address = address;
            return this;
        }

        public final Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public final Builder updateTime(Long updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        /**
         * groupId is the only required field; without it, Internal.missingRequiredFields creates
         * an exception naming groupId, and that exception is thrown.
         */
        public final GroupInfo build() {
            if (this.groupId != null) {
                return new GroupInfo(this.groupId, this.name, this.memberIds, this.address, this.avatar, this.updateTime, super.buildUnknownFields());
            }
            throw Internal.missingRequiredFields(this.groupId, "groupId");
        }
    }
}

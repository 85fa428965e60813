/*
 * Holds one page of topics as an immutable protobuf message: a repeated Topic list (tag 1), an
 * optional hasNext flag (tag 2), an optional pageNo (tag 3), and retained unknown fields. The
 * message keeps an immutable copy of the list, while its Builder works on a mutable one. This lets
 * decode append each tag-1 Topic as it arrives, and lets newBuilder hand redact a copy to alter.
 * Each Topic goes through Topic.ADAPTER, so a nested topic without its id makes the whole list
 * fail to decode.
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

public final class TopicList extends Message<TopicList, TopicList.Builder> {
  public static final ProtoAdapter<TopicList> ADAPTER = new ProtoAdapter_TopicList();

  private static final long serialVersionUID = 0L;

  /**
   * An absent hasNext stays null and does not take this value, so null and false differ on the
   * wire. An explicit false is encoded in 2 bytes, while null writes nothing.
   */
  public static final Boolean DEFAULT_HASNEXT = false;

  public static final Integer DEFAULT_PAGENO = 0;

  /**
   * This is an immutable copy of the list given to the constructor. It is empty when the input
   * held no tag-1 entries.
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.Topic#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Topic> topics;

  /**
   * 是否有下一页
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hasNext;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pageNo;

  public TopicList(List<Topic> topics, Boolean hasNext, Integer pageNo) {
    this(topics, hasNext, pageNo, ByteString.EMPTY);
  }

  public TopicList(List<Topic> topics, Boolean hasNext, Integer pageNo,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copying here keeps later changes to the caller's or builder's list from reaching the built
    // message.
    this.topics = Internal.immutableCopyOf("topics", topics);
    this.hasNext = hasNext;
    this.pageNo = pageNo;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so it and redact can add or replace elements without
    // affecting this message.
    builder.topics = Internal.copyOf("topics", topics);
    builder.hasNext = hasNext;
    builder.pageNo = pageNo;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TopicList)) return false;
    TopicList o = (TopicList) other;
    // Lists compare element by element in order using Topic.equals, so the same topics in a
    // different order are not equal.
    return unknownFields().equals(o.unknownFields())
        && topics.equals(o.topics)
        && Internal.equals(hasNext, o.hasNext)
        && Internal.equals(pageNo, o.pageNo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The list hash is order-sensitive like its equality. The combined value is cached in the
      // inherited field, with 0 meaning not yet computed.
      result = result * 37 + topics.hashCode();
      result = result * 37 + (hasNext != null ? hasNext.hashCode() : 0);
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is omitted. For example, no topics, hasNext true and pageNo 2 give
    // "TopicList{hasNext=true, pageNo=2}".
    if (!topics.isEmpty()) builder.append(", topics=").append(topics);
    if (hasNext != null) builder.append(", hasNext=").append(hasNext);
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    return builder.replace(0, 2, "TopicList{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<TopicList, Builder> {
    public Boolean hasNext;

    public Integer pageNo;

    public List<Topic> topics;

    public Builder() {
      // The builder starts with an empty mutable list, so decode can append through
      // builder.topics.add without calling the setter.
      this.topics = Internal.newMutableList();
    }

    public final Builder topics(List<Topic> topics) {
      // Null elements are rejected up front. The given list itself is stored without copying until
      // build copies it.
      Internal.checkElementsNotNull(topics);
      this.topics = topics;
      return this;
    }

    /**
     * 是否有下一页
     */
    public final Builder hasNext(Boolean hasNext) {
      this.hasNext = hasNext;
      return this;
    }

    public final Builder pageNo(Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    @Override
    public final TopicList build() {
      return new TopicList(topics, hasNext, pageNo, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_TopicList extends ProtoAdapter<TopicList> {
    ProtoAdapter_TopicList() {
      super(FieldEncoding.LENGTH_DELIMITED, TopicList.class);
    }

    @Override
    public final int encodedSize(TopicList value) {
      // The repeated adapter counts a tag-1 key and length prefix for each element, so an empty
      // list adds 0 bytes.
      return Topic.ADAPTER.asRepeated().encodedSizeWithTag(1, value.topics)
          + (value.hasNext != null ? ProtoAdapter.BOOL.encodedSizeWithTag(2, value.hasNext) : 0)
          + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageNo) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, TopicList value) throws IOException {
      Topic.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.topics);
      if (value.hasNext != null) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.hasNext);
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageNo);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final TopicList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one Topic, keeping wire order. Unlike the scalar
          // fields, repeats accumulate instead of replacing.
          case 1: builder.topics.add(Topic.ADAPTER.decode(reader)); break;
          case 2: builder.hasNext(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognized tag is read with the raw adapter for its wire type and kept, so
            // encode writes it back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final TopicList redact(TopicList value) {
      Builder builder = value.newBuilder();
      // Topic.ADAPTER.redact is applied to each element of the builder's copied list, so the
      // original message's list is untouched.
      Internal.redactElements(builder.topics, Topic.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

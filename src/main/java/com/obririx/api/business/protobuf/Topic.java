/*
 * Holds an immutable protobuf message for a topic: a required int32 id (tag 1), optional name and
 * imgUrl strings (tags 2 and 3), an optional actionUrl string on tag 120, and unrecognized wire
 * fields. Builder.build is where the required id is enforced. ADAPTER.decode ends by calling
 * build, so decoding input without tag 1 throws instead of returning a message. encode and
 * encodedSize write id unconditionally, then the other fields only when non-null, then the
 * retained unknown bytes.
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

public final class Topic extends Message<Topic, Topic.Builder> {
  public static final ProtoAdapter<Topic> ADAPTER = new ProtoAdapter_Topic();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_IMGURL = "";

  public static final String DEFAULT_ACTIONURL = "";

  /**
   * Although declared first, this field is encoded last, because encode and encodedSize order
   * fields by tag number. Its tag needs a two-byte key, since (120 << 3) | 2 = 962 exceeds the 127
   * that one varint byte holds.
   */
  @WireField(
      tag = 120,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  /**
   * 话题id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer id;

  /**
   * 话题名称
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String imgUrl;

  public Topic(Integer id, String name, String imgUrl, String actionUrl) {
    this(id, name, imgUrl, actionUrl, ByteString.EMPTY);
  }

  public Topic(Integer id, String name, String imgUrl, String actionUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    this.imgUrl = imgUrl;
    this.actionUrl = actionUrl;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.imgUrl = imgUrl;
    builder.actionUrl = actionUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Topic)) return false;
    Topic o = (Topic) other;
    // id is compared with equals directly, without a null-tolerant helper, because build ensures
    // it is set. The optional fields count as equal when both are null.
    return unknownFields().equals(o.unknownFields())
        && id.equals(o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(imgUrl, o.imgUrl)
        && Internal.equals(actionUrl, o.actionUrl);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // id contributes its hash without a null check, unlike the optional fields. The result is
      // cached in the inherited field, and 0 means not yet computed.
      result = result * 37 + id.hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (imgUrl != null ? imgUrl.hashCode() : 0);
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // id is appended without a null check, so its prefix always comes first and becomes "Topic{".
    // For example, id 7 and name "a" give "Topic{id=7, name=a}".
    builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (imgUrl != null) builder.append(", imgUrl=").append(imgUrl);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    return builder.replace(0, 2, "Topic{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Topic, Builder> {
    public String actionUrl;

    /**
     * 话题id
     */
    public Integer id;

    /**
     * 话题名称
     */
    public String name;

    public String imgUrl;

    public Builder() {
    }

    public final Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    public final Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    public final Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    @Override
    public final Topic build() {
      // A builder whose id was never set is rejected here. Through decode, this is how a message
      // that lacks tag 1 is reported.
      if (id == null) {
        throw Internal.missingRequiredFields(id, "id");
      }
      return new Topic(id, name, imgUrl, actionUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Topic extends ProtoAdapter<Topic> {
    ProtoAdapter_Topic() {
      super(FieldEncoding.LENGTH_DELIMITED, Topic.class);
    }

    @Override
    public final int encodedSize(Topic value) {
      // For example, id 5 and name "ab", with the rest null, cost 1 key + 1 value byte for tag 1
      // plus 1 key + 1 length + 2 bytes for tag 2, which is 6. A negative id costs 10 value bytes,
      // because int32 negatives are sign-extended to 64-bit varints.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.imgUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl) : 0)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(120, value.actionUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Topic value) throws IOException {
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.imgUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 120, value.actionUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final Topic decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If a tag repeats, the later value replaces the earlier one. Tag 120 is matched explicitly,
      // so it is not kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 120: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognized tag is decoded with the raw adapter for its wire type and kept, so
            // encode writes it back unchanged.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final Topic redact(Topic value) {
      // No known field is redacted; only unknown fields are dropped. build then re-checks that id
      // is present.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

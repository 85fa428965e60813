/*
 * Represents a destination as an immutable Wire protobuf message whose children field holds more
 * Destination values, forming a tree that is encoded and decoded recursively through the same
 * ADAPTER. Builder collects the fields, and build() rejects a message without id or nameCn.
 * ProtoAdapter_Destination writes fields in tag order followed by retained unknown bytes. Its
 * decode feeds each tag back into a Builder, keeping unrecognised tags and enum numbers as unknown
 * fields so that re-encoding does not lose them.
 */
package com.obririx.api.business.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * 目的地
 */

public final class Destination extends Message<Destination, Destination.Builder> {
  /**
   * Shared codec for this type, also used for each nested child in tag 6, so encoding a tree walks
   * it depth first.
   */
  public static final ProtoAdapter<Destination> ADAPTER = new ProtoAdapter_Destination();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants are applied by decode or build; an absent optional field stays
   * null in the message.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_NAMECN = "";

  public static final String DEFAULT_NAMEEN = "";

  public static final DestinationType DEFAULT_DESTINATIONTYPE = DestinationType.CONTINENT;

  /**
   * 图片地址
   */
  public static final String DEFAULT_IMGURL = "";

  public static final Boolean DEFAULT_HASDETAIL = false;

  /**
   * 目的地的action
   */
  public static final String DEFAULT_ACTIONURL = "";

  /**
   * 父地点的id,没有父地点为0
   */
  public static final Long DEFAULT_PARENTID = 0L;

  /**
   * 目的地id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long id;

  /**
   * 中文名称
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String nameCn;

  /**
   * 英文名称
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nameEn;

  @WireField(
      tag = 4,
      adapter = "com.obririx.api.business.protobuf.DestinationType#ADAPTER"
  )
  public final DestinationType destinationType;

  /**
   * 图片地址
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String imgUrl;

  /**
   * Each child is a full Destination, so a child's own children nest to any depth; the list is
   * never null, only empty.
   */
  @WireField(
      tag = 6,
      adapter = "com.obririx.api.business.protobuf.Destination#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Destination> children;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hasDetail;

  /**
   * 目的地的action
   */
  @WireField(
      tag = 120,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  /**
   * 父地点的id,没有父地点为0
   */
  @WireField(
      tag = 121,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long parentId;

  public Destination(Long id, String nameCn, String nameEn, DestinationType destinationType,
      String imgUrl, List<Destination> children, Boolean hasDetail, String actionUrl,
      Long parentId) {
    this(id, nameCn, nameEn, destinationType, imgUrl, children, hasDetail, actionUrl, parentId, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes keep tags this schema does not know, so a decode-then-encode round
   * trip writes them out again.
   */
  public Destination(Long id, String nameCn, String nameEn, DestinationType destinationType,
      String imgUrl, List<Destination> children, Boolean hasDetail, String actionUrl,
      Long parentId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.nameCn = nameCn;
    this.nameEn = nameEn;
    this.destinationType = destinationType;
    this.imgUrl = imgUrl;
    // Stores an immutable copy made by Internal.immutableCopyOf, so later changes to the caller's
    // list or the builder's list don't alter this message.
    this.children = Internal.immutableCopyOf("children", children);
    this.hasDetail = hasDetail;
    this.actionUrl = actionUrl;
    this.parentId = parentId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.nameCn = nameCn;
    builder.nameEn = nameEn;
    builder.destinationType = destinationType;
    builder.imgUrl = imgUrl;
    // Gives the builder a separate copy of children, so adding to it leaves this immutable message
    // as it was.
    builder.children = Internal.copyOf("children", children);
    builder.hasDetail = hasDetail;
    builder.actionUrl = actionUrl;
    builder.parentId = parentId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Destination)) return false;
    Destination o = (Destination) other;
    // id and nameCn are compared directly rather than through Internal.equals, since they are the
    // two fields build() refuses to leave null; unknown fields take part, so otherwise equal
    // messages with different extra bytes differ.
    return unknownFields().equals(o.unknownFields())
        && id.equals(o.id)
        && nameCn.equals(o.nameCn)
        && Internal.equals(nameEn, o.nameEn)
        && Internal.equals(destinationType, o.destinationType)
        && Internal.equals(imgUrl, o.imgUrl)
        && children.equals(o.children)
        && Internal.equals(hasDetail, o.hasDetail)
        && Internal.equals(actionUrl, o.actionUrl)
        && Internal.equals(parentId, o.parentId);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed; a hash that
    // really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + id.hashCode();
      result = result * 37 + nameCn.hashCode();
      result = result * 37 + (nameEn != null ? nameEn.hashCode() : 0);
      result = result * 37 + (destinationType != null ? destinationType.hashCode() : 0);
      result = result * 37 + (imgUrl != null ? imgUrl.hashCode() : 0);
      result = result * 37 + children.hashCode();
      result = result * 37 + (hasDetail != null ? hasDetail.hashCode() : 0);
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      result = result * 37 + (parentId != null ? parentId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", id=").append(id);
    builder.append(", nameCn=").append(nameCn);
    if (nameEn != null) builder.append(", nameEn=").append(nameEn);
    if (destinationType != null) builder.append(", destinationType=").append(destinationType);
    if (imgUrl != null) builder.append(", imgUrl=").append(imgUrl);
    if (!children.isEmpty()) builder.append(", children=").append(children);
    if (hasDetail != null) builder.append(", hasDetail=").append(hasDetail);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    if (parentId != null) builder.append(", parentId=").append(parentId);
    // Every part starts with ", ", and the replace swaps the first ", " for the type name; for id
    // 5 and nameCn "A" alone this gives "Destination{id=5, nameCn=A}".
    return builder.replace(0, 2, "Destination{").append('}').toString();
  }

  private static final class ProtoAdapter_Destination extends ProtoAdapter<Destination> {
    ProtoAdapter_Destination() {
      // LENGTH_DELIMITED means a Destination nested inside another is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Destination.class);
    }

    @Override
    public int encodedSize(Destination value) {
      // Must add up to exactly the bytes encode writes, since a parent message uses this size as
      // its length prefix. For example, id 5 costs one byte of key plus one byte of varint, which
      // is 2. Tags 120 and 121 need two-byte keys because their key values exceed 127.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.nameCn)
          + (value.nameEn != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.nameEn) : 0)
          + (value.destinationType != null ? DestinationType.ADAPTER.encodedSizeWithTag(4, value.destinationType) : 0)
          + (value.imgUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.imgUrl) : 0)
          + Destination.ADAPTER.asRepeated().encodedSizeWithTag(6, value.children)
          + (value.hasDetail != null ? ProtoAdapter.BOOL.encodedSizeWithTag(7, value.hasDetail) : 0)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(120, value.actionUrl) : 0)
          + (value.parentId != null ? ProtoAdapter.INT64.encodedSizeWithTag(121, value.parentId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Destination value) throws IOException {
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nameCn);
      if (value.nameEn != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nameEn);
      if (value.destinationType != null) DestinationType.ADAPTER.encodeWithTag(writer, 4, value.destinationType);
      if (value.imgUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.imgUrl);
      // Writes one tag-6 record per child, each encoded recursively; an empty list writes nothing.
      Destination.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.children);
      if (value.hasDetail != null) ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.hasDetail);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 120, value.actionUrl);
      if (value.parentId != null) ProtoAdapter.INT64.encodeWithTag(writer, 121, value.parentId);
      // Retained unknown fields go after all known ones, so their position can differ from the
      // input order.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Destination decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, so the loop reads only this
      // message, not a parent's remaining fields.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.nameCn(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.nameEn(ProtoAdapter.STRING.decode(reader)); break;
          case 4: {
            try {
              builder.destinationType(DestinationType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // A number outside DestinationType is kept as a varint unknown field under tag 4
              // instead of failing the decode, so encoding the message again still emits it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated field arrives as separate tag-6 records, each appended in wire order.
          case 6: builder.children.add(Destination.ADAPTER.decode(reader)); break;
          case 7: builder.hasDetail(ProtoAdapter.BOOL.decode(reader)); break;
          case 120: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 121: builder.parentId(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // The wire type of an unknown tag decides how many bytes to read, so it must be peeked
            // before its raw value is decoded.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if tags 1 or 2 were absent from the input, through the check in Builder.build().
      return builder.build();
    }

    @Override
    public Destination redact(Destination value) {
      Builder builder = value.newBuilder();
      // Redacts each child recursively, then drops unknown fields, so the whole tree loses its
      // unrecognised data.
      Internal.redactElements(builder.children, Destination.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable collector for a Destination; its public fields can be set directly or through the
   * chained setters, and build() may be called more than once.
   */
  public static final class Builder extends Message.Builder<Destination, Builder> {
    public Long id;

    public String nameCn;

    public String nameEn;

    public DestinationType destinationType;

    public String imgUrl;

    public List<Destination> children;

    public Boolean hasDetail;

    public String actionUrl;

    public Long parentId;

    public Builder() {
      // Starts children as an empty mutable list so decode can append to it without a setter.
      children = Internal.newMutableList();
    }

    /**
     * 目的地id
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    /**
     * 中文名称
     */
    public Builder nameCn(String nameCn) {
      this.nameCn = nameCn;
      return this;
    }

    /**
     * 英文名称
     */
    public Builder nameEn(String nameEn) {
      this.nameEn = nameEn;
      return this;
    }

    public Builder destinationType(DestinationType destinationType) {
      this.destinationType = destinationType;
      return this;
    }

    /**
     * 图片地址
     */
    public Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    /**
     * Rejects a list containing null elements, then keeps the caller's list object itself; build()
     * copies it later.
     */
    public Builder children(List<Destination> children) {
      Internal.checkElementsNotNull(children);
      this.children = children;
      return this;
    }

    public Builder hasDetail(Boolean hasDetail) {
      this.hasDetail = hasDetail;
      return this;
    }

    /**
     * 目的地的action
     */
    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    /**
     * 父地点的id,没有父地点为0
     */
    public Builder parentId(Long parentId) {
      this.parentId = parentId;
      return this;
    }

    @Override
    public Destination build() {
      if (id == null
          || nameCn == null) {
        // Reports whichever of id and nameCn are missing in one exception.
        throw Internal.missingRequiredFields(id, "id", nameCn, "nameCn");
      }
      return new Destination(id, nameCn, nameEn, destinationType, imgUrl, children, hasDetail, actionUrl, parentId, super.buildUnknownFields());
    }
  }
}

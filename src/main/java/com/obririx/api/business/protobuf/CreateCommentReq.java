/*
 * Carries a request to create a comment as an immutable Wire protobuf message, with a Builder for
 * assembly and a nested adapter for the binary form. The comment type, client type and target are
 * required and are checked in Builder.build. parentId and content are optional and stay null when
 * absent, while stars, images and tag ids are repeated lists that start empty in the Builder. The
 * adapter writes tags 1 to 6 and then 8 and 9; since no case handles tag 7, any tag-7 data lands
 * among the unknown fields. Decoding fills a Builder, so parsed input passes the same
 * required-field check.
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

public final class CreateCommentReq extends Message<CreateCommentReq, CreateCommentReq.Builder> {
  public static final ProtoAdapter<CreateCommentReq> ADAPTER = new ProtoAdapter_CreateCommentReq();

  private static final long serialVersionUID = 0L;

  public static final CommentType DEFAULT_COMMENTTYPE = CommentType.C_GUIDER;

  public static final ClientType DEFAULT_CLIENTTYPE = ClientType.IOS;

  public static final String DEFAULT_TARGET = "";

  public static final Long DEFAULT_PARENTID = 0L;

  public static final String DEFAULT_CONTENT = "";

  /**
   * 评论类型
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.CommentType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final CommentType commentType;

  /**
   * 客户端类型
   */
  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.ClientType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ClientType clientType;

  /**
   * 目标标识
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String target;

  /**
   * 父评论ID
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long parentId;

  /**
   * 用户对评论打分
   */
  @WireField(
      tag = 5,
      adapter = "com.obririx.api.business.protobuf.CommentStars#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CommentStars> commentStars;

  /**
   * 评论内容
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  /**
   * 评论图片
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> images;

  /**
   * 评论关联标签ID集合
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> tagIds;

  public CreateCommentReq(CommentType commentType, ClientType clientType, String target,
      Long parentId, List<CommentStars> commentStars, String content, List<String> images,
      List<Integer> tagIds) {
    this(commentType, clientType, target, parentId, commentStars, content, images, tagIds, ByteString.EMPTY);
  }

  public CreateCommentReq(CommentType commentType, ClientType clientType, String target,
      Long parentId, List<CommentStars> commentStars, String content, List<String> images,
      List<Integer> tagIds, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.commentType = commentType;
    this.clientType = clientType;
    this.target = target;
    this.parentId = parentId;
    this.commentStars = Internal.immutableCopyOf("commentStars", commentStars);
    this.content = content;
    this.images = Internal.immutableCopyOf("images", images);
    this.tagIds = Internal.immutableCopyOf("tagIds", tagIds);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.commentType = commentType;
    builder.clientType = clientType;
    builder.target = target;
    builder.parentId = parentId;
    builder.commentStars = Internal.copyOf("commentStars", commentStars);
    builder.content = content;
    builder.images = Internal.copyOf("images", images);
    builder.tagIds = Internal.copyOf("tagIds", tagIds);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CreateCommentReq)) return false;
    CreateCommentReq o = (CreateCommentReq) other;
    // Required fields and lists are compared with equals directly, while the optional parentId and
    // content go through Internal.equals because they may be null. List equality is element by
    // element in order, so the same images in a different order make two messages unequal.
    return unknownFields().equals(o.unknownFields())
        && commentType.equals(o.commentType)
        && clientType.equals(o.clientType)
        && target.equals(o.target)
        && Internal.equals(parentId, o.parentId)
        && commentStars.equals(o.commentStars)
        && Internal.equals(content, o.content)
        && images.equals(o.images)
        && tagIds.equals(o.tagIds);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + commentType.hashCode();
      result = result * 37 + clientType.hashCode();
      result = result * 37 + target.hashCode();
      // A null optional value contributes 0 to the chain of result * 37 + part, which keeps the
      // hash in step with the null-tolerant equality above.
      result = result * 37 + (parentId != null ? parentId.hashCode() : 0);
      result = result * 37 + commentStars.hashCode();
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + images.hashCode();
      result = result * 37 + tagIds.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", commentType=").append(commentType);
    builder.append(", clientType=").append(clientType);
    builder.append(", target=").append(target);
    // Optional fields print only when set, and lists only when non-empty. The three required
    // fields always print, so there is always a leading comma-space for the replace below to
    // remove.
    if (parentId != null) builder.append(", parentId=").append(parentId);
    if (!commentStars.isEmpty()) builder.append(", commentStars=").append(commentStars);
    if (content != null) builder.append(", content=").append(content);
    if (!images.isEmpty()) builder.append(", images=").append(images);
    if (!tagIds.isEmpty()) builder.append(", tagIds=").append(tagIds);
    return builder.replace(0, 2, "CreateCommentReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CreateCommentReq, Builder> {
    /**
     * 评论类型
     */
    public CommentType commentType;

    /**
     * 客户端类型
     */
    public ClientType clientType;

    /**
     * 目标标识
     */
    public String target;

    /**
     * 父评论ID
     */
    public Long parentId;

    /**
     * 用户对评论打分
     */
    public List<CommentStars> commentStars;

    /**
     * 评论内容
     */
    public String content;

    /**
     * 评论图片
     */
    public List<String> images;

    /**
     * 评论关联标签ID集合
     */
    public List<Integer> tagIds;

    /**
     * Lists start as empty mutable lists because decode appends to commentStars, images and tagIds
     * directly rather than calling the list setters.
     */
    public Builder() {
      commentStars = Internal.newMutableList();
      images = Internal.newMutableList();
      tagIds = Internal.newMutableList();
    }

    /**
     * 评论类型
     */
    public final Builder commentType(CommentType commentType) {
      this.commentType = commentType;
      return this;
    }

    /**
     * 客户端类型
     */
    public final Builder clientType(ClientType clientType) {
      this.clientType = clientType;
      return this;
    }

    /**
     * 目标标识
     */
    public final Builder target(String target) {
      this.target = target;
      return this;
    }

    /**
     * 父评论ID
     */
    public final Builder parentId(Long parentId) {
      this.parentId = parentId;
      return this;
    }

    /**
     * 用户对评论打分
     */
    public final Builder commentStars(List<CommentStars> commentStars) {
      // Rejects null elements up front, then keeps the caller's list object itself. Any change the
      // caller makes to that list before build is therefore seen by build.
      Internal.checkElementsNotNull(commentStars);
      this.commentStars = commentStars;
      return this;
    }

    /**
     * 评论内容
     */
    public final Builder content(String content) {
      this.content = content;
      return this;
    }

    /**
     * 评论图片
     */
    public final Builder images(List<String> images) {
      Internal.checkElementsNotNull(images);
      this.images = images;
      return this;
    }

    /**
     * 评论关联标签ID集合
     */
    public final Builder tagIds(List<Integer> tagIds) {
      Internal.checkElementsNotNull(tagIds);
      this.tagIds = tagIds;
      return this;
    }

    @Override
    public final CreateCommentReq build() {
      // Only the three required fields are checked. A builder with no optional values set still
      // builds, with null parentId and content and whatever lists it holds.
      if (commentType == null
          || clientType == null
          || target == null) {
        throw Internal.missingRequiredFields(commentType, "commentType",
            clientType, "clientType",
            target, "target");
      }
      return new CreateCommentReq(commentType, clientType, target, parentId, commentStars, content, images, tagIds, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CreateCommentReq extends ProtoAdapter<CreateCommentReq> {
    ProtoAdapter_CreateCommentReq() {
      super(FieldEncoding.LENGTH_DELIMITED, CreateCommentReq.class);
    }

    @Override
    public final int encodedSize(CreateCommentReq value) {
      // Mirrors encode field for field, so null optional values add 0 and each list adds one
      // tagged entry per element. For example, two images of 3 bytes each add 2 × (1 tag + 1
      // length + 3) = 10 bytes.
      return CommentType.ADAPTER.encodedSizeWithTag(1, value.commentType)
          + ClientType.ADAPTER.encodedSizeWithTag(2, value.clientType)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.target)
          + (value.parentId != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.parentId) : 0)
          + CommentStars.ADAPTER.asRepeated().encodedSizeWithTag(5, value.commentStars)
          + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.content) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.images)
          + ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(9, value.tagIds)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, CreateCommentReq value) throws IOException {
      CommentType.ADAPTER.encodeWithTag(writer, 1, value.commentType);
      ClientType.ADAPTER.encodeWithTag(writer, 2, value.clientType);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.target);
      // Optional fields are written only when set, matching the conditional terms in encodedSize.
      // If the two disagreed, the size computed there would no longer match the bytes written.
      if (value.parentId != null) {
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.parentId);
      }
      CommentStars.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.commentStars);
      if (value.content != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.content);
      }
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.images);
      ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 9, value.tagIds);
      // Unknown fields are appended after all known tags, so their position relative to known
      // fields in the input is not kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final CreateCommentReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An enum number that CommentType does not define raises
              // EnumConstantNotFoundException. The number is then stored as an unknown varint
              // under the same tag, so re-encoding keeps it, but commentType stays unset and build
              // fails unless another tag-1 entry held a known value.
              builder.commentType(CommentType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              // Same handling as tag 1: an unrecognised ClientType number is kept as an unknown
              // varint and leaves clientType null for the build check.
              builder.clientType(ClientType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.target(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.parentId(ProtoAdapter.INT64.decode(reader)); break;
          // Repeated tags append one element per occurrence, so tag-5, tag-8 and tag-9 entries
          // pile up in input order, unlike the scalar cases where the last value wins.
          case 5: builder.commentStars.add(CommentStars.ADAPTER.decode(reader)); break;
          case 6: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.images.add(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.tagIds.add(ProtoAdapter.INT32.decode(reader)); break;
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
    public final CreateCommentReq redact(CreateCommentReq value) {
      Builder builder = value.newBuilder();
      // Besides dropping unknown fields, each CommentStars entry is redacted through its own
      // adapter; the other fields pass through unchanged.
      Internal.redactElements(builder.commentStars, CommentStars.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds one comment as an immutable protobuf message, together with the adapter that sizes,
 * writes, reads and redacts it and a mutable Builder that assembles it. Decoding reads tags into a
 * Builder and finishes with build(), which copies the three list fields into unmodifiable lists,
 * while newBuilder() goes the other way with mutable copies. Field 9 holds another Comment, so
 * sizing, encoding, decoding and redaction recurse through the same ADAPTER, one call per nesting
 * level. Tags the decoder does not know are kept as unknown fields and written back after the
 * known fields on encode.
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

public final class Comment extends Message<Comment, Comment.Builder> {
  /**
   * Adapter with no state of its own, used by Message for serialization and named in the WireField
   * annotations below, including this class's own subComment field.
   */
  public static final ProtoAdapter<Comment> ADAPTER = new ProtoAdapter_Comment();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_JOURNEYNAME = "";

  public static final Long DEFAULT_PARENTID = 0L;

  public static final String DEFAULT_CONTENT = "";

  public static final Long DEFAULT_CREATETIME = 0L;

  /**
   * Scalar fields such as this one are null whenever their tag was absent on the wire; neither the
   * constructor nor the decoder substitutes the DEFAULT_ constants above.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.User#ADAPTER"
  )
  public final User user;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String journeyName;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long parentId;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  /**
   * Repeated fields are never null in a built message: the constructor copies them into
   * unmodifiable lists, and each wire occurrence of tag 6 adds one element.
   */
  @WireField(
      tag = 6,
      adapter = "com.obririx.api.business.protobuf.CommentStars#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CommentStars> commentStars;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long createTime;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> images;

  /**
   * Nested comment of the same type; a chain of subComments is sized, encoded, decoded and
   * redacted recursively, one call per level.
   */
  @WireField(
      tag = 9,
      adapter = "com.obririx.api.business.protobuf.Comment#ADAPTER"
  )
  public final Comment subComment;

  @WireField(
      tag = 10,
      adapter = "com.obririx.api.business.protobuf.CommentTag#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CommentTag> tags;

  public Comment(Long id, User user, String journeyName, Long parentId, String content,
      List<CommentStars> commentStars, Long createTime, List<String> images, Comment subComment,
      List<CommentTag> tags) {
    this(id, user, journeyName, parentId, content, commentStars, createTime, images, subComment, tags, ByteString.EMPTY);
  }

  public Comment(Long id, User user, String journeyName, Long parentId, String content,
      List<CommentStars> commentStars, Long createTime, List<String> images, Comment subComment,
      List<CommentTag> tags, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.user = user;
    this.journeyName = journeyName;
    this.parentId = parentId;
    this.content = content;
    // Each list is copied into an unmodifiable list, so later edits to a Builder's list or the
    // caller's list don't reach this message.
    this.commentStars = Internal.immutableCopyOf("commentStars", commentStars);
    this.createTime = createTime;
    this.images = Internal.immutableCopyOf("images", images);
    this.subComment = subComment;
    this.tags = Internal.immutableCopyOf("tags", tags);
  }

  /**
   * The lists handed to the Builder are fresh mutable copies, so adding to them leaves this
   * message unchanged; unknown fields are carried over so a rebuilt message re-encodes them.
   */
  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.user = user;
    builder.journeyName = journeyName;
    builder.parentId = parentId;
    builder.content = content;
    builder.commentStars = Internal.copyOf("commentStars", commentStars);
    builder.createTime = createTime;
    builder.images = Internal.copyOf("images", images);
    builder.subComment = subComment;
    builder.tags = Internal.copyOf("tags", tags);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Comment)) return false;
    Comment o = (Comment) other;
    // Unknown fields take part in equality, so two comments with equal known fields but different
    // unrecognized tags are not equal. Nullable scalars and nested messages go through the
    // null-tolerant Internal.equals, while the lists are compared directly because the constructor
    // never leaves them null.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(user, o.user)
        && Internal.equals(journeyName, o.journeyName)
        && Internal.equals(parentId, o.parentId)
        && Internal.equals(content, o.content)
        && commentStars.equals(o.commentStars)
        && Internal.equals(createTime, o.createTime)
        && images.equals(o.images)
        && Internal.equals(subComment, o.subComment)
        && tags.equals(o.tags);
  }

  @Override
  public final int hashCode() {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on every call. Each field folds in as result *
    // 37 + fieldHash, with null fields adding 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (journeyName != null ? journeyName.hashCode() : 0);
      result = result * 37 + (parentId != null ? parentId.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + commentStars.hashCode();
      result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
      result = result * 37 + images.hashCode();
      result = result * 37 + (subComment != null ? subComment.hashCode() : 0);
      result = result * 37 + tags.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (user != null) builder.append(", user=").append(user);
    if (journeyName != null) builder.append(", journeyName=").append(journeyName);
    if (parentId != null) builder.append(", parentId=").append(parentId);
    if (content != null) builder.append(", content=").append(content);
    if (!commentStars.isEmpty()) builder.append(", commentStars=").append(commentStars);
    if (createTime != null) builder.append(", createTime=").append(createTime);
    if (!images.isEmpty()) builder.append(", images=").append(images);
    if (subComment != null) builder.append(", subComment=").append(subComment);
    if (!tags.isEmpty()) builder.append(", tags=").append(tags);
    // Each present part starts with ", " and replacing the first two characters turns that
    // separator into the prefix: with only id = 5 set, ", id=5" becomes "Comment{id=5}". With
    // nothing set the buffer is empty, replace clamps its end to the length, and the result is
    // "Comment{}".
    return builder.replace(0, 2, "Comment{").append('}').toString();
  }

  /**
   * LENGTH_DELIMITED encoding means a Comment embedded in another message, such as subComment, is
   * written as a length prefix followed by its bytes.
   */
  private static final class ProtoAdapter_Comment extends ProtoAdapter<Comment> {
    ProtoAdapter_Comment() {
      super(FieldEncoding.LENGTH_DELIMITED, Comment.class);
    }

    @Override
    public int encodedSize(Comment value) {
      // Must add up to exactly what encode writes: absent scalars and empty repeated lists
      // contribute 0, and the unknown fields add their raw byte count.
      return (value.id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.user != null ? User.ADAPTER.encodedSizeWithTag(2, value.user) : 0)
          + (value.journeyName != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.journeyName) : 0)
          + (value.parentId != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.parentId) : 0)
          + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.content) : 0)
          + CommentStars.ADAPTER.asRepeated().encodedSizeWithTag(6, value.commentStars)
          + (value.createTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(7, value.createTime) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.images)
          + (value.subComment != null ? Comment.ADAPTER.encodedSizeWithTag(9, value.subComment) : 0)
          + CommentTag.ADAPTER.asRepeated().encodedSizeWithTag(10, value.tags)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Comment value) throws IOException {
      // Fields are written in tag order, skipping null scalars; repeated adapters write one tagged
      // entry per element and nothing for an empty list.
      if (value.id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      if (value.user != null) User.ADAPTER.encodeWithTag(writer, 2, value.user);
      if (value.journeyName != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.journeyName);
      if (value.parentId != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.parentId);
      if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.content);
      CommentStars.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.commentStars);
      if (value.createTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.createTime);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.images);
      if (value.subComment != null) Comment.ADAPTER.encodeWithTag(writer, 9, value.subComment);
      CommentTag.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.tags);
      // Unknown fields are held already encoded with their tags, so they are copied out verbatim
      // after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Comment decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage to close this message's
      // bounds; nextTag returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag that appears more than once keeps the last value read, since each
          // occurrence calls the setter again.
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.user(User.ADAPTER.decode(reader)); break;
          case 3: builder.journeyName(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.parentId(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          // Repeated tags append to the Builder's list directly instead of calling commentStars(),
          // which would replace the whole list.
          case 6: builder.commentStars.add(CommentStars.ADAPTER.decode(reader)); break;
          case 7: builder.createTime(ProtoAdapter.INT64.decode(reader)); break;
          case 8: builder.images.add(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.subComment(Comment.ADAPTER.decode(reader)); break;
          case 10: builder.tags.add(CommentTag.ADAPTER.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept, so
            // re-encoding the result reproduces it.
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
    public Comment redact(Comment value) {
      // Works on a Builder copy so the input message is untouched; user, each star and tag, and
      // subComment are redacted through their own adapters, recursing down the subComment chain,
      // while the scalar fields and images are kept as they are.
      Builder builder = value.newBuilder();
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      Internal.redactElements(builder.commentStars, CommentStars.ADAPTER);
      if (builder.subComment != null) builder.subComment = Comment.ADAPTER.redact(builder.subComment);
      Internal.redactElements(builder.tags, CommentTag.ADAPTER);
      // Unknown fields are dropped from the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging area whose public fields can be set directly or through the chained setters;
   * build() accepts any combination of null scalars.
   */
  public static final class Builder extends Message.Builder<Comment, Builder> {
    public Long id;

    public User user;

    public String journeyName;

    public Long parentId;

    public String content;

    public List<CommentStars> commentStars;

    public Long createTime;

    public List<String> images;

    public Comment subComment;

    public List<CommentTag> tags;

    public Builder() {
      // Lists start empty and mutable so the decoder can append repeated elements without null
      // checks.
      commentStars = Internal.newMutableList();
      images = Internal.newMutableList();
      tags = Internal.newMutableList();
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder user(User user) {
      this.user = user;
      return this;
    }

    public Builder journeyName(String journeyName) {
      this.journeyName = journeyName;
      return this;
    }

    public Builder parentId(Long parentId) {
      this.parentId = parentId;
      return this;
    }

    public Builder content(String content) {
      this.content = content;
      return this;
    }

    public Builder commentStars(List<CommentStars> commentStars) {
      // Rejects a list holding null elements, then stores the caller's list itself rather than a
      // copy; build() is what copies it.
      Internal.checkElementsNotNull(commentStars);
      this.commentStars = commentStars;
      return this;
    }

    public Builder createTime(Long createTime) {
      this.createTime = createTime;
      return this;
    }

    public Builder images(List<String> images) {
      Internal.checkElementsNotNull(images);
      this.images = images;
      return this;
    }

    public Builder subComment(Comment subComment) {
      this.subComment = subComment;
      return this;
    }

    public Builder tags(List<CommentTag> tags) {
      Internal.checkElementsNotNull(tags);
      this.tags = tags;
      return this;
    }

    @Override
    public Comment build() {
      // The constructor makes its own unmodifiable copies of the lists, so this Builder can keep
      // being changed and built again afterwards.
      return new Comment(id, user, journeyName, parentId, content, commentStars, createTime, images, subComment, tags, super.buildUnknownFields());
    }
  }
}

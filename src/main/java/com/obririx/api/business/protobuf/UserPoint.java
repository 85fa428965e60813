/*
 * Represents one point record as an immutable Wire protobuf message. It has an optional int32 id
 * at tag 1 and a required title, point and createTime at tags 2, 3 and 4. Builder.build() throws
 * when any required field is null, so messages made by build(), including every decoded one, carry
 * all three. The adapter writes known fields in tag order, then any unknown fields kept while
 * decoding. Redaction only strips those unknown fields.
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

public final class UserPoint extends Message<UserPoint, UserPoint.Builder> {
  public static final ProtoAdapter<UserPoint> ADAPTER = new ProtoAdapter_UserPoint();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_TITLE = "";

  public static final Integer DEFAULT_POINT = 0;

  public static final String DEFAULT_CREATETIME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer id;

  /**
   * The REQUIRED label is checked in Builder.build(); the public constructors assign this field
   * without a check.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String title;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer point;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String createTime;

  public UserPoint(Integer id, String title, Integer point, String createTime) {
    this(id, title, point, createTime, ByteString.EMPTY);
  }

  public UserPoint(Integer id, String title, Integer point, String createTime,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.point = point;
    this.createTime = createTime;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.point = point;
    builder.createTime = createTime;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserPoint)) return false;
    UserPoint o = (UserPoint) other;
    // Only id is compared null-safely; title, point and createTime are dereferenced directly,
    // relying on build() having rejected nulls.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && title.equals(o.title)
        && point.equals(o.point)
        && createTime.equals(o.createTime);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 marks not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + title.hashCode();
      result = result * 37 + point.hashCode();
      result = result * 37 + createTime.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    // Required fields are appended unconditionally, so with id null, title "a", point 5 and
    // createTime "t" the result is "UserPoint{title=a, point=5, createTime=t}".
    builder.append(", title=").append(title);
    builder.append(", point=").append(point);
    builder.append(", createTime=").append(createTime);
    return builder.replace(0, 2, "UserPoint{").append('}').toString();
  }

  private static final class ProtoAdapter_UserPoint extends ProtoAdapter<UserPoint> {
    ProtoAdapter_UserPoint() {
      super(FieldEncoding.LENGTH_DELIMITED, UserPoint.class);
    }

    @Override
    public int encodedSize(UserPoint value) {
      int size = 0;
      // This mirrors encode field by field. A null id adds nothing, and point 5 adds 1 key byte
      // plus a 1-byte varint, 2 in all.
      if (value.id != null) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title);
      size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.point);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.createTime);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, UserPoint value) throws IOException {
      if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      // The required fields are written with no null check, matching encodedSize, which counts
      // them unconditionally too.
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.point);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.createTime);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserPoint decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last occurrence of each field
          // wins.
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.point(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.createTime(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // A stream lacking tag 2, 3 or 4 leaves that builder field null, so this build() throws and
      // the decode fails with it.
      return builder.build();
    }

    @Override
    public UserPoint redact(UserPoint value) {
      Builder builder = value.newBuilder();
      // All four fields are kept as they are; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserPoint, Builder> {
    public Integer id;

    public String title;

    public Integer point;

    public String createTime;

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder point(Integer point) {
      this.point = point;
      return this;
    }

    public Builder createTime(String createTime) {
      this.createTime = createTime;
      return this;
    }

    @Override
    public UserPoint build() {
      if (title == null
          || point == null
          || createTime == null) {
        // Each value is passed with its name, so the exception can name whichever of the three are
        // null; for example, only createTime when title and point are set.
        throw Internal.missingRequiredFields(title, "title",
            point, "point",
            createTime, "createTime");
      }
      return new UserPoint(id, title, point, createTime, super.buildUnknownFields());
    }
  }
}

/*
 * Holds one guide article as an immutable protobuf message with six required fields (tags 1 to 6)
 * and an optional forwardUrl at tag 21, created through the nested Builder and read or written
 * through the static ADAPTER. Decoding feeds each known tag into a Builder and keeps any other tag
 * as an unknown field. It then calls build(), which rejects the message if a required field never
 * arrived. newBuilder copies every field and the unknown bytes back into a Builder, and redact
 * relies on that to produce a copy without unknown fields.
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

public final class GuideJournal extends Message<GuideJournal, GuideJournal.Builder> {
  /**
   * One shared adapter instance is passed to every constructor as this message's adapter, and
   * GuideJournalListResponse uses it to size, write, read and redact its repeated article field.
   */
  public static final ProtoAdapter<GuideJournal> ADAPTER = new ProtoAdapter_GuideJournal();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_TITLE = "";

  public static final Integer DEFAULT_READCOUNT = 0;

  public static final String DEFAULT_IMGURL = "";

  public static final String DEFAULT_ACTIONURL = "";

  public static final String DEFAULT_DATE = "";

  public static final String DEFAULT_FORWARDURL = "";

  /**
   * 引导文章id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer id;

  /**
   * 引导文章标题
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String title;

  /**
   * 阅读量
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer readCount;

  /**
   * 封面图
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String imgUrl;

  /**
   * 跳转链接
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String actionUrl;

  /**
   * 发表时间
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String date;

  /**
   * [选填]转发链接
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String forwardUrl;

  public GuideJournal(Integer id, String title, Integer readCount, String imgUrl, String actionUrl,
      String date, String forwardUrl) {
    // Delegates with ByteString.EMPTY, so a message made this way carries no unknown fields and
    // encodes only its declared fields.
    this(id, title, readCount, imgUrl, actionUrl, date, forwardUrl, ByteString.EMPTY);
  }

  public GuideJournal(Integer id, String title, Integer readCount, String imgUrl, String actionUrl,
      String date, String forwardUrl, ByteString unknownFields) {
    // Required fields are not checked here, only in Builder.build(), so direct callers must pass
    // non-null values for them: equals, hashCode, encodedSize and encode use them without a null
    // guard.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.readCount = readCount;
    this.imgUrl = imgUrl;
    this.actionUrl = actionUrl;
    this.date = date;
    this.forwardUrl = forwardUrl;
  }

  @Override
  public Builder newBuilder() {
    // Copies each field and the unknown bytes into a fresh Builder, so editing the builder and
    // calling build() yields a new message while this one stays unchanged.
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.readCount = readCount;
    builder.imgUrl = imgUrl;
    builder.actionUrl = actionUrl;
    builder.date = date;
    builder.forwardUrl = forwardUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GuideJournal)) return false;
    GuideJournal o = (GuideJournal) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different extra tags from decoding are unequal. The six required fields are compared with
    // equals directly, and only forwardUrl goes through the null-tolerant Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && id.equals(o.id)
        && title.equals(o.title)
        && readCount.equals(o.readCount)
        && imgUrl.equals(o.imgUrl)
        && actionUrl.equals(o.actionUrl)
        && date.equals(o.date)
        && Internal.equals(forwardUrl, o.forwardUrl);
  }

  @Override
  public int hashCode() {
    // The hashCode field inherited from Message caches the result, with 0 meaning not yet
    // computed. Each step multiplies by 37 and adds the next field's hash, and a null forwardUrl
    // adds 0. A message whose hash really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + id.hashCode();
      result = result * 37 + title.hashCode();
      result = result * 37 + readCount.hashCode();
      result = result * 37 + imgUrl.hashCode();
      result = result * 37 + actionUrl.hashCode();
      result = result * 37 + date.hashCode();
      result = result * 37 + (forwardUrl != null ? forwardUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part begins with ", ", and replace(0, 2, ...) then swaps the first of these for the
    // class name, so id=7 gives "GuideJournal{id=7, title=...}". forwardUrl is left out when null.
    builder.append(", id=").append(id);
    builder.append(", title=").append(title);
    builder.append(", readCount=").append(readCount);
    builder.append(", imgUrl=").append(imgUrl);
    builder.append(", actionUrl=").append(actionUrl);
    builder.append(", date=").append(date);
    if (forwardUrl != null) builder.append(", forwardUrl=").append(forwardUrl);
    return builder.replace(0, 2, "GuideJournal{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GuideJournal, Builder> {
    public Integer id;

    public String title;

    public Integer readCount;

    public String imgUrl;

    public String actionUrl;

    public String date;

    public String forwardUrl;

    public Builder() {
    }

    /**
     * 引导文章id
     */
    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    /**
     * 引导文章标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 阅读量
     */
    public Builder readCount(Integer readCount) {
      this.readCount = readCount;
      return this;
    }

    /**
     * 封面图
     */
    public Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    /**
     * 跳转链接
     */
    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    /**
     * 发表时间
     */
    public Builder date(String date) {
      this.date = date;
      return this;
    }

    /**
     * [选填]转发链接
     */
    public Builder forwardUrl(String forwardUrl) {
      this.forwardUrl = forwardUrl;
      return this;
    }

    @Override
    public GuideJournal build() {
      // Any null among the six required fields aborts with the exception built by
      // Internal.missingRequiredFields from the value and name pairs, while forwardUrl may stay
      // null. The same check runs at the end of decode, so input lacking a required tag fails to
      // decode.
      if (id == null
          || title == null
          || readCount == null
          || imgUrl == null
          || actionUrl == null
          || date == null) {
        throw Internal.missingRequiredFields(id, "id", title, "title", readCount, "readCount", imgUrl, "imgUrl", actionUrl, "actionUrl", date, "date");
      }
      return new GuideJournal(id, title, readCount, imgUrl, actionUrl, date, forwardUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GuideJournal extends ProtoAdapter<GuideJournal> {
    ProtoAdapter_GuideJournal() {
      // LENGTH_DELIMITED because an embedded message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, GuideJournal.class);
    }

    @Override
    public int encodedSize(GuideJournal value) {
      // Must mirror encode exactly: each required field is always counted, forwardUrl only when
      // present, then the raw unknown bytes. For example, tag 21 needs a two-byte key, since (21
      // << 3) | 2 = 170 exceeds the one-byte varint limit of 127.
      return ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.readCount)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.imgUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.actionUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(6, value.date)
          + (value.forwardUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(21, value.forwardUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GuideJournal value) throws IOException {
      // Fields are written in tag order, followed by the stored unknown bytes, so a decoded
      // message re-encodes its unrecognised tags unchanged.
      ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.readCount);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.imgUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.actionUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.date);
      if (value.forwardUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 21, value.forwardUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GuideJournal decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the loop so the reader knows where this message ends,
      // and nextTag returns -1 there. A tag seen twice overwrites the earlier value because the
      // Builder setters simply assign.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.readCount(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.date(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.forwardUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept in the
            // builder, so it survives a later encode.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() throws here if a required tag was absent from the input.
      return builder.build();
    }

    @Override
    public GuideJournal redact(GuideJournal value) {
      // Keeps every declared field and drops only the unknown fields. build() still demands the
      // six required fields, which newBuilder copied over.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds an immutable Wire protobuf message with three string fields, of which only imgUrl is
 * required. Builder.build() rejects a null imgUrl, and newBuilder() copies a message back into a
 * Builder. The nested adapter decodes bytes into a Builder tag by tag and then builds. Encode
 * writes the present fields in tag order with unknown fields last, and encodedSize mirrors encode.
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

public final class TravelStory extends Message<TravelStory, TravelStory.Builder>
{
  public static final ProtoAdapter<TravelStory> ADAPTER = new ProtoAdapter_TravelStory();
  public static final String DEFAULT_ACTIONURL = "";
  public static final String DEFAULT_IMGURL = "";
  public static final String DEFAULT_TITLE = "";
  private static final long serialVersionUID = 0L;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=3)
  public final String actionUrl;
  /**
   * Tag 2 is REQUIRED and build() rejects a null value, so equals, hashCode, toString, encode and
   * encodedSize read imgUrl with no null check.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", label=WireField.Label.REQUIRED, tag=2)
  public final String imgUrl;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", tag=1)
  public final String title;

  public TravelStory(String title, String imgUrl, String actionUrl)
  {
    this(title, imgUrl, actionUrl, ByteString.EMPTY);
  }

  /**
   * Stores the strings as given without checking imgUrl; the unknown bytes join equality, hashing
   * and re-encoding.
   */
  public TravelStory(String title, String imgUrl, String actionUrl, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.imgUrl = imgUrl;
    this.actionUrl = actionUrl;
  }

  @Override
  public final Builder newBuilder()
  {
    // Copies all three strings and the unknown bytes, so an unchanged builder rebuilds an equal
    // message.
    Builder builder = new Builder();
    builder.title = this.title;
    builder.imgUrl = this.imgUrl;
    builder.actionUrl = this.actionUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof TravelStory))
      return false;
    TravelStory story = (TravelStory) other;
    // Nullable title and actionUrl are compared with Internal.equals, where two nulls are equal,
    // while imgUrl uses plain equals; differing unknown bytes alone make two stories unequal.
    return unknownFields().equals(story.unknownFields()) && Internal.equals(this.title, story.title)
        && this.imgUrl.equals(story.imgUrl) && Internal.equals(this.actionUrl, story.actionUrl);
  }

  @Override
  public final int hashCode()
  {
    // The hash is cached in Message's hashCode field, with 0 standing for not computed; an absent
    // title or actionUrl adds 0 before the next multiply by 37.
    int result = this.hashCode;
    if (result == 0)
    {
      result = unknownFields().hashCode();
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + this.imgUrl.hashCode();
      result = result * 37 + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString()
  {
    // Parts start with ", " and the first two characters are swapped for "TravelStory{". With only
    // imgUrl set to x, the result is "TravelStory{imgUrl=x}"; imgUrl is always appended, so those
    // two characters always exist.
    StringBuilder builder = new StringBuilder();
    if (this.title != null)
    {
      builder.append(", title=");
      builder.append(this.title);
    }
    builder.append(", imgUrl=");
    builder.append(this.imgUrl);
    if (this.actionUrl != null)
    {
      builder.append(", actionUrl=");
      builder.append(this.actionUrl);
    }
    return builder.replace(0, 2, "TravelStory{").append('}').toString();
  }

  private static final class ProtoAdapter_TravelStory extends ProtoAdapter<TravelStory>
  {
    ProtoAdapter_TravelStory()
    {
      super(FieldEncoding.LENGTH_DELIMITED, TravelStory.class);
    }

    @Override
    public final TravelStory decode(ProtoReader reader)
      throws IOException
    {
      TravelStory.Builder builder = new TravelStory.Builder();
      // endMessage must receive this token when nextTag returns -1.
      long token = reader.beginMessage();
      while (true)
      {
        int tag = reader.nextTag();
        if (tag == -1)
        {
          reader.endMessage(token);
          return builder.build();
        }
        // Repeated tags overwrite, so the last value wins; unrecognized tags are kept as unknown
        // fields with their own encoding, and a missing tag 2 makes build() throw.
        switch (tag)
        {
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          break;
        case 1:
          builder.title(ProtoAdapter.STRING.decode(reader));
          break;
        case 2:
          builder.imgUrl(ProtoAdapter.STRING.decode(reader));
          break;
        case 3:
          builder.actionUrl(ProtoAdapter.STRING.decode(reader));
        }
      }
    }

    @Override
    public final void encode(ProtoWriter writer, TravelStory story)
      throws IOException
    {
      // Writes tag 1 only when title is set and tag 2 always, since build() has guaranteed it,
      // then tag 3 if present and finally the unknown bytes.
      if (story.title != null)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, story.title);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, story.imgUrl);
      if (story.actionUrl != null)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, story.actionUrl);
      writer.writeBytes(story.unknownFields());
    }

    @Override
    public final int encodedSize(TravelStory story)
    {
      // Sums the same parts encode writes, with absent optional strings counting 0; a mismatch
      // would corrupt the length prefix when this message is nested.
      int titleSize;
      if (story.title != null)
        titleSize = ProtoAdapter.STRING.encodedSizeWithTag(1, story.title);
      else
        titleSize = 0;
      int imgUrlSize = ProtoAdapter.STRING.encodedSizeWithTag(2, story.imgUrl);
      int imgUrlAndActionSize = imgUrlSize;
      if (story.actionUrl != null)
        imgUrlAndActionSize = imgUrlSize + ProtoAdapter.STRING.encodedSizeWithTag(3, story.actionUrl);
      return titleSize + imgUrlAndActionSize + story.unknownFields().size();
    }

    @Override
    public final TravelStory redact(TravelStory story)
    {
      // No field here is marked redacted, so only unknown fields are cleared; build() rechecks
      // imgUrl.
      TravelStory.Builder builder = story.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<TravelStory, Builder>
  {
    public String actionUrl;
    public String imgUrl;
    public String title;

    public final Builder actionUrl(String actionUrl)
    {
      this.actionUrl = actionUrl;
      return this;
    }

    @Override
    public final TravelStory build()
    {
      // Only null is rejected; the exception names "imgUrl".
      if (this.imgUrl == null)
        throw Internal.missingRequiredFields(this.imgUrl, "imgUrl");
      return new TravelStory(this.title, this.imgUrl, this.actionUrl, super.buildUnknownFields());
    }

    public final Builder imgUrl(String imgUrl)
    {
      this.imgUrl = imgUrl;
      return this;
    }

    public final Builder title(String title)
    {
      this.title = title;
      return this;
    }
  }
}

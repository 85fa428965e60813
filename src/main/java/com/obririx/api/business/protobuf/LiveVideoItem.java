/*
 * Holds one live-video entry as an immutable protobuf message and converts it to and from protobuf
 * bytes through the Wire library. Callers fill a Builder, whose build() rejects the item when any
 * of the six required fields is null. Decoding reads tags into a Builder and finishes with that
 * same build(), so input with a required field absent fails there. The adapter's encodedSize and
 * encode walk the same fields with the same null checks. Unknown tags kept during decoding are
 * written back after the known fields, and newBuilder and redact both round-trip an instance
 * through a Builder.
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

public final class LiveVideoItem extends Message<LiveVideoItem, LiveVideoItem.Builder> {
  /**
   * Shared encoder and decoder for this type; the constructor also hands it to the Message
   * superclass so every instance carries its own serializer.
   */
  public static final ProtoAdapter<LiveVideoItem> ADAPTER = new ProtoAdapter_LiveVideoItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_STATUS = "";

  public static final Long DEFAULT_STARTTIME = 0L;

  public static final Long DEFAULT_ENDTIME = 0L;

  public static final String DEFAULT_IMGURL = "";

  public static final String DEFAULT_INTRO = "";

  public static final String DEFAULT_ACTIONURL = "";

  public static final String DEFAULT_TIMETIPS = "";

  public static final String DEFAULT_TIMESTRING = "";

  /**
   * Tags 1, 2, 5, 7, 8 and 9 are required: build() throws when any is null, and equals, hashCode
   * and toString use them without null checks.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final String status;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 2
  )
  public final Long startTime;

  /**
   * endTime, user and intro (tags 3, 4 and 6) are optional and may be null; every method guards
   * them, and the adapter writes nothing for a null one.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
  )
  public final Long endTime;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.User#ADAPTER",
      tag = 4
  )
  public final User user;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 5
  )
  public final String imgUrl;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String intro;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 7
  )
  public final String actionUrl;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 8
  )
  public final String timeTips;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
      tag = 9
  )
  public final String timeString;

  public LiveVideoItem(String status, Long startTime, Long endTime, User user, String imgUrl,
      String intro, String actionUrl, String timeTips, String timeString) {
    // Starts the item with no unknown fields.
    this(status, startTime, endTime, user, imgUrl, intro, actionUrl, timeTips, timeString, ByteString.EMPTY);
  }

  /**
   * Stores the arguments as given with no null check, so the non-null rule for required fields
   * holds only for instances made by Builder.build() or the adapter.
   */
  public LiveVideoItem(String status, Long startTime, Long endTime, User user, String imgUrl,
      String intro, String actionUrl, String timeTips, String timeString, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.startTime = startTime;
    this.endTime = endTime;
    this.user = user;
    this.imgUrl = imgUrl;
    this.intro = intro;
    this.actionUrl = actionUrl;
    this.timeTips = timeTips;
    this.timeString = timeString;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown fields, so editing the builder and rebuilding leaves
    // this instance untouched; build() re-checks the required fields.
    Builder builder = new Builder();
    builder.status = status;
    builder.startTime = startTime;
    builder.endTime = endTime;
    builder.user = user;
    builder.imgUrl = imgUrl;
    builder.intro = intro;
    builder.actionUrl = actionUrl;
    builder.timeTips = timeTips;
    builder.timeString = timeString;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveVideoItem)) return false;
    LiveVideoItem o = (LiveVideoItem) other;
    // Unknown fields take part, so two items differing only in unread tags are not equal; required
    // fields are compared directly because build() keeps them non-null, while optional ones go
    // through Internal.equals, which accepts nulls.
    return unknownFields().equals(o.unknownFields())
        && status.equals(o.status)
        && startTime.equals(o.startTime)
        && Internal.equals(endTime, o.endTime)
        && Internal.equals(user, o.user)
        && imgUrl.equals(o.imgUrl)
        && Internal.equals(intro, o.intro)
        && actionUrl.equals(o.actionUrl)
        && timeTips.equals(o.timeTips)
        && timeString.equals(o.timeString);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field with 0 meaning not yet computed, so a
    // hash that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, using 0 for a null optional
      // field; it covers the same fields as equals so equal items hash alike.
      result = result * 37 + status.hashCode();
      result = result * 37 + startTime.hashCode();
      result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + imgUrl.hashCode();
      result = result * 37 + (intro != null ? intro.hashCode() : 0);
      result = result * 37 + actionUrl.hashCode();
      result = result * 37 + timeTips.hashCode();
      result = result * 37 + timeString.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", " and the first such prefix is later replaced by the class name;
    // status is always appended, so the builder is never empty when that replacement runs.
    builder.append(", status=").append(status);
    builder.append(", startTime=").append(startTime);
    if (endTime != null) builder.append(", endTime=").append(endTime);
    if (user != null) builder.append(", user=").append(user);
    builder.append(", imgUrl=").append(imgUrl);
    if (intro != null) builder.append(", intro=").append(intro);
    builder.append(", actionUrl=").append(actionUrl);
    builder.append(", timeTips=").append(timeTips);
    builder.append(", timeString=").append(timeString);
    return builder.replace(0, 2, "LiveVideoItem{").append('}').toString();
  }

  /**
   * Mutable holder with public fields; the setters only assign and return this for chaining,
   * leaving all checks to build().
   */
  public static final class Builder extends Message.Builder<LiveVideoItem, Builder> {
    public String status;

    public Long startTime;

    public Long endTime;

    public User user;

    public String imgUrl;

    public String intro;

    public String actionUrl;

    public String timeTips;

    public String timeString;

    public Builder() {
    }

    public Builder status(String status) {
      this.status = status;
      return this;
    }

    public Builder startTime(Long startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder endTime(Long endTime) {
      this.endTime = endTime;
      return this;
    }

    public Builder user(User user) {
      this.user = user;
      return this;
    }

    public Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    public Builder intro(String intro) {
      this.intro = intro;
      return this;
    }

    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    public Builder timeTips(String timeTips) {
      this.timeTips = timeTips;
      return this;
    }

    public Builder timeString(String timeString) {
      this.timeString = timeString;
      return this;
    }

    @Override
    public LiveVideoItem build() {
      // Only the six required fields are checked; Internal.missingRequiredFields builds an
      // exception naming every field in the list whose value is null, which is then thrown.
      if (status == null
          || startTime == null
          || imgUrl == null
          || actionUrl == null
          || timeTips == null
          || timeString == null) {
        throw Internal.missingRequiredFields(status, "status",
            startTime, "startTime",
            imgUrl, "imgUrl",
            actionUrl, "actionUrl",
            timeTips, "timeTips",
            timeString, "timeString");
      }
      // buildUnknownFields collects whatever was added through addUnknownField or
      // addUnknownFields, such as unrecognised tags met while decoding.
      return new LiveVideoItem(status, startTime, endTime, user, imgUrl, intro, actionUrl, timeTips, timeString, super.buildUnknownFields());
    }
  }

  /**
   * Declared LENGTH_DELIMITED because the message is written as a length-prefixed byte block when
   * nested, as inside a section.
   */
  private static final class ProtoAdapter_LiveVideoItem extends ProtoAdapter<LiveVideoItem> {
    ProtoAdapter_LiveVideoItem() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveVideoItem.class);
    }

    @Override
    public int encodedSize(LiveVideoItem value) {
      // Must count exactly what encode writes, meaning required fields always, optional ones only
      // when non-null, plus the raw unknown bytes; a mismatch would give an enclosing message a
      // wrong length prefix.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.INT64.encodedSizeWithTag(2, value.startTime)
          + (value.endTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.endTime) : 0)
          + (value.user != null ? User.ADAPTER.encodedSizeWithTag(4, value.user) : 0)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.imgUrl)
          + (value.intro != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.intro) : 0)
          + ProtoAdapter.STRING.encodedSizeWithTag(7, value.actionUrl)
          + ProtoAdapter.STRING.encodedSizeWithTag(8, value.timeTips)
          + ProtoAdapter.STRING.encodedSizeWithTag(9, value.timeString)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveVideoItem value) throws IOException {
      // Fields go out in tag order and the unknown bytes follow verbatim, so decoding then
      // encoding keeps tags this class does not recognise.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.status);
      ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startTime);
      if (value.endTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.endTime);
      if (value.user != null) User.ADAPTER.encodeWithTag(writer, 4, value.user);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.imgUrl);
      if (value.intro != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.intro);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.actionUrl);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.timeTips);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.timeString);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveVideoItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once nextTag reports -1, which
      // marks the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the earlier value, so the last occurrence wins.
          case 1: builder.status(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.startTime(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.endTime(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.user(User.ADAPTER.decode(reader)); break;
          case 5: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.intro(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.timeTips(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.timeString(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw according to their wire encoding and kept on the
            // builder instead of being dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() applies the required-field check, so input lacking, for example, tag 5 throws
      // instead of yielding a partial item.
      return builder.build();
    }

    @Override
    public LiveVideoItem redact(LiveVideoItem value) {
      // No field here is marked redacted, so redaction only recurses into user and drops unknown
      // fields; build() then passes because the required values come from an already valid item.
      Builder builder = value.newBuilder();
      if (builder.user != null) builder.user = User.ADAPTER.redact(builder.user);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

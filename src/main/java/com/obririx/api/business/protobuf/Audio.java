/*
 * Immutable protobuf message on the Wire runtime holding an optional url string (tag 1) and an
 * optional INT32 time (tag 2). Each field is null when absent and skipped by encode. Instances are
 * made through the constructors or Builder and copied back with newBuilder. The nested ADAPTER
 * writes and reads the binary form, keeping unrecognised tags as unknownFields so they round-trip.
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

import okio.ByteString;

/**
 * A voice introduction; time is its length in seconds.
 */
public final class Audio extends Message<Audio, Audio.Builder> {
  public static final ProtoAdapter<Audio> ADAPTER = new ProtoAdapter_Audio();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_URL = "";

  /**
   * Exposed default; a missing tag 2 still leaves time null rather than 0.
   */
  public static final Integer DEFAULT_TIME = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  /**
   * Boxed so absence (null) differs from an explicit 0, which is still encoded when set.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer time;

  public Audio(String url, Integer time) {
    this(url, time, ByteString.EMPTY);
  }

  public Audio(String url, Integer time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
    this.time = time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.time = time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Audio)) return false;
    Audio o = (Audio) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(url, o.url)
        && Internal.equals(time, o.time);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (url != null ? url.hashCode() : 0);
      // Cached in the inherited field after the first call; a null url or time counts as 0 in the
      // sum.
      result = result * 37 + (time != null ? time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (url != null) builder.append(", url=").append(url);
    if (time != null) builder.append(", time=").append(time);
    return builder.replace(0, 2, "Audio{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Audio, Builder> {
    public String url;

    public Integer time;

    public Builder() {
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    public Builder time(Integer time) {
      this.time = time;
      return this;
    }

    @Override
    public Audio build() {
      return new Audio(url, time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Audio extends ProtoAdapter<Audio> {
    ProtoAdapter_Audio() {
      super(FieldEncoding.LENGTH_DELIMITED, Audio.class);
    }

    @Override
    public int encodedSize(Audio value) {
      // Example: time 30 with a null url costs one key byte plus one varint byte, 2 in total. A
      // 5-character ASCII url adds 1 + 1 + 5 = 7.
      return (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) : 0)
          + (value.time != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Audio value) throws IOException {
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      // Under INT32, a negative time is written as a 10-byte varint, since it is sign-extended to
      // 64 bits.
      if (value.time != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Audio decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
          // A repeated tag overwrites the earlier value, so the last url or time read is kept.
          case 2: builder.time(ProtoAdapter.INT32.decode(reader)); break;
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
    public Audio redact(Audio value) {
      // Neither field is redacted, so redaction only drops unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Pairs an optional title string (tag 1) with an ordered list of content strings (tag 2) as a Wire
 * protobuf message. ADAPTER does the encoding and decoding, Builder gathers the fields, and
 * newBuilder copies a message back into a builder. A null title is skipped on the wire, while the
 * list is always present and may be empty. Unknown tags are kept and written after the known
 * fields.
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
 * A titled list of lines, such as a note or a day of a schedule.
 */
public final class JourneyExtraInfo extends Message<JourneyExtraInfo, JourneyExtraInfo.Builder> {
  public static final ProtoAdapter<JourneyExtraInfo> ADAPTER = new ProtoAdapter_JourneyExtraInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> contents;

  public JourneyExtraInfo(String title, List<String> contents) {
    this(title, contents, ByteString.EMPTY);
  }

  public JourneyExtraInfo(String title, List<String> contents, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    // The title is kept as given, and the contents become an unmodifiable copy, so the builder can
    // keep changing its own list after build.
    this.contents = Internal.immutableCopyOf("contents", contents);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    // The builder gets a mutable copy so that edits to it leave this message alone.
    builder.contents = Internal.copyOf("contents", contents);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyExtraInfo)) return false;
    JourneyExtraInfo o = (JourneyExtraInfo) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && contents.equals(o.contents);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      // The title is mixed in before the contents, so swapping field values changes the hash. A
      // null title adds 0.
      result = result * 37 + contents.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (!contents.isEmpty()) builder.append(", contents=").append(contents);
    // For example, title "Note" with contents ["a"] prints "JourneyExtraInfo{title=Note,
    // contents=[a]}", and a message with neither set prints "JourneyExtraInfo{}".
    return builder.replace(0, 2, "JourneyExtraInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyExtraInfo, Builder> {
    public String title;

    public List<String> contents;

    public Builder() {
      contents = Internal.newMutableList();
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder contents(List<String> contents) {
      // Null elements are rejected here, before they could reach encoding.
      Internal.checkElementsNotNull(contents);
      this.contents = contents;
      return this;
    }

    @Override
    public JourneyExtraInfo build() {
      return new JourneyExtraInfo(title, contents, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyExtraInfo extends ProtoAdapter<JourneyExtraInfo> {
    ProtoAdapter_JourneyExtraInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyExtraInfo.class);
    }

    @Override
    public int encodedSize(JourneyExtraInfo value) {
      // Repeated strings are not packed: each element pays its own tag and length. Title "T" plus
      // contents ["a", "bc"] costs 3 + 3 + 4 = 10 bytes.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.contents)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JourneyExtraInfo value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      // Each element is written as a separate tag-2 field in list order, and an empty list writes
      // nothing.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.contents);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JourneyExtraInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 occurrence appends to the list, while a repeated tag 1 overwrites the
          // title, so the last title wins.
          case 2: builder.contents.add(ProtoAdapter.STRING.decode(reader)); break;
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
    public JourneyExtraInfo redact(JourneyExtraInfo value) {
      Builder builder = value.newBuilder();
      // No field has a redaction of its own, so only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

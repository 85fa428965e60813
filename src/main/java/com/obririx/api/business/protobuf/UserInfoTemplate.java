/*
 * Wraps an ordered list of UserInfoSection messages as a Wire protobuf message with a single
 * repeated field at tag 1. Decoding reads each tag-1 record through UserInfoSection.ADAPTER and
 * appends it, so sections keep their wire order. Other tags are kept as unknown fields and written
 * back after the sections. Builder collects sections and build() makes the message, while
 * newBuilder() starts an edit from an existing one.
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

public final class UserInfoTemplate extends Message<UserInfoTemplate, UserInfoTemplate.Builder> {
  public static final ProtoAdapter<UserInfoTemplate> ADAPTER = new ProtoAdapter_UserInfoTemplate();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.UserInfoSection#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserInfoSection> sectionList;

  public UserInfoTemplate(List<UserInfoSection> sectionList) {
    this(sectionList, ByteString.EMPTY);
  }

  public UserInfoTemplate(List<UserInfoSection> sectionList, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.sectionList = Internal.immutableCopyOf("sectionList", sectionList);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.sectionList = Internal.copyOf("sectionList", sectionList);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserInfoTemplate)) return false;
    UserInfoTemplate o = (UserInfoTemplate) other;
    return unknownFields().equals(o.unknownFields())
        && sectionList.equals(o.sectionList);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field with 0 meaning not computed, so a true
    // hash of 0 is recomputed each time with the same result.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + sectionList.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With no sections the buffer stays empty, the replace range clamps to nothing, and the output
    // is "UserInfoTemplate{}".
    if (!sectionList.isEmpty()) builder.append(", sectionList=").append(sectionList);
    return builder.replace(0, 2, "UserInfoTemplate{").append('}').toString();
  }

  private static final class ProtoAdapter_UserInfoTemplate extends ProtoAdapter<UserInfoTemplate> {
    ProtoAdapter_UserInfoTemplate() {
      super(FieldEncoding.LENGTH_DELIMITED, UserInfoTemplate.class);
    }

    @Override
    public int encodedSize(UserInfoTemplate value) {
      int size = 0;
      // Each section counts as its own tag-1 record: 1 key byte, a length varint, then that
      // section's encodedSize. A section of 5 bytes therefore takes 7, and an empty list adds 0.
      size += UserInfoSection.ADAPTER.asRepeated().encodedSizeWithTag(1, value.sectionList);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, UserInfoTemplate value) throws IOException {
      // Writes the same pieces, in the same order, that encodedSize sums, so a parent's length
      // prefix matches.
      UserInfoSection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sectionList);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserInfoTemplate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record appends one section, so several records build up the list rather
          // than replacing it.
          case 1: builder.sectionList.add(UserInfoSection.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage with its token; the two calls must pair.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserInfoTemplate redact(UserInfoTemplate value) {
      Builder builder = value.newBuilder();
      // Redaction goes down the tree: each section redacts its own items and drops its unknown
      // fields, then this message drops its own.
      Internal.redactElements(builder.sectionList, UserInfoSection.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserInfoTemplate, Builder> {
    public List<UserInfoSection> sectionList;

    public Builder() {
      // Starts with an empty mutable list so decode can append to it directly.
      sectionList = Internal.newMutableList();
    }

    public Builder sectionList(List<UserInfoSection> sectionList) {
      // The caller's list is stored as given after the null-element check, so later edits to it
      // before build() still take effect.
      Internal.checkElementsNotNull(sectionList);
      this.sectionList = sectionList;
      return this;
    }

    @Override
    public UserInfoTemplate build() {
      return new UserInfoTemplate(sectionList, super.buildUnknownFields());
    }
  }
}

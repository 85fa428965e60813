/*
 * Carries a list of URL strings as a protobuf message whose single repeated field uses tag 1. The
 * constructor stores an immutable copy, and newBuilder hands out a mutable copy.
 * ProtoAdapter_UserBgResponse decodes by appending each tag-1 string in order to the Builder's
 * list, and build() then copies that list into a new message. Unknown tags are kept as raw bytes.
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

public final class UserBgResponse extends Message<UserBgResponse, UserBgResponse.Builder> {
  public static final ProtoAdapter<UserBgResponse> ADAPTER = new ProtoAdapter_UserBgResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> urls;

  public UserBgResponse(List<String> urls) {
    this(urls, ByteString.EMPTY);
  }

  public UserBgResponse(List<String> urls, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copying here means later changes to the caller's or a Builder's list cannot alter this
    // message.
    this.urls = Internal.immutableCopyOf("urls", urls);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, so adding to builder.urls leaves this message's list untouched.
    builder.urls = Internal.copyOf("urls", urls);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserBgResponse)) return false;
    UserBgResponse o = (UserBgResponse) other;
    return unknownFields().equals(o.unknownFields())
        && urls.equals(o.urls);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + urls.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, so a message with no URLs prints as "UserBgResponse{}".
    if (!urls.isEmpty()) builder.append(", urls=").append(urls);
    return builder.replace(0, 2, "UserBgResponse{").append('}').toString();
  }

  private static final class ProtoAdapter_UserBgResponse extends ProtoAdapter<UserBgResponse> {
    ProtoAdapter_UserBgResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, UserBgResponse.class);
    }

    @Override
    public int encodedSize(UserBgResponse value) {
      // Each string is written as its own tag-1 record, not packed, and an empty list contributes
      // 0 bytes. Example: ["a", "bc"] takes (1+1+1) + (1+1+2) = 7 bytes.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.urls)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserBgResponse value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.urls);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserBgResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence appends one element, so duplicates and the input order are kept.
          case 1: builder.urls.add(ProtoAdapter.STRING.decode(reader)); break;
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
    public UserBgResponse redact(UserBgResponse value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserBgResponse, Builder> {
    /**
     * Starts as an empty mutable list so decode can add to it directly.
     */
    public List<String> urls;

    public Builder() {
      urls = Internal.newMutableList();
    }

    public Builder urls(List<String> urls) {
      // Rejects lists containing null elements; the list itself is kept, not copied, until build()
      // copies it.
      Internal.checkElementsNotNull(urls);
      this.urls = urls;
      return this;
    }

    @Override
    public UserBgResponse build() {
      return new UserBgResponse(urls, super.buildUnknownFields());
    }
  }
}

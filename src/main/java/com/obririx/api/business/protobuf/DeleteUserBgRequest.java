/*
 * Holds an ordered list of URL strings as an immutable protobuf message, with a Builder that
 * accumulates them and a private adapter for the wire format. Decoding appends each tag 1 string
 * to the Builder's list in wire order and then builds; newBuilder turns a message back into a
 * Builder. Unrecognised tags are preserved as unknown field bytes and take part in equality and
 * hashing.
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

public final class DeleteUserBgRequest extends Message<DeleteUserBgRequest, DeleteUserBgRequest.Builder> {
  public static final ProtoAdapter<DeleteUserBgRequest> ADAPTER = new ProtoAdapter_DeleteUserBgRequest();

  private static final long serialVersionUID = 0L;

  /**
   * An empty list encodes to no tag 1 bytes and is left out of toString.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> urls;

  public DeleteUserBgRequest(List<String> urls) {
    this(urls, ByteString.EMPTY);
  }

  public DeleteUserBgRequest(List<String> urls, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.urls = Internal.immutableCopyOf("urls", urls);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.urls = Internal.copyOf("urls", urls);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteUserBgRequest)) return false;
    DeleteUserBgRequest o = (DeleteUserBgRequest) other;
    // List equality is order-sensitive, so the same URLs in another order make a different
    // message.
    return unknownFields().equals(o.unknownFields())
        && urls.equals(o.urls);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: urls ["a"] has list hash 31+97=128, so the result is u*37+128 with u the
      // unknown-fields hash; a total of 0 is recomputed on each call because 0 marks the cache as
      // empty.
      result = result * 37 + urls.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // With no URLs the buffer stays empty and replace yields DeleteUserBgRequest{}.
    if (!urls.isEmpty()) builder.append(", urls=").append(urls);
    return builder.replace(0, 2, "DeleteUserBgRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_DeleteUserBgRequest extends ProtoAdapter<DeleteUserBgRequest> {
    ProtoAdapter_DeleteUserBgRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteUserBgRequest.class);
    }

    @Override
    public final int encodedSize(DeleteUserBgRequest value) {
      // Each element is written as its own tag 1 string, since strings cannot be packed; this size
      // must match encode because the writer uses it for length prefixes.
      return ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.urls)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, DeleteUserBgRequest value) throws IOException {
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.urls);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final DeleteUserBgRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // One element per tag occurrence, appended to the list the Builder constructor created.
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
    public final DeleteUserBgRequest redact(DeleteUserBgRequest value) {
      Builder builder = value.newBuilder();
      // Drops unknown fields; the URL list is kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DeleteUserBgRequest, Builder> {
    public List<String> urls;

    public Builder() {
      // Starts with an empty mutable list so decode can append without a null check.
      urls = Internal.newMutableList();
    }

    public final Builder urls(List<String> urls) {
      // Rejects null elements, then stores the caller's list itself, so the caller's later changes
      // reach this builder until build is called.
      Internal.checkElementsNotNull(urls);
      this.urls = urls;
      return this;
    }

    @Override
    public final DeleteUserBgRequest build() {
      return new DeleteUserBgRequest(urls, super.buildUnknownFields());
    }
  }
}

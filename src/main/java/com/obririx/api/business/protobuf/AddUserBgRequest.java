/*
 * Holds a request carrying a single required url string and converts it to and from protobuf
 * bytes. The nested adapter writes tag 1 followed by any unknown-field bytes. It reads by
 * collecting tags into a Builder whose build() rejects a missing url, so every message made
 * through build() or decode() has a non-null url.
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

public final class AddUserBgRequest extends Message<AddUserBgRequest, AddUserBgRequest.Builder> {
  public static final ProtoAdapter<AddUserBgRequest> ADAPTER = new ProtoAdapter_AddUserBgRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing here applies this default: a url absent on the wire makes decode fail rather than take
   * this value.
   */
  public static final String DEFAULT_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String url;

  public AddUserBgRequest(String url) {
    this(url, ByteString.EMPTY);
  }

  public AddUserBgRequest(String url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.url = url;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.url = url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddUserBgRequest)) return false;
    AddUserBgRequest o = (AddUserBgRequest) other;
    // url is compared and hashed without null checks, relying on the non-null url that build()
    // enforces; the public constructors do not check it.
    return unknownFields().equals(o.unknownFields())
        && url.equals(o.url);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash is cached in the inherited hashCode field, with 0 as the not-yet-computed marker.
      // For example, an unknown-fields hash of 1 and a url hash of 5 give 1*37+5 = 42.
      result = result * 37 + url.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", url=").append(url);
    // Dropping the leading ", " means a url of a gives AddUserBgRequest{url=a}.
    return builder.replace(0, 2, "AddUserBgRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddUserBgRequest, Builder> {
    public String url;

    public Builder() {
    }

    public final Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override
    public final AddUserBgRequest build() {
      if (url == null) {
        throw Internal.missingRequiredFields(url, "url");
      }
      return new AddUserBgRequest(url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddUserBgRequest extends ProtoAdapter<AddUserBgRequest> {
    ProtoAdapter_AddUserBgRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AddUserBgRequest.class);
    }

    @Override
    public final int encodedSize(AddUserBgRequest value) {
      // url is required, so it is sized and written unconditionally, matching encode().
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, AddUserBgRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final AddUserBgRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      final long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A second tag 1 overwrites the first. Any other tag is kept as an unknown field, so
          // re-encoding preserves it.
          case 1: builder.url(ProtoAdapter.STRING.decode(reader)); break;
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
    public final AddUserBgRequest redact(AddUserBgRequest value) {
      // Keeps url and drops only the unknown-field bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

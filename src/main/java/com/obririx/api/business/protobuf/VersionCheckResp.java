/*
 * Holds a description and a download URL as an immutable two-field message, with a Builder to
 * assemble or change it and ADAPTER to encode and decode it. Either string may be null, meaning
 * absent, and a null one is skipped by encodedSize, encode and toString alike.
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
 * A newer version: what it brings and where to download it.
 */
public final class VersionCheckResp extends Message<VersionCheckResp, VersionCheckResp.Builder> {
  public static final ProtoAdapter<VersionCheckResp> ADAPTER = new ProtoAdapter_VersionCheckResp();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is filled in by decode: a missing field stays null, not "".
   */
  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_URL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String url;

  public VersionCheckResp(String description, String url) {
    this(description, url, ByteString.EMPTY);
  }

  public VersionCheckResp(String description, String url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.description = description;
    this.url = url;
  }

  @Override
  public Builder newBuilder() {
    // Calling build on this builder gives an equal message, unknown fields included, which is how
    // one field of an immutable instance is changed.
    Builder builder = new Builder();
    builder.description = description;
    builder.url = url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VersionCheckResp)) return false;
    VersionCheckResp o = (VersionCheckResp) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(description, o.description)
        && Internal.equals(url, o.url);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash is cached in the inherited field with 0 meaning not computed; each field folds in
      // as result * 37 plus its hash, 0 for null, so it agrees with equals.
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (url != null ? url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Strings print as they are, so an empty description still shows "description=" while a null
    // one is omitted.
    if (description != null) builder.append(", description=").append(description);
    if (url != null) builder.append(", url=").append(url);
    return builder.replace(0, 2, "VersionCheckResp{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VersionCheckResp, Builder> {
    public String description;

    public String url;

    public Builder() {
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder url(String url) {
      this.url = url;
      return this;
    }

    @Override
    public VersionCheckResp build() {
      return new VersionCheckResp(description, url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VersionCheckResp extends ProtoAdapter<VersionCheckResp> {
    ProtoAdapter_VersionCheckResp() {
      super(FieldEncoding.LENGTH_DELIMITED, VersionCheckResp.class);
    }

    @Override
    public int encodedSize(VersionCheckResp value) {
      // Both strings are length-delimited: a url of 20 ASCII characters costs one tag byte, one
      // length byte and 20 bytes, 22 in all.
      return (value.description != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.description) : 0)
          + (value.url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VersionCheckResp value) throws IOException {
      if (value.description != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.description);
      if (value.url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VersionCheckResp decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Fields may arrive in any order, and a repeated tag overwrites, so the last description or
      // url read is kept.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.url(ProtoAdapter.STRING.decode(reader)); break;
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
    public VersionCheckResp redact(VersionCheckResp value) {
      Builder builder = value.newBuilder();
      // Both strings survive; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds an immutable Wire protobuf message pairing a required 64-bit id with a required string
 * content. Builder.build() refuses to create a message unless both are set. For that reason
 * equals, hashCode, toString and the adapter's encode and size code use both fields with no null
 * checks. The adapter decodes tags into a Builder, keeps unknown tags, and writes them back after
 * the two known fields.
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

public final class UpdateFavoriteRequest
  extends Message<UpdateFavoriteRequest, UpdateFavoriteRequest.Builder>
{
  public static final ProtoAdapter<UpdateFavoriteRequest> ADAPTER = new ProtoAdapter_UpdateFavoriteRequest();
  public static final String DEFAULT_CONTENT = "";
  public static final Long DEFAULT_ID = Long.valueOf(0L);
  private static final long serialVersionUID = 0L;
  /**
   * Tags 2 and 1 are both REQUIRED; the builder checks them, while the seven-line constructor path
   * below does not.
   */
  @WireField(adapter="com.squareup.wire.ProtoAdapter#STRING", label=WireField.Label.REQUIRED, tag=2)
  public final String content;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64", label=WireField.Label.REQUIRED, tag=1)
  public final Long id;

  public UpdateFavoriteRequest(Long id, String content)
  {
    this(id, content, ByteString.EMPTY);
  }

  /**
   * Stores both values as given, with no null check, plus the unknown-field bytes used in
   * equality, hashing and encoding.
   */
  public UpdateFavoriteRequest(Long id, String content, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.content = content;
  }

  @Override
  public final Builder newBuilder()
  {
    // Copies id, content and the unknown bytes, so an unchanged builder rebuilds an equal message.
    Builder builder = new Builder();
    builder.id = this.id;
    builder.content = this.content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof UpdateFavoriteRequest))
      return false;
    UpdateFavoriteRequest request = (UpdateFavoriteRequest) other;
    // Unknown bytes are compared first, then id and content with plain equals, since both are
    // required to be non-null.
    return unknownFields().equals(request.unknownFields()) && this.id.equals(request.id)
        && this.content.equals(request.content);
  }

  @Override
  public final int hashCode()
  {
    // The hash is cached in Message's hashCode field, where 0 means not yet computed, and mixes
    // unknown bytes, id and content with factor 37.
    int result = this.hashCode;
    if (result == 0)
    {
      result = unknownFields().hashCode();
      result = result * 37 + this.id.hashCode();
      result = result * 37 + this.content.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString()
  {
    // Both fields are always appended. With id 5 and content x, ", id=5, content=x" becomes
    // "UpdateFavoriteRequest{id=5, content=x}".
    StringBuilder builder = new StringBuilder();
    builder.append(", id=");
    builder.append(this.id);
    builder.append(", content=");
    builder.append(this.content);
    return builder.replace(0, 2, "UpdateFavoriteRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_UpdateFavoriteRequest extends ProtoAdapter<UpdateFavoriteRequest>
  {
    ProtoAdapter_UpdateFavoriteRequest()
    {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateFavoriteRequest.class);
    }

    @Override
    public final UpdateFavoriteRequest decode(ProtoReader reader)
      throws IOException
    {
      UpdateFavoriteRequest.Builder builder = new UpdateFavoriteRequest.Builder();
      // The token must go back to endMessage once nextTag returns -1.
      long token = reader.beginMessage();
      while (true)
      {
        int tag = reader.nextTag();
        if (tag == -1)
        {
          reader.endMessage(token);
          return builder.build();
        }
        // Tags may come in any order, with the last value winning; other tags are kept as unknown
        // fields, and build() throws if tag 1 or 2 never arrived.
        switch (tag)
        {
        default:
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          break;
        case 1:
          builder.id(ProtoAdapter.INT64.decode(reader));
          break;
        case 2:
          builder.content(ProtoAdapter.STRING.decode(reader));
        }
      }
    }

    @Override
    public final void encode(ProtoWriter writer, UpdateFavoriteRequest request)
      throws IOException
    {
      // Both fields are written unconditionally, id under tag 1 before content under tag 2, then
      // the unknown bytes.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, request.id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, request.content);
      writer.writeBytes(request.unknownFields());
    }

    @Override
    public final int encodedSize(UpdateFavoriteRequest request)
    {
      // Must equal the bytes encode writes, since that size becomes the length prefix when this
      // message is nested.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, request.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, request.content) + request.unknownFields().size();
    }

    @Override
    public final UpdateFavoriteRequest redact(UpdateFavoriteRequest request)
    {
      // No field is marked redacted, so only unknown fields are cleared; build() rechecks both
      // required fields.
      UpdateFavoriteRequest.Builder builder = request.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UpdateFavoriteRequest, Builder>
  {
    public String content;
    public Long id;

    @Override
    public final UpdateFavoriteRequest build()
    {
      // One exception reports whichever of the two fields are null, each given to
      // missingRequiredFields as a value and its name.
      if ((this.id == null) || (this.content == null))
        throw Internal.missingRequiredFields(this.id, "id", this.content, "content");
      return new UpdateFavoriteRequest(this.id, this.content, super.buildUnknownFields());
    }

    public final Builder content(String content)
    {
      this.content = content;
      return this;
    }

    public final Builder id(Long id)
    {
      this.id = id;
      return this;
    }
  }
}

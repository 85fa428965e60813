/*
 * Immutable protobuf message carrying an optional favorite type and two optional 64-bit numbers,
 * objId and id, on tags 1, 2 and 3. Instances come from the constructors or the Builder. The
 * nested adapter, exposed as ADAPTER, writes each non-null field with its tag and then the
 * preserved unknown bytes. It reads a stream back through a Builder. Any field may be null, and a
 * null field is left off the wire rather than replaced by its DEFAULT_ value.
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

public final class CancelFavoriteRequest extends Message<CancelFavoriteRequest, CancelFavoriteRequest.Builder> {
  public static final ProtoAdapter<CancelFavoriteRequest> ADAPTER = new ProtoAdapter_CancelFavoriteRequest();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are never applied by decode or build here, so a field absent on the
   * wire stays null.
   */
  public static final FavoriteType DEFAULT_TYPE = FavoriteType.FAVORITE_TYPE_JOURNEY;

  public static final Long DEFAULT_OBJID = 0L;

  public static final Long DEFAULT_ID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.FavoriteType#ADAPTER"
  )
  public final FavoriteType type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long objId;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  public CancelFavoriteRequest(FavoriteType type, Long objId, Long id) {
    this(type, objId, id, ByteString.EMPTY);
  }

  public CancelFavoriteRequest(FavoriteType type, Long objId, Long id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.objId = objId;
    this.id = id;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.objId = objId;
    builder.id = id;
    // Copying the unknown fields into the builder lets a decoded message be edited and re-encoded
    // without dropping tags this class does not define.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelFavoriteRequest)) return false;
    CancelFavoriteRequest o = (CancelFavoriteRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(objId, o.objId)
        && Internal.equals(id, o.id);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really comes out as 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (objId != null ? objId.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (objId != null) builder.append(", objId=").append(objId);
    if (id != null) builder.append(", id=").append(id);
    // Each present field adds a leading ", " and replace swaps the first two characters for the
    // class name. With type null, objId=5 and id=7, the text ", objId=5, id=7" becomes
    // CancelFavoriteRequest{objId=5, id=7}. With no field set, the empty buffer still yields
    // CancelFavoriteRequest{}.
    return builder.replace(0, 2, "CancelFavoriteRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CancelFavoriteRequest, Builder> {
    public FavoriteType type;

    public Long objId;

    public Long id;

    public Builder() {
    }

    public Builder type(FavoriteType type) {
      this.type = type;
      return this;
    }

    public Builder objId(Long objId) {
      this.objId = objId;
      return this;
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    @Override
    public CancelFavoriteRequest build() {
      return new CancelFavoriteRequest(type, objId, id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CancelFavoriteRequest extends ProtoAdapter<CancelFavoriteRequest> {
    ProtoAdapter_CancelFavoriteRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CancelFavoriteRequest.class);
    }

    @Override
    public int encodedSize(CancelFavoriteRequest value) {
      // This size must match encode byte for byte. For example, objId=5 costs one tag byte plus
      // one varint byte, while any negative INT64 takes ten varint bytes.
      return (value.type != null ? FavoriteType.ADAPTER.encodedSizeWithTag(1, value.type) : 0)
          + (value.objId != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.objId) : 0)
          + (value.id != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelFavoriteRequest value) throws IOException {
      if (value.type != null) FavoriteType.ADAPTER.encodeWithTag(writer, 1, value.type);
      if (value.objId != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.objId);
      if (value.id != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id);
      // Unknown fields are written after the known tags, so a decoded message re-encodes with the
      // tags this class does not define.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelFavoriteRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a repeated tag overwrites the earlier
      // value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.type(FavoriteType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.objId(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.id(ProtoAdapter.INT64.decode(reader)); break;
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
    public CancelFavoriteRequest redact(CancelFavoriteRequest value) {
      Builder builder = value.newBuilder();
      // Redaction here only drops unknown fields, because none of the three known fields is marked
      // redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

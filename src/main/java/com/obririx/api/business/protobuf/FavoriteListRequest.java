/*
 * Immutable protobuf message that asks for one page of favorites of a single type, with a nested
 * Builder for construction and a private Wire adapter that turns it into bytes and back. All three
 * fields are optional and may be null. A null field is left out of both the encoded size and the
 * written bytes, so those two methods must stay in step. Decoding feeds each value that matches a
 * tag into a Builder and ends with build(). Tags the class does not know are carried along as
 * unknown fields, so encoding the message again keeps them.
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

public final class FavoriteListRequest extends Message<FavoriteListRequest, FavoriteListRequest.Builder> {
  /**
   * A single shared adapter, which the constructor hands to the superclass so every instance can
   * encode itself.
   */
  public static final ProtoAdapter<FavoriteListRequest> ADAPTER = new ProtoAdapter_FavoriteListRequest();

  private static final long serialVersionUID = 0L;

  public static final FavoriteType DEFAULT_TYPE = FavoriteType.FAVORITE_TYPE_JOURNEY;

  public static final Integer DEFAULT_PAGENO = 0;

  public static final Integer DEFAULT_PAGESIZE = 0;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.FavoriteType#ADAPTER"
  )
  public final FavoriteType type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pageNo;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer pageSize;

  /**
   * Convenience constructor for messages built in code, which have no unknown fields to carry.
   */
  public FavoriteListRequest(FavoriteType type, Integer pageNo, Integer pageSize) {
    // no unknown fields
    this(type, pageNo, pageSize, ByteString.EMPTY);
  }

  public FavoriteListRequest(FavoriteType type, Integer pageNo, Integer pageSize,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.pageNo = pageNo;
    this.pageSize = pageSize;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.pageNo = pageNo;
    builder.pageSize = pageSize;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FavoriteListRequest)) return false;
    FavoriteListRequest o = (FavoriteListRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(pageNo, o.pageNo)
        && Internal.equals(pageSize, o.pageSize);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet, so a message whose real hash is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (pageNo != null ? pageNo.hashCode() : 0);
      result = result * 37 + (pageSize != null ? pageSize.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each field that is present is prefixed with ", ", and the replace below swaps those first
    // two characters for the class name. For example, only pageNo=2 gives
    // "FavoriteListRequest{pageNo=2}", and with every field null the empty builder gives
    // "FavoriteListRequest{}".
    if (type != null) builder.append(", type=").append(type);
    if (pageNo != null) builder.append(", pageNo=").append(pageNo);
    if (pageSize != null) builder.append(", pageSize=").append(pageSize);
    return builder.replace(0, 2, "FavoriteListRequest{").append('}').toString();
  }

  /**
   * Mutable counterpart whose public fields can also be set directly; build() checks nothing, so
   * any field can still be null.
   */
  public static final class Builder extends Message.Builder<FavoriteListRequest, Builder> {
    public FavoriteType type;

    public Integer pageNo;

    public Integer pageSize;

    public Builder() {
    }

    public Builder type(FavoriteType type) {
      this.type = type;
      return this;
    }

    public Builder pageNo(Integer pageNo) {
      this.pageNo = pageNo;
      return this;
    }

    public Builder pageSize(Integer pageSize) {
      this.pageSize = pageSize;
      return this;
    }

    @Override
    public FavoriteListRequest build() {
      return new FavoriteListRequest(type, pageNo, pageSize, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FavoriteListRequest extends ProtoAdapter<FavoriteListRequest> {
    ProtoAdapter_FavoriteListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, FavoriteListRequest.class);
    }

    /**
     * Must count exactly what encode writes: each non-null field with its tag, plus the raw bytes
     * of the unknown fields.
     */
    @Override
    public int encodedSize(FavoriteListRequest value) {
      // last term is the byte size of the unknown fields
      return (value.type != null ? FavoriteType.ADAPTER.encodedSizeWithTag(1, value.type) : 0)
          + (value.pageNo != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.pageNo) : 0)
          + (value.pageSize != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pageSize) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FavoriteListRequest value) throws IOException {
      if (value.type != null) FavoriteType.ADAPTER.encodeWithTag(writer, 1, value.type);
      if (value.pageNo != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.pageNo);
      if (value.pageSize != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pageSize);
      // Unknown fields are written last, after the known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FavoriteListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks the bounds of this message: nextTag() returns -1 once the end is reached,
      // and endMessage must be given the same token.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.type(FavoriteType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // If a tag repeats, each later value overwrites the earlier one, so the last occurrence
          // wins.
          case 2: builder.pageNo(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.pageSize(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and stored unchanged.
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
    public FavoriteListRequest redact(FavoriteListRequest value) {
      // Redaction here only strips the unknown fields; the known fields are copied as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Carries a favourite as an id, a FavoriteType and an opaque block of bytes, and converts it to
 * and from protobuf through Wire. The data bytes are stored and encoded as given, without being
 * parsed here. The Builder and newBuilder convert between the immutable message and a settable
 * form. Decoding turns an unrecognised type number into an unknown field instead of failing, so it
 * is written back on encode.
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
 * A kept favourite. data holds the encoded object that type names (a Journey or a FavoriteText).
 */
public final class Favorite extends Message<Favorite, Favorite.Builder> {
  public static final ProtoAdapter<Favorite> ADAPTER = new ProtoAdapter_Favorite();

  private static final long serialVersionUID = 0L;

  /**
   * No DEFAULT_ value is applied by the constructors: null fields stay null and are not encoded.
   */
  public static final Long DEFAULT_ID = 0L;

  /**
   * FAVORITE_TYPE_JOURNEY is only a named default here; a null type is not replaced by it.
   */
  public static final FavoriteType DEFAULT_TYPE = FavoriteType.FAVORITE_TYPE_JOURNEY;

  public static final ByteString DEFAULT_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long id;

  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.FavoriteType#ADAPTER"
  )
  public final FavoriteType type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString data;

  public Favorite(Long id, FavoriteType type, ByteString data) {
    this(id, type, data, ByteString.EMPTY);
  }

  public Favorite(Long id, FavoriteType type, ByteString data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.type = type;
    this.data = data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.type = type;
    builder.data = data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Favorite)) return false;
    Favorite o = (Favorite) other;
    // data is compared by its byte content, so two favourites holding equal bytes in different
    // ByteString objects are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(type, o.type)
        && Internal.equals(data, o.data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      // All three fields feed the hash, so it agrees with equals.
      result = result * 37 + (data != null ? data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (type != null) builder.append(", type=").append(type);
    // data is printed through ByteString's own toString, not decoded into the object it holds.
    if (data != null) builder.append(", data=").append(data);
    return builder.replace(0, 2, "Favorite{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Favorite, Builder> {
    public Long id;

    public FavoriteType type;

    public ByteString data;

    public Builder() {
    }

    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder type(FavoriteType type) {
      this.type = type;
      return this;
    }

    public Builder data(ByteString data) {
      this.data = data;
      return this;
    }

    @Override
    public Favorite build() {
      return new Favorite(id, type, data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Favorite extends ProtoAdapter<Favorite> {
    ProtoAdapter_Favorite() {
      super(FieldEncoding.LENGTH_DELIMITED, Favorite.class);
    }

    @Override
    public int encodedSize(Favorite value) {
      // id is an INT64 varint, so 300 costs 2 bytes plus 1 key byte, 3 in all, and any negative id
      // takes 10 varint bytes plus the key. data costs a key, a length prefix and its bytes, so an
      // empty data still costs 2.
      return (value.id != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) : 0)
          + (value.type != null ? FavoriteType.ADAPTER.encodedSizeWithTag(2, value.type) : 0)
          + (value.data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Favorite value) throws IOException {
      if (value.id != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      if (value.type != null) FavoriteType.ADAPTER.encodeWithTag(writer, 2, value.type);
      // The bytes are written as they are; what they encode is not checked here.
      if (value.data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Favorite decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          // If the number is not a known FavoriteType constant, decode throws. The number is then
          // stored as an unknown VARINT under tag 2, so it is re-encoded unchanged, while type
          // stays null unless an earlier tag 2 set it.
          case 2: {
            try {
              builder.type(FavoriteType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.data(ProtoAdapter.BYTES.decode(reader)); break;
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
    public Favorite redact(Favorite value) {
      Builder builder = value.newBuilder();
      // id, type and data are kept; only unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

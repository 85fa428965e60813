/*
 * Defines an immutable protobuf message with four optional string fields at tags 1 to 4, plus a
 * Builder and a nested adapter. Decoding fills a Builder and then calls build(). newBuilder()
 * copies a message's fields and unknown fields back into a Builder, so both directions meet in the
 * Builder. Null fields are left out of encoding, sizing, hashing and toString. Tags the adapter
 * does not recognise are kept as unknown fields and written back after the known ones.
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

public final class AddressItem extends Message<AddressItem, AddressItem.Builder> {
  /**
   * One shared adapter is passed to every instance through the superclass constructor, and all
   * encoding, decoding and sizing go through it.
   */
  public static final ProtoAdapter<AddressItem> ADAPTER = new ProtoAdapter_AddressItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_DETAILADDRESS = "";

  public static final String DEFAULT_CITY = "";

  public static final String DEFAULT_POIID = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String detailAddress;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String city;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String poiId;

  public AddressItem(String name, String detailAddress, String city, String poiId) {
    this(name, detailAddress, city, poiId, ByteString.EMPTY);
  }

  public AddressItem(
		  String name, String detailAddress, String city, String poiId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.detailAddress = detailAddress;
    this.city = city;
    this.poiId = poiId;
  }

  @Override
  public final  Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.detailAddress = detailAddress;
    builder.city = city;
    builder.poiId = poiId;
    // Carries the unknown fields over, so a message rebuilt from this builder re-encodes the same
    // extra bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddressItem)) return false;
    AddressItem o = (AddressItem) other;
    // Unknown fields count toward equality, so two messages with identical known fields but
    // different unrecognised bytes are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(detailAddress, o.detailAddress)
        && Internal.equals(city, o.city)
        && Internal.equals(poiId, o.poiId);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; this
    // works because every field is final. A hash that really comes out as 0 is simply recomputed
    // on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (detailAddress != null ? detailAddress.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (poiId != null ? poiId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (detailAddress != null) builder.append(", detailAddress=").append(detailAddress);
    if (city != null) builder.append(", city=").append(city);
    if (poiId != null) builder.append(", poiId=").append(poiId);
    // Each present field is appended with a leading ", ", and the first two characters are then
    // replaced by the prefix. With only city set to "X", the result is "AddressItem{city=X}". With
    // no field set, the builder is empty, replace clamps to its length, and the result is
    // "AddressItem{}".
    return builder.replace(0, 2, "AddressItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddressItem, Builder> {
    public String name;

    public String detailAddress;

    public String city;

    public String poiId;

    public final  Builder name(String name) {
      this.name = name;
      return this;
    }

    public final  Builder detailAddress(String detailAddress) {
      this.detailAddress = detailAddress;
      return this;
    }

    public final Builder city(String city) {
      this.city = city;
      return this;
    }

    public final Builder poiId(String poiId) {
      this.poiId = poiId;
      return this;
    }

    @Override
    public final AddressItem build() {
      return new AddressItem(name, detailAddress, city, poiId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddressItem extends ProtoAdapter<AddressItem> {
    ProtoAdapter_AddressItem() {
      super(FieldEncoding.LENGTH_DELIMITED, AddressItem.class);
    }

    @Override
    public final int encodedSize(AddressItem value) {
      int result = 0;
      // Must count exactly the fields encode writes, under the same null checks; otherwise a
      // length prefix written from this size would not match the bytes that follow.
      if (value.name != null) result += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name);
      if (value.detailAddress != null) result += ProtoAdapter.STRING.encodedSizeWithTag(2, value.detailAddress);
      if (value.city != null) result += ProtoAdapter.STRING.encodedSizeWithTag(3, value.city);
      if (value.poiId != null) result += ProtoAdapter.STRING.encodedSizeWithTag(4, value.poiId);
      result += value.unknownFields().size();
      return result;
    }

    @Override
    public final void encode(ProtoWriter writer, AddressItem value) throws IOException {
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      if (value.detailAddress != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detailAddress);
      if (value.city != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.city);
      if (value.poiId != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.poiId);
      // Unknown fields are already in encoded form, so they are appended as raw bytes after the
      // known tags.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final  AddressItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. A tag seen twice overwrites the
      // earlier value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.detailAddress(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.city(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.poiId(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the generic adapter for its wire type and stored
            // under its tag, so it survives a later encode.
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
    public final AddressItem redact(AddressItem value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped; all four string fields are kept as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

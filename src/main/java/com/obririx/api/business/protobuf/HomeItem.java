/*
 * Wraps one home-feed entry as a type tag plus a byte payload, and converts it to and from
 * protobuf bytes. Both fields are optional, so Builder.build() never rejects input, and the
 * adapter writes only the fields that are non-null. When a type number has no matching
 * HomeItemType constant, decoding does not drop it: homeItemType stays null and the number is kept
 * as an unknown field.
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

public final class HomeItem extends Message<HomeItem, HomeItem.Builder> {
  public static final ProtoAdapter<HomeItem> ADAPTER = new ProtoAdapter_HomeItem();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding does not apply these defaults: a message without tag 1 yields homeItemType null
   * rather than ITEM_TYPE_OPERATION, and a missing tag 2 leaves itemData null rather than empty.
   */
  public static final HomeItemType DEFAULT_HOMEITEMTYPE = HomeItemType.ITEM_TYPE_OPERATION;

  public static final ByteString DEFAULT_ITEMDATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.HomeItemType#ADAPTER"
  )
  public final HomeItemType homeItemType;

  /**
   * enum_type对应的数据
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString itemData;

  public HomeItem(HomeItemType homeItemType, ByteString itemData) {
    this(homeItemType, itemData, ByteString.EMPTY);
  }

  public HomeItem(HomeItemType homeItemType, ByteString itemData, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.homeItemType = homeItemType;
    this.itemData = itemData;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.homeItemType = homeItemType;
    builder.itemData = itemData;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Either field can be null, so both comparisons go through Internal.equals; unknown fields also
   * count, and these include a saved unrecognised type number.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HomeItem)) return false;
    HomeItem o = (HomeItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(homeItemType, o.homeItemType)
        && Internal.equals(itemData, o.itemData);
  }

  /**
   * Cached after the first call in the inherited field; with both fields null the result is just
   * the unknown-field hash.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (homeItemType != null ? homeItemType.hashCode() : 0);
      result = result * 37 + (itemData != null ? itemData.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * With both fields null the builder is empty, so replace(0, 2, ...) inserts at position 0 and
   * the result is HomeItem{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (homeItemType != null) builder.append(", homeItemType=").append(homeItemType);
    if (itemData != null) builder.append(", itemData=").append(itemData);
    return builder.replace(0, 2, "HomeItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<HomeItem, Builder> {
    public HomeItemType homeItemType;

    public ByteString itemData;

    public Builder() {
    }

    public Builder homeItemType(HomeItemType homeItemType) {
      this.homeItemType = homeItemType;
      return this;
    }

    /**
     * enum_type对应的数据
     */
    public Builder itemData(ByteString itemData) {
      this.itemData = itemData;
      return this;
    }

    /**
     * Never throws, since neither field is required.
     */
    @Override
    public HomeItem build() {
      return new HomeItem(homeItemType, itemData, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_HomeItem extends ProtoAdapter<HomeItem> {
    ProtoAdapter_HomeItem() {
      super(FieldEncoding.LENGTH_DELIMITED, HomeItem.class);
    }

    @Override
    public int encodedSize(HomeItem value) {
      return (value.homeItemType != null ? HomeItemType.ADAPTER.encodedSizeWithTag(1, value.homeItemType) : 0)
          + (value.itemData != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.itemData) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HomeItem value) throws IOException {
      if (value.homeItemType != null) HomeItemType.ADAPTER.encodeWithTag(writer, 1, value.homeItemType);
      if (value.itemData != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.itemData);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HomeItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The enum adapter throws when a number has no constant, for example 10, which
          // HomeItemType skips. The catch records that number as a varint unknown field under tag
          // 1, so encode writes it back out with the other unknown bytes.
          case 1: {
            try {
              builder.homeItemType(HomeItemType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.itemData(ProtoAdapter.BYTES.decode(reader)); break;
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

    /**
     * Returns a copy without unknown fields, which also drops any unrecognised type number saved
     * during decoding.
     */
    @Override
    public HomeItem redact(HomeItem value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

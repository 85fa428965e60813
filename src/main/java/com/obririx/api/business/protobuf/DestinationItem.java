/*
 * Wraps one tagged item of a destination page as a protobuf message: a required item type and a
 * required byte payload whose meaning depends on that type. Decoding goes through the nested
 * adapter into a Builder and ends in build(), which rejects any item that lacks either field. If
 * the item type number has no constant in the enum, the decode does not fail at that point. That
 * number is kept as an unknown varint field instead, and encode writes it back after the known
 * fields.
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

/**
 * Destination标签项
 */
public final class DestinationItem extends Message<DestinationItem,
    DestinationItem.Builder> {
  public static final ProtoAdapter<DestinationItem> ADAPTER
      = new ProtoAdapter_DestinationItem();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied by build(); a missing type or payload makes it throw.
   */
  public static final DestinationItemType DEFAULT_DESTINATIONITEMTYPE = DestinationItemType.COUNTRY_ITEM_TYPE_BANNER;

  public static final ByteString DEFAULT_ITEMDATA = ByteString.EMPTY;

  /**
   * 目的地条目类型
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.DestinationItemType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final DestinationItemType destinationItemType;

  /**
   * 根据destinationItemType返回不同数据
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString itemData;

  public DestinationItem(DestinationItemType destinationItemType, ByteString itemData) {
    this(destinationItemType, itemData, ByteString.EMPTY);
  }

  public DestinationItem(DestinationItemType destinationItemType, ByteString itemData,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.destinationItemType = destinationItemType;
    this.itemData = itemData;
  }

  @Override
  public final Builder newBuilder() {
    DestinationItem.Builder builder = new DestinationItem.Builder();
    builder.destinationItemType = destinationItemType;
    builder.itemData = itemData;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DestinationItem)) return false;
    DestinationItem o = (DestinationItem) other;
    // ByteString compares by content, so two items with equal type and equal payload bytes are
    // equal.
    return unknownFields().equals(o.unknownFields())
        && destinationItemType.equals(o.destinationItemType)
        && itemData.equals(o.itemData);
  }

  @Override
  public final int hashCode() {
    // Cached as in other messages: with unknown-field hash u, type hash t and payload hash p the
    // result is (u*37+t)*37+p, and it is recomputed whenever that sum is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + destinationItemType.hashCode();
      result = result * 37 + itemData.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", destinationItemType=").append(destinationItemType);
    // The payload is printed through ByteString's own toString, not decoded by type.
    builder.append(", itemData=").append(itemData);
    return builder.replace(0, 2, "DestinationItem{").append('}').toString();
  }

  private static final class ProtoAdapter_DestinationItem extends ProtoAdapter<DestinationItem> {
    ProtoAdapter_DestinationItem() {
      super(FieldEncoding.LENGTH_DELIMITED, DestinationItem.class);
    }

    @Override
    public final int encodedSize(DestinationItem value) {
      // Must match encode: the tagged type number, the tagged payload, and the raw unknown-field
      // bytes.
      return DestinationItemType.ADAPTER.encodedSizeWithTag(1, value.destinationItemType)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.itemData)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, DestinationItem value) throws IOException {
      DestinationItemType.ADAPTER.encodeWithTag(writer, 1, value.destinationItemType);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.itemData);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final DestinationItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; a repeated tag overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.destinationItemType(DestinationItemType.ADAPTER.decode(reader));
            } catch (EnumConstantNotFoundException e) {
              // A number with no constant, for example 11, is saved as an unknown varint under tag
              // 1 so that re-encoding keeps it. destinationItemType stays unset, though, so
              // build() then throws unless another tag 1 carried a known type.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            // The payload stays raw bytes; nothing here interprets it by type.
            builder.itemData(ProtoAdapter.BYTES.decode(reader));
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final DestinationItem redact(DestinationItem value) {
      // Only unknown fields are dropped; the type and the payload come through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DestinationItem, Builder> {
    public DestinationItemType destinationItemType;

    public ByteString itemData;

    public Builder() {
    }

    /**
     * 目的地条目类型
     */
    public final Builder destinationItemType(DestinationItemType destinationItemType) {
      this.destinationItemType = destinationItemType;
      return this;
    }

    /**
     * 根据destinationItemType返回不同数据
     */
    public final Builder itemData(ByteString itemData) {
      this.itemData = itemData;
      return this;
    }

    @Override
    public final DestinationItem build() {
      // Both fields are required, and the error names whichever ones are missing.
      if (destinationItemType == null
          || itemData == null) {
        throw Internal.missingRequiredFields(destinationItemType, "destinationItemType",
            itemData, "itemData");
      }
      return new DestinationItem(destinationItemType, itemData, super.buildUnknownFields());
    }
  }
}

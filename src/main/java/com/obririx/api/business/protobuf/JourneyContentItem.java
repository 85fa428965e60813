/*
 * Defines a Wire message that pairs a required item-type enum with a required opaque byte payload,
 * with a nested Builder and a private adapter. The adapter encodes tag 1 as the enum and tag 2 as
 * length-delimited bytes, then appends the retained unknown bytes. Decoding fills a Builder and
 * calls build(). An enum number that the adapter does not recognise is kept as an unknown field
 * rather than failing the read at once. Because itemType then stays null, build() still rejects
 * the message unless a recognised tag 1 also appears.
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
 * 行程内容
 */
public final class JourneyContentItem extends Message<JourneyContentItem, JourneyContentItem.Builder> {
  public static final ProtoAdapter<JourneyContentItem> ADAPTER = new ProtoAdapter_JourneyContentItem();

  private static final long serialVersionUID = 0L;

  /**
   * build() does not apply this default; a missing itemType is an error instead.
   */
  public static final JourneyDetailItemType DEFAULT_ITEMTYPE = JourneyDetailItemType.ITEM_TYPE_JOURNEY_PRICE;

  public static final ByteString DEFAULT_ITEMDATA = ByteString.EMPTY;

  /**
   * 类型
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.JourneyDetailItemType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final JourneyDetailItemType itemType;

  /**
   * 数据内容
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      label = WireField.Label.REQUIRED
  )
  public final ByteString itemData;

  public JourneyContentItem(JourneyDetailItemType itemType, ByteString itemData) {
    this(itemType, itemData, ByteString.EMPTY);
  }

  public JourneyContentItem(JourneyDetailItemType itemType, ByteString itemData, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.itemType = itemType;
    this.itemData = itemData;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.itemType = itemType;
    builder.itemData = itemData;
    // Unknown fields go into the builder too, including any unrecognised enum number kept during
    // decoding.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyContentItem)) return false;
    JourneyContentItem o = (JourneyContentItem) other;
    // Plain equals works because build() rejects null for both fields. Unknown bytes also count
    // toward equality.
    return unknownFields().equals(o.unknownFields())
        && this.itemType.equals(o.itemType)
        && this.itemData.equals(o.itemData);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.itemType.hashCode();
      result = result * 37 + this.itemData.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", itemType=").append(itemType);
    builder.append(", itemData=").append(itemData);
    return builder.replace(0, 2, "JourneyContentItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyContentItem, Builder> {
    public JourneyDetailItemType itemType;

    public ByteString itemData;

    public Builder() {
    }

    
    /**
     * 类型
     */
    public Builder itemType(JourneyDetailItemType itemType) {
      this.itemType = itemType;
      return this;
    }

    
    /**
     * 数据内容
     */
    public Builder itemData(ByteString itemData) {
      this.itemData = itemData;
      return this;
    }

    @Override
    public JourneyContentItem build() {
      // Both fields are required, so either one being null throws, naming the missing fields.
      if (itemType == null
          || itemData == null) {
        throw Internal.missingRequiredFields(itemType, "itemType",
            itemData, "itemData");
      }
      return new JourneyContentItem(itemType, itemData, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyContentItem extends ProtoAdapter<JourneyContentItem> {
    ProtoAdapter_JourneyContentItem() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyContentItem.class);
    }

    @Override
    public int encodedSize(JourneyContentItem value) {
      // This must agree with encode field for field, with the enum sized through its own adapter
      // and the payload as key, varint length and raw bytes.
      return JourneyDetailItemType.ADAPTER.encodedSizeWithTag(1, value.itemType)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.itemData)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JourneyContentItem value) throws IOException {
      JourneyDetailItemType.ADAPTER.encodeWithTag(writer, 1, value.itemType);
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.itemData);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JourneyContentItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A repeated tag replaces the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.itemType(JourneyDetailItemType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.itemData(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read raw according to its wire type and retained, so it can be
            // re-encoded.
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
    public JourneyContentItem redact(JourneyContentItem value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields, and that includes any unrecognised enum number kept
      // during decoding.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Wraps a repeated list of ItineraryItem messages under tag 1. The constructor stores the list
 * through Internal.immutableCopyOf, newBuilder hands back a list from Internal.copyOf, and the
 * Builder collects entries that build turns into a new instance. The adapter passes each element
 * to ItineraryItem.ADAPTER for sizing, writing, decoding and redaction, so nested items follow the
 * same path as top-level ones.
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
import java.util.List;

import okio.ByteString;

/**
 * Items that join an itinerary item when it takes a value.
 */
public final class RelativeItem extends Message<RelativeItem, RelativeItem.Builder> {
  public static final ProtoAdapter<RelativeItem> ADAPTER = new ProtoAdapter_RelativeItem();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.ItineraryItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItineraryItem> itineraryItems;

  public RelativeItem(List<ItineraryItem> itineraryItems) {
    this(itineraryItems, ByteString.EMPTY);
  }

  public RelativeItem(List<ItineraryItem> itineraryItems, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The field name is passed for the helper's error message; the rest of the class treats the
    // list as never null, calling equals, hashCode and isEmpty on it directly.
    this.itineraryItems = Internal.immutableCopyOf("itineraryItems", itineraryItems);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The Builder gets a list from Internal.copyOf rather than this instance's own field, which
    // build then runs through immutableCopyOf again.
    builder.itineraryItems = Internal.copyOf("itineraryItems", itineraryItems);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RelativeItem)) return false;
    RelativeItem o = (RelativeItem) other;
    return unknownFields().equals(o.unknownFields())
        && itineraryItems.equals(o.itineraryItems);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + itineraryItems.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list prints nothing, giving RelativeItem{}; otherwise the list's own toString
    // follows the key, e.g. RelativeItem{itineraryItems=[...]}.
    if (!itineraryItems.isEmpty()) builder.append(", itineraryItems=").append(itineraryItems);
    return builder.replace(0, 2, "RelativeItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RelativeItem, Builder> {
    public List<ItineraryItem> itineraryItems;

    public Builder() {
      // Starts with an empty mutable list so decode can append to it without a null check.
      itineraryItems = Internal.newMutableList();
    }

    public Builder itineraryItems(List<ItineraryItem> itineraryItems) {
      // Null elements are rejected here; the list itself is stored as given, so changes made to it
      // before build still show up.
      Internal.checkElementsNotNull(itineraryItems);
      this.itineraryItems = itineraryItems;
      return this;
    }

    @Override
    public RelativeItem build() {
      return new RelativeItem(itineraryItems, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RelativeItem extends ProtoAdapter<RelativeItem> {
    ProtoAdapter_RelativeItem() {
      super(FieldEncoding.LENGTH_DELIMITED, RelativeItem.class);
    }

    @Override
    public int encodedSize(RelativeItem value) {
      // asRepeated writes one tag-1 record per element, so the size is each element's tag, length
      // prefix and body summed, plus the unknown bytes; an empty list adds 0.
      return ItineraryItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.itineraryItems)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RelativeItem value) throws IOException {
      ItineraryItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.itineraryItems);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RelativeItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record decodes into one ItineraryItem and is appended, so items keep their
          // order on the wire.
          case 1: builder.itineraryItems.add(ItineraryItem.ADAPTER.decode(reader)); break;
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
    public RelativeItem redact(RelativeItem value) {
      Builder builder = value.newBuilder();
      // Each element is replaced by its redacted form from ItineraryItem.ADAPTER before the
      // unknown bytes are cleared.
      Internal.redactElements(builder.itineraryItems, ItineraryItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

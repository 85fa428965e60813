/*
 * Wraps an ordered list of RelatedJourneyItem messages as a single Wire protobuf message whose
 * only field is repeated tag 1. The message keeps an unmodifiable copy of the list. A Builder
 * works on its own mutable list and copies it again on build. The adapter encodes each journey as
 * its own tag-1 entry. Decoding appends entries in the order read and keeps any other tags as
 * unknown bytes. Nothing is required, so empty input gives an empty list.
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
import java.util.List;

public final class MultiRelatedJourneyItem extends Message<MultiRelatedJourneyItem, MultiRelatedJourneyItem.Builder> {
  public static final ProtoAdapter<MultiRelatedJourneyItem> ADAPTER = new ProtoAdapter_MultiRelatedJourneyItem();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.RelatedJourneyItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RelatedJourneyItem> journeys;

  /**
   * Convenience constructor for a message with no unknown fields.
   */
  public MultiRelatedJourneyItem(List<RelatedJourneyItem> journeys) {
    this(journeys, ByteString.EMPTY);
  }

  public MultiRelatedJourneyItem(List<RelatedJourneyItem> journeys, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // A null list or a null element makes immutableCopyOf throw, so journeys is always a non-null
    // list that cannot be changed through this message.
    this.journeys = Internal.immutableCopyOf("journeys", journeys);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so adding or removing journeys there leaves this message
    // unchanged.
    builder.journeys = Internal.copyOf("journeys", journeys);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiRelatedJourneyItem)) return false;
    MultiRelatedJourneyItem o = (MultiRelatedJourneyItem) other;
    // List equality is order-sensitive, so the same journeys in a different order are not equal.
    return unknownFields().equals(o.unknownFields())
        && journeys.equals(o.journeys);
  }

  @Override
  public int hashCode() {
    // Hash is computed once per instance from the unknown bytes and the list, then reused; 0 marks
    // it as not yet computed.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + journeys.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With an empty list nothing is appended, and the replace on the empty builder yields
    // MultiRelatedJourneyItem{}.
    if (!journeys.isEmpty()) builder.append(", journeys=").append(journeys);
    return builder.replace(0, 2, "MultiRelatedJourneyItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MultiRelatedJourneyItem, Builder> {
    public List<RelatedJourneyItem> journeys;

    public Builder() {
      journeys = Internal.newMutableList();
    }

    public Builder journeys(List<RelatedJourneyItem> journeys) {
      // Only null elements are rejected here; a null list passes and then fails in the constructor
      // when build runs.
      Internal.checkElementsNotNull(journeys);
      // The caller's list is kept by reference until build, which makes an immutable copy.
      this.journeys = journeys;
      return this;
    }

    @Override
    public MultiRelatedJourneyItem build() {
      return new MultiRelatedJourneyItem(journeys, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MultiRelatedJourneyItem extends ProtoAdapter<MultiRelatedJourneyItem> {
    ProtoAdapter_MultiRelatedJourneyItem() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiRelatedJourneyItem.class);
    }

    @Override
    public int encodedSize(MultiRelatedJourneyItem value) {
      // Sums a tag, varint length and encoded body for each journey plus the unknown bytes; an
      // empty list contributes 0.
      return RelatedJourneyItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.journeys)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiRelatedJourneyItem value) throws IOException {
      RelatedJourneyItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.journeys);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiRelatedJourneyItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag-1 occurrence decodes one more journey and appends it in wire order.
          case 1: builder.journeys.add(RelatedJourneyItem.ADAPTER.decode(reader)); break;
          default: {
            // Tags other than 1 are decoded by the raw adapter for their wire type and kept, so
            // re-encoding preserves them.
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
    public MultiRelatedJourneyItem redact(MultiRelatedJourneyItem value) {
      Builder builder = value.newBuilder();
      // Replaces each journey, in the builder's private copy, with RelatedJourneyItem's redacted
      // form before the unknown fields are cleared.
      Internal.redactElements(builder.journeys, RelatedJourneyItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds a section title and an ordered, repeated list of ItineraryItem messages nested under tag
 * 2. The constructor stores an unmodifiable copy of the list. Builder holds a mutable list, which
 * the adapter appends to during decode and which newBuilder() fills with a fresh copy. Encoding
 * writes the title, then one tag 2 entry per item in list order, then unknown fields; redaction
 * recurses into each item through ItineraryItem's own adapter.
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
 * A titled group of itinerary items on a page.
 */
public final class ItinerarySection extends Message<ItinerarySection, ItinerarySection.Builder> {
  public static final ProtoAdapter<ItinerarySection> ADAPTER = new ProtoAdapter_ItinerarySection();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.ItineraryItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItineraryItem> itineraryItems;

  public ItinerarySection(String title, List<ItineraryItem> itineraryItems) {
    this(title, itineraryItems, ByteString.EMPTY);
  }

  public ItinerarySection(String title, List<ItineraryItem> itineraryItems, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    // Copying here means later changes to the builder's or the caller's list do not change this
    // message.
    this.itineraryItems = Internal.immutableCopyOf("itineraryItems", itineraryItems);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    // A mutable copy, so editing the builder's list leaves this message as it was.
    builder.itineraryItems = Internal.copyOf("itineraryItems", itineraryItems);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItinerarySection)) return false;
    ItinerarySection o = (ItinerarySection) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && itineraryItems.equals(o.itineraryItems);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + itineraryItems.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    // An empty item list is left out, just as a null title is.
    if (!itineraryItems.isEmpty()) builder.append(", itineraryItems=").append(itineraryItems);
    return builder.replace(0, 2, "ItinerarySection{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItinerarySection, Builder> {
    public String title;

    public List<ItineraryItem> itineraryItems;

    public Builder() {
      // Starts with an empty mutable list so decode can add items one tag at a time.
      itineraryItems = Internal.newMutableList();
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder itineraryItems(List<ItineraryItem> itineraryItems) {
      // Rejects a list that holds a null element; the list itself is kept, not copied, until build
      // copies it.
      Internal.checkElementsNotNull(itineraryItems);
      this.itineraryItems = itineraryItems;
      return this;
    }

    @Override
    public ItinerarySection build() {
      return new ItinerarySection(title, itineraryItems, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItinerarySection extends ProtoAdapter<ItinerarySection> {
    ProtoAdapter_ItinerarySection() {
      super(FieldEncoding.LENGTH_DELIMITED, ItinerarySection.class);
    }

    @Override
    public int encodedSize(ItinerarySection value) {
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + ItineraryItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.itineraryItems)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItinerarySection value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      ItineraryItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.itineraryItems);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItinerarySection decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag 2 occurrence is one item, appended in arrival order; three occurrences give a
          // three-item list.
          case 2: builder.itineraryItems.add(ItineraryItem.ADAPTER.decode(reader)); break;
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
    public ItinerarySection redact(ItinerarySection value) {
      Builder builder = value.newBuilder();
      // Replaces each item with its redacted form before this section's unknown fields are
      // dropped.
      Internal.redactElements(builder.itineraryItems, ItineraryItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Groups an optional title string (tag 1) with an ordered, repeated list of JourneyImageItem
 * messages (tag 2) as a Wire protobuf message. The constructor stores an unmodifiable copy of the
 * list. newBuilder hands out a separate mutable copy, so builder edits never reach an existing
 * message. The adapter writes the title only when it is set and each image as its own tag-2 entry.
 * Decoding appends images in wire order. No field is required, so an empty input decodes to a
 * message with a null title and an empty list.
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

public final class MultiJourneyImageItem extends Message<MultiJourneyImageItem, MultiJourneyImageItem.Builder> {
  public static final ProtoAdapter<MultiJourneyImageItem> ADAPTER = new ProtoAdapter_MultiJourneyImageItem();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  /**
   * 标题
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * Repeated field: each element is encoded as its own tag-2 entry using JourneyImageItem's
   * adapter.
   */
  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.JourneyImageItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<JourneyImageItem> images;

  public MultiJourneyImageItem(String title, List<JourneyImageItem> images) {
    this(title, images, ByteString.EMPTY);
  }

  public MultiJourneyImageItem(String title, List<JourneyImageItem> images, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    // immutableCopyOf throws on a null list or a null element, so images is never null and cannot
    // be modified through this message.
    this.images = Internal.immutableCopyOf("images", images);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    // copyOf gives the builder its own mutable list, so additions on the builder leave this
    // message's list unchanged.
    builder.images = Internal.copyOf("images", images);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MultiJourneyImageItem)) return false;
    MultiJourneyImageItem o = (MultiJourneyImageItem) other;
    // Internal.equals treats two null titles as equal; the list comparison follows element order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && images.equals(o.images);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null title contributes 0 to the hash, keeping hashCode null-safe for the optional field.
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + images.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    // Null titles and empty lists are left out, so a message with neither prints
    // MultiJourneyImageItem{}.
    if (!images.isEmpty()) builder.append(", images=").append(images);
    return builder.replace(0, 2, "MultiJourneyImageItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<MultiJourneyImageItem, Builder> {
    public String title;

    public List<JourneyImageItem> images;

    public Builder() {
      // Starts with an empty mutable list, so decode can add to it directly without calling images
      // first.
      images = Internal.newMutableList();
    }

    /**
     * 标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder images(List<JourneyImageItem> images) {
      // Rejects null elements but stores the caller's list itself, so changes the caller makes
      // before build still affect the result.
      Internal.checkElementsNotNull(images);
      this.images = images;
      return this;
    }

    @Override
    public MultiJourneyImageItem build() {
      // No required-field check: a builder with nothing set still builds, with a null title and an
      // empty list.
      return new MultiJourneyImageItem(title, images, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_MultiJourneyImageItem extends ProtoAdapter<MultiJourneyImageItem> {
    ProtoAdapter_MultiJourneyImageItem() {
      super(FieldEncoding.LENGTH_DELIMITED, MultiJourneyImageItem.class);
    }

    @Override
    public int encodedSize(MultiJourneyImageItem value) {
      // A null title adds 0 bytes; the repeated adapter sums one tag, length and body per image,
      // so an empty list also adds 0.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + JourneyImageItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.images)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MultiJourneyImageItem value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      JourneyImageItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.images);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MultiJourneyImageItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 occurrence appends one decoded image, keeping their order on the wire.
          case 2: builder.images.add(JourneyImageItem.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are kept as unknown fields by decoding them with the raw adapter
            // for their wire type.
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
    public MultiJourneyImageItem redact(MultiJourneyImageItem value) {
      Builder builder = value.newBuilder();
      // Each image is replaced, in the builder's private copy, by the result of JourneyImageItem's
      // own redact before unknown fields are cleared.
      Internal.redactElements(builder.images, JourneyImageItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

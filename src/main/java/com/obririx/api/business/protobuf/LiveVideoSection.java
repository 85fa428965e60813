/*
 * Groups an optional title with an ordered list of live-video items as a protobuf message, with
 * the Wire adapter that sizes, writes, reads and redacts it. Neither field is required, so build()
 * has no check and does not throw. Items are copied into an unmodifiable list on construction and
 * into a mutable one by newBuilder. Encoding writes the title only when set, then each item as its
 * own length-delimited tag-2 record via LiveVideoItem.ADAPTER, whose decoding throws if an item
 * lacks required fields.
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

public final class LiveVideoSection extends Message<LiveVideoSection, LiveVideoSection.Builder> {
  public static final ProtoAdapter<LiveVideoSection> ADAPTER = new ProtoAdapter_LiveVideoSection();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String title;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.LiveVideoItem#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 2
  )
  public final List<LiveVideoItem> items;

  public LiveVideoSection(String title, List<LiveVideoItem> items) {
    this(title, items, ByteString.EMPTY);
  }

  public LiveVideoSection(String title, List<LiveVideoItem> items, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    // Copies the list so the message stays fixed even if the builder's list changes afterwards.
    this.items = Internal.immutableCopyOf("items", items);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    // A mutable copy, since the message's list is unmodifiable and redact edits the builder's list
    // in place.
    builder.items = Internal.copyOf("items", items);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveVideoSection)) return false;
    LiveVideoSection o = (LiveVideoSection) other;
    // Title goes through Internal.equals because it may be null; items compare element by element
    // in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && items.equals(o.items);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null title contributes 0 before the items hash is folded in with the same multiplier of
      // 37.
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + items.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (!items.isEmpty()) builder.append(", items=").append(items);
    // With a null title and no items nothing is appended, so the result is just
    // LiveVideoSection{}.
    return builder.replace(0, 2, "LiveVideoSection{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LiveVideoSection, Builder> {
    public String title;

    public List<LiveVideoItem> items;

    public Builder() {
      // An empty list at start lets decode append items directly.
      items = Internal.newMutableList();
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder items(List<LiveVideoItem> items) {
      // Rejects a list containing null, then keeps the caller's list as is until build() copies
      // it.
      Internal.checkElementsNotNull(items);
      this.items = items;
      return this;
    }

    @Override
    public LiveVideoSection build() {
      return new LiveVideoSection(title, items, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LiveVideoSection extends ProtoAdapter<LiveVideoSection> {
    ProtoAdapter_LiveVideoSection() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveVideoSection.class);
    }

    @Override
    public int encodedSize(LiveVideoSection value) {
      // Must match encode: the title counts only when non-null, and each item adds its tag, length
      // prefix and body.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + LiveVideoItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.items)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveVideoSection value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      LiveVideoItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveVideoSection decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 record is one item, appended in order; an item that fails its
          // required-field check throws and aborts decoding of the whole section.
          case 2: builder.items.add(LiveVideoItem.ADAPTER.decode(reader)); break;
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
    public LiveVideoSection redact(LiveVideoSection value) {
      Builder builder = value.newBuilder();
      // Replaces each item with its redacted form, which redacts its user and drops the item's
      // unknown fields.
      Internal.redactElements(builder.items, LiveVideoItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

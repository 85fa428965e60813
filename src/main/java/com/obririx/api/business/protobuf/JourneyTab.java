/*
 * Protobuf message pairing an optional string name (tag 1) with a repeated list of
 * JourneyContentItem entries (tag 2), serialized through Wire. The nested adapter decodes bytes
 * into a Builder, setting the name and appending items, and build() turns the items into an
 * immutable list inside the message. encode() writes the name only when present, then every item,
 * then the unknown fields kept from decoding. newBuilder() and redact() copy a message back into a
 * Builder for editing or stripping.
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

public final class JourneyTab extends Message<JourneyTab, JourneyTab.Builder> {
  public static final ProtoAdapter<JourneyTab> ADAPTER = new ProtoAdapter_JourneyTab();

  private static final long serialVersionUID = 0L;

  /**
   * Not read in this class; an absent name stays null rather than becoming this empty string.
   */
  public static final String DEFAULT_NAME = "";

  /**
   * 标签
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * 具体内容
   */
  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.JourneyContentItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<JourneyContentItem> items;

  public JourneyTab(String name, List<JourneyContentItem> items) {
    this(name, items, ByteString.EMPTY);
  }

  public JourneyTab(String name, List<JourneyContentItem> items, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    // The items list becomes an unmodifiable copy, and a null list throws. The name is stored as
    // given and may be null.
    this.items = Internal.immutableCopyOf("items", items);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    // A mutable copy, so Builder edits leave this message's items unchanged.
    builder.items = Internal.copyOf("items", items);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyTab)) return false;
    JourneyTab o = (JourneyTab) other;
    // A null name equals only another null name; items compare element by element in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && items.equals(o.items);
  }

  @Override
  public final int hashCode() {
    // Uses the inherited cache field, where 0 means unset. A null name adds 0 to the running hash,
    // the same as an empty string, whose hash is also 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + items.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (!items.isEmpty()) builder.append(", items=").append(items);
    // Only set parts are printed, with the first ", " replaced by the class name. For example,
    // name "a" with no items gives "JourneyTab{name=a}".
    return builder.replace(0, 2, "JourneyTab{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyTab, Builder> {
    public String name;

    public List<JourneyContentItem> items;

    public Builder() {
      // Starts mutable because decode() appends items directly.
      items = Internal.newMutableList();
    }

    /**
     * 标签
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 具体内容
     */
    public final Builder items(List<JourneyContentItem> items) {
      // Rejects null items. The caller's list is kept by reference until build() copies it.
      Internal.checkElementsNotNull(items);
      this.items = items;
      return this;
    }

    @Override
    public final JourneyTab build() {
      return new JourneyTab(name, items, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyTab extends ProtoAdapter<JourneyTab> {
    ProtoAdapter_JourneyTab() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyTab.class);
    }

    @Override
    public final int encodedSize(JourneyTab value) {
      // Worked size: name "ab" takes one key byte, one length byte and two data bytes, 4 in all.
      // Each item then adds its key, length prefix and body.
      return (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) : 0)
          + JourneyContentItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.items)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, JourneyTab value) throws IOException {
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer,1, value.name);
      JourneyContentItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final JourneyTab decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record goes through the setter, so a later name replaces an earlier one.
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 record appends one item, keeping wire order.
          case 2: builder.items.add(JourneyContentItem.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw by wire type and stored, so encode() writes them
            // back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the message scope opened by beginMessage(); it must precede build().
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final JourneyTab redact(JourneyTab value) {
      // Items are redacted through their own adapter and unknown fields are cleared; the name is
      // kept unchanged.
      Builder builder = value.newBuilder(); Internal.redactElements(builder.items, JourneyContentItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

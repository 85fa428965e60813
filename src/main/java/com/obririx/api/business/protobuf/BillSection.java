/*
 * Groups a title with an ordered list of bill items as an immutable protobuf message, read and
 * written through its nested adapter. The mutable Builder collects the title and items, decode
 * appends one BillItem per tag 2 entry, and build creates the message with any unknown bytes. A
 * null title is omitted everywhere, while the item list is used without null checks in equals,
 * hashCode, toString and the adapter. Redaction reaches into each item through BillItem.ADAPTER
 * and drops the unknown bytes.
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

public final class BillSection extends Message<BillSection, BillSection.Builder> {
  /**
   * Exposed default; an absent title is left null rather than set to this.
   */
  public static final String DEFAULT_TITLE = "";

  public static final ProtoAdapter<BillSection> ADAPTER = new ProtoAdapter_BillSection();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.BillItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BillItem> billItem;

  public BillSection(String title, List<BillItem> billItem) {
    this(title, billItem, ByteString.EMPTY);
  }

  public BillSection(String title, List<BillItem> billItem, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    // Items go through Internal.immutableCopyOf, and the methods below use billItem without a null
    // check.
    this.billItem = Internal.immutableCopyOf("billItem", billItem);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.billItem = Internal.copyOf("billItem", billItem);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BillSection)) return false;
    BillSection o = (BillSection) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && billItem.equals(o.billItem);
  }

  /**
   * Cached like the other messages; with a null title the middle step adds 0, so the result is
   * u*37*37 plus the list's hash, u being the unknown-fields hash.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + billItem.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // A title of Fees and no items gives BillSection{title=Fees}; an empty item list is left out.
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (!billItem.isEmpty()) builder.append(", billItem=").append(billItem);
    return builder.replace(0, 2, "BillSection{").append('}').toString();
  }

  private static final class ProtoAdapter_BillSection extends ProtoAdapter<BillSection> {
    public ProtoAdapter_BillSection() {
      super(FieldEncoding.LENGTH_DELIMITED, BillSection.class);
    }

    @Override
    public int encodedSize(BillSection value) {
      // Must match encode: the title is counted only when non-null, the items through the repeated
      // adapter, then the unknown bytes.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + BillItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.billItem)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BillSection value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      BillItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.billItem);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BillSection decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the title, each tag 2 appends an item in wire order, and
          // other tags are kept as raw unknown data.
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.billItem.add(BillItem.ADAPTER.decode(reader)); break;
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
    public BillSection redact(BillSection value) {
      Builder builder = value.newBuilder();
      // Each item is redacted through BillItem.ADAPTER before the unknown bytes are cleared; the
      // title is kept.
      Internal.redactElements(builder.billItem, BillItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<BillSection, Builder> {
    public String title;

    public List<BillItem> billItem;

    public Builder() {
      // Starts empty and mutable so decode can append items directly.
      billItem = Internal.newMutableList();
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder billItem(List<BillItem> billItem) {
      // Stores the given list object itself, so later changes to it before build reach the
      // message.
      Internal.checkElementsNotNull(billItem);
      this.billItem = billItem;
      return this;
    }

    @Override
    public BillSection build() {
      return new BillSection(title, billItem, super.buildUnknownFields());
    }
  }
}

/*
 * Groups one bill's view data as an immutable protobuf message: a header BillItem, an ordered list
 * of BillSection and a button BillItem. The nested adapter delegates each part to the BillItem and
 * BillSection adapters. It encodes the header, then each section under its own tag, then the
 * button, then unknown bytes. Decode appends sections in the order read. Redact recurses into
 * every nested message before dropping unknown bytes.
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
 * One bill: a header (name and amount), its sections and a button that leads on.
 */
public final class BillDetail extends Message<BillDetail, BillDetail.Builder> {
  public static final ProtoAdapter<BillDetail> ADAPTER = new ProtoAdapter_BillDetail();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.BillItem#ADAPTER"
  )
  public final BillItem header;

  /**
   * Repeated field: each section is a separate tag 2 entry in list order. Decode starts from the
   * builder's empty list, so a decoded message has a list, empty when no tag 2 appeared.
   */
  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.BillSection#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<BillSection> billSections;

  @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.BillItem#ADAPTER"
  )
  public final BillItem button;

  public BillDetail(BillItem header, List<BillSection> billSections, BillItem button) {
    this(header, billSections, button, ByteString.EMPTY);
  }

  public BillDetail(BillItem header, List<BillSection> billSections, BillItem button, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.header = header;
    // Stores an immutable copy, so later changes to the passed list do not reach the message.
    this.billSections = Internal.immutableCopyOf("billSections", billSections);
    this.button = button;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.header = header;
    // The builder gets its own mutable copy, so adding to it or redacting it leaves this message
    // untouched.
    builder.billSections = Internal.copyOf("billSections", billSections);
    builder.button = button;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BillDetail)) return false;
    BillDetail o = (BillDetail) other;
    // The lists are compared element by element in order, so the same sections in another order
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(header, o.header)
        && billSections.equals(o.billSections)
        && Internal.equals(button, o.button);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (header != null ? header.hashCode() : 0);
      // Hashes the list with no null check, relying on it being set by the constructor.
      result = result * 37 + billSections.hashCode();
      result = result * 37 + (button != null ? button.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (header != null) builder.append(", header=").append(header);
    // An empty list is left out, so a message with only a header prints as BillDetail{header=...}.
    if (!billSections.isEmpty()) builder.append(", billSections=").append(billSections);
    if (button != null) builder.append(", button=").append(button);
    return builder.replace(0, 2, "BillDetail{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BillDetail, Builder> {
    public BillItem header;

    public List<BillSection> billSections;

    public BillItem button;

    public Builder() {
      // Starts with an empty mutable list so decode can append sections without calling the
      // setter.
      billSections = Internal.newMutableList();
    }

    public Builder header(BillItem header) {
      this.header = header;
      return this;
    }

    public Builder billSections(List<BillSection> billSections) {
      // Rejects a list with null elements but stores the caller's list itself. Edits the caller
      // makes before build() are therefore seen, and the constructor then copies it.
      Internal.checkElementsNotNull(billSections);
      this.billSections = billSections;
      return this;
    }

    public Builder button(BillItem button) {
      this.button = button;
      return this;
    }

    @Override
    public BillDetail build() {
      return new BillDetail(header, billSections, button, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BillDetail extends ProtoAdapter<BillDetail> {
    ProtoAdapter_BillDetail() {
      super(FieldEncoding.LENGTH_DELIMITED, BillDetail.class);
    }

    @Override
    public int encodedSize(BillDetail value) {
      // The repeated adapter sums each section's size with its own tag. An empty list adds 0, just
      // as encode then writes nothing for tag 2.
      return (value.header != null ? BillItem.ADAPTER.encodedSizeWithTag(1, value.header) : 0)
          + BillSection.ADAPTER.asRepeated().encodedSizeWithTag(2, value.billSections)
          + (value.button != null ? BillItem.ADAPTER.encodedSizeWithTag(3, value.button) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BillDetail value) throws IOException {
      if (value.header != null) BillItem.ADAPTER.encodeWithTag(writer, 1, value.header);
      BillSection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.billSections);
      if (value.button != null) BillItem.ADAPTER.encodeWithTag(writer, 3, value.button);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BillDetail decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.header(BillItem.ADAPTER.decode(reader)); break;
          // Each tag 2 occurrence adds one section, so two entries in the bytes give a list of two
          // in that order.
          case 2: builder.billSections.add(BillSection.ADAPTER.decode(reader)); break;
          case 3: builder.button(BillItem.ADAPTER.decode(reader)); break;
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
    public BillDetail redact(BillDetail value) {
      Builder builder = value.newBuilder();
      // Nested messages are redacted through their own adapters. The list is redacted element by
      // element in the builder's copy before unknown bytes are cleared.
      if (builder.header != null) builder.header = BillItem.ADAPTER.redact(builder.header);
      Internal.redactElements(builder.billSections, BillSection.ADAPTER);
      if (builder.button != null) builder.button = BillItem.ADAPTER.redact(builder.button);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

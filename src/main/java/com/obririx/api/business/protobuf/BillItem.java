/*
 * Carries one bill line of four optional fields (two texts, a flag and a link text) and converts
 * it to and from protobuf bytes through Wire. The nested Builder gathers field values, and build()
 * turns them into the immutable message; newBuilder() goes the other way and carries unknown
 * fields along. ADAPTER does the byte work: decode fills a Builder tag by tag, while encode and
 * encodedSize walk the same four tags and skip null fields. equals, hashCode and toString treat a
 * null field as absent.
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

import okio.ByteString;

/**
 * A name and value line of a bill; actionUrl is set where the line leads on.
 */
public final class BillItem extends Message<BillItem, BillItem.Builder> {
  public static final ProtoAdapter<BillItem> ADAPTER = new ProtoAdapter_BillItem();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructors: a field passed as null stays null
   * and is left out of the encoding.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_VALUE = "";

  public static final Boolean DEFAULT_HIGHLIGHT = false;

  public static final String DEFAULT_ACTIONURL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean highlight;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  public BillItem(String name, String value, Boolean highlight, String actionUrl) {
    this(name, value, highlight, actionUrl, ByteString.EMPTY);
  }

  public BillItem(String name, String value, Boolean highlight, String actionUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.value = value;
    this.highlight = highlight;
    this.actionUrl = actionUrl;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.value = value;
    builder.highlight = highlight;
    builder.actionUrl = actionUrl;
    // Unknown fields are copied across so that a message rebuilt from this builder re-encodes them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BillItem)) return false;
    BillItem o = (BillItem) other;
    // Unknown fields count toward equality, so two items with the same four fields but different
    // unread tags are unequal; Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(value, o.value)
        && Internal.equals(highlight, o.highlight)
        && Internal.equals(actionUrl, o.actionUrl);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // hash that really comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      result = result * 37 + (highlight != null ? highlight.hashCode() : 0);
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (value != null) builder.append(", value=").append(value);
    if (highlight != null) builder.append(", highlight=").append(highlight);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first one for the
    // prefix: name "Tea" alone gives "BillItem{name=Tea}". With every field null the builder is
    // empty, the replace just inserts the prefix, and the result is "BillItem{}".
    return builder.replace(0, 2, "BillItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<BillItem, Builder> {
    public String name;

    public String value;

    public Boolean highlight;

    public String actionUrl;

    public Builder() {
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder value(String value) {
      this.value = value;
      return this;
    }

    public Builder highlight(Boolean highlight) {
      this.highlight = highlight;
      return this;
    }

    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    @Override
    public BillItem build() {
      return new BillItem(name, value, highlight, actionUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_BillItem extends ProtoAdapter<BillItem> {
    ProtoAdapter_BillItem() {
      super(FieldEncoding.LENGTH_DELIMITED, BillItem.class);
    }

    @Override
    public int encodedSize(BillItem value) {
      // This must agree with encode field for field, or an enclosing message would write a wrong
      // length prefix. For example, name "ab" alone costs 1 key byte + 1 length byte + 2 data
      // bytes = 4, and highlight true adds 1 key byte + 1 value byte, giving 6.
      return (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) : 0)
          + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.value) : 0)
          + (value.highlight != null ? ProtoAdapter.BOOL.encodedSizeWithTag(3, value.highlight) : 0)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BillItem value) throws IOException {
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      if (value.value != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value);
      if (value.highlight != null) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.highlight);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
      // Unknown fields go after the known ones, so tags this class cannot read survive a decode
      // and encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BillItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes end. A tag that appears twice keeps its last
      // value, because each case overwrites the builder field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.highlight(ProtoAdapter.BOOL.decode(reader)); break;
          case 4: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is read raw according to its wire type and kept as an unknown field
            // rather than dropped.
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
    public BillItem redact(BillItem value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; all four known fields pass through unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

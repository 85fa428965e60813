/*
 * Describes a named service with an address and a list of ContentItem messages, encoded with Wire.
 * The Builder starts with an empty mutable list, and decode appends one entry to it for each tag-3
 * field. build passes that list through Internal.immutableCopyOf into the message. encode writes
 * name, address, every list element under tag 3, and then the unknown fields kept from decode.
 * redact also runs each ContentItem through that type's own adapter.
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

/**
 * 服务项
 */
public final class ServiceItem extends Message<ServiceItem, ServiceItem.Builder> {
  public static final ProtoAdapter<ServiceItem> ADAPTER = new ProtoAdapter_ServiceItem();

  private static final long serialVersionUID = 0L;

  /**
   * Neither default is applied here: a missing name or address stays null, and toString, encode
   * and encodedSize then skip it.
   */
  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_ADDRESS = "";

  /**
   * 项目名称
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address;

  /**
   * 内容项列表
   */
  @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.ContentItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ContentItem> contentItems;

  public ServiceItem(String name, String address, List<ContentItem> contentItems) {
    this(name, address, contentItems, ByteString.EMPTY);
  }

  public ServiceItem(String name, String address, List<ContentItem> contentItems,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    this.address = address;
    // equals, hashCode and toString call methods on this list without a null check, so the list
    // given here must not be null; the builder's list starts empty, which covers build and decode.
    this.contentItems = Internal.immutableCopyOf("contentItems", contentItems);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.address = address;
    // The builder receives a list from Internal.copyOf rather than the message's own field, and
    // redact then edits that list in place.
    builder.contentItems = Internal.copyOf("contentItems", contentItems);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServiceItem)) return false;
    ServiceItem o = (ServiceItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(name, o.name)
        && Internal.equals(address, o.address)
        && contentItems.equals(o.contentItems);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      // The list hash follows element order, so the same items in another order give a different
      // hash, in line with equals.
      result = result * 37 + contentItems.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (name != null) builder.append(", name=").append(name);
    if (address != null) builder.append(", address=").append(address);
    // An empty list is left out of the text, just as a null name or address is.
    if (!contentItems.isEmpty()) builder.append(", contentItems=").append(contentItems);
    return builder.replace(0, 2, "ServiceItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ServiceItem, Builder> {
    public String name;

    public String address;

    public List<ContentItem> contentItems;

    public Builder() {
      // Starting with an empty list lets decode call add directly and lets build run when no items
      // were set.
      contentItems = Internal.newMutableList();
    }

    /**
     * 项目名称
     */
    public final Builder name(String name) {
      this.name = name;
      return this;
    }

    public final Builder address(String address) {
      this.address = address;
      return this;
    }

    /**
     * 内容项列表
     */
    public final Builder contentItems(List<ContentItem> contentItems) {
      // A list holding a null element is rejected before it is stored; the list object itself is
      // assigned as given.
      Internal.checkElementsNotNull(contentItems);
      this.contentItems = contentItems;
      return this;
    }

    @Override
    public final ServiceItem build() {
      return new ServiceItem(name, address, contentItems, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ServiceItem extends ProtoAdapter<ServiceItem> {
    ProtoAdapter_ServiceItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ServiceItem.class);
    }

    @Override
    public final int encodedSize(ServiceItem value) {
      return (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) : 0)
          + (value.address != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.address) : 0)
          + ContentItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.contentItems)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, ServiceItem value) throws IOException {
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      if (value.address != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.address);
      ContentItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.contentItems);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final ServiceItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.address(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-3 field decodes one ContentItem and appends it, so the order on the wire
          // becomes the list order.
          case 3: builder.contentItems.add(ContentItem.ADAPTER.decode(reader)); break;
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
    public final ServiceItem redact(ServiceItem value) {
      Builder builder = value.newBuilder();
      // Element redaction runs before build, so the new message holds the redacted items; this
      // message's unknown fields are dropped as well.
      Internal.redactElements(builder.contentItems, ContentItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

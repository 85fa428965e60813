/*
 * Holds a list of FilterItem messages under field tag 1 and converts it to and from the protobuf
 * wire format. The nested adapter reads each tag-1 record as one element and appends it to a
 * Builder. It keeps any other tag as an unknown field, then builds the immutable message. Encoding
 * writes the items and then those unknown bytes back. Builder and newBuilder let callers copy a
 * message, change its list and build a new one.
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

public final class FilterItemListResponse extends Message<FilterItemListResponse, FilterItemListResponse.Builder> {
  public static final ProtoAdapter<FilterItemListResponse> ADAPTER = new ProtoAdapter_FilterItemListResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.FilterItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FilterItem> items;

  /**
   * Callers with no unknown fields to carry use this constructor, which passes an empty byte
   * string.
   */
  public FilterItemListResponse(List<FilterItem> items) {
    this(items, ByteString.EMPTY);
  }

  public FilterItemListResponse(List<FilterItem> items, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Stores an immutable copy, so later changes to the caller's list or to a builder's list don't
    // alter this message.
    this.items = Internal.immutableCopyOf("items", items);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own copy of the list, so adding to builder.items leaves this message's
    // list as it was.
    builder.items = Internal.copyOf("items", items);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FilterItemListResponse)) return false;
    FilterItemListResponse o = (FilterItemListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && items.equals(o.items);
  }

  @Override
  public final int hashCode() {
    // hashCode is an inherited cache field that holds 0 until the first call. A result that itself
    // works out to 0 is recomputed on each call and gives the same value each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + items.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (!items.isEmpty()) builder.append(", items=").append(items);
    // The leading ", " of the first field is swapped for the class name. With an empty list the
    // builder is empty and the result is "FilterItemListResponse{}".
    return builder.replace(0, 2, "FilterItemListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FilterItemListResponse, Builder> {
    public List<FilterItem> items;

    public Builder() {
      this.items = Internal.newMutableList();
    }

    public final Builder items(List<FilterItem> items) {
      // Rejects a list holding a null element. The list is stored as given, and build copies it.
      Internal.checkElementsNotNull(items);
      this.items = items;
      return this;
    }

    @Override
    public final FilterItemListResponse build() {
      return new FilterItemListResponse(items, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FilterItemListResponse extends ProtoAdapter<FilterItemListResponse> {
    ProtoAdapter_FilterItemListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, FilterItemListResponse.class);
    }

    @Override
    public final int encodedSize(FilterItemListResponse value) {
      // Must agree with what encode writes. Each item is counted with its own tag-1 key and length
      // prefix, then the kept unknown bytes are added.
      return FilterItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, FilterItemListResponse value) throws IOException {
      FilterItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final FilterItemListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, whose bounds come from the beginMessage
      // token.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated field arrives as separate tag-1 records, so each one adds a single element,
          // in wire order.
          case 1: builder.items.add(FilterItem.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The unknown field is read by its wire type and kept, so re-encoding the message
            // writes it back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final FilterItemListResponse redact(FilterItemListResponse value) {
      Builder builder = value.newBuilder();
      // Each item is replaced by its redacted form, and unknown fields are dropped after this
      // step.
      Internal.redactElements(builder.items, FilterItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

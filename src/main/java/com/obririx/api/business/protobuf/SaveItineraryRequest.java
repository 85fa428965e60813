/*
 * Immutable Wire protobuf message carrying an optional order number, an optional template id and
 * an ordered list of ItineraryDataItem entries. The Builder collects values. The constructor
 * stores an unmodifiable copy of the list, while newBuilder hands out a mutable copy, so edits
 * never reach an existing message. The adapter writes only the fields that are set, writes one
 * tag-3 record per list element, and then writes the preserved unknown bytes. Decoding appends
 * each tag-3 record to the builder's list in input order. Nothing is required, so build() accepts
 * any combination, including all fields absent.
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

public final class SaveItineraryRequest extends Message<SaveItineraryRequest, SaveItineraryRequest.Builder> {
  public static final ProtoAdapter<SaveItineraryRequest> ADAPTER = new ProtoAdapter_SaveItineraryRequest();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_ORDERNO = "";

  public static final Integer DEFAULT_TEMPLATEID = 0;

  /**
   * Optional, so null means absent. It is skipped when encoding, omitted from toString, and counts
   * as 0 in hashCode.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String orderNo;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer templateId;

  /**
   * Repeated field. The message never holds null here, because both the constructor and the
   * builder start from a list.
   */
  @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.ItineraryDataItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItineraryDataItem> itineraryDataItems;

  public SaveItineraryRequest(String orderNo, Integer templateId, List<ItineraryDataItem> itineraryDataItems) {
    this(orderNo, templateId, itineraryDataItems, ByteString.EMPTY);
  }

  public SaveItineraryRequest(String orderNo, Integer templateId, List<ItineraryDataItem> itineraryDataItems, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.orderNo = orderNo;
    this.templateId = templateId;
    // The message keeps its own unmodifiable copy, so changes the caller later makes to the passed
    // list do not alter this message.
    this.itineraryDataItems = Internal.immutableCopyOf("itineraryDataItems", itineraryDataItems);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.orderNo = orderNo;
    builder.templateId = templateId;
    // The builder gets a fresh mutable copy, so adding items through the builder leaves this
    // message's list unchanged.
    builder.itineraryDataItems = Internal.copyOf("itineraryDataItems", itineraryDataItems);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SaveItineraryRequest)) return false;
    SaveItineraryRequest o = (SaveItineraryRequest) other;
    // Internal.equals treats two nulls as equal, so two requests that both lack orderNo still
    // compare equal. The list is compared element by element in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(orderNo, o.orderNo)
        && Internal.equals(templateId, o.templateId)
        && itineraryDataItems.equals(o.itineraryDataItems);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null field contributes 0, so a missing orderNo and a missing templateId both leave the
      // running total multiplied by 37 with nothing added.
      result = result * 37 + (orderNo != null ? orderNo.hashCode() : 0);
      result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
      result = result * 37 + itineraryDataItems.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // Only fields that are set appear. With all of them empty, the buffer is blank and replace
    // still yields "SaveItineraryRequest{}".
    if (orderNo != null) builder.append(", orderNo=").append(orderNo);
    if (templateId != null) builder.append(", templateId=").append(templateId);
    if (!itineraryDataItems.isEmpty()) builder.append(", itineraryDataItems=").append(itineraryDataItems);
    return builder.replace(0, 2, "SaveItineraryRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SaveItineraryRequest, Builder> {
    public String orderNo;

    public Integer templateId;

    public List<ItineraryDataItem> itineraryDataItems;

    public Builder() {
      // Starts with an empty mutable list, so the decoder can add items directly without setting
      // the field first.
      itineraryDataItems = Internal.newMutableList();
    }

    public final Builder orderNo(String orderNo) {
      this.orderNo = orderNo;
      return this;
    }

    public final Builder templateId(Integer templateId) {
      this.templateId = templateId;
      return this;
    }

    public final Builder itineraryDataItems(List<ItineraryDataItem> itineraryDataItems) {
      // Rejects a list that contains null elements before storing it. The builder keeps the
      // caller's list itself, not a copy.
      Internal.checkElementsNotNull(itineraryDataItems);
      this.itineraryDataItems = itineraryDataItems;
      return this;
    }

    @Override
    public final SaveItineraryRequest build() {
      // No field is required, so this never throws for missing values. The constructor copies the
      // list at this point.
      return new SaveItineraryRequest(orderNo, templateId, itineraryDataItems, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SaveItineraryRequest extends ProtoAdapter<SaveItineraryRequest> {
    ProtoAdapter_SaveItineraryRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, SaveItineraryRequest.class);
    }

    @Override
    public final int encodedSize(SaveItineraryRequest value) {
      // Absent optional fields add 0 bytes, and an empty list adds 0 as well, so an all-empty
      // request costs only its unknown bytes.
      return (value.orderNo != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo) : 0)
          + (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.templateId) : 0)
          + ItineraryDataItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.itineraryDataItems)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, SaveItineraryRequest value) throws IOException {
      if (value.orderNo != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
      if (value.templateId != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.templateId);
      // Each element is written as its own tag-3 record, in list order. An empty list writes
      // nothing.
      ItineraryDataItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.itineraryDataItems);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final SaveItineraryRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag reports the end of this message with -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.orderNo(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.templateId(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-3 record appends one element, so three records in the input produce a list of
          // three, in the order they arrived.
          case 3: builder.itineraryDataItems.add(ItineraryDataItem.ADAPTER.decode(reader)); break;
          // Unrecognized tags are stored raw with their encoding, so that re-encoding reproduces
          // them.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public final SaveItineraryRequest redact(SaveItineraryRequest value) {
      Builder builder = value.newBuilder();
      // Redacts each list element in place on the builder's private copy. orderNo and templateId
      // are kept, and unknown fields are dropped.
      Internal.redactElements(builder.itineraryDataItems, ItineraryDataItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

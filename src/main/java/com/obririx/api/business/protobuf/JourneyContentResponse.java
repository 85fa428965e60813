/*
 * Defines a Wire message with three optional numeric ids and a repeated list of ItineraryDataItem
 * messages, plus a nested Builder and a private adapter. No field is required, so build() never
 * throws for a missing value. Absent ids stay null, while the list starts empty in the Builder.
 * Encoding writes each id that is present under tags 1 to 3, then one tag-4 entry per list
 * element, then the unknown bytes; decoding appends each tag-4 element in the order it arrives.
 * Redaction drops unknown fields and passes each list element through the element adapter's
 * redaction.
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
 * 行程正文返回数据
 */
public final class JourneyContentResponse extends Message<JourneyContentResponse, JourneyContentResponse.Builder> {
  public static final ProtoAdapter<JourneyContentResponse> ADAPTER = new ProtoAdapter_JourneyContentResponse();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ constants are not applied by build() or decode, so an absent field stays null
   * rather than taking 0.
   */
  public static final Long DEFAULT_JOURNEYID = 0L;

  public static final Integer DEFAULT_PRICEID = 0;

  public static final Integer DEFAULT_TEMPLATEID = 0;

  /**
   * 行程ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long journeyId;

  /**
   * 价格ID
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer priceId;

  /**
   * 行程模板ID
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer templateId;

  /**
   * Repeated field: each element is written as its own tag-4 entry, and decoding appends the
   * entries in the order it reads them.
   */
  @WireField(
      tag = 4,
      adapter = "com.obririx.api.business.protobuf.ItineraryDataItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItineraryDataItem> itineraryDataItems;

  public JourneyContentResponse(Long journeyId, Integer priceId, Integer templateId,
      List<ItineraryDataItem> itineraryDataItems) {
    this(journeyId, priceId, templateId, itineraryDataItems, ByteString.EMPTY);
  }

  public JourneyContentResponse(Long journeyId, Integer priceId, Integer templateId,
      List<ItineraryDataItem> itineraryDataItems, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.journeyId = journeyId;
    this.priceId = priceId;
    this.templateId = templateId;
    // The list goes through Internal.immutableCopyOf, while the scalar ids are stored exactly as
    // given and may be null.
    this.itineraryDataItems = Internal.immutableCopyOf("itineraryDataItems", itineraryDataItems);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.journeyId = journeyId;
    builder.priceId = priceId;
    builder.templateId = templateId;
    // The list goes through Internal.copyOf because the builder's list must accept add calls, such
    // as the ones decode makes.
    builder.itineraryDataItems = Internal.copyOf("itineraryDataItems", itineraryDataItems);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyContentResponse)) return false;
    JourneyContentResponse o = (JourneyContentResponse) other;
    // The ids use Internal.equals because they may be null. The lists compare element by element,
    // in order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(journeyId, o.journeyId)
        && Internal.equals(priceId, o.priceId)
        && Internal.equals(templateId, o.templateId)
        && this.itineraryDataItems.equals(o.itineraryDataItems);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null id contributes 0 to the hash. For example, with an unknown-field hash of 0,
      // journeyId null and priceId 5, the steps give 0, then 0*37+5 = 5, then 5*37 = 185 for a
      // null templateId, and the list hash is added last.
      result = result * 37 + (journeyId != null ? journeyId.hashCode() : 0);
      result = result * 37 + (priceId != null ? priceId.hashCode() : 0);
      result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
      result = result * 37 + this.itineraryDataItems.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (journeyId != null) builder.append(", journeyId=").append(journeyId);
    if (priceId != null) builder.append(", priceId=").append(priceId);
    if (templateId != null) builder.append(", templateId=").append(templateId);
    // Absent ids and an empty list are left out. With nothing set, the builder is empty and
    // replace(0, 2, ...) clamps to its length, giving "JourneyContentResponse{}".
    if (!itineraryDataItems.isEmpty()) builder.append(", itineraryDataItems=").append(itineraryDataItems);
    return builder.replace(0, 2, "JourneyContentResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyContentResponse, Builder> {
    public Long journeyId;

    public Integer priceId;

    public Integer templateId;

    /**
     * The list starts as an empty mutable list, so decode can add to it directly.
     */
    public List<ItineraryDataItem> itineraryDataItems = Internal.newMutableList();

    public Builder() {
    }

    
    /**
     * 行程ID
     */
    public Builder journeyId(Long journeyId) {
      this.journeyId = journeyId;
      return this;
    }

    
    /**
     * 价格ID
     */
    public Builder priceId(Integer priceId) {
      this.priceId = priceId;
      return this;
    }

    
    /**
     * 行程模板ID
     */
    public Builder templateId(Integer templateId) {
      this.templateId = templateId;
      return this;
    }

    public Builder itineraryDataItems(List<ItineraryDataItem> itineraryDataItems) {
      // Rejects null elements, then keeps the caller's list itself, so later appends to
      // builder.itineraryDataItems go into that list.
      Internal.checkElementsNotNull(itineraryDataItems);
      this.itineraryDataItems = itineraryDataItems;
      return this;
    }

    @Override
    public JourneyContentResponse build() {
      // Nothing is required, so build() passes every field through, with unset ids as null.
      return new JourneyContentResponse(journeyId, priceId, templateId, itineraryDataItems, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyContentResponse extends ProtoAdapter<JourneyContentResponse> {
    ProtoAdapter_JourneyContentResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyContentResponse.class);
    }

    @Override
    public int encodedSize(JourneyContentResponse value) {
      // Absent ids cost nothing. INT32 writes a negative value as a 10-byte varint, so a priceId
      // of -1 adds 1 key byte plus 10.
      return (value.journeyId != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.journeyId) : 0)
          + (value.priceId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.priceId) : 0)
          + (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.templateId) : 0)
          + ItineraryDataItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.itineraryDataItems)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JourneyContentResponse value) throws IOException {
      // A null id is skipped entirely, so a decoder sees it as absent, not as 0.
      if (value.journeyId != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.journeyId);
      if (value.priceId != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.priceId);
      if (value.templateId != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.templateId);
      ItineraryDataItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.itineraryDataItems);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JourneyContentResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1. A scalar tag that repeats keeps its last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.journeyId(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.priceId(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.templateId(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-4 entry is one element, added to the end of the builder's list.
          case 4: builder.itineraryDataItems.add(ItineraryDataItem.ADAPTER.decode(reader)); break;
          default: {
            // Unknown tags are kept raw according to their wire type, so they can be re-encoded.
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
    public JourneyContentResponse redact(JourneyContentResponse value) {
      Builder builder = value.newBuilder();
      // Each list element is replaced by its own adapter's redacted form before the unknown fields
      // are cleared. The three ids are kept as they are.
      Internal.redactElements(builder.itineraryDataItems, ItineraryDataItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Defines an immutable protobuf message, built with the Wire library, that carries a journey ID,
 * price, template, day and schedule IDs, and a repeated list of itinerary items to be saved.
 * Callers fill a Builder and call build(), which passes the builder's list to the constructor,
 * where it is copied into an unmodifiable list; newBuilder() goes the other way with a mutable
 * copy. The nested adapter turns instances into wire bytes and back, writing only non-null
 * scalars, and keeps unrecognised tags in unknownFields so they survive a decode and re-encode.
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
 * 保存行程内容的请求
 */
public final class SaveJourneyContentRequest extends Message<SaveJourneyContentRequest, SaveJourneyContentRequest.Builder> {
  /**
   * Shared codec for this message; the tags it switches on must match the WireField annotations
   * below, so a tag change has to be made in both places.
   */
  public static final ProtoAdapter<SaveJourneyContentRequest> ADAPTER = new ProtoAdapter_SaveJourneyContentRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Decode never writes these constants into the message: a field absent from the input stays
   * null, not 0.
   */
  public static final Long DEFAULT_JOURNEYID = 0L;

  public static final Integer DEFAULT_PRICEID = 0;

  public static final Integer DEFAULT_TEMPLATEID = 0;

  public static final Integer DEFAULT_DAYID = 0;

  public static final Integer DEFAULT_SCHEDULEID = 0;

  /**
   * 行程的ID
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
   * 模板ID
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer templateId;

  /**
   * 行程内容
   */
  @WireField(
      tag = 4,
      adapter = "com.obririx.api.business.protobuf.ItineraryDataItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItineraryDataItem> itineraryDataItems;

  /**
   * 天的ID
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer dayId;

  /**
   * 档期ID
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer scheduleId;

  public SaveJourneyContentRequest(Long journeyId, Integer priceId, Integer templateId, List<ItineraryDataItem> itineraryDataItems, Integer dayId, Integer scheduleId) {
    this(journeyId, priceId, templateId, itineraryDataItems, dayId, scheduleId, ByteString.EMPTY);
  }

  public SaveJourneyContentRequest(Long journeyId, Integer priceId, Integer templateId, List<ItineraryDataItem> itineraryDataItems, Integer dayId, Integer scheduleId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.journeyId = journeyId;
    this.priceId = priceId;
    this.templateId = templateId;
    // Stores an unmodifiable copy, so later changes to the list passed in, such as the builder's
    // own list, cannot alter this message.
    this.itineraryDataItems = Internal.immutableCopyOf("itineraryDataItems", itineraryDataItems);
    this.dayId = dayId;
    this.scheduleId = scheduleId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.journeyId = journeyId;
    builder.priceId = priceId;
    builder.templateId = templateId;
    // Gives the builder its own mutable copy, so adding items through the builder leaves this
    // message's list unchanged.
    builder.itineraryDataItems = Internal.copyOf("itineraryDataItems", itineraryDataItems);
    builder.dayId = dayId;
    builder.scheduleId = scheduleId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SaveJourneyContentRequest)) return false;
    SaveJourneyContentRequest o = (SaveJourneyContentRequest) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different extra wire tags are not equal; the list uses equals directly, while the nullable
    // scalars go through Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(journeyId, o.journeyId)
        && Internal.equals(priceId, o.priceId)
        && Internal.equals(templateId, o.templateId)
        && itineraryDataItems.equals(o.itineraryDataItems)
        && Internal.equals(dayId, o.dayId)
        && Internal.equals(scheduleId, o.scheduleId);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose real hash is 0 is recomputed on every call; each step multiplies by 37 and
    // adds the next field's hash, with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (journeyId != null ? journeyId.hashCode() : 0);
      result = result * 37 + (priceId != null ? priceId.hashCode() : 0);
      result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
      result = result * 37 + itineraryDataItems.hashCode();
      result = result * 37 + (dayId != null ? dayId.hashCode() : 0);
      result = result * 37 + (scheduleId != null ? scheduleId.hashCode() : 0);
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
    if (!itineraryDataItems.isEmpty()) builder.append(", itineraryDataItems=").append(itineraryDataItems);
    if (dayId != null) builder.append(", dayId=").append(dayId);
    if (scheduleId != null) builder.append(", scheduleId=").append(scheduleId);
    // Every part starts with ", ", so replacing the first two characters swaps that leading
    // separator for the class name: only journeyId=7 gives
    // "SaveJourneyContentRequest{journeyId=7}", and with nothing set the empty buffer becomes
    // "SaveJourneyContentRequest{}".
    return builder.replace(0, 2, "SaveJourneyContentRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SaveJourneyContentRequest, Builder> {
    public Long journeyId;

    public Integer priceId;

    public Integer templateId;

    public List<ItineraryDataItem> itineraryDataItems;

    public Integer dayId;

    public Integer scheduleId;

    public Builder() {
      // Starts with an empty mutable list because decode appends items one by one straight into
      // this field.
      itineraryDataItems = Internal.newMutableList();
    }

    /**
     * 行程的ID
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
     * 模板ID
     */
    public Builder templateId(Integer templateId) {
      this.templateId = templateId;
      return this;
    }

    /**
     * 行程内容
     */
    public Builder itineraryDataItems(List<ItineraryDataItem> itineraryDataItems) {
      // Rejects null elements but keeps the caller's list object itself; the copy is made only
      // when build() runs the message constructor.
      Internal.checkElementsNotNull(itineraryDataItems);
      this.itineraryDataItems = itineraryDataItems;
      return this;
    }

    /**
     * 天的ID
     */
    public Builder dayId(Integer dayId) {
      this.dayId = dayId;
      return this;
    }

    /**
     * 档期ID
     */
    public Builder scheduleId(Integer scheduleId) {
      this.scheduleId = scheduleId;
      return this;
    }

    @Override
    public SaveJourneyContentRequest build() {
      // Each call creates a new message from the current builder state, so the builder can be
      // changed and reused afterwards.
      return new SaveJourneyContentRequest(journeyId, priceId, templateId, itineraryDataItems, dayId, scheduleId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SaveJourneyContentRequest extends ProtoAdapter<SaveJourneyContentRequest> {
    ProtoAdapter_SaveJourneyContentRequest() {
      // LENGTH_DELIMITED means an instance nested inside another message is written as a
      // length-prefixed block of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, SaveJourneyContentRequest.class);
    }

    @Override
    public int encodedSize(SaveJourneyContentRequest value) {
      // Must agree with encode byte for byte: null scalars and an empty item list add 0, each list
      // item adds its own tag and size, and the raw unknown-field bytes are added last.
      return (value.journeyId != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.journeyId) : 0)
          + (value.priceId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.priceId) : 0)
          + (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.templateId) : 0)
          + ItineraryDataItem.ADAPTER.asRepeated().encodedSizeWithTag(4, value.itineraryDataItems)
          + (value.dayId != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.dayId) : 0)
          + (value.scheduleId != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.scheduleId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SaveJourneyContentRequest value) throws IOException {
      if (value.journeyId != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.journeyId);
      if (value.priceId != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.priceId);
      if (value.templateId != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.templateId);
      // Writes one tag-4 record per item in list order, and nothing for an empty list; unknown
      // fields are then copied back unchanged after the known ones.
      ItineraryDataItem.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.itineraryDataItems);
      if (value.dayId != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.dayId);
      if (value.scheduleId != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.scheduleId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SaveJourneyContentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes; if a scalar tag appears twice, the
      // later value overwrites the earlier one, while each tag 4 appends another item.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.journeyId(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.priceId(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.templateId(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.itineraryDataItems.add(ItineraryDataItem.ADAPTER.decode(reader)); break;
          case 5: builder.dayId(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.scheduleId(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and kept on the
            // builder, so re-encoding the result writes them out again instead of losing them.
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
    public SaveJourneyContentRequest redact(SaveJourneyContentRequest value) {
      Builder builder = value.newBuilder();
      // Each nested item is redacted through its own adapter and unknown fields are dropped, while
      // the scalar IDs are kept as they are.
      Internal.redactElements(builder.itineraryDataItems, ItineraryDataItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

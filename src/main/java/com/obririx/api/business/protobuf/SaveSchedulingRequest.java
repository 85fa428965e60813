/*
 * Holds a save request with two optional 32-bit ids and an ordered list of ItineraryDataItem
 * messages, and converts it to and from the protobuf wire format. A built message is immutable. To
 * change one, newBuilder copies every field into a mutable Builder and build makes a new message.
 * The nested adapter's encodedSize and encode must walk the same fields with the same tags, while
 * decode fills a fresh Builder tag by tag. Tags the adapter does not know are kept as raw bytes
 * and written back out unchanged.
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

public final class SaveSchedulingRequest extends Message<SaveSchedulingRequest, SaveSchedulingRequest.Builder> {
  public static final ProtoAdapter<SaveSchedulingRequest> ADAPTER = new ProtoAdapter_SaveSchedulingRequest();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding leaves an absent field null; the shown code never places this constant into a field.
   */
  public static final Integer DEFAULT_SCHEDULINGID = 0;

  public static final Integer DEFAULT_TEMPLATEID = 0;

  /**
   * 排班id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer schedulingId;

  /**
   * 模板id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer templateId;

  /**
   * Tag 3 may appear many times on the wire; each occurrence is one list element, kept in wire
   * order.
   */
  @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.ItineraryDataItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItineraryDataItem> itineraryDataItems;

  public SaveSchedulingRequest(Integer schedulingId, Integer templateId,
      List<ItineraryDataItem> itineraryDataItems) {
    this(schedulingId, templateId, itineraryDataItems, ByteString.EMPTY);
  }

  public SaveSchedulingRequest(Integer schedulingId, Integer templateId,
      List<ItineraryDataItem> itineraryDataItems, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.schedulingId = schedulingId;
    this.templateId = templateId;
    // The list is held as an unmodifiable copy, so a Builder's list can keep changing without
    // reaching a built message.
    this.itineraryDataItems = Internal.immutableCopyOf("itineraryDataItems", itineraryDataItems);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.schedulingId = schedulingId;
    builder.templateId = templateId;
    // A mutable copy, so items added through the builder leave this message untouched.
    builder.itineraryDataItems = Internal.copyOf("itineraryDataItems", itineraryDataItems);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SaveSchedulingRequest)) return false;
    SaveSchedulingRequest o = (SaveSchedulingRequest) other;
    // Unknown field bytes take part in equality, so two requests with the same ids and items but
    // different unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(schedulingId, o.schedulingId)
        && Internal.equals(templateId, o.templateId)
        && itineraryDataItems.equals(o.itineraryDataItems);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited field, where zero means not yet computed; a hash that
    // really works out to zero is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (schedulingId != null ? schedulingId.hashCode() : 0);
      result = result * 37 + (templateId != null ? templateId.hashCode() : 0);
      result = result * 37 + itineraryDataItems.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (schedulingId != null) builder.append(", schedulingId=").append(schedulingId);
    if (templateId != null) builder.append(", templateId=").append(templateId);
    if (!itineraryDataItems.isEmpty()) builder.append(", itineraryDataItems=").append(itineraryDataItems);
    // Every part begins with ", " and the first two characters are swapped for the class name;
    // with only templateId 5 set this gives "SaveSchedulingRequest{templateId=5}", and with
    // nothing set the replace runs on an empty buffer and gives "SaveSchedulingRequest{}".
    return builder.replace(0, 2, "SaveSchedulingRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SaveSchedulingRequest, Builder> {
    public Integer schedulingId;

    public Integer templateId;

    public List<ItineraryDataItem> itineraryDataItems;

    public Builder() {
      // Starts with an empty mutable list so decode can append items straight away.
      itineraryDataItems = Internal.newMutableList();
    }

    /**
     * 排班id
     */
    public final Builder schedulingId(Integer schedulingId) {
      this.schedulingId = schedulingId;
      return this;
    }

    /**
     * 模板id
     */
    public final Builder templateId(Integer templateId) {
      this.templateId = templateId;
      return this;
    }

    public final Builder itineraryDataItems(List<ItineraryDataItem> itineraryDataItems) {
      // Rejects a null list or a list holding a null element before anything is stored.
      Internal.checkElementsNotNull(itineraryDataItems);
      // The caller's list itself is kept, not a copy; the copy is made later, when build calls the
      // constructor.
      this.itineraryDataItems = itineraryDataItems;
      return this;
    }

    @Override
    public final SaveSchedulingRequest build() {
      // buildUnknownFields gathers the raw fields added by decode or carried over by newBuilder.
      return new SaveSchedulingRequest(schedulingId, templateId, itineraryDataItems, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SaveSchedulingRequest extends ProtoAdapter<SaveSchedulingRequest> {
    ProtoAdapter_SaveSchedulingRequest() {
      // LENGTH_DELIMITED because an embedded message is written as a length followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, SaveSchedulingRequest.class);
    }

    @Override
    public final int encodedSize(SaveSchedulingRequest value) {
      // Must equal the byte count encode writes: a null id adds nothing, and an empty item list
      // adds zero.
      return (value.schedulingId != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.schedulingId) : 0)
          + (value.templateId != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.templateId) : 0)
          + ItineraryDataItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.itineraryDataItems)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, SaveSchedulingRequest value) throws IOException {
      if (value.schedulingId != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.schedulingId);
      if (value.templateId != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.templateId);
      ItineraryDataItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.itineraryDataItems);
      // Unknown fields go after the known tags, as the bytes they were read as.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final SaveSchedulingRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once the loop stops.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // If tag 1 appears twice, the later value overwrites the earlier one.
            builder.schedulingId(ProtoAdapter.INT32.decode(reader)); break;
          }
          case 2: {
            builder.templateId(ProtoAdapter.INT32.decode(reader)); break;
          }
          case 3: {
            builder.itineraryDataItems.add(ItineraryDataItem.ADAPTER.decode(reader)); break;
          }
          default: {
            // Any other tag is read by its wire type and stored raw, so its data survives a decode
            // followed by a re-encode.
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
    public final SaveSchedulingRequest redact(SaveSchedulingRequest value) {
      Builder builder = value.newBuilder();
      // Each item is replaced by its own redacted form; both ids pass through unchanged and
      // unknown fields are dropped.
      Internal.redactElements(builder.itineraryDataItems, ItineraryDataItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

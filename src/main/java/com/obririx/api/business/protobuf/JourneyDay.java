/*
 * Holds an ordered list of ServiceItem messages and converts it to and from the protobuf wire
 * format through the Wire library. ADAPTER encodes and decodes the message, and Builder collects
 * items while decoding or editing. newBuilder and build move data between the immutable message
 * and a mutable builder. Bytes under unknown tags are kept, written back after the known field,
 * and counted in equality and the hash.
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
 * One day of a journey and the services of that day.
 */
public final class JourneyDay extends Message<JourneyDay, JourneyDay.Builder> {
  public static final ProtoAdapter<JourneyDay> ADAPTER = new ProtoAdapter_JourneyDay();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.ServiceItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ServiceItem> serviceItems;

  public JourneyDay(List<ServiceItem> serviceItems) {
    this(serviceItems, ByteString.EMPTY);
  }

  public JourneyDay(List<ServiceItem> serviceItems, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The message stores an unmodifiable copy, so later changes to the list passed in, or to a
    // builder's list, do not reach it.
    this.serviceItems = Internal.immutableCopyOf("serviceItems", serviceItems);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A fresh mutable copy lets the caller add to or remove from the builder's list without
    // touching this message.
    builder.serviceItems = Internal.copyOf("serviceItems", serviceItems);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof JourneyDay)) return false;
    JourneyDay o = (JourneyDay) other;
    // Unknown fields count as well, so two days with the same items but different unknown bytes
    // are not equal.
    return unknownFields().equals(o.unknownFields())
        && serviceItems.equals(o.serviceItems);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means it has not been computed
    // yet; a message whose hash works out to 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + serviceItems.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!serviceItems.isEmpty()) builder.append(", serviceItems=").append(serviceItems);
    // Each part begins with ", ", so replacing the first two characters gives the prefix. Items
    // [a] give "JourneyDay{serviceItems=[a]}", and an empty list gives "JourneyDay{}".
    return builder.replace(0, 2, "JourneyDay{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<JourneyDay, Builder> {
    public List<ServiceItem> serviceItems;

    public Builder() {
      serviceItems = Internal.newMutableList();
    }

    public Builder serviceItems(List<ServiceItem> serviceItems) {
      Internal.checkElementsNotNull(serviceItems);
      // The caller's own list is kept, not a copy, so changes made to it before build still show
      // up in the built message.
      this.serviceItems = serviceItems;
      return this;
    }

    @Override
    public JourneyDay build() {
      return new JourneyDay(serviceItems, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_JourneyDay extends ProtoAdapter<JourneyDay> {
    ProtoAdapter_JourneyDay() {
      super(FieldEncoding.LENGTH_DELIMITED, JourneyDay.class);
    }

    @Override
    public int encodedSize(JourneyDay value) {
      // This must match the bytes encode writes: each item costs its tag, its length prefix and
      // its own encoded size, and an empty list costs 0.
      return ServiceItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.serviceItems)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, JourneyDay value) throws IOException {
      ServiceItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.serviceItems);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public JourneyDay decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. Each tag-1 occurrence appends one item, so
      // items keep their order on the wire.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.serviceItems.add(ServiceItem.ADAPTER.decode(reader)); break;
          default: {
            // An unknown tag is read with the raw adapter for its wire type and stored on the
            // builder, so it survives a decode followed by a re-encode.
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
    public JourneyDay redact(JourneyDay value) {
      Builder builder = value.newBuilder();
      // Each item is swapped for its redacted form and the unknown fields are dropped.
      Internal.redactElements(builder.serviceItems, ServiceItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Defines a protobuf message that wraps a single repeated list of Car messages under tag 1, with a
 * Builder and a ProtoAdapter. Encoding writes each car as its own tag 1 entry through Car.ADAPTER,
 * followed by the raw unknown-field bytes. Decoding appends cars in wire order and then builds the
 * response. Redaction hands each car to Car.ADAPTER, so the images inside each car are redacted as
 * well.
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

public final class CarListResponse extends Message<CarListResponse, CarListResponse.Builder> {
  public static final ProtoAdapter<CarListResponse> ADAPTER = new ProtoAdapter_CarListResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.Car#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Car> cars;

  public CarListResponse(List<Car> cars) {
    this(cars, ByteString.EMPTY);
  }

  public CarListResponse(List<Car> cars, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // cars goes through Internal.immutableCopyOf, and equals, hashCode and toString use it without
    // a null check.
    this.cars = Internal.immutableCopyOf("cars", cars);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.cars = Internal.copyOf("cars", cars);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CarListResponse)) return false;
    CarListResponse o = (CarListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && this.cars.equals(o.cars);
  }

  @Override
  public final int hashCode() {
    // Cached like Car's hash, where 0 means not yet computed. The value is the unknown-field hash
    // times 37 plus cars.hashCode().
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + cars.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // With no cars the builder stays empty and the result is "CarListResponse{}". Otherwise the
    // leading ", " is replaced by the prefix.
    if (!cars.isEmpty()) builder.append(", cars=").append(cars);
    return builder.replace(0, 2, "CarListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CarListResponse, Builder> {
    public List<Car> cars;

    public Builder() {
      // An empty list lets decode add cars one by one without a null check.
      cars = Internal.newMutableList();
    }

    public final Builder cars(List<Car> cars) {
      Internal.checkElementsNotNull(cars);
      // After its elements are checked for null, the caller's list is kept itself, so later
      // changes to it show up in this builder.
      this.cars = cars;
      return this;
    }

    @Override
    public final CarListResponse build() {
      return new CarListResponse(cars, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CarListResponse extends ProtoAdapter<CarListResponse> {
    ProtoAdapter_CarListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, CarListResponse.class);
    }

    @Override
    public final int encodedSize(CarListResponse value) {
      // Counts one tagged, length-delimited entry per car plus the unknown-field bytes, matching
      // what encode writes.
      return Car.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cars) + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, CarListResponse value) throws IOException {
      Car.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cars);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final CarListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 entry decodes one nested Car and appends it, so the list keeps wire order.
          // A message with no tag 1 entries gives an empty list.
          case 1: builder.cars.add(Car.ADAPTER.decode(reader)); break;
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
    public final CarListResponse redact(CarListResponse value) {
      Builder builder = value.newBuilder();
      // Each car is redacted by Car's adapter, which in turn redacts its images, before this
      // message's own unknown fields are dropped.
      Internal.redactElements(builder.cars, Car.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Defines an immutable protobuf message for one car, with five optional scalar fields and a
 * repeated list of CarImage messages. It also has a mutable Builder and a Wire ProtoAdapter that
 * reads and writes the binary form. Values flow from the Builder through build() into a Car, and
 * newBuilder() goes back the other way, carrying unknown fields along. The adapter writes tags 1
 * to 6 in order, skipping null scalars, then appends raw unknown-field bytes. Decoding fills a
 * fresh Builder tag by tag and finishes with build(), handing each image to CarImage.ADAPTER.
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

public final class Car extends Message<Car, Car.Builder> {
  /**
   * One shared adapter instance is passed to every constructor through super(ADAPTER, ...), and
   * CarListResponse uses it for its repeated cars field.
   */
  public static final ProtoAdapter<Car> ADAPTER = new ProtoAdapter_Car();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_MODEL = "";

  public static final Integer DEFAULT_YEAR = 0;

  public static final Integer DEFAULT_SEATS = 0;

  public static final Integer DEFAULT_BAGGAGES = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String model;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer year;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer seats;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer baggages;

  /**
   * Each image is a separate tag 6 entry on the wire. Unlike the scalar fields, equals, hashCode
   * and toString call methods on this list without a null check.
   */
  @WireField(
      tag = 6,
      adapter = "com.obririx.api.business.protobuf.CarImage#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CarImage> images;

  public Car(Integer id, String model, Integer year, Integer seats, Integer baggages,
      List<CarImage> images) {
    this(id, model, year, seats, baggages, images, ByteString.EMPTY);
  }

  public Car(Integer id, String model, Integer year, Integer seats, Integer baggages,
      List<CarImage> images, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.model = model;
    this.year = year;
    this.seats = seats;
    this.baggages = baggages;
    // Only images goes through Internal.immutableCopyOf. The scalar fields are boxed Integers or
    // Strings, which are immutable, so they are stored as given.
    this.images = Internal.immutableCopyOf("images", images);
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.model = model;
    builder.year = year;
    builder.seats = seats;
    builder.baggages = baggages;
    // images is passed through Internal.copyOf rather than shared directly, because Builder.images
    // is a public mutable field that callers may append to.
    builder.images = Internal.copyOf("images", images);
    // Carrying unknown fields over means newBuilder().build() keeps the bytes for tags this class
    // does not handle. redact clears them afterwards.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Car)) return false;
    Car o = (Car) other;
    // Unknown-field bytes take part in equality. Two cars with the same known fields but different
    // unrecognised tags are therefore not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(model, o.model)
        && Internal.equals(year, o.year)
        && Internal.equals(seats, o.seats)
        && Internal.equals(baggages, o.baggages)
        && this.images.equals(o.images);
  }

  @Override
  public final int hashCode() {
    // hashCode is an inherited field used as a cache, where 0 means not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field, with 0 for a null field. For example,
      // if unknown fields hash to h and id is 5, the running value becomes h*37+5 before model is
      // folded in.
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (model != null ? model.hashCode() : 0);
      result = result * 37 + (year != null ? year.hashCode() : 0);
      result = result * 37 + (seats != null ? seats.hashCode() : 0);
      result = result * 37 + (baggages != null ? baggages.hashCode() : 0);
      result = result * 37 + images.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    // Every part starts with ", " so that the first two characters can later be swapped for the
    // prefix. Null fields and an empty image list are left out.
    if (id != null) builder.append(", id=").append(id);
    if (model != null) builder.append(", model=").append(model);
    if (year != null) builder.append(", year=").append(year);
    if (seats != null) builder.append(", seats=").append(seats);
    if (baggages != null) builder.append(", baggages=").append(baggages);
    if (!images.isEmpty()) builder.append(", images=").append(images);
    // replace(0, 2, ...) turns ", id=7, model=X" into "Car{id=7, model=X}". With nothing set the
    // builder is empty, StringBuilder clamps the end index, and the result is "Car{}".
    return builder.replace(0, 2, "Car{").append('}').toString();
  }

  /**
   * Mutable holder with public fields. Its chained setters return this, and build() turns the
   * current values into an immutable Car.
   */
  public static final class Builder extends Message.Builder<Car, Builder> {
    public Integer id;

    public String model;

    public Integer year;

    public Integer seats;

    public Integer baggages;

    public List<CarImage> images;

    public Builder() {
      // Starting with an empty mutable list lets decode call images.add for each tag 6 entry
      // without a null check.
      images = Internal.newMutableList();
    }

    public final Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public final Builder model(String model) {
      this.model = model;
      return this;
    }

    public final Builder year(Integer year) {
      this.year = year;
      return this;
    }

    public final Builder seats(Integer seats) {
      this.seats = seats;
      return this;
    }

    public final Builder baggages(Integer baggages) {
      this.baggages = baggages;
      return this;
    }

    public final Builder images(List<CarImage> images) {
      // Rejects a list containing null elements up front, then keeps the caller's list itself.
      // Later adds through this builder therefore go into that same list.
      Internal.checkElementsNotNull(images);
      this.images = images;
      return this;
    }

    @Override
    public final Car build() {
      // buildUnknownFields gathers whatever was added through addUnknownField or addUnknownFields,
      // such as tags that decode did not recognise.
      return new Car(id, model, year, seats, baggages, images, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Car extends ProtoAdapter<Car> {
    ProtoAdapter_Car() {
      // The encoding is LENGTH_DELIMITED because a Car nested in another message, as in
      // CarListResponse, is written as a length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, Car.class);
    }

    @Override
    public final int encodedSize(Car value) {
      // This must add up to exactly the bytes that encode writes. The same null checks skip the
      // same fields, the repeated adapter counts one tagged entry per image, and unknown-field
      // bytes are counted by their size.
      return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
          + (value.model != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.model) : 0)
          + (value.year != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.year) : 0)
          + (value.seats != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.seats) : 0)
          + (value.baggages != null ? ProtoAdapter.INT32.encodedSizeWithTag(5, value.baggages) : 0)
          + CarImage.ADAPTER.asRepeated().encodedSizeWithTag(6, value.images)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Car value) throws IOException {
      // Fields go out in tag order 1 to 6 with unknown fields last. A decoded and re-encoded
      // message therefore still carries tags this class does not handle.
      if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      if (value.model != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.model);
      if (value.year != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.year);
      if (value.seats != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.seats);
      if (value.baggages != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.baggages);
      CarImage.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.images);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final Car decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessage must receive after the loop. The pair marks
      // where this message's bytes end when it is nested.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A scalar tag seen twice overwrites the
      // earlier value through its setter, while each tag 6 appends another image, so images keep
      // wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.model(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.year(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.seats(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.baggages(ProtoAdapter.INT32.decode(reader)); break;
          case 6: builder.images.add(CarImage.ADAPTER.decode(reader)); break;
          // Unrecognised tags are read with the raw adapter for their wire encoding and kept as
          // unknown fields rather than skipped.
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
    public final Car redact(Car value) {
      // Starts from a full copy of the message, redacts each image with CarImage's adapter, and
      // drops unknown fields. The scalar fields pass through unchanged.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.images, CarImage.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

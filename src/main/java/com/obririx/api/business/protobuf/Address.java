/*
 * Holds an address value made of an optional country, city, time-zone number and id, and converts
 * it to and from protobuf bytes. No field is required, so Builder.build() never rejects input, and
 * any subset of the four may be null, including all of them. The nested adapter writes only the
 * non-null fields, in tag order 1 to 4, and then the unknown-field bytes. It decodes into a
 * Builder and keeps unrecognized tags, so they survive a decode and re-encode.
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

public final class Address extends Message<Address, Address.Builder> {
  public static final ProtoAdapter<Address> ADAPTER = new ProtoAdapter_Address();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing here applies these schema defaults. Decoding leaves an absent field null, so callers
   * must tell null apart from these values themselves.
   */
  public static final String DEFAULT_COUNTRY = "";

  public static final String DEFAULT_CITY = "";

  public static final Integer DEFAULT_TIMEZONE = 0;

  public static final Integer DEFAULT_ID = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String country;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String city;

  /**
   * This is written as INT32, so a negative value takes ten bytes on the wire, as with any
   * negative int32 varint.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer timeZone;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer id;

  public Address(String country, String city, Integer timeZone, Integer id) {
    this(country, city, timeZone, id, ByteString.EMPTY);
  }

  public Address(String country, String city, Integer timeZone, Integer id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.country = country;
    this.city = city;
    this.timeZone = timeZone;
    this.id = id;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.country = country;
    builder.city = city;
    builder.timeZone = timeZone;
    builder.id = id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Address)) return false;
    Address o = (Address) other;
    // Every field goes through the null-tolerant Internal.equals, so two messages with the same
    // fields null are equal, and their unknown bytes must match too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(country, o.country)
        && Internal.equals(city, o.city)
        && Internal.equals(timeZone, o.timeZone)
        && Internal.equals(id, o.id);
  }

  @Override
  public final int hashCode() {
    // 0 in the inherited cache means not yet computed, so a message whose combined hash is 0 is
    // recomputed on every call. Null fields contribute 0. For example, with country, city and
    // timeZone null and id 3, the result is h*37^4 + 3, where h is the unknown-fields hash.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (timeZone != null ? timeZone.hashCode() : 0);
      result = result * 37 + (id != null ? id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (country != null) builder.append(", country=").append(country);
    if (city != null) builder.append(", city=").append(city);
    if (timeZone != null) builder.append(", timeZone=").append(timeZone);
    if (id != null) builder.append(", id=").append(id);
    // Each present field adds a ", name=value" part, and the first two characters are then
    // replaced. With all fields null the builder is empty, replace clamps its end to length 0, and
    // the result is Address{}.
    return builder.replace(0, 2, "Address{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<Address, Builder> {
    public String country;

    public String city;

    public Integer timeZone;

    public Integer id;

    public Builder() {
    }

    public final Builder country(String country) {
      this.country = country;
      return this;
    }

    public final Builder city(String city) {
      this.city = city;
      return this;
    }

    public final Builder timeZone(Integer timeZone) {
      this.timeZone = timeZone;
      return this;
    }

    public final Builder id(Integer id) {
      this.id = id;
      return this;
    }

    @Override
    public final Address build() {
      // There is no required-field check: the four fields are passed through as they are, null or
      // not.
      return new Address(country, city, timeZone, id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Address extends ProtoAdapter<Address> {
    ProtoAdapter_Address() {
      super(FieldEncoding.LENGTH_DELIMITED, Address.class);
    }

    @Override
    public final int encodedSize(Address value) {
      // This must give the same count that encode() writes: each null field adds 0 here and is
      // skipped there.
      return (value.country != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.country) : 0)
          + (value.city != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.city) : 0)
          + (value.timeZone != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.timeZone) : 0)
          + (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, Address value) throws IOException {
      if (value.country != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country);
      if (value.city != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.city);
      if (value.timeZone != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.timeZone);
      if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final Address decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Tags are read until nextTag returns -1 at the end of this message. A repeated tag keeps
      // its last value, and unknown tags are decoded by their wire encoding and stored.
      final long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.country(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.city(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.timeZone(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.id(ProtoAdapter.INT32.decode(reader)); break;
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
    public final Address redact(Address value) {
      // Returns a copy with all four known fields and no unknown bytes.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

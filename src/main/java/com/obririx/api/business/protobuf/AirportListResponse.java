/*
 * Carries an ordered list of Airport messages as a response and converts it to and from the
 * protobuf wire format. Airport's adapter encodes each element as its own tag-1 record. Decoding
 * appends each tag-1 record to the builder's list in arrival order, so order survives a
 * round-trip. Unrecognised tags are kept as unknown fields and written after the list.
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

public final class AirportListResponse extends Message<AirportListResponse, AirportListResponse.Builder> {
  public static final ProtoAdapter<AirportListResponse> ADAPTER = new ProtoAdapter_AirportListResponse();

  private static final long serialVersionUID = 0L;

  /**
   * Repeated message field: each airport is a separate length-prefixed tag-1 record, and an empty
   * list writes nothing.
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.Airport#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Airport> airports;

  public AirportListResponse(List<Airport> airports) {
    this(airports, ByteString.EMPTY);
  }

  public AirportListResponse(List<Airport> airports, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.airports = Internal.immutableCopyOf("airports", airports);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.airports = Internal.copyOf("airports", airports);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AirportListResponse)) return false;
    AirportListResponse o = (AirportListResponse) other;
    return unknownFields().equals(o.unknownFields())
        && airports.equals(o.airports);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + airports.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, giving "AirportListResponse{}".
    if (!airports.isEmpty()) builder.append(", airports=").append(airports);
    return builder.replace(0, 2, "AirportListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AirportListResponse, Builder> {
    public List<Airport> airports;

    public Builder() {
      // Starts as an empty mutable list because decode adds to it directly rather than through the
      // setter.
      airports = Internal.newMutableList();
    }

    public Builder airports(List<Airport> airports) {
      // Null elements are rejected here, yet the caller's list itself is kept, so changes made to
      // it before build() are seen by build().
      Internal.checkElementsNotNull(airports);
      this.airports = airports;
      return this;
    }

    @Override
    public AirportListResponse build() {
      return new AirportListResponse(airports, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AirportListResponse extends ProtoAdapter<AirportListResponse> {
    ProtoAdapter_AirportListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, AirportListResponse.class);
    }

    @Override
    public int encodedSize(AirportListResponse value) {
      // Two airports that each encode to 5 bytes cost 7 bytes apiece (key, length byte, body), 14
      // in total, plus the unknown-field bytes.
      return Airport.ADAPTER.asRepeated().encodedSizeWithTag(1, value.airports)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AirportListResponse value) throws IOException {
      Airport.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.airports);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AirportListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Airport.ADAPTER reads one nested record within its length prefix and the result is
          // appended, so repeated tag-1 records accumulate.
          case 1: builder.airports.add(Airport.ADAPTER.decode(reader)); break;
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
    public AirportListResponse redact(AirportListResponse value) {
      Builder builder = value.newBuilder();
      // Each airport is redacted with Airport's adapter, which drops its unknown fields, before
      // this message's own are cleared.
      Internal.redactElements(builder.airports, Airport.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

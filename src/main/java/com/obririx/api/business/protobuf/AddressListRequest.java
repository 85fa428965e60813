/*
 * Defines an immutable protobuf request with two doubles, two 32-bit integers and a ClientType
 * enum at tags 1 to 5, all declared required. Its Builder's build() refuses to produce a message
 * while any of the five is null. The nested adapter encodes every field unconditionally and
 * decodes by filling a Builder and calling that same build(), so input lacking any field fails to
 * decode. Unrecognised tags, and enum numbers ClientType does not define, are kept as unknown
 * fields and written back after the known ones.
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

public final class AddressListRequest extends Message<AddressListRequest, AddressListRequest.Builder> {
  /**
   * One shared adapter is handed to every instance through the superclass constructor.
   */
  public static final ProtoAdapter<AddressListRequest> ADAPTER = new ProtoAdapter_AddressListRequest();

  private static final long serialVersionUID = 0L;

  public static final Double DEFAULT_LONGITUDE = 0.0D;

  public static final Double DEFAULT_LATITUDE = 0.0D;

  public static final Integer DEFAULT_OFFSET = 0;

  public static final Integer DEFAULT_PAGE = 0;

  public static final ClientType DEFAULT_CLIENTTYPE = ClientType.IOS;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED
  )
  public final Double longitude;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
      label = WireField.Label.REQUIRED
  )
  public final Double latitude;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer offset;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer page;

  @WireField(
      tag = 5,
      adapter = "com.obririx.api.business.protobuf.ClientType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ClientType clientType;

  public AddressListRequest(
		  Double longitude, Double latitude, Integer offset, Integer page, ClientType clientType) {
    this(longitude, latitude, offset, page, clientType, ByteString.EMPTY);
  }

  public AddressListRequest(
		  Double longitude, Double latitude, Integer offset, Integer page,
		  ClientType clientType, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.longitude = longitude;
    this.latitude = latitude;
    this.offset = offset;
    this.page = page;
    this.clientType = clientType;
  }

  @Override
  public final  Builder newBuilder() {
    Builder builder = new Builder();
    builder.longitude = longitude;
    builder.latitude = latitude;
    builder.offset = offset;
    builder.page = page;
    builder.clientType = clientType;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddressListRequest)) return false;
    AddressListRequest o = (AddressListRequest) other;
    // Fields are dereferenced without null checks, so this method and hashCode assume all five are
    // set, which build() ensures. Double.equals compares bit patterns, so 0.0 and -0.0 are unequal
    // while NaN equals NaN.
    return unknownFields().equals(o.unknownFields())
        && longitude.equals(o.longitude)
        && latitude.equals(o.latitude)
        && offset.equals(o.offset)
        && page.equals(o.page)
        && clientType.equals(o.clientType);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited field, with 0 meaning not yet computed; every field is
    // final, so the cached value stays valid.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + longitude.hashCode();
      result = result * 37 + latitude.hashCode();
      result = result * 37 + offset.hashCode();
      result = result * 37 + page.hashCode();
      result = result * 37 + clientType.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", longitude=").append(longitude);
    builder.append(", latitude=").append(latitude);
    builder.append(", offset=").append(offset);
    builder.append(", page=").append(page);
    builder.append(", clientType=").append(clientType);
    // Every field is always appended, so replacing the leading ", " of ", longitude=" yields
    // "AddressListRequest{longitude=...}".
    return builder.replace(0, 2, "AddressListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddressListRequest, Builder> {
    public Double longitude;

    public Double latitude;

    public Integer offset;

    public Integer page;

    public ClientType clientType;

    public final  Builder longitude(Double longitude) {
      this.longitude = longitude;
      return this;
    }

    public final  Builder latitude(Double latitude) {
      this.latitude = latitude;
      return this;
    }

    public final  Builder offset(Integer offset) {
      this.offset = offset;
      return this;
    }

    public final Builder page(Integer page) {
      this.page = page;
      return this;
    }

    public final  Builder clientType(ClientType clientType) {
      this.clientType = clientType;
      return this;
    }

    @Override
    public final AddressListRequest build() {
      // All five fields are required, so a builder with any of them unset cannot produce a
      // message.
      if (longitude == null
          || latitude == null
          || offset == null
          || page == null
          || clientType == null) {
        // Receives value and name pairs and builds an exception that names each field whose value
        // is null. For example, with page and clientType unset, both names are reported.
        throw Internal.missingRequiredFields(longitude, "longitude",
            latitude, "latitude",
            offset, "offset",
            page, "page",
            clientType, "clientType");
      }
      return new AddressListRequest(longitude, latitude, offset, page, clientType, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddressListRequest extends ProtoAdapter<AddressListRequest> {
    ProtoAdapter_AddressListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AddressListRequest.class);
    }

    @Override
    public final int encodedSize(AddressListRequest value) {
      // No null checks are made because build() guarantees every field is present. The sum must
      // match exactly what encode writes, including the unknown-field bytes.
      return ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.longitude)
          + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.latitude)
          + ProtoAdapter.INT32.encodedSizeWithTag(3, value.offset)
          + ProtoAdapter.INT32.encodedSizeWithTag(4, value.page)
          + ClientType.ADAPTER.encodedSizeWithTag(5, value.clientType)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, AddressListRequest value) throws IOException {
      // Fields are written in ascending tag order, with the unknown fields appended last.
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.longitude);
      ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.latitude);
      ProtoAdapter.INT32.encodeWithTag(writer, 3, value.offset);
      ProtoAdapter.INT32.encodeWithTag(writer, 4, value.page);
      ClientType.ADAPTER.encodeWithTag(writer, 5, value.clientType);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final AddressListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.longitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 2: builder.latitude(ProtoAdapter.DOUBLE.decode(reader)); break;
          case 3: builder.offset(ProtoAdapter.INT32.decode(reader)); break;
          case 4: builder.page(ProtoAdapter.INT32.decode(reader)); break;
          // If the number on the wire is not a ClientType constant, it is kept as an unknown
          // varint under tag 5 and clientType keeps its previous value. If no valid tag 5 arrived
          // at all, build() below then throws for the missing clientType.
          case 5: {
            try {
              builder.clientType(ClientType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Any other tag is read with the generic adapter for its wire type and preserved as an
          // unknown field.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() checks the required fields here, so input missing any of tags 1 to 5 raises an
      // exception instead of returning a message.
      return builder.build();
    }

    @Override
    public final AddressListRequest redact(AddressListRequest value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped. The copied required fields pass build()'s check
      // whenever the original had all five set.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Wraps one optional city id as a request message and converts it to and from the protobuf wire
 * format through a nested adapter, with a Builder for construction and newBuilder() for changed
 * copies. Unrecognised tags met while decoding are kept as unknown fields and written back after
 * the city id.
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

public final class AirportListRequest extends Message<AirportListRequest, AirportListRequest.Builder> {
  public static final ProtoAdapter<AirportListRequest> ADAPTER = new ProtoAdapter_AirportListRequest();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_CITYID = 0L;

  /**
   * cityId uses tag 1 here, not the tag 5 it has in Airport; encode, encodedSize and the decode
   * switch all depend on that number.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long cityId;

  public AirportListRequest(Long cityId) {
    this(cityId, ByteString.EMPTY);
  }

  public AirportListRequest(Long cityId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cityId = cityId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cityId = cityId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AirportListRequest)) return false;
    AirportListRequest o = (AirportListRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cityId, o.cityId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With cityId 5 the result is the unknown-field hash times 37 plus 5, since Long.hashCode(5)
      // is 5; a null cityId adds 0.
      result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (cityId != null) builder.append(", cityId=").append(cityId);
    // A null cityId leaves the builder empty, and the replace then yields "AirportListRequest{}".
    return builder.replace(0, 2, "AirportListRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AirportListRequest, Builder> {
    public Long cityId;

    public Builder() {
    }

    public Builder cityId(Long cityId) {
      this.cityId = cityId;
      return this;
    }

    @Override
    public AirportListRequest build() {
      return new AirportListRequest(cityId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AirportListRequest extends ProtoAdapter<AirportListRequest> {
    ProtoAdapter_AirportListRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AirportListRequest.class);
    }

    @Override
    public int encodedSize(AirportListRequest value) {
      // cityId 3 costs 2 bytes (key plus one varint byte); with cityId null and no unknown fields
      // the size is 0, so the request encodes to no bytes at all.
      return (value.cityId != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.cityId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AirportListRequest value) throws IOException {
      if (value.cityId != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.cityId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AirportListRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // If tag 1 appears more than once the last value wins; -1 from nextTag ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.cityId(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Other tags are read by their wire type and kept, so encode writes them back
            // unchanged after cityId.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AirportListRequest redact(AirportListRequest value) {
      // Only unknown fields are removed, since cityId is not marked redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

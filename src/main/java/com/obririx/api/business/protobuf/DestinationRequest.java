/*
 * Wraps a single required Continent enum value as a protobuf message, with an adapter that sizes,
 * writes, reads and redacts it. A Builder collects the value, and build refuses to produce a
 * message without it; newBuilder goes the other way, copying the value and unknown fields back
 * into a Builder.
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

public final class DestinationRequest extends Message<DestinationRequest, DestinationRequest.Builder> {
  public static final ProtoAdapter<DestinationRequest> ADAPTER = new ProtoAdapter_DestinationRequest();

  private static final long serialVersionUID = 0L;

  /**
   * This default is not used by build: a request with no continent cannot be built at all.
   */
  public static final Continent DEFAULT_CONTINENT = Continent.EUROPE;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.Continent#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Continent continent;

  public DestinationRequest(Continent continent) {
    this(continent, ByteString.EMPTY);
  }

  public DestinationRequest(Continent continent, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.continent = continent;
  }

  @Override
  public  Builder newBuilder() {
    Builder builder = new Builder();
    builder.continent = continent;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DestinationRequest)) return false;
    DestinationRequest o = (DestinationRequest) other;
    // continent is dereferenced directly, relying on the non-null value that Builder.build
    // guarantees; the public constructors do not check it.
    return unknownFields().equals(o.unknownFields())
        && continent.equals(o.continent);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + continent.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", continent=").append(continent);
    return builder.replace(0, 2, "DestinationRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_DestinationRequest extends ProtoAdapter<DestinationRequest> {
    ProtoAdapter_DestinationRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DestinationRequest.class);
    }

    @Override
    public int encodedSize(DestinationRequest value) {
      return Continent.ADAPTER.encodedSizeWithTag(1, value.continent)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DestinationRequest value) throws IOException {
      Continent.ADAPTER.encodeWithTag(writer, 1, value.continent);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DestinationRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An enum number that Continent does not list throws here, and the catch keeps the
              // raw number as a varint unknown field under tag 1, so encode writes it back instead
              // of losing it.
              builder.continent(Continent.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The continent itself stays unset in that case, so unless another tag-1 entry
              // carries a known value, build below throws; e.g. a payload whose only field is an
              // unlisted continent number cannot be decoded.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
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
    public DestinationRequest redact(DestinationRequest value) {
      Builder builder = value.newBuilder();
      // Redaction only drops unknown fields, which include any unlisted continent numbers kept by
      // decode.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DestinationRequest, Builder> {
    public Continent continent;

    public Builder() {
    }

    public Builder continent(Continent continent) {
      this.continent = continent;
      return this;
    }

    @Override
    public DestinationRequest build() {
      // A missing continent is rejected with the exception built by
      // Internal.missingRequiredFields.
      if (continent == null) {
        throw Internal.missingRequiredFields(continent, "continent");
      }
      return new DestinationRequest(continent, super.buildUnknownFields());
    }
  }
}

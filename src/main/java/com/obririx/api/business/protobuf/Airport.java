/*
 * Holds one airport record as an immutable message with five optional fields and converts it to
 * and from the protobuf wire format. A Builder gathers values for build(), and newBuilder() turns
 * a message back into a Builder to make a changed copy. The nested adapter sizes and writes each
 * non-null field under its tag. It reads tags back through a Builder and keeps unrecognised ones
 * as unknown fields, so encode writes them again. The tag numbers in the annotations, encodedSize,
 * encode and the decode switch have to agree.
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

public final class Airport extends Message<Airport, Airport.Builder> {
  public static final ProtoAdapter<Airport> ADAPTER = new ProtoAdapter_Airport();

  private static final long serialVersionUID = 0L;

  /**
   * The shown code never fills in these declared defaults: an absent field stays null after decode
   * and is skipped on encode.
   */
  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_NAMECN = "";

  public static final String DEFAULT_NAMEEN = "";

  public static final String DEFAULT_DATA = "";

  public static final Long DEFAULT_CITYID = 0L;

  /**
   * Tag 1 here must match case 1 in decode and the tag used in encode and encodedSize, or
   * round-trips break.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nameCn;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nameEn;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String data;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long cityId;

  public Airport(Integer id, String nameCn, String nameEn, String data, Long cityId) {
    this(id, nameCn, nameEn, data, cityId, ByteString.EMPTY);
  }

  public Airport(Integer id, String nameCn, String nameEn, String data, Long cityId,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.nameCn = nameCn;
    this.nameEn = nameEn;
    this.data = data;
    this.cityId = cityId;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.nameCn = nameCn;
    builder.nameEn = nameEn;
    builder.data = data;
    builder.cityId = cityId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Airport)) return false;
    Airport o = (Airport) other;
    // Unknown fields are compared too, so airports with equal known fields but different
    // unrecognised bytes are unequal; Internal.equals accepts null on either side.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(nameCn, o.nameCn)
        && Internal.equals(nameEn, o.nameEn)
        && Internal.equals(data, o.data)
        && Internal.equals(cityId, o.cityId);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode slot caches the result; 0 means not yet computed, so a hash that
    // really equals 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (nameCn != null ? nameCn.hashCode() : 0);
      result = result * 37 + (nameEn != null ? nameEn.hashCode() : 0);
      result = result * 37 + (data != null ? data.hashCode() : 0);
      result = result * 37 + (cityId != null ? cityId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each part starts with ", " and the replace turns the first two characters into "Airport{":
    // id 7 and cityId 3 give "Airport{id=7, cityId=3}", and no fields give "Airport{}".
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (nameCn != null) builder.append(", nameCn=").append(nameCn);
    if (nameEn != null) builder.append(", nameEn=").append(nameEn);
    if (data != null) builder.append(", data=").append(data);
    if (cityId != null) builder.append(", cityId=").append(cityId);
    return builder.replace(0, 2, "Airport{").append('}').toString();
  }

  /**
   * Mutable counterpart whose fields can be set directly or through the chained setters; fields
   * left unset stay null in the built message.
   */
  public static final class Builder extends Message.Builder<Airport, Builder> {
    public Integer id;

    public String nameCn;

    public String nameEn;

    public String data;

    public Long cityId;

    public Builder() {
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder nameCn(String nameCn) {
      this.nameCn = nameCn;
      return this;
    }

    public Builder nameEn(String nameEn) {
      this.nameEn = nameEn;
      return this;
    }

    public Builder data(String data) {
      this.data = data;
      return this;
    }

    public Builder cityId(Long cityId) {
      this.cityId = cityId;
      return this;
    }

    @Override
    public Airport build() {
      return new Airport(id, nameCn, nameEn, data, cityId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Airport extends ProtoAdapter<Airport> {
    ProtoAdapter_Airport() {
      super(FieldEncoding.LENGTH_DELIMITED, Airport.class);
    }

    @Override
    public int encodedSize(Airport value) {
      // Must count exactly what encode writes, with the same null checks: id 7 costs 2 bytes (key
      // plus one varint byte), nameCn "abc" costs 5 (key, length, three bytes), and a negative id
      // costs 11 because it becomes a ten-byte varint.
      return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
          + (value.nameCn != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.nameCn) : 0)
          + (value.nameEn != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.nameEn) : 0)
          + (value.data != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.data) : 0)
          + (value.cityId != null ? ProtoAdapter.INT64.encodedSizeWithTag(5, value.cityId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Airport value) throws IOException {
      if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      if (value.nameCn != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nameCn);
      if (value.nameEn != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nameEn);
      if (value.data != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.data);
      if (value.cityId != null) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.cityId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Airport decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage has to go back to endMessage, which closes this message's span
      // so an enclosing reader resumes after it.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the message; a tag seen twice keeps the later value
      // because each setter overwrites.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.nameCn(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.nameEn(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.data(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.cityId(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored, so
            // fields from a newer schema survive decode and re-encode.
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
    public Airport redact(Airport value) {
      // No field is marked redacted, so redaction only drops the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

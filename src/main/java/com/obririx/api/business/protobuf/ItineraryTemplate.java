/*
 * Holds a template as an INT32 id, a name and an ordered, repeated list of ItineraryPage messages.
 * Instances are immutable and keep an unmodifiable copy of the page list. Builder carries a
 * mutable list, which decode appends to and which newBuilder() refills with a copy. The nested
 * adapter writes id, name, each page under tag 3 and then unknown fields, and reads them back in
 * any order; redaction recurses into every page.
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
 * A form of pages, sections and items that a guide fills in.
 */
public final class ItineraryTemplate extends Message<ItineraryTemplate, ItineraryTemplate.Builder> {
  public static final ProtoAdapter<ItineraryTemplate> ADAPTER = new ProtoAdapter_ItineraryTemplate();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are not applied by this class; a template decoded without tag 1 has a null id.
   */
  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.ItineraryPage#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItineraryPage> itineraryPages;

  public ItineraryTemplate(Integer id, String name, List<ItineraryPage> itineraryPages) {
    this(id, name, itineraryPages, ByteString.EMPTY);
  }

  public ItineraryTemplate(Integer id, String name, List<ItineraryPage> itineraryPages, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.name = name;
    // Unmodifiable copy, so the builder or caller can keep changing their own list without
    // touching this template.
    this.itineraryPages = Internal.immutableCopyOf("itineraryPages", itineraryPages);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.itineraryPages = Internal.copyOf("itineraryPages", itineraryPages);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItineraryTemplate)) return false;
    ItineraryTemplate o = (ItineraryTemplate) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(name, o.name)
        && itineraryPages.equals(o.itineraryPages);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      // The list hash depends on page order, matching equals; the value is cached after the first
      // call since every field is final.
      result = result * 37 + itineraryPages.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    // Empty page lists and null scalars are omitted; a template with only id 7 prints
    // ItineraryTemplate{id=7}.
    if (!itineraryPages.isEmpty()) builder.append(", itineraryPages=").append(itineraryPages);
    return builder.replace(0, 2, "ItineraryTemplate{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ItineraryTemplate, Builder> {
    public Integer id;

    public String name;

    public List<ItineraryPage> itineraryPages;

    public Builder() {
      // Starts empty and mutable so decode can append pages.
      itineraryPages = Internal.newMutableList();
    }

    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder itineraryPages(List<ItineraryPage> itineraryPages) {
      // A null element is refused here; the given list is kept as is and copied only when build
      // runs.
      Internal.checkElementsNotNull(itineraryPages);
      this.itineraryPages = itineraryPages;
      return this;
    }

    @Override
    public ItineraryTemplate build() {
      return new ItineraryTemplate(id, name, itineraryPages, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ItineraryTemplate extends ProtoAdapter<ItineraryTemplate> {
    ProtoAdapter_ItineraryTemplate() {
      super(FieldEncoding.LENGTH_DELIMITED, ItineraryTemplate.class);
    }

    @Override
    public int encodedSize(ItineraryTemplate value) {
      return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + ItineraryPage.ADAPTER.asRepeated().encodedSizeWithTag(3, value.itineraryPages)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItineraryTemplate value) throws IOException {
      if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ItineraryPage.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.itineraryPages);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItineraryTemplate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // Pages accumulate in arrival order, one per tag 3, and tags 1 and 2 may come before,
          // between or after them.
          case 3: builder.itineraryPages.add(ItineraryPage.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are read by their wire encoding and kept as unknown fields for
            // re-encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ItineraryTemplate redact(ItineraryTemplate value) {
      Builder builder = value.newBuilder();
      // Redacts each page through ItineraryPage's adapter; id and name are kept.
      Internal.redactElements(builder.itineraryPages, ItineraryPage.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

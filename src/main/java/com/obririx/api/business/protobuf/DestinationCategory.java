/*
 * Defines an immutable protobuf message with a required name (tag 1) and a repeated list of
 * DestinationSection entries (tag 2), built on the Wire runtime. Callers make values through
 * Builder, whose build() rejects a missing name. The nested ADAPTER writes and reads the bytes,
 * and decode fills a fresh Builder before calling build(). Tags the adapter does not know are kept
 * as unknown fields and carried through newBuilder, equals, hashCode and encode, so a decode
 * followed by an encode writes them back.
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

public final class DestinationCategory extends Message<DestinationCategory, DestinationCategory.Builder> {
  public static final ProtoAdapter<DestinationCategory> ADAPTER = new ProtoAdapter_DestinationCategory();

  private static final long serialVersionUID = 0L;

  /**
   * Neither build nor decode applies this value, so an absent name stays null and build() throws.
   */
  public static final String DEFAULT_NAME = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String name;

  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.DestinationSection#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DestinationSection> sections;

  public DestinationCategory(String name, List<DestinationSection> sections) {
    this(name, sections, ByteString.EMPTY);
  }

  public DestinationCategory(String name, List<DestinationSection> sections, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    // The message keeps its own unmodifiable copy, so later changes to the list passed in, such as
    // a builder's list, do not reach this instance.
    this.sections = Internal.immutableCopyOf("sections", sections);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    // The builder gets a mutable copy, so adding sections to it cannot change this message.
    builder.sections = Internal.copyOf("sections", sections);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DestinationCategory)) return false;
    DestinationCategory o = (DestinationCategory) other;
    return unknownFields().equals(o.unknownFields())
        && name.equals(o.name)
        && sections.equals(o.sections);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really comes out as 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + name.hashCode();
      result = result * 37 + sections.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", name=").append(name);
    if (!sections.isEmpty()) builder.append(", sections=").append(sections);
    // Every part starts with ", ", so replacing the first two characters gives, for example,
    // DestinationCategory{name=x, sections=[...]}.
    return builder.replace(0, 2, "DestinationCategory{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DestinationCategory, Builder> {
    public String name;

    public List<DestinationSection> sections;

    public Builder() {
      // Starts with an empty mutable list so that decode can add sections one at a time without
      // calling the setter.
      sections = Internal.newMutableList();
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder sections(List<DestinationSection> sections) {
      // Null elements are rejected here, but the list itself is stored as given until build()
      // copies it.
      Internal.checkElementsNotNull(sections);
      this.sections = sections;
      return this;
    }

    @Override
    public DestinationCategory build() {
      if (name == null) {
        // This is thrown when no name was set, so decode also fails on input that lacks tag 1.
        throw Internal.missingRequiredFields(name, "name");
      }
      return new DestinationCategory(name, sections, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DestinationCategory extends ProtoAdapter<DestinationCategory> {
    ProtoAdapter_DestinationCategory() {
      super(FieldEncoding.LENGTH_DELIMITED, DestinationCategory.class);
    }

    @Override
    public int encodedSize(DestinationCategory value) {
      // This must equal what encode writes: the name, then each section with its own tag 2 key and
      // length prefix, then the raw unknown bytes.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + DestinationSection.ADAPTER.asRepeated().encodedSizeWithTag(2, value.sections)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DestinationCategory value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      DestinationSection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.sections);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DestinationCategory decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Each tag 2 occurrence appends one
      // section, so the order on the wire becomes the order in the list.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.sections.add(DestinationSection.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // An unrecognised tag is read with the raw adapter for its wire type and stored, so
            // re-encoding writes it back.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public DestinationCategory redact(DestinationCategory value) {
      Builder builder = value.newBuilder();
      // Each section is replaced by its own redacted form, the name is kept unchanged, and unknown
      // fields are dropped.
      Internal.redactElements(builder.sections, DestinationSection.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

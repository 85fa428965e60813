/*
 * Groups a required section name with a repeated list of Destination messages and converts it to
 * and from protobuf wire form. The message holds its list through Internal.immutableCopyOf, while
 * newBuilder gives the Builder a list from Internal.copyOf, so list edits happen on the Builder
 * and reach a new message only through build. Decoding appends one Destination per tag-2 entry in
 * wire order and keeps unknown tags for re-encoding.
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

/**
 * 目的地分组
 */
public final class DestinationSection extends Message<DestinationSection, DestinationSection.Builder> {
  public static final ProtoAdapter<DestinationSection> ADAPTER = new ProtoAdapter_DestinationSection();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_NAME = "";

  /**
   * 分组名
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String name;

  /**
   * 目的地
   */
  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.Destination#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Destination> destinations;

  public DestinationSection(String name, List<Destination> destinations) {
    this(name, destinations, ByteString.EMPTY);
  }

  public DestinationSection(String name, List<Destination> destinations,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.name = name;
    // equals, hashCode and toString use name and destinations without null checks, so both must be
    // non-null here; the Builder starts from an empty list and build rejects a missing name.
    this.destinations = Internal.immutableCopyOf("destinations", destinations);
  }

  @Override
  public  Builder newBuilder() {
    Builder builder = new Builder();
    builder.name = name;
    builder.destinations = Internal.copyOf("destinations", destinations);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DestinationSection)) return false;
    DestinationSection o = (DestinationSection) other;
    // List equality is element by element in order, so the same destinations in another order give
    // unequal sections.
    return unknownFields().equals(o.unknownFields())
        && name.equals(o.name)
        && destinations.equals(o.destinations);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + name.hashCode();
      result = result * 37 + destinations.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", name=").append(name);
    // An empty list is left out of the text, e.g. ", name=x" becomes "DestinationSection{name=x}".
    if (!destinations.isEmpty()) builder.append(", destinations=").append(destinations);
    return builder.replace(0, 2, "DestinationSection{").append('}').toString();
  }

  private static final class ProtoAdapter_DestinationSection extends ProtoAdapter<DestinationSection> {
    ProtoAdapter_DestinationSection() {
      super(FieldEncoding.LENGTH_DELIMITED, DestinationSection.class);
    }

    @Override
    public int encodedSize(DestinationSection value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          + Destination.ADAPTER.asRepeated().encodedSizeWithTag(2, value.destinations)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DestinationSection value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name);
      Destination.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.destinations);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DestinationSection decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 entry is appended rather than replacing the list, so three destinations
          // arrive as three separate entries and yield a three-element list.
          case 2: builder.destinations.add(Destination.ADAPTER.decode(reader)); break;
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
    public DestinationSection redact(DestinationSection value) {
      Builder builder = value.newBuilder();
      // Each destination is replaced by its redacted form in the builder's list before unknown
      // fields are cleared.
      Internal.redactElements(builder.destinations, Destination.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DestinationSection, Builder> {
    public String name;

    public List<Destination> destinations;

    public Builder() {
      // Starting from an empty mutable list lets decode call add directly and lets build succeed
      // with no destinations set.
      destinations = Internal.newMutableList();
    }

    /**
     * 分组名
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 目的地
     */
    public Builder destinations(List<Destination> destinations) {
      // Null elements are rejected here, but the list itself is kept as given, so changes the
      // caller makes to it show up in the builder until build.
      Internal.checkElementsNotNull(destinations);
      this.destinations = destinations;
      return this;
    }

    @Override
    public DestinationSection build() {
      // name is the only required field; an empty destinations list is accepted.
      if (name == null) {
        throw Internal.missingRequiredFields(name, "name");
      }
      return new DestinationSection(name, destinations, super.buildUnknownFields());
    }
  }
}

/*
 * Wraps an ordered list of HomeSection messages and converts it to and from protobuf bytes through
 * Wire. The built message holds an immutable copy of the list, while its Builder holds a mutable
 * list that decode appends to, one element for each occurrence of tag 1. ADAPTER writes each
 * section under tag 1 in list order, followed by unknown fields. redact also redacts every section
 * through HomeSection.ADAPTER before it drops unknown fields.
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
 * The sections of the discovery page.
 */
public final class DiscoveryData extends Message<DiscoveryData, DiscoveryData.Builder> {
  public static final ProtoAdapter<DiscoveryData> ADAPTER = new ProtoAdapter_DiscoveryData();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.HomeSection#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<HomeSection> homeSections;

  public DiscoveryData(List<HomeSection> homeSections) {
    this(homeSections, ByteString.EMPTY);
  }

  public DiscoveryData(List<HomeSection> homeSections, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Because the list is copied here, later changes to the caller's list or to a builder's list
    // do not reach this message.
    this.homeSections = Internal.immutableCopyOf("homeSections", homeSections);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so adding to it leaves this message's list as it was.
    builder.homeSections = Internal.copyOf("homeSections", homeSections);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DiscoveryData)) return false;
    DiscoveryData o = (DiscoveryData) other;
    // The list is compared without a null check because the constructor always stores one. Order
    // matters, so the same sections in another order are unequal.
    return unknownFields().equals(o.unknownFields())
        && homeSections.equals(o.homeSections);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + homeSections.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, which gives "DiscoveryData{}".
    if (!homeSections.isEmpty()) builder.append(", homeSections=").append(homeSections);
    return builder.replace(0, 2, "DiscoveryData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DiscoveryData, Builder> {
    public List<HomeSection> homeSections;

    public Builder() {
      homeSections = Internal.newMutableList();
    }

    /**
     * The caller's list is kept as it is, not copied, so the caller's later changes show up until
     * build() copies it. This call also replaces any sections that decode or earlier calls added.
     */
    public Builder homeSections(List<HomeSection> homeSections) {
      Internal.checkElementsNotNull(homeSections);
      this.homeSections = homeSections;
      return this;
    }

    @Override
    public DiscoveryData build() {
      return new DiscoveryData(homeSections, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DiscoveryData extends ProtoAdapter<DiscoveryData> {
    ProtoAdapter_DiscoveryData() {
      super(FieldEncoding.LENGTH_DELIMITED, DiscoveryData.class);
    }

    @Override
    public int encodedSize(DiscoveryData value) {
      // Each section is counted with its own key and length prefix plus its body; an empty list
      // adds 0 and writes nothing.
      return HomeSection.ADAPTER.asRepeated().encodedSizeWithTag(1, value.homeSections)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DiscoveryData value) throws IOException {
      HomeSection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.homeSections);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DiscoveryData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 appends one section, so sections keep the order they had in
          // the bytes.
          case 1: builder.homeSections.add(HomeSection.ADAPTER.decode(reader)); break;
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
    public DiscoveryData redact(DiscoveryData value) {
      Builder builder = value.newBuilder();
      // This redacts the sections inside the builder's copy, so the original message's list is
      // untouched.
      Internal.redactElements(builder.homeSections, HomeSection.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

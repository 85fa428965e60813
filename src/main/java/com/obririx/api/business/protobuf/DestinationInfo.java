/*
 * Carries one destination's details as an immutable protobuf message: a required destination, a
 * required guide and journey count string, and a repeated list of journey type entries. Instances
 * come either from the Builder or from the nested adapter's decode. Decode reads tags into a
 * Builder and then calls build(), so both paths share the same required-field check. The adapter
 * writes fields in tag order 1, 2, 3 and then any unknown fields kept from decoding, and
 * encodedSize sums the same parts. newBuilder copies a message back into a mutable Builder, and
 * redact uses that copy to scrub nested messages.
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
 * 目的地详情
 */
public final class DestinationInfo extends Message<DestinationInfo,
	DestinationInfo.Builder> {
  /**
   * Single codec instance; the constructor passes it to the superclass so every message carries
   * its own adapter.
   */
  public static final ProtoAdapter<DestinationInfo> ADAPTER
      = new ProtoAdapter_DestinationInfo();

  private static final long serialVersionUID = 0L;

  /**
   * build() does not apply this value: it rejects a null count instead.
   */
  public static final String DEFAULT_GUIDECOUNTANDJOURNEYCOUNT = "";

  /**
   * 目的地数据结构
   */
  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.Destination#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Destination destination;

  /**
   * 旅游指南和旅游路线数量
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String guideCountAndJourneyCount;

  /**
   * 旅游路线类型列表
   */
  @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.JourneyTypeInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<JourneyTypeInfo> journeyTypeInfo;

  public DestinationInfo(Destination destination, String guideCountAndJourneyCount,
      List<JourneyTypeInfo> journeyTypeInfo) {
    this(destination, guideCountAndJourneyCount, journeyTypeInfo, ByteString.EMPTY);
  }

  public DestinationInfo(Destination destination, String guideCountAndJourneyCount,
      List<JourneyTypeInfo> journeyTypeInfo, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.destination = destination;
    this.guideCountAndJourneyCount = guideCountAndJourneyCount;
    // Stores an immutable copy, so later changes to the Builder's list or the caller's list do not
    // reach this message.
    this.journeyTypeInfo = Internal.immutableCopyOf("journeyTypeInfo", journeyTypeInfo);
  }

  @Override
  public final Builder newBuilder() {
    DestinationInfo.Builder builder = new DestinationInfo.Builder();
    builder.destination = destination;
    builder.guideCountAndJourneyCount = guideCountAndJourneyCount;
    // A mutable copy is needed because redact edits this list in place through
    // Internal.redactElements.
    builder.journeyTypeInfo = Internal.copyOf("journeyTypeInfo", journeyTypeInfo);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DestinationInfo)) return false;
    DestinationInfo o = (DestinationInfo) other;
    // Unknown fields are compared too, so two messages that differ only in unrecognised tags are
    // not equal.
    return unknownFields().equals(o.unknownFields())
        && destination.equals(o.destination)
        && guideCountAndJourneyCount.equals(o.guideCountAndJourneyCount)
        && journeyTypeInfo.equals(o.journeyTypeInfo);
  }

  @Override
  public final int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. For
    // unknown-field hash u and field hashes d, g, j the result is ((u*37+d)*37+g)*37+j.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + destination.hashCode();
      result = result * 37 + guideCountAndJourneyCount.hashCode();
      result = result * 37 + journeyTypeInfo.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", destination=").append(destination);
    builder.append(", guideCountAndJourneyCount=").append(guideCountAndJourneyCount);
    if (!journeyTypeInfo.isEmpty()) builder.append(", journeyTypeInfo=").append(journeyTypeInfo);
    // Every part begins with ", ", so replacing the first two characters turns ", destination=X,
    // guideCountAndJourneyCount=Y" into "DestinationInfo{destination=X,
    // guideCountAndJourneyCount=Y}"; an empty journeyTypeInfo list is left out.
    return builder.replace(0, 2, "DestinationInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_DestinationInfo extends ProtoAdapter<DestinationInfo> {
    ProtoAdapter_DestinationInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, DestinationInfo.class);
    }

    @Override
    public final int encodedSize(DestinationInfo value) {
      // Must add up exactly what encode writes; the repeated adapter counts one tagged entry per
      // list element.
      return Destination.ADAPTER.encodedSizeWithTag(1, value.destination)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.guideCountAndJourneyCount)
          + JourneyTypeInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.journeyTypeInfo)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, DestinationInfo value) throws IOException {
      Destination.ADAPTER.encodeWithTag(writer, 1, value.destination);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guideCountAndJourneyCount);
      JourneyTypeInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.journeyTypeInfo);
      // Unknown fields go out as raw bytes after the known ones, so a decode and encode round trip
      // keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final DestinationInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of this message. A repeated tag 1 or 2
      // overwrites the earlier value, while each tag 3 appends one element.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.destination(Destination.ADAPTER.decode(reader));
            break;
          }
          case 2: {
            builder.guideCountAndJourneyCount(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 3: {
            builder.journeyTypeInfo.add(JourneyTypeInfo.ADAPTER.decode(reader));
            break;
          }
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Unrecognised tags are kept with their wire encoding so encode can write them back.
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      // Throws if tag 1 or tag 2 never appeared in the input.
      return builder.build();
    }

    @Override
    public final DestinationInfo redact(DestinationInfo value) {
      Builder builder = value.newBuilder();
      // Only nested message data is redacted; the count string is kept as it is, and unknown
      // fields are dropped.
      builder.destination = Destination.ADAPTER.redact(builder.destination);
      Internal.redactElements(builder.journeyTypeInfo, JourneyTypeInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<DestinationInfo, Builder> {
    public Destination destination;

    public String guideCountAndJourneyCount;

    public List<JourneyTypeInfo> journeyTypeInfo;

    public Builder() {
      // Starts with an empty mutable list so decode can append tag 3 entries directly.
      journeyTypeInfo = Internal.newMutableList();
    }

    /**
     * 目的地数据结构
     */
    public final Builder destination(Destination destination) {
      this.destination = destination;
      return this;
    }

    /**
     * 旅游指南和旅游路线数量
     */
    public final Builder guideCountAndJourneyCount(String guideCountAndJourneyCount) {
      this.guideCountAndJourneyCount = guideCountAndJourneyCount;
      return this;
    }

    /**
     * 旅游路线类型列表
     */
    public final Builder journeyTypeInfo(List<JourneyTypeInfo> journeyTypeInfo) {
      // Throws if any element is null; the caller's list itself is stored here, and build() makes
      // the copy.
      Internal.checkElementsNotNull(journeyTypeInfo);
      this.journeyTypeInfo = journeyTypeInfo;
      return this;
    }

    @Override
    public final DestinationInfo build() {
      // Both fields are required, and the thrown error names whichever ones are missing.
      if (destination == null
          || guideCountAndJourneyCount == null) {
        throw Internal.missingRequiredFields(destination, "destination",
            guideCountAndJourneyCount, "guideCountAndJourneyCount");
      }
      return new DestinationInfo(destination, guideCountAndJourneyCount, journeyTypeInfo, super.buildUnknownFields());
    }
  }
}

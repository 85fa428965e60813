/*
 * Bundles two separate ordered lists into one message, ContinentDestinations groups under tag 1
 * and Destination entries under tag 2, and converts it to and from the protobuf wire format.
 * Encoding writes every tag-1 element, then every tag-2 element, then unrecognised bytes. Decoding
 * accepts the two tags interleaved in any order and appends each element to the matching builder
 * list. Each element is sized, written, read and redacted by its own type's adapter, so this class
 * only routes tags to lists.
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

public final class AllContinentsDestinations extends Message<AllContinentsDestinations, AllContinentsDestinations.Builder> {
  public static final ProtoAdapter<AllContinentsDestinations> ADAPTER = new ProtoAdapter_AllContinentsDestinations();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.ContinentDestinations#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ContinentDestinations> continentDestList;

  /**
   * Tag 2 must match case 2 in decode and the tag used in encode and encodedSize.
   */
  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.Destination#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Destination> destination;

  public AllContinentsDestinations(List<ContinentDestinations> continentDestList,
      List<Destination> destination) {
    this(continentDestList, destination, ByteString.EMPTY);
  }

  public AllContinentsDestinations(List<ContinentDestinations> continentDestList,
      List<Destination> destination, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.continentDestList = Internal.immutableCopyOf("continentDestList", continentDestList);
    this.destination = Internal.immutableCopyOf("destination", destination);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.continentDestList = Internal.copyOf("continentDestList", continentDestList);
    builder.destination = Internal.copyOf("destination", destination);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AllContinentsDestinations)) return false;
    AllContinentsDestinations o = (AllContinentsDestinations) other;
    // Both lists are compared in order, and unknown fields must match as well.
    return unknownFields().equals(o.unknownFields())
        && continentDestList.equals(o.continentDestList)
        && destination.equals(o.destination);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // With both lists empty the result is (h * 37 + 1) * 37 + 1, where h is the unknown-field
      // hash, since an empty List hashes to 1.
      result = result * 37 + continentDestList.hashCode();
      result = result * 37 + destination.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Empty lists are skipped; with only destination set the replace removes its leading ", ",
    // giving "AllContinentsDestinations{destination=[...]}".
    if (!continentDestList.isEmpty()) builder.append(", continentDestList=").append(continentDestList);
    if (!destination.isEmpty()) builder.append(", destination=").append(destination);
    return builder.replace(0, 2, "AllContinentsDestinations{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AllContinentsDestinations, Builder> {
    public List<ContinentDestinations> continentDestList;

    public List<Destination> destination;

    public Builder() {
      // Both lists start empty and mutable because decode adds elements to them directly.
      continentDestList = Internal.newMutableList();
      destination = Internal.newMutableList();
    }

    public Builder continentDestList(List<ContinentDestinations> continentDestList) {
      // Rejects null elements but keeps the caller's list, so changes made to it before build()
      // are seen by build().
      Internal.checkElementsNotNull(continentDestList);
      this.continentDestList = continentDestList;
      return this;
    }

    public Builder destination(List<Destination> destination) {
      Internal.checkElementsNotNull(destination);
      this.destination = destination;
      return this;
    }

    @Override
    public AllContinentsDestinations build() {
      return new AllContinentsDestinations(continentDestList, destination, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AllContinentsDestinations extends ProtoAdapter<AllContinentsDestinations> {
    ProtoAdapter_AllContinentsDestinations() {
      super(FieldEncoding.LENGTH_DELIMITED, AllContinentsDestinations.class);
    }

    @Override
    public int encodedSize(AllContinentsDestinations value) {
      // One continent group encoding to 10 bytes plus no destinations costs 12 bytes (key, length
      // byte and body); an empty list adds 0.
      return ContinentDestinations.ADAPTER.asRepeated().encodedSizeWithTag(1, value.continentDestList)
          + Destination.ADAPTER.asRepeated().encodedSizeWithTag(2, value.destination)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AllContinentsDestinations value) throws IOException {
      ContinentDestinations.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.continentDestList);
      Destination.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.destination);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AllContinentsDestinations decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags 1 and 2 may arrive interleaved; each list keeps the relative order of its own
      // elements.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.continentDestList.add(ContinentDestinations.ADAPTER.decode(reader)); break;
          case 2: builder.destination.add(Destination.ADAPTER.decode(reader)); break;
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
    public AllContinentsDestinations redact(AllContinentsDestinations value) {
      Builder builder = value.newBuilder();
      // Each nested element is redacted with its own adapter before this message's unknown fields
      // are cleared.
      Internal.redactElements(builder.continentDestList, ContinentDestinations.ADAPTER);
      Internal.redactElements(builder.destination, Destination.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

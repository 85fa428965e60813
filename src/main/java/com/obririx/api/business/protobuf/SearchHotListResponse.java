/*
 * Defines the response message for a search hot list, with repeated destination, topic and subject
 * entries plus one optional banner, and a ProtoAdapter that moves it to and from protobuf bytes.
 * Instances are immutable; changes go through newBuilder(), whose Builder holds mutable lists that
 * build() copies back into an immutable message. The adapter's decode fills a fresh Builder tag by
 * tag, while encode and encodedSize walk the fields in tag order 1 to 4 and then append any
 * unknown fields. Those unknown fields are carried through decoding, copying and equality, and are
 * dropped only by redact.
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

public final class SearchHotListResponse extends Message<SearchHotListResponse, SearchHotListResponse.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SearchHotListResponse> ADAPTER = new ProtoAdapter_SearchHotListResponse();

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.Destination#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Destination> destinations;

  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.Topic#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Topic> topics;

  @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.HomeItem#ADAPTER"
  )
  public final HomeItem banner;

  @WireField(
      tag = 4,
      adapter = "com.obririx.api.business.protobuf.Operation#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Operation> subjects;

  /**
   * Convenience form for messages built in code, with no unknown fields to carry.
   */
  public SearchHotListResponse(List<Destination> destinations, List<Topic> topics, HomeItem banner,
      List<Operation> subjects) {
    this(destinations, topics, banner, subjects, ByteString.EMPTY);
  }

  public SearchHotListResponse(List<Destination> destinations, List<Topic> topics, HomeItem banner,
      List<Operation> subjects, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Lists are copied into immutable lists, so later changes to the caller's list do not reach
    // this message; a null list is rejected rather than stored.
    this.destinations = Internal.immutableCopyOf("destinations", destinations);
    this.topics = Internal.immutableCopyOf("topics", topics);
    // The banner is optional and left null when absent; a null banner is skipped by encoding,
    // hashing and toString.
    this.banner = banner;
    this.subjects = Internal.immutableCopyOf("subjects", subjects);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Mutable copies let the builder be edited without touching this immutable message.
    builder.destinations = Internal.copyOf("destinations", destinations);
    builder.topics = Internal.copyOf("topics", topics);
    builder.banner = banner;
    builder.subjects = Internal.copyOf("subjects", subjects);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchHotListResponse)) return false;
    SearchHotListResponse o = (SearchHotListResponse) other;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different preserved unknown bytes are not equal.
    return unknownFields().equals(o.unknownFields())
        && destinations.equals(o.destinations)
        && topics.equals(o.topics)
        && Internal.equals(banner, o.banner)
        && subjects.equals(o.subjects);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that truly comes out as 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + destinations.hashCode();
      result = result * 37 + topics.hashCode();
      result = result * 37 + (banner != null ? banner.hashCode() : 0);
      result = result * 37 + subjects.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!destinations.isEmpty()) builder.append(", destinations=").append(destinations);
    if (!topics.isEmpty()) builder.append(", topics=").append(topics);
    if (banner != null) builder.append(", banner=").append(banner);
    if (!subjects.isEmpty()) builder.append(", subjects=").append(subjects);
    // Every part starts with ", ", and replacing the first two characters turns that leading
    // separator into the header. With only a banner set, the result is
    // "SearchHotListResponse{banner=...}". With nothing set, the buffer is empty, replace clamps
    // the range, and the result is "SearchHotListResponse{}".
    return builder.replace(0, 2, "SearchHotListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchHotListResponse, Builder> {
    public List<Destination> destinations;

    public List<Topic> topics;

    public HomeItem banner;

    public List<Operation> subjects;

    /**
     * The lists start empty and mutable so that decode can append to them directly.
     */
    public Builder() {
      destinations = Internal.newMutableList();
      topics = Internal.newMutableList();
      subjects = Internal.newMutableList();
    }

    /**
     * After the null-element check the caller's list is kept by reference, so changes to it before
     * build() still show up; build() then takes the immutable copy.
     */
    public Builder destinations(List<Destination> destinations) {
      Internal.checkElementsNotNull(destinations);
      this.destinations = destinations;
      return this;
    }

    public Builder topics(List<Topic> topics) {
      Internal.checkElementsNotNull(topics);
      this.topics = topics;
      return this;
    }

    public Builder banner(HomeItem banner) {
      this.banner = banner;
      return this;
    }

    public Builder subjects(List<Operation> subjects) {
      Internal.checkElementsNotNull(subjects);
      this.subjects = subjects;
      return this;
    }

    @Override
    public SearchHotListResponse build() {
      return new SearchHotListResponse(destinations, topics, banner, subjects, super.buildUnknownFields());
    }
  }
  private static final class ProtoAdapter_SearchHotListResponse extends ProtoAdapter<SearchHotListResponse> {
    ProtoAdapter_SearchHotListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchHotListResponse.class);
    }

    @Override
    public int encodedSize(SearchHotListResponse value) {
      // This must add up field for field to what encode writes. Empty repeated lists and a null
      // banner contribute 0 bytes.
      return Destination.ADAPTER.asRepeated().encodedSizeWithTag(1, value.destinations)
          + Topic.ADAPTER.asRepeated().encodedSizeWithTag(2, value.topics)
          + (value.banner != null ? HomeItem.ADAPTER.encodedSizeWithTag(3, value.banner) : 0)
          + Operation.ADAPTER.asRepeated().encodedSizeWithTag(4, value.subjects)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchHotListResponse value) throws IOException {
      // Known fields are written in tag order, and preserved unknown bytes follow them unchanged.
      Destination.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.destinations);
      Topic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.topics);
      if (value.banner != null) HomeItem.ADAPTER.encodeWithTag(writer, 3, value.banner);
      Operation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.subjects);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchHotListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of a repeated tag adds one element, so the elements keep the order in
          // which they arrived on the wire.
          case 1: builder.destinations.add(Destination.ADAPTER.decode(reader)); break;
          case 2: builder.topics.add(Topic.ADAPTER.decode(reader)); break;
          // The banner is a single field, so if tag 3 appears more than once the last value
          // overwrites the earlier ones.
          case 3: builder.banner(HomeItem.ADAPTER.decode(reader)); break;
          case 4: builder.subjects.add(Operation.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw with their wire encoding and kept, so re-encoding the
            // message reproduces them.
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
    public SearchHotListResponse redact(SearchHotListResponse value) {
      // Redaction runs each nested element through its own adapter and drops unknown fields,
      // because their contents cannot be inspected.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.destinations, Destination.ADAPTER);
      Internal.redactElements(builder.topics, Topic.ADAPTER);
      if (builder.banner != null) builder.banner = HomeItem.ADAPTER.redact(builder.banner);
      Internal.redactElements(builder.subjects, Operation.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

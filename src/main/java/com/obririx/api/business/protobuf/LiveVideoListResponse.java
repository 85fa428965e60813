/*
 * Wraps an ordered list of live-video sections as the top-level protobuf response and encodes or
 * decodes it through its nested Wire adapter. The Builder starts with an empty mutable list, the
 * constructor keeps an unmodifiable copy, and newBuilder hands out a fresh mutable copy. Decoding
 * appends each tag-1 block to the builder's list in wire order. Redaction passes every section
 * through LiveVideoSection.ADAPTER.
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

public final class LiveVideoListResponse extends Message<LiveVideoListResponse, LiveVideoListResponse.Builder> {
  public static final ProtoAdapter<LiveVideoListResponse> ADAPTER = new ProtoAdapter_LiveVideoListResponse();

  private static final long serialVersionUID = 0L;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.LiveVideoSection#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
  )
  public final List<LiveVideoSection> sections;

  public LiveVideoListResponse(List<LiveVideoSection> sections) {
    this(sections, ByteString.EMPTY);
  }

  public LiveVideoListResponse(List<LiveVideoSection> sections, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copies the list so later edits to the caller's or builder's list cannot alter this message.
    this.sections = Internal.immutableCopyOf("sections", sections);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // A mutable copy, because the message's own list is unmodifiable and the builder must be able
    // to add or redact elements.
    builder.sections = Internal.copyOf("sections", sections);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LiveVideoListResponse)) return false;
    LiveVideoListResponse o = (LiveVideoListResponse) other;
    // List equality is element by element and depends on order, so the same sections in another
    // order are not equal.
    return unknownFields().equals(o.unknownFields())
        && sections.equals(o.sections);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + sections.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list appends nothing; replace(0, 2, ...) on the empty builder then yields just
    // LiveVideoListResponse{}.
    if (!sections.isEmpty()) builder.append(", sections=").append(sections);
    return builder.replace(0, 2, "LiveVideoListResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<LiveVideoListResponse, Builder> {
    public List<LiveVideoSection> sections;

    public Builder() {
      // Starting with an empty list lets decode add sections directly without a null check.
      sections = Internal.newMutableList();
    }

    public Builder sections(List<LiveVideoSection> sections) {
      // Rejects a list containing null and then keeps the caller's list itself; build() makes the
      // copy.
      Internal.checkElementsNotNull(sections);
      this.sections = sections;
      return this;
    }

    @Override
    public LiveVideoListResponse build() {
      return new LiveVideoListResponse(sections, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_LiveVideoListResponse extends ProtoAdapter<LiveVideoListResponse> {
    ProtoAdapter_LiveVideoListResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, LiveVideoListResponse.class);
    }

    @Override
    public int encodedSize(LiveVideoListResponse value) {
      // The repeated adapter sizes each section with its own tag-1 key and length prefix, and an
      // empty list adds 0.
      return LiveVideoSection.ADAPTER.asRepeated().encodedSizeWithTag(1, value.sections)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LiveVideoListResponse value) throws IOException {
      LiveVideoSection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.sections);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LiveVideoListResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each occurrence of tag 1 is one section, appended in arrival order; these adds bypass
          // the null-element check in sections().
          case 1: builder.sections.add(LiveVideoSection.ADAPTER.decode(reader)); break;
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
    public LiveVideoListResponse redact(LiveVideoListResponse value) {
      Builder builder = value.newBuilder();
      // Redacts each section in place inside the builder's copy, leaving the original message's
      // list unchanged.
      Internal.redactElements(builder.sections, LiveVideoSection.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

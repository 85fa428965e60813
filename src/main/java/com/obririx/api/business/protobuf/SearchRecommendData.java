/*
 * Wraps a repeated list of recommendation sections as a protobuf message, with a ProtoAdapter for
 * converting it to and from bytes. The message keeps an immutable copy of the list, while its
 * Builder works on a mutable list that decode appends to as elements arrive and that build()
 * copies again. Unknown tags seen while decoding are kept and written back after the sections, and
 * equality and hashing cover them too. Redaction passes each section through its own adapter and
 * drops the unknown fields.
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

public final class SearchRecommendData extends Message<SearchRecommendData, SearchRecommendData.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<SearchRecommendData> ADAPTER = new ProtoAdapter_SearchRecommendData();

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.SearchRecommendSection#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SearchRecommendSection> searchRecommendationSections;

  public SearchRecommendData(List<SearchRecommendSection> searchRecommendationSections) {
    this(searchRecommendationSections, ByteString.EMPTY);
  }

  public SearchRecommendData(List<SearchRecommendSection> searchRecommendationSections,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The list is copied into an immutable list, so edits to the caller's list after construction
    // do not change the message; a null list is rejected.
    this.searchRecommendationSections = Internal.immutableCopyOf("searchRecommendationSections", searchRecommendationSections);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so appending or redacting through it leaves this
    // message unchanged.
    builder.searchRecommendationSections = Internal.copyOf("searchRecommendationSections", searchRecommendationSections);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchRecommendData)) return false;
    SearchRecommendData o = (SearchRecommendData) other;
    // Sections are compared in order through List.equals, together with the unknown fields.
    return unknownFields().equals(o.unknownFields())
        && searchRecommendationSections.equals(o.searchRecommendationSections);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + searchRecommendationSections.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list is left out, so a message without sections prints as "SearchRecommendData{}"
    // once replace swaps the empty prefix for the header.
    if (!searchRecommendationSections.isEmpty()) builder.append(", searchRecommendationSections=").append(searchRecommendationSections);
    return builder.replace(0, 2, "SearchRecommendData{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchRecommendData, Builder> {
    public List<SearchRecommendSection> searchRecommendationSections;

    public Builder() {
      // The list starts empty and mutable so that decode can append each section directly.
      searchRecommendationSections = Internal.newMutableList();
    }

    public Builder searchRecommendationSections(List<SearchRecommendSection> searchRecommendationSections) {
      // Null elements are rejected here. The list itself is kept by reference until build() copies
      // it.
      Internal.checkElementsNotNull(searchRecommendationSections);
      this.searchRecommendationSections = searchRecommendationSections;
      return this;
    }

    @Override
    public SearchRecommendData build() {
      return new SearchRecommendData(searchRecommendationSections, super.buildUnknownFields());
    }
  }
  private static final class ProtoAdapter_SearchRecommendData extends ProtoAdapter<SearchRecommendData> {
    ProtoAdapter_SearchRecommendData() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchRecommendData.class);
    }

    @Override
    public int encodedSize(SearchRecommendData value) {
      // An empty list contributes 0 bytes, so a message with no sections and no unknown fields
      // encodes to zero bytes.
      return SearchRecommendSection.ADAPTER.asRepeated().encodedSizeWithTag(1, value.searchRecommendationSections)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SearchRecommendData value) throws IOException {
      SearchRecommendSection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.searchRecommendationSections);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SearchRecommendData decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag 1 occurrence adds one section, so the wire order is preserved in the list.
          case 1: builder.searchRecommendationSections.add(SearchRecommendSection.ADAPTER.decode(reader)); break;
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
    public SearchRecommendData redact(SearchRecommendData value) {
      Builder builder = value.newBuilder();
      // Redaction replaces each section in the builder's copy with its redacted form before the
      // unknown fields are cleared and a new message is built.
      Internal.redactElements(builder.searchRecommendationSections, SearchRecommendSection.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

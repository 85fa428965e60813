/*
 * Immutable protobuf message on the Wire runtime that pairs a repeated DestinationCategory list
 * (tag 1) with a string destinationHeader (tag 2). Instances come from the constructors or the
 * Builder, and newBuilder turns one back into an editable Builder. The nested ADAPTER writes and
 * reads the binary form. It keeps fields with any other tag as unknownFields, so they survive a
 * decode followed by a re-encode. equals and hashCode include unknownFields; toString leaves them
 * out.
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
 * Every destination, grouped in categories, with the cover image of the destination page.
 */
public final class AllDestinations extends Message<AllDestinations, AllDestinations.Builder> {
  /**
   * Single shared codec; the constructor hands it to Message, and encode, decode and redact all go
   * through it.
   */
  public static final ProtoAdapter<AllDestinations> ADAPTER = new ProtoAdapter_AllDestinations();

  private static final long serialVersionUID = 0L;

  /**
   * Exposed default for callers; the field itself stays null when tag 2 is missing from the input.
   */
  public static final String DEFAULT_DESTINATIONHEADER = "";

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.DestinationCategory#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DestinationCategory> categories;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String destinationHeader;

  public AllDestinations(List<DestinationCategory> categories, String destinationHeader) {
    this(categories, destinationHeader, ByteString.EMPTY);
  }

  public AllDestinations(List<DestinationCategory> categories, String destinationHeader, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The stored list is an unmodifiable copy, so later edits to the caller's list do not reach
    // this message.
    this.categories = Internal.immutableCopyOf("categories", categories);
    this.destinationHeader = destinationHeader;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a mutable copy, so edits made through it leave this message unchanged.
    builder.categories = Internal.copyOf("categories", categories);
    builder.destinationHeader = destinationHeader;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AllDestinations)) return false;
    AllDestinations o = (AllDestinations) other;
    return unknownFields().equals(o.unknownFields())
        && categories.equals(o.categories)
        && Internal.equals(destinationHeader, o.destinationHeader);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field. 0 means not yet computed, so a message
    // whose hash really is 0 recomputes on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + categories.hashCode();
      result = result * 37 + (destinationHeader != null ? destinationHeader.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (!categories.isEmpty()) builder.append(", categories=").append(categories);
    if (destinationHeader != null) builder.append(", destinationHeader=").append(destinationHeader);
    // Each part starts with ", ", and replace(0, 2, ...) swaps the first two characters for the
    // class prefix. With no categories and a null header, the empty buffer yields just
    // AllDestinations{}.
    return builder.replace(0, 2, "AllDestinations{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AllDestinations, Builder> {
    /**
     * Starts as an empty mutable list so decode can append categories one at a time.
     */
    public List<DestinationCategory> categories;

    public String destinationHeader;

    public Builder() {
      categories = Internal.newMutableList();
    }

    public Builder categories(List<DestinationCategory> categories) {
      // Rejects a list that holds a null element; the list itself is stored as given, not copied.
      Internal.checkElementsNotNull(categories);
      this.categories = categories;
      return this;
    }

    public Builder destinationHeader(String destinationHeader) {
      this.destinationHeader = destinationHeader;
      return this;
    }

    @Override
    public AllDestinations build() {
      return new AllDestinations(categories, destinationHeader, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AllDestinations extends ProtoAdapter<AllDestinations> {
    ProtoAdapter_AllDestinations() {
      super(FieldEncoding.LENGTH_DELIMITED, AllDestinations.class);
    }

    @Override
    public int encodedSize(AllDestinations value) {
      // An empty categories list and a null header each add 0 bytes, so an empty message with no
      // unknown fields has size 0.
      return DestinationCategory.ADAPTER.asRepeated().encodedSizeWithTag(1, value.categories)
          + (value.destinationHeader != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.destinationHeader) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AllDestinations value) throws IOException {
      DestinationCategory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.categories);
      if (value.destinationHeader != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.destinationHeader);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AllDestinations decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, ending the loop. Tag 1 may repeat, and each
      // occurrence appends one category in input order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.categories.add(DestinationCategory.ADAPTER.decode(reader)); break;
          case 2: builder.destinationHeader(ProtoAdapter.STRING.decode(reader)); break;
          // Any other tag is read raw by its wire encoding and kept, so fields this class does not
          // know are written back by encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage closes the length-delimited scope opened by beginMessage and needs the same
      // token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AllDestinations redact(AllDestinations value) {
      // Redaction recurses into each category through its own adapter and drops unknown fields;
      // the header is kept.
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.categories, DestinationCategory.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

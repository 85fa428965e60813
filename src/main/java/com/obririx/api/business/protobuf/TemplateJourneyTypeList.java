/*
 * Wraps a repeated list of TemplateJourneyType messages under tag 1 and converts it to and from
 * protobuf bytes with Wire. Decoding appends one element per tag-1 entry to the Builder's mutable
 * list, and build hands it to the constructor, which stores an immutable copy. Encoding writes
 * each element in list order, then any kept unknown fields. Each element is decoded by
 * TemplateJourneyType's own adapter, so that class's required-field check applies to every entry.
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

public final class TemplateJourneyTypeList extends Message<TemplateJourneyTypeList, TemplateJourneyTypeList.Builder> {
  public static final ProtoAdapter<TemplateJourneyTypeList> ADAPTER = new ProtoAdapter_TemplateJourneyTypeList();

  private static final long serialVersionUID = 0L;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.TemplateJourneyType#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
  )
  public final List<TemplateJourneyType> templateJourneyTypes;

  public TemplateJourneyTypeList(List<TemplateJourneyType> templateJourneyTypes) {
    this(templateJourneyTypes, ByteString.EMPTY);
  }

  public TemplateJourneyTypeList(List<TemplateJourneyType> templateJourneyTypes,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Copying into an immutable list keeps the message fixed even if the list passed in, such as a
    // Builder's, changes afterwards.
    this.templateJourneyTypes = Internal.immutableCopyOf("templateJourneyTypes", templateJourneyTypes);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets its own mutable copy, so adding or removing entries there leaves this
    // message untouched.
    builder.templateJourneyTypes = Internal.copyOf("templateJourneyTypes", templateJourneyTypes);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TemplateJourneyTypeList)) return false;
    TemplateJourneyTypeList o = (TemplateJourneyTypeList) other;
    return unknownFields().equals(o.unknownFields())
        && templateJourneyTypes.equals(o.templateJourneyTypes);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field. Because 0 means not yet computed, a real
    // hash of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + templateJourneyTypes.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // An empty list leaves the buffer empty, and replace then just inserts the prefix, giving
    // "TemplateJourneyTypeList{}".
    if (!templateJourneyTypes.isEmpty()) builder.append(", templateJourneyTypes=").append(templateJourneyTypes);
    return builder.replace(0, 2, "TemplateJourneyTypeList{").append('}').toString();
  }

  private static final class ProtoAdapter_TemplateJourneyTypeList extends ProtoAdapter<TemplateJourneyTypeList> {
    ProtoAdapter_TemplateJourneyTypeList() {
      super(FieldEncoding.LENGTH_DELIMITED, TemplateJourneyTypeList.class);
    }

    @Override
    public int encodedSize(TemplateJourneyTypeList value) {
      // Sums the tagged, length-prefixed size of every element plus the unknown-field bytes,
      // matching exactly what encode writes.
      return TemplateJourneyType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.templateJourneyTypes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, TemplateJourneyTypeList value) throws IOException {
      TemplateJourneyType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.templateJourneyTypes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public TemplateJourneyTypeList decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If any element lacks journeyType, journeyEditTemplateId or name, its build throws.
          // That aborts decoding the whole list rather than skipping the entry.
          case 1: builder.templateJourneyTypes.add(TemplateJourneyType.ADAPTER.decode(reader)); break;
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
    public TemplateJourneyTypeList redact(TemplateJourneyTypeList value) {
      Builder builder = value.newBuilder();
      // Each element is swapped for the result of TemplateJourneyType's redact, which drops that
      // element's unknown fields. Then this list's own unknown fields are cleared.
      Internal.redactElements(builder.templateJourneyTypes, TemplateJourneyType.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<TemplateJourneyTypeList, Builder> {
    public List<TemplateJourneyType> templateJourneyTypes;

    public Builder() {
      templateJourneyTypes = Internal.newMutableList();
    }

    public Builder templateJourneyTypes(List<TemplateJourneyType> templateJourneyTypes) {
      // Once the list is checked for null elements it is stored without copying, so the caller and
      // the builder share it until build copies it.
      Internal.checkElementsNotNull(templateJourneyTypes);
      this.templateJourneyTypes = templateJourneyTypes;
      return this;
    }

    @Override
    public TemplateJourneyTypeList build() {
      return new TemplateJourneyTypeList(templateJourneyTypes, super.buildUnknownFields());
    }
  }
}

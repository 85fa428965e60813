/*
 * Immutable protobuf message for one filter entry: an int32 id, a title string, a FilterItemType
 * enum and a repeated list of nested FilterItemOption messages under tags 1 to 4. It is built
 * through the constructors or the Builder and serialized by the nested adapter, which hands each
 * option to FilterItemOption.ADAPTER. Null fields are left off the wire, and unrecognised tags or
 * enum numbers are kept as unknown fields so they are written back on re-encode.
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
 * 筛选条件内容
 */
public final class FilterItem extends Message<FilterItem, FilterItem.Builder> {
  /**
   * The DEFAULT_ constants are not applied by this code; unset fields stay null.
   */
  public static final String DEFAULT_TITLE = "";

  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<FilterItem> ADAPTER = new ProtoAdapter_FilterItem();

  public static final Integer DEFAULT_ID = 0;

  public static final FilterItemType DEFAULT_TYPE = FilterItemType.FILTER_ITEM_TYPE_RADIO;

  /**
   * 筛选条件id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer id;

  /**
   * 筛选条件名，标题
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * 筛选条件类型
   */
  @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.FilterItemType#ADAPTER"
  )
  public final FilterItemType type;

  /**
   * 筛选条件值
   */
  @WireField(
      tag = 4,
      adapter = "com.obririx.api.business.protobuf.FilterItemOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FilterItemOption> options;

  public FilterItem(Integer id, String title, FilterItemType type, List<FilterItemOption> options) {
    this(id, title, type, options, ByteString.EMPTY);
  }

  /**
   * The options list becomes an immutable copy, so edits to the source list after construction do
   * not show here.
   */
  public FilterItem(Integer id, String title, FilterItemType type, List<FilterItemOption> options, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.type = type;
    this.options = Internal.immutableCopyOf("options", options);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.type = type;
    // Gives the builder a separate mutable list, so adding options to the builder leaves this
    // message unchanged.
    builder.options = Internal.copyOf("options", options);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FilterItem)) return false;
    FilterItem o = (FilterItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(type, o.type)
        && options.equals(o.options);
  }

  /**
   * Uses the same cached 37-multiplier scheme as the other messages; options always contributes
   * its list hash, which is 1 when the list is empty.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + options.hashCode();
      hashCode = result;
    }
    return result;
  }

  /**
   * Only set fields are printed, with the first ", " replaced by the class name; an item with only
   * id 3 prints as "FilterItem{id=3}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    if (type != null) builder.append(", type=").append(type);
    if (!options.isEmpty()) builder.append(", options=").append(options);
    return builder.replace(0, 2, "FilterItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FilterItem, Builder> {
    public Integer id;

    public String title;

    public FilterItemType type;

    public List<FilterItemOption> options;

    public Builder() {
      // An empty mutable list, so decode can append options without a null check.
      options = Internal.newMutableList();
    }

    /**
     * 筛选条件id
     */
    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    /**
     * 筛选条件名，标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 筛选条件类型
     */
    public Builder type(FilterItemType type) {
      this.type = type;
      return this;
    }

    /**
     * 筛选条件值
     */
    public Builder options(List<FilterItemOption> options) {
      // Null elements are rejected here; the given list is kept by reference until build copies
      // it.
      Internal.checkElementsNotNull(options);
      this.options = options;
      return this;
    }

    @Override
    public FilterItem build() {
      return new FilterItem(id, title, type, options, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FilterItem extends ProtoAdapter<FilterItem> {
    ProtoAdapter_FilterItem() {
      super(FieldEncoding.LENGTH_DELIMITED, FilterItem.class);
    }

    @Override
    public int encodedSize(FilterItem value) {
      return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
          + (value.type != null ? FilterItemType.ADAPTER.encodedSizeWithTag(3, value.type) : 0)
          + FilterItemOption.ADAPTER.asRepeated().encodedSizeWithTag(4, value.options)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FilterItem value) throws IOException {
      if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      if (value.type != null) FilterItemType.ADAPTER.encodeWithTag(writer, 3, value.type);
      // Options are written after the scalar fields and before the unknown bytes, matching the
      // order counted in encodedSize.
      FilterItemOption.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.options);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FilterItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              // An unrecognised type number leaves type null and is stored as an unknown varint
              // under tag 3, so it is not lost.
              builder.type(FilterItemType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each tag-4 occurrence holds one whole nested option, which is decoded and appended in
          // wire order.
          case 4: builder.options.add(FilterItemOption.ADAPTER.decode(reader)); break;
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
    public FilterItem redact(FilterItem value) {
      Builder builder = value.newBuilder();
      // Each nested option is first replaced by FilterItemOption.ADAPTER's redacted form, so that
      // type's redaction rules apply inside the list before this message's unknown fields are
      // dropped.
      Internal.redactElements(builder.options, FilterItemOption.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

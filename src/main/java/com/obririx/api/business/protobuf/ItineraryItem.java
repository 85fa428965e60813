/*
 * Holds one itinerary entry as an immutable Wire protobuf message of eighteen fields: scalars, an
 * enum and two repeated nested messages, under tags 1 to 14 and 96 to 99. A Builder collects
 * values, and build() passes them with any retained unknown bytes to the full constructor;
 * newBuilder() copies an instance back into a Builder for edits. ADAPTER is the codec: encodedSize
 * and encode write each non-null field by tag and then the unknown bytes, while decode fills a
 * Builder tag by tag and keeps tags it does not recognise. The ADAPTER instance is also handed to
 * the superclass by every constructor.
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
 * 行程项
 */
public final class ItineraryItem extends Message<ItineraryItem, ItineraryItem.Builder> {
  /**
   * Shared codec for this message type, passed to the superclass in the constructor and referenced
   * by containers that embed this message.
   */
  public static final ProtoAdapter<ItineraryItem> ADAPTER = new ProtoAdapter_ItineraryItem();

  private static final long serialVersionUID = 0L;

  /**
   * The constructor, builder and adapter never read any DEFAULT_ constant, so a field left unset
   * stays null instead of taking these values.
   */
  public static final Integer DEFAULT_ID = 0;

  public static final String DEFAULT_TITLE = "";

  /**
   * Default for the enum field, exposed for callers that want a value when itineraryItemType is
   * null.
   */
  public static final ItineraryItemType DEFAULT_ITINERARYITEMTYPE = ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT;

  public static final String DEFAULT_VALUE = "";

  public static final String DEFAULT_UNIT = "";

  public static final String DEFAULT_DESCRIPTION = "";

  public static final String DEFAULT_PLACEHOLDER = "";

  public static final Boolean DEFAULT_NOTNULL = false;

  public static final String DEFAULT_INPUTTYPE = "";

  public static final String DEFAULT_ACTIONURL = "";

  public static final Integer DEFAULT_MAXLENGTH = 0;

  /**
   * Float default for cropRatio; like the other defaults it is not substituted when the field is
   * null.
   */
  public static final Float DEFAULT_CROPRATIO = 0.0F;

  public static final Boolean DEFAULT_ISRELATIVEITEM = false;

  public static final Integer DEFAULT_PARENTID = 0;

  public static final Boolean DEFAULT_DISABLED = false;

  public static final String DEFAULT_TEXT = "";

  /**
   * item_id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer id;

  /**
   * 标题
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * Enum field on tag 3; decode keeps a number that has no constant in ItineraryItemType as an
   * unknown varint instead of setting this field.
   */
  @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.ItineraryItemType#ADAPTER"
  )
  public final ItineraryItemType itineraryItemType;

  /**
   * 显示内容
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String value;

  /**
   * 单位
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String unit;

  /**
   * 描述信息
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * 占位符
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String placeholder;

  /**
   * Repeated nested messages on tag 8; equals, hashCode and toString call methods on this list
   * without a null check, so it is expected to be non-null.
   */
  @WireField(
      tag = 8,
      adapter = "com.obririx.api.business.protobuf.ItineraryItemOption#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ItineraryItemOption> itineraryItemOptions;

  /**
   * Boxed so that null can mean absent: encode writes tag 9 only for a non-null value, so an
   * explicit false is written and null is not.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean notNull;

  /**
   * 输入框类型
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String inputType;

  /**
   * Written under tag 11 only when non-null, so an empty string is still sent while null is
   * omitted.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  /**
   * INT32 varint on tag 12; a negative value encodes as ten payload bytes, while 100 takes one key
   * byte plus one payload byte.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer maxLength;

  /**
   * FLOAT on tag 13 uses the fixed 32-bit wire type, so any non-null value costs five bytes: one
   * key byte and four payload bytes.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  public final Float cropRatio;

  /**
   * Second repeated nested list, tag 14, handled like itineraryItemOptions in every method of this
   * class.
   */
  @WireField(
      tag = 14,
      adapter = "com.obririx.api.business.protobuf.RelativeItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<RelativeItem> relativeItems;

  /**
   * 是否属于关联组
   */
  @WireField(
      tag = 96,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean isRelativeItem;

  /**
   * 关联组父节点id
   */
  @WireField(
      tag = 97,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer parentId;

  /**
   * Tags 96 to 99 need two-byte keys, because (96 << 3) is 768, above the 127 a single varint byte
   * holds; a true disabled flag therefore takes three bytes, against two for notNull on tag 9.
   */
  @WireField(
      tag = 98,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disabled;

  /**
   * 可选文字描述
   */
  @WireField(
      tag = 99,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String text;

  /**
   * Convenience constructor for callers with no unknown fields; it delegates with
   * ByteString.EMPTY.
   */
  public ItineraryItem(Integer id, String title, ItineraryItemType itineraryItemType, String value,
      String unit, String description, String placeholder, List<ItineraryItemOption> itineraryItemOptions,
      Boolean notNull, String inputType, String actionUrl, Integer maxLength, Float cropRatio,
      List<RelativeItem> relativeItems, Boolean isRelativeItem, Integer parentId, Boolean disabled,
      String text) {
    this(id, title, itineraryItemType, value, unit, description, placeholder, itineraryItemOptions,
        notNull, inputType, actionUrl, maxLength, cropRatio, relativeItems, isRelativeItem, parentId,
        disabled, text, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build(), which supplies the unknown fields gathered during
   * decode or set on the builder.
   */
  public ItineraryItem(Integer id, String title, ItineraryItemType itineraryItemType, String value,
      String unit, String description, String placeholder, List<ItineraryItemOption> itineraryItemOptions,
      Boolean notNull, String inputType, String actionUrl, Integer maxLength, Float cropRatio,
      List<RelativeItem> relativeItems, Boolean isRelativeItem, Integer parentId, Boolean disabled,
      String text, ByteString unknownFields) {
    // The unknown bytes handed to the superclass are appended by encode, compared by equals,
    // included in hashCode and dropped by redact.
    super(ADAPTER, unknownFields);
    this.id = id;
    this.title = title;
    this.itineraryItemType = itineraryItemType;
    this.value = value;
    this.unit = unit;
    this.description = description;
    this.placeholder = placeholder;
    // Both list fields go through Internal.immutableCopyOf with their names, rather than storing
    // the list argument directly.
    this.itineraryItemOptions = Internal.immutableCopyOf("itineraryItemOptions", itineraryItemOptions);
    this.notNull = notNull;
    this.inputType = inputType;
    this.actionUrl = actionUrl;
    this.maxLength = maxLength;
    this.cropRatio = cropRatio;
    this.relativeItems = Internal.immutableCopyOf("relativeItems", relativeItems);
    this.isRelativeItem = isRelativeItem;
    this.parentId = parentId;
    this.disabled = disabled;
    this.text = text;
  }

  /**
   * Produces an editable Builder with every field of this instance, so a modified copy can be
   * built while this message stays unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.title = title;
    builder.itineraryItemType = itineraryItemType;
    builder.value = value;
    builder.unit = unit;
    builder.description = description;
    builder.placeholder = placeholder;
    // Lists are passed through Internal.copyOf rather than handing the builder this message's own
    // list objects.
    builder.itineraryItemOptions = Internal.copyOf("itineraryItemOptions", itineraryItemOptions);
    builder.notNull = notNull;
    builder.inputType = inputType;
    builder.actionUrl = actionUrl;
    builder.maxLength = maxLength;
    builder.cropRatio = cropRatio;
    builder.relativeItems = Internal.copyOf("relativeItems", relativeItems);
    builder.isRelativeItem = isRelativeItem;
    builder.parentId = parentId;
    builder.disabled = disabled;
    builder.text = text;
    // Carries over the unknown bytes, so a message rebuilt from this builder still re-encodes
    // fields this class could not decode.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when the unknown bytes and every field match; a message decoded
   * with one extra unrecognised tag differs from one without it, and the two lists are compared
   * with List.equals, so element order matters.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItineraryItem)) return false;
    ItineraryItem o = (ItineraryItem) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id)
        && Internal.equals(title, o.title)
        && Internal.equals(itineraryItemType, o.itineraryItemType)
        && Internal.equals(value, o.value)
        && Internal.equals(unit, o.unit)
        && Internal.equals(description, o.description)
        && Internal.equals(placeholder, o.placeholder)
        && itineraryItemOptions.equals(o.itineraryItemOptions)
        && Internal.equals(notNull, o.notNull)
        && Internal.equals(inputType, o.inputType)
        && Internal.equals(actionUrl, o.actionUrl)
        && Internal.equals(maxLength, o.maxLength)
        && Internal.equals(cropRatio, o.cropRatio)
        && relativeItems.equals(o.relativeItems)
        && Internal.equals(isRelativeItem, o.isRelativeItem)
        && Internal.equals(parentId, o.parentId)
        && Internal.equals(disabled, o.disabled)
        && Internal.equals(text, o.text);
  }

  /**
   * Computes once and caches in the inherited hashCode field, with zero meaning not yet computed;
   * a true hash of zero is just recomputed on each call, which stays correct because every field
   * is final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 before adding the next field's hash, so the result depends on
      // field order: swapping the values of title and value generally changes the hash.
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (itineraryItemType != null ? itineraryItemType.hashCode() : 0);
      result = result * 37 + (value != null ? value.hashCode() : 0);
      result = result * 37 + (unit != null ? unit.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (placeholder != null ? placeholder.hashCode() : 0);
      // List hashes are taken without a null check, consistent with equals; a null scalar
      // contributes zero.
      result = result * 37 + itineraryItemOptions.hashCode();
      result = result * 37 + (notNull != null ? notNull.hashCode() : 0);
      result = result * 37 + (inputType != null ? inputType.hashCode() : 0);
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      result = result * 37 + (maxLength != null ? maxLength.hashCode() : 0);
      result = result * 37 + (cropRatio != null ? cropRatio.hashCode() : 0);
      result = result * 37 + relativeItems.hashCode();
      result = result * 37 + (isRelativeItem != null ? isRelativeItem.hashCode() : 0);
      result = result * 37 + (parentId != null ? parentId.hashCode() : 0);
      result = result * 37 + (disabled != null ? disabled.hashCode() : 0);
      result = result * 37 + (text != null ? text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the non-null scalars and the non-empty lists, each part prefixed with a comma and
   * space.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(id);
    if (title != null) builder.append(", title=").append(title);
    if (itineraryItemType != null) builder.append(", itineraryItemType=").append(itineraryItemType);
    if (value != null) builder.append(", value=").append(value);
    if (unit != null) builder.append(", unit=").append(unit);
    if (description != null) builder.append(", description=").append(description);
    if (placeholder != null) builder.append(", placeholder=").append(placeholder);
    if (!itineraryItemOptions.isEmpty()) builder.append(", itineraryItemOptions=").append(itineraryItemOptions);
    if (notNull != null) builder.append(", notNull=").append(notNull);
    if (inputType != null) builder.append(", inputType=").append(inputType);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    if (maxLength != null) builder.append(", maxLength=").append(maxLength);
    if (cropRatio != null) builder.append(", cropRatio=").append(cropRatio);
    if (!relativeItems.isEmpty()) builder.append(", relativeItems=").append(relativeItems);
    if (isRelativeItem != null) builder.append(", isRelativeItem=").append(isRelativeItem);
    if (parentId != null) builder.append(", parentId=").append(parentId);
    if (disabled != null) builder.append(", disabled=").append(disabled);
    if (text != null) builder.append(", text=").append(text);
    // Replaces the leading comma and space of the first part with the type name: id 5 and title A
    // give ", id=5, title=A", which becomes "ItineraryItem{id=5, title=A}"; with nothing set the
    // buffer is empty, the end index is clamped to zero, and the result is "ItineraryItem{}".
    return builder.replace(0, 2, "ItineraryItem{").append('}').toString();
  }

  /**
   * LENGTH_DELIMITED because an embedded ItineraryItem is written as a length prefix followed by
   * its encoded fields.
   */
  private static final class ProtoAdapter_ItineraryItem extends ProtoAdapter<ItineraryItem> {
    ProtoAdapter_ItineraryItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ItineraryItem.class);
    }

    /**
     * Must sum exactly the bytes encode writes, since an enclosing message uses this size as the
     * length prefix; for example title "ab" on tag 2 adds one key byte, one length byte and two
     * payload bytes, four in all.
     */
    @Override
    public int encodedSize(ItineraryItem value) {
      return (value.id != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.id) : 0)
          + (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.title) : 0)
          + (value.itineraryItemType != null ? ItineraryItemType.ADAPTER.encodedSizeWithTag(3, value.itineraryItemType) : 0)
          + (value.value != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.value) : 0)
          + (value.unit != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.unit) : 0)
          + (value.description != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.description) : 0)
          + (value.placeholder != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.placeholder) : 0)
          + ItineraryItemOption.ADAPTER.asRepeated().encodedSizeWithTag(8, value.itineraryItemOptions)
          + (value.notNull != null ? ProtoAdapter.BOOL.encodedSizeWithTag(9, value.notNull) : 0)
          + (value.inputType != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.inputType) : 0)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.actionUrl) : 0)
          + (value.maxLength != null ? ProtoAdapter.INT32.encodedSizeWithTag(12, value.maxLength) : 0)
          + (value.cropRatio != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.cropRatio) : 0)
          + RelativeItem.ADAPTER.asRepeated().encodedSizeWithTag(14, value.relativeItems)
          + (value.isRelativeItem != null ? ProtoAdapter.BOOL.encodedSizeWithTag(96, value.isRelativeItem) : 0)
          + (value.parentId != null ? ProtoAdapter.INT32.encodedSizeWithTag(97, value.parentId) : 0)
          + (value.disabled != null ? ProtoAdapter.BOOL.encodedSizeWithTag(98, value.disabled) : 0)
          + (value.text != null ? ProtoAdapter.STRING.encodedSizeWithTag(99, value.text) : 0)
          + value.unknownFields().size();
    }

    /**
     * Writes fields in ascending tag order, skipping null scalars; a field added here needs the
     * same change in encodedSize and decode.
     */
    @Override
    public void encode(ProtoWriter writer, ItineraryItem value) throws IOException {
      if (value.id != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id);
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      if (value.itineraryItemType != null) ItineraryItemType.ADAPTER.encodeWithTag(writer, 3, value.itineraryItemType);
      if (value.value != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.value);
      if (value.unit != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.unit);
      if (value.description != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.description);
      if (value.placeholder != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.placeholder);
      // Each option is written as its own tag-8 record, so an empty list writes nothing.
      ItineraryItemOption.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.itineraryItemOptions);
      if (value.notNull != null) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.notNull);
      if (value.inputType != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.inputType);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.actionUrl);
      if (value.maxLength != null) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.maxLength);
      if (value.cropRatio != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.cropRatio);
      RelativeItem.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.relativeItems);
      if (value.isRelativeItem != null) ProtoAdapter.BOOL.encodeWithTag(writer, 96, value.isRelativeItem);
      if (value.parentId != null) ProtoAdapter.INT32.encodeWithTag(writer, 97, value.parentId);
      if (value.disabled != null) ProtoAdapter.BOOL.encodeWithTag(writer, 98, value.disabled);
      if (value.text != null) ProtoAdapter.STRING.encodeWithTag(writer, 99, value.text);
      // Unknown bytes go last, after every known field.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until the reader reports -1 at the end of this message; a scalar seen twice keeps
     * the last value, a repeated tag appends, and a field that never appears stays null.
     */
    @Override
    public ItineraryItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage after the loop so the reader can
      // close this message's bounds.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.INT32.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              // An enum number with no matching constant raises EnumConstantNotFoundException,
              // which is caught so the number is kept as an unknown varint and survives
              // re-encoding instead of failing the whole decode.
              builder.itineraryItemType(ItineraryItemType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.value(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.unit(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.placeholder(ProtoAdapter.STRING.decode(reader)); break;
          // Appends straight to the builder's list, which the Builder constructor creates, so no
          // null check is needed here.
          case 8: builder.itineraryItemOptions.add(ItineraryItemOption.ADAPTER.decode(reader)); break;
          case 9: builder.notNull(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.inputType(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.maxLength(ProtoAdapter.INT32.decode(reader)); break;
          case 13: builder.cropRatio(ProtoAdapter.FLOAT.decode(reader)); break;
          case 14: builder.relativeItems.add(RelativeItem.ADAPTER.decode(reader)); break;
          case 96: builder.isRelativeItem(ProtoAdapter.BOOL.decode(reader)); break;
          case 97: builder.parentId(ProtoAdapter.INT32.decode(reader)); break;
          case 98: builder.disabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 99: builder.text(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised tag is read with the adapter for its wire encoding and stored raw, so
          // newer fields pass through this class intact.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() runs only after endMessage, so the message gets the complete set of fields and
      // unknown bytes.
      return builder.build();
    }

    /**
     * Returns a copy whose nested list elements are redacted by their own adapters and whose
     * unknown fields are cleared; scalar fields keep their values because none is marked redacted
     * here.
     */
    @Override
    public ItineraryItem redact(ItineraryItem value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.itineraryItemOptions, ItineraryItemOption.ADAPTER);
      Internal.redactElements(builder.relativeItems, RelativeItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable collector for the message; its fields are public, so they can be assigned directly as
   * well as through the chained setters, and build() reads whatever they hold at that moment.
   */
  public static final class Builder extends Message.Builder<ItineraryItem, Builder> {
    public Integer id;

    public String title;

    public ItineraryItemType itineraryItemType;

    public String value;

    public String unit;

    public String description;

    public String placeholder;

    public List<ItineraryItemOption> itineraryItemOptions;

    public Boolean notNull;

    public String inputType;

    public String actionUrl;

    public Integer maxLength;

    public Float cropRatio;

    public List<RelativeItem> relativeItems;

    public Boolean isRelativeItem;

    public Integer parentId;

    public Boolean disabled;

    public String text;

    /**
     * Starts both lists as fresh mutable lists so decode can append elements without creating a
     * list first.
     */
    public Builder() {
      itineraryItemOptions = Internal.newMutableList();
      relativeItems = Internal.newMutableList();
    }

    /**
     * item_id
     */
    public Builder id(Integer id) {
      this.id = id;
      return this;
    }

    /**
     * 标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder itineraryItemType(ItineraryItemType itineraryItemType) {
      this.itineraryItemType = itineraryItemType;
      return this;
    }

    /**
     * 显示内容
     */
    public Builder value(String value) {
      this.value = value;
      return this;
    }

    /**
     * 单位
     */
    public Builder unit(String unit) {
      this.unit = unit;
      return this;
    }

    /**
     * 描述信息
     */
    public Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * 占位符
     */
    public Builder placeholder(String placeholder) {
      this.placeholder = placeholder;
      return this;
    }

    /**
     * Rejects a list holding null elements, then keeps the caller's list object itself, so changes
     * the caller makes to it before build() are seen by build().
     */
    public Builder itineraryItemOptions(List<ItineraryItemOption> itineraryItemOptions) {
      Internal.checkElementsNotNull(itineraryItemOptions);
      this.itineraryItemOptions = itineraryItemOptions;
      return this;
    }

    public Builder notNull(Boolean notNull) {
      this.notNull = notNull;
      return this;
    }

    /**
     * 输入框类型
     */
    public Builder inputType(String inputType) {
      this.inputType = inputType;
      return this;
    }

    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    public Builder maxLength(Integer maxLength) {
      this.maxLength = maxLength;
      return this;
    }

    public Builder cropRatio(Float cropRatio) {
      this.cropRatio = cropRatio;
      return this;
    }

    /**
     * Same contract as itineraryItemOptions: null elements are rejected and the given list is
     * stored as is.
     */
    public Builder relativeItems(List<RelativeItem> relativeItems) {
      Internal.checkElementsNotNull(relativeItems);
      this.relativeItems = relativeItems;
      return this;
    }

    /**
     * 是否属于关联组
     */
    public Builder isRelativeItem(Boolean isRelativeItem) {
      this.isRelativeItem = isRelativeItem;
      return this;
    }

    /**
     * 关联组父节点id
     */
    public Builder parentId(Integer parentId) {
      this.parentId = parentId;
      return this;
    }

    public Builder disabled(Boolean disabled) {
      this.disabled = disabled;
      return this;
    }

    /**
     * 可选文字描述
     */
    public Builder text(String text) {
      this.text = text;
      return this;
    }

    /**
     * Passes the current fields and the unknown bytes gathered by addUnknownField or
     * addUnknownFields to the full constructor; the builder can be changed and built again
     * afterwards.
     */
    @Override
    public ItineraryItem build() {
      return new ItineraryItem(id, title, itineraryItemType, value, unit, description, placeholder, itineraryItemOptions, notNull, inputType, actionUrl, maxLength, cropRatio, relativeItems, isRelativeItem, parentId, disabled, text, super.buildUnknownFields());
    }
  }
}

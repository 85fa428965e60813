/*
 * Holds one immutable section made of an optional title, a repeated list of HomeItem entries, and
 * an optional "more" tip text with its jump address, and converts it to and from the protobuf wire
 * format through the Wire library. The list is stored through Internal.immutableCopyOf and handed
 * back to a Builder through Internal.copyOf by newBuilder(). The adapter decodes by appending each
 * tag-2 element to the Builder's list in arrival order. No field is required, so build() never
 * rejects missing values.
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

public final class HomeSection extends Message<HomeSection, HomeSection.Builder> {
  /**
   * The single adapter handed to every instance's superclass constructor, and the one HomeSection
   * encoding and decoding go through.
   */
  public static final ProtoAdapter<HomeSection> ADAPTER = new ProtoAdapter_HomeSection();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never substituted: unset strings stay null.
   */
  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_MORETIP = "";

  public static final String DEFAULT_MORETIPACTIONURL = "";

  /**
   * 栏目标题
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * 列表子项
   */
  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.HomeItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<HomeItem> homeItems;

  /**
   * 更多文字提示
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String moreTip;

  /**
   * 对应更多文字提示的跳转地址
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String moreTipActionUrl;

  /**
   * Convenience form for sections with no extra wire data.
   */
  public HomeSection(String title, List<HomeItem> homeItems, String moreTip,
      String moreTipActionUrl) {
    // no unknown fields
    this(title, homeItems, moreTip, moreTipActionUrl, ByteString.EMPTY);
  }

  public HomeSection(String title, List<HomeItem> homeItems, String moreTip,
      String moreTipActionUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    // The field name is passed so that Internal can name homeItems in any error it raises; equals,
    // hashCode and toString later use the list without a null check.
    this.homeItems = Internal.immutableCopyOf("homeItems", homeItems);
    this.moreTip = moreTip;
    this.moreTipActionUrl = moreTipActionUrl;
  }

  /**
   * The list goes through Internal.copyOf instead of being assigned directly, so the Builder holds
   * its own list for adding or replacing entries.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.homeItems = Internal.copyOf("homeItems", homeItems);
    builder.moreTip = moreTip;
    builder.moreTipActionUrl = moreTipActionUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The list is compared with List.equals, element by element and in order, so the same items in a
   * different order make the sections unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HomeSection)) return false;
    HomeSection o = (HomeSection) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && homeItems.equals(o.homeItems)
        && Internal.equals(moreTip, o.moreTip)
        && Internal.equals(moreTipActionUrl, o.moreTipActionUrl);
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not computed. Fields are
   * folded in with a multiplier of 37 in declaration order, and a null string contributes 0. An
   * empty list contributes 1 under the List hash contract.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = (((unknownFields().hashCode()*37 + ((title != null) ? title.hashCode() : 0)) * 37 + homeItems.hashCode()) * 37 + ((moreTip != null) ? moreTip.hashCode() : 0)) * 37 + ((moreTipActionUrl != null) ? moreTipActionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Null strings and an empty list are left out. When everything is left out, the buffer is empty;
   * replace(0, 2, ...) then inserts at position 0, giving "HomeSection{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (!homeItems.isEmpty()) builder.append(", homeItems=").append(homeItems);
    if (moreTip != null) builder.append(", moreTip=").append(moreTip);
    if (moreTipActionUrl != null) builder.append(", moreTipActionUrl=").append(moreTipActionUrl);
    return builder.replace(0, 2, "HomeSection{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<HomeSection, Builder> {
    public String title;

    public List<HomeItem> homeItems;

    public String moreTip;

    public String moreTipActionUrl;

    public Builder() {
      // The Builder starts with an empty list, so decode can add elements to it directly without
      // first calling the setter.
      homeItems = Internal.newMutableList();
    }

    /**
     * 栏目标题
     */
    public Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 列表子项
     */
    public Builder homeItems(List<HomeItem> homeItems) {
      // Rejects a list containing null elements. The list is then kept by reference, so changes
      // the caller makes to it before build() are included.
      Internal.checkElementsNotNull(homeItems);
      this.homeItems = homeItems;
      return this;
    }

    /**
     * 更多文字提示
     */
    public Builder moreTip(String moreTip) {
      this.moreTip = moreTip;
      return this;
    }

    /**
     * 对应更多文字提示的跳转地址
     */
    public Builder moreTipActionUrl(String moreTipActionUrl) {
      this.moreTipActionUrl = moreTipActionUrl;
      return this;
    }

    @Override
    public HomeSection build() {
      // With no required fields, an empty Builder still builds a section with null strings and an
      // empty list.
      return new HomeSection(title, homeItems, moreTip, moreTipActionUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_HomeSection extends ProtoAdapter<HomeSection> {
    ProtoAdapter_HomeSection() {
      super(FieldEncoding.LENGTH_DELIMITED, HomeSection.class);
    }

    @Override
    public int encodedSize(HomeSection value) {
      // The repeated adapter adds the tagged size of each element, so an empty list adds 0 bytes.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + HomeItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.homeItems)
          + (value.moreTip != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.moreTip) : 0)
          + (value.moreTipActionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.moreTipActionUrl) : 0)
          // byte size of the unknown fields
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HomeSection value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      // Writes one tag-2 record per element, in list order.
      HomeItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.homeItems);
      if (value.moreTip != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.moreTip);
      if (value.moreTipActionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.moreTipActionUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HomeSection decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          // Each tag-2 record appends one element, so repeated tags accumulate rather than
          // overwrite, and their wire order is kept.
          case 2: builder.homeItems.add(HomeItem.ADAPTER.decode(reader)); break;
          case 3: builder.moreTip(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.moreTipActionUrl(ProtoAdapter.STRING.decode(reader)); break;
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
    public HomeSection redact(HomeSection value) {
      Builder builder = value.newBuilder();
      // Replaces each element in the Builder's list with its HomeItem.ADAPTER redacted form, which
      // needs the mutable list newBuilder() supplied. The unknown fields are then dropped.
      Internal.redactElements(builder.homeItems, HomeItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * Holds one search-recommendation section as an immutable Wire protobuf message: a title, a
 * repeated list of SearchRecommendation entries, and a "more" tip with its action URL. Instances
 * come from the constructors, from Builder.build(), or from the nested adapter, whose decode fills
 * a fresh Builder tag by tag and then builds it. The adapter's encodedSize and encode walk the
 * same fields in the same order, so the two must change together. Tags that decode does not list
 * are kept as unknown fields and written back out on encode.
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

public final class SearchRecommendSection extends Message<SearchRecommendSection, SearchRecommendSection.Builder> {
  public static final ProtoAdapter<SearchRecommendSection> ADAPTER = new ProtoAdapter_SearchRecommendSection();

  private static final long serialVersionUID = 0L;

  /**
   * These empty-string defaults are not applied anywhere in this class; an unset text field stays
   * null in the constructors, the builder and decode.
   */
  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_MORETIP = "";

  public static final String DEFAULT_MORETIPACTIONURL = "";

  /**
   * 标题
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * 搜索推荐
   */
  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.SearchRecommendation#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SearchRecommendation> searchRecommendations;

  /**
   * 更多提示语
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String moreTip;

  /**
   * 更多提示语跳转路径
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String moreTipActionUrl;

  public SearchRecommendSection(String title, List<SearchRecommendation> searchRecommendations,
      String moreTip, String moreTipActionUrl) {
    this(title, searchRecommendations, moreTip, moreTipActionUrl, ByteString.EMPTY);
  }

  public SearchRecommendSection(String title, List<SearchRecommendation> searchRecommendations,
      String moreTip, String moreTipActionUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    // The list is treated as non-null throughout: equals, hashCode, toString and the adapter call
    // methods on it without a null check, while the three strings may be null.
    this.searchRecommendations = Internal.immutableCopyOf("searchRecommendations", searchRecommendations);
    this.moreTip = moreTip;
    this.moreTipActionUrl = moreTipActionUrl;
  }

  @Override
  public final Builder newBuilder() {
    // Carries every field and the unknown-field bytes over, so calling build() on the result
    // without changes gives a message equal to this one.
    Builder builder = new Builder();
    builder.title = title;
    builder.searchRecommendations = Internal.copyOf("searchRecommendations", searchRecommendations);
    builder.moreTip = moreTip;
    builder.moreTipActionUrl = moreTipActionUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SearchRecommendSection)) return false;
    SearchRecommendSection o = (SearchRecommendSection) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && searchRecommendations.equals(o.searchRecommendations)
        && Internal.equals(moreTip, o.moreTip)
        && Internal.equals(moreTipActionUrl, o.moreTipActionUrl);
  }

  @Override
  public final int hashCode() {
    // Caches the hash in the inherited hashCode field, with 0 meaning "not yet computed", so a
    // hash that really is 0 is recomputed on each call. Each step multiplies by 37 and adds the
    // next field, null strings counting as 0: with unknown-field hash u, title hash t and list
    // hash l, the first steps give (u*37 + t)*37 + l.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + searchRecommendations.hashCode();
      result = result * 37 + (moreTip != null ? moreTip.hashCode() : 0);
      result = result * 37 + (moreTipActionUrl != null ? moreTipActionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (!searchRecommendations.isEmpty()) builder.append(", searchRecommendations=").append(searchRecommendations);
    if (moreTip != null) builder.append(", moreTip=").append(moreTip);
    if (moreTipActionUrl != null) builder.append(", moreTipActionUrl=").append(moreTipActionUrl);
    // Each present field appends ", name=value", and replace swaps the leading two characters for
    // the prefix: title "A" alone gives ", title=A", then "SearchRecommendSection{title=A}". With
    // nothing present the buffer is empty and the result is "SearchRecommendSection{}".
    return builder.replace(0, 2, "SearchRecommendSection{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SearchRecommendSection, Builder> {
    public String title;

    public List<SearchRecommendation> searchRecommendations;

    public String moreTip;

    public String moreTipActionUrl;

    public Builder() {
      // Starting with an empty mutable list lets decode append repeated elements straight into
      // this field.
      searchRecommendations = Internal.newMutableList();
    }

    /**
     * 标题
     */
    public final Builder title(String title) {
      this.title = title;
      return this;
    }

    /**
     * 搜索推荐
     */
    public final Builder searchRecommendations(List<SearchRecommendation> searchRecommendations) {
      // Rejects null elements first, then keeps the caller's list object itself, so later changes
      // to that list reach this builder until build().
      Internal.checkElementsNotNull(searchRecommendations);
      this.searchRecommendations = searchRecommendations;
      return this;
    }

    /**
     * 更多提示语
     */
    public final Builder moreTip(String moreTip) {
      this.moreTip = moreTip;
      return this;
    }

    /**
     * 更多提示语跳转路径
     */
    public final Builder moreTipActionUrl(String moreTipActionUrl) {
      this.moreTipActionUrl = moreTipActionUrl;
      return this;
    }

    @Override
    public final SearchRecommendSection build() {
      return new SearchRecommendSection(title, searchRecommendations, moreTip, moreTipActionUrl, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SearchRecommendSection extends ProtoAdapter<SearchRecommendSection> {
    ProtoAdapter_SearchRecommendSection() {
      super(FieldEncoding.LENGTH_DELIMITED, SearchRecommendSection.class);
    }

    @Override
    public final int encodedSize(SearchRecommendSection value) {
      // Must sum exactly what encode writes: absent strings add nothing, the list adds one tag-2
      // entry per element, and the preserved unknown bytes count at their raw size.
      return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
          + SearchRecommendation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.searchRecommendations)
          + (value.moreTip != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.moreTip) : 0)
          + (value.moreTipActionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.moreTipActionUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, SearchRecommendSection value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      SearchRecommendation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.searchRecommendations);
      if (value.moreTip != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.moreTip);
      if (value.moreTipActionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.moreTipActionUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final SearchRecommendSection decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of this message; beginMessage and endMessage
      // bracket the loop with the same token. A scalar tag seen twice keeps the later value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            builder.title(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 2: {
            // Each occurrence of tag 2 decodes one nested SearchRecommendation and appends it, so
            // the list keeps wire order.
            builder.searchRecommendations.add(SearchRecommendation.ADAPTER.decode(reader));
            break;
          }
          case 3: {
            builder.moreTip(ProtoAdapter.STRING.decode(reader));
            break;
          }
          case 4: {
            builder.moreTipActionUrl(ProtoAdapter.STRING.decode(reader));
            break;
          }
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and stored as an
            // unknown field, so it survives a decode and re-encode.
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
    public final SearchRecommendSection redact(SearchRecommendSection value) {
      Builder builder = value.newBuilder();
      // Redacts each nested recommendation with its own adapter and drops unknown fields; title,
      // moreTip and moreTipActionUrl pass through unchanged.
      Internal.redactElements(builder.searchRecommendations, SearchRecommendation.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

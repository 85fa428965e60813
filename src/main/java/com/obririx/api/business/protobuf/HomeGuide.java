/*
 * Holds one guide entry as an immutable message with an id, a name and an image URL that must be
 * present, plus four optional strings, and converts it to and from protobuf bytes. Values are put
 * together in Builder, whose build() refuses a missing id, name or image URL.
 * ProtoAdapter_HomeGuide decodes through a Builder as well, so bytes lacking any of those tags
 * also fail. Tags the adapter does not recognise are kept as unknown fields: they are copied by
 * newBuilder, compared in equals and written back after the known fields.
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

public final class HomeGuide extends Message<HomeGuide, HomeGuide.Builder> {
  public static final ProtoAdapter<HomeGuide> ADAPTER = new ProtoAdapter_HomeGuide();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by any code here; decoding a message that lacks an
   * optional tag leaves that field null rather than setting it to these values.
   */
  public static final Long DEFAULT_GUIDEID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_IMGURL = "";

  public static final String DEFAULT_ACTIONURL = "";

  public static final String DEFAULT_ADDRESS = "";

  public static final String DEFAULT_INTRO = "";

  public static final String DEFAULT_CORNERMARKURL = "";

  /**
   * 攻略id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
  )
  public final Long guideId;

  /**
   * 名字
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String name;

  /**
   * 图片url
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String imgUrl;

  /**
   * 外链接
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  /**
   * 地址
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address;

  /**
   * 简介
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String intro;

  /**
   * 角标
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String cornerMarkUrl;

  /**
   * Neither constructor checks guideId, name or imgUrl, so passing null for one of them builds an
   * object whose equals and hashCode throw NullPointerException; Builder.build() is the path that
   * rejects such values up front.
   */
  public HomeGuide(Long guideId, String name, String imgUrl, String actionUrl, String address,
      String intro, String cornerMarkUrl) {
    this(guideId, name, imgUrl, actionUrl, address, intro, cornerMarkUrl, ByteString.EMPTY);
  }

  public HomeGuide(Long guideId, String name, String imgUrl, String actionUrl, String address,
      String intro, String cornerMarkUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.guideId = guideId;
    this.name = name;
    this.imgUrl = imgUrl;
    this.actionUrl = actionUrl;
    this.address = address;
    this.intro = intro;
    this.cornerMarkUrl = cornerMarkUrl;
  }

  /**
   * Copies every field and the unknown-field bytes, so changing the returned builder and calling
   * build() yields a new message and leaves this one untouched.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.guideId = guideId;
    builder.name = name;
    builder.imgUrl = imgUrl;
    builder.actionUrl = actionUrl;
    builder.address = address;
    builder.intro = intro;
    builder.cornerMarkUrl = cornerMarkUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Required fields are compared with plain equals on the assumption that they are non-null;
   * optional ones go through Internal.equals so that two nulls count as equal. Two guides that
   * differ only in an unrecognised tag are unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HomeGuide)) return false;
    HomeGuide o = (HomeGuide) other;
    return unknownFields().equals(o.unknownFields())
        && guideId.equals(o.guideId)
        && name.equals(o.name)
        && imgUrl.equals(o.imgUrl)
        && Internal.equals(actionUrl, o.actionUrl)
        && Internal.equals(address, o.address)
        && Internal.equals(intro, o.intro)
        && Internal.equals(cornerMarkUrl, o.cornerMarkUrl);
  }

  /**
   * Computed once and cached in the inherited hashCode field, with 0 meaning not yet computed, so
   * a message whose real hash is 0 is recomputed on each call. Each step multiplies by 37 and adds
   * the next field's hash, and a null optional field adds 0.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + guideId.hashCode();
      result = result * 37 + name.hashCode();
      result = result * 37 + imgUrl.hashCode();
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (intro != null ? intro.hashCode() : 0);
      result = result * 37 + (cornerMarkUrl != null ? cornerMarkUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each part begins with ", ", and the final replace swaps the first two characters for
   * "HomeGuide{". For example, guideId 7, name a and imgUrl b give HomeGuide{guideId=7, name=a,
   * imgUrl=b}. Null optional fields are left out.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", guideId=").append(guideId);
    builder.append(", name=").append(name);
    builder.append(", imgUrl=").append(imgUrl);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    if (address != null) builder.append(", address=").append(address);
    if (intro != null) builder.append(", intro=").append(intro);
    if (cornerMarkUrl != null) builder.append(", cornerMarkUrl=").append(cornerMarkUrl);
    return builder.replace(0, 2, "HomeGuide{").append('}').toString();
  }

  /**
   * Mutable staging area whose setters return this for chaining; nothing is validated until
   * build().
   */
  public static final class Builder extends Message.Builder<HomeGuide, Builder> {
    public Long guideId;

    public String name;

    public String imgUrl;

    public String actionUrl;

    public String address;

    public String intro;

    public String cornerMarkUrl;

    public Builder() {
    }

    /**
     * 攻略id
     */
    public Builder guideId(Long guideId) {
      this.guideId = guideId;
      return this;
    }

    /**
     * 名字
     */
    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * 图片url
     */
    public Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    /**
     * 外链接
     */
    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    /**
     * 地址
     */
    public Builder address(String address) {
      this.address = address;
      return this;
    }

    /**
     * 简介
     */
    public Builder intro(String intro) {
      this.intro = intro;
      return this;
    }

    /**
     * 角标
     */
    public Builder cornerMarkUrl(String cornerMarkUrl) {
      this.cornerMarkUrl = cornerMarkUrl;
      return this;
    }

    /**
     * Throws if any of the three required fields is still null, passing each value with its name
     * so the error can say which are absent; the optional fields may stay null.
     */
    @Override
    public HomeGuide build() {
      if (guideId == null
          || name == null
          || imgUrl == null) {
        throw Internal.missingRequiredFields(guideId, "guideId",
            name, "name",
            imgUrl, "imgUrl");
      }
      return new HomeGuide(guideId, name, imgUrl, actionUrl, address, intro, cornerMarkUrl, super.buildUnknownFields());
    }
  }

  /**
   * encodedSize and encode must agree on which fields are written: both skip exactly the null
   * optional fields, so a length prefix matches the bytes that follow.
   */
  private static final class ProtoAdapter_HomeGuide extends ProtoAdapter<HomeGuide> {
    ProtoAdapter_HomeGuide() {
      super(FieldEncoding.LENGTH_DELIMITED, HomeGuide.class);
    }

    @Override
    public int encodedSize(HomeGuide value) {
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.guideId)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
          + (value.address != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.address) : 0)
          + (value.intro != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.intro) : 0)
          + (value.cornerMarkUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.cornerMarkUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HomeGuide value) throws IOException {
      // Tags 1 to 3 are written unconditionally, then tags 4 to 7 only when non-null, and finally
      // the unknown-field bytes unchanged.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.guideId);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
      if (value.address != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.address);
      if (value.intro != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.intro);
      if (value.cornerMarkUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.cornerMarkUrl);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public HomeGuide decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed to endMessage after the loop; nextTag returns -1
      // once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears twice calls the same setter again, so the last occurrence wins.
          case 1: builder.guideId(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.address(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.intro(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.cornerMarkUrl(ProtoAdapter.STRING.decode(reader)); break;
          // An unrecognised tag is read with a raw adapter chosen by its wire encoding and stored
          // on the builder, so it survives a decode followed by a re-encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws here when the input lacked tag 1, 2 or 3.
      return builder.build();
    }

    /**
     * No field is marked for redaction, so only the unknown-field data is removed; build() runs
     * again and repeats the required-field check.
     */
    @Override
    public HomeGuide redact(HomeGuide value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

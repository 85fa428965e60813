/*
 * Holds one immutable order-share record of seven string fields and converts it to and from the
 * protobuf wire format through the Wire library. Callers fill a Builder, and its build() rejects a
 * missing orderNo or imgUrl. newBuilder() copies an instance back into a Builder for changes. The
 * nested adapter, published as ADAPTER, sizes and writes fields in tag order 1 to 7. It decodes by
 * feeding each tag into a fresh Builder, so every decoded message passes the same required-field
 * check. Tags it does not recognise are kept as unknownFields and written back out on encode, so
 * they survive a round trip.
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

/**
 * 首页订单分享信息
 */
public final class HomeOrderShare extends Message<HomeOrderShare, HomeOrderShare.Builder> {
  /**
   * The single adapter handed to every instance's superclass constructor; all encoding, decoding
   * and redaction of this message goes through it.
   */
  public static final ProtoAdapter<HomeOrderShare> ADAPTER = new ProtoAdapter_HomeOrderShare();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor the Builder substitute these empty-string defaults, so an unset
   * optional field stays null rather than "".
   */
  public static final String DEFAULT_ORDERNO = "";

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_IMGURL = "";

  public static final String DEFAULT_ACTIONURL = "";

  public static final String DEFAULT_ORDERSHAREINFO = "";

  public static final String DEFAULT_ADDRESS = "";

  public static final String DEFAULT_PRICESTR = "";

  /**
   * 订单编号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String orderNo;

  /**
   * Optional: it may be null, and encodedSize and encode then skip tag 2 entirely.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  /**
   * Required like orderNo: equals, hashCode and the adapter dereference it without a null check,
   * so it must be non-null, which Builder.build() enforces.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String imgUrl;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  /**
   * 分享信息
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String orderShareInfo;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String address;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String priceStr;

  /**
   * Convenience form for messages with no extra wire data; it delegates with an empty ByteString.
   */
  public HomeOrderShare(String orderNo, String name, String imgUrl, String actionUrl,
      String orderShareInfo, String address, String priceStr) {
    // no unknown fields
    this(orderNo, name, imgUrl, actionUrl, orderShareInfo,address,priceStr, ByteString.EMPTY);
  }

  public HomeOrderShare(String orderNo, String name, String imgUrl, String actionUrl,
      String orderShareInfo, String address, String priceStr, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes that unknownFields() later
    // returns.
    super(ADAPTER, unknownFields);
    this.orderNo = orderNo;
    this.name = name;
    this.imgUrl = imgUrl;
    this.actionUrl = actionUrl;
    this.orderShareInfo = orderShareInfo;
    this.address = address;
    this.priceStr = priceStr;
  }

  /**
   * Copies every field and the unknown-field bytes, so calling build() on the result without
   * changes yields a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.orderNo = orderNo;
    builder.name = name;
    builder.imgUrl = imgUrl;
    builder.actionUrl = actionUrl;
    builder.orderShareInfo = orderShareInfo;
    builder.address = address;
    builder.priceStr = priceStr;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown-field bytes take part in the comparison, so two messages with identical known fields
   * but different preserved extra data are unequal. The required fields are compared directly, and
   * the optional ones through a null-tolerant check.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof HomeOrderShare)) return false;
    HomeOrderShare o = (HomeOrderShare) other;
    return unknownFields().equals(o.unknownFields())
        && orderNo.equals(o.orderNo)
        && Internal.equals(name, o.name)
        && imgUrl.equals(o.imgUrl)
        && Internal.equals(actionUrl, o.actionUrl)
        && Internal.equals(orderShareInfo, o.orderShareInfo)
        && Internal.equals(address, o.address)
        && Internal.equals(priceStr, o.priceStr);
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. Each
   * step multiplies the running value by 37 and adds the next field's hash, or 0 for a null
   * optional field. For example, if unknownFields hashed to 1 and orderNo to 2, the running value
   * would be 1*37+2 = 39 before name is folded in.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = ((((((unknownFields().hashCode()*37 + orderNo.hashCode()) * 37 + ((name != null) ? name.hashCode() : 0)) * 37 + imgUrl.hashCode()) * 37 + ((actionUrl != null) ? actionUrl.hashCode() : 0)) * 37 + ((orderShareInfo != null) ? orderShareInfo.hashCode() : 0)) * 37 + ((address != null) ? address.hashCode() : 0)) * 37 + ((priceStr != null) ? priceStr.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field is appended with a leading ", ", and the first two characters are then
   * replaced by the type name. For example, orderNo "A1" and imgUrl "u" give ", orderNo=A1,
   * imgUrl=u", which becomes "HomeOrderShare{orderNo=A1, imgUrl=u}". Because orderNo is always
   * appended, the buffer always has those two characters.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", orderNo=").append(orderNo);
    if (name != null) builder.append(", name=").append(name);
    builder.append(", imgUrl=").append(imgUrl);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    if (orderShareInfo != null) builder.append(", orderShareInfo=").append(orderShareInfo);
    if (address != null) builder.append(", address=").append(address);
    if (priceStr != null) builder.append(", priceStr=").append(priceStr);
    return builder.replace(0, 2, "HomeOrderShare{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<HomeOrderShare, Builder> {
    public String orderNo;

    public String name;

    public String imgUrl;

    public String actionUrl;

    public String orderShareInfo;

    public String address;

    public String priceStr;

    public Builder() {
    }

    /**
     * 订单编号
     */
    public Builder orderNo(String orderNo) {
      this.orderNo = orderNo;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    /**
     * 分享信息
     */
    public Builder orderShareInfo(String orderShareInfo) {
      this.orderShareInfo = orderShareInfo;
      return this;
    }

    public Builder address(String address) {
      this.address = address;
      return this;
    }

    public Builder priceStr(String priceStr) {
      this.priceStr = priceStr;
      return this;
    }

    /**
     * Validation happens only here, not in the setters, so fields may be set in any order and
     * temporarily left null.
     */
    @Override
    public HomeOrderShare build() {
      if (orderNo == null
          || imgUrl == null) {
        // Internal.missingRequiredFields builds the exception naming whichever of the two fields
        // are null.
        throw Internal.missingRequiredFields(orderNo, "orderNo",
            imgUrl, "imgUrl");
      }
      return new HomeOrderShare(orderNo, name, imgUrl, actionUrl, orderShareInfo,address,priceStr, super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED means that, when this message is nested in another, it is written as a length
   * prefix followed by its bytes.
   */
  private static final class ProtoAdapter_HomeOrderShare extends ProtoAdapter<HomeOrderShare> {
    ProtoAdapter_HomeOrderShare() {
      super(FieldEncoding.LENGTH_DELIMITED, HomeOrderShare.class);
    }

    /**
     * The total must match exactly what encode writes, since it serves as the length prefix. Null
     * optional fields contribute 0 bytes.
     */
    @Override
    public int encodedSize(HomeOrderShare value) {
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl) : 0)
          + (value.orderShareInfo != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.orderShareInfo) : 0)
          + (value.address != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.address) : 0)
          + (value.priceStr != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.priceStr) : 0)
          // byte size of the unknown fields
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, HomeOrderShare value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
      if (value.orderShareInfo != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.orderShareInfo);
      if (value.address != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.address);
      if (value.priceStr != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.priceStr);
      // Preserved unknown fields are written raw after all known tags.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tags until nextTag() returns -1 at the end of this message. A tag that appears twice
     * overwrites the earlier value, so the last one wins.
     */
    @Override
    public HomeOrderShare decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.orderNo(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.imgUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.orderShareInfo(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.address(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.priceStr(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire encoding and stored
            // on the Builder, so encode can write them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested read that beginMessage opened, identified by its token.
      reader.endMessage(token);
      // Input lacking tag 1 or tag 3 fails here with the missing-field exception.
      return builder.build();
    }

    /**
     * No field of this message is marked for redaction, so only the unknown fields are dropped and
     * every known value is kept.
     */
    @Override
    public HomeOrderShare redact(HomeOrderShare value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

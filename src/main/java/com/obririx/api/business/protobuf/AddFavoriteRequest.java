/*
 * Holds a request with a required favorite type plus an optional object id, content and sender id,
 * and converts it to and from the protobuf wire format. Instances are immutable, so changes go
 * through newBuilder(), which copies every field and the unknown-field bytes into a mutable
 * Builder. That Builder's build() rejects a missing type. The nested adapter writes tags 1 to 4 in
 * order and then the unknown bytes. It decodes by filling a Builder tag by tag, so decoding and
 * then re-encoding keeps fields this class does not know.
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

public final class AddFavoriteRequest extends Message<AddFavoriteRequest, AddFavoriteRequest.Builder> {
  public static final ProtoAdapter<AddFavoriteRequest> ADAPTER = new ProtoAdapter_AddFavoriteRequest();

  private static final long serialVersionUID = 0L;

  /**
   * These are the schema defaults for each field, but nothing here applies them: a field absent
   * from the input stays null rather than taking these values.
   */
  public static final FavoriteType DEFAULT_TYPE = FavoriteType.FAVORITE_TYPE_JOURNEY;

  public static final Long DEFAULT_OBJID = 0L;

  public static final String DEFAULT_CONTENT = "";

  public static final String DEFAULT_SENDERID = "";

  @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.FavoriteType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final FavoriteType type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long objId;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String content;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String senderId;

  /**
   * This is the form with no unknown fields. Unlike Builder.build(), neither constructor checks
   * that type is non-null.
   */
  public AddFavoriteRequest(FavoriteType type, Long objId, String content, String senderId) {
    this(type, objId, content, senderId, ByteString.EMPTY);
  }

  public AddFavoriteRequest(FavoriteType type, Long objId, String content, String senderId, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.objId = objId;
    this.content = content;
    this.senderId = senderId;
  }

  @Override
  public final Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.objId = objId;
    builder.content = content;
    builder.senderId = senderId;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddFavoriteRequest)) return false;
    AddFavoriteRequest o = (AddFavoriteRequest) other;
    // type is compared with equals() directly, so this needs a non-null type, which build()
    // guarantees. The optional fields go through the null-tolerant Internal.equals.
    return unknownFields().equals(o.unknownFields())
        && type.equals(o.type)
        && Internal.equals(objId, o.objId)
        && Internal.equals(content, o.content)
        && Internal.equals(senderId, o.senderId);
  }

  @Override
  public final int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash really is 0 is recomputed on each call. Each field folds in as result *
    // 37 + fieldHash, with 0 for a null optional field. For example, an unknown-fields hash of 1
    // and a type hash of 2 give 1*37+2 = 39 before objId is added.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + (objId != null ? objId.hashCode() : 0);
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (senderId != null ? senderId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", type=").append(type);
    if (objId != null) builder.append(", objId=").append(objId);
    if (content != null) builder.append(", content=").append(content);
    if (senderId != null) builder.append(", senderId=").append(senderId);
    // Every part starts with ", ", so replacing the first two characters turns ", type=X, objId=5"
    // into "AddFavoriteRequest{type=X, objId=5}".
    return builder.replace(0, 2, "AddFavoriteRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AddFavoriteRequest, Builder> {
    public FavoriteType type;

    public Long objId;

    public String content;

    public String senderId;

    public Builder() {
    }

    public final Builder type(FavoriteType type) {
      this.type = type;
      return this;
    }

    public final Builder objId(Long objId) {
      this.objId = objId;
      return this;
    }

    public final Builder content(String content) {
      this.content = content;
      return this;
    }

    public final Builder senderId(String senderId) {
      this.senderId = senderId;
      return this;
    }

    @Override
    public final AddFavoriteRequest build() {
      // type is the only required field. It fails here if it was never set or if decode kept it
      // back as an unknown enum value.
      if (type == null) {
        throw Internal.missingRequiredFields(type, "type");
      }
      return new AddFavoriteRequest(type, objId, content, senderId, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AddFavoriteRequest extends ProtoAdapter<AddFavoriteRequest> {
    ProtoAdapter_AddFavoriteRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, AddFavoriteRequest.class);
    }

    @Override
    public final int encodedSize(AddFavoriteRequest value) {
      // This must agree with encode(): null optional fields add 0 here and are skipped there, and
      // unknown bytes are counted at their raw size.
      return FavoriteType.ADAPTER.encodedSizeWithTag(1, value.type)
          + (value.objId != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.objId) : 0)
          + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.content) : 0)
          + (value.senderId != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.senderId) : 0)
          + value.unknownFields().size();
    }

    @Override
    public final void encode(ProtoWriter writer, AddFavoriteRequest value) throws IOException {
      FavoriteType.ADAPTER.encodeWithTag(writer, 1, value.type);
      if (value.objId != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.objId);
      if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content);
      if (value.senderId != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.senderId);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public final AddFavoriteRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket this nested message, and nextTag returns -1 once its
      // length is used up. A repeated tag overwrites the earlier value through the Builder setter.
      final long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.type(FavoriteType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An enum number that FavoriteType does not know is kept as a raw varint unknown
              // field rather than discarded, so it is re-encoded later. type stays unset, and
              // build() then throws.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.objId(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.content(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.senderId(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 4 are read with the raw adapter for their wire encoding and
            // stored, so encode() writes them back.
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
    public final AddFavoriteRequest redact(AddFavoriteRequest value) {
      // Only the unknown fields are stripped; all four known fields are kept unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

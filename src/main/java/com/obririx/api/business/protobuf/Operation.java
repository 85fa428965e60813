/*
 * Describes one operation entry as an immutable Wire protobuf message with three required fields,
 * imgUrl, operationType and parameter, and three optional ones: title, a nested Video, and
 * actionUrl under tag 120. The Builder collects fields and build() throws if a required one is
 * missing; the adapter's decode, exposed as ADAPTER, reads tags into a Builder and ends with
 * build(), so incomplete input fails to decode. newBuilder() copies an instance back into a
 * Builder, which redact() uses to redact the nested Video and drop unknown fields. Unknown tags
 * and unrecognised OperationType numbers are kept as unknown fields.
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

public final class Operation extends Message<Operation, Operation.Builder> {
  public static final ProtoAdapter<Operation> ADAPTER = new ProtoAdapter_Operation();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_IMGURL = "";

  public static final OperationType DEFAULT_OPERATIONTYPE = OperationType.DESTINATION;

  public static final String DEFAULT_PARAMETER = "";

  public static final String DEFAULT_TITLE = "";

  public static final String DEFAULT_ACTIONURL = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String imgUrl;

  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.OperationType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final OperationType operationType;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  public final String parameter;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 5,
      adapter = "com.obririx.api.business.protobuf.Video#ADAPTER"
  )
  public final Video video;

  /**
   * Tag 120 rather than 6; encodedSize, encode and decode must all use this same number.
   */
  @WireField(
      tag = 120,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String actionUrl;

  public Operation(String imgUrl, OperationType operationType, String parameter, String title, Video video, String actionUrl) {
    this(imgUrl, operationType, parameter, title, video, actionUrl, ByteString.EMPTY);
  }

  /**
   * No null checks here: required fields are enforced only by Builder.build(), while equals,
   * hashCode and toString use imgUrl, operationType and parameter directly.
   */
  public Operation(String imgUrl, OperationType operationType, String parameter, String title, Video video, String actionUrl, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.imgUrl = imgUrl;
    this.operationType = operationType;
    this.parameter = parameter;
    this.title = title;
    this.video = video;
    this.actionUrl = actionUrl;
  }

  public final Operation.Builder newBuilder() {
    Operation.Builder builder = new Operation.Builder();
    builder.imgUrl = this.imgUrl;
    builder.operationType = this.operationType;
    builder.parameter = this.parameter;
    builder.title = this.title;
    builder.video = this.video;
    builder.actionUrl = this.actionUrl;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public final boolean equals(Object other) {
    if(other == this) return true;
    if(!(other instanceof Operation)) return false;
    Operation o = (Operation) other;
    // Required fields are compared directly; optional ones go through Internal.equals, which
    // treats two nulls as equal. Unknown fields count too, so differing unrecognised data makes
    // otherwise equal messages unequal.
    return unknownFields().equals(o.unknownFields())
        && this.imgUrl.equals(o.imgUrl)
        && this.operationType.equals(o.operationType)
        && this.parameter.equals(o.parameter)
        && Internal.equals(this.title, o.title)
        && Internal.equals(this.video, o.video)
        && Internal.equals(this.actionUrl, o.actionUrl);
  }

  public final int hashCode() {
    // Cached in Message's hashCode field after the first call, 0 meaning not yet computed; each
    // null optional field adds 0 before the next multiply by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + this.imgUrl.hashCode();
      result = result * 37 + this.operationType.hashCode();
      result = result * 37 + this.parameter.hashCode();
      result = result * 37 + (this.title != null ? this.title.hashCode() : 0);
      result = result * 37 + (this.video != null ? this.video.hashCode() : 0);
      result = result * 37 + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public final String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", imgUrl=").append(this.imgUrl);
    builder.append(", operationType=").append(this.operationType);
    builder.append(", parameter=").append(this.parameter);
    if(this.title != null) builder.append(", title=").append(this.title);
    if(this.video != null) builder.append(", video=").append(this.video);
    if(this.actionUrl != null) builder.append(", actionUrl=").append(this.actionUrl);
    // Required fields always print and optional ones only when set: imgUrl "a", DESTINATION and
    // parameter "p" alone give "Operation{imgUrl=a, operationType=DESTINATION, parameter=p}".
    return builder.replace(0, 2, "Operation{").append('}').toString();
  }

  private final static class ProtoAdapter_Operation extends ProtoAdapter<Operation> {
    ProtoAdapter_Operation() {
      super(FieldEncoding.LENGTH_DELIMITED, Operation.class);
    }

    public final int encodedSize(Operation object) {
      // Required fields are sized unconditionally and optional ones only when non-null, mirroring
      // encode so a length prefix computed for an enclosing message matches the bytes produced.
      int result=ProtoAdapter.STRING.encodedSizeWithTag(1, object.imgUrl);
      result+=OperationType.ADAPTER.encodedSizeWithTag(2, object.operationType);
      result+=ProtoAdapter.STRING.encodedSizeWithTag(3, object.parameter);
      result+=object.title!=null?ProtoAdapter.STRING.encodedSizeWithTag(4, object.title):0;
      result+=object.video!=null?Video.ADAPTER.encodedSizeWithTag(5, object.video):0;
      result+=object.actionUrl!=null?ProtoAdapter.STRING.encodedSizeWithTag(120, object.actionUrl):0;
      result+=object.unknownFields().size();
      return result;
    }

    public final void encode(ProtoWriter writer, Operation object) throws IOException {
      // Fields go out in ascending tag order ending with tag 120, followed by any unknown fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, object.imgUrl);
      OperationType.ADAPTER.encodeWithTag(writer, 2, object.operationType);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, object.parameter);
      if(object.title!=null) ProtoAdapter.STRING.encodeWithTag(writer, 4, object.title);
      if(object.video!=null) Video.ADAPTER.encodeWithTag(writer, 5, object.video);
      if(object.actionUrl!=null) ProtoAdapter.STRING.encodeWithTag(writer, 120, object.actionUrl);
      writer.writeBytes(object.unknownFields());
    }

    public final Operation decode(ProtoReader reader) throws IOException {
      Operation.Builder builder = new Operation.Builder();
      long token = reader.beginMessage();
      int tag;
      while ((tag = reader.nextTag()) != -1) {switch (tag) {
          case 1:
              builder.imgUrl(ProtoAdapter.STRING.decode(reader));
          break;
          case 2:
              // A number OperationType has no constant for raises EnumConstantNotFoundException;
              // it is kept as an unknown varint under tag 2 rather than failing here, but
              // operationType stays unset, so build() then throws unless a decodable tag 2 also
              // appeared.
              try {
                builder.operationType(OperationType.ADAPTER.decode(reader));
              } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
              }
          break;
          case 3:
              builder.parameter(ProtoAdapter.STRING.decode(reader));
          break;
          case 4:
              builder.title(ProtoAdapter.STRING.decode(reader));
          break;
          case 5:
              // The nested Video is decoded by its own adapter; a repeated tag 5 replaces the
              // earlier Video rather than merging with it.
              builder.video(Video.ADAPTER.decode(reader));
          break;
          case 120:
              builder.actionUrl(ProtoAdapter.STRING.decode(reader));
          break;
          default:
              // Any other tag is read raw by its wire encoding and kept on the builder, so it
              // survives re-encoding.
              FieldEncoding fieldEncoding = reader.peekFieldEncoding();
              Object value = fieldEncoding.rawProtoAdapter().decode(reader);
              builder.addUnknownField(tag, fieldEncoding, value);
          break;}
      }
      reader.endMessage(token);
      return builder.build();
    }

    public final Operation redact(Operation object) {
      Operation.Builder builder = object.newBuilder();
      // Only the nested Video is redacted, by its own adapter; the strings and operationType pass
      // through unchanged and unknown fields are cleared.
      builder.video = builder.video!=null?Video.ADAPTER.redact(builder.video):null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Setters only assign and return this for chaining; no field is validated until build().
   */
  public static final class Builder extends Message.Builder<Operation, Operation.Builder> {
    public String imgUrl;

    public OperationType operationType;

    public String parameter;

    public String title;

    public Video video;

    public String actionUrl;

    public final Operation.Builder imgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
      return this;
    }

    public final Operation.Builder operationType(OperationType operationType) {
      this.operationType = operationType;
      return this;
    }

    public final Operation.Builder parameter(String parameter) {
      this.parameter = parameter;
      return this;
    }

    public final Operation.Builder title(String title) {
      this.title = title;
      return this;
    }

    public final Operation.Builder video(Video video) {
      this.video = video;
      return this;
    }

    public final Operation.Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    /**
     * All three required fields are checked together so the exception can name each one that is
     * null: with only imgUrl set, it names operationType and parameter.
     */
    public final Operation build() {
      if (imgUrl == null
          || operationType == null
          || parameter == null) {
        throw Internal.missingRequiredFields(imgUrl, "imgUrl",
            operationType, "operationType",
            parameter, "parameter");
      }
      return new Operation(imgUrl, operationType, parameter, title, video, actionUrl, super.buildUnknownFields());
    }
  }
}

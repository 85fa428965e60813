/*
 * Holds one request to save an order's share settings: the order number, a number of copies, an
 * optional gathering time and address, the client type and the share state to switch to. Values
 * are collected in the mutable Builder, and build() refuses to create the immutable message unless
 * the four required fields are set. The nested adapter turns the message into protobuf bytes under
 * tags 1 to 6 and back. Tags it does not recognise are kept as unknown fields and written out
 * again on encode. equals and hashCode cover every field plus those unknown bytes.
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
 * 保存分享信息
 */
public final class SaveOrderShareInfoRequest extends Message<SaveOrderShareInfoRequest, SaveOrderShareInfoRequest.Builder> {
  /**
   * One shared codec instance. Both constructors pass it to the Message base class, so every
   * instance encodes and decodes through the nested adapter below.
   */
  public static final ProtoAdapter<SaveOrderShareInfoRequest> ADAPTER = new ProtoAdapter_SaveOrderShareInfoRequest();

  private static final long serialVersionUID = 0L;

  /**
   * None of these DEFAULT_ constants is read by build() or decode(). A missing required field
   * raises an error instead of falling back to one of them.
   */
  public static final String DEFAULT_ORDERNO = "";

  public static final Integer DEFAULT_NUMBER = 0;

  public static final String DEFAULT_ASSEMBLETIME = "";

  public static final String DEFAULT_ASSEMBLEADDRESS = "";

  public static final ClientType DEFAULT_CLIENTTYPE = ClientType.IOS;

  public static final OrderShareInfoState DEFAULT_TOSTATE = OrderShareInfoState.ORDER_SHARE_CLOSE;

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
   * 份数
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 2,
      label = WireField.Label.REQUIRED
  )
  public final Integer number;

  /**
   * 集合时间
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String assembleTime;

  /**
   * 集合地址
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String assembleAddress;

  /**
   * 客户端类型
   */
  @WireField(
      tag = 5,
      adapter = "com.obririx.api.business.protobuf.ClientType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final ClientType clientType;

  /**
   * 开启 关闭 分享
   */
  @WireField(
      tag = 6,
      adapter = "com.obririx.api.business.protobuf.OrderShareInfoState#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final OrderShareInfoState toState;

  /**
   * Convenience form for messages built in code. It carries no unknown fields.
   */
  public SaveOrderShareInfoRequest(String orderNo, Integer number, String assembleTime, String assembleAddress, ClientType clientType, OrderShareInfoState toState) {
    this(orderNo, number, assembleTime, assembleAddress, clientType, toState, ByteString.EMPTY);
  }

  /**
   * This constructor does no null checks; only Builder.build() checks the required fields. equals,
   * hashCode and toString's callers assume orderNo, number, clientType and toState are non-null,
   * and equals and hashCode call methods on them directly.
   */
  public SaveOrderShareInfoRequest(String orderNo, Integer number, String assembleTime, String assembleAddress, ClientType clientType, OrderShareInfoState toState, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.orderNo = orderNo;
    this.number = number;
    this.assembleTime = assembleTime;
    this.assembleAddress = assembleAddress;
    this.clientType = clientType;
    this.toState = toState;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown bytes, so a changed copy still re-encodes any extra tags
    // the original was decoded with.
    Builder builder = new Builder();
    builder.orderNo = orderNo;
    builder.number = number;
    builder.assembleTime = assembleTime;
    builder.assembleAddress = assembleAddress;
    builder.clientType = clientType;
    builder.toState = toState;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SaveOrderShareInfoRequest)) return false;
    SaveOrderShareInfoRequest o = (SaveOrderShareInfoRequest) other;
    // Required fields are compared with a plain equals call. The two optional strings go through
    // Internal.equals so that two nulls count as equal.
    return unknownFields().equals(o.unknownFields())
        && orderNo.equals(o.orderNo)
        && number.equals(o.number)
        && Internal.equals(assembleTime, o.assembleTime)
        && Internal.equals(assembleAddress, o.assembleAddress)
        && clientType.equals(o.clientType)
        && toState.equals(o.toState);
  }

  @Override
  public int hashCode() {
    // The base-class hashCode field starts at 0, which means "not yet computed". A message whose
    // real hash is 0 is recomputed on every call, giving the same value each time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + orderNo.hashCode();
      result = result * 37 + number.hashCode();
      result = result * 37 + (assembleTime != null ? assembleTime.hashCode() : 0);
      result = result * 37 + (assembleAddress != null ? assembleAddress.hashCode() : 0);
      result = result * 37 + clientType.hashCode();
      result = result * 37 + toState.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Every entry starts with ", ". orderNo is always appended first, so replace(0, 2, ...) swaps
    // that first ", " for the class name, giving e.g. SaveOrderShareInfoRequest{orderNo=A1,
    // number=2, clientType=..., toState=...}.
    builder.append(", orderNo=").append(orderNo);
    builder.append(", number=").append(number);
    if (assembleTime != null) builder.append(", assembleTime=").append(assembleTime);
    if (assembleAddress != null) builder.append(", assembleAddress=").append(assembleAddress);
    builder.append(", clientType=").append(clientType);
    builder.append(", toState=").append(toState);
    return builder.replace(0, 2, "SaveOrderShareInfoRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_SaveOrderShareInfoRequest extends ProtoAdapter<SaveOrderShareInfoRequest> {
    ProtoAdapter_SaveOrderShareInfoRequest() {
      // LENGTH_DELIMITED is the wire type used when this message is embedded as a field of another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, SaveOrderShareInfoRequest.class);
    }

    @Override
    public int encodedSize(SaveOrderShareInfoRequest value) {
      int size = 0;
      // Must add up to exactly the bytes encode() writes. The two optional strings are skipped
      // when null here for the same reason they are skipped in encode().
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderNo);
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.number);
      size += value.assembleTime != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.assembleTime) : 0;
      size += value.assembleAddress != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.assembleAddress) : 0;
      size += ClientType.ADAPTER.encodedSizeWithTag(5, value.clientType);
      size += OrderShareInfoState.ADAPTER.encodedSizeWithTag(6, value.toState);
      // Unknown fields are written back verbatim, so their raw byte length is added as is.
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, SaveOrderShareInfoRequest value) throws IOException {
      // Fields are written in tag order, and all unknown bytes go at the end after the known
      // fields.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderNo);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.number);
      if (value.assembleTime != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.assembleTime);
      }
      if (value.assembleAddress != null) {
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.assembleAddress);
      }
      ClientType.ADAPTER.encodeWithTag(writer, 5, value.clientType);
      OrderShareInfoState.ADAPTER.encodeWithTag(writer, 6, value.toState);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SaveOrderShareInfoRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage so the reader can check it
      // stopped at this message's boundary.
      long token = reader.beginMessage();
      // nextTag returns -1 once the message's bytes are used up. A tag that appears twice simply
      // overwrites the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.orderNo(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.number(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.assembleTime(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.assembleAddress(ProtoAdapter.STRING.decode(reader)); break;
          // A number that matches no ClientType constant is kept as an unknown varint under tag 5,
          // so it survives re-encoding. clientType then stays null, and build() throws a
          // missing-field error unless a valid tag 5 was also read.
          case 5: {
            try {
              builder.clientType(ClientType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 6: {
            try {
              builder.toState(OrderShareInfoState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Unrecognised tags are decoded raw by their own wire encoding and stored as unknown
          // fields rather than dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // build() enforces the required fields, so input lacking tag 1, 2, 5 or 6 fails here instead
      // of yielding a partial message.
      return builder.build();
    }

    @Override
    public SaveOrderShareInfoRequest redact(SaveOrderShareInfoRequest value) {
      // All declared fields are kept as they are; only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SaveOrderShareInfoRequest, Builder> {
    public String orderNo;

    public Integer number;

    public String assembleTime;

    public String assembleAddress;

    public ClientType clientType;

    public OrderShareInfoState toState;

    public Builder() {
    }

    /**
     * 订单编号
     */
    public Builder orderNo(String orderNo) {
      this.orderNo = orderNo;
      return this;
    }

    /**
     * 份数
     */
    public Builder number(Integer number) {
      this.number = number;
      return this;
    }

    /**
     * 集合时间
     */
    public Builder assembleTime(String assembleTime) {
      this.assembleTime = assembleTime;
      return this;
    }

    /**
     * 集合地址
     */
    public Builder assembleAddress(String assembleAddress) {
      this.assembleAddress = assembleAddress;
      return this;
    }

    /**
     * 客户端类型
     */
    public Builder clientType(ClientType clientType) {
      this.clientType = clientType;
      return this;
    }

    /**
     * 开启 关闭 分享
     */
    public Builder toState(OrderShareInfoState toState) {
      this.toState = toState;
      return this;
    }

    @Override
    public SaveOrderShareInfoRequest build() {
      // Only these four fields are checked; assembleTime and assembleAddress may stay null.
      if (orderNo == null
          || number == null
          || clientType == null
          || toState == null) {
        // Reports which of the listed fields are null. For example, if only number and toState
        // were set, orderNo and clientType are the ones named.
        throw Internal.missingRequiredFields(orderNo, "orderNo",
            number, "number",
            clientType, "clientType",
            toState, "toState");
      }
      // buildUnknownFields gathers whatever decode() or newBuilder() added, so unknown tags are
      // carried into the new message.
      return new SaveOrderShareInfoRequest(orderNo, number, assembleTime, assembleAddress, clientType, toState, super.buildUnknownFields());
    }
  }
}

/*
 * Holds an immutable Wire protobuf message with two 64-bit city ids, three optional integers and a
 * required sort choice. Messages come from the constructors or from Builder.build(), which refuses
 * a missing sort, and newBuilder() copies a message back into a Builder for changes. The nested
 * adapter converts between messages and protobuf bytes: decode fills a Builder tag by tag and then
 * builds, and encode writes the present fields in tag order followed by any unknown fields kept
 * from decoding. encodedSize must add up to exactly the bytes encode writes.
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

public final class TrafficJourneyListRequest
  extends Message<TrafficJourneyListRequest, TrafficJourneyListRequest.Builder>
{
  /**
   * One shared codec that every instance passes to Message, and that encode, decode, size and
   * redact calls go through.
   */
  public static final ProtoAdapter<TrafficJourneyListRequest> ADAPTER = new ProtoAdapter_TrafficJourneyListRequest();
  public static final Long DEFAULT_AIRPORTCITYID = Long.valueOf(0L);
  public static final Sort DEFAULT_SORT = Sort.COMPREHENSIVE;
  public static final Long DEFAULT_TOURISTCITYID = Long.valueOf(0L);
  public static final Integer DEFAULT_NUMBER = Integer.valueOf(0);
  public static final Integer DEFAULT_PAGENO = Integer.valueOf(0);
  public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64", tag=1)
  public final Long airportCityId;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=3)
  public final Integer number;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=4)
  public final Integer pageNo;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT32", tag=5)
  public final Integer pageSize;
  /**
   * Tag 6 is the only REQUIRED field, and Builder.build() enforces it, so messages from the
   * Builder or from decode always have a non-null sort; equals, hashCode, toString and encode use
   * sort with no null check.
   */
  @WireField(adapter="com.obririx.api.business.protobuf.Sort#ADAPTER", label=WireField.Label.REQUIRED, tag=6)
  public final Sort sort;
  @WireField(adapter="com.squareup.wire.ProtoAdapter#INT64", tag=2)
  public final Long touristCityId;

  public TrafficJourneyListRequest(Long airportCityId, Long touristCityId, Integer number, Integer pageNo, Integer pageSize, Sort sort)
  {
    this(airportCityId, touristCityId, number, pageNo, pageSize, sort, ByteString.EMPTY);
  }

  /**
   * Stores the values exactly as given and checks none of them, sort included; the unknown-field
   * bytes take part in equality, hashing and re-encoding.
   */
  public TrafficJourneyListRequest(Long airportCityId, Long touristCityId, Integer number, Integer pageNo, Integer pageSize, Sort sort, ByteString unknownFields)
  {
    super(ADAPTER, unknownFields);
    this.airportCityId = airportCityId;
    this.touristCityId = touristCityId;
    this.number = number;
    this.pageNo = pageNo;
    this.pageSize = pageSize;
    this.sort = sort;
  }

  @Override
  public final Builder newBuilder()
  {
    // Copies every field and the unknown bytes, so calling build() on an unchanged builder gives a
    // message equal to this one.
    Builder builder = new Builder();
    builder.airportCityId = this.airportCityId;
    builder.touristCityId = this.touristCityId;
    builder.number = this.number;
    builder.pageNo = this.pageNo;
    builder.pageSize = this.pageSize;
    builder.sort = this.sort;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof TrafficJourneyListRequest))
      return false;
    TrafficJourneyListRequest request = (TrafficJourneyListRequest) other;
    // Unknown bytes are compared first, then the nullable fields with Internal.equals, where two
    // nulls count as equal, so two requests that differ only in a preserved unknown field are not
    // equal.
    return unknownFields().equals(request.unknownFields()) && Internal.equals(this.airportCityId, request.airportCityId)
        && Internal.equals(this.touristCityId, request.touristCityId) && Internal.equals(this.number, request.number)
        && Internal.equals(this.pageNo, request.pageNo) && Internal.equals(this.pageSize, request.pageSize)
        && this.sort.equals(request.sort);
  }

  @Override
  public final int hashCode()
  {
    // Message caches the hash in the hashCode field, with 0 meaning not yet computed, so a hash
    // that works out to 0 is recomputed on every call; null fields add 0 before the next multiply
    // by 37.
    int result = this.hashCode;
    if (result == 0)
    {
      result = unknownFields().hashCode();
      result = result * 37 + (this.airportCityId != null ? this.airportCityId.hashCode() : 0);
      result = result * 37 + (this.touristCityId != null ? this.touristCityId.hashCode() : 0);
      result = result * 37 + (this.number != null ? this.number.hashCode() : 0);
      result = result * 37 + (this.pageNo != null ? this.pageNo.hashCode() : 0);
      result = result * 37 + (this.pageSize != null ? this.pageSize.hashCode() : 0);
      result = result * 37 + this.sort.hashCode();
      this.hashCode = result;
    }
    return result;
  }

  @Override
  public final String toString()
  {
    // Each part is appended with a leading ", ". With only sort set, ", sort=COMPREHENSIVE"
    // becomes "TrafficJourneyListRequest{sort=COMPREHENSIVE}". Sort is always appended, so the
    // buffer always has the two characters that replace removes.
    StringBuilder builder = new StringBuilder();
    if (this.airportCityId != null)
    {
      builder.append(", airportCityId=");
      builder.append(this.airportCityId);
    }
    if (this.touristCityId != null)
    {
      builder.append(", touristCityId=");
      builder.append(this.touristCityId);
    }
    if (this.number != null)
    {
      builder.append(", number=");
      builder.append(this.number);
    }
    if (this.pageNo != null)
    {
      builder.append(", pageNo=");
      builder.append(this.pageNo);
    }
    if (this.pageSize != null)
    {
      builder.append(", pageSize=");
      builder.append(this.pageSize);
    }
    builder.append(", sort=");
    builder.append(this.sort);
    return builder.replace(0, 2, "TrafficJourneyListRequest{").append('}').toString();
  }

  private static final class ProtoAdapter_TrafficJourneyListRequest extends ProtoAdapter<TrafficJourneyListRequest>
  {
    ProtoAdapter_TrafficJourneyListRequest()
    {
      // LENGTH_DELIMITED because a message nested in another is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, TrafficJourneyListRequest.class);
    }

    @Override
    public final TrafficJourneyListRequest decode(ProtoReader reader)
      throws IOException
    {
      TrafficJourneyListRequest.Builder builder = new TrafficJourneyListRequest.Builder();
      // The token from beginMessage must be handed back to endMessage once nextTag returns -1,
      // which closes this message's bounds in the reader.
      long token = reader.beginMessage();
      while (true)
      {
        int tag = reader.nextTag();
        if (tag == -1)
        {
          reader.endMessage(token);
          return builder.build();
        }
        // Tags may arrive in any order and may repeat; each setter overwrites, so the last value
        // read for a tag wins.
        switch (tag)
        {
        default:
          // An unrecognized tag, for example 7, is read with its own wire encoding and kept in the
          // builder, so encode writes it back after the known fields.
          FieldEncoding fieldEncoding = reader.peekFieldEncoding();
          builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          break;
        case 1:
          builder.airportCityId(ProtoAdapter.INT64.decode(reader));
          break;
        case 2:
          builder.touristCityId(ProtoAdapter.INT64.decode(reader));
          break;
        case 3:
          builder.number(ProtoAdapter.INT32.decode(reader));
          break;
        case 4:
          builder.pageNo(ProtoAdapter.INT32.decode(reader));
          break;
        case 5:
          builder.pageSize(ProtoAdapter.INT32.decode(reader));
          break;
        case 6:
          try
          {
            // A number that is not a known Sort constant makes the adapter throw; the raw number
            // is then kept as an unknown varint under tag 6 and builder.sort stays as it was. If
            // the only tag-6 value is such a number, sort stays null and build() throws for the
            // missing sort.
            builder.sort(Sort.ADAPTER.decode(reader));
          }
          catch (ProtoAdapter.EnumConstantNotFoundException e)
          {
            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
          }
        }
      }
    }

    @Override
    public final void encode(ProtoWriter writer, TrafficJourneyListRequest request)
      throws IOException
    {
      // Nulls mean absent, so each optional field is written only when set, in tag order 1 to 5;
      // sort is written unconditionally.
      if (request.airportCityId != null)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, request.airportCityId);
      if (request.touristCityId != null)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, request.touristCityId);
      if (request.number != null)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, request.number);
      if (request.pageNo != null)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, request.pageNo);
      if (request.pageSize != null)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, request.pageSize);
      Sort.ADAPTER.encodeWithTag(writer, 6, request.sort);
      // Unknown bytes go last, after all known fields, so a decode-then-encode round trip keeps
      // them.
      writer.writeBytes(request.unknownFields());
    }

    @Override
    public final int encodedSize(TrafficJourneyListRequest request)
    {
      // A running total that adds tag-plus-value size only for the fields encode will write. It
      // must match encode byte for byte, because the size becomes the length prefix when this
      // message is nested.
      int airportTotal;
      if (request.airportCityId != null)
        airportTotal = ProtoAdapter.INT64.encodedSizeWithTag(1, request.airportCityId);
      else
        airportTotal = 0;
      int touristTotal = airportTotal;
      if (request.touristCityId != null)
        touristTotal = airportTotal + ProtoAdapter.INT64.encodedSizeWithTag(2, request.touristCityId);
      int numberTotal = touristTotal;
      if (request.number != null)
        numberTotal = touristTotal + ProtoAdapter.INT32.encodedSizeWithTag(3, request.number);
      int pageNoTotal = numberTotal;
      if (request.pageNo != null)
        pageNoTotal = numberTotal + ProtoAdapter.INT32.encodedSizeWithTag(4, request.pageNo);
      int pageSizeTotal = pageNoTotal;
      if (request.pageSize != null)
        pageSizeTotal = pageNoTotal + ProtoAdapter.INT32.encodedSizeWithTag(5, request.pageSize);
      return pageSizeTotal + Sort.ADAPTER.encodedSizeWithTag(6, request.sort) + request.unknownFields().size();
    }

    @Override
    public final TrafficJourneyListRequest redact(TrafficJourneyListRequest request)
    {
      // None of the fields here is marked redacted, so only the unknown fields are dropped;
      // build() checks sort again.
      TrafficJourneyListRequest.Builder builder = request.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A mutable staging area with public fields and chaining setters; no value is checked until
   * build().
   */
  public static final class Builder extends Message.Builder<TrafficJourneyListRequest, Builder>
  {
    public Long airportCityId;
    public Integer number;
    public Integer pageNo;
    public Integer pageSize;
    public Sort sort;
    public Long touristCityId;

    public final Builder airportCityId(Long airportCityId)
    {
      this.airportCityId = airportCityId;
      return this;
    }

    @Override
    public final TrafficJourneyListRequest build()
    {
      // Only here is sort checked, so sort(null) is accepted until build, which throws naming the
      // missing "sort".
      if (this.sort == null)
        throw Internal.missingRequiredFields(this.sort, "sort");
      return new TrafficJourneyListRequest(this.airportCityId, this.touristCityId, this.number, this.pageNo, this.pageSize, this.sort, super.buildUnknownFields());
    }

    public final Builder number(Integer number)
    {
      this.number = number;
      return this;
    }

    public final Builder pageNo(Integer pageNo)
    {
      this.pageNo = pageNo;
      return this;
    }

    public final Builder pageSize(Integer pageSize)
    {
      this.pageSize = pageSize;
      return this;
    }

    public final Builder sort(Sort sort)
    {
      this.sort = sort;
      return this;
    }

    public final Builder touristCityId(Long touristCityId)
    {
      this.touristCityId = touristCityId;
      return this;
    }
  }
}

/*
 * Models a paging query for one circle's comments as a Wire protobuf message with a required int32
 * circleId and optional int32 pageNo and pageSize. Messages come from the Builder or from
 * ADAPTER.decode, and both routes end in Builder.build, which rejects a missing circleId. ADAPTER
 * writes tags 1 to 3 and keeps unrecognised tags as unknown fields. newBuilder copies a message
 * back into a Builder for edits.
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

public final class CircleCommentListRequest extends Message<CircleCommentListRequest, CircleCommentListRequest.Builder> {
   public static final ProtoAdapter<CircleCommentListRequest> ADAPTER = new CircleCommentListRequest.ProtoAdapter_CircleCommentListRequest();
   private static final long serialVersionUID = 0L;
   public static final Integer DEFAULT_CIRCLEID = Integer.valueOf(0);
   public static final Integer DEFAULT_PAGENO = Integer.valueOf(0);
   public static final Integer DEFAULT_PAGESIZE = Integer.valueOf(0);
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.REQUIRED
   )
   public final Integer circleId;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer pageNo;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer pageSize;

   public CircleCommentListRequest(Integer circleId, Integer pageNo, Integer pageSize) {
      this(circleId, pageNo, pageSize, ByteString.EMPTY);
   }

   /**
    * Stores the values without checks. equals, hashCode, toString and encoding all dereference
    * circleId, so callers of this constructor must pass a non-null one.
    */
   public CircleCommentListRequest(Integer circleId, Integer pageNo, Integer pageSize, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.circleId = circleId;
      this.pageNo = pageNo;
      this.pageSize = pageSize;
   }

   public CircleCommentListRequest.Builder newBuilder() {
      CircleCommentListRequest.Builder builder = new CircleCommentListRequest.Builder();
      builder.circleId = this.circleId;
      builder.pageNo = this.pageNo;
      builder.pageSize = this.pageSize;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof CircleCommentListRequest)) {
         return false;
      } else {
         CircleCommentListRequest request = (CircleCommentListRequest)other;
         // Optional fields go through Internal.equals, which treats two nulls as equal. Unknown
         // fields also count, so two requests with equal values but different extra tags are
         // unequal.
         return this.unknownFields().equals(request.unknownFields()) && this.circleId.equals(request.circleId) && Internal.equals(this.pageNo, request.pageNo) && Internal.equals(this.pageSize, request.pageSize);
      }
   }

   public int hashCode() {
      // The hash is cached in the inherited field, with 0 meaning not yet computed, so a message
      // whose real hash is 0 recomputes it on each call.
      int result = this.hashCode;
      if(result == 0) {
         int unknownFieldsHash = this.unknownFields().hashCode();
         int circleIdHash = this.circleId.hashCode();
         int pageNoHash;
         if(this.pageNo != null) {
            pageNoHash = this.pageNo.hashCode();
         } else {
            pageNoHash = 0;
         }

         // Fields fold in with multiplier 37, and a null counts as 0. With unknown-field hash 0,
         // circleId 5, pageNo 2 and pageSize 10, this gives (5*37+2)*37+10 = 6929.
         int partial = ((unknownFieldsHash * 37 + circleIdHash) * 37 + pageNoHash) * 37;
         int pageSizeHash;
         if(this.pageSize != null) {
            pageSizeHash = this.pageSize.hashCode();
         } else {
            pageSizeHash = 0;
         }

         result = partial + pageSizeHash;
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // circleId always comes first, so the text always starts with ", ", which the final replace
      // swaps for the class prefix. For example, circleId 7 and pageSize 20 give
      // CircleCommentListRequest{circleId=7, pageSize=20}.
      builder.append(", circleId=").append(this.circleId);
      if(this.pageNo != null) {
         builder.append(", pageNo=").append(this.pageNo);
      }

      if(this.pageSize != null) {
         builder.append(", pageSize=").append(this.pageSize);
      }

      return builder.replace(0, 2, "CircleCommentListRequest{").append('}').toString();
   }

   private static final class ProtoAdapter_CircleCommentListRequest extends ProtoAdapter<CircleCommentListRequest> {
      ProtoAdapter_CircleCommentListRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, CircleCommentListRequest.class);
      }

      public int encodedSize(CircleCommentListRequest request) {
         // Each present field costs a tag byte plus its varint, so circleId 5 takes 2 bytes and
         // pageNo 300 takes 3. Absent optional fields cost nothing.
         int circleIdSize = ProtoAdapter.INT32.encodedSizeWithTag(1, request.circleId);
         int pageNoSize;
         if(request.pageNo != null) {
            pageNoSize = ProtoAdapter.INT32.encodedSizeWithTag(2, request.pageNo);
         } else {
            pageNoSize = 0;
         }

         int pageSizeSize;
         if(request.pageSize != null) {
            pageSizeSize = ProtoAdapter.INT32.encodedSizeWithTag(3, request.pageSize);
         } else {
            pageSizeSize = 0;
         }

         return request.unknownFields().size() + (pageNoSize + circleIdSize + pageSizeSize);
      }

      public void encode(ProtoWriter writer, CircleCommentListRequest request) throws IOException {
         // Fields go out in tag order, then the kept unknown bytes are appended unchanged.
         ProtoAdapter.INT32.encodeWithTag(writer, 1, request.circleId);
         if(request.pageNo != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, request.pageNo);
         }

         if(request.pageSize != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 3, request.pageSize);
         }

         writer.writeBytes(request.unknownFields());
      }

      public CircleCommentListRequest decode(ProtoReader reader) throws IOException {
         CircleCommentListRequest.Builder builder = new CircleCommentListRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               // build throws if tag 1 never appeared, so a payload without circleId fails to
               // decode.
               return builder.build();
            }

            switch(tag) {
            case 1:
               // A repeated tag overwrites the earlier value, so the last one wins.
               builder.circleId(ProtoAdapter.INT32.decode(reader));
               break;
            case 2:
               builder.pageNo(ProtoAdapter.INT32.decode(reader));
               break;
            case 3:
               builder.pageSize(ProtoAdapter.INT32.decode(reader));
               break;
            default:
               // Unrecognised tags are read with the raw adapter for their wire type and kept, so
               // re-encoding reproduces them.
               FieldEncoding encoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * No field is marked as redacted, so redaction only drops the unknown fields and keeps all
       * three values.
       */
      public CircleCommentListRequest redact(CircleCommentListRequest request) {
         CircleCommentListRequest.Builder builder = request.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable builder whose public fields are set directly by decode and newBuilder. Setters return
    * this for chaining and accept null.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<CircleCommentListRequest, CircleCommentListRequest.Builder> {
      public Integer circleId;
      public Integer pageNo;
      public Integer pageSize;

      public CircleCommentListRequest.Builder circleId(Integer circleId) {
         this.circleId = circleId;
         return this;
      }

      public CircleCommentListRequest.Builder pageNo(Integer pageNo) {
         this.pageNo = pageNo;
         return this;
      }

      public CircleCommentListRequest.Builder pageSize(Integer pageSize) {
         this.pageSize = pageSize;
         return this;
      }

      public CircleCommentListRequest build() {
         if(this.circleId == null) {
            throw Internal.missingRequiredFields(this.circleId, "circleId");
         } else {
            return new CircleCommentListRequest(this.circleId, this.pageNo, this.pageSize, this.buildUnknownFields());
         }
      }
   }
}

/*
 * Models one page of circle comments as a Wire protobuf message: a repeated CircleComment list
 * under tag 1, an optional hasNext flag and an optional pageNo. The constructor freezes the list
 * with an immutable copy, and newBuilder hands back a mutable copy. The Builder starts with an
 * empty list so that ADAPTER.decode can append each comment as it arrives. No field is required,
 * so build always succeeds, and absent scalars stay null rather than taking the DEFAULT values.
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

public final class CircleCommentListResponse extends Message<CircleCommentListResponse, CircleCommentListResponse.Builder> {
   public static final ProtoAdapter<CircleCommentListResponse> ADAPTER = new CircleCommentListResponse.ProtoAdapter_CircleCommentListResponse();
   private static final long serialVersionUID = 0L;
   public static final Boolean DEFAULT_HASNEXT = Boolean.valueOf(false);
   public static final Integer DEFAULT_PAGENO = Integer.valueOf(0);
   @WireField(
      tag = 1,
      adapter = "com.obririx.api.business.protobuf.CircleComment#ADAPTER",
      label = WireField.Label.REPEATED
   )
   public final List<CircleComment> commentList;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   public final Boolean hasNext;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer pageNo;

   public CircleCommentListResponse(List<CircleComment> commentList, Boolean hasNext, Integer pageNo) {
      this(commentList, hasNext, pageNo, ByteString.EMPTY);
   }

   public CircleCommentListResponse(List<CircleComment> commentList, Boolean hasNext, Integer pageNo, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Because the copy is immutable, later changes to the builder's or caller's list do not
      // reach this message.
      this.commentList = Internal.immutableCopyOf("commentList", commentList);
      this.hasNext = hasNext;
      this.pageNo = pageNo;
   }

   public CircleCommentListResponse.Builder newBuilder() {
      CircleCommentListResponse.Builder builder = new CircleCommentListResponse.Builder();
      // This is a mutable copy, so edits to the builder's list leave this message unchanged.
      builder.commentList = Internal.copyOf("commentList", this.commentList);
      builder.hasNext = this.hasNext;
      builder.pageNo = this.pageNo;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof CircleCommentListResponse)) {
         return false;
      } else {
         CircleCommentListResponse response = (CircleCommentListResponse)other;
         // commentList is compared directly because the constructor's copy is never null. Element
         // order matters, and an empty list differs from a filled one.
         return this.unknownFields().equals(response.unknownFields()) && this.commentList.equals(response.commentList) && Internal.equals(this.hasNext, response.hasNext) && Internal.equals(this.pageNo, response.pageNo);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         int unknownFieldsHash = this.unknownFields().hashCode();
         int commentListHash = this.commentList.hashCode();
         int hasNextHash;
         if(this.hasNext != null) {
            hasNextHash = this.hasNext.hashCode();
         } else {
            hasNextHash = 0;
         }

         // Fields fold in with multiplier 37, with a null hasNext or pageNo counting as 0. The
         // result is cached in the inherited field once it is non-zero.
         int partial = ((unknownFieldsHash * 37 + commentListHash) * 37 + hasNextHash) * 37;
         int pageNoHash;
         if(this.pageNo != null) {
            pageNoHash = this.pageNo.hashCode();
         } else {
            pageNoHash = 0;
         }

         result = partial + pageNoHash;
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only non-empty or non-null fields are printed. If none are, the builder is empty, and
      // replace(0, 2, ...) clamps to the empty range, giving CircleCommentListResponse{}.
      if(!this.commentList.isEmpty()) {
         builder.append(", commentList=").append(this.commentList);
      }

      if(this.hasNext != null) {
         builder.append(", hasNext=").append(this.hasNext);
      }

      if(this.pageNo != null) {
         builder.append(", pageNo=").append(this.pageNo);
      }

      return builder.replace(0, 2, "CircleCommentListResponse{").append('}').toString();
   }

   private static final class ProtoAdapter_CircleCommentListResponse extends ProtoAdapter<CircleCommentListResponse> {
      ProtoAdapter_CircleCommentListResponse() {
         super(FieldEncoding.LENGTH_DELIMITED, CircleCommentListResponse.class);
      }

      public int encodedSize(CircleCommentListResponse response) {
         // The repeated adapter sums each element's tag, length prefix and body, so an empty list
         // adds 0. hasNext takes 2 bytes when present: a tag byte plus a one-byte varint.
         int commentListSize = CircleComment.ADAPTER.asRepeated().encodedSizeWithTag(1, response.commentList);
         int hasNextSize;
         if(response.hasNext != null) {
            hasNextSize = ProtoAdapter.BOOL.encodedSizeWithTag(2, response.hasNext);
         } else {
            hasNextSize = 0;
         }

         int pageNoSize;
         if(response.pageNo != null) {
            pageNoSize = ProtoAdapter.INT32.encodedSizeWithTag(3, response.pageNo);
         } else {
            pageNoSize = 0;
         }

         // The field sizes are added to the unknown-field byte count, so the total matches the
         // bytes that encode writes.
         return response.unknownFields().size() + (hasNextSize + (commentListSize + pageNoSize));
      }

      public void encode(ProtoWriter writer, CircleCommentListResponse response) throws IOException {
         // Each comment is written as its own tag-1 field, in list order.
         CircleComment.ADAPTER.asRepeated().encodeWithTag(writer, 1, response.commentList);
         if(response.hasNext != null) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, response.hasNext);
         }

         if(response.pageNo != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 3, response.pageNo);
         }

         writer.writeBytes(response.unknownFields());
      }

      public CircleCommentListResponse decode(ProtoReader reader) throws IOException {
         CircleCommentListResponse.Builder builder = new CircleCommentListResponse.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               // Each tag-1 field holds one comment, so decoding appends them in wire order to the
               // list the Builder created empty.
               builder.commentList.add(CircleComment.ADAPTER.decode(reader));
               break;
            case 2:
               builder.hasNext(ProtoAdapter.BOOL.decode(reader));
               break;
            case 3:
               builder.pageNo(ProtoAdapter.INT32.decode(reader));
               break;
            default:
               FieldEncoding encoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      public CircleCommentListResponse redact(CircleCommentListResponse response) {
         CircleCommentListResponse.Builder builder = response.newBuilder();
         // Replaces each comment in the builder's list with its redacted form from
         // CircleComment.ADAPTER, then drops the unknown fields.
         Internal.redactElements(builder.commentList, CircleComment.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<CircleCommentListResponse, CircleCommentListResponse.Builder> {
      public List<CircleComment> commentList;
      public Boolean hasNext;
      public Integer pageNo;

      public Builder() {
         // Starting with a non-null list lets decode call add without going through a setter.
         this.commentList = Internal.newMutableList();
      }

      public CircleCommentListResponse.Builder commentList(List<CircleComment> commentList) {
         // Rejects null elements, then stores the caller's list itself rather than a copy, so the
         // caller's later changes show up until build copies it.
         Internal.checkElementsNotNull(commentList);
         this.commentList = commentList;
         return this;
      }

      public CircleCommentListResponse.Builder hasNext(Boolean hasNext) {
         this.hasNext = hasNext;
         return this;
      }

      public CircleCommentListResponse.Builder pageNo(Integer pageNo) {
         this.pageNo = pageNo;
         return this;
      }

      public CircleCommentListResponse build() {
         return new CircleCommentListResponse(this.commentList, this.hasNext, this.pageNo, this.buildUnknownFields());
      }
   }
}

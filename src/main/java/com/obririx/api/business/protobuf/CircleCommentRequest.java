/*
 * Models posting a comment to a circle as a Wire protobuf message with an optional int32 circleId,
 * an optional string content and a required ClientType enum. Messages come from the Builder or
 * from ADAPTER.decode, and both end in Builder.build, which rejects a missing clientType. ADAPTER
 * writes tags 1 to 3 and keeps unrecognised tags and unrecognised enum numbers as unknown fields.
 * newBuilder copies a message back into a Builder.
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

public final class CircleCommentRequest extends Message<CircleCommentRequest, CircleCommentRequest.Builder> {
   /**
    * Singleton adapter that the four-argument constructor hands to the Message superclass.
    */
   public static final ProtoAdapter<CircleCommentRequest> ADAPTER = new CircleCommentRequest.ProtoAdapter_CircleCommentRequest();
   private static final long serialVersionUID = 0L;
   public static final Integer DEFAULT_CIRCLEID = Integer.valueOf(0);
   public static final String DEFAULT_CONTENT = "";
   /**
    * An absent clientType is never filled with this value, so build rejects it.
    */
   public static final ClientType DEFAULT_CLIENTTYPE = ClientType.IOS;
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer circleId;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String content;
   @WireField(
      tag = 3,
      adapter = "com.obririx.api.business.protobuf.ClientType#ADAPTER",
      label = WireField.Label.REQUIRED
   )
   public final ClientType clientType;

   public CircleCommentRequest(Integer circleId, String content, ClientType clientType) {
      this(circleId, content, clientType, ByteString.EMPTY);
   }

   /**
    * Stores the values unchecked. equals, hashCode, toString and encoding all dereference
    * clientType, so callers of this constructor must pass a non-null one.
    */
   public CircleCommentRequest(Integer circleId, String content, ClientType clientType, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.circleId = circleId;
      this.content = content;
      this.clientType = clientType;
   }

   public CircleCommentRequest.Builder newBuilder() {
      CircleCommentRequest.Builder builder = new CircleCommentRequest.Builder();
      builder.circleId = this.circleId;
      builder.content = this.content;
      builder.clientType = this.clientType;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof CircleCommentRequest)) {
         return false;
      } else {
         CircleCommentRequest request = (CircleCommentRequest)other;
         // The nullable fields go through Internal.equals, which treats two nulls as equal.
         // clientType, the required field, is compared directly.
         return this.unknownFields().equals(request.unknownFields()) && Internal.equals(this.circleId, request.circleId) && Internal.equals(this.content, request.content) && this.clientType.equals(request.clientType);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      if(result == 0) {
         int unknownFieldsHash = this.unknownFields().hashCode();
         int circleIdHash;
         if(this.circleId != null) {
            circleIdHash = this.circleId.hashCode();
         } else {
            circleIdHash = 0;
         }

         int partial = (unknownFieldsHash * 37 + circleIdHash) * 37;
         int contentHash;
         if(this.content != null) {
            contentHash = this.content.hashCode();
         } else {
            contentHash = 0;
         }

         // Uses the same multiplier-37 fold. clientType contributes the enum constant's identity
         // hash, so the result is stable within one JVM run but can differ between runs.
         result = (partial + contentHash) * 37 + this.clientType.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      if(this.circleId != null) {
         builder.append(", circleId=").append(this.circleId);
      }

      if(this.content != null) {
         builder.append(", content=").append(this.content);
      }

      // clientType is always printed, so the text always begins with ", " for the replace to swap.
      // For example: CircleCommentRequest{content=hi, clientType=IOS}.
      builder.append(", clientType=").append(this.clientType);
      return builder.replace(0, 2, "CircleCommentRequest{").append('}').toString();
   }

   private static final class ProtoAdapter_CircleCommentRequest extends ProtoAdapter<CircleCommentRequest> {
      ProtoAdapter_CircleCommentRequest() {
         // LENGTH_DELIMITED is how this message is framed when nested inside another.
         super(FieldEncoding.LENGTH_DELIMITED, CircleCommentRequest.class);
      }

      public int encodedSize(CircleCommentRequest request) {
         int circleIdSize;
         if(request.circleId != null) {
            circleIdSize = ProtoAdapter.INT32.encodedSizeWithTag(1, request.circleId);
         } else {
            circleIdSize = 0;
         }

         int contentSize;
         if(request.content != null) {
            // A string costs its tag, a varint length and its UTF-8 bytes, so content "hi" takes 4
            // bytes. clientType is always counted because it is required.
            contentSize = ProtoAdapter.STRING.encodedSizeWithTag(2, request.content);
         } else {
            contentSize = 0;
         }

         return request.unknownFields().size() + (contentSize + circleIdSize + ClientType.ADAPTER.encodedSizeWithTag(3, request.clientType));
      }

      public void encode(ProtoWriter writer, CircleCommentRequest request) throws IOException {
         if(request.circleId != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, request.circleId);
         }

         if(request.content != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, request.content);
         }

         // clientType is written unconditionally after the optional fields, followed by the
         // unknown bytes.
         ClientType.ADAPTER.encodeWithTag(writer, 3, request.clientType);
         writer.writeBytes(request.unknownFields());
      }

      public CircleCommentRequest decode(ProtoReader reader) throws IOException {
         CircleCommentRequest.Builder builder = new CircleCommentRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               reader.endMessage(token);
               // build throws if no known clientType was read, including when tag 3 held only an
               // unrecognised number.
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.circleId(ProtoAdapter.INT32.decode(reader));
               break;
            case 2:
               builder.content(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               try {
                  // A later tag 3 overwrites an earlier one. An unrecognised later number leaves
                  // the earlier known value in place.
                  builder.clientType(ClientType.ADAPTER.decode(reader));
               } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  // Unrecognised enum values are kept as unknown varint fields
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long)e.value);
               }
               break;
            default:
               FieldEncoding encoding = reader.peekFieldEncoding();
               // Other unrecognised tags are read with the raw adapter for their wire type and
               // kept for re-encoding.
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            }
         }
      }

      /**
       * No field is marked as redacted, so only unknown fields are dropped and content passes
       * through.
       */
      public CircleCommentRequest redact(CircleCommentRequest request) {
         CircleCommentRequest.Builder builder = request.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable builder filled directly by decode and newBuilder. Setters return this for chaining
    * and accept null.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<CircleCommentRequest, CircleCommentRequest.Builder> {
      public ClientType clientType;
      public Integer circleId;
      public String content;

      public CircleCommentRequest.Builder circleId(Integer circleId) {
         this.circleId = circleId;
         return this;
      }

      public CircleCommentRequest.Builder content(String content) {
         this.content = content;
         return this;
      }

      public CircleCommentRequest.Builder clientType(ClientType clientType) {
         this.clientType = clientType;
         return this;
      }

      public CircleCommentRequest build() {
         if(this.clientType == null) {
            throw Internal.missingRequiredFields(this.clientType, "clientType");
         } else {
            return new CircleCommentRequest(this.circleId, this.content, this.clientType, this.buildUnknownFields());
         }
      }
   }
}

/*
 * Wraps a single required int64 journeyId as a protobuf message through Wire. The adapter always
 * writes journeyId at tag 1 and reads it back into a Builder. That Builder's build() throws when
 * journeyId is missing, so a decoded instance always has one. Any other tag is carried as unknown
 * bytes, which equals compares and encode writes back after tag 1.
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

public final class JourneyScheduleDayListRequest extends Message<JourneyScheduleDayListRequest, JourneyScheduleDayListRequest.Builder> {
   public static final ProtoAdapter<JourneyScheduleDayListRequest> ADAPTER = new ProtoAdapter_JourneyScheduleDayListRequest();
   /**
    * An absent journeyId is never replaced by this value; decoding without tag 1 fails in build()
    * instead.
    */
   public static final Long DEFAULT_JOURNEYID = 0L;
   private static final long serialVersionUID = 0L;
   /**
    * REQUIRED: build() rejects a null journeyId, which equals, hashCode and encode depend on.
    */
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
   )
   public final Long journeyId;

   public JourneyScheduleDayListRequest(Long journeyId) {
      this(journeyId, ByteString.EMPTY);
   }

   /**
    * journeyId is stored without a null check here, so a null value would surface only when
    * equals, hashCode or encode dereferences it.
    */
   public JourneyScheduleDayListRequest(Long journeyId, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.journeyId = journeyId;
   }

   public JourneyScheduleDayListRequest.Builder newBuilder() {
      JourneyScheduleDayListRequest.Builder builder = new JourneyScheduleDayListRequest.Builder();
      builder.journeyId = this.journeyId;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof JourneyScheduleDayListRequest)) {
         return false;
      } else {
         JourneyScheduleDayListRequest o = (JourneyScheduleDayListRequest)other;
         // journeyId.equals is called directly, relying on the required field being non-null.
         return this.unknownFields().equals(o.unknownFields()) && this.journeyId.equals(o.journeyId);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // The cached inherited hashCode uses 0 for not yet computed, so a genuine hash of 0 is
      // recomputed on each call.
      if(result == 0) {
         result = this.unknownFields().hashCode();
         // Long.hashCode folds the high 32 bits into the low 32, so journeyId 42 contributes 42,
         // giving u*37+42 for unknown hash u.
         result = result * 37 + this.journeyId.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(", journeyId=");
      builder.append(this.journeyId);
      // ", journeyId=42" has its leading ", " replaced by the prefix, giving
      // "JourneyScheduleDayListRequest{journeyId=42}".
      return builder.replace(0, 2, "JourneyScheduleDayListRequest{").append('}').toString();
   }

   private static final class ProtoAdapter_JourneyScheduleDayListRequest extends ProtoAdapter<JourneyScheduleDayListRequest> {
      ProtoAdapter_JourneyScheduleDayListRequest() {
         super(FieldEncoding.LENGTH_DELIMITED, JourneyScheduleDayListRequest.class);
      }

      public int encodedSize(JourneyScheduleDayListRequest value) {
         // The size must match encode exactly. journeyId 300 takes one key byte plus a two-byte
         // varint, 3 bytes in all, plus the unknown bytes.
         return ProtoAdapter.INT64.encodedSizeWithTag(1, value.journeyId) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, JourneyScheduleDayListRequest value) throws IOException {
         ProtoAdapter.INT64.encodeWithTag(writer, 1, value.journeyId);
         writer.writeBytes(value.unknownFields());
      }

      public JourneyScheduleDayListRequest decode(ProtoReader reader) throws IOException {
         JourneyScheduleDayListRequest.Builder builder = new JourneyScheduleDayListRequest.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // The end of the message is -1; endMessage closes the scope from beginMessage before
            // build() checks the required field.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            // With only one modelled tag, any tag other than 1 is read by its wire type's raw
            // adapter and kept as unknown bytes.
            if(tag != 1) {
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            } else {
               // If tag 1 repeats, the last value read replaces the earlier ones.
               builder.journeyId(ProtoAdapter.INT64.decode(reader));
            }
         }
      }

      public JourneyScheduleDayListRequest redact(JourneyScheduleDayListRequest value) {
         JourneyScheduleDayListRequest.Builder builder = value.newBuilder();
         // journeyId is not redacted; only the unknown fields are cleared.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<JourneyScheduleDayListRequest, JourneyScheduleDayListRequest.Builder> {
      public Long journeyId;

      public JourneyScheduleDayListRequest.Builder journeyId(Long journeyId) {
         this.journeyId = journeyId;
         return this;
      }

      public JourneyScheduleDayListRequest build() {
         if(this.journeyId == null) {
            // Internal.missingRequiredFields builds the exception naming "journeyId". Because
            // decode ends in build(), input lacking tag 1 fails at this point.
            throw Internal.missingRequiredFields(this.journeyId, "journeyId");
         } else {
            return new JourneyScheduleDayListRequest(this.journeyId, this.buildUnknownFields());
         }
      }
   }
}

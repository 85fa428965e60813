/*
 * Holds optional title and description strings and an optional int32 dayId, and converts them to
 * and from protobuf bytes through Wire. Every field is optional: encode writes a tag only for a
 * non-null field, and decode leaves a field null when its tag is absent. As a result, an empty
 * byte stream decodes to a message with all three fields null. Unrecognized tags survive a
 * decode-encode round trip as unknown bytes, and they count in equals and hashCode.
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

public final class JourneyScheduleDay extends Message<JourneyScheduleDay, JourneyScheduleDay.Builder> {
   public static final ProtoAdapter<JourneyScheduleDay> ADAPTER = new ProtoAdapter_JourneyScheduleDay();
   /**
    * Nothing here substitutes these DEFAULT_ values for missing fields; absent fields remain null.
    */
   public static final String DEFAULT_TITLE = "";
   public static final String DEFAULT_DESCRIPTION = "";
   public static final Integer DEFAULT_DAYID = 0;
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
   )
   public final String title;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
   )
   public final String description;
   @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 3
   )
   public final Integer dayId;

   public JourneyScheduleDay(String title, String description, Integer dayId) {
      this(title, description, dayId, ByteString.EMPTY);
   }

   /**
    * The unknown bytes passed here are written back by encode after the three known tags.
    */
   public JourneyScheduleDay(String title, String description, Integer dayId, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.title = title;
      this.description = description;
      this.dayId = dayId;
   }

   public JourneyScheduleDay.Builder newBuilder() {
      JourneyScheduleDay.Builder builder = new JourneyScheduleDay.Builder();
      builder.title = this.title;
      builder.description = this.description;
      builder.dayId = this.dayId;
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(!(other instanceof JourneyScheduleDay)) {
         return false;
      } else {
         JourneyScheduleDay o = (JourneyScheduleDay)other;
         // Every field may be null, so each comparison goes through Internal.equals; the
         // unknown-field bytes must match as well.
         return this.unknownFields().equals(o.unknownFields()) && Internal.equals(this.title, o.title) && Internal.equals(this.description, o.description) && Internal.equals(this.dayId, o.dayId);
      }
   }

   public int hashCode() {
      int result = this.hashCode;
      // 0 in the inherited cache field means not yet computed, so a message whose real hash is 0
      // recomputes it on each call.
      if(result == 0) {
         result = this.unknownFields().hashCode();
         result = result * 37 + (this.title != null?this.title.hashCode():0);
         result = result * 37 + (this.description != null?this.description.hashCode():0);
         // Null fields add 0, so with unknown hash u, title and description null and dayId 4, the
         // result is (u*37*37)*37+4.
         result = result * 37 + (this.dayId != null?this.dayId.hashCode():0);
         this.hashCode = result;
      }

      return result;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each present field appends ", name=value", and null fields are skipped.
      if(this.title != null) {
         builder.append(", title=");
         builder.append(this.title);
      }

      if(this.description != null) {
         builder.append(", description=");
         builder.append(this.description);
      }

      if(this.dayId != null) {
         builder.append(", dayId=");
         builder.append(this.dayId);
      }

      // The leading ", " becomes the class prefix: dayId 4 alone gives
      // "JourneyScheduleDay{dayId=4}", and an all-null message gives "JourneyScheduleDay{}".
      return builder.replace(0, 2, "JourneyScheduleDay{").append('}').toString();
   }

   private static final class ProtoAdapter_JourneyScheduleDay extends ProtoAdapter<JourneyScheduleDay> {
      ProtoAdapter_JourneyScheduleDay() {
         super(FieldEncoding.LENGTH_DELIMITED, JourneyScheduleDay.class);
      }

      public int encodedSize(JourneyScheduleDay value) {
         // The size must equal the bytes encode writes. Title "Mon" costs 5 bytes (key, length,
         // three bytes), and dayId 4 costs 2, so together they take 7 plus the unknown bytes.
         return (value.title != null?ProtoAdapter.STRING.encodedSizeWithTag(1, value.title):0) + (value.description != null?ProtoAdapter.STRING.encodedSizeWithTag(2, value.description):0) + (value.dayId != null?ProtoAdapter.INT32.encodedSizeWithTag(3, value.dayId):0) + value.unknownFields().size();
      }

      public void encode(ProtoWriter writer, JourneyScheduleDay value) throws IOException {
         if(value.title != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
         }

         if(value.description != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description);
         }

         if(value.dayId != null) {
            // dayId is an int32 varint, so a negative value is sign-extended to ten bytes.
            ProtoAdapter.INT32.encodeWithTag(writer, 3, value.dayId);
         }

         writer.writeBytes(value.unknownFields());
      }

      public JourneyScheduleDay decode(ProtoReader reader) throws IOException {
         JourneyScheduleDay.Builder builder = new JourneyScheduleDay.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            // -1 marks the end of this message, and endMessage must get the token returned by
            // beginMessage. build() never throws here because no field is required.
            if(tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
            case 1:
               builder.title(ProtoAdapter.STRING.decode(reader));
               break;
            case 2:
               builder.description(ProtoAdapter.STRING.decode(reader));
               break;
            case 3:
               // A tag seen twice keeps only its last value, since each setter overwrites the one
               // before.
               builder.dayId(ProtoAdapter.INT32.decode(reader));
               break;
            default:
               // An unknown tag's value is read according to its peeked wire type and stored, so
               // its bytes are not lost.
               FieldEncoding fieldEncoding = reader.peekFieldEncoding();
               Object value = fieldEncoding.rawProtoAdapter().decode(reader);
               builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      public JourneyScheduleDay redact(JourneyScheduleDay value) {
         JourneyScheduleDay.Builder builder = value.newBuilder();
         // No field is redacted, so redaction only strips the unknown bytes.
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<JourneyScheduleDay, JourneyScheduleDay.Builder> {
      /**
       * All fields start null; decode assigns only the tags present in the input.
       */
      public Integer dayId;
      public String description;
      public String title;

      public JourneyScheduleDay.Builder title(String title) {
         this.title = title;
         return this;
      }

      public JourneyScheduleDay.Builder description(String description) {
         this.description = description;
         return this;
      }

      public JourneyScheduleDay.Builder dayId(Integer dayId) {
         this.dayId = dayId;
         return this;
      }

      public JourneyScheduleDay build() {
         return new JourneyScheduleDay(this.title, this.description, this.dayId, this.buildUnknownFields());
      }
   }
}

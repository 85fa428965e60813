/*
 * Represents a protobuf response as an immutable Wire message holding a repeated list of
 * JourneyImageTextIntro messages at tag 1. The message keeps its own immutable copy of the list.
 * The Builder works on a mutable list: decode appends to it, and newBuilder() fills it with a
 * fresh copy. Sizing and encoding hand each element to JourneyImageTextIntro.ADAPTER through
 * asRepeated(). Redaction runs that same adapter over every element before dropping unknown
 * fields.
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

public final class GetJourneyImageTextIntroListResponse extends Message<GetJourneyImageTextIntroListResponse, GetJourneyImageTextIntroListResponse.Builder> {
   public static final ProtoAdapter<GetJourneyImageTextIntroListResponse> ADAPTER = new GetJourneyImageTextIntroListResponse.ProtoAdapter_GetJourneyImageTextIntroListResponse();
   private static final long serialVersionUID = 0L;
   @WireField(
      adapter = "com.obririx.api.business.protobuf.JourneyImageTextIntro#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 1
   )
   public final List<JourneyImageTextIntro> journeyImageTextIntroList;

   public GetJourneyImageTextIntroListResponse(List<JourneyImageTextIntro> journeyImageTextIntroList) {
      this(journeyImageTextIntroList, ByteString.EMPTY);
   }

   public GetJourneyImageTextIntroListResponse(List<JourneyImageTextIntro> journeyImageTextIntroList, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // Storing an immutable copy means later changes to the caller's or the builder's list do not
      // reach this message.
      this.journeyImageTextIntroList = Internal.immutableCopyOf("journeyImageTextIntroList", journeyImageTextIntroList);
   }

   public final GetJourneyImageTextIntroListResponse.Builder newBuilder() {
      GetJourneyImageTextIntroListResponse.Builder builder = new GetJourneyImageTextIntroListResponse.Builder();
      // The builder gets a mutable copy, so edits on the builder leave this message's list
      // untouched.
      builder.journeyImageTextIntroList = Internal.copyOf("journeyImageTextIntroList", this.journeyImageTextIntroList);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         boolean result;
         check: {
            if (other instanceof GetJourneyImageTextIntroListResponse) {
               GetJourneyImageTextIntroListResponse response = (GetJourneyImageTextIntroListResponse)other;
               // Lists compare element by element in order, so the same entries in a different
               // order make the messages unequal.
               if (this.unknownFields().equals(response.unknownFields()) && this.journeyImageTextIntroList.equals(response.journeyImageTextIntroList)) {
                  result = true;
                  break check;
               }
            }

            result = false;
         }

         if (result) {
            return true;
         }
      }

      return false;
   }

   public final int hashCode() {
      int result = this.hashCode;
      if (result == 0) {
         result = this.unknownFields().hashCode();
         // Under the List hashCode contract an empty list hashes to 1, so a response with no
         // entries gets unknownHash * 37 + 1.
         result = result * 37 + this.journeyImageTextIntroList.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // An empty list prints nothing, which leaves "GetJourneyImageTextIntroListResponse{}".
      if (!this.journeyImageTextIntroList.isEmpty()) {
         builder.append(", journeyImageTextIntroList=");
         builder.append(this.journeyImageTextIntroList);
      }

      builder.replace(0, 2, "GetJourneyImageTextIntroListResponse{");
      builder.append('}');
      return builder.toString();
   }

   public static final class Builder extends com.squareup.wire.Message.Builder<GetJourneyImageTextIntroListResponse, GetJourneyImageTextIntroListResponse.Builder> {
      /**
       * The list starts out empty and mutable, so decode can append without a null check, and a
       * fresh builder builds a response with no entries.
       */
      public List<JourneyImageTextIntro> journeyImageTextIntroList = Internal.newMutableList();

      public final GetJourneyImageTextIntroListResponse build() {
         return new GetJourneyImageTextIntroListResponse(this.journeyImageTextIntroList, super.buildUnknownFields());
      }

      public final GetJourneyImageTextIntroListResponse.Builder journeyImageTextIntroList(List<JourneyImageTextIntro> journeyImageTextIntroList) {
         // After the null-element check, the caller's list is stored by reference, not copied.
         // Changes the caller makes to it before build() therefore show up in the built message.
         Internal.checkElementsNotNull(journeyImageTextIntroList);
         this.journeyImageTextIntroList = journeyImageTextIntroList;
         return this;
      }
   }

   private static final class ProtoAdapter_GetJourneyImageTextIntroListResponse extends ProtoAdapter<GetJourneyImageTextIntroListResponse> {
      ProtoAdapter_GetJourneyImageTextIntroListResponse() {
         super(FieldEncoding.LENGTH_DELIMITED, GetJourneyImageTextIntroListResponse.class);
      }

      public final int encodedSize(GetJourneyImageTextIntroListResponse response) {
         // asRepeated counts each element as its own length-prefixed tag-1 field, so an empty list
         // adds 0.
         return JourneyImageTextIntro.ADAPTER.asRepeated().encodedSizeWithTag(1, response.journeyImageTextIntroList) + response.unknownFields().size();
      }

      public final GetJourneyImageTextIntroListResponse decode(ProtoReader reader) throws IOException {
         GetJourneyImageTextIntroListResponse.Builder builder = new GetJourneyImageTextIntroListResponse.Builder();
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            if (tag != 1) {
               FieldEncoding encoding = reader.peekFieldEncoding();
               builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
            } else {
               // Each tag-1 occurrence decodes one element and appends it. Entries keep their
               // input order even when unknown tags appear between them.
               builder.journeyImageTextIntroList.add(JourneyImageTextIntro.ADAPTER.decode(reader));
            }
         }
      }

      public final void encode(ProtoWriter writer, GetJourneyImageTextIntroListResponse response) throws IOException {
         // An empty list writes nothing, so an encoded response with no entries holds only its
         // unknown bytes.
         JourneyImageTextIntro.ADAPTER.asRepeated().encodeWithTag(writer, 1, response.journeyImageTextIntroList);
         writer.writeBytes(response.unknownFields());
      }

      public final GetJourneyImageTextIntroListResponse redact(GetJourneyImageTextIntroListResponse response) {
         GetJourneyImageTextIntroListResponse.Builder builder = response.newBuilder();
         // Each element is replaced by its redacted form from JourneyImageTextIntro.ADAPTER. This
         // happens on the builder's copy, so the response passed in is left unchanged.
         Internal.redactElements(builder.journeyImageTextIntroList, JourneyImageTextIntro.ADAPTER);
         builder.clearUnknownFields();
         return builder.build();
      }
   }
}

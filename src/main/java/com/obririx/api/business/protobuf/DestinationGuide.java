/*
 * Holds one protobuf message describing a guide entry with a 64-bit id, three required strings,
 * optional text and numeric fields and a repeated list of string tags, and converts it to and from
 * the wire format with Wire. The adapter writes the three required fields unconditionally, the
 * optional ones only when non-null, then the tags and any kept unknown bytes. Decoding fills a
 * Builder tag by tag, and build refuses to create a message while id, nickname or imgUrl is null.
 * equals, hashCode and toString rely on that, reading those three without null checks.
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

public final class DestinationGuide extends Message<DestinationGuide, DestinationGuide.Builder> {
   /**
    * Single adapter handed to every instance's super constructor and used for all encoding,
    * decoding and redaction of this type.
    */
   public static final ProtoAdapter<DestinationGuide> ADAPTER = new ProtoAdapter_DestinationGuide();
   private static final long serialVersionUID = 0L;
   public static final Long DEFAULT_ID = Long.valueOf(0L);
   public static final String DEFAULT_NICKNAME = "";
   public static final String DEFAULT_IMGURL = "";
   public static final String DEFAULT_ACTIONURL = "";
   public static final String DEFAULT_ADDRESS = "";
   public static final Double DEFAULT_COMMENTSTAR = Double.valueOf(0.0D);
   public static final Integer DEFAULT_COMMENTCOUNT = Integer.valueOf(0);
   public static final Integer DEFAULT_JOURNEYCOUNT = Integer.valueOf(0);
   public static final String DEFAULT_INTRO = "";
   /**
    * REQUIRED means Builder.build throws when id is missing, and encode writes it without a null
    * check; the same holds for nickname and imgUrl.
    */
   @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED
   )
   public final Long id;
   @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
   )
   public final String nickname;
   @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
   )
   public final String imgUrl;
   @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String actionUrl;
   @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String address;
   /**
    * Written as a fixed 8-byte value after its key, not as a varint.
    */
   @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
   )
   public final Double commentStar;
   @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer commentCount;
   @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   public final Integer journeyCount;
   @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
   )
   public final String intro;
   /**
    * String entries are not packed: each tag is written and read as a separate tag 10 entry, kept
    * in order with duplicates included.
    */
   @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
   )
   public final List<String> tags;

   /**
    * Form for messages made in code, which have no unknown bytes to carry.
    */
   public DestinationGuide(Long id, String nickname, String imgUrl, String actionUrl, String address, Double commentStar, Integer commentCount, Integer journeyCount, String intro, List<String> tags) {
      this(id, nickname, imgUrl, actionUrl, address, commentStar, commentCount, journeyCount, intro, tags, ByteString.EMPTY);
   }

   /**
    * Callers must pass non-null id, nickname and imgUrl: this constructor does not check them,
    * while equals, hashCode and encoding read them directly.
    */
   public DestinationGuide(Long id, String nickname, String imgUrl, String actionUrl, String address, Double commentStar, Integer commentCount, Integer journeyCount, String intro, List<String> tags, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.id = id;
      this.nickname = nickname;
      this.imgUrl = imgUrl;
      this.actionUrl = actionUrl;
      this.address = address;
      this.commentStar = commentStar;
      this.commentCount = commentCount;
      this.journeyCount = journeyCount;
      this.intro = intro;
      this.tags = Internal.immutableCopyOf("tags", tags);
   }

   /**
    * Loads every field and the raw unknown bytes into a fresh Builder, so changing some fields and
    * calling build reproduces this message with only those changes; redact depends on this.
    */
   @Override
   public final DestinationGuide.Builder newBuilder() {
      DestinationGuide.Builder builder = new DestinationGuide.Builder();
      builder.id = this.id;
      builder.nickname = this.nickname;
      builder.imgUrl = this.imgUrl;
      builder.actionUrl = this.actionUrl;
      builder.address = this.address;
      builder.commentStar = this.commentStar;
      builder.commentCount = this.commentCount;
      builder.journeyCount = this.journeyCount;
      builder.intro = this.intro;
      builder.tags = Internal.copyOf("tags", this.tags);
      builder.addUnknownFields(this.unknownFields());
      return builder;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof DestinationGuide)) {
         return false;
      } else {
         DestinationGuide o = (DestinationGuide)other;
         // The required fields are compared with equals directly, relying on them being non-null;
         // optional fields use a null-aware comparison, the tag lists are compared in order, and
         // unknown bytes count too.
         return this.unknownFields().equals(o.unknownFields()) && this.id.equals(o.id) && this.nickname.equals(o.nickname) && this.imgUrl.equals(o.imgUrl) && Internal.equals(this.actionUrl, o.actionUrl) && Internal.equals(this.address, o.address) && Internal.equals(this.commentStar, o.commentStar) && Internal.equals(this.commentCount, o.commentCount) && Internal.equals(this.journeyCount, o.journeyCount) && Internal.equals(this.intro, o.intro) && this.tags.equals(o.tags);
      }
   }

   @Override
   public final int hashCode() {
      // The cache field comes from Message, and 0 means not yet computed; a hash that really is 0
      // is recomputed on each call.
      int result = this.hashCode;
      if (result == 0) {
         // Required fields add their hash directly and optional ones add 0 when null; each step
         // multiplies by 37, so the order of fields changes the result.
         result = this.unknownFields().hashCode() * 37 + this.id.hashCode();
         result = result * 37 + this.nickname.hashCode();
         result = result * 37 + this.imgUrl.hashCode();
         result = result * 37 + (this.actionUrl != null?this.actionUrl.hashCode():0);
         result = result * 37 + (this.address != null?this.address.hashCode():0);
         result = result * 37 + (this.commentStar != null?this.commentStar.hashCode():0);
         result = result * 37 + (this.commentCount != null?this.commentCount.hashCode():0);
         result = result * 37 + (this.journeyCount != null?this.journeyCount.hashCode():0);
         result = result * 37 + (this.intro != null?this.intro.hashCode():0);
         result = result * 37 + this.tags.hashCode();
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The three required fields are always printed; optional fields and an empty tag list are
      // skipped when absent.
      builder.append(", id=").append((Object)this.id);
      builder.append(", nickname=").append(this.nickname);
      builder.append(", imgUrl=").append(this.imgUrl);
      if (this.actionUrl != null) {
         builder.append(", actionUrl=").append(this.actionUrl);
      }

      if (this.address != null) {
         builder.append(", address=").append(this.address);
      }

      if (this.commentStar != null) {
         builder.append(", commentStar=").append((Object)this.commentStar);
      }

      if (this.commentCount != null) {
         builder.append(", commentCount=").append((Object)this.commentCount);
      }

      if (this.journeyCount != null) {
         builder.append(", journeyCount=").append((Object)this.journeyCount);
      }

      if (this.intro != null) {
         builder.append(", intro=").append(this.intro);
      }

      if (!this.tags.isEmpty()) {
         builder.append(", tags=").append(this.tags);
      }

      // Replaces the leading ", " of the first entry, so ", id=7, nickname=a, imgUrl=b" becomes
      // "DestinationGuide{id=7, nickname=a, imgUrl=b}".
      return builder.replace(0, 2, "DestinationGuide{").append('}').toString();
   }

   private static final class ProtoAdapter_DestinationGuide extends ProtoAdapter<DestinationGuide> {
      ProtoAdapter_DestinationGuide() {
         // Messages of this type are written as length-delimited fields when nested inside another
         // message.
         super(FieldEncoding.LENGTH_DELIMITED, DestinationGuide.class);
      }

      @Override
      public final int encodedSize(DestinationGuide value) {
         // Must match encode byte for byte, since it gives the length prefix when nested. Example:
         // id 7 is a key plus a one-byte varint, 2; nickname "a" and imgUrl "b" cost key, length
         // and one byte, 3 each; commentStar adds a key plus 8 bytes, 9; tags ["a", "bc"] add 3
         // plus 4, 7; the total is 24 before unknown bytes.
         return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.imgUrl) + (value.actionUrl != null?ProtoAdapter.STRING.encodedSizeWithTag(4, value.actionUrl):0) + (value.address != null?ProtoAdapter.STRING.encodedSizeWithTag(5, value.address):0) + (value.commentStar != null?ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.commentStar):0) + (value.commentCount != null?ProtoAdapter.INT32.encodedSizeWithTag(7, value.commentCount):0) + (value.journeyCount != null?ProtoAdapter.INT32.encodedSizeWithTag(8, value.journeyCount):0) + (value.intro != null?ProtoAdapter.STRING.encodedSizeWithTag(9, value.intro):0) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.tags) + value.unknownFields().size();
      }

      @Override
      public final void encode(ProtoWriter writer, DestinationGuide value) throws IOException {
         // Required fields are written unconditionally, in tag order, before any optional field.
         ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
         ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname);
         ProtoAdapter.STRING.encodeWithTag(writer, 3, value.imgUrl);
         if (value.actionUrl != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.actionUrl);
         }

         if (value.address != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.address);
         }

         if (value.commentStar != null) {
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.commentStar);
         }

         if (value.commentCount != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 7, value.commentCount);
         }

         if (value.journeyCount != null) {
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.journeyCount);
         }

         if (value.intro != null) {
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.intro);
         }

         // Tags follow the optional fields, and the unknown bytes kept from decoding always come
         // last, so they move to the end on re-encoding.
         ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.tags);
         writer.writeBytes(value.unknownFields());
      }

      @Override
      public final DestinationGuide decode(ProtoReader reader) throws IOException {
         DestinationGuide.Builder builder = new DestinationGuide.Builder();
         // The token marks where this message's bytes end; nextTag returns -1 there, and the token
         // is handed back to endMessage before build runs.
         long token = reader.beginMessage();

         while(true) {
            int tag = reader.nextTag();
            if (tag == -1) {
               reader.endMessage(token);
               return builder.build();
            }

            switch(tag) {
               case 1:
                  // A tag seen twice sets its field twice, so the last value read wins.
                  builder.id(ProtoAdapter.INT64.decode(reader));
                  break;
               case 2:
                  builder.nickname(ProtoAdapter.STRING.decode(reader));
                  break;
               case 3:
                  builder.imgUrl(ProtoAdapter.STRING.decode(reader));
                  break;
               case 4:
                  builder.actionUrl(ProtoAdapter.STRING.decode(reader));
                  break;
               case 5:
                  builder.address(ProtoAdapter.STRING.decode(reader));
                  break;
               case 6:
                  builder.commentStar(ProtoAdapter.DOUBLE.decode(reader));
                  break;
               case 7:
                  builder.commentCount(ProtoAdapter.INT32.decode(reader));
                  break;
               case 8:
                  builder.journeyCount(ProtoAdapter.INT32.decode(reader));
                  break;
               case 9:
                  builder.intro(ProtoAdapter.STRING.decode(reader));
                  break;
               case 10:
                  // Each tag 10 occurrence appends one string, so order and duplicates are kept.
                  builder.tags.add(ProtoAdapter.STRING.decode(reader));
                  break;
               default:
                  // Any other tag is read raw by its wire encoding and kept as an unknown field so
                  // a later encode writes it back.
                  FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                  Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                  builder.addUnknownField(tag, fieldEncoding, value);
            }
         }
      }

      @Override
      public final DestinationGuide redact(DestinationGuide value) {
         // Keeps every declared field, including the required ones so the rebuild passes its
         // checks, and only drops the unknown bytes.
         DestinationGuide.Builder builder = value.newBuilder();
         builder.clearUnknownFields();
         return builder.build();
      }
   }

   /**
    * Mutable holder filled by decode or by callers; its fields are public and can be set directly
    * or through the chaining setters.
    */
   public static final class Builder extends com.squareup.wire.Message.Builder<DestinationGuide, DestinationGuide.Builder> {
      public Long id;
      public String nickname;
      public String imgUrl;
      public String actionUrl;
      public String address;
      public Double commentStar;
      public Integer commentCount;
      public Integer journeyCount;
      public String intro;
      /**
       * Starts as an empty mutable list so decode can append tags one at a time without a setter
       * call.
       */
      public List<String> tags = Internal.newMutableList();

      public final DestinationGuide.Builder id(Long id) {
         this.id = id;
         return this;
      }

      public final DestinationGuide.Builder nickname(String nickname) {
         this.nickname = nickname;
         return this;
      }

      public final DestinationGuide.Builder imgUrl(String imgUrl) {
         this.imgUrl = imgUrl;
         return this;
      }

      public final DestinationGuide.Builder actionUrl(String actionUrl) {
         this.actionUrl = actionUrl;
         return this;
      }

      public final DestinationGuide.Builder address(String address) {
         this.address = address;
         return this;
      }

      public final DestinationGuide.Builder commentStar(Double commentStar) {
         this.commentStar = commentStar;
         return this;
      }

      public final DestinationGuide.Builder commentCount(Integer commentCount) {
         this.commentCount = commentCount;
         return this;
      }

      public final DestinationGuide.Builder journeyCount(Integer journeyCount) {
         this.journeyCount = journeyCount;
         return this;
      }

      public final DestinationGuide.Builder intro(String intro) {
         this.intro = intro;
         return this;
      }

      /**
       * Rejects a list holding null elements, then keeps the caller's list itself as the builder's
       * list.
       */
      public final DestinationGuide.Builder tags(List<String> tags) {
         Internal.checkElementsNotNull(tags);
         this.tags = tags;
         return this;
      }

      @Override
      public final DestinationGuide build() {
         // All three required fields must be set; otherwise each value is passed with its name to
         // missingRequiredFields and the result is thrown. Example: bytes holding only tag 1 leave
         // nickname and imgUrl null, so decode's final build throws instead of returning a
         // message.
         if (this.id != null && this.nickname != null && this.imgUrl != null) {
            return new DestinationGuide(this.id, this.nickname, this.imgUrl, this.actionUrl, this.address, this.commentStar, this.commentCount, this.journeyCount, this.intro, this.tags, super.buildUnknownFields());
         } else {
            throw Internal.missingRequiredFields(new Object[]{this.id, "id", this.nickname, "nickname", this.imgUrl, "imgUrl"});
         }
      }
   }
}

/*
 * Holds one titled group of UserInfoItem entries as an immutable Wire protobuf message. Tag 1 is
 * an optional title string and tag 2 is a repeated item list. The nested adapter reads bytes into
 * a Builder and calls build(), and it writes a message back out. Any unrecognized tags are kept as
 * unknown fields so that re-encoding writes them back. newBuilder() turns a message back into a
 * Builder for edits, and UserInfoTemplate nests these sections through ADAPTER.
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

public final class UserInfoSection extends Message<UserInfoSection, UserInfoSection.Builder> {
  /**
   * Single codec instance, created at class load; UserInfoTemplate reads and writes its tag-1
   * entries through it.
   */
  public static final ProtoAdapter<UserInfoSection> ADAPTER = new ProtoAdapter_UserInfoSection();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_TITLE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  @WireField(
      tag = 2,
      adapter = "com.obririx.api.business.protobuf.UserInfoItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<UserInfoItem> itemList;

  public UserInfoSection(String title, List<UserInfoItem> itemList) {
    this(title, itemList, ByteString.EMPTY);
  }

  public UserInfoSection(String title, List<UserInfoItem> itemList, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.title = title;
    this.itemList = Internal.immutableCopyOf("itemList", itemList);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.title = title;
    builder.itemList = Internal.copyOf("itemList", itemList);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserInfoSection)) return false;
    UserInfoSection o = (UserInfoSection) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(title, o.title)
        && itemList.equals(o.itemList);
  }

  @Override
  public int hashCode() {
    // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is simply recomputed on each call, with the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + itemList.hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (title != null) builder.append(", title=").append(title);
    if (!itemList.isEmpty()) builder.append(", itemList=").append(itemList);
    // Every present field was appended with a leading ", ", so replacing the first two characters
    // swaps that for the class prefix. With title "Work" and no items the result is
    // "UserInfoSection{title=Work}". With nothing set the buffer is empty, the replace range
    // clamps to nothing, and the result is "UserInfoSection{}".
    return builder.replace(0, 2, "UserInfoSection{").append('}').toString();
  }

  private static final class ProtoAdapter_UserInfoSection extends ProtoAdapter<UserInfoSection> {
    ProtoAdapter_UserInfoSection() {
      super(FieldEncoding.LENGTH_DELIMITED, UserInfoSection.class);
    }

    @Override
    public int encodedSize(UserInfoSection value) {
      int size = 0;
      // This must skip a null title exactly as encode does, or a parent's length prefix would not
      // match the bytes written. A title "abc" costs 1 key byte, 1 length byte and 3 data bytes, 5
      // in all.
      if (value.title != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title);
      size += UserInfoItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.itemList);
      size += value.unknownFields().size();
      return size;
    }

    @Override
    public void encode(ProtoWriter writer, UserInfoSection value) throws IOException {
      if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
      // Known fields go out in tag order, then the raw unknown-field bytes, which is the same set
      // of pieces encodedSize adds up.
      UserInfoItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.itemList);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserInfoSection decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. A repeated tag 1 overwrites the
      // title, so the last one wins, while each tag-2 record appends one more item, so items keep
      // wire order.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.itemList.add(UserInfoItem.ADAPTER.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded raw by their wire encoding and stored on the builder,
            // so the built message carries them and encode writes them back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage using its token to close this nested message's scope before the
      // message is built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserInfoSection redact(UserInfoSection value) {
      Builder builder = value.newBuilder();
      // Each item is rebuilt through UserInfoItem.ADAPTER's redaction and unknown fields are
      // dropped; the title is kept unchanged.
      Internal.redactElements(builder.itemList, UserInfoItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserInfoSection, Builder> {
    public String title;

    public List<UserInfoItem> itemList;

    public Builder() {
      // Starts with an empty mutable list so decode can append items straight onto it without
      // going through the setter.
      itemList = Internal.newMutableList();
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder itemList(List<UserInfoItem> itemList) {
      // After the null-element check the caller's own list is stored, not copied here, so changes
      // the caller makes to it before build() are still seen by build().
      Internal.checkElementsNotNull(itemList);
      this.itemList = itemList;
      return this;
    }

    @Override
    public UserInfoSection build() {
      return new UserInfoSection(title, itemList, super.buildUnknownFields());
    }
  }
}

/*
 * Holds the home screen payload as three repeated protobuf fields (tag 1 HomeItem, tag 2
 * HomeSection, tag 3 HomeJourneyType) and converts it to and from the wire format with Wire.
 * Decoding goes through the nested adapter, which fills a Builder one element at a time and then
 * calls build. build hands the lists to the constructor, which stores immutable copies. newBuilder
 * copies them back into mutable lists for editing. Tags the adapter does not know are kept as
 * unknown fields and written back out after the known ones, so they survive a decode/encode round
 * trip.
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

public final class HomeData extends Message<HomeData, HomeData.Builder> {
    /**
     * Shared adapter that the constructor passes to Message and that other messages use to nest
     * this one.
     */
    public static final ProtoAdapter<HomeData> ADAPTER = new ProtoAdapter_HomeData();
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 1,
            adapter = "com.obririx.api.business.protobuf.HomeItem#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<HomeItem> banners;
    @WireField(
            tag = 2,
            adapter = "com.obririx.api.business.protobuf.HomeSection#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<HomeSection> homeSections;
    @WireField(
            tag = 3,
            adapter = "com.obririx.api.business.protobuf.HomeJourneyType#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<HomeJourneyType> homeJourneyTypes;

    public HomeData(List<HomeItem> banners, List<HomeSection> homeSections, List<HomeJourneyType> homeJourneyTypes) {
        this(banners, homeSections, homeJourneyTypes, ByteString.EMPTY);
    }

    public HomeData(List<HomeItem> banners, List<HomeSection> homeSections, List<HomeJourneyType> homeJourneyTypes, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Stores unmodifiable copies, so a message can't be changed after construction even if the
        // caller keeps editing the lists it passed in.
        this.banners = Internal.immutableCopyOf("banners", banners);
        this.homeSections = Internal.immutableCopyOf("homeSections", homeSections);
        this.homeJourneyTypes = Internal.immutableCopyOf("homeJourneyTypes", homeJourneyTypes);
    }

    public final HomeData.Builder newBuilder() {
        HomeData.Builder builder = new HomeData.Builder();
        // Copies into fresh mutable lists so that edits made through the builder never reach this
        // message's unmodifiable lists.
        builder.banners = Internal.copyOf("banners", this.banners);
        builder.homeSections = Internal.copyOf("homeSections", this.homeSections);
        builder.homeJourneyTypes = Internal.copyOf("homeJourneyTypes", this.homeJourneyTypes);
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof HomeData)) {
            return false;
        } else {
            HomeData o = (HomeData)other;
            // Compares the lists by content and in order, and unknown fields byte for byte, so two
            // messages decoded from the same bytes are equal.
            return this.unknownFields().equals(o.unknownFields()) && this.banners.equals(o.banners) && this.homeSections.equals(o.homeSections) && this.homeJourneyTypes.equals(o.homeJourneyTypes);
        }
    }

    public final int hashCode() {
        int result = this.hashCode;
        // A stored value of 0 means the hash has not been computed yet; a hash that really works
        // out to 0 is simply recomputed on every call.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + this.banners.hashCode();
            result = result * 37 + this.homeSections.hashCode();
            result = result * 37 + this.homeJourneyTypes.hashCode();
            this.hashCode = result;
        }

        return result;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder();
        if (!this.banners.isEmpty()) {
            builder.append(", banners=");
            builder.append(this.banners);
        }

        if (!this.homeSections.isEmpty()) {
            builder.append(", homeSections=");
            builder.append(this.homeSections);
        }

        if (!this.homeJourneyTypes.isEmpty()) {
            builder.append(", homeJourneyTypes=");
            builder.append(this.homeJourneyTypes);
        }

        // Every part starts with ", ", and the first two characters are replaced by the prefix;
        // with all lists empty the builder is empty, replace clamps to length 0, and the result is
        // "HomeData{}".
        return builder.replace(0, 2, "HomeData{").append('}').toString();
    }

    private static final class ProtoAdapter_HomeData extends ProtoAdapter<HomeData> {
        ProtoAdapter_HomeData() {
            super(FieldEncoding.LENGTH_DELIMITED, HomeData.class);
        }

        public final int encodedSize(HomeData value) {
            // Must add up exactly the bytes encode writes, since the enclosing message writes this
            // number as the length prefix; an empty list contributes 0.
            return HomeItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.banners) + HomeSection.ADAPTER.asRepeated().encodedSizeWithTag(2, value.homeSections) + HomeJourneyType.ADAPTER.asRepeated().encodedSizeWithTag(3, value.homeJourneyTypes) + value.unknownFields().size();
        }

        public final void encode(ProtoWriter writer, HomeData value) throws IOException {
            HomeItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.banners);
            HomeSection.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.homeSections);
            HomeJourneyType.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.homeJourneyTypes);
            // Unknown fields go last, in the raw bytes captured at decode time.
            writer.writeBytes(value.unknownFields());
        }

        public final HomeData decode(ProtoReader reader) throws IOException {
            HomeData.Builder builder = new HomeData.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up; endMessage must be
                // called with the token from beginMessage before returning.
                if (tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // Each occurrence of tag 1 appends one element, so the elements may arrive
                        // interleaved with other tags and still keep their relative order.
                        builder.banners.add(HomeItem.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.homeSections.add(HomeSection.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.homeJourneyTypes.add(HomeJourneyType.ADAPTER.decode(reader));
                        break;
                    default:
                        // Reads the unknown field using the encoding of its wire type, so the
                        // reader moves past it correctly, and keeps it so encode can write it
                        // again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
        }

        public final HomeData redact(HomeData value) {
            HomeData.Builder builder = value.newBuilder();
            // Each element is replaced by its own adapter's redacted form, and unknown fields are
            // then dropped, because their contents can't be inspected.
            Internal.redactElements(builder.banners, HomeItem.ADAPTER);
            Internal.redactElements(builder.homeSections, HomeSection.ADAPTER);
            Internal.redactElements(builder.homeJourneyTypes, HomeJourneyType.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<HomeData, HomeData.Builder> {
        public List<HomeItem> banners = Internal.newMutableList();
        public List<HomeSection> homeSections = Internal.newMutableList();
        public List<HomeJourneyType> homeJourneyTypes = Internal.newMutableList();

        public final HomeData.Builder banners(List<HomeItem> banners) {
            // Rejects null elements here, but keeps the caller's list object itself, so the
            // caller's later edits show up until build is called.
            Internal.checkElementsNotNull(banners);
            this.banners = banners;
            return this;
        }

        public final HomeData.Builder homeSections(List<HomeSection> homeSections) {
            Internal.checkElementsNotNull(homeSections);
            this.homeSections = homeSections;
            return this;
        }

        public final HomeData.Builder homeJourneyTypes(List<HomeJourneyType> homeJourneyTypes) {
            Internal.checkElementsNotNull(homeJourneyTypes);
            this.homeJourneyTypes = homeJourneyTypes;
            return this;
        }

        public final HomeData build() {
            // Unknown fields collected through addUnknownField during decode, or carried over by
            // newBuilder, are packed into bytes here.
            return new HomeData(this.banners, this.homeSections, this.homeJourneyTypes, super.buildUnknownFields());
        }
    }
}

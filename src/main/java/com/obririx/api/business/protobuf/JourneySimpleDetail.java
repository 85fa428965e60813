/*
 * Holds one journey detail record as an immutable Wire protobuf message with 24 tagged fields:
 * five required (id, name, address, price, guide), nine optional singular fields and ten repeated
 * lists. Values are gathered in the mutable Builder, whose build() rejects a missing required
 * field and passes everything to the full constructor, which freezes each list. The nested adapter
 * writes fields in tag order 1 to 24 followed by any unknown fields, and reads bytes back by
 * filling a Builder tag by tag. newBuilder() turns an instance back into an editable Builder, and
 * equals, hashCode and toString walk the fields in the same order.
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

/**
 * Extends Wire's Message, which stores the unknown-field bytes and the cached hash used below; the
 * second type parameter ties newBuilder() to this class's Builder.
 */
public final class JourneySimpleDetail extends Message<JourneySimpleDetail, JourneySimpleDetail.Builder> {

	private static final long serialVersionUID = 0L;

	/**
	 * One shared adapter instance. The constructor hands it to Message, and it is exposed under
	 * the same ADAPTER name that this class's own field annotations use to reach Guide, Topic and
	 * the other nested types.
	 */
	public static final ProtoAdapter<JourneySimpleDetail> ADAPTER = new ProtoAdapter_JourneySimpleDetail();

	/**
	 * One constant per singular non-message field. The message itself keeps null for an unset
	 * optional field, as encode, toString and hashCode all test for null, so build() and decode do
	 * not put these values in.
	 */
	public static final Long DEFAULT_ID = 0L;
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_ADDRESS = "";
	public static final Float DEFAULT_PRICE = 0F;
	public static final Integer DEFAULT_TYPE = 0;
	public static final String DEFAULT_TYPENAME = "";
	public static final String DEFAULT_SUMMARY = "";
	public static final Long DEFAULT_COMMENTCOUNT = 0L;
	public static final Integer DEFAULT_FAVORITECOUNT = 0;
	public static final Boolean DEFAULT_ISFAVORITE = false;
	public static final Float DEFAULT_DEPOSITPERCENT = 0F;
	public static final Float DEFAULT_COMMENTSTAR = 0F;

	/**
	 * The tag number, not the field order or name, identifies the value on the wire, so changing
	 * it breaks reading bytes produced with tag 1. REQUIRED is enforced only in Builder.build(),
	 * which throws when id is null.
	 */
	@WireField(
			tag = 1,
			adapter = "com.squareup.wire.ProtoAdapter#INT64",
			label = WireField.Label.REQUIRED
	)
	public final Long id;

	/**
	 * Required like id; build() fails if name was never set.
	 */
	@WireField(
			tag = 2,
			adapter = "com.squareup.wire.ProtoAdapter#STRING",
			label = WireField.Label.REQUIRED
	)
	public final String name;

	/**
	 * Repeated string: each element is written as its own tag-3 field, and decode appends elements
	 * in the order they arrive. After construction the list is never null, only empty.
	 */
	@WireField(
			tag = 3,
			adapter = "com.squareup.wire.ProtoAdapter#STRING",
			label = WireField.Label.REPEATED
	)
	public final List<String> imgUrls;

	/**
	 * Required; encode writes it without a null check because build() has already ensured it is
	 * present.
	 */
	@WireField(
			tag = 4,
			adapter = "com.squareup.wire.ProtoAdapter#STRING",
			label = WireField.Label.REQUIRED
	)
	public final String address;

	/**
	 * 价格
	 */
	@WireField(
			tag = 5,
			adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
			label = WireField.Label.REQUIRED
	)
	public final Float price;

	/**
	 * Required nested message. redact() passes it to Guide.ADAPTER with no null test, relying on
	 * build() having rejected a null guide.
	 */
	@WireField(
			tag = 6,
			adapter = "com.obririx.api.business.protobuf.Guide#ADAPTER",
			label = WireField.Label.REQUIRED
	)
	public final Guide guide;

	/**
	 * Repeated nested messages; redact() redacts each element in place in the builder's copy.
	 */
	@WireField(
			tag = 7,
			adapter = "com.obririx.api.business.protobuf.Topic#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<Topic> topics;

	/**
	 * Repeated; element order is the order of tag-8 fields in the input bytes.
	 */
	@WireField(
			tag = 8,
			adapter = "com.obririx.api.business.protobuf.JourneyDay#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<JourneyDay> days;

	/**
	 * Repeated; an empty list adds nothing to the encoded size and writes no bytes.
	 */
	@WireField(
			tag = 9,
			adapter = "com.obririx.api.business.protobuf.JourneyExtraInfo#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<JourneyExtraInfo> extraInfo;

	/**
	 * No label means optional: null stands for "absent", so encodedSize, encode and toString skip
	 * it, equals compares it with a null-tolerant check, and hashCode counts it as 0.
	 */
	@WireField(
			tag = 10,
			adapter = "com.squareup.wire.ProtoAdapter#INT32"
	)
	public final Integer type;

	/**
	 * Optional string; null means absent, while an empty string is still written as a tag-11
	 * field.
	 */
	@WireField(
			tag = 11,
			adapter = "com.squareup.wire.ProtoAdapter#STRING"
	)
	public final String typeName;

	/**
	 * 摘要
	 */
	@WireField(
			tag = 12,
			adapter = "com.squareup.wire.ProtoAdapter#STRING"
	)
	public final String summary;

	/**
	 * 评论数量
	 */
	@WireField(
			tag = 13,
			adapter = "com.squareup.wire.ProtoAdapter#INT64"
	)
	public final Long commentCount;

	/**
	 * A single optional Comment at tag 14, separate from the comments list at tag 21; the distinct
	 * tags keep decode from mixing the two even though both use Comment.ADAPTER.
	 */
	@WireField(
			tag = 14,
			adapter = "com.obririx.api.business.protobuf.Comment#ADAPTER"
	)
	public final Comment comment;

	/**
	 * Repeated; unlike the single optional fields, an empty list is still compared with equals()
	 * directly because it is never null.
	 */
	@WireField(
			tag = 15,
			adapter = "com.obririx.api.business.protobuf.JourneyPrice#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<JourneyPrice> prices;

	/**
	 * 喜欢数量
	 */
	@WireField(
			tag = 16,
			adapter = "com.squareup.wire.ProtoAdapter#INT32"
	)
	public final Integer favoriteCount;

	/**
	 * 是否已经喜欢了
	 */
	@WireField(
			tag = 17,
			adapter = "com.squareup.wire.ProtoAdapter#BOOL"
	)
	public final Boolean isFavorite;

	/**
	 * 定金比例
	 */
	@WireField(
			tag = 18,
			adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
	)
	public final Float depositPercent;

	/**
	 * Optional float; null is absent, while 0F is present and is encoded.
	 */
	@WireField(
			tag = 19,
			adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
	)
	public final Float commentStar;

	/**
	 * 统计信息
	 */
	@WireField(
			tag = 20,
			adapter = "com.obririx.api.business.protobuf.StatisticsInfo#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<StatisticsInfo> StatisticsInfos;

	/**
	 * 评论列表
	 */
	@WireField(
			tag = 21,
			adapter = "com.obririx.api.business.protobuf.Comment#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<Comment> comments;

	/**
	 * Shares its element type with subscribeItems; only tag 22 versus 23 decides which list a
	 * decoded item lands in.
	 */
	@WireField(
			tag = 22,
			adapter = "com.obririx.api.business.protobuf.JourneyItem#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<JourneyItem> journeyItems;

	/**
	 * Same element adapter as journeyItems, kept apart by tag 23.
	 */
	@WireField(
			tag = 23,
			adapter = "com.obririx.api.business.protobuf.JourneyItem#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<JourneyItem> subscribeItems;

	/**
	 * Repeated nested messages, encoded last among the known fields, just before the unknown
	 * bytes.
	 */
	@WireField(
			tag = 24,
			adapter = "com.obririx.api.business.protobuf.Journey#ADAPTER",
			label = WireField.Label.REPEATED
	)
	public final List<Journey> recommendJourneys;

	/**
	 * Convenience form for callers with no unknown fields; it passes ByteString.EMPTY so the
	 * message re-encodes only the known tags.
	 */
	public JourneySimpleDetail(Long id, String name, List<String> imgUrls,
							   String address, Float price, Guide guide, List<Topic> topics,
							   List<JourneyDay> days,
							   List<JourneyExtraInfo> extraInfo, Integer type, String typeName,
							   String summary, Long commentCount, Comment comment, List<JourneyPrice> prices, Integer favoriteCount, Boolean isFavorite, Float depositPercent, Float commentStar, List<StatisticsInfo> StatisticsInfos, List<Comment> comments, List<JourneyItem> journeyItems, List<JourneyItem> subscribeItems, List<Journey> recommendJourneys) {
		this(id, name, imgUrls, address, price, guide, topics, days, extraInfo, type, typeName, summary, commentCount, comment, prices, favoriteCount, isFavorite, depositPercent, commentStar, StatisticsInfos, comments, journeyItems, subscribeItems, recommendJourneys, ByteString.EMPTY);
	}

	/**
	 * Full constructor that build() calls; unknownFields carries tags decode did not recognise so
	 * they survive a decode-encode round trip.
	 */
	public JourneySimpleDetail(Long id, String name, List<String> imgUrls,
							   String address, Float price, Guide guide, List<Topic> topics,
							   List<JourneyDay> days,
							   List<JourneyExtraInfo> extraInfo, Integer type, String typeName,
							   String summary, Long commentCount, Comment comment, List<JourneyPrice> prices, Integer favoriteCount, Boolean isFavorite, Float depositPercent, Float commentStar, List<StatisticsInfo> StatisticsInfos, List<Comment> comments, List<JourneyItem> journeyItems, List<JourneyItem> subscribeItems, List<Journey> recommendJourneys, ByteString unknownFields) {
		// Message records the adapter and unknown bytes first; the final fields are assigned
		// after.
		super(ADAPTER, unknownFields);
		this.id = id;
		this.name = name;
		// Each list is stored as an unmodifiable copy named for error messages, so later changes
		// to the caller's or builder's list cannot alter this message or invalidate its cached
		// hash.
		this.imgUrls = Internal.immutableCopyOf("imgUrls", imgUrls);
		this.address = address;
		this.price = price;
		this.guide = guide;
		this.topics = Internal.immutableCopyOf("topics", topics);
		this.days = Internal.immutableCopyOf("days", days);
		this.extraInfo = Internal.immutableCopyOf("extraInfo", extraInfo);
		this.type = type;
		this.typeName = typeName;
		this.summary = summary;
		this.commentCount = commentCount;
		this.comment = comment;
		this.prices = Internal.immutableCopyOf("prices", prices);
		this.favoriteCount = favoriteCount;
		this.isFavorite = isFavorite;
		this.depositPercent = depositPercent;
		this.commentStar = commentStar;
		this.StatisticsInfos = Internal.immutableCopyOf("StatisticsInfos", StatisticsInfos);
		this.comments = Internal.immutableCopyOf("comments", comments);
		this.journeyItems = Internal.immutableCopyOf("journeyItems", journeyItems);
		this.subscribeItems = Internal.immutableCopyOf("subscribeItems", subscribeItems);
		this.recommendJourneys = Internal.immutableCopyOf("recommendJourneys", recommendJourneys);
	}

	/**
	 * Produces an editable Builder holding the same values, so a changed copy can be made with
	 * newBuilder().x(...).build().
	 */
	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.id = id;
		builder.name = name;
		// Copies back into a mutable list so edits to the builder never touch this message's
		// frozen lists.
		builder.imgUrls = Internal.copyOf("imgUrls", imgUrls);
		builder.address = address;
		builder.price = price;
		builder.guide = guide;
		builder.topics = Internal.copyOf("topics", topics);
		builder.days = Internal.copyOf("days", days);
		builder.extraInfo = Internal.copyOf("extraInfo", extraInfo);
		builder.type = type;
		builder.typeName = typeName;
		builder.summary = summary;
		builder.commentCount = commentCount;
		builder.comment = comment;
		builder.prices = Internal.copyOf("prices", prices);
		builder.favoriteCount = favoriteCount;
		builder.isFavorite = isFavorite;
		builder.depositPercent = depositPercent;
		builder.commentStar = commentStar;
		builder.StatisticsInfos = Internal.copyOf("StatisticsInfos", StatisticsInfos);
		builder.comments = Internal.copyOf("comments", comments);
		builder.journeyItems = Internal.copyOf("journeyItems", journeyItems);
		builder.subscribeItems = Internal.copyOf("subscribeItems", subscribeItems);
		builder.recommendJourneys = Internal.copyOf("recommendJourneys", recommendJourneys);
		// Carrying the unknown bytes over means a message rebuilt from this builder still re-emits
		// tags this class does not know.
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	/**
	 * Value equality over every field plus the unknown bytes.
	 */
	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof JourneySimpleDetail)) return false;
		JourneySimpleDetail o = (JourneySimpleDetail) other;
		// Required fields and lists call equals() directly because build() rejects null required
		// values and the constructor leaves every list non-null; optional fields go through
		// Internal.equals, which treats two nulls as equal.
		return unknownFields().equals(o.unknownFields())
				&& id.equals(o.id)
				&& name.equals(o.name)
				&& imgUrls.equals(o.imgUrls)
				&& address.equals(o.address)
				&& price.equals(o.price)
				&& guide.equals(o.guide)
				&& topics.equals(o.topics)
				&& days.equals(o.days)
				&& extraInfo.equals(o.extraInfo)
				&& Internal.equals(type, o.type)
				&& Internal.equals(typeName, o.typeName)
				&& Internal.equals(summary, o.summary)
				&& Internal.equals(commentCount, o.commentCount)
				&& Internal.equals(comment, o.comment)
				&& prices.equals(o.prices)
				&& Internal.equals(favoriteCount, o.favoriteCount)
				&& Internal.equals(isFavorite, o.isFavorite)
				&& Internal.equals(depositPercent, o.depositPercent)
				&& Internal.equals(commentStar, o.commentStar)
				&& StatisticsInfos.equals(o.StatisticsInfos)
				&& comments.equals(o.comments)
				&& journeyItems.equals(o.journeyItems)
				&& subscribeItems.equals(o.subscribeItems)
				&& recommendJourneys.equals(o.recommendJourneys);
	}

	/**
	 * Hash computed once and cached; folding every field by 37 matches equals(), so equal messages
	 * hash alike.
	 */
	@Override
	public int hashCode() {
		// hashCode here is the cache field Message provides; 0 means not yet computed. If the real
		// hash comes out as 0, it is simply recomputed on each call with the same result.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			// Each step multiplies by 37 and adds the next field's hash: with unknown bytes
			// hashing to h and id 7, result becomes h*37+7 before name is folded in.
			result = result * 37 + id.hashCode();
			result = result * 37 + name.hashCode();
			result = result * 37 + imgUrls.hashCode();
			result = result * 37 + address.hashCode();
			result = result * 37 + price.hashCode();
			result = result * 37 + guide.hashCode();
			result = result * 37 + topics.hashCode();
			result = result * 37 + days.hashCode();
			result = result * 37 + extraInfo.hashCode();
			// An absent optional field contributes 0, so null and a value whose own hash is 0
			// collide here, while equals still tells them apart.
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (typeName != null ? typeName.hashCode() : 0);
			result = result * 37 + (summary != null ? summary.hashCode() : 0);
			result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
			result = result * 37 + (comment != null ? comment.hashCode() : 0);
			result = result * 37 + prices.hashCode();
			result = result * 37 + (favoriteCount != null ? favoriteCount.hashCode() : 0);
			result = result * 37 + (isFavorite != null ? isFavorite.hashCode() : 0);
			result = result * 37 + (depositPercent != null ? depositPercent.hashCode() : 0);
			result = result * 37 + (commentStar != null ? commentStar.hashCode() : 0);
			result = result * 37 + StatisticsInfos.hashCode();
			result = result * 37 + comments.hashCode();
			result = result * 37 + journeyItems.hashCode();
			result = result * 37 + subscribeItems.hashCode();
			result = result * 37 + recommendJourneys.hashCode();
			// Caching is valid because every field is final and every list is unmodifiable, so the
			// inputs cannot change later.
			hashCode = result;
		}
		return result;
	}

	@Override
	public String toString() {
		// Every entry is written with a leading ", "; the prefix is swapped for the class name at
		// the end.
		StringBuilder builder = new StringBuilder();
		builder.append(", id=").append(id);
		builder.append(", name=").append(name);
		// Empty lists and null optional fields are left out, keeping the text to fields that carry
		// data; required fields are always printed.
		if (!imgUrls.isEmpty()) builder.append(", imgUrls=").append(imgUrls);
		builder.append(", address=").append(address);
		builder.append(", price=").append(price);
		builder.append(", guide=").append(guide);
		if (!topics.isEmpty()) builder.append(", topics=").append(topics);
		if (!days.isEmpty()) builder.append(", days=").append(days);
		if (!extraInfo.isEmpty()) builder.append(", extraInfo=").append(extraInfo);
		if (type != null) builder.append(", type=").append(type);
		if (typeName != null) builder.append(", typeName=").append(typeName);
		if (summary != null) builder.append(", summary=").append(summary);
		if (commentCount != null) builder.append(", commentCount=").append(commentCount);
		if (comment != null) builder.append(", comment=").append(comment);
		if (!prices.isEmpty()) builder.append(", prices=").append(prices);
		if (favoriteCount != null) builder.append(", favoriteCount=").append(favoriteCount);
		if (isFavorite != null) builder.append(", isFavorite=").append(isFavorite);
		if (depositPercent != null) builder.append(", depositPercent=").append(depositPercent);
		if (commentStar != null) builder.append(", commentStar=").append(commentStar);
		if (!StatisticsInfos.isEmpty()) builder.append(", StatisticsInfos=").append(StatisticsInfos);
		if (!comments.isEmpty()) builder.append(", comments=").append(comments);
		if (!journeyItems.isEmpty()) builder.append(", journeyItems=").append(journeyItems);
		if (!subscribeItems.isEmpty()) builder.append(", subscribeItems=").append(subscribeItems);
		if (!recommendJourneys.isEmpty()) builder.append(", recommendJourneys=").append(recommendJourneys);
		// The first entry is always id, so characters 0-1 are always ", ". For id 7 and name Lake,
		// ", id=7, name=Lake, ..." becomes "JourneySimpleDetail{id=7, name=Lake, ...}".
		return builder.replace(0, 2, "JourneySimpleDetail{").append('}').toString();
	}

	/**
	 * Turns JourneySimpleDetail into protobuf bytes and back; encodedSize and encode must stay in
	 * step with each other and with the field list above.
	 */
	private static final class ProtoAdapter_JourneySimpleDetail extends ProtoAdapter<JourneySimpleDetail> {
		ProtoAdapter_JourneySimpleDetail() {
			// LENGTH_DELIMITED tells Wire that, nested inside another message, this type is
			// written as a length-prefixed field.
			super(FieldEncoding.LENGTH_DELIMITED, JourneySimpleDetail.class);
		}

		/**
		 * The total byte count encode will write: each field with its tag, with null optional
		 * fields and empty lists counting 0, plus the raw unknown bytes. A containing message
		 * relies on it to write the length prefix, so it must match encode exactly.
		 */
		@Override public int encodedSize(JourneySimpleDetail value) {
			return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
					+ ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
					+ ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.imgUrls)
					+ ProtoAdapter.STRING.encodedSizeWithTag(4, value.address)
					+ ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.price)
					+ Guide.ADAPTER.encodedSizeWithTag(6, value.guide)
					+ Topic.ADAPTER.asRepeated().encodedSizeWithTag(7, value.topics)
					+ JourneyDay.ADAPTER.asRepeated().encodedSizeWithTag(8, value.days)
					+ JourneyExtraInfo.ADAPTER.asRepeated().encodedSizeWithTag(9, value.extraInfo)
					+ (value.type != null ? ProtoAdapter.INT32.encodedSizeWithTag(10, value.type) : 0)
					+ (value.typeName != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.typeName) : 0)
					+ (value.summary != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.summary) : 0)
					+ (value.commentCount != null ? ProtoAdapter.INT64.encodedSizeWithTag(13, value.commentCount) : 0)
					+ (value.comment != null ? Comment.ADAPTER.encodedSizeWithTag(14, value.comment) : 0)
					+ JourneyPrice.ADAPTER.asRepeated().encodedSizeWithTag(15, value.prices)
					+ (value.favoriteCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(16, value.favoriteCount) : 0)
					+ (value.isFavorite != null ? ProtoAdapter.BOOL.encodedSizeWithTag(17, value.isFavorite) : 0)
					+ (value.depositPercent != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(18, value.depositPercent) : 0)
					+ (value.commentStar != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(19, value.commentStar) : 0)
					+ StatisticsInfo.ADAPTER.asRepeated().encodedSizeWithTag(20, value.StatisticsInfos)
					+ Comment.ADAPTER.asRepeated().encodedSizeWithTag(21, value.comments)
					+ JourneyItem.ADAPTER.asRepeated().encodedSizeWithTag(22, value.journeyItems)
					+ JourneyItem.ADAPTER.asRepeated().encodedSizeWithTag(23, value.subscribeItems)
					+ Journey.ADAPTER.asRepeated().encodedSizeWithTag(24, value.recommendJourneys)
					+ value.unknownFields().size();
		}

		/**
		 * Writes known fields in ascending tag order, each with its tag number, then appends the
		 * unknown bytes unchanged.
		 */
		@Override public void encode(ProtoWriter writer, JourneySimpleDetail value) throws IOException {
			// Required fields are written without a null guard, since build() has already rejected
			// a missing one.
			ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
			ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
			ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.imgUrls);
			ProtoAdapter.STRING.encodeWithTag(writer, 4, value.address);
			ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.price);
			Guide.ADAPTER.encodeWithTag(writer, 6, value.guide);
			Topic.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.topics);
			JourneyDay.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.days);
			JourneyExtraInfo.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.extraInfo);
			// Optional fields are written only when non-null, so an unset field produces no bytes
			// and decodes back as null.
			if (value.type != null) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.type);
			if (value.typeName != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.typeName);
			if (value.summary != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.summary);
			if (value.commentCount != null) ProtoAdapter.INT64.encodeWithTag(writer, 13, value.commentCount);
			if (value.comment != null) Comment.ADAPTER.encodeWithTag(writer, 14, value.comment);
			JourneyPrice.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.prices);
			if (value.favoriteCount != null) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.favoriteCount);
			if (value.isFavorite != null) ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.isFavorite);
			if (value.depositPercent != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 18, value.depositPercent);
			if (value.commentStar != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 19, value.commentStar);
			StatisticsInfo.ADAPTER.asRepeated().encodeWithTag(writer, 20, value.StatisticsInfos);
			Comment.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.comments);
			JourneyItem.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.journeyItems);
			JourneyItem.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.subscribeItems);
			Journey.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.recommendJourneys);
			// Unknown bytes go last as stored; decode gathers them again, so a round trip keeps
			// them.
			writer.writeBytes(value.unknownFields());
		}

		/**
		 * Reads one message by collecting fields into a fresh Builder, then validates through
		 * build().
		 */
		@Override public JourneySimpleDetail decode(ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			// beginMessage bounds the reader to this message's length; the token must be handed
			// back to endMessage after the loop.
			long token = reader.beginMessage();
			// nextTag() returns -1 once the message's bytes are used up, which ends the loop.
			for (int tag; (tag = reader.nextTag()) != -1;) {
				switch (tag) {
					// Singular fields go through the setter, so if a tag repeats in the input, the
					// last value read wins.
					case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
					case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
					// Repeated fields append to the builder's list; a tag-3 field seen three times
					// yields a three-element imgUrls.
					case 3: builder.imgUrls.add(ProtoAdapter.STRING.decode(reader)); break;
					case 4: builder.address(ProtoAdapter.STRING.decode(reader)); break;
					case 5: builder.price(ProtoAdapter.FLOAT.decode(reader)); break;
					case 6: builder.guide(Guide.ADAPTER.decode(reader)); break;
					case 7: builder.topics.add(Topic.ADAPTER.decode(reader)); break;
					case 8: builder.days.add(JourneyDay.ADAPTER.decode(reader)); break;
					case 9: builder.extraInfo.add(JourneyExtraInfo.ADAPTER.decode(reader)); break;
					case 10: builder.type(ProtoAdapter.INT32.decode(reader)); break;
					case 11: builder.typeName(ProtoAdapter.STRING.decode(reader)); break;
					case 12: builder.summary(ProtoAdapter.STRING.decode(reader)); break;
					case 13: builder.commentCount(ProtoAdapter.INT64.decode(reader)); break;
					case 14: builder.comment(Comment.ADAPTER.decode(reader)); break;
					case 15: builder.prices.add(JourneyPrice.ADAPTER.decode(reader)); break;
					case 16: builder.favoriteCount(ProtoAdapter.INT32.decode(reader)); break;
					case 17: builder.isFavorite(ProtoAdapter.BOOL.decode(reader)); break;
					case 18: builder.depositPercent(ProtoAdapter.FLOAT.decode(reader)); break;
					case 19: builder.commentStar(ProtoAdapter.FLOAT.decode(reader)); break;
					case 20: builder.StatisticsInfos.add(StatisticsInfo.ADAPTER.decode(reader)); break;
					case 21: builder.comments.add(Comment.ADAPTER.decode(reader)); break;
					case 22: builder.journeyItems.add(JourneyItem.ADAPTER.decode(reader)); break;
					case 23: builder.subscribeItems.add(JourneyItem.ADAPTER.decode(reader)); break;
					case 24: builder.recommendJourneys.add(Journey.ADAPTER.decode(reader)); break;
					// A tag with no case here is read with the raw adapter for its wire encoding
					// and kept as an unknown field rather than dropped.
					default: {
						FieldEncoding fieldEncoding = reader.peekFieldEncoding();
						Object value = fieldEncoding.rawProtoAdapter().decode(reader);
						builder.addUnknownField(tag, fieldEncoding, value);
					}
				}
			}
			// Closes the bounds opened by beginMessage, so an enclosing message's reader resumes
			// at the right place.
			reader.endMessage(token);
			// If the input lacked any of tags 1, 2, 4, 5 or 6, build() throws here instead of
			// returning a partial message.
			return builder.build();
		}

		/**
		 * Returns a copy with nested messages passed through their own adapters' redact and the
		 * unknown bytes removed; scalar and string fields here are copied unchanged.
		 */
		@Override public JourneySimpleDetail redact(JourneySimpleDetail value) {
			Builder builder = value.newBuilder();
			// guide is required, so it is redacted without a null check.
			builder.guide = Guide.ADAPTER.redact(builder.guide);
			// Redacts each element of the builder's mutable copy in place; the original message's
			// lists are untouched.
			Internal.redactElements(builder.topics, Topic.ADAPTER);
			Internal.redactElements(builder.days, JourneyDay.ADAPTER);
			Internal.redactElements(builder.extraInfo, JourneyExtraInfo.ADAPTER);
			// comment is optional, so it is only redacted when present.
			if (builder.comment != null) builder.comment = Comment.ADAPTER.redact(builder.comment);
			Internal.redactElements(builder.prices, JourneyPrice.ADAPTER);
			Internal.redactElements(builder.StatisticsInfos, StatisticsInfo.ADAPTER);
			Internal.redactElements(builder.comments, Comment.ADAPTER);
			Internal.redactElements(builder.journeyItems, JourneyItem.ADAPTER);
			Internal.redactElements(builder.subscribeItems, JourneyItem.ADAPTER);
			Internal.redactElements(builder.recommendJourneys, Journey.ADAPTER);
			// Unknown fields are dropped because their content cannot be inspected for redaction.
			builder.clearUnknownFields();
			return builder.build();
		}
	}

	/**
	 * Mutable holder of field values; nothing is checked until build(), and the lists it holds are
	 * copied when the message is constructed.
	 */
	public static final class Builder extends Message.Builder<JourneySimpleDetail, Builder> {
		public Long id;

		public String name;

		/**
		 * Public list fields let decode call add() directly, which is why the constructor must
		 * start every list non-null.
		 */
		public List<String> imgUrls;

		public String address;

		/**
		 * 价格
		 */
		public Float price;

		public Guide guide;

		public List<Topic> topics;

		public List<JourneyDay> days;

		public List<JourneyExtraInfo> extraInfo;

		public Integer type;

		public String typeName;

		/**
		 * 摘要
		 */
		public String summary;

		/**
		 * 评论数量
		 */
		public Long commentCount;

		public Comment comment;

		public List<JourneyPrice> prices;

		/**
		 * 喜欢数量
		 */
		public Integer favoriteCount;

		/**
		 * 是否已经喜欢了
		 */
		public Boolean isFavorite;

		/**
		 * 定金比例
		 */
		public Float depositPercent;

		public Float commentStar;

		/**
		 * 统计信息
		 */
		public List<StatisticsInfo> StatisticsInfos;

		/**
		 * 评论列表
		 */
		public List<Comment> comments;

		public List<JourneyItem> journeyItems;

		public List<JourneyItem> subscribeItems;

		public List<Journey> recommendJourneys;

		/**
		 * Starts every repeated field as an empty mutable list, so decode can append and build()
		 * never passes a null list to the constructor.
		 */
		public Builder() {
			imgUrls = Internal.newMutableList();
			topics = Internal.newMutableList();
			days = Internal.newMutableList();
			extraInfo = Internal.newMutableList();
			prices = Internal.newMutableList();
			StatisticsInfos = Internal.newMutableList();
			comments = Internal.newMutableList();
			journeyItems = Internal.newMutableList();
			subscribeItems = Internal.newMutableList();
			recommendJourneys = Internal.newMutableList();
		}

		public Builder id(Long id) {
			this.id = id;
			return this;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		/**
		 * Rejects null elements, then keeps the given list itself; build() copies it, so later
		 * changes to it do not affect a built message but do affect this builder.
		 */
		public Builder imgUrls(List<String> imgUrls) {
			Internal.checkElementsNotNull(imgUrls);
			this.imgUrls = imgUrls;
			return this;
		}

		public Builder address(String address) {
			this.address = address;
			return this;
		}

		public Builder price(Float price) {
			this.price = price;
			return this;
		}

		public Builder guide(Guide guide) {
			this.guide = guide;
			return this;
		}

		public Builder topics(List<Topic> topics) {
			Internal.checkElementsNotNull(topics);
			this.topics = topics;
			return this;
		}

		public Builder days(List<JourneyDay> days) {
			Internal.checkElementsNotNull(days);
			this.days = days;
			return this;
		}

		public Builder extraInfo(List<JourneyExtraInfo> extraInfo) {
			Internal.checkElementsNotNull(extraInfo);
			this.extraInfo = extraInfo;
			return this;
		}

		public Builder type(Integer type) {
			this.type = type;
			return this;
		}

		public Builder typeName(String typeName) {
			this.typeName = typeName;
			return this;
		}

		public Builder summary(String summary) {
			this.summary = summary;
			return this;
		}

		public Builder commentCount(Long commentCount) {
			this.commentCount = commentCount;
			return this;
		}

		public Builder comment(Comment comment) {
			this.comment = comment;
			return this;
		}

		public Builder prices(List<JourneyPrice> prices) {
			Internal.checkElementsNotNull(prices);
			this.prices = prices;
			return this;
		}

		public Builder favoriteCount(Integer favoriteCount) {
			this.favoriteCount = favoriteCount;
			return this;
		}

		public Builder isFavorite(Boolean isFavorite) {
			this.isFavorite = isFavorite;
			return this;
		}

		public Builder depositPercent(Float depositPercent) {
			this.depositPercent = depositPercent;
			return this;
		}

		public Builder commentStar(Float commentStar) {
			this.commentStar = commentStar;
			return this;
		}

		public Builder StatisticsInfos(List<StatisticsInfo> StatisticsInfos) {
			Internal.checkElementsNotNull(StatisticsInfos);
			this.StatisticsInfos = StatisticsInfos;
			return this;
		}

		public Builder comments(List<Comment> comments) {
			Internal.checkElementsNotNull(comments);
			this.comments = comments;
			return this;
		}

		public Builder journeyItems(List<JourneyItem> journeyItems) {
			Internal.checkElementsNotNull(journeyItems);
			this.journeyItems = journeyItems;
			return this;
		}

		public Builder subscribeItems(List<JourneyItem> subscribeItems) {
			Internal.checkElementsNotNull(subscribeItems);
			this.subscribeItems = subscribeItems;
			return this;
		}

		public Builder recommendJourneys(List<Journey> recommendJourneys) {
			Internal.checkElementsNotNull(recommendJourneys);
			this.recommendJourneys = recommendJourneys;
			return this;
		}

		@Override
		public JourneySimpleDetail build() {
			// Only the five REQUIRED fields are checked; optional fields may stay null and lists
			// are already non-null.
			if (id == null
					|| name == null
					|| address == null
					|| price == null
					|| guide == null) {
				// Internal.missingRequiredFields takes value/name pairs and builds an exception
				// naming each null one, so one call reports every missing field.
				throw Internal.missingRequiredFields(id, "id",
						name, "name",
						address, "address",
						price, "price",
						guide, "guide");
			}
			// buildUnknownFields() gathers the bytes added through addUnknownField or
			// addUnknownFields into one ByteString for the new message.
			return new JourneySimpleDetail(id, name, imgUrls, address, price, guide, topics, days, extraInfo, type, typeName, summary, commentCount, comment, prices, favoriteCount, isFavorite, depositPercent, commentStar, StatisticsInfos, comments, journeyItems, subscribeItems, recommendJourneys, super.buildUnknownFields());
		}
	}
}

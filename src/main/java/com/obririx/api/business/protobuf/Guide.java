/*
 * Holds a guide profile as an immutable protobuf message and converts it to and from the wire
 * format through the Wire library. Callers fill a Builder, and build() turns it into a Guide,
 * refusing one without an id. The nested ProtoAdapter_Guide, shared as ADAPTER, sizes, writes,
 * reads and redacts messages. It walks the fields in the same tag order each time, so encodedSize
 * and encode always agree. Fields the reader does not recognise are kept as unknown-field bytes,
 * and encode writes them back after the known fields, so a message passes through unchanged.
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
 * 向导
 */
public final class Guide extends Message<Guide, Guide.Builder> {
  /**
   * The single adapter instance for this type. The constructor hands it to the Message superclass,
   * and the teamMembers field nests Guides through this same adapter.
   */
  public static final ProtoAdapter<Guide> ADAPTER = new ProtoAdapter_Guide();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ values mirror the protobuf zero values for each optional field. Nothing in this
   * class puts them into a null field: the constructor stores null as given, so callers wanting a
   * default must apply one of these themselves.
   */
  public static final Long DEFAULT_ID = 0L;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_AVATAR = "";

  /**
   * 背景图
   */
  public static final String DEFAULT_BGIMG = "";

  public static final String DEFAULT_ADDRESS = "";

  public static final String DEFAULT_INTRO = "";

  public static final Integer DEFAULT_FLAG = 0;

  public static final Long DEFAULT_COMMENTCOUNT = 0L;

  /**
   * 评分
   */
  public static final Float DEFAULT_STAR = 0F;

  public static final String DEFAULT_JOB = "";

  /**
   * 旅程数
   */
  public static final Integer DEFAULT_JOURNEYCOUNT = 0;

  /**
   * 团队角色
   */
  public static final TeamRole DEFAULT_TEAMROLE = TeamRole.TEAM_ROLE_NONE;

  /**
   * 团队申请队员的审核状态
   */
  public static final VerifyState DEFAULT_MEMBERVERIFYSTATE = VerifyState.NOTYET;

  /**
   * 队员申请的验证信息身份证图片
   */
  public static final String DEFAULT_MEMBERIDIMAGE = "";

  public static final String DEFAULT_ACTIONURL = "";

  /**
   * 向导id
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.REQUIRED,
      tag = 1
  )
  public final Long id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String name;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String avatar;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String bgImg;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String address;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String intro;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 7
  )
  public final Integer flag;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 8
  )
  public final Long commentCount;

  /**
   * A nested message under tag 9. It is sized, written and redacted through Comment.ADAPTER and
   * may be null.
   */
  @WireField(
      adapter = "com.obririx.api.business.protobuf.Comment#ADAPTER",
      tag = 9
  )
  public final Comment comment;

  /**
   * A repeated string under tag 10. Each element becomes its own tag-10 record, and an empty list
   * writes nothing at all.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      tag = 10
  )
  public final List<String> bgImgs;

  /**
   * FLOAT is a fixed 32-bit encoding, so a set star always costs 5 bytes: 1 for the tag-11 key and
   * 4 for the value, whatever the number.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
      tag = 11
  )
  public final Float star;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.Topic#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 12
  )
  public final List<Topic> topics;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.StatisticsInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 13
  )
  public final List<StatisticsInfo> statisticsInfos;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.Operation#ADAPTER",
      tag = 14
  )
  public final Operation operation;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.Audio#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 15
  )
  public final List<Audio> audios;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.Video#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 16
  )
  public final List<Video> videos;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.Article#ADAPTER",
      tag = 17
  )
  public final Article myStory;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 19
  )
  public final String job;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      tag = 20
  )
  public final Integer journeyCount;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
      tag = 21
  )
  public final List<String> circleImgs;

  /**
   * An enum under tag 22. If a received number has no TeamRole constant, decode leaves this null
   * and keeps the raw number among the unknown fields.
   */
  @WireField(
      adapter = "com.obririx.api.business.protobuf.TeamRole#ADAPTER",
      tag = 22
  )
  public final TeamRole teamRole;

  /**
   * Guides nest inside a Guide here, so encoding, decoding and redact all recurse through
   * Guide.ADAPTER for each team member.
   */
  @WireField(
      adapter = "com.obririx.api.business.protobuf.Guide#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 23
  )
  public final List<Guide> teamMembers;

  @WireField(
      adapter = "com.obririx.api.business.protobuf.VerifyState#ADAPTER",
      tag = 24
  )
  public final VerifyState memberVerifyState;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 25
  )
  public final String memberIdImage;

  /**
   * Field number 120 gives the key (120 << 3) | 2 = 962, which needs two varint bytes instead of
   * the one byte used by tags 1 to 15.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 120
  )
  public final String actionUrl;

  /**
   * Builds a Guide with no unknown fields. It is the convenience form of the constructor below.
   */
  public Guide(Long id, String name, String avatar, String bgImg, String address, String intro,
      Integer flag, Long commentCount, Comment comment, List<String> bgImgs, Float star,
      List<Topic> topics, List<StatisticsInfo> statisticsInfos, Operation operation,
      List<Audio> audios, List<Video> videos, Article myStory, String job, Integer journeyCount,
      List<String> circleImgs, TeamRole teamRole, List<Guide> teamMembers,
      VerifyState memberVerifyState, String memberIdImage, String actionUrl) {
    this(id, name, avatar, bgImg, address, intro, flag, commentCount, comment, bgImgs, star, topics, statisticsInfos, operation, audios, videos, myStory, job, journeyCount, circleImgs, teamRole, teamMembers, memberVerifyState, memberIdImage, actionUrl, ByteString.EMPTY);
  }

  public Guide(Long id, String name, String avatar, String bgImg, String address, String intro,
      Integer flag, Long commentCount, Comment comment, List<String> bgImgs, Float star,
      List<Topic> topics, List<StatisticsInfo> statisticsInfos, Operation operation,
      List<Audio> audios, List<Video> videos, Article myStory, String job, Integer journeyCount,
      List<String> circleImgs, TeamRole teamRole, List<Guide> teamMembers,
      VerifyState memberVerifyState, String memberIdImage, String actionUrl, ByteString unknownFields) {
    // Registers ADAPTER with the superclass along with the raw bytes of fields this class did not
    // recognise, so they survive a round trip.
    super(ADAPTER, unknownFields);
    // The id is not checked here. Only Builder.build() rejects a null id, yet equals, hashCode and
    // encode all use id directly, so a Guide built by hand needs a non-null id.
    this.id = id;
    this.name = name;
    this.avatar = avatar;
    this.bgImg = bgImg;
    this.address = address;
    this.intro = intro;
    this.flag = flag;
    this.commentCount = commentCount;
    this.comment = comment;
    // Each list field is stored through Internal.immutableCopyOf under its field name. equals,
    // hashCode and toString later call methods on these lists directly, so they must not be null.
    this.bgImgs = Internal.immutableCopyOf("bgImgs", bgImgs);
    this.star = star;
    this.topics = Internal.immutableCopyOf("topics", topics);
    this.statisticsInfos = Internal.immutableCopyOf("statisticsInfos", statisticsInfos);
    this.operation = operation;
    this.audios = Internal.immutableCopyOf("audios", audios);
    this.videos = Internal.immutableCopyOf("videos", videos);
    this.myStory = myStory;
    this.job = job;
    this.journeyCount = journeyCount;
    this.circleImgs = Internal.immutableCopyOf("circleImgs", circleImgs);
    this.teamRole = teamRole;
    this.teamMembers = Internal.immutableCopyOf("teamMembers", teamMembers);
    this.memberVerifyState = memberVerifyState;
    this.memberIdImage = memberIdImage;
    this.actionUrl = actionUrl;
  }

  /**
   * Returns a builder holding this message's values. The list fields are filled via
   * Internal.copyOf, so redact can edit the builder's lists without touching this message.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.name = name;
    builder.avatar = avatar;
    builder.bgImg = bgImg;
    builder.address = address;
    builder.intro = intro;
    builder.flag = flag;
    builder.commentCount = commentCount;
    builder.comment = comment;
    builder.bgImgs = Internal.copyOf("bgImgs", bgImgs);
    builder.star = star;
    builder.topics = Internal.copyOf("topics", topics);
    builder.statisticsInfos = Internal.copyOf("statisticsInfos", statisticsInfos);
    builder.operation = operation;
    builder.audios = Internal.copyOf("audios", audios);
    builder.videos = Internal.copyOf("videos", videos);
    builder.myStory = myStory;
    builder.job = job;
    builder.journeyCount = journeyCount;
    builder.circleImgs = Internal.copyOf("circleImgs", circleImgs);
    builder.teamRole = teamRole;
    builder.teamMembers = Internal.copyOf("teamMembers", teamMembers);
    builder.memberVerifyState = memberVerifyState;
    builder.memberIdImage = memberIdImage;
    builder.actionUrl = actionUrl;
    // The unknown-field bytes are carried over too, so rebuilding from this builder keeps fields
    // this class does not model.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Comparison is by value: any other Guide whose fields all match counts as equal, whatever the
    // instance.
    if (other == this) return true;
    if (!(other instanceof Guide)) return false;
    Guide o = (Guide) other;
    // The unknown-field bytes are part of equality, so two Guides with identical known fields but
    // different unrecognised data are not equal. Nullable fields go through Internal.equals, while
    // id and the lists are compared directly because they are expected to be non-null.
    return unknownFields().equals(o.unknownFields())
        && id.equals(o.id)
        && Internal.equals(name, o.name)
        && Internal.equals(avatar, o.avatar)
        && Internal.equals(bgImg, o.bgImg)
        && Internal.equals(address, o.address)
        && Internal.equals(intro, o.intro)
        && Internal.equals(flag, o.flag)
        && Internal.equals(commentCount, o.commentCount)
        && Internal.equals(comment, o.comment)
        && bgImgs.equals(o.bgImgs)
        && Internal.equals(star, o.star)
        && topics.equals(o.topics)
        && statisticsInfos.equals(o.statisticsInfos)
        && Internal.equals(operation, o.operation)
        && audios.equals(o.audios)
        && videos.equals(o.videos)
        && Internal.equals(myStory, o.myStory)
        && Internal.equals(job, o.job)
        && Internal.equals(journeyCount, o.journeyCount)
        && circleImgs.equals(o.circleImgs)
        && Internal.equals(teamRole, o.teamRole)
        && teamMembers.equals(o.teamMembers)
        && Internal.equals(memberVerifyState, o.memberVerifyState)
        && Internal.equals(memberIdImage, o.memberIdImage)
        && Internal.equals(actionUrl, o.actionUrl);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the superclass field. A value of 0 means "not computed yet", so a
    // message whose real hash is 0 is simply recomputed on every call.
    int result = super.hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, with an unknown-field hash of 1 and id 5L, this gives 1 * 37 + 5 = 42, and a null
      // name then makes it 42 * 37 + 0 = 1554.
      result = result * 37 + id.hashCode();
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (avatar != null ? avatar.hashCode() : 0);
      result = result * 37 + (bgImg != null ? bgImg.hashCode() : 0);
      result = result * 37 + (address != null ? address.hashCode() : 0);
      result = result * 37 + (intro != null ? intro.hashCode() : 0);
      result = result * 37 + (flag != null ? flag.hashCode() : 0);
      result = result * 37 + (commentCount != null ? commentCount.hashCode() : 0);
      result = result * 37 + (comment != null ? comment.hashCode() : 0);
      result = result * 37 + bgImgs.hashCode();
      result = result * 37 + (star != null ? star.hashCode() : 0);
      result = result * 37 + topics.hashCode();
      result = result * 37 + statisticsInfos.hashCode();
      result = result * 37 + (operation != null ? operation.hashCode() : 0);
      result = result * 37 + audios.hashCode();
      result = result * 37 + videos.hashCode();
      result = result * 37 + (myStory != null ? myStory.hashCode() : 0);
      result = result * 37 + (job != null ? job.hashCode() : 0);
      result = result * 37 + (journeyCount != null ? journeyCount.hashCode() : 0);
      result = result * 37 + circleImgs.hashCode();
      result = result * 37 + (teamRole != null ? teamRole.hashCode() : 0);
      result = result * 37 + teamMembers.hashCode();
      result = result * 37 + (memberVerifyState != null ? memberVerifyState.hashCode() : 0);
      result = result * 37 + (memberIdImage != null ? memberIdImage.hashCode() : 0);
      result = result * 37 + (actionUrl != null ? actionUrl.hashCode() : 0);
      // The hash is stored only after every field has been folded in, so another thread never sees
      // a half-built value in the cache.
      super.hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // id is always appended, so the string always starts with ", id=". Null fields and empty lists
    // are skipped.
    builder.append(", id=").append(id);
    if (name != null) builder.append(", name=").append(name);
    if (avatar != null) builder.append(", avatar=").append(avatar);
    if (bgImg != null) builder.append(", bgImg=").append(bgImg);
    if (address != null) builder.append(", address=").append(address);
    if (intro != null) builder.append(", intro=").append(intro);
    if (flag != null) builder.append(", flag=").append(flag);
    if (commentCount != null) builder.append(", commentCount=").append(commentCount);
    if (comment != null) builder.append(", comment=").append(comment);
    if (!bgImgs.isEmpty()) builder.append(", bgImgs=").append(bgImgs);
    if (star != null) builder.append(", star=").append(star);
    if (!topics.isEmpty()) builder.append(", topics=").append(topics);
    if (!statisticsInfos.isEmpty()) builder.append(", statisticsInfos=").append(statisticsInfos);
    if (operation != null) builder.append(", operation=").append(operation);
    if (!audios.isEmpty()) builder.append(", audios=").append(audios);
    if (!videos.isEmpty()) builder.append(", videos=").append(videos);
    if (myStory != null) builder.append(", myStory=").append(myStory);
    if (job != null) builder.append(", job=").append(job);
    if (journeyCount != null) builder.append(", journeyCount=").append(journeyCount);
    if (!circleImgs.isEmpty()) builder.append(", circleImgs=").append(circleImgs);
    if (teamRole != null) builder.append(", teamRole=").append(teamRole);
    if (!teamMembers.isEmpty()) builder.append(", teamMembers=").append(teamMembers);
    if (memberVerifyState != null) builder.append(", memberVerifyState=").append(memberVerifyState);
    if (memberIdImage != null) builder.append(", memberIdImage=").append(memberIdImage);
    if (actionUrl != null) builder.append(", actionUrl=").append(actionUrl);
    // This swaps the leading ", " for "Guide{" and closes the brace. For example, ", id=5, name=A"
    // becomes "Guide{id=5, name=A}".
    return builder.replace(0, 2, "Guide{").append('}').toString();
  }

  /**
   * Mutable staging area for a Guide. Its fields are public and assigned as-is, and nothing is
   * checked until build().
   */
  public static final class Builder extends Message.Builder<Guide, Builder> {
    /**
     * Stays null until set. build() throws if it is still null.
     */
    public Long id;

    public String name;

    public String avatar;

    public String bgImg;

    public String address;

    public String intro;

    public Integer flag;

    public Long commentCount;

    public Comment comment;

    /**
     * The builder's list fields are mutable, because decode appends one element to them for each
     * repeated record it reads.
     */
    public List<String> bgImgs;

    public Float star;

    public List<Topic> topics;

    public List<StatisticsInfo> statisticsInfos;

    public Operation operation;

    public List<Audio> audios;

    public List<Video> videos;

    public Article myStory;

    public String job;

    public Integer journeyCount;

    public List<String> circleImgs;

    public TeamRole teamRole;

    public List<Guide> teamMembers;

    public VerifyState memberVerifyState;

    public String memberIdImage;

    public String actionUrl;

    /**
     * Starts every repeated field as an empty mutable list. decode adds to these lists without
     * checking for null, so they must exist.
     */
    public Builder() {
      bgImgs = Internal.newMutableList();
      topics = Internal.newMutableList();
      statisticsInfos = Internal.newMutableList();
      audios = Internal.newMutableList();
      videos = Internal.newMutableList();
      circleImgs = Internal.newMutableList();
      teamMembers = Internal.newMutableList();
    }

    /**
     * 向导id
     */
    public Builder id(Long id) {
      this.id = id;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    /**
     * 背景图
     */
    public Builder bgImg(String bgImg) {
      this.bgImg = bgImg;
      return this;
    }

    public Builder address(String address) {
      this.address = address;
      return this;
    }

    public Builder intro(String intro) {
      this.intro = intro;
      return this;
    }

    public Builder flag(Integer flag) {
      this.flag = flag;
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

    /**
     * The elements are checked for null, but the caller's own list is kept, not copied. Changes
     * the caller makes before build() therefore still show up; build() passes the list to the
     * constructor, which stores it through immutableCopyOf.
     */
    public Builder bgImgs(List<String> bgImgs) {
      Internal.checkElementsNotNull(bgImgs);
      this.bgImgs = bgImgs;
      return this;
    }

    /**
     * 评分
     */
    public Builder star(Float star) {
      this.star = star;
      return this;
    }

    public Builder topics(List<Topic> topics) {
      Internal.checkElementsNotNull(topics);
      this.topics = topics;
      return this;
    }

    public Builder statisticsInfos(List<StatisticsInfo> statisticsInfos) {
      Internal.checkElementsNotNull(statisticsInfos);
      this.statisticsInfos = statisticsInfos;
      return this;
    }

    public Builder operation(Operation operation) {
      this.operation = operation;
      return this;
    }

    public Builder audios(List<Audio> audios) {
      Internal.checkElementsNotNull(audios);
      this.audios = audios;
      return this;
    }

    public Builder videos(List<Video> videos) {
      Internal.checkElementsNotNull(videos);
      this.videos = videos;
      return this;
    }

    public Builder myStory(Article myStory) {
      this.myStory = myStory;
      return this;
    }

    public Builder job(String job) {
      this.job = job;
      return this;
    }

    /**
     * 旅程数
     */
    public Builder journeyCount(Integer journeyCount) {
      this.journeyCount = journeyCount;
      return this;
    }

    public Builder circleImgs(List<String> circleImgs) {
      Internal.checkElementsNotNull(circleImgs);
      this.circleImgs = circleImgs;
      return this;
    }

    /**
     * 团队角色
     */
    public Builder teamRole(TeamRole teamRole) {
      this.teamRole = teamRole;
      return this;
    }

    public Builder teamMembers(List<Guide> teamMembers) {
      Internal.checkElementsNotNull(teamMembers);
      this.teamMembers = teamMembers;
      return this;
    }

    /**
     * 团队申请队员的审核状态
     */
    public Builder memberVerifyState(VerifyState memberVerifyState) {
      this.memberVerifyState = memberVerifyState;
      return this;
    }

    /**
     * 队员申请的验证信息身份证图片
     */
    public Builder memberIdImage(String memberIdImage) {
      this.memberIdImage = memberIdImage;
      return this;
    }

    public Builder actionUrl(String actionUrl) {
      this.actionUrl = actionUrl;
      return this;
    }

    /**
     * Creates the immutable Guide from the current builder state, attaching any unknown fields
     * gathered during decoding.
     */
    @Override
    public Guide build() {
      // id is the only required field (tag 1). Without it, build fails through
      // Internal.missingRequiredFields instead of producing a message that equals, hashCode and
      // encode cannot handle.
      if (id == null) {
        throw Internal.missingRequiredFields(id, "id");
      }
      return new Guide(id, name, avatar, bgImg, address, intro, flag, commentCount, comment, bgImgs, star, topics, statisticsInfos, operation, audios, videos, myStory, job, journeyCount, circleImgs, teamRole, teamMembers, memberVerifyState, memberIdImage, actionUrl, super.buildUnknownFields());
    }
  }

  /**
   * Carries out the binary protobuf format for Guide. encodedSize, encode and decode must list the
   * same tags with the same adapters; a change to one field has to be made in all of them, and in
   * redact if it is a message.
   */
  private static final class ProtoAdapter_Guide extends ProtoAdapter<Guide> {
    ProtoAdapter_Guide() {
      // A Guide nested in another message is written as a length-prefixed block, which is why its
      // size has to be known before encoding.
      super(FieldEncoding.LENGTH_DELIMITED, Guide.class);
    }

    @Override
    public int encodedSize(Guide value) {
      // Adds up the bytes of each present field, key included, where a null optional field costs 0
      // and an empty list costs 0. For example, id 300 costs 1 key byte plus 2 varint bytes, which
      // is 3. A name "abc" costs 1 + 1 + 3 = 5, and an actionUrl "abc" costs 2 + 1 + 3 = 6 because
      // of its two-byte key. The unknown-field bytes are added as they are.
      return ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0)
          + (value.avatar != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar) : 0)
          + (value.bgImg != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.bgImg) : 0)
          + (value.address != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.address) : 0)
          + (value.intro != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.intro) : 0)
          + (value.flag != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.flag) : 0)
          + (value.commentCount != null ? ProtoAdapter.INT64.encodedSizeWithTag(8, value.commentCount) : 0)
          + (value.comment != null ? Comment.ADAPTER.encodedSizeWithTag(9, value.comment) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.bgImgs)
          + (value.star != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.star) : 0)
          + Topic.ADAPTER.asRepeated().encodedSizeWithTag(12, value.topics)
          + StatisticsInfo.ADAPTER.asRepeated().encodedSizeWithTag(13, value.statisticsInfos)
          + (value.operation != null ? Operation.ADAPTER.encodedSizeWithTag(14, value.operation) : 0)
          + Audio.ADAPTER.asRepeated().encodedSizeWithTag(15, value.audios)
          + Video.ADAPTER.asRepeated().encodedSizeWithTag(16, value.videos)
          + (value.myStory != null ? Article.ADAPTER.encodedSizeWithTag(17, value.myStory) : 0)
          + (value.job != null ? ProtoAdapter.STRING.encodedSizeWithTag(19, value.job) : 0)
          + (value.journeyCount != null ? ProtoAdapter.INT32.encodedSizeWithTag(20, value.journeyCount) : 0)
          + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(21, value.circleImgs)
          + (value.teamRole != null ? TeamRole.ADAPTER.encodedSizeWithTag(22, value.teamRole) : 0)
          + Guide.ADAPTER.asRepeated().encodedSizeWithTag(23, value.teamMembers)
          + (value.memberVerifyState != null ? VerifyState.ADAPTER.encodedSizeWithTag(24, value.memberVerifyState) : 0)
          + (value.memberIdImage != null ? ProtoAdapter.STRING.encodedSizeWithTag(25, value.memberIdImage) : 0)
          + (value.actionUrl != null ? ProtoAdapter.STRING.encodedSizeWithTag(120, value.actionUrl) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Guide value) throws IOException {
      // id is written every time, with no null check, because build() has already required it.
      // Under the int64 varint rules, a negative id takes 10 bytes.
      ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
      if (value.avatar != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar);
      if (value.bgImg != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bgImg);
      if (value.address != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.address);
      if (value.intro != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.intro);
      if (value.flag != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.flag);
      if (value.commentCount != null) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.commentCount);
      if (value.comment != null) Comment.ADAPTER.encodeWithTag(writer, 9, value.comment);
      // A repeated field writes one tagged record per element in list order, so decode rebuilds
      // the list in the same order.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.bgImgs);
      if (value.star != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.star);
      Topic.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.topics);
      StatisticsInfo.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.statisticsInfos);
      if (value.operation != null) Operation.ADAPTER.encodeWithTag(writer, 14, value.operation);
      Audio.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.audios);
      Video.ADAPTER.asRepeated().encodeWithTag(writer, 16, value.videos);
      if (value.myStory != null) Article.ADAPTER.encodeWithTag(writer, 17, value.myStory);
      if (value.job != null) ProtoAdapter.STRING.encodeWithTag(writer, 19, value.job);
      if (value.journeyCount != null) ProtoAdapter.INT32.encodeWithTag(writer, 20, value.journeyCount);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 21, value.circleImgs);
      if (value.teamRole != null) TeamRole.ADAPTER.encodeWithTag(writer, 22, value.teamRole);
      Guide.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.teamMembers);
      if (value.memberVerifyState != null) VerifyState.ADAPTER.encodeWithTag(writer, 24, value.memberVerifyState);
      if (value.memberIdImage != null) ProtoAdapter.STRING.encodeWithTag(writer, 25, value.memberIdImage);
      if (value.actionUrl != null) ProtoAdapter.STRING.encodeWithTag(writer, 120, value.actionUrl);
      // The unknown fields are written last, after every known field, so an unrecognised value or
      // unknown enum number ends up at the end of the output.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Guide decode(ProtoReader reader) throws IOException {
      // A fresh builder comes with empty lists, so the repeated tags below can append straight
      // into them.
      Builder builder = new Builder();
      // The token marks where this message ends, so nextTag stops at the boundary of a nested
      // Guide instead of reading into its parent.
      long token = reader.beginMessage();
      // The reader returns -1 when the message is exhausted. Fields can come in any order and any
      // number of times.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For singular fields, the setter overwrites the previous value, so if a tag appears
          // twice the last occurrence wins.
          case 1: builder.id(ProtoAdapter.INT64.decode(reader)); break;
          case 2: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.avatar(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.bgImg(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.address(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.intro(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.flag(ProtoAdapter.INT32.decode(reader)); break;
          case 8: builder.commentCount(ProtoAdapter.INT64.decode(reader)); break;
          case 9: builder.comment(Comment.ADAPTER.decode(reader)); break;
          // For repeated fields, each occurrence of the tag appends one element instead of
          // replacing the list.
          case 10: builder.bgImgs.add(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.star(ProtoAdapter.FLOAT.decode(reader)); break;
          case 12: builder.topics.add(Topic.ADAPTER.decode(reader)); break;
          case 13: builder.statisticsInfos.add(StatisticsInfo.ADAPTER.decode(reader)); break;
          case 14: builder.operation(Operation.ADAPTER.decode(reader)); break;
          case 15: builder.audios.add(Audio.ADAPTER.decode(reader)); break;
          case 16: builder.videos.add(Video.ADAPTER.decode(reader)); break;
          case 17: builder.myStory(Article.ADAPTER.decode(reader)); break;
          case 19: builder.job(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.journeyCount(ProtoAdapter.INT32.decode(reader)); break;
          case 21: builder.circleImgs.add(ProtoAdapter.STRING.decode(reader)); break;
          // An enum number with no TeamRole constant raises EnumConstantNotFoundException. That
          // exception is caught so one unexpected value does not fail the whole message.
          case 22: {
            try {
              builder.teamRole(TeamRole.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps the unmatched number as a varint unknown field under tag 22, so re-encoding
              // this Guide still writes it.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Each occurrence decodes a complete nested Guide, which must itself have an id, or its
          // own build() will throw.
          case 23: builder.teamMembers.add(Guide.ADAPTER.decode(reader)); break;
          case 24: {
            try {
              // Handled the same way as teamRole: an unknown VerifyState number leaves the field
              // unset and goes into the unknown fields under tag 24.
              builder.memberVerifyState(VerifyState.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 25: builder.memberIdImage(ProtoAdapter.STRING.decode(reader)); break;
          case 120: builder.actionUrl(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag not handled above, including 18 and anything between 26 and 119, is read in
          // its raw form according to its wire type and kept as an unknown field.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Checks that the reader has reached the end of this message and restores the enclosing
      // message's limit.
      reader.endMessage(token);
      // Fails if no tag-1 record was present, since build() requires id.
      return builder.build();
    }

    /**
     * Returns a copy with every nested message passed through its own adapter's redact, recursing
     * into team members. String and number fields are carried over as they are.
     */
    @Override
    public Guide redact(Guide value) {
      Builder builder = value.newBuilder();
      if (builder.comment != null) builder.comment = Comment.ADAPTER.redact(builder.comment);
      // Redacts each list element in place. This changes only the builder's own lists, which
      // newBuilder filled via Internal.copyOf, not the original message.
      Internal.redactElements(builder.topics, Topic.ADAPTER);
      Internal.redactElements(builder.statisticsInfos, StatisticsInfo.ADAPTER);
      if (builder.operation != null) builder.operation = Operation.ADAPTER.redact(builder.operation);
      Internal.redactElements(builder.audios, Audio.ADAPTER);
      Internal.redactElements(builder.videos, Video.ADAPTER);
      if (builder.myStory != null) builder.myStory = Article.ADAPTER.redact(builder.myStory);
      Internal.redactElements(builder.teamMembers, Guide.ADAPTER);
      // The unknown fields are dropped because their contents cannot be inspected, so a redacted
      // Guide never carries unrecognised data forward.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}

/*
 * The API server stand-in's answers (see ApiServer) for comments, favourites and the guides'
 * circle posts, their comments and likes, kept in the Store.
 */
package apiserver;

import static apiserver.ApiServer.open;
import static apiserver.ApiServer.user;

import com.obririx.api.business.protobuf.AddFavoriteRequest;
import com.obririx.api.business.protobuf.CancelFavoriteRequest;
import com.obririx.api.business.protobuf.CircleComment;
import com.obririx.api.business.protobuf.CircleCommentListRequest;
import com.obririx.api.business.protobuf.CircleCommentListResponse;
import com.obririx.api.business.protobuf.CircleCommentRequest;
import com.obririx.api.business.protobuf.CircleContent;
import com.obririx.api.business.protobuf.CircleContentType;
import com.obririx.api.business.protobuf.CircleInfoItem;
import com.obririx.api.business.protobuf.CircleInfoLikeRequest;
import com.obririx.api.business.protobuf.CircleInfoListRequest;
import com.obririx.api.business.protobuf.CircleInfoListResponse;
import com.obririx.api.business.protobuf.CircleInfoPublishRequest;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.CommentListQueryState;
import com.obririx.api.business.protobuf.CommentListRequest;
import com.obririx.api.business.protobuf.CommentListResponse;
import com.obririx.api.business.protobuf.CommentResponse;
import com.obririx.api.business.protobuf.CommentStars;
import com.obririx.api.business.protobuf.CommentStarsType;
import com.obririx.api.business.protobuf.CommentTag;
import com.obririx.api.business.protobuf.CommentType;
import com.obririx.api.business.protobuf.CreateCommentReq;
import com.obririx.api.business.protobuf.Favorite;
import com.obririx.api.business.protobuf.FavoriteListRequest;
import com.obririx.api.business.protobuf.FavoriteListResponse;
import com.obririx.api.business.protobuf.FavoriteText;
import com.obririx.api.business.protobuf.FavoriteType;
import com.obririx.api.business.protobuf.GuideJournalListRequest;
import com.obririx.api.business.protobuf.GuideJournalListResponse;
import com.obririx.api.business.protobuf.GuideNotReplyCommentResponse;
import com.obririx.api.business.protobuf.ImageArray;
import com.obririx.api.business.protobuf.TagType;
import com.obririx.api.business.protobuf.Text;
import com.obririx.api.business.protobuf.Video;
import com.obririx.api.business.protobuf.UpdateFavoriteRequest;
import com.squareup.wire.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okio.ByteString;

final class SocialRoutes {
    private SocialRoutes() {
    }

    static void register() {
        final Store s = ApiServer.store;

        // ---- comments ----
        open("/app/comment/list", CommentListRequest.ADAPTER, c -> {
            CommentListRequest r = c.need();
            Long target = Long.valueOf(r.target);
            boolean onJourney = r.commentType == CommentType.C_JOURNEY || r.commentType == CommentType.C_ORDER_JOURNEY;
            List<Comment> found = new ArrayList<>();
            for (Store.CommentRec rec : onJourney ? s.commentsOn(null, target) : s.commentsOn(target, null)) {
                boolean replied = reply(s, rec) != null;
                if (r.queryState == CommentListQueryState.NOT_REPLY && replied) continue;
                if (r.queryState == CommentListQueryState.REPLYED && !replied) continue;
                found.add(comment(s, rec));
            }
            return new CommentListResponse(Store.page(found, r.pageNo, r.pageSize, 10),
                    Store.hasNext(found, r.pageNo, r.pageSize, 10), r.pageNo);
        });
        user("/app/comment/create", CreateCommentReq.ADAPTER, c -> {
            CreateCommentReq r = c.need();
            Store.Account me = c.me();
            Store.CommentRec rec = new Store.CommentRec();
            rec.id = s.newId();
            rec.userId = me.id;
            rec.createTime = Store.now();
            rec.content = r.content == null ? "" : r.content;
            rec.images.addAll(r.images);
            rec.tagIds.addAll(r.tagIds);
            if (r.parentId != null && r.parentId != 0) {
                Store.CommentRec parent = null;
                for (Store.CommentRec p : s.comments) {
                    if (p.id == r.parentId) parent = p;
                }
                if (parent == null) throw ApiServer.notFound("评论");
                if (parent.guideId == null || parent.guideId != me.id) {
                    throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "只有被评价的向导可以回复");
                }
                rec.parentId = parent.id;
                rec.guideId = parent.guideId;
                rec.journeyId = parent.journeyId;
            } else if (r.commentType == CommentType.C_ORDER) {
                OrderRoutes.OrderRec order = OrderRoutes.order(s, r.target);
                if (order.userId != me.id) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "只能评价自己的订单");
                if (order.commented) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "订单已评价");
                rec.orderId = order.id;
                rec.guideId = order.guideId;
                rec.journeyId = order.journeyId;
                for (CommentStars st : r.commentStars) {
                    if (st.commentStarsType == CommentStarsType.GUIDE_SERVICE) rec.guideStars = st.ownStars;
                    if (st.commentStarsType == CommentStarsType.JOURNEY_IMPRESSED) rec.journeyStars = st.ownStars;
                }
                order.commented = true;
            } else {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "不能评价: " + r.commentType);
            }
            s.comments.add(rec);
            return new CommentResponse(null);
        });
        user("/app/comment/getGuideNotReplyComment", null, c -> {
            int count = 0;
            for (Store.CommentRec rec : s.commentsOn(c.me().id, null)) {
                if (reply(s, rec) == null) count++;
            }
            return new GuideNotReplyCommentResponse(count);
        });

        // ---- favourites ----
        user("/app/favorite/add", AddFavoriteRequest.ADAPTER, c -> {
            AddFavoriteRequest r = c.need();
            Store.Account me = c.me();
            if (r.type == FavoriteType.FAVORITE_TYPE_JOURNEY || r.type == FavoriteType.FAVORITE_TYPE_GUIDE) {
                if (r.type == FavoriteType.FAVORITE_TYPE_JOURNEY) s.journey(r.objId); else s.guide(r.objId);
                if (find(s, me, r.type.getValue(), r.objId) != null) return null;
            } else if (r.content == null || r.content.isEmpty()) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "收藏内容为空");
            }
            Store.FavoriteRec f = new Store.FavoriteRec();
            f.id = s.newId();
            f.userId = me.id;
            f.type = r.type.getValue();
            f.objId = r.objId == null ? 0 : r.objId;
            f.content = r.content;
            f.senderId = r.senderId;
            s.favorites.add(0, f);
            return null;
        });
        user("/app/favorite/cancel", CancelFavoriteRequest.ADAPTER, c -> {
            CancelFavoriteRequest r = c.need();
            Store.FavoriteRec f = null;
            if (r.id != null && r.id != 0) {
                f = byId(s, c.me(), r.id);
            } else if (r.type != null && r.objId != null) {
                f = find(s, c.me(), r.type.getValue(), r.objId);
            }
            if (f == null) throw ApiServer.notFound("收藏");
            s.favorites.remove(f);
            return null;
        });
        user("/app/favorite/update", UpdateFavoriteRequest.ADAPTER, c -> {
            Store.FavoriteRec f = byId(s, c.me(), c.need().id);
            if (f == null || f.content == null) throw ApiServer.notFound("收藏");
            f.content = c.req.content;
            return null;
        });
        user("/app/favorite/list", FavoriteListRequest.ADAPTER, c -> {
            FavoriteListRequest r = c.need();
            List<Favorite> found = new ArrayList<>();
            for (Store.FavoriteRec f : s.favorites) {
                // FAVORITE_TYPE_JOURNEY_AND_TEXT (the favourites list's filter) takes journeys and texts
                boolean both = r.type == FavoriteType.FAVORITE_TYPE_JOURNEY_AND_TEXT
                        && (f.type == FavoriteType.FAVORITE_TYPE_JOURNEY.getValue() || f.type == FavoriteType.FAVORITE_TYPE_TEXT.getValue());
                if (f.userId != c.me().id || (r.type != null && !both && f.type != r.type.getValue())) continue;
                found.add(favorite(s, f));
            }
            return new FavoriteListResponse(Store.page(found, r.pageNo, r.pageSize, 10),
                    Store.hasNext(found, r.pageNo, r.pageSize, 10), r.pageNo);
        });

        // ---- circle posts ----
        ApiServer.Handler<CircleInfoListRequest> guidePosts = c -> posts(s, c, false);
        ApiServer.Handler<CircleInfoListRequest> journeyPosts = c -> posts(s, c, true);
        open("/app/circle/list", CircleInfoListRequest.ADAPTER, guidePosts);
        open("/app/newJourney/list", CircleInfoListRequest.ADAPTER, journeyPosts);
        user("/app/circle/publish", CircleInfoPublishRequest.ADAPTER, c -> {
            CircleInfoPublishRequest r = c.need();
            if ((r.intro == null || r.intro.isEmpty()) && r.images.isEmpty()) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "动态内容为空");
            }
            Store.PostRec p = new Store.PostRec();
            p.id = s.newId();
            p.userId = c.me().id;
            p.createTime = Store.now();
            p.text = r.intro;
            p.address = r.address;
            p.images.addAll(r.images);
            p.journeyId = r.journeyId == null ? 0 : r.journeyId;
            s.posts.add(0, p);
            return post(s, p, c.user);
        });
        ApiServer.Handler<CircleCommentListRequest> postComments = c -> {
            Store.PostRec p = post(s, c.need().circleId);
            List<CircleComment> list = new ArrayList<>();
            for (Store.CommentRec rec : p.comments) {
                list.add(new CircleComment((int) rec.id, s.user(s.accounts.get(rec.userId), false),
                        new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(rec.createTime * 1000)), rec.content));
            }
            return new CircleCommentListResponse(Store.page(list, c.req.pageNo, c.req.pageSize, 10),
                    Store.hasNext(list, c.req.pageNo, c.req.pageSize, 10), c.req.pageNo);
        };
        open("/app/circle/commentList", CircleCommentListRequest.ADAPTER, postComments);
        open("/app/newJourney/commentList", CircleCommentListRequest.ADAPTER, postComments);
        ApiServer.Handler<CircleCommentRequest> commentPost = c -> {
            Store.PostRec p = post(s, c.need().circleId);
            if (c.req.content == null || c.req.content.trim().isEmpty()) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "评论内容为空");
            }
            Store.CommentRec rec = new Store.CommentRec();
            rec.id = s.newId();
            rec.userId = c.me().id;
            rec.createTime = Store.now();
            rec.content = c.req.content;
            p.comments.add(rec);
            return null;
        };
        user("/app/circle/comment", CircleCommentRequest.ADAPTER, commentPost);
        user("/app/newJourney/comment", CircleCommentRequest.ADAPTER, commentPost);
        user("/app/circle/like", CircleInfoLikeRequest.ADAPTER, c -> {
            Store.PostRec p = post(s, c.need().circleId);
            p.likes.remove(c.me().id);
            if (c.req.like) p.likes.add(c.me().id);
            return null;
        });
        open("/app/guideJournal/list", GuideJournalListRequest.ADAPTER,
                c -> new GuideJournalListResponse(new ArrayList<>(), false, c.req == null ? 1 : c.req.pageNo));
    }

    static boolean isFavorite(Store s, Store.Account user, long journeyId) {
        return find(s, user, FavoriteType.FAVORITE_TYPE_JOURNEY.getValue(), journeyId) != null;
    }

    static int favoriteCount(Store s, Store.Account user) {
        int n = 0;
        for (Store.FavoriteRec f : s.favorites) {
            if (f.userId == user.id) n++;
        }
        return n;
    }

    private static Store.FavoriteRec find(Store s, Store.Account user, int type, Long objId) {
        for (Store.FavoriteRec f : s.favorites) {
            if (f.userId == user.id && f.type == type && objId != null && f.objId == objId) return f;
        }
        return null;
    }

    private static Store.FavoriteRec byId(Store s, Store.Account user, Long id) {
        for (Store.FavoriteRec f : s.favorites) {
            if (f.userId == user.id && id != null && f.id == id) return f;
        }
        return null;
    }

    private static Favorite favorite(Store s, Store.FavoriteRec f) {
        Message<?, ?> data;
        if (f.type == FavoriteType.FAVORITE_TYPE_JOURNEY.getValue() && s.journeys.containsKey(f.objId)) {
            data = s.journeyMessage(s.journeys.get(f.objId));
        } else if (f.type == FavoriteType.FAVORITE_TYPE_GUIDE.getValue() && s.accounts.containsKey(f.objId)) {
            data = s.guideMessage(s.accounts.get(f.objId));
        } else {
            Store.Account sender = null;
            try {
                sender = s.accounts.get(Long.valueOf(f.senderId));
            } catch (NumberFormatException ignored) {
                // a sender that isn't one of ours: the favourite keeps the saver as its user
            }
            if (sender == null) sender = s.accounts.get(f.userId);
            data = new FavoriteText(s.user(sender, false), f.content == null ? "" : f.content);
        }
        return new Favorite(f.id, FavoriteType.fromValue(f.type), ByteString.of(data.encode()));
    }

    private static Store.CommentRec reply(Store s, Store.CommentRec rec) {
        for (Store.CommentRec r : s.comments) {
            if (r.parentId != null && r.parentId == rec.id) return r;
        }
        return null;
    }

    static Comment comment(Store s, Store.CommentRec rec) {
        List<CommentStars> stars = new ArrayList<>();
        if (rec.guideStars > 0) stars.add(new CommentStars(CommentStarsType.GUIDE_SERVICE, 5, rec.guideStars));
        if (rec.journeyStars > 0) stars.add(new CommentStars(CommentStarsType.JOURNEY_IMPRESSED, 5, rec.journeyStars));
        List<CommentTag> tags = new ArrayList<>();
        for (Map<String, String> t : s.commentTags) {
            if (rec.tagIds.contains(Integer.valueOf(t.get("id")))) {
                tags.add(new CommentTag(Integer.valueOf(t.get("id")), CommentStarsType.valueOf(t.get("commentType")),
                        TagType.valueOf(t.get("tagType")), t.get("content")));
            }
        }
        Store.CommentRec reply = reply(s, rec);
        Store.JourneyRec j = rec.journeyId == null ? null : s.journeys.get(rec.journeyId);
        return new Comment.Builder().id(rec.id).user(s.user(s.accounts.get(rec.userId), false))
                .journeyName(j == null ? null : j.name).parentId(rec.parentId).content(rec.content)
                .commentStars(stars).createTime(rec.createTime * 1000).images(rec.images)
                .subComment(reply == null ? null : comment(s, reply)).tags(tags).build();
    }

    private static Store.PostRec post(Store s, Integer id) throws ApiServer.ApiError {
        for (Store.PostRec p : s.posts) {
            if (id != null && p.id == id) return p;
        }
        throw ApiServer.notFound("动态");
    }

    private static CircleInfoListResponse posts(Store s, ApiServer.Call<CircleInfoListRequest> c, boolean withJourney) {
        CircleInfoListRequest r = c.req == null ? new CircleInfoListRequest(0L, 1, 10) : c.req;
        List<CircleInfoItem> found = new ArrayList<>();
        for (Store.PostRec p : s.posts) {
            if (withJourney && p.journeyId == 0) continue;
            if (r.userId != null && r.userId != 0 && p.userId != r.userId) continue;
            found.add(post(s, p, c.user));
        }
        return new CircleInfoListResponse(Store.page(found, r.pageNo, r.pageSize, 10),
                Store.hasNext(found, r.pageNo, r.pageSize, 10), r.pageNo);
    }

    private static CircleInfoItem post(Store s, Store.PostRec p, Store.Account viewer) {
        List<CircleContent> contents = new ArrayList<>();
        if (p.text != null && !p.text.isEmpty()) {
            contents.add(new CircleContent(CircleContentType.CONTENT_TYPE_TEXT, ByteString.of(new Text(p.text).encode())));
        }
        if (!p.images.isEmpty()) {
            contents.add(new CircleContent(CircleContentType.CONTENT_TYPE_IMG, ByteString.of(new ImageArray(p.images).encode())));
        }
        if (p.video != null) {
            contents.add(new CircleContent(CircleContentType.CONTENT_TYPE_VIDEO, ByteString.of(Video.ADAPTER.encode(p.video))));
        }
        return new CircleInfoItem.Builder().id((int) p.id).user(s.user(s.accounts.get(p.userId), false))
                .createTime(p.createTime * 1000).circleContents(contents).address(p.address).commentCount(p.comments.size())
                .likeCount(p.likes.size()).isLike(viewer != null && p.likes.contains(viewer.id)).build();
    }
}

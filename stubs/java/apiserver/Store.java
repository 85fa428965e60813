/*
 * The API server stand-in's state (see ApiServer): accounts, places, journeys and what the app
 * creates later, all in memory, seeded from apiserver/seed.json. It also builds the protobuf
 * messages that the answers carry from that state.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obririx.api.business.protobuf.Continent;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationType;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.Journey;
import com.obririx.api.business.protobuf.JourneyState;
import com.obririx.api.business.protobuf.Role;
import com.obririx.api.business.protobuf.User;
import com.obririx.api.business.protobuf.Verification;
import com.obririx.api.business.protobuf.VerifyState;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class Store {
    // ---- the seed's records (Gson fills them) ----
    static final class Place {
        long id;
        String nameCn, nameEn, imgUrl = "", continent;
        List<Place> cities = new ArrayList<>();
        transient Place parent;
    }

    static final class GuideInfo {
        long destinationId;
        String address = "", job = "";
        float star;
        float balance;
    }

    static final class Account {
        long id;
        String loginName, mobile, email, password, nickname, avatar = "", introduction = "", role = "ROLE_TRAVELLER";
        int sex;
        GuideInfo guide;
        boolean mobileVerified, emailVerified, idVerified;
        String realName, withdrawPassword;
        /** A guide's role in a team (TeamRole's name), if any. */
        String teamRole;

        boolean isGuide() {
            return guide != null;
        }
    }

    static final class JourneyRec {
        long id, guideId, destinationId;
        String name, address, unit = "元/人", typeName, summary, imgUrl = "";
        float price;
        int type;
        JourneyState state = JourneyState.JOURNEY_STATE_PUBLISH;
        int templateId = 1;
        List<List<String>> days = new ArrayList<>();
    }

    static final class CommentRec {
        long id, userId, createTime;
        Long guideId, journeyId, orderId, parentId;
        String content;
        int guideStars, journeyStars;
        List<String> images = new ArrayList<>();
        List<Integer> tagIds = new ArrayList<>();
    }

    static final class FavoriteRec {
        long id, userId, objId;
        int type;
        String content, senderId;
    }

    static final class PostRec {
        long id, userId, createTime;
        long journeyId;
        String text, address;
        List<com.obririx.api.business.protobuf.Image> images = new ArrayList<>();
        com.obririx.api.business.protobuf.Video video;
        List<Long> likes = new ArrayList<>();
        List<CommentRec> comments = new ArrayList<>();
    }

    /** A guide's live video, listed under its section. */
    static final class LiveRec {
        String section, status, intro, imgUrl;
        long guideId, startTime, endTime;
    }

    /** A change of a user's points (the seed's bonuses). */
    static final class PointRec {
        int id, point;
        long userId, createTime;
        String title;
    }

    /** A place with its position, for the nearby-places list. */
    static final class PoiRec {
        String name, detailAddress, city;
        double longitude, latitude;
    }

    /** A home banner: a place, a guide or a journey (by id) shown with its image. */
    static final class BannerRec {
        String type, imgUrl;
        long id;
    }

    /** An item of the journey list's filter: its options bound the journey's field (price, days). */
    static final class FilterRec {
        Integer id;
        String title, type, field;
        List<com.obririx.api.business.protobuf.FilterItemOption> options = new ArrayList<>();
    }

    static final class Seed {
        List<Place> places;
        List<Account> accounts;
        List<JourneyRec> journeys;
        List<CommentRec> comments;
        List<PostRec> posts;
        List<Map<String, String>> commentTags;
        JsonObject settings;
        List<LiveRec> liveVideos;
        List<PointRec> points;
        List<PoiRec> pois;
        List<BannerRec> banners;
        List<FilterRec> journeyFilters;
    }

    // ---- state ----
    final List<Place> countries;
    final Map<Long, Place> places = new LinkedHashMap<>();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<Long, JourneyRec> journeys = new LinkedHashMap<>();
    final List<Map<String, String>> commentTags;
    final String settingsJson;
    final List<LiveRec> liveVideos = new ArrayList<>();
    final Map<String, Account> sessions = new HashMap<>();
    final List<CommentRec> comments = new ArrayList<>();
    final List<FavoriteRec> favorites = new ArrayList<>();
    final List<PostRec> posts = new ArrayList<>();
    final List<OrderRoutes.OrderRec> orders = new ArrayList<>();
    final List<com.obririx.api.business.protobuf.UserAccount> payAccounts = new ArrayList<>();
    final Map<Integer, Long> payAccountOwners = new HashMap<>();
    final List<WalletRoutes.BillRec> bills = new ArrayList<>();
    final Map<String, String> captchas = new HashMap<>();
    final List<PointRec> points = new ArrayList<>();
    final List<PoiRec> pois = new ArrayList<>();
    final List<BannerRec> banners;
    final List<FilterRec> journeyFilters;
    private final Random random = new Random();
    private long nextId = 100000;

    private Store(Seed seed) {
        countries = seed.places;
        for (Place country : seed.places) {
            places.put(country.id, country);
            for (Place city : country.cities) {
                city.parent = country;
                city.continent = country.continent;
                places.put(city.id, city);
            }
        }
        for (Account a : seed.accounts) {
            accounts.put(a.id, a);
        }
        for (JourneyRec j : seed.journeys) {
            journeys.put(j.id, j);
        }
        comments.addAll(seed.comments);
        posts.addAll(seed.posts);
        commentTags = seed.commentTags;
        settingsJson = seed.settings.toString();
        if (seed.liveVideos != null) liveVideos.addAll(seed.liveVideos);
        points.addAll(seed.points);
        pois.addAll(seed.pois);
        banners = seed.banners;
        journeyFilters = seed.journeyFilters;
    }

    static Store seeded() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/apiserver/seed.json"),
                StandardCharsets.UTF_8)) {
            return new Store(new Gson().fromJson(in, Seed.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("apiserver/seed.json", e);
        }
    }

    /** Seconds, as the records and the seed keep times (comments, posts and orders go out in milliseconds). */
    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    long newId() {
        return ++nextId;
    }

    String newCaptcha(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobileOf(mobile), code);
        return code;
    }

    /** Whether the captcha is the one issued for the mobile; an issued captcha is used up. */
    boolean takeCaptcha(String mobile, String captcha) {
        String key = mobileOf(mobile);
        if (captcha != null && captcha.equals(captchas.get(key))) {
            captchas.remove(key);
            return true;
        }
        return false;
    }

    /** The phone number without the area code that the app puts before it ("86-138..."). */
    static String mobileOf(String s) {
        if (s == null) {
            return "";
        }
        int dash = s.lastIndexOf('-');
        return dash >= 0 ? s.substring(dash + 1) : s;
    }

    /** The area code of a login name "86-138..." (the app reads the verified mobile in that form). */
    static String areaOf(String loginName) {
        int dash = loginName == null ? -1 : loginName.lastIndexOf('-');
        return dash > 0 ? loginName.substring(0, dash) : "86";
    }

    String login(Account a) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, a);
        return token;
    }

    Account accountByName(String name) {
        String mobile = mobileOf(name);
        for (Account a : accounts.values()) {
            if (name.equals(a.loginName) || name.equals(a.email) || mobile.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    Account account(Long id) throws ApiServer.ApiError {
        Account a = id == null ? null : accounts.get(id);
        if (a == null) {
            throw ApiServer.notFound("用户");
        }
        return a;
    }

    Account guide(Long id) throws ApiServer.ApiError {
        Account a = account(id);
        if (!a.isGuide()) {
            throw ApiServer.notFound("向导");
        }
        return a;
    }

    JourneyRec journey(Long id) throws ApiServer.ApiError {
        JourneyRec j = id == null ? null : journeys.get(id);
        if (j == null) {
            throw ApiServer.notFound("玩法");
        }
        return j;
    }

    List<Account> guides() {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (a.isGuide()) {
                out.add(a);
            }
        }
        return out;
    }

    /** Whether the place is the destination or contains it (a country holds its cities). */
    boolean within(long destinationId, Long placeId) {
        if (placeId == null || placeId == 0 || placeId == destinationId) {
            return true;
        }
        Place p = places.get(destinationId);
        return p != null && p.parent != null && p.parent.id == placeId;
    }

    List<JourneyRec> publishedJourneys() {
        List<JourneyRec> out = new ArrayList<>();
        for (JourneyRec j : journeys.values()) {
            if (j.state == JourneyState.JOURNEY_STATE_PUBLISH) {
                out.add(j);
            }
        }
        return out;
    }

    /** The top-level comments on a guide or on a journey (null matches any), newest first. */
    List<CommentRec> commentsOn(Long guideId, Long journeyId) {
        List<CommentRec> out = new ArrayList<>();
        for (CommentRec c : comments) {
            if (c.parentId == null && (guideId == null || guideId.equals(c.guideId))
                    && (journeyId == null || journeyId.equals(c.journeyId))) {
                out.add(0, c);
            }
        }
        return out;
    }

    // ---- messages built from the state ----

    User user(Account a, boolean self) {
        User.Builder b = new User.Builder().id(a.id).nickname(a.nickname).sex(a.sex).avatar(a.avatar)
                .introduction(a.introduction).role(Role.valueOf(a.role))
                .teamRole(a.teamRole == null ? null : com.obririx.api.business.protobuf.TeamRole.valueOf(a.teamRole));
        if (self) {
            b.loginName(a.loginName).mobile(a.mobile).realName(a.realName).verification(new Verification.Builder()
                    // the app reads the verified mobile as "<country code>-<number>"
                    .mobile(a.mobile == null ? null : areaOf(a.loginName) + "-" + a.mobile).email(a.email).realName(a.realName)
                    .mobileVerifyState(a.mobileVerified ? VerifyState.SUCCESS : null)
                    .emailVerifyState(a.emailVerified ? VerifyState.SUCCESS : a.email != null ? VerifyState.ING : null)
                    .idVerifyState(a.idVerified ? VerifyState.SUCCESS : null)
                    .build());
        }
        return b.build();
    }

    Guide guideMessage(Account a) {
        int count = 0;
        for (JourneyRec j : journeys.values()) {
            if (j.guideId == a.id && j.state == JourneyState.JOURNEY_STATE_PUBLISH) {
                count++;
            }
        }
        return new Guide.Builder().id(a.id).name(a.nickname).avatar(a.avatar).bgImg("").address(a.guide.address)
                .intro(a.introduction).job(a.guide.job).star(a.guide.star).journeyCount(count)
                .commentCount((long) commentsOn(a.id, null).size()).actionUrl(link("guide", "guide_no", a.id)).build();
    }

    Journey journeyMessage(JourneyRec j) {
        return new Journey.Builder().id(j.id).name(j.name).imgUrl(j.imgUrl).address(j.address).price(j.price)
                .displayPrice(price(j)).type(j.type).typeName(j.typeName)
                .guide(accounts.containsKey(j.guideId) && accounts.get(j.guideId).isGuide()
                        ? guideMessage(accounts.get(j.guideId)) : null)
                .commentCount((long) commentsOn(null, j.id).size()).actionUrl(link("journey", "journey_no", j.id)).build();
    }

    /** The app's own link to a screen (RouterUtils' inner:// routes). */
    static String link(String route, String key, Object value) {
        return "inner://" + route + "?" + key + "=" + encode(value);
    }

    static String destinationLink(Place p) {
        return link("destination", "destinationId", p.id) + "&destinationName=" + encode(p.nameCn)
                + "&key_search_key_word=" + encode(p.nameCn);
    }

    private static String encode(Object value) {
        try {
            return java.net.URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String price(JourneyRec j) {
        return "¥" + Math.round(j.price) + j.unit;
    }

    Destination destination(Place p, boolean withChildren) {
        List<Destination> children = new ArrayList<>();
        if (withChildren) {
            for (Place c : p.cities) {
                children.add(destination(c, false));
            }
        }
        return new Destination.Builder().id(p.id).nameCn(p.nameCn).nameEn(p.nameEn).imgUrl(p.imgUrl)
                .destinationType(p.parent == null ? DestinationType.COUNTRY : DestinationType.CITY)
                .children(children).hasDetail(true).parentId(p.parent == null ? 0L : p.parent.id)
                .actionUrl(destinationLink(p)).build();
    }

    static Continent continent(Place p) {
        return Continent.valueOf(p.continent);
    }

    /** One page of a list: pages count from 1; a missing size takes the given default. */
    static <T> List<T> page(List<T> all, Integer pageNo, Integer pageSize, int defaultSize) {
        int size = pageSize == null || pageSize <= 0 ? defaultSize : pageSize;
        int from = (pageNo == null || pageNo < 1 ? 0 : pageNo - 1) * size;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean hasNext(List<?> all, Integer pageNo, Integer pageSize, int defaultSize) {
        int size = pageSize == null || pageSize <= 0 ? defaultSize : pageSize;
        int page = pageNo == null || pageNo < 1 ? 1 : pageNo;
        return page * size < all.size();
    }
}

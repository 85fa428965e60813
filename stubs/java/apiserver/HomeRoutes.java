/*
 * The API server stand-in's answers (see ApiServer) for what anyone may browse: home, settings,
 * destinations, journeys and guides, computed from the Store's state and the request.
 */
package apiserver;

import static apiserver.ApiServer.open;

import com.obririx.api.business.protobuf.AllContinentsDestinations;
import com.obririx.api.business.protobuf.AllDestinations;
import com.obririx.api.business.protobuf.CommentStarsType;
import com.obririx.api.business.protobuf.CommentTag;
import com.obririx.api.business.protobuf.CommentTagResponse;
import com.obririx.api.business.protobuf.CommentTitleItem;
import com.obririx.api.business.protobuf.ContinentDestinations;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.DestinationCategory;
import com.obririx.api.business.protobuf.DestinationDetailRequest;
import com.obririx.api.business.protobuf.DestinationDetailResponse;
import com.obririx.api.business.protobuf.DestinationDetailSection;
import com.obririx.api.business.protobuf.DestinationGuide;
import com.obririx.api.business.protobuf.DestinationInfo;
import com.obririx.api.business.protobuf.DestinationItem;
import com.obririx.api.business.protobuf.DestinationItemType;
import com.obririx.api.business.protobuf.DestinationJourney;
import com.obririx.api.business.protobuf.DestinationSection;
import com.obririx.api.business.protobuf.DestinationType;
import com.obririx.api.business.protobuf.DiscoveryData;
import com.obririx.api.business.protobuf.FilterConditionType;
import com.obririx.api.business.protobuf.FilterItem;
import com.obririx.api.business.protobuf.FilterItemListRequest;
import com.obririx.api.business.protobuf.FilterItemListResponse;
import com.obririx.api.business.protobuf.FilterItemOption;
import com.obririx.api.business.protobuf.FilterItemType;
import com.obririx.api.business.protobuf.GetSettingRequest;
import com.obririx.api.business.protobuf.GetSettingResponse;
import com.obririx.api.business.protobuf.GuideBasicInfo;
import com.obririx.api.business.protobuf.GuideBasicInfoRequest;
import com.obririx.api.business.protobuf.GuideBasicInfoResponse;
import com.obririx.api.business.protobuf.GuideDetailRequest;
import com.obririx.api.business.protobuf.GuideInfoObject;
import com.obririx.api.business.protobuf.GuideListRequest;
import com.obririx.api.business.protobuf.GuideListResponse;
import com.obririx.api.business.protobuf.HomeData;
import com.obririx.api.business.protobuf.HomeDestination;
import com.obririx.api.business.protobuf.HomeGuide;
import com.obririx.api.business.protobuf.HomeItem;
import com.obririx.api.business.protobuf.HomeItemType;
import com.obririx.api.business.protobuf.HomeJourney;
import com.obririx.api.business.protobuf.HomeJourneyType;
import com.obririx.api.business.protobuf.HomeOperation;
import com.obririx.api.business.protobuf.HomeSection;
import com.obririx.api.business.protobuf.HotDestination;
import com.obririx.api.business.protobuf.JourneyContentItem;
import com.obririx.api.business.protobuf.JourneyDayItem;
import com.obririx.api.business.protobuf.JourneyDetail;
import com.obririx.api.business.protobuf.JourneyDetailItemType;
import com.obririx.api.business.protobuf.JourneyDetailRequest;
import com.obririx.api.business.protobuf.JourneyListRequest;
import com.obririx.api.business.protobuf.JourneyPriceItem;
import com.obririx.api.business.protobuf.JourneyListResponse;
import com.obririx.api.business.protobuf.JourneyTab;
import com.obririx.api.business.protobuf.JourneyTextItem;
import com.obririx.api.business.protobuf.JourneyTitleItem;
import com.obririx.api.business.protobuf.JourneyType;
import com.obririx.api.business.protobuf.LiveVideoItem;
import com.obririx.api.business.protobuf.LiveVideoListResponse;
import com.obririx.api.business.protobuf.LiveVideoSection;
import com.obririx.api.business.protobuf.MultiRelatedJourneyItem;
import com.obririx.api.business.protobuf.RelatedJourneyItem;
import com.obririx.api.business.protobuf.SearchKeywordRequest;
import com.obririx.api.business.protobuf.SearchRecommendData;
import com.obririx.api.business.protobuf.SearchRecommendSection;
import com.obririx.api.business.protobuf.SearchRecommendation;
import com.obririx.api.business.protobuf.Sort;
import com.obririx.api.business.protobuf.SystemImTopItemResponse;
import com.obririx.api.business.protobuf.TagType;
import com.obririx.api.business.protobuf.TopicRequest;
import com.obririx.api.business.protobuf.TrafficJourneyListRequest;
import com.obririx.api.business.protobuf.UserTipsResponse;
import com.obririx.api.business.protobuf.VersionCheckReq;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.ByteString;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static ByteString bytes(Message<?, ?> m) {
        return ByteString.of(m.encode());
    }

    static void register() {
        final Store s = ApiServer.store;

        open("/app/home/v2/withActionUrl/v3", null, c -> new HomeData(banners(s), homeSections(s), journeyTypes(s)));
        open("/app/discovery", null, c -> new DiscoveryData(homeSections(s)));
        open("/app/getSettings", GetSettingRequest.ADAPTER, c -> new GetSettingResponse(s.settingsJson, "1"));
        // No newer version, no flash screen, no pushed ad: success without data.
        open("/app/version/check", VersionCheckReq.ADAPTER, c -> null);
        open("/app/getFlashScreen", null, c -> null);
        open("/app/operationAD/pull", null, c -> null);
        open("/app/user/home/tips", null, c -> new UserTipsResponse(new ArrayList<>()));
        open("/app/user/getImTopItem", null, c -> new SystemImTopItemResponse(new ArrayList<>(), new ArrayList<>()));
        open("/app/liveVideo/list", null, c -> {
            Map<String, List<LiveVideoItem>> sections = new LinkedHashMap<>();
            for (Store.LiveRec v : s.liveVideos) {
                sections.computeIfAbsent(v.section, k -> new ArrayList<>()).add(new LiveVideoItem.Builder().status(v.status)
                        .startTime(v.startTime).endTime(v.endTime).user(s.user(s.accounts.get(v.guideId), false))
                        .imgUrl(v.imgUrl == null ? "" : v.imgUrl).intro(v.intro).actionUrl("inner://guide?guide_no=" + v.guideId)
                        .timeTips("开播时间").timeString(new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(v.startTime * 1000)))
                        .build());
            }
            List<LiveVideoSection> list = new ArrayList<>();
            sections.forEach((title, items) -> list.add(new LiveVideoSection(title, items)));
            return new LiveVideoListResponse(list);
        });
        open("/app/comment/getAllCommentTag", null, c -> {
            List<CommentTag> tags = new ArrayList<>();
            for (Map<String, String> t : s.commentTags) {
                tags.add(new CommentTag(Integer.valueOf(t.get("id")), CommentStarsType.valueOf(t.get("commentType")),
                        TagType.valueOf(t.get("tagType")), t.get("content")));
            }
            return new CommentTagResponse(tags);
        });
        open("/app/v2/searchRecommendation", null, c -> {
            List<SearchRecommendation> names = new ArrayList<>();
            for (Store.Place p : s.places.values()) {
                if (p.parent != null) {
                    names.add(new SearchRecommendation(p.nameCn, Store.destinationLink(p)));
                }
            }
            return new SearchRecommendData(Collections.singletonList(new SearchRecommendSection("热门目的地", names, null, null)));
        });
        // ApiRequestTask keeps no data for the topic list: success without data.
        open("/app/topic/list", TopicRequest.ADAPTER, c -> null);
        open("/app/filter/itemList", FilterItemListRequest.ADAPTER, c -> {
            List<FilterItem> items = new ArrayList<>();
            for (Store.FilterRec f : c.need().type == FilterConditionType.FILTER_CONDITION_TYPE_JOURNEY ? s.journeyFilters
                    : new ArrayList<Store.FilterRec>()) {
                items.add(new FilterItem(f.id, f.title, FilterItemType.valueOf(f.type), f.options));
            }
            return new FilterItemListResponse(items);
        });

        // ---- destinations ----
        open("/app/dest/list", null, c -> allContinents(s));
        open("/app/dest/all", null, c -> allContinents(s));
        open("/app/dest/tree/v2", null, c -> {
            List<DestinationCategory> categories = new ArrayList<>();
            for (Store.Place country : s.countries) {
                String name = continentName(country.continent);
                DestinationCategory category = null;
                for (DestinationCategory dc : categories) {
                    if (dc.name.equals(name)) {
                        category = dc;
                    }
                }
                // a continent's countries, each with its cities as children (the airport picker's third wheel)
                List<Destination> countries = new ArrayList<>(category == null ? new ArrayList<>() : category.sections.get(0).destinations);
                countries.add(s.destination(country, true));
                DestinationCategory withCountry = new DestinationCategory(name, Collections.singletonList(new DestinationSection("国家", countries)));
                if (category == null) {
                    categories.add(withCountry);
                } else {
                    categories.set(categories.indexOf(category), withCountry);
                }
            }
            return new AllDestinations(categories, "");
        });
        open("/app/dest/getDestination", SearchKeywordRequest.ADAPTER, c -> {
            String k = c.need().keyword == null ? "" : c.req.keyword.trim().toLowerCase();
            for (Store.Place p : s.places.values()) {
                if (!k.isEmpty() && (p.nameCn.contains(k) || p.nameEn.toLowerCase().contains(k))) {
                    return s.destination(p, true);
                }
            }
            throw ApiServer.notFound("目的地");
        });
        open("/app/destination/detail", DestinationDetailRequest.ADAPTER, c -> {
            Long id = c.need().destinationId;
            List<DestinationDetailSection> sections = new ArrayList<>();
            List<DestinationItem> cities = new ArrayList<>();
            for (Store.Place city : s.places.containsKey(id) ? s.places.get(id).cities : new ArrayList<Store.Place>()) {
                cities.add(new DestinationItem(DestinationItemType.COUNTRY_ITEM_TYPE_HOT_DESTINATION,
                        bytes(new HotDestination((int) city.id, city.nameCn))));
            }
            if (!cities.isEmpty()) {
                sections.add(new DestinationDetailSection(0, "热门城市", cities, null, null, null));
            }
            List<DestinationItem> guides = new ArrayList<>();
            for (Store.Account g : s.guides()) {
                if (s.within(g.guide.destinationId, id)) {
                    guides.add(new DestinationItem(DestinationItemType.COUNTRY_ITEM_TYPE_GUIDE, bytes(destinationGuide(s, g))));
                }
            }
            List<DestinationItem> journeys = new ArrayList<>();
            for (Store.JourneyRec j : s.publishedJourneys()) {
                if (s.within(j.destinationId, id)) {
                    journeys.add(new DestinationItem(DestinationItemType.COUNTRY_ITEM_TYPE_JOURNEY, bytes(destinationJourney(j))));
                }
            }
            if (!guides.isEmpty()) {
                sections.add(new DestinationDetailSection(1, "当地向导", guides, null, null, null));
            }
            if (!journeys.isEmpty()) {
                sections.add(new DestinationDetailSection(2, "热门玩法", journeys, null, null, null));
            }
            List<DestinationDetailSection> page = Store.page(sections, c.req.pageNo, c.req.pageSize, 10);
            return new DestinationDetailResponse(page, Store.hasNext(sections, c.req.pageNo, c.req.pageSize, 10), c.req.pageNo);
        });

        // ---- journeys ----
        open("/app/journey/v2/list", JourneyListRequest.ADAPTER, c -> {
            JourneyListRequest r = c.need();
            List<Store.JourneyRec> found = new ArrayList<>();
            String k = r.keyword == null ? "" : r.keyword.trim();
            for (Store.JourneyRec j : s.publishedJourneys()) {
                if (r.destinationType == DestinationType.CONTINENT && r.destinationId != null && r.destinationId != 0) {
                    Store.Place p = s.places.get(j.destinationId);
                    if (p == null || Store.continent(p).getValue() != r.destinationId) continue;
                } else if (!s.within(j.destinationId, r.destinationId)) continue;
                if (r.guideId != null && r.guideId != 0 && j.guideId != r.guideId) continue;
                if (!k.isEmpty() && !(j.name.contains(k) || j.address.contains(k) || j.summary.contains(k))) continue;
                if (r.filterCondition != null) {
                    if (!r.filterCondition.journeyType.isEmpty() && !r.filterCondition.journeyType.contains(j.type)) continue;
                    if (r.filterCondition.lowPrice != null && j.price < r.filterCondition.lowPrice) continue;
                    if (r.filterCondition.highPrice != null && r.filterCondition.highPrice > 0
                            && j.price > r.filterCondition.highPrice) continue;
                }
                if (!chosen(s, r.filterItems, j)) continue;
                found.add(j);
            }
            sortJourneys(s, found, r.sort);
            return journeyPage(s, found, r.pageNo, r.pageSize,
                    Boolean.TRUE.equals(r.isPullDestinationDetail) ? destinationInfo(s, r.destinationId, found.size()) : null);
        });
        open("/app/journey/trafficJourneyList", TrafficJourneyListRequest.ADAPTER, c -> {
            List<Store.JourneyRec> found = new ArrayList<>();
            for (Store.JourneyRec j : s.publishedJourneys()) {
                if (j.type == JourneyType.JOURNEY_TYPE_TRAFFIC.getValue() && s.within(j.destinationId, c.need().touristCityId)) {
                    found.add(j);
                }
            }
            sortJourneys(s, found, c.req.sort);
            return journeyPage(s, found, c.req.pageNo, c.req.pageSize, null);
        });
        ApiServer.Handler<JourneyDetailRequest> detail = c -> journeyDetail(s, s.journey(c.need().id), c.user);
        open("/app/journey/v3/detail", JourneyDetailRequest.ADAPTER, detail);
        open("/app/journey/v3/detailLite", JourneyDetailRequest.ADAPTER, detail);

        // ---- guides ----
        open("/app/guide/detail", GuideDetailRequest.ADAPTER, c -> guideDetail(s, s.guide(c.need().id)));
        open("/app/guide/list", GuideListRequest.ADAPTER, c -> {
            List<DestinationGuide> found = new ArrayList<>();
            for (Store.Account g : s.guides()) {
                if (s.within(g.guide.destinationId, c.need().destinationId)) {
                    found.add(destinationGuide(s, g));
                }
            }
            return new GuideListResponse(Store.page(found, c.req.pageNo, c.req.pageSize, 10),
                    Store.hasNext(found, c.req.pageNo, c.req.pageSize, 10), c.req.pageNo);
        });
        open("/app/guide/basicInfo", GuideBasicInfoRequest.ADAPTER, c -> {
            Store.Account g = s.guide(c.need().id);
            List<GuideInfoObject> info = new ArrayList<>();
            info.add(new GuideInfoObject("昵称", g.nickname));
            info.add(new GuideInfoObject("所在地", g.guide.address));
            info.add(new GuideInfoObject("职业", g.guide.job));
            return new GuideBasicInfoResponse(Collections.singletonList(new GuideBasicInfo("基本信息", info)));
        });
    }

    static String continentName(String continent) {
        switch (continent) {
            case "ASIA": return "亚洲";
            case "EUROPE": return "欧洲";
            case "NORTHAMERICA": return "北美洲";
            case "SOUTHAMERICA": return "南美洲";
            case "OCEANIA": return "大洋洲";
            case "AFRICA": return "非洲";
            default: return "南极洲";
        }
    }

    /** Whether the journey is within one chosen option of each item chosen in the filter. */
    private static boolean chosen(Store s, List<FilterItem> items, Store.JourneyRec j) {
        for (FilterItem item : items) {
            for (Store.FilterRec f : s.journeyFilters) {
                if (!f.id.equals(item.id)) continue;
                double v = "days".equals(f.field) ? j.days.size() : j.price;
                boolean within = false;
                for (FilterItemOption o : item.options) {
                    within |= (o.minValue == null || o.minValue.isEmpty() || v >= Double.parseDouble(o.minValue))
                            && (o.maxValue == null || o.maxValue.isEmpty() || v <= Double.parseDouble(o.maxValue));
                }
                if (!within) return false;
            }
        }
        return true;
    }

    private static List<HomeItem> banners(Store s) {
        List<HomeItem> items = new ArrayList<>();
        for (Store.BannerRec b : s.banners) {
            Store.Place p = s.places.get(b.id);
            Store.Account g = s.accounts.get(b.id);
            Store.JourneyRec j = s.journeys.get(b.id);
            if ("destination".equals(b.type) && p != null) {
                items.add(new HomeItem(HomeItemType.ITEM_TYPE_DESTINATION, bytes(new HomeDestination.Builder().destinationId(p.id)
                        .name(p.nameCn).imgUrl(b.imgUrl).hasDetail(true).actionUrl(Store.destinationLink(p)).build())));
            } else if ("guide".equals(b.type) && g != null && g.isGuide()) {
                items.add(new HomeItem(HomeItemType.ITEM_TYPE_GUIDE, bytes(new HomeGuide.Builder().guideId(g.id).name(g.nickname)
                        .imgUrl(b.imgUrl).actionUrl(Store.link("guide", "guide_no", g.id)).build())));
            } else if ("journey".equals(b.type) && j != null) {
                items.add(new HomeItem(HomeItemType.ITEM_TYPE_OPERATION,
                        bytes(new HomeOperation(b.imgUrl, j.name, null, Store.link("journey", "journey_no", j.id)))));
            }
        }
        return items;
    }

    private static List<HomeSection> homeSections(Store s) {
        List<HomeItem> destinations = new ArrayList<>();
        for (Store.Place p : s.places.values()) {
            if (p.parent != null) {
                destinations.add(new HomeItem(HomeItemType.ITEM_TYPE_DESTINATION, bytes(new HomeDestination.Builder()
                        .destinationId(p.id).name(p.nameCn).imgUrl(p.imgUrl).hasDetail(true).actionUrl(Store.destinationLink(p)).build())));
            }
        }
        List<HomeItem> journeys = new ArrayList<>();
        for (Store.JourneyRec j : s.publishedJourneys()) {
            journeys.add(new HomeItem(HomeItemType.ITEM_TYPE_JOURNEY, bytes(new HomeJourney.Builder().journeyId(j.id)
                    .name(j.name).imgUrl(j.imgUrl).priceStr(Store.price(j)).type(JourneyType.fromValue(j.type))
                    .typeName(j.typeName).address(j.address).guideId(j.guideId)
                    .commentCountStr(s.commentsOn(null, j.id).size() + "条评价")
                    .actionUrl(Store.link("journey", "journey_no", j.id)).build())));
        }
        List<HomeItem> guides = new ArrayList<>();
        for (Store.Account g : s.guides()) {
            guides.add(new HomeItem(HomeItemType.ITEM_TYPE_GUIDE, bytes(new HomeGuide.Builder().guideId(g.id)
                    .name(g.nickname).imgUrl(g.avatar).address(g.guide.address).intro(g.introduction)
                    .actionUrl(Store.link("guide", "guide_no", g.id)).build())));
        }
        List<HomeSection> sections = new ArrayList<>();
        sections.add(new HomeSection("热门目的地", destinations, null, null));
        sections.add(new HomeSection("精选玩法", journeys, null, null));
        sections.add(new HomeSection("当地向导", guides, null, null));
        return sections;
    }

    private static List<HomeJourneyType> journeyTypes(Store s) {
        List<HomeJourneyType> types = new ArrayList<>();
        for (JourneyType t : JourneyType.values()) {
            for (Store.JourneyRec j : s.publishedJourneys()) {
                if (j.type == t.getValue()) {
                    types.add(new HomeJourneyType(t.getValue(), j.typeName, "", null));
                    break;
                }
            }
        }
        return types;
    }

    private static AllContinentsDestinations allContinents(Store s) {
        List<ContinentDestinations> list = new ArrayList<>();
        List<Destination> all = new ArrayList<>();
        for (Store.Place country : s.countries) {
            Destination d = s.destination(country, true);
            all.add(d);
            ContinentDestinations found = null;
            for (ContinentDestinations cd : list) {
                if (cd.continent == Store.continent(country)) {
                    found = cd;
                }
            }
            if (found == null) {
                list.add(new ContinentDestinations(Store.continent(country), Collections.singletonList(d)));
            } else {
                List<Destination> ds = new ArrayList<>(found.destinationList);
                ds.add(d);
                list.set(list.indexOf(found), new ContinentDestinations(found.continent, ds));
            }
        }
        return new AllContinentsDestinations(list, all);
    }

    static void sortJourneys(Store s, List<Store.JourneyRec> list, Sort sort) {
        if (sort == Sort.PRICE_ASC) {
            list.sort(Comparator.comparingDouble(j -> j.price));
        } else if (sort == Sort.PRICE_DESC) {
            list.sort(Comparator.comparingDouble((Store.JourneyRec j) -> j.price).reversed());
        } else if (sort == Sort.COMMENT_COUNT_DESC || sort == Sort.COMMENT_COUNT_ASC) {
            list.sort(Comparator.comparingInt(j -> s.commentsOn(null, j.id).size()));
            if (sort == Sort.COMMENT_COUNT_DESC) {
                Collections.reverse(list);
            }
        } else if (sort == Sort.PUBLISH_TIME_DESC) {
            list.sort(Comparator.comparingLong((Store.JourneyRec j) -> j.id).reversed());
        }
    }

    static JourneyListResponse journeyPage(Store s, List<Store.JourneyRec> found, Integer pageNo, Integer pageSize,
            DestinationInfo info) {
        List<com.obririx.api.business.protobuf.Journey> page = new ArrayList<>();
        for (Store.JourneyRec j : Store.page(found, pageNo, pageSize, 10)) {
            page.add(s.journeyMessage(j));
        }
        return new JourneyListResponse(page, Store.hasNext(found, pageNo, pageSize, 10), pageNo, info);
    }

    private static DestinationInfo destinationInfo(Store s, Long id, int journeyCount) {
        Store.Place p = id == null ? null : s.places.get(id);
        if (p == null) {
            return null;
        }
        int guides = 0;
        for (Store.Account g : s.guides()) {
            if (s.within(g.guide.destinationId, id)) {
                guides++;
            }
        }
        return new DestinationInfo(s.destination(p, true), guides + "位向导 · " + journeyCount + "条玩法", new ArrayList<>());
    }

    static DestinationGuide destinationGuide(Store s, Store.Account g) {
        com.obririx.api.business.protobuf.Guide m = s.guideMessage(g);
        return new DestinationGuide.Builder().id(g.id).nickname(g.nickname).imgUrl(g.avatar).address(g.guide.address)
                .commentStar((double) g.guide.star).commentCount(m.commentCount.intValue()).journeyCount(m.journeyCount)
                .intro(g.introduction).tags(Collections.singletonList(g.guide.job))
                .actionUrl(Store.link("guide", "guide_no", g.id)).build();
    }

    static DestinationJourney destinationJourney(Store.JourneyRec j) {
        return new DestinationJourney.Builder().id(j.id).name(j.name).imgUrl(j.imgUrl).displayPrice(Store.price(j))
                .type(JourneyType.fromValue(j.type)).typeName(j.typeName).address(j.address).guideId(j.guideId)
                .actionUrl(Store.link("journey", "journey_no", j.id)).build();
    }

    private static com.obririx.api.business.protobuf.Guide guideDetail(Store s, Store.Account g) {
        List<com.obririx.api.business.protobuf.Topic> none = new ArrayList<>();
        com.obririx.api.business.protobuf.Guide m = s.guideMessage(g);
        List<Store.CommentRec> comments = s.commentsOn(g.id, null);
        // the circle row: the first images of the guide's posts, newest first
        List<String> circleImgs = new ArrayList<>();
        for (Store.PostRec p : s.posts) {
            if (p.userId != g.id) continue;
            for (com.obririx.api.business.protobuf.Image i : p.images) {
                if (circleImgs.size() < 4) circleImgs.add(i.url);
            }
        }
        return m.newBuilder().topics(none).circleImgs(circleImgs)
                .comment(comments.isEmpty() ? null : SocialRoutes.comment(s, comments.get(0))).build();
    }

    private static JourneyDetail journeyDetail(Store s, Store.JourneyRec j, Store.Account user) {
        List<JourneyContentItem> intro = new ArrayList<>();
        intro.add(item(JourneyDetailItemType.ITEM_TYPE_TITLE, new JourneyTitleItem(j.name)));
        intro.add(item(JourneyDetailItemType.ITEM_TYPE_TEXT, new JourneyTextItem(j.summary)));
        intro.add(item(JourneyDetailItemType.ITEM_TYPE_JOURNEY_PRICE,
                new JourneyPriceItem(1, j.name, j.price, j.unit, new ArrayList<>())));
        for (int d = 0; d < j.days.size(); d++) {
            intro.add(item(JourneyDetailItemType.ITEM_TYPE_DAY, new JourneyDayItem("第" + (d + 1) + "天")));
            intro.add(item(JourneyDetailItemType.ITEM_TYPE_TEXT, new JourneyTextItem(String.join(" → ", j.days.get(d)))));
        }
        List<RelatedJourneyItem> related = new ArrayList<>();
        for (Store.JourneyRec o : s.publishedJourneys()) {
            if (o.id != j.id && o.guideId == j.guideId) {
                related.add(new RelatedJourneyItem(o.id, o.name, o.imgUrl, o.summary, Store.price(o), o.typeName));
            }
        }
        if (!related.isEmpty()) {
            intro.add(item(JourneyDetailItemType.ITEM_TYPE_MULTI_RELATED_JOURNEY, new MultiRelatedJourneyItem(related)));
        }
        List<Store.CommentRec> comments = s.commentsOn(null, j.id);
        float stars = 0;
        for (Store.CommentRec c : comments) {
            stars += c.journeyStars;
        }
        intro.add(item(JourneyDetailItemType.ITEM_TYPE_COMMENT_TITLE,
                new CommentTitleItem(comments.size(), comments.isEmpty() ? 0f : stars / comments.size())));
        for (Store.CommentRec c : comments.subList(0, Math.min(3, comments.size()))) {
            intro.add(item(JourneyDetailItemType.ITEM_TYPE_COMMENT, SocialRoutes.comment(s, c)));
        }
        List<JourneyTab> tabs = Collections.singletonList(new JourneyTab("玩法介绍", intro));
        return new JourneyDetail.Builder().id(j.id).name(j.name).imgUrls(Collections.singletonList(j.imgUrl))
                .address(j.address).price(Store.price(j)).typeName(j.typeName).tags(new ArrayList<>())
                .isFavorite(user != null && SocialRoutes.isFavorite(s, user, j.id))
                .guide(s.guideMessage(s.accounts.get(j.guideId))).tabs(tabs).depositPercent(0.2f)
                .journeyType(JourneyType.fromValue(j.type)).destinationId(j.destinationId).build();
    }

    private static JourneyContentItem item(JourneyDetailItemType type, Message<?, ?> data) {
        return new JourneyContentItem(type, bytes(data));
    }
}

/*
 * The API server stand-in's answers (see ApiServer) for what guides manage: becoming a guide and
 * the guide's info, their journeys (content, prices, days, image texts), order itineraries and
 * itinerary templates, schedules and their receivers, team, cars, cities and airports, chat
 * settings. The forms that the app fills are ItineraryTemplates built here; what is saved through
 * them is kept per form and read back. Map search, a service that isn't rebuilt, gets the places
 * that the journeys name; a route is reckoned from the seeded places' positions.
 */
package apiserver;

import static apiserver.ApiServer.open;
import static apiserver.ApiServer.user;

import com.obririx.api.business.protobuf.AddAirportRequest;
import com.obririx.api.business.protobuf.AddCityRequest;
import com.obririx.api.business.protobuf.AddUserBgRequest;
import com.obririx.api.business.protobuf.AddressItem;
import com.obririx.api.business.protobuf.AddressListRequest;
import com.obririx.api.business.protobuf.AddressListResponse;
import com.obririx.api.business.protobuf.Airport;
import com.obririx.api.business.protobuf.AirportListRequest;
import com.obririx.api.business.protobuf.AirportListResponse;
import com.obririx.api.business.protobuf.AutoReplySetting;
import com.obririx.api.business.protobuf.CancelItineraryTemplateRequest;
import com.obririx.api.business.protobuf.Car;
import com.obririx.api.business.protobuf.CarListResponse;
import com.obririx.api.business.protobuf.CreateDayRequest;
import com.obririx.api.business.protobuf.CreateJourneyRequest;
import com.obririx.api.business.protobuf.CreateJourneyResponse;
import com.obririx.api.business.protobuf.CreateSchedulingRequest;
import com.obririx.api.business.protobuf.CreateSchedulingResponse;
import com.obririx.api.business.protobuf.DayScheduling;
import com.obririx.api.business.protobuf.DaySchedulingRequest;
import com.obririx.api.business.protobuf.DelTeamMemberRequest;
import com.obririx.api.business.protobuf.DeleteJourneyScheduleDayRequest;
import com.obririx.api.business.protobuf.DeleteSchedulingRequest;
import com.obririx.api.business.protobuf.DeleteUserBgRequest;
import com.obririx.api.business.protobuf.GetCarRequest;
import com.obririx.api.business.protobuf.GetItineraryDataRequest;
import com.obririx.api.business.protobuf.GetJourneyContentDataRequest;
import com.obririx.api.business.protobuf.GetJourneyImageTextIntroListRequest;
import com.obririx.api.business.protobuf.GetJourneyImageTextIntroListResponse;
import com.obririx.api.business.protobuf.GetSchedulingDataRequest;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.GuideCertificationRequest;
import com.obririx.api.business.protobuf.GuideInfo;
import com.obririx.api.business.protobuf.GuideInfoTemplateRequest;
import com.obririx.api.business.protobuf.GuideInfoTemplateResponse;
import com.obririx.api.business.protobuf.GuideInfoTypeResponse;
import com.obririx.api.business.protobuf.GuideJourney;
import com.obririx.api.business.protobuf.GuideJourneyCategory;
import com.obririx.api.business.protobuf.GuideJourneyListRequest;
import com.obririx.api.business.protobuf.GuideJourneyListResponse;
import com.obririx.api.business.protobuf.GuideRegisterType;
import com.obririx.api.business.protobuf.IdCertifyResultRequest;
import com.obririx.api.business.protobuf.IdCertifyResultResponse;
import com.obririx.api.business.protobuf.ItineraryData;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryDetailItem;
import com.obririx.api.business.protobuf.ItineraryDetailRequest;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.obririx.api.business.protobuf.ItineraryItemOption;
import com.obririx.api.business.protobuf.ItineraryItemType;
import com.obririx.api.business.protobuf.ItineraryListRequest;
import com.obririx.api.business.protobuf.ItineraryListResponse;
import com.obririx.api.business.protobuf.ItineraryPage;
import com.obririx.api.business.protobuf.ItinerarySection;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.JourneyContentResponse;
import com.obririx.api.business.protobuf.JourneyImageTextIntro;
import com.obririx.api.business.protobuf.JourneyPrice;
import com.obririx.api.business.protobuf.JourneyPriceListRequest;
import com.obririx.api.business.protobuf.JourneyPriceListResponse;
import com.obririx.api.business.protobuf.JourneySchedule;
import com.obririx.api.business.protobuf.JourneyScheduleDay;
import com.obririx.api.business.protobuf.JourneyScheduleDayListRequest;
import com.obririx.api.business.protobuf.JourneyScheduleDayListResponse;
import com.obririx.api.business.protobuf.JourneyScheduleListRequest;
import com.obririx.api.business.protobuf.JourneyScheduleListResponse;
import com.obririx.api.business.protobuf.JourneyState;
import com.obririx.api.business.protobuf.JourneyType;
import com.obririx.api.business.protobuf.MapAddressItem;
import com.obririx.api.business.protobuf.MapAddressListRequest;
import com.obririx.api.business.protobuf.MapAddressListResponse;
import com.obririx.api.business.protobuf.OrderItinerary;
import com.obririx.api.business.protobuf.OssTokenResponse;
import com.obririx.api.business.protobuf.PoiPlaceType;
import com.obririx.api.business.protobuf.PoiTrafficType;
import com.obririx.api.business.protobuf.Report;
import com.obririx.api.business.protobuf.SaveDaySchedulingRequest;
import com.obririx.api.business.protobuf.SaveItineraryRequest;
import com.obririx.api.business.protobuf.SaveJourneyContentRequest;
import com.obririx.api.business.protobuf.SaveJourneyContentResponse;
import com.obririx.api.business.protobuf.SaveScheduleReceptionRequest;
import com.obririx.api.business.protobuf.SaveSchedulingRequest;
import com.obririx.api.business.protobuf.ScheduleReceiver;
import com.obririx.api.business.protobuf.ScheduleReceiverListResponse;
import com.obririx.api.business.protobuf.ScheduleReceptionRequest;
import com.obririx.api.business.protobuf.ScheduleReceptionResponse;
import com.obririx.api.business.protobuf.Scheduling;
import com.obririx.api.business.protobuf.SchedulingData;
import com.obririx.api.business.protobuf.SchedulingListRequest;
import com.obririx.api.business.protobuf.SchedulingListResponse;
import com.obririx.api.business.protobuf.SchedulingRequest;
import com.obririx.api.business.protobuf.SchedulingTemplateRequest;
import com.obririx.api.business.protobuf.SchedulingTemplateResponse;
import com.obririx.api.business.protobuf.SetItineraryTemplateRequest;
import com.obririx.api.business.protobuf.TeamRole;
import com.obririx.api.business.protobuf.TeamMemberDetailRequest;
import com.obririx.api.business.protobuf.TeamMemberListResponse;
import com.obririx.api.business.protobuf.TemplateJourneyType;
import com.obririx.api.business.protobuf.TemplateJourneyTypeList;
import com.obririx.api.business.protobuf.TrafficInfo;
import com.obririx.api.business.protobuf.TrafficInfoRequest;
import com.obririx.api.business.protobuf.UpdateItineraryTemplateRequest;
import com.obririx.api.business.protobuf.UpdateItineraryTemplateResponse;
import com.obririx.api.business.protobuf.UpdateJourneyTemplateRequest;
import com.obririx.api.business.protobuf.UpdateJourneyTemplateResponse;
import com.obririx.api.business.protobuf.UserBgResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GuideRoutes {
    private GuideRoutes() {
    }

    // ---- the forms (ids of the templates and of their items) ----
    static final int JOURNEY_FORM = 1, GUIDE_FORM = 2, SCHEDULING_FORM = 3, ITINERARY_FORM = 4, CONTENT_FORM = 5, DAY_FORM = 6, FEE_FORM = 7, ONE_DAY_FORM = 8;
    /** The items that pick a car (the journey content and the schedule), that hold a schedule's days and that open its fees' page. */
    static final int CAR_ITEM = 7, DAYS_ITEM = 5, FEE_ITEM = 8;
    static final String VERSION = "1";

    private static ItineraryTemplate form(int id) {
        switch (id) {
            case JOURNEY_FORM:
            case ONE_DAY_FORM:
                // The journey's page: each row opens a part of the journey; its button puts it on sale. A one-day
                // journey's (当地玩法) 行程安排 lists its places at once (the app's day 0), the others' list its days.
                return next(template(id, "发布玩法", "玩法", action(11, "玩法内容", "journeyContentInput?templateId=" + CONTENT_FORM),
                        action(12, "价格", "journeyPriceManage?templateId=" + CONTENT_FORM), action(13, "图文介绍", "journeyImageTextList"),
                        action(14, "行程安排", (id == JOURNEY_FORM ? "journeyDay" : "journeySchedule") + "?templateId=" + DAY_FORM)),
                        "提交审核", null);
            case CONTENT_FORM:
                return next(template(id, "玩法内容", "基本信息", item(1, "名称", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, true),
                        item(2, "简介", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA, true),
                        item(3, "地址", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, true),
                        item(4, "价格", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, true).newBuilder().inputType("number").build(),
                        item(5, "价格单位", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, false),
                        action(6, "接送机场", "selectAirport"), action(CAR_ITEM, "车辆", "selectCar")), "保存", null);
            case DAY_FORM:
                return next(template(id, "行程安排", "地点", item(1, "地点", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, true)), "保存", null);
            case GUIDE_FORM:
                return submitted(template(id, "向导资料", "基本信息", item(1, "真实姓名", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, true),
                        item(2, "所在地", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, true),
                        item(3, "职业", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, false),
                        item(4, "自我介绍", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA, true),
                        item(5, "导游证", ItineraryItemType.ITINERARY_ITEM_TYPE_UPLOAD_IMG, false).newBuilder()
                                .actionUrl("inner://guideCertificate").build(),
                        item(6, "语言能力", ItineraryItemType.ITINERARY_ITEM_TYPE_ACTION, false).newBuilder()
                                .actionUrl("inner://language").build(),
                        item(7, "服务区域", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, false).newBuilder().actionUrl("inner://serviceArea").build(),
                        item(8, "营业执照", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, false).newBuilder().actionUrl("inner://businessLicense").build(),
                        item(9, "擅长", ItineraryItemType.ITINERARY_ITEM_TYPE_CHECKBOX, false).newBuilder().maxLength(2)
                                .itineraryItemOptions(Arrays.asList(new ItineraryItemOption("美食", "food", false),
                                        new ItineraryItemOption("购物", "shopping", false),
                                        new ItineraryItemOption("摄影", "photo", false))).build()));
            case SCHEDULING_FORM:
                // The page's next button saves it, then the schedule asks who receives the guests. The form
                // shows the days item as a row per day (each opens the day) and a button that adds one.
                return next(plus(template(id, "行程单", "行程", item(1, "行程名称", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, true),
                        item(2, "出发日期", ItineraryItemType.ITINERARY_ITEM_TYPE_DATE, true),
                        item(3, "天数", ItineraryItemType.ITINERARY_ITEM_TYPE_NUMBER, true),
                        item(4, "备注", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA, false), action(CAR_ITEM, "车辆", "selectCar"),
                        action(FEE_ITEM, "费用说明", "schedulingInput?templateId=" + FEE_FORM)),
                        "日程", item(DAYS_ITEM, "日程", ItineraryItemType.ITINERARY_ITEM_TYPE_TRAVEL_SCHEDULE, false)),
                        "下一步", "inner://schedulingReceiver");
            case FEE_FORM:
                // The schedule's fees, a page of its own (saved with the schedule) that the schedule's row opens.
                return next(template(id, "费用说明", "费用", item(21, "费用包含", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA, true),
                        item(22, "费用不含", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA, false)), "保存", null);
            case ITINERARY_FORM:
                return next(template(id, "订单行程", "行程", item(1, "集合时间", ItineraryItemType.ITINERARY_ITEM_TYPE_DATETIME, true),
                        item(2, "集合地点", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT, true),
                        item(3, "行程安排", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA, true),
                        item(4, "注意事项", ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA, false)), "保存", null);
            default:
                return null;
        }
    }

    private static ItineraryItem item(int id, String title, ItineraryItemType type, boolean notNull) {
        return new ItineraryItem.Builder().id(id).title(title).itineraryItemType(type).notNull(notNull)
                .placeholder("请填写" + title).build();
    }

    private static ItineraryTemplate template(int id, String name, String section, ItineraryItem... items) {
        return new ItineraryTemplate(id, name, Collections.singletonList(new ItineraryPage.Builder().title(name)
                .itinerarySections(Collections.singletonList(new ItinerarySection(section, Arrays.asList(items)))).build()));
    }

    private static ItineraryItem action(int id, String title, String action) {
        return item(id, title, ItineraryItemType.ITINERARY_ITEM_TYPE_ACTION, false).newBuilder().actionUrl("inner://" + action).build();
    }

    /** The form whose page has the next button's text and the action after its save. */
    private static ItineraryTemplate next(ItineraryTemplate t, String tips, String action) {
        return t.newBuilder().itineraryPages(Collections.singletonList(t.itineraryPages.get(0).newBuilder()
                .nextPageTips(tips).actionUrl(action).build())).build();
    }

    /** The form with one more section on its page. */
    private static ItineraryTemplate plus(ItineraryTemplate t, String section, ItineraryItem... items) {
        ItineraryPage page = t.itineraryPages.get(0);
        List<ItinerarySection> sections = new ArrayList<>(page.itinerarySections);
        sections.add(new ItinerarySection(section, Arrays.asList(items)));
        return t.newBuilder().itineraryPages(Collections.singletonList(page.newBuilder().itinerarySections(sections).build())).build();
    }

    private static ItineraryTemplate needForm(Integer id) throws ApiServer.ApiError {
        ItineraryTemplate t = id == null ? null : form(id);
        if (t == null) throw ApiServer.notFound("模板");
        return t;
    }

    /** What has been saved through the forms, per form key. */
    private static final Map<String, Map<Integer, ItineraryDataItem>> saved = new HashMap<>();

    private static List<ItineraryDataItem> read(String key) {
        Map<Integer, ItineraryDataItem> m = saved.get(key);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.values());
    }

    private static void save(String key, List<ItineraryDataItem> items) {
        Map<Integer, ItineraryDataItem> m = saved.computeIfAbsent(key, k -> new LinkedHashMap<>());
        for (ItineraryDataItem i : items) {
            m.put(i.id, i);
        }
    }

    private static String value(String key, int id) {
        Map<Integer, ItineraryDataItem> m = saved.get(key);
        ItineraryDataItem i = m == null ? null : m.get(id);
        return i == null || i.value == null ? "" : i.value;
    }

    private static ItineraryDataItem data(int id, String value) {
        return new ItineraryDataItem(id, value, value, false);
    }

    // ---- other state of this part ----
    static final class Schedule {
        int id, templateId = SCHEDULING_FORM;
        long guideId, updateTime;
        Long receiverId;
        String remark;
        Map<Integer, DayScheduling> days = new LinkedHashMap<>();
    }

    static final class TemplateRec {
        int id;
        long guideId;
        boolean isDefault;
        /** The order whose itinerary this is; null for a template saved without an order. */
        String orderNo;
    }

    private static final Map<Long, List<JourneyImageTextIntro>> imageTexts = new HashMap<>();
    private static final Map<Long, List<String>> backgrounds = new HashMap<>();
    private static final Map<Long, AutoReplySetting> autoReplies = new HashMap<>();
    private static final Map<Long, List<Long>> teams = new HashMap<>();
    /** A team member's album and identity photo, as last saved. */
    private static final Map<Long, List<String>> memberAlbums = new HashMap<>();
    private static final Map<Long, String> memberIdImages = new HashMap<>();
    private static final Map<Integer, Car> cars = new LinkedHashMap<>();
    private static final Map<Integer, Long> carOwners = new HashMap<>();
    private static final List<Schedule> schedules = new ArrayList<>();
    private static final List<ScheduleReceiver> receivers = new ArrayList<>();
    private static final Map<Long, Long> receiverOwners = new HashMap<>();
    private static final List<TemplateRec> itineraryTemplates = new ArrayList<>();
    private static final List<Airport> airports = new ArrayList<>();

    static void register() {
        final Store s = ApiServer.store;
        for (Map<?, ?> m : Arrays.asList(saved, imageTexts, backgrounds, autoReplies, teams, memberAlbums, memberIdImages, cars, carOwners, receiverOwners)) {
            m.clear();
        }
        schedules.clear();
        receivers.clear();
        itineraryTemplates.clear();
        airports.clear();

        // ---- becoming a guide, the guide's info ----
        user("/app/guide/getGuideType", null, c -> new GuideInfoTypeResponse(Arrays.asList(
                new GuideRegisterType(1, "当地向导", "带游客游览所在城市", GUIDE_FORM),
                new GuideRegisterType(2, "专业导游", "持证导游", GUIDE_FORM))));
        user("/app/guide/becomeGuide", GuideRegisterType.ADAPTER, c -> {
            Store.Account me = c.me();
            if (!me.isGuide()) {
                me.guide = new Store.GuideInfo();
                me.guide.job = c.req == null || c.req.name == null ? "" : c.req.name;
                me.role = "ROLE_GUIDE";
            }
            return null;
        });
        user("/app/guide/getGuideInfoTemplate", GuideInfoTemplateRequest.ADAPTER,
                c -> new GuideInfoTemplateResponse(form(GUIDE_FORM), VERSION));
        user("/app/guide/getGuideInfoData", GuideInfoTemplateRequest.ADAPTER,
                c -> new GuideInfo(GUIDE_FORM, guideData(c.me())));
        user("/app/guide/saveGuideInfo", GuideInfo.ADAPTER, c -> {
            Store.Account me = c.me();
            save("guide:" + me.id, c.need().dataItemList);
            String key = "guide:" + me.id;
            if (!value(key, 1).isEmpty()) me.realName = value(key, 1);
            if (me.isGuide()) {
                if (!value(key, 2).isEmpty()) me.guide.address = value(key, 2);
                if (!value(key, 3).isEmpty()) me.guide.job = value(key, 3);
            }
            if (!value(key, 4).isEmpty()) me.introduction = value(key, 4);
            return null;
        });
        user("/app/guide/submitGuideInfo", null, c -> {
            for (ItineraryItem i : form(GUIDE_FORM).itineraryPages.get(0).itinerarySections.get(0).itineraryItems) {
                if (i.notNull && value("guide:" + c.me().id, i.id).isEmpty() && guideValue(c.me(), i.id).isEmpty()) {
                    throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请填写" + i.title);
                }
            }
            return null;
        });
        // Identity checks go to an outside service that isn't rebuilt: it never certifies.
        user("/app/guide/idCertify", GuideCertificationRequest.ADAPTER, c -> {
            throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "实名认证服务不可用");
        });
        user("/app/guide/idCertify/query", IdCertifyResultRequest.ADAPTER, c -> new IdCertifyResultResponse(false));
        user("/app/guide/changeCertificationStatus", null, c -> {
            throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "实名认证服务不可用");
        });
        user("/app/guide/userBgImgList", null, c -> new UserBgResponse(backgrounds.getOrDefault(c.me().id, new ArrayList<>())));
        user("/app/guide/addUserBgImg", AddUserBgRequest.ADAPTER, c -> {
            backgrounds.computeIfAbsent(c.me().id, k -> new ArrayList<>()).add(c.need().url);
            return null;
        });
        user("/app/guide/deleteUserBgImg", DeleteUserBgRequest.ADAPTER, c -> {
            backgrounds.getOrDefault(c.me().id, new ArrayList<>()).removeAll(c.need().urls);
            return null;
        });
        user("/app/chat/getAutoReply", null, c -> autoReplies.getOrDefault(c.me().id, new AutoReplySetting(false, "")));
        user("/app/chat/setAutoReply", AutoReplySetting.ADAPTER, c -> {
            autoReplies.put(c.me().id, c.need());
            return null;
        });
        open("/app/report", Report.ADAPTER, c -> null);
        open("/app/chat/report", Report.ADAPTER, c -> null);
        user("/app/user/osstoken", null, c -> new OssTokenResponse(Store.now() + 3600, "local", "local", "local"));

        // ---- the guide's journeys ----
        user("/app/journey/manage/journeyTypeList", null, c -> {
            List<TemplateJourneyType> types = new ArrayList<>();
            for (JourneyType t : JourneyType.values()) {
                types.add(new TemplateJourneyType(t, pageForm(t), typeName(t), null));
            }
            return new TemplateJourneyTypeList(types);
        });
        user("/app/journey/createJourney", CreateJourneyRequest.ADAPTER, c -> {
            Store.Account me = guide(c);
            Store.JourneyRec j = new Store.JourneyRec();
            j.id = s.newId();
            j.guideId = me.id;
            j.destinationId = me.guide.destinationId;
            j.type = c.need().journeyType.getValue();
            j.typeName = typeName(c.req.journeyType);
            j.name = "";
            j.address = me.guide.address;
            j.summary = "";
            j.state = JourneyState.JOURNEY_STATE_COMPLETING;
            j.templateId = pageForm(c.req.journeyType);
            s.journeys.put(j.id, j);
            return new CreateJourneyResponse(j.id);
        });
        user("/app/journey/manage/guideJourneyList", GuideJourneyListRequest.ADAPTER, c -> {
            Store.Account me = guide(c);
            List<GuideJourney> found = new ArrayList<>();
            for (Store.JourneyRec j : s.journeys.values()) {
                if (j.guideId == me.id && inCategory(j.state, c.need().category)) {
                    found.add(new GuideJourney(j.id, j.name, j.imgUrl, j.typeName + " · " + Store.price(j), j.state, j.templateId));
                }
            }
            return new GuideJourneyListResponse(Store.page(found, c.req.pageNo, c.req.pageSize, 10),
                    Store.hasNext(found, c.req.pageNo, c.req.pageSize, 10), c.req.pageNo);
        });
        user("/app/journey/manage/changeState", GuideJourney.ADAPTER, c -> {
            Store.JourneyRec j = own(s, c, c.need().id);
            JourneyState to = c.req.journeyState;
            if (to == JourneyState.JOURNEY_STATE_REVIEWING) {
                // The stand-in's review: a journey with a name and a price is published, else rejected.
                j.state = j.name.isEmpty() || j.price <= 0 ? JourneyState.JOURNEY_STATE_REJECT : JourneyState.JOURNEY_STATE_PUBLISH;
            } else if (to == JourneyState.JOURNEY_STATE_OFFLINE && j.state == JourneyState.JOURNEY_STATE_PUBLISH) {
                j.state = to;
            } else {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "不能把玩法从" + j.state + "改为" + to);
            }
            return null;
        });
        user("/app/journey/manage/deleteJourney", GuideJourney.ADAPTER, c -> {
            s.journeys.remove(own(s, c, c.need().id).id);
            return null;
        });
        user("/app/journey/updateJourneyTemplate", UpdateJourneyTemplateRequest.ADAPTER,
                c -> new UpdateJourneyTemplateResponse(VERSION, needForm(c.need().templateId)));
        user("/app/journey/getJourneyContentData", GetJourneyContentDataRequest.ADAPTER, c -> {
            Store.JourneyRec j = own(s, c, c.need().journeyId);
            int form = c.req.templateId == null ? CONTENT_FORM : c.req.templateId;
            List<ItineraryDataItem> items;
            if (form == JOURNEY_FORM || form == ONE_DAY_FORM) {
                // the journey's page shows what each of its parts holds
                items = Arrays.asList(data(11, j.name), data(12, j.price > 0 ? Store.price(j) : ""),
                        data(13, imageTexts.getOrDefault(j.id, new ArrayList<>()).size() + "条"), data(14, form == JOURNEY_FORM
                                ? j.days.size() + "天" : (j.days.isEmpty() ? 0 : j.days.get(0).size()) + "个地点"));
            } else if (form == DAY_FORM) {
                // the place of the day that the schedule's id (sent as the price's) names
                int[] at = place(j.days, j.id, c.req.priceId == null ? 0 : c.req.priceId);
                items = at != null ? Collections.singletonList(data(1, j.days.get(at[0]).get(at[1]))) : new ArrayList<>();
            } else {
                items = new ArrayList<>(Arrays.asList(data(1, j.name), data(2, j.summary), data(3, j.address),
                        data(4, j.price > 0 ? String.valueOf(Math.round(j.price)) : ""), data(5, j.unit)));
                items.addAll(read("journey:" + j.id)); // the items kept only in the form (the airport, the car)
            }
            return new JourneyContentResponse(j.id, c.req.priceId, form, items);
        });
        user("/app/journey/saveJourneyContent", SaveJourneyContentRequest.ADAPTER, c -> {
            Store.JourneyRec j = own(s, c, c.need().journeyId);
            if (c.req.templateId != null && c.req.templateId == DAY_FORM) {
                // a place of the day: the schedule's id names the one that it replaces
                String place = c.req.itineraryDataItems.isEmpty() ? "" : c.req.itineraryDataItems.get(0).value;
                int id = c.req.scheduleId == null ? 0 : c.req.scheduleId, d = c.req.dayId == null ? 0 : c.req.dayId;
                if (place == null || place.trim().isEmpty()) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请填写地点");
                if (id > 0) {
                    int[] at = place(j.days, j.id, id);
                    if (at == null) throw ApiServer.notFound("日程");
                    j.days.get(at[0]).set(at[1], place.trim());
                    return new SaveJourneyContentResponse(j.id);
                }
                if (d == 0 && j.days.isEmpty()) j.days.add(new ArrayList<>()); // a one-day journey's places (day 0) are its first day's
                if (d == 0) d = 1;
                if (d > j.days.size()) throw ApiServer.notFound("日程");
                j.days.get(d - 1).add(place.trim());
                return new SaveJourneyContentResponse(j.id);
            }
            for (ItineraryDataItem i : c.req.itineraryDataItems) {
                String v = i.value == null ? "" : i.value.trim();
                switch (i.id == null ? 0 : i.id) {
                    case 1: j.name = v; break;
                    case 2: j.summary = v; break;
                    case 3: j.address = v; break;
                    case 4:
                        try {
                            j.price = v.isEmpty() ? 0 : Float.parseFloat(v);
                        } catch (NumberFormatException e) {
                            throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "价格不是数字: " + v);
                        }
                        break;
                    case 5: if (!v.isEmpty()) j.unit = v; break;
                    default: save("journey:" + j.id, named(Collections.singletonList(i))); break;
                }
            }
            if (j.state == JourneyState.JOURNEY_STATE_COMPLETING && !j.name.isEmpty() && j.price > 0) {
                j.state = JourneyState.JOURNEY_STATE_COMPLETE;
            }
            return new SaveJourneyContentResponse(j.id);
        });
        user("/app/journey/priceList", JourneyPriceListRequest.ADAPTER, c -> {
            Store.JourneyRec j = own(s, c, c.need().journeyId);
            List<JourneyPrice> prices = new ArrayList<>();
            if (j.price > 0) prices.add(new JourneyPrice(1, j.price, j.unit, j.name, j.summary, CONTENT_FORM));
            return new JourneyPriceListResponse(prices, CONTENT_FORM);
        });
        user("/app/journey/manage/deletePrice", JourneyPrice.ADAPTER, c -> {
            for (Store.JourneyRec j : s.journeys.values()) {
                if (j.guideId == c.me().id && j.name.equals(c.need().name) && j.price == c.req.price) {
                    j.price = 0;
                    return null;
                }
            }
            throw ApiServer.notFound("价格");
        });
        user("/app/journey/manage/getJourneyImageTextIntroList", GetJourneyImageTextIntroListRequest.ADAPTER, c -> {
            own(s, c, c.need().journeyId);
            return new GetJourneyImageTextIntroListResponse(imageTexts.getOrDefault(c.req.journeyId, new ArrayList<>()));
        });
        user("/app/journey/manage/saveJourneyImageTextIntro", JourneyImageTextIntro.ADAPTER, c -> {
            own(s, c, c.need().journeyId);
            List<JourneyImageTextIntro> list = imageTexts.computeIfAbsent(c.req.journeyId, k -> new ArrayList<>());
            JourneyImageTextIntro kept = c.req.itemId == null || c.req.itemId == 0
                    ? c.req.newBuilder().itemId((int) s.newId()).build() : c.req;
            list.removeIf(i -> i.itemId.equals(kept.itemId));
            list.add(kept);
            return kept;
        });
        user("/app/journey/manage/delJourneyImageTextIntro", JourneyImageTextIntro.ADAPTER, c -> {
            own(s, c, c.need().journeyId);
            imageTexts.getOrDefault(c.req.journeyId, new ArrayList<>()).removeIf(i -> i.itemId.equals(c.req.itemId));
            return null;
        });
        user("/app/journey/manage/dayList", JourneyScheduleDayListRequest.ADAPTER, c -> {
            Store.JourneyRec j = own(s, c, c.need().journeyId);
            List<JourneyScheduleDay> days = new ArrayList<>();
            for (int d = 0; d < j.days.size(); d++) {
                days.add(new JourneyScheduleDay("第" + (d + 1) + "天", String.join("、", j.days.get(d)), d + 1));
            }
            return new JourneyScheduleDayListResponse(days);
        });
        user("/app/journey/manage/createDay", CreateDayRequest.ADAPTER, c -> {
            Store.JourneyRec j = own(s, c, c.need().journeyId);
            j.days.add(new ArrayList<>());
            return new JourneyScheduleDay("第" + j.days.size() + "天", "", j.days.size());
        });
        user("/app/journey/manage/deleteDay", DeleteJourneyScheduleDayRequest.ADAPTER, c -> {
            Store.JourneyRec j = own(s, c, c.need().journeyId);
            int d = c.req.dayId == null ? 0 : c.req.dayId;
            if (d < 1 || d > j.days.size()) throw ApiServer.notFound("日程");
            j.days.remove(d - 1);
            return null;
        });
        user("/app/journey/manage/scheduleList", JourneyScheduleListRequest.ADAPTER, c -> {
            Store.JourneyRec j = own(s, c, c.need().journeyId);
            int d = c.req.dayId == null || c.req.dayId == 0 ? 1 : c.req.dayId; // day 0: a one-day journey's places
            List<JourneySchedule> list = new ArrayList<>();
            if (d >= 1 && d <= j.days.size()) {
                List<String> places = j.days.get(d - 1);
                for (int i = 0; i < places.size(); i++) {
                    list.add(new JourneySchedule(journeyScheduleId(j.id, d, i), places.get(i), null, DAY_FORM));
                }
            }
            return new JourneyScheduleListResponse(list);
        });
        user("/app/journey/manage/deleteSchedule", JourneySchedule.ADAPTER, c -> {
            int id = c.need().id == null ? 0 : c.req.id;
            List<List<String>> days = own(s, c, (long) id / 10000).days;
            int[] at = place(days, id / 10000, id);
            if (at == null) throw ApiServer.notFound("行程安排");
            days.get(at[0]).remove(at[1]);
            return null;
        });

        // ---- order itineraries and the guide's itinerary templates ----
        user("/app/itinerary/updateItineraryTemplate", UpdateItineraryTemplateRequest.ADAPTER,
                c -> new UpdateItineraryTemplateResponse(VERSION, Collections.singletonList(form(ITINERARY_FORM))));
        user("/app/itinerary/saveItinerary", SaveItineraryRequest.ADAPTER, c -> {
            SaveItineraryRequest r = c.need();
            if (r.orderNo == null || r.orderNo.isEmpty()) {
                TemplateRec t = new TemplateRec();
                t.id = (int) s.newId();
                t.guideId = guide(c).id;
                itineraryTemplates.add(t);
                save("template:" + t.id, r.itineraryDataItems);
            } else {
                OrderRoutes.OrderRec o = OrderRoutes.order(s, r.orderNo);
                if (o.guideId != c.me().id) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "只有向导可以填写行程");
                save("order:" + o.orderNo, r.itineraryDataItems);
                o.itineraryFilled = true;
                orderItinerary(o);
            }
            return null;
        });
        user("/app/itinerary/getItineraryData", GetItineraryDataRequest.ADAPTER,
                c -> new ItineraryData(ITINERARY_FORM, read(key(ownTemplate(c, c.need().id)))));
        user("/app/itinerary/detail", ItineraryDetailRequest.ADAPTER, c -> {
            OrderRoutes.OrderRec o = OrderRoutes.order(s, c.need().orderNo);
            if (o.guideId != c.me().id && o.userId != c.me().id) throw ApiServer.notFound("订单");
            TemplateRec t = orderItinerary(o);
            return itinerary(t.id, key(t), o.guideId, t.isDefault, o.guideId == c.me().id);
        });
        user("/app/itinerary/list", ItineraryListRequest.ADAPTER, c -> {
            List<OrderItinerary> list = new ArrayList<>();
            for (TemplateRec t : itineraryTemplates) {
                // An order's itinerary is listed once the guide has set it as a template.
                if (t.guideId == c.me().id && (t.orderNo == null || t.isDefault)) list.add(itinerary(t.id, key(t), t.guideId, t.isDefault, true));
            }
            return new ItineraryListResponse(list.isEmpty() ? list : Store.page(list, c.need().pageNo, c.req.pageSize, 10),
                    Store.hasNext(list, c.req == null ? 1 : c.req.pageNo, c.req == null ? 10 : c.req.pageSize, 10),
                    c.req == null ? 1 : c.req.pageNo);
        });
        user("/app/itinerary/setTemplate", SetItineraryTemplateRequest.ADAPTER, c -> {
            ownTemplate(c, c.need().id).isDefault = true;
            return null;
        });
        user("/app/itinerary/cancelTemplate", CancelItineraryTemplateRequest.ADAPTER, c -> {
            ownTemplate(c, c.need().id).isDefault = false;
            return null;
        });

        // ---- schedules ----
        user("/app/travel/itinerary/schedulingTemplate", SchedulingTemplateRequest.ADAPTER,
                c -> new SchedulingTemplateResponse(form(c.req != null && c.req.templateId != null && c.req.templateId == FEE_FORM ? FEE_FORM : SCHEDULING_FORM), VERSION));
        user("/app/travel/itinerary/createScheduling", CreateSchedulingRequest.ADAPTER, c -> {
            Schedule sc = new Schedule();
            sc.id = (int) s.newId();
            sc.guideId = guide(c).id;
            sc.updateTime = Store.now();
            if (c.req != null && c.req.schedulingId != null && c.req.schedulingId != 0) {
                // A copy of one of the guide's schedules (the list's "编辑已有行程单").
                Schedule from = schedule(c, c.req.schedulingId);
                save("scheduling:" + sc.id, read("scheduling:" + from.id));
                sc.days.putAll(from.days);
                sc.receiverId = from.receiverId;
                sc.remark = from.remark;
            }
            schedules.add(0, sc);
            return new CreateSchedulingResponse(sc.id, sc.templateId);
        });
        user("/app/travel/itinerary/saveScheduling", SaveSchedulingRequest.ADAPTER, c -> {
            Schedule sc = schedule(c, c.need().schedulingId);
            save("scheduling:" + sc.id, named(c.req.itineraryDataItems));
            sc.updateTime = Store.now();
            return null;
        });
        user("/app/travel/itinerary/getSchedulingData", GetSchedulingDataRequest.ADAPTER, c -> {
            Schedule sc = schedule(c, c.need().schedulingId);
            // The days item holds the saved days, each its cities and places as the form's rows show them.
            List<Map<String, String>> days = new ArrayList<>();
            for (int d : new java.util.TreeSet<>(sc.days.keySet())) {
                List<String> cities = new ArrayList<>(), places = new ArrayList<>();
                for (com.obririx.api.business.protobuf.Destination city : sc.days.get(d).destinations) cities.add(city.nameCn);
                for (com.obririx.api.business.protobuf.SchedulingItem i : sc.days.get(d).schedulingItems) {
                    try {
                        if (i.schedulingItemType == com.obririx.api.business.protobuf.SchedulingItemType.SCHEDULING_ITEM_TYPE_PLACE) {
                            places.add(MapAddressItem.ADAPTER.decode(i.itemData).name);
                        }
                    } catch (java.io.IOException e) {
                        throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "日程的地点无法读取");
                    }
                }
                Map<String, String> day = new LinkedHashMap<>();
                day.put("citys", String.join("、", cities));
                day.put("pois", String.join("、", places));
                days.add(day);
            }
            List<ItineraryDataItem> items = read("scheduling:" + sc.id);
            items.removeIf(i -> i.id == null || i.id == 0 || i.id == DAYS_ITEM || i.id == FEE_ITEM); // the form's own day rows; the fees' row tells if they are filled
            if (!value("scheduling:" + sc.id, 21).isEmpty()) items.add(new ItineraryDataItem(FEE_ITEM, "1", "已完成", false));
            if (!days.isEmpty()) items.add(data(DAYS_ITEM, new com.google.gson.Gson().toJson(days)));
            return new SchedulingData(sc.templateId, sc.id, items);
        });
        user("/app/travel/itinerary/getSchedulingList", SchedulingListRequest.ADAPTER, c -> {
            List<Scheduling> list = new ArrayList<>();
            for (Schedule sc : schedules) {
                if (sc.guideId == c.me().id) list.add(scheduling(sc));
            }
            Integer pageNo = c.req == null ? 1 : c.req.pageNo, pageSize = c.req == null ? 10 : c.req.pageSize;
            return new SchedulingListResponse(Store.page(list, pageNo, pageSize, 10), pageNo, Store.hasNext(list, pageNo, pageSize, 10));
        });
        user("/app/travel/itinerary/getScheduling", SchedulingRequest.ADAPTER, c -> scheduling(schedule(c, c.need().schedulingId)));
        user("/app/travel/itinerary/deleteScheduling", DeleteSchedulingRequest.ADAPTER, c -> {
            schedules.remove(schedule(c, c.need().itineraryId));
            return null;
        });
        user("/app/travel/itinerary/saveDayScheduling", SaveDaySchedulingRequest.ADAPTER, c -> {
            Schedule sc = schedule(c, c.need().schedulingId);
            sc.days.put(c.req.dayScheduling.dayNo, c.req.dayScheduling);
            sc.updateTime = Store.now();
            return null;
        });
        user("/app/travel/itinerary/getSchedulingItem", DaySchedulingRequest.ADAPTER, c -> {
            Schedule sc = schedule(c, c.need().itineraryId);
            DayScheduling day = sc.days.get(c.req.dayNo);
            return day != null ? day : new DayScheduling(c.req.dayNo, new ArrayList<>(), new ArrayList<>());
        });
        user("/app/travel/itinerary/deleteDayScheduling", DaySchedulingRequest.ADAPTER, c -> {
            // The app sends the schedule's id in dayNo and the day in itineraryId.
            Schedule sc = schedule(c, c.need().dayNo);
            if (sc.days.remove(c.req.itineraryId) == null) throw ApiServer.notFound("日程");
            return null;
        });
        user("/app/travel/itinerary/getReceiverInfoList", null, c -> {
            List<ScheduleReceiver> mine = new ArrayList<>();
            for (ScheduleReceiver r : receivers) {
                if (receiverOwners.get(r.id) == c.me().id) mine.add(r);
            }
            return new ScheduleReceiverListResponse(mine);
        });
        user("/app/travel/itinerary/addReceiver", ScheduleReceiver.ADAPTER, c -> {
            if (c.need().receiverName == null || c.req.receiverName.isEmpty()) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请填写接待人姓名");
            }
            ScheduleReceiver r = c.req.newBuilder().id(s.newId()).build();
            receivers.add(r);
            receiverOwners.put(r.id, c.me().id);
            return r;
        });
        user("/app/travel/itinerary/getReceiverInfo", ScheduleReceptionRequest.ADAPTER, c -> {
            Schedule sc = schedule(c, c.need().scheduleId);
            ScheduleReceiver r = null;
            for (ScheduleReceiver o : receivers) {
                if (o.id.equals(sc.receiverId)) r = o;
            }
            return new ScheduleReceptionResponse(r, sc.remark);
        });
        user("/app/travel/itinerary/saveReceiverInfo", SaveScheduleReceptionRequest.ADAPTER, c -> {
            Schedule sc = schedule(c, c.need().schedulingId);
            sc.receiverId = c.req.receiverId;
            sc.remark = c.req.remark;
            return null;
        });

        // ---- team and cars ----
        user("/app/guideTeam/teamMemberList", null, c -> {
            List<Guide> members = new ArrayList<>();
            for (Long id : teams.getOrDefault(guide(c).id, new ArrayList<>())) {
                members.add(member(s, s.accounts.get(id)));
            }
            return new TeamMemberListResponse(members);
        });
        user("/app/guideTeam/teamMemberDetail", TeamMemberDetailRequest.ADAPTER, c -> member(s, teamMember(s, c, c.need().memberId)));
        user("/app/guideTeam/saveTeamMember", Guide.ADAPTER, c -> {
            Store.Account leader = guide(c);
            Guide g = c.need();
            Store.Account m;
            if (g.id != null && g.id != 0) {
                m = teamMember(s, c, g.id);
            } else {
                m = new Store.Account();
                m.id = s.newId();
                m.guide = new Store.GuideInfo();
                m.guide.destinationId = leader.guide.destinationId;
                m.role = "ROLE_GUIDE";
                s.accounts.put(m.id, m);
                teams.computeIfAbsent(leader.id, k -> new ArrayList<>()).add(m.id);
            }
            if (g.name != null) m.nickname = g.name;
            if (m.nickname == null || m.nickname.isEmpty()) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请填写成员姓名");
            if (g.avatar != null) m.avatar = g.avatar;
            if (g.intro != null) m.introduction = g.intro;
            if (g.address != null) m.guide.address = g.address;
            if (g.job != null) m.guide.job = g.job;
            memberAlbums.put(m.id, g.bgImgs);
            if (g.memberIdImage != null) memberIdImages.put(m.id, g.memberIdImage);
            return member(s, m);
        });
        user("/app/guideTeam/delTeamMember", DelTeamMemberRequest.ADAPTER, c -> {
            Store.Account m = teamMember(s, c, c.need().teamMemberId);
            teams.get(c.me().id).remove(m.id);
            return null;
        });
        user("/app/car/list", null, c -> {
            List<Car> mine = new ArrayList<>();
            for (Car car : cars.values()) {
                if (carOwners.get(car.id) == c.me().id) mine.add(car);
            }
            return new CarListResponse(mine);
        });
        user("/app/car/get", GetCarRequest.ADAPTER, c -> car(c, c.need().id));
        user("/app/car/save", Car.ADAPTER, c -> {
            Car car = c.need();
            if (car.model == null || car.model.isEmpty()) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请填写车型");
            if (car.id != null && car.id != 0) {
                car(c, car.id);
            } else {
                car = car.newBuilder().id((int) s.newId()).build();
                carOwners.put(car.id, c.me().id);
            }
            cars.put(car.id, car);
            return car;
        });

        // ---- cities, airports, places ----
        user("/app/destination/addCity", AddCityRequest.ADAPTER, c -> {
            AddCityRequest r = c.need();
            Store.Place country = r.countryId == null ? null : s.places.get(r.countryId);
            if (country == null || country.parent != null) throw ApiServer.notFound("国家");
            if (r.cityCnName == null || r.cityCnName.isEmpty()) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请填写城市名");
            Store.Place city = new Store.Place();
            city.id = s.newId();
            city.nameCn = r.cityCnName;
            city.nameEn = r.cityEnName == null ? "" : r.cityEnName;
            city.parent = country;
            city.continent = country.continent;
            country.cities.add(city);
            s.places.put(city.id, city);
            return s.destination(city, false);
        });
        open("/app/airport/list", AirportListRequest.ADAPTER, c -> {
            List<Airport> found = new ArrayList<>();
            for (Airport a : airports) {
                if (c.req == null || c.req.cityId == null || c.req.cityId == 0 || c.req.cityId.equals(a.cityId)) found.add(a);
            }
            return new AirportListResponse(found);
        });
        user("/app/destination/addAirport", AddAirportRequest.ADAPTER, c -> {
            if (c.need().airportName == null || c.req.airportName.isEmpty()) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请填写机场名");
            }
            if (c.req.cityId == null || !s.places.containsKey(c.req.cityId)) throw ApiServer.notFound("城市");
            Airport a = new Airport((int) s.newId(), c.req.airportName, "", null, c.req.cityId);
            airports.add(a);
            return a;
        });
        open("/app/poi/place/googleSearch", MapAddressListRequest.ADAPTER, c -> {
            String k = c.need().keyWord == null ? "" : c.req.keyWord.trim();
            List<MapAddressItem> found = new ArrayList<>();
            // The places known here are the journeys' sights: a search for another kind finds none.
            boolean sights = c.req.placeType == null || c.req.placeType == PoiPlaceType.PLACE_TYPE_ALL
                    || c.req.placeType == PoiPlaceType.PLACE_TYPE_FEATURE_SPOT;
            for (Store.JourneyRec j : sights ? s.journeys.values() : new ArrayList<Store.JourneyRec>()) {
                if (!s.within(j.destinationId, c.req.cityId)) continue;
                for (List<String> day : j.days) {
                    for (String place : day) {
                        boolean dup = false;
                        for (MapAddressItem m : found) dup |= m.name.equals(place);
                        if (!dup && (k.isEmpty() || place.contains(k))) {
                            found.add(new MapAddressItem(place, j.address, "place:" + place, PoiPlaceType.PLACE_TYPE_FEATURE_SPOT));
                        }
                    }
                }
            }
            return new MapAddressListResponse(null, found);
        });
        open("/app/poi/place/around/v2", AddressListRequest.ADAPTER, c -> {
            AddressListRequest r = c.need();
            double lon = r.longitude == null ? 0 : r.longitude, lat = r.latitude == null ? 0 : r.latitude;
            // The places within about 20 km, nearest first.
            List<Store.PoiRec> near = new ArrayList<>();
            for (Store.PoiRec p : s.pois) {
                if (Math.hypot((p.longitude - lon) * Math.cos(Math.toRadians(lat)), p.latitude - lat) < 0.18) near.add(p);
            }
            near.sort(java.util.Comparator.comparingDouble(p -> Math.hypot(p.longitude - lon, p.latitude - lat)));
            List<AddressItem> items = new ArrayList<>();
            for (Store.PoiRec p : Store.page(near, r.page, r.offset, 20)) {
                items.add(new AddressItem(p.name, p.detailAddress, p.city, "poi:" + p.name));
            }
            return new AddressListResponse(items, Store.hasNext(near, r.page, r.offset, 20), r.page);
        });
        open("/app/poi/place/trafficDetail", TrafficInfoRequest.ADAPTER, c -> {
            // The route between two places: their distance on the globe (from the seeded places'
            // positions; a place id is "place:" or "poi:" and its name), a third longer by road,
            // at the speed of the traffic type.
            TrafficInfoRequest r = c.need();
            Store.PoiRec from = null, to = null;
            for (Store.PoiRec p : s.pois) {
                if (r.originPlaceId != null && r.originPlaceId.endsWith(":" + p.name)) from = p;
                if (r.destinationPlaceId != null && r.destinationPlaceId.endsWith(":" + p.name)) to = p;
            }
            if (from == null || to == null) throw ApiServer.notFound("地点的位置");
            PoiTrafficType type = r.trafficType == null ? PoiTrafficType.TYPE_DRIVING : r.trafficType;
            double lat1 = Math.toRadians(from.latitude), lat2 = Math.toRadians(to.latitude);
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                    * Math.pow(Math.sin(Math.toRadians(to.longitude - from.longitude) / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(h)) * 1.3;
            double kmPerHour = type == PoiTrafficType.TYPE_WALKING ? 5 : type == PoiTrafficType.TYPE_BICYCLING ? 15
                    : type == PoiTrafficType.TYPE_TRANSIT ? 25 : 35;
            return new TrafficInfo(r.originPlaceId, r.destinationPlaceId, type,
                    String.format("%.1f公里", km), "约" + Math.max(1, Math.round(km / kmPerHour * 60)) + "分钟");
        });
    }

    private static String typeName(JourneyType t) {
        switch (t) {
            case JOURNEY_TYPE_LONG: return "长线游";
            case JOURNEY_TYPE_LOCAL: return "当地玩法";
            case JOURNEY_TYPE_GUIDE: return "向导服务";
            case JOURNEY_TYPE_TRAFFIC: return "接送机";
            default: return "一日游";
        }
    }

    /** The page of a journey of this type (see form()). */
    private static int pageForm(JourneyType t) {
        return t == JourneyType.JOURNEY_TYPE_LOCAL ? ONE_DAY_FORM : JOURNEY_FORM;
    }

    private static boolean inCategory(JourneyState state, GuideJourneyCategory category) {
        if (category == null) return true;
        switch (category) {
            case GUIDE_JOURNEY_CATEGORY_PUBLISH: return state == JourneyState.JOURNEY_STATE_PUBLISH;
            case GUIDE_JOURNEY_CATEGORY_COMPLETING:
                return state == JourneyState.JOURNEY_STATE_COMPLETING || state == JourneyState.JOURNEY_STATE_COMPLETE;
            case GUIDE_JOURNEY_CATEGORY_REVIEWING:
                return state == JourneyState.JOURNEY_STATE_REVIEWING || state == JourneyState.JOURNEY_STATE_REJECT;
            case GUIDE_JOURNEY_CATEGORY_OFFLINE: return state == JourneyState.JOURNEY_STATE_OFFLINE;
            default: return true;
        }
    }

    private static Store.Account guide(ApiServer.Call<?> c) throws ApiServer.ApiError {
        if (!c.me().isGuide()) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请先成为向导");
        return c.me();
    }

    private static Store.JourneyRec own(Store s, ApiServer.Call<?> c, Long journeyId) throws ApiServer.ApiError {
        Store.JourneyRec j = s.journey(journeyId);
        if (j.guideId != c.me().id) throw ApiServer.notFound("玩法");
        return j;
    }

    private static String guideValue(Store.Account me, int id) {
        switch (id) {
            case 1: return me.realName == null ? "" : me.realName;
            case 2: return me.isGuide() ? me.guide.address : "";
            case 3: return me.isGuide() ? me.guide.job : "";
            default: return me.introduction == null ? "" : me.introduction;
        }
    }

    private static List<ItineraryDataItem> guideData(Store.Account me) {
        List<ItineraryDataItem> items = new ArrayList<>();
        for (int id = 1; id <= 4; id++) {
            items.add(data(id, guideValue(me, id)));
        }
        for (ItineraryDataItem i : read("guide:" + me.id)) {
            // the items kept only in the form (certificate, languages, service area, licence)
            if (i.id > 4) items.add(i);
        }
        return items;
    }

    private static TemplateRec ownTemplate(ApiServer.Call<?> c, Integer id) throws ApiServer.ApiError {
        for (TemplateRec t : itineraryTemplates) {
            if (id != null && t.id == id && t.guideId == c.me().id) return t;
        }
        throw ApiServer.notFound("行程模板");
    }

    /** The order's itinerary, kept beside the templates so that it can be set as one. */
    private static TemplateRec orderItinerary(OrderRoutes.OrderRec o) {
        for (TemplateRec t : itineraryTemplates) {
            if (o.orderNo.equals(t.orderNo)) return t;
        }
        TemplateRec t = new TemplateRec();
        t.id = (int) ApiServer.store.newId();
        t.guideId = o.guideId;
        t.orderNo = o.orderNo;
        itineraryTemplates.add(t);
        return t;
    }

    /** A journey schedule's id: its journey, its day (from 1) and its place on the day. */
    private static int journeyScheduleId(long journeyId, int day, int place) {
        return (int) (journeyId * 10000 + day * 100 + place + 1);
    }

    /** The day and the place (both from 0) that a journey schedule's id names in the journey's days, or null. */
    private static int[] place(List<List<String>> days, long journeyId, int id) {
        int d = id % 10000 / 100 - 1, i = id % 100 - 1;
        return id / 10000 == journeyId && d >= 0 && d < days.size() && i >= 0 && i < days.get(d).size() ? new int[]{d, i} : null;
    }

    private static String key(TemplateRec t) {
        return t.orderNo == null ? "template:" + t.id : "order:" + t.orderNo;
    }

    private static OrderItinerary itinerary(int id, String key, long guideId, boolean isDefault, boolean editable) {
        List<ItineraryDetailItem> items = new ArrayList<>();
        ItinerarySection section = form(ITINERARY_FORM).itineraryPages.get(0).itinerarySections.get(0);
        for (ItineraryItem i : section.itineraryItems) {
            String v = value(key, i.id);
            if (!v.isEmpty()) items.add(new ItineraryDetailItem(i.title, v));
        }
        String name = value(key, 2).isEmpty() ? "订单行程" : value(key, 2);
        return new OrderItinerary.Builder().id(id).name(name).description(value(key, 3)).templateId(ITINERARY_FORM)
                .template(isDefault).itineraryDetailItems(items).editable(editable).guideId(guideId).build();
    }

    private static Schedule schedule(ApiServer.Call<?> c, Integer id) throws ApiServer.ApiError {
        for (Schedule sc : schedules) {
            if (id != null && sc.id == id && sc.guideId == c.me().id) return sc;
        }
        throw ApiServer.notFound("行程单");
    }

    private static Scheduling scheduling(Schedule sc) {
        String key = "scheduling:" + sc.id;
        String title = value(key, 1).isEmpty() ? "未命名行程" : value(key, 1);
        boolean finished = !value(key, 1).isEmpty() && !value(key, 2).isEmpty() && !value(key, 3).isEmpty();
        return new Scheduling(sc.templateId, title, sc.id, value(key, 3).isEmpty() ? "" : value(key, 3) + "天",
                sc.updateTime, finished);
    }

    private static Store.Account teamMember(Store s, ApiServer.Call<?> c, Long id) throws ApiServer.ApiError {
        if (id == null || !teams.getOrDefault(c.me().id, new ArrayList<>()).contains(id)) throw ApiServer.notFound("成员");
        return s.accounts.get(id);
    }

    private static Guide member(Store s, Store.Account m) {
        return s.guideMessage(m).newBuilder().teamRole(TeamRole.TEAM_ROLE_MEMBER)
                .bgImgs(memberAlbums.getOrDefault(m.id, new ArrayList<>())).memberIdImage(memberIdImages.get(m.id)).build();
    }

    private static Car car(ApiServer.Call<?> c, Integer id) throws ApiServer.ApiError {
        if (id == null || !cars.containsKey(id) || carOwners.get(id) != c.me().id) throw ApiServer.notFound("车辆");
        return cars.get(id);
    }

    /** A form whose items are each edited (and saved) on their own page, and whose page submits it. */
    private static ItineraryTemplate submitted(ItineraryTemplate t) {
        ItineraryPage page = t.itineraryPages.get(0);
        ItinerarySection section = page.itinerarySections.get(0);
        List<ItineraryItem> items = new ArrayList<>();
        for (ItineraryItem i : section.itineraryItems) {
            items.add(i.actionUrl != null ? i : i.newBuilder().actionUrl("inner://newPageInput").build());
        }
        return t.newBuilder().itineraryPages(Collections.singletonList(page.newBuilder().nextPageTips("提交")
                .actionUrl("inner://submitGuideInfo")
                .itinerarySections(Collections.singletonList(section.newBuilder().itineraryItems(items).build())).build()))
                .build();
    }

    /** The items with the text that the form shows for a picked car or airport (the app sends the value alone). */
    private static List<ItineraryDataItem> named(List<ItineraryDataItem> items) {
        List<ItineraryDataItem> out = new ArrayList<>();
        for (ItineraryDataItem i : items) {
            String v = i.value == null ? "" : i.value.trim();
            Car car = i.id != null && i.id == CAR_ITEM && v.matches("\\d+") ? cars.get(Integer.parseInt(v)) : null;
            out.add(i.newBuilder().text(car != null ? car.model + car.year + "款" : i.id != null && i.id == 6 ? airportName(v) : i.text).build());
        }
        return out;
    }

    /** The name of the airport that the airport row's value ({"cityId":..,"id":..}) picks, as the form shows it. */
    private static String airportName(String value) {
        for (Airport a : airports) {
            if (value.matches(".*\"id\":" + a.id + "\\b.*")) return a.nameCn;
        }
        return value;
    }
}

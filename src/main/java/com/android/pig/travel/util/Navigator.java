/*
 * Central navigation for the app: each method opens one screen. Some build a router URL with
 * RouterUtils.build or buildInnerUrl and pass it to RouterUtils.openUrl; the rest fill an explicit
 * Intent with extras and start the activity, often for a result. The request codes link each
 * screen to the caller's onActivityResult, and several screens share one code (208, 213, 221).
 * Login gating reads UserSession: ensureLoggedIn and openUrlLoginRequired send logged-out users to
 * the login route, and the second carries the target URL along.
 */
package com.android.pig.travel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.activity.AddJourneyImageActivity;
import com.android.pig.travel.activity.AirportPickSearchActivity;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.activity.BrowserActivity;
import com.android.pig.travel.activity.CarListActivity;
import com.android.pig.travel.activity.CarManagerActivity;
import com.android.pig.travel.activity.CommentActivity;
import com.android.pig.travel.activity.CreateConsultationActivity;
import com.android.pig.travel.activity.CreateItineraryActivity;
import com.android.pig.travel.activity.CreateJourneyContentActivity;
import com.android.pig.travel.activity.CreateScheduleActivity;
import com.android.pig.travel.activity.DestinationDetailActivity;
import com.android.pig.travel.activity.EditMemberActivity;
import com.android.pig.travel.activity.GuideReceptionActivity;
import com.android.pig.travel.activity.ItineraryDetailActivity;
import com.android.pig.travel.activity.ItineraryListActivity;
import com.android.pig.travel.activity.JourneyScheduleListActivity;
import com.android.pig.travel.activity.LanguageActivity;
import com.android.pig.travel.activity.ManageJourneyActivity;
import com.android.pig.travel.activity.MemberAlbumActivity;
import com.android.pig.travel.activity.MultiChoiceActivity;
import com.android.pig.travel.activity.PayActivity;
import com.android.pig.travel.activity.SelectCityActivity;
import com.android.pig.travel.activity.SelectConversationActivity;
import com.android.pig.travel.activity.ServiceAreaActivity;
import com.android.pig.travel.activity.SetWithdrawPwdActivity;
import com.android.pig.travel.activity.TeamMemberActivity;
import com.android.pig.travel.activity.TextAreaActivity;
import com.android.pig.travel.activity.TextInputActivity;
import com.android.pig.travel.activity.TouristGuaranteeActivity;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.JourneyInfo;
import com.obririx.api.business.protobuf.Bill;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.JourneyDetail;
import com.obririx.api.business.protobuf.JourneyImageTextIntro;
import com.tencent.imsdk.TIMConversationType;
import com.travel.calendar.CalendarChooseActivity;

import java.util.ArrayList;
import java.util.List;

public final class Navigator {
    /**
     * The filled complaint page opens through the router with the flag false and code 0, the same
     * form used for the inner pages in this class.
     */
    public static void openWebUrl(Context context, String webUrl) {
        // The guide complaint URL is a format pattern, filled in this order: guide id, device
        // model, system version, app version name.
        String url = StringUtils.formatArgs(AstApp.getInstance().getConfig().getComplaintGuideUrl(), webUrl, DeviceInfo.getModel(), DeviceInfo.getSystemVersion(), DeviceInfo.getVersionName());
        RouterUtils.openUrl(context, url, false, 0);
    }

    /**
     * The circle id goes out as a boxed Long under post_circle_id.
     */
    public static void openPostCircle(Context context, long post_circle_id) {
        String url = RouterUtils.build("post_circle", Pair.create("post_circle_id", Long.valueOf(post_circle_id)));
        RouterUtils.openUrl(context, url);
    }

    /**
     * The circle id, its list position and the originating URL go out as three router parameters:
     * circle_id, circle_position and from.
     */
    public static void openCircleComment(Context context, int circle_id, int circle_position, String fromUrl) {
        String url = RouterUtils.build("circle_comment", Pair.create("circle_id", circle_id), Pair.create("circle_position", circle_position), Pair.create("from", fromUrl));
        RouterUtils.openUrl(context, url);
    }

    /**
     * Joins the URLs with ";" into one parameter. For example, ["a.jpg", "b.jpg"] with index 1
     * becomes key_image_url "a.jpg;b.jpg" and key_current_img_idx 1, so the index counts positions
     * in that joined list.
     */
    public static void openImageViewer(Context context, List<String> imageUrlList, int currentImageIndex) {
        StringBuffer urlStr = new StringBuffer();
        for (int i = 0; i < imageUrlList.size(); i++) {
            String imageUrl = imageUrlList.get(i);
            if (!TextUtils.isEmpty(urlStr)) {
                urlStr.append(";");
            }
            urlStr.append(imageUrl);
        }
        String url = RouterUtils.build("image_view", Pair.create("key_image_url", urlStr), Pair.create("key_current_img_idx", currentImageIndex));
        RouterUtils.openUrl(context, url);
    }

    /**
     * Returns the login state as it was before the call. When logged out it also opens the login
     * page on the current activity, so false means login was started, not completed.
     */
    public static boolean ensureLoggedIn() {
        boolean isLogged = UserSession.getInstance().isLoggedIn();
        if (!isLogged) {
            String url = RouterUtils.buildInnerUrl("inner://", "login", null);
            RouterUtils.openUrl(BaseActivity.getCurrent(), url, false, 0);
        }
        return isLogged;
    }

    public static void openGuide(Context context, long guide_no) {
        String url = RouterUtils.build("guide", Pair.create("guide_no", Long.valueOf(guide_no)));
        RouterUtils.openUrl(context, url);
    }

    /**
     * The conversation type is sent as its enum ordinal, so the receiver must map the int back
     * through the same enum order.
     */
    public static void openChat(Context context, String uin, String user_name, TIMConversationType conversation_type) {
        String url = RouterUtils.build("chat_activity", Pair.create("uin", uin), Pair.create("topic_name", user_name), Pair.create("conversation_type", conversation_type.ordinal()));
        RouterUtils.openUrl(context, url);
    }

    /**
     * Opened through the router with request code 221, the same code the journey-content editors
     * below use.
     */
    public static void openGuideInfoInput(Activity context, int template_id) {
        String url = RouterUtils.build("guideInfoInput", Pair.create("templateId", template_id));
        RouterUtils.openUrl(context, url, true, 221);
    }

    /**
     * The result comes back under code 178. Message type, description and content travel as three
     * separate extras.
     */
    public static void openSelectConversation(Activity context, String msgDesc, int msgType, String msgContent) {
        Intent intent = new Intent();
        intent.setClass(context, SelectConversationActivity.class);
        intent.putExtra("key_msg_type", msgType);
        intent.putExtra("key_msg_desc", msgDesc);
        intent.putExtra("key_msg_content", msgContent);
        context.startActivityForResult(intent, 178);
    }

    /**
     * Same shape as openGuide, but uses the guide_detail_circle route.
     */
    public static void openGuideDetailCircle(Context context, long guide_no) {
        String url = RouterUtils.build("guide_detail_circle", Pair.create("guide_no", Long.valueOf(guide_no)));
        RouterUtils.openUrl(context, url);
    }

    /**
     * A calculator URL from TravelSettings takes priority; an empty one falls back to the inner
     * calc page.
     */
    public static void openCalculator(Context context) {
        String url = TravelSettings.getGuidePriceCalculate();
        if (TextUtils.isEmpty(url)) {
            url = RouterUtils.buildInnerUrl("inner://", "calc", null);
        }
        RouterUtils.openUrl(context, url, false, 0);
    }

    /**
     * Unlike openBrowserPage, this waits for a result.
     */
    public static void openBrowser(Activity context, String path, String shareId) {
        // The price calculator URL is filled with the calculation type, then the price. The page
        // opens for result with code 228.
        String url = StringUtils.formatArgs(AstApp.getInstance().getConfig().getCalculatePriceUrl(), path, shareId);
        Intent intent = new Intent();
        intent.setClass(context, BrowserActivity.class);
        intent.putExtra("http_url", url);
        context.startActivityForResult(intent, 228);
    }

    /**
     * A bill without an order number is identified by its numeric id. For example, an empty
     * orderNo with id 42 gives bill_id "42". The bill type goes out as its wire value.
     */
    public static void openBillDetail(Context context, Bill bill) {
        String orderNo = !TextUtils.isEmpty(bill.orderNo) ? bill.orderNo : String.valueOf(bill.id);
        String url = RouterUtils.build("bill_detail", Pair.create("bill_type", bill.billType.getValue()), Pair.create("bill_id", orderNo));
        RouterUtils.openUrl(context, url);
    }

    /**
     * The result comes back under code 202. The flag tells the calendar whether an end date is
     * also requested.
     */
    public static void openCalendarChooser(Activity activity, boolean is_need_end_time) {
        Intent intent = new Intent(activity, CalendarChooseActivity.class);
        intent.putExtra("is_need_end_time", is_need_end_time);
        activity.startActivityForResult(intent, 202);
    }

    /**
     * When logged in, the URL opens directly. When logged out, the login route opens instead, with
     * the target URL carried as key_intent_forward_url.
     */
    public static void openUrlLoginRequired(Context context, String innerUrl) {
        boolean isLogged = UserSession.getInstance().isLoggedIn();
        if (isLogged) {
            RouterUtils.openUrl(context, innerUrl, false, 0);
        } else {
            String url = RouterUtils.build("login", Pair.create("key_intent_forward_url", innerUrl));
            RouterUtils.openUrl(context, url, true, 0);
        }
    }

    /**
     * The favourites list is only reached through the login gate in openUrlLoginRequired.
     */
    public static void openFavoriteList(Context context) {
        String innerUrl = RouterUtils.buildInnerUrl("inner://", "fav_list", null);
        openUrlLoginRequired(context, innerUrl);
    }

    /**
     * The result comes back under code 204.
     */
    public static void openGuideReception(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, GuideReceptionActivity.class);
        activity.startActivityForResult(intent, 204);
    }

    /**
     * The caller chooses the request code. Name and reason are added only when non-empty, so the
     * receiver finds them absent rather than blank.
     */
    public static void openTouristGuarantee(Activity activity, String orderNo, String name, String reason, int code) {
        Intent intent = new Intent();
        intent.setClass(activity, TouristGuaranteeActivity.class);
        intent.putExtra("order_no", orderNo);
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra("other_reception_name", name);
        }
        if (!TextUtils.isEmpty(reason)) {
            intent.putExtra("other_reception_reason", reason);
        }
        activity.startActivityForResult(intent, code);
    }

    /**
     * The prices are passed as the strings given, unparsed. Tips are added only when non-empty.
     * The result comes back under code 184.
     */
    public static void openPay(Activity activity, String orderNo, String totalPrice, String depositPrice, String orderTips) {
        Intent intent = new Intent();
        intent.setClass(activity, PayActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("price", totalPrice);
        intent.putExtra("deposit", depositPrice);
        if (!TextUtils.isEmpty(orderTips)) {
            intent.putExtra("key_order_tips", orderTips);
        }
        activity.startActivityForResult(intent, 184);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is used.
     */
    public static void dialPhone(Activity context, String phoneNum) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * All comment-target and journey fields travel in one Bundle. The result comes back under code
     * 177.
     */
    public static void openComment(Activity activity, String jsonData, String journeyCoverImg, String journeyName, String journeyDestName, boolean hasActivity) {
        Intent intent = new Intent();
        intent.setClass(activity, CommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("comment_target", jsonData);
        bundle.putString("journey_cover_img", journeyCoverImg); // 封面图
        bundle.putString("journey_name", journeyName); // 行程名
        bundle.putString("journey_dest_name", journeyDestName); // 行程目的地
        bundle.putBoolean("order_has_activity", hasActivity); // 行程中是否含有活动
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 177);
    }

    /**
     * Started without a result, unlike openBrowser.
     */
    public static void openBrowserPage(Activity activity, String httpUrl) {
        Intent intent = new Intent();
        intent.setClass(activity, BrowserActivity.class);
        intent.putExtra("http_url", httpUrl);
        activity.startActivity(intent);
    }

    /**
     * Code 208 is shared with openItineraryList, so both screens return to the same result branch
     * in the caller.
     */
    public static void openCreateItinerary(Activity activity, ItineraryTemplate template, String orderNo) {
        Intent intent = new Intent();
        intent.setClass(activity, CreateItineraryActivity.class);
        intent.putExtra("itinerary_template", template);
        intent.putExtra("order_no", orderNo);
        activity.startActivityForResult(intent, 208);
    }

    public static void openItineraryList(Activity activity, String orderNo) {
        Intent intent = new Intent();
        intent.setClass(activity, ItineraryListActivity.class);
        intent.putExtra("order_no", orderNo);
        activity.startActivityForResult(intent, 208);
    }

    /**
     * Started without a result, unlike the two itinerary screens above.
     */
    public static void openItineraryDetail(Activity activity, String orderNo) {
        Intent intent = new Intent();
        intent.setClass(activity, ItineraryDetailActivity.class);
        intent.putExtra("order_no", orderNo);
        activity.startActivity(intent);
    }

    /**
     * journey_no goes out as a boxed long through the router.
     */
    public static void openJourney(Context context, long journeyNo) {
        String url = RouterUtils.build("journey", Pair.create("journey_no", journeyNo));
        RouterUtils.openUrl(context, url);
    }

    /**
     * For a null guide no guide extra is added, so the editor opens without one. The result comes
     * back under code 211.
     */
    public static void openEditMember(Activity context, Guide guide) {
        Intent intent = new Intent();
        intent.setClass(context, EditMemberActivity.class);
        if (guide != null) intent.putExtra("guide", guide);
        context.startActivityForResult(intent, 211);
    }

    /**
     * The result comes back under code 210.
     */
    public static void openMemberAlbum(Activity context, ArrayList<String> imageList) {
        Intent intent = new Intent(context, MemberAlbumActivity.class);
        intent.putStringArrayListExtra("image_list", imageList);
        context.startActivityForResult(intent, 210);
    }

    /**
     * by_user is always true from this entry point.
     */
    public static void openTeamMembers(Activity activity, ArrayList<Guide> members) {
        Intent intent = new Intent(activity, TeamMemberActivity.class);
        intent.putExtra("by_user", true);
        intent.putExtra("team_members", members);
        activity.startActivity(intent);
    }

    /**
     * Packs selected fields of the detail, plus the price items from
     * JourneyHelper.extractPriceItems, into a JourneyInfo passed as create_order_info. The code
     * reads imgUrls.get(0) and guide fields directly, so the detail needs at least one image URL
     * and a non-null guide or this throws.
     */
    public static void openConsultation(Activity activity, JourneyDetail detail) {
        Intent intent = new Intent(activity, CreateConsultationActivity.class);
        JourneyInfo journeyInfo = new JourneyInfo();
        journeyInfo.journeyId = detail.id;
        journeyInfo.title = detail.name;
        journeyInfo.endPlace = detail.address;
        journeyInfo.startPlace = detail.imgUrls.get(0);
        journeyInfo.endTime = detail.guide.id;
        journeyInfo.rating = detail.depositPercent;
        journeyInfo.priceItems = JourneyHelper.extractPriceItems(detail);
        journeyInfo.creatorName = detail.guide.avatar;
        journeyInfo.avatarUrl = detail.guide.name;
        journeyInfo.description = detail.typeName;
        intent.putExtra("create_order_info", journeyInfo);
        activity.startActivity(intent);
    }

    /**
     * The destination travels as a Serializable or Parcelable extra; no result is expected.
     */
    public static void openAirportPicker(Activity activity, Destination destination) {
        Intent intent = new Intent(activity, AirportPickSearchActivity.class);
        intent.putExtra("destination", destination);
        activity.startActivity(intent);
    }

    /**
     * The five itinerary field editors share request code 213, so the code alone does not say
     * which editor returned. Each editor receives the field's template id, section position and
     * item position.
     */
    public static void openTextInput(Activity activity, ItineraryItem data, int template_id, int section_position, int position, int action) {
        Intent intent = new Intent(activity, TextInputActivity.class);
        intent.putExtra("value", data);
        intent.putExtra("section_position", section_position);
        intent.putExtra("item_position", position);
        intent.putExtra("template_id", template_id);
        intent.putExtra("action_type", action);
        activity.startActivityForResult(intent, 213);
    }

    public static void openTextArea(Activity activity, ItineraryItem data, int template_id, int section_position, int position, int action) {
        Intent intent = new Intent(activity, TextAreaActivity.class);
        intent.putExtra("value", data);
        intent.putExtra("section_position", section_position);
        intent.putExtra("item_position", position);
        intent.putExtra("template_id", template_id);
        intent.putExtra("action_type", action);
        activity.startActivityForResult(intent, 213);
    }

    public static void openMultiChoice(Activity activity, ItineraryItem data, int template_id, int section_position, int position, int action) {
        Intent intent = new Intent(activity, MultiChoiceActivity.class);
        intent.putExtra("value", data);
        intent.putExtra("section_position", section_position);
        intent.putExtra("item_position", position);
        intent.putExtra("template_id", template_id);
        intent.putExtra("action_type", action);
        activity.startActivityForResult(intent, 213);
    }

    /**
     * Unlike the three editors above, this one and the language picker get no action_type extra.
     */
    public static void openServiceArea(Activity activity, ItineraryItem data, int template_id, int section_position, int position) {
        Intent intent = new Intent(activity, ServiceAreaActivity.class);
        intent.putExtra("value", data);
        intent.putExtra("section_position", section_position);
        intent.putExtra("item_position", position);
        intent.putExtra("template_id", template_id);
        activity.startActivityForResult(intent, 213);
    }

    public static void openLanguageSelect(Activity activity, ItineraryItem data, int template_id, int section_position, int position) {
        Intent intent = new Intent(activity, LanguageActivity.class);
        intent.putExtra("value", data);
        intent.putExtra("section_position", section_position);
        intent.putExtra("item_position", position);
        intent.putExtra("template_id", template_id);
        activity.startActivityForResult(intent, 213);
    }

    /**
     * The template id goes under the generic "value" key. The result comes back under code 215.
     */
    public static void openCarManager(Activity activity, int templateId) {
        Intent intent = new Intent(activity, CarManagerActivity.class);
        intent.putExtra("value", templateId);
        activity.startActivityForResult(intent, 215);
    }

    /**
     * Passes only the two positions. The result comes back under code 216.
     */
    public static void openCarList(Activity activity, int section_position, int position) {
        Intent intent = new Intent(activity, CarListActivity.class);
        intent.putExtra("section_position", section_position);
        intent.putExtra("item_position", position);
        activity.startActivityForResult(intent, 216);
    }

    /**
     * Three entry points open the same content editor under code 221: plain, positioned at a day
     * and schedule, and in publish mode.
     */
    public static void openCreateJourneyContent(Activity activity, long journeyId, int priceId, ItineraryTemplate template) {
        Intent intent = new Intent(activity, CreateJourneyContentActivity.class);
        intent.putExtra("key_journey_id", journeyId);
        intent.putExtra("key_price_id", priceId);
        intent.putExtra("itinerary_template", template);
        activity.startActivityForResult(intent, 221);
    }

    /**
     * tabId goes out as journey_day_id and itemId as journey_schedule_id.
     */
    public static void openCreateJourneyContentAt(Activity activity, long journeyId, int priceId, int tabId, int itemId, ItineraryTemplate template) {
        Intent intent = new Intent(activity, CreateJourneyContentActivity.class);
        intent.putExtra("key_journey_id", journeyId);
        intent.putExtra("key_price_id", priceId);
        intent.putExtra("itinerary_template", template);
        intent.putExtra("journey_day_id", tabId);
        intent.putExtra("journey_schedule_id", itemId);
        activity.startActivityForResult(intent, 221);
    }

    /**
     * itemList is merged into the template by InputTypeUtils.applyItems first, and the editor
     * receives the merged template.
     */
    public static void openCreateJourneyContentWithItems(Activity activity, long journeyId, int priceId, int tabId, int itemId, ItineraryTemplate template, List<ItineraryDataItem> itemList) {
        template = InputTypeUtils.applyItems(template, itemList);
        openCreateJourneyContentAt(activity, journeyId, priceId, tabId, itemId, template);
    }

    /**
     * Same extras as openCreateJourneyContent, plus is_publish set to true.
     */
    public static void openPublishJourney(Activity activity, long journeyId, int priceId, ItineraryTemplate template) {
        Intent intent = new Intent(activity, CreateJourneyContentActivity.class);
        intent.putExtra("key_journey_id", journeyId);
        intent.putExtra("key_price_id", priceId);
        intent.putExtra("itinerary_template", template);
        intent.putExtra("is_publish", true);
        activity.startActivityForResult(intent, 221);
    }

    public static void openManageJourney(Activity activity) {
        activity.startActivity(new Intent(activity, ManageJourneyActivity.class));
    }

    /**
     * item_position carries the entry's index in the intro list. The result comes back under code
     * 217.
     */
    public static void openAddJourneyImage(Activity activity, JourneyImageTextIntro introData, int indexInList) {
        Intent intent = new Intent(activity, AddJourneyImageActivity.class);
        intent.putExtra("value", introData);
        intent.putExtra("item_position", indexInList);
        activity.startActivityForResult(intent, 217);
    }

    /**
     * The toolbar title is added only when non-null, so an empty string is still passed. The
     * result comes back under code 220.
     */
    public static void openJourneySchedules(Activity activity, long journeyId, int journeyDayId, int templateId, boolean isOneDayTour, String toolTitle) {
        Intent intent = new Intent(activity, JourneyScheduleListActivity.class);
        intent.putExtra("key_journey_id", journeyId);
        intent.putExtra("template_id", templateId);
        intent.putExtra("journey_day_id", journeyDayId);
        intent.putExtra("is_one_day_tour", isOneDayTour);
        if (toolTitle != null) {
            intent.putExtra("tool_bar_title", toolTitle);
        }
        activity.startActivityForResult(intent, 220);
    }

    public static void openDestinationDetail(Activity activity, Destination dest) {
        Intent intent = new Intent(activity, DestinationDetailActivity.class);
        intent.putExtra("value", dest);
        activity.startActivity(intent);
    }

    /**
     * The result comes back under code 235.
     */
    public static void openCitySelector(Activity activity, boolean customCity) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.putExtra("custom_city", customCity);
        activity.startActivityForResult(intent, 235);
    }

    public static void openSetWithdrawPassword(Activity activity) {
        activity.startActivity(new Intent(activity, SetWithdrawPwdActivity.class));
    }

    /**
     * This screen reads templateId in camel case, not the template_id key the other editors use.
     * The result comes back under code 245.
     */
    public static void openCreateSchedule(Activity activity, int templateId, int journeyScheduleId) {
        Intent intent = new Intent(activity, CreateScheduleActivity.class);
        intent.putExtra("templateId", templateId);
        intent.putExtra("journey_schedule_id", journeyScheduleId);
        activity.startActivityForResult(intent, 245);
    }

    /**
     * The search page opens without the login gate.
     */
    public static void openSearch(Context context) {
        String innerUrl = RouterUtils.buildInnerUrl("inner://", "search", null);
        RouterUtils.openUrl(context, innerUrl, false, 0);
    }

    /**
     * Opens the same login route that ensureLoggedIn uses, but without checking the current state.
     */
    public static void openLogin(Activity activity) {
        String url = RouterUtils.buildInnerUrl("inner://", "login", null);
        RouterUtils.openUrl(activity, url, false, 0);
    }
}

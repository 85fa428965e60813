/*
 * Turns route names and parameter pairs into URLs, and turns URLs back into intents that start a
 * screen. A static table, filled once when the class loads, maps each route name to an activity
 * class name. buildIntent looks the URL's host up in that table and copies the query into string
 * extras, while openUrl picks the context and the start mode. A parameter name written by a build
 * helper must match the extra key the target screen reads. Most of the other methods forward in
 * one line to buildUrl, openUrl or openImages.
 */
package com.android.pig.travel.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.manager.UserSession;
import com.obririx.api.business.protobuf.Comment;
import com.obririx.api.business.protobuf.JourneyType;
import com.tencent.imsdk.TIMConversationType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's router. A route is an "inner://<route>?key=value&..." URL; opening it starts the
 * route's screen with each query parameter as a string extra (read by BaseActivity.getIntentString
 * and the like). An http(s) URL opens BrowserActivity with it as "http_url". The many names below
 * are the forms under which the screens call the same two jobs, build and open.
 */
public class RouterUtils {
    /**
     * Used as a raw prefix: buildUrl appends the route directly after it, and buildIntent accepts
     * only URLs whose parsed scheme is "inner".
     */
    public static final String SCHEME = "inner://";
    /** The customer service account that the service chat talks to. */
    static final String SERVICE_UIN = "2";

    /** route -> screen (class in com.android.pig.travel.activity) */
    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        // A flat list read two entries at a time: a route name, then its activity's simple name.
        // Several routes share one screen, such as main, chat and user_tab, which all open
        // MainActivity. If a route name were repeated, HashMap.put would keep its last screen.
        String[] table = {
                "main", "MainActivity", "chat", "MainActivity", "user_tab", "MainActivity",
                "intro_activity", "IntroActivity", "login", "LoginActivity", "regist_page", "RegistActivity",
                "captcha", "CaptchaActivity", "select_country", "SelectCountryActivity",
                "mobileVerify", "PhoneAuthActivity", "emailVerify", "EmailAuthActivity", "idVerify", "IdAuthActivity",
                "edit_user_info", "UserInfoActivity", "edit_user_nick_name", "EditNickNameActivity",
                "edit_user_sex", "EditSexActivity", "edit_intro_profile", "EditGuideIntroActivity", "album", "AlbumActivity",
                "setting_activity", "SettingActivity", "browser_activity", "BrowserActivity",
                "journey", "JourneyDetailActivityNew", "guide", "GuideDetailActivity",
                "guide_detail_circle", "GuideDetailCircleActivity", "guideInfoInput", "GuideInfoRecordActivity",
                "destination", "JourneyListActivity", "search", "NewSearchActivity",
                "order", "OrderDetailActivity", "get_order_list", "OrderListActivity", "consultation", "OrderListActivity",
                "create_order_activity", "CreateOrderActivity", "create_consultation", "CreateConsultationActivity",
                "refuse_consultation", "RefuseConsultationActivity", "select_journey", "SelectTripActivity",
                "modify_remark", "ModifyRemarkActivity", "modify_itinerary", "ModifyItineraryActivity",
                "shareOrder", "OrderShareDetailActivity", "comment_list", "CommentListActivity",
                "comment_manager", "CommentManagerActivity", "comment_reply", "ReplyCommentActivity",
                "post_circle", "PostCircleActivity", "circle_comment", "CircleCommentActivity",
                "chat_activity", "ChatActivity", "search_conversation", "SearchConversationActivity",
                "select_file", "SelectFileActivity", "auto_reply_setting", "AutoReplySettingActivity",
                "fav_list", "FavListActivity", "edit_favorite", "EditFavoriteActivity",
                "image_view", "ImageViewActivity", "player", "PlayerActivity",
                "get_trade_list", "TradeListActivity", "bill_detail", "BillDetailActivity",
                "apply_withdraw", "WithDrawActivity", "select_withdraw_type", "SelectWithdrawTypeActivity",
                "my_point", "MyPointActivity", "calc", "CalculatePriceActivity",
        };
        // Steps by two, so the table needs an even length. Each value becomes a full class name,
        // for example "login" becomes com.android.pig.travel.activity.LoginActivity.
        for (int i = 0; i < table.length; i += 2) {
            ROUTES.put(table[i], "com.android.pig.travel.activity." + table[i + 1]);
        }
    }

    /** "inner://route?k=v&..." from the route (or the scheme and route) and the pairs, values as text. */
    public static String buildUrl(String scheme, String route, Pair[] params) {
        StringBuilder url = new StringBuilder(scheme).append(route);
        if (params != null) {
            char sep = '?';
            for (Pair p : params) {
                // Null pairs and pairs with a null key are dropped. The separator only changes to
                // '&' after a pair is written, so a skipped pair never leaves "?&".
                if (p == null || p.first == null) {
                    continue;
                }
                // Key and value go through String.valueOf and Uri.encode, so numbers and booleans
                // become text and spaces or ';' are percent-escaped. A null value leaves nothing
                // after "=". For example, Pair.create("key_current_img_idx", 3) adds
                // "?key_current_img_idx=3".
                url.append(sep).append(Uri.encode(String.valueOf(p.first))).append('=')
                        .append(p.second == null ? "" : Uri.encode(String.valueOf(p.second)));
                sep = '&';
            }
        }
        return url.toString();
    }

    public static String buildUrl(String route, Pair... params) {
        return buildUrl(SCHEME, route, params);
    }

    /**
     * Returns exactly what buildUrl(route, params) returns; each build* name below likewise
     * matches the buildUrl overload with the same parameters.
     */
    public static String build(String route, Pair... params) { return buildUrl(route, params); }
    public static String build(String scheme, String route, Pair[] params) { return buildUrl(scheme, route, params); }
    public static String buildRoute(String route, Pair... params) { return buildUrl(route, params); }
    public static String buildRoute(String scheme, String route, Pair[] params) { return buildUrl(scheme, route, params); }
    public static String buildUri(String route, Pair... params) { return buildUrl(route, params); }
    public static String buildUri(String scheme, String route, Pair[] params) { return buildUrl(scheme, route, params); }
    public static String buildInnerUrl(String route, Pair... params) { return buildUrl(route, params); }
    public static String buildInnerUrl(String scheme, String route, Pair[] params) { return buildUrl(scheme, route, params); }
    public static String buildSchemeUrl(String scheme, String route, Pair[] params) { return buildUrl(scheme, route, params); }
    public static String buildRouterUrl(String route, Pair... params) { return buildUrl(route, params); }
    public static String buildRouteUrl(String route, Pair... params) { return buildUrl(route, params); }
    public static String buildLink(String route, Pair... params) { return buildUrl(route, params); }
    public static String buildSimpleRoute(String route) { return buildUrl(route); }
    public static String buildPageUrl(String route) { return buildUrl(route); }

    /** The journeys of a destination (its name as title and keyword). */
    public static String buildDestinationUrl(String name, long destinationId) {
        return buildUrl("destination", Pair.create("destinationId", destinationId),
                Pair.create("destinationName", name), Pair.create("key_search_key_word", name));
    }

    /**
     * Chosen over the varargs route form when the second argument is a long, not a Pair.
     */
    public static String buildUrl(String cityName, long destinationId) {
        return buildDestinationUrl(cityName, destinationId);
    }

    /** The destination's journeys of one type. */
    public static String buildUrl(String cityName, long destinationId, int journeyType) {
        // Appending with '&' works because the destination URL already contains '?'. With type 2,
        // the example above gains "&destination_type=2".
        return buildDestinationUrl(cityName, destinationId) + "&destination_type=" + journeyType;
    }

    public static String journeyListUrl(String keyword, long destinationId, JourneyType type) {
        // A null type is sent as 0; any other type is sent as the enum's wire value.
        return buildUrl(keyword, destinationId, type != null ? type.getValue() : 0);
    }

    /** The chat with customer service; toChatTab: back goes to the message tab. */
    public static String buildServiceUrl(Context context, boolean toChatTab) {
        // context does not affect the URL. Every value reaches the chat screen as text: the
        // conversation type as its ordinal number and toChatTab as "true" or "false".
        return buildUrl("chat_activity", Pair.create("uin", SERVICE_UIN),
                Pair.create("topic_name", "客服"),
                Pair.create("conversation_type", TIMConversationType.C2C.ordinal()),
                Pair.create("to_chat_tab", toChatTab));
    }

    /**
     * Both return buildServiceUrl's URL unchanged.
     */
    public static String getServiceChatUrl(Context context, boolean toChatTab) { return buildServiceUrl(context, toChatTab); }
    public static String buildServiceUri(Context context, boolean toChatTab) { return buildServiceUrl(context, toChatTab); }

    /**
     * Returns the service chat intent for the caller to start, or null when context is null.
     */
    public static Intent buildConsultIntent(Context context, boolean toChatTab) {
        return buildIntent(context, buildServiceUrl(context, toChatTab));
    }

    /**
     * The intent that opens url, or null for an empty url or an unknown route. An http(s) URL
     * opens the browser screen; "main", "chat" and "user_tab" open MainActivity at a tab.
     */
    public static Intent buildIntent(Context context, String url) {
        // A null context or an empty url gives null, and openUrl treats null as nothing to open.
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        // The url is trimmed so leading or trailing spaces cannot break parsing of the scheme or
        // host.
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        Intent intent = new Intent();
        // Web URLs skip the route table; the browser screen receives the trimmed URL, query
        // included, as "http_url".
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            intent.setClassName(context, ROUTES.get("browser_activity"));
            intent.putExtra("http_url", url.trim());
            return intent;
        }
        String route = uri.getHost();
        // An unknown route or a scheme other than inner (compared ignoring case) gives null rather
        // than an exception, so unsupported links are dropped without notice.
        String screen = route != null && "inner".equalsIgnoreCase(scheme) ? ROUTES.get(route) : null;
        if (screen == null) {
            return null;
        }
        intent.setClassName(context, screen);
        // Android's getQueryParameterNames throws on opaque URIs, so hierarchy is checked first.
        if (uri.isHierarchical()) {
            for (String key : uri.getQueryParameterNames()) {
                // Every value arrives decoded and as a String, even one built from a number. For a
                // repeated key, only the first value is kept.
                intent.putExtra(key, uri.getQueryParameter(key));
            }
        }
        // CLEAR_TOP together with SINGLE_TOP brings back an existing MainActivity instead of
        // stacking a new one. The tab extra is put after the query loop, so it replaces any query
        // parameter with the same name. "chat" selects the message tab, "user_tab" the me tab, and
        // "main" the home tab.
        if ("main".equals(route) || "chat".equals(route) || "user_tab".equals(route)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("main_activity_tab", "chat".equals(route) ? R.id.tab_message
                    : "user_tab".equals(route) ? R.id.tab_me : R.id.tab_home);
        }
        return intent;
    }

    /**
     * Opens url from context; forResult starts it for requestCode when context is an activity.
     * A null context uses the current screen, or the application.
     */
    public static void openUrl(Context context, String url, boolean forResult, int requestCode) {
        // Falls back to the screen BaseActivity reports as current, and only without one to the
        // application. This lets callers with no context, such as openWithLogin, still navigate.
        if (context == null) {
            context = BaseActivity.getCurrent() != null ? BaseActivity.getCurrent() : AstApp.getInstance();
        }
        Intent intent = buildIntent(context, url);
        // An empty URL or an unknown route ends here without starting anything.
        if (intent == null) {
            return;
        }
        // forResult takes effect only from an activity. From any other context the screen starts
        // normally and no result comes back.
        if (forResult && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as the application.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Among these aliases, two-argument forms open without a result, and four-argument forms pass
     * forResult and requestCode through unchanged.
     */
    public static void openUrl(Context context, String url) { openUrl(context, url, false, 0); }
    public static void open(Context context, String url) { openUrl(context, url, false, 0); }
    public static void open(Context context, String url, boolean forResult, int requestCode) { openUrl(context, url, forResult, requestCode); }
    public static void openRoute(Context context, String url) { openUrl(context, url, false, 0); }
    public static void openRoute(Context context, String url, boolean forResult, int requestCode) { openUrl(context, url, forResult, requestCode); }
    public static void openPage(Context context, String url) { openUrl(context, url, false, 0); }
    public static void openPage(Context context, String url, boolean forResult, int requestCode) { openUrl(context, url, forResult, requestCode); }
    public static void navigate(Context context, String url) { openUrl(context, url, false, 0); }
    public static void navigate(Context context, String url, boolean forResult, int requestCode) { openUrl(context, url, forResult, requestCode); }
    public static void openRouterUrl(Context context, String url) { openUrl(context, url, false, 0); }
    public static void openLink(Context context, String url) { openUrl(context, url, false, 0); }
    public static void openLink(Context context, String url, boolean forResult, int requestCode) { openUrl(context, url, forResult, requestCode); }
    public static void openUri(Context context, String url, boolean forResult, int requestCode) { openUrl(context, url, forResult, requestCode); }
    public static void openWeb(Context context, String url, boolean forResult, int requestCode) { openUrl(context, url, forResult, requestCode); }
    public static void openForResult(Context context, String url, boolean forResult, int requestCode) { openUrl(context, url, forResult, requestCode); }
    public static void openActionUrl(Context context, String url, boolean forResult, int requestCode) { openUrl(context, url, forResult, requestCode); }
    public static void openRouteWithOptions(Context context, String url, boolean forResult, int requestCode) { openUrl(context, url, forResult, requestCode); }
    public static void startRoute(Context context, String url) { openUrl(context, url, false, 0); }
    public static void route(Context context, String url) { openUrl(context, url, false, 0); }
    public static void handleUrl(Context context, String url) { openUrl(context, url, false, 0); }
    /**
     * No context is given, so the current screen or the application is used.
     */
    public static void openServiceUri(String url) { openUrl(null, url, false, 0); }

    public static void openIntent(Intent intent) {
        // Read before the null check. When no screen is current, the application starts the
        // intent, which needs NEW_TASK; that flag is added to the caller's own intent object.
        Context context = BaseActivity.getCurrent();
        if (intent == null) {
            return;
        }
        if (context == null) {
            context = AstApp.getInstance();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens url once someone is logged in: else the login screen, which forwards to url. */
    public static void openWithLogin(String url) {
        // Login state is checked at the moment of the call.
        if (UserSession.getInstance().isLoggedIn()) {
            openUrl(null, url, false, 0);
        } else {
            // Started for result with request code 0 when a current screen exists. The target url
            // travels, encoded, inside the login URL's key_intent_forward_url parameter.
            openUrl(null, buildUrl("login", Pair.create("key_intent_forward_url", url)), true, 0);
        }
    }

    public static void openRefundRule(Context context) {
        // The refund rule address comes from the app config. It may be an http(s) URL or an inner
        // route, since buildIntent handles both.
        openUrl(context, AstApp.getInstance().getConfig().getRefundRuleUrl(), false, 0);
    }

    /** The image viewer over the images, at position. */
    public static void openImages(List<String> images, int position) {
        // A null or empty list opens nothing.
        if (images != null && !images.isEmpty()) {
            // Images are joined with ';' into one parameter, so ["a.jpg", "b.jpg"] becomes
            // "a.jpg;b.jpg". The position is sent as text.
            openUrl(null, buildUrl("image_view", Pair.create("key_image_url", TextUtils.join(";", images)),
                    Pair.create("key_current_img_idx", position)), false, 0);
        }
    }

    public static void openPhotoPreview(List<String> paths, int position) { openImages(paths, position); }
    /**
     * A null comment yields a null list, which openImages ignores.
     */
    public static void openPhotoAt(Comment comment, int position) { openImages(comment != null ? comment.images : null, position); }
    public static void openCommentImage(Comment comment, int position) { openPhotoAt(comment, position); }
    public static void showCommentImages(Comment comment, int position) { openPhotoAt(comment, position); }

    /** Forwards a message: the conversation picker (as Navigator.openSelectConversation), whose choice BaseActivity sends it to. */
    public static void forwardMessage(String desc, int msgType, String content) {
        // Without a current activity, the call does nothing.
        Activity activity = BaseActivity.getCurrent();
        if (activity != null) {
            // The screen is started directly rather than through the route table. Its extras keep
            // their types, with msgType as an int, unlike route extras, which are all strings.
            Intent intent = new Intent().setClassName(activity, "com.android.pig.travel.activity.SelectConversationActivity");
            intent.putExtra("key_msg_type", msgType);
            intent.putExtra("key_msg_desc", desc);
            intent.putExtra("key_msg_content", content);
            // The user's choice comes back to the current activity's onActivityResult under this
            // request code.
            activity.startActivityForResult(intent, 178);
        }
    }

    /**
     * For media, the file path travels as the message content.
     */
    public static void openMedia(String desc, int msgType, String path) { forwardMessage(desc, msgType, path); }
    public static void sendCustomMessage(String desc, int msgType, String content) { forwardMessage(desc, msgType, content); }
}

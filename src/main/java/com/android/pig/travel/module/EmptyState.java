/*
 * Describes what an empty or error screen shows: an image resource, title, message, button text
 * and click listener. A set of shared static presets covers cases such as missing journeys or
 * chats, empty favorites, data and network errors, and required login. Their buttons open an
 * in-app URI, open customer service, or post an event through EventDispatcher. Presets read their
 * strings through AstApp.getInstance() when the class is first loaded, so that instance must exist
 * before EmptyState is first used.
 */
package com.android.pig.travel.module;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.util.RouterUtils;

/**
 * The error info.
 */
public final class EmptyState {
    /**
     * Drawable id; funNotFound and noFavorites pass -1 here in place of a drawable.
     */
    public int imageRes;
    public String title;
    public String message;
    public String buttonText;
    public OnClickListener buttonListener;
    /**
     * Starts at -1 and no constructor here sets it, so only callers that assign it directly give
     * it another value.
     */
    public int kind = -1;

    /**
     * Leaves every field unset, so callers fill in the public fields directly.
     */
    public EmptyState() {

    }

    /**
     * Used by the presets below; kind keeps its default of -1.
     */
    private EmptyState(int imageRes, String title, String message, String txt, OnClickListener click) {
        this.imageRes = imageRes;
        this.title = title;
        this.message = message;
        this.buttonText = txt;
        this.buttonListener = click;
    }

    /**
     * Null and empty both come back as "", so a view can set this text without its own null check;
     * the two getters below follow the same rule.
     */
    public String getTitle() {
        if (!TextUtils.isEmpty(this.title)) {
            return this.title;
        }
        return "";
    }

    public String getMessage() {
        if (!TextUtils.isEmpty(this.message)) {
            return this.message;
        }
        return "";

    }

    public String getButtonText() {
        if (!TextUtils.isEmpty(this.buttonText)) {
            return this.buttonText;
        }
        return "";
    }

    private static OnClickListener findFunListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            RouterUtils.openUri(BaseActivity.getCurrent(), RouterUtils.buildUri("inner://", "main", null), false, 0);
        }
    };

    private static OnClickListener contactServiceListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Builds the customer-service URI for the current activity and opens it.
            RouterUtils.openServiceUri(RouterUtils.buildServiceUri(BaseActivity.getCurrent(), false));
        }
    };

    private static OnClickListener loginListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            RouterUtils.openUri(BaseActivity.getCurrent(), RouterUtils.buildUri("inner://", "login", null), true, 0);
        }
    };

    /**
     * Public so other screens can attach the same retry action; it posts a clear-history event
     * instead of reloading anything itself.
     */
    public static OnClickListener retryListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            EventDispatcher.getInstance().postClearHistory();
        }
    };

    /**
     * Each preset is one shared instance with public mutable fields, so changing a field on it
     * changes it for every screen that shows that preset.
     */
    public static EmptyState journeyNotFound = new EmptyState(R.drawable.image_error_pig,
            AstApp.getInstance().getString(R.string.journey_not_found),
            AstApp.getInstance().getString(R.string.click_to_main),
            AstApp.getInstance().getString(R.string.go_and_see), null);

    public static EmptyState journeyFilterEmpty = new EmptyState(R.drawable.image_error_pig,
            AstApp.getInstance().getString(R.string.journey_not_found),
            AstApp.getInstance().getString(R.string.journey_change_filter_condition_tips), "重新筛选", null);

    public static EmptyState chatNotFound = new EmptyState(R.drawable.image_error_pig,
            AstApp.getInstance().getString(R.string.chat_not_found), "找到喜欢的玩法后，与达人取得联系，告诉达人您此行的具体需求。",
            "找玩法", findFunListener);

    public static EmptyState chatReplyReminder = new EmptyState(R.drawable.image_error_pig,
            AstApp.getInstance().getString(R.string.chat_not_found),
            "您还没有收到消息收到游客消息后，请及时回复游客，沟通行程相关细节。如有任何疑问，请联系客服。",
            "联系客服", contactServiceListener);

    public static EmptyState funNotFound = new EmptyState(-1, "没有找到相关玩法",
            "找到喜欢的玩法后，与达人取得联系，告诉达人您此行的具体需求。", "找玩法", findFunListener);

    public static EmptyState noFavorites = new EmptyState(-1, "还没有收藏", "收藏您喜欢的玩法，可供下次旅行做参考", "找玩法", findFunListener);

    /**
     * With message and button text both "" and no listener, presets like this one show only their
     * image and title.
     */
    public static EmptyState tradeDetailNotFound = new EmptyState(R.drawable.image_empty_pig,
            AstApp.getInstance().getString(R.string.trade_detail_not_found), "", "", null);

    public static EmptyState placeLoginRequired = new EmptyState(R.drawable.image_error_pig,
            AstApp.getInstance().getString(R.string.place_login), "找到喜欢的玩法后，与达人取得联系，告诉达人您此行的具体需求。",
            AstApp.getInstance().getString(R.string.go_login), loginListener);

    /**
     * This preset and networkError both use retryListener, so a retry acts the same way after a
     * data failure as after a network failure.
     */
    public static EmptyState getDataError = new EmptyState(R.drawable.image_error_pig,
            AstApp.getInstance().getString(R.string.get_data_error), "",
            AstApp.getInstance().getString(R.string.retry_text), retryListener);

    public static EmptyState networkError = new EmptyState(R.drawable.image_error_pig,
            AstApp.getInstance().getString(R.string.newowrk_error), "",
            AstApp.getInstance().getString(R.string.retry_text), retryListener);

    public static EmptyState chatLoginFailed = new EmptyState(R.drawable.image_error_pig, "登录聊天服务器失败", "请重新登录", "", null);

    /**
     * Shares loginListener with placeLoginRequired and noConsultation, so all three send the user
     * to the same login URI.
     */
    public static EmptyState errorToken = new EmptyState(
            R.drawable.image_error_pig,
            AstApp.getInstance().getString(R.string.error_token),
            AstApp.getInstance().getString(R.string.retry_login),
            AstApp.getInstance().getString(R.string.go_login),
            loginListener);

    public static EmptyState noConsultation = new EmptyState(R.drawable.image_error_pig,
            AstApp.getInstance().getString(R.string.no_consultation), "咨询单能够帮助游客与达人进行沟通。",
            "", loginListener);


    public static EmptyState noFileFound = new EmptyState(R.drawable.image_empty_pig,
            "没有找到pdf、word、excel、ppt、txt格式的文件", "", "", null);

    public static EmptyState noComments = new EmptyState(R.drawable.image_empty_pig, "暂无评论，快来抢个沙发吧", "", "", null);

    public static EmptyState noOnlineFun = new EmptyState(R.drawable.image_empty_pig, "没有找到已上线的玩法", "", "", null);

    /**
     * The add button posts a refresh event through EventDispatcher rather than opening a screen
     * itself.
     */
    public static EmptyState addCollaborator = new EmptyState(R.drawable.image_empty_pig, "您还没有添加协作达人哦", "",
            "点击添加", new OnClickListener() {
        @Override
        public void onClick(View v) {
            EventDispatcher.getInstance().postRefreshEvent();
        }
    });

    public static EmptyState noPickupService = new EmptyState(R.drawable.image_empty_pig, "很抱歉，小猪没有找到该地区的接送机服务~", "", "", null);

    public static EmptyState guideNotFound = new EmptyState(R.drawable.image_empty_pig,
            AstApp.getInstance().getString(R.string.label_guide_not_found), "", "", null);

    public static EmptyState emptyAccount = new EmptyState(R.drawable.image_empty_pig,
            AstApp.getInstance().getString(R.string.label_empty_account), "", "", null);

    public static EmptyState emptyMessage = new EmptyState(R.drawable.image_empty_pig,
            AstApp.getInstance().getString(R.string.label_empty_message), "", "", null);

    /**
     * The add button posts an add-day-schedule event through EventDispatcher.
     */
    public static EmptyState emptyDaySchedule = new EmptyState(R.drawable.image_empty_pig,
            AstApp.getInstance().getString(R.string.label_empty_day_schedule), "", "添加行程点",
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventDispatcher.getInstance().postAddDayScheduleEvent();
                }
            });

    public static EmptyState emptyPoiResult = new EmptyState(R.drawable.image_empty_pig,
            AstApp.getInstance().getString(R.string.label_empty_poi_result), "", "", null);

    public static EmptyState emptyScheduleResult = new EmptyState(R.drawable.image_empty_pig,
            AstApp.getInstance().getString(R.string.label_empty_schedule_result), "", "", null);
}

/*
 * Feeds WeChat replies to the app's entry activities as intents built by reply, and checks the
 * toast each one causes. The share test copies a guide's link through the share sheet, then
 * resumes the guide screen before sending share results, because the screen hears them only once
 * resumed with its link. The bind test sends SendAuth replies to the entry activities of both
 * package builds and checks one toast per case: an accepted code refused by the server, a user
 * cancel, and a missing state.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.util.Pair;

/** WeChat's replies reach the app through its entry screens: a share's result, and the code of a bind. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryAndShareTest {

    /** The intent with which the WeChat app starts the entry screen to hand back its reply. */
    private static Intent reply(Class<? extends Activity> entry, BaseResp resp) {
        // The response writes its fields into a bundle with toBundle; that bundle becomes the
        // intent's extras, which the entry activity reads back.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The same content string, SDK_INT and package are used both as extras and as the
        // arguments of the last extra's call, so all of them come from one set of values.
        String content = "weixin://sendresp?appid=" + "YOUR_WECHAT_APP_ID";
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    private static SendAuth.Resp auth(String state, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = state;
        resp.errCode = errCode;
        // A fixed code; between cases only state and errCode change.
        resp.code = "wx-code-1";
        return resp;
    }

    @Test
    public void aGuidesLinkIsCopiedAndWeChatsShareResultIsShown() {
        ScreenTests.login("13800000001");
        ActivityController<GuideDetailActivity> screen = Robolectric.buildActivity(GuideDetailActivity.class,
                RouterUtils.buildIntent(RuntimeEnvironment.getApplication(), RouterUtils.build("guide", Pair.create("guide_no", 2001)))).setup();
        GuideDetailActivity guide = screen.get();
        // The share sheet needs the guide's share url, which comes from the server, so the test
        // waits for it before tapping the toolbar.
        Await.until("the guide", guide::hasShareUrl);
        Screens.click(guide.findViewById(R.id.tool_bar_right_container));
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView targets = sheet.findViewById(R.id.share_contain);
        // Of the four share targets, the last one, at position 3, is the one that copies the link.
        assertEquals(4, targets.getAdapter().getCount());
        targets.performItemClick(null, 3, 3);
        // Runs the pending main-thread work, so the clipboard and the toast are set before the
        // asserts read them.
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the guide page's url, with the guide_no 2001 from the route as its
        // id.
        assertEquals("http://h5.travel.example/guide.html?id=2001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        // The screen hears WeChat's share results once it has resumed with its link (as after a first visit to WeChat).
        screen.pause().resume();
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        com.android.pig.travel.wxapi.WXEntryActivity entry = Robolectric.buildActivity(com.android.pig.travel.wxapi.WXEntryActivity.class,
                reply(com.android.pig.travel.wxapi.WXEntryActivity.class, shared)).setup().get();
        // The entry activity finishes itself after passing the reply on.
        assertTrue(entry.isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The same response object is reused with only errCode changed; a cancel gives its own
        // toast.
        shared.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(com.android.pig.travel.wxapi.WXEntryActivity.class,
                reply(com.android.pig.travel.wxapi.WXEntryActivity.class, shared)).setup();
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBindCodeGoesToTheServerAndItsAnswerShowsOnTheUserInfo() {
        ScreenTests.login("13800000001");
        // The user info screen is open while the bind reply arrives; the last assert checks that
        // the reply did not finish it.
        UserInfoActivity info = Screens.open(UserInfoActivity.class, RouterUtils.buildUrl("edit_user_info"));

        // The other build's entry screen (com.alvotro.travel) hands the reply on the same way.
        com.alvotro.travel.wxapi.WXEntryActivity entry = Robolectric.buildActivity(com.alvotro.travel.wxapi.WXEntryActivity.class,
                reply(com.alvotro.travel.wxapi.WXEntryActivity.class, auth("bind_state", BaseResp.ErrCode.ERR_OK))).setup().get();
        assertTrue(entry.isFinishing());
        // The stand-in has no WeChat accounts: it refuses the code.
        Await.until("the server's answer", () -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));

        Robolectric.buildActivity(com.android.pig.travel.wxapi.WXEntryActivity.class,
                reply(com.android.pig.travel.wxapi.WXEntryActivity.class, auth("bind_state", BaseResp.ErrCode.ERR_USER_CANCEL))).setup();
        // A cancelled bind shows its toast synchronously, so no wait is needed.
        assertEquals("用户取消登录", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(com.android.pig.travel.wxapi.WXEntryActivity.class,
                reply(com.android.pig.travel.wxapi.WXEntryActivity.class, auth(null, BaseResp.ErrCode.ERR_OK))).setup();
        // With a null state, even an ERR_OK reply ends in the generic error toast.
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!info.isFinishing());
    }
}

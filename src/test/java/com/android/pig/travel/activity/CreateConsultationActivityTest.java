/*
 * Logs in a traveller and opens the consult form from journey 3001 twice. The first time the
 * mobile is unverified and the first-consultation tip shows. The second time comes after an SMS
 * captcha login has verified the mobile. The verified form is filled with a date, a second guest
 * and a message, then submitted. A listener on the ConsultPresenter singleton captures the created
 * order, and the order's number then opens the order detail screen to check the journey name and
 * date range. The listener must be added before the submit tap and is removed before the captured
 * order is read.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Pair;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.CaptchaPresenter;
import com.android.pig.travel.request.ConsultPresenter;
import com.android.pig.travel.request.LoginApi;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.RouterUtils;

import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ConsultOrder;
import com.squareup.wire.Message;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** A traveller asks a guide about a journey: the consultation form that the journey's consult button opens. */
@RunWith(RobolectricTestRunner.class)
public class CreateConsultationActivityTest {

    @Test
    public void aConsultationIsSentAndItsChatOpens() {
        // The local API server has to be running before any login, captcha or consult request
        // below.
        ApiServer.ensureStarted();
        Screens.login("86-13800000001", "123456");
        // Passing true makes the helper expect and dismiss the first-consultation tip before the
        // form starts.
        CreateConsultationActivity form = openFromJourney(true);
        // without a verified mobile the form only leads to the verification
        assertEquals(form.getString(R.string.next), form.confirmBtn.getText().toString());

        // an SMS login verifies the mobile
        CaptchaPresenter.getInstance().requestCaptchaFor("86", "13800000001");
        // The captcha is read from what the server issued rather than from an SMS, and the request
        // answers asynchronously, hence the wait.
        Await.until("the captcha", () -> ApiServer.issuedCaptcha("13800000001") != null);
        // Logging out first means the verified flag that the wait below checks can only come from
        // the captcha login.
        UserSession.getInstance().logout();
        LoginApi.getInstance().captchaLogin("86-13800000001", ApiServer.issuedCaptcha("13800000001"));
        Await.until("the login", () -> UserSession.getInstance().isMobileVerified());

        // Passing false because the tip was already dismissed once, so the consult button goes
        // straight to the form.
        CreateConsultationActivity verified = openFromJourney(false);
        // An AtomicReference lets the anonymous listener hand the order back, since a lambda or
        // inner class cannot assign a local variable.
        AtomicReference<ConsultOrder> sent = new AtomicReference<>();
        // Only onConsultCreated records anything. A failed request leaves sent empty, so
        // sent.get() below would be null.
        ConsultPresenter.ConsultOrderView answer = new ConsultPresenter.ConsultOrderView() {
            @Override
            public void onConsultCreated(ConsultOrder order) {
                sent.set(order);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
            }

            @Override
            public void onError(int code, String message) {
            }
        };
        // Registered before the submit tap so the creation callback cannot be missed.
        ConsultPresenter.getInstance().addListener(answer);
        // Submitting stays disabled until a date has been chosen.
        assertFalse(verified.confirmBtnView.isEnabled());
        // the date from the calendar, two guests
        String day = DateUtils.formatDate(PickerScreensTest.chooseDate(verified, verified.findViewById(R.id.select_time_zone)),
                DateUtils.CHINESE_DATE_FORMAT.get());
        assertEquals(day, verified.goTimeView.getText().toString());
        assertTrue(verified.confirmBtnView.isEnabled());
        // The count starts at one guest, so a single tap must give 2.
        Screens.tap(verified.addGuest);
        assertEquals("2", verified.guestNumber.getText().toString());
        verified.backInfo.setText("十月去东京，两个人可以吗");
        Screens.tap(verified.confirmBtnView);
        // The dialog shown after the submit is the sign that the server answered; dismissing it
        // leads on to the chat.
        Await.until("the consultation", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // below still finds the chat.
        Await.until("the chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(verified.isFinishing());
        assertEquals(ChatActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Removed because the presenter is a singleton and would otherwise keep this listener for
        // later tests.
        ConsultPresenter.getInstance().removeListener(answer);

        // the server keeps it as the traveller's order of the journey, with the message
        assertEquals("十月去东京，两个人可以吗", sent.get().order.remark);
        OrderDetailActivity detail = Screens.open(OrderDetailActivity.class,
                RouterUtils.buildUrl("order", Pair.create("order_no", sent.get().order.orderNo)));
        Await.until("the consultation's order", () -> Screens.texts(detail.getWindow().getDecorView()).contains("东京一日游"));
        // The journey lasts one day, so the range starts and ends on the chosen day, for example
        // day~day.
        assertTrue(Screens.texts(detail.getWindow().getDecorView()).contains(day + "~" + day));
    }

    /** The journey's page, then its consult button; the first consultation shows its tip until 我知道了 is tapped. */
    private static CreateConsultationActivity openFromJourney(boolean first) {
        JourneyDetailActivityNew journey = Screens.open(JourneyDetailActivityNew.class,
                RouterUtils.buildUrl("journey", new Pair<>("journey_no", 3001L)));
        // Waiting for the journey name means the consult button acts on a loaded journey.
        Await.until("the journey", () -> Screens.texts(journey.recyclerView).contains("东京一日游"));
        Screens.click(journey.findViewById(R.id.activity_journey_detail_consult_btn));
        // On a first consultation the tip is showing and nothing has started yet. Its negative
        // button (我知道了) dismisses the tip and opens the form.
        if (first) {
            AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            assertNull(shadowOf(journey).peekNextStartedActivity());
            Screens.click(tip.getButton(DialogInterface.BUTTON_NEGATIVE));
        }
        return Screens.started(journey, CreateConsultationActivity.class);
    }
}

/*
 * Runs a guide's car from creation to editing against the local ApiServer, logged in as the guide.
 * The car list is reached from the 车辆 row of a journey's content screen, and its footer opens
 * CarManagerActivity. The save button is pressed with each required field still missing, to check
 * the validation toasts in order. The saved car's result is passed back through the list to the
 * content screen, and the content is saved and reopened to find the car in it. Finally the car is
 * opened again from a fresh list for editing, where its title, year and three photos must load
 * back.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Calendar;

/** The guide's cars: the list, as a journey's content opens it to pick a car, and the car form. */
@RunWith(RobolectricTestRunner.class)
public class CarScreensTest {
    @Before
    public void guideLoggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13900000001", "123456");
    }

    @Test
    public void anAddedCarIsPickedListedAndOpenedForEditing() throws IOException {
        CreateJourneyContentActivity content = content();
        CarListActivity list = ScreenTests.row(content, "车辆", CarListActivity.class);
        // The add button lives in the list footer, so the recycler is laid out before it is
        // searched.
        View footer = ScreenTests.laidOut(list.findViewById(R.id.recycler_view)).findViewById(R.id.btn_add);
        Screens.click(footer);
        CarManagerActivity form = Screens.started(list, CarManagerActivity.class);

        // model, year, then the three photos are needed
        View save = form.findViewById(R.id.tool_bar_right_container);
        // Save is pressed while each field is still missing in turn, and the toast names the first
        // missing one: model, then year, then photos.
        Screens.click(save);
        assertEquals("请填写车辆型号", ShadowToast.getTextOfLatestToast());
        form.titleEdit.setText("丰田埃尔法");
        Screens.click(save);
        assertEquals("请填写车辆年份", ShadowToast.getTextOfLatestToast());
        Screens.click(form.yearItem);
        // The year picker is confirmed without being changed, so the year it defaults to must be
        // the current calendar year.
        Screens.click(textView(form.findViewById(android.R.id.content), "确定"));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), form.selectedYear);
        Screens.click(save);
        assertEquals("请上传车辆照片", ShadowToast.getTextOfLatestToast());
        for (View photo : new View[]{form.groupPhotoView, form.outerPhotoView, form.innerPhotoView}) {
            Screens.tap(photo);
            // Snapshot of all three photo URLs; the wait below ends once the upload for the tapped
            // photo has changed any of them.
            String before = String.valueOf(form.groupImage.url) + form.outerImage.url + form.innerImage.url;
            // The crop screen is skipped: its result goes straight to the form, with an image file
            // made by Photos.
            form.onActivityResult(181, Activity.RESULT_OK, new Intent().putExtra("image_crop_url", Photos.cropped("car")));
            Await.until("the photo upload", () -> !before.equals(String.valueOf(form.groupImage.url) + form.outerImage.url + form.innerImage.url));
        }
        Screens.click(save);
        // the requester holds its callback weakly: a collection meanwhile must not lose the answer
        System.gc();
        // Saving is asynchronous, so the test waits for the form to finish on its own.
        Await.until("the saved car", form::isFinishing);

        // a car added from the list is picked at once, and kept with the journey
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertTrue(list.isFinishing());
        // The list's own result then reaches the content screen, matched against the intent the
        // list was started with.
        shadowOf(content).receiveResult(list.getIntent(), Activity.RESULT_OK, shadowOf(list).getResultIntent());
        Screens.click(content.findViewById(R.id.btn_next_step));
        Await.until("the saved content", content::isFinishing);
        // A fresh content screen is opened, so the car text comes from what the server saved, not
        // from the screen that picked it.
        CreateJourneyContentActivity read = content();
        // The itinerary shows model, year and 款 run together, for example 丰田埃尔法 followed by the
        // current year and then 款.
        assertTrue(Screens.texts(read.findViewById(R.id.itinerary_list)).contains("丰田埃尔法" + form.selectedYear + "款"));

        CarListActivity again = ScreenTests.row(read, "车辆", CarListActivity.class);
        Await.until("the listed car", () -> Screens.texts(ScreenTests.laidOut(again.findViewById(R.id.recycler_view))).contains("丰田埃尔法"));
        Screens.tap(ScreenTests.laidOut(again.findViewById(R.id.recycler_view)).findViewById(R.id.btn_edit));
        CarManagerActivity edit = Screens.started(again, CarManagerActivity.class);
        // A collection again while the car's details load, so a weakly held callback must still
        // deliver them to the edit form.
        System.gc();
        // The edit form fills in asynchronously; its title being set marks the details as loaded.
        Await.until("the car's details", () -> "丰田埃尔法".equals(edit.titleEdit.getTitle()));
        assertEquals(form.selectedYear, edit.selectedYear);
        assertNotNull(edit.groupImage.url);
        assertNotNull(edit.outerImage.url);
        assertNotNull(edit.innerImage.url);
    }

    /** The content of a journey, whose 车辆 row opens the list (玩法管理 > the journey > 玩法内容). */
    private static CreateJourneyContentActivity content() {
        return ScreenTests.row(ScreenTests.journeyPage("东京一日游"), "玩法内容", CreateJourneyContentActivity.class);
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string, returning null if none matches. It is used to find the picker's 确定 button inside the
     * form's content view.
     */
    private static View textView(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Drives MainActivity under Robolectric to check that the tabs switch pages, that a picked date
 * fills only its own field, that the phone views start the dialer with their numbers and that
 * destroying the activity removes view click listeners. Each test gets an activity that has just
 * been created and resumed.
 */
package com.bradavia.diandadang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bradavia.diandadang.R;
import com.bradavia.diandadang.StubTest;
import com.bradavia.diandadang.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends StubTest {
    /**
     * The activity is built and taken through setup() when the field is initialised. JUnit makes a
     * new instance of the class for each test method, so each test starts from a fresh activity.
     * The controller is kept so that a test can destroy the activity.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    @Test
    public void startsOnTheMainPageAndTabsSwitchPages() {
        assertTrue(activity.findViewById(R.id.tv_allOrder).isShown());
        // isShown() is false when the view or any ancestor is not visible. This checks that the
        // whole unified page is hidden, not only that its view exists.
        assertFalse(activity.findViewById(R.id.elv_cls).isShown());
        tap(activity, R.id.tv_tabUnified);
        assertTrue(activity.findViewById(R.id.elv_cls).isShown());
        assertFalse(activity.findViewById(R.id.tv_allOrder).isShown());
    }

    @Test
    public void pickedDateShowsInItsField() {
        tap(activity, R.id.tv_endDate);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 11 is December and the field is expected to
        // read 2026-12-05.
        dialog.updateDate(2026, 11, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so the field has its new text
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-12-05", text(activity, R.id.tv_endDate));
        // The start field was not tapped, so it keeps its own text.
        assertEquals("开始日期", text(activity, R.id.tv_startDate));
    }

    @Test
    public void phoneViewsOpenTheDialerWithTheirNumber() {
        tap(activity, R.id.tv_callPhone);
        // getNextStartedActivity() removes the intent it returns. The next call therefore sees
        // only the intent from the second tap.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:13800138000", intent.getDataString());
        tap(activity, R.id.ll_serviceTel);
        assertEquals("tel:400-800-1234", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void destroyedViewsHaveNoListeners() {
        View date = activity.findViewById(R.id.tv_startDate);
        View sort = activity.findViewById(R.id.tv_choosePrice);
        assertTrue(date.hasOnClickListeners());
        controller.destroy();
        // Destroying the activity must clear listeners on more than one kind of view: a date field
        // and a sort view.
        assertFalse(date.hasOnClickListeners());
        assertFalse(sort.hasOnClickListeners());
    }
}

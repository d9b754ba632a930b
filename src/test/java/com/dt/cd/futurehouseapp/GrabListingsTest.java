/*
 * Tests GrabActivity under Robolectric against the listings table of StandInServer: paging with
 * load-more and refresh, grabbing houses and customers, and grabs that are refused or fail. Each
 * test waits in open for the first page of 10 rows. It then finds rows by their house text with
 * click, answers dialogs with press, and reads listing records to see what a grab wrote. Removing
 * the listings table from the server data makes the next request come back with an error status.
 */
package com.dt.cd.futurehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.cd.futurehouseapp.ui.GrabActivity;
import com.dt.cd.futurehouseapp.ui.WebActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Grab listings: first page and load-more, grabbing (houses and customers), a refused grab. */
@RunWith(RobolectricTestRunner.class)
public class GrabListingsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.logIn();
    }

    @Test
    public void firstPageThenNextPageAtTheEnd() throws Exception {
        GrabActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 0 of the first page is listing 12, a customer request, shown with its area, floor
        // and type in the detail line.
        assertEquals("求租车位", text(list.getChildAt(0), R.id.house));
        assertEquals("12㎡/不限/车位", text(list.getChildAt(0), R.id.detail));

        // Reaching the last row loads page 2, which adds two listings for 12 in all.
        scrollToEnd(list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12, 5000);
        // at the end again: page 3 is empty, page 2 is not appended twice; its answer stops the spinner
        SwipeRefreshLayout swp = activity.findViewById(R.id.swp);
        // The spinner is turned on by hand; only the page-3 answer can turn it off, and that
        // answer adds nothing.
        swp.setRefreshing(true);
        scrollToEnd(list);
        TestSupport.waitFor(() -> !swp.isRefreshing(), 5000);
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 11 may not be attached until the scroll settles, so the test waits for its holder.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(11) != null, 5000);
        assertEquals("天府广场", text(list.findViewHolderForAdapterPosition(11).itemView, R.id.house));

        // a pull to refresh empties the list at once, so it may scroll before the answer;
        // an error status answers it
        StandInServer.data().remove("listings");
        swp.setRefreshing(true);
        // onRefresh is called directly, as a pull would do; the list is emptied at once, so
        // scrolling before the answer must still work.
        activity.onRefresh();
        list.scrollBy(0, -300);
        TestSupport.waitFor(() -> !swp.isRefreshing(), 5000);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void grabSucceedsAndOffersItsWebPage() throws Exception {
        GrabActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        // a house (type 4) goes straight through setRob
        click(list, "红星商业街");
        TestSupport.waitFor(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // A grabbed listing leaves the list: 10 rows become 9.
        assertEquals(9, list.getAdapter().getItemCount());
        // A house grab stores the logged-in user's id and sends no disk_type.
        assertEquals(1001, listing(4).get("grab_user_id").getAsInt());
        assertFalse(listing(4).has("disk_type"));
        // The success dialog's negative button opens WebActivity with the user info at the end of
        // its URL.
        press(DialogInterface.BUTTON_NEGATIVE);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("#/newhouse?userInfo=" + TestSupport.INFO));

        // a customer (type > 6) asks public/private first: 私客 sends disk_type 2
        click(list, "求租车位");
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second item in the public/private choice, then OK sends disk_type 2.
        choice.getListView().performItemClick(null, 1, 1);
        press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> listing(12).has("grab_user_id"), 5000);
        assertEquals(2, listing(12).get("disk_type").getAsInt());
        // Waits until the success dialog replaces the choice dialog before pressing its negative
        // button.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != choice, 5000);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").contains("#/sourceList?"));

        // the next dialog shows 公客 again, so OK alone sends disk_type 1
        click(list, "求租商铺");
        // The choice starts on its first item again, so OK alone sends disk_type 1.
        press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> listing(10).has("grab_user_id"), 5000);
        assertEquals(1, listing(10).get("disk_type").getAsInt());
    }

    @Test
    public void secondGrabOfTheSameListingIsRefused() throws Exception {
        // Two screens load the same listings; the first grabs listing 7 with the default choice.
        GrabActivity first = open();
        GrabActivity second = open();
        click(first.findViewById(R.id.recyclerView), "求购二手房");
        press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> listing(7).has("grab_user_id"), 5000);
        TestSupport.waitFor(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()), 5000);

        RecyclerView list = second.findViewById(R.id.recyclerView);
        click(list, "求购二手房");
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        press(DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitFor(() -> "已被抢".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // no success dialog; the listing stays
        assertSame(choice, ShadowDialog.getLatestDialog());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(1, listing(7).get("disk_type").getAsInt());
        assertNull(shadowOf(second).getNextStartedActivity());

        // an error status instead of an answer says the grab failed and keeps the listing
        StandInServer.data().remove("listings");
        click(list, "红星商业街");
        TestSupport.waitFor(() -> "抢单失败！".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    private static GrabActivity open() throws Exception {
        GrabActivity activity = Robolectric.buildActivity(GrabActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for the full first page in the adapter and at least one laid-out row.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0, 5000);
        return activity;
    }

    private static void scrollToEnd(RecyclerView list) {
        // Jumping to the last row and draining the looper is what sets off the next-page request.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches only attached rows and fails when the listing is not on screen.
     */
    private static void click(RecyclerView list, String house) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (house.equals(text(list.getChildAt(i), R.id.house))) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(house + " not on screen");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Unlike a null lookup, a missing id fails the test here at once.
     */
    private static JsonObject listing(int id) {
        for (JsonElement e : StandInServer.data().getAsJsonArray("listings")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no listing " + id);
    }
}

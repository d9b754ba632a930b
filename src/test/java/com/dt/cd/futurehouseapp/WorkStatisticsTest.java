/*
 * Drives the work statistics screens as agent 1001 and checks the counts they show for the data
 * the server reloads in each setUp. Network answers arrive on other threads, so waitText, waitRow,
 * holder and page poll the main looper for up to 10 seconds. A date range is set by taking the
 * TimeSelectActivity that a screen started for result, filling its pickers and feeding its result
 * back through chooseDates. The drill-down tests take the intent that each screen would start and
 * build the next activity from it themselves, so all the screens in the chain stay alive and can
 * be checked again later.
 */
package com.dt.cd.futurehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.futurehouseapp.ui.CheckFragment;
import com.dt.cd.futurehouseapp.ui.CloudFragmnet;
import com.dt.cd.futurehouseapp.ui.DataDetail2Activity;
import com.dt.cd.futurehouseapp.ui.DataDetail3Activity;
import com.dt.cd.futurehouseapp.ui.DataDetailActivity;
import com.dt.cd.futurehouseapp.ui.HouseDataFragment;
import com.dt.cd.futurehouseapp.ui.TimeSelectActivity;
import com.dt.cd.futurehouseapp.ui.WorkAnalyseActivity;
import com.dt.cd.futurehouseapp.view.SerachSSDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.server.StandInServer;

/**
 * Work statistics (WorkAnalyseActivity's pages and analysis view), the date picker and the
 * store -> group -> member drill-down, as agent 1001 (张伟, group 春熙一组 of 春熙路店, area 锦江区).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkStatisticsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // The login keys are written after setUp has cleared the preferences; in the other order
        // the clear would remove them.
        TestSupport.logIn();
    }

    @Test
    public void personalPagesShowCountsOfChosenRange() throws Exception {
        // The controller is kept because chooseDates needs it to pause and resume the screen
        // around the result.
        ActivityController<WorkAnalyseActivity> controller = Robolectric.buildActivity(WorkAnalyseActivity.class).setup();
        WorkAnalyseActivity activity = controller.get();
        // Pages can attach after setup, so page() waits until a fragment of each class has a view.
        View deals = page(activity, CheckFragment.class);
        View houses = page(activity, HouseDataFragment.class);
        View cloud = page(activity, CloudFragmnet.class);
        // this month: deals new 1, sec 2; houses sec 2 (2 with key, 1 entrusted), parking for sale 1 entrusted;
        // cloud store: one house promotion (房源推广) and one store promotion (门店推广)
        waitText(deals, R.id.sell1, "2");
        assertEquals("1", text(deals, R.id.new1));
        waitText(houses, R.id.sell1, "2");
        assertEquals("2", text(houses, R.id.sell2));
        assertEquals("1", text(houses, R.id.sell3));
        assertEquals("1", text(houses, R.id.car_sell3));
        waitText(cloud, R.id.car_sell1, "1");
        assertEquals("1", text(cloud, R.id.car_rent1));

        // 50 to 30 days ago: one rent deal, one shop to let with key and entrusted
        click(activity, R.id.ll_time);
        // Request code 1 is what WorkAnalyseActivity uses for its date picker, while the detail
        // screens below use 3. time1 and time2 show yyyy-MM-dd, so day(-50) is the date 50 days
        // before today.
        chooseDates(controller, 1, -50, -30);
        assertEquals(day(-50), text(activity, R.id.time1));
        assertEquals(day(-30), text(activity, R.id.time2));
        waitText(deals, R.id.rent1, "1");
        // Counts for the earlier range must fall back to "0" instead of keeping the this-month
        // values.
        assertEquals("0", text(deals, R.id.sell1));
        waitText(houses, R.id.shop_rent3, "1");
        assertEquals("0", text(houses, R.id.sell1));
        assertEquals("0", text(houses, R.id.car_sell3));

        // the screen is left before its pages' answers arrive (the stand-in answers once the test lets go of it)
        synchronized (StandInServer.class) {
            // page() returns only once the cloud page has a view, so its requests are out before
            // the screen is destroyed.
            ActivityController<WorkAnalyseActivity> left = Robolectric.buildActivity(WorkAnalyseActivity.class).setup();
            page(left.get(), CloudFragmnet.class);
            left.pause().stop().destroy();
        }
        // The held-back answers now arrive on background threads, and idle runs the callbacks they
        // posted after the screen is gone, so anything those callbacks do happens inside this
        // test.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storePickerChangesTotals() throws Exception {
        WorkAnalyseActivity activity = analysisView();
        assertEquals("0.5套", text(activity, R.id.tv4));

        // The store list shows its entries by name, and picking another store reloads the totals
        // in tv1.
        pick(activity, R.id.tv_shop, "红星路店");
        assertEquals("红星路店", text(activity, R.id.tv_shop));
        waitText(activity, R.id.tv1, "0套");
    }

    @Test
    public void detailDrillsDownFromStoreToGroupToMember() throws Exception {
        ActivityController<DataDetailActivity> stores = Robolectric.buildActivity(DataDetailActivity.class, detailIntent()).setup();
        // By default the range starts on the first of the current month. On the 17th, for example,
        // day(1 - 17) = day(-16), which is the 1st.
        assertEquals(day(1 - Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), text(stores.get(), R.id.time1));
        assertEquals("二手房-成交单数", text(stores.get(), R.id.tv_type));
        RecyclerView rv = stores.get().findViewById(R.id.rv);
        waitRow(rv, 0, R.id.count, "二手房成交总量：3");
        // The name and the group count are separate views, so their texts are joined before
        // comparing.
        assertEquals("春熙路店(共2组)", row(rv, 0, R.id.shop_name) + row(rv, 0, R.id.num));
        assertEquals("二手房成交总量：0", row(rv, 1, R.id.count));

        // Robolectric records a started activity without launching it, so each screen is built
        // from the intent that openRow returns.
        Intent next = openRow(stores.get(), rv, 0, DataDetail2Activity.class);
        ActivityController<DataDetail2Activity> groupScreen = Robolectric.buildActivity(DataDetail2Activity.class, next).setup();
        DataDetail2Activity groups = groupScreen.get();
        // groupRv keeps the group list because rv is reassigned to the member list, but the group
        // list is checked again at the end.
        RecyclerView groupRv = rv = groups.findViewById(R.id.rv);
        waitRow(rv, 0, R.id.count, "二手房成交总量：3");
        assertEquals("春熙一组(共2个员工)", row(rv, 0, R.id.shop_name) + row(rv, 0, R.id.num));
        assertEquals("春熙二组", row(rv, 1, R.id.shop_name));

        next = openRow(groups, rv, 0, DataDetail3Activity.class);
        ActivityController<DataDetail3Activity> memberScreen = Robolectric.buildActivity(DataDetail3Activity.class, next).setup();
        DataDetail3Activity members = memberScreen.get();
        rv = members.findViewById(R.id.rv);
        waitRow(rv, 0, R.id.tv2, "2");
        assertEquals("张伟", row(rv, 0, R.id.tv1));
        // The member's name and count are joined, so this checks a count of 1 on the second row.
        assertEquals("李娜1", row(rv, 1, R.id.tv1) + row(rv, 1, R.id.tv2));

        // a range chosen on the member and group lists reloads them: no second-hand deal 50 to 30 days ago
        click(members, R.id.date);
        chooseDates(memberScreen, 3, -50, -30);
        waitRow(rv, 0, R.id.tv2, "0");
        // The group screen was never paused or destroyed here, so it can still open its own picker
        // after the member screen has been used.
        click(groups, R.id.date);
        chooseDates(groupScreen, 3, -50, -30);
        waitRow(groupRv, 0, R.id.count, "二手房成交总量：0");
    }

    /** The group list after the pre-selection, the promotion tabs, an area with store "全部". */
    @Test
    public void analysisGroupListPromotionTabsAndAreaTotals() throws Exception {
        WorkAnalyseActivity activity = analysisView();
        TabLayout metric = activity.findViewById(R.id.type_1);
        TabLayout category = activity.findViewById(R.id.type_2);
        // Tabs are chosen by index: index 6 of the first row and indexes 4 and 5 of the second
        // change both the total and the title.
        select(metric, 6);
        waitText(activity, R.id.tv1, "3个");
        assertEquals("二手房云门店", text(activity, R.id.tv_title));
        select(category, 4);
        waitText(activity, R.id.tv1, "1个");
        assertEquals("房源推广云门店", text(activity, R.id.tv_title));
        select(category, 5);
        waitText(activity, R.id.tv1, "2个");
        assertEquals("1个", text(activity, R.id.tv4));
        select(metric, 0);
        waitText(activity, R.id.tv1, "1套");

        // List entries are matched by their full text, including the "-n" part after the name.
        pick(activity, R.id.tv_group, "春熙二组-2");
        waitText(activity, R.id.tv1, "0套");
        pick(activity, R.id.tv_area, "高新区-2");
        // Picking an area resets the store to "全部" at once, before any answer arrives, which is
        // why this is asserted without waiting.
        assertEquals("全部", text(activity, R.id.tv_shop));
        waitText(activity, R.id.tv1, "1套");
    }

    /** House follow-ups, parking and promotion rows, a chosen range reloads the list. */
    @Test
    public void detailMetricsParkingPromotionAndChosenRange() throws Exception {
        ActivityController<DataDetailActivity> controller = Robolectric.buildActivity(DataDetailActivity.class, detailIntent()).setup();
        DataDetailActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitRow(rv, 0, R.id.count, "二手房成交总量：3");
        // The last argument is the row position in the drawer's category list, not a tab index.
        chooseMetric(activity, R.id.house_follow, 1);
        waitRow(rv, 0, R.id.count, "二手房房源跟进总量：2");
        chooseMetric(activity, R.id.cloud, 4);
        waitRow(rv, 0, R.id.count, "云门店资源分享总量：1");
        chooseMetric(activity, R.id.house, 5);
        waitRow(rv, 0, R.id.count, "车位出售房源总量：1");

        click(activity, R.id.date);
        // The range is chosen on the store list, and the new range must reload the list, dropping
        // the count to 0.
        chooseDates(controller, 3, -50, -30);
        assertEquals(day(-50), text(activity, R.id.time1));
        waitRow(rv, 0, R.id.count, "车位出售房源总量：0");

        Intent next = openRow(activity, rv, 0, DataDetail2Activity.class);
        DataDetail2Activity groups = Robolectric.buildActivity(DataDetail2Activity.class, next).setup().get();
        // The group screen opened after the range change shows that range's end date, so the range
        // is handed down in the intent.
        assertEquals(day(-30), text(groups, R.id.time2));
        rv = groups.findViewById(R.id.rv);
        waitRow(rv, 0, R.id.count, "车位出售房源总量：0");
        chooseMetric(groups, R.id.house_follow, 1);
        waitRow(rv, 0, R.id.count, "二手房房源跟进总量：0");
    }

    /** The analysis view with its pre-selection (own area, store, group) and the group's new-home deals. */
    private static WorkAnalyseActivity analysisView() throws Exception {
        WorkAnalyseActivity activity = Robolectric.buildActivity(WorkAnalyseActivity.class).setup().get();
        // The analysis view is only filled in after rb_analy is clicked; the group is the last
        // field of the pre-selection to arrive, so it is awaited before the area and store are
        // read.
        click(activity, R.id.rb_analy);
        waitText(activity, R.id.tv_group, "春熙一组");
        assertEquals("锦江区春熙路店", text(activity, R.id.tv_area) + text(activity, R.id.tv_shop));
        waitText(activity, R.id.tv1, "1套");
        return activity;
    }

    /** What tv_btn starts for the second-hand deals of area 锦江区 with store and group "全部". */
    private static Intent detailIntent() throws Exception {
        WorkAnalyseActivity activity = analysisView();
        pick(activity, R.id.tv_area, "锦江区-1");
        // Tab 1 of the second row is what detailDrillsDown expects as second-hand deals; the area
        // pick has already reset store and group to "全部".
        select((TabLayout) activity.findViewById(R.id.type_2), 1);
        click(activity, R.id.tv_btn);
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so a later
        // call only sees activities started after this one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks an item of an area/store/group list; the list's own call reloads the old totals first. */
    private static void pick(WorkAnalyseActivity activity, int field, String item) throws Exception {
        Thread.sleep(1000); // these fields ignore a click within a second of the last one
        final TextView total = activity.findViewById(R.id.tv1);
        // tv1 is cleared so that the wait below also covers the reload that opening the list
        // starts. Otherwise that reload's old totals could arrive after the pick and overwrite the
        // new ones.
        total.setText("");
        click(activity, field);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SerachSSDialog
                && ShadowDialog.getLatestDialog().isShowing() && total.length() > 0, 10000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.dialog_list);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // The dialog's list must hold Strings; any other item type fails this cast with a
            // ClassCastException.
            items.add((String) list.getItemAtPosition(i));
        }
        int pos = items.indexOf(item);
        // On a miss, the message shows every entry the list actually offered.
        assertTrue(item + " not in " + items, pos >= 0);
        // A null view is allowed here; the position is also passed as the row id.
        list.performItemClick(null, pos, pos);
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing an entry must close the dialog, which shows the click reached the dialog's own
        // handler.
        assertFalse(dialog.isShowing());
    }

    /** Chooses a metric radio button, then a category in the drawer. */
    private static void chooseMetric(Activity activity, int radio, int category) throws Exception {
        click(activity, R.id.type);
        click(activity, radio);
        // holder() waits until the drawer's list has laid out the row at this position before it
        // is clicked.
        holder(activity.findViewById(R.id.rv_right), category).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a list row and returns the next screen's intent. */
    private static Intent openRow(Activity activity, RecyclerView rv, int pos, Class<?> next) throws Exception {
        holder(rv, pos).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Sets the range (days from today) in the TimeSelectActivity the screen started and hands its result back. */
    private static void chooseDates(ActivityController<?> screen, int requestCode, int from, int to) {
        // The shadow's queue yields the started intent together with its request code. If the
        // screen started nothing, this returns null and the lines below throw.
        ShadowActivity.IntentForResult started = shadowOf(screen.get()).getNextStartedActivityForResult();
        assertEquals(TimeSelectActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // The picker is built from the same intent, so it gets the extras the screen passed to it.
        TimeSelectActivity picker = Robolectric.buildActivity(TimeSelectActivity.class, started.intent).setup().get();
        setDate(picker.findViewById(R.id.s_date), from);
        setDate(picker.findViewById(R.id.e_date), to);
        click(picker, R.id.ok_btn);
        assertTrue(picker.isFinishing());
        // A result is delivered while the screen is paused and before it resumes, as on a device,
        // so the screen's own result handling runs in the normal order.
        screen.pause();
        shadowOf(screen.get()).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        screen.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setDate(DatePicker picker, int days) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, and DatePicker takes the same 0-based
        // month that Calendar returns.
        c.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // Locale.ROOT keeps the digits and separators fixed, whatever the default locale of the
        // machine running the tests.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private static View page(WorkAnalyseActivity activity, Class<? extends Fragment> type) throws Exception {
        // A one-element array lets the lambda hand the view out. If several fragments match, the
        // last one in the manager's list wins.
        final View[] view = new View[1];
        TestSupport.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f)) view[0] = f.getView();
            }
            return view[0] != null;
        }, 10000);
        return view[0];
    }

    private static void select(TabLayout tabs, int pos) {
        tabs.getTabAt(pos).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Looking up from the content view keeps the search inside the activity's own layout.
        return text(activity.findViewById(android.R.id.content), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void waitText(Activity activity, int id, String expected) throws Exception {
        waitText(activity.findViewById(android.R.id.content), id, expected);
    }

    private static void waitText(View parent, int id, String expected) throws Exception {
        try {
            TestSupport.waitFor(() -> expected.equals(text(parent, id)), 10000);
        } catch (AssertionError e) {
            // On timeout, a second read gives an assertEquals failure that shows expected and
            // actual text, instead of the plain timeout message.
            assertEquals(expected, text(parent, id));
        }
    }

    private static String row(RecyclerView rv, int pos, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        // A position that is not laid out gives null, so waitRow keeps polling instead of
        // throwing.
        return holder == null ? null : text(holder.itemView, id);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int pos) throws Exception {
        TestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null, 10000);
        return rv.findViewHolderForAdapterPosition(pos);
    }

    private static void waitRow(RecyclerView rv, int pos, int id, String expected) throws Exception {
        try {
            TestSupport.waitFor(() -> expected.equals(row(rv, pos, id)), 10000);
        } catch (AssertionError e) {
            assertEquals(expected, row(rv, pos, id));
        }
    }
}

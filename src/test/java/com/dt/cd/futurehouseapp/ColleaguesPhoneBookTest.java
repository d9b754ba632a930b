/*
 * Tests the colleagues tab of MainActivity's AgentFragment and its phone-book tab under
 * Robolectric. Users come from the StandInServer data, and contacts come from the nested Contacts
 * provider registered under the contacts authority. Each test opens MainActivity, clicks the agent
 * tab and waits for the colleague list. rowTexts reads rows by binding fresh view holders,
 * drawnTexts captures header and index letters with a recording Canvas, and touch sends events to
 * the index bar and the search box. Started activities are read from the application's shadow, so
 * detail and dial intents are checked without running them. idle advances the main looper 100 ms
 * at a time, so delayed callbacks run too.
 */
package com.dt.cd.futurehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.futurehouseapp.ui.AgentDetailActivity;
import com.dt.cd.futurehouseapp.ui.AgentFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/**
 * The colleagues tab (list with letters, search popup, detail screen) and the phone book, logged in
 * as 1001, through MainActivity and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ColleaguesPhoneBookTest {

    /** Stands in for the phone's contacts: answers the phone-number query with four contacts and one without a number. */
    public static class Contacts extends ContentProvider {
        /**
         * Each row is name, number, photo id and contact id, in the order of the columns list in
         * query. The phone-book test expects four of these five, sorted by letter with 110报警 under
         * #; 李四 has an empty number and is not listed.
         */
        private static final Object[][] ROWS = {{"张三", "13900000003", 0L, 3L}, {"Amy", "13900000002", 0L, 2L},
                {"110报警", "110", 0L, 4L}, {"李四", "", 0L, 5L}, {"阿明", "13900000001", 0L, 1L}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<String> columns = Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
            // The cursor's columns follow the caller's projection, and each value is looked up by
            // column name, so any order or subset of the four columns works.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[columns.indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * Only query is used; the other operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private MainActivity main;
    /**
     * The AgentFragment's root view, set by openAgentTab; every lookup of the tab's widgets starts
     * from it.
     */
    private View page;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.logIn();
        // Grants the call and audio permissions up front but not READ_CONTACTS, so the phone-book
        // test can catch and answer the contacts request itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // Registers Contacts under ContactsContract.AUTHORITY, so contact queries from the app are
        // answered by it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    private RecyclerView openAgentTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_agent).performClick();
        idle();
        // The fragment is found by type among those attached, because the tab click adds it.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgentFragment) page = f.getView();
        }
        RecyclerView rv = page.findViewById(R.id.rv);
        // Waits up to 10 seconds for the adapter and its first laid-out row.
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0, 10000);
        return rv;
    }

    @Test
    public void colleagueListIsSortedUnderPinyinLettersWithIndexBar() throws Exception {
        // Adds user 1009, whose name starts with a digit so it sorts last under #. It has an
        // 8-digit account and an empty photo, and the recycled-row check uses it.
        StandInServer.data().getAsJsonArray("users").add(new JsonParser().parse(
                "{\"user_id\":1009,\"account\":\"88886666\",\"username\":\"9号\",\"role_name\":\"经纪人\",\"group_id\":1,\"photo\":\"\"}"));
        RecyclerView rv = openAgentTab();
        // Sorted by the pinyin of the names: C, L, L, W, Z, then #.
        assertEquals(Arrays.asList("陈静", "李娜", "刘洋", "王强", "赵磊", "9号"), rowTexts(rv, R.id.name));
        assertEquals("经纪人-天府三街店", rowTexts(rv, R.id.shop).get(0));
        assertEquals("138-0000-0005", rowTexts(rv, R.id.phone_num).get(0));
        // 陈静's row, her photo loaded, recycled for 9号: no photo, a number that is not 11 digits
        View recycled = TestSupport.recycledRow(rv, 0, 5, R.id.img);
        assertEquals("", text(recycled.findViewById(R.id.phone_num)));
        assertEquals(R.drawable.boy, TestSupport.pictureOf(recycled.findViewById(R.id.img)));
        // headers above the first row of each letter only
        List<String> headers = drawnTexts(rv);
        // The two L names get only one header between them, so L is drawn once.
        assertEquals(Arrays.asList("C", "L"), headers.subList(0, 2));
        assertEquals(headers.indexOf("L"), headers.lastIndexOf("L"));
        View indexBar = page.findViewById(R.id.indexBar);
        assertEquals(Arrays.asList("C", "L", "W", "Z", "#"), drawnTexts(indexBar));
        // the centre button hides while the list scrolls down
        rv.scrollBy(0, 60);
        assertEquals(View.GONE, main.img.getVisibility());
        rv.scrollBy(0, -30);
        assertEquals(View.VISIBLE, main.img.getVisibility());
        // touching the bottom letter shows "#" and scrolls to the last row
        TextView hint = page.findViewById(R.id.tvSideBarHint);
        // y at the bar's last pixel hits the bottom letter, #.
        touch(indexBar, MotionEvent.ACTION_DOWN, indexBar.getHeight() - 1);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("#", hint.getText().toString());
        // The list scrolls so that row 5, 9号, is fully visible.
        assertEquals(5, ((LinearLayoutManager) rv.getLayoutManager()).findLastCompletelyVisibleItemPosition());
        touch(indexBar, MotionEvent.ACTION_UP, indexBar.getHeight() - 1);
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void tappingColleagueOpensDetailThatDials() throws Exception {
        // the tab is left before its list arrives (the server holds it): the answer finds no screen
        synchronized (StandInServer.class) {
            ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
            left.get().findViewById(R.id.rb_agent).performClick();
            idle();
            left.pause().stop().destroy();
        }
        // After the lock is released, the late answer gets 1.5 seconds to arrive, and idle runs
        // its callback against the destroyed screen; a fresh tab must still open normally
        // afterwards.
        Thread.sleep(1500);
        idle();
        RecyclerView rv = openAgentTab();
        // Row 1 is 李娜, user 1002, whose id goes to the detail as the userid extra.
        rv.getChildAt(1).performClick();
        Intent intent = started(AgentDetailActivity.class.getName());
        AgentDetailActivity detail = Robolectric.buildActivity(AgentDetailActivity.class, intent).setup().get();
        assertEquals("李娜", text(detail.findViewById(R.id.name)));
        assertEquals("经纪人", text(detail.findViewById(R.id.pos)));
        assertEquals("春熙路店", text(detail.findViewById(R.id.shop)));
        assertEquals("13800000002", text(detail.findViewById(R.id.phone_num)));
        assertEquals(1002, intent.getIntExtra("userid", 0));
        // The call button starts ACTION_DIAL with a tel: URI; the number is not called directly.
        detail.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void searchPopupFindsColleaguesAndKeepsHistory() throws Exception {
        openAgentTab();
        page.findViewById(R.id.search).performClick();
        idle();
        // The popup is not kept in a field, so it is taken from the application shadow's latest
        // popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // A search by role name returns three colleagues, in the server's order rather than the
        // list's letter order.
        RecyclerView results = search(popup, "经纪人", 3);
        assertEquals(Arrays.asList("李娜", "刘洋", "陈静"), rowTexts(results, R.id.name));
        assertEquals("共3位同事", ShadowToast.getTextOfLatestToast());
        results.getChildAt(1).performClick();
        // Result row 1 is 刘洋; the detail gets its shop as the shop extra.
        assertEquals("红星路店", started(AgentDetailActivity.class.getName()).getStringExtra("shop"));
        search(popup, "没有这人", 0);
        assertEquals("没有搜索到相关结果", ShadowToast.getTextOfLatestToast());
        popup.getContentView().findViewById(R.id.search_back).performClick();
        assertFalse(popup.isShowing());
        // a new popup lists the earlier searches, newest first; tapping one searches it again
        idle();
        page.findViewById(R.id.search).performClick();
        idle();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView history = popup.getContentView().findViewById(R.id.search_history);
        // History is newest first: position 0 is the last search and position 1 is "经纪人", which
        // yields its three results again.
        assertEquals("没有这人", history.getItemAtPosition(0));
        shadowOf(history).performItemClick(1);
        RecyclerView again = popup.getContentView().findViewById(R.id.rv);
        TestSupport.waitFor(() -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3, 10000);
    }

    @Test
    public void phoneBookListsContactsFiltersAndDials() throws Exception {
        openAgentTab();
        TabLayout tabs = page.findViewById(R.id.tab);
        RecyclerView rv2 = page.findViewById(R.id.rv2);
        EditText search = page.findViewById(R.id.search);
        // the app asks for the contacts; the user allows it
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("已获取通讯录权限", ShadowToast.getTextOfLatestToast());
        // Tab 1 is the phone book, which shows rv2 and its own index bar.
        tabs.getTabAt(1).view.performClick();
        idle();
        assertEquals(View.VISIBLE, rv2.getVisibility());
        assertEquals(Arrays.asList("阿明", "Amy", "张三", "110报警"), rowTexts(rv2, R.id.name));
        assertEquals(Arrays.asList("A", "Z", "#"), drawnTexts(page.findViewById(R.id.indexBar2)));
        List<String> headers = drawnTexts(rv2);
        assertEquals(Arrays.asList("A", "Z", "#"), headers.subList(0, 3));
        // Row 2 is 张三; the tap opens a confirmation dialog rather than dialling at once.
        rv2.getChildAt(2).performClick();
        confirmDial("张三", "tel:13900000003");
        // after a visit to the colleagues tab the rows still dial and the filter box takes a tap
        tabs.getTabAt(0).view.performClick();
        idle();
        tabs.getTabAt(1).view.performClick();
        idle();
        rv2.getChildAt(1).performClick();
        confirmDial("Amy", "tel:13900000002");
        // A down and an up event at y=1 make a tap, which must give the filter box focus.
        touch(search, MotionEvent.ACTION_DOWN, 1);
        touch(search, MotionEvent.ACTION_UP, 1);
        assertTrue(search.hasFocus());
        // The filter matches name text, so only Amy is kept, not 阿明, even though both sit under A.
        search.setText("A");
        idle();
        assertEquals(Arrays.asList("Amy"), rowTexts(rv2, R.id.name));
        rv2.getChildAt(0).performClick();
        confirmDial("Amy", "tel:13900000002");
        // the letter headers and the index follow the filtered list
        search.setText("张");
        idle();
        assertEquals("Z", drawnTexts(rv2).get(0));
        assertEquals(Arrays.asList("Z"), drawnTexts(page.findViewById(R.id.indexBar2)));
        // A filter with no match shows a toast and leaves no rows.
        search.setText("没有这人");
        idle();
        assertEquals("没有搜索到相关结果", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rv2.getChildCount());
        // Clearing the filter brings back all four contacts and their headers.
        search.setText("");
        idle();
        assertEquals(4, rv2.getAdapter().getItemCount());
        assertEquals(Arrays.asList("A", "Z", "#"), drawnTexts(rv2).subList(0, 3));
    }

    private void confirmDial(String name, String tel) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message must name the contact, which checks that the dialog belongs to the tapped
        // row.
        assertEquals("你确定要拨打" + name + "的电话吗?", text(dialog.findViewById(android.R.id.message)));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // started(null) skips other intents and returns the first ACTION_DIAL one.
        assertEquals(tel, started(null).getDataString());
    }

    /**
     * Types the key, taps search and waits until the adapter holds count items. It counts items,
     * not laid-out children, so 0 is a valid target.
     */
    private RecyclerView search(PopupWindow popup, String key, int count) throws Exception {
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.search_edit)).setText(key);
        content.findViewById(R.id.search_btn).performClick();
        RecyclerView results = content.findViewById(R.id.rv);
        TestSupport.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == count, 10000);
        return results;
    }

    /** The started activity with that component (or, for null, the first one with an action). */
    private Intent started(String component) {
        Intent intent;
        // Intents are popped from the application's queue, so those before the match are used up
        // and a later call will not see them.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (component == null ? Intent.ACTION_DIAL.equals(intent.getAction())
                    : intent.getComponent() != null && component.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        // Reached when the queue empties without a match, so the test fails.
        throw new AssertionError("not started: " + component);
    }

    /**
     * Binds every adapter position into a new holder, so texts come for all items, including rows
     * that are not laid out.
     */
    private static List<String> rowTexts(RecyclerView rv, int id) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(text(holder.itemView.findViewById(id)));
        }
        return texts;
    }

    /** The texts a view draws, in order. */
    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // At least 1x1, because createBitmap rejects a zero size for a view that has not been laid
        // out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        view.draw(canvas);
        return texts;
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // A single event at x = 1 with no meta state; down and up share the same time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, y, 0));
        idle();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        // idleFor moves the looper clock forward 100 ms, so tasks posted with short delays run,
        // not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}

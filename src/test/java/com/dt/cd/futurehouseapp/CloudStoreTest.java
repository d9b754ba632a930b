/*
 * Tests MyShopActivity and CustomDetailActivity under Robolectric against the JSON tables held by
 * StandInServer, checking both what the screens show and how the tables change afterwards. Each
 * test logs in through TestSupport and then works through a few helpers. rows lays the list out at
 * a fixed 1080x1920 and polls until the wanted row count shows. click and confirm tap a view or a
 * dialog's positive button and then drain the main looper. record looks up a table row by id.
 * Screens fill in after their answers arrive, so checks that follow a click go through rows or
 * TestSupport.waitFor.
 */
package com.dt.cd.futurehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.futurehouseapp.ui.CustomDetailActivity;
import com.dt.cd.futurehouseapp.ui.MyShopActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The cloud store (MyShopActivity): houses by type, removing them, visitors and a visitor's detail. */
@RunWith(RobolectricTestRunner.class)
public class CloudStoreTest {

    /**
     * Set by open; openVisitor reuses it, so a visitor's detail is always reached through this
     * store's visitor list.
     */
    private MyShopActivity shop;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.logIn();
    }

    @Test
    public void housesOfTwoTypes() throws Exception {
        open();
        RecyclerView rv = rows(shop, 2);
        // The shop name comes with the store's answer, so it is polled for up to 5 seconds before
        // any text is read.
        TestSupport.waitFor(() -> "张伟的云门店".equals(text(shop, R.id.shop_name)), 5000);
        assertEquals("120万", text(rv.getChildAt(0), R.id.money));
        assertEquals("3室2厅/89m²/南", text(rv.getChildAt(0), R.id.title));
        assertEquals("1.31万/㎡", text(rv.getChildAt(1), R.id.price));
        // Switching to the rent type reloads the list; rows then waits for the two rent houses.
        click(shop, R.id.rb_rent);
        RecyclerView rent = rows(shop, 2);
        assertEquals("整租", text(rent.getChildAt(0), R.id.price));
        assertEquals("2室1厅/70m²/南北", text(rent.getChildAt(0), R.id.title));
        assertEquals("1600元/月  ·", text(rent.getChildAt(1), R.id.money));
    }

    @Test
    public void removingHouses() throws Exception {
        open();
        // Removes the first house and confirms the dialog; the list drops to one row.
        click(rows(shop, 2).getChildAt(0), R.id.remove);
        confirm();
        assertEquals("85万", text(rows(shop, 1).getChildAt(0), R.id.money));
        // A removed house stays in the table with state 0; the houses that are kept still have
        // state 1.
        assertEquals(0, record("cloud_houses", 1).get("state").getAsInt());
        assertEquals(1, record("cloud_houses", 2).get("state").getAsInt());
        // remove all of one type: the shops go, the rent houses stay
        click(shop, R.id.rb_shop);
        rows(shop, 1);
        click(shop, R.id.remove_all);
        confirm();
        rows(shop, 0);
        assertEquals(0, record("cloud_houses", 5).get("state").getAsInt());
        assertEquals(1, record("cloud_houses", 3).get("state").getAsInt());
    }

    @Test
    public void visitorDetailWithRecords() throws Exception {
        // The avatar is written into the table before the detail opens, so the detail's answer
        // carries it.
        record("visitors", 2).addProperty("image", "http://www.agent-api.example/upload/head/2.png");
        CustomDetailActivity detail = openVisitor(2);
        assertEquals("wx_qian02", text(detail, R.id.name));
        assertEquals("微信未授权", text(detail, R.id.wx));
        // the source code shows in place of the "add source" button, and the avatar is not loaded into that button
        assertEquals("KY20240602", text(detail, R.id.num_code));
        assertEquals(View.GONE, detail.findViewById(R.id.img).getVisibility());
        assertNull(((ImageView) detail.findViewById(R.id.img)).getDrawable());
        RecyclerView records = rows(detail, 1);
        assertEquals("查看了商铺房源", text(records.getChildAt(0), R.id.title));
        assertEquals("春熙路临街商铺", text(records.getChildAt(0), R.id.name));
        assertEquals("300万", text(records.getChildAt(0), R.id.cost));
    }

    @Test
    public void deletingVisitors() throws Exception {
        // from the list
        open();
        click(shop, R.id.rb_guest);
        // a recycled row of a visitor with no picture shows the default one, not the last picture
        assertEquals(R.drawable.boy, TestSupport.pictureOf(TestSupport.recycledRow(rows(shop, 3), 0, 1, R.id.head_img).findViewById(R.id.head_img)));
        // Deleting the first visitor removes visitor 3 from the table and leaves two rows.
        click(rows(shop, 3).getChildAt(0), R.id.delete);
        confirm();
        assertEquals("wx_zhao01", text(rows(shop, 2).getChildAt(0), R.id.name));
        assertNull(record("visitors", 3));
        // from the detail, with its records
        CustomDetailActivity detail = openVisitor(1);
        assertEquals("139-1111-2222", text(detail, R.id.phone));
        // the same for a recycled record row whose house has no cover
        assertEquals(R.drawable.def, TestSupport.pictureOf(TestSupport.recycledRow(rows(detail, 3), 0, 1, R.id.img).findViewById(R.id.img)));
        click(detail, R.id.delete);
        confirm();
        // Deleting from the detail closes the screen, so the test waits for finishing before it
        // checks the tables.
        TestSupport.waitFor(detail::isFinishing, 5000);
        assertNull(record("visitors", 1));
        // The visitor's visit records must be deleted as well: no record may still point at source
        // 1.
        for (JsonElement e : StandInServer.data().getAsJsonArray("visit_records")) {
            assertTrue(e.getAsJsonObject().get("cloud_source_id").getAsInt() != 1);
        }
    }

    private void open() {
        // setup() runs create, start and resume, so the activity sends its first request.
        shop = Robolectric.buildActivity(MyShopActivity.class).setup().get();
    }

    /** Opens the visitor's detail the way the app does: a click on its row in the store's visitor list. */
    private CustomDetailActivity openVisitor(int id) throws Exception {
        // A test that has not opened the store yet gets it opened here on the visitor tab.
        if (shop == null) {
            open();
            click(shop, R.id.rb_guest);
        }
        // -1 waits for any row at all, since the visitor count depends on earlier deletions.
        RecyclerView rv = rows(shop, -1);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Rows are matched on the vx_number value that the row's name field shows. View.NO_ID
            // clicks the row view itself.
            if (text(rv.getChildAt(i), R.id.name).equals(record("visitors", id).get("vx_number").getAsString())) {
                click(rv.getChildAt(i), View.NO_ID);
            }
        }
        // Earlier steps may have started other activities, so started intents are popped until the
        // one for CustomDetailActivity comes up.
        Intent next;
        do {
            next = shadowOf(shop).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(CustomDetailActivity.class.getName()));
        return Robolectric.buildActivity(CustomDetailActivity.class, next).setup().get();
    }

    /** Lays the list out until it shows n rows (n < 0: any number above 0). */
    private static RecyclerView rows(Activity activity, int n) throws Exception {
        RecyclerView rv = activity.findViewById(R.id.rv);
        TestSupport.waitFor(() -> {
            // Measures and lays the list out by hand at each poll, so adapter changes turn into
            // child views that getChildCount can count.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            // A negative n accepts any non-empty list; otherwise the count must match exactly.
            return n < 0 ? rv.getChildCount() > 0 : rv.getChildCount() == n;
        }, 5000);
        return rv;
    }

    private static void click(Object parent, int id) {
        // An Activity is searched from its decor view; anything else is taken to be a View.
        View root = parent instanceof Activity ? ((Activity) parent).getWindow().getDecorView() : (View) parent;
        (id == View.NO_ID ? root : root.findViewById(id)).performClick();
        // Draining the looper runs the work the click posted, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Object parent, int id) {
        View root = parent instanceof Activity ? ((Activity) parent).getWindow().getDecorView() : (View) parent;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Linear scan by id; returns null when the id is gone, which the deletion tests rely on.
     */
    private static JsonObject record(String table, int id) {
        for (JsonElement e : StandInServer.data().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}

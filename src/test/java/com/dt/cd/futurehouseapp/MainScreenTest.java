/*
 * Exercises MainActivity under Robolectric as a logged-in user, with StandInServer answering its
 * requests. Views are pressed through click, which idles the main looper. Launched screens are
 * checked with started, which drains Robolectric's queue of started intents and drops those that
 * don't match. Several tests hold the StandInServer class monitor while they leave a screen, so a
 * request sent inside that block gets no answer until the screen is gone. pass then idles for a
 * second so any late answer is handled with no screen to reach. scan renders a real QR image and
 * delivers it through CaptureActivity's picture-pick path.
 */
package com.dt.cd.futurehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dt.cd.futurehouseapp.ui.GrabActivity;
import com.dt.cd.futurehouseapp.ui.LoginActivity;
import com.dt.cd.futurehouseapp.ui.MainFragment;
import com.dt.cd.futurehouseapp.ui.WebActivity;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.view.NumberProgressBar;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.StandInServer;

/** The main screen as user 1001 (张伟): tabs, home links, the listing flipper, scan-to-dial, the update. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The expected web URLs end with this value as their userInfo query parameter.
     */
    private static final String INFO = TestSupport.INFO;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.logIn();
        // Audio, call and camera are granted so the scan and dial paths start without a prompt.
        // The scan test withdraws camera again on purpose.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    private static MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static MainActivity launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** The next started intent for the component or action, skipping others (permission requests). */
    private static Intent started(Activity activity, String what) {
        Intent intent;
        // Intents that are skipped are consumed and lost, so each lookup should come right after
        // the action that starts its target.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // && binds tighter than ||, so the null check on the component guards only the
            // class-name comparison, and an intent matches on either action or class.
            if (what.equals(intent.getAction()) || intent.getComponent() != null
                    && what.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void tabsMoreWindowChatToastAndStaleLogin() throws Exception {
        MainActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("tag", -1));
        // The chat-connection failure toast must have been shown during launch.
        assertTrue(ShadowToast.showedToast("聊天系统连接失败！"));
        ViewPager vp = activity.findViewById(R.id.vp);
        int[] buttons = {R.id.rb_msg, R.id.rb_agent, R.id.rb_my, R.id.rb_main};
        // Button i selects page (i + 1) % 4: rb_msg gives 1, rb_agent 2, rb_my 3 and rb_main 0, so
        // the loop ends back on the home page.
        for (int i = 0; i < buttons.length; i++) {
            click(activity.findViewById(buttons[i]));
            assertEquals((i + 1) % 4, vp.getCurrentItem());
        }

        click(activity.img);
        // Read through reflection. The assertSame below shows that a second open reuses this same
        // window.
        PopupWindow more = ReflectionHelpers.getField(activity, "mMoreWindow");
        assertTrue(more.isShowing());
        click(more.getContentView().findViewById(R.id.more_grab));
        // Picking an entry dismisses the window and starts GrabActivity.
        assertFalse(more.isShowing());
        assertNotNull(started(activity, GrabActivity.class.getName()));
        click(activity.img);
        assertSame(more, ReflectionHelpers.getField(activity, "mMoreWindow"));
        assertTrue(more.isShowing());

        // The saved login no longer matches (HTTP 201): back to the login screen.
        SPUtils.getInstance().put("pwd", "000000");
        // the home tab is left before the answers arrive (the server holds them): they find no screen
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // While the monitor is held, the home fragment's requests get no answer, and its host is
        // destroyed before the block ends.
        synchronized (StandInServer.class) {
            host.get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, MainFragment.newInstance("首页")).commitNow();
            host.pause().stop().destroy();
        }
        // Gives the held answers a second to arrive and be processed with no screen attached.
        pass(1000);
        // A fresh MainActivity checks the altered saved password, gets the 201 answer, finishes
        // and starts LoginActivity.
        MainActivity stale = launch();
        TestSupport.waitFor(stale::isFinishing, 10000);
        assertNotNull(started(stale, LoginActivity.class.getName()));
    }

    @Test
    public void gridCellsAndToolsOpenWebPages() throws Exception {
        MainActivity activity = launch();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The second grid cell on the default tab opens the second-hand listing page.
        click(rv.getChildAt(1));
        Intent web = started(activity, WebActivity.class.getName());
        assertEquals("http://www.agent-api.example/agentApp/index.html#/secondHouseOne?userInfo=" + INFO,
                web.getStringExtra("url"));

        TabLayout tab = activity.findViewById(R.id.tab);
        // Changing tab replaces the grid's cells, so cell 0 now opens the new-listing page.
        tab.getTabAt(1).select();
        idle();
        click(rv.getChildAt(0));
        assertEquals("http://www.agent-api.example/agentApp/index.html#/newSourceListOne?userInfo=" + INFO,
                started(activity, WebActivity.class.getName()).getStringExtra("url"));

        click(activity.findViewById(R.id.r_cost));
        Intent tool = started(activity, WebActivity.class.getName());
        assertEquals("http://www.agent-api.example/agentApp/index.html#/taxCalculator", tool.getStringExtra("url"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, tool).setup().get();
        WebView webView = page.findViewById(R.id.web);
        // The page loads the exact URL from the intent, with JavaScript enabled.
        assertEquals(tool.getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // Two history entries let the WebView go back. The first back press navigates inside it
        // and the second finishes the page.
        shadowOf(webView).pushEntryToHistory(tool.getStringExtra("url"));
        shadowOf(webView).pushEntryToHistory("http://www.agent-api.example/next.html");
        page.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void flipperShowsNewestListingsAndOpensGrab() throws Exception {
        MainActivity activity = launch();
        ViewFlipper vf = activity.findViewById(R.id.vf);
        // Waits until ten listing views are inflated. The first child is checked for its title and
        // type text.
        TestSupport.waitFor(() -> vf.getChildCount() == 10, 10000);
        assertEquals(View.VISIBLE, vf.getVisibility());
        View first = vf.getChildAt(0);
        assertEquals("求租车位", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("(客源)", ((TextView) first.findViewById(R.id.type)).getText().toString());
        click(vf.getCurrentView());
        assertNotNull(started(activity, GrabActivity.class.getName()));
    }

    /** Scans the QR code of the JSON through the scanner stand-in and hands its result back. */
    private static void scan(MainActivity activity, String json) throws Exception {
        // Camera is granted here, so pressing code starts CaptureActivity.
        click(activity.findViewById(R.id.code));
        Intent capture = started(activity, CaptureActivity.class.getName());
        // The 300x300 matrix is painted pixel by pixel into a bitmap, because the scanner reads
        // the code from a picture file.
        BitMatrix matrix = new QRCodeWriter().encode(json, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(activity.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The scanner is built from the captured intent and asks for a picture with
        // ACTION_GET_CONTENT. Answering with the file's Uri lets it decode the code and finish.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, capture).setup().get();
        Intent pick = started(scanner, Intent.ACTION_GET_CONTENT);
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are delivered to MainActivity as the answer to its
        // capture request.
        shadowOf(activity).receiveResult(capture, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    /** Idles the main looper for that long, so the answers of requests in flight are handled. */
    private static void pass(long millis) throws Exception {
        // Measured by wall clock. The waitFor timeout leaves five seconds of slack beyond the wait
        // itself.
        long end = System.currentTimeMillis() + millis;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end, millis + 5000);
    }

    @Test
    public void scanDialsVirtualNumberOnlyForLoggedInUser() throws Exception {
        // no camera permission yet: it is asked for, and the scanner waits for it
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // The controller is kept so the screen can be destroyed while a request is pending.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        click(activity.findViewById(R.id.code));
        // Without camera permission the press only asks for it and starts no scanner.
        assertNull(started(activity, CaptureActivity.class.getName()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan(activity, "{\"user_id\":1001,\"com_id\":1,\"resource\":\"house\",\"resource_pk\":2}");
        TestSupport.waitFor(() -> "获取成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        Intent dial = started(activity, Intent.ACTION_DIAL);
        // The code's user_id matches the logged-in user 1001, so the number bound by the server is
        // dialled.
        assertEquals("tel:17000000001", dial.getDataString());

        scan(activity, "{\"user_id\":1002,\"com_id\":1,\"resource\":\"house\",\"resource_pk\":1}");
        // A code for user 1002 is refused with a toast.
        assertEquals("登录用户和pc端不匹配，无法拨打电话！", ShadowToast.getTextOfLatestToast());
        // The refused code adds no privacy binding, so only the first scan's is on record.
        assertEquals(1, StandInServer.data().getAsJsonArray("privacy_bindings").size());

        // the screen is left before the number arrives (the server holds it): nothing is dialled
        synchronized (StandInServer.class) {
            // The scan's binding request is sent while the monitor is held, so the screen is
            // destroyed before any answer.
            scan(activity, "{\"user_id\":1001,\"com_id\":1,\"resource\":\"house\",\"resource_pk\":1}");
            controller.pause().stop().destroy();
        }
        // A second binding shows the request reached the server once the monitor was released.
        TestSupport.waitFor(() -> StandInServer.data().getAsJsonArray("privacy_bindings").size() == 2, 10000);
        pass(1000);
        // The answer that arrived after destruction started no dial intent.
        assertNull(started(activity, Intent.ACTION_DIAL));
    }

    @Test
    public void updatePopupDownloadsAndInstalls() throws Exception {
        // Serving a versionCode of 2 makes the app offer an update after launch.
        StandInServer.data().getAsJsonObject("app").addProperty("versionCode", 2);
        MainActivity activity = launch();
        // popupWindow stays null until the version answer has been handled.
        TestSupport.waitFor(() -> ReflectionHelpers.getField(activity, "popupWindow") != null, 10000);
        PopupWindow popup = ReflectionHelpers.getField(activity, "popupWindow");
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals("修复已知问题", ((TextView) content.findViewById(R.id.msg)).getText().toString());

        click(content.findViewById(R.id.tv_btn));
        Intent[] install = new Intent[1];
        // The install ACTION_VIEW intent starts once the download has finished.
        TestSupport.waitFor(() -> (install[0] = started(activity, Intent.ACTION_VIEW)) != null, 10000);
        NumberProgressBar bar = content.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar's progress field reads 100 when the download completes.
        assertEquals(100, (int) ReflectionHelpers.getField(bar, "progress"));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The file named by the install intent is 4096 bytes long, the full download.
        assertEquals(4096, new File(install[0].getData().getPath()).length());
    }
}

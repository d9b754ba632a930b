/*
 * Tests the my tab of MainActivity, the profile editor and the feedback screen, logged in through
 * TestSupport.logIn with StandInServer behind them. startMain builds MainActivity, selects the my
 * tab and keeps the MyFragment's root view in my, so each test calls it before using my or main.
 * Screens launched from the tab are found with started, which consumes the started-intent queue
 * and throws AssertionError when nothing matches. open then builds them from those intents. Picked
 * images come from content Uris registered by picture, and server-side effects are read back
 * through StandInServer.data and StandInServer.received.
 */
package com.dt.cd.futurehouseapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dt.cd.futurehouseapp.ui.IdeaApplyActivity;
import com.dt.cd.futurehouseapp.ui.MyActivity;
import com.dt.cd.futurehouseapp.ui.MyFragment;
import com.dt.cd.futurehouseapp.ui.MyShopActivity;
import com.dt.cd.futurehouseapp.ui.WebActivity;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yzq.zxinglibrary.android.CaptureActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer;

/** The my tab (MyFragment), profile editing (MyActivity) and feedback (IdeaApplyActivity), user 1001 logged in. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /** A 2x3 PNG, as the picker's content Uris deliver it. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAADCAIAAAA2iEnWAAAAEElEQVR4nGP4z8AARAwoFABE0AX7pM/egAAAAABJRU5ErkJggg==";
    /**
     * The expected web URLs end with this value as their userInfo query parameter.
     */
    private static final String INFO = TestSupport.INFO;

    /**
     * Set by startMain. main is also paused or destroyed by some tests.
     */
    private ActivityController<MainActivity> main;
    /**
     * Root view of the MyFragment found by startMain. It stays null if no MyFragment is present.
     */
    private View my;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Permissions are granted before logging in, so the call and scan paths need no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        TestSupport.logIn();
    }

    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Selecting rb_my brings up the MyFragment whose view is looked up next.
        click(main.get().findViewById(R.id.rb_my));
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) my = f.getView();
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started intent for that component (or action), skipping permission requests and the like. */
    private static Intent started(Activity activity, Class<?> component, String action) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // && binds tighter than ||, so an intent matches by component class or by action.
            // Passing null for either side switches that side off.
            if (component != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(component.getName())
                    || action != null && action.equals(intent.getAction())) {
                return intent;
            }
        }
        // Throwing instead of returning null lets tests assert with assertThrows that nothing was
        // started.
        throw new AssertionError("not started: " + component + " " + action);
    }

    private static Uri picture(int n) {
        // Each n gets its own Uri. The supplier builds a new stream for every open, so the same
        // picture can be read more than once.
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + n);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(Base64.decode(PNG, Base64.NO_WRAP)));
        return uri;
    }

    private static JsonObject user1001() {
        for (JsonElement e : StandInServer.data().getAsJsonArray("users")) {
            // Looks the user up in the server's live data, so edits made by requests show here.
            // Returns null if user 1001 is missing.
            if (e.getAsJsonObject().get("user_id").getAsInt() == 1001) return e.getAsJsonObject();
        }
        return null;
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // The activity is built from the very intent the source started, so it gets the same
        // extras.
        return Robolectric.buildActivity(type, started(from, type, null)).setup().get();
    }

    @Test
    public void myTabShowsAccountOpensEntriesAndClearsCache() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pages.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 512 × 1024 bytes is 1.5 MiB, so the cache label is expected to start with "1.5".
            out.write(new byte[3 * 512 * 1024]);
        }
        startMain();
        MainActivity activity = main.get();
        // Only the middle four digits of the logged-in number are masked.
        assertEquals("138****0001", ((TextView) my.findViewById(R.id.phone)).getText().toString());
        assertTrue(((TextView) my.findViewById(R.id.tv_cache)).getText().toString().startsWith("1.5"));

        int[] webIds = {R.id.ll_house, R.id.ll_focus, R.id.ll_apply, R.id.ll_guest, R.id.ll_order};
        String[] pages = {"newhouse", "houseattenion", "myapplicationLook", "sourceList", "MyReservation"};
        // Entry i opens WebActivity on the page pages[i] on the portal host, with the user info
        // appended.
        for (int i = 0; i < webIds.length; i++) {
            click(my.findViewById(webIds[i]));
            assertEquals("http://www.agent-portal.example/agentApp/index.html#/" + pages[i] + "?userInfo=" + INFO,
                    started(activity, WebActivity.class, null).getStringExtra("url"));
        }
        click(my.findViewById(R.id.edit));
        started(activity, MyActivity.class, null);
        click(my.findViewById(R.id.ll_shop));
        started(activity, MyShopActivity.class, null);
        click(my.findViewById(R.id.ll_ques));
        started(activity, IdeaApplyActivity.class, null);

        click(my.findViewById(R.id.rl_clean));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals("", ((TextView) my.findViewById(R.id.tv_cache)).getText().toString());
    }

    /** The scan on the my tab does not toast "被叫号码正在通话中！" on every path. */
    @Test
    public void scanOnMyTabDialsWithoutBusyToast() throws Exception {
        startMain();
        MainActivity activity = main.get();
        // no camera permission yet: it is asked for, and the scanner waits for it
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Without camera permission the press starts no scanner, so started throws.
        click(my.findViewById(R.id.img_scan));
        assertThrows(AssertionError.class, () -> started(activity, CaptureActivity.class, null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String[] codes = {"{\"user_id\":1002,\"com_id\":1,\"resource\":\"house\",\"resource_pk\":1}",
                "{\"user_id\":1001,\"com_id\":1,\"resource\":\"house\",\"resource_pk\":1}"};
        // The 1002 code comes first and is refused. The 1001 code follows and leads to a dial.
        // Results go straight to the activity as the codedContent extra, without running the
        // scanner.
        for (String code : codes) {
            click(my.findViewById(R.id.img_scan));
            Intent scan = started(activity, CaptureActivity.class, null);
            shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.showedToast("登录用户和pc端不匹配，无法拨打电话！"));
        // Peeking leaves the dial intent in the queue, so started can consume it below.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                && Intent.ACTION_DIAL.equals(shadowOf(activity).peekNextStartedActivity().getAction()), 10000);
        // The dialled number must be 170 followed by eight digits.
        assertTrue(started(activity, null, Intent.ACTION_DIAL).getData().toString().matches("tel:170\\d{8}"));
        assertFalse(ShadowToast.showedToast("被叫号码正在通话中！"));

        // the screen is left before the number arrives (the server holds it): nothing is dialled
        click(my.findViewById(R.id.img_scan));
        Intent scan = started(activity, CaptureActivity.class, null);
        // While the monitor is held, the binding request for resource_pk 2 gets no answer, and
        // MainActivity is destroyed before one arrives.
        synchronized (StandInServer.class) {
            shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent",
                    "{\"user_id\":1001,\"com_id\":1,\"resource\":\"house\",\"resource_pk\":2}"));
            main.pause().stop().destroy();
        }
        // Two bindings mean the held request has reached the server.
        TestSupport.waitFor(() -> StandInServer.data().getAsJsonArray("privacy_bindings").size() == 2, 10000);
        // One wall-clock second for the late answer to be handled, with slack on the waitFor
        // timeout.
        long end = System.currentTimeMillis() + 1000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end, 6000);
        assertThrows(AssertionError.class, () -> started(activity, null, Intent.ACTION_DIAL));
    }

    @Test
    public void profileChangesReachServerAndMyTab() throws Exception {
        startMain();
        click(my.findViewById(R.id.edit));
        MyActivity edit = open(main.get(), MyActivity.class);
        SPUtils sp = SPUtils.getInstance();

        // The radio button saves sex 2 both on the server and in SPUtils, and the wait covers
        // both.
        click(edit.findViewById(R.id.rb_girl));
        TestSupport.waitFor(() -> user1001().get("sex").getAsInt() == 2 && sp.getInt("sex") == 2, 10000);

        ((EditText) edit.findViewById(R.id.ed_pwd)).setText("abc123");
        ((EditText) edit.findViewById(R.id.ed_pwd2)).setText("abc123");
        // Both password fields hold the same value, so the change is sent.
        click(edit.findViewById(R.id.btn_pwd));
        TestSupport.waitFor(() -> user1001().get("pwd").getAsString().equals("abc123") && sp.getString("pwd").equals("abc123"), 10000);

        click(edit.findViewById(R.id.head));
        // Pressing the head view asks for a picture with ACTION_GET_CONTENT.
        Intent pick = started(edit, null, Intent.ACTION_GET_CONTENT);
        Uri avatar = picture(1);
        // The picked Uri is kept locally as head, while the server stores a new photo URL under
        // its upload path.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(avatar));
        TestSupport.waitFor(() -> user1001().get("photo").getAsString().startsWith("http://www.agent-api.example/upload/head/")
                && sp.getString("head").equals(avatar.toString()), 10000);
        // the server keeps the picture's bytes and serves them at the user's new photo URL
        Request get = new Request.Builder().url(user1001().get("photo").getAsString()).build();
        // A real HTTP GET fetches the photo URL and checks the served bytes against the uploaded
        // PNG.
        try (Response served = new OkHttpClient().newCall(get).execute()) {
            assertArrayEquals(Base64.decode(PNG, Base64.NO_WRAP), served.body().bytes());
        }

        edit.finish();
        // Resuming MainActivity lets the tab pick up the new head, and the loop below waits for it
        // to appear.
        main.pause().resume();
        ImageView head = my.findViewById(R.id.head);
        TestSupport.waitFor(() -> {
            // Picasso batches its results on a timer of the (paused) clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Drawable d = head.getDrawable();
            // A height of 3 picks out the uploaded 2x3 picture from any other drawable.
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getHeight() == 3;
        }, 10000);
    }

    /** A contact the code rejects sends nothing; two pictures are both sent. */
    @Test
    public void feedbackSendsTwoPicturesAndRejectsBadContact() throws Exception {
        startMain();
        click(my.findViewById(R.id.ll_ques));
        IdeaApplyActivity idea = open(main.get(), IdeaApplyActivity.class);
        ((EditText) idea.findViewById(R.id.ed_msg)).setText("列表打不开");
        ((EditText) idea.findViewById(R.id.ed_call)).setText("1380000");
        // A seven-digit contact is refused with a toast, and the screen stays open.
        click(idea.findViewById(R.id.btn_apply));
        assertEquals("联系方式填写不正确！", ShadowToast.getTextOfLatestToast());
        assertFalse(idea.isFinishing());

        // rb_bug selects the feedback type that the form sends as "2".
        click(idea.findViewById(R.id.rb_bug));
        click(idea.findViewById(R.id.img));
        Intent pick = started(idea, null, Intent.ACTION_GET_CONTENT);
        Intent two = new Intent();
        // Two ClipData items act as a multi-picture pick.
        two.setClipData(new ClipData("pictures", new String[]{"image/png"}, new ClipData.Item(picture(1))));
        two.getClipData().addItem(new ClipData.Item(picture(2)));
        shadowOf(idea).receiveResult(pick, Activity.RESULT_OK, two);
        ((EditText) idea.findViewById(R.id.ed_call)).setText("agent@example.com");
        // No idle after this click, so the check below still sees the screen before the server has
        // answered.
        idea.findViewById(R.id.btn_apply).performClick();
        // the screen closes and reports success on the server's answer, not before it
        assertFalse(idea.isFinishing());
        TestSupport.waitFor(idea::isFinishing, 10000);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        // received lists the form fields of each request to that path.
        TestSupport.waitFor(() -> StandInServer.received("Feedback/feedbackAdd").size() == 1, 10000);
        Map<String, List<String>> form = StandInServer.received("Feedback/feedbackAdd").get(0);
        assertEquals(Arrays.asList("2"), form.get("type"));
        assertEquals(Arrays.asList("列表打不开"), form.get("txt"));
        assertEquals(Arrays.asList("agent@example.com"), form.get("contact"));
        // Both pictures are sent as the Base64 text of their bytes, once each.
        assertEquals(Arrays.asList(PNG, PNG), form.get("path"));
    }
}

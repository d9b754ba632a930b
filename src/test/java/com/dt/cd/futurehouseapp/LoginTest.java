/*
 * Drives LoginActivity under Robolectric, with StandInServer's shared data answering its requests,
 * through password login, SMS-code login and password reset. Each test first calls launch with a
 * tag extra. It then fills fields with type and presses views with click, and both idle the main
 * looper so posted work runs before the next assertion. Server answers are awaited with
 * TestSupport.waitFor, on a toast, on a button turning clickable again or on a started
 * MainActivity intent. tearDown destroys the controller that launch stores, so every test must
 * call launch.
 */
package com.dt.cd.futurehouseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dt.cd.futurehouseapp.ui.LoginActivity;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.server.StandInServer;

/** Login screens through LoginActivity and the server stand-in: password, SMS code, password reset. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Set only by launch. tearDown dereferences it, so a test that never launches fails there.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Granted before any launch, so the screens run as if the user had already allowed
        // contacts and storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // unregisters the fragments' SMSSDK handlers
        controller.pause().stop().destroy();
    }

    @Test
    public void passwordLoginFromWelcomePage() throws Exception {
        launch(0);
        click(R.id.login_btn);
        type(R.id.username_edt, "13800000001");
        // the server answers an error status (no body): the progress dialog still closes
        JsonElement users = StandInServer.data().remove("users");
        type(R.id.password_edt, "123456");
        click(R.id.submit_rl);
        // The progress dialog is up right after submit, before any answer has arrived.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The submit view becoming clickable again shows the failed request has been handled.
        TestSupport.waitFor(() -> activity.findViewById(R.id.submit_rl).isClickable(), 10000);
        // Runs main-looper tasks delayed by up to two seconds, so a delayed dismissal has happened
        // before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(mainIntent());
        // Restored so the later attempts in this test find the user again.
        StandInServer.data().add("users", users);

        type(R.id.password_edt, "000000");
        click(R.id.submit_rl);
        // A wrong password must start no main screen and must leave the saved account empty.
        waitToast("账号或密码错误");
        assertNull(mainIntent());
        assertEquals("", SPUtils.getInstance().getString("account"));

        type(R.id.password_edt, "123456");
        click(R.id.submit_rl);
        // waitMain consumes started intents, so the success toast is read only once the
        // MainActivity intent is there.
        Intent main = waitMain();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, main.getIntExtra("tag", 0));
        SPUtils sp = SPUtils.getInstance();
        assertEquals("13800000001", sp.getString("account"));
        assertEquals("123456", sp.getString("pwd"));
        assertEquals(1001, sp.getInt("uid"));
        assertEquals("张伟", sp.getString("username"));
        assertEquals("春熙路店", sp.getString("sname"));
    }

    @Test
    public void smsCodeLoginRefusesWrongCode() throws Exception {
        // Tag 1 shows the login form directly. With tag 0 the login button has to be pressed
        // first.
        launch(1);
        type(R.id.username_edt, "13800000002");
        click(R.id.phone);
        assertEquals("13800000002", text(R.id.phone_num));
        String code = requestCode();
        // wrong keeps the entry's length and changes only its last digit.
        type(R.id.num_code, wrong(code));
        waitToast("验证失败，请重新填写");
        // A failed check empties the code field, so the later login is refused with the
        // ask-for-code toast.
        assertEquals("", text(R.id.num_code));
        click(R.id.login_btn);
        assertEquals("请先获取并填写验证码", ShadowToast.getTextOfLatestToast());
        assertNull(mainIntent());

        type(R.id.num_code, code);
        waitToast("验证成功");
        click(R.id.login_btn);
        assertEquals(1, waitMain().getIntExtra("tag", 0));
        assertEquals(1002, SPUtils.getInstance().getInt("uid"));
        // An SMS login saves an empty password.
        assertEquals("", SPUtils.getInstance().getString("pwd"));
    }

    @Test
    public void passwordResetLetsNewPasswordLogIn() throws Exception {
        launch(1);
        type(R.id.username_edt, "13800000003");
        click(R.id.forget_txt);
        type(R.id.num_code, requestCode());
        waitToast("验证成功");
        type(R.id.password_edt, "999999");
        click(R.id.rl_btn);
        waitToast("修改成功");

        // Clicks every ImageButton among the toolbar's direct children, which brings back the
        // password form used below.
        for (View v : children((ViewGroup) activity.findViewById(R.id.login_toolbar))) {
            if (v instanceof ImageButton) {
                v.performClick();
            }
        }
        idle();
        type(R.id.password_edt, "999999");
        click(R.id.submit_rl);
        waitMain();
        // Logging in with the new password shows the reset reached the server for user 1003.
        assertEquals(1003, SPUtils.getInstance().getInt("uid"));
        assertEquals("999999", SPUtils.getInstance().getString("pwd"));
    }

    private void launch(int tag) {
        // setup runs create, start and resume. The tag extra chooses the page shown first.
        controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("tag", tag)).setup();
        activity = controller.get();
        idle();
    }

    /** Asks for a code on the current page and returns the one the SMSSDK stand-in logged. */
    private String requestCode() throws Exception {
        click(R.id.getCode);
        waitToast("验证码已发送");
        // The latest SMSSDK log message ends with the code. For example, a message ending in 4821
        // yields 4821.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 4);
    }

    private static String wrong(String code) {
        // Flips only the fourth character: 4821 becomes 4820, and 4820 becomes 4821. The input
        // must be at least four characters long.
        return code.substring(0, 3) + (code.charAt(3) == '0' ? '1' : '0');
    }

    private Intent mainIntent() {
        Intent intent;
        // Each non-matching intent is consumed and dropped, so a second call never sees an intent
        // the first one passed over.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private Intent waitMain() throws Exception {
        final Intent[] found = new Intent[1];
        // The one-element array lets the lambda hand out the intent it found.
        TestSupport.waitFor(() -> (found[0] = mainIntent()) != null, 10000);
        return found[0];
    }

    private static void waitToast(String text) throws Exception {
        // Only the latest toast is compared, so a matching toast that was followed by another one
        // doesn't count.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling after setText runs whatever the change posted, before the next step.
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Collects direct children only, not deeper descendants.
     */
    private static View[] children(ViewGroup group) {
        View[] views = new View[group.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = group.getChildAt(i);
        }
        return views;
    }

    private static void idle() {
        // Runs only the tasks that are due now and does not advance the clock. Delayed tasks need
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Fills in RealNameActivity's name, ID number and phone fields and checks the verdict that the
 * check server writes into the result view. Each case clears the result, clicks either the
 * card-only button or the card-and-phone button, and runs the main looper until the answer from a
 * network thread shows up. TestSupport.setUp reloads the server data and clears saved preferences
 * before each test, so the cases do not depend on their order.
 */
package com.dt.cd.futurehouseapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dt.cd.futurehouseapp.ui.RealNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The real-name screen against the stand-in of the outside check service. */
@RunWith(RobolectricTestRunner.class)
public class RealNameCheckTest {

    private RealNameActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // setup() takes the activity through create, start and resume, so its views exist and its
        // click listeners are attached before check() runs.
        activity = Robolectric.buildActivity(RealNameActivity.class).setup().get();
    }

    @Test
    public void matchingHolderPassesBothChecks() throws Exception {
        assertEquals("信息一致", check("张伟", "510104199003071237", "", R.id.btn_card));
        // A final lowercase x is accepted here, and the phone button also checks the number
        // against the holder.
        assertEquals("信息一致", check("陈静", "44030619880101107x", "13800000005", R.id.btn_phone));
    }

    @Test
    public void wrongIdNumberIsRejected() throws Exception {
        // This number differs from the accepted one only in its last character, and the next one
        // is a character short; both get the wrong-number verdict rather than the mismatch
        // verdict.
        assertEquals("身份证号码有误", check("张伟", "510104199003071238", "", R.id.btn_card));
        assertEquals("身份证号码有误", check("张伟", "51010419900307123", "13800000001", R.id.btn_phone));
        // a valid number of another holder
        assertEquals("信息不一致", check("张伟", "510107199208152021", "", R.id.btn_card));
    }

    @Test
    public void phoneThatDoesNotMatchIsRejected() throws Exception {
        assertEquals("信息不一致", check("张伟", "510104199003071237", "13800000002", R.id.btn_phone));
    }

    private String check(String name, String idNo, String phone, int button) throws Exception {
        ((EditText) activity.findViewById(R.id.ed_name)).setText(name);
        ((EditText) activity.findViewById(R.id.ed_card)).setText(idNo);
        ((EditText) activity.findViewById(R.id.ed_phone)).setText(phone);
        final TextView result = activity.findViewById(R.id.result);
        // Clearing the result first makes the wait below see this click's answer, not the text
        // left by an earlier call.
        result.setText("");
        activity.findViewById(button).performClick();
        // Runs the tasks the click posted, so the request is sent before polling starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Polls for up to 10 seconds; an empty text means no answer has arrived yet.
        TestSupport.waitFor(() -> result.getText().length() > 0, 10000);
        return result.getText().toString();
    }
}

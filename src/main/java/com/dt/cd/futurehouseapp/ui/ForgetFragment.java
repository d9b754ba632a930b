/*
 * Runs the password-reset screen for the phone number passed from the login screen. SMSSDK sends a
 * code to that number with country code "86", and the code is submitted for checking as soon as
 * four characters are typed. The EventHandler registered in initView receives both the send result
 * and the check result, and does its UI work through Utils.runOnUiThread. A successful check sets
 * isOk, which lets the submit button post the new password to ApiServer.updatePwd. A 60-second
 * CountDownTimer relabels the get-code button each second and blocks resending while it runs, and
 * onDestroyView unregisters the handler.
 */
package com.dt.cd.futurehouseapp.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseFragment;
import com.dt.cd.futurehouseapp.bean.BaseBean;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.Utils;
import com.mob.MobSDK;
import com.mob.OperationCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ForgetFragment extends BaseFragment {
    /**
     * Key for the phone number argument.
     */
    public static String SECOND_FRAGMENT = "forget";

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.login_toolbar)
    Toolbar loginToolbar;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.num_code)
    EditText numCode;
    @BindView(R.id.password_edt)
    EditText passwordEdt;
    @BindView(R.id.eye)
    ImageView eye;
    @BindView(R.id.ok_btn)
    TextView okBtn;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.rl_btn)
    RelativeLayout rlBtn;
    private EventHandler handler;
    /**
     * Static, so every ForgetFragment instance shares it. newInstance sets it, and initView resets
     * it from this fragment's own arguments.
     */
    private static String phone1;
    /**
     * True while the countdown runs. A get-code tap does nothing during that time.
     */
    private boolean runningThree = false;
    /**
     * Set only by a successful check of the code, and never set back to false in this class.
     */
    private boolean isOk = false;
    /**
     * Hash computed once in initView and sent with updatePwd.
     */
    private String token;
    private SPUtils instance;

    public static ForgetFragment newInstance(String param) {
        phone1 = param;
        // Reports the privacy-policy grant to MobSDK before SMS use. Both callbacks only log the
        // outcome.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            public void onComplete(Void data) {
                Log.d("call", "隐私协议授权结果提交：成功");
            }

            public void onFailure(Throwable t) {
                Log.d("call", "隐私协议授权结果提交：失败");
            }
        });
        ForgetFragment fragment = new ForgetFragment();
        Bundle args = new Bundle();
        args.putSerializable(SECOND_FRAGMENT, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        instance = SPUtils.getInstance();
        // The pattern does not zero-pad month or day, so single-digit values appear as one digit.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/M/d");
        String data = df.format(new Date(System.currentTimeMillis()));
        // The int uid joins the strings by concatenation: uid 42 and account "13800000000" start
        // the input as "4213800000000", followed by the date and the fixed suffix. The token
        // reflects the day the view was created.
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + data + "SALT_PLACEHOLDER");
        // Relies on the arguments set in newInstance. A fragment created without them would throw
        // here.
        phone1 = (String) getArguments().getSerializable(SECOND_FRAGMENT);
        phoneNum.setText(phone1);
        loginToolbar.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        loginToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon removes this fragment.
                removeFragment();
            }
        });
        handler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object object) {
                // Any result other than RESULT_COMPLETE treats object as a Throwable.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "验证成功", Toast.LENGTH_SHORT).show();
                                isOk = true;
                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        Utils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(), "验证码已发送", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    ((Throwable) object).printStackTrace();
                    // The error message is parsed as JSON. A non-empty "detail" clears the code
                    // field and shows the failure toast. A message that is not JSON only prints
                    // the JSONException, with no toast.
                    Throwable throwable = (Throwable) object;
                    try {
                        JSONObject object1 = new JSONObject(throwable.getMessage());
                        String des = object1.optString("detail");
                        if (!TextUtils.isEmpty(des)) {
                            Utils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    numCode.setText("");
                                    Toast.makeText(getActivity(), "验证失败，请重新填写", Toast.LENGTH_SHORT).show();
                                }
                            });
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        SMSSDK.registerEventHandler(handler);
        numCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves exactly 4 characters, so deleting and retyping
                // a digit submits the code again.
                if (numCode.length() == 4) {
                    String code = numCode.getText().toString();
                    SMSSDK.submitVerificationCode("86", phone1, code);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_forget;
    }
    /**
     * Created with the fragment, so the same timer restarts on each send. The tick text uses
     * integer division, so 58999 ms left shows as 58.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            runningThree = true;
            getCode.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            getCode.setText("重新发送");
        }
    };

    @OnClick({R.id.getCode, R.id.rl_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                // The empty branch ignores taps while the countdown is running.
                if (runningThree) {
                } else {
                    // The timer starts before the code is requested, so a failed send still locks
                    // the button for 60 seconds.
                    downTimer.start();
                    SMSSDK.getVerificationCode("86", phone1);
                }
                break;
            case R.id.rl_btn:
                // Submission is possible only after SMSSDK has confirmed the code.
                if (isOk) {
                    postData();
                } else {
                    Toast.makeText(getActivity(), "提交错误信息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void postData() {
        Retrofit r = new Retrofit.Builder().baseUrl("http://www.agent-server.example/agent/").addConverterFactory(GsonConverterFactory.create()).build();
        ApiServer apiServer = r.create(ApiServer.class);
        // Sends the token, the uid stored at login, the phone number and the trimmed new password.
        apiServer.updatePwd(token, instance.getInt("uid"), phone1, passwordEdt.getText().toString().trim()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Shows the server's message whatever its code. A null body shows nothing.
                if (response.body() != null) {
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Toast.makeText(getActivity(), "修改失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so SMSSDK stops calling a handler whose views
        // are gone.
        SMSSDK.unregisterEventHandler(handler);
    }
}

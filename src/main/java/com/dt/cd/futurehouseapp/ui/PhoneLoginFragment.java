/*
 * Logs an agent in with a phone number and an SMS code. Requesting a code needs at least 11
 * characters and starts a 60-second countdown that blocks resending. Typing four digits submits
 * the code, and a successful verification event sets isOk. The login button then calls the
 * backend, stores the returned profile in SPUtils and logs into chat, opening the main screen from
 * that callback with a result tag. The SMS handler is registered in initView and unregistered in
 * onDestroyView.
 */
package com.dt.cd.futurehouseapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dt.cd.futurehouseapp.MainActivity;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseFragment;
import com.dt.cd.futurehouseapp.bean.User;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.GsonUtils;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.Utils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 手机验证码登录
 */
public class PhoneLoginFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the account. initView reads it back to prefill
     * the phone field.
     */
    public static String PHONE_FRAGMENT = "phone_login";

    @BindView(R.id.login_toolbar)
    Toolbar loginToolbar;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.num_code)
    EditText numCode;
    @BindView(R.id.getCode)
    TextView getCode;
    private EventHandler handler;
    /**
     * The number captured when a code is requested. Verification and login both use it rather than
     * the field's current text, so editing the field afterwards changes neither. It stays null
     * until the first request, which keeps the text watcher from submitting.
     */
    private String phone1;
    /**
     * True while the countdown runs. It is set in onTick and cleared in onFinish.
     */
    private boolean runningThree = false;
    /**
     * Set to true only by a successful verification event, and reset on each new code request.
     * Login is refused while it is false.
     */
    private boolean isOk = false;
    /**
     * Result passed to MainActivity as the "tag" extra: 1 means the chat login succeeded, -1 that
     * it failed, -2 that it threw.
     */
    private int tag = 0;

    public static PhoneLoginFragment newInstance(String account) {
        PhoneLoginFragment fragment = new PhoneLoginFragment();
        Bundle args = new Bundle();
        args.putSerializable(PHONE_FRAGMENT, account);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_phone_login;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        phoneNum.setText((String) getArguments().getSerializable(PHONE_FRAGMENT));
        loginToolbar.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        loginToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // Any result other than complete clears the code box so the user can type again. Every
        // branch posts its view work through Utils.runOnUiThread.
        handler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object object) {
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
                    Utils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            numCode.setText("");
                            Toast.makeText(getActivity(), "验证失败，请重新填写", Toast.LENGTH_SHORT).show();
                        }
                    });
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
                // Submits when the field reaches exactly four characters after a code has been
                // requested. A fifth character or a deletion does not resubmit; that happens only
                // when the length is four again.
                if (numCode.length() == 4 && phone1 != null) {
                    SMSSDK.submitVerificationCode("86", phone1, numCode.getText().toString());
                }
            }
        });
    }

    /**
     * Counts 60 s in steps of 1 s. onTick shows whole seconds left by integer division, so 59400
     * ms shows "59秒".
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

    @OnClick({R.id.getCode, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                // Only the length is checked: ten characters show the prompt, eleven or more go
                // ahead. A click during the countdown does nothing.
                if (phoneNum.length() < 11) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!runningThree) {
                    phone1 = phoneNum.getText().toString().trim();
                    // Cleared before sending, so a verification from an earlier request cannot
                    // enable login.
                    isOk = false;
                    downTimer.start();
                    SMSSDK.getVerificationCode("86", phone1);
                }
                break;
            case R.id.login_btn:
                if (isOk) {
                    login();
                } else {
                    Toast.makeText(getActivity(), "请先获取并填写验证码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void login() {
        // Builds a new Retrofit instance on each attempt. The login call sends phone1, an empty
        // second argument and "1".
        Retrofit r = new Retrofit.Builder().baseUrl("http://www.agent-api.example/agent/").addConverterFactory(GsonConverterFactory.create()).build();
        r.create(ApiServer.class).login(phone1, "", "1").enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.body() != null) {
                    // The profile is stored only on code 200, but the server message is shown for
                    // any non-null body.
                    if (response.body().getCode() == 200) {
                        SPUtils instance = SPUtils.getInstance();
                        User.InfoBean data = response.body().getInfo();
                        instance.put("head", data.getPhoto());
                        instance.put("account", data.getAccount());
                        instance.put("uid", data.getUser_id());
                        // 验证码登录没有输入密码
                        instance.put("pwd", "");
                        instance.put("username", data.getUsername());
                        instance.put("sex", data.getSex());
                        instance.put("info", GsonUtils.GsonString(data));
                        instance.put("token", data.getIm_token());
                        instance.put("rid", data.getRole_id());
                        instance.put("cid", data.getCloud_id());
                        instance.put("rd", data.getRole());
                        instance.put("sname", data.getSname());
                        // the chat login answers later: the main screen starts from its callback, with its result
                        final Intent intent = new Intent(getActivity(), MainActivity.class);
                        NimUIKit.login(new LoginInfo("" + data.getUser_id(), data.getIm_token()), new RequestCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo param) {
                                NimUIKit.setAccount("" + data.getUser_id());
                                tag = 1;
                                // Each callback sets the field and then puts the same value on the
                                // shared intent before starting the main screen.
                                startActivity(intent.putExtra("tag", tag));
                            }

                            @Override
                            public void onFailed(int code) {
                                tag = -1;
                                startActivity(intent.putExtra("tag", tag));
                            }

                            @Override
                            public void onException(Throwable exception) {
                                tag = -2;
                                startActivity(intent.putExtra("tag", tag));
                            }
                        });
                    }
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first, so no later tick writes to destroyed views. The handler is
        // unregistered so SMS events stop reaching this fragment.
        downTimer.cancel();
        super.onDestroyView();
        SMSSDK.unregisterEventHandler(handler);
    }
}

/*
 * Runs the login screen. It fills the username and password fields from SPUtils, asks for contacts
 * and storage permissions through EasyPermissions, and on submit sends the credentials to
 * ApiServer.login with Retrofit. A reply with code 200 stores the user's profile fields in
 * SPUtils, logs into NimUIKit with the returned user id and im token, and then starts MainActivity
 * with a "tag" extra holding that login's outcome. The progress dialog shown on submit is closed
 * through mHandler one second after the request answers. Other taps open ForgetFragment or
 * PhoneLoginFragment with the typed username, clear the username, or switch the password between
 * hidden and visible.
 */
package com.dt.cd.futurehouseapp.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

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

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FirstFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Key under which newInstance stores its argument and onCreate reads it back.
     */
    public static String FIRST_FRAGMENT = "first_fragment";

    @BindView(R.id.username_edt)
    EditText usernameEdt;
    @BindView(R.id.password_edt)
    EditText passwordEdt;
    @BindView(R.id.forget_txt)
    TextView forgetTxt;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.login_toolbar)
    Toolbar loginToolbar;
    @BindView(R.id.submit_rl)
    RelativeLayout submitRl;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.eye)
    ImageView eye;
    private ProgressDialog dialog;
    /**
     * Outcome of the chat login, sent to MainActivity as the "tag" extra: 1 on success, -1 when
     * the login fails with a code, -2 on an exception. It stays 0 until one of those callbacks
     * runs.
     */
    private int tag = 0;
    // Closes the progress dialog once the login request has finished (1: response, 2: failure)
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dialog.dismiss();
                    break;
                case 2:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Holds the string given to newInstance, restored from the arguments in onCreate.
     */
    private String msg;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_first;
    }

    /**
     * Puts param in the arguments bundle rather than in a field, so the framework restores it when
     * it recreates the fragment.
     */
    public static FirstFragment newInstance(String param) {
        FirstFragment fragment = new FirstFragment();
        Bundle args = new Bundle();
        args.putSerializable(FIRST_FRAGMENT, param);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            msg = (String) getArguments().getSerializable(FIRST_FRAGMENT);
        }

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The dialog is created once per view and shown on submit. Touches outside it are ignored,
        // so it stays up until mHandler dismisses it.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("正在登陆中...");
        dialog.setCanceledOnTouchOutside(false);
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        loginToolbar.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        SPUtils instance = SPUtils.getInstance();
        // The stored values are written by a successful login below, so a later visit opens with
        // the last account already filled in.
        if (!instance.getString("account").isEmpty()) {
            usernameEdt.setText(instance.getString("account"));
        }
        if (!instance.getString("account").isEmpty()){
            passwordEdt.setText(instance.getString("pwd"));
        }
        //请求读取通讯录和存储的权限
        EasyPermissions.requestPermissions(this, "通讯录权限", 100, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * A single handler serves all five clickable views and branches on the id of the tapped view.
     */
    @OnClick({R.id.forget_txt, R.id.phone, R.id.submit_rl, R.id.delete,R.id.eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_txt:
                // Counts raw characters before trimming. "1380013" (7 characters) gets the toast,
                // while an 11-character number opens ForgetFragment with the trimmed text.
                if (usernameEdt.length() < 11) {
                    Toast.makeText(getActivity(), "请先输入账号", Toast.LENGTH_SHORT).show();
                } else
                    addFragment(ForgetFragment.newInstance(usernameEdt.getText().toString().trim()));
                break;
            case R.id.phone:
                addFragment(PhoneLoginFragment.newInstance(usernameEdt.getText().toString().trim()));
                break;
            case R.id.delete:
                usernameEdt.setText("");
                break;
            case R.id.eye:
                // Compares against the exact combined flags. Only a field already showing visible
                // text goes back to masked input; any other input type, including the initial one,
                // becomes visible.
                if (passwordEdt.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    eye.setImageResource(R.drawable.close_eye);
                    passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    eye.setImageResource(R.drawable.ice);
                    passwordEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }

                break;
            case R.id.submit_rl:
                // Submit stays unclickable until onResponse or onFailure turns it back on, so
                // repeated taps cannot start parallel login requests.
                dialog.show();
                submitRl.setClickable(false);
                // A new Retrofit instance is built on every submit, and Gson turns the reply into
                // a User.
                Retrofit r = new Retrofit.Builder().baseUrl("http://www.agent-server.example/agent/").addConverterFactory(GsonConverterFactory.create()).build();
                r.create(ApiServer.class).login(usernameEdt.getText().toString().trim(), passwordEdt.getText().toString().trim(), "").enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, final Response<User> response) {
                        // Retrofit gives a null body for a non-2xx HTTP reply. That path skips
                        // storing and the toast, but the dialog is still dismissed below.
                        if (response.body() != null) {
                            // Only code 200 counts as success. Any other code still shows the
                            // server's msg in the toast further down.
                            if (response.body().getCode() == 200) {
                                SPUtils instance = SPUtils.getInstance();
                                User.InfoBean data = response.body().getInfo();
                                instance.put("head", response.body().getInfo().getPhoto());
                                instance.put("account", response.body().getInfo().getAccount());
                                instance.put("uid", response.body().getInfo().getUser_id());
                                // Saves the text in the password field at the time the reply
                                // arrives; a later visit uses it in initView.
                                instance.put("pwd", passwordEdt.getText().toString().trim());
                                instance.put("username", response.body().getInfo().getUsername());
                                instance.put("sex", response.body().getInfo().getSex());
                                // The whole InfoBean is also kept as one JSON string under "info",
                                // next to the single fields.
                                instance.put("info", GsonUtils.GsonString(data));
                                instance.put("token", response.body().getInfo().getIm_token());
                                instance.put("rid", response.body().getInfo().getRole_id());
                                instance.put("cid", response.body().getInfo().getCloud_id());
                                instance.put("rd", response.body().getInfo().getRole());
                                instance.put("sname", response.body().getInfo().getSname());
                                // the chat login answers later: the main screen starts from its callback, with its result
                                final Intent intent = new Intent(getActivity(), MainActivity.class);
                                // The numeric user id is turned into a string account by
                                // concatenating it with "", and the im token serves as the chat
                                // password.
                                NimUIKit.login(new LoginInfo("" + response.body().getInfo().getUser_id(), response.body().getInfo().getIm_token()), new RequestCallback<LoginInfo>() {
                                    @Override
                                    public void onSuccess(LoginInfo param) {
                                        // The chat login above used the user id as its account,
                                        // but setAccount gets the typed username.
                                        NimUIKit.setAccount(usernameEdt.getText().toString().trim());
                                        tag = 1;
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
                            // Runs for every non-null body, whether or not the code was 200.
                            Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Dismissal waits 1000 ms by posting a Runnable that sends message 1 to
                        // mHandler. Submit becomes clickable again at once, not after the delay.
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                Message msg = new Message();
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            }
                        }, 1000);
                        submitRl.setClickable(true);
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        // On a network failure the dialog closes the same way with message 2, and
                        // no toast is shown.
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                Message msg = new Message();
                                msg.what = 2;
                                mHandler.sendMessage(msg);
                            }
                        }, 1000);
                        submitRl.setClickable(true);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Runs after every change, including setText calls such as the delete tap, so the clear icon
     * is visible only while the username has text.
     */
    @OnTextChanged(value = R.id.username_edt, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChanged(Editable editable) {
        if (editable.toString().length() > 0) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.GONE);
        }
    }

    /**
     * Request code 100 matches the request made in initView.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 100){
            Toast.makeText(getActivity(), "已获取通讯录权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the failure toast for any request code.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Profile screen that shows the stored head photo and sex and lets the user change the photo, the
 * sex or the password. Each change is sent through ApiServer with a token computed once in
 * onCreate. The new value is saved to SPUtils only when the reply code is 200. Null bodies and
 * network failures end quietly, with no message.
 */
package com.dt.cd.futurehouseapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseActivity;
import com.dt.cd.futurehouseapp.bean.DataChange;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.ImageUtils;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.StatusBarUtil;
import com.dt.cd.futurehouseapp.utils.Utils;
import com.squareup.picasso.Picasso;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyActivity extends BaseActivity {

    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    @BindView(R.id.ed_pwd2)
    EditText edPwd2;
    private SPUtils instance;
    private String token;
    private ApiServer apiServer;
    /**
     * Tags the Matisse picker result so onActivityResult can tell it apart.
     */
    private static final int REQUEST_CODE_CHOOSE = 100;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        instance = SPUtils.getInstance();
        // The date has no leading zeros on month or day, and the token built from it is computed
        // only here. A screen left open past midnight keeps the previous day's token.
        String format = new SimpleDateFormat("yyyy/M/d").format(new Date(System.currentTimeMillis()));
        // The token is the MD5 of uid, account, date and a fixed suffix joined with no separators;
        // the int uid becomes text through string concatenation.
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + format + "TOKEN_SALT");
        myToolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each ApiServer call below uses enqueue, so it runs in the background and Retrofit
        // delivers the callback on the main thread.
        apiServer = new Retrofit.Builder()
                .baseUrl("http://www.agent-api.example/agent/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiServer.class);
        String head1 = instance.getString("head");
        // An empty stored value skips loading and leaves the layout's image; the boy drawable
        // covers loading and errors.
        if (!head1.isEmpty()) Picasso.with(this).load(head1).placeholder(R.drawable.boy).error(R.drawable.boy).into(head);
        //性别:1男 2女
        rbBoy.setChecked(instance.getInt("sex") == 1);
        // A stored sex other than 1 or 2 leaves both buttons unchecked.
        rbGirl.setChecked(instance.getInt("sex") == 2);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @OnClick({R.id.head, R.id.rb_boy, R.id.rb_girl, R.id.btn_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head:
                // Opens the picker for a single item; the choice comes back through
                // onActivityResult with REQUEST_CODE_CHOOSE.
                Matisse.from(MyActivity.this)
                        .choose(MimeType.ofAll())
                        .maxSelectable(1)
                        .imageEngine(new PicassoEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
                break;
            // The button is already checked by the click. The stored value changes only if the
            // server answers 200, so a failed change is shown as checked until the screen is
            // reopened.
            case R.id.rb_boy:
                changeSex(1);
                break;
            case R.id.rb_girl:
                changeSex(2);
                break;
            case R.id.btn_pwd:
                // Both entries are trimmed before comparing, so leading or trailing spaces do not
                // cause a mismatch.
                final String pwd = edPwd.getText().toString().trim();
                if (pwd.isEmpty()) {
                    Toast.makeText(this, "请输入新密码！", Toast.LENGTH_SHORT).show();
                } else if (!pwd.equals(edPwd2.getText().toString().trim())) {
                    Toast.makeText(this, "两次输入的密码不一致！", Toast.LENGTH_SHORT).show();
                } else {
                    // The stored uid is passed for both id parameters.
                    apiServer.changePwd(token, instance.getInt("uid"), instance.getInt("uid"), pwd).enqueue(new Callback<DataChange>() {
                        @Override
                        public void onResponse(Call<DataChange> call, Response<DataChange> response) {
                            // Retrofit gives a null body for a non-success HTTP status or an empty
                            // reply; nothing is shown then.
                            if (response.body() == null) {
                                return;
                            }
                            Toast.makeText(MyActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            if (response.body().getCode() == 200) {
                                // pwd is final so this callback can capture it; the local copy
                                // changes only on success.
                                instance.put("pwd", pwd);
                            }
                        }

                        // Network errors are dropped with no toast.
                        @Override
                        public void onFailure(Call<DataChange> call, Throwable t) {
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends the new sex (1 or 2) and, on code 200, stores it so the next onCreate checks the
     * matching button.
     */
    private void changeSex(final int sex) {
        apiServer.changeSex(token, instance.getInt("uid"), instance.getInt("uid"), sex).enqueue(new Callback<DataChange>() {
            @Override
            public void onResponse(Call<DataChange> call, Response<DataChange> response) {
                if (response.body() == null) {
                    return;
                }
                Toast.makeText(MyActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                if (response.body().getCode() == 200) {
                    instance.put("sex", sex);
                }
            }

            @Override
            public void onFailure(Call<DataChange> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK, so nothing is sent.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // maxSelectable(1) means the list holds one item, so index 0 is the chosen image.
            final Uri uri = Matisse.obtainResult(data).get(0);
            //头像以Base64发给服务器,本机先显示所选图片
            apiServer.changeData(token, instance.getInt("uid"), instance.getInt("uid"), ImageUtils.imageToBase64(uri.toString())).enqueue(new Callback<DataChange>() {
                @Override
                public void onResponse(Call<DataChange> call, Response<DataChange> response) {
                    if (response.body() == null) {
                        return;
                    }
                    Toast.makeText(MyActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    if (response.body().getCode() == 200) {
                        // The local URI string is stored as "head", so the next onCreate loads the
                        // photo from the device.
                        instance.put("head", uri.toString());
                        Picasso.with(MyActivity.this).load(uri).placeholder(R.drawable.boy).error(R.drawable.boy).into(head);
                    }
                }

                @Override
                public void onFailure(Call<DataChange> call, Throwable t) {
                }
            });
        }
    }
}

/*
 * Collects a feedback submission: a category from three radio buttons, a message, a contact, and
 * up to two images, sent in one request. onCreate builds a per-day token that postData later
 * sends. onViewClicked either validates the form and calls postData, or opens the Matisse picker;
 * the picker's result returns through onActivityResult, which fills the two Base64 fields that
 * postData reads. typeTag is written by the radio callback and read at submit time.
 */
package com.dt.cd.futurehouseapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseActivity;
import com.dt.cd.futurehouseapp.bean.BaseBean;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.ImageUtils;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.StatusBarUtil;
import com.dt.cd.futurehouseapp.utils.Utils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IdeaApplyActivity extends BaseActivity {


    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.idea_toolbar)
    Toolbar ideaToolbar;
    @BindView(R.id.rb_complain)
    RadioButton rbComplain;
    @BindView(R.id.rb_bug)
    RadioButton rbBug;
    @BindView(R.id.rb_advice)
    RadioButton rbAdvice;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ed_msg)
    EditText edMsg;
    @BindView(R.id.ed_call)
    EditText edCall;
    @BindView(R.id.btn_apply)
    TextView btnApply;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img2)
    ImageView img2;
    private SPUtils instance;
    private String token;
    /**
     * Category code sent with the feedback: 1 for rb_complain, 2 for rb_bug, 3 for rb_advice. It
     * starts at 1, so a submit with no radio change sends 1.
     */
    private int typeTag = 1;
    /**
     * Ties the picker launch in onViewClicked to its result in onActivityResult; both places must
     * use this same value.
     */
    private static final int REQUEST_CODE_CHOOSE = 100;
    /**
     * Base64 text of the first and second picked images. Each stays null until onActivityResult
     * fills it, and postData sends both as they stand.
     */
    private String imageBase64;
    private String imageBase64_2;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_idea_apply;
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

        //生成token
        String format = new SimpleDateFormat("yyyy/M/d").format(new Date(System.currentTimeMillis()));
        // Hash input is uid, account, today's date in yyyy/M/d form (no leading zeros on month or
        // day) and a fixed suffix. Because int plus String concatenates, uid 7 and account "ab"
        // start the input as "7ab". The token is built once here, so it reflects the day this
        // activity was created.
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + format + "YOUR_TOKEN_SALT");
        // Pushes the toolbar content down by the status bar height so it is not drawn under the
        // status bar.
        ideaToolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        ideaToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @OnClick({R.id.btn_apply,R.id.img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                // Both fields must be filled. The contact must then be exactly 11 characters or
                // contain an '@': an 11-character entry or "a@b" passes, while a 10-character
                // entry with no '@' is rejected.
                if (edMsg.length() == 0 || edCall.length() == 0) {
                    Toast.makeText(this, "请完善相关信息！", Toast.LENGTH_SHORT).show();
                } else if (edCall.length() != 11 && !edCall.getText().toString().contains("@")) {
                    Toast.makeText(this, "联系方式填写不正确！", Toast.LENGTH_SHORT).show();
                } else {
                    postData();
                }
                break;
            case R.id.img:
                // Allows any media type, up to two numbered picks, plus camera capture. The result
                // comes back to onActivityResult under REQUEST_CODE_CHOOSE.
                Matisse.from(IdeaApplyActivity.this)
                        .choose(MimeType.ofAll())
                        .countable(true)
                        .maxSelectable(2)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "com.example.xx.fileprovider"))

                        .imageEngine(new PicassoEngine())

                        .forResult(REQUEST_CODE_CHOOSE);
                break;
        }
    }

    private void postData() {
        // Always two slots; a slot for an image that was not picked stays null.
        String[] imageList = {imageBase64, imageBase64_2};
        SPUtils instance = SPUtils.getInstance();
        //创建Retrofit对象
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/agent/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //创建访问API的请求
        ApiServer request = retrofit.create(ApiServer.class);

        // uid fills two parameters of ApiServer.postData. typeTag and both field texts are read at
        // this moment, so the current selection is what gets sent.
        Call<BaseBean> call = request.postData(token, instance.getInt("uid"), instance.getInt("uid"), typeTag, edMsg.getText().toString(), edCall.getText().toString(), imageList);

        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                Log.e("=====", String.valueOf(response.body()) + "123");
                // Only a non-null body with code 200 closes the screen. Any other reply, or a
                // transport failure in onFailure, shows the failure toast and leaves the form open
                // for another try.
                if (response.body() != null && response.body().getCode() == 200) {
                    finish();
                    Toast.makeText(IdeaApplyActivity.this, "提交成功！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(IdeaApplyActivity.this, "提交失败！", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Log.e("=====", t + "");
                Toast.makeText(IdeaApplyActivity.this, "提交失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnCheckedChanged({R.id.rb_complain, R.id.rb_bug, R.id.rb_advice})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_complain:
                // Switching choices also fires this callback with false for the button being
                // cleared; acting only on true keeps that call from overwriting the new code.
                if (isChecked) {
                    typeTag = 1;
                }
                break;
            case R.id.rb_bug:
                if (isChecked) {
                    typeTag = 2;
                }
                break;
            case R.id.rb_advice:
                if (isChecked) {
                    typeTag = 3;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> obtainResult = Matisse.obtainResult(data);
            // With two picks, both images are encoded and shown and img2 becomes visible;
            // otherwise only the first is encoded and shown in img. ImageUtils.imageToBase64
            // receives the Uri's string form.
            if (obtainResult.size()==2){
                img2.setVisibility(View.VISIBLE);
                imageBase64 = ImageUtils.imageToBase64(obtainResult.get(0) + "");
                imageBase64_2 = ImageUtils.imageToBase64(obtainResult.get(1) + "");
                img.setImageURI(obtainResult.get(0));
                img2.setImageURI(obtainResult.get(1));
            }else{
                imageBase64 = ImageUtils.imageToBase64(obtainResult.get(0) + "");
            img.setImageURI(obtainResult.get(0));
            }

        }
    }
}

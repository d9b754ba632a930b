/*
 * Checks a person's details against an identity service. One button sends name and ID card number;
 * the other also sends the phone number. Each button requires its fields to be non-blank, and on a
 * non-null answer passes status and message to show, which writes the outcome into the result
 * view. Network failures are ignored, so the previous result stays visible.
 */
package com.dt.cd.futurehouseapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseActivity;
import com.dt.cd.futurehouseapp.bean.Card;
import com.dt.cd.futurehouseapp.bean.Phone;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.StatusBarUtil;
import com.dt.cd.futurehouseapp.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RealNameActivity extends BaseActivity {

    @BindView(R.id.real_toolbar)
    Toolbar realToolbar;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_card)
    EditText edCard;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.result)
    TextView result;
    /**
     * Built in onCreate against its own base address, not the agent service used by the other
     * screens.
     */
    private ApiServer apiServer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_real_name;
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
        realToolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        realToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        apiServer = new Retrofit.Builder()
                .baseUrl("http://realname-api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiServer.class);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @OnClick({R.id.btn_card, R.id.btn_phone})
    public void onViewClicked(View view) {
        // All three fields are read and trimmed on every click, even though the card check does
        // not use the phone.
        String name = edName.getText().toString().trim();
        String card = edCard.getText().toString().trim();
        String phone = edPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_card:
                // Returning here skips the request, so the result view keeps its previous outcome.
                if (name.isEmpty() || card.isEmpty()) {
                    Toast.makeText(this, "请输入姓名和身份证号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                apiServer.checkCard(card, name).enqueue(new Callback<Card>() {
                    @Override
                    public void onResponse(Call<Card> call, Response<Card> response) {
                        if (response.body() != null) {
                            show(response.body().getStatus(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<Card> call, Throwable t) {
                    }
                });
                break;
            case R.id.btn_phone:
                // The phone check needs all three fields. With name and card filled but the phone
                // blank, the prompt shows and nothing is sent.
                if (name.isEmpty() || card.isEmpty() || phone.isEmpty()) {
                    Toast.makeText(this, "请输入姓名、身份证号和手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                apiServer.checkPhone(card, name, phone).enqueue(new Callback<Phone>() {
                    @Override
                    public void onResponse(Call<Phone> call, Response<Phone> response) {
                        if (response.body() != null) {
                            show(response.body().getStatus(), response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<Phone> call, Throwable t) {
                    }
                });
                break;
        }
    }

    /**
     * Statuses 1 to 3 map to fixed texts, so status 2 shows "信息不一致". Any other value, such as 0,
     * shows the msg the server returned instead.
     */
    private void show(int status, String msg) {
        if (status == 1) {
            result.setText("信息一致");
        } else if (status == 2) {
            result.setText("信息不一致");
        } else if (status == 3) {
            result.setText("身份证号码有误");
        } else {
            result.setText(msg);
        }
    }
}

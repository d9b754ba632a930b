/*
 * Shows per-category counts for a time range chosen in the host activity. Each onResume reads the
 * range from the host's time1 and time2 views. The host can also push a new range through update.
 * Both paths call getData, which sends the request with the token built in initView and fills a
 * grid of seven rows by three columns from the reply. Only the first column receives values; the
 * other two are set to "--".
 */
package com.dt.cd.futurehouseapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseFragment;
import com.dt.cd.futurehouseapp.bean.OrderCount;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.GsonUtils;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LookDataFragment extends BaseFragment implements WorkAnalyseActivity.UpdateTimeListener {


    @BindView(R.id.new1)
    TextView new1;
    @BindView(R.id.new2)
    TextView new2;
    @BindView(R.id.new3)
    TextView new3;
    @BindView(R.id.sell1)
    TextView sell1;
    @BindView(R.id.sell2)
    TextView sell2;
    @BindView(R.id.sell3)
    TextView sell3;
    @BindView(R.id.rent1)
    TextView rent1;
    @BindView(R.id.rent2)
    TextView rent2;
    @BindView(R.id.rent3)
    TextView rent3;
    @BindView(R.id.shop1)
    TextView shop1;
    @BindView(R.id.shop3)
    TextView shop3;
    @BindView(R.id.shop2)
    TextView shop2;
    @BindView(R.id.shop_rent1)
    TextView shopRent1;
    @BindView(R.id.shop_rent2)
    TextView shopRent2;
    @BindView(R.id.shop_rent3)
    TextView shopRent3;
    @BindView(R.id.car_sell1)
    TextView carSell1;
    @BindView(R.id.car_sell2)
    TextView carSell2;
    @BindView(R.id.car_sell3)
    TextView carSell3;
    @BindView(R.id.car_rent1)
    TextView carRent1;
    @BindView(R.id.car_rent2)
    TextView carRent2;
    @BindView(R.id.car_rent3)
    TextView carRent3;
    /**
     * Per-day hash of uid, account, date and a fixed suffix. It is built once in initView and
     * reused by every getData call.
     */
    private String token;
    private SPUtils instance;

    @Override
    protected int getLayoutId() {
        return R.layout.work_item1;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        instance = SPUtils.getInstance();
        String format = new SimpleDateFormat("yyyy/M/d").format(new Date(System.currentTimeMillis()));
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + format + "YOUR_TOKEN_SALT");
        getArguments();


    }

    @Override
    public void onResume() {
        super.onResume();
        // The range lives in the host activity's layout, so that layout must contain time1 and
        // time2. Their current text is sent unchanged as start and end.
        TextView time1 = getActivity().findViewById(R.id.time1);
        TextView time2 = getActivity().findViewById(R.id.time2);
        String t1 = time1.getText().toString();
        String t2 = time2.getText().toString();
        getData(t1, t2);

    }

    private void getData(String t1, String t2) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/agent/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //创建访问API的请求
        ApiServer request = retrofit.create(ApiServer.class);
        SPUtils instance = SPUtils.getInstance();
        // The arguments after the two dates are fixed: "new", three empty strings, and the uid
        // again as a string.
        Call<OrderCount> call = request.get_sourcelook(token, instance.getInt("uid"), t1, t2
                , "new", "", "", "", instance.getInt("uid") + "");

        call.enqueue(new Callback<OrderCount>() {
            @Override
            public void onResponse(Call<OrderCount> call, Response<OrderCount> response) {
                // The reply can arrive after the fragment's view is gone; returning here keeps the
                // handler from writing to unbound views.
                if (getView() == null) return;

                String s = GsonUtils.entityToJson(response.body());
                // The reply is used only when its JSON form is longer than five characters. The
                // list is then read by position, with indexes 0 to 6 mapping to the new, sell,
                // rent, shop, shopRent, carSell and carRent rows, so at least seven entries in
                // that order are needed.
                if (s.length() > 5) {
                    response.body().getData().size();
                    List<OrderCount.DataBean> data = response.body().getData();
                    new1.setText(data.get(0).getAdd());
                    new2.setText("--");
                    new3.setText("--");

                    sell1.setText(data.get(1).getAdd());
                    sell2.setText("--");
                    sell3.setText("--");

                    rent1.setText(data.get(2).getAdd());
                    rent2.setText("--");
                    rent3.setText("--");

                    shop1.setText(data.get(3).getAdd());
                    shop2.setText("--");
                    shop3.setText("--");

                    shopRent1.setText(data.get(4).getAdd());
                    shopRent2.setText("--");
                    shopRent3.setText("--");

                    carSell1.setText(data.get(5).getAdd());
                    carSell2.setText("--");
                    carSell3.setText("--");

                    carRent1.setText(data.get(6).getAdd());
                    carRent2.setText("--");
                    carRent3.setText("--");

                    // Any count other than the exact string "0" is drawn in login_num, and "0" is
                    // drawn in black; for example, "3" is highlighted. The color is set on every
                    // update, so a row that drops back to zero loses its highlight.
                    if (!data.get(0).getAdd().equals("0"))
                        new1.setTextColor(getResources().getColor(R.color.login_num));
                    else
                        new1.setTextColor(getResources().getColor(R.color.black));
                    if (!data.get(1).getAdd().equals("0"))
                        sell1.setTextColor(getResources().getColor(R.color.login_num));
                    else
                        sell1.setTextColor(getResources().getColor(R.color.black));
                    if (!data.get(2).getAdd().equals("0"))
                        rent1.setTextColor(getResources().getColor(R.color.login_num));
                    else
                        rent1.setTextColor(getResources().getColor(R.color.black));
                    if (!data.get(3).getAdd().equals("0"))
                        shop1.setTextColor(getResources().getColor(R.color.login_num));
                    else
                        shop1.setTextColor(getResources().getColor(R.color.black));
                    if (!data.get(4).getAdd().equals("0"))
                        shopRent1.setTextColor(getResources().getColor(R.color.login_num));
                    else
                        shopRent1.setTextColor(getResources().getColor(R.color.black));
                    if (!data.get(5).getAdd().equals("0"))
                        carSell1.setTextColor(getResources().getColor(R.color.login_num));
                    else
                        carSell1.setTextColor(getResources().getColor(R.color.black));
                    if (!data.get(6).getAdd().equals("0"))
                        carRent1.setTextColor(getResources().getColor(R.color.login_num));
                    else
                        carRent1.setTextColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void onFailure(Call<OrderCount> call, Throwable t) {

            }
        });

    }

    @Override
    public void update(String stime, String etime) {
        getData(stime, etime);
    }
}

/*
 * Shows house statistics for a date range as seven rows (new, sell, rent, shop, shop rent, car
 * sell, car rent) of up to three counts each. initView builds a request token from stored user
 * data. onResume reads the range from two TextViews in the host activity, and update lets the
 * activity push a new range; both pass through getData. getData sends one asynchronous request
 * and, when the response arrives, copies fields of the returned list into the bound TextViews and
 * colours each nonzero count. The views are bound by HouseDataFragment_ViewBinding, so the
 * response handler must not touch them once the view is gone.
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

/**
 * Implements WorkAnalyseActivity.UpdateTimeListener so the host activity can hand it a new date
 * range through update.
 */
public class HouseDataFragment extends BaseFragment implements WorkAnalyseActivity.UpdateTimeListener {
    /**
     * Each row's three cells end in 1, 2 and 3; getData fills a row from one list entry, new from
     * index 0 through carRent from index 6.
     */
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
    @BindView(R.id.shop2)
    TextView shop2;
    @BindView(R.id.shop3)
    TextView shop3;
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
     * MD5 token sent as the first request argument; it is set in initView, which must therefore
     * run before any getData call.
     */
    private String token;
    /**
     * Preferences wrapper cached in initView; getData fetches SPUtils.getInstance again for its
     * own use.
     */
    private SPUtils instance;

    @Override
    protected int getLayoutId() {
        // Same layout as HouseFollowFragment, which binds the same ids.
        return R.layout.work_item1;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        instance = SPUtils.getInstance();
        //获取当前日期，并进行格式化
        String time = new SimpleDateFormat("yyyy/M/d").format(new Date(System.currentTimeMillis()));
        // Token is the MD5 of the decimal uid, the account string, the current date as yyyy/M/d
        // (month and day without leading zeros) and a fixed suffix, joined with no separators. It
        // is computed only here, so every later request reuses the date taken at this moment.
        token = Utils.md5( instance.getInt("uid") + instance.getString("account") + time + "TOKEN_SALT_PLACEHOLDER");
        getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host activity's layout must contain time1 and time2; their current text becomes the
        // start and end of the range, so each return to the screen refetches whatever range is
        // showing.
        TextView time1 = getActivity().findViewById(R.id.time1);
        TextView time2 = getActivity().findViewById(R.id.time2);
        getData(time1.getText().toString() ,time2.getText().toString() );
    }

    private void getData(String startTime,String endTime) {
        // A new Retrofit client is built for every request, with Gson turning the JSON body into
        // an OrderCount.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.agenthouse.example/agent/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiServer server = retrofit.create(ApiServer.class);
        SPUtils instance = SPUtils.getInstance();
        // get_house receives the token, the uid as an int, the range, a fixed "new" argument,
        // three empty strings, and the uid again as its decimal string.
        Call<OrderCount> call = server.get_house(token,instance.getInt("uid"),startTime,endTime,"new","","","",""+instance.getInt("uid"));
        // enqueue runs the request in the background; on Android, Retrofit delivers onResponse and
        // onFailure on the main thread, so the views can be set directly.
        call.enqueue(new Callback<OrderCount>() {
            @Override
            public void onResponse(Call<OrderCount> call, Response<OrderCount> response) {
                // The response can arrive after the view is destroyed and the bound fields are
                // cleared; returning here avoids writing to those null TextViews.
                if (getView() == null) return;
                String s = GsonUtils.entityToJson(response.body());
                // Only a body whose JSON form is longer than five characters is treated as
                // carrying data; a shorter one leaves the grid as it was. From here on the list
                // must hold at least seven entries, since indices 0 to 6 are read.
                if (s.length() > 5) {
                    response.body().getData().size();
                    List<OrderCount.DataBean> data = response.body().getData();
                    // Column 1 is the add count in every row; columns 2 and 3 are key and entrust,
                    // except that the new row has neither and the two car rows have no key, and
                    // those cells show "--".
                    new1.setText(data.get(0).getAdd());
                    new2.setText("--");
                    new3.setText("--");
                    sell1.setText(data.get(1).getAdd());
                    sell2.setText(data.get(1).getKey());
                    sell3.setText(data.get(1).getEntrust());
                    rent1.setText(data.get(2).getAdd());
                    rent2.setText(data.get(2).getKey());
                    rent3.setText(data.get(2).getEntrust());
                    shop1.setText(data.get(3).getAdd());
                    shop2.setText(data.get(3).getKey());
                    shop3.setText(data.get(3).getEntrust());
                    shopRent1.setText(data.get(4).getAdd());
                    shopRent2.setText(data.get(4).getKey());
                    shopRent3.setText(data.get(4).getEntrust());
                    carSell1.setText(data.get(5).getAdd());
                    carSell2.setText("--");
                    carSell3.setText(data.get(5).getEntrust());
                    carRent1.setText(data.get(6).getAdd());
                    carRent2.setText("--");
                    carRent3.setText(data.get(6).getEntrust());
                    // A cell turns login_num colour when its text is anything other than exactly
                    // "0", and black otherwise; for example an add of "3" highlights new1 and "0"
                    // resets it. Both branches set a colour, so a highlight left from an earlier
                    // range is cleared.
                    if(!data.get(0).getAdd().equals("0")){
                        new1.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        new1.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(1).getAdd().equals("0")){
                        sell1.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        sell1.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(2).getAdd().equals("0")){
                        rent1.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        rent1.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(3).getAdd().equals("0")){
                        shop1.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        shop1.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(4).getAdd().equals("0")){
                        shopRent1.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        shopRent1.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(5).getAdd().equals("0")){
                        carSell1.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        carSell1.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(6).getAdd().equals("0")){
                        carRent1.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        carRent1.setTextColor(getResources().getColor(R.color.black));
                    }
                    // Same rule for the key and entrust cells; the cells set to "--" keep whatever
                    // colour they already had.
                    if(!data.get(1).getKey().equals("0")){
                        sell2.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        sell2.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(1).getEntrust().equals("0")){
                        sell3.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        sell3.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(2).getKey().equals("0")){
                        rent2.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        rent2.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(2).getEntrust().equals("0")){
                        rent3.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        rent3.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(3).getKey().equals("0")){
                        shop2.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        shop2.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(3).getEntrust().equals("0")){
                        shop3.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        shop3.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(4).getKey().equals("0")){
                        shopRent2.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        shopRent2.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(4).getEntrust().equals("0")){
                        shopRent3.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        shopRent3.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(5).getEntrust().equals("0")){
                        carSell3.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        carSell3.setTextColor(getResources().getColor(R.color.black));
                    }
                    if(!data.get(6).getEntrust().equals("0")){
                        carRent3.setTextColor(getResources().getColor(R.color.login_num));
                    } else {
                        carRent3.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            }

            // Network and conversion failures are ignored, so the values already on screen stay
            // unchanged.
            @Override
            public void onFailure(Call<OrderCount> call, Throwable t) {
            }
        });
    }

    @Override
    public void update(String starttime, String endtime) {
        // Called with a newly chosen range, it refetches straight away using these strings instead
        // of reading time1 and time2.
        getData(starttime,endtime);
    }
}

/*
 * Shows a statistics list for an area, shop and group over a date range, fetched from a web API.
 * onCreate reads the filters, dates and titles from the launching Intent, builds a token from
 * stored user data and today's date, and requests the first list. Checking a metric radio button
 * refills the right-hand drawer with property categories; picking a category, or getting a new
 * date range back from TimeSelectActivity, calls getData again. getData stores its metric and
 * category in type_1 and type_2 so later requests reuse them, and each non-empty response replaces
 * the main list's adapter.
 */
package com.dt.cd.futurehouseapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.adapter.GroupAdapter;
import com.dt.cd.futurehouseapp.adapter.TypeAdapter;
import com.dt.cd.futurehouseapp.base.BaseActivity;
import com.dt.cd.futurehouseapp.bean.NewBean;
import com.dt.cd.futurehouseapp.bean.TypeBean;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.GsonUtils;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataDetail3Activity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.date)
    ImageView date;
    @BindView(R.id.type)
    ImageView type;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.deal)
    RadioButton deal;
    @BindView(R.id.house)
    RadioButton house;
    @BindView(R.id.cus)
    RadioButton cus;
    @BindView(R.id.house_follow)
    RadioButton houseFollow;
    @BindView(R.id.cus_follow)
    RadioButton cusFollow;
    @BindView(R.id.look)
    RadioButton look;
    @BindView(R.id.cloud)
    RadioButton cloud;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.d_layout)
    DrawerLayout dLayout;
    /**
     * Entries shown in the drawer; typeAdapter holds this same list, so it is cleared and refilled
     * in place and then followed by notifyDataSetChanged rather than replaced.
     */
    private List<TypeBean> list_type = new ArrayList<>();
    private List<NewBean.DataBean> dataBeans = new ArrayList<>();

    private SPUtils instance;
    private GroupAdapter adapter;
    private TypeAdapter typeAdapter;
    /**
     * Computed once in onCreate from the date at that moment and sent with every request.
     */
    private String token;
    private String shop_name = "";         //门店
    private String group_id = "";       //组别
    private String area_id = "";           //区域

    /**
     * Metric key, sent as the last argument of getNew3; overwritten from the Intent, by the radio
     * listener and by every getData call.
     */
    private String type_1 = "deal";
    private String stime = "";
    private String etime = "";
    /**
     * Category key, sent as the tag argument of getNew3 and set by every getData call.
     */
    private String type_2 = "new";
    /**
     * Metric label appended to the title after a regular drawer pick; stays empty until a radio
     * button is checked, so an earlier pick shows a title such as "新盘-".
     */
    private String type_name1 = "";

    /**
     * 0 while the drawer shows the seven regular categories, 1 while it shows the six cloud-store
     * entries; the item click handler uses it to choose how positions map to categories.
     */
    private int pos = 0;

    /**
     * onCreate sets the layout itself with setContentView instead of using these hooks.
     */
    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_detail3);
        // Must follow setContentView so the bound views exist; every view field used below is null
        // before this call.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pushes the toolbar content down by the status bar height so it is not drawn under the
        // status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        Intent intent=getIntent();
        intent.getStringExtra("tag");
        final String areaName = intent.getStringExtra("name");
        getType();
        // Replaces the field defaults; if the Intent lacks an extra the field becomes null.
        type_1 = intent.getStringExtra("type_url");
        type_2 = intent.getStringExtra("type_url2");
        tvType.setText(intent.getStringExtra("type"));
        stime = intent.getStringExtra("stime");
        etime = intent.getStringExtra("etime");

        instance = SPUtils.getInstance();
        // Month and day are not zero-padded, so the token depends on this exact pattern.
        SimpleDateFormat d_format=new SimpleDateFormat("yyyy/M/d");
        String today=d_format.format(new Date(System.currentTimeMillis()));

        // The parts are joined without separators before hashing.
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + today + "TOKEN_SALT");
        area_id = intent.getStringExtra("areaid");
        shop_name = intent.getStringExtra("shopname");
        group_id = intent.getStringExtra("gruopid");
        //时间
        time1.setText(stime);
        time2.setText(etime);
        //区域
        area.setText(areaName);
        //type
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        // The drawer list starts empty and is filled only once a radio button in rgType is
        // checked.
        rvRight.setAdapter(typeAdapter = new TypeAdapter(R.layout.type_item, list_type, this));
        //数据
        getData(type_2, type_1, stime, etime);
        // A check only updates pos, type_1, type_name1 and the drawer entries; no request is sent
        // until a drawer item is picked or a new date range arrives.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Cleared first so entries from the previous metric never accumulate.
                list_type.clear();
                // The cloud-store metric uses six entries with their own category keys, handled by
                // the pos == 1 branch below.
                if (checkedId == R.id.cloud) {
                    pos = 1;
                    type_1 = "cloudstore";
                    type_name1 = "云门店";
                    list_type.add(new TypeBean(R.drawable.menu_new_analyse, "二手房"));
                    list_type.add(new TypeBean(R.drawable.menu_sell_analyse, "租房"));
                    list_type.add(new TypeBean(R.drawable.menu_rent_analyse, "商铺出售"));
                    list_type.add(new TypeBean(R.drawable.menu_shop_analyse, "商铺出租"));
                    list_type.add(new TypeBean(R.drawable.menu_car_analyse, "房源推广"));
                    list_type.add(new TypeBean(R.drawable.menu_car_analyse, "门店推广"));

                } else {
                    pos = 0;
                    if (checkedId == R.id.deal) {
                        type_1 = "deal";
                        type_name1 = "成交单数";
                    } else if (checkedId == R.id.house) {
                        type_1 = "house";
                        type_name1 = "房源数据";
                    } else if (checkedId == R.id.cus) {
                        type_1 = "source";
                        type_name1 = "客源数据";
                    } else if (checkedId == R.id.house_follow) {
                        type_1 = "housefollow";
                        type_name1 = "房源跟进";
                    } else if (checkedId == R.id.cus_follow) {
                        type_1 = "sourcefollow";
                        type_name1 = "客源跟进";
                    } else {
                        // Fallback for any other checked id, which covers the look button.
                        type_1 = "sourcelook";
                        type_name1 = "带看数据";
                    }
                    // This order must match positions 0 to 6 in the item click handler.
                    list_type.add(new TypeBean(R.drawable.menu_new_analyse, "新房"));
                    list_type.add(new TypeBean(R.drawable.menu_sell_analyse, "二手房"));
                    list_type.add(new TypeBean(R.drawable.menu_rent_analyse, "租房"));
                    list_type.add(new TypeBean(R.drawable.menu_shop_analyse, "商铺出售"));
                    list_type.add(new TypeBean(R.drawable.menu_shop_analyse, "商铺出租"));
                    list_type.add(new TypeBean(R.drawable.menu_car_analyse, "车位出售"));
                    list_type.add(new TypeBean(R.drawable.menu_car_analyse, "车位出租"));
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        // Maps the picked position to a category key and title, fetches data, then closes the
        // drawer.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, position 2 sets the title to "租房-" plus type_name1 and requests
                // with tag "rent"; any position above 5 falls to the last branch and uses
                // "parkrent".
                if (pos == 0) {
                    if (position == 0) {
                        tvType.setText("新盘-" + type_name1);
                        getData(type_1, "new", stime, etime);

                    } else if (position == 1) {
                        tvType.setText("二手房-" + type_name1);
                        getData(type_1, "sec", stime, etime);
                    } else if (position == 2) {
                        tvType.setText("租房-" + type_name1);
                        getData(type_1, "rent", stime, etime);
                    } else if (position == 3) {
                        tvType.setText("商铺出售-" + type_name1);
                        getData(type_1, "shopsell", stime, etime);
                    } else if (position == 4) {
                        tvType.setText("商铺出租-" + type_name1);
                        getData(type_1, "shoprent", stime, etime);
                    } else if (position == 5) {
                        tvType.setText("车位出售-" + type_name1);
                        getData(type_1, "parksell", stime, etime);
                    } else {
                        tvType.setText("车位出租-" + type_name1);
                        getData(type_1, "parkrent", stime, etime);
                    }
                } else {
                    // Cloud-store titles carry no metric suffix; positions 0 to 5 map to tags, for
                    // example 4 to "cloudhouse", and any other position fetches nothing.
                    if (position == 0) {
                        tvType.setText("云门店二手房");
                        getData(type_1, "sec", stime, etime);

                    } else if (position == 1) {
                        tvType.setText("云门店租房");
                        getData(type_1, "rent", stime, etime);
                    } else if (position == 2) {
                        tvType.setText("云门店商铺出售");
                        getData(type_1, "shopsell", stime, etime);
                    } else if (position == 3) {
                        tvType.setText("云门店商铺出租");
                        getData(type_1, "shoprent", stime, etime);
                    } else if (position == 4) {
                        tvType.setText("云门店房源推广");
                        getData(type_1, "cloudhouse", stime, etime);
                    } else if (position == 5) {
                        tvType.setText("云门店推广");
                        getData(type_1, "cloudstore", stime, etime);
                    }
                }

                // Runs after every pick, including one that sent no request.
                dLayout.closeDrawers();
            }
        });
    }

    @OnClick({R.id.date, R.id.type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date:
                // Request code 3 is not checked when the result comes back.
                startActivityForResult(new Intent(DataDetail3Activity.this, TimeSelectActivity.class), 3);
                break;
            case R.id.type:
                // The drawer slides in from the end edge.
                dLayout.openDrawer(Gravity.END);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent whose s_time and e_time are both non-empty reloads with the current
        // metric and category.
        if (data != null) {
            String s_time = data.getExtras().getString("s_time");
            String e_time = data.getExtras().getString("e_time");
            if (s_time.length() > 0 && e_time.length() > 0) {

                time1.setText(s_time);
                time2.setText(e_time);
                // The assignments inside the argument list update stime and etime before the call,
                // so later drawer picks reuse the new range.
                getData(type_1, type_2, stime = s_time, etime = e_time);
            }
        }
    }

    /**
     * Storing type and tag first means a later date change reloads the same metric and category,
     * even if this request fails.
     */
    private void getData(final String type, final String tag, String st, String et) {
        type_1 = type;
        type_2 = tag;
        Log.e("========3", type + tag + st + et + area_id + shop_name + group_id);

        // A new Retrofit instance and service are built for each request.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://www.agency.example/agent/").addConverterFactory(GsonConverterFactory.create()).build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // the views can be touched directly.
        apiServer.getNew3(token, instance.getInt("uid"), st, et, tag, area_id, shop_name, group_id, type).enqueue(new Callback<NewBean>() {
            @Override
            public void onResponse(Call<NewBean> call, Response<NewBean> response) {
                Log.e("========3", GsonUtils.entityToJson(response.body()));
                // A serialized body of five characters or fewer, such as "{}" with two, counts as
                // empty and leaves the current list unchanged.
                if (GsonUtils.entityToJson(response.body()).length() > 5) {
                    List<NewBean.DataBean> list = response.body().getData();
                    // A new GroupAdapter is built for each response and given the tag and type
                    // that produced it.
                    rv.setAdapter(adapter = new GroupAdapter(R.layout.date_group_item, list, tag, type));
                }

            }

            @Override
            public void onFailure(Call<NewBean> call, Throwable t) {
                // Failures are only logged; the list keeps its previous content.
                Log.e("========3", t + "");
            }
        });
    }

    private void getType() {
    }

}

/*
 * Shows a list of statistics rows for one area and date range, fetched from a remote endpoint by a
 * data type (type_1) and a property category (type_2). onCreate reads the range, area and starting
 * pair from the launching intent, builds a per-day token and sends the first request. A radio
 * group in the end-side drawer picks the data type and refills the category list, and tapping a
 * category sends a new request for that pair. The date icon opens TimeSelectActivity, and its
 * result repeats the current pair over the new range. getData overwrites the shared fields type_1
 * and type_2, and later requests reuse them; tapping a row opens DataDetail2Activity with the same
 * parameters.
 */
package com.dt.cd.futurehouseapp.ui;

import android.app.ProgressDialog;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.adapter.DataDetailAdapter;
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

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DataDetailActivity extends BaseActivity {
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
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.d_layout)
    DrawerLayout dLayout;
    @BindView(R.id.deal)
    RadioButton deal;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.close)
    ImageView close;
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
    /**
     * Replaced by a new instance on every successful response, so item listeners are attached to
     * it there rather than here.
     */
    private DataDetailAdapter adapter;
    private TypeAdapter typeAdapter;
    /**
     * Row data shared with the current adapter; each accepted response clears and refills it.
     */
    private List<NewBean.DataBean> list = new ArrayList<>();
    /**
     * Categories shown in the right drawer. It starts empty, so the drawer list stays empty until
     * a radio button is checked.
     */
    private List<TypeBean> list_type = new ArrayList<>();
    private SPUtils instance;
    private String shop_name = "";
    private String group_name = "";
    private String areaid;
    private String area_id = "";
    /**
     * Data type sent as the last request argument. This default is overwritten from the intent in
     * onCreate, and getStringExtra yields null if the extra is absent.
     */
    private String type_1 = "deal";
    private String stime = "";
    private String etime = "";
    /**
     * Category tag sent with each request; getData keeps it current.
     */
    private String type_2 = "new";
    /**
     * Computed once in onCreate from today's date, so it stays the same for as long as this
     * activity lives.
     */
    private String token;
    private ProgressDialog dialog;
    /**
     * Label of the checked data type, used as a suffix in tvType. It stays empty until a radio
     * button is checked.
     */
    private String type_name1 = "";
    private String type_name2 = "";
    /**
     * 1 after the cloud button is checked and 0 for every other button; it picks which
     * position-to-tag mapping the drawer click uses.
     */
    private int pos = 0;

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_detail);
        ButterKnife.bind(this);
        dialog = new ProgressDialog(this);
        //2.设置可否用取消
        dialog.setCanceledOnTouchOutside(false);
        //3.设置标题
        dialog.setTitle("加载中...");
        //点击返回
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //避免toolbar 与状态栏重叠
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        //初始化数据
        Intent intent = getIntent();
        // Each missing extra yields null.
        String area_name = intent.getStringExtra("name");
        type_1 = intent.getStringExtra("type_url");
        type_2 = intent.getStringExtra("type_url2");
        area_id = intent.getStringExtra("areaid");
        stime = intent.getStringExtra("stime");
        etime = intent.getStringExtra("etime");
        tvType.setText(intent.getStringExtra("type"));
        instance = SPUtils.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date(System.currentTimeMillis()));
        // Token is the MD5 of the stored uid, the account name, today's yyyy-MM-dd date and a
        // fixed suffix. For example, uid 7 and account "ab" hash the string "7ab" followed by the
        // date and the suffix.
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + today + "datang");
        time1.setText(stime);
        time2.setText(etime);
        area.setText(area_name);
        //初始化数据
        getData(type_2, type_1, stime, etime);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rvRight.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the item-click listener below is registered on it.
        rvRight.setAdapter(typeAdapter = new TypeAdapter(R.layout.type_item, list_type, this));
        //选择分析类型
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Clearing first makes each switch replace the categories instead of appending to
                // them.
                list_type.clear();
                switch (checkedId) {
                    // Cloud offers six categories, and pos 1 tells the item click to use the cloud
                    // mapping.
                    case R.id.cloud:
                        pos = 1;
                        type_1 = "cloudstore";
                        type_name1 = "云门店";
                        list_type.add(new TypeBean(R.drawable.menu_new_analyse, "二手房"));
                        list_type.add(new TypeBean(R.drawable.menu_sell_analyse, "租房"));
                        list_type.add(new TypeBean(R.drawable.menu_rent_analyse, "商铺出售"));
                        list_type.add(new TypeBean(R.drawable.menu_shop_analyse, "商铺出租"));
                        list_type.add(new TypeBean(R.drawable.menu_car_analyse, "房源推广"));
                        list_type.add(new TypeBean(R.drawable.menu_car_analyse, "门店推广"));
                        break;
                    default:
                        pos = 0;
                        // The inner default sends any remaining id, including the look button, to
                        // "sourcelook".
                        switch (checkedId) {
                            case R.id.deal:
                                type_1 = "deal";
                                type_name1 = "成交单数";
                                break;
                            case R.id.house:
                                type_1 = "house";
                                type_name1 = "房源数据";
                                break;
                            case R.id.cus:
                                type_1 = "source";
                                type_name1 = "客源数据";
                                break;
                            case R.id.house_follow:
                                type_1 = "housefollow";
                                type_name1 = "房源跟进";
                                break;
                            case R.id.cus_follow:
                                type_1 = "sourcefollow";
                                type_name1 = "客源跟进";
                                break;
                            default:
                                type_1 = "sourcelook";
                                type_name1 = "带看数据";
                                break;
                        }
                        // These seven entries line up by index with the pos 0 tags in the item
                        // click: 0 new, 1 sec, 2 rent, 3 shopsell, 4 shoprent, 5 parksell, 6
                        // parkrent.
                        list_type.add(new TypeBean(R.drawable.menu_new_analyse, "新房"));
                        list_type.add(new TypeBean(R.drawable.menu_sell_analyse, "二手房"));
                        list_type.add(new TypeBean(R.drawable.menu_rent_analyse, "租房"));
                        list_type.add(new TypeBean(R.drawable.menu_shop_analyse, "商铺出售"));
                        list_type.add(new TypeBean(R.drawable.menu_shop_analyse, "商铺出租"));
                        list_type.add(new TypeBean(R.drawable.menu_car_analyse, "车位出售"));
                        list_type.add(new TypeBean(R.drawable.menu_car_analyse, "车位出租"));
                        break;
                }
                // Redraws the drawer list after the refill.
                typeAdapter.notifyDataSetChanged();
            }
        });
        //分析类型点击监听
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dLayout.closeDrawers();
                // The tag is chosen from pos and the tapped index, and type_1 from the last
                // checked radio button. getData then stores both, so a later date change repeats
                // this pair.
                if (pos == 0) {
                    if (position == 0) {
                        tvType.setText("新盘" + "-" + type_name1);
                        getData(type_1, "new", stime, etime);
                    } else if (position == 1) {
                        tvType.setText("二手房" + "-" + type_name1);
                        getData(type_1, "sec", stime, etime);
                    } else if (position == 2) {
                        tvType.setText("租房" + "-" + type_name1);
                        getData(type_1, "rent", stime, etime);
                    } else if (position == 3) {
                        tvType.setText("商铺出售" + "-" + type_name1);
                        getData(type_1, "shopsell", stime, etime);
                    } else if (position == 4) {
                        tvType.setText("商铺出租" + "-" + type_name1);
                        getData(type_1, "shoprent", stime, etime);
                    } else if (position == 5) {
                        tvType.setText("车位出售" + "-" + type_name1);
                        getData(type_1, "parksell", stime, etime);
                    } else {
                        tvType.setText("车位出租" + "-" + type_name1);
                        getData(type_1, "parkrent", stime, etime);
                    }

                } else {
                    // In the cloud mapping, position 4 requests tag "cloudhouse" and 5 requests
                    // "cloudstore", both with type_1 "cloudstore". An index past 5 only closes the
                    // drawer.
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
                dLayout.closeDrawers();
            }
        });

    }


    /**
     * Called by the binding's debounced listeners for the close, date and type icons.
     */
    @OnClick({R.id.close, R.id.date, R.id.type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dLayout.closeDrawers();
                break;
            case R.id.date:
                // Request code 3. onActivityResult below checks neither the request code nor the
                // result code, only that data is non-null.
                startActivityForResult(new Intent(this, TimeSelectActivity.class), 3);
                break;
            case R.id.type:
                dLayout.openDrawer(Gravity.END);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is null when the picker finishes without setting a result intent, and then nothing
        // changes.
        if (data != null) {
            String s_time = data.getExtras().getString("s_time");
            String e_time = data.getExtras().getString("e_time");
            // Both bounds must be non-empty. The assignments inside the call update the stime and
            // etime fields before the request, so later drawer picks use the new range.
            if (s_time.length() > 0 && e_time.length() > 0) {
                time1.setText(s_time);
                time2.setText(e_time);
                getData(type_1, type_2, stime = s_time, etime = e_time);
            }
        }
    }

    /**
     * @param type  数据类型
     * @param tag   房源类别
     * @param stime 开始时间
     * @param etime 结束时间
     */
    private void getData(String type, String tag, String stime, String etime) {
        // Stores the pair so a later date change or drawer pick starts from it. The stime and
        // etime parameters shadow the fields and are not stored.
        type_1 = type;
        type_2 = tag;
        dialog.show();
        Log.e("======", type + tag + stime + etime + area_id);
        // A new Retrofit client is built on every call.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://www.agent-host.example/agent/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        // Sends the token, stored uid, date range, tag, area id and type. Retrofit delivers the
        // callback on the Android main thread, so views are updated directly.
        apiServer.getNew(token, instance.getInt("uid"), stime, etime, tag, area_id, type).enqueue(new retrofit2.Callback<NewBean>() {
            @Override
            public void onResponse(retrofit2.Call<NewBean> call, Response<NewBean> response) {
                Log.e("======", GsonUtils.entityToJson(response.body()));
                NewBean newBean = response.body();
                String json = GsonUtils.entityToJson(newBean);
                // Only a serialized body longer than five characters replaces the rows. Shorter
                // output keeps the previous rows, and the dialog is dismissed in both cases.
                if (json.length() > 5) {
                    list.clear();
                    list.addAll(newBean.getData());
                    // The adapter receives this request's tag and type.
                    rv.setAdapter(adapter = new DataDetailAdapter(R.layout.date_detail_item, list, tag, type));
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(DataDetailActivity.this, DataDetail2Activity.class);
                            // These are the getData parameters captured by the callback, so the
                            // detail screen gets the range that produced these rows.
                            intent.putExtra("stime", stime);
                            intent.putExtra("etime", etime);
                            // The row's section is sent as both name and shopid. It is read from
                            // this response's body, whose data list filled the rows the position
                            // indexes.
                            intent.putExtra("name", response.body().getData().get(position).getSection());
                            intent.putExtra("type", tvType.getText().toString());
                            intent.putExtra("type_url", tag);
                            intent.putExtra("type_url2", type);
                            intent.putExtra("areaid", area_id + "");
                            intent.putExtra("shopid", response.body().getData().get(position).getSection());
                            startActivity(intent);
                        }
                    });
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(retrofit2.Call<NewBean> call, Throwable t) {
                // On failure, the current rows stay as they are.
                Log.e("======", t + "");
                dialog.dismiss();
            }
        });
    }

    private void getType() {


    }

}

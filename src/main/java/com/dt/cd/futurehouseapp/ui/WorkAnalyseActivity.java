/*
 * Runs a work-analysis screen with two modes switched by a radio group: a personal mode whose tab
 * strip pages through seven fragments seeded with the current month's date range, and an analysis
 * mode that shows totals and averages fetched from the backend. In analysis mode, type1 picks the
 * metric (tag) and rebuilds type2, whose tabs pick the listing category (type). Each of these
 * changes ends in getData, which picks one of three endpoints by how deep the area, shop and group
 * filter reaches and writes the NewBean figures into labels tv1 to tv6. The area, shop and group
 * pickers load their options through getType, show them with showPop, and leave the choice in
 * fields that getData reads. Date ranges come back from TimeSelectActivity through
 * onActivityResult, and tv_btn opens one of three detail screens carrying the same filters.
 */
package com.dt.cd.futurehouseapp.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.adapter.ViewPagerAdapter;
import com.dt.cd.futurehouseapp.base.BaseActivity;
import com.dt.cd.futurehouseapp.bean.NewBean;
import com.dt.cd.futurehouseapp.bean.SectionBack;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.GsonUtils;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.Utils;
import com.dt.cd.futurehouseapp.view.SerachSSDialog;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps the analysis query in mutable fields (type, tag, areaId, shopId, groupId, token) and in
 * the time3/time4 labels, all read by getData at call time. Each handler therefore only updates
 * fields and then starts a fetch. Retrofit delivers the callbacks on Android's main thread, which
 * is why they can touch views directly.
 */
public class WorkAnalyseActivity extends BaseActivity {

    /**
     * time1 and time2 show the personal-mode range and are only changed by request code 1. time3
     * and time4 hold the analysis range, which getData reads and request code 2 replaces.
     */
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.time2)
    TextView time2;
    @BindView(R.id.time3)
    TextView time3;
    @BindView(R.id.time4)
    TextView time4;
    /**
     * Opens a detail screen chosen by filter depth; see the tv_btn case in onViewClicked.
     */
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tool)
    Toolbar tool;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.shop)
    TextView shop;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Gets its titles from the pager adapter through setupWithViewPager in init; its own listener
     * does nothing.
     */
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_work_analyse)
    LinearLayout llWorkAnalyse;
    /**
     * tv1 and tv4 show the main total and average. tv2, tv3, tv5 and tv6 carry the extra key and
     * entrust counts only for the house tag, and parking categories use just tv2 and tv5 for
     * entrust.
     */
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.rb_analy)
    RadioButton rbAnaly;
    @BindView(R.id.rb)
    RadioGroup rb;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    /**
     * Metric selector: positions 0 to 6 map to the tags deal, house, source, housefollow,
     * sourcefollow, sourcelook and cloudstore.
     */
    @BindView(R.id.type_1)
    TabLayout type1;
    /**
     * Category selector whose tab set is rebuilt on every metric change; pos records which of the
     * two sets is installed.
     */
    @BindView(R.id.type_2)
    TabLayout type2;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * These labels also act as filter state: getData and the tv_btn handler check whether tvShop
     * or tvGroup hold more than two characters to decide how deep the query goes.
     */
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    /**
     * Always set to txt_type1 followed by txt_type2.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_person)
    RelativeLayout rlPerson;
    @BindView(R.id.rl_analyse)
    RelativeLayout rlAnalyse;
    /**
     * shop_name is sent as the shop filter to the group lookup and copied into shopId. group_name
     * and area_name only record the last pick. The click handlers clear them before a new lookup,
     * so a lower level cannot survive a change at a higher one.
     */
    private String shop_name = "";
    private String group_name = "";
    private String area_name = "";
    /**
     * Listing category sent to the server. onResponse also uses it to choose which NewBean getters
     * to show; the values come from the type2 tab maps.
     */
    private String type = "new";
    /**
     * Overwritten from time3/time4 at the start of each getData call rather than kept in sync as
     * the labels change.
     */
    private String stime = "";
    private String etime = "";
    /**
     * Metric sent to the server, set only by the type1 listener; the initial deal matches type1
     * position 0.
     */
    private String tag = "deal";
    /**
     * Two halves of the title: txt_type1 names the category and txt_type2 names the metric.
     */
    private String txt_type1 = "新盘";
    private String txt_type2 = "成交单数";
    /**
     * Non-empty only after a group is picked or preselected. Any non-empty value routes getData to
     * the group-level endpoint, and showPop resets it whenever a higher level changes.
     */
    private String groupId = "";
    private ViewPagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Page titles, kept in the same order as fragmentList because the adapter pairs them by index.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Option strings shared by getType, which clears and fills it, and showPop, which hands it to
     * the dialog. Area and group entries are built as name-id, while shop entries are bare names.
     */
    private List<String> list_type = new ArrayList<>();
    private CheckFragment checkFragment;
    /**
     * Set once in init and sent as the first argument of every backend call.
     */
    private String token;
    private HouseDataFragment houseDataFragment;
    private CusDataFragment cusDataFragment;
    private HouseFollowFragment houseFollowFragment;
    private CusFollowFragment cusFollowFragment;
    private LookDataFragment lookDataFragment;
    private CloudFragmnet cloudFragmnet;
    /**
     * Preference store read for uid, account, username, sname and head.
     */
    private SPUtils instance;
    /**
     * Holds the shop name copied from shop_name rather than a numeric id; DataDetail2Activity
     * receives it under the shopname key.
     */
    private String shopId;
    private String areaId;
    /**
     * Latest analysis call. It is replaced on each getData, and earlier calls are neither
     * cancelled nor checked, so their callbacks still run.
     */
    private Call<NewBean> news;
    private ArrayAdapter arrayAdapter;
    /**
     * Starts at 1 and grows by one in onAttachFragment for every fragment attached.
     */
    private int i = 1;
    private ProgressDialog dialog;
    /**
     * Records which type2 tab set is installed: 0 for the seven categories starting with 新盘, 1 for
     * the six starting with 二手房 used by the cloudstore metric. type2's listener maps tab positions
     * through it, so it must be set before type2 is rebuilt.
     */
    private int pos = 0;

    @Override
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_work_analyse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Must run before init, which writes into the bound views and wires up the pager.
        ButterKnife.bind(this);
        init();
        // Created before the type2 listener is attached because that listener shows it on every
        // selection.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("加载中...");
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Each case sets tag, resets type and pos for the new tab set, rebuilds type2 and
        // refreshes the title. The data fetch itself comes from type2's listener as the strip is
        // rebuilt.
        type1.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        type = "new";
                        tag = "deal";
                        // pos is set before removeAllTabs/addTab because TabLayout selects the
                        // first tab added to an empty strip. That fires type2's listener
                        // synchronously, and the listener reads pos to map the position and then
                        // calls getData with the tag just set.
                        pos = 0;
                        type2.removeAllTabs();
                        type2.addTab(type2.newTab().setText("新盘").setIcon(R.drawable.menu_new_analyse));
                        type2.addTab(type2.newTab().setText("二手房").setIcon(R.drawable.menu_sell_analyse));
                        type2.addTab(type2.newTab().setText("租房").setIcon(R.drawable.menu_rent_analyse));
                        type2.addTab(type2.newTab().setText("商铺售").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("商铺租").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("车位售").setIcon(R.drawable.menu_car_analyse));
                        type2.addTab(type2.newTab().setText("车位租").setIcon(R.drawable.menu_car_analyse));
                        txt_type1 = "新盘";
                        txt_type2 = "成交单数";
                        tvTitle.setText(txt_type1 + txt_type2);
                        break;
                    case 1:
                        type = "new";
                        tag = "house";
                        pos = 0;
                        type2.removeAllTabs();
                        type2.addTab(type2.newTab().setText("新盘").setIcon(R.drawable.menu_new_analyse));
                        type2.addTab(type2.newTab().setText("二手房").setIcon(R.drawable.menu_sell_analyse));
                        type2.addTab(type2.newTab().setText("租房").setIcon(R.drawable.menu_rent_analyse));
                        type2.addTab(type2.newTab().setText("商铺售").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("商铺租").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("车位售").setIcon(R.drawable.menu_car_analyse));
                        type2.addTab(type2.newTab().setText("车位租").setIcon(R.drawable.menu_car_analyse));
                        txt_type1 = "新盘";
                        txt_type2 = "房源数据";
                        tvTitle.setText(txt_type1 + txt_type2);
                        break;
                    case 2:
                        type = "new";
                        tag = "source";
                        pos = 0;
                        type2.removeAllTabs();
                        type2.addTab(type2.newTab().setText("新盘").setIcon(R.drawable.menu_new_analyse));
                        type2.addTab(type2.newTab().setText("二手房").setIcon(R.drawable.menu_sell_analyse));
                        type2.addTab(type2.newTab().setText("租房").setIcon(R.drawable.menu_rent_analyse));
                        type2.addTab(type2.newTab().setText("商铺售").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("商铺租").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("车位售").setIcon(R.drawable.menu_car_analyse));
                        type2.addTab(type2.newTab().setText("车位租").setIcon(R.drawable.menu_car_analyse));
                        txt_type1 = "新盘";
                        txt_type2 = "客源数据";
                        tvTitle.setText(txt_type1 + txt_type2);
                        break;
                    case 3:
                        type = "new";
                        tag = "housefollow";
                        pos = 0;
                        type2.removeAllTabs();
                        type2.addTab(type2.newTab().setText("新盘").setIcon(R.drawable.menu_new_analyse));
                        type2.addTab(type2.newTab().setText("二手房").setIcon(R.drawable.menu_sell_analyse));
                        type2.addTab(type2.newTab().setText("租房").setIcon(R.drawable.menu_rent_analyse));
                        type2.addTab(type2.newTab().setText("商铺售").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("商铺租").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("车位售").setIcon(R.drawable.menu_car_analyse));
                        type2.addTab(type2.newTab().setText("车位租").setIcon(R.drawable.menu_car_analyse));
                        txt_type1 = "新盘";
                        txt_type2 = "房源跟进";
                        tvTitle.setText(txt_type1 + txt_type2);
                        break;
                    case 4:
                        tag = "sourcefollow";
                        type = "new";
                        pos = 0;
                        type2.removeAllTabs();
                        type2.addTab(type2.newTab().setText("新盘").setIcon(R.drawable.menu_new_analyse));
                        type2.addTab(type2.newTab().setText("二手房").setIcon(R.drawable.menu_sell_analyse));
                        type2.addTab(type2.newTab().setText("租房").setIcon(R.drawable.menu_rent_analyse));
                        type2.addTab(type2.newTab().setText("商铺售").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("商铺租").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("车位售").setIcon(R.drawable.menu_car_analyse));
                        type2.addTab(type2.newTab().setText("车位租").setIcon(R.drawable.menu_car_analyse));
                        txt_type1 = "新盘";
                        txt_type2 = "客源跟进";
                        tvTitle.setText(txt_type1 + txt_type2);
                        break;
                    case 5:
                        tag = "sourcelook";
                        type = "new";
                        pos = 0;
                        type2.removeAllTabs();
                        type2.addTab(type2.newTab().setText("新盘").setIcon(R.drawable.menu_new_analyse));
                        type2.addTab(type2.newTab().setText("二手房").setIcon(R.drawable.menu_sell_analyse));
                        type2.addTab(type2.newTab().setText("租房").setIcon(R.drawable.menu_rent_analyse));
                        type2.addTab(type2.newTab().setText("商铺售").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("商铺租").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("车位售").setIcon(R.drawable.menu_car_analyse));
                        type2.addTab(type2.newTab().setText("车位租").setIcon(R.drawable.menu_car_analyse));
                        txt_type1 = "新盘";
                        txt_type2 = "带看数据";
                        tvTitle.setText(txt_type1 + txt_type2);
                        break;
                    case 6:
                        // Cloudstore metric: pos 1 installs a six-tab set without 新盘, so type2
                        // position 0 means sec here. Positions 4 and 5 map to the cloudhouse and
                        // cloudstore types.
                        pos = 1;
                        tag = "cloudstore";
                        type = "sec";
                        type2.removeAllTabs();
                        type2.addTab(type2.newTab().setText("二手房").setIcon(R.drawable.menu_sell_analyse));
                        type2.addTab(type2.newTab().setText("租房").setIcon(R.drawable.menu_rent_analyse));
                        type2.addTab(type2.newTab().setText("商铺售").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("商铺租").setIcon(R.drawable.menu_shop_analyse));
                        type2.addTab(type2.newTab().setText("房源推广").setIcon(R.drawable.menu_house_analyse));
                        type2.addTab(type2.newTab().setText("门店推广").setIcon(R.drawable.menu_cloud_anaylse));
                        txt_type2 = "云门店";
                        tvTitle.setText(txt_type1 + txt_type2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        type2.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Shown for every category pick. Both getData callbacks dismiss it, whether the
                // request succeeds or fails.
                dialog.show();
                // The same position means different categories in the two sets. For example, tab 1
                // gives sec under pos 0 but rent under pos 1, because the pos 1 strip starts one
                // category later.
                if (pos == 0) {
                    switch (tab.getPosition()) {
                        case 0:
                            type = "new";
                            txt_type1 = "新盘";
                            getData();
                            break;
                        case 1:
                            type = "sec";
                            txt_type1 = "二手房";
                            getData();
                            break;
                        case 2:
                            type = "rent";
                            txt_type1 = "租房";
                            getData();
                            break;
                        case 3:
                            type = "shopsell";
                            txt_type1 = "商铺出售";
                            getData();
                            break;
                        case 4:
                            type = "shoprent";
                            txt_type1 = "商铺出租";
                            getData();
                            break;
                        case 5:
                            type = "parksell";
                            txt_type1 = "车位出售";
                            getData();
                            break;
                        case 6:
                            type = "parkrent";
                            txt_type1 = "车位出租";
                            getData();
                            break;
                    }
                } else {
                    switch (tab.getPosition()) {
                        case 0:
                            type = "sec";
                            txt_type1 = "二手房";
                            getData();
                            break;
                        case 1:
                            type = "rent";
                            txt_type1 = "租房";
                            getData();
                            break;
                        case 2:
                            type = "shopsell";
                            txt_type1 = "商铺出售";
                            getData();
                            break;
                        case 3:
                            type = "shoprent";
                            txt_type1 = "商铺出租";
                            getData();
                            break;
                        case 4:
                            type = "cloudhouse";
                            txt_type1 = "房源推广";
                            getData();
                            break;
                        case 5:
                            type = "cloudstore";
                            txt_type1 = "门店推广";
                            getData();
                            break;
                    }
                }
                // Runs right after getData only queues its request, so the title changes before
                // the figures arrive.
                tvTitle.setText(txt_type1 + txt_type2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The navigation icon changes with the mode (see OnCheckedChangeListener), but tapping it
        // always closes the screen.
        tool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Pads the toolbar's top by Utils.getStatusBarHeight so its content sits below that
        // height.
        tool.setPadding(0,Utils.getStatusBarHeight(this),0,0);
    }

    /**
     * Fills the header from stored preferences, sets both date ranges to month-start through
     * today, and builds the seven-page pager for the personal mode.
     */
    private void init() {
        instance = SPUtils.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // today is formatted as yyyy-MM-dd. It is mixed into the token computed below, which
        // therefore stays fixed for the life of this activity, and it sets the default range ends.
        String today = sdf.format(new Date(System.currentTimeMillis()));
        // daily request token
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + today + "TOKEN_SALT");
        name.setText(instance.getString("username"));
        shop.setText(instance.getString("sname"));
        // Loads the stored head image URL with Picasso, showing the boy drawable while loading and
        // on error.
        Picasso.with(this).load(instance.getString("head")).placeholder(R.drawable.boy).error(R.drawable.boy).into(head);
        // Splitting the yyyy-MM-dd string on the dash gives year, month and day. Year-month-01 is
        // then the first day of the current month, used as the start of both default ranges.
        String[] split = today.split("-");
        time1.setText(split[0] + "-" + split[1] + "-01");
        time2.setText(today);
        time3.setText(split[0] + "-" + split[1] + "-01");
        time4.setText(today);
        // Seven pages, each created once here; their order must match the titles added to list
        // below.
        checkFragment = new CheckFragment();
        houseDataFragment = new HouseDataFragment();
        cusDataFragment = new CusDataFragment();
        houseFollowFragment = new HouseFollowFragment();
        cusFollowFragment = new CusFollowFragment();
        lookDataFragment = new LookDataFragment();
        cloudFragmnet = new CloudFragmnet();
        // Every page receives the same stime and etime arguments, the month-start-to-today range
        // shown in time1/time2.
        Bundle bundle = new Bundle();
        bundle.putString("stime", split[0] + "-" + split[1] + "-01");
        bundle.putString("etime", today);
        checkFragment.setArguments(bundle);
        houseDataFragment.setArguments(bundle);
        cusDataFragment.setArguments(bundle);
        houseFollowFragment.setArguments(bundle);
        cusFollowFragment.setArguments(bundle);
        lookDataFragment.setArguments(bundle);
        cloudFragmnet.setArguments(bundle);
        fragmentList.add(checkFragment);
        fragmentList.add(houseDataFragment);
        fragmentList.add(cusDataFragment);
        fragmentList.add(houseFollowFragment);
        fragmentList.add(cusFollowFragment);
        fragmentList.add(lookDataFragment);
        fragmentList.add(cloudFragmnet);
        list.add("成交单数");
        list.add("房源数据");
        list.add("客源数据");
        list.add("房源跟进");
        list.add("客源跟进");
        list.add("带看数据");
        list.add("云门店");
        // Linked before the adapter is set, so the tab strip picks up the adapter's titles when
        // setAdapter runs.
        tab.setupWithViewPager(vp);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, list);
        vp.setAdapter(adapter);
        // With seven pages the farthest neighbour is six positions away, so a limit of 7 keeps
        // every page alive instead of recreating them on swipe.
        vp.setOffscreenPageLimit(7);
    }

    /**
     * Sends the analysis query built from the current fields and date labels, then copies the
     * figures for the current type and tag into the labels. It is called from tab changes, picker
     * results, getType responses and the analysis date result.
     */
    private void getData() {
        // The range is read from the labels at call time, so onActivityResult only has to update
        // time3/time4 before calling this.
        stime = time3.getText().toString();
        etime = time4.getText().toString();
        Log.e("=======", stime + etime + tag + type + areaId+tvShop.getText().toString()+groupId);
        // A new Retrofit client is built per call with Gson conversion; nothing is cached between
        // requests.
        ApiServer apiServer = new Retrofit.Builder().baseUrl("https://www.backend.example/agent/").addConverterFactory(GsonConverterFactory.create()).build().create(ApiServer.class);
        // Checks the deepest filter first: a group id means getNew3, a shop label longer than two
        // characters means getNew2, otherwise getNew. The 全部 placeholder that showPop writes into
        // tvShop has length 2, so it fails the test and the area-level call is used.
        if (groupId.length() > 0) {
            news = apiServer.getNew3(token, instance.getInt("uid"), stime, etime, type, areaId + "", tvShop.getText().toString(),groupId ,tag);
        } else if (tvShop.getText().toString().length() > 2) {
            news = apiServer.getNew2(token, instance.getInt("uid"), stime, etime, type, areaId + "", tvShop.getText().toString(), tag);
        } else {
            news = apiServer.getNew(token, instance.getInt("uid"), stime, etime, type, areaId + "",  tag);
        }
        // Requests are not serialised. If two are in flight, whichever answers last decides what
        // the labels show, and each answer is read against the type and tag current at that
        // moment.
        news.enqueue(new Callback<NewBean>() {
            @Override
            public void onResponse(Call<NewBean> call, Response<NewBean> response) {
                Log.e("=======", "11" + GsonUtils.entityToJson(response.body()));
                // Only a body whose GsonUtils JSON form is longer than five characters is shown.
                // Otherwise the labels keep their previous figures and only the dialog is
                // dismissed.
                if (GsonUtils.entityToJson(response.body()).length() > 5) {
                    NewBean newBean = response.body();
                    // Dispatches first on type (category), then on tag (metric). Each pair picks
                    // one NewBean getter, read once from getTotal() for the total and once from
                    // getAvg() for the average.
                    if (type.equals("new")) {
                        if (tag.equals("deal")) {
                            // Deal and house-side figures use the 套 unit suffix, while
                            // customer-side ones such as source, sourcefollow and sourcelook use
                            // 个.
                            tvName1.setText("成交总量");
                            tvName2.setText("成交平均量");
                            tv1.setText(newBean.getTotal().getNew_deal() + "套");
                            tv4.setText(newBean.getAvg().getNew_deal() + "套");
                        } else if (tag.equals("house") || tag.equals("source")) {
                            // house and source share the header labels but differ in suffix, and
                            // house adds the 新增 prefix.
                            tvName1.setText("数据总量");
                            tvName2.setText("数据平均量");
                            if (tag.equals("house")) {
                                tv1.setText("新增"+newBean.getTotal().getNew_add() + "套");
                                tv4.setText("新增"+newBean.getAvg().getNew_add() + "套");
                            } else {
                                tv1.setText(newBean.getTotal().getNew_add() + "个");
                                tv4.setText(newBean.getAvg().getNew_add() + "个");
                            }
                        } else if (tag.equals("housefollow") || tag.equals("sourcefollow")) {
                            tvName1.setText("跟进总量");
                            tvName2.setText("跟进平均量");
                            if (tag.equals("housefollow")) {
                                tv1.setText(newBean.getTotal().getNew_follow() + "套");
                                tv4.setText(newBean.getAvg().getNew_follow() + "套");
                            } else {
                                tv1.setText(newBean.getTotal().getNew_follow() + "个");
                                tv4.setText(newBean.getAvg().getNew_follow() + "个");
                            }
                        } else if (tag.equals("sourcelook")) {
                            tvName1.setText("带看总量");
                            tvName2.setText("带看平均量");
                            tv1.setText(newBean.getTotal().getNew_look() + "个");
                            tv4.setText(newBean.getAvg().getNew_look() + "个");
                        }
                        // The new category has no key or entrust counts, so the four extra labels
                        // are cleared after any tag.
                        tv2.setText("");
                        tv3.setText("");
                        tv5.setText("");
                        tv6.setText("");
                    } else if (type.equals("sec")) {
                        if (tag.equals("deal")) {
                            tvName1.setText("成交总量");
                            tvName2.setText("成交平均量");
                            tv1.setText(newBean.getTotal().getSec_deal() + "套");
                            tv4.setText(newBean.getAvg().getSec_deal() + "套");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else if (tag.equals("house") || tag.equals("source")) {
                            tvName1.setText("数据总量");
                            tvName2.setText("数据平均量");
                            // For house data, the resale, rental and shop categories also show key
                            // (钥匙) and entrust (委托) counts, filling all six labels.
                            if (tag.equals("house")) {
                                tv1.setText("新增"+newBean.getTotal().getSec_add() + "套");
                                tv2.setText("钥匙"+newBean.getTotal().getSec_key() + "套");
                                tv3.setText("委托"+newBean.getTotal().getSec_entrust() + "套");
                                tv4.setText("新增"+newBean.getAvg().getSec_add() + "套");
                                tv5.setText("钥匙"+newBean.getAvg().getSec_key() + "套");
                                tv6.setText("委托"+newBean.getAvg().getSec_entrust() + "套");
                            } else {
                                tv1.setText(newBean.getTotal().getSec_add() + "个");
                                tv4.setText(newBean.getAvg().getSec_add() + "个");
                            }
                        } else if (tag.equals("housefollow") || tag.equals("sourcefollow")) {
                            tvName1.setText("跟进总量");
                            tvName2.setText("跟进平均量");
                            if (tag.equals("housefollow")) {
                                tv1.setText(newBean.getTotal().getSec_follow() + "套");
                                tv4.setText(newBean.getAvg().getSec_follow() + "套");
                            } else {
                                tv1.setText(newBean.getTotal().getSec_follow() + "个");
                                tv4.setText(newBean.getAvg().getSec_follow() + "个");
                            }
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else if (tag.equals("sourcelook")) {
                            tvName1.setText("带看总量");
                            tvName2.setText("带看平均量");
                            tv1.setText(newBean.getTotal().getSec_look() + "个");
                            tv4.setText(newBean.getAvg().getSec_look() + "个");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else {
                            // Remaining tag for sec is cloudstore, reached through the pos 1
                            // strip; it shows the cloud_sec_house figure.
                            tvName1.setText("总量");
                            tvName2.setText("平均量");
                            tv1.setText(newBean.getTotal().getCloud_sec_house() + "个");
                            tv4.setText(newBean.getAvg().getCloud_sec_house() + "个");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        }
                    } else if (type.equals("rent")) {
                        // Same layout as sec, using the rent getters.
                        if (tag.equals("deal")) {
                            tvName1.setText("成交总量");
                            tvName2.setText("成交平均量");
                            tv1.setText(newBean.getTotal().getRent_deal() + "套");
                            tv4.setText(newBean.getAvg().getRent_deal() + "套");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else if (tag.equals("house") || tag.equals("source")) {
                            tvName1.setText("数据总量");
                            tvName2.setText("数据平均量");
                            if (tag.equals("house")) {
                                tv1.setText("新增"+newBean.getTotal().getRent_add() + "套");
                                tv2.setText("钥匙"+newBean.getTotal().getRent_key() + "套");
                                tv3.setText("委托"+newBean.getTotal().getRent_entrust() + "套");
                                tv4.setText("新增"+newBean.getAvg().getRent_add() + "套");
                                tv5.setText("钥匙"+newBean.getAvg().getRent_key() + "套");
                                tv6.setText("委托"+newBean.getAvg().getRent_entrust() + "套");
                            } else {
                                tv1.setText(newBean.getTotal().getRent_add() + "个");
                                tv4.setText(newBean.getAvg().getRent_add() + "个");
                                tv2.setText("");
                                tv3.setText("");
                                tv5.setText("");
                                tv6.setText("");
                            }
                        } else if (tag.equals("housefollow") || tag.equals("sourcefollow")) {
                            tvName1.setText("跟进总量");
                            tvName2.setText("跟进平均量");
                            if (tag.equals("housefollow")) {
                                tv1.setText(newBean.getTotal().getRent_follow() + "套");
                                tv4.setText(newBean.getAvg().getRent_follow() + "套");
                            } else {
                                tv1.setText(newBean.getTotal().getRent_follow() + "个");
                                tv4.setText(newBean.getAvg().getRent_follow() + "个");
                            }
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else if (tag.equals("sourcelook")) {
                            tvName1.setText("带看总量");
                            tvName2.setText("带看平均量");
                            tv1.setText(newBean.getTotal().getRent_look() + "个");
                            tv4.setText(newBean.getAvg().getRent_look() + "个");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else {
                            // Cloudstore tag under rent shows the cloud_rent_house figure.
                            tvName1.setText("总量");
                            tvName2.setText("平均量");
                            tv1.setText(newBean.getTotal().getCloud_rent_house() + "个");
                            tv4.setText(newBean.getAvg().getCloud_rent_house() + "个");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        }
                    } else if (type.equals("shopsell")) {
                        // Same layout as sec, using the shopsell getters.
                        if (tag.equals("deal")) {
                            tvName1.setText("成交总量");
                            tvName2.setText("成交平均量");
                            tv1.setText(newBean.getTotal().getShopsell_deal() + "套");
                            tv4.setText(newBean.getAvg().getShopsell_deal() + "套");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else if (tag.equals("house") || tag.equals("source")) {
                            tvName1.setText("数据总量");
                            tvName2.setText("数据平均量");
                            if (tag.equals("house")) {
                                tv1.setText("新增"+newBean.getTotal().getShopsell_add() + "套");
                                tv2.setText("钥匙"+newBean.getTotal().getShopsell_key() + "套");
                                tv3.setText("委托"+newBean.getTotal().getShopsell_entrust() + "套");
                                tv4.setText("新增"+newBean.getAvg().getShopsell_add() + "套");
                                tv5.setText("钥匙"+newBean.getAvg().getShopsell_key() + "套");
                                tv6.setText("委托"+newBean.getAvg().getShopsell_entrust() + "套");
                            } else {
                                tv1.setText(newBean.getTotal().getShopsell_add() + "个");
                                tv4.setText(newBean.getAvg().getShopsell_add() + "个");
                                tv2.setText("");
                                tv3.setText("");
                                tv5.setText("");
                                tv6.setText("");
                            }
                        } else if (tag.equals("housefollow") || tag.equals("sourcefollow")) {
                            tvName1.setText("跟进总量");
                            tvName2.setText("跟进平均量");
                            if (tag.equals("housefollow")) {
                                tv1.setText(newBean.getTotal().getShopsell_follow() + "套");
                                tv4.setText(newBean.getAvg().getShopsell_follow() + "套");
                                tv2.setText("");
                                tv3.setText("");
                                tv5.setText("");
                                tv6.setText("");
                            } else {
                                tv1.setText(newBean.getTotal().getShopsell_follow() + "个");
                                tv4.setText(newBean.getAvg().getShopsell_follow() + "个");
                                tv2.setText("");
                                tv3.setText("");
                                tv5.setText("");
                                tv6.setText("");
                            }
                        } else if (tag.equals("sourcelook")) {
                            tvName1.setText("带看总量");
                            tvName2.setText("带看平均量");
                            tv1.setText(newBean.getTotal().getShopsell_look() + "个");
                            tv4.setText(newBean.getAvg().getShopsell_look() + "个");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else {
                            // Cloudstore tag under shopsell shows the cloud_shopsell_house figure.
                            tvName1.setText("总量");
                            tvName2.setText("平均量");
                            tv1.setText(newBean.getTotal().getCloud_shopsell_house() + "个");
                            tv4.setText(newBean.getAvg().getCloud_shopsell_house() + "个");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        }
                    } else if (type.equals("shoprent")) {

                        // Same layout as sec, using the shoprent getters.
                        if (tag.equals("deal")) {
                            tvName1.setText("成交总量");
                            tvName2.setText("成交平均量");
                            tv1.setText(newBean.getTotal().getShoprent_deal() + "套");
                            tv4.setText(newBean.getAvg().getShoprent_deal() + "套");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else if (tag.equals("house") || tag.equals("source")) {
                            tvName1.setText("数据总量");
                            tvName2.setText("数据平均量");
                            if (tag.equals("house")) {
                                tv1.setText("新增"+newBean.getTotal().getShoprent_add() + "套");
                                tv2.setText("钥匙"+newBean.getTotal().getShoprent_key() + "套");
                                tv3.setText("委托"+newBean.getTotal().getShoprent_entrust() + "套");
                                tv4.setText("新增"+newBean.getAvg().getShoprent_add() + "套");
                                tv5.setText("钥匙"+newBean.getAvg().getShoprent_key() + "套");
                                tv6.setText("委托"+newBean.getAvg().getShoprent_entrust() + "套");
                            } else {
                                tv1.setText(newBean.getTotal().getShoprent_add() + "个");
                                tv4.setText(newBean.getAvg().getShoprent_add() + "个");
                                tv2.setText("");
                                tv3.setText("");
                                tv5.setText("");
                                tv6.setText("");
                            }
                        } else if (tag.equals("housefollow") || tag.equals("sourcefollow")) {
                            tvName1.setText("跟进总量");
                            tvName2.setText("跟进平均量");
                            if (tag.equals("housefollow")) {
                                tv1.setText(newBean.getTotal().getShoprent_follow() + "套");
                                tv4.setText(newBean.getAvg().getShoprent_follow() + "套");
                                tv2.setText("");
                                tv3.setText("");
                                tv5.setText("");
                                tv6.setText("");
                            } else {
                                tv1.setText(newBean.getTotal().getShoprent_follow() + "个");
                                tv4.setText(newBean.getAvg().getShoprent_follow() + "个");
                                tv2.setText("");
                                tv3.setText("");
                                tv5.setText("");
                                tv6.setText("");
                            }
                        } else if (tag.equals("sourcelook")) {
                            tvName1.setText("带看总量");
                            tvName2.setText("带看平均量");
                            tv1.setText(newBean.getTotal().getShoprent_look() + "个");
                            tv4.setText(newBean.getAvg().getShoprent_look() + "个");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else {
                            // Cloudstore tag under shoprent shows the cloud_shoprent_house figure.
                            tvName1.setText("总量");
                            tvName2.setText("平均量");
                            tv1.setText(newBean.getTotal().getCloud_shoprent_house() + "个");
                            tv4.setText(newBean.getAvg().getCloud_shoprent_house() + "个");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        }
                    } else if (type.equals("parksell")) {

                        // parksell only exists in the pos 0 strip, where tag is never cloudstore,
                        // so no cloud branch is needed here.
                        if (tag.equals("deal")) {
                            tvName1.setText("成交总量");
                            tvName2.setText("成交平均量");
                            tv1.setText(newBean.getTotal().getParksell_deal() + "套");
                            tv4.setText(newBean.getAvg().getParksell_deal() + "套");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else if (tag.equals("house") || tag.equals("source")) {
                            tvName1.setText("数据总量");
                            tvName2.setText("数据平均量");
                            if (tag.equals("house")) {
                                // Parking has no key count, so entrust moves into tv2/tv5 and
                                // tv3/tv6 are cleared.
                                tv1.setText("新增"+newBean.getTotal().getParksell_add() + "套");
                                tv2.setText("委托"+newBean.getTotal().getParksell_entrust() + "套");
                                tv3.setText("");
                                tv4.setText("新增"+newBean.getAvg().getParksell_add() + "套");
                                tv5.setText("委托"+newBean.getAvg().getParksell_entrust() + "套");
                                tv6.setText("");
                            } else {
                                tv1.setText(newBean.getTotal().getParksell_add() + "个");
                                tv4.setText(newBean.getAvg().getParksell_add() + "个");
                                tv2.setText("");
                                tv3.setText("");
                                tv5.setText("");
                                tv6.setText("");
                            }
                        } else if (tag.equals("housefollow") || tag.equals("sourcefollow")) {
                            tvName1.setText("跟进总量");
                            tvName2.setText("跟进平均量");
                            if (tag.equals("housefollow")) {
                                tv1.setText(newBean.getTotal().getParksell_follow() + "套");
                                tv4.setText(newBean.getAvg().getParksell_follow() + "套");
                            } else {
                                tv1.setText(newBean.getTotal().getParksell_follow() + "个");
                                tv4.setText(newBean.getAvg().getParksell_follow() + "个");
                            }
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else if (tag.equals("sourcelook")) {
                            tvName1.setText("带看总量");
                            tvName2.setText("带看平均量");
                            tv1.setText(newBean.getTotal().getParksell_look() + "个");
                            tv4.setText(newBean.getAvg().getParksell_look() + "个");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        }
                    } else {
                        // Reached for parkrent and also for the cloudhouse and cloudstore types
                        // from the pos 1 strip. Those two always arrive with tag cloudstore and
                        // fall to the final else below.
                        if (tag.equals("deal")) {
                            tvName1.setText("成交总量");
                            tvName2.setText("成交平均量");
                            tv1.setText(newBean.getTotal().getParkrent_deal() + "套");
                            tv4.setText(newBean.getAvg().getParkrent_deal() + "套");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else if (tag.equals("house") || tag.equals("source")) {
                            tvName1.setText("数据总量");
                            tvName2.setText("数据平均量");
                            if (tag.equals("house")) {
                                tv1.setText("新增"+newBean.getTotal().getParkrent_add() + "套");
                                tv2.setText("委托"+newBean.getTotal().getParkrent_entrust() + "套");
                                tv4.setText("新增"+newBean.getAvg().getParkrent_add() + "套");
                                tv5.setText("委托"+newBean.getAvg().getParkrent_entrust() + "套");
                                tv3.setText("");
                                tv6.setText("");
                            } else {
                                tv1.setText(newBean.getTotal().getParkrent_add() + "个");
                                tv4.setText(newBean.getAvg().getParkrent_add() + "个");
                                tv2.setText("");
                                tv3.setText("");
                                tv5.setText("");
                                tv6.setText("");
                            }
                        } else if (tag.equals("housefollow") || tag.equals("sourcefollow")) {
                            tvName1.setText("跟进总量");
                            tvName2.setText("跟进平均量");
                            if (tag.equals("housefollow")) {
                                tv1.setText(newBean.getTotal().getParkrent_follow() + "套");
                                tv4.setText(newBean.getAvg().getParkrent_follow() + "套");
                            } else {
                                tv1.setText(newBean.getTotal().getParkrent_follow() + "个");
                                tv4.setText(newBean.getAvg().getParkrent_follow() + "个");
                            }
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else if (tag.equals("sourcelook")) {
                            tvName1.setText("带看总量");
                            tvName2.setText("带看平均量");
                            tv1.setText(newBean.getTotal().getParkrent_look() + "个");
                            tv4.setText(newBean.getAvg().getParkrent_look() + "个");
                            tv2.setText("");
                            tv3.setText("");
                            tv5.setText("");
                            tv6.setText("");
                        } else {
                            // Picks cloud_house for the cloudhouse type and cloud_store otherwise,
                            // which here can only be the cloudstore type.
                            tv1.setText((type.equals("cloudhouse") ? newBean.getTotal().getCloud_house() : newBean.getTotal().getCloud_store()) + "个");
                            tv4.setText((type.equals("cloudhouse") ? newBean.getAvg().getCloud_house() : newBean.getAvg().getCloud_store()) + "个");
                        }
                    }

                }
                // Dismissed after every response, including the case where the guard skipped
                // rendering.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<NewBean> call, Throwable t) {
                // On failure the labels keep their previous figures; only the dialog is closed.
                dialog.dismiss();
            }
        });
    }

    /**
     * Switches between the personal pager and the analysis panel; only the newly checked button's
     * event does any work.
     */
    @OnCheckedChanged({R.id.rb_analy, R.id.rb_person})
    public void OnCheckedChangeListener(CompoundButton button, boolean ischeck) {
        switch (button.getId()) {
            case R.id.rb_analy:
                if (ischeck) {
                    // falg true makes getType silently apply the server's preselected area, shop
                    // and group to the labels and then call getData, so the panel opens with
                    // figures and no picker dialog.
                    getType("", "", instance.getInt("uid") + "", 1, true);
                    tool.setNavigationIcon(R.drawable.gr_return);
                    vp.setVisibility(View.GONE);
                    llDetail.setVisibility(View.VISIBLE);
                    rlPerson.setVisibility(View.GONE);
                    rlAnalyse.setVisibility(View.VISIBLE);
                    type2.setVisibility(View.VISIBLE);
                    llTop.setBackgroundResource(R.drawable.work_analy_bg);
                    rbAnaly.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.rb_person:
                if (ischeck) {
                    // Returns the pager to its first page each time the personal mode is chosen.
                    vp.setCurrentItem(0);
                    tool.setNavigationIcon(R.drawable.back);
                    rlPerson.setVisibility(View.VISIBLE);
                    rlAnalyse.setVisibility(View.GONE);
                    type2.setVisibility(View.GONE);
                    llTop.setBackgroundColor(getResources().getColor(R.color.white));
                    llDetail.setVisibility(View.GONE);
                    vp.setVisibility(View.VISIBLE);
                    rbAnaly.setTextColor(getResources().getColor(R.color.grey));
                }
                break;
        }
    }


    @OnClick({R.id.tv_btn, R.id.ll_time, R.id.ll_work_analyse, R.id.tv_area, R.id.tv_shop, R.id.tv_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // Check.isFastClick returns true only when at least a second has passed since the
                // last guarded tap on any of these three labels, so quick repeat taps do not start
                // a second lookup.
                if (Check.isFastClick()) {
                    // All three names are cleared because a new area invalidates the shop and
                    // group below it.
                    area_name = "";
                    shop_name = "";
                    group_name = "";
                    // Level 1 lookup with empty area and shop filters; with falg false it ends by
                    // showing the area picker.
                    getType("", "", instance.getInt("uid") + "", 1, false);
                }
                break;
            case R.id.tv_shop:
                if (Check.isFastClick()) {
                    shop_name = "";
                    group_name = "";
                    // Level 2 lookup filtered by the current areaId; the group name is cleared
                    // because it depends on the shop.
                    getType(areaId + "", "", instance.getInt("uid") + "", 2, false);
                }
                break;
            case R.id.tv_group:
                if (Check.isFastClick()) {
                    group_name = "";
                    // Level 3 lookup filtered by area and by shop_name; if the shop was left at
                    // 全部, shop_name is empty.
                    getType(areaId + "", shop_name, instance.getInt("uid") + "", 3, false);
                }
                break;
            case R.id.tv_btn:
                // Uses the same depth rule as getData, but starting from the group: a label longer
                // than the two-character 全部 means that level was picked.
                if (tvGroup.getText().length() > 2) {
                    Intent intent = new Intent(this, DataDetail3Activity.class);
                    // The date extras are the labels' CharSequence values, not Strings, so
                    // receivers must read them as CharSequence.
                    intent.putExtra("stime", time3.getText());
                    intent.putExtra("etime", time4.getText());
                    // Group-level name is the shop label followed directly by the group label.
                    intent.putExtra("name", tvShop.getText().toString()+tvGroup.getText().toString());
                    intent.putExtra("type_url", type);
                    intent.putExtra("type_url2", tag);
                    intent.putExtra("type", txt_type1 + "-" + txt_type2);
                    intent.putExtra("areaid", "" + areaId);
                    intent.putExtra("shopname", "" + tvShop.getText().toString());
                    intent.putExtra("gruopid", ""+groupId);
                    startActivity(intent);
                }else if (tvShop.getText().length() > 2) {
                    Intent intent = new Intent(this, DataDetail2Activity.class);
                    intent.putExtra("stime", time3.getText());
                    intent.putExtra("etime", time4.getText());
                    intent.putExtra("name", tvShop.getText().toString());
                    intent.putExtra("type_url", type);
                    intent.putExtra("type_url2", tag);
                    intent.putExtra("type", txt_type1 + "-" + txt_type2);
                    intent.putExtra("areaid", "" + areaId);
                    // shopId carries the shop name copied from shop_name.
                    intent.putExtra("shopname", ""+shopId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, DataDetailActivity.class);
                    intent.putExtra("stime", time3.getText());
                    intent.putExtra("etime", time4.getText());
                    intent.putExtra("name", tvArea.getText().toString());
                    intent.putExtra("type_url", type);
                    intent.putExtra("type_url2", tag);
                    intent.putExtra("type", txt_type1 + "-" + txt_type2);
                    intent.putExtra("areaid", "" + areaId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_time:
                // Request code 1 updates only the personal range labels; onActivityResult does not
                // refetch for it.
                startActivityForResult(new Intent(this, TimeSelectActivity.class), 1);
                break;
            case R.id.ll_work_analyse:
                // Request code 2 replaces the analysis range and triggers getData when both ends
                // come back non-empty.
                startActivityForResult(new Intent(this, TimeSelectActivity.class), 2);
                break;
        }
    }


    /**
     * Shows list_type in a searchable dialog titled for the level: 1 area, 2 shop, anything else
     * group. On pick it updates the labels and ids, resets every lower level, and refetches.
     */
    private void showPop(final int tag) {
        SerachSSDialog.Builder bulder = new SerachSSDialog.Builder(this);
        // list_type must already be filled for this level; getType fills it just before calling
        // here.
        bulder.setListData(list_type);
        if (tag == 1) {
            bulder.setTitle("请选择区域");
        } else if (tag == 2) {
            bulder.setTitle("请选择门店");
        } else {
            bulder.setTitle("请选择店组");
        }
        bulder.setSelectedListiner(new SerachSSDialog.Builder.OnSelectedListiner() {
            @Override
            public void onSelected(String result, int pos) {
                if (tag == 1) {
                    if (!result.contains("全部")) {
                        // Area entries are built by getType as name-id. For example, an entry A-12
                        // gives area_name A, areaId 12 and label A.
                        String[] split = result.split("-");
                        area_name = split[0];
                        areaId = split[1];
                        tvArea.setText(split[0]);
                    } else {
                        // Picking 全部 only relabels; areaId keeps whatever value it held before.
                        tvArea.setText("全部");
                    }
                    // A new area makes any earlier shop and group meaningless, so both revert to
                    // 全部 with empty ids.
                    tvShop.setText("全部");
                    shop_name = "";
                    shopId = "";
                    tvGroup.setText("全部");
                    group_name = "";
                    groupId = "";
                } else if (tag == 2) {
                    if (!result.contains("全部")) {
                        // Shop entries carry no id. The tv_shop click cleared shop_name first, so
                        // choosing 全部 leaves both shop_name and shopId empty.
                        shop_name = result;
                    }
                    shopId = shop_name;
                    tvShop.setText(result);
                    tvGroup.setText("全部");
                    group_name = "";
                    groupId = "";
                } else {
                    if (!result.contains("全部")) {
                        // Group entries are name-section_id. The part after the dash becomes
                        // groupId, which switches getData to getNew3.
                        String[] split = result.split("-");
                        group_name = split[0];
                        groupId = split[1];
                        tvGroup.setText(split[0]);
                    } else {
                        tvGroup.setText("全部");
                    }
                }
                // Every pick refetches immediately using the fields set above.
                getData();
            }
        });
        // Sizing is delegated to SerachSSDialog with 0.8 for both dimensions.
        bulder.show().setDialogWindowAttr(0.8, 0.8, this);
    }

    /**
     * Uses any returned Intent whatever resultCode says; a null Intent, as when the picker closes
     * without setting a result, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            String s_time = data.getExtras().getString("s_time");
            String e_time = data.getExtras().getString("e_time");
            // Both ends must be non-empty for either range to change, so a half-filled result
            // leaves the labels as they were.
            if (requestCode == 1) {
                if (s_time.length() > 0 && e_time.length() > 0) {
                    time1.setText(s_time);
                    time2.setText(e_time);
                }
            } else {
                if (s_time.length() > 0 && e_time.length() > 0) {
                    time3.setText(s_time);
                    time4.setText(e_time);
                    // getData reads the new labels directly, so it only needs to run after they
                    // are set.
                    getData();
                }
            }
        }
    }



    /**
     * Adds one to i for every fragment attached to this activity's fragment manager.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        i++;
    }

    /**
     * Callback shape carrying a start and end date string, matching the stime/etime arguments
     * given to the pages.
     */
    public interface UpdateTimeListener {
        void update(String stime, String etime);
    }

    /**
     * Shared click throttle for the area, shop and group labels; its state is static, so one tap
     * on any of them starts the same one-second window.
     */
    public static class Check {
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        /**
         * Starts at 0, so the first call always passes because the current time is far above the
         * delay.
         */
        private static long lastClickTime;

        // true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call
        public static boolean isFastClick() {
            long currentTime = System.currentTimeMillis();
            // Every call moves lastClickTime, even a rejected one. With taps at 0, 600 and 1500
            // ms, the first passes, the second fails, and the third also fails because it is only
            // 900 ms after the second.
            boolean flag = currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
            lastClickTime = currentTime;
            return flag;
        }
    }

    /**
     * Fetches area, shop and group options for the given level (tag 1, 2 or 3) and fills
     * list_type. With falg true at level 1 it applies the server's preselected entries to the
     * labels without a dialog; otherwise it shows the picker. Every non-null response ends in
     * getData.
     */
    private void getType(final String areaId, String sname, String uid, final int tag, final boolean falg) {
        // Cleared before the request is queued, so the dialog never shows options from another
        // level.
        list_type.clear();

        Log.e("======", areaId + sname + uid + "sss" + tag);
        ApiServer apiServer = new Retrofit.Builder().baseUrl("https://www.backend.example/agent/").
                addConverterFactory(GsonConverterFactory.create()).
                build().create(ApiServer.class);
        // The areaId and sname arguments narrow the lookup, empty strings meaning no filter; uid
        // is passed both as a number from preferences and as the string argument.
        apiServer.get_type(token, SPUtils.getInstance().getInt("uid"), areaId, sname, uid).
                enqueue(new Callback<SectionBack>() {
                    @Override
                    public void onResponse(Call<SectionBack> call, Response<SectionBack> response) {
                        Log.e("======", "1111111");
                        // A null body ends the call silently: no dialog, no field changes, no
                        // refetch.
                        if (response.body() != null) {
                            // Level 1 reads all three lists at once. Areas fill the picker, while
                            // sections and groups only supply the entries flagged as selected.
                            if (tag == 1) {
                                List<SectionBack.AreaBean> area = response.body().getArea();
                                List<SectionBack.SectionBean> section = response.body().getSection();
                                List<SectionBack.GroupBean> group = response.body().getGroup();
                                int len = area.size();
                                int len2 = section.size();
                                int len3 = group.size();
                                for (int i = 0; i < len; i++) {
                                    // Entries with select equal to 1 are treated as the current
                                    // choice. The field areaId is always updated, but the label
                                    // only when falg is true.
                                    if (area.get(i).getSelect() == 1) {
                                        // area_name receives the area id here, while showPop later
                                        // stores the area name in it.
                                        area_name = area.get(i).getArea_id() + "";
                                        WorkAnalyseActivity.this.areaId = area.get(i).getArea_id() + "";
                                        if (falg)
                                            tvArea.setText(area.get(i).getArea());
                                    }
                                    // Every area is listed as name-id so that showPop can split
                                    // the id back out.
                                    list_type.add(area.get(i).getArea() + "-" + area.get(i).getArea_id());
                                }
                                for (int i = 0; i < len2; i++) {
                                    // The flagged section supplies shop_name and shopId, both set
                                    // to the section name.
                                    if (section.get(i).getSelect() == 1) {
                                        shop_name = section.get(i).getSectionname() + "";
                                        shopId = shop_name;
                                        if (falg)
                                            tvShop.setText(section.get(i).getSectionname());
                                    }
                                }
                                for (int i = 0; i < len3; i++) {
                                    if (group.get(i).getSelect() == 1) {
                                        group_name = group.get(i).getName() + "";
                                        shopId = shop_name;
                                        if (falg) {
                                            tvGroup.setText(group.get(i).getName());
                                            // groupId is only taken from the flagged group during
                                            // the silent preload; with falg false it keeps its
                                            // value until the user picks in showPop.
                                            groupId = group.get(i).getSection_id();
                                        }
                                    }
                                }
                                // Only the explicit area click (falg false) opens the picker; the
                                // preload from the analysis button does not.
                                if (!falg)
                                    showPop(tag);
                            } else if (tag == 2) {
                                // Shop options are bare section names, which is why showPop stores
                                // the name itself as shopId.
                                List<SectionBack.SectionBean> section = response.body().getSection();
                                int len = section.size();
                                for (int i = 0; i < len; i++) {
                                    list_type.add(section.get(i).getSectionname());
                                }
                                showPop(tag);
                            } else {
                                // Group options are name-section_id; showPop splits them to get
                                // groupId.
                                List<SectionBack.GroupBean> group = response.body().getGroup();
                                int len = group.size();
                                for (int i = 0; i < len; i++) {
                                    list_type.add(group.get(i).getName()+"-"+group.get(i).getSection_id());
                                }
                                showPop(tag);
                            }
                            // Runs for every level before the user picks anything, so opening a
                            // picker refetches with the current filters, and the pick later
                            // refetches again.
                            getData();
                        }

                    }

                    @Override
                    public void onFailure(Call<SectionBack> call, Throwable t) {
                        // Makes the three filter labels clickable again; no dialog is shown and no
                        // fields change.
                        tvShop.setClickable(true);
                        tvArea.setClickable(true);
                        tvGroup.setClickable(true);

                    }


                });
    }
}

/*
 * Builds the agent home screen: it derives a daily MD5 token, starts three independent Retrofit
 * calls, and fills a two-tab grid whose five entries open WebActivity pages. The first call
 * re-checks the login, the second fills a flipper with grab-list entries, and the third reports
 * device details. The token field is written in initView before those calls, and getData,
 * postAnalyse and getHidePhone all read it. The tab listener sets isHouse, and the item-click
 * listener reads it to pick one of two URL sets. The scan flow goes from a code click to a camera
 * scan, then a JSON check in onActivityResult, then a privacy-number request that opens the
 * dialer.
 */
package com.dt.cd.futurehouseapp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.adapter.MainFragAdapter;
import com.dt.cd.futurehouseapp.base.BaseFragment;
import com.dt.cd.futurehouseapp.bean.BaseBean;
import com.dt.cd.futurehouseapp.bean.CallBackBean;
import com.dt.cd.futurehouseapp.bean.GrabList;
import com.dt.cd.futurehouseapp.bean.HidePhone;
import com.dt.cd.futurehouseapp.bean.MainItem;
import com.dt.cd.futurehouseapp.bean.User;
import com.dt.cd.futurehouseapp.bean.UserInfo;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.AppUtils;
import com.dt.cd.futurehouseapp.utils.DeviceUtils;
import com.dt.cd.futurehouseapp.utils.GsonUtils;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.Utils;
import com.google.android.material.tabs.TabLayout;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ButterKnife binds the annotated views. EasyPermissions reports permission results back through
 * the two callbacks near the end of the class.
 */
public class MainFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * True while the first tab is selected. Only onTabSelected changes it, and the grid's
     * item-click listener reads it to choose URLs.
     */
    private boolean isHouse = true;
    private MainFragAdapter adapter;
    /**
     * Backs the grid adapter. The tab listener clears and refills it in place, then calls
     * notifyDataSetChanged.
     */
    private List<MainItem> list = new ArrayList<>();
    @BindView(R.id.shop)
    TextView shop;
    /**
     * Preferences singleton assigned at the start of initView. The code reads keys such as uid,
     * account, pwd, info and rid from it.
     */
    private SPUtils instance;
    @BindView(R.id.test)
    TextView test;
    @BindView(R.id.math)
    TextView math;
    @BindView(R.id.r_name)
    TextView rName;
    @BindView(R.id.r_cost)
    TextView rCost;
    /**
     * Computed once in initView and reused by each request. Its value depends on the day it was
     * built.
     */
    private String token;


    /**
     * Stores the given string under the argument key "main". This class never reads that key back.
     */
    public static MainFragment newInstance(String names) {

        MainFragment fragment = new MainFragment();

        Bundle args = new Bundle();
        args.putSerializable("main", names);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
    }

    /**
     * Passed to startActivityForResult for the scanner and compared again in onActivityResult. The
     * two values must stay equal.
     */
    private int REQUEST_CODE_SCAN = 233;
    /**
     * Set to true only when request code 300 (CALL_PHONE) is granted.
     */
    private boolean isPhone = false;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        instance = SPUtils.getInstance();
        // Request code 300 lets onPermissionsGranted tell this request apart from the code-100
        // requests made by the scan button.
        EasyPermissions.requestPermissions(this, "通话权限", 300, Manifest.permission.CALL_PHONE);

        //令牌：uid + 账号 + 当天日期 + 盐 的 MD5
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/M/d");
        // The pattern has no zero padding, so month 3, day 5 gives "year/3/5". Any change to this
        // format or to the concatenation order changes the hash.
        String date = sDateFormat.format(new java.util.Date(System.currentTimeMillis()));
        // getInt returns an int, and adding the account string turns the rest into string
        // concatenation. Uid 7 and account "abc" give "7abc" + date + salt before hashing.
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + date + "TOKEN_SALT_PLACEHOLDER");

        // All three calls are asynchronous and none waits for another. Each depends only on the
        // token computed just above.
        checkUser();
        getData();
        postAnalyse();


        // Both tabs must exist before the loop, because getTabAt(i) returns null for an index that
        // has not been added yet.
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());

        String[] tabName = {"房源", "客源"};
        // Index 0 gets the selected style (22sp, bold, black, alpha 0.9) and index 1 the
        // unselected style (18sp, normal, grey, alpha 0.5). The listener later toggles size,
        // colour and alpha but not typeface.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = mTab.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
            textView.setText(tabName[i]);
            if (i == 0) {
                //设置默认tab选中
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                textView.setTextSize(22);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setAlpha(0.9f);
            } else {
                //设置样式
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(18);
                textView.setTextColor(getResources().getColor(R.color.grey));
                textView.setAlpha(0.5f);
            }
        }
        // Five columns fit the five entries in one row. Turning off nested scrolling stops the
        // grid from taking part in its parent's nested scrolling.
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rv.setNestedScrollingEnabled(false);
        // The initial entries must match the position-0 branch in onTabSelected. The click switch
        // relies on this label order for positions 0 to 4.
        list.add(new MainItem("新盘", R.drawable.new_plate));
        list.add(new MainItem("二手房", R.drawable.second_hand_houses));
        list.add(new MainItem("租房", R.drawable.rentinghouses));
        list.add(new MainItem("商铺", R.drawable.shop));
        list.add(new MainItem("车位", R.drawable.car));
        rv.setAdapter(adapter = new MainFragAdapter(getActivity(), list));
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().
                        findViewById(R.id.tab_text).setSelected(true);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setTextSize(22);
                textView.setAlpha(0.9f);
                textView.invalidate();
                // Clearing before the branch keeps the list at exactly five entries after each
                // switch. Both branches share the same labels and change only the icons.
                list.clear();
                // isHouse is set here so a later item click opens the URL set for the tab now
                // showing.
                if (tab.getPosition() == 0) {
                    isHouse = true;
                    list.add(new MainItem("新盘", R.drawable.new_plate));
                    list.add(new MainItem("二手房", R.drawable.second_hand_houses));
                    list.add(new MainItem("租房", R.drawable.rentinghouses));
                    list.add(new MainItem("商铺", R.drawable.shop));
                    list.add(new MainItem("车位", R.drawable.car));
                } else {
                    isHouse = false;
                    list.add(new MainItem("新盘", R.drawable.customer_new_plate));
                    list.add(new MainItem("二手房", R.drawable.customer_second_hand_houses));
                    list.add(new MainItem("租房", R.drawable.customer_rentinghouses));
                    list.add(new MainItem("商铺", R.drawable.customer_shop));
                    list.add(new MainItem("车位", R.drawable.customer_car));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().
                        findViewById(R.id.tab_text).setSelected(false);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                textView.setTextColor(getResources().getColor(R.color.grey));
                textView.setTextSize(18);
                textView.setAlpha(0.5f);
                textView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter.setmOnItemClickListener(new MainFragAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the five labels added above, from 0 for new homes to 4 for
                // parking. Each URL gets the stored "info" string appended as the userInfo
                // parameter.
                if (isHouse) {
                    switch (position) {
                        case 0:
                            // Position 0 on the first tab is the only entry that points to a
                            // different host from the rest.
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", "http://www.office-portal.example/oa/look/?userInfo=" + instance.getString("info"));
                            startActivity(intent);
                            break;
                        case 1:
                            Intent intent1 = new Intent(getActivity(), WebActivity.class);
                            intent1.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/secondHouseOne?userInfo=" + instance.getString("info"));
                            startActivity(intent1);

                            break;
                        case 2:
                            Intent intent2 = new Intent(getActivity(), WebActivity.class);
                            intent2.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/rentHouseOne?userInfo=" + instance.getString("info"));
                            startActivity(intent2);

                            break;
                        case 3:
                            Intent intent3 = new Intent(getActivity(), WebActivity.class);
                            intent3.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/shopSellTwo?userInfo=" + instance.getString("info"));
                            startActivity(intent3);

                            break;
                        case 4:
                            Intent intent4 = new Intent(getActivity(), WebActivity.class);
                            intent4.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/parkSellTwo?userInfo=" + instance.getString("info"));
                            startActivity(intent4);

                            break;
                    }
                } else {
                    // Second-tab branch. It covers the same five positions but opens the
                    // source-list pages.
                    switch (position) {
                        case 0:
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/newSourceListOne?userInfo=" + instance.getString("info"));
                            startActivity(intent);
                            break;
                        case 1:
                            Intent intent1 = new Intent(getActivity(), WebActivity.class);
                            intent1.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/secondSourceListOne?userInfo=" + instance.getString("info"));
                            startActivity(intent1);

                            break;
                        case 2:
                            Intent intent2 = new Intent(getActivity(), WebActivity.class);
                            intent2.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/rentSourceListOne?userInfo=" + instance.getString("info"));
                            startActivity(intent2);

                            break;
                        case 3:
                            Intent intent3 = new Intent(getActivity(), WebActivity.class);
                            intent3.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/shopSourceListOne?userInfo=" + instance.getString("info"));

                            startActivity(intent3);

                            break;
                        case 4:
                            Intent intent4 = new Intent(getActivity(), WebActivity.class);
                            intent4.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/parkSourceListOne?userInfo=" + instance.getString("info"));
                            startActivity(intent4);

                            break;
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Long press only shows a toast and never navigates.
                Toast.makeText(getActivity(), "不要一直点我吖", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Logs in again with the saved account and password to check the session is still valid.
     */
    private void checkUser() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.agent-api.example/agent/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        Call<User> topcall = apiServer.login(instance.getString("account"), instance.getString("pwd"), "");
        topcall.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // The callback can run after the fragment has detached, so it stops when there is
                // no activity. Later calls on getActivity() would fail otherwise.
                if (getActivity() == null) return;
                if (response.body() != null) {
                    // This tests the HTTP status code, not a field in the body. A 201 with a body
                    // closes the host activity and opens LoginActivity.
                    if (response.code() == 201) {
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                    Log.e("=======", response.body().getMsg());
                }

            }

            // Network failures are ignored, so the screen stays as it is.
            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the grab list and turns each entry into a flipper page. It passes the token, the
     * stored uid twice, and the literals 1 and 10.
     */
    private void getData() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.agent-api.example/agent/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        // This local variable shadows the field but reads the same singleton.
        SPUtils instance = SPUtils.getInstance();
        Call<GrabList> topcall = apiServer.robList(token, instance.getInt("uid"), instance.getInt("uid"), 1, 10);
        topcall.enqueue(new Callback<GrabList>() {
            @Override
            public void onResponse(Call<GrabList> call, Response<GrabList> response) {
                if (getActivity() == null) return;
                if (response.body() != null) {
                    // The flipper becomes visible only when a body arrives. With an empty data
                    // list it is shown with no pages and flipping starts anyway.
                    int size = response.body().getData().size();
                    vf.setVisibility(View.VISIBLE);
                    for (int i = 0; i < size; i++) {
                        View view = getLayoutInflater().inflate(R.layout.main_vf_item, null);
                        TextView detail = view.findViewById(R.id.detail);
                        TextView title = view.findViewById(R.id.title);
                        TextView type = view.findViewById(R.id.type);
                        ImageView img = view.findViewById(R.id.img);
                        // Entries whose type_ps contains 售 get the sale icon. The others keep the
                        // layout's default image.
                        if (response.body().getData().get(i).getType_ps().contains("售")){
                            img.setImageResource(R.drawable.sale);
                        }

                        // Joins name, room count, area, decoration and house type with slashes.
                        // Name "A", room 3 and area 89 start the text as "A/3室/89/".
                        detail.setText(response.body().getData().get(i).getName() + "/" + response.body().getData().get(i).getRoom()
                                + "室/" + response.body().getData().get(i).getBuildarea() + "/" + response.body().getData().get
                                (i).getDecoration_type() + "/" + response.body().getData().get(i).getHouse_type());
                        title.setText(response.body().getData().get(i).getVname());
                        type.setText("(" + response.body().getData().get(i).getType_name() + ")");
                        vf.addView(view);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Every page opens GrabActivity in the same way, whichever entry
                                // was tapped.
                                startActivity(new Intent(getActivity(), GrabActivity.class));
                            }
                        });

                    }
                    // Flipping starts only after all pages have been added.
                    vf.startFlipping();
                }

            }

            @Override
            public void onFailure(Call<GrabList> call, Throwable t) {

            }
        });
    }

    /**
     * Sends device statistics: model, app version, SDK name and a size string built from the
     * display metrics. The response is ignored.
     */
    private void postAnalyse() {
        float xdp = 0;
        float ydp = 0;
        int h = 0;
        int w = 0;


        xdp = getResources().getDisplayMetrics().xdpi;
        ydp = getResources().getDisplayMetrics().ydpi;
        w = getResources().getDisplayMetrics().widthPixels;
        h = getResources().getDisplayMetrics().heightPixels;

        // An int divided by a float gives a float, so x is the screen width in inches. For
        // example, 1080 px at 400 xdpi gives 2.7.
        float x = w / xdp;


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.agent-api.example/agent/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        // Multiplication binds tighter than +, so the size string is (x*x) + "*" + (h/ydp*x). With
        // 2160 px height at 400 ydpi and x = 2.7, it reads about "7.29*14.58".
        Call<BaseBean> call = apiServer.analy(token, instance.getInt("uid"), DeviceUtils.getModel(), "Android" + AppUtils.getAppVersionCode(), DeviceUtils.getSDKVersionName(), x * x + "*" + h / ydp * x, "2", "" + instance.getInt("uid"));

        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

            }
        });
    }


    /**
     * Only delegates to the base class.
     */
    @Override
    protected void addFragment(BaseFragment fragment) {
        super.addFragment(fragment);
    }

    /**
     * ButterKnife routes clicks from these ids here. R.id.analyse has no field but is still bound
     * through this annotation.
     */
    @OnClick({R.id.img, R.id.code, R.id.r_name, R.id.analyse, R.id.r_cost, R.id.math, R.id.test, R.id.shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.r_cost:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/taxCalculator");
                startActivity(intent);
                break;
            // Tapping the avatar is accepted but does nothing.
            case R.id.img:
                break;
            case R.id.shop:
                startActivity(new Intent(getActivity(), MyShopActivity.class));
                break;
            case R.id.r_name:
                startActivity(new Intent(getActivity(), RealNameActivity.class));
                break;
            case R.id.code:
                // checkReadPermission starts a CALL_PHONE request with code 100 and returns false
                // when the permission is missing. The toast appears while that system dialog is
                // open.
                if (!checkReadPermission(Manifest.permission.CALL_PHONE, 100)) {
                    Toast.makeText(getActivity(), "没有给通话权限,无法进行扫码拨号！", Toast.LENGTH_SHORT).show();
                } else {
                    // If the camera is not yet granted, the branch breaks after starting the
                    // request. The user must tap again once it is granted before the scanner
                    // opens.
                    EasyPermissions.requestPermissions(this, "相机权限", 100, Manifest.permission.CAMERA);
                    if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) break;
                    Intent intent1 = new Intent(getActivity(), CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                    config.setShowbottomLayout(true);//底部布局（包括闪光灯和相册）
                    config.setPlayBeep(true);//是否播放提示音
                    config.setShake(true);//是否震动
                    config.setShowAlbum(true);//是否显示相册
                    config.setShowFlashLight(true);//是否显示闪光灯
                    intent1.putExtra("zxingConfig", config);
                    // The scan result comes back to onActivityResult under REQUEST_CODE_SCAN.
                    startActivityForResult(intent1, REQUEST_CODE_SCAN);
                }
                break;
            case R.id.analyse:
                startActivity(new Intent(getActivity(), WorkAnalyseActivity.class));
                break;
            case R.id.math:
                Intent intent1 = new Intent(getActivity(), WebActivity.class);
                intent1.putExtra("url", "http://www.agent-api.example/client/html/calculator.html");
                startActivity(intent1);
                break;
            case R.id.test:
                Intent intent2 = new Intent(getActivity(), WebActivity.class);
                intent2.putExtra("url", "http://www.agent-api.example/agentApp/pages/buyHouseTest/index.html");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //处理扫描结果
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The scanner returns its text under "codedContent".
                String content = data.getStringExtra("codedContent");
                Uri uri = Uri.parse(content);
                try {
                    // The content must be JSON matching HidePhone. Any parse failure, or other
                    // exception inside the try, shows the "cannot recognise" toast instead.
                    HidePhone hidePhone = GsonUtils.GsonToBean(content, HidePhone.class);
                    // The call is placed only when the scanned user id equals the logged-in uid. A
                    // mismatch shows a toast and stops there.
                    if (hidePhone.getUser_id() == instance.getInt("uid")) {
                        getHidePhone(hidePhone);
                    } else {
                        Toast.makeText(getActivity(), "登录用户和pc端不匹配，无法拨打电话！", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), "无法识别该二维码！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Asks the server for a privacy number for the scanned resource and opens the dialer with it.
     */
    private void getHidePhone(HidePhone hidePhone) {
        UserInfo userInfo = new UserInfo();
        userInfo.setCom_id(hidePhone.getCom_id());
        userInfo.setRole(instance.getInt("rid"));
        userInfo.setUser_id(hidePhone.getUser_id());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.agent-api.example/agent/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        // The Integer map carries com_id, user_id and a role read from preferences. getInt values
        // are autoboxed on insert.
        Map<String, Integer> map = new HashMap<>();
        map.put("com_id", hidePhone.getCom_id());
        map.put("user_id", hidePhone.getUser_id());
        map.put("role", instance.getInt("rd"));

        Call<CallBackBean> call = apiServer.get_privacy_phone(token, instance.getInt("uid"), hidePhone.getResource(), hidePhone.getResource_pk(), map);

        call.enqueue(new Callback<CallBackBean>() {

            @Override
            public void onResponse(Call<CallBackBean> call, Response<CallBackBean> response) {
                if (getActivity() == null) return;

                // Logs the serialised body before the null check, so a null body is logged too.
                Log.e("=======", GsonUtils.GsonString(response.body()));
                if (response.body() == null) {
                    return;
                }
                // The code is compared as a string, so only the exact text "200" opens the dialer.
                if (response.body().getCode().equals("200")) {
                    // ACTION_DIAL only pre-fills the dialer, and the user still places the call.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    intent1.setData(Uri.parse("tel:" + response.body().getData().getDst_virtual_num()));
                    startActivity(intent1);
                }
                // The server message is shown whether or not the code was "200".
                Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Call<CallBackBean> call, Throwable t) {
            }

        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only code 300, the CALL_PHONE request from initView, updates isPhone. Code-100 grants
        // are ignored here.
        if (requestCode == 300) {
            isPhone = true;
        }
    }

    /**
     * Denials get no handling, and the click handlers simply recheck permissions each time.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }


    /**
     * Returns true only when the permission is already granted. Otherwise it requests it through
     * ActivityCompat on the host activity and returns false even if the user then grants it, so
     * the caller must be triggered again.
     */
    public  boolean checkReadPermission(String permission, int requestCode){
        boolean flag = false;
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{permission},
                    requestCode);
        } else {
            flag = true;
        }
        return flag;
    }


}

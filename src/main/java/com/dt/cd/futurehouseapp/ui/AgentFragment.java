/*
 * Builds a two-tab address book: agents fetched from a remote API and the device's phone contacts,
 * each shown in its own RecyclerView with letter section headers and an IndexBar for jumping. Both
 * loaders turn raw records into beans carrying a pinyin string and a one-letter tag, sort them
 * with "#" last, then attach adapters and decorations. initView must compute the token before
 * getData(1) sends it. The permission callbacks set isReadContact, which gates the one-time
 * contact load on the first switch to the second tab. The tag field records the active tab: agent
 * search runs remotely in a popup, while contact search filters the loaded list locally.
 */
package com.dt.cd.futurehouseapp.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.MainActivity;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.adapter.CallAdapter;
import com.dt.cd.futurehouseapp.adapter.CallErpAdapter;
import com.dt.cd.futurehouseapp.base.BaseFragment;
import com.dt.cd.futurehouseapp.bean.CallBean;
import com.dt.cd.futurehouseapp.bean.CallList;
import com.dt.cd.futurehouseapp.bean.ErpList;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.StringUtils;
import com.dt.cd.futurehouseapp.utils.Utils;
import com.dt.cd.futurehouseapp.view.ICallBack;
import com.dt.cd.futurehouseapp.view.IndexBar;
import com.dt.cd.futurehouseapp.view.MyEditText;
import com.dt.cd.futurehouseapp.view.RCallBack;
import com.dt.cd.futurehouseapp.view.SearchView;
import com.dt.cd.futurehouseapp.view.TitleItemDecoration;
import com.dt.cd.futurehouseapp.view.TitleItemDecoration2;
import com.dt.cd.futurehouseapp.view.bCallBack;
import com.google.android.material.tabs.TabLayout;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements EasyPermissions callbacks to learn whether READ_CONTACTS was granted, and
 * MyEditText.BackListener, whose back method does nothing here.
 */
public class AgentFragment extends BaseFragment implements MyEditText.BackListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.indexBar)
    IndexBar indexBar;
    @BindView(R.id.indexBar2)
    IndexBar indexBar2;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.search)
    EditText search;
    /**
     * manager drives rv (agents) and manager2 drives rv2 (contacts); each is also handed to its
     * IndexBar so a letter press can scroll the matching list.
     */
    private LinearLayoutManager manager, manager2;
    private DividerItemDecoration dividerItemDecoration;
    /**
     * Shared by the full and filtered contact lists; onTextChanged swaps its data through
     * setmDatas so the headers always match the list on screen.
     */
    private TitleItemDecoration titleItemDecoration;
    /**
     * call_list holds every loaded contact, filled and sorted by getData(2); call_list2 is the
     * filtered subset, cleared and rebuilt on each search keystroke.
     */
    private List<CallBean> call_list = new ArrayList<>();
    private List<CallBean> call_list2 = new ArrayList<>();
    /**
     * erpLists_search holds the latest popup search results and is cleared on each response with
     * code 200; erpLists holds the full agent list and is only appended to by getData(1).
     */
    private List<ErpList> erpLists_search = new ArrayList<>();
    private List<ErpList> erpLists = new ArrayList<>();
    private CallAdapter callAdapter, callAdapter2;
    private CallErpAdapter callErpAdapter, callErpAdapter2;
    /**
     * Computed once in initView and then sent with every agent request, whether from getData(1) or
     * searchData.
     */
    private String token;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    /**
     * SharedPreferences helper read for the "uid" int and the "account" string that go into the
     * token and the request parameters.
     */
    private SPUtils instance;

    /**
     * Stores param1 in the arguments under "main"; nothing shown here reads it back.
     */
    public static AgentFragment newInstance(String param1) {
        AgentFragment fragment = new AgentFragment();
        Bundle args = new Bundle();
        args.putSerializable("main", param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Column positions inside PHONES_PROJECTION (name 0, number 1, photo id 2, contact id 3);
     * change these together with the projection order or the cursor reads return the wrong
     * columns.
     */
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    private static final int PHONES_NUMBER_INDEX = 1;
    private static final int PHONES_PHOTO_ID_INDEX = 2;
    private static final int PHONES_CONTACT_ID_INDEX = 3;
    //重新整理之后的联系人数据源
    private ArrayList<String> mContactsName = new ArrayList<String>();
    /**
     * Parallel to mContactsName, filled in the same loop, so index i in all three lists refers to
     * the same accepted cursor row.
     */
    private ArrayList<String> mContactsNumber = new ArrayList<String>();
    private ArrayList<Bitmap> mContactsPhonto = new ArrayList<Bitmap>();
    //侧边栏索引字母
    private List<String> mSideBarDatas;
    /**
     * Cleared only once contacts have actually been loaded, so a tab switch made before permission
     * is granted leaves it true and lets a later switch load them.
     */
    private boolean isFirst = true;
    /**
     * Queries the phone data table, where each row is one phone number, so a contact with two
     * numbers yields two rows.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID};

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        instance = SPUtils.getInstance();
        // "yyyy/M/d" does not zero-pad the month or day, so the formatted date string changes
        // length across the year and the token depends on this exact pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d");
        String today = sdf.format(new Date(System.currentTimeMillis()));
        // The token is the MD5 of uid, account, the date string and a fixed suffix concatenated in
        // that order; changing any part or its order changes the token.
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + today + "TOKEN_SALT");
        // The result arrives asynchronously through onPermissionsGranted or onPermissionsDenied;
        // request code 100 must match the check in onPermissionsGranted.
        EasyPermissions.requestPermissions(this, "通讯录权限", 100, Manifest.permission.READ_CONTACTS);
        dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getActivity().getDrawable(R.drawable.divider_bg));
        titleItemDecoration = new TitleItemDecoration(getActivity(), call_list);
        manager = new LinearLayoutManager(getActivity());
        //设置mTab位置
        mTab.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        manager2 = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(manager);
        rv2.setLayoutManager(manager2);
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());
        String[] tabs = {"经纪人", "电话薄"};
        // Must stay after the token assignment because the request reads token; the request is
        // enqueued asynchronously and fills rv later.
        getData(1);
        // Tab 0 starts in the selected style (22sp, bold, black, alpha 0.9, indicator shown) and
        // tab 1 in the unselected style (18sp, grey, alpha 0.5, indicator gone); the listener
        // below reapplies the same values on each switch.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = mTab.getTabAt(i);
            tab.setCustomView(R.layout.tab_item_layout);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_item_text);
            View view1 = tab.getCustomView().findViewById(R.id.tab_item_indicator);
            textView.setText(tabs[i]);
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_item_text).setSelected(true);
                textView.setTextSize(22);
                view1.setVisibility(View.VISIBLE);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setAlpha(0.9F);
            } else {
                tab.getCustomView().findViewById(R.id.tab_item_text).setSelected(false);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(18);
                view1.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.grey));
                textView.setAlpha(0.5F);
            }
        }
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_item_text).setSelected(true);
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.VISIBLE);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_item_text);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setTextSize(22);
                textView.setAlpha(0.9F);
                textView.invalidate();
                // Agent mode: tag 1 makes a click on the search field open the popup instead of
                // typing. Clearing the text fires onTextChanged with length 0, which restores the
                // full contact list for the next visit.
                if (tab.getPosition() == 0) {
                    search.setFocusable(false);
                    search.setText("");
                    indexBar.setVisibility(View.VISIBLE);
                    indexBar2.setVisibility(View.GONE);
                    search.setHint("输入电话/姓名/区域/店组/职务");
                    tag = 1;
                    rv.setVisibility(View.VISIBLE);
                    rv2.setVisibility(View.GONE);
                } else {
                    search.setFocusableInTouchMode(true);
                    search.setHint("输入关键字搜索");
                    tag = 2;
                    indexBar.setVisibility(View.GONE);
                    indexBar2.setVisibility(View.VISIBLE);
                    // getData(2) reads the contact provider synchronously, so call_list is filled
                    // and sorted before the adapter is built. Because this block runs at most
                    // once, the two decorations are added only once and are not drawn twice.
                    if (isFirst && isReadContact) {
                        getData(2);
                        isFirst = false;
                        rv2.addItemDecoration(titleItemDecoration);
                        rv2.addItemDecoration(dividerItemDecoration);
                        rv2.setAdapter(callAdapter = new CallAdapter(getActivity(), call_list));
                        callAdapter.setmOnItemClickListener(new CallAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                showDialog(call_list.get(position).getName(), call_list.get(position).getPhoneNum());
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                            }
                        });
                    }
                    rv.setVisibility(View.GONE);
                    rv2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_item_text).setSelected(false);
                TextView textView = tab.getCustomView().findViewById(R.id.tab_item_text);
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.grey));
                textView.setTextSize(18);
                textView.setAlpha(0.5F);
                textView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Both lists hide MainActivity's img while scrolling down (dy > 0) and show it for any
        // other scroll, including dy == 0; the cast means the host activity must be MainActivity.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                MainActivity activity = (MainActivity) getActivity();
                if (dy > 0) {
                    activity.img.setVisibility(View.GONE);
                } else {
                    activity.img.setVisibility(View.VISIBLE);
                }
            }
        });
        rv2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                MainActivity activity = (MainActivity) getActivity();
                if (dy > 0) {
                    activity.img.setVisibility(View.GONE);
                } else {
                    activity.img.setVisibility(View.VISIBLE);
                }
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query restores the full list to the decoration, the index bar and the
                // original callAdapter, so no filtering state is left behind.
                if (s.length() == 0) {
                    titleItemDecoration.setmDatas(call_list);
                    indexBar2.setmSourceDatas(call_list);
                    rv2.setAdapter(callAdapter);
                    return;
                }
                // Case-sensitive substring match on the name: "Li" matches "Li Lei" but not
                // "lily". Each keystroke builds a new CallAdapter over call_list2, and a toast
                // appears when nothing matches.
                call_list2.clear();
                for (CallBean bean : call_list) {
                    if (bean.getName().contains(s))
                        call_list2.add(bean);
                }
                titleItemDecoration.setmDatas(call_list2);
                indexBar2.setmSourceDatas(call_list2);
                rv2.setAdapter(callAdapter2 = new CallAdapter(getActivity(), call_list2));
                callAdapter2.setmOnItemClickListener(new CallAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        showDialog(call_list2.get(position).getName(), call_list2.get(position).getPhoneNum());
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                if (call_list2.size() == 0) {
                    Toast.makeText(getActivity(), "没有搜索到相关结果", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Returning false leaves the IME action to the default handling.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                return false;
            }
        });

    }

    /**
     * ACTION_DIAL only opens the dialer with the number pre-filled and does not place the call
     * itself; the negative button adds nothing beyond the dialog's default dismissal.
     */
    private void showDialog(String msg, String phone) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("你确定要拨打" + msg + "的电话吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(dialIntent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_agent;
    }

    /**
     * 1 means agent tab, 2 means contact tab; set by the tab listener and read by onViewClicked.
     */
    private int tag = 1;

    /**
     * Only in agent mode, builds a full-screen, focusable popup with a SearchView. Both a typed
     * search and a tapped history record go to searchData with the popup's own RecyclerView, and
     * the back callback dismisses the popup.
     */
    @OnClick({R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                if (tag == 1) {
                    PopupWindow popupWindow = new PopupWindow();
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_search, null);
                    SearchView searchView = inflate.findViewById(R.id.search_view);
                    RecyclerView recyclerView = inflate.findViewById(R.id.rv);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    searchView.setOnClickSearch(new ICallBack() {
                        @Override
                        public void SearchAciton(String string) {
                            searchData(string, recyclerView);
                        }
                    });
                    searchView.setOnItemClick(new RCallBack() {
                        @Override
                        public void searchRecord(String record) {
                            searchData(record, recyclerView);

                        }
                    });
                    searchView.setOnClickBack(new bCallBack() {
                        @Override
                        public void BackAciton() {
                            popupWindow.dismiss();
                        }

                    });
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setContentView(inflate);
                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setAnimationStyle(R.style.pw_anim);
                    View root = LayoutInflater.from(getActivity()).inflate(R.layout.frag_agent, null);
                    popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    /**
     * Builds a new Retrofit instance per call and hits the same getUsers endpoint as getData(1),
     * passing the user's keyword where getData(1) passes "". The uid is sent as both the second
     * and the fourth argument.
     */
    private void searchData(String s, RecyclerView recyclerView) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://agent-api.example/agent/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        Call<CallList> call = apiServer.getUsers(token, instance.getInt("uid"), s, instance.getInt("uid"));
        call.enqueue(new Callback<CallList>() {
            @Override
            public void onResponse(Call<CallList> call, Response<CallList> response) {
                // Stops before touching views or the list when the fragment's view is gone or the
                // body failed to parse.
                if (getView() == null || response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200) {
                    // 清空上一次的搜索结果
                    erpLists_search.clear();
                    List<CallList.DataBean> datas = response.body().getData();
                    for (CallList.DataBean dataBean : datas) {
                        ErpList erpList = new ErpList();
                        erpList.setUsername(dataBean.getUsername());
                        erpList.setAccount(dataBean.getAccount());
                        erpList.setRole_name(dataBean.getRole_name());
                        erpList.setDname(dataBean.getDname());
                        erpList.setUser_id(dataBean.getUser_id());
                        erpList.setPhoto(dataBean.getPhoto());
                        erpLists_search.add(erpList);
                    }
                    // Each result replaces the popup's adapter. A tap passes the row's fields to
                    // AgentDetailActivity under the keys name, pos (role name), shop (dname),
                    // phone (account) and userid.
                    recyclerView.setAdapter(callErpAdapter2 = new CallErpAdapter(getActivity(), erpLists_search));
                    callErpAdapter2.setmOnItemClickListener(new CallErpAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), AgentDetailActivity.class);
                            intent.putExtra("name", erpLists_search.get(position).getUsername());
                            intent.putExtra("pos", erpLists_search.get(position).getRole_name());
                            intent.putExtra("shop", erpLists_search.get(position).getDname());
                            intent.putExtra("phone", erpLists_search.get(position).getAccount());
                            intent.putExtra("userid", erpLists_search.get(position).getUser_id());
                            startActivity(intent);
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });

                }
                // Runs for any response with a body, so the server's message is shown whether or
                // not the code was 200; onFailure shows nothing.
                Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<CallList> call, Throwable t) {

            }
        });

    }

    /**
     * flag=1 表示经纪人
     * flag=2 表示电话薄
     *
     * @param flag
     */
    private void getData(int flag) {
        // Agents come from the API asynchronously; contacts in the else branch come synchronously
        // from the contact provider.
        if (flag == 1) {
            mSideBarDatas = new ArrayList<>();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://agent-api.example/agent/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ApiServer apiServer = retrofit.create(ApiServer.class);
            Call<CallList> call = apiServer.getUsers(token, instance.getInt("uid"), "", instance.getInt("uid"));
            call.enqueue(new Callback<CallList>() {
                @Override
                public void onResponse(Call<CallList> call, Response<CallList> response) {
                    // Stops when the view is gone; a null body or a code other than 200 leaves the
                    // agent list empty.
                    if (getView() == null) return;
                    CallList body = response.body();
                    if (body != null && body.getCode() == 200) {
                        List<CallList.DataBean> datas = response.body().getData();
                        for (CallList.DataBean data : datas) {
                            ErpList erpList = new ErpList();
                            erpList.setUsername(data.getUsername());
                            erpList.setAccount(data.getAccount());
                            erpList.setRole_name(data.getRole_name());
                            erpList.setDname(data.getDname());
                            erpList.setUser_id(data.getUser_id());
                            erpList.setPhoto(data.getPhoto());
                            // 汉字转换成拼音
                            String pinyin = StringUtils.getPinyin(data.getUsername());
                            erpList.setPinyin(pinyin);
                            String sortString = pinyin.toString().substring(0, 1);
                            // 正则表达式，判断首字母是否是英文字母
                            if (sortString.matches("[A-Z]") || sortString.matches("[a-z]")) {
                                erpList.setTag(String.valueOf(Character.toUpperCase(sortString.charAt(0))));
                                if (!mSideBarDatas.contains(sortString)) {
                                    mSideBarDatas.add(sortString);
                                }
                            } else {
                                erpList.setTag("#");
                                if (!mSideBarDatas.contains("#")) {
                                    mSideBarDatas.add("#");
                                }
                            }
                            // erpLists is appended to and never cleared; initView calls getData(1)
                            // once.
                            erpLists.add(erpList);
                        }

                        // Sorting must come before the IndexBar and adapter are set up so each
                        // letter's rows are contiguous under one header.
                        sortData2();
                        Log.e("=======", erpLists.size() + "size");
                        // The IndexBar gets the hint TextView for the pressed letter, the agent
                        // list's layout manager for scrolling, and erpLists as the source of its
                        // letter positions.
                        indexBar.setmPressedShowTextView(tvSideBarHint)//设置字母提示控件
                                .setNeedRealIndex(true)//设置需要真实的索引
                                .setmLayoutManager(manager)//设置RecyclerView的LayoutManager
                                .setmSourceDatas(erpLists);//设置数据
                        indexBar.setVisibility(View.VISIBLE);
                        rv.setAdapter(callErpAdapter = new CallErpAdapter(getActivity(), erpLists));
                        // The decorations are added here, after data arrives, so each successful
                        // load adds one TitleItemDecoration2 and one more divider decoration.
                        rv.addItemDecoration(new TitleItemDecoration2(getActivity(), erpLists));
                        rv.addItemDecoration(dividerItemDecoration);
                        callErpAdapter.setmOnItemClickListener(new CallErpAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(getActivity(), AgentDetailActivity.class);
                                intent.putExtra("name", erpLists.get(position).getUsername());
                                intent.putExtra("pos", erpLists.get(position).getRole_name());
                                intent.putExtra("shop", erpLists.get(position).getDname());
                                intent.putExtra("phone", erpLists.get(position).getAccount());
                                intent.putExtra("userid", erpLists.get(position).getUser_id());
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(View view, int position) {
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<CallList> call, Throwable t) {

                }
            });
        } else {
            Cursor phoneCursor = null;
            try {
                mSideBarDatas = new ArrayList<>();
                CallBean mContacts;
                ContentResolver resolver = getActivity().getContentResolver();
                // 获得手机通讯录联系人信息
                phoneCursor = resolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        PHONES_PROJECTION, null, null, null);
                if (phoneCursor != null) {
                    // Rows with no number or no name are skipped, so only rows with both become
                    // CallBeans.
                    while (phoneCursor.moveToNext()) {
                        //得到手机号码
                        String phoneNumber = phoneCursor
                                .getString(PHONES_NUMBER_INDEX);
                        //当手机号码为空的或者为空字段 跳过当前循环
                        if (TextUtils.isEmpty(phoneNumber))
                            continue;

                        //得到联系人名称
                        String contactName = phoneCursor
                                .getString(PHONES_DISPLAY_NAME_INDEX);
                        if (TextUtils.isEmpty(contactName))
                            continue;

                        //得到联系人ID
                        Long contactid = phoneCursor
                                .getLong(PHONES_CONTACT_ID_INDEX);

                        //得到联系人头像ID
                        Long photoid = phoneCursor
                                .getLong(PHONES_PHOTO_ID_INDEX);

                        //得到联系人头像Bitamp
                        Bitmap contactPhoto = null;

                        //photoid 大于0 表示联系人有头像 如果没有给此人设置头像则给他一个默认的
                        if (photoid > 0) {
                            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactid);
                            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri);
                            contactPhoto = BitmapFactory.decodeStream(input);
                            if (input != null) input.close();
                        } else {
                            contactPhoto = BitmapFactory.decodeResource(getResources(), R.drawable.boy);
                        }
                        mContactsName.add(contactName);
                        mContactsNumber.add(phoneNumber);
                        mContactsPhonto.add(contactPhoto);
                        //联系人实体构造

                        mContacts = new CallBean();
                        // 汉字转换成拼音
                        String pinyin = StringUtils.getPinyin(contactName);
                        mContacts.setPinyin(pinyin);
                        String sortString = pinyin.toString().substring(0, 1);
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]") || sortString.matches("[a-z]")) {
                            mContacts.setTag(String.valueOf(Character.toUpperCase(sortString.charAt(0))));
                            if (!mSideBarDatas.contains(sortString)) {
                                mSideBarDatas.add(sortString);
                            }
                        } else {
                            mContacts.setTag("#");
                            if (!mSideBarDatas.contains("#")) {
                                mSideBarDatas.add("#");
                            }
                        }
                        mContacts.setName(contactName);
                        mContacts.setPhoneNum(phoneNumber);
                        mContacts.setBitmap(contactPhoto);
                        call_list.add(mContacts);
                    }
                }
            } catch (Exception e) {
            } finally {
                if (phoneCursor != null) phoneCursor.close();
            }
            // Sorting and index bar setup still run after an exception, over whatever contacts
            // were gathered.
            sortData();
            indexBar2.setmPressedShowTextView(tvSideBarHint)//设置字母提示控件
                    .setNeedRealIndex(true)//设置需要真实的索引
                    .setmLayoutManager(manager2)//设置RecyclerView的LayoutManager
                    .setmSourceDatas(call_list);//设置数据
        }
    }

    /*
    对号码数组进行排序
　　 */
    private void sortData() {
        Collections.sort(mSideBarDatas, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (o1.equals("#")) {
                    return 1;
                } else if (o2.equals("#")) {
                    return -1;
                } else {
                    return o1.compareTo(o2);
                }
            }
        });
        Collections.sort(call_list, new Comparator<CallBean>() {
            @Override
            public int compare(CallBean callBean, CallBean t1) {
                if (callBean.getTag().equals("#")) {
                    return 1;
                } else if (t1.getTag().equals("#")) {
                    return -1;
                } else {
                    return callBean.getPinyin().compareTo(t1.getPinyin());
                }
            }
        });
    }

    /**
     * Same ordering as sortData, applied to the side bar letters and to erpLists for the agent
     * tab.
     */
    private void sortData2() {
        Collections.sort(mSideBarDatas, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (o1.equals("#")) {
                    return 1;
                } else if (o2.equals("#")) {
                    return -1;
                } else {
                    return o1.compareTo(o2);
                }
            }
        });
        Collections.sort(erpLists, new Comparator<ErpList>() {
            @Override
            public int compare(ErpList callBean, ErpList t1) {
                if (callBean.getTag().equals("#")) {
                    return 1;
                } else if (t1.getTag().equals("#")) {
                    return -1;
                } else {
                    return callBean.getPinyin().compareTo(t1.getPinyin());
                }
            }
        });
    }

    /**
     * Written only by the permission callbacks and read by the tab listener before the first
     * contact load.
     */
    private boolean isReadContact = false;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 100, the READ_CONTACTS request from initView, sets the flag.
        if (requestCode == 100) {
            isReadContact = true;
            Toast.makeText(getActivity(), "已获取通讯录权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial clears the flag, so switching to the contact tab loads nothing and leaves
        // isFirst true.
        isReadContact = false;
        Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Required by MyEditText.BackListener; the back event is ignored.
     */
    @Override
    public void back(TextView textView) {

    }
}

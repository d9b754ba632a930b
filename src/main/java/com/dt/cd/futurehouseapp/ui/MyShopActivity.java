/*
 * Shows the agent's store: its name in the toolbar and one of four lists in a single RecyclerView,
 * chosen by the radio buttons. onCreate builds a daily token and the Retrofit service, wires four
 * adapters over four lists the activity owns, and fetches the store name. onResume and each tab
 * switch call getData, which loads only the current type's list and refills it through show. Row
 * and toolbar actions confirm through showPop, call the server, and the shared reload callback
 * refetches the visible list on success. Failed requests are dropped silently, so the last data
 * shown stays in place.
 */
package com.dt.cd.futurehouseapp.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.adapter.CustomShopAdapter;
import com.dt.cd.futurehouseapp.adapter.MyShopAdapter;
import com.dt.cd.futurehouseapp.adapter.RentShopAdapter;
import com.dt.cd.futurehouseapp.adapter.SellShopAdapter;
import com.dt.cd.futurehouseapp.base.BaseActivity;
import com.dt.cd.futurehouseapp.bean.CustomBean;
import com.dt.cd.futurehouseapp.bean.MyShop;
import com.dt.cd.futurehouseapp.bean.RentShop;
import com.dt.cd.futurehouseapp.bean.SellShop;
import com.dt.cd.futurehouseapp.bean.ShopBean;
import com.dt.cd.futurehouseapp.bean.ShopMsg;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.StatusBarUtil;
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

public class MyShopActivity extends BaseActivity {

    @BindView(R.id.shop_toolbar)
    Toolbar shopToolbar;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.remove_all)
    TextView removeAll;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Preferences wrapper. "uid", "cid", "account" and "info" are read from it at each request
     * rather than kept in fields.
     */
    private SPUtils instance;
    /**
     * Computed once in onCreate and passed as the first argument of every request.
     */
    private String token;
    private ApiServer apiServer;
    /**
     * Selects the tab: 1 sell, 2 rent, 3 shop houses, 4 guests. getData, houseId and the bulk
     * removal all branch on it. It starts at 1 to match the sellAdapter attached in onCreate.
     */
    private int type = 1;
    /**
     * Each list is handed to its adapter when the adapter is built. show refills the list in place
     * rather than reassigning it, so the adapter keeps working on the same object.
     */
    private List<SellShop.DataBean> sellList = new ArrayList<>();
    private List<RentShop.DataBean> rentList = new ArrayList<>();
    private List<MyShop.DataBean> shopList = new ArrayList<>();
    private List<CustomBean.DataBean> guestList = new ArrayList<>();
    private SellShopAdapter sellAdapter;
    private RentShopAdapter rentAdapter;
    private MyShopAdapter shopAdapter;
    private CustomShopAdapter guestAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_shop;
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
        // The pattern yyyy/M/d has no zero padding, so a single-digit month or day appears as one
        // digit. The day string makes the token change once per calendar day.
        String format = new SimpleDateFormat("yyyy/M/d").format(new Date(System.currentTimeMillis()));
        // The token is the MD5 of uid, account, the day string and a fixed suffix, joined in that
        // order. For uid 7 and account "a1", the hashed text starts with "7a1" and the date
        // follows.
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + format + "TOKEN_SALT");
        // Top padding equal to the status bar height keeps the toolbar content from being drawn
        // under the status bar.
        shopToolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        shopToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        apiServer = new Retrofit.Builder()
                .baseUrl("http://www.agent-api.example/agent/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiServer.class);
        // One listener serves the three house adapters. The position is resolved against the
        // current type's list. That list matches the tapped row because only the adapter for that
        // type is attached to rv.
        BaseQuickAdapter.OnItemChildClickListener houseClick = new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.remove) {
                    removeHouse(houseId(position));
                } else if (view.getId() == R.id.share) {
                    share(view);
                }
            }
        };
        // The houses share one row layout. Guests use their own layout, whose img, phone, wx_copy
        // and delete children are handled by guestClick.
        sellAdapter = new SellShopAdapter(R.layout.shop_house_item, sellList, this);
        rentAdapter = new RentShopAdapter(R.layout.shop_house_item, rentList, this);
        shopAdapter = new MyShopAdapter(R.layout.shop_house_item, shopList, this);
        guestAdapter = new CustomShopAdapter(R.layout.shop_guest_item, guestList, this);
        sellAdapter.setOnItemChildClickListener(houseClick);
        rentAdapter.setOnItemChildClickListener(houseClick);
        shopAdapter.setOnItemChildClickListener(houseClick);
        // Tapping a guest row opens the detail screen with the whole bean as the "data" extra. For
        // that putExtra call to compile, the bean must be Serializable or Parcelable.
        guestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyShopActivity.this, CustomDetailActivity.class);
                intent.putExtra("data", guestList.get(position));
                startActivity(intent);
            }
        });
        guestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                guestClick(view.getId(), guestList.get(position));
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The sell tab is shown first, matching type 1. No list request is made here because
        // onResume runs next and calls getData.
        rv.setAdapter(sellAdapter);
        getStore();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and again each time the user comes back, for example from the
        // guest detail or web screens, so changes made there show up.
        getData();
    }

    private void getStore() {
        // Here cid is sent as a string, built by concatenating it with "". The list requests send
        // it as an int.
        apiServer.get_cloud_store(token, instance.getInt("uid"), "" + instance.getInt("cid")).enqueue(new Callback<ShopMsg>() {
            @Override
            public void onResponse(Call<ShopMsg> call, Response<ShopMsg> response) {
                // The name changes only on code 200. Otherwise the toolbar keeps the text it
                // already shows.
                if (response.body() != null && response.body().getCode() == 200) {
                    shopName.setText(response.body().getData().getName());
                }
            }

            @Override
            public void onFailure(Call<ShopMsg> call, Throwable t) {
            }
        });
    }

    /**
     * Sends exactly one request, for the current type. Its callback fills only that type's list,
     * so the other tabs keep what they last loaded until they are selected again.
     */
    private void getData() {
        int uid = instance.getInt("uid");
        int cid = instance.getInt("cid");
        if (type == 1) {
            apiServer.get_cloud_house1(token, uid, cid, 1).enqueue(new Callback<SellShop>() {
                @Override
                public void onResponse(Call<SellShop> call, Response<SellShop> response) {
                    if (response.body() != null && response.body().getCode() == 200) {
                        show(sellList, response.body().getData(), sellAdapter);
                    }
                }

                @Override
                public void onFailure(Call<SellShop> call, Throwable t) {
                }
            });
        } else if (type == 2) {
            apiServer.get_cloud_house2(token, uid, cid, 2).enqueue(new Callback<RentShop>() {
                @Override
                public void onResponse(Call<RentShop> call, Response<RentShop> response) {
                    if (response.body() != null && response.body().getCode() == 200) {
                        show(rentList, response.body().getData(), rentAdapter);
                    }
                }

                @Override
                public void onFailure(Call<RentShop> call, Throwable t) {
                }
            });
        } else if (type == 3) {
            apiServer.get_cloud_house3(token, uid, cid, 3).enqueue(new Callback<MyShop>() {
                @Override
                public void onResponse(Call<MyShop> call, Response<MyShop> response) {
                    if (response.body() != null && response.body().getCode() == 200) {
                        show(shopList, response.body().getData(), shopAdapter);
                    }
                }

                @Override
                public void onFailure(Call<MyShop> call, Throwable t) {
                }
            });
        } else {
            // The guest request passes the fixed values 1 and 20 after the ids, where the house
            // requests pass their type.
            apiServer.get_sneak_guest_list(token, uid, cid, 1, 20).enqueue(new Callback<CustomBean>() {
                @Override
                public void onResponse(Call<CustomBean> call, Response<CustomBean> response) {
                    if (response.body() != null && response.body().getCode() == 200) {
                        show(guestList, response.body().getData(), guestAdapter);
                    }
                }

                @Override
                public void onFailure(Call<CustomBean> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Clears the list and then adds everything, so the list ends equal to data. An empty data list
     * empties the tab, and a null data list makes addAll throw.
     */
    private <T> void show(List<T> list, List<T> data, BaseQuickAdapter adapter) {
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Types 1 and 2 read their own lists. Any other type reads shopList; in practice that is 3,
     * because the guest adapter has no listener that calls this method. For example, type 2 with
     * position 0 returns the id of rentList's first item.
     */
    private int houseId(int position) {
        if (type == 1) {
            return sellList.get(position).getId();
        } else if (type == 2) {
            return rentList.get(position).getId();
        }
        return shopList.get(position).getId();
    }

    //分享:把这一行的标题和价格作为文字发出去
    private void share(View view) {
        // Finds the row that holds the tapped share button and reads its title, money and price
        // views. The text comes out as store name, title, money and price, separated by single
        // spaces.
        View row = rv.findContainingItemView(view);
        String text = shopName.getText() + " " + ((TextView) row.findViewById(R.id.title)).getText() + " "
                + ((TextView) row.findViewById(R.id.money)).getText() + " " + ((TextView) row.findViewById(R.id.price)).getText();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser shows the app picker every time, instead of sending to
        // a default target.
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    private void removeHouse(final int id) {
        showPop("您是否要下架该房源?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int uid = instance.getInt("uid");
                // Runs only after the user confirms. When the server answers with status 200,
                // reload refreshes the current tab.
                apiServer.save_cloud_house(token, uid, uid, type, id, 0).enqueue(reload);
            }
        });
    }

    private void guestClick(int viewId, final CustomBean.DataBean bean) {
        switch (viewId) {
            case R.id.img:
                // The page is chosen by guest type: 1 gives addSecondSourceOne, 2 gives
                // addRentSourceOne, and any other value gives addShopSourseOne.
                String page = bean.getType() == 1 ? "addSecondSourceOne" : bean.getType() == 2 ? "addRentSourceOne" : "addShopSourseOne";
                Intent intent1 = new Intent(this, WebActivity.class);
                // The web page receives the stored "info" string, the guest id and the guest phone
                // in its hash query.
                intent1.putExtra("url", "http://agent.example/agentApp/index.html#/" + page + "?userInfo=" + instance.getString("info")
                        + "&id=" + bean.getId() + "&tel=" + bean.getTel());
                startActivity(intent1);
                break;
            case R.id.phone:
                // ACTION_DIAL only opens the dialer with the number filled in. No call permission
                // is needed, and the user still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getTel())));
                break;
            case R.id.wx_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies getVx_number() to the clipboard as plain text. The "Label" text is a
                // description for the clip, not the copied content.
                cm.setPrimaryClip(ClipData.newPlainText("Label", bean.getVx_number()));
                Toast.makeText(this, "复制成功！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.delete:
                showPop("您是否要删除该客源?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the guest by id after confirmation. reload then calls getData,
                        // which on the guest tab reloads the guest list.
                        apiServer.delete_source(token, instance.getInt("uid"), bean.getId()).enqueue(reload);
                    }
                });
                break;
        }
    }

    @OnCheckedChanged({R.id.rb_sell, R.id.rb_rent, R.id.rb_shop, R.id.rb_guest})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking a button also calls this method. Ignoring that call means only the newly
        // checked button swaps the adapter and triggers one load.
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.rb_sell:
                type = 1;
                rv.setAdapter(sellAdapter);
                break;
            case R.id.rb_rent:
                type = 2;
                rv.setAdapter(rentAdapter);
                break;
            case R.id.rb_shop:
                type = 3;
                rv.setAdapter(shopAdapter);
                break;
            case R.id.rb_guest:
                type = 4;
                rv.setAdapter(guestAdapter);
                break;
        }
        // Bulk removal exists only for the house tabs, so its button is hidden on the guest tab.
        removeAll.setVisibility(type == 4 ? View.GONE : View.VISIBLE);
        getData();
    }

    @OnClick({R.id.shop_name, R.id.remove_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_name:
                final EditText edit = new EditText(this);
                // The dialog starts with the current name. On confirm the trimmed text goes to
                // saveName; cancel only closes the dialog.
                edit.setText(shopName.getText());
                new AlertDialog.Builder(this).setTitle("修改门店名称").setView(edit)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveName(edit.getText().toString().trim());
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.remove_all:
                showPop("您是否要下架全部房源?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int uid = instance.getInt("uid");
                        // Sends the current type with the request. On status 200, reload refreshes
                        // the visible list.
                        apiServer.save_cloud_houseall(token, uid, uid, type, 1).enqueue(reload);
                    }
                });
                break;
        }
    }

    private void saveName(String name) {
        // A blank or all-space name is rejected here, because the text was trimmed before this
        // call.
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入门店名称！", Toast.LENGTH_SHORT).show();
            return;
        }
        apiServer.save_cloud_store(token, instance.getInt("uid"), "" + instance.getInt("uid"), name).enqueue(new Callback<ShopBean>() {
            @Override
            public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
                if (response.body() == null) {
                    return;
                }
                // The server message is shown for any non-null body, whether the save succeeded or
                // not. On status 200 the name is read back from the server rather than set
                // locally, so the toolbar shows what was stored.
                Toast.makeText(MyShopActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                if (response.body().getStatus() == 200) {
                    getStore();
                }
            }

            @Override
            public void onFailure(Call<ShopBean> call, Throwable t) {
            }
        });
    }

    /**
     * Shared by single removal, bulk removal and guest deletion. It is set up with the field, so
     * it exists before any click can use it. On status 200 it calls getData, which reloads
     * whichever tab is selected when the answer arrives.
     */
    private Callback<ShopBean> reload = new Callback<ShopBean>() {
        @Override
        public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
            if (response.body() == null) {
                return;
            }
            Toast.makeText(MyShopActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
            if (response.body().getStatus() == 200) {
                getData();
            }
        }

        @Override
        public void onFailure(Call<ShopBean> call, Throwable t) {
        }
    };

    private void showPop(String msg, DialogInterface.OnClickListener ok) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage(msg)
                .setPositiveButton("确定", ok).setNegativeButton("取消", null).create();
        dialog.show();
        // getButton returns null until the dialog has been shown, so the colours can only be set
        // after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.login_num));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.grey));
    }
}

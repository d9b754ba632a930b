/*
 * Shows a pull-to-refresh, endlessly scrolling list of listings fetched from the agent API, and
 * lets the user claim ("grab") one by tapping it. onCreate builds a per-day MD5 token, wires the
 * views and starts the first page load. getData fills the shared all_list and advances page; the
 * adapter and getGrab both read that list by position. A tap goes straight to getGrab, or for
 * data_type above 6 through showCheck, which sets type first. A successful grab removes the row in
 * showGrabSuccess and offers to open the claimed item in WebActivity.
 */
package com.dt.cd.futurehouseapp.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.adapter.GrabAdapter;
import com.dt.cd.futurehouseapp.adapter.LoadMoreOnScrollListener;
import com.dt.cd.futurehouseapp.bean.GrabBean;
import com.dt.cd.futurehouseapp.bean.GrabList;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.GsonUtils;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GrabActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collap_layout)
    CollapsingToolbarLayout collapLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.swp)
    SwipeRefreshLayout swp;

    private GrabAdapter grabAdapter;
    /**
     * List handed to GrabAdapter and only changed in place (clear, addAll, remove), each time
     * followed by notifyDataSetChanged; it is never reassigned.
     */
    private List<GrabList.DataBean> all_list = new ArrayList<>();
    /**
     * Next page number to request. It starts at 1, rises after every list response with a body and
     * is reset by onRefresh. Example: the first load asks for page 1 and leaves 2, then a
     * load-more asks for page 2 and leaves 3.
     */
    private int page = 1;
    private SPUtils instance;
    private String token;
    /**
     * Customer type sent only by setRob2, for items whose data_type is above 6: 1 for the first
     * dialog choice, 2 for the second.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grab);
        ButterKnife.bind(this);
        instance = SPUtils.getInstance();
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d");
        String format = simpleDateFormat.format(date);
        // The token is the MD5 of the stored uid, account, today's date as "yyyy/M/d" (no zero
        // padding) and a fixed suffix. It is computed once here, so an activity left open past
        // midnight keeps the previous day's token.
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + format + "YOUR_TOKEN_SALT");
        swp.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        swp.setOnRefreshListener(this);
        // Shows the spinner before the first load; every getData callback path turns it off again.
        swp.setRefreshing(true);
        // Translucent bars let the header draw behind the status bar; the app bar is padded by the
        // status bar height further down to keep the toolbar clear of it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        grabAdapter = new GrabAdapter(this, all_list);
        // loadType 1 replaces the list. The adapter is attached after this call, but enqueue is
        // asynchronous, so the response arrives later.
        getData(1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setAdapter(grabAdapter);
        recyclerView.setLayoutManager(manager);
        // setOnScrollListener sets one listener, and the load-more listener below is added
        // alongside it, so both receive scroll events.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            @SuppressLint("RestrictedApi")
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means scrolling toward later rows, which hides the button; zero or
                // upward scrolling shows it.
                if (dy > 0) {
                    fab.setVisibility(View.GONE);
                } else {
                    fab.setVisibility(View.VISIBLE);
                }
            }
        });
        // currentPage is ignored; getData(2) appends whatever page the page field points to.
        recyclerView.addOnScrollListener(new LoadMoreOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                getData(2);
            }
        });
        grabAdapter.setmOnItemClickListener(new GrabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Items with data_type above 6 need a customer type chosen first; all others are
                // claimed at once.
                if (all_list.get(position).getData_type() > 6) {
                    showCheck(position);
                } else {
                    getGrab(position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        appBarLayout.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //当前位移/最大位移，就是趋近于1的倍数
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                int abs = Math.abs(i);
                // i is the app bar offset: 0 when fully expanded, down to minus totalScrollRange
                // when collapsed. Example with a range of 300 and i = -150: title and toolbar
                // alpha are (int)(0.5 * 255) = 127 and the image alpha is 0.5; fully collapsed
                // gives 255 and 0.
                if (abs <= totalScrollRange) {
                    // A float divisor avoids integer division, which would turn 150/300 into 0.
                    float range = totalScrollRange;
                    title.setVisibility(View.VISIBLE);
                    title.setTextColor(Color.argb((int) ((abs / range) * 255), 255, 255, 255));
                    toolbar.setBackgroundColor(Color.argb((int) ((abs / range) * 255), 28, 118, 254));
                    img.setAlpha((range - abs) / range);
                }
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Index of the checked dialog item.
     */
    private int defaultValue;

    private void showCheck(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
        builder.setTitle("请选择客源类型");
        final String[] arr = new String[]{"公客", "私客"};
        // Resetting both fields each time keeps type matching the preselected first item if the
        // user confirms without tapping a choice.
        defaultValue = 0;
        type = 1;
        builder.setSingleChoiceItems(arr, defaultValue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                defaultValue = which;
                // which is 0 or 1, so type becomes 1 or 2.
                type = 1 + which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the position captured at click time and whatever type the last choice set.
                getGrab(position);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(GrabActivity.this, "取消", Toast.LENGTH_SHORT).show();
            }
        });
        builder.show();
    }

    /**
     * Builds a Retrofit client on each call. Items with data_type above 6 use setRob2 with type;
     * all others use setRob without it. Both send the uid twice, then the item id and data_type.
     */
    private void getGrab(int position) {
        Log.e("=======", "" + all_list.get(position).getId() + type);
        if (all_list.get(position).getData_type() > 6) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://www.agent-api.example/agent/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ApiServer apiServer = retrofit.create(ApiServer.class);
            Call<GrabBean> call = apiServer.setRob2(token, instance.getInt("uid"), instance.getInt("uid"), all_list.get(position).getId(), all_list.get(position).getData_type(), type);
            call.enqueue(new Callback<GrabBean>() {
                @Override
                public void onResponse(Call<GrabBean> call, Response<GrabBean> response) {
                    // Retrofit gives a null body for non-2xx responses or empty content; both are
                    // shown as a failed grab.
                    if (response.body() == null) {
                        Toast.makeText(GrabActivity.this, "抢单失败！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only status 200 removes the row. The server's txt message is shown for every
                    // status that has a body.
                    if (response.body().getStatus() == 200) {
                        // data_type is read here, before showGrabSuccess removes the row at
                        // position.
                        showGrabSuccess(all_list.get(position).getData_type(), position);
                    }
                    Toast.makeText(GrabActivity.this, response.body().getTxt(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<GrabBean> call, Throwable t) {
                    Toast.makeText(GrabActivity.this, "抢单失败！", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://www.agent-api.example/agent/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            ApiServer apiServer = retrofit.create(ApiServer.class);
            Call<GrabBean> call = apiServer.setRob(token, instance.getInt("uid"), instance.getInt("uid"), all_list.get(position).getId(), all_list.get(position).getData_type());
            call.enqueue(new Callback<GrabBean>() {
                @Override
                public void onResponse(Call<GrabBean> call, Response<GrabBean> response) {
                    if (response.body() == null) {
                        Toast.makeText(GrabActivity.this, "抢单失败！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (response.body().getStatus() == 200) {
                        showGrabSuccess(all_list.get(position).getData_type(), position);
                    }
                    Toast.makeText(GrabActivity.this, response.body().getTxt(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<GrabBean> call, Throwable t) {
                    Toast.makeText(GrabActivity.this, "抢单失败！", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Requests the current page with a page size of 10. loadType 2 appends the results; any other
     * value clears the list first. Both branches advance page.
     */
    private void getData(int loadType) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://www.agent-api.example/agent/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        Call<GrabList> call = apiServer.robList(token, instance.getInt("uid"), instance.getInt("uid"), page, 10);
        call.enqueue(new Callback<GrabList>() {
            @Override
            public void onResponse(Call<GrabList> call, Response<GrabList> response) {
                Log.e("=======", GsonUtils.GsonString(response.body()));
                // The spinner is stopped before the null check, so it also stops when the body is
                // missing.
                swp.setRefreshing(false);
                if (response.body() == null) {
                    return;
                }
                if (loadType == 2) {
                    all_list.addAll(response.body().getData());
                    grabAdapter.notifyDataSetChanged();
                    page++;
                } else {
                    all_list.clear();
                    all_list.addAll(response.body().getData());
                    grabAdapter.notifyDataSetChanged();
                    page++;
                }
            }

            @Override
            public void onFailure(Call<GrabList> call, Throwable t) {
                swp.setRefreshing(false);
            }
        });
    }

    /**
     * Removes the claimed row, then shows a dialog. "继续抢" only closes it. "去查看" opens WebActivity
     * on the customer list page when dataType is above 6, or on the new-house page otherwise, with
     * the stored "info" string appended as userInfo.
     */
    private void showGrabSuccess(int dataType, int position) {
        all_list.remove(position);
        grabAdapter.notifyDataSetChanged();
        AlertDialog.Builder builder1 = new AlertDialog.Builder(GrabActivity.this, R.style.AlertDialog);
        if (dataType > 6) {
            builder1.setTitle("抢单成功！！").setMessage("请到【我的客源】中查看。")
                    .setPositiveButton("继续抢", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton("去查看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(GrabActivity.this, WebActivity.class);
                    intent.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/sourceList?userInfo=" + instance.getString("info"));
                    startActivity(intent);
                }
            });
        } else {
            builder1.setTitle("抢单成功！！").setMessage("请到【我的房源】中查看。")
                    .setPositiveButton("继续抢", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setNegativeButton("去查看", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(GrabActivity.this, WebActivity.class);
                    intent.putExtra("url", "http://www.agent-api.example/agentApp/index.html#/newhouse?userInfo=" + instance.getString("info"));
                    startActivity(intent);
                }
            });
        }
        AlertDialog b = builder1.create();
        b.show();
        // AlertDialog creates its buttons only once shown, so they are recoloured after show().
        b.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.login_num));
        b.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.grey));
    }

    @Override
    public void onRefresh() {
        // Empties the list at once so old rows vanish while reloading; getData(1) clears it again
        // when the response arrives.
        page = 1;
        all_list.clear();
        grabAdapter.notifyDataSetChanged();
        getData(1);
    }
}

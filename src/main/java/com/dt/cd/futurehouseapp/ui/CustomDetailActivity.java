/*
 * Shows one customer record passed in the launching intent and lists that customer's records from
 * the server. From this screen the user can dial the customer, copy the vx number, open a web form
 * or delete the record. onCreate binds views, builds a daily request token from the stored uid and
 * account, and then calls init before getData. init reads the guest and creates the adapter that
 * getData's callback fills. The token, the preferences instance and the guest are shared by the
 * record fetch, the click handler and the delete dialog.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.adapter.CuDetailAdapter;
import com.dt.cd.futurehouseapp.base.BaseActivity;
import com.dt.cd.futurehouseapp.bean.CuRecord;
import com.dt.cd.futurehouseapp.bean.CustomBean;
import com.dt.cd.futurehouseapp.bean.ShopBean;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.GsonUtils;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.StatusBarUtil;
import com.dt.cd.futurehouseapp.utils.Utils;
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

public class CustomDetailActivity extends BaseActivity {


    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.cu_toolbar)
    Toolbar cuToolbar;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.wx)
    TextView wx;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.num_code)
    TextView numCode;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Customer shown on screen. It is set only in init, from the "data" intent extra, and is then
     * read by getData, onViewClicked and the delete request.
     */
    private CustomBean.DataBean guest;
    /**
     * This same list instance is handed to the adapter in init. getData appends to it in place and
     * calls notifyDataSetChanged rather than replacing the list.
     */
    private List<CuRecord.DataBean> list_record = new ArrayList<>();
    private CuDetailAdapter adapter;
    @BindView(R.id.call)
    TextView call;
    @BindView(R.id.wx_copy)
    TextView wxCopy;
    @BindView(R.id.delete)
    TextView delete;
    private SPUtils instance;
    /**
     * Computed once in onCreate and reused by both the record fetch and the delete call.
     */
    private String token;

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
        setContentView(R.layout.activity_custom_detail);
        // Must follow setContentView so the ids resolve in the inflated layout. This call assigns
        // every bound field and wires the four views to onViewClicked.
        ButterKnife.bind(this);
        instance = SPUtils.getInstance();
        Date date = new Date(System.currentTimeMillis());
        // The pattern has no zero padding on month or day. Because the date is part of the token
        // input, the token changes with each calendar day.
        SimpleDateFormat forma = new SimpleDateFormat("yyyy/M/d");
        String format = forma.format(date);
        // MD5 of uid, account, today's date string and a fixed suffix, joined with no separators.
        // For uid 7 and account "abc", the hashed text starts with "7abc", followed by the date
        // and the suffix.
        token = Utils.md5(instance.getInt("uid")  + instance.getString("account") + format + "TOKEN_SALT");
        cuToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置高度
        cuToolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // init has to run before getData, because getData reads guest.getId() and its callback
        // uses the adapter that init creates.
        init();
        getData();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    private void getData() {
        String basUrl="http://agent.example/agent/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(basUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiServer apiServer = retrofit.create(ApiServer.class);
        // Fetches this guest's records once, with the fixed arguments 1 and 20. Nothing in this
        // class requests more afterwards.
        apiServer.get_guest_record(token, instance.getInt("uid"), guest.getId(), 1, 20).enqueue(new Callback<CuRecord>() {
            @Override
            public void onResponse(Call<CuRecord> call, Response<CuRecord> response) {
                // Rows are added only when the body, serialized back to JSON, is longer than 30
                // characters. A shorter body leaves the list and the adapter untouched.
                if (GsonUtils.GsonString(response.body()).length()>30){
                    list_record.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<CuRecord> call, Throwable t) {
                Toast.makeText(CustomDetailActivity.this, "加载失败！", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void init() {
        // The extra is required: guest is dereferenced right away, and getImage, getTel and
        // getSource_code are each assumed non-null.
        guest = (CustomBean.DataBean) getIntent().getSerializableExtra("data");
        // An empty image string skips loading, so headImg keeps its layout default. A failed load
        // falls back to the same drawable as the placeholder.
        if (guest.getImage().length()>0){
            Picasso.with(this).load(guest.getImage())
                    .placeholder(R.drawable.boy).error(R.drawable.boy).into(headImg);
        }
        name.setText(guest.getVx_number());
        // Only the value 1 shows the authorized label; any other value shows the unauthorized one.
        if (guest.getVx_authority()==1){
            wx.setText("微信已授权");
        }else {
            wx.setText("微信未授权");
        }
        time.setText("微信号:"+guest.getVx_number());

        // Only an 11-character number is split 3-4-4, so 13812345678 becomes 138-1234-5678. Any
        // other length leaves the phone text as in the layout and hides the call button.
        if (guest.getTel().length()==11){
            String substring = guest.getTel().substring(0, 3);
            String substring1 = guest.getTel().substring(3, 7);
            String substring2 = guest.getTel().substring(7, guest.getTel().length());
            phone.setText(substring+"-"+substring1+"-"+substring2);
        }else {
            call.setVisibility(View.GONE);
        }
        // A non-empty source code is shown as text and img is hidden. As a result, the img click
        // that opens the web form is reachable only when the source code is empty.
        if (guest.getSource_code().length()>0){
            numCode.setText(guest.getSource_code());
            numCode.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
        }else {
            numCode.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CuDetailAdapter(R.layout.record_item1, list_record,this);
        rv.setAdapter(adapter);

    }
    /**
     * One handler for the four clickable views, dispatched by view id.
     */
    @OnClick({R.id.call, R.id.img, R.id.wx_copy, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call:
                // ACTION_DIAL opens the dialer with the raw tel string already filled in; it does
                // not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + guest.getTel());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.img:
                // Types 1 and 2 each open their own page, and every other type value opens the
                // third. All three URLs carry the stored info string, the guest id and the tel as
                // query parameters.
                if (guest.getType()==1){
                    Intent intent1 = new Intent(this, WebActivity.class);
                    intent1.putExtra("url","http://agent.example/agentApp/index.html#/addSecondSourceOne?userInfo="+instance.getString("info")
                    +"&id="+guest.getId()+"&tel="+guest.getTel());
                    startActivity(intent1);
                }else if (guest.getType()==2){
                    Intent intent1 = new Intent(this, WebActivity.class);
                    intent1.putExtra("url","http://agent.example/agentApp/index.html#/addRentSourceOne?userInfo="+instance.getString("info")
                            +"&id="+guest.getId()+"&tel="+guest.getTel());
                    startActivity(intent1);
                }else {
                    Intent intent1 = new Intent(this, WebActivity.class);
                    intent1.putExtra("url","http://agent.example/agentApp/index.html#/addShopSourseOne?userInfo="+instance.getString("info")
                            +"&id="+guest.getId()+"&tel="+guest.getTel());
                    startActivity(intent1);
                }

                break;
            case R.id.wx_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label",  guest.getVx_number());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(this, "复制成功！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.delete:
                // Deletion is not sent from here; it only happens after the user confirms in
                // showPop.
                showPop(guest.getId());
                break;
        }
    }
    /**
     * Asks for confirmation, and on the positive button sends delete_source with the shared token
     * and uid for the given id. Status 200 closes this screen, any other status just shows the
     * server message, and a null body does nothing.
     */
    private void showPop(final int id) {

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您是否要删除该客源?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String basUrl = "http://agent.example/agent/";
                // A new Retrofit client with the same base URL and Gson converter as in getData is
                // built on each confirmation.
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(basUrl)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                ApiServer apiServer = retrofit.create(ApiServer.class);
                apiServer.delete_source(token, instance.getInt("uid"), id).enqueue(new Callback<ShopBean>() {
                    @Override
                    public void onResponse(Call<ShopBean> call, Response<ShopBean> response) {
                        ShopBean bean = response.body();
                        if (bean == null) {
                            return;
                        }
                        Toast.makeText(CustomDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                        if (bean.getStatus() == 200) {
                            finish();
                        }
                    }
                    @Override
                    public void onFailure(Call<ShopBean> call, Throwable t) {
                        Toast.makeText(CustomDetailActivity.this, "删除失败！", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Left empty because AlertDialog dismisses itself when either button is pressed.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog=builder.create();
        // The dialog's buttons exist only once it has been shown, so getButton must come after
        // show().
        dialog.show();
        //设置按钮颜色
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button button1 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        button.setTextColor(getResources().getColor(R.color.login_num));
        button1.setTextColor(getResources().getColor(R.color.grey));
    }
}

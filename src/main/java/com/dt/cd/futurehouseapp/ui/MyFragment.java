/*
 * Runs the profile screen: initView masks the stored account for display, builds the day's request
 * token, loads the avatar and asks for call permission. onResume refreshes the avatar and the
 * cache-size label. A single click handler opens web pages with the stored user info appended,
 * starts other screens, or confirms clearing the cache. The scan path checks call and camera
 * permissions, starts the QR scanner, and parses its result as a HidePhone. If the scanned user id
 * matches the stored uid, getHidePhone asks the server for a virtual number and opens the dialer.
 * That request uses the token and the SPUtils instance set in initView, so initView must run
 * first.
 */
package com.dt.cd.futurehouseapp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseFragment;
import com.dt.cd.futurehouseapp.bean.CallBackBean;
import com.dt.cd.futurehouseapp.bean.HidePhone;
import com.dt.cd.futurehouseapp.bean.UserInfo;
import com.dt.cd.futurehouseapp.http.ApiServer;
import com.dt.cd.futurehouseapp.utils.CacheUtils;
import com.dt.cd.futurehouseapp.utils.GsonUtils;
import com.dt.cd.futurehouseapp.utils.SPUtils;
import com.dt.cd.futurehouseapp.utils.Utils;
import com.squareup.picasso.Picasso;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.ll_guest)
    LinearLayout llGuest;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.ll_apply)
    LinearLayout llApply;
    @BindView(R.id.ll_ques)
    LinearLayout llQues;
    @BindView(R.id.rl_clean)
    RelativeLayout rlClean;
    /**
     * Assigned in initView; onResume, onActivityResult and getHidePhone read it and depend on
     * initView having run.
     */
    private SPUtils instance;
    /**
     * Computed once in initView from that day's date, and sent with the privacy-phone request.
     */
    private String token;
    /**
     * Must match the request code checked in onActivityResult to pick out scanner results.
     */
    private int REQUEST_CODE_SCAN=233;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    /**
     * Set to true only in onPermissionsGranted, for request 300.
     */
    private boolean isPhone=false;

    /**
     * Stores the given string in the fragment's arguments under the key "main".
     */
    public static MyFragment newInstance(String main) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putSerializable("main", main);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        instance = SPUtils.getInstance();
        String account = instance.getString("account");

        // Keeps the first three and everything from index 7 on, so "13812345678" shows as
        // "138****5678"; the account needs at least 7 characters.
        phone.setText(account.substring(0,3)+"****"+account.substring(7,account.length()));
        // The pattern has no zero padding for month or day, and the string it formats goes into
        // the token hash.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d");
        Date date = new Date(System.currentTimeMillis());
        String da = format.format(date);
        // The int uid is turned into decimal text and joined with the account, the date string and
        // a fixed suffix before hashing; with uid 42, the input starts with "42" followed by the
        // account.
        token = Utils.md5(instance.getInt("uid") + instance.getString("account") + da + "TOKEN_SALT_PLACEHOLDER");
        String head1 = instance.getString("head");
        // The avatar is loaded only when a head URL is stored; the boy drawable serves as both
        // placeholder and error image.
        if (!head1.isEmpty())Picasso.with(getActivity()).load(head1).placeholder(R.drawable.boy).error(R.drawable.boy).into(head);

        // Request code 300 ties this request to the isPhone flag in onPermissionsGranted.
        EasyPermissions.requestPermissions(this,"通话权限",300, Manifest.permission.CALL_PHONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        String head1 = instance.getString("head");
        // Repeated here so that an avatar changed on another screen appears on return.
        if (!head1.isEmpty())Picasso.with(getActivity()).load(head1).placeholder(R.drawable.boy).error(R.drawable.boy).into(head);
        try {
            // Computing the cache size can throw; the exception is printed and the label keeps its
            // previous text.
            tvCache.setText(CacheUtils.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.edit, R.id.img_scan, R.id.ll_house, R.id.ll_focus, R.id.ll_apply,R.id.ll_guest,
            R.id.ll_order,R.id.ll_ques,R.id.ll_shop,R.id.rl_clean})
    public void onViewClicked(View view) {
        // This local shadows the field, but both come from SPUtils.getInstance().
        SPUtils instance = SPUtils.getInstance();
        switch (view.getId()) {
            case R.id.img_scan:

                    // If CALL_PHONE is missing, checkReadPermission starts a request and returns
                    // false, so the toast shows and scanning needs another tap after permission is
                    // granted.
                    if (checkReadPermission(Manifest.permission.CALL_PHONE, 100)){

                        EasyPermissions.requestPermissions(this, "相机权限", 100, Manifest.permission.CAMERA);
                        // If the camera is still not granted after the request is issued, the
                        // click ends; the user must tap again once it is allowed.
                        if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) break;
                        Intent intent = new Intent(getActivity(), CaptureActivity.class);

                        ZxingConfig config = new ZxingConfig();
                        config.setShowbottomLayout(true);
                        config.setPlayBeep(true);
                        config.setShake(true);
                        config.setShowAlbum(true);
                        config.setShowFlashLight(true);
                        // The scanner reads its options from the "zxingConfig" extra.
                        intent.putExtra("zxingConfig", config);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    }else Toast.makeText(getActivity(),"没有给通话权限,无法进行扫码拨号！",Toast.LENGTH_SHORT).show();


                break;
            case R.id.ll_house:
                Intent intent1 = new Intent(getActivity(), WebActivity.class);
                // Each web entry appends the stored "info" string, as it is, after userInfo= in
                // the page fragment.
                intent1.putExtra("url", "http://www.agent-portal.example/agentApp/index.html#/newhouse?userInfo=" + instance.getString("info"));
                startActivity(intent1);
                break;
            case R.id.ll_focus:
                Intent intent2 = new Intent(getActivity(), WebActivity.class);
                intent2.putExtra("url", "http://www.agent-portal.example/agentApp/index.html#/houseattenion?userInfo=" + instance.getString("info"));
                startActivity(intent2);
                break;
            case R.id.ll_apply:
                Intent intent3 = new Intent(getActivity(), WebActivity.class);
                intent3.putExtra("url", "http://www.agent-portal.example/agentApp/index.html#/myapplicationLook?userInfo=" + instance.getString("info"));
                startActivity(intent3);
                break;
            case R.id.edit:
                startActivity(new Intent(getActivity(), MyActivity.class));
                break;
            case R.id.ll_guest:
                Intent intent4 = new Intent(getActivity(), WebActivity.class);
                intent4.putExtra("url", "http://www.agent-portal.example/agentApp/index.html#/sourceList?userInfo=" + instance.getString("info"));
                startActivity(intent4);
                break;
            case R.id.ll_shop:
                startActivity(new Intent(getActivity(),MyShopActivity.class));
                break;
            case R.id.ll_order:
                Intent intent5 = new Intent(getActivity(), WebActivity.class);
                intent5.putExtra("url", "http://www.agent-portal.example/agentApp/index.html#/MyReservation?userInfo=" + instance.getString("info"));
                startActivity(intent5);
                break;
            case R.id.ll_ques:
                startActivity(new Intent(getActivity(),IdeaApplyActivity.class));
                break;
            case R.id.rl_clean:
                // Clearing the cache always goes through the confirmation dialog.
                showDialog();
                break;
        }
    }

    private void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("您是否要清除缓存?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Empties the label after clearing; onResume recomputes the size the next time the
                // fragment resumes.
                CacheUtils.clearAllCache(getActivity());
                tvCache.setText("");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The dialog's buttons can only be looked up after show(); before that getButton returns
        // null.
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btnPositive.setTextColor(getResources().getColor(R.color.login_num));
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        btnNegative.setTextColor(getResources().getColor(R.color.grey));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
// Only scanner results with RESULT_OK and non-null data are handled; all other results are
// ignored.
if (requestCode==REQUEST_CODE_SCAN){
    if (resultCode==Activity.RESULT_OK){
        if (data==null)return;
        String string = data.getStringExtra("codedContent");
        try {
            // Any exception, whether from parsing or from reading fields of the parsed object,
            // falls through to the unreadable-code toast.
            HidePhone hidePhone= GsonUtils.GsonToBean(string, HidePhone.class);
            // The user id in the QR payload must equal the logged-in uid before a number is
            // requested.
            if (hidePhone.getUser_id()==instance.getInt("uid")){

                getHidePhone(hidePhone);
            }else Toast.makeText(getActivity(),"登录用户和pc端不匹配，无法拨打电话！",Toast.LENGTH_SHORT).show();

        } catch (Exception e) {

            Toast.makeText(getActivity(),"无法识别该二维码！",Toast.LENGTH_SHORT).show();
            return;
        }


    }
}
    }

    private void getHidePhone(HidePhone hidePhone) {
        UserInfo info = new UserInfo();
        info.setCom_id(hidePhone.getCom_id());
        info.setRole(instance.getInt("rid"));
        info.setUser_id(hidePhone.getUser_id());
        // A new Retrofit client with a Gson converter is built on each scan.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://www.agent-portal.example/agent/").addConverterFactory(GsonConverterFactory.create()).build();
        ApiServer server = retrofit.create(ApiServer.class);
        // The body map carries com_id and user_id from the scan, and a role read from the stored
        // key "rd".
        Map<String,Integer> map=new HashMap<>();
        map.put("com_id",hidePhone.getCom_id());
        map.put("user_id",hidePhone.getUser_id());
        map.put("role",instance.getInt("rd"));
        // Sends the token and uid from initView, plus the resource fields taken from the scanned
        // payload.
        Call<CallBackBean> myphoneCall = server.get_privacy_phone(token, instance.getInt("uid"), hidePhone.getResource(),hidePhone.getResource_pk(),map);
        myphoneCall.enqueue(new Callback<CallBackBean>() {

            @Override
            public void onResponse(Call<CallBackBean> call, Response<CallBackBean> response) {
                // If the fragment has been detached by the time the reply arrives, it returns
                // without touching the UI, since startActivity and Toast need the activity.
                if (getActivity() == null) return;
                // 非成功响应时 body 为空
                if (response.body() == null) return;

                // The code is compared as the string "200"; only then is the dialer opened,
                // pre-filled with the returned virtual number.
                if (response.body().getCode().equals("200")){

                    Intent intent2 = new Intent(Intent.ACTION_DIAL);
                    intent2.setData(Uri.parse("tel:" + response.body().getData().getDst_virtual_num()));
                    startActivity(intent2);
                }
                // The server's message is shown for success and for other codes alike.
                Toast.makeText(getActivity(),response.body().getMsg(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<CallBackBean> call, Throwable t) {
            }
        });
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request 300, the call-permission request from initView, sets the flag.
        if (requestCode==300){
            isPhone=true;
        }
    }
    //检查是否已授予指定权限，未授予时发起请求
    public boolean checkReadPermission(String permissions, int requestCode) {
        // When the permission is missing, the request goes through ActivityCompat on the activity,
        // so the answer reaches the activity rather than this fragment's EasyPermissions
        // callbacks.
        if (ContextCompat.checkSelfPermission(getActivity(), permissions) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permissions}, requestCode);
            return false;
        }
        return true;
    }

}

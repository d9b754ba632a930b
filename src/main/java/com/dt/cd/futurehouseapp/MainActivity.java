/*
 * Runs the app's main screen: four tab fragments in a view pager, switched by bottom radio
 * buttons, plus a floating image that opens a MoreWindow. On creation it binds views, builds the
 * fragments, starts an update check, shows a toast when the launching intent's "tag" extra is
 * negative, and requests two audio permissions. When an update is found, a full-screen popup shows
 * the release notes. Its button starts the download, progress callbacks fill the popup's progress
 * bar, and a successful download dismisses the popup and installs the APK. The popup, its progress
 * bar and isUpdate are shared between showPop and the download callbacks, so showPop has to run
 * before any download callback touches them.
 */
package com.dt.cd.futurehouseapp;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.adapter.MyFragmentAdapter;
import com.dt.cd.futurehouseapp.base.BaseActivity;
import com.dt.cd.futurehouseapp.ui.AgentFragment;
import com.dt.cd.futurehouseapp.ui.MainFragment;
import com.dt.cd.futurehouseapp.ui.MsgFragment;
import com.dt.cd.futurehouseapp.ui.MyFragment;
import com.dt.cd.futurehouseapp.utils.StatusBarUtil;
import com.dt.cd.futurehouseapp.view.MoreWindow;
import com.dt.cd.futurehouseapp.view.MyViewPager;
import com.dt.cd.futurehouseapp.view.NumberProgressBar;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.vp)
    MyViewPager vp;
    @BindView(R.id.rb_main)
    RadioButton rbMain;
    @BindView(R.id.rb_msg)
    RadioButton rbMsg;
    @BindView(R.id.rb_agent)
    RadioButton rbAgent;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    private MyFragmentAdapter adapter;
    /**
     * The order of the fragments added here fixes the page indices 0 to 3 that the radio button
     * handler passes to setCurrentItem.
     */
    private List<Fragment> list = new ArrayList<>();
    @BindView(R.id.img)
    public ImageView img;

    private MoreWindow mMoreWindow;
    //是否更新
    private boolean isUpdate = true;
    /**
     * Assigned only in showPop; onProgressUpdate writes to it.
     */
    private NumberProgressBar progressBar;
    private boolean isPhone = false;
    /**
     * A new popup is built on every showPop call, and downloadSuccessful dismisses whichever one
     * was built last.
     */
    private PopupWindow popupWindow;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getFragmentContentId() {
        return 0;
    }


    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // Binding has to follow setContentView so the views exist; it fills vp, img and the radio
        // fields used below and wires their listeners.
        ButterKnife.bind(this);
        list.add(MainFragment.newInstance("首页"));
        list.add(MsgFragment.newInstance("消息"));
        list.add(AgentFragment.newInstance("经纪人"));
        list.add(MyFragment.newInstance("我的"));
        adapter = new MyFragmentAdapter(getSupportFragmentManager(), list);
        // A limit of 3 with four pages keeps every fragment alive, so switching tabs never
        // recreates one.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(adapter);

        // Only registers listeners; the popup appears later, from onUpdateAvailable.
        checkUpdate();
        // The extra defaults to 0 when absent, so only an explicitly negative value shows the chat
        // connection failure toast.
        int tag = getIntent().getIntExtra("tag", 0);
        if (tag < 0) {
            Toast.makeText(this, "聊天系统连接失败！", Toast.LENGTH_SHORT).show();
        }

        // Each permission is requested separately with its own request code (100, then 200);
        // onPermissionsGranted only logs the code it receives.
        EasyPermissions.requestPermissions(this, "语音权限", 100, android.Manifest.permission.RECORD_AUDIO);
        EasyPermissions.requestPermissions(this, "语音权限", 200, android.Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    @OnClick(R.id.img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                // The window is created and initialised once, on the first click, and reused on
                // later clicks.
                if (mMoreWindow == null) {

                    mMoreWindow = new MoreWindow(this);
                    mMoreWindow.init();
                }
                mMoreWindow.showMoreWindow(view, 0);
                break;
        }
    }

    /**
     * The handler fires for the button being unchecked as well as the one being checked; the
     * isChecked tests make only the newly checked tab act.
     */
    @OnCheckedChanged({R.id.rb_main, R.id.rb_msg, R.id.rb_agent, R.id.rb_my})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_main:
                if (isChecked) {
                    vp.setCurrentItem(0);
                    img.setVisibility(View.VISIBLE);
                    // Only the home tab uses a translucent status bar; the other three tabs switch
                    // to a white status bar mode.
                    StatusBarUtil.setTranslucentStatus(this);
                }
                break;
            case R.id.rb_msg:
                if (isChecked) {
                    vp.setCurrentItem(1);
                    img.setVisibility(View.VISIBLE);
                    StatusBarUtil.setStatusBarMode(this, true, R.color.white);
                }
                break;
            case R.id.rb_agent:
                if (isChecked) {
                    vp.setCurrentItem(2);
                    img.setVisibility(View.VISIBLE);
                    StatusBarUtil.setStatusBarMode(this, true, R.color.white);
                }
                break;
            case R.id.rb_my:
                if (isChecked) {
                    vp.setCurrentItem(3);
                    img.setVisibility(View.VISIBLE);
                    StatusBarUtil.setStatusBarMode(this, true, R.color.white);
                }
                break;
        }
    }

    private void checkUpdate() {
        // Forced update with no retry means the user is always prompted and cannot re-trigger a
        // failed check from the prompt.
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制提示更新
                .setUserCanRetry(false)
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        Log.e("======", "there is no new version");
                        //没有更新是回调此方法
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {
                        //打印更新的版本信息
                        Log.e("=======", "there is new version can update"
                                + "new versionCode is " + appBean.getVersionCode());
                        // Hands the update data to the popup, which keeps the download URL for its
                        // button.
                        showPop(appBean);
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        Log.e("=======", "check update failed ", e);
                    }
                })
                //自己实现下载进度和状态的 UI 的回调
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        //下载失败
                        Log.e("=======", "download apk failed");
                    }

                    @Override
                    public void downloadSuccessful(Uri uri) {
                        // Dismissing fires the popup's dismiss listener, and with isUpdate still
                        // true that finishes this activity just before the install starts.
                        popupWindow.dismiss();
                        PgyUpdateManager.installApk(uri);
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                        progressBar.setVisibility(View.VISIBLE);
                        for (Integer i : integers) {
                            progressBar.setProgress(i);
                        }
                    }
                })
                .register();
    }

    /**
     * Builds and shows a full-screen, focusable popup listing the release notes, and stores it and
     * its progress bar in fields for the download callbacks.
     */
    private void showPop(final AppBean appBean) {
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.update_pop_bg, null);
        TextView tv = view.findViewById(R.id.tv_btn);
        TextView msg = view.findViewById(R.id.msg);
        msg.setText(appBean.getReleaseNote());

        progressBar = view.findViewById(R.id.progressBar);

        // Each tap calls downLoadApk again with the same URL; nothing here disables the button
        // once a download has begun.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用downLoadApk 进行下载apk
                PgyUpdateManager.downLoadApk(appBean.getDownloadURL());
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // isUpdate is never set to false in this class, so any dismissal, whether from the
                // back key or from a successful download, closes the main screen.
                if (isUpdate) {
                    MainActivity.this.finish() ;
                }
            }
        });
        // Focusable, so the popup takes key events and the back key dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        //在指定位置弹出
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_main, null), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only logs the granted request code; granting triggers nothing else.
        Log.e("=========", requestCode + "act");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }


}

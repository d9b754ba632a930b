/*
 * Message tab fragment. It shows the text passed to newInstance in its toolbar and answers taps on
 * the system, announcement and activity rows with a toast saying that kind is empty. The toolbar
 * is padded by the status bar height.
 */
package com.dt.cd.futurehouseapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseFragment;
import com.dt.cd.futurehouseapp.utils.Utils;

/**
 * 消息页：系统消息、公告、活动
 */
public class MsgFragment extends BaseFragment {

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.login_toolbar)
    Toolbar loginToolbar;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.msg1)
    TextView msg1;
    @BindView(R.id.rl_sys)
    RelativeLayout rlSys;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.msg2)
    TextView msg2;
    @BindView(R.id.rl_an)
    RelativeLayout rlAn;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.msg3)
    ImageView msg3;
    @BindView(R.id.rl_ac)
    RelativeLayout rlAc;

    /**
     * The text is stored with putSerializable under "main", since String is Serializable. initView
     * casts it back, so the fragment has to be created here to have arguments.
     */
    public static MsgFragment newInstance(String main) {
        MsgFragment fragment = new MsgFragment();
        Bundle args = new Bundle();
        args.putSerializable("main", main);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_msg;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loginToolbar.setPadding(0, Utils.getStatusBarHeight(getActivity()), 0, 0);
        // getArguments() is null for a fragment built without newInstance, and this line would
        // then throw.
        phone.setText((String) getArguments().getSerializable("main"));
    }

    // 服务端没有消息接口，各类消息暂时为空
    @OnClick({R.id.rl_sys, R.id.rl_an, R.id.rl_ac})
    public void onViewClicked(View view) {
        // Each row shows its own fixed toast; no row opens another screen.
        switch (view.getId()) {
            case R.id.rl_sys:
                Toast.makeText(getActivity(), "暂无系统消息", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_an:
                Toast.makeText(getActivity(), "暂无公告", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_ac:
                Toast.makeText(getActivity(), "暂无活动", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

/*
 * Shows a colleague's name, position, shop and phone, taken from the "name", "pos", "shop" and
 * "phone" intent extras. The call button opens the dialer with the shown number, and the toolbar's
 * back arrow finishes the screen.
 */
package com.dt.cd.futurehouseapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.base.BaseActivity;
import com.dt.cd.futurehouseapp.utils.Utils;

/**
 * 经纪人详情
 */
public class AgentDetailActivity extends BaseActivity {

    @BindView(R.id.agent_toolbar)
    Toolbar agentToolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pos)
    TextView pos;
    @BindView(R.id.shop)
    TextView shop;
    @BindView(R.id.phone_num)
    TextView phoneNum;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_agent_detail;
    }

    @Override
    protected int getFragmentContentId() {
        // This screen hosts no fragments; addFragment would replace into id 0, so it is not used
        // here.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // The top padding equal to the status bar height keeps the toolbar content below the
        // status bar.
        agentToolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        agentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        name.setText(intent.getStringExtra("name"));
        pos.setText(intent.getStringExtra("pos"));
        shop.setText(intent.getStringExtra("shop"));
        // A missing extra gives null, and setText(null) shows an empty field.
        phoneNum.setText(intent.getStringExtra("phone"));
    }

    @OnClick(R.id.call)
    public void onViewClicked(View view) {
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed. The number is read from the TextView, so it is exactly what is shown.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum.getText().toString()));
        startActivity(intent);
    }
}

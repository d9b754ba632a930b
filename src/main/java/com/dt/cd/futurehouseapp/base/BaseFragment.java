/*
 * Base fragment that inflates the layout from getLayoutId, binds annotated fields with ButterKnife
 * and then calls initView. The binding made in onCreateView is released in onDestroyView. Fragment
 * navigation and permission results go through the host activity, which has to be a BaseActivity.
 */
package com.dt.cd.futurehouseapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * Called once the views are bound.
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before initView, so subclasses can use their bound fields inside it.
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder was set in onCreateView, which runs before this, so it is not null here.
        unbinder.unbind();
    }

    /**
     * Casts the host to BaseActivity; a host of any other type throws ClassCastException.
     */
    protected void addFragment(BaseFragment fragment) {
        ((BaseActivity) getActivity()).addFragment(fragment);
    }

    protected void removeFragment() {
        ((BaseActivity) getActivity()).removeFragment();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions so it can report grants and denials to this
        // fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}

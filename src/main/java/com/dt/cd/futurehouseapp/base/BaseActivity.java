package com.dt.cd.futurehouseapp.base;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses set their own content view and bind their own views after super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getContentViewId();

    protected abstract int getFragmentContentId();

    protected void initData() {
    }

    /**
     * Shows the fragment in the getFragmentContentId container. Every fragment after the first
     * goes on the back stack, so removeFragment and the back key return to the one before.
     */
    protected void addFragment(BaseFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction()
                .replace(getFragmentContentId(), fragment, fragment.getClass().getSimpleName());
        if (manager.findFragmentById(getFragmentContentId()) != null) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commit();
    }

    protected void removeFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}

package com.pgyersdk.update;

// Stand-in for Pgyer's update-check listener (no registry serves it).

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {

    void onNoUpdateAvailable();

    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);
}

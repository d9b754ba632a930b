package com.pgyersdk.update;

// Stand-in for Pgyer's download listener (no registry serves it).

import android.net.Uri;

public interface DownloadFileListener {

    void downloadFailed();

    void downloadSuccessful(Uri uri);

    void onProgressUpdate(Integer... integers);
}

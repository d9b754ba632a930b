/*
 * Checks for the newest build on a background thread and posts the result to the main looper.
 * register must run before downLoadApk, because it stores the download listener in the static
 * field that downLoadApk reads, and a later register replaces it. downLoadApk writes the cache
 * file update.apk and posts a progress percent only when the whole number changes, which stays 0
 * when the length is unknown. On an IOException it deletes the partial file. installApk hands the
 * file Uri to the system package installer as a new task.
 */
package com.pgyersdk.update;

// Stand-in for Pgyer's update SDK (no registry serves it): asks the update server stand-in for the
// newest build, downloads it and hands it to the system installer. Callbacks run on the main thread.

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;

public class PgyUpdateManager {

    private static final String NEWEST_URL = "http://update.app-host.example/update/newest";
    private static final String APK_NAME = "update.apk";
    private static DownloadFileListener downloadFileListener;

    public static class Builder {

        private UpdateManagerListener updateManagerListener;
        private DownloadFileListener downloadFileListener;

        // Forcing and retrying only concern the SDK's own dialogs; the app draws its own. Each
        // download overwrites the last, so there is no older apk to delete.
        public Builder setForced(boolean forced) {
            return this;
        }

        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener updateManagerListener) {
            this.updateManagerListener = updateManagerListener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener downloadFileListener) {
            this.downloadFileListener = downloadFileListener;
            return this;
        }

        public void register() {
            final Context context = applicationContext();
            final UpdateManagerListener listener = updateManagerListener;
            final Handler handler = new Handler(Looper.getMainLooper());
            PgyUpdateManager.downloadFileListener = downloadFileListener;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final AppBean appBean = newest();
                        final boolean newer = appBean.getVersionCode() > context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0).versionCode;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (newer) {
                                    listener.onUpdateAvailable(appBean);
                                } else {
                                    listener.onNoUpdateAvailable();
                                }
                            }
                        });
                    } catch (final Exception e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.checkUpdateFailed(e);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    public static void downLoadApk(final String url) {
        final File file = new File(applicationContext().getCacheDir(), APK_NAME);
        final DownloadFileListener listener = downloadFileListener;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URLConnection connection = new URL(url).openConnection();
                    long length = connection.getContentLength();
                    long done = 0;
                    int reported = -1;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = length > 0 ? (int) (done * 100 / length) : 0;
                            if (percent != reported) {
                                reported = percent;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgressUpdate(percent);
                                    }
                                });
                            }
                        }
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.downloadSuccessful(Uri.fromFile(file));
                        }
                    });
                } catch (IOException e) {
                    file.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.downloadFailed();
                        }
                    });
                }
            }
        }).start();
    }

    public static void installApk(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        applicationContext().startActivity(intent);
    }

    private static AppBean newest() throws IOException {
        try (Reader reader = new InputStreamReader(new URL(NEWEST_URL).openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, AppBean.class);
        }
    }

    // The callers hand no Context in, so the running application is taken from the framework the
    // way a library without an init call can reach it.
    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}

package com.pgyersdk.update.javabean;

// Stand-in for Pgyer's build description (no registry serves it), read from the update server's JSON.
public class AppBean {

    private int versionCode;
    private String releaseNote;
    private String downloadURL;

    public int getVersionCode() {
        return versionCode;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}

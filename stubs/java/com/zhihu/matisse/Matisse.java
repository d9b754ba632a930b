package com.zhihu.matisse;

// Stand-in for the Matisse picture picker (no registry serves it): opens the system's own picker
// (ACTION_GET_CONTENT) for the chosen types and reads the picked Uris back from the result.

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public Creator choose(Set<MimeType> mimeTypes) {
        return new Creator(activity, mimeTypes);
    }

    // Counting badges, the camera and thumbnails belong to Matisse's own screen; the system
    // picker has its own, so those settings are taken and not used.
    public static final class Creator {

        private final Activity activity;
        private final Set<MimeType> mimeTypes;
        private int maxSelectable = 1;

        private Creator(Activity activity, Set<MimeType> mimeTypes) {
            this.activity = activity;
            this.mimeTypes = mimeTypes;
        }

        public Creator countable(boolean countable) {
            return this;
        }

        public Creator maxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        public Creator capture(boolean capture) {
            return this;
        }

        public Creator captureStrategy(CaptureStrategy captureStrategy) {
            return this;
        }

        public Creator imageEngine(PicassoEngine imageEngine) {
            return this;
        }

        public void forResult(int requestCode) {
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType mimeType : mimeTypes) {
                types[i++] = mimeType.mimeType;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            if (maxSelectable > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

package com.zhihu.matisse.internal.entity;

// Stand-in for Matisse's camera capture settings (no registry serves it). The system picker that
// stands in for Matisse takes no photos, so the settings are not used.
public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}

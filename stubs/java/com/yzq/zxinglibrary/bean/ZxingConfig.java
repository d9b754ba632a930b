package com.yzq.zxinglibrary.bean;

// Stand-in for yzq zxinglibrary's scanner options (no registry serves it). The stand-in scanner has
// no camera, beep or vibration; it always reads from the album, so the options are not used.

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    public void setShowbottomLayout(boolean showbottomLayout) {
    }

    public void setPlayBeep(boolean playBeep) {
    }

    public void setShake(boolean shake) {
    }

    public void setShowAlbum(boolean showAlbum) {
    }

    public void setShowFlashLight(boolean showFlashLight) {
    }
}

/*
 * Phone-book contact that carries a name, phone number, pinyin string and photo bitmap, each with
 * a getter and setter.
 */
package com.dt.cd.futurehouseapp.bean;

import android.graphics.Bitmap;

/**
 * A phone-book contact, indexed by its name.
 */
public class CallBean extends BaseIndexPinyinBean {
    private String name;
    private String phoneNum;
    private String pinyin;
    private Bitmap bitmap;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Returns the name unchanged. A contact whose name was never set yields null, and the pinyin
     * field is not used here at all.
     */
    @Override
    public String getTarget() {
        return name;
    }
}

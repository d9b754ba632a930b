package com.dt.cd.futurehouseapp.view;

import android.content.Context;

import com.dt.cd.futurehouseapp.bean.ErpList;

import java.util.List;

/**
 * The letter headers of the colleague list.
 */
public class TitleItemDecoration2 extends TitleItemDecoration {

    public TitleItemDecoration2(Context context, List<ErpList> datas) {
        super(context, datas);
    }
}

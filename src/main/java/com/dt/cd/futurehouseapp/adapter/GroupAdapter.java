/*
 * Fills each row of a four-column statistics list with one user's name and a figure taken from
 * NewBean.DataBean. The type given at construction picks a business line, and the tag picks which
 * figure goes in the second column. Extra figures reach the third and fourth columns only for the
 * house tag on sec and rent, and for the house or source tag on shop and park lines, where park
 * fills only the fourth. Every other case writes "-" in those columns. Both strings are fixed for
 * the adapter's life, so one instance shows one kind of table.
 */
package com.dt.cd.futurehouseapp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.bean.NewBean;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<NewBean.DataBean, BaseViewHolder> {

    /**
     * type picks the business-line branch in convert and tag picks the figure within it. Both must
     * be non-null, because convert calls equals and contains on them.
     */
    private String type, tag;

    /**
     * The layout must contain views tv1 to tv4, because convert writes all four for every row.
     */
    public GroupAdapter(int layoutResId, @Nullable List<NewBean.DataBean> data, String type, String tag) {
        super(layoutResId, data);
        this.type = type;
        this.tag = tag;
    }

    /**
     * Branches on type first, then on tag. Exact equals tests run before contains tests, so order
     * matters. In new, sec and rent, tag "deal" never reaches the look test. A tag such as
     * "lookfollow" contains both words and takes the look branch, because look is tested before
     * follow.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewBean.DataBean item) {
        if (type.equals("new")) {
            if (tag.equals("deal")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getNew_deal()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else if (tag.contains("look")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getNew_look()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else if (tag.contains("follow")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getNew_follow()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else {
                // Any other tag for new, including house and cloudstore, lands here and shows the
                // added count.
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2, item.getNew_add()).setText(R.id.tv3, "-").setText(R.id.tv4, "-");
            }
        } else if (type.equals("sec")) {
            // sec and rent share one layout of branches. house fills three figure columns and
            // cloudstore shows the cloud count. deal, look and follow show their own counts, and
            // anything else falls back to the added count.
            if (tag.equals("house")) {
                // This is the only sec branch that fills tv3 and tv4, putting the key and entrust
                // counts beside the added count.
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2, item.getSec_add()).setText(R.id.tv3, item.getSec_key()).setText(R.id.tv4, item.getSec_entrust());
            } else if (tag.equals("cloudstore")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2, item.getCloud_sec_house()).setText(R.id.tv3, "-").setText(R.id.tv4, "-");
            } else if (tag.equals("deal")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getSec_deal()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else if (tag.contains("look")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getSec_look()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else if (tag.contains("follow")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getSec_follow()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else {
                // Unmatched tags show the same added count as house, but with "-" in the last two
                // columns.
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2, item.getSec_add()).setText(R.id.tv3, "-").setText(R.id.tv4, "-");
            }
        } else if (type.equals("rent")) {
            // Mirrors the sec branch using the rent getters.
            if (tag.equals("house")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2, item.getRent_add()).setText(R.id.tv3, item.getRent_key()).setText(R.id.tv4, item.getRent_entrust());
            } else if (tag.equals("cloudstore")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2, item.getCloud_rent_house()).setText(R.id.tv3, "-").setText(R.id.tv4, "-");
            } else if (tag.equals("deal")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getRent_deal()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else if (tag.contains("look")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getRent_look()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else if (tag.contains("follow")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getRent_follow()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getRent_add()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            }
        } else if (type.equals("shopsell")) {
            // Shop lines treat source the same as house. There is no look test here, so any tag
            // not matched above, including one containing look, falls to the else branch and shows
            // the look count.
            if (tag.equals("house") || tag.equals("source")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getShopsell_add()).setText(R.id.tv3,item.getShopsell_key()).setText(R.id.tv4,item.getShopsell_entrust());
            } else if (tag.equals("cloudstore")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2, item.getCloud_shopsell_house()).setText(R.id.tv3, "-").setText(R.id.tv4, "-");
            } else if (tag.equals("deal")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getShopsell_deal()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else if (tag.contains("follow")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getShopsell_follow()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getShopsell_look()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            }
        } else if (type.equals("shoprent")) {
            // Same branch layout as shopsell, using the shoprent getters.
            if (tag.equals("house") || tag.equals("source")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getShoprent_add()).setText(R.id.tv3,item.getShoprent_key()).setText(R.id.tv4,item.getShoprent_entrust());
            } else if (tag.equals("cloudstore")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2, item.getCloud_shoprent_house()).setText(R.id.tv3, "-").setText(R.id.tv4, "-");
            } else if (tag.equals("deal")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getShoprent_deal()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else if (tag.contains("follow")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getShoprent_follow()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getShoprent_look()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            }
        } else if (type.equals("parksell")) {
            // Park lines have no cloudstore branch, so the tag cloudstore falls through to the
            // else branch and shows the look count.
            if (tag.equals("house") || tag.equals("source")) {
                // The third column stays "-" for parking; only the added and entrust counts are
                // shown.
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getParksell_add()).setText(R.id.tv3,"-").setText(R.id.tv4,item.getParksell_entrust());
            } else if (tag.equals("deal")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getParksell_deal()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else if (tag.contains("follow")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getParksell_follow()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getParksell_look()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            }
        } else if (type.equals("parkrent")) {
            // Same as parksell, using the parkrent getters.
            if (tag.equals("house") || tag.equals("source")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getParkrent_add()).setText(R.id.tv3,"-").setText(R.id.tv4,item.getParkrent_entrust());
            } else if (tag.equals("deal")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getParkrent_deal()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else if (tag.contains("follow")) {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getParkrent_follow()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            } else {
                helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getParkrent_look()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
            }
        } else if (type.equals("cloudhouse")) {
            // cloudhouse ignores tag entirely and shows only the cloud-house count.
            helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getCloud_house()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
        } else {
            // Any type string not matched above ends up here and shows the cloud-store count.
            helper.setText(R.id.tv1, item.getUsername()).setText(R.id.tv2,item.getCloud_store()).setText(R.id.tv3,"-").setText(R.id.tv4,"-");
        }
    }
}

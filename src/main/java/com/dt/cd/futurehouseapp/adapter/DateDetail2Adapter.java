/*
 * Binds one row per group in a statistics list, showing a group icon, one total chosen by the
 * adapter's type and tag, the group name and the group's staff count. The type string picks a
 * category (new, sec, rent, shopsell, shoprent, parksell, parkrent, cloudhouse, or anything else),
 * and the tag string picks which total of that category goes into the count text. Both are fixed
 * at construction, so every row in one list shows the same kind of total, each for a different
 * group. BaseQuickAdapter calls convert for each item it binds, passing the holder and that item.
 */
package com.dt.cd.futurehouseapp.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.futurehouseapp.R;
import com.dt.cd.futurehouseapp.bean.NewBean;

import java.util.List;

/**
 * 按类型和标签显示各分组的统计总量
 */
public class DateDetail2Adapter extends BaseQuickAdapter<NewBean.DataBean, BaseViewHolder> {

    /**
     * Category key read on every bind; it must be non-null because convert calls equals on it. Any
     * value outside the listed ones falls through to the last branch, which shows the cloud store
     * share total.
     */
    private String type;
    /**
     * Metric key within the chosen category; it must be non-null whenever type is one of the seven
     * categories that test it, and it is never read for cloudhouse or the final fallback branch.
     */
    private String tag;
    /**
     * The list goes straight to BaseQuickAdapter, which holds it as the adapter's data; only the
     * two keys are kept here.
     */
    public DateDetail2Adapter(int layoutResId, @Nullable List<NewBean.DataBean> data,String type,String tag) {
        super(layoutResId, data);
        this.type = type;
        this.tag = tag;
    }

    /**
     * Each branch writes the same three text views (count, shop_name, num), so only the label and
     * the getter for the count differ between categories.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewBean.DataBean item) {

        // The icon is the same drawable for every row, whatever the type or tag.
        helper.setImageResource(R.id.detail_img,R.drawable.group);
        // Tags tested in each category are deal, house, source, housefollow, sourcefollow and
        // sourcelook, each mapped to one getter of that category.
        if (type.equals("new")){
            if (tag.equals("deal")){
                helper.setText(R.id.count,"新盘成交总量："+item.getNew_deal());
            }else if (tag.equals("house")){
                helper.setText(R.id.count,"新盘房源总量："+item.getNew_add());
            }else if (tag.equals("source")){
                helper.setText(R.id.count,"新盘客源总量："+item.getNew_add());
            }else if (tag.equals("housefollow")){
                helper.setText(R.id.count,"新盘房源跟进总量："+item.getNew_follow());
            }else if (tag.equals("sourcefollow")){
                helper.setText(R.id.count,"新盘客源跟进总量："+item.getNew_follow());
            }else if (tag.equals("sourcelook")){
                helper.setText(R.id.count,"新盘带看总量："+item.getNew_look());
            }

            // The staff line wraps the total in brackets, so a group with user_total 12 shows
            // "(共12个员工)".
            helper.setText(R.id.shop_name,item.getGroup_name())
                    .setText(R.id.num,"("+"共"+item.getUser_total()+"个员工"+")");
        }else if (type.equals("sec")) {
            if (tag.equals("deal")){
                helper.setText(R.id.count,"二手房成交总量："+item.getSec_deal());
            }else if (tag.equals("house")){
                helper.setText(R.id.count,"二手房房源总量："+item.getSec_add());
            }else if (tag.equals("source")){
                helper.setText(R.id.count,"二手房客源总量："+item.getSec_add());
            }else if (tag.equals("housefollow")){
                helper.setText(R.id.count,"二手房房源跟进总量："+item.getSec_follow());
            }else if (tag.equals("sourcefollow")){
                helper.setText(R.id.count,"二手房客源跟进总量："+item.getSec_follow());
            }else if (tag.equals("sourcelook")){
                helper.setText(R.id.count,"二手房带看总量："+item.getSec_look());
            }else {
                helper.setText(R.id.count,"云门店二手房总量："+item.getCloud_sec_house());
            }

            // Name and staff count are set after the count text, independent of which tag matched.
            helper.setText(R.id.shop_name,item.getGroup_name())
                    .setText(R.id.num,"("+"共"+item.getUser_total()+"个员工"+")");
        }else if (type.equals("rent")) {
            if (tag.equals("deal")){
                helper.setText(R.id.count,"租房成交总量："+item.getRent_deal());
            }else if (tag.equals("house")){
                helper.setText(R.id.count,"租房房源总量："+item.getRent_add());
            }else if (tag.equals("source")){
                helper.setText(R.id.count,"租房客源总量："+item.getRent_add());
            }else if (tag.equals("housefollow")){
                helper.setText(R.id.count,"租房房源跟进总量："+item.getRent_follow());
            }else if (tag.equals("sourcefollow")){
                helper.setText(R.id.count,"租房客源跟进总量："+item.getRent_follow());
            }else if (tag.equals("sourcelook")){
                helper.setText(R.id.count,"租房带看总量："+item.getRent_look());
            }else {
                helper.setText(R.id.count,"云门店租房总量："+item.getCloud_rent_house());
            }
            helper.setText(R.id.shop_name,item.getGroup_name())
                    .setText(R.id.num,"("+"共"+item.getUser_total()+"个员工"+")");
        }else if (type.equals("shopsell")) {
            if (tag.equals("deal")){
                helper.setText(R.id.count,"商铺出售成交总量："+item.getShopsell_deal());
            }else if (tag.equals("house")){
                helper.setText(R.id.count,"商铺出售房源总量："+item.getShopsell_add());
            }else if (tag.equals("source")){
                helper.setText(R.id.count,"商铺出售客源总量："+item.getShopsell_add());
            }else if (tag.equals("housefollow")){
                helper.setText(R.id.count,"商铺出售房源跟进总量："+item.getShopsell_follow());
            }else if (tag.equals("sourcefollow")){
                helper.setText(R.id.count,"商铺出售客源跟进总量："+item.getShopsell_follow());
            }else if (tag.equals("sourcelook")){
                helper.setText(R.id.count,"商铺出售带看总量："+item.getShopsell_look());
            }else {
                helper.setText(R.id.count,"云门店商铺出售总量："+item.getCloud_shopsell_house());
            }
            helper.setText(R.id.shop_name,item.getGroup_name())
                    .setText(R.id.num,"("+"共"+item.getUser_total()+"个员工"+")");
        }else if (type.equals("shoprent")) {
            if (tag.equals("deal")){
                helper.setText(R.id.count,"商铺出租成交总量："+item.getShoprent_deal());
            }else if (tag.equals("house")){
                helper.setText(R.id.count,"商铺出租房源总量："+item.getShoprent_add());
            }else if (tag.equals("source")){
                helper.setText(R.id.count,"商铺出租客源总量："+item.getShoprent_add());
            }else if (tag.equals("housefollow")){
                helper.setText(R.id.count,"商铺出租房源跟进总量："+item.getShoprent_follow());
            }else if (tag.equals("sourcefollow")){
                helper.setText(R.id.count,"商铺出租客源跟进总量："+item.getShoprent_follow());
            }else if (tag.equals("sourcelook")){
                helper.setText(R.id.count,"商铺出租带看总量："+item.getShoprent_look());
            }else {
                helper.setText(R.id.count,"云门店商铺出租总量："+item.getCloud_shoprent_house());
            }
            helper.setText(R.id.shop_name,item.getGroup_name())
                    .setText(R.id.num,"("+"共"+item.getUser_total()+"个员工"+")");
        }else  if (type.equals("parksell")) {
            if (tag.equals("deal")){
                helper.setText(R.id.count,"车位出售成交总量："+item.getParksell_deal());
            }else if (tag.equals("house")){
                helper.setText(R.id.count,"车位出售房源总量："+item.getParksell_add());
            }else if (tag.equals("source")){
                helper.setText(R.id.count,"车位出售客源总量："+item.getParksell_add());
            }else if (tag.equals("housefollow")){
                helper.setText(R.id.count,"车位出售房源跟进总量："+item.getParksell_follow());
            }else if (tag.equals("sourcefollow")){
                helper.setText(R.id.count,"车位出售客源跟进总量："+item.getParksell_follow());
            }else if (tag.equals("sourcelook")){
                helper.setText(R.id.count,"车位出售带看总量："+item.getParksell_look());
            }
            helper.setText(R.id.shop_name,item.getGroup_name())
                    .setText(R.id.num,"("+"共"+item.getUser_total()+"个员工"+")");

        }else if (type.equals("parkrent")) {
            if (tag.equals("deal")){
                helper.setText(R.id.count,"车位出租成交总量："+item.getParkrent_deal());
            }else if (tag.equals("house")){
                helper.setText(R.id.count,"车位出租房源总量："+item.getParkrent_add());
            }else if (tag.equals("source")){
                helper.setText(R.id.count,"车位出租客源总量："+item.getParkrent_add());
            }else if (tag.equals("housefollow")){
                helper.setText(R.id.count,"车位出租房源跟进总量："+item.getParkrent_follow());
            }else if (tag.equals("sourcefollow")){
                helper.setText(R.id.count,"车位出租客源跟进总量："+item.getParkrent_follow());
            }else if (tag.equals("sourcelook")){
                helper.setText(R.id.count,"车位出租带看总量："+item.getParkrent_look());
            }
            helper.setText(R.id.shop_name,item.getGroup_name())
                    .setText(R.id.num,"("+"共"+item.getUser_total()+"个员工"+")");
        }else if (type.equals("cloudhouse")) {

            helper.setText(R.id.count,"云门店资源分享总量："+item.getCloud_house())
                    .setText(R.id.shop_name,item.getGroup_name())
                    .setText(R.id.num,"("+"共"+item.getUser_total()+"个员工"+")");
        }else {
            helper.setText(R.id.count,"云门店门店分享总量："+item.getCloud_store())
                    .setText(R.id.shop_name,item.getGroup_name())
                    .setText(R.id.num,"("+"共"+item.getUser_total()+"个员工"+")");
        }
    }
}

/*
 * Shows one shop item passed in through the launching intent: startActivityQuick packs the Goods
 * under the "data" key, and initView reads it back, sets the title bar and draws the picture, name
 * and price.
 */
package com.evdanex.qiyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Goods;
import com.evdanex.qiyou.util.ImgLoadUtil;

/**
 * One item of the points shop: picture, name and price in points.
 */
public class DetailGoodsActivity extends BaseCompatActivity {

    public static void startActivityQuick(Activity activity, Goods goods) {
        Intent intent = new Intent(activity, DetailGoodsActivity.class);
        intent.putExtra("data", goods);
        activity.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_detail_goods;
    }

    @Override
    protected void initView() {
        // Requires the "data" extra. If the screen is opened without a Goods there, goods is null
        // and the first getter below throws.
        Goods goods = (Goods) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.title)).setText("商品详情");
        ImgLoadUtil.load((ImageView) findViewById(R.id.goods_pic), goods.getPic());
        ((TextView) findViewById(R.id.goods_title)).setText(goods.getTitle());
        ((TextView) findViewById(R.id.goods_integral)).setText(goods.getIntegral() + " 积分");
    }
}

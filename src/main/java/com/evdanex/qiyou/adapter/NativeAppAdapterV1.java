/*
 * Binds each AppInfo entry to a row showing name, icon, size and version. Tapping the row opens
 * UploadStep1Activity with that entry's package name. Every position uses the same row layout.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.ui.UploadStep1Activity;
import com.evdanex.qiyou.util.UnitUtil;

public class NativeAppAdapterV1 extends QuicklyAdapter<AppInfo> {
  public NativeAppAdapterV1(Context context) {
    super(context);
  }

  @Override
  protected void onBindData(BaseHolder holder, int position, AppInfo item) {
    holder.setText(R.id.game_name, item.getAppName());
    holder.setImg(R.id.game_head, item.getAppIcon());
    // The size text comes from UnitUtil.zao applied to the raw size value.
    holder.setText(R.id.game_size, UnitUtil.zao(item.getSize()));
    holder.setText(R.id.game_desc, "版本：" + item.getVersionName());
    holder.setOnclickListener(R.id.root, v -> {
      UploadStep1Activity.start(getContext(), item.getPackageName());
    });
  }

  @Override
  protected int onItemResId(int position) {
    return R.layout.item_recyc_myapp_upload;
  }
}

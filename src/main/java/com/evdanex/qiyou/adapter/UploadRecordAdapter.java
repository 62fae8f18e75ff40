/*
 * Binds upload records to list rows showing name, icon, size, creation time, download count and
 * points earned, plus a status button. Status 1 and 2 show a label with no action. Every other
 * status, null included, offers to copy the record's receive code to the clipboard.
 */
package com.evdanex.qiyou.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.FileRecord;
import com.evdanex.qiyou.ui.FileMainActivity;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

public class UploadRecordAdapter extends QuicklyAdapter<FileRecord> {
  public UploadRecordAdapter(Context context) {
    super(context);
  }

  @Override
  protected void onBindData(BaseHolder holder, int position, FileRecord item) {
    holder.setText(R.id.game_name, item.getName());
    holder.loadImg(R.id.game_head, item.getIcon());
    holder.setText(R.id.game_size, UnitUtil.zao(item.getSize()));
    holder.setText(R.id.game_desc, item.getCreatetime());
    holder.setText(R.id.game_down_count, String.format("下载次数:%s", item.getSum_count()));

    // An empty or null point total is shown as 0, giving 获得积分:0.
    holder.setText(R.id.game_get_integer, String.format("获得积分:%s", TextUtils.isEmpty(item.getSum_integral()) ? "0" : item.getSum_integral()));

    String status = item.getStatus();
    TextView view = (TextView) holder.findViewById(R.id.game_copy_code);
    if (TextUtils.equals(status, "1")) {
      holder.setText(R.id.game_copy_code, "已失效");
      // The click listener and background are set in every branch, so a row view bound earlier
      // with another status does not keep the copy action or its colour.
      holder.setOnclickListener(R.id.game_copy_code, null);
      view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_14_ff2ab76f));
    } else if (TextUtils.equals(status, "2")) {
      holder.setText(R.id.game_copy_code, "违规");
      holder.setOnclickListener(R.id.game_copy_code, null);
      view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_14_ffred));
    } else {
      holder.setText(R.id.game_copy_code, "复制接收码");
      view.setBackground(getContext().getResources().getDrawable(R.drawable.shape_14_ff2ab76f));
      holder.setOnclickListener(R.id.game_copy_code, v -> {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the code after FileMainActivity.getFormatCode, not the raw value.
        cmb.setText(FileMainActivity.getFormatCode(item.getCode()));
        ToastUtil.show("接收码已复制");
      });
    }


  }

  @Override
  protected int onItemResId(int position) {
    return R.layout.item_recyc_upload_record;
  }
}

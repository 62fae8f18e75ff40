/*
 * Lists installed apps from AppInfo, with behaviour chosen by the type given to the constructor.
 * Type -1 shows the size and an uninstall button. Type 1 shows the version and an open button that
 * launches the app. Type 4 shows size and version and a select button that returns the app to the
 * calling screen. Any other type leaves only the name, the icon and the "卸载" (uninstall) label.
 * Types -1 and 4 cast the context to Activity, so the adapter must be built with an Activity for
 * them.
 */
package com.evdanex.qiyou.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.AppInfo;
import com.evdanex.qiyou.util.FileUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;

public class NativeAppAdapter extends QuicklyAdapter<AppInfo> {
    /**
     * Fixed for the adapter's lifetime, so every row in one list gets the same button behaviour.
     */
    private final int type;

    public NativeAppAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, AppInfo item) {
        holder.setText(R.id.game_name, item.getAppName());
        holder.setImg(R.id.game_head, item.getAppIcon());
        holder.setText(R.id.game_status, "卸载");
        switch (type) {
            case -1:
                    holder.setText(R.id.game_status, "卸载");
                    holder.setText(R.id.game_desc,UnitUtil.zao(item.getSize()));
                    holder.findViewById(R.id.game_size).setVisibility(View.GONE);
                    holder.setOnclickListener(R.id.game_status, view -> {
                        // An ACTION_DELETE intent with a "package:" URI asks the system to
                        // uninstall that package. The outcome returns to the hosting Activity
                        // under request code 1.
                        Uri packageURI = Uri.parse("package:" + item.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
                        ((Activity) getContext()).startActivityForResult(intent, 1);
                    });
                break;
            case 1:
                holder.setText(R.id.game_status, "打开");
                holder.setText(R.id.game_desc,UnitUtil.zao(item.getSize()));
                holder.setText(R.id.game_desc,"版本：" + item.getVersionName());
                holder.setOnclickListener(R.id.game_status, view -> PhoneUtil.launchApp(getContext(), item.getPackageName()));
                break;
            case 4:
                holder.setText(R.id.game_status, "选择");
                holder.setText(R.id.game_size,UnitUtil.zao(item.getSize()));
                holder.setText(R.id.game_desc,"版本：" + item.getVersionName());
                holder.setOnclickListener(R.id.game_status, view -> {
                    // The chosen app goes back under result code 4 with its title, version, source
                    // directory, package name and icon, and the Activity then finishes. The icon
                    // is first turned into a Bitmap, because a Bitmap is Parcelable and can be an
                    // Intent extra while a Drawable cannot.
                    Intent intent = new Intent();
                    intent.putExtra("game_title", item.getAppName());
                    intent.putExtra("game_version", item.getVersionName());
                    intent.putExtra("appIcon", FileUtil.getBitmapFromDrawable(item.getAppIcon()));
                    intent.putExtra("source", item.getSourceDir());
                    intent.putExtra("package", item.getPackageName());
                    ((Activity) getContext()).setResult(4,intent);
                    ((Activity) getContext()).finish();
                });
                break;
            default:
                break;
        }

    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_myapp_up_nati;
    }
}

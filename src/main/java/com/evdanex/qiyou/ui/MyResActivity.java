/*
 * Shows a user's shared resources in three MyResFragment pages, keyed by the status strings "0",
 * "1" and "2". The fuid extra decides the mode. When it equals the logged-in uid, the title marks
 * the resources as the user's own and the add button stays. Otherwise the add button is hidden.
 * desc opens QiYouShareActivity and the add button opens AddResActivity. showDelRes is public so a
 * MyResAdapter caller can ask for confirmation; the confirm button runs deleteUserApp, which
 * removes the row only after the server reports success.
 */
package com.evdanex.qiyou.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.MyResAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.fragment.MyResFragment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyResActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.im_addres)
    ImageView im_addres;
    private ArrayList<Fragment> fragments;
    /**
     * Must be non-null: initView calls equals on it.
     */
    private String fuid;  //通过fuid判断是不是显示的自己的资源

    /**
     * The fuid passed here is read back in initView.
     */
    public static void startActivityQuick(Context context, String fuid) {
        Intent intent = new Intent(context, MyResActivity.class);
        intent.putExtra("fuid", fuid);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_myres1;
    }

    @Override
    protected List<Fragment> hasFragments() {
        fragments = new ArrayList<>();
        // The status strings pair by position with the titles in hasTitles, so changing one order
        // means changing the other.
        fragments.add(MyResFragment.newInstance("0")); //待审核
        fragments.add(MyResFragment.newInstance("1")); //已通过
        fragments.add(MyResFragment.newInstance("2")); //已拒绝
        return fragments;
    }

    @Override
    protected String[] hasTitles() {
        return new String[]{"待审核", "已通过", "已拒绝"};
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected void initView() {
        fuid = getIntent().getStringExtra("fuid");
        // Compares the passed uid with the logged-in one. Only a match keeps the add button
        // visible.
        if (fuid.equals(UserMgr.getInstance().getUid())) {
            title.setText("我的资源");
        } else {
            title.setText("他的资源");
            im_addres.setVisibility(View.GONE);
        }
        desc.setVisibility(View.VISIBLE);
        desc.setText("七友分享");
    }

    @OnClick({R.id.im_addres, R.id.desc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_addres:
                startActivity(new Intent(this, AddResActivity.class));
                break;
            case R.id.desc:
                startActivity(new Intent(this, QiYouShareActivity.class));//七友分享
                break;
        }
    }

    // 删除资源前的确认弹窗        adapter   position  appid
    public void showDelRes(MyResAdapter subsAdapter, int position, String appid) {
        // Only the delete button starts the request; cancel just dismisses.
        Dialog dialog = new Dialog(this, R.style.DialogRing);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_del_res, null);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_delete = view.findViewById(R.id.btn_delete);
        btn_cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {                       //删除
                dialog.dismiss();
                // The position and appid are the ones captured when the dialog was opened, not
                // re-read at click time.
                deleteUserApp(subsAdapter, position, appid);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Size and gravity are applied after show. Width is 300dp converted to pixels for this
        // screen; height wraps the dialog content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.width = UnitUtil.dip2px(this, 300.0f);
        attr.gravity = Gravity.CENTER;
        window.setAttributes(attr);
    }

    private void deleteUserApp(MyResAdapter subsAdapter, int position, String appid) {
        HttpUtil.getInstance().deleteUserApp(UserMgr.getInstance().getUid(), appid, new ResultCallback<NULL>() {
            @Override
            public void onSuccess(ResultEntity<NULL> resultEntity) {
                // Shows the server's own state message. The row is then removed at the position
                // the adapter passed in.
                ToastUtil.show(resultEntity.getState().getMsg());
                subsAdapter.remove(position);
            }
        });
    }
}

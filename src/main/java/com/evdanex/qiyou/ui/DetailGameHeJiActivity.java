/*
 * Shows one game sheet: a header with its name, description and picture, and two tabbed pages for
 * its games and its comments. Callers start it through startActivityQuick, which passes the sheet
 * id as the "sheet_id" extra. initView reads that id, and initData fetches the sheet for the
 * current user, fills the header and passes the same SheetInfo to both fragments. The fragments
 * come from hasFragments, so that method must have run before a fetch succeeds. Comment and sheet
 * update events arriving on the event bus repeat the fetch.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Events.UpdateComment;
import com.evdanex.qiyou.entity.Events.UpdateSheet;
import com.evdanex.qiyou.entity.SheetInfo;
import com.evdanex.qiyou.fragment.CommentHeJiFragment;
import com.evdanex.qiyou.fragment.HeJiGameFragment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailGameHeJiActivity extends BaseCompatActivity {
    @BindView(R.id.sheet_name)
    TextView sheet_name;
    @BindView(R.id.sheet_desc)
    TextView sheet_desc;

    @BindView(R.id.sheet_head)
    RoundImageView sheet_head;

    @BindView(R.id.back)
    TextView back;

    private HeJiGameFragment heJiGameFragment;
    private CommentHeJiFragment commentFragment;
    private String sheet_id;

    /**
     * The id is stored under "sheet_id", the key initView reads back, and it is sent unchanged in
     * the sheet request.
     */
    public static void startActivityQuick(Context context, String id) {
        Intent intent = new Intent(context, DetailGameHeJiActivity.class);
        intent.putExtra("sheet_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.tip_left_white);
        // setCompoundDrawables draws nothing without explicit bounds, so the drawable is first
        // sized to its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //设置图片按钮左侧
        back.setCompoundDrawables(drawable, null, null, null);
        // initData's request uses this id, so the id must be read before initData runs.
        sheet_id = getIntent().getStringExtra("sheet_id");
    }

    @Override
    protected void initData() {
        super.initData();
        // The request is keyed on the current user's uid as well as the sheet id.
        HttpUtil.getInstance()
                .getSheetInfo(UserMgr.getInstance().getUid(), sheet_id, new ResultCallback<SheetInfo>() {
                    @Override
                    public void onSuccess(ResultEntity<SheetInfo> resultEntity) {
                        SheetInfo data = resultEntity.getData();
                        sheet_name.setText(data.getTitle());
                        sheet_desc.setText(data.getDesc());
                        ImgLoadUtil.load(sheet_head, resultEntity.getData()
                                .getPic());
                        // Both fragments are created in hasFragments; one whose view is not made
                        // yet shows the data once it is.
                        heJiGameFragment.dataChange(data);
                        commentFragment.dataChange(data);

                    }
                });
    }

    @Override
    protected Integer hasTabAndPager() {
        return R.layout.item_tab_16sp_1;
    }

    @Override
    protected String[] hasTitles() {
        // The titles follow the order of hasFragments: "游戏" (games) labels HeJiGameFragment and
        // "评论" (comments) labels CommentHeJiFragment.
        return new String[]{"游戏", "评论"};
    }

    @Override
    protected List<Fragment> hasFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Assigning inside add keeps the fields pointing at the same instances that the pager
        // shows, so dataChange reaches the visible pages. Calling this method again would replace
        // the fields with new, unattached instances.
        fragmentList.add(heJiGameFragment = new HeJiGameFragment());
        fragmentList.add(commentFragment = new CommentHeJiFragment());
        return fragmentList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment comment) {
        // Only comment events of type 1 trigger a refresh; events of any other type are ignored.
        if (comment.getType() == 1) {
            // Re-running initData also calls super.initData again before fetching the sheet once
            // more.
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSheet(UpdateSheet sheet) {
        // Every UpdateSheet event refetches the sheet, whatever the event carries.
        initData();
    }

    @Override
    protected int getRes() {
        return R.layout.activity_detail_gameheji;
    }

    @Override
    protected boolean isLight() {
        return true;
    }

    @Override
    protected int getStatusColorRes() {
        return R.color.status_bar;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}

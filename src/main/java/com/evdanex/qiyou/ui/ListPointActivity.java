/*
 * Lists the posts of the user given by the uid extra, 20 per page. The title depends on whether
 * that user is the current user and, if not, on the sex extra. Every onResume resets the page
 * counter and reloads from page 1, so returning to the screen refreshes the list. The adapter
 * callback at the last item fetches further pages while the page count allows. The activity also
 * subscribes to UpdatePointList events, delivered on the main thread.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.PointAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Events.UpdatePointList;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListPointActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.no_data)
    TextView no_data;

    @BindView(R.id.rc_my_point)
    RecyclerView rc_points;

    private PointAdapter pointAdapter;
    private int c_page;
    private int pageCount;
    /**
     * Owner of the listed posts; the current user's id is sent separately as the requester.
     */
    private String uid;


    /**
     * The sex extra only affects the title: "2" picks one third-person title, and any other value
     * or null picks the other.
     */
    public static void startActivityQuick(final Context context, String uid, String sex) {
        Intent intent = new Intent(context, ListPointActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("sex", sex);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this activity into the base class's event bus handling so the subscriber method
        // below can receive events.
        return true;
    }


    @Override
    protected void initView() {

        uid = getIntent().getStringExtra("uid");

        // equals is called on uid, so a launch without the uid extra throws NullPointerException
        // here.
        if (uid.equals(UserMgr.getInstance().getUid())) {
            title.setText("我的帖子");
        } else {
            if (TextUtils.equals(getIntent().getStringExtra("sex"), "2")) {
                title.setText("她的帖子");
            } else {
                title.setText("他的帖子");
            }

        }

        rc_points.setLayoutManager(new LinearLayoutManager(this));
        pointAdapter = new PointAdapter(this);
        rc_points.setAdapter(pointAdapter);
        // Example: with pageCount 2, reaching the last position after page 1 requests page 2; then
        // c_page equals pageCount and no further requests are made.
        pointAdapter.addItemListener((h, p, item) -> {
            if (p == pointAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount) {
                    getUserPosts();
                }
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_mypoint;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset so the following call requests page 1 and replaces the list instead of appending
        // to it.
        c_page = 0;
        getUserPosts();
    }

    private void getUserPosts() {

        c_page++;

        // The first id is the viewer and the last is the owner of the posts; the page number and
        // page size travel as strings.
        HttpUtil.getInstance().getUserPosts(UserMgr.getInstance().getUid(), String.valueOf(c_page), "20", uid, new ResultCallback<List<Point>>() {
            @Override
            public void onSuccess(ResultEntity<List<Point>> result) {

                List<Point> data = result.getData();
                // Missing page info gives pageCount 0, so the last-item callback never loads more.
                if (result.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = result.getPageInfo().getPageCount();
                }

                if (c_page != 1) {
                    pointAdapter.addAll(data);
                } else {
                    // An empty first page shows the no-data label. A non-empty one restores the
                    // list's visibility, since an earlier resume may have hidden it.
                    if (data.size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                        rc_points.setVisibility(View.GONE);
                    } else {
                        no_data.setVisibility(View.GONE);
                        rc_points.setVisibility(View.VISIBLE);
                        pointAdapter.initData(data);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdatePointList(UpdatePointList updatePointList) {

    }

}

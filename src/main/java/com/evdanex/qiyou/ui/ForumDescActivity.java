/*
 * Shows one forum's details for the forum_id passed by startActivityQuick. initView reads the id
 * and sets up a seven-column grid for the forum's hosts. initData sends the id with the current
 * user's uid to getForumDesc. On success it fills in the icon, name, category name, host grid,
 * HTML description and stipulate text.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.ForumHostAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Cate;
import com.evdanex.qiyou.entity.ForumDesc;
import com.evdanex.qiyou.entity.ForumHost;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.List;

public class ForumDescActivity extends BaseCompatActivity {

    public static void startActivityQuick(Context context, String forum_id) {
        Intent intent = new Intent(context, ForumDescActivity.class);
        intent.putExtra("forum_id", forum_id);
        context.startActivity(intent);
    }

    @BindView(R.id.forum_head)
    RoundImageView forum_head;
    @BindView(R.id.forum_name)
    TextView forum_name;
    @BindView(R.id.forum_cate)
    TextView forum_cate;
    @BindView(R.id.rc_forum_host)
    RecyclerView rc_forum_host;
    @BindView(R.id.forum_desc)
    WebView forum_desc;
    @BindView(R.id.forum_stipulate)
    TextView forum_stipulate;

    private ForumHostAdapter forumHostAdapter;

    private String forum_id;


    @Override
    protected void initView() {
        this.forum_id = getIntent().getStringExtra("forum_id");
        // Seven columns; GridX is given the same column count, 7.
        rc_forum_host.setLayoutManager(new GridLayoutManager(this, 7));
        rc_forum_host.addItemDecoration(new GridX(this, 10F, 7));
        forumHostAdapter = new ForumHostAdapter(this);
        rc_forum_host.setAdapter(forumHostAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        String uid = UserMgr.getInstance().getUid();
        // Needs forum_id and forumHostAdapter from initView. Only success is handled, so on
        // failure the views keep their layout contents.
        HttpUtil.getInstance().getForumDesc(uid, forum_id, new ResultCallback<ForumDesc>() {
            @Override
            public void onSuccess(ResultEntity<ForumDesc> resultEntity) {
                ForumDesc fd = resultEntity.getData();
                Cate cate = fd.getCate();
                List<ForumHost> forum_host = fd.getForum_host();

                ImgLoadUtil.load(forum_head, fd.getIcon());
                forum_name.setText(fd.getName());
                forum_cate.setText(cate.getName());
                // Hands the whole host list to the adapter in one call.
                forumHostAdapter.initData(forum_host);

                // The description is rendered as UTF-8 HTML with no base URL, so relative links in
                // it have nothing to resolve against.
                forum_desc.loadDataWithBaseURL(null, fd.getDesc(), "text/html", "utf-8", null);
                forum_stipulate.setText(fd.getStipulate());
            }
        });
    }

    @Override
    protected int getRes() {
        return R.layout.activity_forum_desc;
    }
}

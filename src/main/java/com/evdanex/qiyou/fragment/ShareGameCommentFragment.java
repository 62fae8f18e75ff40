/*
 * Shows one game's comments as a vertical list, fetched 20 per page. dataChange stores the game
 * and requests a page. The adapter's item listener asks for the next page when the last row is
 * bound and the server reported more pages. An UpdateComment event of type 0 restarts from page 1.
 * Every request first increments the shared c_page. A reply for page 1 replaces the adapter's
 * rows, and any later page is appended.
 */
package com.evdanex.qiyou.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.CommentAppAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.DetailGame;
import com.evdanex.qiyou.entity.Events.UpdateComment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareGameCommentFragment extends BaseFragment {
    @BindView(R.id.rc_comment)
    RecyclerView rc_comment;
    private CommentAppAdapter commentAppAdapter;
    private DetailGame data;
    /**
     * Total pages from the latest reply. It is 0 when the reply has no page info, which stops
     * further loads.
     */
    private int pageCount;
    /**
     * Number of the last page requested; 0 until the first request.
     */
    private int c_page;

    @Override
    protected int getRes() {
        return R.layout.fragment_detailresgame_recommend;
    }

    @Override
    protected void initView() {
        super.initView();
        rc_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAppAdapter = new CommentAppAdapter(getActivity());
        rc_comment.setAdapter(commentAppAdapter);

        // Runs as rows are bound. For example, with 20 rows, pageCount 3 and c_page 1, binding
        // position 19 requests page 2.
        commentAppAdapter.addItemListener((holder, position, data) -> {
            if (position == commentAppAdapter.getDataSet().size() - 1 && c_page < pageCount) {
                getAppComment();
            }
        });
    }

    @Override
    protected boolean isRegister() {
        return true;
    }

    public void dataChange(DetailGame data) {
        // Before the views are bound, the call is dropped entirely: the game is not stored and no
        // page is requested.
        if (rc_comment == null) {
            return;
        }
        if (commentAppAdapter == null) {
            commentAppAdapter = new CommentAppAdapter(getActivity());
            rc_comment.setAdapter(commentAppAdapter);
        }
        this.data = data;
        // c_page is not reset here, so a repeated call asks for the page after the last one
        // requested.
        getAppComment();
    }

    /**
     * Needs data to have been set by dataChange, because the game id comes from it.
     */
    private void getAppComment() {
        c_page++;
        HttpUtil.getInstance().getAppComment(UserMgr.getInstance().getUid(), data.getId(), String.valueOf(c_page), "20", "1", new ResultCallback<List<Comment>>() {
            @Override
            public void onSuccess(ResultEntity<List<Comment>> entity) {
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                // Page 1 fills the list from scratch; pages 2 and later extend it.
                if (c_page != 1) {
                    commentAppAdapter.addAll(entity.getData());
                } else {
                    commentAppAdapter.initData(entity.getData());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment updateComment) {
        // Other event types are ignored. Setting c_page to 0 makes the next request page 1, whose
        // reply replaces the list.
        if (updateComment.getType() == 0) {
            c_page = 0;
            getAppComment();
        }
    }
}

/*
 * Paged comment list for a SheetInfo supplied from outside through dataChange, not from arguments.
 * dataChange stores the sheet, resets the page counter and loads page 1. After that, clicking the
 * last row loads further pages while c_page is below pageCount. Page 1 replaces the adapter
 * contents or shows the no-data view; later pages are appended.
 */
package com.evdanex.qiyou.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.CommentAppAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.SheetInfo;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

public class CommentFragment extends BaseFragment {

    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    @BindView(R.id.no_data)
    TextView no_data;
    private CommentAppAdapter commentAppAdapter;
    private SheetInfo data;

    @Override
    protected void initView() {
        super.initView();
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAppAdapter = new CommentAppAdapter(getActivity());
        rc_compat.setAdapter(commentAppAdapter);
        // Paging runs on item click: only a click on the last loaded row, while pages remain,
        // requests more.
        commentAppAdapter.addItemListener(new BaseHolder.IOnItemClick<Comment>() {
            @Override
            public void onItemClick(BaseHolder holder, int position, Comment comment) {
                if (position == commentAppAdapter.getDataSet().size()-1 && c_page < pageCount){
                    getSheetComment();
                }
            }
        });
    }


    /**
     * This must be called before any load, since getSheetComment dereferences data. Resetting
     * c_page to 0 makes the next request page 1, so a new sheet replaces the old list rather than
     * appending to it.
     */
    public void dataChange(SheetInfo data) {
        this.data = data;
        this.c_page = 0;
        getSheetComment();
    }

    private void getSheetComment() {
        c_page++;
        // Requests 20 comments per page for the sheet id, with the current user's uid. The fifth
        // argument is passed as null.
        HttpUtil.getInstance().getSheetComment(UserMgr.getInstance().getUid(), data.getId(), String.valueOf(c_page), "20", null, new ResultCallback<List<Comment>>() {
            @Override
            public void onSuccess(ResultEntity<List<Comment>> entity) {
                // This local shadows the data field, which holds the SheetInfo; the list here is
                // the response body.
                List<Comment> data = entity.getData();
                // Missing pageInfo means pageCount becomes 0, so no further page is requested.
                if (entity.getPageInfo() == null){
                    pageCount = 0;
                }else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                // For example, after dataChange sets c_page to 1, the reply goes through initData.
                // A click that raises c_page to 2 appends its reply instead.
                if (c_page != 1) {
                    commentAppAdapter.addAll(data);
                } else {
                    if (data.size() == 0) {
                        rc_compat.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        rc_compat.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                        commentAppAdapter.initData(data);
                    }
                }

            }
        });
    }

    /**
     * Both counters start at 0. c_page counts requested pages, and pageCount is the total from the
     * latest reply.
     */
    private int c_page ;
    private int pageCount;
}

/*
 * Shows a paged list of comments for one SheetInfo and lets the user post a new one. dataChange
 * stores the sheet and, once the views are bound, resets the page counter and loads page one
 * through getSheetComment. The adapter's item listener asks for the next page when the last row is
 * bound and more pages remain. commitComment posts the typed text, from either the send button or
 * the keyboard's Done action, and then reloads from page one. c_page and pageCount are shared by
 * the loader, the scroll trigger and the post handler; setting c_page to 0 before a load makes the
 * next response replace the list instead of appending to it.
 */
package com.evdanex.qiyou.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.CommentSheetAdapter;
import com.evdanex.qiyou.adapter.PointMenuTailAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.BaseComment;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.SheetInfo;
import com.evdanex.qiyou.entity.Tail;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UserMgr;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentHeJiFragment extends BaseFragment {


    /**
     * Last page number requested, counted from 1. It is incremented before each request, so 0
     * means no page has been asked for yet.
     */
    private int c_page;
    /**
     * Total page count reported by the latest response. It is 0 when the response had no page
     * info, and then c_page < pageCount can't hold, so paging stops.
     */
    private int pageCount;
    private CommentSheetAdapter commentSheetAdapter;
    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;
    @BindView(R.id.no_data)
    TextView no_data;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.main)
    View main;
    @BindView(R.id.scroll)
    View scroll;
    @BindView(R.id.rc_point_menu)
    RecyclerView rc_point_menu;
    @BindView(R.id.container)
    View container;

    @Override
    protected int getRes() {
        return R.layout.fragment_comment_heji;
    }

    /**
     * The sheet whose comments are shown. It can be set before the views exist; initView then
     * passes it back through dataChange.
     */
    private SheetInfo data;
    @Override
    protected void initView() {
        super.initView();
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentSheetAdapter = new CommentSheetAdapter(getActivity());
        rc_compat.setAdapter(commentSheetAdapter);


        // Pressing Done on the keyboard posts the comment just as the send button does. Returning
        // false leaves the action unconsumed.
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    commitComment();
                }
                return false;
            }
        });

        // Four-column grid for the tail menu; the column count given to GridX matches this layout
        // manager's 4.
        rc_point_menu.setLayoutManager(new GridLayoutManager(getContext(),4));
        rc_point_menu.addItemDecoration(new GridX(getContext(),24f,4));
        PointMenuTailAdapter pointMenuAdapter = new PointMenuTailAdapter(getContext());
        rc_point_menu.setAdapter(pointMenuAdapter);

        // Scroll paging. For example, with 20 rows loaded, binding position 19 while c_page is 1
        // and pageCount is 3 requests page 2.
        commentSheetAdapter.addItemListener((holder, position, data) -> {
            if(position == commentSheetAdapter.getDataSet().size() - 1 && c_page < pageCount){
                getSheetComment();
            }
        });
        // Replays a sheet that dataChange received while rc_compat was still null, so that first
        // load is not lost.
        if (data != null) dataChange(data);
    }

    @Override
    protected boolean isRegister() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    public void dataChange(SheetInfo data){
        this.data = data;
        // The answer can come before the pager made this view; initView loads it then.
        if (rc_compat == null) return;
        c_page = 0;
        getSheetComment();
    }

    /**
     * Requests page c_page + 1 at 20 items per page. The response for page 1 replaces the rows or
     * shows the empty view, and any later page is appended.
     */
    private void getSheetComment() {
        String uid = UserMgr.getInstance().getUid();
        c_page++;

        HttpUtil.getInstance().getSheetComment(uid, data.getId(),
                String.valueOf(c_page),
                "20", null, new ResultCallback<List<Comment>>() {
                    @Override
                    public void onSuccess(ResultEntity<List<Comment>> entity) {
                        List<Comment> data = entity.getData();
                        // A response without page info sets pageCount to 0, which turns off the
                        // scroll trigger.
                        if (entity.getPageInfo() == null) {
                            pageCount = 0;
                        } else {
                            pageCount = entity.getPageInfo().getPageCount();
                        }
                        // c_page is read when the response arrives. A reset to 0 followed by a new
                        // request therefore counts as page 1 here.
                        if (c_page != 1) {
                            commentSheetAdapter.addAll(data);
                            return;
                        }
                        // An empty first page hides the list and shows the no_data text instead.
                        if (data.size() == 0) {
                            rc_compat.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        } else {
                            rc_compat.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);
                            commentSheetAdapter.initData(data);
                        }
                    }
                });
    }

    @OnClick({R.id.btn_commit})
    public void onClick(){
        commitComment();
    }

    /**
     * Hides the keyboard, then sends the input text along with PhoneUtil's phone type and the
     * stored tail from PhoneUtil.getSpTail.
     */
    private void commitComment() {
        StringBuilder builder = new StringBuilder();
        SysUtil.hide(getContext(),et_input);
        String uid = UserMgr.getInstance().getUid();
        String content = et_input.getText().toString();
        HttpUtil.getInstance().sheetComment(uid, data.getId(), null, null, content, PhoneUtil.phone_type,"0",
                PhoneUtil.getSpTail(getActivity()), builder.toString(),
                new ResultCallback<BaseComment>() {
                    @Override
                    public void onSuccess(ResultEntity<BaseComment> entity) {
                        // After a successful post the input is cleared and the list is fetched
                        // again from page 1, replacing the rows shown.
                        et_input.setText(null);
                        c_page = 0;
                        getSheetComment();
                    }
                });
    }

    /**
     * Keeps the latest Tail posted over EventBus, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTail(Tail tail){
        this.tail = tail;
    }


    private Tail tail;
}

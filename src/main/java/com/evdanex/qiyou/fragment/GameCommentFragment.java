/*
 * Shows a game's comment area: a five-star row for starting a review, the score with its star
 * display, a score distribution in five progress bars, and a paged comment list with three sort
 * orders. Nothing loads until dataChange stores the DetailGame in data and starts the score and
 * first comment page. After that, the sort group, the load-more bind listener, onResume and
 * UpdateComment events each reset or advance c_page and call getAppComment. index and is_comment
 * persist between these calls and are passed to WriteCommentActivity.
 */
package com.evdanex.qiyou.fragment;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.CommentAppAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.AppScore;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.DetailGame;
import com.evdanex.qiyou.entity.Events.UpdateComment;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.WriteCommentActivity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameCommentFragment extends BaseFragment {

    @BindView(R.id.rc_comment)
    RecyclerView rc_comment;

    @BindView(R.id.rb0)
    CheckBox rb0;

    @BindView(R.id.rb1)
    CheckBox rb1;

    @BindView(R.id.rb2)
    CheckBox rb2;

    @BindView(R.id.rb3)
    CheckBox rb3;

    @BindView(R.id.rb4)
    CheckBox rb4;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.comment_count)
    TextView comment_count;

    @BindView(R.id.item_2)
    TextView item_2;
    @BindView(R.id.item_3)
    LinearLayout item_3;

    @BindView(R.id.p_1)
    ProgressBar p_1;
    @BindView(R.id.p_2)
    ProgressBar p_2;
    @BindView(R.id.p_3)
    ProgressBar p_3;
    @BindView(R.id.p_4)
    ProgressBar p_4;
    @BindView(R.id.p_5)
    ProgressBar p_5;
    @BindView(R.id.rg_order)
    RadioGroup rg_order;
    @BindView(R.id.order_1)
    RadioButton order_1;
    @BindView(R.id.order_2)
    RadioButton order_2;
    @BindView(R.id.order_3)
    RadioButton order_3;

    private CommentAppAdapter commentAppAdapter;
    /**
     * index is the number of stars tapped in ll_root, 1 to 5, and onResume sets it to 0.
     * is_comment is copied from the game, and 0 keeps the star row visible.
     */
    private int index;
    private int is_comment;
    /**
     * Shared by the five star checkboxes. It maps the tapped box to its position in ll_root, fills
     * that many stars, then opens the comment writer with that score. Logged-out users get the
     * login dialog and index is left unchanged.
     */
    private final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked){
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(getActivity());
                return;
            }
            // Example: tapping the third child (i = 2) sets index to 3, so checkIndex fills the
            // first three stars.
            for (int i = 0; i < ll_root.getChildCount(); i++) {
                if (buttonView == ll_root.getChildAt(i)) {
                    index = i + 1;
                    checkIndex();
                }
            }
            // data is set only by dataChange; a star tap before that call opens nothing.
            if (data == null) {
                return;
            }
            WriteCommentActivity.startActivityQuick(getActivity(), data.getId(), 1, data.getName(), index, is_comment);
        }
    };

    /**
     * Resets every star to the empty image, then fills the first index of them; with index 0 all
     * stay empty.
     */
    private void checkIndex() {
        for (int i = 0; i < ll_root.getChildCount(); i++) {
            ll_root.getChildAt(i).setBackgroundResource(R.mipmap.start);
        }
        for (int i = 0; i < index; i++) {
            ll_root.getChildAt(i).setBackgroundResource(R.mipmap.star_s);
        }
    }

    @Override
    protected int getRes() {
        return R.layout.fragment_detailgame_comment;
    }

    @Override
    protected void initView() {
        super.initView();
        rc_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAppAdapter = new CommentAppAdapter(getActivity());
        rc_comment.setAdapter(commentAppAdapter);

        rb0.setOnCheckedChangeListener(listener);
        rb1.setOnCheckedChangeListener(listener);
        rb2.setOnCheckedChangeListener(listener);
        rb3.setOnCheckedChangeListener(listener);
        rb4.setOnCheckedChangeListener(listener);

        // Picking a sort sets c_page to 0, so getAppComment asks for page 1 and replaces the list.
        // Each button sends its own order_type string, and only the picked button is bold.
        rg_order.setOnCheckedChangeListener((group, checkedId) -> {
            order_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            order_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            c_page = 0;
            switch (checkedId) {
                case R.id.order_1:
                    order_type = "0";
                    getAppComment();
                    order_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case R.id.order_2:
                    order_type = "2";
                    getAppComment();
                    order_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case R.id.order_3:
                    order_type = "1";
                    getAppComment();
                    order_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                default:
                    break;
            }
        });

        // Load-more: binding the last row asks for the next page while c_page is below pageCount.
        commentAppAdapter.addItemListener((holder, i, comment) -> {
            if (i == commentAppAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount) {
                    getAppComment();
                }
            }
        });
    }

    /**
     * Applies the same login and data checks as the star listener, then passes the current index,
     * which is 0 unless a star was tapped since onResume.
     */
    @OnClick({R.id.btn_goto_write})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_goto_write:
                if (!UserMgr.getInstance().isLogin()) {
                    DialogUtil.showGotoLoginActivity(getActivity());
                    return;
                }
                if (data == null) {
                    return;
                }
                WriteCommentActivity.startActivityQuick(getActivity(), data.getId(), 1, data.getName(), index, is_comment);
                break;
        }
    }


    private DetailGame data;

    /**
     * Returns early while the views are unbound, since ll_root is null then, and in that case data
     * stays unset.
     */
    public void dataChange(DetailGame data) {
        if (ll_root == null) {
            return;
        }
        this.data = data;
        is_comment = data.getIs_comment();
        if (is_comment == 0) {
            ll_root.setVisibility(View.VISIBLE);
        } else {
            ll_root.setVisibility(View.GONE);
        }
        // An empty comment_count string is shown as "0".
        comment_count.setText(data.getComment_count().length() == 0 ? "0" : data.getComment_count());
        getScore();
        // When this changes the checked button, the group listener from initView sets order_type
        // to "0" and loads page 1.
        rg_order.check(R.id.order_1);
        // The integer part of the score sets how many of item_3's stars are checked, e.g. "4.5"
        // gives 4. All the stars are then made unclickable, so they only display the score.
        int score = Integer.parseInt(data.getScore().split("\\.")[0]);
        for (int i = 0; i < score; i++) {
            ((CheckBox) item_3.getChildAt(i)).setChecked(true);
        }
        for (int i = 0; i < item_3.getChildCount(); i++) {
            item_3.getChildAt(i).setClickable(false);
        }
    }

    /**
     * Sets one progress bar for each score bucket; the local data inside the callback is the
     * AppScore, not the field.
     */
    private void getScore() {
        HttpUtil.getInstance().getAppCommentScore(data.getId(), new ResultCallback<AppScore>() {
            @Override
            public void onSuccess(ResultEntity<AppScore> entity) {
                AppScore data = entity.getData();
                p_1.setProgress(data.get_$_10());
                p_2.setProgress(data.get_$_20());
                p_3.setProgress(data.get_$_30());
                p_4.setProgress(data.get_$_40());
                p_5.setProgress(data.get_$_50());
            }
        });
    }

    private int c_page;
    private int pageCount;
    /**
     * order_type stays null until a sort button is picked.
     */
    private String order_type;

    /**
     * Requests the next page of 20 comments for the game as the logged-in user, in the current
     * order_type. Callers set c_page to 0 to start over; page 1 replaces the adapter content and
     * later pages are appended. Missing page info sets pageCount to 0, which stops load-more.
     */
    private void getAppComment() {
        if (data == null) {
            return;
        }
        // Refreshes the score text on every load.
        item_2.setText(data.getScore());
        c_page++;
        HttpUtil.getInstance().getAppComment(UserMgr.getInstance().getUid(), data.getId(), String.valueOf(c_page), "20", order_type, new ResultCallback<List<Comment>>() {
            @Override
            public void onSuccess(ResultEntity<List<Comment>> entity) {
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                if (c_page != 1) {
                    commentAppAdapter.addAll(entity.getData());
                } else {
                    commentAppAdapter.initData(entity.getData());
                }
            }
        });
    }

    /**
     * updateComment below gets UpdateComment events through EventBus, which delivers only to
     * registered subscribers.
     */
    @Override
    protected boolean isRegister() {
        return true;
    }

    /**
     * Runs on the main thread, so it can touch views. Type 0 reloads comments from page 1, and
     * isOne hides the star row and sets is_comment to 1 for later writer launches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateComment(UpdateComment updateComment) {
        if (updateComment.getType() == 0) {
            c_page = 0;
            getAppComment();
            Log.e(TAG, "updateComment: " + updateComment.isOne());
            if (updateComment.isOne()) {
                ll_root.setVisibility(View.GONE);
                is_comment = 1;
            }
        }
    }

    /**
     * Clears the star selection each time the fragment resumes, and reloads page 1 once data is
     * known.
     */
    @Override
    public void onResume() {
        super.onResume();
        index = 0;
        checkIndex();
        if (data != null) {
            c_page = 0;
            getAppComment();
        }
    }

}

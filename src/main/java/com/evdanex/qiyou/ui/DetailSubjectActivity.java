/*
 * Shows one topic with its posts, filtered by a radio tab that maps to the type strings "0", "1"
 * and "2". initData checks the first tab, which fires the group's change listener. That listener
 * resets paging and requests page 1 of the chosen type. Reaching the last post requests the next
 * page. gambitBangDetail remembers which page and type it asked for and ignores any reply that no
 * longer matches the current state. Page 1 also fills the header with the topic's image, name and
 * counts.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.PointAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.DetailGambit;
import com.evdanex.qiyou.entity.Gambit;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.widget.RoundImageView;

import java.util.List;

public class DetailSubjectActivity extends BaseCompatActivity {

    @BindView(R.id.rc_detail)
    RecyclerView rc_detail;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gambit_head)
    RoundImageView gambit_head;
    @BindView(R.id.gambit_title)
    TextView gambit_title;
    @BindView(R.id.point_count)
    TextView point_count;
    @BindView(R.id.look_count)
    TextView look_count;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    private PointAdapter pointAdapter;
    /**
     * One-based page last loaded; reset to 0 whenever the tab changes so the next request is
     * page 1 again.
     */
    private int c_page;
    /**
     * Page count from the last accepted reply, or 0 when it carried no page info.
     */
    private int pageCount;
    private String gambit_id;

    private String type;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_new)
    RadioButton rb_new;
    @BindView(R.id.rb_hot)
    RadioButton rb_hot;
    @BindView(R.id.back)
    TextView back;

    /**
     * The topic id travels as a string extra and is read back in initView.
     */
    public static void startActivityQuick(Context context, String gambit_id) {
        Intent intent = new Intent(context, DetailSubjectActivity.class);
        intent.putExtra("gambit_id", gambit_id);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_detailsubject;
    }

    @Override
    protected int getStatusColorRes() {
        return R.color.status_bar;
    }

    @Override
    protected boolean isLight() {
        return false;
    }

    @Override
    protected void initView() {
        title.setTextColor(getResources().getColor(R.color.text_color));
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the arrow would have no size.
        Drawable drawable = getResources().getDrawable(R.mipmap.tip_left_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);

        gambit_id = getIntent().getStringExtra("gambit_id");
        rc_detail.setLayoutManager(new LinearLayoutManager(this));
        pointAdapter = new PointAdapter(this);
        rc_detail.setAdapter(pointAdapter);

        rg_type.setOnCheckedChangeListener((group, checkedId) -> {
            rb_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            c_page=0;
            switch (checkedId) {
                case R.id.rb_all: // 全部
                    // type is assigned before the request because gambitBangDetail reads the field
                    // both for the call and for its staleness check.
                    type = "0";
                    gambitBangDetail();
                    rb_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case R.id.rb_new: // 最新
                    type = "1";
                    gambitBangDetail();
                    rb_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
                case R.id.rb_hot: // 最火
                    type = "2";
                    gambitBangDetail();
                    rb_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;
            }
        });

        pointAdapter.addItemListener((holder, position, point) -> {
            // Because c_page advances only when a reply is accepted, showing the last item twice
            // before the reply arrives requests the same page twice. Only the first of those
            // replies passes the check in gambitBangDetail.
            if (position == pointAdapter.getDataSet().size() - 1) {
                if (c_page < pageCount) {
                    gambitBangDetail();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Checking the radio button fires the group's change listener, and that listener issues
        // the first request.
        rb_all.setChecked(true);
    }

    private void gambitBangDetail() {
        //请求话题详情
        final int page = c_page + 1;
        final String reqType = type;
        HttpUtil.getInstance().gambitBangDetail(gambit_id, type, String.valueOf(page), "20", new ResultCallback<DetailGambit>() {
            @Override
            public void onSuccess(ResultEntity<DetailGambit> data) {
                if (page != c_page + 1 || !reqType.equals(type)) {
                    return;
                }
                // The page counter advances only here, once a reply has been accepted.
                c_page = page;
                DetailGambit detailGambit = data.getData();
                if (data.getPageInfo() == null) {
                    // A missing page info sets pageCount to 0, which stops the last-item listener
                    // from loading more.
                    pageCount = 0;
                } else {
                    pageCount = data.getPageInfo().getPageCount();
                }
                // Later pages only append posts. Page 1 replaces the list and refreshes the header
                // from the topic object in the reply.
                if (page != 1) {
                    pointAdapter.addAll(detailGambit.getPostslist());
                } else {
                    Gambit gambit = detailGambit.getGambit();
                    ImgLoadUtil.load(gambit_head, gambit.getPic());
                    gambit_title.setText(gambit.getName());
                    point_count.setText(gambit.getPosts_count());
                    look_count.setText(gambit.getLook_count());
                    List<Point> postslist = detailGambit.getPostslist();
                    pointAdapter.initData(postslist);
                }

            }
        });

    }


}

/*
 * Lists the text replace rules and filter rules kept in the Room database and lets the user add,
 * edit and delete them. initView builds one adapter per list, lets the radio group choose which
 * RecyclerView is visible, and gives each row a delete action and a long-press edit dialog. The
 * add button opens the replace or filter dialog depending on the checked radio button and puts the
 * result at the top of that list. initData fills both adapters from their DAOs, so it needs
 * initView to have created the adapters first.
 */
package com.evdanex.qiyou.ui.translation;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.entity.Filter;
import com.evdanex.qiyou.room.entity.Replace;
import com.evdanex.qiyou.ui.translation.adapter.FilterAdapter;
import com.evdanex.qiyou.ui.translation.adapter.ReplaceAdapter;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.util.List;

public class FilterActivity extends BaseCompatActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_replace)
    RecyclerView rc_replace;
    @BindView(R.id.rc_filter)
    RecyclerView rc_filter;
    @BindView(R.id.rg_f)
    RadioGroup rg_f;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.rb_replace)
    RadioButton rb_replace;
    @BindView(R.id.rb_filter)
    RadioButton rb_filter;

    /**
     * Starts the screen with a plain explicit intent and no extras.
     */
    public static void startActivityQuick(Context context) {
        Intent starter = new Intent(context, FilterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        title.setText("过滤替换");
        replaceAdapter = new ReplaceAdapter(this);
        rc_replace.setLayoutManager(new LinearLayoutManager(this));
        rc_replace.setAdapter(replaceAdapter);
        filterAdapter = new FilterAdapter(this);
        rc_filter.setLayoutManager(new LinearLayoutManager(this));
        rc_filter.setAdapter(filterAdapter);
        // Only one list is shown at a time; the hidden one is set to GONE so it takes no layout
        // space.
        rg_f.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_replace) {
                rc_replace.setVisibility(View.VISIBLE);
                rc_filter.setVisibility(View.GONE);
            } else {
                rc_replace.setVisibility(View.GONE);
                rc_filter.setVisibility(View.VISIBLE);
            }
        });

        // Rows inserted at the top are not rebound, so the actions read the holder's current position.
        replaceAdapter.addItemListener((holder, position, replace) -> {
            holder.setOnclickListener(R.id.del, v -> {
                // The row is removed from the adapter first, then the database row whose raw key
                // matches the replace target is deleted.
                replaceAdapter.remove(holder.getAdapterPosition());
                AppDataBase.getInstance(getActivity()).getReplaceDao().delByRaw(replace.getTarget());
            });
            holder.setOnLongClickListener(v -> {
                DialogUtil.showRevice(getActivity(), replace, new DialogUtil.CallBack<Replace>() {
                    @Override
                    public void success(Replace data) {
                        // The position is read when the dialog reports success, so the refresh
                        // reaches the row even if other rows moved meanwhile.
                        replaceAdapter.notifyItemChanged(holder.getAdapterPosition());
                    }

                    @Override
                    public void failure(String msg) {
                        ToastUtil.show(msg);
                    }
                });
                // Returning true consumes the long press, so it is not also handled as a normal
                // click.
                return true;
            });
        });
        // Same delete and edit wiring as the replace list, but keyed by the filter text and using
        // the img_del view.
        filterAdapter.addItemListener((holder, position, filter) -> {
            holder.setOnclickListener(R.id.img_del, v -> {
                filterAdapter.remove(holder.getAdapterPosition());
                AppDataBase.getInstance(getActivity()).getFilterDao().delByRaw(filter.getFilter());
            });
            holder.setOnLongClickListener(v -> {
                DialogUtil.showFilterRevice(getActivity(), filter, new DialogUtil.CallBack<Filter>() {
                    @Override
                    public void success(Filter data) {
                        filterAdapter.notifyItemChanged(holder.getAdapterPosition());
                    }

                    @Override
                    public void failure(String msg) {
                        ToastUtil.show(msg);
                    }
                });
                return true;
            });
        });

        tv_add.setOnClickListener(v -> {
            // The checked radio button, not the visible list, picks which dialog opens; both
            // change together through the listener above.
            if (rb_replace.isChecked()) {
                DialogUtil.showReplace(FilterActivity.this, new DialogUtil.CallBack<Replace>() {
                    @Override
                    public void success(Replace data) {
                        // New entries go to index 0, and the list scrolls to the top so the new
                        // row can be seen.
                        replaceAdapter.addIndex(data, 0);
                        rc_replace.smoothScrollToPosition(0);
                        ToastUtil.show("添加成功");
                    }

                    @Override
                    public void failure(String msg) {
                        ToastUtil.show(msg);
                    }
                });
            } else {
                DialogUtil.showFilter(FilterActivity.this, new DialogUtil.CallBack<Filter>() {
                    @Override
                    public void success(Filter data) {
                        filterAdapter.addIndex(data, 0);
                        rc_filter.smoothScrollToPosition(0);
                        ToastUtil.show("添加成功");
                    }

                    @Override
                    public void failure(String msg) {
                        ToastUtil.show(msg);
                    }
                });
            }
        });
    }

    /**
     * Package-private adapters created in initView and filled in initData.
     */
    ReplaceAdapter replaceAdapter;
    FilterAdapter filterAdapter;

    @Override
    protected void initData() {
        super.initData();
        List<Replace> replaceList = AppDataBase.getInstance(this).getReplaceDao().queryAll();
        replaceAdapter.initData(replaceList);
        List<Filter> filterList = AppDataBase.getInstance(this).getFilterDao().queryAll();
        filterAdapter.initData(filterList);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_filtersetting;
    }
}

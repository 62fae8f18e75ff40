/*
 * Lists the user's system notices twenty per page and loads the next page when the item listener
 * reports the last position. A notice is deleted after a long press and a confirmation.
 * getUserNotice advances the page counter, then either replaces or extends the adapter's list.
 * delMsg asks the server to delete the notice, then drops the matching row. The item listener and
 * the fetch callback share the page counter and the page count.
 */
package com.evdanex.qiyou.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pass.util.UIUtil;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.SystemMsgAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.MsgSystem;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.RecycleViewDivider;

import java.util.List;

public class MsgSysFragment extends BaseFragment {
    @BindView(R.id.no_data)
    TextView no_data;

    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;

    private SystemMsgAdapter systemMsgAdapter;
    /**
     * The last page requested, starting from 0. It is raised before each request, so the first
     * request asks for page 1.
     */
    private int c_page;
    /**
     * The total number of pages from the last reply. It is 0 when the reply has no page info,
     * which stops further loading.
     */
    private int pageCount;

    @Override
    protected int getRes() {
        return R.layout.fragment_compat;
    }

    @Override
    protected void initView() {
        super.initView();
        rc_compat.setLayoutManager(new LinearLayoutManager(getActivity()));
        int dividerSpace = UIUtil.dp2px(getActivity(), 15.0F);
        // Adds a transparent 15 dp gap between rows.
        rc_compat.addItemDecoration(new RecycleViewDivider(mContext, 1, dividerSpace, getResources().getColor(android.R.color.transparent)));
        systemMsgAdapter = new SystemMsgAdapter(getActivity());
        rc_compat.setAdapter(systemMsgAdapter);
        systemMsgAdapter.addItemListener((holder, position, data) -> {
            // Reaching the last position loads the next page only while pages remain. With a
            // pageCount of 3, pages 2 and 3 follow and then loading stops.
            if (position == (systemMsgAdapter.getDataSet().size() - 1)) {
                if (c_page < pageCount) {
                    getUserNotice();
                }
            }
            // The long-press listener is set each time the item listener fires, so it captures the
            // id of that call's notice.
            holder.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("确定删除此消息").setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button deletes. The negative one just
                                    // closes the dialog, which cannot be cancelled any other way.
                                    delMsg(data.getId(),position);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                    return true;

                }
            });

        });
    }


    final void delMsg(String id,int position){
        // Deletion here passes "1" as the first argument, where the user message list passes "0".
        HttpUtil.getInstance().delUserMessage("1", UserMgr.getInstance().getUid(),id, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> entity) {
                ToastUtil.show(entity.getState().getMsg());
                // The row is looked up by its id, as rows may have moved since it was bound.
                for (int i = 0; i < systemMsgAdapter.getDataSet().size(); i++) {
                    if (id.equals(systemMsgAdapter.getDataSet().get(i).getId())) {
                        systemMsgAdapter.remove(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getUserNotice();
    }

    private void getUserNotice() {
        c_page++;
        HttpUtil.getInstance().getUserNotice(UserMgr.getInstance().getUid(), String.valueOf(c_page), "20", new ResultCallback<List<MsgSystem>>() {
            @Override
            public void onSuccess(ResultEntity<List<MsgSystem>> entity) {
                List<MsgSystem> data = entity.getData();
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                // Page 1 replaces the whole list, so a fresh load does not stack on old rows.
                // Later pages are appended.
                if (c_page != 1) {
                    systemMsgAdapter.addAll(data);
                } else {
                    systemMsgAdapter.initData(data);
                }

            }
        });
    }
}

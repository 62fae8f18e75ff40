/*
 * Lists the user's personal messages twenty per page and loads the next page when the item
 * listener reports the last position. A message is deleted after a long press and a confirmation.
 * getUserMessage raises the page counter, then either fills the list or, for an empty first page,
 * hides the list and shows the empty-state label. delMsg asks the server to delete the message and
 * drops the matching row when the server answers. The item listener and the fetch callback share
 * the page counter and the page count.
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
import com.evdanex.qiyou.adapter.UserMsgAdapter;
import com.evdanex.qiyou.base.BaseFragment;
import com.evdanex.qiyou.entity.MsgUser;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.RecycleViewDivider;

import java.util.List;

public class MsgUserFragment extends BaseFragment {

    @BindView(R.id.no_data)
    TextView no_data;

    @BindView(R.id.rc_compat)
    RecyclerView rc_compat;

    private UserMsgAdapter userMsgAdapter;
    /**
     * The last page asked for. It starts at 0 and is raised before each request, so the first call
     * asks for page 1.
     */
    private int c_page;
    /**
     * The page total from the last reply. It is 0 when the reply has no page info, which keeps the
     * last-position check from loading more.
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
        rc_compat.addItemDecoration(new RecycleViewDivider(mContext, 1, dividerSpace, getResources().getColor(android.R.color.transparent)));
        userMsgAdapter = new UserMsgAdapter(getActivity());
        rc_compat.setAdapter(userMsgAdapter);

        userMsgAdapter.addItemListener((holder, position, data) -> {
            // With a pageCount of 4, reaching the last position after page 1 loads page 2, and so
            // on until c_page reaches 4.
            if (position == (userMsgAdapter.getDataSet().size() - 1)) {
                if (c_page < pageCount) {
                    getUserMessage();
                }
            }
            // Set each time the item listener fires, so the listener carries the id of the message
            // passed in that call.
            holder.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("确定删除此消息").setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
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
        // The first argument is "0" here and "1" in the notice list; the rest of the call is the
        // same.
        HttpUtil.getInstance().delUserMessage("0", UserMgr.getInstance().getUid(),id, new ResultCallback<Object>() {
            @Override
            public void onSuccess(ResultEntity<Object> entity) {
                ToastUtil.show(entity.getState().getMsg());
                // The row is looked up by its id, as rows may have moved since it was bound.
                for (int i = 0; i < userMsgAdapter.getDataSet().size(); i++) {
                    if (id.equals(userMsgAdapter.getDataSet().get(i).getId())) {
                        userMsgAdapter.remove(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getUserMessage();
    }


    private void getUserMessage() {
        c_page++;
        HttpUtil.getInstance().getUserMessage(UserMgr.getInstance().getUid(), String.valueOf(c_page), "20", new ResultCallback<List<MsgUser>>() {
            @Override
            public void onSuccess(ResultEntity<List<MsgUser>> entity) {
                List<MsgUser> data = entity.getData();
                if (entity.getPageInfo() == null) {
                    pageCount = 0;
                } else {
                    pageCount = entity.getPageInfo().getPageCount();
                }
                // Later pages are appended. Page 1 replaces the list unless it came back empty.
                if (c_page != 1) {
                    userMsgAdapter.addAll(data);
                } else {
                    // An empty first page hides the list and shows the no-data label instead of
                    // binding an empty list.
                    if (data.size() == 0) {
                        rc_compat.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        userMsgAdapter.initData(data);
                    }

                }

            }
        });
    }
}

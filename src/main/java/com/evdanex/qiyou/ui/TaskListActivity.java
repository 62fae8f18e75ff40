/*
 * Shows two task lists on one screen: a horizontal list of download tasks loaded page by page, and
 * a vertical list of the current user's tasks loaded once. initData starts both requests, and each
 * request's callback fills its own adapter or shows its own empty label. The horizontal list asks
 * for the next page through downGetIntegral when its last item binds and more pages remain, and
 * the two share the counters c_page and pageCount. Tapping a vertical-list item opens a screen
 * chosen by the task's name, and the "more" view opens TaskListDetailActivity.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.TaskList2Adapter;
import com.evdanex.qiyou.adapter.TaskListGameAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.DownTask;
import com.evdanex.qiyou.entity.DownTaskComplete;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.FloatingWindowHelper;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.List;

public class TaskListActivity extends BaseCompatActivity implements TaskList2Adapter.IOnItemClick{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_task1)
    RecyclerView rc_task1;
    @BindView(R.id.no_data1)
    TextView no_data1;
    @BindView(R.id.rc_task2)
    RecyclerView rc_task2;
    @BindView(R.id.no_data2)
    TextView no_data2;
    private TaskListGameAdapter taskListGameAdapter;
    private TaskList2Adapter taskList2Adapter;
    /**
     * c_page is the last page requested; it starts at 0, so the first request asks for page 1.
     * pageCount is the total pages reported by the latest response, and it is 0 when the response
     * carries no page info, which stops further paging.
     */
    private int c_page, pageCount;

    /**
     * Starts this screen from any context with a plain intent, so no extras are needed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TaskListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_tasklist;
    }

    @Override
    protected void initView() {
        title.setText("任务列表");
        rc_task1.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        taskListGameAdapter=new TaskListGameAdapter(this);
        rc_task1.setAdapter(taskListGameAdapter);
        rc_task2.setLayoutManager(new LinearLayoutManager(this));
        taskList2Adapter=new TaskList2Adapter(this,this::itemClick);
        rc_task2.setAdapter(taskList2Adapter);
        // Paging trigger: it fires as items bind, and it loads more only when the bound item is
        // the last one and pages remain. For example, with 20 items from page 1 of 3, binding
        // position 19 requests page 2.
        taskListGameAdapter.addItemListener((holder, position, downTask) -> {
            if(position==taskListGameAdapter.getDataSet().size()-1&&c_page<pageCount){
                downGetIntegral();
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // The two requests run independently, and their callbacks touch different adapters and
        // views, so their order does not matter.
        downGetIntegral();
        getTask();
    }


    /**
     * Fetches the tasks for the uid held by UserMgr. An empty result hides the vertical list and
     * shows no_data2; otherwise the adapter's data is replaced. Only the success path is handled
     * here.
     */
    private void getTask(){
        String uid= UserMgr.getInstance().getUid();
        HttpUtil.getInstance().getTask(uid, new ResultCallback<List<DownTaskComplete>>() {
            @Override
            public void onSuccess(ResultEntity<List<DownTaskComplete>> result) {
                List<DownTaskComplete> downTaskCompletes=result.getData();
                if(downTaskCompletes.size()==0){
                    rc_task2.setVisibility(View.GONE);
                    no_data2.setVisibility(View.VISIBLE);
                }else {
                    taskList2Adapter.initData(downTaskCompletes);
                }
            }
        });
    }

    /**
     * Increments c_page before the call, so the counter already names the page in flight when the
     * callback checks it. The page size is fixed at "20".
     */
    private void downGetIntegral() {
        c_page++;
        HttpUtil.getInstance().downGetIntegral(String.valueOf(c_page), "20", new ResultCallback<List<DownTask>>() {
            @Override
            public void onSuccess(ResultEntity<List<DownTask>> result) {
                List<DownTask> data = result.getData();
                // A missing page info sets pageCount to 0, so the check c_page < pageCount in the
                // item listener stays false and no more pages load.
                if(result.getPageInfo()==null){
                    pageCount=0;
                }else {
                    pageCount = result.getPageInfo().getPageCount();
                }
                // Page 1 either replaces the adapter's data or switches to the empty label. Every
                // later page is appended to the existing items.
                if(c_page!=1){
                    taskListGameAdapter.addAll(data);
                }else {
                    if (data.size()==0){
                        no_data1.setVisibility(View.VISIBLE);
                        rc_task1.setVisibility(View.GONE);
                    }else {
                        taskListGameAdapter.initData(data);
                    }
                }
            }
        });
    }

    /**
     * Opens the full download-task screen, which pages the same request in a vertical list.
     */
    @OnClick(R.id.tv_task_more)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_task_more:
                startActivity(new Intent(this,TaskListDetailActivity.class));

                break;
        }
    }
    /**
     * Picks the target screen by substring match on the task name. The checks run in order, so the
     * first match wins, and a name that matches none of the three does nothing.
     */
    @Override
    public void itemClick(DownTaskComplete downTaskComplete) {
        if(downTaskComplete.getName().contains("每日签到")){
            startActivity(new Intent(this, ForumManagerActivity.class));
        }else if (downTaskComplete.getName().contains("每日邀请好友")) {
            startActivity(new Intent(this, InviteActivity.class));
        } else if (downTaskComplete.getName().contains("每日小游戏任务")) {
            // 若未打开悬浮窗权限，则弹出对话框，确定后，跳转到悬浮窗授权界面；
            // 若已授权，则跳转到 游戏列表界面；
            if (FloatingWindowHelper.canDrawOverlays(getActivity(), false)) {
                startActivity(new Intent(getActivity(), MiniGameActivity.class));
            } else {
                DialogUtil.simpleInfoDialog(getActivity(), "小游戏需要开启悬浮窗功能", new DialogUtil.CallBack() {
                    @Override
                    public void success(Object object) {
                        FloatingWindowHelper.canDrawOverlays(getActivity(), true);
                    }

                    @Override
                    public void failure(String failMsg) {

                    }
                });

            }
        }
    }
}

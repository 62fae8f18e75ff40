/*
 * Binds completed-download task entries into rows showing the task name, a completion status and
 * the points reward. Row taps go to an optional IOnItemClick listener, which only the second
 * constructor sets; with the one-argument constructor the listener stays null and taps do nothing.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;

import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.base.quickly.QuicklyAdapter;
import com.evdanex.qiyou.entity.DownTaskComplete;

public class TaskList2Adapter extends QuicklyAdapter<DownTaskComplete> {

    private IOnItemClick iOnItemClick;

    public TaskList2Adapter(Context context) {
        super(context);
    }

    public TaskList2Adapter(Context context, IOnItemClick itemClick) {
        super(context);
        this.iOnItemClick = itemClick;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, DownTaskComplete bean) {
        String complete_count = bean.getComplete_count();
        String task_count = bean.getTask_count();
        String is_complete = bean.getIs_complete();
        String integral = bean.getIntegral();
        holder.setText(R.id.game_name, bean.getName());
        // Only the exact string "1" counts as complete; any other value, including null, shows
        // progress as complete_count/task_count, e.g. 2 of 5 gives "未完成（2/5)".
        if ("1".equals(is_complete)) {
            holder.setText(R.id.game_status, "已完成");
        } else {
            holder.setText(R.id.game_status, "未完成（" + complete_count + "/" + task_count + ")");
        }
        holder.setText(R.id.game_desc, "+" + integral + "积分");
        // The listener is read when the tap happens, and getItem(position) uses the position
        // captured when the row was bound.
        holder.setOnclickListener(R.id.rl_1, v -> {
            if (iOnItemClick != null) {
                iOnItemClick.itemClick(getItem(position));
            }
        });
    }

    @Override
    protected int onItemResId(int position) {
        return R.layout.item_recyc_tasklist2;
    }

    public interface IOnItemClick {
        void itemClick(DownTaskComplete downTaskComplete);
    }
}

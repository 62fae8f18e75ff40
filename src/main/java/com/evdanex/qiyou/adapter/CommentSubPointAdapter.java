/*
 * Binds one reply into the point comment layout without calling the base class binding. It fills
 * the avatar, signature tail, name coloured by membership, time, medal strip, level icon,
 * rich-text content, pictures, device and like state. Short and long presses on the content go to
 * the IComment callback given at construction. A like toggle sends a request and updates the
 * stored count only on success. The author badge shows when the author's uid matches
 * DetailPointActivity.point_uid, and the nested reply views are hidden.
 */
package com.evdanex.qiyou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rex.editor.view.RichEditorNew;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.base.BaseCommentAdapter;
import com.evdanex.qiyou.base.quickly.BaseHolder;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Reply;
import com.evdanex.qiyou.entity.Tail;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.ui.DetailUserActivity;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;

import java.util.List;

public class CommentSubPointAdapter extends BaseCommentAdapter<Reply> {

    /**
     * Callback for presses on a reply's content, each passing the bound Reply.
     */
    public interface IComment {
        public void commentLongClick(Reply replys);

        public void commentClick(Reply replys);
    }

    /**
     * Can be null, in which case releasing a press on the content calls nothing.
     */
    public IComment mComment;

    public CommentSubPointAdapter(Context context, IComment mComment) {
        super(context);
        this.mComment = mComment;
    }

    @Override
    protected int onItemResId(int viewType) {
        return R.layout.item_recyc_comment_point;
    }

    @Override
    protected void onBindData(BaseHolder holder, int position, Reply data) {
        // The badge is hidden before the null check, so even a null item does not keep a recycled
        // badge. A null item returns at once and leaves every other view as the recycled row had
        // it.
        holder.findViewById(R.id.is_point).setVisibility(View.GONE);
        if (data == null) {
            return;
        }
        User user = data.getUser();
        if (user != null) {
            holder.loadImg(R.id.user_head, user.getHead());
        }
        // Opens the profile using the reply's own uid, not the user object's, so the listener is
        // set even when the user is null.
        holder.setOnclickListener(R.id.user_head, v -> {
            DetailUserActivity.startActivityQuick(getContext(), data.getUid());
        });

        Tail tail = data.getTail();
        if (tail != null) {
            String content = tail.getContent();
            // The tail is hidden first and shown again only when its text is non-empty.
            holder.findViewById(R.id.user_tail).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content)) {
                holder.setText(R.id.user_tail, tail.getContent());
                holder.findViewById(R.id.user_tail).setVisibility(View.VISIBLE);
            } else {

                holder.findViewById(R.id.user_tail).setVisibility(View.GONE);
            }
        } else {
            holder.findViewById(R.id.user_tail).setVisibility(View.GONE);
        }
        if (user != null) {
            holder.setTouxian(user.getTouxian(), user.getTouxian2());
            holder.setText(R.id.user_name, user.getName());
            // Only an is_member value of exactly "1" gives the VIP colour. Null or any other value
            // gives text_color3.
            if (TextUtils.equals(user.getIs_member(), "1")) {

                ((TextView) holder.findViewById(R.id.user_name)).setTextColor(getContext().getResources().getColor(R.color.text_vip_color));
            } else {
                ((TextView) holder.findViewById(R.id.user_name)).setTextColor(getContext().getResources().getColor(R.color.text_color3));
            }
        }
        holder.setOnclickListener(R.id.user_name, v -> {
            DetailUserActivity.startActivityQuick(getContext(), data.getUid());
        });
        holder.setText(R.id.user_time, UnitUtil.time(data.getCreatetime()));
        // A new medal adapter and layout manager are made on every bind. With a null user the
        // adapter never gets initData.
        UserMedalAdapter adapter = new UserMedalAdapter(getContext());
        RecyclerView rc_medal = (RecyclerView) holder.itemView.findViewById(R.id.rc_medal);
        rc_medal.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rc_medal.setAdapter(adapter);
        if (user != null) {
            holder.setImg(R.id.user_level, UnitUtil.lv(user.getGrade_id(), user.getIs_member()));
            adapter.initData(user.getMedals());
        }
        holder.setOnclickListener(R.id.user_level, v -> {
            DetailUserActivity.startActivityQuick(getContext(), data.getUid());
        });
        RichEditorNew comment_content = (RichEditorNew) holder.findViewById(R.id.comment_content);
        // Renders the content at 80 percent of the default text size.
        comment_content.getSettings().setTextZoom(80);
        comment_content.setOnClickTextListener(string -> {
            // A tapped string such as "uid123" has its first "uid" removed, and "123" is used as
            // the user id. Strings without "uid" are ignored.
            if (string.contains("uid")) {
                String uid = string.replaceFirst("uid", "");
                DetailUserActivity.startActivityQuick(getContext(), uid);
            }
        });

        // Taps are timed by hand here: a press held more than 500 ms counts as a long click and a
        // shorter one as a click. Returning false passes the event on, so the view still handles
        // taps on the links in its content.
        comment_content.setOnTouchListener(new View.OnTouchListener() {
            // Each bind makes a new listener, so this start time belongs to that row's current
            // content only.
            long startTimeInMill = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startTimeInMill = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:

                        if (mComment != null) {
                            // A press from 1000 ms to 1600 ms lasts 600 ms and counts as a long
                            // click. A press of exactly 500 ms still counts as a click.
                            if (System.currentTimeMillis() - startTimeInMill>500){
                                mComment.commentLongClick(data);
                            }else {
                                mComment.commentClick(data);
                            }

                        }
                        break;
                }
                return false;
            }
        });


        // Returning true consumes the long press so it goes no further. The touch listener above
        // still decides between click and long click.
        comment_content.setOnLongClickListener(v -> {
            return true;
        });

        System.out.println("data.getContent:" + data.getContent());
        comment_content.loadRichEditorCode(data.getContent());
        holder.setAlbum(data.getPics());
        holder.setText(R.id.user_phone, data.getPhone_type());
        holder.setText(R.id.zan_count, data.getZan_count());

        CheckBox zan_count = (CheckBox)holder.itemView.findViewById(R.id.zan_count);
        zan_count.setText(data.getZan_count());
        String is_zan = data.getIs_zan();
        // The old listener is removed before the checked state is restored, so binding a recycled
        // row does not send a like request.
        zan_count.setOnCheckedChangeListener(null);
        // Checked only when is_zan is exactly "1".
        zan_count.setChecked("1".equals(is_zan));

        zan_count.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Without a login the box is forced back to unchecked after the prompt.
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(getContext());
                buttonView.setChecked(false);
                return;
            }
            String uid = UserMgr.getInstance().getUid();
            if (isChecked) {
                // Both directions send the same zan call with this adapter's type code. Only the
                // local update differs, and it happens only in onSuccess.
                HttpUtil.getInstance().zan(uid, data.getId(), getZanType(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> result) {
                        // The new count comes from the checkbox text, so "12" becomes "13". The
                        // text must parse as an integer or this throws.
                        data.setZan_count(String.valueOf(Integer.parseInt(zan_count.getText().toString()) + 1));
                        zan_count.setText(data.getZan_count());
                        data.setIs_zan("1");
                    }
                });
            } else {
                HttpUtil.getInstance().zan(uid, data.getId(), getZanType(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> result) {
                        // The same parse in reverse: "12" becomes "11", and the reply is marked as
                        // not liked.
                        data.setZan_count(String.valueOf(Integer.parseInt(zan_count.getText().toString()) - 1));
                        zan_count.setText(data.getZan_count());
                        data.setIs_zan("0");
                    }
                });
            }
        });
        holder.setText(R.id.reply_count, data.getReply_count());//楼中楼个数
        // The menu is offered only for replies whose bill is null.
        if (data.getBill() == null) {
            holder.findViewById(R.id.user_menu).setVisibility(View.VISIBLE);
        } else {
            holder.findViewById(R.id.user_menu).setVisibility(View.GONE);
        }
        // The badge, bottom bar and reply area are reset here because earlier code or a recycled
        // row may have left them visible. With a null user the badge stays hidden.
        holder.findViewById(R.id.is_point).setVisibility(View.GONE);
        holder.findViewById(R.id.bottom).setVisibility(View.GONE);
        holder.findViewById(R.id.reply).setVisibility(View.GONE);
        if (user != null) {
            if (!TextUtils.equals(DetailPointActivity.point_uid, user.getUid())) {
                holder.findViewById(R.id.is_point).setVisibility(View.GONE);
            } else {
                holder.findViewById(R.id.is_point).setVisibility(View.VISIBLE);
            }
        }

        // When the reply list is null, reply is already hidden above but reply1 and reply2 are
        // left as they were.
        List<Reply> replys = data.getReplys();
        if (replys == null) {
            return;
        }
        replys.size();

        holder.findViewById(R.id.reply).setVisibility(View.GONE);
        holder.findViewById(R.id.reply1).setVisibility(View.GONE);
        holder.findViewById(R.id.reply2).setVisibility(View.GONE);
    }

}

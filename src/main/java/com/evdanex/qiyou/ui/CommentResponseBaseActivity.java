/*
 * Base screen that shows one comment and lets the user write a reply with up to 9 pictures.
 * initView reads the Comment from the "data" extra and fills the header, pictures, medals, tail
 * and lists. A picked image arrives in onActivityResult with request code 0: its preview is
 * inserted, its upload started and its uri counted in hasSending. The upload callbacks remove one
 * entry from hasSending and, on success, add the URL to pics. reply() checks the text, retries
 * itself every 2 s while uploads are pending, then clears the previews and calls comment().
 * comment() does nothing here; subclasses implement it.
 */
package com.evdanex.qiyou.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.AlbumAdapter;
import com.evdanex.qiyou.adapter.CommentSubAdapter;
import com.evdanex.qiyou.adapter.PhotoCommentAdapter;
import com.evdanex.qiyou.adapter.PointMenuTailAdapter;
import com.evdanex.qiyou.adapter.UserMedalAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.Medal;
import com.evdanex.qiyou.entity.Tail;
import com.evdanex.qiyou.entity.UploadFile;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.FileUtil;
import com.evdanex.qiyou.util.HandlerUtil;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentResponseBaseActivity extends BaseCompatActivity {

    @BindView(R.id.main)
    View main;

    @BindView(R.id.scroll)
    View scroll;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_comment)
    RecyclerView rc_comment;
    /**
     * Protected so that subclasses can attach row listeners and load replies into it.
     */
    protected CommentSubAdapter commentSubAdapter;

    @BindView(R.id.user_head)
    RoundImageView user_head;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_time)
    TextView user_time;
    @BindView(R.id.comment_content)
    TextView comment_content;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.zan_count)
    CheckBox zan_count;
    @BindView(R.id.reply_count)
    TextView reply_count;
    @BindView(R.id.et_input)
    TextView et_input;

    @BindView(R.id.rc_medal)
    RecyclerView rc_medal;

    @BindView(R.id.user_level)
    ImageView user_level;

    @BindView(R.id.rc_point_menu)
    RecyclerView rc_point_menu;

    @BindView(R.id.container)
    View container;

    @BindView(R.id.user_tail)
    TextView user_tail;

    @BindView(R.id.user_touxian)
    TextView user_touxian;
    @BindView(R.id.user_touxian2)
    TextView user_touxian2;
    @BindView(R.id.comment_photo)
    RecyclerView point_album;

    @BindView(R.id.photo)
    RecyclerView photo;

    /**
     * Set in initView from the intent; every later use expects it non-null.
     */
    protected Comment data;
    private PhotoCommentAdapter photo9Adapter;
    /**
     * URLs of finished uploads, in the order they completed. A subclass comment() joins and clears
     * them.
     */
    protected List<String> pics = new ArrayList<>();

    @Override
    protected void initView() {
        title.setText("回复评论");
        user_phone.setText(PhoneUtil.phone_type);
        // From here on, data and data.getUser() are dereferenced without checks. The extra must
        // therefore hold a Comment that has a user.
        data = ((Comment) getIntent().getSerializableExtra("data"));
        rc_comment.setLayoutManager(new LinearLayoutManager(this));
        commentSubAdapter = new CommentSubAdapter(this);
        rc_comment.setAdapter(commentSubAdapter);

        user_head.setOnClickListener((v) -> {
            DetailUserActivity.startActivityQuick(getActivity(), data.getUid());
        });
        user_name.setOnClickListener((v) -> {
            DetailUserActivity.startActivityQuick(getActivity(), data.getUid());
        });
        zan_count.setChecked(("1").equals(data.getIs_zan()));
        ImgLoadUtil.load(user_head, data.getUser().getHead());
        user_name.setText(data.getUser().getName());
        // Members, whose flag is "1", get the vip name colour; everyone else gets text_color3.
        if (TextUtils.equals(data.getUser().getIs_member(), "1")) {
            user_name.setTextColor(getResources().getColor(R.color.text_vip_color));
        } else {
            user_name.setTextColor(getResources().getColor(R.color.text_color3));
        }
        user_time.setText(UnitUtil.time(data.getCreatetime()));
        comment_content.setText(data.getContent());
        user_phone.setText(data.getPhone_type());
        zan_count.setText(data.getZan_count());
        reply_count.setText(data.getReply_count());
        Tail tail = data.getTail();
        // The tail line is shown only when a tail exists and its content is non-empty; otherwise
        // it is removed from the layout.
        if (tail != null && !TextUtils.isEmpty(tail.getContent())) {
            user_tail.setVisibility(View.VISIBLE);
            user_tail.setText(tail.getContent());
        } else {
            user_tail.setVisibility(View.GONE);
        }
        photo9Adapter = new PhotoCommentAdapter(this);
        photo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photo.setAdapter(photo9Adapter);
        user_level.setImageResource(UnitUtil.lv(data.getUser().getGrade_id(), data.getUser().getIs_member()));
        String touxian = data.getUser().getTouxian();
        String touxian2 = data.getUser().getTouxian2();

        UnitUtil.setTouxian(user_touxian, user_touxian2, touxian, touxian2);
        List<Medal> medals = data.getUser().getMedals();
        UserMedalAdapter userMedalAdapter = new UserMedalAdapter(this);
        rc_medal.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rc_medal.setAdapter(userMedalAdapter);
        userMedalAdapter.initData(medals);
        // The point menu is a 6-column grid with a GridX decoration.
        rc_point_menu.setLayoutManager(new GridLayoutManager(this, 6));
        rc_point_menu.addItemDecoration(new GridX(this, 6, 6));
        PointMenuTailAdapter pointMenuAdapter = new PointMenuTailAdapter(this);
        rc_point_menu.setAdapter(pointMenuAdapter);
        if (TextUtils.equals(data.getIs_zan(), "1")) {
            zan_count.setChecked(true);
        }
        List<String> pic = data.getPics();
        // If the album already has an adapter, only its data is refilled, so a repeated initView
        // adds no second decoration.
        if (point_album.getAdapter() == null) {
            // This layout manager disables scrolling in both directions, so the 3-column grid does
            // not scroll by itself.
            point_album.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            point_album.addItemDecoration(new GridX(this, 6, 3));
            AlbumAdapter albumAdapter = new AlbumAdapter(this);
            point_album.setAdapter(albumAdapter);
            albumAdapter.initData(pic);
        } else {
            AlbumAdapter albumAdapter = (AlbumAdapter) point_album.getAdapter();
            albumAdapter.initData(pic);
        }
        // A delete removes the position from both pics and the previews only when pics has that
        // index. Since pics holds only finished uploads, a preview still uploading fails the
        // check; for example, position 2 with two URLs shows the toast.
        photo9Adapter.addItemListener((holder, position, uri) -> holder.setOnclickListener(R.id.im_delete, (v) -> {
            if (position <= pics.size() - 1) {
                this.pics.remove(position);
                photo9Adapter.remove(position);
            } else {
                ToastUtil.show("稍后再试");
            }
        }));
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected int getRes() {
        return R.layout.activity_commentresponse;
    }

    protected void reply() {
        // Drops any retry already queued, so a button press and a pending retry never leave two
        // retries scheduled.
        HandlerUtil.getHandler().removeCallbacks(commentTask);
        String content = et_input.getText().toString();
        SysUtil.hide(this, et_input);
        if (content != null) {
            content = content.trim();
        }
        // Text that is empty after trimming stops here with a toast and sends nothing.
        if (TextUtils.isEmpty(content) || content.length() < 1) {
            ToastUtil.show("还没输入内容呢！！");
            return;
        }
        // While uploads are still running, the reply is checked again every 2 s and only goes out
        // once all uploads are done.
        if (hasSending.size() != 0) {
            ToastUtil.show("正在上传,请稍后");
            HandlerUtil.getHandler().postDelayed(commentTask, 2000);
            return;
        }
        // The previews are cleared and hidden before comment(), but pics is left for comment() to
        // use.
        photo9Adapter.removeAll();
        photo.setVisibility(View.GONE);
        comment();
    }

    // Uploads that have not finished yet
    private final List<Object> hasSending = new ArrayList<>();

    // Same instance for posting and removing the delayed comment
    private final Runnable commentTask = this::reply;

    /**
     * Hook for sending the reply. It does nothing here, so reply() has no visible effect without a
     * subclass.
     */
    protected void comment() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with a result intent is handled. With 9 previews already shown, the
        // toast appears and nothing is added.
        if (data != null && requestCode == 0) {
            photo.setVisibility(View.VISIBLE);
            if (photo9Adapter.getDataSet().size() >= 9) {
                ToastUtil.show("最多只能选9张");
            } else {
                // Only the compressed path of the first selected item is used.
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                String path = medias.get(0).getCompressPath();
                Uri uri = Uri.fromFile(new File(path));
                photo9Adapter.insert(uri);
                upload(uri);
                hasSending.add(uri);
            }
        }
    }

    /**
     * Resolves the uri to a file and uploads it under the current uid; the result is handled in
     * the callbacks.
     */
    private void upload(Uri uri) {
        File file = FileUtil.getFileFromUri(this, uri);
        HttpUtil.getInstance().upload(file, UserMgr.getInstance().getUid(), new ResultCallback<UploadFile>() {
            @Override
            public void onSuccess(ResultEntity<UploadFile> result) {
                // Removes the oldest entry rather than this uri, because reply() relies only on
                // the size of hasSending.
                hasSending.remove(0);
                pics.add(result.getData().getUrl());
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                // On failure the preview of the failed picture is removed and nothing is added to
                // pics.
                int index = photo9Adapter.getDataSet().indexOf(uri);
                if (index >= 0) {
                    photo9Adapter.remove(index);
                }
                hasSending.remove(0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending retry so the reply is not sent after the screen is gone.
        HandlerUtil.getHandler().removeCallbacks(commentTask);
    }

}

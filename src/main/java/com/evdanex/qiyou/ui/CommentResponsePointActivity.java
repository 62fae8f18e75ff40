/*
 * Shows one Comment passed in the intent, lists its replies, and posts a new reply with optional
 * images. Each image comes back in onActivityResult, which adds a preview, raises sending, and on
 * upload success appends the returned URL to pics. reply() refuses to send while sending is above
 * 0. It sends the text with the joined URLs, and on success it resets the input, pics and replyTo
 * and adds a Reply built from local values to the list. Tapping a listed reply sets replyTo, which
 * sends the next reply to that reply instead of the comment.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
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
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rex.editor.view.RichEditorNew;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.AlbumAdapter;
import com.evdanex.qiyou.adapter.CommentSubPointAdapter;
import com.evdanex.qiyou.adapter.PhotoCommentAdapter;
import com.evdanex.qiyou.adapter.PointMenuTailAdapterPoint;
import com.evdanex.qiyou.adapter.UserMedalAdapter;
import com.evdanex.qiyou.adapter.decoration.GridX;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.Events.UpdateComment;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Reply;
import com.evdanex.qiyou.entity.Tail;
import com.evdanex.qiyou.entity.UploadFile;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.FileUtil;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.DialogUtil;
import com.evdanex.qiyou.util.dialog.ToastUtil;
import com.evdanex.qiyou.widget.RoundImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Replies to one comment of a post: the comment, its replies, and a box to reply to the comment or
 * to one of its replies.
 */
public class CommentResponsePointActivity extends BaseCompatActivity implements CommentSubPointAdapter.IComment {

    @BindView(R.id.main)
    View main;
    @BindView(R.id.scroll)
    View scroll;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rc_comment)
    RecyclerView rc_comment;
    @BindView(R.id.user_head)
    RoundImageView user_head;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_time)
    TextView user_time;
    @BindView(R.id.comment_content)
    RichEditorNew comment_content;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.zan_count)
    CheckBox zan_count;
    @BindView(R.id.reply_count)
    TextView reply_count;
    @BindView(R.id.et_input)
    RichEditorNew et_input;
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
     * Set once in initView from the "data" extra. The setup that follows dereferences it and its
     * user without null checks, so the extra must be present.
     */
    private Comment data;
    private CommentSubPointAdapter commentSubPointAdapter;
    private PhotoCommentAdapter photo9Adapter;
    /**
     * URLs of finished uploads, in the order the uploads finished rather than the order the images
     * were picked. Emptied only after a successful send.
     */
    private final List<String> pics = new ArrayList<>();
    /**
     * Number of uploads in flight. It is raised before each upload starts and lowered in both the
     * success and the failure callback, so it returns to 0 whatever the outcome.
     */
    private int sending;
    /**
     * Starts false, so the first menu tap shows the panel and the next one hides it.
     */
    private boolean menuIsVisi;
    // The reply being answered; null answers the comment itself.
    private Reply replyTo;

    /**
     * The Comment travels as a Serializable extra under "data", the key initView reads back.
     */
    public static void startActivityQuick(Context context, Comment data) {
        Intent intent = new Intent(context, CommentResponsePointActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_commentresponse_point;
    }

    @Override
    protected void initView() {
        title.setText("回复评论");
        data = (Comment) getIntent().getSerializableExtra("data");
        user_head.setOnClickListener(v -> DetailUserActivity.startActivityQuick(getActivity(), data.getUid()));
        user_name.setOnClickListener(v -> DetailUserActivity.startActivityQuick(getActivity(), data.getUid()));
        ImgLoadUtil.load(user_head, data.getUser().getHead());
        user_name.setText(data.getUser().getName());
        // Only the exact string "1" selects the member colour; null or any other value gets the
        // normal colour.
        if (TextUtils.equals(data.getUser().getIs_member(), "1")) {
            user_name.setTextColor(getResources().getColor(R.color.text_vip_color));
        } else {
            user_name.setTextColor(getResources().getColor(R.color.text_color3));
        }
        user_time.setText(UnitUtil.time(data.getCreatetime()));
        comment_content.loadRichEditorCode(data.getContent());
        user_phone.setText(data.getPhone_type());
        // The server's count strings are shown as they are. The like handler later parses
        // zan_count's text with Integer.parseInt, so the text must be a plain integer or that
        // parse throws.
        zan_count.setText(data.getZan_count());
        // The checked state is set before the listener is attached near the end of initView, so
        // showing the current like state sends no request.
        zan_count.setChecked(TextUtils.equals(data.getIs_zan(), "1"));
        reply_count.setText(data.getReply_count());
        Tail tail = data.getTail();
        if (tail != null && !TextUtils.isEmpty(tail.getContent())) {
            user_tail.setVisibility(View.VISIBLE);
            user_tail.setText(tail.getContent());
        } else {
            user_tail.setVisibility(View.GONE);
        }
        user_level.setImageResource(UnitUtil.lv(data.getUser().getGrade_id(), data.getUser().getIs_member()));
        UnitUtil.setTouxian(user_touxian, user_touxian2, data.getUser().getTouxian(), data.getUser().getTouxian2());
        UserMedalAdapter userMedalAdapter = new UserMedalAdapter(this);
        rc_medal.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rc_medal.setAdapter(userMedalAdapter);
        userMedalAdapter.initData(data.getUser().getMedals());

        point_album.setLayoutManager(new GridLayoutManager(this, 3));
        point_album.addItemDecoration(new GridX(this, 6, 3));
        AlbumAdapter albumAdapter = new AlbumAdapter(this);
        point_album.setAdapter(albumAdapter);
        albumAdapter.initData(data.getPics());

        rc_comment.setLayoutManager(new LinearLayoutManager(this));
        commentSubPointAdapter = new CommentSubPointAdapter(this, this);
        rc_comment.setAdapter(commentSubPointAdapter);
        // The adapter receives this activity as its IComment, so taps and long presses on a reply
        // come back to commentClick and commentLongClick.
        commentSubPointAdapter.initData(data.getReplys());

        rc_point_menu.setLayoutManager(new GridLayoutManager(this, 6));
        rc_point_menu.setAdapter(new PointMenuTailAdapterPoint(this));
        photo9Adapter = new PhotoCommentAdapter(this);
        photo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photo.setAdapter(photo9Adapter);

        // Fires on every change of the checked state. A user who is not logged in gets the login
        // dialog, and no request is sent.
        zan_count.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!UserMgr.getInstance().isLogin()) {
                DialogUtil.showGotoLoginActivity(getActivity());
                return;
            }
            HttpUtil.getInstance().zan(UserMgr.getInstance().getUid(), data.getId(), "7", new ResultCallback<NULL>() {
                @Override
                public void onSuccess(ResultEntity<NULL> resultEntity) {
                    // Updates the shown count locally instead of reloading it: "12" becomes "13"
                    // when checked and "11" when unchecked. No onFailure is overridden here, so a
                    // failed request leaves the count as it was.
                    int count = Integer.parseInt(zan_count.getText().toString()) + (isChecked ? 1 : -1);
                    zan_count.setText(String.valueOf(count));
                    // Posts an UpdateComment on EventBus so subscribers know the comment changed;
                    // a successful reply posts the same event.
                    EventBus.getDefault().post(new UpdateComment(4));
                }
            });
        });
    }

    @Override
    public void commentClick(Reply reply) {
        // Stays set until a reply succeeds, so several sends can go to the same reply if the
        // earlier ones fail.
        replyTo = reply;
        et_input.setHint("回复 " + reply.getUser().getName());
    }

    @Override
    public void commentLongClick(Reply reply) {
        DialogUtil.showPointCommentByManager(getActivity(), reply, null);
    }

    @OnClick({R.id.menu, R.id.em_gray, R.id.btn_commit})
    public void onClick(View v) {
        // One login check covers all three buttons, so a user who is not logged in can neither
        // open the panels nor send.
        if (!UserMgr.getInstance().isLogin()) {
            DialogUtil.showGotoLoginActivity(this);
            return;
        }
        switch (v.getId()) {
            case R.id.menu:
                // Hides the keyboard on every toggle, whether the panel is opening or closing.
                SysUtil.hide(this, et_input);
                menuIsVisi = !menuIsVisi;
                rc_point_menu.setVisibility(menuIsVisi ? View.VISIBLE : View.GONE);
                break;
            case R.id.em_gray:
                // This only shows container; nothing in this class hides it again.
                container.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_commit:
                reply();
                break;
        }
    }

    private void reply() {
        String html = et_input.getHtml();
        // The trim check rejects whitespace-only HTML such as "   ". Markup around blank text is
        // not empty after trim, so it passes.
        if (TextUtils.isEmpty(html) || TextUtils.isEmpty(html.trim())) {
            ToastUtil.show("还没输入内容呢！！");
            return;
        }
        // pics is filled only when an upload succeeds, so sending earlier would leave out images
        // still uploading. The send therefore waits until sending is 0.
        if (sending != 0) {
            ToastUtil.show("正在上传,请稍后");
            return;
        }
        SysUtil.hide(this, et_input);
        // With replyTo null, the comment's uid and id are the target; otherwise the tapped reply's
        // are. The posts id always comes from the comment.
        String replyUid = replyTo == null ? data.getUid() : replyTo.getUid();
        String cid = replyTo == null ? data.getId() : replyTo.getId();
        // For example, pics ["u1","u2"] becomes "u1,u2", and no images gives "".
        String thumb = TextUtils.join(",", pics);
        showProgress();
        HttpUtil.getInstance().commentPosts(UserMgr.getInstance().getUid(), data.getPosts_id(), cid, replyUid,
                PhoneUtil.phone_type, html, "0", PhoneUtil.getSpTail(getActivity()), thumb, "", new ResultCallback<Comment>() {
                    @Override
                    public void onSuccess(ResultEntity<Comment> entity) {
                        dismissProgress();
                        // html was captured before the request, so clearing the editor here does
                        // not change the content of the local Reply built below.
                        pics.clear();
                        photo9Adapter.removeAll();
                        et_input.setHtml(null);
                        Reply reply = new Reply();
                        reply.setUser(UserMgr.getInstance().getUser());
                        reply.setUid(UserMgr.getInstance().getUid());
                        // Whole seconds with the fraction dropped: 1234567 ms gives "1234".
                        reply.setCreatetime(String.valueOf(System.currentTimeMillis() / 1000));
                        reply.setContent(html);
                        reply.setPhone_type(PhoneUtil.phone_type);
                        // reply_name is set only when answering a reply, so a reply to the comment
                        // itself carries none.
                        if (replyTo != null) {
                            reply.setReply_name(replyTo.getUser().getName());
                        }
                        // The Comment in the response is not read, so the inserted item holds only
                        // the local values set above.
                        commentSubPointAdapter.insert(reply);
                        // Cleared so the next send goes to the comment again.
                        replyTo = null;
                        EventBus.getDefault().post(new UpdateComment(4));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Text, pics and replyTo are left as they were, so pressing send again
                        // reuses the uploaded images without uploading them again.
                        super.onFailure(message, code);
                        dismissProgress();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 0 with a non-null intent is handled; anything else falls through with
        // no effect.
        if (intent != null && requestCode == 0) {
            // The cap counts previews, including uploads still in flight, so once nine are shown a
            // tenth pick is refused before any upload starts.
            if (photo9Adapter.getDataSet().size() >= 9) {
                ToastUtil.show("最多只能选9张");
                return;
            }
            photo.setVisibility(View.VISIBLE);
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(intent);
            // Only the first selected item is used, read from its compressed path; any other items
            // in the result are ignored.
            Uri uri = Uri.fromFile(new File(medias.get(0).getCompressPath()));
            // The preview goes in before the upload, and uri is kept so the failure callback can
            // find this same preview.
            photo9Adapter.insert(uri);
            // Raised before the upload call so that a send pressed while it runs is refused.
            sending++;
            HttpUtil.getInstance().upload(FileUtil.getFileFromUri(this, uri), UserMgr.getInstance().getUid(), new ResultCallback<UploadFile>() {
                @Override
                public void onSuccess(ResultEntity<UploadFile> result) {
                    sending--;
                    pics.add(result.getData().getUrl());
                }

                @Override
                public void onFailure(String message, int code) {
                    super.onFailure(message, code);
                    sending--;
                    // Found by uri equality, so the right preview is removed even if earlier ones
                    // have moved. -1 means it is already gone, and the removal is skipped.
                    int index = photo9Adapter.getDataSet().indexOf(uri);
                    if (index >= 0) {
                        photo9Adapter.remove(index);
                    }
                }
            });
        }
    }
}

/*
 * Lets the user rate and comment on an item, attach photos that upload in the background, and
 * submit through one of two HTTP calls chosen by the type extra. startActivityQuick packs the id,
 * type, name, star count and is_comment flag as extras, and initView reads them back, draws the
 * stars and wires the photo list. Each picked photo is inserted into the adapter, uploaded, and
 * counted in hasSending until its callback runs. Successful uploads add matching entries to pics
 * and picUris. Submitting re-posts itself every 2 seconds until hasSending is empty, then sends
 * the uploaded URLs joined by commas and closes the screen on success.
 */
package com.evdanex.qiyou.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.PhotoCommentAdapter;
import com.evdanex.qiyou.base.BaseCompatActivity;
import com.evdanex.qiyou.entity.BaseComment;
import com.evdanex.qiyou.entity.Events.UpdateComment;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.UploadFile;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.FileUtil;
import com.evdanex.qiyou.util.HandlerUtil;
import com.evdanex.qiyou.util.LogUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.PicSelectUtil;
import com.evdanex.qiyou.util.SysUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WriteCommentActivity extends BaseCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView button;
    @BindView(R.id.et_input)
    EditText et_input;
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
    @BindView(R.id.phone_type)
    TextView tv_phone_type;
    @BindView(R.id.comment_)
    TextView comment_;
    @BindView(R.id.photo)
    RecyclerView photo;
    /**
     * Target id sent with either submit call; read from the "id" extra.
     */
    private String id;
    /**
     * Picks the submit call in onClick: 0 calls sheetComment and 1 calls commentApp, while the
     * default -1 or any other value sends nothing.
     */
    private int type;
    private String app_name;
    private PhotoCommentAdapter photo9Adapter;
    // 九宫图已经上传成功
    private final List<String> pics = new ArrayList<>();
    // 已上传图片的Uri,与pics一一对应
    private final List<Uri> picUris = new ArrayList<>();
    // 正在上传的图片
    private final List<Object> hasSending = new ArrayList<>();
    // 上传未完成时延迟重试提交
    private final Runnable commentAppTask = this::commentApp;
    /**
     * Both tasks are kept as fields so that a retry posts the same instance that onDestroy later
     * removes.
     */
    private final Runnable sheetCommentTask = this::sheetComment;


    /**
     * The five values go in as extras and are read back in initView. is_star becomes the initial
     * rating, so it must not exceed the number of star boxes.
     */
    public static void startActivityQuick(Context activity, String id, int type, String app_name, int is_star, int is_comment) {
        Intent intent = new Intent(activity, WriteCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("app_name", app_name);
        intent.putExtra("starNum", is_star);
        intent.putExtra("is_comment", is_comment);
        activity.startActivity(intent);
    }

    @Override
    protected int getRes() {
        return R.layout.activity_writecomment;
    }

    @Override
    protected void initView() {
        // Draws the preset rating at once; with starNum 0 every box shows the empty star.
        index = getIntent().getIntExtra("starNum", 0);
        checkIndex();
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", -1);
        app_name = getIntent().getStringExtra("app_name");
        int is_comment = getIntent().getIntExtra("is_comment", -1);
        // Only is_comment 0 shows the star row. With 1 or a missing extra (-1) the row is hidden,
        // and index keeps the starNum value that is sent with the comment.
        if (is_comment == 0) {
            comment_.setText("请评分");

            ll_root.setVisibility(View.VISIBLE);
        } else {
            comment_.setText("请评价");
            ll_root.setVisibility(View.GONE);
        }
        title.setText(app_name);
        button.setVisibility(View.VISIBLE);
        button.setText("提交");
        tv_phone_type.setText(PhoneUtil.phone_type);
        // All five boxes share one listener, which finds the tapped box by its position in
        // ll_root.
        rb0.setOnCheckedChangeListener(listener);
        rb1.setOnCheckedChangeListener(listener);
        rb2.setOnCheckedChangeListener(listener);
        rb3.setOnCheckedChangeListener(listener);
        rb4.setOnCheckedChangeListener(listener);
        photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photo9Adapter = new PhotoCommentAdapter(this);
        photo.setAdapter(photo9Adapter);

        // Delete only works once a photo's upload has finished; its URL is found by its Uri. A
        // photo still sending shows the retry toast.
        photo9Adapter.addItemListener((holder, position, result) ->
                holder.setOnclickListener(R.id.im_delete, view -> {
                    // result is matched against picUris, which holds only photos whose upload
                    // succeeded. pics and picUris share indices, so removing the same index from
                    // both keeps them paired.
                    int index = picUris.indexOf(result);
                    if (index >= 0) {
                        pics.remove(index);
                        picUris.remove(index);
                        photo9Adapter.remove(position);
                    } else {
                        ToastUtil.show("稍后再试");
                    }
                }));
    }

    /**
     * Current rating, from 0 up to ll_root's child count; sent as the score string on submit.
     */
    int index;
    /**
     * Fires on check and uncheck alike, so a tap always sets the rating to the box's position plus
     * one. Tapping the third box (child 2) gives index 3.
     */
    private final CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (int i = 0; i < ll_root.getChildCount(); i++) {
                if (buttonView == ll_root.getChildAt(i)) {
                    index = i + 1;
                    checkIndex();
                }
            }
        }
    };

    /**
     * Resets every child to the empty star, then fills the first index children; index 3 fills
     * children 0, 1 and 2. An index above the child count makes getChildAt return null.
     */
    private void checkIndex() {
        LogUtil.e("checkIndex: " + index);
        for (int i = 0; i < ll_root.getChildCount(); i++) {
            ll_root.getChildAt(i).setBackgroundResource(R.mipmap.start);

        }

        for (int i = 0; i < index; i++) {

            ll_root.getChildAt(i).setBackgroundResource(R.mipmap.star_s);
        }

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @OnClick({R.id.commit, R.id.tv_agree, R.id.select_photo})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.select_photo:
                PicSelectUtil.selectPicComment(this);
                break;
            case R.id.tv_agree:
                AgreeActivity.startActivityQuick(this, "5");
                break;
            case R.id.commit:
                String content = et_input.getText().toString();
                SysUtil.hide(this, et_input);
                if (content != null)
                    content = content.trim();
                // Whitespace-only input trims to empty and is rejected here. The submit methods
                // re-read the field, so the text they send is the untrimmed text.
                if (TextUtils.isEmpty(content) || content.length() < 1) {
                    ToastUtil.show("还没输入内容呢");
                    return;
                }


                switch (type) {
                    case 0:
                        sheetComment();
                        break;
                    case 1:
                        commentApp();
                        break;
                }
                break;

        }
    }

    /**
     * Called from onClick for type 1, and again through commentAppTask while uploads are pending.
     */
    private void commentApp() {
        showProgress();


        String content = et_input.getText().toString();

        // While any upload is in flight, the call re-posts itself 2000 ms later and returns. Each
        // retry re-checks hasSending.
        if (hasSending.size() != 0) {
            ToastUtil.show("正在上传,请稍后");
            HandlerUtil.getHandler().postDelayed(commentAppTask, 2000);
            return;
        }
        // Joins the uploaded URLs with commas and no trailing separator: [a, b, c] gives "a,b,c",
        // and no photos gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < pics.size(); i++) {
            stringBuilder.append(pics.get(i));
            if (i < pics.size() - 1)
                stringBuilder.append(",");
        }
        HttpUtil.getInstance().commentApp(UserMgr.getInstance().getUid()
                , id, null
                , null, PhoneUtil.phone_type, content, String.valueOf(index)
                , PhoneUtil.getSpTail(getActivity()), stringBuilder.toString(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> result) {
                        dismissProgress();
                        pics.clear();
                        // Listeners are told to refresh before the screen closes; sheetComment
                        // posts UpdateComment(1) instead.
                        EventBus.getDefault().post(new UpdateComment(0, true));
                        finish();
                    }

                    @Override
                    public void onFailure(String err, int code) {
                        super.onFailure(err, code);
                        // On failure the screen stays open with its text and photos, so the user
                        // can submit again.
                        dismissProgress();
                    }
                });
    }

    /**
     * Same flow as commentApp, used for type 0. Here the wait check comes before the text is read,
     * and content is passed before phone_type, the reverse of commentApp.
     */
    private void sheetComment() {
        showProgress();
        if (hasSending.size() != 0) {
            ToastUtil.show("正在上传,请稍后");
            HandlerUtil.getHandler().postDelayed(sheetCommentTask, 2000);
            return;
        }
        String content = et_input.getText().toString();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < pics.size(); i++) {
            stringBuilder.append(pics.get(i));
            if (i < pics.size() - 1)
                stringBuilder.append(",");
        }
        HttpUtil.getInstance().sheetComment(UserMgr.getInstance().getUid()
                , id, null
                , null, content, PhoneUtil.phone_type, String.valueOf(index)
                , PhoneUtil.getSpTail(getActivity()), stringBuilder.toString(), new ResultCallback<BaseComment>() {
                    @Override
                    public void onSuccess(ResultEntity<BaseComment> result) {
                        dismissProgress();
                        pics.clear();
                        EventBus.getDefault().post(new UpdateComment(1));
                        finish();
                    }

                    @Override
                    public void onFailure(String err, int code) {
                        super.onFailure(err, code);
                        dismissProgress();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result returns null data, which is ignored.
        if (data == null) return;
        switch (requestCode) {
            case 0:
                // Only the first selected item is used, and its compressed path becomes a file
                // Uri.
                LocalMedia selected = PictureSelector.obtainMultipleResult(data).get(0);
                String path = selected.getCompressPath();
                File file = new File(path);
                Uri uri = Uri.fromFile(file);
                // The photo shows in the list before its upload finishes; it is counted in
                // hasSending right after the upload starts.
                photo9Adapter.insert(uri);

                upload(uri);

                hasSending.add(uri);
                break;
        }
    }


    /**
     * Uploads one photo for the current uid. Both callbacks drop the head of hasSending, so the
     * list tracks how many uploads are outstanding, not which ones.
     */
    private void upload(Uri uri) {
        File file = FileUtil.getFileFromUri(this, uri);
        String uid = UserMgr.getInstance().getUid();
        HttpUtil.getInstance().upload(file, uid, new ResultCallback<UploadFile>() {
            @Override
            public void onSuccess(ResultEntity<UploadFile> result) {
                hasSending.remove(0);
                // The URL and its Uri are appended together so they share an index in pics and
                // picUris.
                pics.add(result.getData().getUrl());
                picUris.add(uri);
            }

            @Override
            public void onFailure(String err, int code) {
                super.onFailure(err, code);
                hasSending.remove(0);
                // On failure the photo that failed is dropped from the adapter; nothing goes into
                // pics.
                int position = photo9Adapter.getDataSet().indexOf(uri);
                if (position >= 0) {
                    photo9Adapter.remove(position);
                }
            }
        });
    }

    /**
     * Pending retries are cancelled so that neither submit method runs after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.getHandler().removeCallbacks(commentAppTask);
        HandlerUtil.getHandler().removeCallbacks(sheetCommentTask);
    }
}

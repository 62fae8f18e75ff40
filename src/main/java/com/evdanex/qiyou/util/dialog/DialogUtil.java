/*
 * Builds, shows and wires the app's modal dialogs, from translation-mode switches and permission
 * prompts to post, comment, reward and share menus. Most public methods follow one pattern:
 * inflate a layout, attach click handlers, call show(), then resize the window as a centred card
 * or a full-width bottom sheet. Results leave in three ways: through the CallBack interface, as
 * EventBus events that screens subscribe to, or as direct side effects such as HttpUtil requests,
 * database writes, share SDK requests and started activities. The class holds no state, so every
 * call builds its own Dialog. A few dialogs open others, such as showChoiceMode opening
 * showWindowNum and the manager post menu opening showDashangPoint.
 */
package com.evdanex.qiyou.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.arialyy.aria.core.Aria;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.adapter.PicPagerAdapter;
import com.evdanex.qiyou.adapter.SheetAdapter;
import com.evdanex.qiyou.entity.BaseApp;
import com.evdanex.qiyou.entity.Comment;
import com.evdanex.qiyou.entity.DetailGame;
import com.evdanex.qiyou.entity.Events.Gambit;
import com.evdanex.qiyou.entity.Events.MenuLink;
import com.evdanex.qiyou.entity.Events.PayGrade;
import com.evdanex.qiyou.entity.Events.PointXuanShang;
import com.evdanex.qiyou.entity.Events.ReviewGrade;
import com.evdanex.qiyou.entity.Events.Reward;
import com.evdanex.qiyou.entity.Events.UpdateComment;
import com.evdanex.qiyou.entity.Events.UpdatePoint;
import com.evdanex.qiyou.entity.Events.UpdatePointList;
import com.evdanex.qiyou.entity.Events.UpdateSheetSet;
import com.evdanex.qiyou.entity.Events.UpdateTail;
import com.evdanex.qiyou.entity.Events.XuanShang;
import com.evdanex.qiyou.entity.NULL;
import com.evdanex.qiyou.entity.Point;
import com.evdanex.qiyou.entity.QianDao;
import com.evdanex.qiyou.entity.RecGame;
import com.evdanex.qiyou.entity.Ring;
import com.evdanex.qiyou.entity.SheetInfo;
import com.evdanex.qiyou.entity.User;
import com.evdanex.qiyou.entity.XieYi;
import com.evdanex.qiyou.http.HttpUtil;
import com.evdanex.qiyou.http.result.ResultCallback;
import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.room.AppDataBase;
import com.evdanex.qiyou.room.entity.Filter;
import com.evdanex.qiyou.room.entity.Replace;
import com.evdanex.qiyou.room.entity.TranslationConfig;
import com.evdanex.qiyou.ui.CommentResponseSheetActivity;
import com.evdanex.qiyou.ui.DetailPointActivity;
import com.evdanex.qiyou.ui.ReportActivity;
import com.evdanex.qiyou.util.AppConfig;
import com.evdanex.qiyou.util.LoginUtil;
import com.evdanex.qiyou.util.PhoneUtil;
import com.evdanex.qiyou.util.UnitUtil;
import com.evdanex.qiyou.util.UserMgr;
import com.evdanex.qiyou.util.WXQQ;
import com.evdanex.qiyou.widget.SwitchButton;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Only static methods; no instance is created and nothing is kept between calls, so two dialogs
 * opened at once share nothing except the singletons they reach, such as AppConfig, UserMgr and
 * the database.
 */
public class DialogUtil {

    /**
     * Two-way result channel for dialogs that report to their caller; which value each method
     * passes, and whether it dismisses before calling, differs per method and is noted there.
     */
    public interface CallBack<T> {

        /**
         * Called on confirmation; the argument's meaning depends on the dialog, for example a
         * position string, a chosen window count or the stored row.
         */
        void success(T t);

        /**
         * Called on refusal or invalid input; callers compare e against fixed strings, as
         * showChoiceMode does with "cancel", so those strings act as a contract.
         */
        void failure(String e);
    }

    /**
     * Lets the user pick between assist mode and the window and text translation modes. The
     * handlers below keep assist exclusive with the other two and try to leave at least one of the
     * three on. Each change is saved at once through AppConfig.setTranslationConfig, and the
     * commit button only closes the dialog and reports "0".
     */
    public static void showChoiceMode(Context context, CallBack<String> back) {
        Dialog dialog = new Dialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_choice_mode, null);
        SwitchButton sb_assist = root.findViewById(R.id.sb_assist);
        SwitchButton sb_window_trans = root.findViewById(R.id.sb_window_trans);
        SwitchButton sb_text_trans = root.findViewById(R.id.sb_text_trans);
        TextView tv_num = root.findViewById(R.id.tv_num);
        // One config object is read here and captured by all three listeners, so each listener
        // edits the same instance and writes the whole object back, which keeps the three flags in
        // step.
        TranslationConfig translationConfig = AppConfig.getTranslationConfig();
        boolean assist = translationConfig.isAssist();
        boolean windowTrans = translationConfig.isWindowTrans();
        boolean textTrans = translationConfig.isTextTrans();
        // Shows the stored window count next to the window switch; the window listener updates
        // this label when a new count is chosen.
        tv_num.setText("浮窗数:" + translationConfig.getWindowNum());
        // These setChecked calls run before any listener is attached, so they change only what is
        // displayed and write nothing to the config.
        sb_window_trans.setChecked(windowTrans);
        sb_text_trans.setChecked(textTrans);

        // A stored assist flag wins over the other two in the display, so the window and text
        // switches show off even if their saved flags are true.
        if (assist) {
            sb_assist.setChecked(true);
            sb_window_trans.setChecked(false);
            sb_text_trans.setChecked(false);
        }
        // Turning text translation on switches assist off in both the view and the config; turning
        // it off while window and assist are both off turns window back on so a mode is still
        // selected.
        sb_text_trans.setOnCheckedChangeListener((buttonView, isChecked) -> {
            translationConfig.setTextTrans(isChecked);
            if (isChecked) {
                sb_assist.setChecked(false);
                translationConfig.setAssist(false);
            } else {
                // Example: window on and text on, the user turns text off; window is still on, so
                // nothing else changes. With window already off, window is switched on here.
                if (!sb_window_trans.isChecked() && !sb_assist.isChecked()) {
                    sb_window_trans.setChecked(true);
                }
            }
            AppConfig.setTranslationConfig(translationConfig);
        });

        // Turning window translation on clears assist and then asks for the number of floating
        // windows; turning it off while text and assist are off falls back to text.
        sb_window_trans.setOnCheckedChangeListener((buttonView, isChecked) -> {
            translationConfig.setWindowTrans(isChecked);
            if (isChecked) {
                if (sb_assist.isChecked()) {
                    sb_assist.setChecked(false);
                    translationConfig.setAssist(false);
                }
                // The count dialog opens on top of this one; its result arrives later, after the
                // config has already been saved with the new window flag.
                showWindowNum(context, new CallBack<String>() {
                    @Override
                    public void success(String s) {
                        tv_num.setText("浮窗数:" + s);
                        // The number comes back as a string already limited to 1 through 6 by
                        // showWindowNum, so parsing it here yields a value in that range.
                        translationConfig.setWindowNum(Integer.parseInt(s));
                        AppConfig.setTranslationConfig(translationConfig);
                    }

                    @Override
                    public void failure(String e) {
                        // Cancelling the count dialog undoes the window switch, so window mode is
                        // not left on without a count being confirmed.
                        if (e.equals("cancel")) {
                            sb_window_trans.setChecked(false);
                        }
                    }
                });
            } else {
                // Mirror of the text handler: with window going off, text is switched on unless
                // text or assist already holds the selection.
                if (!sb_text_trans.isChecked() && !sb_assist.isChecked()) {
                    sb_text_trans.setChecked(true);
                }
            }
            // Saves the window flag right away, before the count dialog answers; the success
            // callback saves again once the count is set.
            AppConfig.setTranslationConfig(translationConfig);
        });

        // Assist excludes the other modes, so turning it on clears both switches and both config
        // flags. Turning it off with neither other mode on selects window translation.
        sb_assist.setOnCheckedChangeListener((buttonView, isChecked) -> {
            translationConfig.setAssist(isChecked);
            if (isChecked) {
                sb_window_trans.setChecked(false);
                translationConfig.setWindowTrans(false);
                sb_text_trans.setChecked(false);
                translationConfig.setTextTrans(false);
            } else {
                // Window is chosen as the fallback here, which in turn may open the count dialog
                // if the window listener runs.
                if (!sb_window_trans.isChecked() && !sb_text_trans.isChecked()) {
                    sb_window_trans.setChecked(true);
                }
            }
            AppConfig.setTranslationConfig(translationConfig);
        });

        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    // Settings were already saved by the listeners, so the commit only closes the
                    // dialog; "0" carries no data.
                    back.success("0");
                });

        dialog.setContentView(root);
        dialog.show();
        // Window attributes are changed after show(), so the dialog is already laid out and the
        // new size and gravity take effect on the showing window.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_20_ffffffff);
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Card width is a fixed 300 dp converted to pixels by UnitUtil.dip2px, so it stays the
        // same physical size across screen densities; height follows the content.
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Asks the user to grant a permission needed by a translation mode. name fills the prompt; a
     * non-null name1 switches to an accessibility variant with a second grant button. The caller
     * learns the choice through back: "0" for the main button, "1" for the second, failure with
     * the prompt text on cancel.
     */
    public static void showPermission(Context context, String name, String name1, CallBack<String> back) {
        Dialog dialog = new Dialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_permission, null);
        // Example: name "悬浮窗" gives a sentence naming that permission twice; the text is shown
        // nowhere in this dialog and is only handed to back.failure on cancel.
        String tip = "你还没开启" + name + "权限，还不能用" + name + "翻译哦～";
        // With a second permission name the message is replaced by a fixed accessibility sentence,
        // ignoring name.
        if (name1 != null) {
            tip = "你还没开启无障碍权限，还不能用无障碍翻译哦～";
        }
        // The dialog cannot be closed by the back key or by touching outside, so every exit goes
        // through one of the buttons and back is always told the outcome.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        String finalTip = tip;
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    // finalTip exists because tip is reassigned above and a lambda may only
                    // capture an effectively final variable.
                    back.failure(finalTip);
                    Log.e("TAG", "showPermission: ");
                });
        TextView tv_name = root.findViewById(R.id.tv_name);
        tv_name.setText(name);

        // The second button starts hidden in the layout and is revealed only in the two-permission
        // variant.
        if (name1 != null) {
            root.findViewById(R.id.btn_commit1).setVisibility(View.VISIBLE);
            // Unlike the other buttons, this one does not dismiss the dialog, so it stays open
            // after reporting "1".
            root.findViewById(R.id.btn_commit1).setOnClickListener(v -> back.success("1"));
            tv_name = root.findViewById(R.id.tv_name1);
            tv_name.setText(name1);
        }

        // The main grant button closes the dialog and reports "0"; the caller is expected to open
        // the matching settings screen.
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    back.success("0");
                });


        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_20_ffffffff);
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Single-permission form; passing null for name1 selects the standard message and hides the
     * second button.
     */
    public static void showPermission(Context context, String name, CallBack<String> back) {
        showPermission(context, name, null, back);
    }

    /**
     * Asks to confirm deleting one record. The position is returned unchanged as a string, e.g. 3
     * becomes "3", so the caller can remove that row; cancel only closes the dialog and calls
     * nothing.
     */
    public static void showSingleRecord(Context context, int position, CallBack<String> back) {
        Dialog dialog = new Dialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_del_record, null);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        TextView tv_tishi = root.findViewById(R.id.tv_tishi);
        tv_tishi.setText("删除此条记录？");
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    // Dismissal comes before the callback, so the caller may open another dialog
                    // from success without this one still showing.
                    back.success(String.valueOf(position));
                });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_20_ffffffff);
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Same layout and flow as showSingleRecord with a clear-all prompt; position is passed back
     * untouched and is not used to choose what gets deleted.
     */
    public static void showDelAllRecord(Context context, int position, CallBack<String> back) {
        Dialog dialog = new Dialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_del_record, null);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        TextView tv_tishi = root.findViewById(R.id.tv_tishi);
        tv_tishi.setText("删除全部记录？");
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    back.success(String.valueOf(position));
                });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_20_ffffffff);
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Confirmation for a redeem action at a list position; confirm closes the dialog and returns
     * the position as a string, and cancel reports nothing.
     */
    public static void showDuihuan(Context context, int position, CallBack<String> back) {
        Dialog dialog = new Dialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_duihuan, null);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    back.success(String.valueOf(position));
                });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_20_ffffffff);
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Asks for the number of floating translation windows and limits it to 1 through 6. Confirm
     * reports the limited value as a string; cancel reports failure "cancel", which showChoiceMode
     * uses to turn its window switch back off.
     */
    public static void showWindowNum(Context context, CallBack<String> back) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_window_num, null);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    back.failure("cancel");
                });
        EditText editText = root.findViewById(R.id.et_raw);
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    String text = editText.getText().toString();
                    // Empty input means one window. The two checks below then clamp the range: "9"
                    // becomes "6", "0" and "-3" become "1", "4" stays "4".
                    if (TextUtils.isEmpty(text)) {
                        text = "1";
                    }
                    if (Integer.parseInt(text) > 6) {
                        text = "6";
                    }
                    if (Integer.parseInt(text) < 1) {
                        text = "1";
                    }
                    // Also sets the count on the config returned by
                    // AppConfig.getTranslationConfig; saving is left to the caller, as
                    // showChoiceMode does in its success callback.
                    AppConfig.getTranslationConfig().setWindowNum(Integer.parseInt(text));
                    // The callback runs before dismiss, so the caller's label update happens while
                    // this dialog is still on screen.
                    back.success(text);
                    dialog.dismiss();
                });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Edits an existing filter word in place. The layout is shared with showFilter, so the title
     * and button text are changed here to the edit wording.
     */
    public static void showFilterRevice(Context context, Filter filter, CallBack<Filter> back) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_filter, null);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        TextView title = root.findViewById(R.id.tv_title);
        title.setText("修改过滤词");
        TextView commit = root.findViewById(R.id.btn_commit);
        commit.setText("修改");
        EditText editText = root.findViewById(R.id.et_raw);
        editText.setText(filter.getFilter());
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    // Empty text closes the dialog and reports failure; the stored filter is left
                    // as it was.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        dialog.dismiss();
                        back.failure("不能包含空字符");
                        return;
                    }
                    // The passed object is changed before the write, so the caller's instance
                    // already shows the new word when success is called.
                    filter.setFilter(editText.getText().toString());
                    dialog.dismiss();
                    // update matches the stored row through the id the object already carries from
                    // its earlier load or insert.
                    AppDataBase.getInstance(context)
                            .getFilterDao()
                            .update(filter);
                    back.success(filter);
                });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Adds a new filter word. Empty input and an existing word both report failure without closing
     * the dialog, so the user can correct the text; only a new word is inserted and returned.
     */
    public static void showFilter(Context context, CallBack<Filter> back) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_filter, null);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        EditText editText = root.findViewById(R.id.et_raw);
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    Filter filter = new Filter();
                    filter.setFilter(editText.getText().toString());
                    // Validation runs on the raw text, so a string of spaces is not treated as
                    // empty and can be saved.
                    if (TextUtils.isEmpty(filter.getFilter())) {
                        back.failure("不能为空字符");
                        return;
                    }
                    // Duplicate check by exact word through findByRaw; a null result means the
                    // word is new.
                    Filter temp = AppDataBase.getInstance(context)
                            .getFilterDao()
                            .findByRaw(filter.getFilter());
                    if (temp == null) {
                        dialog.dismiss();
                        AppDataBase.getInstance(context)
                                .getFilterDao()
                                .insert(filter);
                        // The stored row carries the new id, which a later edit updates by.
                        back.success(AppDataBase.getInstance(context)
                                .getFilterDao()
                                .findByRaw(filter.getFilter()));
                    } else {
                        // The dialog stays open here, unlike the empty-input branch in
                        // showFilterRevice, so the user can type a different word.
                        back.failure("该词已经存在");
                    }
                });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Edits an existing target and replacement pair; both fields are prefilled from the given
     * object and both must be non-empty.
     */
    public static void showRevice(Context context, Replace replace, CallBack<Replace> back) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_replace, null);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        TextView title = root.findViewById(R.id.tv_title);
        title.setText("修改替换词");
        EditText editText = root.findViewById(R.id.et_raw);
        editText.setText(replace.getTarget());
        EditText et_replace = root.findViewById(R.id.et_replace);
        et_replace.setText(replace.getReplace());
        TextView commit = root.findViewById(R.id.btn_commit);
        commit.setText("修改");
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    // Both fields are copied into the caller's object before validation, so after
                    // a failure it already holds the rejected text, possibly empty.
                    replace.setTarget(editText.getText().toString());
                    replace.setReplace(et_replace.getText().toString());
                    // Either field empty closes the dialog with failure, and the database row is
                    // not touched.
                    if (TextUtils.isEmpty(replace.getReplace()) || TextUtils.isEmpty(replace.getTarget())) {
                        dialog.dismiss();
                        back.failure("不能包含空字符");
                        return;
                    }
                    dialog.dismiss();
                    // Unlike showReplace, no duplicate check is made here, so an edited target may
                    // equal another row's target.
                    AppDataBase.getInstance(context)
                            .getReplaceDao()
                            .update(replace);
                    back.success(replace);
                });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Adds a new replacement pair. Both fields must be non-empty, and the target must not already
     * be stored; failures keep the dialog open so the input can be fixed.
     */
    public static void showReplace(Context context, CallBack<Replace> back) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_replace, null);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        EditText editText = root.findViewById(R.id.et_raw);
        EditText et_replace = root.findViewById(R.id.et_replace);
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    Replace replace = new Replace();
                    replace.setTarget(editText.getText().toString());
                    replace.setReplace(et_replace.getText().toString());
                    // Both texts are checked; e.g. target "abc" with an empty replacement is
                    // rejected.
                    if (TextUtils.isEmpty(replace.getReplace()) || TextUtils.isEmpty(replace.getTarget())) {
                        back.failure("不能为空字符");
                        return;
                    }
                    // Uniqueness is by target only; the same replacement text may be used for
                    // several targets.
                    Replace temp = AppDataBase.getInstance(context)
                            .getReplaceDao()
                            .findByRaw(replace.getTarget());
                    if (temp == null) {
                        dialog.dismiss();
                        AppDataBase.getInstance(context)
                                .getReplaceDao()
                                .insert(replace);
                        // The stored row carries the new id, which a later edit updates by.
                        back.success(AppDataBase.getInstance(context)
                                .getReplaceDao()
                                .findByRaw(replace.getTarget()));
                    } else {
                        back.failure("该词已经存在");
                    }
                });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Explains that the app needs the system write-settings permission and, on confirm, opens that
     * settings page for this package; cancel just closes the dialog.
     */
    public static void showCheckPermission(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_chekmission, null);
        root.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        root.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_MANAGE_WRITE_SETTINGS with a package: URI opens the system page where the
                // user grants this app write access to system settings.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // for example an application or service context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Shows an agreement page as a bottom sheet. The dialog opens at once and the WebView is
     * filled when the page request returns.
     */
    public static void showSheatXieyi(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi, null);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        WebView tv_content = root.findViewById(R.id.content);
        // Requests page "2" from the server; only the success path is handled here, so a failed
        // request leaves the WebView empty.
        HttpUtil.getInstance().pageContent("2", new ResultCallback<XieYi>() {
            @Override
            public void onSuccess(ResultEntity<XieYi> resultEntity) {
                String content = resultEntity.getData().getContent();
                // loadDataWithBaseURL renders the HTML string directly; with a null base URL,
                // relative links and images in it have no host to resolve against.
                tv_content.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            }

        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full-width and bottom-aligned, so this dialog rises from the lower edge instead of
        // floating as a centred card.
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Bottom-sheet menu for a post as seen by a forum manager: pin, open detail, delete, report or
     * reward. Each option closes the menu first, then runs its action.
     */
    public static void showPointByManager(Context context, Point point) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pointbymanager, null);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.top_point).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Pins the post for the signed-in user's uid; the server decides whether that uid
                // may pin, and only success shows a toast.
                HttpUtil.getInstance().topForumPosts(UserMgr.getInstance().getUid(), point.getId(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        ToastUtil.show("置顶成功");
                    }
                });
            }
        });
        root.findViewById(R.id.goto_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the post page with its id, forum id and show type, which
                // DetailPointActivity needs to choose the post layout.
                DetailPointActivity.startActivityQuick(context, point.getId(), point.getForum_id(), point.getShow_type());
            }
        });
        root.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Forum-level deletion, unlike the author path in showPointByNormal which calls
                // delUserPosts.
                HttpUtil.getInstance().delForumPosts(UserMgr.getInstance().getUid(), point.getId(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        ToastUtil.show("删除成功");
                        // UpdatePointList tells subscribed list screens to reload so the deleted
                        // post disappears.
                        EventBus.getDefault().post(new UpdatePointList());
                    }
                });
            }
        });
        root.findViewById(R.id.jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Report type "1" is the value this class passes for posts and users; comments use
                // "3" with a sub-type.
                ReportActivity.startActivityQuick(context, point.getId(), point.getTitle(), "1", null);
            }
        });
        root.findViewById(R.id.dashang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the reward dialog for the same post after the menu has closed, so only one
                // dialog is on screen at a time.
                showDashangPoint(context, point.getId());
            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);

    }

    /**
     * Bottom-sheet menu for a post as seen by a regular user: open detail, report, and delete only
     * for the post's own author.
     */
    public static void showPointByNormal(Context context, Point point) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pointbynormal, null);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.goto_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                DetailPointActivity.startActivityQuick(context, point.getId(), point.getForum_id(), point.getShow_type());
            }
        });
        // Compares the author uid with the signed-in uid; a post by someone else gets no delete
        // handler and the option is hidden.
        if (point.getUser().getUid().equals(UserMgr.getInstance().getUid())) {
            root.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Author deletion goes through delUserPosts, the user-side endpoint, with the
                    // signed-in uid.
                    HttpUtil.getInstance().delUserPosts(UserMgr.getInstance().getUid(), point.getId(), new ResultCallback<NULL>() {
                        @Override
                        public void onSuccess(ResultEntity<NULL> resultEntity) {
                            ToastUtil.show("删除成功");
                            EventBus.getDefault().post(new UpdatePointList());
                        }
                    });
                }
            });
        } else {
            // GONE removes the row from layout as well as from view, so the menu closes up without
            // a blank gap.
            root.findViewById(R.id.delete).setVisibility(View.GONE);
        }

        root.findViewById(R.id.report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ReportActivity.startActivityQuick(context, point.getId(), point.getTitle(), "1", null);
            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Starts login through LoginUtil; context must be an Activity or the cast throws. loginSuccess
     * is handed to LoginUtil to run after login.
     */
    public static void showGotoLoginActivity(Context context, LoginUtil.ILoginSuccess loginSuccess) {
        LoginUtil.getInstance((Activity) context).toLogin(loginSuccess);
    }

    /**
     * Same login flow with no follow-up action after login.
     */
    public static void showGotoLoginActivity(Context context) {
        LoginUtil.getInstance((Activity) context).toLogin(null);
    }

    /**
     * Confirms removing one entry from a sheet list; name is shown as the title and delete removes
     * the row at position from the adapter only, with no server call.
     */
    public static void showItemMenu(Context context, String name, SheetAdapter sheetAdapter, int position) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_delete_item, null);
        TextView tv_title = root.findViewById(R.id.sheet_title);
        tv_title.setText(name);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        Button delete = root.findViewById(R.id.btn_delete);
        delete.setOnClickListener(v -> {
            dialog.dismiss();
            // Runs after dismiss; position must still index the same row, so the adapter must not
            // have changed since the dialog opened.
            sheetAdapter.remove(position);
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Asks how many points to reward an app and sends them. The dialog stays open until the server
     * accepts, so a failed request leaves the user's input in place.
     */
    public static void showPay(Context context, final String uid, final String app_id) {
        final Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_pay, null);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_delete = root.findViewById(R.id.btn_commit);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is looked up at click time; its text is sent as typed, e.g. "50".
                final EditText et_input = root.findViewById(R.id.et_input);
                final String integral = et_input.getText().toString();
                // The reward is sent with the given uid and app_id, not read from UserMgr, so the
                // caller chooses who pays.
                HttpUtil.getInstance().rewardAppIntegral(uid, app_id, integral, new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        ToastUtil.show("打赏成功");
                        // Reward carries the amount as an int so listeners can add it to a
                        // displayed total; "50" becomes 50.
                        EventBus.getDefault().post(new Reward(Integer.parseInt(integral)));
                        // Closing only after success is what keeps the dialog up on failure.
                        dialog.dismiss();
                    }
                });

            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Confirms reporting a user, then opens the report screen for that user's id and name with
     * report type "1".
     */
    public static void showReportUser(Context context, final String fuid,final String name) {
        final Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_report_user, null);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_delete = root.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ReportActivity.startActivityQuick(context, fuid, name, "1", null);

            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Shows a phone number and, on confirm, opens the dialer with that number filled in.
     */
    public static void showCallPhone(Context context, final String phone) {
        final Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        TextView tv_phone=root.findViewById(R.id.phone);
        tv_phone.setText(phone);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_delete = root.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A tel: URI with ACTION_DIAL only prefills the dialer; the user still presses
                // call, so no call permission is needed.
                Uri uri_tel = Uri.parse("tel:" + phone);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(uri_tel);
                context.startActivity(intent);
            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Asks how many points to reward a post and sends them for the signed-in user. The dialog
     * closes before the request, so a failed request leaves nothing on screen to retry from.
     */
    public static void showDashangPoint(Context context, final String point_id) {
        final Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_dashang_point, null);
        final EditText et_input=root.findViewById(R.id.et_input);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_delete = root.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String uid = UserMgr.getInstance().getUid();
                String point = et_input.getText().toString();
                // The amount is sent as typed text; the server validates it, and only success
                // shows a toast and posts UpdatePoint.
                HttpUtil.getInstance().rewardPosts(uid, point_id, point, new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        ToastUtil.show("打赏成功");
                        // UpdatePoint lets the open post screen refresh its reward figures.
                        EventBus.getDefault().post(new UpdatePoint());
                    }
                });
            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Bottom-sheet menu for a comment on a sheet: reply, report, and delete for the comment's own
     * author. It is the only comment menu here that leaves reply visible.
     */
    public static void showSheetCommentByManager(Context context, Comment data) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_commentbymanager, null);
        // Delete is offered only when the signed-in uid matches the comment author's uid.
        if (!data.getUser().getUid().equals(UserMgr.getInstance().getUid())) {
            root.findViewById(R.id.delete).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String uid = UserMgr.getInstance().getUid();
                    HttpUtil.getInstance().deleteSheetComment(uid, data.getId(), new ResultCallback<NULL>() {
                        @Override
                        public void onSuccess(ResultEntity<NULL> resultEntity) {
                            ToastUtil.show("删除成功");
                            // UpdateComment carries a code for the comment kind so only the
                            // matching list reloads; this class posts 1 for sheets, 0 for apps, 2
                            // for recommendations, 3 for topics and 4 for posts.
                            EventBus.getDefault().post(new UpdateComment(1));
                        }
                    });
                }
            });
        }
        // Reply opens the response screen with the whole comment object.
        root.findViewById(R.id.reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommentResponseSheetActivity.startActivityQuick(context, data);
            }
        });
        root.findViewById(R.id.jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Comment reports use type "3" with a sub-type for the comment kind; sheets pass
                // "2".
                ReportActivity.startActivityQuick(context, data.getId(), data.getContent(), "3", "2");
            }
        });
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Comment menu for app comments: delete for the author and report; reply is hidden. Deletion
     * uses deleteAppComment and posts UpdateComment(0).
     */
    public static void showAppCommentByManager(Context context, Comment data) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_commentbymanager, null);
        if (!data.getUser().getUid().equals(UserMgr.getInstance().getUid())) {
            root.findViewById(R.id.delete).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String uid = UserMgr.getInstance().getUid();
                    HttpUtil.getInstance().deleteAppComment(uid, data.getId(), new ResultCallback<NULL>() {
                        @Override
                        public void onSuccess(ResultEntity<NULL> resultEntity) {
                            ToastUtil.show("删除成功");
                            EventBus.getDefault().post(new UpdateComment(0));
                        }
                    });
                }
            });
        }
        // Hidden before the handler is attached, so the handler below is set but cannot be reached
        // through the view.
        root.findViewById(R.id.reply).setVisibility(View.GONE);
        root.findViewById(R.id.reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommentResponseSheetActivity.startActivityQuick(context, data);
            }
        });

        root.findViewById(R.id.jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // App comments report with sub-type "0".
                ReportActivity.startActivityQuick(context, data.getId(), data.getContent(), "3", "0");
            }
        });

        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Comment menu under a post. Delete is offered to the comment's author and to the post's
     * owner, each using a different endpoint; reply is hidden and report uses sub-type "1".
     */
    public static void showPointCommentByManager(Context context, Comment data, User pointUser) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_commentbymanager, null);
        // b1: the signed-in user wrote this comment.
        boolean b1 = data.getUser().getUid().equals(UserMgr.getInstance().getUid());
        // b2: the signed-in user owns the post; a null pointUser makes this false, so only the
        // comment author can delete.
        boolean b2 = pointUser != null ? pointUser.getUid().equals(UserMgr.getInstance().getUid()) : false;
        if (!b1 && !b2) {
            root.findViewById(R.id.delete).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String uid = UserMgr.getInstance().getUid();
                    // When both are true the author path wins, so the comment is removed as its
                    // writer.
                    if (b1) {
                        HttpUtil.getInstance().deletePostsComment(uid, data.getId(), new ResultCallback<NULL>() {
                            @Override
                            public void onSuccess(ResultEntity<NULL> resultEntity) {
                                ToastUtil.show("删除成功");
                                EventBus.getDefault().post(new UpdateComment(4));
                            }
                        });
                    } else {
                        // Owner path: pointUser is non-null here, because reaching this branch
                        // requires b2, and b2 is false when pointUser is null.
                        HttpUtil.getInstance().deletePostsCommentByPostOwner(pointUser.getUid(), data.getId(), new ResultCallback<NULL>() {
                            @Override
                            public void onSuccess(ResultEntity<NULL> resultEntity) {
                                ToastUtil.show("删除成功");
                                // Both delete paths post the same post-comment code, 4, so the
                                // list reloads whichever endpoint was used.
                                EventBus.getDefault().post(new UpdateComment(4));
                            }
                        });
                    }
                }
            });
        }

        root.findViewById(R.id.reply).setVisibility(View.GONE);
        root.findViewById(R.id.reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommentResponseSheetActivity.startActivityQuick(context, data);
            }
        });
        root.findViewById(R.id.jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ReportActivity.startActivityQuick(context, data.getId(), data.getContent(), "3", "1");
            }
        });
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Comment menu for topic comments: author-only delete through deleteTopicComment posting code
     * 3, hidden reply, and report with sub-type "3".
     */
    public static void showSpecialResCommentByManager(Context context, Comment data) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_commentbymanager, null);
        if (!data.getUser().getUid().equals(UserMgr.getInstance().getUid())) {
            root.findViewById(R.id.delete).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String uid = UserMgr.getInstance().getUid();
                    HttpUtil.getInstance().deleteTopicComment(uid, data.getId(), new ResultCallback<NULL>() {
                        @Override
                        public void onSuccess(ResultEntity<NULL> resultEntity) {
                            ToastUtil.show("删除成功");
                            EventBus.getDefault().post(new UpdateComment(3));
                        }
                    });
                }
            });
        }
        root.findViewById(R.id.reply).setVisibility(View.GONE);
        root.findViewById(R.id.reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommentResponseSheetActivity.startActivityQuick(context, data);
            }
        });

        root.findViewById(R.id.jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ReportActivity.startActivityQuick(context, data.getId(), data.getContent(), "3", "3");
            }
        });
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Comment menu for comments on recommendations: author-only delete through deleteRecComment
     * posting code 2, hidden reply, and report with sub-type "4".
     */
    public static void showRecAppCommentByManager(Context context, Comment data) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_commentbymanager, null);
        if (!data.getUser().getUid().equals(UserMgr.getInstance().getUid())) {
            root.findViewById(R.id.delete).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String uid = UserMgr.getInstance().getUid();
                    HttpUtil.getInstance().deleteRecComment(uid, data.getId(), new ResultCallback<NULL>() {
                        @Override
                        public void onSuccess(ResultEntity<NULL> resultEntity) {
                            ToastUtil.show("删除成功");
                            EventBus.getDefault().post(new UpdateComment(2));
                        }
                    });
                }
            });
        }
        root.findViewById(R.id.reply).setVisibility(View.GONE);
        root.findViewById(R.id.reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CommentResponseSheetActivity.startActivityQuick(context, data);
            }
        });

        root.findViewById(R.id.jubao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ReportActivity.startActivityQuick(context, data.getId(), data.getContent(), "3", "4");
            }
        });
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Confirms removing an app from the user's sheet. On success the hosting screen, which must be
     * an Activity, is finished and UpdateSheetSet tells the sheet screens to reload.
     */
    public static void showDeleteSheet(Context context, SheetInfo sheetInfo, BaseApp data, String uid) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_delete_sheet, null);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_delete = root.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The Activity is finished only inside onSuccess, so a failed removal leaves the
                // user on the current screen.
                HttpUtil.getInstance().delUserSheetApp(uid, sheetInfo.getId(), data.getId(), new ResultCallback<NULL>() {
                    @Override
                    public void onSuccess(ResultEntity<NULL> resultEntity) {
                        ((Activity) context).finish();
                        EventBus.getDefault().post(new UpdateSheetSet());
                    }
                });
            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Shown when leaving a recommendation editor: cancel discards and closes the screen, while
     * save sends the recommendation and closes the screen only once the server accepts.
     */
    public static void showExitAndSave(Context context, String rec_reason, BaseApp data, String uid, int position) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_exit_save, null);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discard path: the screen is finished straight away without sending anything, so
                // the draft is lost.
                dialog.dismiss();
                ((Activity) context).finish();
            }
        });
        Button btn_delete = root.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sends the app id, phone type, reason text and position as a string, with null as
                // the second argument and "0" as the last; the screen closes only on success.
                HttpUtil.getInstance().userRecApp(uid, null, data.getId(), PhoneUtil.phone_type, rec_reason, String.valueOf(position), "0", new ResultCallback<RecGame>() {
                    @Override
                    public void onSuccess(ResultEntity<RecGame> resultEntity) {
                        ToastUtil.show("保存成功");
                        ((Activity) context).finish();
                    }
                });

            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Opens the shared amount dialog in bounty mode (type 0), which posts XuanShang with the typed
     * text.
     */
    public static void showMenuDashang(Context context) {
        showMenuGrade(context, 0);
    }

    /**
     * Opens the shared amount dialog in paid-view mode (type 1), which posts ReviewGrade.
     */
    public static void showMenuReviewGrade(Context context) {
        showMenuGrade(context, 1);
    }

    /**
     * Shared body for the two amount menus; type picks both the title and which event carries the
     * result. A type other than 0 or 1 gives an empty title and posts nothing.
     */
    private static void showMenuGrade(Context context, int type) {
        String title = "";
        if (0 == type) {
            title = "悬赏";
        } else if (1 == type) {
            title = "积分查看";
        }
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_menu_xuanshang, null);
        TextView tv_title = root.findViewById(R.id.tv_title);
        tv_title.setText(title);
        EditText et_input = root.findViewById(R.id.et_input);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    // The text is forwarded unchecked, so an empty field posts an event with an
                    // empty string and the subscriber must handle it.
                    String result = et_input.getText().toString();
                    if (0 == type) {
                        EventBus.getDefault().post(new XuanShang(result));
                    } else if (1 == type) {
                        EventBus.getDefault().post(new ReviewGrade(result));
                    }
                });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Asks the user to pay content points to view something; confirm posts PayGrade with the same
     * content and leaves the payment to the subscriber.
     */
    public static void postPayDialog(Context context, String content) {
        // Example: content "10" gives the title "支付10积分查看？".
        String title = String.format("支付%s积分查看？", content);
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_post_pay, null);
        TextView tv_title = root.findViewById(R.id.tv_title);
        tv_title.setText(title);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    EventBus.getDefault().post(new PayGrade(content));
                });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Collects a link title and URL for the editor. Both are required: a missing field shows a
     * toast and keeps the dialog open, while valid input closes it and posts MenuLink.
     */
    public static void showMenuLink(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_menu_link, null);
        EditText et_input_title = root.findViewById(R.id.et_input_title);
        EditText et_input_link = root.findViewById(R.id.et_input_link);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title is checked before the link, so with both empty only the title
                        // prompt is shown.
                        String title = et_input_title.getText().toString();
                        if (TextUtils.isEmpty(title)) {
                            ToastUtil.show("请输入标题");
                            return;
                        }
                        String link = et_input_link.getText().toString();
                        if (TextUtils.isEmpty(link)) {
                            ToastUtil.show("请输入链接");
                            return;
                        }
                        dialog.dismiss();
                        EventBus.getDefault().post(new MenuLink(title, link));
                    }
                });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Collects a topic name and posts it as Gambit; unlike showMenuLink there is no empty check,
     * so an empty name is posted too.
     */
    public static void showGambit(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_gambit, null);
        EditText et_input_title = root.findViewById(R.id.et_input_title);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String content = et_input_title.getText().toString();
                        EventBus.getDefault().post(new Gambit(content));
                    }
                });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Lets the user enter a signature tail and saves it on the server; a live counter tracks
     * input, and the dialog closes only after a successful save.
     */
    public static void showAddTail(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_add_tail, null);
        TextView text_count = root.findViewById(R.id.text_count);
        EditText et_input = root.findViewById(R.id.et_input);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters this edit inserted, so typing one character
                // shows 1 and pasting five shows 5.
                text_count.setText(String.valueOf(count));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text is sent as typed, including empty; the second saveTail argument is
                        // null.
                        String text = et_input.getText().toString();
                        String uid = UserMgr.getInstance().getUid();
                        HttpUtil.getInstance().saveTail(uid, null, text, new ResultCallback<NULL>() {
                            @Override
                            public void onSuccess(ResultEntity<NULL> resultEntity) {
                                // UpdateTail lets screens that show the tail reload it before the
                                // dialog closes.
                                EventBus.getDefault().post(new UpdateTail());
                                dialog.dismiss();
                            }

                        });

                    }
                });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Builds share data for a game once and offers WeChat chat, WeChat timeline, QQ and Qzone. The
     * WeChat message embeds a thumbnail drawn from the given ImageView; the QQ bundle points at
     * the game icon URL instead.
     */
    public static void showGameShearTo(final Activity context, DetailGame detailGame, ImageView imageView) {
        Drawable d = imageView.getDrawable();
        // Without a loaded image there is nothing to use as the WeChat thumbnail, so no dialog is
        // shown at all.
        if (d == null) {
            return;
        }
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://www.share.example";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = detailGame.getName();
        msg.description = detailGame.getIntroduction();
        // Intrinsic size is the drawable's natural size; the bitmap is made at that size before
        // being drawn into.
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        // Opaque drawables use RGB_565, two bytes per pixel with no alpha, half of ARGB_8888's
        // four; e.g. a 200 by 200 icon takes 80,000 bytes instead of 160,000.
        Bitmap bitmap = Bitmap.createBitmap(w, h, d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        // 建立对应bitmap的画布
        Canvas canvas = new Canvas(bitmap);
        // setBounds fills the whole bitmap, so draw renders the image unscaled into it.
        d.setBounds(0, 0, w, h);
        d.draw(canvas);
        // setThumbImage reads the drawn bitmap into the message, so it must run before the recycle
        // below.
        msg.setThumbImage(bitmap);
        // Frees the pixel memory right after the thumbnail is taken; the bitmap must not be used
        // after this line.
        bitmap.recycle();

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_shear_to, null);
        root.findViewById(R.id.wx)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasWX(context)) {
                            ToastUtil.show("未安装微信");
                            return;
                        }
                        // With scene unset the request goes to the default WeChat target, a chat
                        // session, while the timeline handler below sets the scene explicitly.
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        WXQQ.getWXAPI().sendReq(req);
                    }
                });
        root.findViewById(R.id.pyq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasWX(context)) {
                            ToastUtil.show("未安装微信");
                            return;
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        WXQQ.getWXAPI().sendReq(req);
                    }
                });

        // One bundle serves both the QQ and Qzone handlers, so both share the same title, summary,
        // link and image.
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, detailGame.getName());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, detailGame.getIntroduction());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://www.share.example");
        // QQ takes the image as a URL and fetches it itself, which is why the icon URL is used
        // here instead of the thumbnail bitmap.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, detailGame.getIcon());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, context.getString(R.string.app_name));
        root.findViewById(R.id.qq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasQQ(context)) {
                            ToastUtil.show("未安装QQ");
                            return;
                        }
                        // Only completion gives feedback; errors, cancels and warnings are left
                        // silent.
                        WXQQ.getQQ().shareToQQ(context, params, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                ToastUtil.show("分享成功");
                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onWarning(int i) {

                            }
                        });
                    }
                });

        root.findViewById(R.id.qzone)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        if (!PhoneUtil.hasQQ(context)) {
                            ToastUtil.show("未安装QQ");
                            return;
                        }
                        WXQQ.getQQ().shareToQzone(context, params, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                ToastUtil.show("分享成功");
                            }

                            @Override
                            public void onError(UiError uiError) {
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onWarning(int i) {
                            }
                        });
                    }
                });


        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Shares plain text. A single WeChat request object is built up front and reused by both
     * WeChat handlers, with QQ getting a bundle that carries the same text as its summary.
     */
    public static void showTextDownloadShearTo(final Activity context, String text) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);

        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = text;

        // The transaction label is a fixed string, so every share from this dialog reports back
        // with the same tag.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "showTextDownloadShearTo";
        req.message = msg;

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_shear_to, null);
        root.findViewById(R.id.wx)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasWX(context)) {
                            ToastUtil.show("未安装微信");
                            return;
                        }
                        // The scene is set on each click because the request object is shared; a
                        // timeline share would otherwise leave its scene on the object for a later
                        // chat share.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        WXQQ.getWXAPI().sendReq(req);
                    }
                });
        root.findViewById(R.id.pyq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasWX(context)) {
                            ToastUtil.show("未安装微信");
                            return;
                        }
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        WXQQ.getWXAPI().sendReq(req);
                    }
                });

        // Title and image are fixed values here; only the summary comes from the shared text.
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "Demo助手");
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, text);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://www.share.example");
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, com.evdanex.qiyou.config.ServerConfig.BASE_URL + "Uploads/Picture/20201124/b241e012f3fc5a05.jpg");

        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, context.getString(R.string.app_name));
        root.findViewById(R.id.qq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasQQ(context)) {
                            ToastUtil.show("未安装QQ");
                            return;
                        }
                        WXQQ.getQQ().shareToQQ(context, params, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                ToastUtil.show("分享成功");
                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {
                                // This dialog, unlike the game share, also shows a toast when the
                                // user cancels in QQ.
                                ToastUtil.show("分享取消");
                            }

                            @Override
                            public void onWarning(int i) {

                            }
                        });
                    }
                });

        root.findViewById(R.id.qzone)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasQQ(context)) {
                            ToastUtil.show("未安装QQ");
                            return;
                        }
                        WXQQ.getQQ().shareToQzone(context, params, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                ToastUtil.show("分享成功");
                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {
                                ToastUtil.show("分享取消");

                            }

                            @Override
                            public void onWarning(int i) {

                            }
                        });
                    }
                });


        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Shares a fixed music card for the app with a launcher-icon thumbnail; the WeChat and QQ
     * paths carry fixed titles and URLs.
     */
    public static void showTextShearTo(final Activity context) {
        final Dialog dialog = new Dialog(context, R.style.DialogRing);

        // Both URLs are fixed, so this share never points at a specific piece of content.
        WXMusicObject musicObject = new WXMusicObject();
        musicObject.musicUrl = "https://www.share.example";
        musicObject.musicDataUrl = "https://www.share.example";

        WXMediaMessage msg = new WXMediaMessage(musicObject);
        msg.title = "Demo助手-游戏翻译";
        // The thumbnail is decoded from the app's own launcher icon, so no view needs to be loaded
        // first.
        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_shear_to, null);
        root.findViewById(R.id.wx)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasWX(context)) {
                            ToastUtil.show("未安装微信");
                            return;
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        // A timestamp makes the chat share's transaction unique per click; the
                        // timeline handler sets no transaction.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        WXQQ.getWXAPI().sendReq(req);
                    }
                });
        root.findViewById(R.id.pyq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasWX(context)) {
                            ToastUtil.show("未安装微信");
                            return;
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        WXQQ.getWXAPI().sendReq(req);
                    }
                });

        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "Demo助手-游戏翻译");
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://www.share.example");
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "Demo助手-游戏翻译");
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, com.evdanex.qiyou.config.ServerConfig.BASE_URL + "Uploads/Picture/20201124/b241e012f3fc5a05.jpg");
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, context.getString(R.string.app_name));
        root.findViewById(R.id.qq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasQQ(context)) {
                            ToastUtil.show("未安装QQ");
                            return;
                        }
                        WXQQ.getQQ().shareToQQ(context, params, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                ToastUtil.show("分享成功");
                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onWarning(int i) {

                            }
                        });
                    }
                });

        root.findViewById(R.id.qzone)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasQQ(context)) {
                            ToastUtil.show("未安装QQ");
                            return;
                        }
                        WXQQ.getQQ().shareToQzone(context, params, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                ToastUtil.show("分享成功");
                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onWarning(int i) {

                            }
                        });
                    }
                });


        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);

    }

    /**
     * Shares a ringtone as a music card. The WeChat data URL and the QQ audio URL both use the
     * ring's download URL, and the title is the ring's name.
     */
    public static void showRingShearTo(final Activity context, Ring ring) {
        final Dialog dialog = new Dialog(context, R.style.DialogRing);

        WXMusicObject musicObject = new WXMusicObject();
        musicObject.musicUrl = "https://www.share.example";
        musicObject.musicDataUrl = ring.getDown_url();

        WXMediaMessage msg = new WXMediaMessage(musicObject);
        msg.title = ring.getName();
        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_shear_to, null);
        root.findViewById(R.id.wx)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasWX(context)) {
                            ToastUtil.show("未安装微信");
                            return;
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        WXQQ.getWXAPI().sendReq(req);
                    }
                });
        root.findViewById(R.id.pyq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasWX(context)) {
                            ToastUtil.show("未安装微信");
                            return;
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        WXQQ.getWXAPI().sendReq(req);
                    }
                });

        Bundle params = new Bundle();
        // SHARE_TO_QQ_TYPE_AUDIO makes QQ post a playable audio card, which is why the audio URL
        // key is set below.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_AUDIO);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, ring.getName());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://www.share.example");
        params.putString(QQShare.SHARE_TO_QQ_AUDIO_URL, ring.getDown_url());
        // The summary is set to an empty string rather than left out.
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "");
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, com.evdanex.qiyou.config.ServerConfig.BASE_URL + "Uploads/Picture/20201124/b241e012f3fc5a05.jpg");
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, context.getString(R.string.app_name));
        root.findViewById(R.id.qq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasQQ(context)) {
                            ToastUtil.show("未安装QQ");
                            return;
                        }
                        WXQQ.getQQ().shareToQQ(context, params, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                ToastUtil.show("分享成功");
                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onWarning(int i) {

                            }
                        });
                    }
                });

        root.findViewById(R.id.qzone)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasQQ(context)) {
                            ToastUtil.show("未安装QQ");
                            return;
                        }
                        WXQQ.getQQ().shareToQzone(context, params, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                ToastUtil.show("分享成功");
                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onWarning(int i) {

                            }
                        });
                    }
                });


        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Same share flow as showGameShearTo for a sheet, using its name, description and cover
     * picture.
     */
    public static void showSheetShearTo(final Activity context, SheetInfo sheetInfo, ImageView imageView) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://www.share.example";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = sheetInfo.getName();
        msg.description = sheetInfo.getDesc();
        // The drawable is read without a null check, so this method requires the image view to
        // already hold a loaded image.
        Drawable d = imageView.getDrawable();
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        // 建立对应bitmap的画布
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, w, h);
        d.draw(canvas);
        msg.setThumbImage(bitmap);
        bitmap.recycle();

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_shear_to, null);
        root.findViewById(R.id.wx)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasWX(context)) {
                            ToastUtil.show("未安装微信");
                            return;
                        }

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        WXQQ.getWXAPI().sendReq(req);
                    }
                });
        root.findViewById(R.id.pyq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasWX(context)) {
                            ToastUtil.show("未安装微信");
                            return;
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        WXQQ.getWXAPI().sendReq(req);
                    }
                });

        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, sheetInfo.getName());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, sheetInfo.getDesc());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "https://www.share.example");
        // QQ gets the sheet's picture URL, while WeChat gets the bitmap drawn from the view above.
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, sheetInfo.getPic());
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, context.getString(R.string.app_name));
        root.findViewById(R.id.qq)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!PhoneUtil.hasQQ(context)) {
                            ToastUtil.show("未安装QQ");
                            return;
                        }
                        WXQQ.getQQ().shareToQQ(context, params, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                ToastUtil.show("分享成功");
                            }

                            @Override
                            public void onError(UiError uiError) {

                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onWarning(int i) {

                            }
                        });
                    }
                });

        root.findViewById(R.id.qzone)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();
                        if (!PhoneUtil.hasQQ(context)) {
                            ToastUtil.show("未安装QQ");
                            return;
                        }
                        WXQQ.getQQ().shareToQzone(context, params, new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                ToastUtil.show("分享成功");
                            }

                            @Override
                            public void onError(UiError uiError) {
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onWarning(int i) {
                            }
                        });
                    }
                });

        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Shows sign-in rewards. Each reward row is revealed only when its value is non-zero, and a
     * null result shows nothing.
     */
    public static void showQiandao(Activity context, QianDao data) {
        if (data == null) return;
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_qiandao, null);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
        TextView tv_integral = root.findViewById(R.id.integral);
        Integer integral = data.getIntegral();
        // Rows start hidden in the layout; e.g. integral 5, contribution 0 and exp 2 reveal "+5"
        // and "+2" and leave contribution hidden.
        if (integral != 0) {
            root.findViewById(R.id.ll_integral).setVisibility(View.VISIBLE);
            tv_integral.setText("+" + integral);
        }
        TextView tv_contribution = root.findViewById(R.id.contribution);
        Integer contribution = data.getContribution();
        if (contribution != 0) {
            root.findViewById(R.id.ll_contribution).setVisibility(View.VISIBLE);
            tv_contribution.setText("+" + contribution);
        }
        TextView tv_exp = root.findViewById(R.id.exp);
        Integer exp = data.getExp();
        if (exp != 0) {
            root.findViewById(R.id.ll_exp).setVisibility(View.VISIBLE);
            tv_exp.setText("+" + exp);
        }
        dialog.setContentView(root);
        // This dialog is usually shown after a network reply, when the Activity may already be
        // gone; show() is skipped then because a destroyed Activity cannot host a window.
        if (!context.isDestroyed()) {
            dialog.show();
        }
        // The attributes are set even when show() was skipped; they then apply to a window that is
        // never shown.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width wraps the content instead of the 300 dp card width used elsewhere, so the reward
        // card is as narrow as its rows.
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Full-screen image viewer; pics feed a PicPagerAdapter and paging starts at position, so
     * opening the third thumbnail passes 2.
     */
    public static void showBigp(Context context, List<String> pics, int position) {
        Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_big_pic, null);
        ViewPager viewPager = root.findViewById(R.id.view_pager);
        PicPagerAdapter picPagerAdapter = new PicPagerAdapter(context, pics);
        viewPager.setAdapter(picPagerAdapter);
        // The adapter is set first so that position refers to a page that exists; an index outside
        // the list is limited by ViewPager.
        viewPager.setCurrentItem(position);

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        // MATCH_PARENT in both directions fills the screen, unlike the card and bottom-sheet sizes
        // used by the other dialogs.
        mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);

    }

    /**
     * Saves an image from url into the public DCIM folder, skipping the download when a file of
     * that name is already there.
     */
    public static void showSavePic(Context context, final String url) {
        final Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_save_pic, null);
        Button btn_cancel = root.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btn_delete = root.findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String[] split = url.split("/");
                String s = split[split.length - 1];
                String file_path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + s;
                File file = new File(file_path);
                // An existing file of the same name counts as already saved, so the same URL is
                // not downloaded twice.
                if (file.exists()) {
                    ToastUtil.show("图片已保存：" + file_path);
                } else {
                    // Aria creates the download task and returns; the toast below is shown right
                    // away, while the file is still being fetched.
                    Aria.download(context)
                            .load(url)
                            .setFilePath(file_path)
                            .create();
                    ToastUtil.show("保存至：" + file_path);
                }
            }
        });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Confirms awarding a post's bounty to a comment. Self-award is refused with a toast;
     * otherwise the award is sent with the post id and comment id.
     */
    public static void showCommitPoint(Context context, Comment data) {
        final Dialog dialog = new Dialog(context, R.style.DialogRing);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_commint_point, null);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the self check, so a refused award leaves no
                        // dialog open.
                        dialog.dismiss();
                        // TextUtils.equals also handles a null uid on either side without
                        // throwing.
                        if (TextUtils.equals(UserMgr.getInstance().getUid(), data.getUser().getUid())) {
                            ToastUtil.show("不能悬赏自己");
                            return;
                        }
                        HttpUtil.getInstance().compReward(UserMgr.getInstance().getUid(), data.getPosts_id(), data.getId(), new ResultCallback<Object>() {
                            @Override
                            public void onSuccess(ResultEntity<Object> resultEntity) {
                                ToastUtil.show("悬赏成功");
                                // PointXuanShang lets the post screen refresh after the bounty is
                                // paid.
                                EventBus.getDefault().post(new PointXuanShang());
                            }
                        });

                    }
                });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

    /**
     * Generic yes or no prompt with caller-supplied text; confirm calls success(""), cancel calls
     * failure(""), and both close the dialog first.
     */
    public static void simpleInfoDialog(Context context, String info, CallBack<String> callBack) {
        Dialog dialog = new Dialog(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_simple_info, null);
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> dialog.dismiss());
        TextView tv_tishi = root.findViewById(R.id.tv_tishi);
        tv_tishi.setText(info);
        root.findViewById(R.id.btn_commit)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    // The empty string carries no data; only which method is called matters.
                    callBack.success("");
                });

        // This second listener replaces the one set above, since a view keeps only its latest
        // click listener, so cancel both closes the dialog and calls failure.
        root.findViewById(R.id.btn_cancel)
                .setOnClickListener(v -> {
                    dialog.dismiss();
                    callBack.failure("");
                });

        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.shape_20_ffffffff);
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.width = UnitUtil.dip2px(context, 300);
        mLayoutParams.gravity = Gravity.CENTER;
        window.setAttributes(mLayoutParams);
    }

}

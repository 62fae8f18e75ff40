/*
 * Shows a progress dialog with an app's icon and name taken from a DownApp, plus a progress bar
 * that the caller updates through upProgress. A timer task can compute the bytes completed since
 * its previous run and post the formatted value to the speed label on the main thread. initView
 * reads the DownApp stored by the two-argument constructor.
 */
package com.evdanex.qiyou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evdanex.qiyou.R;
import com.evdanex.qiyou.entity.DownApp;
import com.evdanex.qiyou.util.ImgLoadUtil;
import com.evdanex.qiyou.util.UnitUtil;

import java.util.Timer;
import java.util.TimerTask;

public class UpZipDialog extends Dialog {
    private ProgressBar mProgress;
    private TextView mProgress_tv;
    private TextView tv_speed;
    private boolean isFirst;
    private DownApp info;
    private String mIconUrl;
    private Context mContext;
    /**
     * Running total of completed bytes. The timer task compares it with lastComplete to get the
     * amount completed since its previous run.
     */
    private long currentComplete;
    private long lastComplete;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Timer timer = new Timer();
    private final TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // For example, with lastComplete at 1,000,000 and currentComplete at 1,512,000, the
            // task shows 512,000 and sets lastComplete to 1,512,000 for the next run.
            final long bytePerSecond = currentComplete - lastComplete;
            lastComplete = currentComplete;
            // Timer threads must not touch views, so the text update is posted to the handler on
            // the main looper.
            handler.post(() -> {
                tv_speed.setText(UnitUtil.byte2Format(bytePerSecond));
            });
        }
    };


    public UpZipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public UpZipDialog(Context context, DownApp downApp) {
        super(context);
        info = downApp;
        this.mContext = context;
    }

    protected UpZipDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upzip);
        // Neither back nor an outside tap closes this dialog, so it stays up until code dismisses
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setAttributes(params);
        initView();
    }

    private void initView() {
        tv_speed = findViewById(R.id.tv_speed);
        RoundedImageView img_head = findViewById(R.id.img_head);
        ImgLoadUtil.load(img_head, info.getIcon());
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(info.getName());
        TextView tv_complete = findViewById(R.id.tv_complete);
        TextView tv_total = findViewById(R.id.tv_total);
        mProgress = findViewById(R.id.progress);
        mProgress_tv = findViewById(R.id.progress_tv);
    }

    /**
     * Call this only after onCreate has run, because mProgress is assigned in initView.
     */
    public void upProgress(int progress) {
        mProgress.setProgress(progress);
    }
}

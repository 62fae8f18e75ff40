/*
 * Shows floating overlay windows that let the user pick a screen region, capture it through a
 * bound ScreenService using a MediaProjection, and show the result in a full-screen overlay whose
 * contents a windowListener fills in. Up to six draggable buttons, a text-input button and an
 * accessibility button each swap places with a full-screen overlay and back. Every swap checks
 * isAttachedToWindow, so a view is only added when detached and only removed when attached.
 * Capture needs openCapture first, then prepareCaptureData with the permission result, before
 * getBitmap can reach the service. A Handler counts the result overlay down once per second and
 * restores the buttons at zero; close removes every overlay, stops that countdown and releases the
 * capture service.
 */
package cn.x0.r;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdanex.qiyou.widget.TransPopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹窗管理类
 */
public class TranslationWindow implements View.OnClickListener, MoveAndCropRectView.LocationListener, View.OnLongClickListener {
    public static List<AccessibilityWindowInfo> windows;
    /**
     * Never assigned in this class; whatever it holds when the accessibility panel opens is handed
     * to windowListener.onAccess.
     */
    public static AccessibilityNodeInfo rootInActiveWindow;
    private final Context context;
    /**
     * Number of buttons in use, set by addWindowView; every loop over windowViewList stops here,
     * so only the first num of the six prebuilt buttons are added, removed or restyled, and a
     * value above 6 makes get(i) throw.
     */
    private int num;
    /**
     * Hold time in milliseconds (addWindowView's seconds times 1000) that turns a button release
     * into a long click; values under 1000 switch the long-press branch off in the touch handler,
     * and 0 also makes onLongClick do nothing.
     */
    private long longTime = 0;
    /**
     * Seconds still shown on the result overlay; loaded from wind_time in showTransWindow and
     * decremented by the handler on each tick.
     */
    private int topTime;


    private WindowManager windowManager;
    private WindowManager.LayoutParams transParams;
    /**
     * Index i of this list pairs with index i of windowParamsList; both are filled together in
     * init and always read with the same index.
     */
    private List<View> windowViewList;
    private ArrayList<WindowManager.LayoutParams> windowParamsList;
    /**
     * Full-screen overlay holding the MoveAndCropRectView on which the capture region is chosen.
     */
    private View choiceView;
    private WindowManager.LayoutParams choiceParams;
    private MoveAndCropRectView moveView;
    private View transView;
    private View textTransView;
    private windowListener windowListener;
    /**
     * Images from the most recent capture, passed on to windowListener.onBitmap.
     */
    private Bitmap[] bitmaps;
    /**
     * Separate draggable button whose click swaps it for textTransView.
     */
    private View textwindowView;
    private WindowManager.LayoutParams textwindowParams;
    /**
     * Accessibility button and its full-screen panel, with their params; all four stay null until
     * openAccess creates them.
     */
    private View accessWindowView;
    private WindowManager.LayoutParams accessParams;
    private WindowManager.LayoutParams accessTextParams;
    private View accessTextView;
    /**
     * When true, each finished selection calls moveView.recover() before the capture is taken.
     */
    private boolean isRecover;
    private boolean isOpen;
    /**
     * Largest total drag, in pixels summed over x and y, that still counts as a tap when the
     * finger lifts.
     */
    private final int moveRange = 10;
    /**
     * Larger drag allowance that still counts as a long press once the hold time passes.
     */
    private final double moveLongRange = 30.0;
    /**
     * Seconds the result overlay stays before the buttons return; 0 hides the countdown label and
     * starts no timer.
     */
    private int wind_time;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so this object must
     * be built on a thread that has one; only what == 999 is acted on.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("TAG", "handleMessage: " + msg.what);
            // Each 999 tick carries transView in obj and rewrites its countdown label.
            if (msg.what == 999) {
                View viewById = ((View) msg.obj).findViewById(R.id.tv_wind_time_top);
                TextView textView = (TextView) viewById;
                if (topTime != 0) {
                    textView.setText(String.valueOf(topTime--));
                    // The handled message is recycled after handleMessage returns, so a copy is
                    // queued. With wind_time 3 the label shows 3, 2 and 1 one second apart, then
                    // 0, and showWindow runs about three seconds after showTransWindow.
                    handler.sendMessageDelayed(Message.obtain(msg), 1000);
                } else {
                    textView.setText("0");
                    showWindow();
                }
            }
        }
    };
    /**
     * Normalized region of the last selection; it stays set afterwards so a long press can capture
     * the same area again.
     */
    private RectF bitmapRectF;
    /**
     * Set in onServiceConnected; null before the service connects and again after closeCapture.
     */
    private ScreenService recordService;
    private ServiceConnection mServiceConnection;
    private MediaProjectionManager projectionManager;
    /**
     * Activity that bound the service; the first one passed to openCapture is kept until
     * closeCapture clears it.
     */
    private Activity activity;

    /**
     * Request code for the screen-capture permission screen; the host activity must match it in
     * onActivityResult and forward the result to prepareCaptureData.
     */
    public static int CAPTURE_RES = 123;

    /**
     * Builds every view through init, then puts a saved selection back into the crop view. aph
     * keeps its default 0, so the button images get alpha 0 until setAph runs, and isRecover stays
     * false.
     */
    public TranslationWindow(Context context, int distanceTop, boolean isRight, RectF rectF) {
        this.context = context;
        init(distanceTop, isRight);
        initRect(rectF);
    }

    public int getWind_time() {
        return wind_time;
    }

    public void setWind_time(int wind_time) {
        Log.e("TAG", "setWind_time: " + wind_time);
        this.wind_time = wind_time;
    }

    /**
     * 判断弹窗是否打开
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    private float aph;

    /**
     * aph is stored before init because init applies it to each button image; setImageAlpha takes
     * 0 to 255, so the float is truncated by the int cast.
     */
    public TranslationWindow(Context context, int distanceTop, boolean isRight, float aph) {
        this.context = context;
        this.aph = aph;
        setRecover(true);
        init(distanceTop, isRight);
    }

    /**
     * @param distanceTop 控制键的纵向偏移
     * @param isRight     为 true 时停靠在起始侧
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void init(int distanceTop, boolean isRight) {
        // Creates every view up front but attaches none; windows only appear through
        // addWindowView, openAccess and the show methods below.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowViewList = new ArrayList<>();
        windowParamsList = new ArrayList<>();
        // Indices 0 to 2 use END gravity and 3 to 5 use START gravity (createParams maps isRight
        // true to START). Each side is stacked 100 px apart, with y measured from the vertical
        // centre; for example distanceTop 200 gives y values 200, 300 and 400 on both sides.
        for (int i = 0; i < 6; i++) {
            if (i < 3) {
                WindowManager.LayoutParams params = createParams(100, 100, distanceTop + i * 100, false, false);
                windowParamsList.add(params);
                View view = createWindowView(context, params);
                view.setOnClickListener(this);
                view.setOnLongClickListener(this);
                ImageView btn = view.findViewById(R.id.btn);
                btn.setImageAlpha((int) aph);
                windowViewList.add(view);
            } else {
                WindowManager.LayoutParams params = createParams(100, 100, distanceTop + (i - 3) * 100, true, false);
                windowParamsList.add(params);
                View view = createWindowView(context, params);
                ImageView btn = view.findViewById(R.id.btn);
                btn.setImageAlpha((int) aph);
                view.setOnClickListener(this);
                view.setOnLongClickListener(this);
                windowViewList.add(view);
            }
        }
        choiceParams = createFillParams();
        choiceView = createChoiceView(context);
        moveView = choiceView.findViewById(R.id.moveview);
        moveView.setLocationListener(this);

        transParams = createTransParams();
        transView = createTransView(context);
        // Offset by 200 so this button sits level with the third button of its side.
        textwindowParams = createParams(100, 100, distanceTop + 200, isRight, false);
        textwindowView = createTextWindowView(context, textwindowParams);
        textwindowView.setOnClickListener(v -> {
            showTextTrans();
        });
        // Also creates transPopWindow, which the language labels inside this view use.
        textTransView = createTextTransView(context);
    }

    /**
     * 添加无障碍的窗口
     */
    public void openAccess(Context context) {
        // Views and params are built once, on the first call, and reused on later calls.
        if (accessParams == null) {
            accessParams = createParams(100, 100, 500, true, false);
            accessWindowView = createAccessWindowView(context, accessParams);
            accessTextParams = createFillParams();
            accessTextView = createAccessTextView(context);
        }

        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        // addView runs without an attachment check, and WindowManager rejects a view that is
        // already added, so call this only while accessWindowView is detached.
        windowManager.addView(accessWindowView, accessParams);
        isOpen = true;
    }

    /**
     * 添加全部窗口
     */
    public void addWindowView(RectF rectF, int wind_style, int num, int wind_time, int time) {
        // Whole seconds become milliseconds here; 0 turns long-press capture off.
        longTime = time * 1000;
        this.num = num;
        this.wind_time = wind_time;
        boolean isNull = false;
        // Every button is checked before any is added, so a repeat call throws before touching the
        // window manager; only the buttons are checked, not the text button.
        for (int i = 0; i < num; i++) {
            View view = windowViewList.get(i);
            if (view.isAttachedToWindow()) {
                throw new IllegalStateException("已经添加过一次");
            }
        }
        Log.e("TAG", "addWindowView: " + wind_style);
        // Style 1 adds only the buttons, style 2 only the text button, style 3 both; in style 3
        // the buttons are added only when the text button was still detached. Any other style adds
        // nothing but still marks the window open.
        if (wind_style == 1) {
            for (int i = 0; i < num; i++) {
                View view = windowViewList.get(i);
                if (!view.isAttachedToWindow()) {
                    WindowManager.LayoutParams windowParams = windowParamsList.get(i);
                    ImageView imageView = view.findViewById(R.id.btn);
                    imageView.setImageAlpha((int) aph);
                    windowManager.addView(view, windowParams);
                }
            }
        } else if (wind_style == 2) {
            ImageView imageView = textwindowView.findViewById(R.id.btn);
            if (!textwindowView.isAttachedToWindow()) {
                imageView.setImageAlpha((int) aph);
                windowManager.addView(textwindowView, textwindowParams);
            }
        } else if (wind_style == 3) {
            ImageView imageView1 = textwindowView.findViewById(R.id.btn);
            imageView1.setImageAlpha((int) aph);
            if (!textwindowView.isAttachedToWindow()) {
                windowManager.addView(textwindowView, textwindowParams);
                for (int i = 0; i < num; i++) {
                    View view = windowViewList.get(i);
                    if (!view.isAttachedToWindow()) {
                        WindowManager.LayoutParams windowParams = windowParamsList.get(i);
                        ImageView imageView = view.findViewById(R.id.btn);
                        imageView.setImageAlpha((int) aph);
                        windowManager.addView(view, windowParams);
                    }
                }
            }
        }
        isOpen = true;

        // isNull is always false here, so isRecover ends true only for a null rectF; passing a
        // saved rectangle turns recovery off and restores that rectangle in the crop view.
        setRecover(rectF == null ? true : isNull);
        initRect(rectF);
    }

    /**
     * 关闭窗口
     */
    public void close() {
        // Removes only the first num buttons; removal is guarded, so close can run while some
        // views were never shown.
        for (int i = 0; i < num; i++) {
            View view = windowViewList.get(i);
            if (view != null) {
                if (view.isAttachedToWindow()) {
                    windowManager.removeView(view);
                }
            }

        }
        if (choiceView != null && choiceView.isAttachedToWindow()) {
            windowManager.removeView(choiceView);
        }
        if (transView != null && transView.isAttachedToWindow()) {
            windowManager.removeView(transView);
        }
        if (textTransView != null && textTransView.isAttachedToWindow()) {
            windowManager.removeView(textTransView);
        }
        if (textwindowView != null && textwindowView.isAttachedToWindow()) {
            windowManager.removeView(textwindowView);
        }
        if (accessWindowView != null && accessWindowView.isAttachedToWindow()) {
            windowManager.removeView(accessWindowView);
        }
        if (accessTextView != null && accessTextView.isAttachedToWindow()) {
            windowManager.removeView(accessTextView);
        }
        // A pending tick would reach showWindow and add the buttons back after close, so the
        // countdown is cancelled here.
        handler.removeMessages(999);
        closeCapture();
        isOpen = false;
    }

    /**
     * 初始化上一次的截图区域
     */

    public void initRect(RectF rectF) {
        // Hands the rectangle to the crop view; called by the first constructor and by each
        // addWindowView.
        moveView.setRectF(rectF);
    }

    public boolean isRecover() {
        return isRecover;
    }

    public void setRecover(boolean recover) {
        isRecover = recover;
    }

    public TranslationWindow.windowListener getWindowListener() {
        return windowListener;
    }

    public void setWindowListener(TranslationWindow.windowListener windowListener) {
        this.windowListener = windowListener;
    }

    public void closeCapture() {
        // Does nothing unless the service is connected and an activity is held; unbinding uses the
        // same connection object passed to bindService, and clearing activity lets the next
        // openCapture take a new one.
        if (recordService != null && activity != null) {
            recordService.stop();
            activity.unbindService(mServiceConnection);
            recordService = null;
            activity = null;
        }
    }

    /**
     * Needs projectionManager from openCapture and a connected recordService, or it throws a
     * NullPointerException; the decor view's width and height become the capture size.
     */
    public void prepareCaptureData(Activity activity, int resultCode, Intent data) {
        int width = activity.getWindow().getDecorView().getWidth();
        int height = activity.getWindow().getDecorView().getHeight();
        MediaProjection mediaProjection = projectionManager.getMediaProjection(resultCode, data);
        recordService.setMediaProject(mediaProjection, width, height);
        recordService.initImageReader();
    }

    /**
     * 获取截图
     */
    public Bitmap[] getBitmap() {
        // All zeros are forwarded unchanged to ScreenService.getBitmap; like the int overload
        // below, this dereferences recordService without a check, so call it only after the
        // service connects.
        return recordService.getBitmap(0, 0, 0, 0);
    }

    public Bitmap[] getBitmap(int left, int top, int width, int height) {
        return recordService.getBitmap(left, top, width, height);
    }

    /**
     * Coordinates are truncated by the casts, e.g. left 12.9 becomes 12; before the service
     * connects this returns null, and the callers below forward that null to onBitmap.
     */
    public Bitmap[] getBitmap(float left, float top, float width, float height) {
        if (recordService != null) {
            return recordService.getBitmap((int) left, (int) top, (int) width, (int) height);
        }
        return null;
    }

    /**
     * A held activity is kept, so a second call with another activity still binds and starts from
     * the first until closeCapture runs.
     */
    public void openCapture(Activity activity) {
        if (this.activity == null) {
            this.activity = activity;
        }
        projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent intent = new Intent(this.activity, ScreenService.class);
        // Built once and reused, so bind and unbind always use the same connection.
        if (mServiceConnection == null) {
            mServiceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    ScreenService.RecordBinder binder = (ScreenService.RecordBinder) iBinder;
                    recordService = binder.getRecordService();
                    if (windowListener != null) {
                        windowListener.connected(componentName, iBinder);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    if (windowListener != null) {
                        windowListener.disconnected(componentName);
                    }
                }
            };
        }

        // Binding is asynchronous; recordService stays null until onServiceConnected fires.
        this.activity.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);

        // 请求截屏权限
        Intent captureIntent = projectionManager.createScreenCaptureIntent();

        // The user's answer comes back through the activity's onActivityResult with request code
        // CAPTURE_RES.
        this.activity.startActivityForResult(captureIntent, CAPTURE_RES);
    }

    /**
     * Full-screen params with END gravity and FLAG_NOT_FOCUSABLE, used for the choice overlay and
     * the accessibility panel.
     */
    private WindowManager.LayoutParams createFillParams() {
        return createParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 0, false, true);
    }

    /**
     * flags are left at 0, so unlike createParams windows this one can take focus and the soft
     * keyboard can reach its input field; transView and textTransView both use it.
     */
    private WindowManager.LayoutParams createTransParams() {
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        //设置好悬浮窗的参数
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.x = 0;
        mLayoutParams.y = 0;

        //设置透明度
        mLayoutParams.gravity = Gravity.CENTER;
        mLayoutParams.format = PixelFormat.TRANSLUCENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        return mLayoutParams;
    }

    /**
     * x is 0, so the window touches its side edge, and y is an offset from the vertical centre
     * because of CENTER_VERTICAL; isRight true selects START gravity.
     */
    private WindowManager.LayoutParams createParams(int width, int height, int y, boolean isRight, boolean isChoice) {
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        //设置好悬浮窗的参数
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        mLayoutParams.width = width;
        mLayoutParams.height = height;
        mLayoutParams.x = 0;
        mLayoutParams.y = y;
        if (isRight) {
            mLayoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else {
            mLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        }

        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置透明度
        mLayoutParams.format = PixelFormat.TRANSLUCENT;
        //设置悬浮窗类型

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        return mLayoutParams;
    }

    private View createTextWindowView(Context context, WindowManager.LayoutParams windowParams) {
        View view = LayoutInflater.from(context).inflate(R.layout.window_layout, null);
        ImageView imageView = view.findViewById(R.id.btn);
        imageView.setImageResource(R.mipmap.text_r);
        // Drag handler for the text button; it returns true for every event, so the click listener
        // fires only through performClick below.
        view.setOnTouchListener(new View.OnTouchListener() {
            private float x;
            private float y;
            private int lastParamsX = windowParams.x;
            private int lastParamsY = windowParams.y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        x = rawX;
                        y = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = rawX - x;
                        float dy = rawY - y;
                        // With END gravity x counts leftward from the right edge, so a finger
                        // moving 50 px right must lower x by 50 for the window to follow.
                        if (windowParams.gravity == (Gravity.END | Gravity.CENTER_VERTICAL)) {
                            windowParams.x = lastParamsX - (int) dx;
                        } else {
                            windowParams.x = lastParamsX + (int) dx;
                        }


                        // Offsets are taken from the position at the last release, not the
                        // previous move, so rounding does not build up during a drag.
                        windowParams.y = lastParamsY + (int) dy;
                        windowManager.updateViewLayout(view, windowParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        int i = windowParams.x - lastParamsX;
                        int i1 = windowParams.y - lastParamsY;
                        // A release within 10 px total, e.g. 4 px across and 3 px down giving 7,
                        // counts as a tap and opens textTransView.
                        if (Math.abs(i) + Math.abs(i1) < moveRange) {
                            v.performClick();
                        }
                        // The new position becomes the base for the next drag.
                        lastParamsX = windowParams.x;
                        lastParamsY = windowParams.y;
                        break;
                }

                return true;
            }
        });
        return view;
    }

    private View createAccessWindowView(Context context, WindowManager.LayoutParams windowParams) {
        View view = LayoutInflater.from(context).inflate(R.layout.access_window_layout, null);
        // Reached only through performClick in the touch handler below, which consumes all raw
        // events.
        view.setOnClickListener(v -> {
            showAccessTextWindow();
        });
        // Same drag-or-tap logic as the text button, applied to the accessibility button.
        view.setOnTouchListener(new View.OnTouchListener() {
            private float x;
            private float y;
            private int lastParamsX = windowParams.x;
            private int lastParamsY = windowParams.y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        x = rawX;
                        y = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = rawX - x;
                        float dy = rawY - y;
                        if (windowParams.gravity == (Gravity.END | Gravity.CENTER_VERTICAL)) {
                            windowParams.x = lastParamsX - (int) dx;
                        } else {
                            windowParams.x = lastParamsX + (int) dx;
                        }


                        windowParams.y = lastParamsY + (int) dy;
                        windowManager.updateViewLayout(view, windowParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        int i = windowParams.x - lastParamsX;
                        int i1 = windowParams.y - lastParamsY;
                        if (Math.abs(i) + Math.abs(i1) < moveRange) {
                            v.performClick();
                        }
                        lastParamsX = windowParams.x;
                        lastParamsY = windowParams.y;
                        break;
                }

                return true;
            }
        });
        return view;
    }

    private View createWindowView(Context context, WindowManager.LayoutParams windowParams) {
        View view = LayoutInflater.from(context).inflate(R.layout.window_layout, null);
        // Drag handler for the capture buttons; besides position it records when the finger went
        // down to tell taps from long presses.
        view.setOnTouchListener(new View.OnTouchListener() {
            private float x;
            private float y;
            private long time;
            private int lastParamsX = windowParams.x;
            private int lastParamsY = windowParams.y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        x = rawX;
                        y = rawY;
                        time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = rawX - x;
                        float dy = rawY - y;
                        if (windowParams.gravity == (Gravity.END | Gravity.CENTER_VERTICAL)) {
                            windowParams.x = lastParamsX - (int) dx;
                        } else {
                            windowParams.x = lastParamsX + (int) dx;
                        }
                        windowParams.y = lastParamsY + (int) dy;
                        windowManager.updateViewLayout(view, windowParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        int i = windowParams.x - lastParamsX;
                        int i1 = windowParams.y - lastParamsY;
                        long dTime = System.currentTimeMillis() - time;
                        int i2 = Math.abs(i) + Math.abs(i1);

                        Log.e("TAG123456", "longTime: " + longTime);
                        Log.e("TAG123456", "dTime: " + dTime);
                        Log.e("TAG123456", "i: " + i2);
                        // With longTime 0 only a tap is possible. With longTime 2000: held 2500 ms
                        // and moved 20 px gives a long click; held 1500 ms and moved 8 px gives a
                        // click; held 2500 ms and moved 40 px gives neither and is just a drag.
                        if (longTime < 1000) {
                            if (i2 < moveRange) {
                                v.performClick();
                            }
                        } else {
                            if (dTime > longTime && i2 < moveLongRange) {
                                v.performLongClick();

                            } else if (i2 < moveRange) {
                                v.performClick();
                            }
                        }
                        lastParamsX = windowParams.x;
                        lastParamsY = windowParams.y;
                        break;
                }

                return true;
            }
        });
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private View createTextTransView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.text_trans_layout, null);
        if (windowListener != null) {
            windowListener.onInitTransView(view);
        }

        TextView tvFrom = view.findViewById(R.id.tv_from);
        TextView tvTo = view.findViewById(R.id.tv_to);
        ImageView ivExit = view.findViewById(R.id.btn_exit);
        View inputView = view.findViewById(R.id.ll_window);
        ivExit.setOnClickListener(v -> {
            showTextwindowView();
        });
        view.setOnClickListener(v -> {
            showTextwindowView();
        });


        TextView etInput = view.findViewById(R.id.et_input);
        TextView tvTrans_1 = view.findViewById(R.id.tv_trans_1);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit with the whole current text, the result label and the current
                // from and to codes.
                TranslationWindow.this.windowListener.onTextTrans(charSequence.toString(), tvTrans_1, from, to);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // One popup serves both language labels; isFrom, set by whichever label was tapped,
        // decides which code and label a chosen item updates.
        transPopWindow = new TransPopWindow(context, new TransPopWindow.ItemListener() {
            @Override
            public void itemClick(String text, String code) {
                if (isFrom) {
                    from = code;
                    tvFrom.setText(text);
                } else {
                    to = code;
                    tvTo.setText(text);
                }

            }
        });
        view.findViewById(R.id.tv_from).setOnClickListener(v -> {
            transPopWindow.showAsDropDown(v);
            isFrom = true;
        });
        view.findViewById(R.id.tv_to).setOnClickListener(v -> {
            transPopWindow.showAsDropDown(v);
            isFrom = false;
        });
        inputView.setBackgroundResource(R.drawable.shape_window);
        // Moves the inner panel inside its parent with v.layout instead of moving the window.
        inputView.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                float rawX = event.getRawX();
                float rawY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = rawX;
                        y = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = rawX - x;
                        float dy = rawY - y;
                        int l = (int) (v.getLeft() + dx);
                        int r = (int) (v.getRight() + dx);
                        int t = (int) (v.getTop() + dy);
                        int b = (int) (v.getBottom() + dy);
                        // Edges are clamped to the parent; e.g. parent width 1080 and panel width
                        // 400 moved to left 750 gives right 1150, so right becomes the parent's
                        // right and left becomes right minus 400.
                        if (l <= 0) {
                            l = 0;
                            r = v.getWidth();
                        }

                        if (r >= ((View) v.getParent()).getWidth()) {
                            r = ((View) v.getParent()).getRight();
                            l = r - v.getWidth();
                        }
                        // 判断是否超出上下边界
                        if (t <= 0) {
                            t = 0;
                            b = v.getHeight();
                        }

                        if (b >= ((View) v.getParent()).getHeight()) {
                            b = ((View) v.getParent()).getBottom();
                            t = b - v.getHeight();
                        }
                        ((LinearLayout) v).setGravity(Gravity.CENTER);
                        v.layout(l, t, r, b);
                        // The reference point resets each move, so dx and dy are steps, unlike the
                        // window drags that measure from the press point.
                        x = rawX;
                        y = rawY;
                        break;
                    default:
                        // Returning false for up and cancel leaves those events to the view's
                        // normal handling.
                        return false;
                }
                return true;
            }
        });
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private View createTransView(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = LayoutInflater.from(context).inflate(R.layout.trans_layout, null);
        if (windowListener != null) {
            windowListener.onInitTransView(view);
        }

        TextView ivEdit = view.findViewById(R.id.btn_edit);
        TextView ivExit = view.findViewById(R.id.btn_exit);
        TextView ivEditAgain = view.findViewById(R.id.btn_edit_);

        EditText etInput = view.findViewById(R.id.et_input);
        View inputView = view.findViewById(R.id.rl_input);
        View inputViewAgain = view.findViewById(R.id.ll_window);
        View inputView_ = view.findViewById(R.id.ll_window_);
        TextView tvTrans = view.findViewById(R.id.btn_trans);
        TextView text = view.findViewById(R.id.tv_trans);

        // Sends the text already shown to onTransAgain again and returns to the result view.
        ivEditAgain.setOnClickListener(v -> {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            windowListener.onTransAgain(text.getText().toString());
            inputView.setVisibility(View.GONE);
            inputView_.setVisibility(View.VISIBLE);
        });
        ivEdit.setOnClickListener(v -> {
            // Editing stops the countdown and hides its label, so the overlay stays until the user
            // leaves it.
            handler.removeMessages(999);
            transView.findViewById(R.id.tv_wind_time_top).setVisibility(View.GONE);
            etInput.requestFocus();
            imm.showSoftInput(etInput, 0);
            inputView.setVisibility(View.VISIBLE);
            inputView_.setVisibility(View.GONE);
            etInput.setText(text.getText());
        });
        // Sends the edited text to onTransAgain and shows it in the result text before the input
        // hides.
        tvTrans.setOnClickListener(v -> {
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            windowListener.onTransAgain(etInput.getText().toString());
            text.setText(etInput.getText().toString());
            inputView.setVisibility(View.GONE);
            inputView_.setVisibility(View.VISIBLE);
        });

        ivExit.setOnClickListener(v -> {
            showWindow();
        });
        view.setOnClickListener(v -> {
            showWindow();
        });
        inputViewAgain.setBackgroundResource(R.drawable.shape_window);

        // Same in-parent drag with edge clamping as the panel in createTextTransView.
        inputViewAgain.setOnTouchListener(new View.OnTouchListener() {
            float x, y;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                float rawX = event.getRawX();
                float rawY = event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x = rawX;
                        y = rawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = rawX - x;
                        float dy = rawY - y;
                        int l = (int) (v.getLeft() + dx);
                        int r = (int) (v.getRight() + dx);
                        int t = (int) (v.getTop() + dy);
                        int b = (int) (v.getBottom() + dy);
                        if (l <= 0) {
                            l = 0;
                            r = v.getWidth();
                        }

                        if (r >= ((View) v.getParent()).getWidth()) {
                            r = ((View) v.getParent()).getRight();
                            l = r - v.getWidth();
                        }
                        // 判断是否超出上下边界
                        if (t <= 0) {
                            t = 0;
                            b = v.getHeight();
                        }

                        if (b >= ((View) v.getParent()).getHeight()) {
                            b = ((View) v.getParent()).getBottom();
                            t = b - v.getHeight();
                        }
                        ((LinearLayout) v).setGravity(Gravity.CENTER);
                        v.layout(l, t, r, b);
                        x = rawX;
                        y = rawY;
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        return view;
    }

    private void showAccessWindow() {
        // Accessibility panel and button swap places; each step is guarded by its attachment
        // check.
        if (accessTextView.isAttachedToWindow()) {
            windowManager.removeView(accessTextView);
        }
        if (!accessWindowView.isAttachedToWindow()) {
            windowManager.addView(accessWindowView, accessParams);
        }
    }

    private void showAccessTextWindow() {
        if (accessWindowView.isAttachedToWindow()) {
            windowManager.removeView(accessWindowView);
        }
        // The listener fills the panel from rootInActiveWindow before it is added.
        if (windowListener != null) {
            windowListener.onAccess(rootInActiveWindow, accessTextView);
        }
        if (!accessTextView.isAttachedToWindow()) {
            windowManager.addView(accessTextView, accessTextParams);
        }
    }

    private View createAccessTextView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.access_text_layout, null);
        view.setOnClickListener(v -> {
            showAccessWindow();
        });
        return view;
    }

    private View createChoiceView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.choice_layout, null);
        return view;
    }

    /**
     * 比较坐标 让坐标的大小顺序都是像素坐标系左上角到右下角坐标
     */
    private RectF createRectF(float startX, float startY, float endX, float endY) {
        // Orders the corners whatever the drag direction; start (300, 50) and end (100, 200) give
        // left 100, right 300, top 50, bottom 200.
        RectF rectF = new RectF();
        if (startX < endX) {
            rectF.left = startX;
            rectF.right = endX;
        } else {
            rectF.right = startX;
            rectF.left = endX;
        }

        if (startY < endY) {
            rectF.top = startY;
            rectF.bottom = endY;
        } else {
            rectF.top = endY;
            rectF.bottom = startY;
        }
        return rectF;
    }

    /**
     * 获取状态栏的高度
     */
    private int getStatusHeight() {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    @Override
    public void onLocationRect(float startX, float startY, float endX, float endY) {

    }

    private void showTextTrans() {
        // Text button and text overlay swap places; each step is guarded by its attachment check.
        if (textwindowView.isAttachedToWindow()) {
            windowManager.removeView(textwindowView);
        }
        if (!textTransView.isAttachedToWindow()) {
            windowManager.addView(textTransView, transParams);
        }
    }

    private void showTextwindowView() {
        if (textTransView.isAttachedToWindow()) {
            windowManager.removeView(textTransView);
        }
        if (!textwindowView.isAttachedToWindow()) {
            windowManager.addView(textwindowView, textwindowParams);
        }
    }

    /**
     * 显示悬浮窗口
     */
    public void showWindow() {
        // Cancels any countdown, since this also runs from the exit button and overlay clicks,
        // then removes the result overlay.
        handler.removeMessages(999);
        if (transView.isAttachedToWindow()) {
            windowManager.removeView(transView);
        }

        for (int i = 0; i < num; i++) {
            View view = windowViewList.get(i);
            ImageView imageView = view.findViewById(R.id.btn);
            // Alpha is applied again because setAph may have changed aph while the buttons were
            // detached.
            imageView.setImageAlpha((int) aph);
            Log.e("TAG", "showWindow: " + aph);
            WindowManager.LayoutParams windowParams = windowParamsList.get(i);
            if (!view.isAttachedToWindow()) {
                windowManager.addView(view, windowParams);
            }
        }
    }

    private void showTransWindow() {
        Log.e("TAG", "showTransWindow: " + wind_time);
        // The first tick is sent at once, so the label starts at the full value rather than one
        // second later.
        if (wind_time != 0) {
            Message message = new Message();
            message.what = 999;
            topTime = wind_time;
            message.obj = transView;
            handler.sendMessage(message);
            transView.findViewById(R.id.tv_wind_time_top).setVisibility(View.VISIBLE);
        } else {
            transView.findViewById(R.id.tv_wind_time_top).setVisibility(View.GONE);
        }


        // The choice overlay is removed before the result overlay is added, so the two never show
        // together.
        if (choiceView.isAttachedToWindow()) {
            windowManager.removeView(choiceView);
        }

        if (windowListener != null) {
            windowListener.onInitTransView(transView);
        }
        if (!transView.isAttachedToWindow()) {
            windowManager.addView(transView, transParams);
        }
    }

    private void showChoiceWindow() {
        // The buttons leave the screen while a region is being chosen; showWindow brings back the
        // same first num.
        for (int i = 0; i < num; i++) {
            View view = windowViewList.get(i);
            if (view.isAttachedToWindow()) {
                windowManager.removeView(view);
            }
        }
        if (!choiceView.isAttachedToWindow()) {
            windowManager.addView(choiceView, choiceParams);
        }
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "onClick: ");
        // Only a view whose id is R.id.ll_btn opens the choice overlay.
        if (view.getId() == R.id.ll_btn) {
            showChoiceWindow();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Log.e("TAG", "onOutsideOnclickListener: " + bitmaps);
        // Captures the last chosen region again without a new selection; needs a prior selection
        // and a nonzero longTime.
        if (bitmapRectF != null && longTime != 0) {
            bitmaps = getBitmap(bitmapRectF.left, bitmapRectF.top, bitmapRectF.width(), bitmapRectF.height());
            showTransWindow();
            if (windowListener != null) {
                windowListener.onInitTransView(transView);
                windowListener.onTransView(transView);
                windowListener.onBitmap(bitmaps);
            }
        }
        return true;
    }

    /**
     * Language codes passed to onTextTrans until the popup changes them.
     */
    private String from = "auto";
    private String to = "zh";
    private boolean isFrom;
    private TransPopWindow transPopWindow;

    @Override
    public void onOutsideOnclickListener(float startX, float startY, float endX, float endY) {
        // Called by the crop view with the raw drag endpoints; the rectangle is normalized and
        // stored before the capture so a later long press can reuse it.
        bitmapRectF = createRectF(startX, startY, endX, endY);
        if (isRecover) {
            moveView.recover();
        }
        bitmaps = getBitmap(bitmapRectF.left, bitmapRectF.top, bitmapRectF.width(), bitmapRectF.height());
        Log.e("TAG", "onOutsideOnclickListener: " + bitmaps);
        showTransWindow();
        if (windowListener != null) {
            windowListener.onInitTransView(transView);
            windowListener.onTransView(transView);
            windowListener.onBitmap(bitmaps);
        }
    }

    public float getAph() {
        return aph;
    }

    /**
     * Updates the stored alpha and the first num buttons; buttons past num get the new value when
     * showWindow or addWindowView adds them.
     */
    public void setAph(float aph) {
        this.aph = aph;
        if (windowViewList != null) {
            for (int i = 0; i < num; i++) {
                View view = windowViewList.get(i);
                ImageView imageView = view.findViewById(R.id.btn);
                imageView.setImageAlpha((int) aph);
            }
        }

    }

    /**
     * Callbacks through which the host fills the overlays: result views when shown, captured
     * bitmaps, re-sent or typed text, capture service connection changes, and the accessibility
     * panel.
     */
    public interface windowListener {
        void onTransView(View view);

        void onInitTransView(View view);

        void onTransAgain(String text);

        void onBitmap(Bitmap[] bitmaps);

        void connected(ComponentName componentName, IBinder iBinder);

        void disconnected(ComponentName componentName);

        void onAccess(List<AccessibilityWindowInfo> windowInfos, View view);

        void onAccess(AccessibilityNodeInfo rootInActiveWindow, View view);

        void onTextTrans(String text, TextView tvTrans_1, String from, String to);
    }
}

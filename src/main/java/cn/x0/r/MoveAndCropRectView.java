package cn.x0.r;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Full-screen layer on which the user drags out the area to translate; the area stays drawn until
 * recover().
 */
public class MoveAndCropRectView extends View {

    public interface LocationListener {
        /**
         * While dragging.
         */
        void onLocationRect(float startX, float startY, float endX, float endY);

        /**
         * When the finger is lifted: the chosen area.
         */
        void onOutsideOnclickListener(float startX, float startY, float endX, float endY);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private LocationListener locationListener;
    private float startX;
    private float startY;

    public MoveAndCropRectView(Context context) {
        this(context, null);
    }

    public MoveAndCropRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.RED);
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public void setRectF(RectF rectF) {
        if (rectF != null) {
            rect.set(rectF);
        }
        invalidate();
    }

    public void recover() {
        rect.setEmpty();
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                rect.set(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                rect.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                if (locationListener != null) {
                    locationListener.onLocationRect(startX, startY, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                rect.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                if (locationListener != null) {
                    locationListener.onOutsideOnclickListener(startX, startY, x, y);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!rect.isEmpty()) {
            canvas.drawRect(rect, paint);
        }
    }
}

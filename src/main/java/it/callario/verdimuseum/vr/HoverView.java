/*
 * Draws a blue circle under a hovering pointer while the hover lasts. Its radius grows with the
 * time between the event and the gesture's down time. onHoverEvent updates the shared position and
 * radius fields and invalidates the view, and onDraw paints from those fields. A hover exit sets
 * the radius to zero, which hides the circle.
 */
package it.callario.verdimuseum.vr;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HoverView extends View {
    public HoverView(Context context) {
        super(context);
        initView();
    }

    public HoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @TargetApi(21)
    public HoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private Paint paint;

    private void initView() {
        paint = new Paint();
        paint.setColor(Color.BLUE);
    }


    /**
     * Written by onHoverEvent and read by onDraw; a radius of zero means nothing is drawn.
     */
    private float x, y, radius;

    // Circle grows with the time elapsed since the hover started
    @Override
    public boolean onHoverEvent(MotionEvent event) {
        super.onHoverEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER:
            case MotionEvent.ACTION_HOVER_MOVE:
                x = event.getX();
                y = event.getY();
                long time = event.getEventTime() - event.getDownTime();
                // The elapsed time in milliseconds is divided as a long, so it truncates, and the
                // +1 keeps an active hover's radius above zero. For example, 350 ms gives 3 + 1 =
                // 4 pixels.
                radius = (time / 100) + 1;
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                radius = 0;
                break;
        }
        // Every hover event is consumed, including actions not handled above, and redraws the view.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius is zero before the first hover and after a hover exit.
        if (radius != 0) {
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}

/*
 * Draws a filled horizontal bar under each child currently laid out in a RecyclerView, after the
 * children have drawn, so it appears on top of item content. Colour, thickness and side inset come
 * from resources or from the caller, depending on the constructor. All bars share one anti-aliased
 * Paint.
 */
package it.callario.verdimuseum.gui.components;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import it.callario.verdimuseum.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int mColor;
    private int mHeight;
    /**
     * One Paint reused for every bar, so drawing allocates nothing per frame.
     */
    private Paint paint;
    private int mHorizontalMargin;

    /**
     * Defaults: colour from the black resource, thickness and inset from dimension resources, all
     * converted to pixels.
     */
    public SimpleDividerItemDecoration(final Activity activity) {
        mColor = ContextCompat.getColor(activity, R.color.black);
        mHeight = activity.getResources().getDimensionPixelSize(R.dimen.item_decorator_height);
        mHorizontalMargin = activity.getResources().getDimensionPixelSize(R.dimen.item_decorator_margin);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * color is a resolved colour int, not a resource id; it goes straight to Paint.setColor.
     */
    public SimpleDividerItemDecoration(final Activity activity, final int color) {
        mColor = color;
        mHeight = activity.getResources().getDimensionPixelSize(R.dimen.item_decorator_height);
        mHorizontalMargin = activity.getResources().getDimensionPixelSize(R.dimen.item_decorator_margin);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Height and margin are used as raw pixel values, with no resource lookup.
     */
    public SimpleDividerItemDecoration(final int dividerColor, final int dividerHeight, final int horizontalMargin) {
        mColor = dividerColor;
        mHeight = dividerHeight;
        mHorizontalMargin = horizontalMargin;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The bar spans the padded width minus the margin on each side; for example width 1080, no
        // padding and margin 16 give left 16 and right 1064.
        final int left = parent.getPaddingLeft() + mHorizontalMargin;
        final int right = parent.getWidth() - parent.getPaddingRight() - mHorizontalMargin;
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The bar starts just below the child's bottom margin and extends mHeight pixels; no
            // item offsets are reserved here, so it is painted over whatever lies beneath.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mHeight;

            paint.setColor(mColor);
            c.drawRect(left, top, right, bottom, paint);
        }
    }
}

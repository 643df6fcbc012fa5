/*
 * Adds right and bottom spacing, sized by a dimension resource, to the first length adapter
 * positions of a RecyclerView; later positions get no offsets.
 */
package it.callario.verdimuseum.gui.components;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import it.callario.verdimuseum.R;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

  private int mSizeGridSpacingPx;
  private int mLength;

  public GridSpacingDecoration(final Activity activity, final int length) {
    mSizeGridSpacingPx = activity.getResources().getDimensionPixelSize(R.dimen.grid_spacing);
    mLength = length;
  }

  @Override
  public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {

    final int itemPosition = parent.getChildAdapterPosition(view);
    // With length 6, positions 0 to 5 get the spacing and 6 onward get none;
    // getChildAdapterPosition yields -1 for an unbound view, which also passes this check.
    if (itemPosition < mLength) {
      outRect.right = mSizeGridSpacingPx;
      outRect.bottom = mSizeGridSpacingPx;
    }
  }
}

/*
 * Loads a light-weight font file from the app's assets when the view is constructed and uses it as
 * the typeface. The context-only constructor applies it straight away. The two constructors that
 * take an AttributeSet assign it first and then call parseAttributes, which resolves the styled
 * attributes and sets the typeface.
 */
package it.callario.verdimuseum.gui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.callario.verdimuseum.R;

public class HelveticaNeueLightTextView extends AppCompatTextView {

    private static final int FONT_RALEWAY_LIGHT = 0;
    /**
     * Assigned in every constructor before parseAttributes runs, since that method applies it.
     */
    private Typeface fontHelveticaNeueLight;

    public HelveticaNeueLightTextView(final Context context) {
        super(context);
        fontHelveticaNeueLight = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLTStd-Lt.otf");
        setTypeface(fontHelveticaNeueLight);
    }

    public HelveticaNeueLightTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        fontHelveticaNeueLight = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLTStd-Lt.otf");
        parseAttributes(context, attrs);
    }

    public HelveticaNeueLightTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fontHelveticaNeueLight = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLTStd-Lt.otf");
        parseAttributes(context, attrs);
    }

    private void parseAttributes(final Context context, final AttributeSet attrs) {
        // Uses the RalewayLightTextView styleable; the TypedArray obtained here is recycled before
        // the method returns.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RalewayLightTextView);
        final int font = array.getInt(FONT_RALEWAY_LIGHT, 0);

        setTypeface(fontHelveticaNeueLight);
        array.recycle();

    }
}

/*
 * Loads a bold font file from the app's assets at construction. The AttributeSet constructors,
 * used when the view is inflated from a layout, call parseAttributes, which obtains the styled
 * attributes and sets the loaded font as the typeface. The context-only constructor only builds
 * the typeface.
 */
package it.callario.verdimuseum.gui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.callario.verdimuseum.R;

public class STIXGeneralBoldTextView extends AppCompatTextView {

    private static final int FONT_RALEWAY_LIGHT = 0;
    /**
     * Created by every constructor; parseAttributes relies on it being assigned before it is
     * called.
     */
    private Typeface fontStixGeneralBold;

    public STIXGeneralBoldTextView(final Context context) {
        super(context);
        fontStixGeneralBold = Typeface.createFromAsset(context.getAssets(), "fonts/STIXGeneralBol.otf");
    }

    public STIXGeneralBoldTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        fontStixGeneralBold = Typeface.createFromAsset(context.getAssets(), "fonts/STIXGeneralBol.otf");
        parseAttributes(context, attrs);
    }

    public STIXGeneralBoldTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fontStixGeneralBold = Typeface.createFromAsset(context.getAssets(), "fonts/STIXGeneralBol.otf");
        parseAttributes(context, attrs);
    }

    private void parseAttributes(final Context context, final AttributeSet attrs) {
        // Reads the RalewayLightTextView styleable for this view; the TypedArray is recycled at
        // the end of the method.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RalewayLightTextView);
        final int font = array.getInt(FONT_RALEWAY_LIGHT, 0);

        setTypeface(fontStixGeneralBold);
        array.recycle();

    }
}

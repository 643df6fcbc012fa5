/*
 * Loads a light-weight font file from the app's assets each time the view is built. Constructors
 * that take an AttributeSet, used by layout inflation, call parseAttributes, which obtains the
 * SourceSansProLightTextView styled attributes and sets the loaded font as the typeface. The
 * context-only constructor creates the typeface and calls nothing further.
 */
package it.callario.verdimuseum.gui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.callario.verdimuseum.R;

public class SourceSansProLightTextView extends AppCompatTextView {

    private static final int FONT_SOURCE_SANS_PRO_LIGHT = 0;
    /**
     * Created in every constructor; parseAttributes applies it, so it must be set before that
     * call.
     */
    private Typeface fontSourceSansProLight;

    public SourceSansProLightTextView(final Context context) {
        super(context);
        fontSourceSansProLight = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Light.otf");
    }

    public SourceSansProLightTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        fontSourceSansProLight = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Light.otf");
        parseAttributes(context, attrs);
    }

    public SourceSansProLightTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fontSourceSansProLight = Typeface.createFromAsset(context.getAssets(), "fonts/SourceSansPro-Light.otf");
        parseAttributes(context, attrs);
    }

    private void parseAttributes(final Context context, final AttributeSet attrs) {

        // The TypedArray resolved here from the XML attributes and theme is recycled below once it
        // has been read.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SourceSansProLightTextView);
        final int font = array.getInt(FONT_SOURCE_SANS_PRO_LIGHT, 0);

        setTypeface(fontSourceSansProLight);
        array.recycle();

    }
}

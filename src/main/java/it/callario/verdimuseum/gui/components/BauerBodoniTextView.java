/*
 * Loads a roman font file from the app's assets on construction and makes it the typeface of this
 * text view. The context-only constructor sets it at once. The constructors that take XML
 * attributes assign the font first and then call parseAttributes, which reads the styled
 * attributes and applies the same typeface.
 */
package it.callario.verdimuseum.gui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import it.callario.verdimuseum.R;

public class BauerBodoniTextView extends AppCompatTextView {

    private static final int FONT_BAUER_BODONI = 0;
    /**
     * Per-instance typeface, assigned in every constructor ahead of parseAttributes, which depends
     * on it being set.
     */
    private Typeface fontBauerBodoni;

    public BauerBodoniTextView(final Context context) {
        super(context);
        fontBauerBodoni = Typeface.createFromAsset(context.getAssets(), "fonts/BauerBodoniStd-Roman.otf");
        setTypeface(fontBauerBodoni);
    }

    public BauerBodoniTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        fontBauerBodoni = Typeface.createFromAsset(context.getAssets(), "fonts/BauerBodoniStd-Roman.otf");
        parseAttributes(context, attrs);
    }

    public BauerBodoniTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fontBauerBodoni = Typeface.createFromAsset(context.getAssets(), "fonts/BauerBodoniStd-Roman.otf");
        parseAttributes(context, attrs);
    }

    private void parseAttributes(final Context context, final AttributeSet attrs) {
        // Reads the BauerBodoniTextView styleable for the given attributes; the TypedArray is
        // recycled at the end of this method.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BauerBodoniTextView);
        final int font = array.getInt(FONT_BAUER_BODONI, 0);

        setTypeface(fontBauerBodoni);
        array.recycle();

    }
}

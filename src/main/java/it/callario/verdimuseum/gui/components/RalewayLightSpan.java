package it.callario.verdimuseum.gui.components;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Span that draws and measures its text with the given typeface, used for the drawer items. The
 * family name is passed on to TypefaceSpan but the typeface wins.
 */
public class RalewayLightSpan extends TypefaceSpan {

    private final Typeface mTypeface;

    public RalewayLightSpan(String family, Typeface typeface) {
        super(family);
        mTypeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTypeface(mTypeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(mTypeface);
    }
}

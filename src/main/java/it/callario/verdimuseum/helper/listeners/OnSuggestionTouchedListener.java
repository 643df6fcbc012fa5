package it.callario.verdimuseum.helper.listeners;

import android.content.Context;

/**
 * Reports a single tap on a search suggestion row, as RecyclerClickListener does for other lists.
 */
public class OnSuggestionTouchedListener extends RecyclerClickListener {

    public OnSuggestionTouchedListener(Context context, OnItemClickListener listener) {
        super(context, listener);
    }
}

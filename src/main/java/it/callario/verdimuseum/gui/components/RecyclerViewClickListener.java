package it.callario.verdimuseum.gui.components;

import android.content.Context;

import it.callario.verdimuseum.helper.listeners.RecyclerClickListener;

/**
 * Reports a single tap on a RecyclerView row, as RecyclerClickListener does.
 */
public class RecyclerViewClickListener extends RecyclerClickListener {

    public RecyclerViewClickListener(Context context, OnItemClickListener listener) {
        super(context, listener);
    }
}

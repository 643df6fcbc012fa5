/*
 * Callbacks that show or hide the action bar title and switch its opacity.
 */
package it.callario.verdimuseum.helper.interfaces;

public interface OnToolbarTitleListener {
    void showActionBarTitle();
    void hideActionBarTitle();
    void setActionBarOpaque();
    void setActionBarTransparent();
}

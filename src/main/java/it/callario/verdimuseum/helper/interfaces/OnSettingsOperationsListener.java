/*
 * Callbacks a settings screen uses to start a download, report closing, fetch update, date and
 * version strings, and store a preference.
 */
package it.callario.verdimuseum.helper.interfaces;

import it.callario.verdimuseum.gui.fragments.main_activity.SettingsFragment;

public interface OnSettingsOperationsListener {
    void downloadData(SettingsFragment settingsFragment);
    void setSettingsFragmentAsClosed();
    String getLatestUpdate();
    String generateDate();
    String getAppVersion();
    void updateSharedPreference(String field, String value);
}

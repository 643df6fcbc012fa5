package it.callario.verdimuseum.helper.utilities;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Settings helpers shared by the splash screen and the services.
 */
public class SettingsManager {

    /**
     * The current time as "dd/MM/yyyy HH:mm" with Italian locale rules, the text stored under
     * "latestUpdate" and parsed back by MDDService and DataService.
     */
    public static String generateDate() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY);
        return dateFormat.format(new Date());
    }
}

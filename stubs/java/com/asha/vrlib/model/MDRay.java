/*
 * Stand-in for MD360Player4Android's com.asha.vrlib.model.MDRay (GL renderer not rebuilt): the
 * ray of a touch pick; the stand-in library picks nothing, so none is made.
 */
package com.asha.vrlib.model;

public class MDRay {
}

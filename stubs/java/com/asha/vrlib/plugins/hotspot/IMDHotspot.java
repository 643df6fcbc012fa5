/*
 * Stand-in for MD360Player4Android's com.asha.vrlib.plugins.hotspot.IMDHotspot (GL renderer not
 * rebuilt): a hotspot a touch pick can hit.
 */
package com.asha.vrlib.plugins.hotspot;

public interface IMDHotspot {
}

/*
 * Stand-in for MD360Player4Android's com.asha.vrlib.common.MDDirection (GL renderer not rebuilt).
 */
package com.asha.vrlib.common;

public enum MDDirection { HORIZONTAL, VERTICAL }

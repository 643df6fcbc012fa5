/*
 * Two logging overloads, for strings and ints, whose bodies are empty.
 */
package it.callario.verdimuseum.ARCore.YoutubeExtractor.utils;

public class LogUtils {

    public static void log(String message) {
    }

    public static void log(int message) {
    }

}

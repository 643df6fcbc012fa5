/*
 * Checked exception type that carries only a message string.
 */
package it.callario.verdimuseum.ARCore.YoutubeExtractor;

@SuppressWarnings("serial")
public class ExtractorException extends Exception {

    public ExtractorException(String message) {
        super(message);
    }

}

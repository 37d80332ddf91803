/*
 * Takes a finished message text; building that text is left to the callers.
 */
package share;

/** The system share sheet: sends a message. */
public interface Sharer {

    void send(String message);
}

/*
 * Adds a share method to GameSharer so callers can start the share directly.
 */
package share;

import sharing.GameSharer;

/** A share of the running game that can be started. */
public interface ShareAction extends GameSharer {

    void share();
}

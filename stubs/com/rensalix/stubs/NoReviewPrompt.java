// Stand-in for the platform's review prompt: shows nothing on the desktop.
package com.rensalix.stubs;

import external.ReviewPrompt;

/**
 * Stands in for the platform's review prompt. The program calls none of its members, so this
 * stand-in asks for nothing.
 */
public final class NoReviewPrompt implements ReviewPrompt {
}

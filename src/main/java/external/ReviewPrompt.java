package external;

/** Asks the player to review the program. */
public interface ReviewPrompt {
}

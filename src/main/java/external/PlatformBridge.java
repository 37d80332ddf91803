package external;

/** Opens the platform's pages for the program (store page, other apps). */
public interface PlatformBridge {
}

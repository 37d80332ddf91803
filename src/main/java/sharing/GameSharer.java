package sharing;

/** Shares the running game. */
public interface GameSharer {
}

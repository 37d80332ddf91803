package dialog;

/** Shows dialogs to the player; handed to the scorer. */
public interface DialogService {
}

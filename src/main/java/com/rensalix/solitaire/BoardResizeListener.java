/*
 * Recomputes the score HUD layout whenever a board event of type BOARD_RESIZED arrives and ignores
 * other types; an event that is not a BoardEvent fails the cast.
 */
package com.rensalix.solitaire;

import com.rensalix.event.BoardEvent;
import com.rensalix.event.BoardGameEventType;
import com.rensalix.event.Event;
import com.rensalix.event.EventListener;

final class BoardResizeListener implements EventListener {
  private final ScoreHud screen;

  @Override
  public final void onEvent(final Event eventBase) {
    if (((BoardEvent) eventBase).type() == BoardGameEventType.BOARD_RESIZED) {
      screen.view.layout();
    }
  }

  BoardResizeListener(final ScoreHud screen) {
    this.screen = screen;
  }
}

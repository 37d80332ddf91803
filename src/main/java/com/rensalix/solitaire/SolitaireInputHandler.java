/*
 * Turns touch gestures on the board into solitaire moves. Touch down records the run under the
 * finger, and dragging moves that run's actors with the finger. Release either deals or autowins
 * from the waste cell, picks the nearest legal move from the touched pile, or signals an invalid
 * move with a shake. The pendingTouch record is the state shared between the three callbacks, and
 * it is cleared after each release on an unfinished game.
 */
package com.rensalix.solitaire;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.rensalix.actor.TileActor;
import com.rensalix.card.Card;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.EventBus;
import com.rensalix.event.FinishedBoardTapEvent;
import com.rensalix.event.InvalidMoveEvent;
import com.rensalix.game.GameSession;
import com.rensalix.geometry.Point;
import com.rensalix.input.TouchHandler;
import com.rensalix.move.MoveExecutor;
import com.rensalix.overlay.GameOverlay;
import com.rensalix.scene.BoardActors;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.tile.Direction;
import com.rensalix.ui.common.Pair;
import com.rensalix.ui.screen.LazyScreen;
import com.rensalix.view.actors.ActorUtils;

import java.util.ArrayList;
import java.util.List;

public final class SolitaireInputHandler implements TouchHandler {

  @Override
  public final void onDrag(final Point touchPoint) {
    updateDragPreview(touchPoint);
  }

  @Override
  public final void onTouchDown(final Coordinate touchPoint,
      final Point touchRelativePosition) {
    // The coordinate passed in is cast straight to Cell, so callers must supply a Cell.
    final Cell cell = (Cell) touchPoint;
    // pileInfo is null when the cell is not a pile, the top waste slot or a foundation, which
    // turns off drag previews for this touch.
    pendingTouch.pileInfo = findPileInfo(cell);
    pendingTouch.touchPoint = touchRelativePosition;
    pendingTouch.cell = cell;
  }

  @Override
  public final void handleRelease(final Point coordinate) {
    // A release with no touch down before it does nothing.
    if (pendingTouch.cell != null) {
      // On a finished game the tap shows the overlay and leaves pendingTouch as it was.
      if (game.getResult().isFinished()) {
        events.post(new FinishedBoardTapEvent());
        overlay.get().show();
      } else {
        // Places the dragged actors at the release point before the move runs.
        updateDragPreview(coordinate);
        if (BoardCells.getWasteCell().equals(pendingTouch.cell)) {
          // Tapping the waste cell autowins when the game allows it and deals otherwise.
          moveExecutor.execute(game.canAutoWin()
              ? SolitairePieceMove.autowin() : SolitairePieceMove.deal());
        } else {
          // Pile info is recomputed at release rather than reused from touch down, so it reflects
          // the board as it is now.
          final PileInfo pileInfo = findPileInfo(pendingTouch.cell);
          SolitairePieceMove move;
          if (pileInfo != null) {
            final List<SolitairePieceMove> autoMoves = game.getLegalMovesFrom(pileInfo.pileIndex,
                pileInfo.numCards);
            final List<SolitairePieceMove> foundationMoves = new ArrayList<>();
            final List<SolitairePieceMove> otherMoves = new ArrayList<>();
            for (final SolitairePieceMove legalMove : autoMoves) {
              if (legalMove.isToFoundation()) {
                foundationMoves.add(legalMove);
              } else {
                otherMoves.add(legalMove);
              }
            }
            // Cards taken from a foundation prefer moves to other piles; cards from anywhere else
            // prefer moves to a foundation.
            if (SolitairePieceMove.isFromFoundation(pileInfo.pileIndex)) {
              move = pickBestMove(coordinate, ImmutableList.of(otherMoves, foundationMoves));
            } else {
              move = pickBestMove(coordinate, ImmutableList.of(foundationMoves, otherMoves));
            }
          } else {
            move = null;
          }

          if (move != null) {
            moveExecutor.execute(move);
          } else {
            // With no legal move, or a touch off any pile, this posts InvalidMoveEvent and starts
            // the shake animation.
            events.post(new InvalidMoveEvent());
            // Setting animating before the shake blocks drag previews while it plays.
            board.animating = true;
            board.getAnimator().then(board.getShakeAnimation()).start();
          }
        }

        // Cleared only here, after every release on an unfinished game.
        pendingTouch.pileInfo = null;
        pendingTouch.touchPoint = null;
        pendingTouch.cell = null;
      }
    }
  }

  // Returns the closest move from the first group that has any move.
  private SolitairePieceMove pickBestMove(final Point relativeTouchPoint,
      final List<List<SolitairePieceMove>> moves) {
    // One function serves every group; it returns null for an empty group, which moves the search
    // on to the next group.
    final Function function = new ClosestMoveFunction(this, relativeTouchPoint);
    for (final List<SolitairePieceMove> list : moves) {
      final Object move = function.apply(list);
      if (move != null) {
        return (SolitairePieceMove) move;
      }
    }
    // Null when every group is empty.
    return null;
  }

  private void updateDragPreview(final Point touchPoint) {
    // Skipped when no run was touched, while the board animates, or once the game is finished.
    if (pendingTouch.pileInfo != null && pendingTouch.touchPoint != null
        && !this.board.animating
        && !game.getResult().isFinished()) {
      final PendingTouch touch = pendingTouch;
      // delta is the finger's offset since touch down; a touch down at (100, 200) and a finger now
      // at (130, 180) give (30, -20).
      final Point delta = Point.of(touchPoint.x - touch.touchPoint.x,
          touchPoint.y - touch.touchPoint.y);
      final PileInfo pileInfo = pendingTouch.pileInfo;
      final float dX = delta.x;
      final float dY = delta.y;

      final GameSession session = board.session;
      final BoardActors<Card> actors = board.actors;

      final List<Pair<TileActor, Cell>> actorAndCellPairs = new ArrayList<>();
      Cell currentCell = pileInfo.cell;
      // Steps numCards times with Direction.UP from the touched cell, pairing each card's actor
      // with its cell.
      for (int i = 0; i < pileInfo.numCards; i++) {
        final TileActor actor = actors.getActor(session.getBoard().getPiece(currentCell));
        final Pair<TileActor, Cell> pair = new Pair<>(actor, currentCell);
        actorAndCellPairs.add(pair);
        currentCell = currentCell.apply(Direction.UP);
      }

      // Each actor is reset to its cell's rest position and then offset by delta, so repeated drag
      // events do not add up; toFront keeps the run above the other cards.
      for (final Pair<TileActor, Cell> pair : actorAndCellPairs) {
        final Point position = actors
            .getPosition(pair.second);
        final Actor actor = (Actor) pair.first;
        // A cell with no actor is skipped.
        if (actor != null) {
          ActorUtils.setPosition(actor, position);
          actor.toFront();
          actor.moveBy(dX, dY);
        }
      }
    }
  }

  /**
   * Describes the movable run at a cell. For a pile it gives the pile index and the run length
   * from countSequence; for a waste slot, one card, and only when that slot is the top waste slot;
   * for a foundation, one card. Any other cell, including the cell from getWasteCell, gives null.
   */
  final PileInfo findPileInfo(final Cell cell) {
    PileInfo result = null;
    if (BoardCells.isPileCell(cell)) {
      final int pileCellIndex = BoardCells.getPileIndex(cell);
      final int pileCellRow = BoardCells.getCellRow(cell);
      final int numCards = game.countSequence(pileCellIndex, pileCellRow);
      result = new PileInfo(pileCellIndex, numCards, cell);
    } else {
      if (BoardCells.isWasteCell(cell)) {
        // Only the slot whose waste index equals the top waste index can be picked up.
        if (BoardCells.getWasteIndex(cell) == game.getTopWasteIndex()) {
          result = new PileInfo(SolitairePieceMove.wastePile(), 1, cell);
        }
      } else {
        if (BoardCells.isFoundation(cell)) {
          final int foundationCellIndex = BoardCells.getFoundationIndex(cell);
          result = new PileInfo(
              SolitairePieceMove.foundationPile(foundationCellIndex), 1, cell);
        }
      }
    }
    return result;
  }

  public SolitaireInputHandler(
      MoveExecutor<Card, SolitairePieceMove> moveExecutor, SolitaireGameState game,
      SolitaireBoardView board, EventBus<BoardEvent> events,
      LazyScreen<GameOverlay> overlay) {
    super();
    this.moveExecutor = moveExecutor;
    this.game = game;
    this.board = board;
    this.events = events;
    this.overlay = overlay;
    // A single record is reused across every gesture.
    pendingTouch = new PendingTouch();
  }

  private final MoveExecutor<Card, SolitairePieceMove> moveExecutor;
  final SolitaireGameState game;
  final SolitaireBoardView board;
  private final EventBus<BoardEvent> events;
  private final LazyScreen<GameOverlay> overlay;
  private final PendingTouch pendingTouch;
}

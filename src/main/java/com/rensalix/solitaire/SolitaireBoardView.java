/*
 * Draws the solitaire board as scene2d actors and turns screen points into cells. setBoard hands
 * the board's grid to CardActors, which places a reused image for every card and hides the rest.
 * sizeChanged rebuilds the geometry and places the last shown grid again. geometry is null until a
 * size is set, so the size must come before a board is shown or a point is looked up. Animations
 * wrap scene2d actions and mark the view as animating while they run.
 */
package com.rensalix.solitaire;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.rensalix.actor.TileActor;
import com.rensalix.actor.TileImage;
import com.rensalix.board.Board;
import com.rensalix.card.Card;
import com.rensalix.game.GameSession;
import com.rensalix.geometry.BoardGeometry;
import com.rensalix.geometry.BoardGeometryFactory;
import com.rensalix.geometry.Point;
import com.rensalix.geometry.Size;
import com.rensalix.grid.Grid;
import com.rensalix.image.ImageNamer;
import com.rensalix.item.IndexedItem;
import com.rensalix.logging.Logger;
import com.rensalix.scene.BoardActors;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.tile.TilePosition;
import com.rensalix.ui.control.Toggle;
import com.rensalix.view.BoardView;
import com.rensalix.view.actors.ActorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The solitaire board: an actor per card at its cell over the empty-cell images, laid out by the
 * board geometry for the view's size, and the animations that run with the board marked as
 * animating.
 */
public final class SolitaireBoardView extends BoardView<Card, Cell, Dimension> {
    private static final float SHAKE_DISTANCE = 12f;
    private static final float SHAKE_TIME = 0.05f;

    /**
     * Written through animatingFlag by the actions that start queues; package code may read it.
     */
    boolean animating;
    final GameSession session;
    final BoardActors<Card> actors;

    private final BoardGeometryFactory geometries;
    /**
     * The Toggle lets the queued actions change the field without holding a reference to the view.
     */
    private final Toggle animatingFlag = enabled -> animating = enabled;
    private BoardGeometry geometry;
    /**
     * The last grid given to showBoard, kept so a resize can lay it out again; null until the
     * first board.
     */
    private Grid shownBoard;

    public SolitaireBoardView(GameSession session, BoardGeometryFactory geometries, Logger logger,
            AssetManager assets, ImageNamer namer) {
        this.session = session;
        this.geometries = geometries;
        this.actors = new CardActors(logger, assets, namer);
    }

    /** The cells are BoardCells' fixed grid; the layout follows the view's size alone. */
    @Override
    public void setDimension(Dimension dimension) {
    }

    @Override
    public void setBoard(Board<Card, Cell, Dimension> board) {
        actors.showBoard(board.grid());
    }

    @Override
    public Cell coordinateAt(Point point) {
        final TilePosition tile = geometry.findCellAt(point.x, point.y);
        // findCellAt marks a point outside every cell with a negative row, which becomes null
        // here. Otherwise the row and column are cast to int, dropping any fraction.
        return tile.row < 0 ? null : Cell.of((int) tile.row, (int) tile.column);
    }

    /** Snaps every card back to its cell of the session's board. */
    Animation getAnimator() {
        return new ActionAnimation(Actions.run(new ApplyResultTask(actors, session)));
    }

    /** Shakes the board sideways and back. */
    Animation getShakeAnimation() {
        // The legs move +12 over 0.05 s, -24 over 0.1 s and +12 over 0.05 s. That is 240 units per
        // second in each leg and 0.2 s in all, ending where the board began.
        return new ActionAnimation(Actions.sequence(
                Actions.moveBy(SHAKE_DISTANCE, 0, SHAKE_TIME),
                Actions.moveBy(-2 * SHAKE_DISTANCE, 0, 2 * SHAKE_TIME),
                Actions.moveBy(SHAKE_DISTANCE, 0, SHAKE_TIME)));
    }

    @Override
    protected void sizeChanged() {
        // A new geometry is made for every size, so cell sizes and centres follow the view, and
        // any shown board is then placed again with it.
        geometry = geometries.create(Size.of(getWidth(), getHeight()));
        if (shownBoard != null) {
            actors.showBoard(shownBoard);
        }
    }

    /** An animation of the board, run by the view's actions. */
    interface Animation {
        Animation then(Animation next);

        void start();
    }

    private final class ActionAnimation implements Animation {
        private final Action action;

        ActionAnimation(Action action) {
            this.action = action;
        }

        @Override
        public Animation then(Animation next) {
            // The cast means then accepts only animations made by this view. The two actions run
            // one after the other as a single sequence.
            return new ActionAnimation(Actions.sequence(action, ((ActionAnimation) next).action));
        }

        @Override
        public void start() {
            // The flag is set before the action and a ResetFlagTask on the same Toggle runs after
            // it, all in one sequence on this view.
            addAction(Actions.sequence(Actions.run(new BooleanSetter(animatingFlag, true)), action,
                    Actions.run(new ResetFlagTask(animatingFlag))));
        }
    }

    /** One image per face card, back images as many as the board shows, and the empty cells. */
    private final class CardActors implements BoardActors<Card> {
        private final Logger logger;
        private final AssetManager assets;
        private final ImageNamer namer;
        private final Map<Integer, TileImage<Card>> faces = new HashMap<>();
        private final List<TileImage<Card>> backs = new ArrayList<>();
        private final List<Cell> emptyCells = new ArrayList<>();
        private final List<TileImage<Cell>> emptyImages;

        CardActors(Logger logger, AssetManager assets, ImageNamer namer) {
            this.logger = logger;
            this.assets = assets;
            this.namer = namer;
            // One empty image goes at each pile's row 1 cell, then one per foundation, then one at
            // the waste. emptyCells and emptyImages therefore share indexes.
            for (int pile = 1; pile <= BoardCells.getPileCount(); pile++) {
                emptyCells.add(BoardCells.getPileCell(pile, 1));
            }
            for (int foundation = 1; foundation <= BoardCells.getFoundationCount(); foundation++) {
                emptyCells.add(BoardCells.getFoundationCell(foundation));
            }
            emptyCells.add(BoardCells.getWasteCell());
            emptyImages = CellFactory.createCells(logger, assets, emptyCells.size());
            for (TileImage<Cell> image : emptyImages) {
                // Added before any card image, so cards added later draw above the empty cells.
                addActor(image);
            }
        }

        @Override
        public TileActor getActor(IndexedItem piece) {
            // Back cards get no actor here: backs come from back, which reuses images by position
            // in the scan rather than by card.
            if (piece == null || ((Card) piece).isBack()) {
                return null;
            }
            // One image per card index, made on the first request and kept for every later board.
            return faces.computeIfAbsent(piece.index(), index -> newImage(piece));
        }

        @Override
        public Point getPosition(Cell cell) {
            return geometry.getCellCenter(cell);
        }

        @Override
        public void showBoard(Grid board) {
            shownBoard = board;
            for (int i = 0; i < emptyImages.size(); i++) {
                place(emptyImages.get(i), emptyCells.get(i));
            }
            final Set<Actor> shown = new HashSet<>();
            int backsShown = 0;
            // Rows 0 to the maximum row and columns 0 to the pile count inclusive are scanned row
            // by row. An actor brought to front later therefore covers one placed in an earlier
            // row.
            for (int row = 0; row <= BoardCells.getMaxRow(); row++) {
                for (int column = 0; column <= BoardCells.getPileCount(); column++) {
                    final Cell cell = Cell.of(row, column);
                    final IndexedItem piece = board.getPiece(cell);
                    if (piece != null) {
                        // The nth back found in this scan uses the nth back image, so back images
                        // are shared among whichever cells show backs this time.
                        final Actor actor = ((Card) piece).isBack() ? back(backsShown++)
                                : (Actor) getActor(piece);
                        place(actor, cell);
                        actor.setVisible(true);
                        actor.toFront();
                        shown.add(actor);
                    }
                }
            }
            // Any cached face or back not placed in this pass is hidden, so a card that left the
            // board disappears without being removed.
            for (Actor actor : faces.values()) {
                actor.setVisible(shown.contains(actor));
            }
            for (Actor actor : backs) {
                actor.setVisible(shown.contains(actor));
            }
        }

        /** No int setting of the board's actors is known yet: nothing hands SettingsApplier a holder. */
        @Override
        public void applySetting(int value) {
        }

        private TileImage<Card> back(int index) {
            // backsShown rises by one from 0 on each pass, so index is never above the list's
            // size, and a new image is needed only when it equals that size.
            if (index == backs.size()) {
                backs.add(newImage(Card.back()));
            }
            return backs.get(index);
        }

        private TileImage<Card> newImage(IndexedItem piece) {
            final TileImage<Card> image = new TileImage<>(logger, assets, namer.imageName(piece), 1f);
            addActor(image);
            return image;
        }

        private void place(Actor actor, Cell cell) {
            final Size cellSize = geometry.getCellSize();
            // Every actor takes the full cell size from the geometry, then moves to the cell's
            // centre point through ActorUtils.
            actor.setSize(cellSize.width, cellSize.height);
            ActorUtils.setPosition(actor, geometry.getCellCenter(cell));
        }
    }
}

/*
 * Runs the solitaire board as a libGDX screen. The constructor builds the board stage from the
 * given dependencies and hands it the background stage too. show routes device input to the board
 * and starts play, and render draws the background and then the board each frame. The first
 * finished frame is reported once to the render listener. hide detaches input, and dispose frees
 * both stages.
 */
package com.rensalix.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.rensalix.card.Card;
import com.rensalix.geometry.Bounds;
import com.rensalix.render.RenderListener;
import com.rensalix.screenargs.ScreenInput;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.stage.GameBoardScreen;

/**
 * The libGDX screen that owns the board stage: it draws the background stage under the board, and hands the
 * input to the stage and then to the gesture detector, so a release plays where the cards are dropped.
 */
public class BoardScreen implements GameScreen {
    private final GameBoardScreen<Card, Cell, Dimension, SolitairePieceMove> board;
    private final Stage background;
    private final ScreenInput input;
    private final RenderListener listener;
    /**
     * Set after the first full frame, so listener.ready fires only once for the life of this
     * screen.
     */
    private boolean rendered;

    public BoardScreen(GameBoardScreen.BoardDependencies<Card, Cell, Dimension, SolitairePieceMove> dependencies,
            Viewport viewport, Dimension dimension, Bounds bounds, Stage background, ScreenInput input,
            RenderListener listener) {
        this.board = new GameBoardScreen<>(dependencies, viewport, dimension, bounds, background);
        this.background = background;
        this.input = input;
        this.listener = listener;
    }

    /** The board stage. */
    public GameBoardScreen<Card, Cell, Dimension, SolitairePieceMove> board() {
        return board;
    }

    @Override
    public void show() {
        // The multiplexer offers each event to the board stage first and passes it on to the
        // gesture detector only when the stage leaves it unhandled; the detector reports its
        // gestures back to the same board.
        Gdx.input.setInputProcessor(new InputMultiplexer(board, new GestureDetector(board)));
        board.resumeOrStart();
        input.start(board);
    }

    @Override
    public void render(float delta) {
        // Clearing to opaque black and then drawing the background before the board keeps the
        // board on top; each apply sets the GL viewport for the stage drawn next.
        ScreenUtils.clear(0, 0, 0, 1);
        background.getViewport().apply();
        background.act(delta);
        background.draw();
        board.getViewport().apply();
        board.act(delta);
        board.draw();
        if (!rendered) {
            rendered = true;
            listener.ready();
        }
    }

    @Override
    public void resize(int width, int height) {
        background.getViewport().update(width, height, true);
        board.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void dispose() {
        board.dispose();
        background.dispose();
    }
}

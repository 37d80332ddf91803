/*
 * Bundles the injected providers that a board screen's board stage is put together from: the board
 * dependencies, viewport, board dimension, bounds and background stage. It only stores them; each
 * value is produced when a caller invokes get, so creation waits until the screen is built.
 */
package com.rensalix.screen;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.rensalix.card.Card;
import com.rensalix.geometry.Bounds;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.stage.GameBoardScreen;

import javax.inject.Provider;

/** The providers of what a {@link BoardScreen} builds its board stage from, in its constructor's order. */
public final class BoardScreenProviders {
    public final Provider<GameBoardScreen.BoardDependencies<Card, Cell, Dimension, SolitairePieceMove>> dependenciesProvider;
    public final Provider<Viewport> viewportProvider;
    public final Provider<Dimension> dimensionProvider;
    public final Provider<Bounds> boundsProvider;
    public final Provider<Stage> backgroundStageProvider;

    /**
     * Keeps every provider as passed; no get is called here, so nothing is created at
     * construction.
     */
    public BoardScreenProviders(Provider<GameBoardScreen.BoardDependencies<Card, Cell, Dimension, SolitairePieceMove>> dependenciesProvider,
            Provider<Viewport> viewportProvider, Provider<Dimension> dimensionProvider, Provider<Bounds> boundsProvider,
            Provider<Stage> backgroundStageProvider) {
        this.dependenciesProvider = dependenciesProvider;
        this.viewportProvider = viewportProvider;
        this.dimensionProvider = dimensionProvider;
        this.boundsProvider = boundsProvider;
        this.backgroundStageProvider = backgroundStageProvider;
    }
}

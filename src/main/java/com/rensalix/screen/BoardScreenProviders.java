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
    public final Provider<GameBoardScreen.BoardDependencies<Card, Cell, Dimension, SolitairePieceMove>> firstProvider;
    public final Provider<Viewport> secondProvider;
    public final Provider<Dimension> thirdProvider;
    public final Provider<Bounds> fourthProvider;
    public final Provider<Stage> fifthProvider;

    public BoardScreenProviders(Provider<GameBoardScreen.BoardDependencies<Card, Cell, Dimension, SolitairePieceMove>> firstProvider,
            Provider<Viewport> secondProvider, Provider<Dimension> thirdProvider, Provider<Bounds> fourthProvider,
            Provider<Stage> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }
}

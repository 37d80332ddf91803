/*
 * Builds board game screens on request. Each create pulls the current dependencies, viewport,
 * dimension, bounds and background stage from the shared BoardScreenProviders, then passes them,
 * with the caller's input and listener, to a new BoardScreen.
 */
package com.rensalix.solitaire;

import com.rensalix.render.RenderListener;
import com.rensalix.screen.BoardScreen;
import com.rensalix.screen.BoardScreenProviders;
import com.rensalix.screen.GameScreen;
import com.rensalix.screen.MainScreenProvider;
import com.rensalix.screenargs.ScreenInput;

final class BoardScreenFactory implements MainScreenProvider {

    private final BoardScreenProviders screenDeps;

    @Override
    public final GameScreen create(ScreenInput input, RenderListener listener) {
        return new BoardScreen(
                screenDeps.dependenciesProvider.get(),
                screenDeps.viewportProvider.get(),
                screenDeps.dimensionProvider.get(),
                screenDeps.boundsProvider.get(),
                screenDeps.backgroundStageProvider.get(),
                input,
                listener
        );
    }

    /**
     * Package-private; MainScreenProviderFactory creates it.
     */
    BoardScreenFactory(BoardScreenProviders screenDeps) {
        this.screenDeps = screenDeps;
    }

}

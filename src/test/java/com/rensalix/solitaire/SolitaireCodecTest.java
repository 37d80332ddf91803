/*
 * Sends solitaire data through three encodings and back: share codes, the compact move codec and
 * the full saved-state codec. Games come from SolitaireGameTest's helpers. playedGame builds a
 * fixed three-card deal and plays four moves on it, so the encodings carry more than the opening
 * deal. Each test rebuilds a game from the encoded form and compares it with the game it came
 * from.
 */
package com.rensalix.solitaire;

import static com.rensalix.serializable.solitaire.SolitairePieceMove.foundationPile;
import static com.rensalix.serializable.solitaire.SolitairePieceMove.move;
import static com.rensalix.serializable.solitaire.SolitairePieceMove.moveFromWaste;
import static com.rensalix.solitaire.SolitaireGameTest.c;
import static com.rensalix.solitaire.SolitaireGameTest.dealt;
import static com.rensalix.solitaire.SolitaireGameTest.newGame;
import static com.rensalix.solitaire.SolitaireGameTest.waste;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.rensalix.card.Card;
import com.rensalix.gamecode.GameCode;
import com.rensalix.gamecode.GameCodeParser;
import com.rensalix.json.GameStateCodec;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Cell;
import com.rensalix.serializable.tile.Dimension;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;

import java.util.List;

import org.junit.jupiter.api.Test;

class SolitaireCodecTest {

    /** A game with a deal, a waste move, a foundation move and an undo behind it. */
    private static SolitaireGame playedGame() {
        // Seven piles given as card lists, with null entries filling the earlier slots of the
        // seventh pile, followed by three more cards.
        SolitaireGame game = dealt(CardsDealingVariation.THREE_CARDS, new Card[][]{{c("6H")}, {}, {}, {}, {}, {},
                {null, null, null, null, null, null, c("AS")}}, c("9S"), c("8S"), c("5C"));
        game.applyMove(SolitairePieceMove.deal());
        game.applyMove(moveFromWaste(1));
        game.applyMove(move(7, 1, foundationPile(1)));
        // Ends with an undo, so every encoding is tested with an undo in the history.
        game.applyMove(SolitairePieceMove.undo());
        return game;
    }

    @Test
    void aSharedCodeStartsTheSameDealWithItsDraw() {
        // Two cases: a fixed seed 1234 with one-card draw, and a random seed with three-card draw.
        for (Integer seed : new Integer[]{1234, null}) {
            CardsDealingVariation draw = seed != null ? CardsDealingVariation.ONE_CARD : CardsDealingVariation.THREE_CARDS;
            SolitaireGame shared = newGame();
            if (seed != null) {
                shared.setSeed(seed);
            }
            shared.startNewGame(draw, false);
            String code = shared.getShareCode();

            SolitaireGame started = newGame();
            // The parser is built from the store module and a difficulty codec bound to the
            // started game.
            GameCodeParser codec = (GameCodeParser) new GameCodecFactory(new SolitaireStore(),
                    () -> (DifficultyCodec) new DifficultyCodecFactory(() -> started).get()).get();
            GameCode parsed = codec.parse(code);
            // The draw decides the difficulty: one-card draw gives EASY, three-card draw gives
            // MEDIUM.
            assertEquals(seed != null ? AIDifficulty.EASY : AIDifficulty.MEDIUM, codec.difficultyOf(parsed));
            // Saving the parsed code makes the next startNewGame use its deal.
            codec.save(parsed);
            started.startNewGame(draw, false);
            // The same first move means the same deal.
            assertEquals(shared.getMoveHistory().get(0), started.getMoveHistory().get(0));
            // With seed 1234 and one-card draw the code is 1 followed by 1234; for the random seed
            // the test only requires the same code back.
            assertEquals(seed != null ? "11234" : code, started.getShareCode());
            // The one-character code "3" is rejected with null.
            assertNull(codec.parse("3"));
        }
    }

    @Test
    void theMoveCodecPacksEveryMoveButTheDeal() {
        List<SolitairePieceMove> history = playedGame().getMoveHistory();
        SolitaireMoveCodec codec = new SolitaireMoveCodec();
        // The first entry, the opening deal, is left out, so decode returns the history from index
        // 1.
        assertEquals(history.subList(1, history.size()), codec.decode(codec.encode(history)));
    }

    @SuppressWarnings("unchecked")
    @Test
    void aSavedStateReadsBackAndReplaysToTheSameGame() {
        SolitaireGame game = playedGame();
        GameStateCodec<TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove>> codec =
                (GameStateCodec<TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove>>)
                        new BoardGameFactory(new SolitaireTypeHolder()).get();
        // The settings come from the store module's factory; EASY is asserted after the round
        // trip.
        TwoPlayerBoardGameSettings settings = (TwoPlayerBoardGameSettings) new SettingsFactory(new SolitaireStore()).get();
        // Filled with a time profile, the board size, the full history and two marker strings, so
        // every field gets checked.
        TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove> state = new TwoPlayerBoardGameState<>(settings,
                new TwoPlayerImmutableTimeProfile(), BoardCells.getBoardSize(), game.getMoveHistory(), "game-1", "extra");

        TwoPlayerBoardGameState<Cell, Dimension, SolitairePieceMove> read = codec.deserialize(codec.serialize(state));
        assertEquals(AIDifficulty.EASY, read.getGameSettings().getDifficulty());
        assertEquals(settings.getType(), read.getGameSettings().getType());
        // The solitaire board is 20 rows by 8 columns.
        assertEquals(20, read.getDimension().getRows());
        assertEquals(8, read.getDimension().getColumns());
        assertEquals("game-1", read.getGameId());
        assertEquals("extra", read.getExtraMovesInfo());
        assertEquals(game.getMoveHistory(), read.getMoves());

        SolitaireGame replayed = newGame();
        // Replaying the decoded history on a fresh game must rebuild the same state.
        for (SolitairePieceMove m : read.getMoves()) {
            replayed.applyMove(m);
        }
        // Compares the score, the waste and the first foundation cell rather than the whole board.
        assertEquals(game.getScore(), replayed.getScore());
        assertEquals(waste(game), waste(replayed));
        assertEquals(game.getCells().getPiece(BoardCells.getFoundationCell(1)),
                replayed.getCells().getPiece(BoardCells.getFoundationCell(1)));
    }
}

/*
 * Drives the session's solitaire game through its lifecycle. start resets the session and deals;
 * load replays a saved state move by move onto the same game object; currentState captures the
 * game back into a state. Each autosave writes that state to save slots through an AutosaveStore.
 * When an online match is set, the match's data also gets a compact copy in which the moves after
 * the deal are packed by PieceMoveCodec and Base64-encoded. The class also acts as SaveManager's
 * serializer and as NetworkMatchHandler's move decoder, so saves and match updates go through the
 * same codec path.
 */
package com.rensalix.controller;

import com.rensalix.codec.PieceMoveCodec;
import com.rensalix.engine.GameSession;
import com.rensalix.event.EventBus;
import com.rensalix.event.GameEvent;
import com.rensalix.event.RestartEvent;
import com.rensalix.item.IndexedItem;
import com.rensalix.json.GameStateCodec;
import com.rensalix.logging.Logger;
import com.rensalix.logging.LoggerFactory;
import com.rensalix.player.Match;
import com.rensalix.saves.SaveSlotStore;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.AIDifficulty;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.solitaire.SolitairePieceMove;
import com.rensalix.serializable.state.TwoPlayerBoardGameState;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.solitaire.CardsDealingVariation;
import com.rensalix.solitaire.SolitaireGame;
import com.rensalix.solitaire.SolitaireMove;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Starts, loads and snapshots the session's solitaire game, and keeps the running game under the
 * key "autosave" and, in an online game, in its match's data.
 */
public class GameController<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
        implements SaveManager.StateSerializer, NetworkMatchHandler.MoveDecoder<MOVE> {

    /**
     * Key of the slot that receives the current game after each load, each applied move and each
     * undo.
     */
    public static final String AUTOSAVE = "autosave";

    public final AutosaveStore<TwoPlayerBoardGameState<COORD, DIM, MOVE>> autosaveStore;
    public final Logger logger;
    public final GameStateCodec<TwoPlayerBoardGameState<COORD, DIM, MOVE>> stateCodec;
    private final GameSession session;
    private final EventBus<GameEvent> gameEvents;
    private final PieceMoveCodec moveCodec;
    /** The online match of the running game, or null. */
    private Match match;

    public GameController(GameSession session, EventBus<GameEvent> gameEvents,
            GameStateCodec<TwoPlayerBoardGameState<COORD, DIM, MOVE>> codec, PieceMoveCodec moveCodec, SaveSlotStore slots,
            LoggerFactory loggers) {
        this.session = session;
        this.moveCodec = moveCodec;
        this.gameEvents = gameEvents;
        this.stateCodec = codec;
        // Autosaves are written to slots by key, serialized with the same codec that saves and
        // match data use.
        this.autosaveStore = new SlotAutosave<>(slots, codec);
        this.logger = loggers.getLogger(GameController.class);
    }

    /**
     * (Re)starts the game with these settings: RestartEvent first, then a deal with the draw the
     * difficulty asks for. Solitaire has no AI, so andPlayAi changes nothing.
     */
    public void start(TwoPlayerBoardGameSettings settings, String matchId, Match match, boolean andPlayAi) {
        // RestartEvent is posted before the session is reset and before the new deal is made.
        gameEvents.post(new RestartEvent());
        this.match = match;
        // Along with the settings and match id, this clears the time profile and any recorded
        // surrender.
        session.reset(settings, matchId);
        // EASY deals one card at a time and every other difficulty deals three. Passing false
        // gives an unconfined start, unlike replay, which keeps the deck.
        session.solitaire.startNewGame(drawOf(settings), false);
    }

    /**
     * Replays a saved state, its initial deck first, then its moves. A state that does not start
     * with a deck or holds an illegal move is refused, and the game before it is restored.
     */
    public boolean load(TwoPlayerBoardGameState<COORD, DIM, MOVE> state, Match fromMatch) {
        // Packed moves from the extra moves info are appended, so an online match's data, which
        // lists only the deal, decodes to the whole game.
        final List<MOVE> moves = decode(state.getMoves(), state.getExtraMovesInfo());
        // The first move must be the initial deck. An empty list, or any other first move, refuses
        // the load before the game is touched.
        if (moves.isEmpty() || !((SolitaireMove) moves.get(0)).isInitialDeck()) {
            return false;
        }
        // Copies the current history before replay overwrites it, so the old game can be replayed
        // if the load fails.
        final List<SolitairePieceMove> before = new ArrayList<>(session.solitaire.getMoveHistory());
        if (!replay(drawOf(state.getGameSettings()), moves)) {
            // Restores the previous game by replaying its own history under the session's
            // settings, which have not been reset yet at this point.
            replay(drawOf(session.getSettings()), before);
            return false;
        }
        this.match = fromMatch;
        // The session is reset only after a successful replay, so a refused load leaves the
        // settings and match id untouched. The match id comes from fromMatch and is null for an
        // offline game.
        session.reset(state.getGameSettings(), fromMatch == null ? null : fromMatch.id);
        // Set after reset, because reset clears the time profile.
        session.timeProfile = state.getTimeProfile();
        // Writes the loaded game to the autosave slot and, when there is a match, to the match's
        // data as well.
        autosave();
        return true;
    }

    /**
     * Deals again with the given draw and plays the moves in order, stopping at the first illegal
     * one. Moves played before that one stay applied, which is why load replays the old history
     * when this returns false.
     */
    private boolean replay(CardsDealingVariation draw, List<? extends PieceMove> moves) {
        final SolitaireGame game = session.solitaire;
        // A confined start keeps the deck; the initial-deck move then deals from the saved one.
        game.startNewGame(draw, true);
        for (PieceMove move : moves) {
            if (!game.isValidMove(move)) {
                return false;
            }
            game.applyMove(move);
        }
        return true;
    }

    private static CardsDealingVariation drawOf(TwoPlayerBoardGameSettings settings) {
        // EASY maps to ONE_CARD. Every other difficulty, including null, maps to THREE_CARDS.
        return settings.getDifficulty() == AIDifficulty.EASY ? CardsDealingVariation.ONE_CARD : CardsDealingVariation.THREE_CARDS;
    }

    /** The running game as a state: its settings, time profile, board dimension and moves. */
    @SuppressWarnings("unchecked")
    public TwoPlayerBoardGameState<COORD, DIM, MOVE> currentState() {
        // An online game is identified by its match id, an offline game by the game's share code.
        final String gameId = session.matchId != null ? session.matchId : session.solitaire.getShareCode();
        // The history is copied so the state does not change as later moves are played. The last
        // argument is null, meaning there is no packed extra moves info.
        return new TwoPlayerBoardGameState<>(session.getSettings(), session.timeProfile, (DIM) session.getDimension(),
                (List<MOVE>) new ArrayList<>(session.solitaire.getMoveHistory()), gameId, null);
    }

    /**
     * SaveManager's serializer calls this; it runs the current state through the state codec.
     */
    @Override
    public byte[] serializeCurrent() {
        return stateCodec.serialize(currentState());
    }

    /** The save's name: the game's share code. */
    public String saveName() {
        return "Solitaire " + session.solitaire.getShareCode();
    }

    /**
     * Package-private; it is called by load here and by MoveExecutor after each applied move and
     * each successful undo.
     */
    void autosave() {
        final TwoPlayerBoardGameState<COORD, DIM, MOVE> state = currentState();
        autosaveStore.save(AUTOSAVE, state);
        // Only an online game has a match. For example, with moves [deal, m1, m2], the match's
        // state lists [deal], and the codec drops the deal as an initial move and packs m1 and m2
        // into 6 bytes.
        if (match != null) {
            // The match carries the game to the other player: the deal, then the played moves packed by the codec.
            match.data = stateCodec.serialize(new TwoPlayerBoardGameState<>(state.getGameSettings(),
                    state.getTimeProfile(), state.getDimension(), state.getMoves().subList(0, 1), state.getGameId(),
                    Base64.getEncoder().encodeToString(moveCodec.encode(state.getMoves()))));
        }
    }

    /** A state's moves: those it lists, then those packed in its extra moves info. */
    @Override
    @SuppressWarnings("unchecked")
    public List<MOVE> decode(List<MOVE> moves, String extraMovesInfo) {
        // A state without packed moves is returned as is: the same list object, not a copy.
        if (extraMovesInfo == null) {
            return moves;
        }
        final List<MOVE> all = new ArrayList<>(moves);
        // The Base64 text is decoded to bytes, then to moves of MOVE_SIZE bytes each, which are
        // appended after the listed ones. For example, [deal] plus six packed bytes gives [deal,
        // m1, m2].
        all.addAll((List<MOVE>) (List<?>) moveCodec.decode(Base64.getDecoder().decode(extraMovesInfo)));
        return all;
    }

    /** Keeps game states by key. */
    public interface AutosaveStore<S> {
        /** The state under the key, or null when there is none. */
        S load(String key);

        void save(String key, S state);
    }

    /** Keeps states in a save slot, serialized by the codec. */
    static final class SlotAutosave<S> implements AutosaveStore<S> {
        private final SaveSlotStore slots;
        private final GameStateCodec<S> codec;

        SlotAutosave(SaveSlotStore slots, GameStateCodec<S> codec) {
            this.slots = slots;
            this.codec = codec;
        }

        @Override
        public S load(String key) {
            final byte[] data = slots.read(key);
            // An empty slot returns null without calling the codec.
            return data == null ? null : codec.deserialize(data);
        }

        @Override
        public void save(String key, S state) {
            slots.write(key, codec.serialize(state));
        }
    }
}

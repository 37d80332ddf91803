/*
 * Maps a TwoPlayerBoardGameState to and from JSON. Six named fields are read through the state's
 * getters, and the fields are listed in the same order as the six constructor parameters used to
 * rebuild it. The dimension is typed by the caller's class, and each entry of the moves list goes
 * through the caller's move translator.
 */
package com.rensalix.serializable.state;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.rensalix.json.JsonConstructor;
import com.rensalix.json.JsonField;
import com.rensalix.json.JsonListField;
import com.rensalix.json.JsonTranslator;
import com.rensalix.json.ObjectJsonTranslator;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;
import com.rensalix.serializable.timecontrol.TwoPlayerImmutableTimeProfile;
import com.rensalix.util.function.Function6;

import java.util.Collection;
import java.util.List;

public final class TwoPlayerBoardGameStateJsonTranslator<
        COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove>
        extends ObjectJsonTranslator<TwoPlayerBoardGameState<COORD, DIM, MOVE>> {

    /**
     * The caller passes dimensionRawType because DIM is erased at runtime; it gives the concrete
     * class for the dimension field.
     */
    public TwoPlayerBoardGameStateJsonTranslator(Class<DIM> dimensionRawType, JsonTranslator<MOVE> moveTranslator) {
        super(ImmutableList.of(
                JsonField.of("gameSettings", TwoPlayerBoardGameState<COORD, DIM, MOVE>::getGameSettings, TwoPlayerBoardGameSettings.class),
                JsonField.of("timeProfile", TwoPlayerBoardGameState<COORD, DIM, MOVE>::getTimeProfile, TwoPlayerImmutableTimeProfile.class),
                JsonField.of("dimension", TwoPlayerBoardGameState<COORD, DIM, MOVE>::getDimension, dimensionRawType),
                new JsonListField("moves",
                        (Function<TwoPlayerBoardGameState<COORD, DIM, MOVE>, Collection<MOVE>>)
                        TwoPlayerBoardGameState<COORD, DIM, MOVE>::getMoves, moveTranslator),
                JsonField.of("gameId", TwoPlayerBoardGameState<COORD, DIM, MOVE>::getGameId, String.class),
                JsonField.of("extraMovesInfo", TwoPlayerBoardGameState<COORD, DIM, MOVE>::getExtraMovesInfo, String.class)
        ),
                new JsonConstructor(
                        (Function6<TwoPlayerBoardGameSettings, TwoPlayerImmutableTimeProfile, DIM, List<MOVE>, String, String, TwoPlayerBoardGameState<COORD, DIM, MOVE>>)
                        TwoPlayerBoardGameState<COORD, DIM, MOVE>::new));
    }
}

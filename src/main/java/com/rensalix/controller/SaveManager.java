/*
 * Gives the save flow the save's name and the serialized running game, both taken from
 * GameController at the time they are asked for.
 */
package com.rensalix.controller;

import com.rensalix.item.IndexedItem;
import com.rensalix.serializable.move.PieceMove;
import com.rensalix.serializable.tile.Coordinate;
import com.rensalix.serializable.tile.DimensionType;

import javax.inject.Provider;

/** What a save needs: its name and the current game serialized. */
public class SaveManager<TYPE extends IndexedItem, COORD extends Coordinate, DIM extends DimensionType<COORD>, MOVE extends PieceMove> {

    public final Provider<String> nameProvider;
    public final StateSerializer stateSerializer;

    public SaveManager(GameController<TYPE, COORD, DIM, MOVE> controller) {
        // Reads the share code again on each get, so the name follows whatever game is currently
        // running.
        this.nameProvider = controller::saveName;
        this.stateSerializer = controller;
    }

    /** Serializes the running game. */
    public interface StateSerializer {
        byte[] serializeCurrent();
    }
}

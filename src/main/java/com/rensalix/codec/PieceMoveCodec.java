/*
 * Turns a move list into a flat byte array and back. Subclasses supply how one move is written,
 * how it is read and how an initial move is recognised. Encoding drops initial moves and writes
 * the rest at offsets 0, 3, 6 and so on. Decoding reads back every complete 3-byte block.
 */
package com.rensalix.codec;

import com.rensalix.serializable.move.PieceMove;

import java.util.ArrayList;
import java.util.List;

/**
 * Packs a game's moves into bytes, MOVE_SIZE bytes a move, through the hooks of a subclass. The
 * initial move (the deal itself) is not packed.
 */
public abstract class PieceMoveCodec {
    /** Bytes a move takes. */
    protected static final int MOVE_SIZE = 3;

    public final byte[] encode(List<? extends PieceMove> moves) {
        List<PieceMove> packed = new ArrayList<>();
        for (PieceMove move : moves) {
            if (!isInitialMove(move)) {
                packed.add(move);
            }
        }
        byte[] data = new byte[packed.size() * MOVE_SIZE];
        for (int i = 0; i < packed.size(); i++) {
            writeMove(data, i * MOVE_SIZE, packed.get(i));
        }
        return data;
    }

    public final List<PieceMove> decode(byte[] data) {
        List<PieceMove> moves = new ArrayList<>();
        // Trailing bytes that do not make a full move are ignored. For example, 7 bytes give moves
        // at offsets 0 and 3, and byte 6 is skipped because 6 + 3 > 7.
        for (int index = 0; index + MOVE_SIZE <= data.length; index += MOVE_SIZE) {
            moves.add(readMove(data, index));
        }
        return moves;
    }

    protected abstract PieceMove readMove(byte[] moveData, int index);

    protected abstract void writeMove(byte[] moveData, int index, PieceMove move);

    protected abstract boolean isInitialMove(PieceMove move);
}

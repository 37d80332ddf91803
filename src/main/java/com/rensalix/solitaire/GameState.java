/*
 * Mutable solitaire state: two pile grids sized by BoardCells, a list of held cards, the deck and
 * a score that stays at zero or above. Every placement, replacement, move and removal is applied
 * to both grids together, while reads go to primaryCells only. The copy constructor takes the
 * grids and deck from their copy methods and builds a new held-card list.
 */
package com.rensalix.solitaire;

import com.rensalix.card.Card;
import com.rensalix.card.Deck;
import com.rensalix.grid.ArrayPileGrid;
import com.rensalix.grid.PileGrid;
import com.rensalix.serializable.tile.Cell;

import java.util.ArrayList;
import java.util.List;

final class GameState {
  final PileGrid<Card> primaryCells;
  final PileGrid<Card> secondaryCells;
  final List<Card> heldCards;
  final Deck deck;
  int score;

  public GameState(final Deck deck) {
    primaryCells = new ArrayPileGrid<>(new Card.CardLookup(), BoardCells.getBoardSize());
    secondaryCells = new ArrayPileGrid<>(new Card.CardLookup(), BoardCells.getBoardSize());
    heldCards = new ArrayList<>();
    this.deck = deck;
    score = 0;
  }

  GameState(final GameState that) {
    primaryCells = that.primaryCells.copy();
    secondaryCells = that.secondaryCells.copy();
    deck = that.deck.copy();
    heldCards = new ArrayList<>(that.heldCards);
    score = that.score;
  }

  /**
   * A negative delta can lower the score but never below 0; a score of 5 plus -8 becomes 0.
   */
  public final void addScore(final int delta) {
    score += delta;
    if (score < 0) {
      score = 0;
    }
  }

  public final Card getCard(final Cell cell) {
    return primaryCells.getTop(cell);
  }

  /**
   * True when the cell holds no card.
   */
  public final boolean isCellEmpty(final Cell cell) {
    return primaryCells.isEmpty(cell);
  }

  /**
   * Held cards go back from last to first, so the last held card is added to the deck first; the
   * list is empty afterwards.
   */
  public final void returnHeldCards() {
    for (int i = heldCards.size() - 1; i >= 0; i--) {
      deck.cards.add(heldCards.get(i));
    }
    heldCards.clear();
  }

  public final boolean isDeckEmpty() {
    return deck.cards.isEmpty();
  }

  public final void placeCard(final Cell cell, final Card card) {
    primaryCells.push(cell, card);
    secondaryCells.push(cell, card);
  }

  public final void replaceCard(final Cell cell, final Card card) {
    primaryCells.replaceTop(cell, card);
    secondaryCells.replaceTop(cell, card);
  }

  public final void moveCard(final Cell fromCell, final Cell toCell) {
    primaryCells.move(fromCell, toCell);
    secondaryCells.move(fromCell, toCell);
  }

  /**
   * Does nothing on an empty cell, judged by primaryCells alone.
   */
  public final void removeCard(final Cell cell) {
    if (!primaryCells.isEmpty(cell)) {
      primaryCells.pop(cell);
      secondaryCells.pop(cell);
    }
  }

  /**
   * Index 1 is the last held card and index size() is the first; 0 or anything above size() throws
   * IndexOutOfBoundsException.
   */
  public final Card getHeldCard(final int index) {
    return heldCards.get(heldCards.size() - index);
  }

  /**
   * True only when both the deck and the held list are empty, unlike isDeckEmpty, which ignores
   * held cards.
   */
  public final boolean isEmpty() {
    return deck.cards.size() == 0 && heldCards.isEmpty();
  }
}

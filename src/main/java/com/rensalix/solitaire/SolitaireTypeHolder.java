/*
 * An empty class; BoardGameFactory passes an instance of it into SolitaireStateTypeToken.
 */
package com.rensalix.solitaire;

public final class SolitaireTypeHolder {}

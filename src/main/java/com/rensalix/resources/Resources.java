package com.rensalix.resources;

/** The game's text resources, handed to the scorer. */
public interface Resources {
}

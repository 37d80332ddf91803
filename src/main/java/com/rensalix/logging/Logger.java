/*
 * Logs an info message, with optional format arguments, under one tag.
 */
package com.rensalix.logging;

/** Writes messages to the log under a tag. */
public interface Logger {

    void info(String message, Object... args);
}

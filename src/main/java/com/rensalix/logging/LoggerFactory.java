/*
 * Each logger tags its messages with the class's simple name. DEFAULT is a lambda that makes a new
 * logger on each call.
 */
package com.rensalix.logging;

import com.badlogic.gdx.Gdx;

/** Makes loggers; DEFAULT writes to libGDX's log, or to System.out when no application runs. */
public interface LoggerFactory {

    Logger getLogger(Class<?> type);

    LoggerFactory DEFAULT = type -> (message, args) -> {
        // Formats only when there are arguments, so a message containing % but no arguments is
        // printed unchanged.
        String text = args.length == 0 ? message : String.format(message, args);
        if (Gdx.app != null) {
            Gdx.app.log(type.getSimpleName(), text);
        } else {
            System.out.println(type.getSimpleName() + ": " + text);
        }
    };
}

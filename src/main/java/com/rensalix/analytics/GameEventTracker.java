/*
 * Turns each board event into an analytics record chosen by its type. onEvent first checks two
 * fixed type sets that log straight away under the game_events or ui_events category, named after
 * the lowercased type. Any other type goes through a switch that builds names or values from the
 * event's own fields, and unlisted types are dropped. Every record goes through the single
 * Analytics instance given at construction.
 */
package com.rensalix.analytics;

import com.google.common.collect.ImmutableSet;
import com.rensalix.event.BoardEvent;
import com.rensalix.event.BoardGameEventType;
import com.rensalix.event.Event;
import com.rensalix.event.EventListener;
import com.rensalix.event.GameExceptionEvent;
import com.rensalix.event.ItemPurchasedEvent;
import com.rensalix.event.NewOnlineGameEvent;
import com.rensalix.event.ScoreSubmittedEvent;
import com.rensalix.event.ShowLeaderboardByIdEvent;
import com.rensalix.event.ShowLeaderboardEvent;
import com.rensalix.event.TwoPlayerGameEndedEvent;
import com.rensalix.result.GameResult;
import com.rensalix.serializable.settings.GameSettingsType;
import com.rensalix.serializable.settings.TwoPlayerBoardGameSettings;
import com.rensalix.serializable.side.GameSide;

import java.util.Set;

/**
 * Tracks {@link BoardEvent}s fired in the game.
 * <p>
 * Determines the name for each fired {@link BoardEvent} and logs it using
 * the provided {@link Analytics}.
 */
public final class GameEventTracker implements EventListener {

    /**
     * Types logged under game_events with no extra data; they are checked before the switch, so a
     * type here never reaches a case there.
     */
    private static final Set<BoardGameEventType> gameEventTypes = ImmutableSet.<BoardGameEventType>builder()
            .add(BoardGameEventType.NEW_GAME)
            .add(BoardGameEventType.GAME_SAVED)
            .add(BoardGameEventType.GAME_LOADED)
            .add(BoardGameEventType.ONLINE_GAME_LOADED)
            .add(BoardGameEventType.GAME_LOADED_FAILURE)
            .add(BoardGameEventType.ONLINE_GAME_LOADED_FAILURE)
            .add(BoardGameEventType.ONLINE_GAME_TURN_RECEIVED)
            .add(BoardGameEventType.ONLINE_GAME_TURN_RECEIVED_FAILURE)
            .add(BoardGameEventType.ONLINE_GAME_TURN_RECEIVED_INVALID)
            .add(BoardGameEventType.GAME_SERVICES_SIGNED_IN)
            .add(BoardGameEventType.SURRENDER_SUCCEEDED)
            .add(BoardGameEventType.SURRENDER_FAILED)
            .add(BoardGameEventType.AI_ERROR)
            .add(BoardGameEventType.LOAD_GAME_ERROR)
            .build();

    /**
     * Types logged under ui_events with no extra data; they are checked after gameEventTypes, so a
     * type in both sets would log only as a game event.
     */
    private static final Set<BoardGameEventType> uiEventTypes = ImmutableSet.<BoardGameEventType>builder()
            .add(BoardGameEventType.QUICK_MATCH_CLICK)
            .add(BoardGameEventType.RATE_CLICK)
            .add(BoardGameEventType.MORE_APPS_CLICK)
            .add(BoardGameEventType.UNDO_CLICK)
            .add(BoardGameEventType.REMATCH_CLICK)
            .add(BoardGameEventType.PLAYER_INDICATOR_CLICKED)
            .add(BoardGameEventType.HOUSE_ADS_CLICKED)
            .add(BoardGameEventType.GAME_SHARING)
            .add(BoardGameEventType.THEME_CHANGED)
            .add(BoardGameEventType.UPGRADE_BUTTON_CLICKED)
            .add(BoardGameEventType.UPGRADE_DIALOG_CLICKED)
            .add(BoardGameEventType.UPGRADE_DIALOG_SHOWN)
            .build();

    private final Analytics analytics;

    public GameEventTracker(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onEvent(Event event) {
        // An event that is not a BoardEvent makes this cast throw ClassCastException.
        BoardEvent e = (BoardEvent) event;
        // If the type's string is NEW_GAME, the name becomes new_game; several cases below reuse
        // this as a prefix.
        String eventName = e.type().toString().toLowerCase();

        if (gameEventTypes.contains(e.type())) {
            logGameEvent(eventName);
            return;
        }

        if (uiEventTypes.contains(e.type())) {
            logUiEvent(eventName);
            return;
        }

        switch (e.type()) {
            case NEW_ONLINE_GAME:
                // Logs two records: the plain game event, then one telling whether auto-matching
                // was requested.
                logGameEvent(eventName);
                int autoMatchCount = ((NewOnlineGameEvent) e).autoMatchCount;
                // A count of 2 logs the auto-matching name with value 2; zero or a negative count
                // logs the other name with no value.
                if (autoMatchCount > 0) {
                    analytics.logEventWithValue("game_events", "new_online_game_with_auto_matching", autoMatchCount);
                } else {
                    analytics.logEvent("game_events", "new_online_game_without_auto_matching");
                }
                break;

            case SCORE_SUBMITTED:
                ScoreSubmittedEvent scoreSubmittedEvent = ((ScoreSubmittedEvent) e);
                // Only one record: for leaderboard weekly and score 500, the name is
                // score_submitted_weekly (when the type string is SCORE_SUBMITTED) and the value
                // is 500.
                analytics.logEventWithValue("game_events", eventName + "_" + scoreSubmittedEvent.leaderboard, scoreSubmittedEvent.score);
                break;

            case GAME_EXCEPTION:
                GameExceptionEvent gameExceptionEvent = ((GameExceptionEvent) e);
                analytics.logException(gameExceptionEvent.message, gameExceptionEvent.exception);
                break;

            case TWO_PLAYER_GAME_ENDED:
                TwoPlayerGameEndedEvent twoPlayerGameEndedEvent = ((TwoPlayerGameEndedEvent) e);
                GameResult result = twoPlayerGameEndedEvent.result;
                // Results that are not finished log nothing.
                if (result.isFinished()) {
                    TwoPlayerBoardGameSettings settings = twoPlayerGameEndedEvent.settings;
                    GameSide winner = result.winner;
                    GameSettingsType settingType = settings.getType();

                    String action = "";
                    // A null winner is treated as a draw.
                    if (winner != null) {
                        GameSide loser = winner.opponent();
                        // The human-versus-AI checks come before the settings type, so only a win
                        // or loss against the AI carries the difficulty; if getDifficulty gives 3,
                        // a human win logs won_AI_3.
                        if (settings.isHuman(winner) && settings.isAI(loser)) {
                            action = "won_AI_" + twoPlayerGameEndedEvent.settings.getDifficulty();
                        } else if (settings.isAI(winner) && settings.isHuman(loser)) {
                            action = "lost_to_AI_" + twoPlayerGameEndedEvent.settings.getDifficulty();
                        } else if (settingType == GameSettingsType.TWO_PLAYER) {
                            action = "finish_two_player_game";
                        } else {
                            action = "finish_online_game";
                        }
                    } else {
                        // Draws are labelled by settings type alone; only ONE_PLAYER draws carry
                        // the difficulty, and any other type except TWO_PLAYER counts as an online
                        // draw.
                        if (settingType == GameSettingsType.ONE_PLAYER) {
                            action = "draw_AI_" + twoPlayerGameEndedEvent.settings.getDifficulty();
                        } else if (settingType == GameSettingsType.TWO_PLAYER) {
                            action = "draw_two_player_game";
                        } else {
                            action = "draw_online_game";
                        }
                    }
                    logGameEvent(action);
                }
                break;

            case SHOW_LEADERBOARD:
                ShowLeaderboardEvent showLeaderboardEvent = ((ShowLeaderboardEvent) e);
                // Logged as a UI event, with the leaderboard appended after an underscore.
                logUiEvent(eventName + "_" + showLeaderboardEvent.leaderboard);
                break;

            case SHOW_LEADERBOARD_BY_ID:
                ShowLeaderboardByIdEvent showLeaderboardByIdEvent = ((ShowLeaderboardByIdEvent) e);
                logUiEvent(eventName + "_" + showLeaderboardByIdEvent.leaderboardId);
                break;

            case ITEM_PURCHASED:
                ItemPurchasedEvent itemPurchasedEvent = ((ItemPurchasedEvent) e);
                // For category coins and item id 7, the name is item_purchased_coins_7 when the
                // type string is ITEM_PURCHASED.
                logUiEvent(eventName + "_" + itemPurchasedEvent.category + "_" + itemPurchasedEvent.itemId);
                break;

            // Types that are in neither set and have no case are ignored without a record.
            default:
                break;
        }

    }

    /**
     * The game_events string also appears literally in the NEW_ONLINE_GAME and SCORE_SUBMITTED
     * cases, so renaming it here alone would split those records.
     */
    private void logGameEvent(String action) {
        analytics.logEvent("game_events", action);
    }

    private void logUiEvent(String action) {
        analytics.logEvent("ui_events", action);
    }
}

/*
 * Gives every screen in this package one layout base: a skinned Table sized to the frame, padded
 * cells at least a third of the frame wide, and helpers that append a label or a button as a row
 * of its own. Subclasses call addLabel and addButton in their constructors, so rows appear top to
 * bottom in call order. layout then scales the whole table down when those rows need more room
 * than the frame.
 */
package com.rensalix.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.rensalix.geometry.Size;
import com.rensalix.skin.SkinProvider;

/**
 * A screen of the {@link ScreenStage}: a Table the size of the stage's frame, named after its class
 * (the name the stage logs), with rows of labels and buttons, shrunk to fit the frame.
 */
public class SubScreen extends Table {

    protected SubScreen(SkinProvider skins, Size frame) {
        super(skins.getSkin());
        setName(getClass().getSimpleName());
        setSize(frame.width, frame.height);
        // With a frame 450 wide, every cell gets at least 150 of width and 6 of padding on each
        // side.
        defaults().pad(6).minWidth(frame.width / 3);
    }

    /** Shrinks the screen about its centre when its rows do not fit the frame. */
    @Override
    public void layout() {
        super.layout();
        // Example: a 450 by 800 screen whose rows want 600 by 500 gives min(1, min(0.75, 1.6)) =
        // 0.75. Rows that fit give 1.
        float scale = Math.min(1, Math.min(getWidth() / getPrefWidth(), getHeight() / getPrefHeight()));
        // Transform is switched on only while shrinking, because a Group without transform ignores
        // its scale when drawn.
        setTransform(scale < 1);
        // Scaling about the centre keeps a shrunk screen centred in the frame rather than pulled
        // toward a corner.
        setOrigin(getWidth() / 2, getHeight() / 2);
        setScale(scale);
    }

    /** Adds a row with a label of the text. */
    protected Label addLabel(String text) {
        Label label = new Label(text, getSkin());
        add(label).row();
        return label;
    }

    /** Adds a row with a button that runs the action when it is clicked. */
    protected TextButton addButton(String text, Runnable action) {
        TextButton button = new TextButton(text, getSkin());
        onChange(button, action);
        add(button).fillX().row();
        return button;
    }

    /** Runs the action each time the actor (a button) is clicked while it is enabled. */
    protected static void onChange(Actor actor, Runnable action) {
        actor.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor changed) {
                action.run();
            }
        });
    }
}

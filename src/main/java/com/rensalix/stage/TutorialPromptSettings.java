/*
 * Both flags are plain fields, so they start false until set.
 */
package com.rensalix.stage;

/** Whether the tutorial prompt exists, and whether it is offered once at the first start. */
public class TutorialPromptSettings {
    public boolean enabled;
    public boolean showOnStart;
}

package com.rensalix.hud.data;

/** The HUD's default data. */
public class HudData {
}

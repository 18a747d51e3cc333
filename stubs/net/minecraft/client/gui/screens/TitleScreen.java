// Stand-in for the game's title screen: a column of its menu buttons, whose own presses do nothing.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    private static final String[] KEYS = {"menu.singleplayer", "menu.multiplayer", "menu.online", "menu.options", "menu.quit"};

    public TitleScreen() { super(Component.literal("Title screen")); }

    @Override
    protected void init() {
        for (int i = 0; i < KEYS.length; i++) {
            widgets.add(Button.builder(Component.translatable(KEYS[i]), b -> { }).bounds(100, 108 + i * 24, 200, 20).build());
        }
    }
}

// Stand-in for the game's server list screen: only its Back button.
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class JoinMultiplayerScreen extends Screen {
    private final Screen lastScreen;

    public JoinMultiplayerScreen(Screen lastScreen) {
        // The game's title is the translatable key multiplayer.title, not this literal.
        super(Component.literal("Server list"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        widgets.add(Button.builder(Component.translatable("gui.back"), b -> minecraft.setScreenAndShow(lastScreen))
            .bounds(100, 212, 200, 20).build());
    }
}

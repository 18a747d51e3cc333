// Stand-in for the game's connect screen: contacts no server, names the one the game would join.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

public class ConnectScreen extends Screen {
    private ConnectScreen(String server) { super(Component.literal("Connected to " + server)); }

    public static void startConnecting(Screen parent, Minecraft minecraft, ServerAddress address, ServerData data,
                                       boolean quickPlay, Object transferState) {
        // The parent screen, quick-play flag and transfer state are ignored, and no connection is
        // opened, whereas the game starts connecting to the address.
        minecraft.setScreenAndShow(new ConnectScreen(data.name + " at " + address.getHost() + ":" + address.getPort()));
    }

    @Override
    protected void init() {
        widgets.add(Button.builder(Component.translatable("menu.disconnect"),
            b -> minecraft.setScreenAndShow(new JoinMultiplayerScreen(new TitleScreen()))).bounds(100, 180, 200, 20).build());
    }
}

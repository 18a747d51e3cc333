/*
 * Patches the client's title screen each time it is built and, unless the config enables it,
 * blocks the multiplayer server list. At client start a properties file sets two static flags,
 * altIp and serverList, which every later screen event and button handler reads. On the title
 * screen the multiplayer and Realms buttons are found by translation key, removed, and replaced by
 * a connect button in the multiplayer slot plus an IP toggle. A server-list button is added above
 * the toggle when serverList is true. The toggle flips altIp, writes it back to the file and
 * rebuilds the title screen, so both its label and the connect address follow the new value.
 */
package ru.galraren.lock;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

/**
 * Client-side Fabric mod that puts a "Play on server" button on the title screen
 * in place of the multiplayer and Realms buttons, plus a toggle for an alternative IP.
 *
 * Unless the server list is enabled in the config, the multiplayer screen
 * sends the player back to the title screen.
 */
public class GalrarenLockClient implements ClientModInitializer {

    public static final String SERVER_HOST = "play.craftnet.example";
    public static final int SERVER_PORT = 25565;
    /**
     * Joined as host, colon, port. The alternative address carries no port, so its port is left to
     * ServerAddress.parseString.
     */
    public static final String SERVER_ADDRESS = SERVER_HOST + ":" + SERVER_PORT;
    public static final String ALT_SERVER_ADDRESS = "altcraft.example";

    /**
     * Vanilla translation keys of the multiplayer and Realms labels. Buttons are matched by these
     * keys, not by position or displayed text, so the match works in any game language.
     */
    private static final String KEY_MULTIPLAYER = "menu.multiplayer";
    private static final String KEY_ONLINE = "menu.online";
    private static final Component PLAY_BUTTON_TEXT = Component.literal("Играть на Craftnet.example");

    /**
     * Resolved once, at class load, inside the Fabric config directory.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("galraren-lock.properties");
    private static final String CONFIG_KEY_ALT_IP = "altIp";
    private static final String CONFIG_KEY_SERVER_LIST = "serverList";

    /**
     * Shared by the screen callback, the button handlers and the config methods. Both stay false
     * when no config file exists.
     */
    private static boolean altIp = false;
    private static boolean serverList = false;

    @Override
    public void onInitializeClient() {
        // Runs before the listener is registered, so the first title screen already sees the saved
        // flags.
        loadConfig();

        // Fires after each screen initialization, so the title screen is patched again every time
        // it is rebuilt.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof TitleScreen) {
                onTitleScreenInit(client, screen);
            } else if (screen instanceof JoinMultiplayerScreen && !serverList) {
                // Skip the server list screen — redirect player back to the title screen.
                client.execute(() -> client.setScreenAndShow(new TitleScreen()));
            }
        });
    }

    /**
     * Replaces the {@code menu.multiplayer} and {@code menu.online} buttons on the title screen
     * with the play button, the optional server list button and the alternative-IP toggle.
     */
    private void onTitleScreenInit(Minecraft client, Screen screen) {
        // The screen's live widget list: removing and adding here changes what is drawn and
        // clicked.
        List<AbstractWidget> buttons = Screens.getWidgets(screen);
        Button multiplayer = null;
        Button realms = null;

        for (AbstractWidget widget : buttons) {
            if (widget instanceof Button button) {
                String key = translationKey(button.getMessage());
                if (KEY_MULTIPLAYER.equals(key)) {
                    multiplayer = button;
                } else if (KEY_ONLINE.equals(key)) {
                    realms = button;
                }
            }
        }

        // Without a multiplayer button there is no slot to take over, so the screen is left as it
        // is. A missing Realms button only places the extra buttons one row below multiplayer.
        if (multiplayer == null) {
            return;
        }

        int x = multiplayer.getX();
        int y = multiplayer.getY();
        int width = multiplayer.getWidth();
        int height = multiplayer.getHeight();
        // Row pitch is the button height plus a 4-pixel gap, e.g. 20 + 4 = 24.
        int row = height + 4;

        // Slot for the extra buttons: the Realms button's position, or the row below multiplayer.
        int slotY = (realms != null) ? realms.getY() : y + row;

        if (realms != null) {
            buttons.remove(realms);
        }
        buttons.remove(multiplayer);

        // Primary play button occupies the multiplayer slot.
        buttons.add(
            Button.builder(
                PLAY_BUTTON_TEXT,
                b -> connectToGalraren(client, screen)
            ).bounds(x, y, width, height).build()
        );

        // With both the server list and the IP toggle buttons, everything below the slot moves down one row.
        int extraRows = serverList ? 2 : 1;
        // The toggle reuses the slot, so only the server-list button needs a new row. With
        // serverList true and a 24-pixel row, shift is 24; otherwise it is 0 and nothing moves.
        int shift = (extraRows - 1) * row;
        if (shift > 0) {
            for (AbstractWidget w : buttons) {
                // Strictly greater, so widgets on the slot's own row keep their place.
                if (w.getY() > slotY) {
                    w.setY(w.getY() + shift);
                }
            }
        }

        // cy walks down from the slot, one row per added button.
        int cy = slotY;
        if (serverList) {
            buttons.add(Button.builder(
                Component.literal("Сетевая игра (серверы)"),
                b -> client.setScreenAndShow(new JoinMultiplayerScreen(screen))
            ).bounds(x, cy, width, height).build());
            cy += row;
        }

        buttons.add(Button.builder(
            toggleText(),
            b -> {
                altIp = !altIp;
                saveConfig();
                // A fresh title screen re-runs the init hook, which rebuilds the buttons with the
                // new label.
                client.setScreenAndShow(new TitleScreen());
            }
        ).bounds(x, cy, width, height).build());
    }

    private void connectToGalraren(Minecraft client, Screen parentScreen) {
        // The address is read at click time, so a toggle takes effect without a restart.
        String address = altIp ? ALT_SERVER_ADDRESS : SERVER_ADDRESS;
        ServerData serverInfo = new ServerData("Craftnet.example", address, ServerData.Type.OTHER);
        ServerAddress parsed = ServerAddress.parseString(address);

        // Used as the screen to return to. Any parent other than a title screen is replaced by a
        // new one.
        Screen parent = parentScreen instanceof TitleScreen ? parentScreen : new TitleScreen();
        ConnectScreen.startConnecting(parent, client, parsed, serverInfo, false, null);
    }

    /**
     * Label for the alternative-IP toggle.
     */
    private static Component toggleText() {
        return altIp
            ? Component.literal("Альтернативный IP 1: ВКЛ")
            : Component.literal("Альтернативный IP 1: выкл");
    }

    /**
     * A missing file leaves both flags false. Any read error also resets both to false, and any
     * value other than a case-insensitive "true" parses as false.
     */
    private static void loadConfig() {
        try {
            if (Files.exists(CONFIG_PATH)) {
                Properties props = new Properties();
                try (InputStream in = Files.newInputStream(CONFIG_PATH)) {
                    props.load(in);
                }
                altIp = Boolean.parseBoolean(props.getProperty(CONFIG_KEY_ALT_IP, "false"));
                serverList = Boolean.parseBoolean(props.getProperty(CONFIG_KEY_SERVER_LIST, "false"));
            }
        } catch (Exception ignored) {
            altIp = false;
            serverList = false;
        }
    }

    /**
     * Both flags are written, so serverList, which has no in-game toggle, keeps its loaded value.
     * Failures are ignored, and the change then lasts only for this session.
     */
    private static void saveConfig() {
        try {
            Properties props = new Properties();
            props.setProperty(CONFIG_KEY_ALT_IP, Boolean.toString(altIp));
            props.setProperty(CONFIG_KEY_SERVER_LIST, Boolean.toString(serverList));
            Files.createDirectories(CONFIG_PATH.getParent());
            try (OutputStream out = Files.newOutputStream(CONFIG_PATH)) {
                props.store(out, "Galraren Lock settings");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only translatable text yields a key. Literal labels or null give null, which matches neither
     * button key.
     */
    private static String translationKey(Component text) {
        if (text != null && text.getContents() instanceof TranslatableContents translatable) {
            return translatable.getKey();
        }
        return null;
    }
}

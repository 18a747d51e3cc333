/*
 * Runs the mod's client entrypoints through KnotClient.run after writing
 * config/galraren-lock.properties in the working directory, then checks the last screen printed.
 * The checks cover the title-screen layout, which host Play joins, that the toggle saves both
 * keys, the optional server-list button and its Back path, and that each start re-reads the file.
 * All tests share the one file and each overwrites it first.
 */
package ru.galraren.lock;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import org.junit.jupiter.api.Test;

class GalrarenLockClientTest {
    private static final Path CONFIG = Path.of("config/galraren-lock.properties");

    /** Starts the game with this config, presses the typed buttons and returns the last screen printed. */
    private static String start(String config, String typed) throws Exception {
        // Files.writeString does not create a missing config folder.
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // UTF-8 on both sides keeps the Cyrillic labels intact in the captured text.
        KnotClient.run(new BufferedReader(new StringReader(typed)), new PrintStream(out, true, StandardCharsets.UTF_8));
        String printed = out.toString(StandardCharsets.UTF_8);
        // Only the last screen block is kept. With input "4", run prints the title screen, presses
        // button 4, prints the new screen, then hits end of input and stops.
        return printed.substring(printed.lastIndexOf("== "));
    }

    @Test
    void titleScreenPutsPlayAndToggleInPlaceOfMultiplayerAndRealms() throws Exception {
        String screen = start("altIp=false\nserverList=false", "");
        // Title rows sit 24 apart from y 108, so y 132 and 156 are the rows that multiplayer and
        // Realms held.
        assertTrue(screen.contains("Играть на Craftnet.example (x 100, y 132)")
            && screen.contains("Альтернативный IP 1: выкл (x 100, y 156)")
            && !screen.contains("menu.multiplayer") && !screen.contains("menu.online"), screen);
    }

    @Test
    void playJoinsTheServerOrTheAlternativeIp() throws Exception {
        // In the printed list, button 4 is Play, and altIp alone decides which host it joins.
        assertTrue(start("altIp=false\nserverList=false", "4").startsWith("== Connected to Craftnet.example at play.craftnet.example:25565"));
        assertTrue(start("altIp=true\nserverList=false", "4").startsWith("== Connected to Craftnet.example at altcraft.example:25565"));
    }

    @Test
    void toggleSavesBothKeysAndRelabels() throws Exception {
        String screen = start("altIp=false\nserverList=false", "5");
        String saved = Files.readString(CONFIG);
        assertTrue(saved.contains("altIp=true") && saved.contains("serverList=false"), saved);
        assertTrue(screen.contains("Альтернативный IP 1: ВКЛ"), screen);
    }

    @Test
    void serverListButtonTakesOneRowBelowRealmsAndOpensAListThatStays() throws Exception {
        String title = start("altIp=false\nserverList=true", "");
        // With the server list on there are six rows, from 108 to 228, so options and quit move
        // down one row.
        for (String widget : new String[] {"menu.singleplayer (x 100, y 108)", "Играть на Craftnet.example (x 100, y 132)",
                "Сетевая игра (серверы) (x 100, y 156)", "Альтернативный IP 1: выкл (x 100, y 180)",
                "menu.options (x 100, y 204)", "menu.quit (x 100, y 228)"}) {
            assertTrue(title.contains(widget), title);
        }
        assertTrue(start("altIp=false\nserverList=true", "5").startsWith("== Server list"));
    }

    @Test
    void serverListIsReplacedByTitleScreenWhenItIsOff() throws Exception {
        // Button 1 on the connected screen leads toward the server list, which must come back as
        // the title screen.
        assertTrue(start("altIp=false\nserverList=false", "4\n1").startsWith("== Title screen"));
    }

    @Test
    void configIsReadAtStartAndValuesOtherThanTrueAreOff() throws Exception {
        start("altIp=true\nserverList=true", "");
        // The earlier start with true shows nothing carries over, and "yes" still counts as off.
        String screen = start("altIp=yes\nserverList=yes", "");
        assertTrue(screen.contains("Альтернативный IP 1: выкл") && !screen.contains("Сетевая игра"), screen);
    }
}

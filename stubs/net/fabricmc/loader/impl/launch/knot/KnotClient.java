// Stand-in for the game's launcher and Fabric Loader: runs client entrypoints, shows the title screen, presses typed buttons.
package net.fabricmc.loader.impl.launch.knot;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;

public final class KnotClient {
    /**
     * Fabric's real launcher starts the game client with these arguments; this one ignores them
     * and drives a text menu over standard streams.
     */
    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
            new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
    }

    public static void run(BufferedReader in, PrintStream out) throws Exception {
        ClassLoader loader = KnotClient.class.getClassLoader();
        try (InputStreamReader manifest = new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Each entry is read only as a plain class name, while Fabric also accepts objects
            // that name an adapter and a value.
            for (JsonElement entrypoint : JsonParser.parseReader(manifest).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) loader.loadClass(entrypoint.getAsString()).getDeclaredConstructor().newInstance())
                    .onInitializeClient();
            }
        }
        Minecraft minecraft = new Minecraft();
        minecraft.setScreenAndShow(new TitleScreen());
        for (String line = ""; line != null; line = in.readLine()) {
            int number = line.trim().matches("\\d{1,9}") ? Integer.parseInt(line.trim()) : 0;
            if (number > 0 && number <= Screens.getWidgets(minecraft.screen).size()) {
                ((Button) Screens.getWidgets(minecraft.screen).get(number - 1)).onPress();
                minecraft.runAllTasks();
            }
            out.println("== " + minecraft.screen.getTitle().getString());
            List<AbstractWidget> widgets = Screens.getWidgets(minecraft.screen);
            for (int i = 0; i < widgets.size(); i++) {
                AbstractWidget widget = widgets.get(i);
                out.println((i + 1) + ". " + widget.getMessage().getString() + " (x " + widget.getX() + ", y " + widget.getY() + ")");
            }
            out.print("Button number: ");
            out.flush();
        }
        out.println();
    }
}

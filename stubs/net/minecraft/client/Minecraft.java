// Stand-in for the game client: the current screen and a queue of tasks run after the current init.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public Screen screen;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void setScreenAndShow(Screen screen) {
        this.screen = screen;
        // This uses a fixed 400 by 240 size, not the window's.
        screen.init(this, 400, 240);
    }

    /**
     * Tasks wait for runAllTasks; no game loop runs them.
     */
    public void execute(Runnable task) { tasks.add(task); }

    public void runAllTasks() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }
}

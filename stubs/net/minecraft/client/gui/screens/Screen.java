// Stand-in for the game's Screen: a title and widgets that init rebuilds before Fabric's AFTER_INIT.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<AbstractWidget> widgets = new ArrayList<>();
    private final Component title;
    protected Minecraft minecraft;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    /**
     * Width and height go only to AFTER_INIT, while the game also stores them on the screen.
     */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        widgets.clear();
        init();
        ScreenEvents.AFTER_INIT.invoker().afterInit(minecraft, this, width, height);
    }

    protected abstract void init();
}

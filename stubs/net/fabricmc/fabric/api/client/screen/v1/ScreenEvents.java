// Stand-in for Fabric API's ScreenEvents: AFTER_INIT, fired by Screen's init after its own widgets.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class ScreenEvents {
    public static final Event AFTER_INIT = new Event();

    public interface AfterInit {
        void afterInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight);
    }

    public static final class Event {
        private final List<AfterInit> listeners = new ArrayList<>();

        /**
         * Null listeners are accepted here, while Fabric's register rejects them at once.
         */
        public void register(AfterInit listener) { listeners.add(listener); }

        public AfterInit invoker() {
            return (client, screen, width, height) -> listeners.forEach(l -> l.afterInit(client, screen, width, height));
        }
    }
}

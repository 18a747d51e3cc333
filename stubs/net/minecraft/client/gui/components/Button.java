// Stand-in for the game's Button, which here is its own builder: a label, bounds and what a press does.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private OnPress onPress;

    public static Button builder(Component message, OnPress onPress) {
        Button button = new Button();
        button.message = message;
        button.onPress = onPress;
        return button;
    }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public Button build() { return this; }

    public void onPress() { onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }
}

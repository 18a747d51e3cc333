// Stand-in for the game's TranslatableContents: a translation key, with no language loaded.
package net.minecraft.network.chat.contents;

public record TranslatableContents(String getKey) {
    @Override
    public String toString() { return getKey; }
}

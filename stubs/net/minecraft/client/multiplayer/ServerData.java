// Stand-in for the game's ServerData: a server entry's name.
package net.minecraft.client.multiplayer;

public class ServerData {
    public final String name;

    /**
     * ip and type are ignored.
     */
    public ServerData(String name, String ip, Type type) { this.name = name; }

    public enum Type { OTHER }
}

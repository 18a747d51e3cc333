// Stand-in for the game's ServerAddress: "host[:port]" parsed by Guava, port 25565 when none is given.
package net.minecraft.client.multiplayer.resolver;

import com.google.common.net.HostAndPort;

public record ServerAddress(HostAndPort hostAndPort) {
    public static ServerAddress parseString(String address) {
        // Bad input throws here; the game's returns an invalid address.
        return new ServerAddress(HostAndPort.fromString(address).withDefaultPort(25565));
    }

    public String getHost() { return hostAndPort.getHost(); }

    public int getPort() { return hostAndPort.getPort(); }
}

// Plain stand-in of the host (Minecraft 1.21.1 / NeoForge 21.1): the signed-in user.
package net.minecraft.client;

public class User {
    private final String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

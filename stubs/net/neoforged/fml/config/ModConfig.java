// Stand-in for NeoForge's ModConfig.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.*;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    /**
     * Only SERVER exists here, while NeoForge's ModConfig.Type also has COMMON and CLIENT.
     */
    public enum Type {
        SERVER
    }
}

/*
 * Builds a config spec with a "kinetic_chute" section holding a transfer speed and a per-transfer
 * item cap, and exposes typed getters that read the current values.
 */
package com.quavovik.createkineticchutes.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class KineticChutesServerConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.DoubleValue KINETIC_CHUTE_TRANSFER_SPEED;
    public static final ModConfigSpec.IntValue KINETIC_CHUTE_MAX_STACK_SIZE;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        // Pushing the section nests both keys under "kinetic_chute", and the pop before build
        // closes it.
        builder.push("kinetic_chute");

        KINETIC_CHUTE_TRANSFER_SPEED = builder
                .comment("Chutes per second. A normal Create chute falls at about 4 chutes per second.")
                .defineInRange("kinetic_chute_transfer_speed", 16D, 1D, 64D);

        KINETIC_CHUTE_MAX_STACK_SIZE = builder
                .comment("Maximum number of items moved in one transfer.")
                .defineInRange("kinetic_chute_max_stack_size", 64, 1, 64);

        builder.pop();

        SPEC = builder.build();
    }

    private KineticChutesServerConfig() {
    }

    /**
     * The stored value is a double limited to 1 to 64, narrowed to float here.
     */
    public static float transferSpeed() {
        return KINETIC_CHUTE_TRANSFER_SPEED.get().floatValue();
    }

    /**
     * Always within 1 to 64, so callers never see a zero or negative cap.
     */
    public static int maxStackSize() {
        return KINETIC_CHUTE_MAX_STACK_SIZE.get();
    }
}

// Stand-in for NeoForge's ModConfigSpec: clamped values, else defaults.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.*;

public class ModConfigSpec {
    private UnmodifiableConfig config;

    public void acceptConfig(UnmodifiableConfig config) { this.config = config; }

    public static class Builder {
        private List<String> path = new ArrayList<>();
        private ModConfigSpec spec = new ModConfigSpec();

        /**
         * Ignored here, while NeoForge writes it into the file.
         */
        public Builder comment(String... comment) { return this; }
        public Builder push(String section) { path.add(section); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public ModConfigSpec build() { return spec; }
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return new DoubleValue(value(name, defaultValue, min, max)); }
        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return new IntValue(value(name, defaultValue, min, max)); }

        private DoubleSupplier value(String name, double defaultValue, double min, double max) {
            List<String> key = new ArrayList<>(path);
            key.add(name);
            // Gives the default before a config is loaded, while NeoForge throws then.
            return () -> spec.config != null && spec.config.get(key) instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : defaultValue;
        }
    }

    public record DoubleValue(DoubleSupplier value) {
        public Double get() { return value.getAsDouble(); }
    }

    public record IntValue(DoubleSupplier value) {
        public Integer get() { return (int) value.getAsDouble(); }
    }
}

// The start: does what NeoForge does when it loads this mod, on the stand-ins in stubs/, and prints what loaded.
package example;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.Map;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;
import com.quavovik.createkineticchutes.CreateKineticChutes;
import com.quavovik.createkineticchutes.config.KineticChutesServerConfig;
import com.simibubi.create.AllCreativeModeTabs;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.core.registries.*;
import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ExampleHost {
    /**
     * Set on the first load and kept for the life of the JVM; once it is non-null, later calls
     * skip all registration and only reapply configs.
     */
    private static ModContainer container;
    /**
     * The tab-contents event that bus.post hands back for Create's base tab; main prints its
     * entries and the tests compare them.
     */
    public static BuildCreativeModeTabContentsEvent baseTab;

    /** Loads the mod once; each call loads its configs from configDir, where the files are. */
    public static synchronized ModContainer load(Path configDir) throws IOException {
        // Registration runs only on the first call, so repeated loads, such as the config test's
        // reloads, go straight to the config loop.
        if (container == null) {
            IEventBus bus = BusBuilder.builder().build();
            // Set to the client side before the mod's constructor runs, so any side check during
            // construction sees a client.
            FMLEnvironment.dist = Dist.CLIENT;
            container = new ModContainer();
            new CreateKineticChutes(bus, container);
            // Events are posted only after start, in load order: blocks before items, because the
            // block item's supplier calls the block holder, then capabilities, payloads, client
            // setup, renderers and tab contents.
            bus.start();
            bus.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
            bus.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
            bus.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE));
            bus.post(new RegisterCapabilitiesEvent());
            bus.post(new RegisterPayloadHandlersEvent());
            bus.post(new FMLClientSetupEvent());
            // Builds the Ponder scenes that main prints and the storyboard test plays.
            PonderIndex.registerAll();
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            baseTab = bus.post(new BuildCreativeModeTabContentsEvent(AllCreativeModeTabs.BASE_CREATIVE_TAB.getKey()));
            // Injects the mod's own en_us.json into Language so tooltips and screens show real
            // text; if the resource is missing, getResourceAsStream gives null and the reader
            // constructor throws.
            try (Reader lang = new InputStreamReader(ExampleHost.class.getResourceAsStream(
                    "/assets/" + CreateKineticChutes.MOD_ID + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
                Language.inject(new Gson().fromJson(lang, Map.class));
            }
        }
        // Runs on every call: each config's spec gets the parsed TOML file of the same name from
        // configDir, or null when configDir is null or the file is absent.
        for (ModConfig config : container.getConfigs()) {
            Path file = configDir == null ? null : configDir.resolve(config.fileName());
            // The file was just checked to exist, so THROW_ERROR only matters if it vanishes
            // between the check and the parse.
            config.spec().acceptConfig(file != null && Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : null);
        }
        return container;
    }

    public static void main(String[] args) throws IOException {
        // The first argument, if given, names the config directory; with none, every config spec
        // gets null.
        load(args.length > 0 ? Path.of(args[0]) : null);
        System.out.println("Blocks " + BuiltInRegistries.BLOCK.keySet() + ", items " + BuiltInRegistries.ITEM.keySet()
                + ", block entity types " + BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet() + "\nCreate's base tab: " + baseTab.getEntries()
                + "\nPonder scenes: " + PonderIndex.STORY_BOARDS.stream().map(story -> story.component() + " " + story.tags()).toList()
                + "\nServer config: transfer speed " + KineticChutesServerConfig.transferSpeed() + ", max stack size " + KineticChutesServerConfig.maxStackSize());
    }
}

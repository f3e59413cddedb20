// Stand-in for FML's ModContainer and mod loading: what the game does to a mod, in its order.
package net.neoforged.fml

import com.electronwill.nightconfig.core.file.CommentedFileConfig
import java.nio.file.*
import net.minecraft.core.registries.BuiltInRegistries
import net.neoforged.bus.api.*
import net.neoforged.fml.common.*
import net.neoforged.fml.config.*
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.registries.RegisterEvent

class ModContainer internal constructor(private val modId: String, private val eventBus: IEventBus) {
    internal val configs = LinkedHashMap<ModConfig.Type, IConfigSpec>()

    fun getModId() = modId
    fun getEventBus() = eventBus
    fun registerConfig(type: ModConfig.Type, configSpec: IConfigSpec) { configs[type] = configSpec }
}

object ModLoader {
    /** Constructs the mod, registers its subscribers (this JVM is also the client), binds its registers, loads its configs. */
    @JvmStatic fun load(modClass: Class<*>, configDir: Path): ModContainer {
        val modBus = BusBuilder.builder().build()
        val container = ModContainer(modClass.getAnnotation(Mod::class.java).value, modBus)
        // Needs a public constructor taking exactly an IEventBus and then a ModContainer, while
        // NeoForge also accepts other orders, fewer of these or a Dist.
        modClass.getConstructor(IEventBus::class.java, ModContainer::class.java).newInstance(modBus, container)
        val root = Path.of(modClass.protectionDomain.codeSource.location.toURI())
        Files.walk(root.resolve(modClass.packageName.replace('.', '/'))).use { files ->
            files.filter { it.toString().endsWith(".class") }.forEach { file ->
                val name = root.relativize(file).toString().removeSuffix(".class").replace(file.fileSystem.separator, ".")
                val type = Class.forName(name, false, modClass.classLoader)
                val subscriber = type.getAnnotation(EventBusSubscriber::class.java)
                // The dists in value are not checked, so client-only subscribers are registered as
                // well.
                if (subscriber?.modid == container.getModId()) (if (subscriber.bus == EventBusSubscriber.Bus.GAME) NeoForge.EVENT_BUS else modBus).register(type)
            }
        }
        listOf(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.MOB_EFFECT, BuiltInRegistries.BLOCK_ENTITY_TYPE,
            BuiltInRegistries.MENU, BuiltInRegistries.RECIPE_SERIALIZER).forEach { modBus.post(RegisterEvent(it)) }
        loadConfigs(container, configDir)
        modBus.post(RegisterMenuScreensEvent())
        return container
    }

    /** Reads each config file and writes it back, putting back what was missing or invalid. */
    @JvmStatic fun loadConfigs(container: ModContainer, configDir: Path) {
        Files.createDirectories(configDir)
        container.configs.forEach { (type, spec) ->
            val file = configDir.resolve("${container.getModId()}-${type.name.lowercase()}.toml")
            CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build().use { it.load(); spec.acceptConfig(it); it.save() }
        }
    }
}

// Stand-in for NeoForge's deferred registers: bound when RegisterEvent comes, unbound holders throw.
package net.neoforged.neoforge.registries

import java.util.function.*
import net.minecraft.core.*
import net.minecraft.core.registries.Registries
import net.minecraft.resources.*
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block
import net.neoforged.bus.api.*

open class DeferredRegister<T> private constructor(private val registryKey: ResourceKey<out Registry<T>>, private val namespace: String,
        private val holders: (ResourceKey<T>) -> DeferredHolder<T, *>) {
    private val entries = LinkedHashMap<DeferredHolder<T, *>, Supplier<out T>>()

    // Each call adds another listener, unlike NeoForge, which throws when a register is attached
    // to a second bus.
    fun register(bus: IEventBus) = bus.addListener(::addEntries)

    // Duplicate names and calls made after RegisterEvent are both accepted here, whereas NeoForge
    // throws on either.
    @Suppress("UNCHECKED_CAST")
    open fun <I : T> register(name: String, sup: Supplier<out I>) =
        holders(ResourceKey.create(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name))).also { entries[it] = sup } as DeferredHolder<T, I>

    /** Binds each entry once made, so that a later entry may read an earlier one. */
    private fun addEntries(event: RegisterEvent) {
        val registry = event.getRegistry(registryKey) ?: return
        entries.forEach { (holder, sup) ->
            event.register(registryKey, holder.getId()) { sup.get() }
            holder.bind(registry.get(holder.getId()))
        }
    }

    class Blocks internal constructor(namespace: String) : DeferredRegister<Block>(Registries.BLOCK, namespace, { DeferredBlock<Block>(it) }) {
        @Suppress("UNCHECKED_CAST")
        override fun <B : Block> register(name: String, sup: Supplier<out B>) = super.register(name, sup) as DeferredBlock<B>
    }

    class Items internal constructor(namespace: String) : DeferredRegister<Item>(Registries.ITEM, namespace, { DeferredItem<Item>(it) }) {
        @Suppress("UNCHECKED_CAST")
        override fun <I : Item> register(name: String, sup: Supplier<out I>) = super.register(name, sup) as DeferredItem<I>
    }

    companion object {
        @JvmStatic fun <T> create(registryKey: ResourceKey<out Registry<T>>, namespace: String) = DeferredRegister(registryKey, namespace) { DeferredHolder<T, T>(it) }
        @JvmStatic fun createBlocks(modid: String) = Blocks(modid)
        @JvmStatic fun createItems(modid: String) = Items(modid)
    }
}

open class DeferredHolder<R, T : R> internal constructor(private val key: ResourceKey<R>) : Holder<R>, Supplier<T> {
    private var value: R? = null

    override fun value(): R = get()
    fun getId() = key.location()
    override fun getRegisteredName() = getId().toString()
    internal fun bind(value: R?) { this.value = value }

    @Suppress("UNCHECKED_CAST")
    override fun get() = checkNotNull(value) { "Trying to access unbound value: ${getId()}" } as T
}

class DeferredBlock<T : Block> internal constructor(key: ResourceKey<Block>) : DeferredHolder<Block, T>(key)

class DeferredItem<T : Item> internal constructor(key: ResourceKey<Item>) : DeferredHolder<Item, T>(key)

class RegisterEvent(private val registry: Registry<*>) : Event() {
    @Suppress("UNCHECKED_CAST")
    fun <T> getRegistry(key: ResourceKey<out Registry<T>>) = if (key == registry.key()) registry as Registry<T> else null

    /**
     * A registry key that does not match throws here through !!, unlike NeoForge, which ignores
     * the call.
     */
    fun <T> register(registryKey: ResourceKey<out Registry<T>>, name: ResourceLocation, valueSupplier: Supplier<T>) {
        Registry.register(getRegistry(registryKey)!!, name, valueSupplier.get())
    }
}

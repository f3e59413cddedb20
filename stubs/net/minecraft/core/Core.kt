// Stand-in for Minecraft's Holder, Registry, BlockPos and HolderLookup.
package net.minecraft.core

import net.minecraft.resources.*

interface Holder<T> {
    fun value(): T
    fun getRegisteredName(): String

    class Reference<T>(private val key: ResourceKey<T>, private val value: T) : Holder<T> {
        override fun value() = value
        override fun getRegisteredName() = key.location().toString()
    }
}

class Registry<T>(private val key: ResourceKey<out Registry<T>>) {
    private val byId = LinkedHashMap<ResourceLocation, T>()

    fun key() = key
    fun get(id: ResourceLocation?) = byId[id]
    fun keySet(): Set<ResourceLocation> = byId.keys
    fun getKey(value: T): ResourceLocation? = byId.entries.firstOrNull { it.value === value }?.key

    companion object {
        /**
         * A repeated id silently replaces the earlier value here, where Minecraft's registries
         * reject a duplicate key.
         */
        @JvmStatic fun <V, T : V> register(registry: Registry<V>, id: ResourceLocation, value: T): T = value.also { registry.byId[id] = it }
        @JvmStatic fun <T> registerForHolder(registry: Registry<T>, id: ResourceLocation, value: T) = Holder.Reference(ResourceKey.create(registry.key, id), register(registry, id, value))
    }
}

data class BlockPos(val x: Int, val y: Int, val z: Int)

interface HolderLookup {
    interface Provider
}

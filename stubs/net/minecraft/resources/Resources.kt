// Stand-in for Minecraft's ResourceLocation and ResourceKey.
package net.minecraft.resources

import net.minecraft.core.Registry

data class ResourceLocation(val namespace: String, val path: String) {
    fun toLanguageKey(type: String) = "$type.$namespace.$path"
    override fun toString() = "$namespace:$path"

    companion object {
        @JvmStatic fun fromNamespaceAndPath(namespace: String, path: String) = ResourceLocation(namespace, path)
        @JvmStatic fun withDefaultNamespace(path: String) = ResourceLocation("minecraft", path)
        /**
         * Nothing checks the characters here, unlike Minecraft, which throws on an invalid id; a
         * third colon-separated part is dropped.
         */
        @JvmStatic fun parse(id: String) = id.split(":").let { if (it.size < 2) withDefaultNamespace(id) else ResourceLocation(it[0], it[1]) }
    }
}

data class ResourceKey<T>(private val registry: ResourceLocation, private val location: ResourceLocation) {
    fun location() = location

    companion object {
        @JvmStatic fun <T> create(registry: ResourceKey<out Registry<T>>, location: ResourceLocation) = ResourceKey<T>(registry.location, location)
        @JvmStatic fun <T> createRegistryKey(location: ResourceLocation) = ResourceKey<Registry<T>>(ResourceLocation.withDefaultNamespace("root"), location)
    }
}

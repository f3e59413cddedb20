// Stand-in for Minecraft's Tag, ListTag and CompoundTag: saved data, kept in memory.
package net.minecraft.nbt

interface Tag {
    companion object { const val TAG_COMPOUND: Byte = 10 }
}

class ListTag : ArrayList<Tag>(), Tag

class CompoundTag : Tag {
    private val values = HashMap<String, Any>()

    fun put(key: String, value: Tag) = values.put(key, value) as Tag?
    fun get(key: String) = values[key] as Tag?
    fun putInt(key: String, value: Int) { values[key] = value }
    fun getInt(key: String) = values[key] as Int? ?: 0
    /**
     * The type is ignored here, while Minecraft checks it.
     */
    fun getList(key: String, type: Int) = values[key] as ListTag? ?: ListTag()
}

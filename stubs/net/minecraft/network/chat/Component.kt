// Stand-in for Minecraft's Component; keys are read from assets/<namespace>/lang/en_us.json.
package net.minecraft.network.chat

import com.google.gson.Gson

fun interface Component {
    fun getString(): String

    companion object {
        @JvmStatic fun literal(text: String) = Component { text }

        /**
         * This always reads en_us.json, unlike Minecraft, which uses the selected language.
         */
        @JvmStatic fun translatable(key: String) = Component {
            val names = Component::class.java.getResourceAsStream("/assets/${key.split(".")[1]}/lang/en_us.json")!!
                .reader().use { Gson().fromJson(it, Map::class.java) }
            names[key] as String? ?: key
        }
    }
}

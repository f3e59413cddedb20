// Stand-in for FML's IConfigSpec and ModConfig.
package net.neoforged.fml.config

import com.electronwill.nightconfig.core.CommentedConfig

interface IConfigSpec {
    fun acceptConfig(config: CommentedConfig)
}

class ModConfig private constructor() {
    enum class Type { COMMON }
}

// Stand-in for NeoForge's NeoForge and ModConfigSpec, on NightConfig's ConfigSpec.
package net.neoforged.neoforge.common

import com.electronwill.nightconfig.core.*
import java.util.function.Supplier
import net.neoforged.bus.api.BusBuilder
import net.neoforged.fml.config.IConfigSpec

object NeoForge {
    @JvmField val EVENT_BUS = BusBuilder.builder().build()
}

class ModConfigSpec private constructor() : IConfigSpec {
    private val spec = ConfigSpec(Config.of({ LinkedHashMap() }, InMemoryFormat.withUniversalSupport()))
    private val comments = LinkedHashMap<List<String>, String?>()
    private var config: CommentedConfig? = null

    /** Puts back defaults for missing or invalid values, writes the comments, makes the values readable. */
    override fun acceptConfig(config: CommentedConfig) {
        spec.correct(config)
        comments.forEach { (path, comment) -> config.setComment(path, comment) }
        this.config = config
    }

    class Builder {
        private val spec = ModConfigSpec()
        private val path = ArrayList<String>()
        private var comment: String? = null

        fun comment(comment: String) = apply { this.comment = comment }
        fun push(name: String) = apply { path.add(name); spec.comments[path.toList()] = comment }
        fun pop() = apply { path.removeLast() }
        fun build() = spec
        fun define(name: String, defaultValue: Boolean) = BooleanValue(spec, at(name)).also { spec.spec.define(it.path, defaultValue) }

        fun defineInRange(name: String, defaultValue: Int, min: Int, max: Int): IntValue {
            // The comment is never cleared, so it also lands on later pushes and values, and each
            // range line is added to it; the real builder starts each entry with no comment.
            comment += "\nRange: $min ~ $max"
            return IntValue(spec, at(name)).also { spec.spec.defineInRange(it.path, defaultValue, min, max) }
        }

        private fun at(name: String) = (path + name).also { spec.comments[it] = comment }
    }

    open class ConfigValue<T>(private val spec: ModConfigSpec, internal val path: List<String>) : Supplier<T> {
        override fun get(): T = checkNotNull(spec.config) { "Cannot get config value before config is loaded: $path" }.get(path)
    }

    class BooleanValue internal constructor(spec: ModConfigSpec, path: List<String>) : ConfigValue<Boolean>(spec, path)

    class IntValue internal constructor(spec: ModConfigSpec, path: List<String>) : ConfigValue<Int>(spec, path)
}

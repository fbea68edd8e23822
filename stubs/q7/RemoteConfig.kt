// Firebase Remote Config's activation pieces under their obfuscated package q7: d_2 = the activation
// handler (c = the activated configs' cache: c its cached task, b its file in the app's files; a =
// the A/B testing connector; h = the rollouts subscriptions: b maps configs to a rollouts state, d
// the subscribers, c their executor); d_2.b = the experiments as maps; g_2 = a rollouts error.
package q7

import android.content.Context
import java.util.concurrent.Executor
import org.json.JSONArray

class d_2(
    @JvmField val a: AbtConnector?,
    @JvmField val c: ConfigCache,
    @JvmField val h: RolloutsSubscriptions,
) {
    class AbtConnector {
        @JvmField var experiments: List<Map<String, String>> = emptyList()

        fun c(experiments: List<Map<String, String>>) {
            this.experiments = experiments
        }
    }

    class ConfigCache(@JvmField val b: ConfigStorage) {
        @JvmField var c: x5.k_2<*>? = null
    }

    class ConfigStorage(@JvmField val a: Context, @JvmField val b: String)

    class RolloutsSubscriptions(@JvmField val c: Executor) {
        @JvmField val b = RolloutsMapper()
        @JvmField val d: MutableSet<Any?> = LinkedHashSet()
    }

    class RolloutsMapper {
        fun a(configs: r7.g_2): Any = configs
    }

    companion object {
        @JvmStatic
        fun b(experiments: JSONArray): List<Map<String, String>> = (0 until experiments.length()).map { index ->
            val experiment = experiments.getJSONObject(index)
            experiment.keys().asSequence().associateWith { experiment.getString(it) }
        }
    }
}

class g_2(message: String) : Exception(message)

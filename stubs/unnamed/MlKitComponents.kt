// Stand-ins for ML Kit's internal components (its context, resources, shared registry and lazy
// instance cache), which no registry here serves. They hold what they are built from; the
// registry and the cache make each instance once and hand the same one out after.
package unnamed

import android.content.Context

/** The resources of an ML Kit context. */
class ContextResources(@JvmField val context: Context)

/** A component that every ML Kit context shares. */
class SharedDependency

/** An ML Kit component built on a context, its resources and the shared component. */
class ContextComponent(
    @JvmField val context: Context,
    @JvmField val resources: ContextResources,
    @JvmField val dependency: SharedDependency,
)

/** An ML Kit component built on a context alone. */
class DefaultContextComponent(@JvmField val context: Context)

/** The process-wide registry of ML Kit's shared components. */
class SharedRegistry private constructor() {
    private val instances = HashMap<Class<*>, Any>()

    /** The one instance of type, made through its no-argument constructor on first use. */
    @Synchronized
    fun get(type: Class<*>): Any = instances.getOrPut(type) { type.getDeclaredConstructor().newInstance() }

    companion object {
        private val instance = SharedRegistry()

        @JvmStatic
        fun getInstance(): SharedRegistry = instance
    }
}

/** Holds the lazily made cache of shared instances; guarded by this class's monitor. */
object InstanceRegistry {
    @JvmField
    var cache: InstanceCache? = null
}

/** The key of the shared instance; all keys are equal. */
class InstanceKey {
    override fun equals(other: Any?): Boolean = other is InstanceKey

    override fun hashCode(): Int = InstanceKey::class.java.hashCode()
}

/** Makes one SharedInstance per key on first use and returns the same one after. */
class InstanceCache(@JvmField val kind: Int) {
    private val instances = HashMap<Any, Any>()

    @Synchronized
    fun getOrCreate(key: Any): Any = instances.getOrPut(key) { SharedInstance() }
}

/** An instance shared by every component that asks for it. */
class SharedInstance

/** An ML Kit component built on the shared instance. */
class SharedInstanceComponent(@JvmField val shared: SharedInstance)

/** A component shared by an ML Kit service bundle. */
class SharedComponent

/** An ML Kit component built on nothing. */
class StandaloneComponent

/** The config of an ML Kit service bundle. */
class BundleConfig

/** The client of an ML Kit service bundle. */
class BundleClient

/** An ML Kit component built on its config, its client and the shared component. */
class ServiceBundle(@JvmField val config: BundleConfig, @JvmField val client: BundleClient, @JvmField val shared: SharedComponent)

// Stand-ins for the pieces of ML Kit's shaded MobileDataDownload (not served) that IcingMddFactory
// builds its metadata stores from: the store settings and IO and task executors it is given, the proto store
// builder with its file location, its executor factory and serializer holder, and the store.
package unnamed

import android.content.Context
import android.net.Uri

/** The store settings given to the builder. */
interface StoreConfig

/** The executor the stores do their IO on. */
open class MainDispatcher

/** The task executor the stores' locations are made with. */
interface MddTaskExecutor

/** Location of the MDD metadata file [name]. */
object MddPaths {
    @JvmStatic
    fun forName(name: String, owner: MddTaskExecutor): Uri = Uri.parse("android://mdd/files/datadownload/shared/public/$name.pb")
}

/** A proto store's builder. */
class MddStoreBuilder(@JvmField val context: Context, @JvmField val config: StoreConfig) {
    @JvmField var location: Uri? = null
    @JvmField var store: MddStoreFactory? = null
    @JvmField var holder: ExtensionCallback? = null
}

/** A factory of [kind] around [dispatcher]. */
class MddStoreFactory(@JvmField val kind: Int, @JvmField val dispatcher: MainDispatcher)

/** Parser helpers of the file-groups metadata. */
class GroupsHelpers(@JvmField val kind: Int)

/** Parser helpers of the shared-files metadata. */
class MddHelpers(@JvmField val kind: Int)

/** A proto store made by [builder]. */
class MddStore(@JvmField val builder: MddStoreBuilder)

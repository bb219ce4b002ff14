// Stand-in for androidx.lifecycle's ViewModelProvider.Factory, ViewModel and CreationExtras under
// the names the app gives them (ScreenModel, FactoryExtras), with non-generic create methods as
// the app declares them. ModelInstantiator hands on to the library's NewInstanceFactory.
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

typealias ScreenModel = ViewModel

typealias FactoryExtras = CreationExtras

/** Makes view models by class. */
interface ViewModelFactory {
    fun create(modelClass: Class<*>): ScreenModel

    fun create(modelClass: Class<*>, extras: FactoryExtras): ScreenModel

    fun create(modelClass: KClass<*>, extras: FactoryExtras): ScreenModel
}

/** Makes a view model through its no-argument constructor. */
object ModelInstantiator {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun instantiate(modelClass: Class<*>): ScreenModel =
        ViewModelProvider.NewInstanceFactory().create(modelClass as Class<ViewModel>)
}

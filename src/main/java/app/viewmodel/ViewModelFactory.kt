package app.viewmodel

import app.checks.Checks
import app.collect.MapBuilder
import app.inject.ActivityComponentImpl
import app.inject.AppComponentImpl
import app.inject.BindingFactories
import app.live.ui3.InitialLoader
import app.maps.ViewModelMaps
import app.providers.InstanceProvider
import app.retained.ComponentEntryPoint
import app.retained.ComponentViewModel
import app.state.ExtrasHolder
import app.util.LeaderboardHandler
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.Closeable

/**
 * kind picks the path: 0 treats obj as an InitialLoader and builds a view model from the binding
 * maps; any other value treats obj as a Context and returns a ComponentViewModel.
 */
class ViewModelFactory(@JvmField val `obj`: Any, @JvmField val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (kind) {
            0 -> {
                // The holder is closed when the view model is cleared, through the closeable added
                // below.
                val closeableHolder = CloseableHolder()
                val loader = `obj` as InitialLoader
                extras.createSavedStateHandle()
                val bindingFactories = BindingFactories(
                    loader.appComponent as AppComponentImpl,
                    loader.activityComponent as ActivityComponentImpl
                )
                val factories = LeaderboardHandler.entryPoint(ViewModuleAdapter::class.java, bindingFactories) as ViewModuleAdapter as BindingFactories
                // View model providers keyed by class name.
                Checks.checkNonnegative(54, "expectedSize")
                val providers = MapBuilder(54, 2)
                providers.put("W5.a", factories.viewModelProvider1)
                providers.put("S5.n", factories.viewModelProvider2)
                providers.put("S5.u", factories.viewModelProvider3)
                providers.put("S5.z0", factories.viewModelProvider4)
                providers.put("W5.g", factories.viewModelProvider5)
                providers.put("T5.Z0", factories.viewModelProvider6)
                providers.put("U5.o", factories.viewModelProvider7)
                providers.put("U5.s", factories.viewModelProvider8)
                providers.put("d6.v", factories.viewModelProvider9)
                providers.put("V5.r", factories.viewModelProvider10)
                providers.put("d6.H", factories.viewModelProvider11)
                providers.put("T5.p1", factories.viewModelProvider12)
                providers.put("W5.p", factories.viewModelProvider13)
                providers.put("W5.q", factories.viewModelProvider14)
                providers.put("W5.y", factories.viewModelProvider15)
                providers.put("m6.k", factories.viewModelProvider16)
                providers.put("h6.m", factories.viewModelProvider17)
                providers.put("h6.u", factories.viewModelProvider18)
                providers.put("X5.i", factories.viewModelProvider19)
                providers.put("X5.o", factories.viewModelProvider20)
                providers.put("Y5.o", factories.viewModelProvider21)
                providers.put("Y5.K", factories.viewModelProvider22)
                providers.put("c6.r", factories.viewModelProvider23)
                providers.put("Z5.p", factories.viewModelProvider24)
                providers.put("a6.j", factories.viewModelProvider25)
                providers.put("a6.m", factories.viewModelProvider26)
                providers.put("a6.y", factories.viewModelProvider27)
                providers.put("W5.A", factories.viewModelProvider28)
                providers.put("a6.c0", factories.viewModelProvider29)
                providers.put("b6.m", factories.viewModelProvider30)
                providers.put("W5.H", factories.viewModelProvider31)
                providers.put("c6.m1", factories.viewModelProvider32)
                providers.put("W5.O", factories.viewModelProvider33)
                providers.put("k6.f", factories.viewModelProvider34)
                providers.put("e6.m", factories.viewModelProvider35)
                providers.put("f6.l", factories.viewModelProvider36)
                providers.put("g6.I", factories.viewModelProvider37)
                providers.put("g6.L", factories.viewModelProvider38)
                providers.put("g6.Y", factories.viewModelProvider39)
                providers.put("h6.T", factories.viewModelProvider40)
                providers.put("X5.E", factories.viewModelProvider41)
                providers.put("i6.j", factories.viewModelProvider42)
                providers.put("W5.Z", factories.viewModelProvider43)
                providers.put("U5.m0", factories.viewModelProvider44)
                providers.put("j6.p", factories.viewModelProvider45)
                providers.put("k6.i", factories.viewModelProvider46)
                providers.put("n6.d", factories.viewModelProvider47)
                providers.put("k6.v", factories.viewModelProvider48)
                providers.put("m6.q", factories.viewModelProvider49)
                providers.put("m6.C", factories.viewModelProvider50)
                providers.put("W5.b0", factories.viewModelProvider51)
                providers.put("l6.k", factories.viewModelProvider52)
                providers.put("m6.H", factories.viewModelProvider53)
                providers.put("a6.j0", factories.viewModelProvider54)
                // Looked up by the requested class's binary name; a class missing from the map
                // yields null here rather than throwing.
                val provider = providers.build()[modelClass.name] as InstanceProvider?

                val creationCallback = extras[CreationKeys.CREATION_CALLBACK_KEY] as ((Any) -> Any?)?
                // Entry point for the assisted factories.
                LeaderboardHandler.entryPoint(ViewModuleAdapter::class.java, bindingFactories) as ViewModuleAdapter
                // A class must be in exactly one of the two maps. The plain path must not get a
                // creation callback, and the assisted path must get one.
                val assistedFactory = ViewModelMaps.ASSISTED_FACTORIES[modelClass]
                val viewModel = if (assistedFactory == null) {
                    if (creationCallback != null) {
                        error("Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (provider == null) {
                        error("Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    provider.get()
                } else {
                    if (provider != null) {
                        // Being in both maps throws AssertionError, while the other mismatches
                        // throw IllegalStateException through error().
                        throw AssertionError("Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        error("Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    // The callback receives the assisted factory and must return the view model; a
                    // result of another type fails the ViewModel cast below.
                    creationCallback(assistedFactory)
                } as ViewModel
                // Ties the holder's lifetime to the view model, so it is closed when the view
                // model is cleared.
                viewModel.addCloseable(Closeable {
                    closeableHolder.close()
                })
                return viewModel as T
            }
            else -> {
                // A fresh holder and a new ActivityComponentImpl are built on every create call on
                // this path.
                val holder = ExtrasHolder(4)
                holder.extras = extras
                val context = `obj` as Context
                // This may be null; the loop below then throws, because null is not a
                // ContextWrapper.
                val applicationContext: Context? = context.applicationContext
                val application: Application
                if (applicationContext is Application) {
                    application = applicationContext
                } else {
                    // Unwrap context wrappers until the application is reached.
                    var current: Context? = applicationContext
                    // Follows baseContext one level at a time until an Application is reached. A
                    // non-wrapper anywhere in the chain throws.
                    do {
                        if (current !is ContextWrapper) {
                            throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
                        }
                        current = current.baseContext
                    } while (current !is Application)
                    application = current as Application
                }
                // Both casts assume the entry point resolved for the application is an
                // AppComponentImpl; anything else throws ClassCastException.
                val appComponent = (LeaderboardHandler.entryPoint(ComponentEntryPoint::class.java, application) as ComponentEntryPoint as AppComponentImpl).appComponent
                val activityComponent = ActivityComponentImpl(appComponent)
                return ComponentViewModel(activityComponent, holder) as T
            }
        }
    }
}

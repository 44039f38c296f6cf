/*
 * Hilt base class for a Service: it creates its dependency component lazily and injects fields
 * into LiveStreamService when the service is created. generatedComponent builds the
 * ServiceComponentManager once, using double-checked locking on componentLock. The volatile field
 * makes the finished manager visible to other threads. onCreate injects only on its first run and
 * before super.onCreate, so the dependencies are set before the rest of the service starts.
 */
package app.beauty;

import android.app.Service;

import app.inject.AppComponentImpl;
import app.inject.FragmentComponentImpl;
import app.datastore.SessionRepository;
import app.remote.api.LiveSessionManager;
import app.remote.api.RoomSyncRepository;

import com.evmeto.live.data.realtime.LiveStreamService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ServiceComponentBase
    extends Service
    implements GeneratedComponentManager {

  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      ServiceComponent component = (ServiceComponent) generatedComponent();
      // The cast requires the concrete service to be LiveStreamService; any other subclass fails
      // here with ClassCastException.
      LiveStreamService service = (LiveStreamService) this;
      AppComponentImpl appComponent = ((FragmentComponentImpl) component).component;
      service.roomSyncRepository = (RoomSyncRepository) appComponent.provider21.get();
      service.sessionRepository = (SessionRepository) appComponent.provider0.get();
      service.liveSessionManager = (LiveSessionManager) appComponent.provider50.get();
    }
    super.onCreate();
  }
}

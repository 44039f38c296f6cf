/*
 * Defers small pieces of work as Runnables: each DispatchRunnable holds an integer kind, a target
 * and an argument, and run() casts both to the types that kind expects before acting. Capture
 * kinds 3 to 6 run on the main thread against a capture state, then post follow-up work, including
 * new DispatchRunnables of kinds 8 and 9, to the state's dispatcher executor. Other kinds set up
 * input and output surfaces for GL renderers, complete Task sources, forward observer, intent,
 * font and channel events, and schedule profile installation. A wrong kind or argument type fails
 * with a ClassCastException when run() executes, not when the runnable is built.
 */
package app.dispatch

import actions.ActionRunnable
import checks.StateChecks
import dualprocessing.MultiSurfaceSink
import dualprocessing.TextureFrameCallback
import events.SignalEvent
import fonts.FontLoader
import functions.OneArgFunction
import glutils.ThreadChecks
import holders.ContextHolder
import imagecapture.CaptureController
import imagecapture.CaptureDispatcher
import imagecapture.CaptureRegistry
import imagecapture.CaptureResultRunnable
import imagecapture.CaptureState
import listeners.SurfaceRequestRunnable
import logging.LogUtil
import messaging.IntentReceiver
import messaging.TaskResultProvider
import observers.ObserverHolder
import preview.ContextView
import preview.RoomSession
import processing.OutputSurface
import processing.PendingSurface
import processing.SinkListener
import processing.SurfaceSinkController
import profileinstall.HandlerFactory
import profileinstall.InitRunnable
import sparse.SparseArrayOwner
import sparse.SparseArrayUtils
import surfaces.ActiveObserver
import surfaces.DeferrableSurface
import surfaces.ResultCallback
import surfaces.StateEvent
import threading.LiveUiHelpers
import util.ValueConsumer
import androidx.lifecycle.D_2
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import androidx.profileinstaller.ProfileInstallerInitializer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener
import com.pusher.client.channel.impl.BaseChannel
import com.pusher.client.channel.impl.ChannelManager
import com.pusher.client.channel.impl.InternalChannel
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.connection.websocket.WebSocketConnection
import java.io.File
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several stored actions, chosen by [kind], on [target] with [argument].
 */
class DispatchRunnable(
        val kind: Int,
        val target: Any?,
        val argument: Any?
) : Runnable {
    /**
     * Chooses the branch by kind. Any value outside 0 to 28 falls through to the connection-state
     * branch at the end.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val event = target as CameraEvent
                (argument as ResultCallback).onResult(event)
            }
            1 -> {
                val state = target as CameraState
                (argument as ResultCallback).onResult(state)
            }
            // Passes the request straight to the handler on whatever thread runs this runnable.
            2 -> (target as SurfaceRequestHandler).onSurfaceRequested(argument as SurfaceRequestInfo)
            3 -> {
                // The capture branches 3 to 6 all return early when the state is aborted, so no
                // result is delivered once a capture has been abandoned.
                val state = (target as CaptureController).state
                LiveUiHelpers.checkMainThread()
                val aborted = state.aborted
                val image: AutoCloseable = argument as CapturedImage
                // An aborted capture still owns the image, so it is closed here. Otherwise
                // CaptureResultRunnable takes it in mode 0.
                if (aborted) {
                    image.close()
                } else {
                    // The capture signal's future must already be done before the final result is
                    // accepted. markComplete then records completion before the dispatcher sees
                    // the image.
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", state.captureSignal.future.isDone)
                    state.markComplete()
                    val dispatcher = state.dispatcher
                    val task = CaptureResultRunnable(dispatcher, image, 0)
                    dispatcher.executor.execute(task)
                }
            }
            4 -> {
                val state = (target as CaptureController).state
                LiveUiHelpers.checkMainThread()
                if (!state.aborted) {
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", state.captureSignal.future.isDone)
                    state.markComplete()
                    val dispatcher = state.dispatcher
                    val result = argument as SignalEvent
                    // The success result becomes kind 9 on the dispatcher, which reports the
                    // output file as a Uri.
                    val task = DispatchRunnable(9, dispatcher, result)
                    dispatcher.executor.execute(task)
                }
            }
            5 -> {
                val state = (target as CaptureController).state
                LiveUiHelpers.checkMainThread()
                // Unlike the image, success and failure branches, the bitmap path neither checks
                // the capture signal nor marks the state complete. It only hands the bitmap to
                // CaptureResultRunnable in mode 1.
                if (!state.aborted) {
                    val dispatcher = state.dispatcher
                    val bitmap = argument as Bitmap
                    val task = CaptureResultRunnable(dispatcher, bitmap, 1)
                    dispatcher.executor.execute(task)
                }
            }
            6 -> {
                val state = (target as CaptureController).state
                LiveUiHelpers.checkMainThread()
                if (!state.aborted) {
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", state.captureSignal.future.isDone)
                    state.markComplete()
                    LiveUiHelpers.checkMainThread()
                    val dispatcher = state.dispatcher
                    val exception = argument as CaptureException
                    // The failure becomes kind 8, which logs it and calls the onFailure callback.
                    val task = DispatchRunnable(8, dispatcher, exception)
                    dispatcher.executor.execute(task)
                }
            }
            // Drops a finished or cancelled capture state from the registry's pending requests.
            7 -> (target as CaptureRegistry).pendingRequests.remove(argument as CaptureState)
            8 -> {
                // With no callbacks set, this throws instead of reporting the failure.
                val callbacks = (target as CaptureDispatcher).callbacks
                        ?: throw IllegalStateException("One and only one callback is allowed.")
                val exception = argument as CaptureException
                Log.e("SelfieCapture", "capture failed", exception)
                (callbacks.onFailure as OneArgFunction).invoke(exception)
            }
            9 -> {
                val callbacks = (target as CaptureDispatcher).callbacks!!
                argument as SignalEvent
                // The success callback gets a file Uri built from the callbacks' output file, not
                // a value taken from the signal event.
                val uri: Uri = Uri.fromFile(callbacks.outputFile as File)
                (callbacks.onSuccess as OneArgFunction).invoke(uri)
            }
            10 -> {
                val surface = target as DeferrableSurface
                val stackTrace = argument as String
                try {
                    // Blocks until the surface's termination future finishes. On normal completion
                    // the global used count goes down by one and is logged with the total count.
                    surface.terminationFuture.get()
                    surface.logCounts(DeferrableSurface.USED_COUNT.decrementAndGet(), DeferrableSurface.TOTAL_COUNT.get(), "Surface terminated")
                } catch (exception: Exception) {
                    // The argument is a stack trace string captured earlier, so the log can show
                    // where the surface was created.
                    LogUtil.logError("DeferrableSurface",
                            "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
                    // closed and useCount are read under the surface lock so that the exception
                    // message shows a consistent snapshot.
                    synchronized(surface.lock) {
                        val message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, surface.closed, surface.useCount)
                        throw IllegalArgumentException(message, exception)
                    }
                }
            }
            11 -> ((target as ObserverHolder).observable as D_2).i(argument as ActiveObserver)
            12 -> {
                val observer = target as ActiveObserver
                // An observer that has become inactive since the event was posted gets nothing.
                // This avoids delivering updates after removal.
                if (observer.active.get()) {
                    val event = argument as StateEvent
                    observer.observer.onUpdate(event.value)
                }
            }
            13 -> (target as IntentReceiver).handleIntent(argument as Intent)
            14 -> {
                val completion = argument as TaskCompletionSource<Any?>
                val messaging = target as FirebaseMessaging
                try {
                    // Any exception from the call goes to setException, so the task source gets an
                    // outcome on both paths.
                    completion.setResult(messaging.a())
                } catch (exception: Exception) {
                    completion.setException(exception)
                }
            }
            15 -> {
                val completion = argument as TaskCompletionSource<Any?>
                val provider = target as TaskResultProvider
                try {
                    // Same pattern as the previous branch: the provider's result or its exception
                    // completes the task source.
                    completion.setResult(provider.compute())
                } catch (exception: Exception) {
                    completion.setException(exception)
                }
            }
            // Queues the pending surface on the controller for later handling.
            16 -> (target as SurfaceSinkController).pendingTasks.add(argument as PendingSurface)
            17 -> {
                val controller = target as SurfaceSinkController
                val executor = controller.executor
                val output = argument as OutputSurface
                // Gets the output's Surface on the controller's executor, with a kind-1
                // SurfaceRequestRunnable as the listener. The renderer then gets the surface, and
                // the output-to-surface map records it.
                val surface = output.getSurface(executor, SurfaceRequestRunnable(1, controller, output))
                controller.renderer.registerOutputSurface(surface)
                controller.outputSurfaces.put(output, surface)
            }
            18 -> {
                val controller = target as SurfaceSinkController
                // Counts the input surface before the renderer checks, so the count rises even if
                // a check throws.
                controller.inputSurfaceCount++
                val renderer = controller.renderer
                // Checks that the renderer is initialized and that its GL thread is set, before a
                // SurfaceTexture is created on its texture name.
                ThreadChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                ThreadChecks.checkGlThread(renderer.glThread as Thread)
                val textureName = renderer.textureName
                val texture = SurfaceTexture(textureName)
                val request = argument as SurfaceRequestInfo
                // The texture buffer gets the request's resolution. For example, a 1920x1080
                // request yields 1920x1080 frames.
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                val listener = ActionRunnable(9, controller, request)
                val executor = controller.executor
                request.setTransformationInfoListener(executor, listener)
                // SinkListener gets the texture and surface along with the request. New frames are
                // then sent to the controller on its handler.
                request.provideSurface(surface, executor, SinkListener(controller, request, texture, surface))
                texture.setOnFrameAvailableListener(controller, controller.handler)
            }
            19 -> {
                val output = target as OutputSurface
                ((argument as AtomicReference<*>).get() as ValueConsumer<SurfaceCloseEvent>).accept(SurfaceCloseEvent(output))
            }
            20 -> {
                val sink = target as MultiSurfaceSink
                // Same setup as branch 18, for a sink fed by two inputs.
                sink.inputSurfaceCount++
                val request = argument as SurfaceRequestInfo
                val primary = request.primary
                val renderer = sink.renderer
                ThreadChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
                ThreadChecks.checkGlThread(renderer.glThread as Thread)
                // A primary request uses the renderer's primary texture name, and any other
                // request uses the secondary one.
                val textureName = if (primary) renderer.primaryTextureName else renderer.secondaryTextureName
                val texture = SurfaceTexture(textureName)
                val resolution = request.resolution
                texture.setDefaultBufferSize(resolution.width, resolution.height)
                val surface = Surface(texture)
                val callback = TextureFrameCallback(sink, texture, surface)
                request.provideSurface(surface, sink.executor, callback)
                // Only the secondary texture gets a frame-available listener on the sink's
                // handler. The primary texture is just stored, so frames on the primary input
                // alone do not trigger the sink.
                if (request.primary) {
                    sink.primaryTexture = texture
                } else {
                    sink.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(sink, sink.handler)
                }
            }
            21 -> {
                val sink = target as MultiSurfaceSink
                val executor = sink.executor
                val output = argument as OutputSurface
                // Same output registration as branch 17, but with a kind-2 SurfaceRequestRunnable
                // bound to the sink.
                val surface = output.getSurface(executor, SurfaceRequestRunnable(2, sink, output))
                sink.renderer.registerOutputSurface(surface)
                sink.outputSurfaces.put(output, surface)
            }
            // Applies the updates in the LongSparseArray to the owner through SparseArrayUtils.
            22 -> SparseArrayUtils.applyUpdates(target as SparseArrayOwner, argument as LongSparseArray<*>)
            23 -> (target as FontLoader).onTypefaceLoaded(argument as Typeface)
            // Forwards the request to the surface request handler of the holder's ContextView.
            24 -> ((target as ContextHolder).owner as ContextView).surfaceRequestHandler.onSurfaceRequested(argument as SurfaceRequestInfo)
            25 -> {
                val session = target as RoomSession
                val current = session.surfaceRequest
                // The stored request is cleared only if the argument is that exact instance. A
                // stale request cannot wipe a newer one that replaced it.
                if (current != null && current === argument as SurfaceRequestInfo) {
                    session.surfaceRequest = null
                    session.surfaceSize = null
                }
                // The pending disposable is disposed and cleared whether or not the request
                // matched.
                val disposable = session.pendingDisposable
                if (disposable != null) {
                    disposable.dispose()
                    session.pendingDisposable = null
                }
            }
            26 -> {
                target as ProfileInstallerInitializer
                val handler: Handler
                // From API 28 the handler comes from HandlerFactory.createAsync on the main
                // looper, and older versions use a plain Handler on the same looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerFactory.createAsync(Looper.getMainLooper())
                } else {
                    val mainLooper = Looper.getMainLooper()
                    handler = Handler(mainLooper)
                }
                // Delays the work by 5 to 6 seconds.
                val jitter = Random().nextInt(Math.max(1000, 1))
                val context = argument as Context
                // For example, a jitter of 437 posts InitRunnable with kind 0 after 5437 ms.
                handler.postDelayed(InitRunnable(context, 0), (jitter + 5000).toLong())
            }
            // Passes the listener and event to BaseChannel's static helper.
            27 -> BaseChannel.a(target as SubscriptionEventListener, argument as PusherEvent)
            // Passes the channel and exception to ChannelManager's static helper.
            28 -> ChannelManager.b(target as InternalChannel, argument as Exception)
            else -> WebSocketConnection.g(target as ConnectionEventListener, argument as ConnectionStateChange)
        }
    }
}

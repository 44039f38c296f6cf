/*
 * Holds one deferred callback and runs it later: the constructor captures a target, an int, a
 * payload and a kind, and run() casts target and payload to the types that kind expects and makes
 * one call. Kind 1 delivers an activity result, kind 2 wraps a send-intent failure in an Intent,
 * and kinds 5 and above forward camera2 callbacks. index is passed on as a request code, a capture
 * sequence id or a camera error code.
 */
package app.callbacks

import D.j_2
import D.p_2
import E0.e_2
import R2.b_2
import android.content.Intent
import android.content.IntentSender
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import androidx.activity.result.ActivityResultCallback
import e.k
import h.c_2
import t5.d_2
import u.h_2
import u.o_2

public class CallbackRunner(
    @JvmField val target: Any?,
    @JvmField val index: Int,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Reorders its arguments so the closeable becomes payload, and run() casts payload according
     * to kind.
     */
    constructor(target: Any?, closeable: AutoCloseable?, index: Int, kind: Int) :
        this(target, index, closeable, kind)

    public override fun run() {
        when (this.kind) {
            0 -> {
                val holder = target as b_2
                holder.b.k(this.index, this.payload)
            }
            1 -> {
                val launcher = target as k
                val result = payload as e_2<*>
                val castResult = result.a

                // index is used as a request code to find a key, and if no key is found the result
                // is dropped.
                val key = launcher.a.get(index) as String?
                if (key != null) {
                    // If key has no entry, or its entry has no callback, the result is stored in f
                    // under key instead of being delivered.
                    val entry = launcher.e.get(key) as c_2?
                    @Suppress("UNCHECKED_CAST")
                    val callback = entry?.a as ActivityResultCallback<Any?>?
                    if (callback == null) {
                        launcher.g.remove(key)
                        launcher.f.put(key, castResult)
                    } else if (launcher.d.remove(key)) {
                        callback.onActivityResult(castResult)
                    }
                }
            }
            2 -> {
                val launcher = target as k
                val exception = payload as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // Passes index, result code 0 and the intent carrying the exception under the
                // extra named above.
                launcher.a(index, 0, intent)
            }
            3 -> {
                val listener = target as j_2
                listener.c(index, payload as d_2)
            }
            4 -> {
                val listener = target as j_2
                listener.b(index, payload as p_2)
            }
            5 -> {
                val callback = (target as h_2).b as CameraCaptureSession.CaptureCallback
                callback.onCaptureSequenceAborted(payload as CameraCaptureSession, index)
            }
            else -> {
                // Every kind other than 0 to 5, including negative ones, lands here, so index is
                // reported to onError as the camera error code.
                val callback = (target as o_2).b as CameraDevice.StateCallback
                callback.onError(payload as CameraDevice, index)
            }
        }
    }
}

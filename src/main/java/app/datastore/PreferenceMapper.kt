/*
 * Adapts an upstream flow into a FlowCollector by converting each value according to the caseIndex
 * fixed at construction, then emitting it downstream. Cases 0 to 4 read a Preferences snapshot,
 * either into a whole BeautySettings or into a single key. Case 5 filters progress pairs, case 6
 * pulls remote uids from RtcState and case 7 unwraps a DataStore State. Case 8 and every other
 * index turn Compose sizes or constraints into Coil sizes. Each upstream value must have the type
 * its case expects, or the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import app.beauty.BeautySettings
import app.beauty.RtcState
import coil.size.Dimension
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt
import coil.size.Size as CoilSize

// Maps each upstream value according to caseIndex before handing it to flowCollector.
class PreferenceMapper<T>(
    private val flowCollector: FlowCollector<T>,
    private val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * The casts to T are erased and never checked here, so a wrong T shows up only when downstream
     * uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Each missing key falls back to the same field of BeautySettings.DEFAULT, so an
                // empty store gives exactly the defaults, and a store holding only smoothness
                // changes just that one field.
                val prefs = value as Preferences
                val defaults = BeautySettings.DEFAULT
                flowCollector.emit(
                    BeautySettings(
                        prefs[PreferenceKeys.enabledKey] ?: defaults.enabled,
                        prefs[PreferenceKeys.smoothnessKey] ?: defaults.smoothness,
                        prefs[PreferenceKeys.lighteningKey] ?: defaults.lightening,
                        prefs[PreferenceKeys.rednessKey] ?: defaults.redness,
                        prefs[PreferenceKeys.sharpnessKey] ?: defaults.sharpness,
                        prefs[PreferenceKeys.faceContourKey] ?: defaults.faceContour,
                        prefs[PreferenceKeys.faceLengthKey] ?: defaults.faceLength,
                        prefs[PreferenceKeys.cheekboneKey] ?: defaults.cheekbone,
                        prefs[PreferenceKeys.chinKey] ?: defaults.chin,
                        prefs[PreferenceKeys.eyeScaleKey] ?: defaults.eyeScale,
                        prefs[PreferenceKeys.noseWidthKey] ?: defaults.noseWidth,
                        prefs[PreferenceKeys.mouthScaleKey] ?: defaults.mouthScale,
                        prefs[PreferenceKeys.foreheadKey] ?: defaults.forehead,
                    ) as T,
                )
            }

            // Cases 1 to 4 emit null when the key is absent, so T must be nullable for them.
            1 -> flowCollector.emit((value as Preferences)[PreferenceKeys.userIdKey] as T)
            2 -> flowCollector.emit((value as Preferences)[PreferenceKeys.avatarKey] as T)
            3 -> flowCollector.emit((value as Preferences)[PreferenceKeys.countryKey] as T)
            4 -> flowCollector.emit((value as Preferences)[PreferenceKeys.activeLiveRoomKey] as T)
            5 -> {
                val pair = value as Pair<*, *>
                // toInt truncates, so 13.9 becomes 13; with total 20, (14, 20) and also (30, 20)
                // pass because there is no upper bound, while (13, 20) and any pair with total 0
                // are dropped.
                val current = (pair.first as Number).toInt()
                val total = (pair.second as Number).toInt()
                // Passes the pair on only once current is within six of a positive total.
                if (total > 0 && current >= total - 6) {
                    // The original pair goes downstream, not the truncated integers.
                    val typed = value as T
                    flowCollector.emit(typed)
                }
            }

            // Only the remoteUids of each RtcState are emitted; its other fields are dropped.
            6 -> flowCollector.emit((value as RtcState).remoteUids as T)
            // A read failure held in the state is rethrown into the collecting coroutine; only
            // Data carries a value to emit.
            7 ->
                when (val raw = value as androidx.datastore.core.State<*>) {
                    is ReadException<*> -> throw raw.readException
                    is Data<*> -> flowCollector.emit(raw.value as T)
                    is Final<*>, is UnInitialized -> {
                        // error throws IllegalStateException, which ends the flow, for states that
                        // hold no readable value.
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                }

            8 -> {
                // Size.Unspecified has NaN sides that would fail the 0.5 test below, so it is
                // matched first and mapped to the original image size.
                val sizeValue = value as Size
                val resolved =
                    when {
                        sizeValue == Size.Unspecified -> CoilSize.ORIGINAL
                        // Both sides must reach 0.5 so that rounding gives at least one pixel; a
                        // smaller, negative or NaN side yields null and nothing is emitted, so 200
                        // by 0.4 is dropped.
                        sizeValue.width >= 0.5 && sizeValue.height >= 0.5 ->
                            CoilSize(
                                width =
                                    if (sizeValue.width.isFinite()) {
                                        // roundToInt rounds halves up, so 99.5 becomes 100; an
                                        // infinite side has no pixel count and becomes Undefined
                                        // instead.
                                        Dimension.Pixels(sizeValue.width.roundToInt())
                                    } else {
                                        Dimension.Undefined
                                    },
                                height =
                                    if (sizeValue.height.isFinite()) {
                                        Dimension.Pixels(sizeValue.height.roundToInt())
                                    } else {
                                        Dimension.Undefined
                                    },
                            )

                        else -> null
                    }
                if (resolved != null) flowCollector.emit(resolved as T)
            }

            else -> {
                // Zero constraints emit nothing; otherwise each bounded axis takes its maximum and
                // an unbounded one becomes Undefined, so maxWidth 300 with unbounded height gives
                // Pixels(300) by Undefined.
                val constraints = value as Constraints
                val resolved =
                    if (constraints.isZero) {
                        null
                    } else {
                        CoilSize(
                            width =
                                if (constraints.hasBoundedWidth) {
                                    Dimension.Pixels(constraints.maxWidth)
                                } else {
                                    Dimension.Undefined
                                },
                            height =
                                if (constraints.hasBoundedHeight) {
                                    Dimension.Pixels(constraints.maxHeight)
                                } else {
                                    Dimension.Undefined
                                },
                        )
                    }
                if (resolved != null) flowCollector.emit(resolved as T)
            }
        }
    }
}

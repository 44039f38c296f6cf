/*
 * Collects static helpers and Compose screens in one companion object, so Java callers reach them
 * through JvmStatic without an instance. The helpers cover lazy-layout key lookup, null-aware
 * equality, saturating rounding, text-selection slicing, pre-28 unhandled key dispatch, CameraX
 * quirk settings and viewport crop rects, and moving WorkManager's database. The abstract members
 * leave two things to subclasses: the interval list used by the key and content-type lookups, and
 * the atomic field access of a resolvable future. The password, store and VIP screens each collect
 * a view model's uiState, show its error or message in a snackbar and then clear it. Their cards
 * are stateless and report taps through callbacks. The one cache any helper fills is the arrow
 * icon field, set on first use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(
    com.google.accompanist.permissions.ExperimentalPermissionsApi::class,
    androidx.compose.foundation.ExperimentalFoundationApi::class
)

package app.ui.screens

import androidx.camera.core.UseCase
import androidx.camera.core.impl.StreamSpec
import androidx.concurrent.futures.AbstractResolvableFuture
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil3.compose.AsyncImage
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.TaskCompletionSource
import com.evmeto.live.data.remote.dto.StoreItemDto
import com.evmeto.live.data.remote.dto.StoreItemTypes
import com.evmeto.live.data.remote.dto.VipHistoryDto
import com.evmeto.live.data.remote.dto.VipPlanDto
import com.evmeto.live.data.remote.dto.VipStatusDto
import app.format.formatCount
import common.vipBadgeUrl
import java.io.File
import java.io.Serializable
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.Collections
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Encoder
import password.ChangePasswordForm
import password.ChangePasswordTopBar
import password.ChangePasswordViewModel
import store.BuyButtonLabel
import store.EquipButtonLabel
import store.StoreContent
import store.StoreTopBar
import store.StoreViewModel
import app.theme.BrandAccent
import app.theme.BrandPrimary
import app.theme.BrandSecondary
import app.theme.CoinGold
import app.theme.SuccessGreen
import app.result.DateUtils.formatDayMonthYear as formatDate
import app.deleteaccount.VipPurchaseContent
import androidx.lifecycle.viewModelScope
import app.vip.purchase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vip.VipContent
import app.vip.VipViewModel
import androidx.compose.ui.geometry.Rect as ComposeRect
import android.opengl.Matrix as GlMatrix
import androidx.camera.core.Logger as CameraLogger
import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.QuirkSettings
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey
import androidx.core.util.Preconditions
import androidx.work.Logger as WorkLogger
import androidx.work.impl.Api21Impl
import kotlin.collections.mapCapacity
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwSubtypeNotRegistered

/**
 * Subclasses supply the interval list for lazy-layout lookups and the field updates of a
 * resolvable future; every concrete helper sits in the companion and needs no instance.
 */
abstract class ComposeUtils {

    /**
     * Maps a global item index to the interval that contains it, then calls that interval's type
     * lambda with the index relative to the interval's start. Example: an interval starting at 10
     * receives index 13 as local index 3. The cast throws if the list holds values of another
     * type.
     */
    open fun getContentType(index: Int): Any? {
        val interval = getIntervals()[index]
        val localIndex = index - interval.startIndex
        return (interval.value as LazyLayoutIntervalContent.Interval).type.invoke(localIndex)
    }

    /**
     * Uses the interval's key lambda with the local index when the interval has one and it returns
     * non-null. Otherwise it falls back to the default key built from the global index, so items
     * without a user key still get one per position. Example: an interval starting at 4 with no
     * key lambda gives item 6 the default key for 6, not for 2.
     */
    open fun getKey(index: Int): Any {
        val interval = getIntervals()[index]
        val localIndex = index - interval.startIndex
        val key = (interval.value as LazyLayoutIntervalContent.Interval).key
        if (key != null) {
            val value = key.invoke(localIndex)
            if (value != null) {
                return value
            }
        }
        return getDefaultLazyLayoutKey(index)
    }

    /**
     * Read afresh on every getKey and getContentType call; nothing here caches the list, so an
     * implementation that swaps lists is seen at once.
     */
    abstract fun getIntervals(): IntervalList<*>

    /**
     * Abstract access to a resolvable future's internal links. This one writes the next pointer of
     * one waiter node, as a plain store rather than a compare-and-set.
     */
    abstract fun putNext(waiter: AbstractResolvableFuture.Waiter, next: AbstractResolvableFuture.Waiter)

    /**
     * Stores the thread held by a waiter node, again as a plain store.
     */
    abstract fun putThread(waiter: AbstractResolvableFuture.Waiter, thread: Thread)

    /**
     * The Boolean result reports whether the listener field was swapped from expect to update.
     */
    abstract fun casListeners(future: AbstractResolvableFuture<*>, expect: AbstractResolvableFuture.Listener, update: AbstractResolvableFuture.Listener): Boolean

    /**
     * Same compare-and-set contract, applied to the future's value field; expect and update may be
     * null.
     */
    abstract fun casValue(future: AbstractResolvableFuture<*>, expect: Any?, update: Any?): Boolean

    /**
     * Same contract for the head of the waiter stack.
     */
    abstract fun casWaiters(future: AbstractResolvableFuture<*>, expect: AbstractResolvableFuture.Waiter, update: AbstractResolvableFuture.Waiter): Boolean

    /**
     * Every concrete helper lives here as a JvmStatic member; the JvmField fields are plain
     * mutable statics with no locking around them.
     */
    companion object {
        @JvmField
        var methodLookedUp: Boolean = false

        @JvmField
        var cachedMethod: Method? = null

        /**
         * Filled by autoMirroredArrowBack the first time it builds the icon, and null until then.
         */
        @JvmField
        var arrowBackIcon: ImageVector? = null

        /**
         * Clips drawing to the layer's bounds: graphicsLayer with clip set uses its default
         * rectangle shape.
         */
        @JvmStatic
        fun clipToBounds(modifier: Modifier): Modifier = modifier.graphicsLayer(clip = true)

        // Bounds are inclusive on all sides
        @JvmStatic
        fun rectContains(rect: ComposeRect, x: Float, y: Float): Boolean =
            x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y

        /**
         * Wraps the throwable in Result's internal failure box, reached by suppressing the
         * visibility checks. The Any return is the raw boxed value that a Result holds, not a
         * Result itself; throwOnFailure unwraps it again.
         */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun createFailure(exception: Throwable): Any = Result.Failure(exception)

        /**
         * True when the strings match exactly, or when current is one balanced parenthesised group
         * whose trimmed inner text equals other. Example: "( abc )" against "abc" gives true.
         * "(a)(b)" gives false because the depth returns to zero before the last character. "((a)"
         * gives false at the final balance check. A null other never matches, since both
         * comparisons then fail.
         */
        @JvmStatic
        fun defaultValueEquals(current: String, other: String?): Boolean {
            if (current == other) {
                return true
            }
            // Without this return an empty current would skip the loop with depth 0 and reach
            // substring(1, -1), which throws.
            if (current.isEmpty()) {
                return false
            }
            // The value must be wrapped in one pair of parentheses spanning the whole string
            var openParentheses = 0
            // Index 0 must be '(', so the depth never goes below zero: it starts at 1 and returns
            // false as soon as it falls back to 0 early.
            for (index in current.indices) {
                val char = current[index]
                if (index == 0 && char != '(') {
                    return false
                }
                if (char == '(') {
                    openParentheses++
                } else if (char == ')') {
                    // Depth reaching zero before the last character means the outer pair closes
                    // early, so the string is not a single wrapped group.
                    openParentheses--
                    if (openParentheses == 0 && index != current.length - 1) {
                        return false
                    }
                }
            }
            // Catches unclosed groups such as "((a)", where the depth ends at 1.
            if (openParentheses != 0) {
                return false
            }
            // Strips just one outer pair and trims the whitespace inside it. Example: "((a))"
            // against "(a)" gives true, because the inner parentheses are kept.
            return current.substring(1, current.length - 1).trim() == other
        }

        /**
         * On API 28 and above it returns false at once and leaves the event to the platform. Below
         * that, it keeps per-view state under a fixed tag and looks up, by key code, a reference
         * to a receiving view. It returns true whenever a receiver reference for the key is found,
         * and false for a repeated event or an uncaptured key.
         */
        @JvmStatic
        fun dispatchUnhandledKeyEventPre(view: View, event: KeyEvent): Boolean {
            if (Build.VERSION.SDK_INT >= 28) {
                return false
            }
            // The state object is created empty on first use and stored back on the view, so later
            // calls for the same view share it.
            var manager = view.getTag(2131362059) as UnhandledKeyEventState?
            if (manager == null) {
                manager = UnhandledKeyEventState()
                manager.a = null
                manager.b = null
                manager.c = null
                view.setTag(2131362059, manager)
            }
            val lastEvent = manager.c
            // Compared by identity: the same KeyEvent object seen a second time returns false
            // without touching the captured keys.
            if (lastEvent != null && lastEvent.get() === event) {
                return false
            }
            // Stored through a WeakReference so the view's tag does not keep the event alive.
            manager.c = WeakReference(event)
            // The key map is created lazily, so a view whose state has just been created starts
            // with an empty map.
            if (manager.b == null) {
                manager.b = SparseArray()
            }
            val capturedKeys = manager.b
            var receiver: Reference<*>? = null
            // On key up the entry is read and then removed, so a key's capture ends with its
            // release. Other actions only look the key up and leave the entry in place.
            if (event.action == KeyEvent.ACTION_UP) {
                val index = capturedKeys.indexOfKey(event.keyCode)
                if (index >= 0) {
                    receiver = capturedKeys.valueAt(index) as Reference<*>?
                    capturedKeys.removeAt(index)
                }
            }
            // Serves the non-up actions. For an up event whose key had no entry, the second lookup
            // finds nothing as well.
            if (receiver == null) {
                receiver = capturedKeys.get(event.keyCode) as Reference<*>?
            }
            if (receiver == null) {
                return false
            }
            // Reached only with a receiver reference; a cleared or detached view skips the
            // listener check below.
            val target = receiver.get() as View?
            if (target != null && target.isAttachedToWindow) {
                val listeners = target.getTag(2131362060) as ArrayList<*>?
                if (listeners != null) {
                    val last = listeners.size - 1
                    if (last >= 0) {
                        // No listener type exists: a non-null entry fails its cast, a null one its call
                        if (listeners[last] != null) {
                            throw ClassCastException()
                        }
                        throw NullPointerException()
                    }
                }
            }
            // Reports the event as handled whenever a receiver reference existed, even when its
            // view is gone, detached or has no listener list.
            return true
        }

        /**
         * Identity first, then equals only for a non-null first. So two nulls are equal, and a
         * null against a non-null value is not.
         */
        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean =
            first === second || first != null && first == second

        /**
         * Without ignoreCase only exact equality counts. With it, the upper-case forms are
         * compared, then the lower-case forms of those, so letters whose upper-case forms differ
         * but fold to the same lower case still match. Example: 'a' and 'A' both become 'A' and
         * match on the first test.
         */
        @JvmStatic
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val firstUpper = Character.toUpperCase(first)
            val secondUpper = Character.toUpperCase(second)
            return firstUpper == secondUpper ||
                Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
        }

        /**
         * Same rule as objectsEqual, narrowed to Serializable arguments.
         */
        @JvmStatic
        fun serializablesEqual(first: Serializable?, second: Serializable?): Boolean =
            first === second || first != null && first == second

        /**
         * Unwraps ContextWrapper layers through baseContext until an Activity appears. When the
         * chain reaches a context that is not a ContextWrapper, the loop ends and
         * IllegalStateException is thrown, so the result is never null.
         */
        @JvmStatic
        fun findActivity(context: Context): Activity {
            var current = context
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                current = current.baseContext
            }
            throw IllegalStateException("Permissions should be called in the context of an Activity")
        }

        /**
         * Reports that className has no registered subtype of the serializer's base class.
         * throwSubtypeNotRegistered returns Nothing, so this method never returns normally.
         */
        @JvmStatic
        fun decoderPolymorphicSerializer(serializer: PolymorphicSerializer<*>, decoder: CompositeDecoder, className: String?) {
            decoder.serializersModule
            val baseClass = serializer.baseClass
            throwSubtypeNotRegistered(className, baseClass)
            throw NullPointerException()
        }

        /**
         * The error name is the value's simple class name, or the KClass string for classes with
         * no simple name, such as anonymous ones. It then raises the same not-registered error, so
         * this method never returns normally either.
         */
        @JvmStatic
        fun encoderPolymorphicSerializer(serializer: PolymorphicSerializer<*>, encoder: Encoder, value: Any) {
            encoder.serializersModule
            val baseClass = serializer.baseClass
            baseClass.isInstance(value)
            val valueClass = value::class
            val name = valueClass.simpleName
            throwSubtypeNotRegistered(name ?: valueClass.toString(), baseClass)
            throw NullPointerException()
        }

        /** The back arrow of top bars (the auto-mirrored filled ArrowBack). */
        @JvmStatic
        fun getArrowBackIcon(): ImageVector = autoMirroredArrowBack()

        /**
         * Returns the cached icon when present. Otherwise it builds the 24 by 24 vector once and
         * stores it, so later calls share one instance. autoMirror makes the arrow flip in
         * right-to-left layouts.
         */
        @JvmStatic
        fun autoMirroredArrowBack(): ImageVector {
            val cached = arrowBackIcon
            if (cached != null) {
                return cached
            }
            val builder = ImageVector.Builder(
                name = "AutoMirrored.Filled.ArrowBack",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true
            )
            // The path traces the outline in viewport units. The shaft runs from x 20 to 7.83
            // between y 11 and 13, and the head's two edges meet at the tip (4, 12), reaching out
            // to (12, 4) and (12, 20).
            val path = PathBuilder().apply {
                moveTo(20f, 11f)
                horizontalLineTo(7.83f)
                lineToRelative(5.59f, -5.59f)
                lineTo(12f, 4f)
                lineToRelative(-8f, 8f)
                lineToRelative(8f, 8f)
                lineToRelative(1.41f, -1.41f)
                lineTo(7.83f, 13f)
                horizontalLineTo(20f)
                verticalLineToRelative(-2f)
                close()
            }
            // A single black fill with non-zero winding. The colour is only a base, which a
            // tinting Icon replaces.
            builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = SolidColor(Color.Black))
            val icon = builder.build()
            arrowBackIcon = icon
            return icon
        }

        /**
         * Wraps only serializers whose descriptor is not already nullable, so calling it twice
         * does not nest wrappers. An already nullable serializer is returned as it is, through an
         * unchecked cast.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> nullableSerializer(serializer: KSerializer<T>): KSerializer<T?> =
            if (!serializer.descriptor.isNullable) serializer.nullable else serializer as KSerializer<T?>

        /**
         * Gives null for an absent key instead of failing, through the nullable getOrElse variant
         * with a null default.
         */
        @JvmStatic
        fun <T> getOrNull(configuration: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? =
            configuration.getOrElseNullable(key) { null }

        /**
         * Uses the selection's min and max, so a selection dragged backwards still yields its text
         * in order. A collapsed cursor yields an empty string.
         */
        @JvmStatic
        fun getSelectedText(value: TextFieldValue): AnnotatedString =
            value.annotatedString.subSequence(value.selection.min, value.selection.max)

        /**
         * Granted never asks for a rationale, while Denied passes on its own flag; the when is
         * exhaustive over the sealed status.
         */
        @JvmStatic
        fun shouldShowRationale(status: PermissionStatus): Boolean = when (status) {
            PermissionStatus.Granted -> false
            is PermissionStatus.Denied -> status.shouldShowRationale
        }

        /**
         * Takes up to maxChars characters after the selection's end, clamped to the text length.
         * Example: text of length 10 with the selection ending at 8 and maxChars 5 gives only
         * characters 8 and 9.
         */
        @JvmStatic
        fun getTextAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString =
            value.annotatedString.subSequence(
                value.selection.max,
                Math.min(value.selection.max + maxChars, value.annotatedString.text.length)
            )

        /**
         * Takes up to maxChars characters before the selection's start, clamped at 0. Example: a
         * selection starting at 3 with maxChars 5 gives characters 0 to 2.
         */
        @JvmStatic
        fun getTextBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString =
            value.annotatedString.subSequence(Math.max(0, value.selection.min - maxChars), value.selection.min)

        /**
         * A null list throws with the given name. The empty singleton and an existing ImmutableList are
         * returned as they are. Any other list is copied, and only the copy is checked for null
         * elements.
         */
        @JvmStatic
        fun immutableCopyOf(name: String, list: com.squareup.wire.internal.MutableOnWriteList<*>?): List<*> {
            if (list == null) {
                throw NullPointerException("$name == null")
            }
            val items = list.mutableList
            // Compared by identity with the shared empty list, so only that exact singleton skips
            // the copy; any other empty list is still copied.
            if (items !== Collections.emptyList<Any>() && items !is com.squareup.wire.internal.ImmutableList<*>) {
                val copy = com.squareup.wire.internal.ImmutableList(items)
                if (copy.contains(null)) {
                    throw IllegalArgumentException("$name.contains(null)")
                }
                return copy
            }
            return items
        }

        /**
         * Accepts both Java whitespace and Unicode space characters, so no-break spaces, which
         * Character.isWhitespace alone rejects, also count.
         */
        @JvmStatic
        fun isWhitespace(char: Char): Boolean = Character.isWhitespace(char) || Character.isSpaceChar(char)

        /**
         * Reads a string-array resource id stored under key in the metadata bundle and returns
         * that array's entries. A missing key gives an empty array silently. A value that reads as
         * -1, or a resource id that cannot be found, also gives an empty array, with a warning or
         * error logged under TAG.
         */
        @JvmStatic
        fun getQuirkClassNames(context: Context, key: String, metadata: Bundle): Array<String> {
            if (!metadata.containsKey(key)) {
                return emptyArray()
            }
            // -1 is the fallback for a missing or non-int value, which is why it is treated as "no
            // resource id" below.
            val resourceId = metadata.getInt(key, -1)
            if (resourceId != -1) {
                try {
                    return context.resources.getStringArray(resourceId)
                } catch (e: Resources.NotFoundException) {
                    CameraLogger.e(TAG, "Quirk class names resource not found: $resourceId", e)
                }
            } else {
                CameraLogger.w(TAG, "Resource ID not found for key: $key")
            }
            return emptyArray()
        }

        /**
         * Moves WorkManager's database from the default database directory into the no-backup
         * files directory, but only when the old main file still exists. Each companion file keeps
         * its suffix on the way. Missing companions are skipped, an existing destination is
         * overwritten with a warning, and a failed rename is only logged, so the method never
         * throws for a file it cannot move.
         */
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val defaultDatabasePath = context.getDatabasePath(WORK_DATABASE_NAME)
            if (defaultDatabasePath.exists()) {
                WorkLogger.get().debug(WORK_DATABASE_TAG, "Migrating WorkDatabase to the no-backup directory")
                val databasePath = context.getDatabasePath(WORK_DATABASE_NAME)
                val noBackupPath = File(Api21Impl.getNoBackupFilesDir(context), WORK_DATABASE_NAME)
                val extraFiles = DATABASE_EXTRA_FILES
                // The capacity for three entries falls below 16, so the map gets 16 buckets.
                val capacity = mapCapacity(extraFiles.size)
                val paths = LinkedHashMap<File, File>(if (capacity < 16) 16 else capacity)
                for (suffix in extraFiles) {
                    paths[File(databasePath.path + suffix)] = File(noBackupPath.path + suffix)
                }
                // plus appends the main pair after the suffixed ones and keeps insertion order, so
                // the journal, shared-memory and write-ahead-log files are renamed before the
                // database itself.
                for ((source, destination) in paths + (databasePath to noBackupPath)) {
                    if (source.exists()) {
                        if (destination.exists()) {
                            WorkLogger.get().warning(WORK_DATABASE_TAG, "Over-writing contents of $destination")
                        }
                        // renameTo reports failure by returning false rather than throwing, so
                        // each file's outcome is logged and the loop carries on.
                        val message = if (source.renameTo(destination)) {
                            "Migrated ${source}to $destination"
                        } else {
                            "Renaming $source to $destination failed"
                        }
                        WorkLogger.get().debug(WORK_DATABASE_TAG, message)
                    }
                }
            }
        }

        // Reads the packed size along the given axis: low 32 bits for vertical, high 32 bits otherwise
        @JvmStatic
        fun mainAxisSize(item: LazyGridItemInfo, orientation: Orientation): Int =
            (if (orientation == Orientation.Vertical) item.size.packedValue and 0xffffffffL else item.size.packedValue shr 32).toInt()

        /**
         * The three fields are local state held with remember. Submission is allowed only when the
         * current and new passwords have at least 6 characters each and the confirmation is
         * non-empty and matches. The view model's error or success message is shown in a snackbar,
         * and a success message also calls onBack.
         */
        @Composable
        @JvmStatic
        fun ChangePasswordScreen(onBack: () -> Unit, viewModel: ChangePasswordViewModel = hiltViewModel()) {
            val uiState by viewModel.uiState.collectAsState()
            val snackbarHostState = remember { SnackbarHostState() }
            var currentPassword by remember { mutableStateOf("") }
            var newPassword by remember { mutableStateOf("") }
            var confirmPassword by remember { mutableStateOf("") }
            // An empty confirmation never counts as a mismatch, so no error shows before the user
            // types. Example: new "abcdef" with confirm "abc" gives mismatch true.
            val mismatch = confirmPassword.length > 0 && confirmPassword != newPassword
            // Example: current "abc123" with new and confirm both "secret" gives true, since each
            // has 6 characters; a 5-character new password gives false.
            val canSubmit = currentPassword.length >= 6 && newPassword.length >= 6 && !mismatch &&
                confirmPassword.length > 0
            // Restarts whenever error or message changes. showSnackbar suspends until the snackbar
            // is dismissed, so onBack and clearMessages wait for it. If both are set, the error
            // shows first and then the message. Clearing to null restarts the effect, and it then
            // does nothing.
            LaunchedEffect(uiState.error, uiState.message) {
                uiState.error?.let { snackbarHostState.showSnackbar(it) }
                uiState.message?.let {
                    snackbarHostState.showSnackbar(it)
                    onBack()
                }
                viewModel.clearMessages()
            }
            Scaffold(
                topBar = { ChangePasswordTopBar(onBack = onBack) },
                snackbarHost = { SnackbarHost(snackbarHostState) },
                content = { padding ->
                    ChangePasswordForm(
                        padding = padding,
                        uiState = uiState,
                        viewModel = viewModel,
                        currentPassword = currentPassword,
                        onCurrentPasswordChange = { currentPassword = it },
                        newPassword = newPassword,
                        onNewPasswordChange = { newPassword = it },
                        confirmPassword = confirmPassword,
                        onConfirmPasswordChange = { confirmPassword = it },
                        mismatch = mismatch,
                        canSubmit = canSubmit
                    )
                }
            )
        }

        /**
         * Rotates a 4x4 GL matrix by degrees around z about the centre of the unit square:
         * translate to (0.5, 0.5), rotate, translate back. Each call multiplies on the right, so
         * the rotation acts on coordinates before the matrix's existing transform. Example: 90
         * degrees maps (1, 0.5) to (0.5, 1).
         */
        @JvmStatic
        fun preRotate(matrix: FloatArray, degrees: Float) {
            GlMatrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
            GlMatrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
            GlMatrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
        }

        /**
         * A rounded pill that shows the coin count as formatted by formatCount, and the whole pill
         * is clickable. The padding before the clip adds space outside the tappable area, while
         * the padding after it sets the inner space around the content.
         */
        @Composable
        @JvmStatic
        fun CoinPill(coins: Long, onClick: () -> Unit) {
            Row(
                modifier = Modifier
                    .padding(end = 12.dp)
                    .clip(CircleShape)
                    .background(CoinGold.copy(alpha = 0.18f))
                    .clickable(onClick = onClick)
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("\ud83e\ude99", style = MaterialTheme.typography.labelMedium)
                Spacer(Modifier.width(5.dp))
                Text(
                    formatCount(coins),
                    color = CoinGold,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }

        /**
         * Mirrors y about 0.5, so y maps to 1 - y within the unit square and x is unchanged. As
         * with preRotate, it acts on coordinates before the existing transform. Example: y 0.2
         * becomes 0.8.
         */
        @JvmStatic
        fun preVerticalFlip(matrix: FloatArray) {
            GlMatrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
            GlMatrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
            GlMatrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
        }

        /**
         * Walks the context chain like findActivity but ends with null instead of throwing. While
         * it stays in composition, the system bars are hidden through the window's insets
         * controller. They are shown again when it leaves, or when view or activity changes and
         * the effect restarts. Without an Activity the controller is null and nothing happens.
         */
        @Composable
        @JvmStatic
        fun HideSystemBars() {
            val view = LocalView.current
            var context: Context = LocalContext.current
            var activity: Activity? = null
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }
            DisposableEffect(view, activity) {
                val controller = activity?.window?.let { WindowCompat.getInsetsController(it, view) }
                controller?.hide(WindowInsetsCompat.Type.systemBars())
                onDispose {
                    controller?.show(WindowInsetsCompat.Type.systemBars())
                }
            }
        }

        /**
         * Thin JvmStatic wrapper over the library's list serializer factory.
         */
        @JvmStatic
        fun <E> listSerializer(elementSerializer: KSerializer<E>): KSerializer<List<E>> =
            ListSerializer(elementSerializer)

        /**
         * Thin JvmStatic wrapper over the library's map serializer factory.
         */
        @JvmStatic
        fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> =
            MapSerializer(keySerializer, valueSerializer)

        /**
         * Classes that are unknown or not assignable to Quirk are logged and dropped. Duplicate
         * names collapse in the set, and an empty array gives an empty set.
         */
        @JvmStatic
        fun loadQuirks(classNames: Array<String>): HashSet<Class<*>> {
            val quirks = HashSet<Class<*>>()
            for (className in classNames) {
                var quirkClass: Class<*>?
                try {
                    quirkClass = Class.forName(className)
                    // A class that loads but is not a Quirk is dropped too, which is what lets
                    // loadQuirkSettings cast the result to Quirk class sets. Class.forName also
                    // initialises the class, so its static initialisers run even when it is then
                    // rejected.
                    if (!Quirk::class.java.isAssignableFrom(quirkClass)) {
                        CameraLogger.w(TAG, "$className does not implement the Quirk interface.")
                        quirkClass = null
                    }
                } catch (e: ClassNotFoundException) {
                    CameraLogger.e(TAG, "Class not found: $className", e)
                    quirkClass = null
                }
                if (quirkClass != null) {
                    quirks.add(quirkClass)
                }
            }
            return quirks
        }

        /**
         * A column with an icon circle, a title and a subtitle. The caller's modifier comes first,
         * so a weight given by the parent Row applies before the horizontal padding.
         */
        @Composable
        @JvmStatic
        fun PerkItem(icon: String, title: String, subtitle: String, modifier: Modifier = Modifier) {
            Column(
                modifier = modifier.padding(horizontal = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(34.dp)
                        .clip(CircleShape)
                        .background(BrandPrimary.copy(alpha = 0.1f)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(icon, fontSize = 16.sp)
                }
                Spacer(Modifier.height(6.dp))
                Text(
                    title,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                    style = MaterialTheme.typography.labelSmall
                )
                Text(
                    subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 8.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 10.sp,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }

        /**
         * Saturates at the Int range instead of wrapping. Values above Int.MAX_VALUE, infinity
         * included, give MAX_VALUE, and values below Int.MIN_VALUE give MIN_VALUE; NaN throws.
         * Example: 3.0e9 gives 2147483647, 2.5 rounds half up to 3, and -2.5 rounds to -2.
         */
        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return if (value > 2.147483647E09) {
                Int.MAX_VALUE
            } else if (value < -2.147483648E09) {
                Int.MIN_VALUE
            } else {
                Math.round(value).toInt()
            }
        }

        /**
         * Four perks of equal width, each getting weight 1 in the row. The first subtitle names
         * the discount only when it is positive, so 0 shows the generic line. Example: 15 gives
         * "Save 15% on gifts".
         */
        @Composable
        @JvmStatic
        fun VipPerks(discountPercent: Int) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 6.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                PerkItem(
                    "\ud83c\udf81",
                    "Gift Discount",
                    if (discountPercent > 0) "Save $discountPercent% on gifts" else "Save more on gifts",
                    Modifier.weight(1f)
                )
                PerkItem("\ud83d\udee1\ufe0f", "Exclusive Badge", "Stand out in rooms", Modifier.weight(1f))
                PerkItem("\ud83d\udcac", "Priority Support", "Get help faster", Modifier.weight(1f))
                PerkItem("\ud83d\udc8e", "Special Offers", "Access VIP-only deals", Modifier.weight(1f))
            }
        }

        /**
         * Math.round on a Float already clamps to the Int range. Only NaN needs the explicit
         * check, because Math.round would otherwise turn it into 0 silently.
         */
        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Refreshes the permission status each time the lifecycle reaches lifecycleEvent,
         * ON_RESUME by default, so a change made in system settings is seen on return. The
         * observer is remembered per permission state and registered inside a DisposableEffect, so
         * it is removed when the composable leaves or the lifecycle changes. An observer added to
         * an already resumed lifecycle is brought up to date with catch-up events, which include
         * ON_RESUME.
         */
        @Composable
        @JvmStatic
        fun PermissionLifecycleCheckerEffect(
            permissionState: MutablePermissionState,
            lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
        ) {
            val permissionCheckerObserver = remember(permissionState) {
                LifecycleEventObserver { _, event ->
                    if (event == lifecycleEvent) {
                        permissionState.refreshPermissionStatus()
                    }
                }
            }
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            DisposableEffect(lifecycle, permissionCheckerObserver) {
                lifecycle.addObserver(permissionCheckerObserver)
                onDispose { lifecycle.removeObserver(permissionCheckerObserver) }
            }
        }

        /**
         * Math.round on a Double clamps to the Long range, so only NaN is rejected; it would
         * otherwise become 0.
         */
        @JvmStatic
        fun roundToLong(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Same pattern as the single-state version, except that one observer refreshes every state
         * in list order. remember is keyed on the list by equality, so an equal new list keeps the
         * existing observer.
         */
        @Composable
        @JvmStatic
        fun PermissionsLifecycleCheckerEffect(
            permissions: List<MutablePermissionState>,
            lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
        ) {
            val permissionsCheckerObserver = remember(permissions) {
                LifecycleEventObserver { _, event ->
                    if (event == lifecycleEvent) {
                        for (permission in permissions) {
                            permission.refreshPermissionStatus()
                        }
                    }
                }
            }
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            DisposableEffect(lifecycle, permissionsCheckerObserver) {
                lifecycle.addObserver(permissionsCheckerObserver)
                onDispose { lifecycle.removeObserver(permissionsCheckerObserver) }
            }
        }

        @JvmStatic
        fun setResultOrApiException(status: Status, result: Any?, source: TaskCompletionSource<Any?>) {
            // When status.isSuccess holds, the result is delivered; otherwise the task fails with the
            // exception built from the status.
            if (status.isSuccess) {
                source.setResult(result)
                return
            }
            // setResult and setException each complete the task, so a second call for the same
            // source throws.
            source.setException(ApiExceptionUtil.fromStatus(status))
        }

        /**
         * While loading, the click is disabled and only a small white spinner shows, so repeated
         * taps cannot start another purchase from this button.
         */
        @Composable
        @JvmStatic
        fun VipPurchaseButton(text: String, loading: Boolean, onClick: () -> Unit) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(28.dp))
                    .background(Brush.horizontalGradient(listOf(BrandSecondary, BrandPrimary)))
                    .clickable(enabled = !loading, onClick = onClick)
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(18.dp),
                        color = Color.White,
                        strokeWidth = 2.dp
                    )
                } else {
                    Text("\ud83d\udc51", fontSize = 16.sp)
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }

        /**
         * Rethrows the exception held by an internal Result failure box. Any other value,
         * including null, passes through without effect.
         */
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is Result.Failure) {
                throw value.exception
            }
        }

        /**
         * Builds a rect from a top-left offset and a size: right is x plus width, bottom is y plus
         * height. Example: offset (10, 20) with size 30 by 40 gives (10, 20, 40, 60).
         */
        @JvmStatic
        fun rectOf(offset: Offset, size: Size): ComposeRect =
            ComposeRect(offset.x, offset.y, offset.x + size.width, offset.y + size.height)

        /**
         * A square image area above a details column. The image comes from icon, else from asset;
         * with neither, a gradient tile shows a symbol chosen by item type. The action area is
         * picked in this order: a spinner while loading, a note for owned items that cannot be
         * equipped, an Equip button for owned equippable items, and otherwise a Buy button.
         */
        @Composable
        @JvmStatic
        fun StoreItemCard(
            item: StoreItemDto,
            owned: Boolean,
            loading: Boolean,
            canAfford: Boolean,
            onBuy: () -> Unit,
            onEquip: () -> Unit
        ) {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(18.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            ) {
                // aspectRatio 1 keeps the image area square at any card width.
                Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
                    val image = item.icon ?: item.asset
                    if (image != null) {
                        AsyncImage(
                            model = image,
                            contentDescription = item.name,
                            modifier = Modifier.fillMaxSize().padding(12.dp),
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(
                                    Brush.linearGradient(
                                        listOf(BrandPrimary.copy(alpha = 0.18f), BrandAccent.copy(alpha = 0.18f))
                                    )
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Any type not listed falls to the last branch, so an unknown type
                            // still shows a symbol.
                            val emoji = when (item.type) {
                                "sticker" -> "\ud83d\ude0d"
                                "avatar_frame" -> "\ud83d\uddbc\ufe0f"
                                "entrance_effect" -> "\u2728"
                                "chat_bubble" -> "\ud83d\udcac"
                                "party_theme" -> "\ud83c\udfa8"
                                else -> "\ud83d\udecd\ufe0f"
                            }
                            Text(emoji, style = MaterialTheme.typography.displaySmall)
                        }
                    }
                    // Drawn after the image in the same Box, so the Equipped tag sits on top at
                    // the top-start corner.
                    if (item.equippedNow) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(8.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(SuccessGreen.copy(alpha = 0.9f))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(Icons.Filled.Check, null, Modifier.size(12.dp), tint = Color.White)
                            Spacer(Modifier.width(3.dp))
                            Text(
                                "Equipped",
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
                Column(modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp)) {
                    Text(
                        item.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        StoreItemTypes.label(item.type),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(Modifier.height(8.dp))
                    if (loading) {
                        Box(
                            modifier = Modifier.fillMaxWidth().height(34.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
                        }
                    } else if (owned && !item.equippable) {
                        Text(
                            "Owned \u00b7 pick it when sending a sticker",
                            Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelSmall
                        )
                    } else if (owned) {
                        OutlinedButton(
                            onClick = onEquip,
                            modifier = Modifier.fillMaxWidth().height(34.dp),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            EquipButtonLabel(item)
                        }
                    } else {
                        // Only the colour depends on canAfford; the button stays enabled, and
                        // BuyButtonLabel receives the same flag.
                        val containerColor = if (canAfford) BrandSecondary else MaterialTheme.colorScheme.surface
                        Button(
                            onClick = onBuy,
                            modifier = Modifier.fillMaxWidth().height(34.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = containerColor),
                            contentPadding = PaddingValues(0.dp)
                        ) {
                            BuyButtonLabel(item, canAfford)
                        }
                    }
                }
            }
        }

        /**
         * Shows each message once in a snackbar and clears it after the snackbar is dismissed. The
         * effect restarts only when message changes, so the same text set again after clearing
         * still shows, because the value passes through null in between.
         */
        @Composable
        @JvmStatic
        fun StoreScreen(onBack: () -> Unit, onTopUp: () -> Unit, viewModel: StoreViewModel = hiltViewModel()) {
            val uiState by viewModel.uiState.collectAsState()
            val snackbarHostState = remember { SnackbarHostState() }
            LaunchedEffect(uiState.message) {
                uiState.message?.let {
                    snackbarHostState.showSnackbar(it)
                    viewModel.clearMessage()
                }
            }
            Scaffold(
                topBar = { StoreTopBar(onBack = onBack, onTopUp = onTopUp, uiState = uiState) },
                snackbarHost = { SnackbarHost(snackbarHostState) },
                content = { padding -> StoreContent(padding = padding, uiState = uiState, viewModel = viewModel) }
            )
        }

        /**
         * A top row below the status bar: a round back button, a title block that takes the
         * remaining width, and the coin pill, which calls onTopUp.
         */
        @Composable
        @JvmStatic
        fun VipHeader(coins: Long, onBack: () -> Unit, onTopUp: () -> Unit) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(BrandPrimary.copy(alpha = 0.12f))
                        .clickable(onClick = onBack),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", Modifier.size(15.dp), tint = BrandPrimary)
                }
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("VIP", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                        Spacer(Modifier.width(6.dp))
                        Text("\ud83d\udee1\ufe0f", fontSize = 15.sp)
                    }
                    Text(
                        "Enjoy exclusive perks and more rewards \ud83d\udc97",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                CoinPill(coins = coins, onClick = onTopUp)
            }
        }

        /**
         * The badge falls back to the level-1 badge URL when the entry has no plan, and to the URL
         * for the plan's level when the plan has no badge. The dates show purchase and expiry
         * joined by an arrow, and the price is shown as a plain number.
         */
        @Composable
        @JvmStatic
        fun VipHistoryItem(entry: VipHistoryDto) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val badge = entry.plan?.badge ?: vipBadgeUrl(entry.plan?.level ?: 1)
                AsyncImage(model = badge, contentDescription = null, modifier = Modifier.size(28.dp))
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(entry.plan?.name ?: "VIP", style = MaterialTheme.typography.bodyMedium)
                    Text(
                        formatDate(entry.purchasedAt) + " \u2192 " + formatDate(entry.expiresAt),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                Text(
                    entry.coinPrice.toString(),
                    color = BrandPrimary,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }

        @Composable
        @JvmStatic
        fun VipPlanCard(plan: VipPlanDto, selected: Boolean, onClick: () -> Unit) {
            // Plan colour given as "#RRGGBB" or "#AARRGGBB"
            val color = plan.color
            // Example: "#FF8800" parses to 0xFF8800; it has six digits, so full alpha is ORed in.
            // "#80FF8800" keeps alpha 0x80. Any other length, or text that is not hex, falls back
            // to BrandPrimary, as does a null colour.
            val accent = if (color != null) {
                val hex = color.removePrefix("#")
                val value = hex.toLongOrNull(16)
                if (value != null) {
                    when (hex.length) {
                        6 -> Color(0xFF000000L or value)
                        8 -> Color(value)
                        else -> BrandPrimary
                    }
                } else {
                    BrandPrimary
                }
            } else {
                BrandPrimary
            }
            Box(modifier = Modifier) {
                // A selected card gets an accent-tinted background and a 2 dp accent border; an
                // unselected one gets the surface colour and a 1 dp outline.
                val background = if (selected) accent.copy(alpha = 0.14f) else MaterialTheme.colorScheme.surface
                val borderColor = if (selected) accent else MaterialTheme.colorScheme.outline
                Column(
                    modifier = Modifier
                        .size(width = 160.dp, height = 208.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(background)
                        .border(if (selected) 2.dp else 1.dp, borderColor, RoundedCornerShape(20.dp))
                        .clickable(onClick = onClick)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val badge = plan.badge ?: vipBadgeUrl(plan.level)
                    AsyncImage(model = badge, contentDescription = plan.name, modifier = Modifier.size(38.dp))
                    Spacer(Modifier.height(10.dp))
                    Text(plan.name, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(2.dp))
                    Text(
                        "${plan.durationDays} days",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(Modifier.height(8.dp))
                    Text("${plan.coinPrice} coins", color = accent, style = MaterialTheme.typography.titleSmall)
                    if (plan.discountPercent > 0) {
                        Text(
                            "${plan.discountPercent}% off gifts",
                            color = CoinGold,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                // Drawn after the card in the same Box, so the POPULAR tag overlays the top-end
                // corner.
                if (plan.isFeatured) {
                    Text(
                        "POPULAR",
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(6.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(CoinGold)
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                        color = Color.Black,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        /**
         * Derives the selected plan from selectedPlanId and checks it against the current coins.
         * The bottom bar's purchase action sets purchasing, clears error and then launches
         * purchase in the view model's scope. The content area gets the same selected plan and the
         * back and top-up callbacks.
         */
        @Composable
        @JvmStatic
        fun VipScreen(onBack: () -> Unit, onTopUp: () -> Unit, viewModel: VipViewModel = hiltViewModel()) {
            val uiState by viewModel.uiState.collectAsState()
            val snackbarHostState = remember { SnackbarHostState() }
            // Example: plans with ids 1 and 2 and selectedPlanId 2 give the second plan. A null
            // id, or an id not in the list, gives null, and canAfford is then false.
            val selectedPlan = uiState.plans.firstOrNull { plan ->
                val selectedId = uiState.selectedPlanId
                selectedId != null && plan.id == selectedId
            }
            // A price equal to the balance counts as affordable: 500 coins buy a 500-coin plan.
            val canAfford = selectedPlan != null && selectedPlan.coinPrice <= uiState.coins
            // When error and message are both set, only the error is shown; clearMessages is
            // called once the snackbar is dismissed.
            LaunchedEffect(uiState.error, uiState.message) {
                (uiState.error ?: uiState.message)?.let {
                    snackbarHostState.showSnackbar(it)
                    viewModel.clearMessages()
                }
            }
            // The bar's top-up request opens the coin packages once.
            LaunchedEffect(uiState.topUp) {
                if (uiState.topUp) {
                    // Reset before onTopUp runs, so returning to this screen does not open the
                    // packages again. The key changing to false restarts the effect, which then
                    // does nothing.
                    viewModel.mutableState.update { it.copy(topUp = false) }
                    onTopUp()
                }
            }
            Scaffold(
                bottomBar = {
                    VipPurchaseContent(
                        uiState = viewModel.uiState.collectAsState(),
                        selectedPlan = selectedPlan,
                        purchasable = canAfford,
                        vipViewModel = viewModel,
                        onClick = {
                            viewModel.mutableState.update { it.copy(purchasing = true, error = null) }
                            // Called only when canAfford, so a plan is selected.
                            viewModel.viewModelScope.launch { viewModel.purchase(selectedPlan!!.id) }
                        }
                    )
                },
                snackbarHost = { SnackbarHost(snackbarHostState) },
                content = { padding ->
                    VipContent(
                        padding = padding,
                        uiState = uiState,
                        onBack = onBack,
                        onTopUp = onTopUp,
                        viewModel = viewModel,
                        selectedPlan = selectedPlan
                    )
                }
            )
        }

        /**
         * A null status, or isVip false, renders the invitation state. Otherwise the card shows
         * the plan name, an Active chip, the expiry line, an optional gift discount and a
         * cancel-renewal link. Every !! sits behind isVip, which is true only for a non-null
         * status.
         */
        @Composable
        @JvmStatic
        fun VipStatusCard(status: VipStatusDto?, cancelling: Boolean, onCancelRenewal: () -> Unit) {
            val isVip = status != null && status.isVip
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .clip(RoundedCornerShape(22.dp))
                    .background(Brush.horizontalGradient(listOf(Color(0xFFE9247F), Color(0xFF8B2FC9))))
                    .padding(18.dp)
            ) {
                // Drawn first, so the large symbol sits behind the column at the centre-end
                // position.
                Text("\ud83d\udee1\ufe0f", Modifier.align(Alignment.CenterEnd), fontSize = 66.sp)
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            modifier = Modifier
                                .size(34.dp)
                                .clip(CircleShape)
                                .background(Color.White.copy(alpha = 0.2f)),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(Icons.Filled.WorkspacePremium, null, Modifier.size(19.dp), tint = CoinGold)
                        }
                        Spacer(Modifier.width(10.dp))
                        // Falls back to "VIP active" when plan?.name is null.
                        val title = if (isVip) status!!.plan?.name ?: "VIP active" else "Not a VIP yet"
                        Text(
                            title,
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        if (isVip) {
                            Spacer(Modifier.width(8.dp))
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(9.dp))
                                    .background(Color.White.copy(alpha = 0.22f))
                                    .padding(horizontal = 8.dp, vertical = 2.dp)
                            ) {
                                Text("Active", color = Color.White, style = MaterialTheme.typography.labelSmall)
                            }
                        }
                    }
                    Spacer(Modifier.height(6.dp))
                    val subtitle = if (isVip) {
                        val daysLeft = status!!.daysLeft
                        // Example: daysLeft 12 appends a suffix ending in "12 days left"; a null
                        // daysLeft leaves only the expiry date.
                        val remaining = if (daysLeft != null) " \u00b7 $daysLeft days left" else ""
                        "Expires " + formatDate(status.expiresAt) + remaining
                    } else {
                        "Unlock badges, frames and more"
                    }
                    Text(subtitle, color = CoinGold, style = MaterialTheme.typography.labelMedium)
                    if (isVip) {
                        // The discount row appears only for a positive percentage, so 0 hides it.
                        if (status!!.discountPercent > 0) {
                            Spacer(Modifier.height(10.dp))
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(12.dp))
                                    .background(Color.White.copy(alpha = 0.18f))
                                    .padding(horizontal = 10.dp, vertical = 6.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text("\ud83c\udf81", fontSize = 13.sp)
                                Spacer(Modifier.width(6.dp))
                                Text(
                                    "${status.discountPercent}% off every gift you send",
                                    color = Color.White,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                        Spacer(Modifier.height(10.dp))
                        // Disabled while cancelling, so the request is not sent twice, and the
                        // label switches to the cancelling text.
                        Row(
                            modifier = Modifier.clickable(enabled = !cancelling, onClick = onCancelRenewal),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                if (cancelling) "Cancelling\u2026" else "Cancel renewal",
                                color = Color.White.copy(alpha = 0.9f),
                                style = MaterialTheme.typography.labelMedium
                            )
                            Spacer(Modifier.width(4.dp))
                            Text("\u203a", color = Color.White.copy(alpha = 0.9f), fontSize = 15.sp)
                        }
                    }
                }
            }
        }

        /**
         * Formats a half-open range, with from included and until excluded. Example: 5 and 5 give
         * "Random range is empty: [5, 5).".
         */
        @JvmStatic
        fun randomRangeEmptyMessage(from: Number, until: Number): String =
            "Random range is empty: [$from, $until)."

        /**
         * Reads CameraX quirk settings from the metadata bundle. The default-enabled flag is true
         * when absent, and the force-enabled and force-disabled arrays are read as class names and
         * resolved to classes. Each step is logged at debug level before the classes are loaded.
         */
        @JvmStatic
        fun loadQuirkSettings(context: Context, metadata: Bundle): QuirkSettings {
            val defaultQuirkEnabled = metadata.getBoolean(QUIRKS_METADATA_DEFAULT_QUIRK_ENABLED, true)
            val forceEnabled = getQuirkClassNames(context, QUIRKS_METADATA_QUIRK_FORCE_ENABLED, metadata)
            val forceDisabled = getQuirkClassNames(context, QUIRKS_METADATA_QUIRK_FORCE_DISABLED, metadata)
            CameraLogger.d(TAG, "Loaded quirk settings from metadata:")
            CameraLogger.d(TAG, "  KEY_DEFAULT_QUIRK_ENABLED = $defaultQuirkEnabled")
            CameraLogger.d(TAG, "  KEY_QUIRK_FORCE_ENABLED = " + forceEnabled.contentToString())
            CameraLogger.d(TAG, "  KEY_QUIRK_FORCE_DISABLED = " + forceDisabled.contentToString())
            // loadQuirks has already dropped unknown classes and classes that are not Quirks,
            // which is why the unchecked casts below hold. Each set is copied before it goes to
            // the builder.
            val forceEnabledQuirks = HashSet(loadQuirks(forceEnabled))
            val forceDisabledQuirks = HashSet(loadQuirks(forceDisabled))
            @Suppress("UNCHECKED_CAST")
            return QuirkSettings.Builder()
                .setEnabledWhenDeviceHasQuirk(defaultQuirkEnabled)
                .forceEnableQuirks(forceEnabledQuirks as Set<Class<out Quirk>>)
                .forceDisableQuirks(forceDisabledQuirks as Set<Class<out Quirk>>)
                .build()
        }

        /**
         * Computes one crop rect per use case so that every output shows the same viewport region.
         * Each resolution is fitted, centred, into the sensor rect, and the intersection of those
         * fitted rects is the area they all share. The aspect ratio is fitted into that area by
         * scaleType and flipped to match rotation and mirroring. The result is then mapped back
         * into each use case's pixels and rounded. With scaleType 3 the shared intersection is
         * used as it is.
         */
        @JvmStatic
        fun calculateViewPortRects(
            sensorRect: Rect,
            isFrontCamera: Boolean,
            aspectRatio: Rational?,
            outputRotationDegrees: Int,
            scaleType: Int,
            layoutDirection: Int,
            useCaseSizes: HashMap<UseCase, StreamSpec>
        ): HashMap<UseCase, Rect> {
            // Preconditions.checkArgument throws IllegalArgumentException for a zero-width or
            // zero-height sensor rect, before any fit matrix is built from it.
            Preconditions.checkArgument(
                sensorRect.width() > 0 && sensorRect.height() > 0,
                "Cannot compute viewport crop rects zero sized sensor rect."
            )
            val sensorRectF = RectF(sensorRect)
            val useCaseToSensorTransformations = HashMap<UseCase, Matrix>()
            var sensorIntersectionRect = RectF(sensorRect)
            // Example: a 4000 by 3000 sensor and a 1920 by 1080 use case. The fit scales by 2.0833
            // to 4000 by 2250, centred at top 375, so the intersection shrinks to (0, 375, 4000,
            // 2625).
            for ((useCase, useCaseSize) in useCaseSizes) {
                val useCaseToSensorTransformation = Matrix()
                val srcRect = RectF(0.0f, 0.0f, useCaseSize.resolution.width.toFloat(), useCaseSize.resolution.height.toFloat())
                useCaseToSensorTransformation.setRectToRect(srcRect, sensorRectF, Matrix.ScaleToFit.CENTER)
                useCaseToSensorTransformations[useCase] = useCaseToSensorTransformation
                val useCaseSensorRect = RectF()
                useCaseToSensorTransformation.mapRect(useCaseSensorRect, srcRect)
                sensorIntersectionRect.intersect(useCaseSensorRect)
            }
            // At 90 and 270 degrees the ratio is inverted; example: 16/9 becomes 9/16. aspectRatio
            // must be non-null, except when the rotation is 90 or 270 and scaleType is 3, because
            // the non-null assertions here and below throw otherwise.
            val rotatedAspectRatio: Rational? = if (outputRotationDegrees != 90 && outputRotationDegrees != 270) {
                Rational(aspectRatio!!.numerator, aspectRatio.denominator)
            } else if (aspectRatio == null) {
                aspectRatio
            } else {
                Rational(aspectRatio.denominator, aspectRatio.numerator)
            }
            if (scaleType != 3) {
                val matrix = Matrix()
                val viewPortRect = RectF(
                    0.0f,
                    0.0f,
                    rotatedAspectRatio!!.numerator.toFloat(),
                    rotatedAspectRatio.denominator.toFloat()
                )
                // Only 0, 1 and 2 map to a fit; any other value except 3 throws
                // IllegalStateException.
                val fit = when (scaleType) {
                    0 -> Matrix.ScaleToFit.START
                    1 -> Matrix.ScaleToFit.CENTER
                    2 -> Matrix.ScaleToFit.END
                    else -> throw IllegalStateException("Unexpected scale type: $scaleType")
                }
                // Example: a 1:1 ratio fitted CENTER into (0, 375, 4000, 2625) gives (875, 375,
                // 3125, 2625).
                matrix.setRectToRect(viewPortRect, sensorIntersectionRect, fit)
                val viewPortRectInSensor = RectF()
                matrix.mapRect(viewPortRectInSensor, viewPortRect)
                // Mirroring holds when exactly one of layoutDirection == 1 and isFrontCamera is
                // true, so the two cancel each other out.
                val isMirrored = (layoutDirection == 1) xor isFrontCamera
                // With START or END the fitted rect sits at one edge, and these branches move it
                // to the edge that lands on the chosen side of the rotated, possibly mirrored
                // output. A CENTER rect is unchanged by every flip, because it is already centred
                // in the intersection.
                if ((outputRotationDegrees == 0 && !isMirrored) || (outputRotationDegrees == 90 && isMirrored)) {
                    sensorIntersectionRect = viewPortRectInSensor
                } else if ((outputRotationDegrees == 0 && isMirrored) ||
                    (outputRotationDegrees == 270 && !isMirrored)
                ) {
                    // Flip horizontally around the intersection's centre
                    val doubleCenterX = sensorIntersectionRect.centerX() + sensorIntersectionRect.centerX()
                    // Example: with the intersection centre x at 2000, a viewport from 0 to 2250
                    // becomes 1750 to 4000.
                    sensorIntersectionRect = RectF(
                        doubleCenterX - viewPortRectInSensor.right,
                        viewPortRectInSensor.top,
                        doubleCenterX - viewPortRectInSensor.left,
                        viewPortRectInSensor.bottom
                    )
                } else if ((outputRotationDegrees == 90 && !isMirrored) ||
                    (outputRotationDegrees == 180 && isMirrored)
                ) {
                    // Flip vertically around the intersection's centre
                    val doubleCenterY = sensorIntersectionRect.centerY() + sensorIntersectionRect.centerY()
                    // Example: with the intersection centre y at 1500, a viewport from 375 to 1500
                    // becomes 1500 to 2625.
                    sensorIntersectionRect = RectF(
                        viewPortRectInSensor.left,
                        doubleCenterY - viewPortRectInSensor.bottom,
                        viewPortRectInSensor.right,
                        doubleCenterY - viewPortRectInSensor.top
                    )
                } else {
                    // The remaining valid pairs are 180 unmirrored and 270 mirrored; any other
                    // rotation, such as 45, throws IllegalArgumentException.
                    if (!(outputRotationDegrees == 180 && !isMirrored) &&
                        !(outputRotationDegrees == 270 && isMirrored)
                    ) {
                        throw IllegalArgumentException(
                            "Invalid argument: mirrored $isMirrored rotation $outputRotationDegrees"
                        )
                    }
                    // Flip both vertically and horizontally
                    val doubleCenterY = sensorIntersectionRect.centerY() + sensorIntersectionRect.centerY()
                    val flippedVertically = RectF(
                        viewPortRectInSensor.left,
                        doubleCenterY - viewPortRectInSensor.bottom,
                        viewPortRectInSensor.right,
                        doubleCenterY - viewPortRectInSensor.top
                    )
                    val doubleCenterX = sensorIntersectionRect.centerX() + sensorIntersectionRect.centerX()
                    sensorIntersectionRect = RectF(
                        doubleCenterX - flippedVertically.right,
                        flippedVertically.top,
                        doubleCenterX - flippedVertically.left,
                        flippedVertically.bottom
                    )
                }
            }
            // One scratch RectF and one inverse matrix are reused across the loop. Each entry gets
            // a fresh Rect from round, so no map value shares the scratch objects.
            val useCaseOutputRects = HashMap<UseCase, Rect>()
            val useCaseOutputRect = RectF()
            val sensorToUseCaseTransformation = Matrix()
            for ((useCase, useCaseToSensorTransformation) in useCaseToSensorTransformations) {
                // Inverting the fit matrix brings the shared sensor-space rect into each use
                // case's pixel space. Example: with the 2.0833 scale and the 375 offset, (875,
                // 375, 3125, 2625) maps to (420, 0, 1500, 1080).
                useCaseToSensorTransformation.invert(sensorToUseCaseTransformation)
                sensorToUseCaseTransformation.mapRect(useCaseOutputRect, sensorIntersectionRect)
                val outputCropRect = Rect()
                // Rounds each edge to the nearest integer.
                useCaseOutputRect.round(outputCropRect)
                useCaseOutputRects[useCase] = outputCropRect
            }
            return useCaseOutputRects
        }

        /**
         * Accepts 2 through 36 inclusive, which is ten digits plus 26 letters; 1 and 37 both throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        /**
         * Like clipToBounds, except that the layer clips to the given shape's outline instead of
         * the rectangle.
         */
        @JvmStatic
        fun clipToShape(modifier: Modifier, shape: Shape): Modifier =
            modifier.graphicsLayer(shape = shape, clip = true)
    }
}

/**
 * Log tag shared by the quirk-loading helpers.
 */
private const val TAG: String = "QuirkSettingsLoader"

/**
 * WorkManager's database file name, resolved in both the old database directory and the no-backup
 * directory.
 */
private const val WORK_DATABASE_NAME: String = "androidx.work.workdb"

// WorkDatabasePathHelper keeps these two private, so they are restated here with the library's values.
private val WORK_DATABASE_TAG: String = WorkLogger.tagWithPrefix("WrkDbPathHelper")

/**
 * Suffixes of the files SQLite keeps beside a database; migrateWorkDatabase moves each one along
 * with the main file.
 */
private val DATABASE_EXTRA_FILES: Array<String> = arrayOf("-journal", "-shm", "-wal")

/**
 * Metadata key for the default-enabled flag, read with true as the default.
 */
private const val QUIRKS_METADATA_DEFAULT_QUIRK_ENABLED: String =
    "androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED"

/**
 * Metadata key whose int value names a string-array resource of class names to force on.
 */
private const val QUIRKS_METADATA_QUIRK_FORCE_ENABLED: String =
    "androidx.camera.core.quirks.FORCE_ENABLED"

/**
 * Metadata key whose int value names a string-array resource of class names to force off.
 */
private const val QUIRKS_METADATA_QUIRK_FORCE_DISABLED: String =
    "androidx.camera.core.quirks.FORCE_DISABLED"

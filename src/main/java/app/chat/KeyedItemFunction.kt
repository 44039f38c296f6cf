/*
 * Bundles many unrelated one-argument functions into one class picked by index. Most branches cast
 * the argument and return an id or prefixed string key for a lazy list item, some add placeholder
 * rows to a LazyListScope, one registers the elements of a JSON element descriptor, and one
 * renders a map entry as text. The cast in each branch must match what the caller passes for that
 * index, or it throws ClassCastException. The file-level suppression allows references to
 * kotlinx.serialization internals such as printQuoted and JsonLiteralSerializer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import app.hosts.HostPlaceholderItem
import app.live.room.RoomChatLine
import app.notifications.NotificationPlaceholderItem
import app.users.UserPlaceholderItem
import app.vip.VipPlaceholderItem
import com.evmeto.live.data.remote.dto.CylaRaDto
import com.evmeto.live.data.remote.dto.ConversationDto
import com.evmeto.live.data.remote.dto.DepositDto
import com.evmeto.live.data.remote.dto.LiveRoomDto
import com.evmeto.live.data.remote.dto.NotificationDto
import com.evmeto.live.data.remote.dto.PkEventDto
import com.evmeto.live.data.remote.dto.SimpleUserDto
import com.evmeto.live.data.remote.dto.StoreCategoryDto
import com.evmeto.live.data.remote.dto.StoreItemDto
import com.evmeto.live.data.remote.dto.SupportMessageDto
import com.evmeto.live.data.remote.dto.SupportTicketDto
import com.evmeto.live.data.remote.dto.TransactionDto
import com.evmeto.live.data.remote.dto.VipHistoryDto
import com.evmeto.live.data.remote.dto.VipPlanDto
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import kotlinx.serialization.json.internal.printQuoted

class KeyedItemFunction(
    private val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            // The string key uses a prefix, so id 42 gives face-42.
            0 -> (p1 as ConversationDto).let { "face-${it.id}" }
            // Adds eight placeholder items and returns Unit, not a key; cases 8, 10 and 18 work
            // the same way with other counts.
            1 -> (p1 as LazyListScope).items(8) { NotificationPlaceholderItem() }
            2 -> (p1 as NotificationDto).id
            3 -> (p1 as CylaRaDto).id
            // Each element gets a deferred descriptor, so a serializer's descriptor is read only
            // when first needed.
            4 -> (p1 as ClassSerialDescriptorBuilder).run {
                element("JsonPrimitive", defer { JsonPrimitiveSerializer.descriptor })
                element("JsonNull", defer { JsonNullSerializer.descriptor })
                element("JsonLiteral", defer { JsonLiteralSerializer.descriptor })
                element("JsonObject", defer { JsonObjectSerializer.descriptor })
                element("JsonArray", defer { JsonArraySerializer.descriptor })
            }
            // An entry with key a and value 1 yields "a":1; the key is quoted and escaped by
            // printQuoted, and the value is appended through its toString.
            5 -> (p1 as Map.Entry<String, JsonElement>).let { (key, value) ->
                buildString {
                    printQuoted(key)
                    append(':')
                    append(value)
                }
            }
            6 -> (p1 as RoomChatLine).messageId
            7 -> (p1 as PkEventDto).id
            8 -> (p1 as LazyListScope).items(8) { UserPlaceholderItem() }
            9 -> (p1 as SimpleUserDto).id
            10 -> (p1 as LazyListScope).items(6) { HostPlaceholderItem() }
            // Same type as cases 9 and 12 with different key forms: id 7 gives host-7 here, user-7
            // in case 12 and plain 7 in case 9.
            11 -> (p1 as SimpleUserDto).let { "host-${it.id}" }
            12 -> (p1 as SimpleUserDto).let { "user-${it.id}" }
            13 -> (p1 as LiveRoomDto).id
            14 -> (p1 as StoreItemDto).id
            15 -> (p1 as StoreCategoryDto).id
            16 -> (p1 as SupportTicketDto).id
            17 -> (p1 as SupportMessageDto).id
            18 -> (p1 as LazyListScope).items(3) { VipPlaceholderItem() }
            19 -> (p1 as VipHistoryDto).id
            20 -> (p1 as VipPlanDto).id
            21 -> (p1 as DepositDto).id
            22 -> (p1 as TransactionDto).id
            // Cases 22 and 23 both return the transaction id.
            23 -> (p1 as TransactionDto).id
            // Index 24 ignores the argument and returns Unit; any other unlisted index returns the
            // argument unchanged.
            24 -> Unit
            else -> p1
        }
    }
}

package app.picker

import com.evmeto.live.data.remote.dto.MessageDto

/** The key of an indexed lazy list item, [kind] tells the call sites apart; kind 12 keys a chat message by its id. */
class PickerKeySelector(private val kind: Int) : (Int, Any?) -> Any? {
    override fun invoke(index: Int, item: Any?): Any? = (item as MessageDto).id
}

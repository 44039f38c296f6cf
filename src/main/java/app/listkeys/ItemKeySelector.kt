package app.listkeys

import com.evmeto.live.data.remote.dto.ParticipantDto

/** The key of a lazy list item, [kind] tells the call sites apart; kind 25 keys a room participant by user id. */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as ParticipantDto).userId
}

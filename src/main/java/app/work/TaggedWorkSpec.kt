/*
 * Pairs a WorkSpec with its UUID and a set of tag strings.
 */
package app.work

import app.live.ui3.WorkSpec
import java.util.UUID

class TaggedWorkSpec(
    val id: UUID,
    val workSpec: WorkSpec,
    val tags: Set<String>,
)

/*
 * Immutable snapshot of a real-time call session's engine, connection, media and speaker toggles,
 * remote user ids, face tracking and last error. Changes are made by copying, and the companion
 * gives Java callers a mask-driven copy.
 */
package app.beauty

data class RtcState(
  val engineReady: Boolean = false,
  val connected: Boolean = false,
  val connecting: Boolean = false,
  val publishing: Boolean = false,
  val micEnabled: Boolean = true,
  val cameraEnabled: Boolean = true,
  @JvmField val remoteUids: List<Int> = emptyList(),
  val activeSpeakers: Set<Int> = emptySet(),
  @JvmField val secondaryUids: List<Int> = emptyList(),
  val tokenExpiring: Boolean = false,
  val lastFaceSeenAt: Long = 0L,
  @JvmField val faceCount: Int = 0,
  val speakerEnabled: Boolean = true,
  val error: String? = null
) {
  companion object {
    /**
     * Java form of [copy]: each set bit of [mask] (bit i for the i-th field, 0 = engineReady)
     * keeps that field's current value instead of the argument. cameraEnabled is always kept.
     */
    @JvmStatic
    fun copy(
      s: RtcState, engineReady: Boolean, connected: Boolean, connecting: Boolean, publishing: Boolean,
      micEnabled: Boolean, remoteUids: List<Int>?, activeSpeakers: Set<Int>?, secondaryUids: List<Int>?,
      tokenExpiring: Boolean, lastFaceSeenAt: Long, faceCount: Int, speakerEnabled: Boolean, error: String?,
      mask: Int,
    ): RtcState {
      // For example, mask = 3 (binary 11) keeps engineReady and connected from s and takes every
      // other field except cameraEnabled from the arguments. Bit 5 is never read.
      fun keep(bit: Int) = mask and (1 shl bit) != 0
      // Values are positional, in constructor order. Each collection argument may be null only
      // when its bit is set; otherwise the !! throws.
      return RtcState(
        if (keep(0)) s.engineReady else engineReady,
        if (keep(1)) s.connected else connected,
        if (keep(2)) s.connecting else connecting,
        if (keep(3)) s.publishing else publishing,
        if (keep(4)) s.micEnabled else micEnabled,
        s.cameraEnabled,
        if (keep(6)) s.remoteUids else remoteUids!!,
        if (keep(7)) s.activeSpeakers else activeSpeakers!!,
        if (keep(8)) s.secondaryUids else secondaryUids!!,
        if (keep(9)) s.tokenExpiring else tokenExpiring,
        if (keep(10)) s.lastFaceSeenAt else lastFaceSeenAt,
        if (keep(11)) s.faceCount else faceCount,
        if (keep(12)) s.speakerEnabled else speakerEnabled,
        if (keep(13)) s.error else error,
      )
    }
  }
}

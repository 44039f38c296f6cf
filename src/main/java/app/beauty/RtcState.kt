package app.beauty

/**
 * Defaults describe a fresh session: mic, camera and speaker on, every other flag off, collections
 * empty.
 */
data class RtcState(
  val engineReady: Boolean = false,
  val connected: Boolean = false,
  val connecting: Boolean = false,
  val publishing: Boolean = false,
  val micEnabled: Boolean = true,
  val cameraEnabled: Boolean = true,
  val remoteUids: List<Int> = emptyList(),
  val activeSpeakers: Set<Int> = emptySet(),
  val secondaryUids: List<Int> = emptyList(),
  val tokenExpiring: Boolean = false,
  val lastFaceSeenAt: Long = 0L,
  val faceCount: Int = 0,
  val speakerEnabled: Boolean = true,
  val error: String? = null
)

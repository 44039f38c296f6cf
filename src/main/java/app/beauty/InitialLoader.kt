package app.beauty

/**
 * One instance is shared by every RealtimeClient through its json property.
 */
internal val realtimeJson: f9.q_2 = E.p_2.e {
    c = true
    d = true
}

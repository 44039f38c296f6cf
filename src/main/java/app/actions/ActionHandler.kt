package app.actions

/** An action a compiled click handler runs on its target: [perform] carries it out. */
fun interface ActionHandler {
    fun perform()
}

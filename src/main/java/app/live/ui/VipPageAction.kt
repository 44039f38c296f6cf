package app.live.ui

/** A banner action of type "vip_page": opens the VIP page. */
object VipPageAction : NavAction

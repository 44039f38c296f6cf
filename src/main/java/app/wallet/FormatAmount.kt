package app.wallet

import java.util.Locale

/** A rupee amount as a UPI payment link's "am" wants it: two decimals with a point, e.g. 99.0 gives "99.00". */
fun formatAmount(amount: Double): String = String.format(Locale.US, "%.2f", amount)

/*
 * An immutable holder for four values of independent types, with data-class equality and
 * destructuring.
 */
package wallet

data class Quad<A, B, C, D>(
    val a: A,
    val b: B,
    val c: C,
    val d: D
)

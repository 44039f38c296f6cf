/*
 * Holds a mutable Int whose toString shows the value and the hexadecimal hash code.
 */
package I0

class d_2(@JvmField var a: Int) {
    override fun toString(): String = "IntRef(element = " + a + ")@" + hashCode().toString(16)
}

/*
 * Holds a payload and a product-data object, and compares, hashes and prints them field by field.
 * equals and hashCode call methods on the payload directly, so it must not be null. The product
 * data may be null.
 */
package a4;

public final class a_2 {
    public final Object a;

    public final b_2 b;

    public a_2(final E5.e_2 payload, final b_2 productData) {
        this.a = payload;
        this.b = productData;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof a_2) {
            final a_2 other = (a_2) obj;
            return a.equals(other.a)
                && d_2.DEFAULT.equals(d_2.DEFAULT)
                && (b == null ? other.b == null : b.equals(other.b));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in the next hash. Null
        // product data contributes 0, which matches the null-aware check in equals.
        return (((1000003 * 1000003 ^ a.hashCode()) * 1000003 ^ d_2.DEFAULT.hashCode()) * 1000003) ^ (b == null ? 0 : b.hashCode());
    }

    @Override
    public final String toString() {
        return "Event{code=" + null + ", payload=" + a + ", priority=" + d_2.DEFAULT + ", productData=" + b + "}";
    }
}

/*
 * Sealed boolean holder; toString pairs the concrete subclass simple name with value.
 */
package dropTable.Common.Builder

sealed class StateBoolean(val value: Boolean) {
    override fun toString(): String {
        return javaClass.simpleName + '(' + value + ')'
    }
}

/*
 * Sealed string holder whose toString returns the stored value, so it concatenates directly.
 */
package dropTable.Common.Builder

sealed class StateString(val value: String) {
    override fun toString(): String = value
}

/*
 * Sealed root of marker objects such as AddAmount, AddId and AddPlain.
 */
package dropTable.Common.Builder

sealed class Add

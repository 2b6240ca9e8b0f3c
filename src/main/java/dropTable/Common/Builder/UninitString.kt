/*
 * StateString holding only a prefix, empty by default; InitString prepends it to values.
 */
package dropTable.Common.Builder

class UninitString(prefix: String = "") : StateString(prefix)

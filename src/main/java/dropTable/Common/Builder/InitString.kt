/*
 * Stored value is prefix text plus value: UninitString("a") with "b" gives "ab".
 */
package dropTable.Common.Builder

class InitString(value: String, prefix: UninitString = UninitString()) : StateString(prefix.toString() + value)

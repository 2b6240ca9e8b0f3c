/*
 * Builds RandomTable instances from a list, varargs, or int and short arrays, converting each to a
 * list first.
 */
package dropTable.util.RandomUtil.RandomTable

fun <T> List<T>.toRandomTable(): RandomTable<T> = RandomTable(toList())

fun <T> randomTableOf(vararg items: T): RandomTable<T> = RandomTable(items.toList())

fun randomTableOf(items: IntArray): RandomTable<Int> = RandomTable(items.toList())

fun randomTableOf(items: ShortArray): RandomTable<Short> = RandomTable(items.toList())

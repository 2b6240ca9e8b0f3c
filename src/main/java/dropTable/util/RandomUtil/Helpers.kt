package dropTable.util.RandomUtil

import dropTable.util.RandomUtil.RandomTable.RandomTable

/**
 * Used to turn vararg of BaseRandom into a MultiRandom
 */
fun <T> mutliRandomOf(vararg items: BaseRandom<T>): MultiRandom<T> = MultiRandom(RandomTable(items.toList()))

/**
 * Used to turn a List of single items into a MultiRandom
 */
fun <T> multiRandomOf(items: List<T>): MultiRandom<T> = MultiRandom(listOf(RandomTable(items)))

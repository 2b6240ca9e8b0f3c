/*
 * Draws ten million picks from digits 1–9 weighted 1–9 and prints each digit's count, its expected
 * chance and its observed percentage.
 */
@file:JvmName("WeightedTableKt")

package dropTable.util.RandomUtil.WeightedTable

fun main() {
    val items = "123456789".toList()
    val weights = IntArray(items.size) { it + 1 }

    val picks = 10000000

    val wt = WeightedTable(items, weights)

    wt.pickMap(picks).forEach { (key, value) ->
        println("$key ($value): ${wt.chanceOf(key)} -> ${(value.toDouble() / picks.toDouble()) * 100}")
    }
}

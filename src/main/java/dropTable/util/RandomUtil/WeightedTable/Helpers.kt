/*
 * Turns pairs of items and weights into the parallel item list and weight IntArray that
 * WeightedTable and MemoWeightedTable take, and converts between WeightedPair and Pair. Pair order
 * varies: weightedTableOf and toWeightedPair read (item, weight), while memoWeightedTableOf and
 * toPair use (weight, item). sortedByIntArray reorders a list to match its IntArray sorted
 * ascending.
 */
package dropTable.util.RandomUtil.WeightedTable

fun <T> weightedTableOf(items: List<WeightedPair<T>>): WeightedTable<T> =
    WeightedTable(items.map { it.item }, items.map { it.weight }.toIntArray())

fun <T> weightedTableOf(vararg items: Pair<T, Int>): WeightedTable<T> =
    items.map { it.toWeightedPair() }.run {
        WeightedTable(map { it.item }, map { it.weight }.toIntArray())
    }

fun <T> weightedTableOf(vararg items: WeightedPair<T>): WeightedTable<T> =
    items.asList().run {
        WeightedTable(map { it.item }, map { it.weight }.toIntArray())
    }

fun <T> T.weighted(other: Int): WeightedPair<T> = WeightedPair(this, other)

/**
 * The receiver is the weight, so 3.weight("a") gives item "a" with weight 3.
 */
fun <T> Int.weight(other: T): WeightedPair<T> = WeightedPair(other, this)

fun <T> WeightedPair<T>.toPair(): Pair<Int, T> {
    return weight to item
}

fun <T> Pair<T, Int>.toWeightedPair(): WeightedPair<T> {
    return WeightedPair(first, second)
}

/** `List<WeightedPairs<T>>` -> `List<Int>` */
fun <T> List<WeightedPair<T>>.fromWeight() = map { it.weight }

/** `List<WeightedPairs<T>>` -> `List<T>` */
fun <T> List<WeightedPair<T>>.fromItem() = map { it.item }

/** `List<WeightedPairs<T>>` -> `List<Pair<Int, T>>` */
fun <T> List<WeightedPair<T>>.toPairs() = map { it.toPair() }

fun <T> memoWeightedTableOf(vararg items: Pair<Int, T>): MemoWeightedTable<T> =
    items.asList().run {
        MemoWeightedTable(map { it.second }, map { it.first }.toIntArray())
    }

fun <E> List<E>.sortedByIntArray(other: IntArray): List<E> {
    /** Sort IntArrays `this` by IntArray `other`, -> `Pair(thisSorted, otherSorted)` */
    fun sortedByOther(thisArray: IntArray, otherArray: IntArray): Pair<IntArray, IntArray> {
        if (thisArray.size != otherArray.size) throw ArrayStoreException("sortedByOther: this and other must be same size")
        // sortedBy is stable, so equal weights keep their original relative order.
        val sortedArray = Array(thisArray.size) { thisArray[it] to otherArray[it] }.sortedBy { it.second }
        return sortedArray.map { it.first }.toIntArray() to sortedArray.map { it.second }.toIntArray()
    }

    val finalArray = this.toMutableList()
    // Sorting the indices by other gives the source index for each slot: other [5, 1, 3] yields
    // [1, 2, 0], so the result is this[1], this[2], this[0].
    sortedByOther(IntArray(other.size) { it }, other).first.forEachIndexed { newIndex, oldIndex -> finalArray[newIndex] = this[oldIndex] }
    // Sorts the caller's array in place so it lines up with the returned list.
    other.sort()
    return finalArray.toList()
}

/*
 * Picks items at random in proportion to integer weights, optionally skewed by a modifier. When
 * item and weight counts match, the items go to the base table reordered by sortedByIntArray. The
 * init block then rejects bad weights, and the total weight and a draw range starting at 1 are
 * built from them. pickInternal draws from that range, scales the draw with calculateWeight, and
 * walks the weights to find the item.
 */
package dropTable.util.RandomUtil.WeightedTable

import dropTable.util.RandomUtil.RandomRange.RandomLongRange
import dropTable.util.RandomUtil.RandomTable.RandomTable

@Suppress("MemberVisibilityCanBePrivate")
open class WeightedTable<T>(items: List<T>, private val weights: IntArray, calculateWeight: ((Int) -> Double)? = null) : RandomTable<T>(if (items.size == weights.size) items.sortedByIntArray(weights) else items) {
    /**
     * Default scaling is 1/(1 + modifier/100): modifier 0 gives 1.0 and modifier 100 gives 0.5,
     * which halves the draw so it lands on earlier weights.
     */
    val calculateWeight: ((Int) -> Double) = calculateWeight ?: { 1.0 / (1 + it / 100.0) }

    init {
        if (weights.size != itemList.size)
            throw WeightException(WeightStatus.INVALID_LENGTH.message)

        // Each weight is counted against the whole array, so the check is quadratic in size.
        // Repeated weight values are rejected even when they belong to different items.
        weights.forEach {
            if (weights.count { i -> i == it } > 1)
                throw WeightException(WeightStatus.DUPLICATE_WEIGHT.message)

            if (it < 1)
                throw WeightException(WeightStatus.INVALID_WEIGHT.message)
        }
    }

    /**
     * The sum is kept as a Long so that many large Int weights cannot overflow it.
     */
    internal val totalWeight: Long = weights.longSum()
    internal val weightRange = RandomLongRange(1, totalWeight, true)

    /**
     * The result is a percentage. With weights 1..9 the total is 45, so weight 9 gives 20.0. Items
     * not in the table give 0.0.
     */
    fun chanceOf(item: T) = if (item in this) (weights[getIndexOf(item)].toDouble() * 100) / totalWeight.toDouble() else 0.0
    internal fun getWeightOf(item: T) = weights[getIndexOf(item)]
    override fun pickInternal(modifier: Int): T {
        // Example: weights [1,2,3], draw 4, modifier 0. Subtracting gives 3, then 1, then -2, so
        // index 2 is returned. A factor above 1 can push the value past the total.
        var pickedWeight = weightRange.produce().toDouble() * calculateWeight(modifier)
        weights.forEachIndexed { index, weightValue ->
            pickedWeight -= weightValue
            if (pickedWeight <= 0) return get(index)
        }

        // The scaled pick never dropped to zero: print the items and fall back to the last one
        println(itemList)
        return get(itemList.lastIndex)
    }

    enum class WeightStatus(val message: String = "") {
        DUPLICATE_WEIGHT("Cannot have more than 1 item per weight."),
        INVALID_WEIGHT("Weight canot be less than 1."),
        VALID_WEIGHTS("Nothing to see here."),
        DUPLICATE_ITEM("Cannot have more than item per table"),
        INVALID_LENGTH("Weights and Items are not the same length")
    }
    /**
     * Runs the same checks as init but reports them through callbacks instead of throwing. It
     * stops at the first failure found.
     */
    internal inline fun IntArray.assessWeightStatus(onValid: (WeightStatus) -> Unit = {}, onInvalid: (WeightStatus) -> Unit = {}, onDuplicate: (WeightStatus) -> Unit = {}) {
        if (this.size != itemList.size)
            return onInvalid(WeightStatus.INVALID_LENGTH)

        forEach {
            if (this.count { i -> i == it } > 1)
                return onDuplicate(WeightStatus.DUPLICATE_WEIGHT)

            if (it < 1)
                return onInvalid(WeightStatus.INVALID_WEIGHT)

        }
        onValid(WeightStatus.VALID_WEIGHTS)
    }
    internal fun IntArray.longSum() : Long {
        var longTotal = 0L
        forEach { int ->
            longTotal += int
        }
        return longTotal
    }

    class WeightException(message: String) : Exception(message)

    /**
     * The items list and the weights array are copied, and the scaling function is shared.
     */
    fun toMemoWeightedTable() = MemoWeightedTable(this.itemList.toList(), weights.copyOf(), calculateWeight)


    override fun copyOf() = WeightedTable(itemList, weights, calculateWeight)

    override fun hashCode(): Int {
        var hash = super.hashCode()
        hash *= 31
        hash += totalWeight.hashCode()
        hash *=31
        hash += weightRange.hashCode()
        return hash
    }

    /**
     * Weights are compared by content. calculateWeight takes no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is WeightedTable<*>) {
            itemList == other.itemList &&
                    weights.contentEquals(other.weights) &&
                    totalWeight == other.totalWeight &&
                    weightRange == other.weightRange
        } else false
    }

    fun allPossibleWeightedValues() = itemList.map { getWeightOf(it) to it }

    companion object {
        /**
         * Allows WeightedTable[pair, ...] in Kotlin and a static get from Java.
         */
        @JvmStatic
        operator fun <T> get(vararg items: WeightedPair<T>) : WeightedTable<T> =
                WeightedTable(items.map { it.item }, items.map { it.weight }.toIntArray())
    }
}

/*
 * Picks a random item from a weighted table, optionally using a per-call weight array and
 * multiplier function instead of the table's own. For a custom array, customPick validates it once
 * and caches either its draw range or its failure, keyed by its values. A draw is then scaled by
 * the multiplier and walked down the weights to choose an index.
 */
package dropTable.util.RandomUtil.WeightedTable

import dropTable.util.RandomUtil.RandomRange.RandomLongRange

open class MemoWeightedTable<T> (
    items: List<T>,
    private val initialWeights: IntArray,
    calculateWeight: ((Int) -> Double)? = null
) : WeightedTable<T>(items, initialWeights, calculateWeight){

    override fun copyOf():MemoWeightedTable<T> = MemoWeightedTable(itemList,initialWeights,calculateWeight)

    // Keyed by the values of a custom weight array: a RandomLongRange once valid, otherwise the failing WeightStatus
    private val verifiedWeights = HashMap<List<Int>, Any>()
    private val verifiedItemHashes = HashMap<Int, Any>()

    @JvmOverloads
    fun customPick(
        modifier:Int = 0,
        customWeights:IntArray? = null,
        customCalculateWeight : ((Int) -> Double)? = null
    ):T {
        val selectedCalculateWeight = customCalculateWeight ?: calculateWeight
        val selectedWeightTable : IntArray
        val selectedWeightRange : RandomLongRange = if (customWeights != null){
            // Arrays compare by identity, so the values are copied into a List to make equal
            // arrays share one cache entry.
            val customWeightsKey = customWeights.toList()
            if (!verifiedWeights.containsKey(customWeightsKey)) {
                if (customWeights.size != itemList.size){
                    val status = WeightStatus.INVALID_LENGTH
                    // Failures are cached too, so a later call with the same values rethrows from
                    // the else branch without rescanning.
                    verifiedWeights.putIfAbsent(customWeightsKey, status);
                    throw WeightException(status.message)
                }
                customWeights.forEach{ outer : Int ->
                    if (customWeights.count{ it == outer} > 1){
                        val status = WeightStatus.DUPLICATE_WEIGHT
                        verifiedWeights.putIfAbsent(customWeightsKey, status);
                        throw WeightException(status.message)
                    }
                    if (outer < 1) {
                        val status = WeightStatus.INVALID_WEIGHT
                        verifiedWeights.putIfAbsent(customWeightsKey, status)
                        throw WeightException(status.message)
                    }
                }
                // The upper bound is the sum of all weights as a Long, e.g. [2, 5, 3] gives a
                // range from 1 to 10.
                verifiedWeights.putIfAbsent(
                    customWeightsKey,
                    RandomLongRange(1L, customWeights.longSum(), true))
            } else {
                if (verifiedWeights[customWeightsKey]!! !is RandomLongRange){
                    val status = verifiedWeights[customWeightsKey] as WeightStatus
                    throw WeightException(status.message)
                }
            }
            selectedWeightTable = customWeights
            verifiedWeights[customWeightsKey] as RandomLongRange;
        } else {
            selectedWeightTable = initialWeights
            weightRange
        }

        // The scaled draw is reduced by each weight in order; e.g. a draw of 6 with multiplier 1.0
        // against [2, 5, 3] goes to 4 then -1, returning index 1.
        var modifiedWeight = selectedWeightRange.produce().toDouble() * selectedCalculateWeight(modifier)
        selectedWeightTable.forEachIndexed{index : Int, weightValue : Int ->
            modifiedWeight -= weightValue
            if (modifiedWeight <= 0) return (get(index))
        }
        // Reached when the scaled draw is still positive after every weight, which a multiplier
        // above 1 can cause.
        return get(-1)
    }

    companion object {
        @JvmStatic
        inline operator fun <T> invoke(vararg items: WeightedPair<T>): MemoWeightedTable<T> {
            val pairs = items.asList()
            return MemoWeightedTable(pairs.fromItem(), pairs.fromWeight().toIntArray())
        }

        @JvmStatic
        inline operator fun <T> invoke(items: List<WeightedPair<T>>): MemoWeightedTable<T> =
            MemoWeightedTable(items.fromItem(), items.fromWeight().toIntArray())
    }
}

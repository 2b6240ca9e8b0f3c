package dropTable.util.RandomUtil.WeightedTable

import dropTable.util.RandomUtil.RandomRange.RandomLongRange

open class MemoWeightedTable<T> (
    items: List<T>,
    private val initialWeights: IntArray,
    calculateWeight: ((Int) -> Double)? = null
) : WeightedTable<T>(items, initialWeights, calculateWeight){

    override fun copyOf():MemoWeightedTable<T> = MemoWeightedTable(itemList,initialWeights,calculateWeight)

    // Keyed by the values of a custom weight array: a RandomLongRange once valid, otherwise the failing WeightStatus
    private val verifiedWeightHashes = HashMap<List<Int>, Any>()
    private val verifiedItemHashes = HashMap<Int, Any>()

    @JvmOverloads
    fun customPick(
        modifier:Int = 0,
        customWeights:IntArray? = null,
        customCalculateWeight : ((Int) -> Double)? = null
    ):T {
        val selectedCalculateWeight = customCalculateWeight ?: calculateWeight
        val selectedWeightTable : IntArray
        val cWeightRange : RandomLongRange = if (customWeights != null){
            val customWeightsKey = customWeights.toList()
            if (!verifiedWeightHashes.containsKey(customWeightsKey)) {
                if (customWeights.size != itemList.size){
                    val receiver = WeightStatus.INVALID_LENGTH
                    verifiedWeightHashes.putIfAbsent(customWeightsKey, receiver);
                    throw WeightException(receiver.message)
                }
                customWeights.forEach{ outer : Int ->
                    if (customWeights.count{ it == outer} > 1){
                        val receiver = WeightStatus.DUPLICATE_WEIGHT
                        verifiedWeightHashes.putIfAbsent(customWeightsKey, receiver);
                        throw WeightException(receiver.message)
                    }
                    if (outer < 1) {
                        val receiver = WeightStatus.INVALID_WEIGHT
                        verifiedWeightHashes.putIfAbsent(customWeightsKey, receiver)
                        throw WeightException(receiver.message)
                    }
                }
                verifiedWeightHashes.putIfAbsent(
                    customWeightsKey,
                    RandomLongRange(1L, customWeights.longSum(), true))
            } else {
                if (verifiedWeightHashes[customWeightsKey]!! !is RandomLongRange){
                    val receiver = verifiedWeightHashes[customWeightsKey] as WeightStatus
                    throw WeightException(receiver.message)
                }
            }
            selectedWeightTable = customWeights
            verifiedWeightHashes[customWeightsKey]!! as RandomLongRange;
        } else {
            selectedWeightTable = initialWeights
            weightRange
        }

        var modifiedWeight = cWeightRange.produce().toDouble() * selectedCalculateWeight(modifier)
        selectedWeightTable.forEachIndexed{index : Int, wt : Int ->
            modifiedWeight -= wt
            if (modifiedWeight <= 0) return (get(index))
        }
        return get(-1)
    }

    companion object {
        @JvmStatic
        inline operator fun <T> invoke(vararg items: WeightedPair<T>): MemoWeightedTable<T> {
            val reversedPairs = items.asList()
            return MemoWeightedTable(reversedPairs.fromItem(), reversedPairs.fromWeight().toIntArray())
        }

        @JvmStatic
        inline operator fun <T> invoke(items: List<WeightedPair<T>>): MemoWeightedTable<T> =
            MemoWeightedTable(items.fromItem(), items.fromWeight().toIntArray())
    }
}

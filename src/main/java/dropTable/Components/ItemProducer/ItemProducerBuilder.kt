/*
 * Gathers id and amount sources for an ItemProducer through a bracket and infix DSL, then merges
 * them into random sources in build. Ids and amounts each have five lists, one per kind of source:
 * plain values, weighted pairs, ranges, progressions and arbitrary BaseRandom objects. Most
 * bracket operators on AddId and AddAmount convert their input and forward it to the AddPlain
 * infix adders, which append to those lists. build visits the grouped lists in a fixed order,
 * turns each non-empty list into one BaseRandom, and passes the results together with itemAccess
 * to ItemProducer. Adders only take effect if called before build, because build reads the lists
 * at the moment it runs.
 */
package dropTable.Components.ItemProducer

import dropTable.Common.Builder.AddAmount
import dropTable.Common.Builder.AddId
import dropTable.Common.Builder.AddPlain
import dropTable.Components.Annotation.DropTableDsl1
import dropTable.Components.Item.ItemAccessWrapper
import dropTable.util.RandomUtil.BaseRandom
import dropTable.util.RandomUtil.MultiRandom
import dropTable.util.RandomUtil.RandomProgression.RandomIntProgression
import dropTable.util.RandomUtil.RandomProgression.RandomShortProgression
import dropTable.util.RandomUtil.RandomProgression.toRandomIntProgression
import dropTable.util.RandomUtil.RandomProgression.toRandomProgression
import dropTable.util.RandomUtil.RandomRange.RandomIntRange
import dropTable.util.RandomUtil.RandomRange.RandomShortRange
import dropTable.util.RandomUtil.RandomRange.toRandomIntRange
import dropTable.util.RandomUtil.RandomTable.RandomTable
import dropTable.util.RandomUtil.RandomTable.randomTableOf
import dropTable.util.RandomUtil.WeightedTable.WeightedPair
import dropTable.util.RandomUtil.WeightedTable.WeightedTable

@DropTableDsl1
class ItemProducerBuilder<T>(
    val itemAccess: ItemAccessWrapper<T>
) {

    /**Constructor Util*/

    //Ids
    private val randomRandomIds: MutableList<BaseRandom<Short>> = mutableListOf()
    private val randomTableIds: MutableList<Short> = mutableListOf()
    private val weightedRandomIds: MutableList<WeightedPair<Short>> = mutableListOf()
    private val randomRangeIds: MutableList<RandomShortRange> = mutableListOf()
    private val randomProgressionIds: MutableList<RandomShortProgression> = mutableListOf()
    /**
     * Groups the five id lists so that build can visit them in this order and match each back to
     * its own branch.
     */
    private val idRandoms: Array<MutableList<*>> = arrayOf(
        randomRandomIds,
        randomTableIds,
        weightedRandomIds,
        randomRangeIds,
        randomProgressionIds
    )

    //Amounts
    private val randomRandomAmounts: MutableList<BaseRandom<Int>> = mutableListOf()
    private val randomTableAmounts: MutableList<Int> = mutableListOf()
    private val weightedRandomAmounts: MutableList<WeightedPair<Int>> = mutableListOf()
    private val randomRangeAmounts: MutableList<RandomIntRange> = mutableListOf()
    private val randomProgressionAmounts: MutableList<RandomIntProgression> = mutableListOf()
    /**
     * Groups the amount lists in the same order as idRandoms.
     */
    private val amountRandoms: Array<MutableList<*>> = arrayOf(
        randomRandomAmounts,
        randomTableAmounts,
        weightedRandomAmounts,
        randomRangeAmounts,
        randomProgressionAmounts
    )

    /**
     * These objects act as receivers, so inside the builder calls like addIds[...] and add id x
     * resolve to the extension members below.
     */
    val addAmounts = AddAmount

    val add = AddPlain

    val addIds = AddId

    /**Adders*/

    inline operator fun AddId.get(vararg other: Pair<Int, Short>) {
        // Each pair is (weight, id), so addIds[3 to 5.toShort()] gives id 5 weight 3. The whole
        // table goes into randomRandomIds as one nested random, not into weightedRandomIds.
        add.ids(WeightedTable(other.map { it.second }, other.map { it.first }.toIntArray()) as BaseRandom<Short>)
    }

    /**
     * Each random is stored as is, not enumerated.
     */
    operator fun AddId.get(vararg other: BaseRandom<Short>) {
        randomRandomIds.addAll(other.asList())
    }


    inline operator fun AddId.get(vararg other: Short){
        // The table is flattened by AddPlain.ids(RandomTable) into the plain id list.
        add.ids(randomTableOf(other))
    }

    inline operator fun AddId.get(other: IntRange){
        // Every value in the range becomes a plain id, so 1..3 adds 1, 2 and 3. toShort keeps only
        // the low 16 bits of values outside the Short range.
        add.ids(other.map { it.toShort() })
    }

    inline operator fun AddId.get(other: IntProgression) {
        // A step is honoured, so 0..10 step 5 adds 0, 5 and 10 as plain ids.
        add.ids(other.map { it.toShort() })
    }

    inline operator fun AddId.get(other: RandomIntRange) {
        // All possible values of the random range are enumerated into the plain id list, rather
        // than kept as a range.
        add.ids(other.allPossibleValues().map { it.toShort() })
    }

    inline operator fun AddId.get(other: RandomIntProgression){
        add.ids(other.allPossibleValues().map { it.toShort() })
    }

    /**inner adders*/
    infix fun AddPlain.id(other: Short){
        // All plain ids share one RandomTable in build. Duplicates are kept.
        randomTableIds.add(other)
    }

    infix fun AddPlain.ids(other: List<Short>){
        randomTableIds.addAll(other)
    }

    infix fun AddPlain.ids(other: RandomTable<Short>){
        randomTableIds.addAll(other.allPossibleValues())
    }

    infix fun AddPlain.id(other: WeightedPair<Short>){
        weightedRandomIds.add(other)
    }
    infix fun AddPlain.idWeighted(other: Pair<Short, Int>){
        // Here the pair is (id, weight), the opposite order to the bracket form.
        weightedRandomIds.add(WeightedPair(other.first, other.second))
    }

    infix fun AddPlain.ids(other: RandomShortRange){
        randomRangeIds.add(other)
    }

    infix fun AddPlain.idRange(other: Pair<Short, Short>){
        randomRangeIds.add(RandomShortRange(other.first, other.second, true))
    }

    infix fun AddPlain.ids(other: Triple<Short, Short, Short>){
        // The triple's first, second and third fields are passed in that order to
        // RandomShortProgression.
        randomProgressionIds.add(RandomShortProgression(other.first, other.second, other.third))
    }

    infix fun AddPlain.ids(other: RandomShortProgression){
        randomProgressionIds.add(other)
    }

    infix fun AddPlain.ids(other: BaseRandom<Short>){
        randomRandomIds.add(other)
    }

    inline operator fun AddAmount.get(vararg other: Pair<Int, Int>) {
        // Pairs are (weight, amount), so addAmounts[2 to 1, 1 to 5] gives amount 1 weight 2 and
        // amount 5 weight 1, stored as one nested random.
        add.amounts(WeightedTable(other.map { it.second }, other.map { it.first }.toIntArray()) as BaseRandom<Int>)
    }

    inline operator fun AddAmount.get(vararg other: Int) {
        add.amounts(randomTableOf(other))
    }

    operator fun AddAmount.get(vararg other: BaseRandom<Int>) {
        randomRandomAmounts.addAll(other.asList())
    }

    inline operator fun AddAmount.get(other: IntRange) {
        // Unlike the id form, the range is not expanded into plain amounts; it is handed on as a
        // range.
        add.amounts(other)
    }

    inline operator fun AddAmount.get(other: IntProgression) {
        add.amounts(other)
    }
    /**inner adders*/
    infix fun AddPlain.amount(other: Int){
        randomTableAmounts.add(other)
    }

    infix fun AddPlain.amounts(other: List<Int>){
        randomTableAmounts.addAll(other)
    }

    infix fun AddPlain.amounts(other: RandomTable<Int>){
        randomTableAmounts.addAll(other.allPossibleValues())
    }
    infix fun AddPlain.amount(other: WeightedPair<Int>){
        weightedRandomAmounts.add(other)
    }

    infix fun AddPlain.amountWeighted(other: Pair<Int, Int>){
        // The pair is (amount, weight).
        weightedRandomAmounts.add(WeightedPair(other.first, other.second))
    }

    infix fun AddPlain.amounts(other: RandomIntRange){
        randomRangeAmounts.add(other)
    }
    infix fun AddPlain.amountRange(other: Pair<Int, Int>){
        randomRangeAmounts.add(other.toRandomIntRange())
    }

    infix fun AddPlain.amounts(other: Triple<Int, Int, Int>){
        randomProgressionAmounts.add(other.toRandomIntProgression())
    }

    infix fun AddPlain.amounts(other: RandomIntProgression){
        randomProgressionAmounts.add(other)
    }

    infix fun AddPlain.amounts(other: BaseRandom<Int>){
        randomRandomAmounts.add(other)
    }

    infix fun AddPlain.amounts(other: IntRange) {
        // toRandomProgression turns the range into one random source, which the matching amounts
        // overload then stores.
        add.amounts(other.toRandomProgression())
    }

    infix fun AddPlain.amounts(other: IntProgression) {
        add.amounts(other.toRandomProgression())
    }



    fun build(): ItemProducer<T>{
        val idRandomFinal: MutableList<BaseRandom<Short>> = mutableListOf()
        val amountRandomFinal: MutableList<BaseRandom<Int>> = mutableListOf()


        // Each non-empty id list yields one BaseRandom. Weighted items and weights stay aligned by
        // index. Ranges, progressions and random objects are each wrapped in a MultiRandom, so
        // idRandomFinal holds at most five entries, and none if no id was added.
        idRandoms.forEach { idList ->
            if(idList.isNotEmpty()) {
                // when compares with ==, which for lists means content equality. Only non-empty
                // lists get here.
                val random = when (idList) {
                    randomTableIds -> RandomTable(randomTableIds)
                    weightedRandomIds -> WeightedTable(
                        weightedRandomIds.map { it.item },
                        weightedRandomIds.map { it.weight }.toIntArray()
                    )
                    randomRangeIds -> MultiRandom(randomRangeIds)
                    randomProgressionIds -> MultiRandom(randomProgressionIds)
                    randomRandomIds -> MultiRandom(randomRandomIds)
                    else -> throw NotImplementedError()
                }

                idRandomFinal += random
            }
        }

        amountRandoms.forEach { idList ->
            if(idList.isNotEmpty()){
                val random = when(idList){
                    randomTableAmounts -> RandomTable(randomTableAmounts)
                    weightedRandomAmounts -> WeightedTable(
                        weightedRandomAmounts.map { it.item },
                        weightedRandomAmounts.map { it.weight }.toIntArray()
                    )
                    randomRangeAmounts -> MultiRandom(randomRangeAmounts)
                    randomProgressionAmounts -> MultiRandom(randomProgressionAmounts)
                    randomRandomAmounts -> MultiRandom(randomRandomAmounts)
                    else -> throw NotImplementedError()
                }
                amountRandomFinal += random
            }
        }

        // With no amount source, a single-value table of 1 is used. Ids get no such default.
        if (amountRandomFinal.isEmpty()){
            amountRandomFinal += RandomTable(listOf(1))
        }

        return ItemProducer(
            idRandom = idRandomFinal,
            amountRandom = amountRandomFinal,
            accessWrapper = itemAccess
        )
    }


}

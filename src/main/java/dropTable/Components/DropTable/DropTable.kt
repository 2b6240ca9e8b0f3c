/*
 * Holds weighted brackets and turns one draw into one item. The constructor splits each (weight,
 * bracket) pair into a bracket list and a parallel weight array for MemoWeightedTable. createItem
 * gets a bracket from customPick, then pickFromBracket narrows a MultiBracket to a SingleBracket
 * using the bracket modifier and asks it for the item, passing this table along.
 */
package dropTable.Components.DropTable

import dropTable.Components.Bracket.Bracket
import dropTable.Components.Bracket.MultiBracket
import dropTable.Components.Bracket.SingleBracket
import dropTable.util.RandomUtil.WeightedTable.MemoWeightedTable
import kotlin.jvm.JvmOverloads

/**
 * A table of item generators
 * this class should not be instantiated directly outside of the builder without a specific reason
 */
class DropTable<T, P>(
    val tableName: String,
    brackets: List<Pair<Int, Bracket<T, P>>>,
    calculateWeight: WeightCalculation? = null
) : MemoWeightedTable<Bracket<T, P>>(
    brackets.map { it.second },
    brackets.map { it.first }.toIntArray(), calculateWeight
) {
    // Accepts an array of pairs, converts it to a list and calls the primary constructor.
    constructor(
        tableName: String,
        brackets: Array<Pair<Int, Bracket<T, P>>>, calculateWeight: WeightCalculation?
    ):this(tableName,
        brackets.toList(), calculateWeight)
    // The when has no else branch, which compiles only if these two types cover every Bracket; the
    // item modifier reaches the item, while the bracket modifier is used only by MultiBracket.
    private fun pickFromBracket(player : P, itemModifier: Int = 0, bracketModifier: Int = 0, bracket: Bracket<T, P>, dropTable: DropTable<T, P>)
            = when(bracket) {
        is SingleBracket -> bracket
        is MultiBracket -> bracket.produceSingleBracket(bracketModifier)
    }.run { produceItem(player, itemModifier, dropTable = dropTable) }

    // itemModifier takes any Number but is cut by toInt, so 2.9 becomes 2 for both the bracket
    // pick and the item; @JvmOverloads gives Java callers overloads for the trailing defaults.
    @JvmOverloads
    fun createItem(
        player : P,
        itemModifier:Number = 0, bracketModifier:Int = 0, customWeights:IntArray?=null, customCalculateWeight: WeightCalculation? = null
    ): T = pickFromBracket(
        player,
        itemModifier.toInt(),
        bracketModifier,
        customPick(itemModifier.toInt(),customWeights, customCalculateWeight),
        this
    )

    companion object
}

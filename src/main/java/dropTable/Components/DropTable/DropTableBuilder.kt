/*
 * Collects weighted brackets and table settings through a small DSL and turns them into a
 * DropTable in build. The name, weight function, callbacks and announce flag each keep only their
 * first value, detected by comparing with their default. Brackets built inline read the announce
 * flag and both callbacks when they are added, so those settings must be given before the brackets
 * meant to use them.
 */
package dropTable.Components.DropTable

import dropTable.Common.Builder.AddPlain
import dropTable.Common.Builder.InitBoolean
import dropTable.Common.Builder.StateBoolean
import dropTable.Common.Builder.UninitBoolean
import dropTable.Common.Builder.WithPlain
import dropTable.Common.Functions.DO_NOTHING_4F
import dropTable.Components.Bracket.Bracket
import dropTable.Components.Bracket.BracketBuilder
import dropTable.Components.Item.ItemAccessWrapper
import dropTable.util.RandomUtil.WeightedTable.WeightedPair
import dropTable.util.RandomUtil.WeightedTable.toWeightedPair
import dropTable.util.reversed

class DropTableBuilder<T, P>(val itemAccess: ItemAccessWrapper<T>) {
    private val internalBrackets : MutableList<WeightedPair<Bracket<T, P>>> = mutableListOf()
    private var tableName : String = ""
    var calculateWeightFunction : (Int) -> Double = DefaultCalculateWeight
    var onSelectFunction : (P?, T, String,String) -> Unit = ::DO_NOTHING_4F
    var onAnnounceFunction : (P?, T, String,String) -> Unit = ::DO_NOTHING_4F
    var announceDrop : StateBoolean = UninitBoolean

    val with : WithPlain = WithPlain

    val add : AddPlain = AddPlain

    // The settings below only take the first value given; later calls are ignored.
    fun WithPlain.name(other: String) {
        // An empty string counts as unset, so passing "" leaves the name open to a later call.
        if(tableName.isEmpty()){
            tableName = other
        }
    }
    fun calculateWeight(other: (Int) -> Double){
        // Compared by reference with the default, so the first custom function sticks; passing
        // DefaultCalculateWeight itself leaves it replaceable.
        if(calculateWeightFunction == DefaultCalculateWeight) {
            calculateWeightFunction = other
        }
    }

    fun onSelect(other: (P?,T, String, String) -> Unit){
        if(onSelectFunction == ::DO_NOTHING_4F){
            onSelectFunction = other
        }
    }

    fun onAnnounce(other: (P?,T, String, String) -> Unit){
        if(onAnnounceFunction == ::DO_NOTHING_4F){
            onAnnounceFunction = other
        }
    }

    operator fun StateBoolean.unaryPlus(){
        // Unary plus turns announcing on and unary minus turns it off; whichever is used first
        // wins.
        if(announceDrop is UninitBoolean){
            announceDrop = InitBoolean(true)
        }
    }

    operator fun StateBoolean.unaryMinus(){
        if(announceDrop is UninitBoolean){
            announceDrop = InitBoolean(false);
        }
    }

    operator fun get(vararg nums : Int){
        println(nums)
    }


    inline fun bracket(builder : (BracketBuilder<T, P>).() -> Unit){
        add.bracket(builder)
    }

    fun AddPlain.bracket(other : WeightedPair<Bracket<T, P>>){
        internalBrackets.add(other)
    }
    fun AddPlain.bracket(other : Pair<Int, Bracket<T, P>>){
        // Takes the weight first; reversed and toWeightedPair reshape it into the WeightedPair
        // form the list stores.
        other
                .reversed()
                .toWeightedPair()
                .apply{
                    internalBrackets.add(this)
                }
    }

    inline fun AddPlain.bracket(builder : (BracketBuilder<T, P>).() -> Unit){
        val bracketBuilder = BracketBuilder<T, P>(itemAccess = itemAccess).apply{
            builder()
        }
        // The announce flag and callbacks are read here, when the bracket is added, so settings
        // given after this call do not reach it.
        val build = bracketBuilder.buildWeighted(
            announceDrop,
            onAnnounceFunction,
            onSelectFunction
        )

        add.bracket(build);
    }

    fun build() : DropTable<T, P> {
        // The name stays empty if never set; brackets go over as (weight, bracket) pairs in
        // insertion order.
        return DropTable(
            tableName, internalBrackets.map { Pair(it.weight, it.item) }, calculateWeightFunction
        )
    }

}

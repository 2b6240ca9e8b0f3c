/*
 * Combines child brackets and an optional SingleBracket of loose item producers into one
 * RandomTable that picks a bracket per draw. The constructor collects these eagerly and throws if
 * there are none. produceProducer delegates a draw to that table, while produceSingleBracket
 * descends through nested MultiBrackets until it reaches a SingleBracket.
 */
package dropTable.Components.Bracket

import dropTable.Common.Functions.DO_NOTHING_4F
import dropTable.Interfaces.Produces
import dropTable.util.RandomUtil.BaseRandom
import dropTable.util.RandomUtil.RandomTable.RandomTable

class MultiBracket<T, P>(
    brackets: RandomTable<Bracket<T, P>>,
    itemProducers: BaseRandom<Produces<T>> = RandomTable(listOf()),
    announceDrop: Boolean = false,
    onAnnounce: (P, T, String, String) -> Unit = ::DO_NOTHING_4F,
    bracketName: String,
    itemProducerBracketName: String = "SingleBracket",
    onSelect: (P, T, String, String) -> Unit = ::DO_NOTHING_4F,
) : Bracket<T, P>(
    bracketName = bracketName,
    announceDrop = announceDrop,
    onAnnounce = onAnnounce,
    onSelect = onSelect
) {
    /**
     * The producer bracket is added last under itemProducerBracketName and shares this bracket's
     * announce and select settings, so empty brackets with nonempty producers give a one-entry
     * table.
     */
    private val internalBrackets: RandomTable<Bracket<T, P>> = mutableListOf<Bracket<T, P>>().apply {
        if (brackets.allPossibleValues().isNotEmpty()) addAll(brackets.allPossibleValues())
        if (itemProducers.allPossibleValues().isNotEmpty()) {
            add(
                SingleBracket(
                    itemProducerBracketName,
                    announceDrop,
                    onAnnounce,
                    itemProducers,
                    onSelect
                )
            )
        }
    }.let {
        if (it.isEmpty()) throw Exception("No resources given to build MultiBracket $bracketName")
        return@let RandomTable(it)
    }

    override fun produceProducer(modifier: Int): Produces<T> = internalBrackets.produce(modifier)

    /**
     * The same modifier is reused at each nesting level, so a MultiBracket inside a MultiBracket
     * draws twice with it before returning.
     */
    fun produceSingleBracket(modifier: Int = 0): SingleBracket<T, P> = when (val bracket = internalBrackets.produce(modifier)) {
        is SingleBracket -> bracket
        is MultiBracket -> bracket.produceSingleBracket(modifier)
    }

    override fun toString() = "MultiBracket${internalBrackets.allPossibleValues()}"

    fun allPossibleBrackets() = internalBrackets.allPossibleValues()
}

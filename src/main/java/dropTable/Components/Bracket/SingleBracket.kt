/*
 * Defines a bracket that draws from one random source of item producers, handing its name,
 * announce flag and callbacks up to Bracket.
 */
package dropTable.Components.Bracket

import dropTable.Common.Functions.DO_NOTHING_4F
import dropTable.Interfaces.Produces
import dropTable.util.RandomUtil.BaseRandom
import dropTable.util.RandomUtil.RandomTable.RandomTable

class SingleBracket<T, P> internal constructor(
    bracketName: String, announceDrop: Boolean,
        onAnnounce: BracketCB<P, T> = ::DO_NOTHING_4F,
    internal val itemProducers: BaseRandom<Produces<T>>,
        onSelect: BracketCB<P, T> = ::DO_NOTHING_4F
) : Bracket<T, P>(bracketName, announceDrop, onAnnounce, onSelect) {
    /**
     * Wraps the producers in a RandomTable; itemProducers is passed by name because onAnnounce
     * comes before it, so both callbacks keep their do-nothing defaults.
     */
    constructor(
        bracketName: String, announceDrop: Boolean, vararg itemGenerators: Produces<T>
    ):this(
        bracketName, announceDrop,
        itemProducers = RandomTable(itemGenerators.toList())
    )
    override fun toString() = "SingleBracket[$bracketName]"
    fun allPossibleValues(): List<Produces<T>> = itemProducers.allPossibleValues()
}

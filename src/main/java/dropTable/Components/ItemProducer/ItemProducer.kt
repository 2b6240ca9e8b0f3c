/*
 * Makes items by drawing an item id and an amount from two MultiRandom pickers and passing both to
 * an access wrapper that creates the item. The secondary constructors wrap single randoms or lists
 * into MultiRandom; the wrapper-only form starts both pickers with empty lists.
 */
package dropTable.Components.ItemProducer

import dropTable.Components.Item.ItemAccessWrapper
import dropTable.Interfaces.Produces
import dropTable.util.RandomUtil.BaseRandom
import dropTable.util.RandomUtil.MultiRandom

/**
 * Can be Built using a [ItemProducerBuilder] through
 * @see ItemProducer.Companion.invoke
 */
class ItemProducer<out T>(
        val idRandom: MultiRandom<Short>,
        val amountRandom: MultiRandom<Int>,
        val accessWrapper: ItemAccessWrapper<@UnsafeVariance T>,
        @Suppress("UNUSED_PARAMETER") imStuck: Boolean = true
): Produces<T> {
    constructor(
            idRandom: List<BaseRandom<Short>>,
            amountRandom: List<BaseRandom<Int>>,
            accessWrapper: ItemAccessWrapper<T>
    ): this(MultiRandom(idRandom), MultiRandom(amountRandom), accessWrapper, true)

    /**
     * Wraps each random in a one-element list and delegates to the list constructor.
     */
    constructor(
            idRandom: BaseRandom<Short>,
            amountRandom: BaseRandom<Int>,
            accessWrapper: ItemAccessWrapper<T>
    ): this(listOf(idRandom), listOf(amountRandom), accessWrapper)

    constructor(
            accessWrapper: ItemAccessWrapper<T>
    ): this(listOf(), listOf(), accessWrapper)

    /**
     * The same modifier goes to both picks, and the id is drawn before the amount.
     */
    override fun produce(modifier: Int): T {
        val itemId = idRandom.pickItem(modifier)
        val amount = amountRandom.pickItem(modifier)

        return accessWrapper.createItem(itemId, amount)
    }

    /**
     * These only list the values each picker could yield; nothing is drawn.
     */
    fun allPossibleIds(): List<Short> = idRandom.allPossibleItemValues()
    fun allPossibleAmounts(): List<Int> = amountRandom.allPossibleItemValues()

    override fun toString(): String {
        return "ItemGenerator{$idRandom $amountRandom}"
    }

    companion object
}

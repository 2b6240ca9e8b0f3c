/*
 * Holds a fixed list of items and draws from it through pickInternal, which subclasses may
 * override. produce, pickMap and pickOrdered each call pickInternal once per draw; pickMap counts
 * how often each item came up, while pickOrdered keeps draws in sequence. Equality and hashing
 * depend only on the item list.
 */
package dropTable.util.RandomUtil.RandomTable

import dropTable.util.RandomUtil.BaseRandom

open class RandomTable<out T>(items: List<T>) : BaseRandom<T>() {
    constructor(items: Array<T>) : this(items.toList())
    
    /**
     * toList copies the items, so later changes to the caller's list do not reach the table.
     */
    internal val itemList: List<T> = items.toList()
    
    operator fun contains(item: @UnsafeVariance T) = item in itemList
    // Negative indices count back from the end of the list.
    operator fun get(index: Int): T {
        var finalIndex = index
        // With three items, -1 passes and becomes 2, the last item; 3 or -4 fail the check and
        // throw.
        if (finalIndex <= itemList.size - 1 && finalIndex >= -itemList.size) {
            finalIndex += if (finalIndex < 0) itemList.size else 0
            return itemList[finalIndex]
        }
        throw ArrayIndexOutOfBoundsException("Index ($finalIndex) out of range for length: ${itemList.size}")
    }
    /**
     * Returns the first matching index; an absent item throws instead of yielding -1.
     */
    fun getIndexOf(item: @UnsafeVariance T) =
            if (itemList.contains(item)) itemList.indexOf(item)
            else throw ArrayStoreException("Item $item not contained.")
    @JvmOverloads
    internal open fun pickInternal(modifier: Int = 0): T = itemList[nextInt(0, itemList.size, false)]
    
    @JvmOverloads
    fun pickMap(pickAmount: Int, modifier: Int = 0): Map<@UnsafeVariance T, Int> {
        val resultsMap = HashMap<@UnsafeVariance T, Int>()
        // A pickAmount of zero or less returns an empty map.
        for (run in 0 until pickAmount) {
            val result = pickInternal(modifier = modifier)
            resultsMap.putIfAbsent(result, 0)
            resultsMap[result] = (resultsMap[result] as Int) + 1
        }
        return resultsMap
    }
    
    @JvmOverloads
    fun pickOrdered(pickAmount: Int, modifier: Int = 0): List<@UnsafeVariance T> {
        val resultsList = ArrayList<@UnsafeVariance T>(pickAmount)
        for (listIndex in 0 until pickAmount)
            resultsList.add(pickInternal(modifier = modifier))
        return resultsList
    }
    
    override fun produce(modifier: Int): @UnsafeVariance T = pickInternal(modifier = modifier)
    
    override fun toString() = "RandomTable$itemList"
    override fun allPossibleValues(): List<T> = itemList.toList()
    override fun copyOf(): RandomTable<T> = RandomTable(itemList)
    override fun hashCode() = 3317 + itemList.hashCode()
    /**
     * Hashes are compared first as a quick reject; equal lists always give equal hashes, so this
     * agrees with hashCode.
     */
    override fun equals(other: Any?) = if (other is RandomTable<*>) this.hashCode() == other.hashCode() && itemList == other.itemList else false
    
    companion object {
        @JvmStatic
        operator fun <T> get(vararg items: T) = RandomTable(items.asList())
    }
    
}

/*
 * Pairs an item with its integer weight for building weighted tables.
 */
package dropTable.util.RandomUtil.WeightedTable

class WeightedPair<T>(val item: T,val weight : Int)

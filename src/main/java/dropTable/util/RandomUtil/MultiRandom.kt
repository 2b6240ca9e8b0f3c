package dropTable.util.RandomUtil

import dropTable.util.RandomUtil.RandomTable.RandomTable

/**
 * Used to take a `BaseRandom<BaseRandom<T>>` and get a value from instead both BaseRandoms
 * that way recursively nested Randoms choose only one `Random<T>`.
 *
 * @param randoms a BaseRandom<Random>> to select and get the next BaseRandom from
 */
class MultiRandom<T>(val randoms: BaseRandom<BaseRandom<T>>): BaseRandom<T>() {

    /**
     * Used to create a MultiRandom from a list of random items
     *
     * @param randoms a list of BaseRandoms to pick from, then take values from those picks
     */
    constructor(randoms: List<BaseRandom<T>>) : this(RandomTable(randoms))

    /**
     * Used to create a MultiRandom from BaseRandoms provided as a vararg
     *
     * @param randoms a vararg of BaseRandoms to pick from, then take values from those picks
     */
    constructor(vararg randoms: BaseRandom<T>) : this(RandomTable(randoms.toList()))

    /**
     * Draws twice. The outer random picks an inner random, then that inner random draws the value,
     * and both draws get the same modifier.
     */
    fun pickItem(modifier: Int): T = randoms.produce(modifier).produce(modifier)

    override fun copyOf() = MultiRandom(randoms.copyOf())

    /**
     * Joins each inner random's values in order and keeps duplicates that appear in more than one
     * inner random.
     */
    override fun allPossibleValues(): List<T> = randoms.allPossibleValues().flatMap { it.allPossibleValues() }

    fun allPossibleItemValues(): List<T> {
        val dest = mutableListOf<T>()
        randoms.allPossibleValues().forEach {random -> random.allPossibleValues().forEach {dest.add(it)}}
        return dest.toList()
    }

    override fun produce(modifier: Int): T = randoms.produce(modifier).produce(modifier)

    /**
     * Hashes only `randoms`, the same field that equals compares, so equal instances get equal
     * hashes.
     */
    override fun hashCode() = 4061 + randoms.hashCode()

    override fun equals(other: Any?): Boolean {
        return other is MultiRandom<*> && randoms == other.randoms
    }
}

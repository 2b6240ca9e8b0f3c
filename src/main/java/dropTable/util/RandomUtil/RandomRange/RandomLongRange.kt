package dropTable.util.RandomUtil.RandomRange

import dropTable.util.RandomUtil.BaseRandom

/**
 * This class is used to generate random numbers within the given range. This class is responsible for
 * Long numbersType.
 *
 *
 * @property minimum Minimum number within the range
 * @property maximum Maximum number within the range
 * @property inclusive If minimum & maximum is inclusive the range or not
 */
class RandomLongRange(minimum: Long, maximum: Long, private val inclusive: Boolean) : BaseRandom<Long>() {

    /**
     * This constructor as used the conversion from Number Type Parameter.
     *
     * @constructor Receives Number parameters and builds the wrapper class for it.
     *
     * @param minimum Minimum number within the range
     * @param maximum Maximum number within the range
     * @param inclusive If minimum & maximum is inclusive the range or not
     */
    constructor(minimum: Number, maximum: Number, inclusive: Boolean) : this(minimum.toLong(), maximum.toLong(), inclusive)

    /**
     * The minimum value of the range. After this we generate all the random data in the class.
     */
    val minimum = if (minimum > maximum) maximum else minimum

    /**
     * The maximum value of the range. After this we generate all the random data in the class
     */
    val maximum = if (minimum > maximum) minimum else maximum

    /**
     * Creates a deep-copied new instance of this RandomLongRange
     */
    override fun copyOf() = RandomLongRange(minimum, maximum, inclusive)

    /**
     * Prints a readable format of minimum, maximum and inclusive/exclusive mathematics of the given range.
     * e.g. [1 -> 10] Inclusive minimum and maximum (Minimum & Maximum can be generated)
     * e.g. [1 -> 10) Maximum not inclusive (Only minimum can be generated!)
     */
    override fun toString() = "[$minimum -> $maximum${if (inclusive) "]" else ")"}"

    /**
     * Compile all values from minimum to maximum, the maximum only when inclusive.
     */
    override fun allPossibleValues() = (minimum..maximum).toList().dropLast(if (inclusive) 0 else 1)

    /**
     * Calculates the hashCode of the RandomLongRange object.
     */
    override fun hashCode(): Int {
        // Long.hashCode() folds the 64 bits into 32 (value xor value >>> 32), so distinct bounds
        // can share a hash. equals still tells them apart. Because the bounds are ordered on
        // construction, reversed inputs with the same flag hash alike.
        var hash: Int = 3068473
        // 961 is 31 * 31, giving minimum, maximum and inclusive the weights 31², 31 and 1. The Int
        // sum wraps silently on overflow.
        hash += minimum.hashCode() * 961
        hash += maximum.hashCode() * 31
        // On the JVM a Boolean hashes to 1231 when true and 1237 when false.
        hash += inclusive.hashCode()
        return hash
    }

    /**
     * Checks the bounds based equalness of the two RandomLongRange object.
     */
    override fun equals(other: Any?) = other is RandomLongRange && minimum == other.minimum && maximum == other.maximum && inclusive == other.inclusive

    /**
     * Produces one random value based on the minimum, maximum and inclusive values of this object.
     */
    override fun produce(modifier: Int): Long {
        // No wider primitive exists, so the bounds go to nextLong unchanged. The other ranges
        // widen by one size first.
        return nextLong(minimum, maximum, inclusive)
    }

}

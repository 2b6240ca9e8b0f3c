package dropTable.util.RandomUtil.RandomRange

import dropTable.util.RandomUtil.BaseRandom

/**
 * This class is used to generate random numbers within the given range. This class is responsible for
 * Byte numbersType.
 *
 *
 * @property minimum Minimum number within the range
 * @property maximum Maximum number within the range
 * @property inclusive If minimum & maximum is inclusive the range or not
 */
class RandomByteRange(minimum: Byte, maximum: Byte, private val inclusive: Boolean) : BaseRandom<Byte>() {

    /**
     * This constructor as used the conversion from Number Type Parameter.
     *
     * @constructor Receives Number parameters and builds the wrapper class for it.
     *
     * @param minimum Minimum number within the range
     * @param maximum Maximum number within the range
     * @param inclusive If minimum & maximum is inclusive the range or not
     */
    constructor(minimum: Number, maximum: Number, inclusive: Boolean) : this(minimum.toByte(), maximum.toByte(), inclusive)

    /**
     * The minimum value of the range. After this we generate all the random data in the class.
     */
    val minimum = if (minimum > maximum) maximum else minimum

    /**
     * The maximum value of the range. After this we generate all the random data in the class
     */
    val maximum = if (minimum > maximum) minimum else maximum

    /**
     * Creates a deep-copied new instance of this RandomByteRange
     */
    override fun copyOf() = RandomByteRange(minimum, maximum, inclusive)

    /**
     * Prints a readable format of minimum, maximum and inclusive/exclusive mathematics of the given range.
     * e.g. [1 -> 10] Inclusive minimum and maximum (Minimum & Maximum can be generated)
     * e.g. [1 -> 10) Maximum not inclusive (Only minimum can be generated!)
     */
    override fun toString() = "[$minimum -> $maximum${if (inclusive) "]" else ")"}"

    /**
     * Compile all values from minimum to maximum, the maximum only when inclusive.
     */
    override fun allPossibleValues() = (minimum.toInt()..maximum.toInt()).map { it.toByte() }.dropLast(if (inclusive) 0 else 1)

    /**
     * Calculates the hashCode of the RandomByteRange object.
     */
    override fun hashCode(): Int {
        // Uses the same three fields as equals, so equal ranges always hash alike. The constructor
        // puts the bounds in order, so (5, 1) and (1, 5) with the same flag are equal and share
        // one hash. For [1 -> 10]: 3068473 + 961 + 310 + 1231 = 3070975.
        var hash = 3068473
        // 961 is 31 * 31, so minimum, maximum and inclusive are weighted 31², 31 and 1.
        // Byte.hashCode() is the value itself.
        hash += minimum.hashCode() * 961
        hash += maximum.hashCode() * 31
        // On the JVM a Boolean hashes to 1231 when true and 1237 when false.
        hash += inclusive.hashCode()
        return hash
    }

    /**
     * Checks the bounds based equalness of the two RandomByteRange object.
     */
    override fun equals(other: Any?) = other is RandomByteRange && minimum == other.minimum && maximum == other.maximum && inclusive == other.inclusive

    /**
     * Produces one random value based on the minimum, maximum and inclusive values of this object.
     */
    override fun produce(modifier: Int): Byte {
        // The bounds are widened to Short for the call, and the result is cut back with toByte().
        // A value outside the Byte range would wrap instead of failing.
        return nextShort(minimum.toShort(), maximum.toShort(), inclusive).toByte()
    }
}

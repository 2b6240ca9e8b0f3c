package dropTable.util.RandomUtil

import dropTable.Interfaces.MustDefineHashAndEquals
import dropTable.Interfaces.Produces
import kotlin.random.Random

/**
 * The base class for all different types of Randoms
 *
 * @param seed the seed for RNG, defaults to a new seed drawn from `Random.Default` for every instance
 */
abstract class BaseRandom<out T>(seed: Long? = null): Produces<T>, MustDefineHashAndEquals {

    /**
     * A given seed makes the sequence repeatable, and null draws a fresh seed so that instances
     * differ. In the helpers below, upperBound is exclusive unless inclusive is set, and the
     * floating-point helpers are always exclusive. Equal bounds without inclusive make
     * kotlin.random throw IllegalArgumentException. nextInt widens to Long so that Int.MAX_VALUE
     * plus one cannot overflow, and Byte and Short widen to Int.
     */
    private val internalRandom = Random(seed ?: Random.nextLong())

    /**
     * Used to get a random Byte within range determined by rates
     */
    internal fun nextByte(lowerBound: Byte, upperBound: Byte, inclusive: Boolean): Byte = internalRandom.nextInt(lowerBound.toInt(), upperBound.toInt() + (if(inclusive) 1 else 0)).toByte()

    /**
     * Used to get a random Short within range determined by rates
     */
    internal fun nextShort(lowerBound: Short, upperBound: Short, inclusive: Boolean): Short = internalRandom.nextInt(lowerBound.toInt(), upperBound.toInt() + (if(inclusive) 1 else 0)).toShort()

    /**
     * Used to get a random Int within range determined by rates
     */
    internal fun nextInt(lowerBound: Int, upperBound: Int, inclusive: Boolean): Int = internalRandom.nextLong(lowerBound.toLong(), upperBound.toLong() + (if(inclusive) 1 else 0)).toInt()

    /**
     * Used to get a random Long within range determined by rates
     */
    internal fun nextLong(lowerBound: Long, upperBound: Long, inclusive: Boolean): Long = internalRandom.nextLong(lowerBound, upperBound + (if(inclusive) 1L else 0L))

    /**
     * Used to get a random Float within range determined by rates
     */
    internal fun nextFloat(lowerBound: Float, upperBound: Float): Float = internalRandom.nextDouble(lowerBound.toDouble(), upperBound.toDouble()).toFloat()

    /**
     * Used to get a random Double within range determined by rates
     */
    internal fun nextDouble(lowerBound: Double, upperBound: Double): Double = internalRandom.nextDouble(lowerBound, upperBound)

    /**
     * Used to copy this (mostly because BaseRandom uses values that can't simple be copied like RandomTable & RandomNumber)
     */
    abstract fun copyOf(): BaseRandom<T>

    /**
     * Used to return a list of all values this Random can produce.
     **/
    abstract fun allPossibleValues(): List<T>
}

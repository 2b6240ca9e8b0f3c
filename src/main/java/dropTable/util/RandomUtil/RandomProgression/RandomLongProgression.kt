/*
 * Produces random values from a Long arithmetic progression by adding a random number of steps to
 * the start. It uses the same construction and sampling scheme as the Int version, with Long
 * values throughout. The init block validates the step, aligns last to a reachable value and sizes
 * the step count range.
 */
package dropTable.util.RandomUtil.RandomProgression

import dropTable.util.RandomUtil.BaseRandom
import dropTable.util.RandomUtil.RandomRange.RandomLongRange
import kotlin.math.abs
import kotlin.math.floor

@Suppress("MemberVisibilityCanBePrivate")
class RandomLongProgression(first: Long, last: Long, step: Long = 1) : BaseRandom<Long>() {
    val first: Long; val last: Long; val step: Long
    private val base: Long
    // Picks how many steps are taken away from base
    private val randomScalar: RandomLongRange
    @JvmOverloads
    constructor(first: Number, last: Number, step: Number = 1) : this(first.toLong(), last.toLong(), step.toLong())
    init {
        // A step of zero or less throws, since the sign is taken from the order of first and last.
        if (step <= 0) throw Exception("Invalid step: must be greater than zero, was: $step")
        base = first
        if (first < last) {
            this.first = first
            this.last = (first..last step step).last
            this.step = step
            // Span plus one step, divided by step, counts the values. For 5 to 20 with step 5 it
            // is 25 / 5 = 5, giving 5, 10, 15 and 20.
            randomScalar = RandomLongRange(0, (floor((last - first + step).toDouble()) / step).toLong(), false)
        }
        else {
            this.first = first
            this.last = (first downTo last step step).last
            // A negated step makes produce walk downward from base.
            this.step = -step
            randomScalar = RandomLongRange(0, abs(floor((first - last + step).toDouble() / step).toLong()), false)
        }
    }
    /**
     * The result is base plus the drawn step count times the signed step; the modifier plays no
     * part.
     */
    override fun produce(modifier: Int): Long = base + randomScalar.produce() * step

    /**
     * The step is passed unsigned because the constructor needs it positive.
     */
    override fun copyOf(): RandomLongProgression = RandomLongProgression(first, last, abs(step))
    fun copyOf(withFirst: Long? = null, withLast: Long? = null, withStep: Long? = null) =
        RandomLongProgression(withFirst ?: first, withLast ?: last, withStep ?: abs(step))

    fun toLongProgression() = LongProgression.fromClosedRange(first, last, step)
    /**
     * Lists every value from first to last in step order.
     */
    override fun allPossibleValues() = toLongProgression().map{ it }

    override fun equals(other: Any?): Boolean {
        return when(other) {
            is RandomLongProgression -> (first == other.first) && (last == other.last) && (step == other.step) && (hashCode() == other.hashCode())
            is LongProgression -> (first == other.first) && (last == other.last) && (step == other.step)
            else -> false
        }
    }
    override fun hashCode(): Int {
        var hash = 4081367
        hash += first.hashCode() * 31 * 31
        hash += last.hashCode() * 31
        hash += step.hashCode()
        return hash
    }
}

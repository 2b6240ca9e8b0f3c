/*
 * Produces random Short values from an arithmetic progression. The init block validates the step,
 * snaps last and sets up an Int-based step count range. Arithmetic widens to Int and results are
 * narrowed back to Short.
 */
package dropTable.util.RandomUtil.RandomProgression

import dropTable.util.RandomUtil.BaseRandom
import dropTable.util.RandomUtil.RandomRange.RandomIntRange
import kotlin.math.abs
import kotlin.math.floor

@Suppress("MemberVisibilityCanBePrivate")
class RandomShortProgression(first: Short, last: Short, step: Short = 1) : BaseRandom<Short>() {
    val first: Short; val last: Short; val step: Short
    private val base: Short
    // Picks how many steps are taken away from base
    private val randomScalar: RandomIntRange
    init {
        // Steps of zero or less throw, and the sign is set below from the order of first and last.
        if (step <= 0) throw Exception("Invalid step: must be greater than zero, was: $step")
        base = first
        if (first < last) {
            this.first = first
            this.last = (first..last step step.toInt()).last.toShort()
            this.step = step
            // The subtraction on Shorts yields an Int. For 1 to 7 with step 2, (7 - 1 + 2) / 2 =
            // 4, giving 1, 3, 5 and 7.
            randomScalar = RandomIntRange(0, (floor((last - first + step).toDouble()) / step).toInt(), false)
        }
        else {
            this.first = first
            this.last = (first downTo last step step.toInt()).last.toShort()
            // Unary minus on a Short gives an Int, so the result is narrowed back.
            this.step = (-step).toShort()
            randomScalar = RandomIntRange(0, abs(floor((first - last + step).toDouble() / step).toInt()), false)
        }
    }
    /**
     * The sum is computed as an Int and then converted to Short.
     */
    override fun produce(modifier: Int): Short = (base + randomScalar.produce() * step).toShort()

    override fun copyOf(): RandomShortProgression = RandomShortProgression(first, last, abs(step.toInt()).toShort())
    fun copyOf(withFirst: Short? = null, withLast: Short? = null, withStep: Short? = null) =
        RandomShortProgression(withFirst ?: first, withLast ?: last, withStep ?: abs(step.toInt()).toShort())

    fun toIntProgression() = IntProgression.fromClosedRange(first.toInt(), last.toInt(), step.toInt())
    /**
     * Values are generated as Ints and each one is narrowed back to Short.
     */
    override fun allPossibleValues() = toIntProgression().map{ it.toShort() }

    override fun equals(other: Any?): Boolean {
        return when(other) {
            is RandomShortProgression -> (first == other.first) && (last == other.last) && (step == other.step) && (hashCode() == other.hashCode())
            is IntProgression -> false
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

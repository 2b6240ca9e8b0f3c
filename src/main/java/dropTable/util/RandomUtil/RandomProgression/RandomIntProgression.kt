/*
 * Produces random values from an Int arithmetic progression by drawing a count of steps and adding
 * that many steps to the start. The init block snaps last onto the progression, stores step with
 * the direction's sign and sets the bound of the step count. Copies, equality and value listing
 * all work from these stored first, last and step values.
 */
package dropTable.util.RandomUtil.RandomProgression

import dropTable.util.RandomUtil.BaseRandom
import dropTable.util.RandomUtil.RandomRange.RandomIntRange
import kotlin.math.abs
import kotlin.math.floor

@Suppress("MemberVisibilityCanBePrivate")
class RandomIntProgression(first: Int, last: Int, step: Int = 1) : BaseRandom<Int>() {
    val first: Int; val last: Int; val step: Int
    private val base: Int
    // Picks how many steps are taken away from base
    private val randomScalar: RandomIntRange
    @JvmOverloads
    constructor(first: Number, last: Number, step: Number = 1) : this(first.toInt(), last.toInt(), step.toInt())
    init {
        // Zero or negative steps are rejected here; the direction comes only from comparing first
        // and last.
        if (step <= 0) throw Exception("Invalid step: must be greater than zero, was: $step")
        base = first
        if (first < last) {
            this.first = first
            this.last = (first..last step step).last
            this.step = step
            // The bound is the number of values in the progression. For 0 to 10 with step 3 it is
            // (10 + 3) / 3 = 4, covering 0, 3, 6 and 9.
            randomScalar = RandomIntRange(0, (floor((last - first + step).toDouble()) / step).toInt(), false)
        }
        else {
            this.first = first
            this.last = (first downTo last step step).last
            this.step = -step
            randomScalar = RandomIntRange(0, abs(floor((first - last + step).toDouble() / step).toInt()), false)
        }
    }
    /**
     * The modifier is ignored. When descending, step is negative, so 10 with step -3 and a drawn 2
     * gives 4.
     */
    override fun produce(modifier: Int): Int = base + randomScalar.produce() * step

    /**
     * The magnitude is passed because the constructor adds the sign back itself.
     */
    override fun copyOf(): RandomIntProgression = RandomIntProgression(first, last, abs(step))
    fun copyOf(withFirst: Int? = null, withLast: Int? = null, withStep: Int? = null) =
        RandomIntProgression(withFirst ?: first, withLast ?: last, withStep ?: abs(step))

    fun toIntProgression() = IntProgression.fromClosedRange(first, last, step)
    override fun allPossibleValues() = toIntProgression().map{ it }

    override fun equals(other: Any?): Boolean {
        return when(other) {
            is RandomIntProgression -> (first == other.first) && (last == other.last) && (step == other.step) && (hashCode() == other.hashCode())
            is IntProgression -> (first == other.first) && (last == other.last) && (step == other.step)
            else -> false
        }
    }
    override fun hashCode(): Int {
        // For example, first 0, last 9 and step 3 hash to 4081367 + 279 + 3 = 4081649.
        var hash = 4081367
        hash += first.hashCode() * 31 * 31
        hash += last.hashCode() * 31
        hash += step.hashCode()
        return hash
    }
}

/*
 * Extension functions that build RandomIntProgression or RandomLongProgression values from Kotlin
 * progressions, random ranges, pairs and triples, or replace the step of an existing one. Each
 * result is a new instance.
 */
package dropTable.util.RandomUtil.RandomProgression

import dropTable.util.RandomUtil.RandomRange.RandomIntRange
import dropTable.util.RandomUtil.RandomRange.RandomLongRange
import kotlin.math.abs

/**
 * Kotlin progressions store a negative step when descending, but the constructor rejects steps of
 * zero or less and works out the direction from first and last, so only the magnitude is passed.
 */
fun IntProgression.toRandomProgression()  = RandomIntProgression(first, last, abs(step))
fun LongProgression.toRandomProgression() = RandomLongProgression(first, last, abs(step))
infix fun RandomIntRange.step(other: Int) = RandomIntProgression(minimum, maximum, other)
infix fun RandomLongRange.step(other: Long) = RandomLongProgression(minimum, maximum, other)
infix fun RandomIntProgression.step(other: Int) = copyOf(withStep = other)
fun RandomIntProgression.toRandomLongProgression() = RandomLongProgression(first, last, abs(step))
infix fun RandomLongProgression.step(other: Long) = copyOf(withStep = other)
infix fun Pair<Int, Int>.step(other: Int) = RandomIntProgression(first, second, other)
/**
 * Number arguments go through the Number constructor, which truncates them, so a triple of (1.9,
 * 10, 2) starts at 1.
 */
fun Triple<Number,Number,Number>.toRandomIntProgression() = RandomIntProgression(first, second, third)
fun Triple<Number,Number,Number>.toRandomLongProgression() = RandomLongProgression(first, second, third)

/*
 * Checks random ranges for Byte, Short, Int and Long. randTo includes both bounds, and randUntil
 * leaves out the upper one. Bounds given high to low are put in order, equality follows the
 * bounds, and separate ranges draw independently.
 */
package dropTable.util.RandomUtil.RandomRange

import dropTable.util.RandomUtil.BaseRandom
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class RandomRangeTest {
    /**
     * The distinct values seen over 300 draws, as Ints.
     */
    private fun BaseRandom<Number>.picks() = (1..300).map { produce().toInt() }.toSet()

    @Test
    fun `ranges of every type produce within their bounds`() {
        val inclusive = listOf<BaseRandom<Number>>(
            1.toByte() randTo 3.toByte(), 1.toShort() randTo 3.toShort(), 1 randTo 3, 1L randTo 3L,
            (1 to 3).toRandomByteRange(), (1 to 3).toRandomShortRange(), (1 to 3).toRandomIntRange(), (1 to 3).toRandomLongRange(),
        )
        inclusive.forEach {
            assertEquals(listOf(1, 2, 3), it.allPossibleValues().map { value -> value.toInt() })
            assertEquals(setOf(1, 2, 3), it.picks())
        }
        val exclusive = listOf<BaseRandom<Number>>(1.toByte() randUntil 3.toByte(), 1.toShort() randUntil 3.toShort(), 1 randUntil 3, 1L randUntil 3L)
        exclusive.forEach { assertEquals(setOf(1, 2), it.picks()) }
    }

    @Test
    fun `a range given high to low still works`() {
        val range = 3 randTo 1
        assertEquals(1, range.minimum)
        assertEquals(setOf(1, 2, 3), (1..300).map { range.produce() }.toSet())
    }

    @Test
    fun `ranges are equal only with the same bounds`() {
        // The same bounds given in either order make equal ranges.
        assertEquals(1L randTo 3L, 3L randTo 1L)
        assertNotEquals(RandomLongRange(1L, 1L, true), RandomLongRange(0L, 32L, true))
        assertNotEquals(RandomShortRange(1.toShort(), 1.toShort(), true), RandomShortRange(0.toShort(), 32.toShort(), true))
    }

    @Test
    fun `ranges made together draw independently`() {
        val first = 1 randTo 6
        val second = 1 randTo 6
        // Two ranges of six values give 36 pairs, and 2000 draws should reach all of them if the
        // two ranges draw independently.
        assertEquals(36, (1..2000).map { first.produce() to second.produce() }.toSet().size)
    }
}

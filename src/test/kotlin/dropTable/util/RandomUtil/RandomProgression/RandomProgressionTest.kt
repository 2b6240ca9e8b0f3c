/*
 * Checks random progressions built from ranges, Kotlin progressions and explicit constructors,
 * both ascending and descending, for Int, Long and Short. Each one is checked through the values
 * it lists and the values it produces.
 */
package dropTable.util.RandomUtil.RandomProgression

import dropTable.util.RandomUtil.BaseRandom
import dropTable.util.RandomUtil.RandomRange.randTo
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class RandomProgressionTest {
    /**
     * Compares the listed values with the expected ones and checks that 400 draws reach every one
     * of them.
     */
    private fun check(expected: List<Int>, progression: BaseRandom<Number>) {
        assertEquals(expected, progression.allPossibleValues().map { it.toInt() })
        assertEquals(expected.toSet(), (1..400).map { progression.produce().toInt() }.toSet())
    }

    @Test
    fun `ascending progressions produce every step`() {
        check(listOf(1, 5, 9), (1 randTo 9) step 4)
        check(listOf(1, 4, 7, 10), (1..10 step 3).toRandomProgression())
        // The last value is the last step not past the end: 1, 4, 7, with 8 left out.
        check(listOf(1, 4, 7), (1L..8L step 3).toRandomProgression())
        check(listOf(1, 4, 7), RandomShortProgression(1, 8, 3))
    }

    @Test
    fun `descending progressions produce down to their last value`() {
        check(listOf(10, 7, 4, 1), RandomIntProgression(10, 1, 3))
        check(listOf(10, 7, 4, 1), RandomLongProgression(10L, 1L, 3L))
        check(listOf(10, 7, 4, 1), RandomShortProgression(10, 1, 3))
        // Descending from 10 by 3 stops at 4, because the next step, 1, is below the end value 2.
        check(listOf(10, 7, 4), (10 to 2) step 3)
        check(listOf(10, 7, 4, 1), (10 downTo 1 step 3).toRandomProgression())
        check(listOf(10, 7, 4, 1), RandomIntProgression(10, 1, 3).toRandomLongProgression())
        check(listOf(10, 7, 4, 1), RandomShortProgression(10, 1, 3).copyOf())
    }

    @Test
    fun `a step of zero is refused`() {
        val error = assertFailsWith<Exception> { RandomIntProgression(1, 5, 0) }
        assertEquals("Invalid step: must be greater than zero, was: 0", error.message)
    }
}

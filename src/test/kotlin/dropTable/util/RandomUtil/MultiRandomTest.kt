/*
 * Checks that a MultiRandom lists the values of its randoms in the order given and draws from all
 * of them. It also checks that multiRandomOf over a plain list produces that list's elements.
 */
package dropTable.util.RandomUtil

import dropTable.util.RandomUtil.RandomRange.randTo
import dropTable.util.RandomUtil.RandomTable.randomTableOf
import kotlin.test.Test
import kotlin.test.assertEquals

class MultiRandomTest {
    @Test
    fun `multi random picks from each of its randoms`() {
        val multi = mutliRandomOf(1 randTo 2, randomTableOf(10, 20))
        assertEquals(listOf(1, 2, 10, 20), multi.allPossibleValues())
        assertEquals(multi.allPossibleValues(), MultiRandom(1 randTo 2, randomTableOf(10, 20)).allPossibleItemValues())
        assertEquals(setOf(1, 2, 10, 20), (1..400).map { multi.pickItem(0) }.toSet())
        assertEquals(setOf(5, 6), (1..100).map { multiRandomOf(listOf(5, 6)).produce() }.toSet())
    }
}

/*
 * Checks a RandomTable's construction helpers, its picks and its index lookups, including negative
 * indices and the errors for a bad index or a missing item.
 */
package dropTable.util.RandomUtil.RandomTable

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class RandomTableTest {
    @Test
    fun `random table picks only its items and finds them by index`() {
        val table = randomTableOf("a", "b", "c")
        assertEquals(table, listOf("a", "b", "c").toRandomTable())
        assertEquals(table, RandomTable["a", "b", "c"])
        // Tables with different items are not equal.
        assertNotEquals(randomTableOf(0, 31), randomTableOf(1, 0))

        assertTrue(table.pickOrdered(100).all { it in table })
        val picks = table.pickMap(300)
        // pickMap counts how often each item was drawn, so the counts add up to the number of
        // draws.
        assertEquals(300, picks.values.sum())
        assertEquals(setOf("a", "b", "c"), picks.keys)
        assertTrue(table.produce() in listOf("a", "b", "c"))

        assertEquals("a", table[0])
        // A negative index counts from the end: -1 is the last item, -3 is the first of three, and
        // -4 is out of range.
        assertEquals("c", table[-1])
        assertEquals("a", table[-3])
        assertEquals(1, table.getIndexOf("b"))
        assertFalse("d" in table)
    }

    @Test
    fun `an index out of range or a missing item is refused`() {
        val table = randomTableOf(1, 2, 3)
        assertFailsWith<ArrayIndexOutOfBoundsException> { table[3] }
        assertFailsWith<ArrayIndexOutOfBoundsException> { table[-4] }
        assertEquals("Item 4 not contained.", assertFailsWith<ArrayStoreException> { table.getIndexOf(4) }.message)
    }
}

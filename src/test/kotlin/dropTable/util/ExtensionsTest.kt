/*
 * Checks the small helpers: reversed swaps a pair, fromFirst and fromSecond take each side of a
 * list of pairs, and extend appends to a list in place.
 */
package dropTable.util

import kotlin.test.Test
import kotlin.test.assertEquals

class ExtensionsTest {
    @Test
    fun `pair and list extensions`() {
        assertEquals(2 to "a", ("a" to 2).reversed())
        val pairs = listOf(1 to 'a', 2 to 'b')
        assertEquals(listOf(1, 2), pairs.fromFirst())
        assertEquals(listOf('a', 'b'), pairs.fromSecond())
        val list = mutableListOf(1)
        list.extend(listOf(2, 3))
        assertEquals(listOf(1, 2, 3), list)
    }
}

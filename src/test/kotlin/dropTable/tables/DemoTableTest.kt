/*
 * Draws 20,000 items from morUlRekGemStall with modifier 100. It expects the shared
 * bracketNameMap, which is cleared first, to count each pick once under a known bracket name.
 */
package dropTable.tables

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class DemoTableTest {
    @Test
    fun `every pick from the gem stall is counted under one of its brackets`() {
        val brackets = setOf(
            "Common - Uncut", "Common - Uncut of legends", "Common - Cut", "Uncommon - Uncut",
            "Uncommon - Cut", "Rare - Uncut", "Rare - Cut"
        )
        bracketNameMap.clear()
        repeat(20_000) { morUlRekGemStall.createItem(TestPlayer("player"), 100) }
        assertEquals(20_000, bracketNameMap.values.sum())
        assertTrue(brackets.containsAll(bracketNameMap.keys), "${bracketNameMap.keys}")
    }
}

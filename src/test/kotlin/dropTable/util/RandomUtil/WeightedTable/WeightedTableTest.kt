/*
 * Checks WeightedTable and MemoWeightedTable. Items are kept in ascending weight order, picks
 * follow the weights, and a modifier or a custom calculation moves the pick. Bad weights raise
 * WeightException with fixed messages, and custom weights given for a single pick are checked the
 * same way. The demo program's printed chances are also compared with its observed shares.
 */
package dropTable.util.RandomUtil.WeightedTable

import dropTable.util.RandomUtil.WeightedTable.WeightedTable.WeightException
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.math.abs
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class WeightedTableTest {
    @Test
    fun `weighted table keeps items in weight order and picks by weight`() {
        val table = weightedTableOf('c' to 30, 'a' to 10)
        assertEquals(table, WeightedTable['a'.weighted(10), 30.weight('c')])
        assertEquals(table, weightedTableOf(listOf(WeightedPair('c', 30), WeightedPair('a', 10))))
        // Items given as 'c' to 30 and 'a' to 10 come back sorted by weight, as weight-item pairs.
        assertEquals(listOf(10 to 'a', 30 to 'c'), table.allPossibleWeightedValues())
        // chanceOf gives a percentage: 10 of a total of 40 is 25.0, and an item not in the table
        // gets 0.0.
        assertEquals(25.0, table.chanceOf('a'))
        assertEquals(0.0, table.chanceOf('x'))

        val share = table.pickMap(4000).getValue('a') / 4000.0
        // The expected share is 0.25, and the band allows for chance over 4000 draws.
        assertTrue(share in 0.15..0.35, "$share")
    }

    @Test
    fun `a modifier lowers the pick through calculateWeight`() {
        val table = weightedTableOf('a' to 1, 'b' to 999)
        repeat(100) { assertEquals('a', table.produce(100_000)) }
        // A calculation of 0.0 returns the lowest-weight item, here 'b' at weight 1, whatever the
        // modifier is.
        val zero = WeightedTable(listOf('a', 'b'), intArrayOf(999, 1)) { 0.0 }
        repeat(100) { assertEquals('b', zero.produce(5)) }
        val memoCopy = MemoWeightedTable(listOf('a', 'b'), intArrayOf(999, 1)) { 0.0 }.copyOf()
        repeat(100) { assertEquals('b', memoCopy.produce(5)) }
    }

    @Test
    fun `bad weights are refused`() {
        fun refused(weights: IntArray) =
            assertFailsWith<WeightException> { WeightedTable(listOf('a', 'b'), weights) }.message
        assertEquals("Cannot have more than 1 item per weight.", refused(intArrayOf(2, 2)))
        assertEquals("Weight canot be less than 1.", refused(intArrayOf(0, 2)))
        assertEquals("Weights and Items are not the same length", refused(intArrayOf(1, 2, 3)))
    }

    @Test
    fun `memo weighted table favours the heavy custom weight and remembers a refusal`() {
        val table = memoWeightedTableOf(1 to 'a', 1000 to 'b')
        assertEquals(table.allPossibleValues(), weightedTableOf('a' to 1, 'b' to 1000).toMemoWeightedTable().allPossibleValues())

        // Custom weights apply by position, giving 'a' 1000 and 'b' 1 in place of the stored 1 and
        // 1000.
        val heavyFirst = intArrayOf(1000, 1)
        val picks = (1..200).map { table.customPick(customWeights = heavyFirst) }
        assertTrue(picks.count { it == 'a' } > 150)
        assertEquals('a', table.customPick(customWeights = heavyFirst, customCalculateWeight = { 0.0 }))

        val duplicate = intArrayOf(5, 5)
        repeat(2) {
            val error = assertFailsWith<WeightException> { table.customPick(customWeights = duplicate) }
            assertEquals("Cannot have more than 1 item per weight.", error.message)
        }
        // Changing the refused array in place to distinct weights makes that same array accepted.
        duplicate[0] = 1000
        assertEquals('a', table.customPick(customWeights = duplicate, customCalculateWeight = { 0.0 }))
    }

    @Test
    fun `the demo program's observed shares stay near each chance`() {
        val out = ByteArrayOutputStream()
        val console = System.out
        // Standard output is captured while main runs and restored in finally, even when main
        // throws.
        System.setOut(PrintStream(out))
        try {
            main()
        } finally {
            System.setOut(console)
        }
        val lines = out.toString().lines().filter { it.isNotBlank() }
        assertEquals(9, lines.size)
        lines.forEach { line ->
            val (chance, share) = line.substringAfter(": ").split(" -> ").map { it.toDouble() }
            assertTrue(abs(chance - share) < 0.1, line)
        }
    }
}

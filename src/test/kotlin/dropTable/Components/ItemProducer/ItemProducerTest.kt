/*
 * Checks that an ItemProducer built from ids, amounts, weighted entries and ranges reports every
 * value it can use and produces only from them. The id and the amount are drawn separately.
 */
package dropTable.Components.ItemProducer

import dropTable.tables.itemAccess
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ItemProducerTest {
    @Test
    fun `item producer DSL produces from every id and amount it was given`() {
        val producer = ItemProducer(itemAccess) {
            addIds[1, 2]
            add id 3
            add idWeighted (4.toShort() to 10)
            add idRange (5.toShort() to 6.toShort())
            addAmounts[7..8]
            add amountWeighted (9 to 1)
            add amountRange (10 to 11)
        }
        assertEquals(listOf<Short>(1, 2, 3, 4, 5, 6), producer.allPossibleIds())
        // Amounts from amountWeighted and amountRange are listed before those from addAmounts,
        // unlike the ids, which keep the order they were added in.
        assertEquals(listOf(9, 10, 11, 7, 8), producer.allPossibleAmounts())
        repeat(200) {
            val item = producer.produce()
            assertTrue(item.itemId in producer.allPossibleIds() && item.itemAmount in producer.allPossibleAmounts(), "$item")
        }
        val weighted = ItemProducer(itemAccess) { addIds[1000 to 1.toShort(), 1 to 2.toShort()]; addAmounts[1000 to 5, 1 to 6] }
        assertEquals(setOf<Short>(1, 2), weighted.allPossibleIds().toSet())
        assertEquals(setOf(5, 6), weighted.allPossibleAmounts().toSet())
        // Each side favours its first entry 1000 to 1, so about (1000/1001)^2 of draws, near 99.8
        // percent, are id 1 with amount 5.
        assertTrue((1..2000).count { weighted.produce().let { it.itemId == 1.toShort() && it.itemAmount == 5 } } > 1900)
    }

    @Test
    fun `ids and amounts built together are picked independently`() {
        val producer = ItemProducer(itemAccess) { addIds[1, 2, 3]; addAmounts[5..7] }
        val pairs = (1..3000).map { producer.produce() }.map { it.itemId.toInt() to it.itemAmount }.toSet()
        // Three ids by three amounts give 9 pairs, and all nine appear over 3000 draws when id and
        // amount are drawn independently.
        assertEquals(9, pairs.size, "$pairs")
    }
}

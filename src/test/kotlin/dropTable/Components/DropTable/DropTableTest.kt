/*
 * Drives DropTable's DSL and createItem. The table picks one bracket by weight, that bracket's
 * producer makes the item, and the table's callbacks report the pick. The helper table sets every
 * option twice, so these tests also show that the first value wins. The remaining tests check that
 * bad custom weights and unweighted brackets are refused.
 */
package dropTable.Components.DropTable

import dropTable.Components.Bracket.Bracket
import dropTable.Components.Bracket.invoke
import dropTable.tables.TestItem
import dropTable.tables.TestPlayer
import dropTable.tables.itemAccess
import dropTable.util.RandomUtil.WeightedTable.WeightedTable.WeightException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class DropTableTest {
    private val player = TestPlayer("player")

    // A calculation of 0.0 always takes the lowest weight; one past the total weight always the highest.
    private fun table(selected: MutableList<String>, announced: MutableList<String>) = DropTable<TestItem, TestPlayer>(itemAccess) {
        with.name("Stall")
        with.name("Ignored")
        // Only this first calculation is kept, so a default createItem takes Rare, the weight 5
        // bracket.
        calculateWeight { 0.0 }
        calculateWeight { 100.0 }
        onSelect { p, _, tableName, bracketName -> selected += "$p $tableName $bracketName" }
        onSelect { _, _, _, _ -> selected += "second onSelect" }
        onAnnounce { _, item, _, _ -> announced += "${item.itemId}" }
        +announceDrop
        -announceDrop
        add.bracket {
            with.weight(5)
            with.name("Rare")
            add.producer { addIds[7]; addAmounts[2] }
        }
        add.bracket(10 to Bracket(itemAccess) { with name "Common"; producer { add.id(1) } })
    }

    @Test
    fun `drop table DSL picks a bracket by weight and its item`() {
        val selected = mutableListOf<String>()
        val announced = mutableListOf<String>()
        val table = table(selected, announced)

        assertEquals(TestItem(7, 2), table.createItem(player))
        assertEquals(listOf("player Stall Rare"), selected)
        assertEquals(listOf("7"), announced)
        // A calculation of 100.0 is past the total weight of 15, so the pick is Common at weight
        // 10. Its producer names no amount, and the item comes out with amount 1.
        assertEquals(TestItem(1, 1), table.createItem(player, customCalculateWeight = { 100.0 }))
        assertEquals(TestItem(1, 1), table.createItem(player, customWeights = intArrayOf(5, 10)) { 100.0 })
    }

    @Test
    fun `createItem refuses custom weights of the wrong kind`() {
        val table = table(mutableListOf(), mutableListOf())
        assertEquals(
            "Cannot have more than 1 item per weight.",
            assertFailsWith<WeightException> { table.createItem(player, customWeights = intArrayOf(5, 5)) }.message
        )
        assertEquals(
            "Weight canot be less than 1.",
            assertFailsWith<WeightException> { table.createItem(player, customWeights = intArrayOf(0, 5)) }.message
        )
    }

    @Test
    fun `a table bracket without a weight is refused`() {
        // A bracket added without with.weight keeps weight 0, and the table refuses it when it is
        // built.
        val error = assertFailsWith<Exception> {
            DropTable<TestItem, TestPlayer>(itemAccess) { add.bracket { with.name("Heavy"); producer { add.id(1) } } }
        }
        assertEquals("Invalid weight for bracket Heavy: 0", error.message)
    }
}

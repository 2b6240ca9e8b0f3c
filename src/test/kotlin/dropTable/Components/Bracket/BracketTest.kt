/*
 * Exercises the bracket builder DSL through Bracket(...) and BracketBuilder. A bracket given a
 * producer comes back as a SingleBracket, and one given child brackets comes back as a
 * MultiBracket. Either kind can sit inside a MultiBracket or a DropTable. A setting given twice
 * keeps its first value, a nested bracket's name is prefixed with its parent's, and a bracket with
 * nothing to produce is refused.
 */
package dropTable.Components.Bracket

import dropTable.Components.DropTable.DropTable
import dropTable.tables.TestItem
import dropTable.tables.TestPlayer
import dropTable.tables.itemAccess
import dropTable.util.RandomUtil.RandomTable.RandomTable
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertTrue

class BracketTest {
    private val player = TestPlayer("player")

    @Test
    fun `bracket DSL builds single and multi brackets that produce and call back`() {
        val calls = mutableListOf<String>()
        val single = Bracket<TestItem, TestPlayer>(itemAccess) {
            with name "Gem"
            +announceDrop
            onSelect { p, item, tableName, bracketName -> calls += "select $p ${item.itemId} $tableName $bracketName" }
            onAnnounce { _, item, _, bracketName -> calls += "announce ${item.itemId} $bracketName" }
            producer { add.id(3) }
        }
        assertIs<SingleBracket<TestItem, TestPlayer>>(single)
        assertEquals(TestItem(3, 1), single.produceItem(player))
        // Produced outside any table, onSelect sees NO_TABLE_NAME as the table name, and with
        // announceDrop on, onAnnounce runs after it.
        assertEquals(listOf("select player 3 NO_TABLE_NAME Gem", "announce 3 Gem"), calls)

        val multi = Bracket<TestItem, TestPlayer>(itemAccess) {
            with name "Outer"
            bracket { with name "Inner"; producer { add.id(4) } }
            add bracket single
        }
        assertIs<MultiBracket<TestItem, TestPlayer>>(multi)
        // The outer bracket holds the inner child and the single bracket above, so 200 draws
        // should show both id 4 and id 3.
        assertEquals(setOf<Short>(3, 4), (1..200).map { multi.produceItem(player).itemId }.toSet())

        // A MultiBracket can wrap another through a plain RandomTable, and a DropTable accepts it
        // with weight 1.
        val nested = MultiBracket(RandomTable(listOf<Bracket<TestItem, TestPlayer>>(multi)), bracketName = "Top")
        assertTrue(nested.produceItem(player).itemId in setOf<Short>(3, 4))
        assertTrue(DropTable<TestItem, TestPlayer>(itemAccess) { add.bracket(1 to nested) }.createItem(player).itemId in setOf<Short>(3, 4))
    }

    @Test
    fun `the first value given wins and a nested bracket takes its parent's name`() {
        val calls = mutableListOf<String>()
        val builder = BracketBuilder<TestItem, TestPlayer>(itemAccess = itemAccess).apply {
            with name "Outer"
            // The second name, weight and onSelect are ignored, as is the +announceDrop that
            // follows -announceDrop: the first value set wins.
            with name "Ignored"
            with.weight(3)
            with.weight(5)
            -announceDrop
            +announceDrop
            onSelect { _, _, _, name -> calls += "first $name" }
            onSelect { _, _, _, _ -> calls += "second" }
            bracket { with name "Inner"; producer { add.id(4) } }
        }
        val weighted = builder.buildWeighted()
        val multi = weighted.item as MultiBracket

        assertEquals(3, weighted.weight)
        assertEquals("Outer", multi.bracketName)
        assertEquals(false, multi.announceDrop)
        // The nested bracket's name is its parent's name, a space, then its own.
        assertEquals(listOf("Outer Inner"), multi.allPossibleBrackets().map { it.bracketName })
        multi.produceItem(player)
        // One produce records one call, from the first onSelect only, with the outer bracket's
        // name.
        assertEquals(listOf("first Outer"), calls)
    }

    @Test
    fun `a bracket with no producers is refused`() {
        val error = assertFailsWith<Exception> { Bracket<TestItem, TestPlayer>(itemAccess) { with name "Empty" } }
        assertTrue(error.message!!.startsWith("No resources given to build SingleBracket Empty"))
    }
}

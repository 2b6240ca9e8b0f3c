/*
 * Test item holding an id and amount, compared and printed by value.
 */
package dropTable.tables

data class TestItem(val itemId: Short, val itemAmount: Int)

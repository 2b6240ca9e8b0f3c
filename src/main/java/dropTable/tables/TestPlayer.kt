/*
 * Test player holding a name, which toString returns so printed messages show it.
 */
package dropTable.tables

class TestPlayer(val playerName: String) {
    override fun toString(): String = playerName
}

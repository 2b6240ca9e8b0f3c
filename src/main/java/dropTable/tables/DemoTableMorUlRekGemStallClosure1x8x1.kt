/*
 * Bracket callback that prints the player, item, table name and bracket name on one line.
 */
package dropTable.tables

internal object DemoTableMorUlRekGemStallClosure1x8x1 : (TestPlayer, TestItem, String, String) -> Unit {
    override fun invoke(player: TestPlayer, item: TestItem, dropTableName: String, bracketName: String) =
        println("$player received $item from $dropTableName ($bracketName)")
}

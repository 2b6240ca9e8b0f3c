package dropTable.tables

// The nested bracket is built before the table's onSelect reaches its parent, so it counts its own picks.
internal object DemoTableMorUlRekGemStallClosure1x3x2x1 : (TestPlayer, TestItem, String, String) -> Unit {
    override fun invoke(player: TestPlayer, item: TestItem, dropTableName: String, bracketName: String) =
        bracketNameMap.increment(bracketName)
}

package dropTable.tables

// Counts each pick under its bracket name.
internal object DemoTableMorUlRekGemStallClosure1x2 : (TestPlayer?, TestItem, String, String) -> Unit {
    override fun invoke(player: TestPlayer?, item: TestItem, dropTableName: String, bracketName: String) =
        bracketNameMap.increment(bracketName)
}

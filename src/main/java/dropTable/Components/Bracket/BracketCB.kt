/*
 * Callback type taking a player, an item, and the table and bracket names.
 */
package dropTable.Components.Bracket

typealias BracketCB<P, T> = (player: P, item: T, dropTableName: String, bracketName: String) -> Unit
